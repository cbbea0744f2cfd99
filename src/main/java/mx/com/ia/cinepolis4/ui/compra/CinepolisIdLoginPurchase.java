/*
 * Login screen for the purchase flow: after the superclass sets up the view, a non-empty
 * "emailPurchase" argument pre-fills the email field and moves focus to the password field.
 */
package mx.com.ia.cinepolis4.ui.compra;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import mx.com.ia.cinepolis.core.utils.Utils;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.cinepolisid.CinepolisIdLogin;

public class CinepolisIdLoginPurchase extends CinepolisIdLogin {

    private String userEmail;

    @BindView(R.id.email) EditText mEmail;
    @BindView(R.id.password) EditText mPassword;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        userEmail = getArguments().getString("emailPurchase") ;
        // A null or empty email leaves the email field and the focus unchanged.
        if (userEmail != null && !userEmail.isEmpty()) {
            mEmail.setText(userEmail);
            Utils.showFocus(getContext(), mPassword);
        }
    }

    @Override
    protected void choseActivityAction(){
        // Overrides the superclass hook so that it simply finishes the host activity.
        getActivity().finish();
    }
}

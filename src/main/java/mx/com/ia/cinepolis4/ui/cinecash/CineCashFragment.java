/*
 * Shows the signed-in member's CineCash balance. initView hides the message, then takes one of two
 * paths. With no session token or no user info it shows a login-required message; otherwise it
 * asks the presenter for the balance of the user's card. The presenter answers through onCineCash
 * or onCineCashError and toggles the progress bar.
 */
package mx.com.ia.cinepolis4.ui.cinecash;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.CineCashResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.UniversalLoginRCC;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;

/**
 * The signed-in member's CineCash balance.
 */
public class CineCashFragment extends BaseFragment<CineCashResponse, CineCashView, CineCashPresenter>
        implements CineCashView {

    @BindView(R.id.tv_cinecash_balance)
    TextView tvBalance;
    @BindView(R.id.tv_cinecash_message)
    TextView tvMessage;
    @BindView(R.id.progress_cinecash)
    ProgressBar progress;

    public static CineCashFragment newInstance() {
        return new CineCashFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_club_cinecash;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected CineCashResponse createPresentationModel() {
        return new CineCashResponse();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The message stays hidden unless an error or the login check shows it.
        tvMessage.setVisibility(View.GONE);
        // Both checks are needed, because getInfoUser() is dereferenced below to read the card, so
        // a null user would crash even with a token present.
        if (AppUtils.getInstance().getTokenSesion(getActivity()).isEmpty() || UniversalLoginRCC.getInstance().getInfoUser() == null) {
            onCineCashError(getString(R.string.cinecash_login_required));
        } else {
            getPresenter().getCineCash(UniversalLoginRCC.getInstance().getInfoUser().getTarjeta(), true);
        }
    }

    @Override
    public void onCineCash(CineCashResponse cineCashResponse) {
        // The balance is passed to floatToMoney as it comes in the response.
        tvBalance.setText(CurrencyUtils.floatToMoney(getActivity(), cineCashResponse.getBalance()));
    }

    @Override
    public void onCineCashError(String message) {
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText(message);
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }
}

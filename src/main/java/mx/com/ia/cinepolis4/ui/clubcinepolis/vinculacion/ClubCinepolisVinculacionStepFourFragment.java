/*
 * Shows the final screen of linking a loyalty card: the member's formatted name and card number, a
 * QR code built from the card number, and a step header with the last step highlighted. On view
 * creation it stores the session token from the sign-up response, adjusts the host
 * VinculacionActivity's toolbar, registers itself as the data listener and asks the host for
 * personal data, which comes back through onPersonalData to style the card by member level. All
 * inputs arrive through the arguments bundle and are read in onCreate.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.vinculacion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.SignUpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.Utils;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.clubcinepolis.activities.VinculacionActivity;

/**
 * Implementing VinculacionDataService lets the host activity deliver the personal data requested
 * in onViewCreated.
 */
public class ClubCinepolisVinculacionStepFourFragment extends BaseFragmentNoVMP implements VinculacionActivity.VinculacionDataService {
    @BindView(R.id.header_registro_step_three)
    View headerRegisterStepThree;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.img_qr)
    ImageView ivQR;
    @BindView(R.id.tv_finish)
    TextView txTitle;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_club_cinepolis)
    TextView tvTcc;
    @BindView(R.id.tv_type_card)
    TextView tvLevel;
    @BindView(R.id.view_separator_step_one)
    View viewStepsOne;
    @BindView(R.id.view_separator_step_two)
    View viewStepsTwo;
    @BindView(R.id.view_separator_step_three)
    View viewStepsThree;
    @BindView(R.id.iv_logo_cc)
    ImageView imgLogo;
    @BindView(R.id.ct_cc_info)
    RelativeLayout boxTCC;
    private SignUpResponse data;
    private String nameUser;
    private String tccUser;

    public ClubCinepolisVinculacionStepFourFragment() {
    }

    /**
     * All three values are read in onViewCreated, and data must carry the session token. They are
     * kept in the arguments, so a fragment the system recreates reads them back in onCreate.
     */
    public ClubCinepolisVinculacionStepFourFragment(SignUpResponse data, String nameUser, String tccUser) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putString("nameUser", nameUser);
        args.putString("tccUser", tccUser);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = (SignUpResponse) getArguments().getSerializable("data");
        nameUser = getArguments().getString("nameUser");
        tccUser = getArguments().getString("tccUser");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Reuses the step-three layout; customHeader restyles its header for this step.
        View view = inflater.inflate(R.layout.fragment_vinculacion_step_three, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        customHeader();
        tvUserName.setText(Utils.formatedNameTCC(nameUser));
        tvTcc.setText(Utils.formatedTCC(tccUser));
        // The QR code encodes the unformatted card number, while the label above shows the
        // formatted one.
        Utils.generateCodeQr(getActivity(), tccUser, ivQR);
        // The token is saved before the personal data request below, which is sent with the same
        // token.
        AppUtils.getInstance().setTokenSesion(getActivity(), data.getToken());
        txTitle.setText(Utils.getSpannableString(ResourcesCompat.getFont(context, R.font.montserrat_bold), getString(R.string.club_cinepolis_join),
                0, 7));

        btnFinish.setOnClickListener(view1 -> requireActivity().finish());
        ((VinculacionActivity) getActivity()).changeNavigationIcon(null);
        ((VinculacionActivity) getActivity()).stateBtnClose(true);
        ((VinculacionActivity) getActivity()).changeTitleToolbar(getString(R.string.create_account_title_ok));
        ((VinculacionActivity) getActivity()).setVinculacionDataService(this);
        ((VinculacionActivity) getActivity()).getPersonalData(data.getToken(),2);
        // Persists the same formatted name shown on screen under a fixed key via
        // saveSensitiveDataRSA.
        AppUtils.getInstance().getPreferences().saveSensitiveDataRSA("CLUB_CINEPOLIS_TCC_NAME_USER", Utils.formatedNameTCC(nameUser));
    }


    /**
     * Colours the first two separators with the base step colour and the third with the highlight
     * colour, then hides the logo, so the header marks the last step as current.
     */
    private void customHeader() {
        viewStepsOne.setBackgroundColor(getResources().getColor(R.color.club_color_base_steps));
        viewStepsTwo.setBackgroundColor(getResources().getColor(R.color.club_color_base_steps));
        viewStepsThree.setBackgroundColor(getResources().getColor(R.color.lightish_blue));
        imgLogo.setVisibility(View.GONE);
    }

    @OnClick(R.id.bt_conocer_beneficios)
    public void goToProfile(){
        // ACTION_VIEW hands the URL to whichever installed app handles web links.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://cinema.example/club-id")));
    }

    @OnClick(R.id.btn_finish)
    public void goToMovies(){
        Intent returnIntent = new Intent();
        returnIntent.putExtra("club.go.to.movies", true);
        // The result is set before finish, because the activity delivers its result to the caller
        // when it finishes.
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();
    }

    @SuppressWarnings("CheckResult")
    @Override
    public void onAttach(final Context context){
        super.onAttach(context);
    }

    @Override
    public void onDetach(){
        super.onDetach();
    }

    /**
     * Called by the host after getPersonalData. The label always shows the level upper-cased,
     * while the card background is picked from the lower-cased level: an empty level falls back to
     * fan, both spellings of super fanatico share one drawable, and any other value leaves the
     * layout's background unchanged. For example, "Fanatico" shows "FANATICO" and selects the
     * fanatico card, and an empty level shows an empty label on the fan card.
     */
    @Override
    public void onPersonalData(UserInfoResponse userData) {
        tvLevel.setText(userData.getMember().getMemberLevel().toUpperCase());
        String memberLevel;
        if(userData.getMember().getMemberLevel().isEmpty()){
            memberLevel = "fan";
        } else {
            memberLevel = userData.getMember().getMemberLevel().toLowerCase();
        }
        switch (memberLevel) {
            case "fan":
                boxTCC.setBackground(getResources().getDrawable(R.drawable.bg_card_fan_tcc));
                break;
            case "fanatico":
                boxTCC.setBackground(getResources().getDrawable(R.drawable.bg_card_fanatico_tcc));
                break;
            case "superfanatico":
            case "super fanatico":
                boxTCC.setBackground(getResources().getDrawable(R.drawable.bg_card_super_fanatico_tcc));
                break;
        }
    }
}

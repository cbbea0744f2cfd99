/*
 * Shows the final registration step: it loads the new member's profile with a session token and
 * shows the name, card number, level and a QR code of the card. The token, email and last name
 * arrive in the arguments bundle and are read in onCreate. onResume asks the presenter for the
 * profile, and the presenter answers through updateUI, showLoader, hideLoader or showError.
 * updateUI stores the token as the session, then saves the response with the email and last name
 * from the arguments, together with the current time as text. Either button finishes the host
 * activity with RESULT_OK and a boolean extra that tells the caller where to go next.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.registro.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Date;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis.core.utils.Utils;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.clubcinepolis.activities.RegistroClubCinepolisActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.ClubCinepolisModel;
import mx.com.ia.cinepolis4.ui.clubcinepolis.navigation.ClubCinepolisNavigation;
import mx.com.ia.cinepolis4.ui.clubcinepolis.presenters.ClubCinepolisUserProfilePresenter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.views.ClubCinepolisUserProfileView;

public class ClubCinepolisRegistroStepThreeFragment extends BaseFragment<ClubCinepolisModel, ClubCinepolisUserProfileView, ClubCinepolisUserProfilePresenter> implements ClubCinepolisUserProfileView {

  /**
   * Extra keys read from the result intent. The finish button sets GO_TO_MOVIES to true and the
   * benefits button sets GO_TO_PROFILE to true.
   */
  public static String GO_TO_MOVIES = "club.go.to.movies";
  public static String GO_TO_PROFILE = "club.go.to.profile";
  public static String RESTART_TO_GO_TO_REGISTER = "club.restart.go.to.register";

  @BindView(R.id.tv_user_name)
  TextView tvUserName;
  @BindView(R.id.tv_club_cinepolis)
  TextView tvClubCinepolis;
  @BindView(R.id.tv_type_card)
  TextView tvLevel;
  @BindView(R.id.img_qr)
  ImageView ivQR;
  @BindView(R.id.header_registro_step_three)
  View headerStepThree;
  @BindView(R.id.iv_logo_cc)
  ImageView imgLogo;
  @BindView(R.id.btn_finish)
  Button btnFinish;

  private ClubCinepolisNavigation callback;
  private String token;
  private String email;
  private String lastName;

  /**
   * The system needs this empty constructor to recreate the fragment; the values then come back
   * from the saved arguments.
   */
  public ClubCinepolisRegistroStepThreeFragment() {
  }

  /**
   * The values are kept in the arguments, so a fragment the system recreates reads them back in
   * onCreate.
   */
  public ClubCinepolisRegistroStepThreeFragment(String token, String email, String lastName) {
    Bundle args = new Bundle();
    args.putString("token", token);
    args.putString("email", email);
    args.putString("lastName", lastName);
    setArguments(args);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Precondition: the arguments must exist, as the three-argument constructor ensures. If the
    // empty constructor is used directly, getArguments returns null and this line throws.
    token = getArguments().getString("token");
    email = getArguments().getString("email");
    lastName = getArguments().getString("lastName");
  }

  @OnClick(R.id.bt_conocer_beneficios)
  public void goToProfile(){
    // The extra tells the activity that started registration to open the profile; finish then
    // delivers the result to it.
    Intent intent = new Intent();
    intent.putExtra(GO_TO_PROFILE, true);
    getActivity().setResult(Activity.RESULT_OK, intent);
    getActivity().finish();
  }

  @OnClick(R.id.btn_finish)
  public void goToMovies() {
    Intent intent = new Intent();
    intent.putExtra(GO_TO_MOVIES, true);
    getActivity().setResult(Activity.RESULT_OK, intent);
    getActivity().finish();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // customHeader reads headerStepThree and imgLogo, so it has to run after the views are bound.
    customHeader();
    ((RegistroClubCinepolisActivity) getActivity()).getToolbar().setNavigationIcon(null);
    if (getActivity() instanceof RegistroClubCinepolisActivity) {
      ((RegistroClubCinepolisActivity) getActivity()).changeTitleToolbar(getString(R.string.create_account_title_toolbar));
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // This runs on every resume, so coming back to the screen fetches the profile again with the
    // same token.
    getPresenter().getUserProfile(token, 1);
  }

  private void customHeader(){
    // The header is an included layout, so its separators are looked up inside it. The first two
    // get the finished-step color and the third gets the current-step color.
    View viewSeparatorOne = headerStepThree.findViewById(R.id.view_separator_step_one);
    View viewSeparatorTwo = headerStepThree.findViewById(R.id.view_separator_step_two);
    View viewSeparatorThree = headerStepThree.findViewById(R.id.view_separator_step_three);
    viewSeparatorOne.setBackgroundColor(getResources().getColor(R.color.blue_step_50));
    viewSeparatorTwo.setBackgroundColor(getResources().getColor(R.color.blue_step_50));
    viewSeparatorThree.setBackgroundColor(getResources().getColor(R.color.lightish_blue));
    imgLogo.setVisibility(View.GONE);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // callback stays null when the host does not implement the navigation interface.
    if (context instanceof ClubCinepolisNavigation)
      callback = (ClubCinepolisNavigation) context;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    callback = null;
  }

  @Override
  protected void performFieldInjection() {
    CinepolisApplication.getApplicationComponent().inject(this);
  }

  @Override
  protected ClubCinepolisModel createPresentationModel() {
    return new ClubCinepolisModel();
  }

  @Override
  public void showError(String error) {
    // Accepting the error dismisses the dialog and closes the whole activity without setting a
    // result.
    DialogBuilder.showAlertDialogMessageWithActionAccept(error, getString(R.string.accept), getContext(), false, (d,i)->{
      d.dismiss();
      getActivity().finish();
    });
  }

  @Override
  public void showLoader() {
    progressDialog =  DialogBuilder.showProgressDialog(getString(R.string.wait), null, getActivity(), false);
  }

  @Override
  public void hideLoader() {
    // Expects showLoader to have run first, because progressDialog is assigned there.
    progressDialog.cancel();
  }

  @Override
  public void updateUI(UserInfoResponse response) {
    // The same formatted name is shown here and saved below under the sensitive-data key, so the
    // screen and storage agree.
    tvUserName.setText(Utils.formatedNameTCC(response.getNombre()));
    tvClubCinepolis.setText(Utils.formatedTCC(response.getTarjeta()));
    tvLevel.setText(response.getMember().getMemberLevel());
    Utils.generateCodeQr(getActivity(), response.getTarjeta(), ivQR);
    // The token becomes the session token only after the profile has loaded, not when the fragment
    // opens.
    AppUtils.getInstance().setTokenSesion(getActivity(), token);
    AppUtils.getInstance().getPreferences().saveSensitiveDataRSA("CLUB_CINEPOLIS_TCC_NAME_USER", Utils.formatedNameTCC(response.getNombre()));
    saveUserInfo(response);
  }

  @Override
  protected int getFragmentLayout() {
    return R.layout.fragment_registro_step_three;
  }

  private void saveUserInfo(UserInfoResponse response){
    // The email and last name on the response are overwritten with the values passed in. Step two
    // passes empty strings for both, so those paths store empty values.
    response.setEmail(email);
    response.setApellidos(lastName);
    // The current moment is formatted with DateUtil's showtime format and stored as a string, next
    // to the saved response.
    String dateFormat = DateUtil.showtimeFormat.format(new Date());
    AppUtils.getInstance().getPreferences().saveString("clubcinepolis.date.create.new.account",dateFormat);
    AppUtils.getInstance().getPreferences().saveObject("clubcinepolis.user.response", response);
  }
}

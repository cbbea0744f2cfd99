/*
 * Second registration step: the user enters a phone number, which is confirmed through an SMS
 * dialog, or skips ahead to step three. The token from the arguments goes to the presenter along
 * with the number. The presenter calls showPinDialog with its response, the SMS dialog reports
 * back through validateOob, and onValidatedOob opens step three with the token returned there.
 * Skipping opens step three with the original token. The continue button stays dimmed and
 * unclickable until the number field holds at least ten characters.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.registro.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ValidatePhoneOobResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ValidatePhoneResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.clubcinepolis.activities.RegistroClubCinepolisActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.ClubCinepolisModel;
import mx.com.ia.cinepolis4.ui.clubcinepolis.navigation.ClubCinepolisNavigation;
import mx.com.ia.cinepolis4.ui.clubcinepolis.presenters.ClubCinepolisValidatePhonePresenter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.registro.dialogs.ClubCinepolisSmsDialog;
import mx.com.ia.cinepolis4.ui.clubcinepolis.views.ClubCinepolisValidatePhoneView;

public class ClubCinepolisRegistroStepTwoFragment extends BaseFragment<ClubCinepolisModel, ClubCinepolisValidatePhoneView, ClubCinepolisValidatePhonePresenter> implements ClubCinepolisSmsDialog.SmsListener, ClubCinepolisValidatePhoneView {

  @BindView(R.id.btn_continue_step_two)
  Button btnContinueStepTwo;
  @BindView(R.id.header_registro_step_two)
  View headerStepTwo;
  @BindView(R.id.et_phone)
  EditText etPhone;
  @BindView(R.id.bt_do_later)
  Button btDoLater;
  @BindView(R.id.tv_lada)
  TextView tvLada;

  /**
   * Prefix placed in front of the typed digits. Nothing in this class changes it.
   */
  private String lada = "+52";

  private ClubCinepolisNavigation callback;

  private String token;

  /**
   * Empty constructor for recreation by the system; the token then comes back from the saved
   * arguments.
   */
  public ClubCinepolisRegistroStepTwoFragment() {
    super();
  }

  /**
   * The token is kept in the arguments, so a fragment the system recreates reads it back in
   * onCreate.
   */
  public ClubCinepolisRegistroStepTwoFragment(String token) {
    super();
    Bundle args = new Bundle();
    args.putString("token", token);
    setArguments(args);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Precondition: the arguments bundle must exist, as the token constructor ensures. If the
    // empty constructor is used directly, getArguments returns null and this line throws.
    token = getArguments().getString("token");
  }

  @Override
  protected int getFragmentLayout() {
    return R.layout.fragment_registro_step_two;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflates the same layout that getFragmentLayout reports and binds it here, so etPhone and
    // the buttons are set before onViewCreated uses them.
    View view = inflater.inflate(R.layout.fragment_registro_step_two, container, false);
    ButterKnife.bind(this, view);
    ((RegistroClubCinepolisActivity) getActivity()).getToolbar().setNavigationIcon(null);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    customHeader();
    // The button starts disabled because the field starts empty; after that, the watcher sets its
    // state on every edit.
    disableNextButton();
    initListeners();
  }

  private void initListeners() {
    etPhone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This counts characters, not digits. "5512345678" (10) enables the button, "551234567"
        // (9) disables it, and spaces count too.
        if (s.length() > 9)
          enableNextButton();
        else
          disableNextButton();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    // Skipping passes an empty email and last name, which step three then stores in the saved
    // profile. It also relies on callback having been set in onAttach.
    btDoLater.setOnClickListener(d -> callback.nextFragment(new ClubCinepolisRegistroStepThreeFragment(token, "", ""), "ClubCinepolisRegistroStepThreeFragment"));
  }

  private void customHeader() {
    View viewSeparatorOne = headerStepTwo.findViewById(R.id.view_separator_step_one);
    View viewSeparatorTwo = headerStepTwo.findViewById(R.id.view_separator_step_two);
    viewSeparatorOne.setBackgroundColor(getResources().getColor(R.color.blue_step_50));
    viewSeparatorTwo.setBackgroundColor(getResources().getColor(R.color.lightish_blue));
  }

  @Override
  public void validatePhoneListener() {
  }

  @OnClick(R.id.btn_continue_step_two)
  public void validatePhone() {
    // The input is trimmed and then prefixed, so " 5512345678 " becomes "+525512345678".
    String phoneNumber = lada + etPhone.getText().toString().trim();
    getPresenter().validatePhone(phoneNumber, token);
  }

  private void enableNextButton() {
    btnContinueStepTwo.setAlpha(1f);
    // Clickable state is what actually allows or blocks taps; the alpha only shows the state.
    btnContinueStepTwo.setClickable(true);
  }

  private void disableNextButton() {
    btnContinueStepTwo.setAlpha(0.5f);
    btnContinueStepTwo.setClickable(false);
  }

  @OnClick(R.id.tv_lada)
  public void onClickLada() {
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof ClubCinepolisNavigation)
      callback = (ClubCinepolisNavigation) context;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    callback = null;
  }

  @Override
  public void validateOob(String telefono, String tarjeta, String token, String ai) {
    getPresenter().validateOob(telefono, tarjeta, token, ai);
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
    // Unlike step three, this error dialog only informs the user and leaves the activity open.
    DialogBuilder.showAlertDialogMessage(error, "Aceptar", etPhone.getContext(), true);
  }

  @Override
  public void showLoader() {
    progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), null, getActivity(), false);
  }

  @Override
  public void hideLoader() {
    progressDialog.cancel();
  }

  @Override
  public void showPinDialog(ValidatePhoneResponse response) {
    // The dialog receives this fragment as its SmsListener, so its outcome comes back through
    // validateOob.
    ClubCinepolisSmsDialog smsDialog = new ClubCinepolisSmsDialog(this, response);
    smsDialog.show(getChildFragmentManager(), "phone");
  }

  @Override
  public void onValidatedOob(ValidatePhoneOobResponse response) {
    // Step three gets the token from the validation response, not the token this fragment was
    // opened with.
    callback.nextFragment(new ClubCinepolisRegistroStepThreeFragment(response.getToken(), "", ""), "ClubCinepolisRegistroStepThreeFragment");
  }

  @Override
  public void onUserDataDownloaded(UserInfoResponse response) {
    // Saved under the same key that step three's saveUserInfo writes, so each save replaces the
    // other.
    AppUtils.getInstance().getPreferences().saveObject("clubcinepolis.user.response", response);
  }
}

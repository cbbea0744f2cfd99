/*
 * Runs a contact form in which the user enters name, email, phone and message, picks a city,
 * cinema, service and message type from list dialogs, may add payment details for the last message
 * type, and may attach one image. On creation it wires the pickers and asks the presenter for
 * cities; the presenter answers through onShowCities, whose city selection leads to getCinemas and
 * then onShowCinemas. Every text watcher calls validateText, which enables the send button only
 * while isFormFilled holds, and isFormFilled reads the shared payment state in paymentMethodType,
 * inputDataType and isValidInputPaymentData. On send, enviar copies the form into the BuzonRequest
 * presentation model and calls sendInfo. The presenter then calls onSendInfo, which clears the
 * form, slides in a confirmation and closes the screen after two seconds.
 */
package mx.com.ia.cinepolis4.ui.buzon;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.ia.alimentoscinepolis.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.requests.buzon.BuzonRequest;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.cities.City;
import mx.com.ia.cinepolis.core.utils.AnalyticsUtils;
import mx.com.ia.cinepolis.core.utils.AnimationsUtils;
import mx.com.ia.cinepolis.core.utils.KeyboardUtil;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import mx.com.ia.cinepolis4.ui.dialogs.BuzonDialog;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * Serves as the BuzonView for its presenter: the presenter pushes cities, cinemas, loading state,
 * errors and the send result back through the overridden view methods, while enviar writes user
 * input into the presenter's BuzonRequest.
 */
public class BuzonActivity extends BaseActivity<BuzonRequest, BuzonView, BuzonPresenter> implements BuzonView {

    /**
     * Kind of value mPaymentData currently expects; set by the payment data option listener in
     * initData and read by isValidPaymentData to choose the validation rule.
     */
    public enum InputDataType {
        FIRST_CARD_NUMBERS,
        LAST_CARD_NUMBERS,
        TCC_NUMBERS,
        EMAIL,
        USER_NAME,
        ID_PAYMENT_TRANSACTION
    }

    /**
     * Constant order must match the entries of R.array.payment_methods, because a selection is
     * mapped with values()[position]; a list with more than five entries would index past the end.
     */
    public enum PaymentMethodType {
        BANK_CARD, C2P, TCC, PAYPAL, KUESKY
    }
    /**
     * Request code that onActivityResult compares against before reading a picture Uri from the
     * result.
     */
    public static final int CAMERA_INTENT = 1;

    @BindView(R.id.buzon_container)
    LinearLayout mBuzonContainer;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.email)
    EditText mEmail;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.enviar)
    Button mEnviar;
    @BindView(R.id.payment_data)
    EditText mPaymentData;
    @BindView(R.id.tv_cities)
    TextView spCities;
    @BindView(R.id.tv_complex)
    TextView spComplex;
    @BindView(R.id.tv_type_message)
    TextView spTypeMessage;
    @BindView(R.id.tv_payment_method)
    TextView spPaymentMethod;
    @BindView(R.id.tv_payment_method_data_options)
    TextView spPaymentMethodDataOptions;
    @BindView(R.id.tv_services)
    TextView spServices;
    @BindView(R.id.message)
    EditText mMessage;
    @BindView(R.id.alert_product_add)
    RelativeLayout alertSendData;
    @BindView(R.id.tv_alert_message)
    TextView tvAlertMessage;

    @BindView(R.id.root_view)
    RelativeLayout rootView;

    @BindView(R.id.box_name)
    RelativeLayout boxName;
    @BindView(R.id.box_email)
    RelativeLayout boxEmail;
    @BindView(R.id.box_phone)
    RelativeLayout boxPhone;
    @BindView(R.id.box_cities)
    RelativeLayout boxCities;
    @BindView(R.id.box_complex)
    RelativeLayout boxComplex;
    @BindView(R.id.box_type_message)
    RelativeLayout boxTypeMessage;
    @BindView(R.id.box_payment_method)
    RelativeLayout boxPaymentMethod;
    @BindView(R.id.box_payment_method_data_options)
    RelativeLayout boxPaymentMethodDataOptions;
    @BindView(R.id.box_payment_data)
    RelativeLayout boxPaymentData;
    @BindView(R.id.box_services)
    RelativeLayout boxServices;
    @BindView(R.id.box_message)
    RelativeLayout boxMessage;

    @BindView(R.id.box_add_image)
    LinearLayout boxAddImage;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.tv_add_image)
    TextView tvAddImage;


    /**
     * Photo picker launcher; it must be registered during onCreate (through initData) because
     * AndroidX rejects registration once the activity has started.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia;

    /**
     * Non-null only while an image is attached; enviar encodes it into the request, and the delete
     * dialog sets it back to null.
     */
    private Bitmap pickedBitmap;
    /**
     * Display name of the picked file, set by getBitmap and shown in tvAddImage; reset to empty
     * when the image is removed.
     */
    private String imageName;
    private String imageExt;

    /**
     * citiesList and citiesListStr are filled together in onShowCities, so index i of the name
     * list always matches index i of the City list; the city dialog relies on this to find the id
     * for a chosen name.
     */
    private List<City> citiesList = new ArrayList<>();
    private List<Cinema> cinemasList = new ArrayList<>();
    private List<String> citiesListStr = new ArrayList<>();
    private List<String> cinemasListStr = new ArrayList<>();
    /**
     * Options shown by the payment data dialog; replaced with a resource array each time a payment
     * method is chosen.
     */
    private List<String> paymentMethodDataOptions = new ArrayList<>();
    /**
     * Set from the chosen payment method position and reset to null by hidePaymentDataOptions; the
     * data option listener switches on it.
     */
    private PaymentMethodType paymentMethodType;

    /**
     * Null until a payment data option is chosen and again after hidePaymentDataOptions; while
     * null, isValidPaymentData marks any payment data as invalid.
     */
    private InputDataType inputDataType;
    /**
     * Holds the one progress dialog at a time; showLoading dismisses the previous one before
     * creating another.
     */
    private AlertDialog mProgressDialog;
    /**
     * Read from preferences in onCreate and sent with every city, cinema and send request.
     */
    private String countryCode;

    /**
     * Recomputed on every change to mPaymentData and read by isFormFilled only while the payment
     * box is visible.
     */
    private boolean isValidInputPaymentData;

    /**
     * Loads the cinemas of the city at a non-negative position; a negative position only empties
     * the cinema name list.
     */
    private AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position >= 0) {
                getPresenter().getCinemas(countryCode, Integer.toString(citiesList.get(position).getId()));
            } else {
                cinemasListStr.clear();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {}
    };

    @Override
    protected int getLayout() {
        return R.layout.fragment_buzon;
    }

    /**
     * Creates the empty request that enviar fills field by field before sending.
     */
    @Override
    protected BuzonRequest createPresentationModel() {
        return new BuzonRequest();
    }


    /**
     * Order matters: countryCode must be set before initData, which requests cities with it; the
     * watchers are attached before validateText so the button starts in the right state; and
     * hidePaymentDataOptions hides the payment boxes that isFormFilled would otherwise check.
     */
    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setUpToolBar();
        countryCode = preferencesHelper.getString("current.country", "MX");
        initData();
        setTextFieldsListaner();
        validateText();
        resetBgText();
        alertSendData.setVisibility(View.GONE);
        hidePaymentDataOptions();

        new KeyboardUtil(this, rootView);
    }

    @Override
    protected void onPause() {
        super.onPause();

        getPresenter().pause();
    }

    /**
     * Handles a CAMERA_INTENT result whose intent carries a Uri under the "pictureUri" extra. On
     * API 24 and above the Uri goes to getBitmap, which records imageName and imageExt; an
     * IOException is rethrown as a RuntimeException.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAMERA_INTENT && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri pictureUri = (Uri) data.getParcelableExtra("pictureUri");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    try {
                        getBitmap(pictureUri);

                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The toolbar home arrow behaves like the back button; other items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Runs only when isFormFilled holds. It checks the email format, copies each field trimmed
     * into the presentation model, logs the form to analytics and then asks the presenter to send.
     * A failed check shows an alert and sends nothing.
     */
    @OnClick(R.id.enviar)
    public void enviar() {

        if(isFormFilled()) {
            if (!Patterns.EMAIL_ADDRESS.matcher(mEmail.getText().toString()).matches()) {
                DialogBuilder.showAlertDialogMessage(getString(R.string.buzon_msg_email_invalido), getString(R.string.accept), this, true);
            } else if(mPhone.getText().toString().length() < 1) {
                DialogBuilder.showAlertDialogMessage(getString(R.string.buzon_msg_phone_valido), getString(R.string.accept), this, true);
            } else {
                // With an attached image, the bitmap is compressed to PNG bytes and Base64
                // encoded; with none, the image field is sent as an empty string rather than left
                // unset.
                if(pickedBitmap!=null){
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 does not change the output.
                    pickedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    String base64Image = Base64.encodeToString(byteArray, Base64.DEFAULT);
                    // Builds "data:image/png;base64,<payload>", matching the PNG encoding above.
                    getPresenter().getPresentationModel().setImage("data:image/png;base64,"+base64Image);
                }else{
                    getPresenter().getPresentationModel().setImage("");
                }

                // The model receives the picker labels exactly as displayed, not ids, so the city
                // and cinema are sent by name.
                getPresenter().getPresentationModel().setCountryCode(countryCode);
                getPresenter().getPresentationModel().setUserName(mName.getText().toString().trim());
                getPresenter().getPresentationModel().setUserEmail(mEmail.getText().toString().trim());
                getPresenter().getPresentationModel().setUserPhoneNumber(mPhone.getText().toString().trim());
                getPresenter().getPresentationModel().setCity(spCities.getText().toString().trim());
                getPresenter().getPresentationModel().setCinema(spComplex.getText().toString().trim());
                getPresenter().getPresentationModel().setServiceType(spServices.getText().toString().trim());
                getPresenter().getPresentationModel().setUserMessage(mMessage.getText().toString().trim());
                // When a payment method is shown, the comment type joins both labels; for example
                // type "A" and method "B" give "A - B".
                if (!spPaymentMethod.getText().toString().trim().isEmpty()) {
                    getPresenter().getPresentationModel().setCommentType(spTypeMessage.getText().toString().trim() + " - " + spPaymentMethod.getText().toString().trim());
                } else {
                    getPresenter().getPresentationModel().setCommentType(spTypeMessage.getText().toString().trim());
                }
                // Validation type and data are set only when non-empty and the payment boxes are
                // shown. Otherwise they are cleared in the model.
                if (boxPaymentMethod.getVisibility() == View.VISIBLE && !spPaymentMethodDataOptions.getText().toString().trim().isEmpty()) {
                    getPresenter().getPresentationModel().setValidationType(spPaymentMethodDataOptions.getText().toString().trim());
                } else {
                    getPresenter().getPresentationModel().setValidationType(null);
                }

                if (boxPaymentMethod.getVisibility() == View.VISIBLE && !mPaymentData.getText().toString().trim().isEmpty()) {
                    getPresenter().getPresentationModel().setValidationData(mPaymentData.getText().toString().trim());
                } else {
                    getPresenter().getPresentationModel().setValidationData(null);
                }


                // Analytics is sent before the request, so it records the submission even if the
                // presenter's send later fails.
                App.getInstance().getGaController().sendContactForm(AnalyticsUtils.getSendContactFormData(spTypeMessage.getText().toString().trim(),
                        spCities.getText().toString().trim(),
                        spComplex.getText().toString().trim(),
                        mMessage.getText().toString().trim(),
                        spServices.getText().toString().trim()));

                getPresenter().sendInfo(true);
            }
        }
    }

    /**
     * Sets up every picker as a BuzonDialog over a string list, the image add and remove actions,
     * and the photo picker, then starts the city request. Each picker does nothing when its list
     * is empty.
     */
    private void initData() {

        // Drops an insertion only when the whole inserted text occurs inside the listed character
        // string, so a single typed digit or symbol is discarded; returning null keeps the input
        // as typed.
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            if (source != null && "1234567890°|#$%&/()=¿?¡!≠¨+´*^``{}[].-,;:_¬@'\"~•√π÷×¶∆\\¥€¢£©®™✓".contains("" + source)) {
                return "";
            } else {
                return null;
            }
        };

        List<String> arrayTypeMessage = Arrays.asList(getResources().getStringArray(R.array.type_message));
        List<String> arrayPaymentMethod = Arrays.asList(getResources().getStringArray(R.array.payment_methods));
        List<String> arrayServices = Arrays.asList(getResources().getStringArray(R.array.services));

        // The cinema list is filled only by onShowCinemas, so choosing a city here is what fills
        // the cinema picker.
        spCities.setOnClickListener(view -> {
            if (citiesListStr.size() > 0) {
                BuzonDialog buzonDialog = BuzonDialog.newInstance(citiesListStr);
                buzonDialog.setDialogListener((text, selectedPosition) -> {
                    spCities.setText(text);
                    // selectedPosition indexes the name list shown in the dialog and is used
                    // directly on citiesList, which holds the same order.
                    getPresenter().getCinemas(countryCode, Integer.toString(citiesList.get(selectedPosition).getId()));
                });
                buzonDialog.show(getSupportFragmentManager(), BuzonDialog.class.getName());
            }
        });

        // Opens only after onShowCinemas has filled cinemasListStr; choosing an item sets only the
        // displayed text.
        spComplex.setOnClickListener(view -> {
            if (cinemasListStr.size() > 0) {
                BuzonDialog buzonDialog = BuzonDialog.newInstance(cinemasListStr);
                buzonDialog.setDialogListener((text, selectedPosition) -> {
                    spComplex.setText(text);
                });
                buzonDialog.show(getSupportFragmentManager(), BuzonDialog.class.getName());
            }
        });

        // The message type decides whether the payment section exists: only the last entry of
        // R.array.type_message opens it.
        spTypeMessage.setOnClickListener(view -> {
            if (arrayTypeMessage.size() > 0) {
                BuzonDialog buzonDialog = BuzonDialog.newInstance(arrayTypeMessage);
                buzonDialog.setDialogListener((text, selectedPosition) -> {
                    // For a four-item list, position 3 shows the payment method box; positions 0
                    // to 2 call hidePaymentDataOptions, which also clears the payment state.
                    if (selectedPosition == arrayTypeMessage.size() - 1) {
                        boxPaymentMethod.setVisibility(View.VISIBLE);
                    } else {
                        hidePaymentDataOptions();
                    }
                    // Text is set after the visibility change so the watcher's validateText
                    // already sees whether payment fields must be checked.
                    spTypeMessage.setText(text);
                });
                buzonDialog.show(getSupportFragmentManager(), BuzonDialog.class.getName());
            }
        });

        // Choosing a method resets every field below it: the data option text is cleared, and the
        // payment data box is hidden and emptied, so an earlier answer cannot carry over to a
        // different method.
        spPaymentMethod.setOnClickListener(view -> {
            if (arrayPaymentMethod.size() > 0) {
                BuzonDialog buzonDialog = BuzonDialog.newInstance(arrayPaymentMethod);
                buzonDialog.setDialogListener((text, paymentMethodTypePosition) -> {
                    // The position becomes the enum constant of the same ordinal; for example
                    // position 2 gives TCC.
                    paymentMethodType = PaymentMethodType.values()[paymentMethodTypePosition];
                    spPaymentMethod.setText(text);
                    boxPaymentMethod.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                    boxPaymentMethodDataOptions.setVisibility(View.VISIBLE);
                    boxPaymentMethodDataOptions.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                    spPaymentMethodDataOptions.setText("");
                    boxPaymentData.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                    boxPaymentData.setVisibility(View.GONE);
                    // Clearing the field fires its watcher, and since every input type rejects an
                    // empty string, isValidInputPaymentData becomes false.
                    mPaymentData.setText("");
                    // Positions 0 and 1 share the bank card options, 2 and 3 have their own
                    // arrays, and any higher position takes the default array.
                    switch (paymentMethodTypePosition) {
                        case 0:
                        case 1:
                            paymentMethodDataOptions = Arrays.asList(getResources().getStringArray(R.array.bank_card_data_options));
                            break;
                        case 2:
                            paymentMethodDataOptions = Arrays.asList(getResources().getStringArray(R.array.tcc_data_options));
                            break;
                        case 3:
                            paymentMethodDataOptions = Arrays.asList(getResources().getStringArray(R.array.paypal_data_options));
                            break;
                        default:
                            paymentMethodDataOptions = Arrays.asList(getResources().getStringArray(R.array.kuesky_data_options));
                            break;
                    }
                });
                buzonDialog.show(getSupportFragmentManager(), BuzonDialog.class.getName());
            }
        });

        // Choosing a data option shows the payment data box and configures mPaymentData for it:
        // the inputDataType used for validation, the hint, the length or character filter and the
        // keyboard type.
        spPaymentMethodDataOptions.setOnClickListener(view -> {
            if (paymentMethodDataOptions.size() > 0) {
                BuzonDialog buzonDialog = BuzonDialog.newInstance(paymentMethodDataOptions);
                buzonDialog.setDialogListener((text, paymentDataTypePosition) -> {
                    spPaymentMethodDataOptions.setText(text);

                    boxPaymentMethodDataOptions.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                    String paymentDataHint = "";
                    // The field is emptied before inputDataType changes; the resulting validation
                    // is false for every type, so the form stays blocked until new data is typed.
                    mPaymentData.setText("");
                    boxPaymentData.setVisibility(View.VISIBLE);
                    // Pairs of payment method and option position not handled below leave
                    // inputDataType unchanged and the hint empty.
                    switch (paymentMethodType) {
                        case BANK_CARD:
                        case C2P:
                            switch (paymentDataTypePosition) {
                                case 0:
                                    //Primeros 6 digitos de la tarjeta
                                    inputDataType = InputDataType.FIRST_CARD_NUMBERS;
                                    paymentDataHint = getString(R.string.buzon_msg_enter_first_card_numbers);
                                    // The cap of 6 together with the length >= 6 check in
                                    // isValidPaymentData means exactly six digits are accepted.
                                    mPaymentData.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                                    mPaymentData.setInputType(InputType.TYPE_CLASS_NUMBER);
                                    break;
                                case 1:
                                    //Ulitmos 4 dijitos
                                    inputDataType = InputDataType.LAST_CARD_NUMBERS;
                                    paymentDataHint = getString(R.string.buzon_msg_enter_last_card_numbers);
                                    // The cap of 4 together with the length >= 4 check means
                                    // exactly four digits are accepted.
                                    mPaymentData.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                                    mPaymentData.setInputType(InputType.TYPE_CLASS_NUMBER);
                                    break;
                                case 2:
                                    //Correo electronico
                                    inputDataType = InputDataType.EMAIL;
                                    paymentDataHint = getString(R.string.buzon_msg_enter_email);
                                    mPaymentData.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                                    mPaymentData.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                                    break;
                            }
                            break;
                        case TCC:
                            switch (paymentDataTypePosition) {
                                case 0:
                                    //Numero de la tarjeta
                                    inputDataType = InputDataType.TCC_NUMBERS;
                                    paymentDataHint = getString(R.string.buzon_msg_enter_tcc_number);
                                    // The cap of 16 together with the 14-to-16 rule in
                                    // isValidPaymentData accepts 14, 15 or 16 digits.
                                    mPaymentData.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                                    mPaymentData.setInputType(InputType.TYPE_CLASS_NUMBER);
                                    break;
                                case 1:
                                    //Correo electronico
                                    inputDataType = InputDataType.EMAIL;
                                    paymentDataHint = getString(R.string.buzon_msg_enter_email);
                                    mPaymentData.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                                    mPaymentData.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                                    break;
                                case 2:
                                    //Nombre de usuario
                                    inputDataType = InputDataType.USER_NAME;
                                    paymentDataHint = getString(R.string.buzon_msg_enter_tcc_user_name);
                                    // setFilters replaces the whole filter array, so this option
                                    // has the character filter but no length limit.
                                    mPaymentData.setFilters(new InputFilter[]{inputFilter});
                                    mPaymentData.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                                    break;
                            }
                            break;
                        case PAYPAL:
                        case KUESKY:
                            switch (paymentDataTypePosition) {
                                case 0:
                                    //Correo electronico
                                    inputDataType = InputDataType.EMAIL;
                                    paymentDataHint = getString(R.string.buzon_msg_enter_email);
                                    mPaymentData.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                                    mPaymentData.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                                    break;
                                case 1:
                                    //Id de pago o de transaccion
                                    inputDataType = InputDataType.ID_PAYMENT_TRANSACTION;
                                    // The same option position shows a payment id hint for KUESKY
                                    // and a transaction id hint for PAYPAL.
                                    paymentDataHint = getString(paymentMethodType == PaymentMethodType.KUESKY ? R.string.buzon_msg_enter_payment_id : R.string.buzon_msg_enter_transaction_id);
                                    mPaymentData.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                                    mPaymentData.setInputType(InputType.TYPE_CLASS_TEXT);
                                    break;
                            }
                            break;
                    }
                    // An empty hint is set when no case matched, which clears any hint left from
                    // the previous option.
                    mPaymentData.setHint(paymentDataHint);
                });
                buzonDialog.show(getSupportFragmentManager(), BuzonDialog.class.getName());
            }
        });

        // The service picker only sets the displayed text; its watcher then updates the box
        // background and the button.
        spServices.setOnClickListener(view -> {
            if (arrayServices.size() > 0) {
                BuzonDialog buzonDialog = BuzonDialog.newInstance(arrayServices);
                buzonDialog.setDialogListener((text, selectedPosition) -> spServices.setText(text));
                buzonDialog.show(getSupportFragmentManager(), BuzonDialog.class.getName());
            }
        });

        // Opens the system photo picker restricted to images.
        tvAddImage.setOnClickListener(view -> pickImage());

        // Asks for confirmation before removing the image; confirming clears the bitmap and name,
        // restores the add label and background, and hides the delete icon.
        imgDelete.setOnClickListener(view -> DialogBuilder.showQuestionDialog("", getString(R.string.buzon_msg_remove_image), getString(R.string.remove), getString(R.string.cancel), this, false, new DialogBuilder.AlertAction() {
            @Override
            public void PositiveMethod(DialogInterface dialog, int id) {
                pickedBitmap = null;
                imageName = "";
                imageExt = "";
                tvAddImage.setText(getString(R.string.buzon_add_image));
                imgDelete.setVisibility(View.GONE);
                boxAddImage.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                dialog.dismiss();
            }

            @Override
            public void NegativeMethod(DialogInterface dialog, int id) {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {

            }
        }));

        // Asks the presenter for the cities of the current country; the answer arrives through
        // onShowCities.
        getPresenter().getCities(countryCode);

        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            // Callback is invoked after the user selects a media item or closes the
            // photo picker.

            if (uri != null) {
                // getBitmap sets imageName before returning, so the label can show the file name
                // right after.
                try {
                    pickedBitmap = getBitmap(uri);
                    tvAddImage.setText(imageName);
                    imgDelete.setVisibility(View.VISIBLE);
                    boxAddImage.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                } catch (IOException e) {
                    // A read failure is shown as an alert and leaves any earlier image in place.
                    onShowError(e.getLocalizedMessage());
                }

            }
        });

    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    /**
     * Sets the toolbar title for this screen.
     */
    private void setUpToolBar() {
        changeTitleToolbar(getString(R.string.mi_perfil_buzon));
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Calls hideLoading first so a second call does not leave an earlier dialog open without a
     * reference.
     */
    @Override
    public void showLoading() {
        hideLoading();
        mProgressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), null, this, false);
    }

    /**
     * Rebuilds both city lists in matching order; a null list leaves them empty, so the city
     * picker will not open.
     */
    @Override
    public void onShowCities(List<City> cities) {
        String cityDefaultName = preferencesHelper.getString("current.city.name", "");
        citiesListStr.clear();
        citiesList.clear();
        if (cities != null) {
            citiesList.addAll(cities);
            for (City city :
                    cities) {
                citiesListStr.add(city.getName());
                // A city whose name equals the saved city name, ignoring case, is preselected and
                // its cinemas are requested at once; with an empty saved name nothing is
                // preselected.
                if (!cityDefaultName.isEmpty() && cityDefaultName.equalsIgnoreCase(city.getName())) {
                    spCities.setText(city.getName());
                    getPresenter().getCinemas(countryCode, Integer.toString(city.getId()));
                }
            }

        }
    }

    /**
     * Rebuilds the cinema name list and clears the chosen cinema so one from the previous city is
     * not kept. A null list leaves the text as it was. Loading is hidden in both cases.
     */
    @Override
    public void onShowCinemas(List<Cinema> cinemas) {
        cinemasListStr.clear();
        cinemasList.clear();
        if (cinemas != null) {
            cinemasList.addAll(cinemas);
            for (Cinema cinema :
                    cinemas) {
                cinemasListStr.add(cinema.getName());
            }
            spComplex.setText("");
        }
        hideLoading();
    }

    @Override
    public void onShowError(String error) {
        DialogBuilder.showAlertDialogMessage(error, getString(R.string.accept), this, true);
    }

    /**
     * Called after a successful send: the form is cleared, then the confirmation appears and
     * finishes the activity.
     */
    @Override
    public void onSendInfo(String msg) {
        resetTextFields();
        showAlertMessage(msg);
    }

    /**
     * Each setText fires that field's watcher, so backgrounds return to the empty style; the final
     * validateText leaves the button disabled.
     */
    private void resetTextFields() {
        mName.setText("");
        mEmail.setText("");
        mPhone.setText("");
        mPaymentData.setText("");
        spCities.setText("");
        spComplex.setText("");
        spTypeMessage.setText("");
        spPaymentMethod.setText("");
        spPaymentMethodDataOptions.setText("");
        spServices.setText("");
        mMessage.setText("");
        validateText();
    }

    /**
     * Attaches one watcher per required field. Each picks the filled or plain background by text
     * length and then re-runs validateText, so the button state follows every edit.
     */
    private void setTextFieldsListaner() {

        spTypeMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text counts as filled here; content checks happen only in
                // isFormFilled and enviar.
                if(s.length() > 0){
                    boxTypeMessage.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                }
                else {
                    boxTypeMessage.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }
                validateText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(s.length() > 0){
                    boxName.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                }
                else {
                    boxName.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }
                validateText();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(s.length() > 0){
                    boxEmail.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                }
                else {
                    boxEmail.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }
                validateText();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Payment data is the one field whose filled style depends on validity, not just length:
        // for example five digits for FIRST_CARD_NUMBERS keep the plain background.
        mPaymentData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Must run before the background choice and validateText, since both read the flag
                // it sets.
                isValidPaymentData(s.toString());

                if(s.length() > 0){
                    boxPaymentData.setBackground(getResources().getDrawable(isValidInputPaymentData ? R.drawable.bg_edit_text_filled : R.drawable.bg_edit_text));
                }
                else {
                    boxPaymentData.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }
                validateText();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(s.length() > 0){
                    boxPhone.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                }
                else {
                    boxPhone.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }
                validateText();

            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        spCities.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(s.length() > 0){
                    boxCities.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                }
                else {
                    boxCities.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }
                validateText();

            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        spComplex.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(s.length() > 0){
                    boxComplex.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                }
                else {
                    boxComplex.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }
                validateText();

            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        spServices.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(s.length() > 0){
                    boxServices.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                }
                else {
                    boxServices.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }
                validateText();

            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        mMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(s.length() > 0){
                    boxMessage.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                }
                else {
                    boxMessage.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }
                validateText();

            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Single place that syncs the send button with isFormFilled; every watcher and resetTextFields
     * call it.
     */
    private void validateText(){
        boolean formIsFilled = isFormFilled();

        if (formIsFilled) {
            enableNextButton();
        } else {
            disableNextButton();
        }
    }

    private void enableNextButton() {
        mEnviar.setAlpha(1f);
        mEnviar.setClickable(true);
    }

    /**
     * The button is dimmed to half opacity and made non-clickable, so enviar cannot run from a tap
     * while the form is incomplete.
     */
    private void disableNextButton(){
        mEnviar.setAlpha(.5f);
        mEnviar.setClickable(false);
    }

    /**
     * Gives every box the plain background; onCreate uses this as the starting look before any
     * input.
     */
    private void resetBgText(){
        boxTypeMessage.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        boxName.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        boxEmail.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        boxPhone.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        boxCities.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        boxComplex.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        boxPaymentMethod.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        boxPaymentMethodDataOptions.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        boxPaymentData.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        boxServices.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        boxMessage.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        boxAddImage.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
    }

    /**
     * The checks stop at the first empty field. For example, with a name but no email it returns
     * false without looking further. Payment checks apply only while the payment method box is
     * visible.
     */
    private boolean isFormFilled() {
        boolean isValid = true;
        if (TextUtils.isEmpty(mName.getText())) isValid = false;
        else if (TextUtils.isEmpty(mEmail.getText())) isValid = false;
        else if (TextUtils.isEmpty(mPhone.getText())) isValid = false;
        else if (TextUtils.isEmpty(spCities.getText())) isValid = false;
        else if (TextUtils.isEmpty(spComplex.getText())) isValid = false;
        else if (TextUtils.isEmpty(spServices.getText())) isValid = false;
        else if (TextUtils.isEmpty(mMessage.getText())) isValid = false;
        else if (TextUtils.isEmpty(spTypeMessage.getText())) isValid = false;
        else if (boxPaymentMethod.getVisibility() == View.VISIBLE) {
            // A visible payment section needs a method, a data option and payment data that passed
            // isValidPaymentData.
            if (TextUtils.isEmpty(spPaymentMethod.getText())) {
                isValid = false;
            } else if (TextUtils.isEmpty(spPaymentMethodDataOptions.getText())) {
                isValid = false;
            } else if (!isValidInputPaymentData) {
                isValid = false;
            }
        }
        return isValid;
    }

    /**
     * Stores its result in isValidInputPaymentData instead of returning it. A null inputDataType
     * always gives false.
     */
    private void isValidPaymentData(String paymentData) {
        if (inputDataType == null)
            isValidInputPaymentData = false;
        else
            switch (inputDataType) {
                case FIRST_CARD_NUMBERS:
                    isValidInputPaymentData = paymentData.length() >= 6;
                    break;
                case LAST_CARD_NUMBERS:
                    isValidInputPaymentData = paymentData.length() >= 4;
                    break;
                case TCC_NUMBERS:
                    // A 13-digit value fails, while 14, 15 or 16 digits pass.
                    isValidInputPaymentData = paymentData.length() >= 14 && paymentData.length() <= 16;
                    break;
                case EMAIL:
                    // Uses the same address pattern that enviar applies to the main email field.
                    isValidInputPaymentData = Patterns.EMAIL_ADDRESS.matcher(paymentData.toString()).matches();
                    break;
                case USER_NAME:
                case ID_PAYMENT_TRANSACTION:
                    // Any non-empty text passes for user names and payment or transaction ids.
                    isValidInputPaymentData = paymentData.length() > 0;
                    break;
            }
    }

    /**
     * Shows the message in the alert view, slides it open from zero to its natural height, and
     * closes the screen once the slide and a two-second wait are over.
     */
    private void showAlertMessage(String msg) {
        alertSendData.setVisibility(View.VISIBLE);
        tvAlertMessage.setText(msg);
        // measure height of the alert
        int heightSpec;
        // The alert is measured at its parent's exact width with unconstrained height to get its
        // full height, which the slide animation uses as its end value.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) alertSendData.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        alertSendData.measure(widthSpec, heightSpec);
        ValueAnimator mAnimator = AnimationsUtils.slideAnimator(alertSendData, 0, alertSendData.getMeasuredHeight());
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Waits 2000 ms after the slide ends, then finishes the activity; the 1000 ms
                // ticks do nothing.
                CountDownTimer countDownTimer = new CountDownTimer(2000, 1000) {

                    public void onTick(long millisUntilFinished) {}

                    public void onFinish() {
                        finish();
                    }
                };
                countDownTimer.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimator.start();

    }

    /**
     * Hides all three payment boxes and clears the method and input type, so isFormFilled stops
     * checking payment fields and a later data option choice starts without a method.
     */
    private void hidePaymentDataOptions() {
        paymentMethodType = null;
        inputDataType = null;
        spPaymentMethod.setText("");
        boxPaymentMethod.setVisibility(View.GONE);
        boxPaymentMethod.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        boxPaymentMethodDataOptions.setVisibility(View.GONE);
        boxPaymentMethodDataOptions.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        boxPaymentData.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Limits the picker to images; the selection returns through the pickMedia callback.
     */
    private void pickImage() {
        // Launch the photo picker and allow the user to choose only images.
        pickMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }



    /**
     * Reads the display name through the content resolver, derives imageExt from it, then decodes
     * the stream. It sets imageName and imageExt as side effects before returning the bitmap.
     */
    Bitmap getBitmap(Uri selectedImage) throws  IOException{
        Cursor cursor = getContentResolver().query(selectedImage, null, null, null, null);
        try {
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            // The Uri points to a single item, so the first row holds its name.
            cursor.moveToFirst();
            imageName = cursor.getString(nameIndex);
        } finally {
            cursor.close();
        }
        // Takes the text after the last dot: "photo.jpg" gives "jpg". With no dot, lastIndexOf
        // returns -1, so "photo" gives the whole name "photo".
        imageExt = imageName.substring(imageName.lastIndexOf('.') + 1);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Asks BitmapFactory for a mutable bitmap instead of an immutable one.
        options.inMutable = true;

        // try-with-resources closes the stream after decoding; BitmapFactory returns null when the
        // data cannot be decoded as an image.
        try (InputStream imageStream = getContentResolver().openInputStream(selectedImage)) {
            return BitmapFactory.decodeStream(imageStream, null, options);
        }
    }

    /**
     * The activity itself is the context the presenter gets through the view.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean setHomeAsUpIndicator() {
        return true;
    }

    @Override
    public boolean setToolbar() {
        return true;
    }
}

/*
 * Collects invoicing data for a ticket purchase and submits it through the presenter, showing a
 * Costa Rica form or a Panama form depending on the stored country code. initView reads
 * transaction, cinema and email from the arguments. initData then picks the form and wires
 * listeners, resetBgText clears the field styling, and text watchers re-run both validators on
 * every edit to enable or dim the send button. Costa Rica data is sent directly, while Panama data
 * is first shown in a confirmation dialog. Both paths build one request through
 * getTaxInvoicingRequest, and the presenter answers through onTaxInvoicing or onTaxInvoicingError.
 */
package mx.com.ia.cinepolis4.ui.facturacion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ia.alimentoscinepolis.ui.dialogs.GenericDialog;

import java.util.Arrays;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.requests.purchases.taxinvoicing.TaxInvoicingRequest;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.taxinvoicing.TaxInvoicingResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * Acts as the TaxInvoicingView for its presenter, so results of a submission come back through the
 * overridden view methods below.
 */
public class TaxInvoicingFragment extends BaseFragment<TaxInvoicingResponse, TaxInvoicingView, TaxInvoicingPresenter>
        implements TaxInvoicingView {
    /**
     * The box_ layouts wrap each input and only have their background swapped between empty and
     * filled drawables; the two LinearLayouts further down hold the per-country forms.
     */
    @BindView(R.id.box_fiscal)
    RelativeLayout boxFiscal;
    @BindView(R.id.box_email)
    RelativeLayout boxEmail;
    @BindView(R.id.box_document)
    RelativeLayout boxDocument;
    @BindView(R.id.box_tax)
    RelativeLayout boxTax;
    @BindView(R.id.box_razon_social)
    RelativeLayout boxRazonSocial;
    @BindView(R.id.box_ruc)
    RelativeLayout boxRUC;
    @BindView(R.id.box_dv)
    RelativeLayout boxDV;
    @BindView(R.id.box_address)
    RelativeLayout boxAddress;

    @BindView(R.id.box_costa_rica)
    LinearLayout boxCostaRica;
    @BindView(R.id.box_panama)
    LinearLayout boxPanama;

    @BindView(R.id.loadingContainer)
    RelativeLayout loadingContainer;

    @BindView(R.id.btn_tax_invoicing)
    Button btnTaxInvoicing;

    @BindView(R.id.et_name_tax_invoicing)
    EditText etNameTaxInvoicing;
    @BindView(R.id.et_email_tax_invoicing)
    EditText etEmailTaxInvoicing;
    @BindView(R.id.et_nit_invoicing)
    EditText etNitInvoicing;

    @BindView(R.id.et_razon_social_invoicing)
    EditText etRazonSocialInvoicing;
    @BindView(R.id.et_ruc_invoicing)
    EditText etRUCInvoicing;
    @BindView(R.id.et_dv_invoicing)
    EditText etDVInvoicing;
    @BindView(R.id.et_address_invoicing)
    EditText etAddressInvoicing;

    @BindView(R.id.sp_document_type)
    TextView spDocumentType;

    /**
     * Kept after dismissal so showLoading can tell a first call, when this is still null, from
     * later ones.
     */
    private AlertDialog progressDialog;

    /**
     * Document code sent in the request; only setDocumentType assigns it, so it stays null until a
     * document position between 0 and 4 is chosen.
     */
    private String typeDocument;
    /**
     * True only after the last selection was position 4, because every selection resets it to
     * false before setDocumentType runs.
     */
    private boolean foreigner;
    private int transactionNumber;
    private String cinemaID;
    private String countryCode;
    private String userEmail;
    /**
     * Label text of the selected document type, reused as the hint of the ID field.
     */
    private String taxNumber;
    /**
     * Index chosen in the document dialog; isValidCR uses it to pick the required ID length, and
     * it stays 0 before any choice.
     */
    private int positionDocument;

    /**
     * transactionNumber must be a decimal integer string, or Integer.valueOf throws
     * NumberFormatException. Values are stored on the fields and in the fragment arguments, so
     * they survive the fragment being recreated.
     */
    public static TaxInvoicingFragment newInstance(String transactionNumber, String cinemaID, String userEmail) {
        TaxInvoicingFragment fragment = new TaxInvoicingFragment();
        fragment.userEmail = userEmail;
        fragment.transactionNumber = Integer.valueOf(transactionNumber);
        fragment.cinemaID = cinemaID;
        Bundle args = new Bundle();
        args.putInt("transactionNumber", fragment.transactionNumber);
        args.putString("cinemaID", cinemaID);
        args.putString("userEmail", userEmail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Arguments override the fields set in newInstance, so a fragment recreated by the system
        // gets the same values; getInt yields 0 if the key is absent.
        Bundle args = getArguments();
        if (args != null) {
            transactionNumber = args.getInt("transactionNumber");
            cinemaID = args.getString("cinemaID");
            userEmail = args.getString("userEmail");
        }
        // initData must run before setTextFieldsListaner: it disables the button, and the watchers
        // only start re-validating once they are attached.
        initData();
        resetBgText();
        setTextFieldsListaner();
    }

    private void initData() {
        // Establecemos codigo de país
        countryCode = preferencesHelper.getString("current.country", "countryCode");

        // Guardamos arreglo de documentos en valor entendible para el usuario
        final List<String> typeDocument = Arrays.asList(getResources().getStringArray(R.array.document_type_tax_invoicing));

        btnTaxInvoicing.setOnClickListener(clickListener);

        // Must follow setOnClickListener, since Android's setOnClickListener makes a view
        // clickable again; the button therefore starts dimmed and unclickable until validateText
        // passes.
        disableNextButton();

        // The country code must not be null, because a switch on a null String throws
        // NullPointerException; any code other than CR or PA leaves both country panels as the
        // layout defines them and attaches no editor listeners.
        switch (countryCode) {
            case "CR":
                boxCostaRica.setVisibility(View.VISIBLE);
                boxPanama.setVisibility(View.GONE);

                etNitInvoicing.setOnEditorActionListener(editorActionListener);
                etEmailTaxInvoicing.setOnEditorActionListener(editorActionListener);
                etNameTaxInvoicing.setOnEditorActionListener(editorActionListener);

                // The ID box is shown only once a document type text exists, so a form with no
                // chosen type keeps it hidden.
                if (!spDocumentType.getText().toString().isEmpty()) {
                    boxTax.setVisibility(View.VISIBLE);
                } else {
                    boxTax.setVisibility(View.GONE);
                }

                // The list named typeDocument in this method holds the dialog labels and is
                // separate from the String field of the same name.
                spDocumentType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GenericDialog genericDialog = GenericDialog.newInstance(typeDocument);

                        genericDialog.setDialogListener((selected, position) -> {
                            // Reset before setDocumentType so that only a choice at position 4
                            // leaves foreigner true.
                            foreigner = false;

                            // A position of -1 hides the ID box; setDocumentType then matches no
                            // case, so typeDocument and the ID length filter keep their previous
                            // values.
                            if(position != -1) {
                                boxTax.setVisibility(View.VISIBLE);
                            } else {
                                boxTax.setVisibility(View.GONE);
                            }

                            taxNumber = selected;
                            spDocumentType.setText(selected);
                            etNitInvoicing.setHint(taxNumber);
                            positionDocument = position;
                            // Order matters: setDocumentType clears the ID field, which fires its
                            // watcher and re-validates against the positionDocument assigned just
                            // above.
                            setDocumentType(position);
                        });

                        genericDialog.show(getActivity().getSupportFragmentManager(),
                                GenericDialog.class.getName());

                    }
                });

                break;

            case "PA":
                boxCostaRica.setVisibility(View.GONE);
                boxPanama.setVisibility(View.VISIBLE);

                etRazonSocialInvoicing.setOnEditorActionListener(editorActionListener);
                etRUCInvoicing.setOnEditorActionListener(editorActionListener);
                etDVInvoicing.setOnEditorActionListener(editorActionListener);
                etAddressInvoicing.setOnEditorActionListener(editorActionListener);
                break;

            default:
                break;
        }
    }

    /**
     * Maps the dialog position to the request's document code and the ID field's maximum length,
     * for example position 2 gives code 03 with a 12-character limit and position 4 gives TBD,
     * foreigner true and 12; positions outside 0 to 4 change nothing.
     */
    private void setDocumentType(int positionDocument) {
        switch (positionDocument) {
            case 0:
                typeDocument = "01";
                filterNitTaxInvoicing(9);
                break;
            case 1:
                typeDocument = "02";
                filterNitTaxInvoicing(10);
                break;
            case 2:
                typeDocument = "03";
                filterNitTaxInvoicing(12);
                break;

            case 3:
                typeDocument = "04";
                filterNitTaxInvoicing(10);
                break;

            case 4:
                typeDocument = "TBD";
                foreigner = true;
                filterNitTaxInvoicing(12);
                break;
        }
    }

    /**
     * Single hand-off to the presenter; every submission path in this fragment ends here.
     */
    private void getTaxInvoicingService(TaxInvoicingRequest taxInvoicingRequest) {
        getPresenter().taxInvoicing(taxInvoicingRequest);
    }

    /**
     * Fills both the Costa Rica and Panama fields on every request; callers pass empty strings for
     * the other country's values, so a CR request carries empty ruc, dv and address and a PA
     * request an empty tax number. Document type, foreigner flag, transaction, cinema and country
     * come from the fragment's fields.
     */
    private TaxInvoicingRequest getTaxInvoicingRequest(String nameTaxInvoicing, String emailTaxInvoicing, String nitInvoicing, String ruc, String dv, String address) {
        TaxInvoicingRequest taxInvoicingRequest = new TaxInvoicingRequest();

        //Costa Rica
        taxInvoicingRequest.setTaxName(nameTaxInvoicing);
        taxInvoicingRequest.setEmailTaxInvoicing(emailTaxInvoicing);
        taxInvoicingRequest.setTaxNumber(nitInvoicing);
        taxInvoicingRequest.setTransactionNumber(transactionNumber);
        taxInvoicingRequest.setCinemaVistaId(cinemaID);
        taxInvoicingRequest.setDocumentType(typeDocument);
        taxInvoicingRequest.setIsForeigner(foreigner);
        taxInvoicingRequest.setCountryCode(countryCode);

        //Panamá
        taxInvoicingRequest.setRuc(ruc);
        taxInvoicingRequest.setDv(dv);
        taxInvoicingRequest.setAddress(address);

        return taxInvoicingRequest;
    }

    /**
     * Handles the keyboard action from any input of the visible form; unlike the button it
     * validates first, so an action on an incomplete form does nothing. It returns true in every
     * case, consuming the action.
     */
    private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int id, KeyEvent event) {
            String costaRicaTax;

            String razonSocialPA;
            String emailPA;
            String RucPA;
            String dvPA;
            String addressPA;
            String lastCR;

            switch (countryCode) {
                case "CR":
                    costaRicaTax = etNameTaxInvoicing.getText().toString();
                    // On this path emailPA carries the email typed in the Costa Rica form.
                    emailPA = etEmailTaxInvoicing.getText().toString();
                    lastCR = etNitInvoicing.getText().toString();

                    if (isValidCR()) {
                        getTaxInvoicingService(getTaxInvoicingRequest(costaRicaTax, emailPA,
                                lastCR, "", "", ""));
                    }
                    break;

                case "PA":
                    razonSocialPA = etRazonSocialInvoicing.getText().toString();
                    // The Panama form does not read the email field; the email passed to
                    // newInstance is sent instead.
                    emailPA = userEmail;
                    RucPA = etRUCInvoicing.getText().toString();
                    dvPA = etDVInvoicing.getText().toString();
                    addressPA = etAddressInvoicing.getText().toString();

                    if (isValidPA()) {
                        // A valid Panama form is not sent yet; showAlertPA asks the user to
                        // confirm the values first.
                        showAlertPA(razonSocialPA, emailPA, RucPA, dvPA, addressPA);
                    }
                    break;

                default:
                    break;
            }

            return true;
        }
    };

    /**
     * Submits without calling the validators itself, relying on the button being clickable only
     * after validateText has passed.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String costaRicaTax;

            String razonSocialPA;
            String emailPA;
            String RucPA;
            String dvPA;
            String addressPA;
            String lastCR;

            switch (countryCode) {
                case "CR":
                    costaRicaTax = etNameTaxInvoicing.getText().toString();
                    emailPA = etEmailTaxInvoicing.getText().toString();
                    lastCR = etNitInvoicing.getText().toString();
                    getTaxInvoicingService(getTaxInvoicingRequest(costaRicaTax,
                            emailPA, lastCR, "", "", ""));
                    break;

                case "PA":
                    razonSocialPA = etRazonSocialInvoicing.getText().toString();
                    emailPA = userEmail;
                    RucPA = etRUCInvoicing.getText().toString();
                    dvPA = etDVInvoicing.getText().toString();
                    addressPA = etAddressInvoicing.getText().toString();

                    showAlertPA(razonSocialPA, emailPA, RucPA, dvPA, addressPA);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Shows the four Panama values, in the order razon social, RUC, DV, address, through the
     * confirm_info format string. Only the positive button sends, with an empty tax number; the
     * negative button just dismisses, and cancelling does nothing.
     */
    private void showAlertPA(final String razonSocialPA, final String emailPanama, final String RucPA, final String dvPA, final String addressPA) {
        DialogBuilder.showQuestionDialog("", String.format(getString(R.string.confirm_info), razonSocialPA, RucPA, dvPA, addressPA),
                getString(R.string.continue_btn), getString(R.string.change_info), getContext(), true, new DialogBuilder.AlertAction() {
                    @Override
                    public void PositiveMethod(DialogInterface dialogInterface, int i) {
                        getTaxInvoicingService(getTaxInvoicingRequest(razonSocialPA, emailPanama, "", RucPA, dvPA, addressPA));
                    }

                    @Override
                    public void NegativeMethod(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }

                    @Override
                    public void onCancel() { }
                });
    }

    /**
     * All four Panama rules must hold, using untrimmed character counts. Example: razon social ABC
     * (3), a RUC of 6 to 16 characters, a DV of 1 or 2 characters and address Av1 passes, while a
     * 5-character RUC or a 3-character DV fails.
     */
    private boolean isValidPA() {
        return etRazonSocialInvoicing.getText().toString().length() >= 3 &&
                etRUCInvoicing.getText().toString().length() >= 6 && etRUCInvoicing.getText().toString().length() <= 16 &&
                etDVInvoicing.getText().toString().length() >= 1 && etDVInvoicing.getText().toString().length() <= 2 &&
                etAddressInvoicing.getText().toString().length() >= 3;
    }

    /**
     * Checks in order that the name is present, the email is non-empty and matches Android's email
     * pattern, a document type is chosen, then the trimmed ID's length for the chosen position;
     * the first failing check returns false.
     */
    private boolean isValidCR() {
        if(etNameTaxInvoicing.getText().toString().isEmpty())
            return false;
        if(etEmailTaxInvoicing.getText().toString().isEmpty())
            return false;
        if(!Patterns.EMAIL_ADDRESS.matcher(etEmailTaxInvoicing.getText().toString()).matches())
            return false;
        if(spDocumentType.getText().toString().isEmpty())
            return false;
        // Trimmed so leading or trailing spaces don't count toward the length, while an inner
        // space still fails in validateLengthAndWhiteSpace.
        String lastID = etNitInvoicing.getText().toString().trim();
        if(lastID.isEmpty())
            return false;
        // Required length of the ID depends on the selected document type
        switch (positionDocument) {
            case 0:
                return validateLengthAndWhiteSpace(9, lastID);
            case 1:
            case 3:
                return validateLengthAndWhiteSpace(10, lastID);
            case 2:
                // Position 2 accepts 11 or 12 characters while its input filter allows up to 12;
                // for example 12345678901 passes and 1234567890 fails.
                return validateLengthAndWhiteSpace(11,12, lastID);
            case 4:
                return validateLengthAndWhiteSpace(12, lastID);
        }

        // Positions outside 0 to 4, such as -1, need only a non-empty ID.
        return true;
    }

    /**
     * Clears the ID first so the new length rule starts from empty, then replaces any existing
     * filters with a single length limit and moves focus to the ID field. Clearing fires the ID
     * watcher, which re-runs validateText.
     */
    private void filterNitTaxInvoicing(int maxLength) {
        etNitInvoicing.setText("");
        etNitInvoicing.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        etNitInvoicing.requestFocus();
    }

    /**
     * Requires the exact length and no space character; only ' ' is rejected, not other
     * whitespace. For position 1, 1234567890 passes and 123 567890 fails on the space.
     */
    private boolean validateLengthAndWhiteSpace(int valueLength, String value) {
        return value.length() == valueLength && !value.contains(" ");
    }

    /**
     * Inclusive range on both ends, so with 11 and 12 a value of 11 or 12 characters without
     * spaces passes.
     */
    private boolean validateLengthAndWhiteSpace(int minLength, int maxLength, String value) {
        return value.length() >= minLength && value.length() <= maxLength && !value.contains(" ");
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_tax_invocing;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected TaxInvoicingResponse createPresentationModel() {
        return new TaxInvoicingResponse();
    }

    /**
     * The success dialog is not cancelable, so the user must press its button, which calls
     * ticketsDetails on the host. The host must be a TaxInvoicingActivity or the cast throws
     * ClassCastException; the null check skips the call when the fragment is detached.
     */
    @Override
    public void onTaxInvoicing(TaxInvoicingResponse response) {
        DialogBuilder.showAlertDialogMessageWithAction(getString(R.string.tax_invoicing_succes),
                getString(R.string.accept), getContext(), false, (dialog, which) -> {
            if(getActivity() != null) {
                ((TaxInvoicingActivity) getActivity()).ticketsDetails();
            }
        });
    }

    /**
     * Shows one generic message for any failure; the exception's content is not displayed, and
     * this dialog is cancelable.
     */
    @Override
    public void onTaxInvoicingError(Exception error) {
        DialogBuilder.showAlertDialogMessage(getString(R.string.unknown_error),
                getString(R.string.accept), getContext(), true);
    }

    /**
     * The first call creates a dialog with the wait text; later calls, once the previous dialog
     * has closed, open one with the purchase loading texts instead, and a call while a dialog
     * still shows does nothing.
     */
    @Override
    public void showLoading() {
        if(progressDialog != null) {
            if(!progressDialog.isShowing()) {
                progressDialog =
                        DialogBuilder.showProgressDialog(getString(R.string.alert_loading_compra), getString(R.string.alert_loading_wait_compra),
                                getActivity(), false);
            }
        } else {
            progressDialog =
                    DialogBuilder.showProgressDialog(getString(R.string.wait), null, getActivity(), false);
        }
    }

    /**
     * Only dismisses; the reference is kept, so the next showLoading takes its non-null branch.
     */
    @Override
    public void hideLoading() {
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Calls the presenter's onDestroy on every pause, not only when the fragment is destroyed.
     */
    @Override
    public void onPause() {
        super.onPause();
        getPresenter().onDestroy();
    }

    /**
     * Gives all eight boxes the empty-field background regardless of country, so both forms start
     * unstyled.
     */
    private void resetBgText() {
        boxFiscal.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        boxEmail.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        boxDocument.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        boxTax.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));

        boxRazonSocial.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        boxRUC.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        boxDV.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        boxAddress.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
    }

    /**
     * Attaches one watcher per input, eight in all, each swapping its box between filled and empty
     * backgrounds as text appears or disappears and then calling validateText. The document type
     * label counts as an input because the dialog listener sets its text.
     */
    private void setTextFieldsListaner() {
        spDocumentType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    boxDocument.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                } else {
                    boxDocument.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }

                validateText();
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        etNameTaxInvoicing.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    boxFiscal.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                } else {
                    boxFiscal.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }

                validateText();
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        etEmailTaxInvoicing.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    boxEmail.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                } else {
                    boxEmail.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }

                validateText();
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        etNitInvoicing.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    boxTax.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                } else {
                    boxTax.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }

                validateText();
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        etRazonSocialInvoicing.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    boxRazonSocial.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                } else {
                    boxRazonSocial.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }

                validateText();
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        etRUCInvoicing.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    boxRUC.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                } else {
                    boxRUC.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }

                validateText();
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        etDVInvoicing.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    boxDV.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                } else {
                    boxDV.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }

                validateText();
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        etAddressInvoicing.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    boxAddress.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                } else {
                    boxAddress.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }

                validateText();
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });
    }

    /**
     * The button is enabled when either isValidCR or isValidPA passes, checking the Costa Rica
     * rules first; otherwise it is dimmed and made unclickable.
     */
    private void validateText() {
        if (isValidCR() || isValidPA()) {
            enableNextButton();
        } else {
            disableNextButton();
        }
    }

    /**
     * Clickable is what lets clickListener fire; the alpha only shows the state.
     */
    private void enableNextButton() {
        btnTaxInvoicing.setAlpha(1f);
        btnTaxInvoicing.setClickable(true);
    }

    /**
     * Half opacity marks the disabled state while the button stays visible.
     */
    private void disableNextButton() {
        btnTaxInvoicing.setAlpha(.5f);
        btnTaxInvoicing.setClickable(false);
    }
}

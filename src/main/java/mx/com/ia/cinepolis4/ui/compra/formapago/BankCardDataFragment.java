/*
 * Collects a bank card for the purchase flow and shows the purchase total taken from
 * CompraActivity. Every edit in the four fields re-runs validateNextButton, so the next button is
 * only clickable once the field lengths fit the chosen card kind. The fields can be prefilled from
 * a stored card, or from a card.io scan returned through onActivityResult. onNext checks the
 * brand, the Luhn digit and the month, then builds a TarjetaCredito and passes it to
 * CompraActivity.generarCompraConTarjeta. The isAmex flag, read in onViewCreated, decides the
 * accepted prefixes, the CVV length and the screen title.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcard.TarjetaCredito;
import mx.com.ia.cinepolis.core.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.Utils;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.ParseUtil;

/**
 * Payment step where the buyer types (or scans) a bank card: number, expiry month and year and
 * CVV. With the "isAmex" argument only American Express cards are taken. A card saved earlier
 * under KEY_BANK_CARD fills the number and expiry.
 */
public class BankCardDataFragment extends BaseFragmentNoVMP {

    /**
     * Request code matched in onActivityResult, so only the card.io result fills the fields.
     */
    private static final int SCAN_REQUEST_CODE = 4213;

    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.et_expiry_month)
    EditText etExpiryMonth;
    @BindView(R.id.et_expiry_year)
    EditText etExpiryYear;
    @BindView(R.id.et_cvv)
    EditText etCvv;
    @BindView(R.id.img_scan_card)
    ImageView imgScanCard;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_previous)
    Button btnPrevious;

    private boolean isAmex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bank_card_data, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Missing arguments mean a non-Amex card screen.
        isAmex = getArguments() != null && getArguments().getBoolean("isAmex", false);

        tvTotal.setText(String.format(getString(R.string.label_total_compra), CurrencyUtils.floatToMoney(getContext(),
                CurrencyUtils.getTotalFloat(((CompraActivity) getActivity()).getTotalPayment()))));

        // One watcher is shared by all four fields; only onTextChanged does work, rechecking
        // completeness after each edit.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etCardNumber.addTextChangedListener(watcher);
        etExpiryMonth.addTextChangedListener(watcher);
        etExpiryYear.addTextChangedListener(watcher);
        etCvv.addTextChangedListener(watcher);

        // Runs after the watchers are attached, so prefilled text also triggers
        // validateNextButton.
        fillSavedCard();

        btnNext.setOnClickListener(v -> onNext());
        btnPrevious.setOnClickListener(v -> getActivity().onBackPressed());
        imgScanCard.setOnClickListener(v -> scanCard());
        // After setOnClickListener, which makes the button clickable again.
        validateNextButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CompraActivity) getActivity()).showBackArrow();
        ((CompraActivity) getActivity()).setTitle(getString(isAmex ? R.string.payment_method_label_amex_card
                : R.string.payment_method_label_bank_card));
        ((CompraActivity) getActivity()).setGravityTitle(Gravity.CENTER);
    }

    /**
     * Only number and expiry of the saved card are used (a four-digit year, as the previous
     * version of the app kept it, by its last two digits); the CVV is always typed.
     */
    private void fillSavedCard() {
        // A null value and the empty default both mean no card is stored; otherwise the value is
        // parsed as JSON of a TarjetaCredito.
        String saved = preferences.loadSensitiveData("KEY_BANK_CARD", "");
        if (saved == null || saved.isEmpty()) {
            return;
        }
        TarjetaCredito card = (TarjetaCredito) ParseUtil.jsonToObject(saved, TarjetaCredito.class);
        // A saved card of the other kind, e.g. a Visa on the Amex screen, is ignored rather than
        // shown.
        if (card != null && card.getNumber() != null && isAcceptedCard(card.getNumber())) {
            etCardNumber.setText(card.getNumber());
            etExpiryMonth.setText(card.getExpiryMonth());
            // The regex only matches a string of exactly four digits, so a two-digit year or other
            // text stays unchanged; a null year leaves the field empty.
            etExpiryYear.setText(card.getExpiryYear() == null ? null : card.getExpiryYear().replaceFirst("^\\d\\d(?=\\d\\d$)", ""));
        }
    }

    private void scanCard() {
        Intent scanIntent = new Intent(getActivity(), CardIOActivity.class);
        // The scan must return an expiry, but it asks for no CVV or postal code, so the buyer
        // still types the CVV.
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);
        startActivityForResult(scanIntent, SCAN_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and results without a scan extra, leave the fields untouched.
        if (requestCode == SCAN_REQUEST_CODE && data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
            etCardNumber.setText(scanResult.cardNumber);
            if (scanResult.isExpiryValid()) {
                // The month is zero-padded and the year cut to two digits, e.g. month 3 and year
                // 2027 give "03" and "27", which matches the two-digit year validateNextButton
                // expects.
                etExpiryMonth.setText(String.format("%02d", scanResult.expiryMonth));
                etExpiryYear.setText(String.valueOf(scanResult.expiryYear % 100));
            }
        }
    }

    private String getCardNumber() {
        // Spaces are removed, so a number typed as "4111 1111 ..." counts only its digits.
        return etCardNumber.getText().toString().replace(" ", "").trim();
    }

    private boolean isAmexNumber(String number) {
        // 34 and 37 are the American Express prefixes.
        return number.startsWith("34") || number.startsWith("37");
    }

    private boolean isAcceptedCard(String number) {
        // True when the number's kind matches the screen: on the Amex screen only 34/37 numbers
        // pass, and elsewhere those numbers are rejected.
        return isAmex == isAmexNumber(number);
    }

    private int getCvvLength() {
        return isAmex ? 4 : 3;
    }

    private void validateNextButton() {
        // A minimum of 15 digits lets 15-digit Amex numbers through. The year must be exactly two
        // characters and the CVV exactly 4 for Amex or 3 otherwise; anything else about the number
        // is left to the checks in onNext.
        boolean complete = getCardNumber().length() >= 15
                && etExpiryMonth.getText().length() > 0
                && etExpiryYear.getText().length() == 2
                && etCvv.getText().length() == getCvvLength();
        // The half alpha shows the button as disabled, while setClickable(false) blocks the tap.
        btnNext.setAlpha(complete ? 1f : 0.5f);
        btnNext.setClickable(complete);
    }

    /**
     * Checks the card, then hands it to CompraActivity, which builds the card payment and opens
     * the confirmation.
     */
    private void onNext() {
        Utils.hideSoftKeyboard(getActivity());
        String number = getCardNumber();
        // The brand is checked before the Luhn digit, and both failures show the same invalid
        // number dialog.
        if (!isAcceptedCard(number) || !isValidLuhn(number)) {
            DialogBuilder.showAlertDialogMessage(getString(R.string.invalid_card_number), getString(R.string.accept), getContext(), true);
            return;
        }
        int month;
        try {
            // Non-numeric text becomes 0, so it falls into the range check below; e.g. "13" and
            // "ab" both show the expiry error.
            month = Integer.parseInt(etExpiryMonth.getText().toString());
        } catch (NumberFormatException e) {
            month = 0;
        }
        if (month < 1 || month > 12) {
            DialogBuilder.showAlertDialogMessage(getString(R.string.invalid_card_expiry), getString(R.string.accept), getContext(), true);
            return;
        }
        TarjetaCredito card = new TarjetaCredito();
        card.setNumber(number);
        // Stored as two digits, e.g. "7" becomes "07".
        card.setExpiryMonth(String.format("%02d", month));
        // The year gets no range check here; only its two-character length was enforced through
        // the button.
        card.setExpiryYear(etExpiryYear.getText().toString());
        card.setCvc(etCvv.getText().toString());
        card.setType(getCardType(number));
        ((CompraActivity) getActivity()).generarCompraConTarjeta(card);
    }

    /**
     * Classifies by leading digits: the Amex prefixes first, then 4 for visa, then 5 or 2 for
     * master; any other start gives an empty type.
     */
    private String getCardType(String number) {
        if (isAmexNumber(number)) {
            return "amex";
        } else if (number.startsWith("4")) {
            return "visa";
        } else if (number.startsWith("5") || number.startsWith("2")) {
            return "master";
        }
        return "";
    }

    /**
     * Luhn check digit test, e.g. 4111111111111111 passes and 4111111111111112 fails.
     */
    private boolean isValidLuhn(String number) {
        int sum = 0;
        boolean doubleDigit = false;
        // Walks from the rightmost digit and doubles every second one; a doubled digit above 9 has
        // 9 subtracted, e.g. 7 becomes 14 and then 5.
        for (int i = number.length() - 1; i >= 0; i--) {
            char c = number.charAt(i);
            if (!Character.isDigit(c)) {
                // Any non-digit character fails the check at once.
                return false;
            }
            int digit = c - '0';
            if (doubleDigit) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleDigit = !doubleDigit;
        }
        // An empty string leaves the sum at 0, which is divisible by 10, so the length test is
        // what rejects it.
        return number.length() > 0 && sum % 10 == 0;
    }
}

/*
 * Collects a card number and PIN, formats the card number into four-digit blocks as it changes,
 * and passes checked requests to the hosting CompraAlimentosActivity. onViewCreated binds the
 * views, shows a help email address, fills the card field after a short delay and attaches the
 * text watchers. The two buttons then validate the fields and build either a LoyaltyDetailsRequest
 * or a RecuperarPinRequest. The country code read at setup decides whether a PIN is required. Each
 * activity call casts the inherited context, so the fragment needs that activity as its host.
 */
package com.ia.alimentoscinepolis.ui.compra;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragmentNoVMP;
import com.ia.alimentoscinepolis.utils.ViewUtils;

import java.util.concurrent.TimeUnit;

import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.RecuperarPinRequest;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;

import rx.Completable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoyaltyDataFragment extends BaseFragmentNoVMP {

    /**
     * Set by LoyaltyDataFragment_ViewBinding when ButterKnife.bind runs and set back to null by
     * its unbind, so these views can only be used between those two calls.
     */
    @BindView(R.id.num_tarjeta) TextView mNumTarjeta;
    @BindView(R.id.pin) TextView mPin;
    @BindView(R.id.tv_enviar_correo) TextView tvEnviarCorreo;
    @BindView(R.id.input_layout_name) TextInputLayout lyName;
    @BindView(R.id.input_layout_pin) TextInputLayout lyPin;

    /**
     * Read once in onViewCreated from the "current.country" preference, with "MX" as the default.
     * A case-insensitive "MX" makes isValid require a PIN, and onRecuperarPin sends the value
     * unchanged.
     */
    String countryCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_method_loyalty, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // onAyuda reads the settings again on each tap, so the shown address and the address it
        // sends both come from the same getEmail fallback.
        ConfigurationResponse settingsApp = preferences.getObject("Settings", ConfigurationResponse.class);
        tvEnviarCorreo.setText(getEmail(settingsApp));

        // After 500 ms, on the main thread, this copies the activity's stored card number into the
        // field unless it is empty. The formatting watcher is attached synchronously below, before
        // this runs, so the copied value also passes through arrangeDigits.
        Completable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(() -> {
                final String tcc = ((CompraAlimentosActivity)context).getTccClubCinepolis();
                if( !tcc.isEmpty()) mNumTarjeta.setText(tcc);
            }, (ex) -> {

            });

        countryCode = preferences.getString("current.country", "MX");
        setTextFieldsListaner();

        mNumTarjeta.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // This is the card field's second watcher. The one from setTextFieldsListaner only changes
        // the background, while this one rewrites the text.
        mNumTarjeta.addTextChangedListener(textWatcherListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title, back-arrow icon and centred title are applied again on every resume, not only
        // on creation.
        getActivity().invalidateOptionsMenu();
        ((CompraAlimentosActivity)context).changeTitleToolbar(getString(R.string.payment_method_label_loyalty_points));
        ((CompraAlimentosActivity)context).changeNavigationIcon(R.drawable.ic_arrow_backward);
        ((CompraAlimentosActivity)context).setGravityTitle(Gravity.CENTER);
    }

    @OnClick(R.id.btn_siguiente)
    public void onNext(){
        if (isValid()) {
            ViewUtils.hideSoftKeyboard(getActivity());
            LoyaltyDetailsRequest loyaltyDetailsRequest = new LoyaltyDetailsRequest();
            // Spaces added by arrangeDigits are removed, so "1234 5678 9012 3456" is sent as
            // "1234567890123456". The PIN is only trimmed, and the order type is always "foods".
            loyaltyDetailsRequest.setCardNumber(mNumTarjeta.getText().toString().replace(" ", "").trim());
            loyaltyDetailsRequest.setPin(mPin.getText().toString().trim());
            loyaltyDetailsRequest.setOrderType("foods");
            ((CompraAlimentosActivity)context).validatePinLoyalty(loyaltyDetailsRequest);
        }
    }

    @OnClick(R.id.btn_recuperar_pin)
    public void onRecuperarPin() {
        // Only the card length is checked here, and the country code from setup is sent with the
        // card.
        if(isValidTarjet()) {
            ViewUtils.hideSoftKeyboard(getActivity());
            RecuperarPinRequest recuperarPinRequest = new RecuperarPinRequest();
            recuperarPinRequest.setCardNumber(mNumTarjeta.getText().toString().replace(" ", "").trim());
            recuperarPinRequest.setCountryCode(countryCode);
            ((CompraAlimentosActivity)context).recuperarPin(recuperarPinRequest);
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows one alert: empty card, fewer
     * than 16 non-space characters, and then, only for MX, an empty PIN or a PIN shorter than four
     * characters. Characters are counted, not digits, and longer values pass.
     */
    private boolean isValid(){
        if ( mNumTarjeta.getText().toString().replace(" ", "").isEmpty() ) {
            DialogBuilder.showAlertDialogMessage(getString(R.string.cardnumber_empty),getString(R.string.accept), getActivity(), true);
            return false;
        }

        if ( mNumTarjeta.getText().toString().replace(" ", "").length() < 16) {
            DialogBuilder.showAlertDialogMessage(getString(R.string.invalid_card_tcc), getString(R.string.accept), getActivity(), true);
            return false;
        }

        if ( countryCode.equalsIgnoreCase("MX") && mPin.getText().toString().isEmpty() ) {
            DialogBuilder.showAlertDialogMessage(getString(R.string.pin_empty),getString(R.string.accept), getActivity(), true);
            return false;
        }

        if( countryCode.equalsIgnoreCase("MX") && mPin.getText().toString().length() < 4) {
            DialogBuilder.showAlertDialogMessage(getString(R.string.pin_invalid),getString(R.string.accept), getActivity(), true);
            return false;
        }

        return true;
    }

    /**
     * Uses the same 16-character rule as isValid. An empty field fails here with the invalid-card
     * message, not the empty-card one.
     */
    private boolean isValidTarjet(){
        if ( mNumTarjeta.getText().toString().replace(" ", "").length() < 16) {
            DialogBuilder.showAlertDialogMessage(getString(R.string.invalid_card_tcc), getString(R.string.accept), getActivity(), true);
            return false;
        }
        return true;
    }

    @OnClick(R.id.tv_enviar_correo)
    public void onAyuda() {
        ConfigurationResponse settingsApp = preferences.getObject("Settings", ConfigurationResponse.class);
        final String toEmail = getEmail(settingsApp);

        // The message/rfc822 type limits the chooser to apps that can send email. If there are
        // none, startActivity throws ActivityNotFoundException and a toast is shown.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL,  new String[]{toEmail});

        try {
            startActivity(Intent.createChooser(emailIntent, "Enviar E-mail..."));
        }
        catch (ActivityNotFoundException ex) {
            Toast.makeText(getContext(), "No hay ningun cliente de correo instalado.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the bundled string resource when the settings, their others block or the configured
     * address is null. An empty configured address is still used.
     */
    private String getEmail(ConfigurationResponse settingsApp) {
        return (settingsApp != null && settingsApp.others != null && settingsApp.others.clubCinepolisEmail != null) ? settingsApp.others.clubCinepolisEmail : getString(R.string.club_cinepolis_email);
    }

    /**
     * Each field's background switches to the filled style once the field reaches full length, and
     * switches back below it. For the card that is 19 characters, which is 16 digits plus the
     * three spaces arrangeDigits adds. For the PIN it is 4.
     */
    private void setTextFieldsListaner() {
        mNumTarjeta.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if( s.length() >= 19) {
                    lyName.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                }else {
                    lyName.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        mPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if( s.length() >= 4) {
                    lyPin.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
                }else {
                    lyPin.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    private final TextWatcher textWatcherListener= new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            arrangeDigits(s);
        }
    };

    // Groups the card number into blocks of four digits separated by spaces
    private void arrangeDigits(Editable editable) {
        // Each delete or insert here changes the text again and re-enters this method through
        // afterTextChanged. The lengths that result (4, 6, or 17 to 19) match no branch, so the
        // changes stop.
        int textLength = editable.length();
        // A trailing space at a length that is a multiple of five means the digit after it was
        // just deleted, so "1234 5" backspaced to "1234 " becomes "1234".
        if (textLength > 0 && (textLength % 5) == 0 && ' ' == editable.charAt(editable.length() - 1)) {
            editable.delete(editable.length() - 1, editable.length());
        } if ( editable.length() > 0 &&(editable.length() % 5) == 0) {
            char c = editable.charAt(editable.length() - 1);
            if ( Character.isDigit(c) && TextUtils.split(editable.toString(), String.valueOf(' ')).length <= 3) {
                editable.insert(editable.length() - 1, String.valueOf(' '));
            }
        } else if ((editable.length()) == 16 && !editable.toString().contains(" ")) {
            editable.insert(4, String.valueOf(' '));
            editable.insert(9, String.valueOf(' '));
            editable.insert(14, String.valueOf(' '));
        }
    }
}

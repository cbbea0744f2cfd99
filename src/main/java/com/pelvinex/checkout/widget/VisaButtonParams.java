/*
 * Reads the payment button's styled attributes once, in the constructor, and falls back to
 * defaults for any attribute that is missing. After that, only the width and height can change,
 * through their setters. The finally block recycles the TypedArray even if a read throws.
 */
package com.pelvinex.checkout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.pelvinex.checkout.R;

/**
 * The payment button's settings from its XML tag: environment, profile and key of the merchant,
 * size in dp (the width may be match_parent), card thumb width, padding and color.
 */
final class VisaButtonParams {

    enum ButtonColor {
        STANDARD,
        NEUTRAL
    }

    enum SupportedWidthParams {
        /**
         * -1 is the same value Android uses for match_parent in layout params.
         */
        MATCH_PARENT(-1);

        private final int value;

        SupportedWidthParams(int value) {
            this.value = value;
        }

        int getValue() {
            return value;
        }
    }

    /**
     * These defaults apply only when the tag omits the attribute: a 213 by 47 dp button with a 40
     * dp card thumb.
     */
    static final int DEFAULT_WIDTH_DP = 213;
    static final int DEFAULT_HEIGHT_DP = 47;
    static final int DEFAULT_CARD_THUMB_WIDTH_DP = 40;

    private final String environment;
    private final String profileName;
    private final String merchantApiKey;
    private final int buttonCardThumbWidth;
    private final int buttonPadding;
    private final ButtonColor color;
    private int buttonWidthDp;
    private int buttonHeightDp;

    VisaButtonParams(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.com_pelvinex_checkout_VisaPaymentButton);
        try {
            // getString returns null for an absent attribute, so environment, profile name and key
            // may all be null.
            environment = a.getString(R.styleable.com_pelvinex_checkout_VisaPaymentButton_com_pelvinex_checkout_environment);
            profileName = a.getString(R.styleable.com_pelvinex_checkout_VisaPaymentButton_com_pelvinex_checkout_profileName);
            merchantApiKey = a.getString(R.styleable.com_pelvinex_checkout_VisaPaymentButton_com_pelvinex_checkout_merchantApiKey);
            buttonWidthDp = a.getInt(R.styleable.com_pelvinex_checkout_VisaPaymentButton_com_pelvinex_checkout_buttonWidth, DEFAULT_WIDTH_DP);
            buttonHeightDp = a.getInt(R.styleable.com_pelvinex_checkout_VisaPaymentButton_com_pelvinex_checkout_buttonHeight, DEFAULT_HEIGHT_DP);
            buttonCardThumbWidth = a.getInt(R.styleable.com_pelvinex_checkout_VisaPaymentButton_com_pelvinex_checkout_cardThumbWidth, DEFAULT_CARD_THUMB_WIDTH_DP);
            // The padding defaults to 0 when the tag sets none.
            buttonPadding = a.getInt(R.styleable.com_pelvinex_checkout_VisaPaymentButton_com_pelvinex_checkout_buttonPadding, 0);
            // The XML value is compared with NEUTRAL's ordinal. Any other value, including an
            // unknown one, falls back to STANDARD: for example, 1 gives NEUTRAL and 5 gives
            // STANDARD. Reordering ButtonColor changes which XML value maps to which color.
            int colorIndex = a.getInt(R.styleable.com_pelvinex_checkout_VisaPaymentButton_com_pelvinex_checkout_buttonColor, ButtonColor.STANDARD.ordinal());
            color = colorIndex == ButtonColor.NEUTRAL.ordinal() ? ButtonColor.NEUTRAL : ButtonColor.STANDARD;
        } finally {
            a.recycle();
        }
    }

    String getEnvironment() {
        return environment;
    }

    String getProfileName() {
        return profileName;
    }

    String getMerchantApiKey() {
        return merchantApiKey;
    }

    /**
     * In dp, or MATCH_PARENT's value.
     */
    int getButtonWidthDp() {
        return buttonWidthDp;
    }

    /**
     * The context is that of the view whose width changes; the value is taken as given.
     */
    void setButtonWidthDp(Context context, int widthDp) {
        this.buttonWidthDp = widthDp;
    }

    int getButtonHeightDp() {
        return buttonHeightDp;
    }

    /**
     * Like the width setter, stores the height unchecked and does not read the context.
     */
    void setButtonHeightDp(Context context, int heightDp) {
        this.buttonHeightDp = heightDp;
    }

    int getButtonCardThumbWidth() {
        return buttonCardThumbWidth;
    }

    int getButtonPadding() {
        return buttonPadding;
    }

    ButtonColor getColor() {
        return color;
    }
}

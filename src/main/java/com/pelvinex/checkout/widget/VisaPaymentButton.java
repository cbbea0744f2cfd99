package com.pelvinex.checkout.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaLibrary;
import com.pelvinex.checkout.VisaMcomLibrary;
import com.pelvinex.checkout.utils.AnalyticsEventFactory;
import com.pelvinex.checkout.utils.CheckoutState;
import com.pelvinex.checkout.utils.DensityUtils;
import com.pelvinex.internal.AnalyticsEvents;
import com.pelvinex.internal.AnalyticsScope;
import com.pelvinex.internal.AnalyticsTracker;
import com.pelvinex.internal.ButtonDrawableFactory;
import com.pelvinex.internal.CardArtEvent;
import com.pelvinex.internal.ExitSignalEvent;
import com.pelvinex.internal.SdkInitializer;
import com.pelvinex.internal.UsageTracker;

import de.greenrobot.event.EventBus;

/**********************************************************************
 Custom view for the Visa Checkout button.
 *********************************************************************/
public final class VisaPaymentButton extends ImageButton {
    // Pointer to context
    private Context mContext;
    private VisaButtonParams mParams;
    private boolean isDynamicCardArt;
    // Width in dp as configured, before any shrinking in onMeasure
    private int mRequestedWidthDp;
    // The client's listener as last passed to setOnClickListener
    private View.OnClickListener mClientClickListener;
    private static int switchStateA = 0;
    private static int switchStateB = 1;
    private static final byte[] encryptedStrings = {76, -64, -108, 70, -51, 2, -1, 12, -10, -7, 83, -66, -20, -1, 1, 8, 6, -20, 0, 14, -15, 82, -71, -13, 2, 1, 76, -78, 7, -14, 14, -6, 6, -14, -7, 57, 47, -77, -20, -11, 17, 64, -38, -42, -9, 12, -10, 2, 0, 0, 7, -10, -7, 83, -14, 12, -32, 77, -74, -6, 4, -12, 83, -68, -13, 1, -4, 3, 6, -16, 14, 56, 11, -81, -3, 2, 11, -3, -1, 0, -6, -6, 6, 40, -32, 77, -74, -6, 4, -12, 83, -68, -13, 1, -4, 3, 6, -16, 14, 68, -34, -51, -7, 10, 10, -68, -25, -14, 14, -6, 6, -14, -7, 83, -34, -16, 6, 40, -44, -27, -21, 88, -14, 12, -7, -4, -9, 23, 10, -38, 8, 10, -32, 77, -74, -6, 4, -12, 83, -71, 4, -9, -4, 6, 0, 55, 11, -77, -4, 11, -9, 1, -6, 6, 70, -80, -4, 81, -69, -6, -11, 17, -2, -11, 2, -6, 6, 70, -67, -20, 0, -1, 4, 0, 47, -68, -25, -14, 14, -6, 6, -14, -7, 83, -49, -35, 2, 8, -4, -4, 6, 68, -47, -20, -13, 7, 68, -14, 12, -38, 4, -12, 83, -71, 4, -9, -4, 6, 0, 55, 11, -88, 13, -4, -1, 75, -83, 12, -16, 1, -8, 88, -77, 10, -20, 14, -14, 67, -1, 14, -8, 42, -74, -6, 4, -12, 83, -66, -12, -7, 12, 3, -4, -22, 88, -84, -2, 18, -18, -3, 14, 0, 67, -80, -4, 81, -79, -2, -6, 83, -70, -10, -2, -7, 13, -2, 71, -74, -6, 7, -10, 78, -85, 4, 78, -84, -2, 18, -18, -3, 83, -74, -6, 4, -12};
    private static int keyOffset = 166;

    private static final String TAG = VisaPaymentButton.class.getSimpleName();

    public VisaPaymentButton(Context context)
    {
        this(context, null);
    }

    public VisaPaymentButton(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public VisaPaymentButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        // In edit mode mContext and mParams stay null. onDraw returns before touching them, and
        // onMeasure falls back to default measuring through its catch.
        if (isInEditMode()) {
            // Load a placeholder visa checkout logo button drawable when using layout editor
            this.setImageResource(R.drawable.com_pelvinex_checkout_button_logo_neutral);
        }
        else {
            // Set mContext for later user
            this.mContext = context;

            // Register this view on the event bus
            if (!EventBus.getDefault().isRegistered(this)) {
                // onDetachedFromWindow unregisters, and onAttachedToWindow registers again when a
                // detached view is attached again.
                EventBus.getDefault().register(this);
            }

            // Initialize all parameters from calling activity's XML tag
            mParams = new VisaButtonParams(mContext, attrs);
            mRequestedWidthDp = mParams.getButtonWidthDp();

            // This makes sure onDraw runs, since onDraw is where the button hides itself on
            // unsupported devices.
            setWillNotDraw(false);

            // Set accessibility text
            setContentDescription(mContext.getResources().getString(R.string.com_pelvinex_checkout_acc_visa_checkout_button));

            // Lets the view bounds follow the drawable's aspect ratio.
            setAdjustViewBounds(true);

            // Initialize the Visa SDK
            startSdkInit();
        }
    }


    /********************************************
     * Intra-library Init Code
     ********************************************/
    private void startSdkInit()
    {
        decodeString((short) 225, (byte) -encryptedStrings[185], (byte) -encryptedStrings[118]);
        mParams.getEnvironment();

        decodeString((short) (encryptedStrings[145] - 1), (short) 92, (byte) -encryptedStrings[69]);
        mParams.getProfileName();

        decodeString((short) 124, (short) 92, (byte) encryptedStrings[72]);
        mParams.getMerchantApiKey();

        // The state is set to READY before the SDK starts because every event handler below
        // ignores events in any other state.
        CheckoutState.setState(CheckoutState.READY);

        // Make sure SDK is supported on this device
        if (SdkInitializer.getInstance().isReady()) {
            // call start to initialize the SDK
            SdkInitializer.getInstance().start(mContext, CheckoutState.getSession());
        } else {
            short indexSeed = (short) encryptedStrings[18];
            decodeString(indexSeed, (byte) (indexSeed | 0x13), (byte) (encryptedStrings[36] + 1));
        }
    }


    /**
     * When enabled, this first tries the factory drawable, which becomes the image with no logo.
     * When disabled, or when the factory returns null, it composes a nine-patch background and
     * puts a logo on top. The analytics flag records which path ran: DEFAULT for the composed one,
     * ALTERNATE for the factory one.
     */
    private void setVisaCheckoutButtonDrawable(boolean isButtonEnabled)
    {
        // Create a BitmapDrawable with the button size given in the parameters
        BitmapDrawable paymentButtonBitmapDrawable = null;
        if (isButtonEnabled) {
            switchStateA = (switchStateB + 109) % 128;
            paymentButtonBitmapDrawable = ButtonDrawableFactory.createButtonDrawable(mContext,
                    mParams.getButtonWidthDp(), mParams.getButtonHeightDp());
        }

        // Fall back to composing the background from nine-patch resources
        if (paymentButtonBitmapDrawable == null) {
            AnalyticsTracker.reset();
            AnalyticsTracker.track(AnalyticsEventFactory.create(new AnalyticsEventFactory.RequestBuilder()
                    .with(AnalyticsEventFactory.ActionType.VIEW)
                    .with(AnalyticsEventFactory.EventCategory.PAYMENT)
                    .with(AnalyticsEventFactory.SpecFlag.DEFAULT)
            ));

            Resources res = getResources();
            if (res == null) {
                // Leaves the view without a drawable, so the next onMeasure tries again because
                // getDrawable() is still null.
                return;
            }
            switchStateB = (switchStateA + 17) % 128;

            int leftDrawableId;
            int rightDrawableId;
            // Whether one more counter step runs before the background is built
            boolean extraStep;
            if (!isButtonEnabled) {
                leftDrawableId = R.drawable.com_pelvinex_checkout_button_backround_left_disabled;
                rightDrawableId = R.drawable.com_pelvinex_checkout_button_backround_right_disabled;
                int step = switchStateB + 87;
                switchStateA = step % 128;
                extraStep = step % 2 == 0;
            } else if (mParams.getColor().equals(VisaButtonParams.ButtonColor.NEUTRAL)) {
                leftDrawableId = R.drawable.com_pelvinex_checkout_button_backround_left_neutral;
                rightDrawableId = R.drawable.com_pelvinex_checkout_button_backround_right_neutral;
                int step = switchStateA + 57;
                switchStateB = step % 128;
                boolean skipColorStep = false;
                if (step % 2 != 0) {
                    step = switchStateB + 111;
                    switchStateA = step % 128;
                    skipColorStep = step % 2 != 0;
                }
                extraStep = false;
                if (!skipColorStep) {
                    step = switchStateB + 19;
                    switchStateA = step % 128;
                    extraStep = step % 2 != 0;
                }
                if (!extraStep) {
                    step = switchStateA + 55;
                    switchStateB = step % 128;
                    extraStep = step % 2 != 0;
                }
            } else {
                leftDrawableId = R.drawable.com_pelvinex_checkout_button_backround_left;
                rightDrawableId = R.drawable.com_pelvinex_checkout_button_backround_right;
                int step = switchStateA + 105;
                switchStateB = step % 128;
                if (step % 2 != 0) {
                    switchStateA = (switchStateB + 111) % 128;
                }
                step = switchStateA + 7;
                switchStateB = step % 128;
                extraStep = step % 2 != 0;
            }

            int width = (int) DensityUtils.dpToPx(mContext, mParams.getButtonWidthDp());
            int height = (int) DensityUtils.dpToPx(mContext, mParams.getButtonHeightDp());
            int dynamicCardThumbWidth = (int) DensityUtils.dpToPx(mContext, mParams.getButtonCardThumbWidth());
            // Bitmap.createBitmap throws IllegalArgumentException for a zero or negative width, so
            // no background is built in that case.
            if (width <= 0) {
                return;
            }
            if (extraStep) {
                switchStateA = (switchStateB + 107) % 128;
            }

            BitmapDrawable paymentButtonNinePatchDrawable = buildBitmapDrawableButtonBackground(
                    leftDrawableId, rightDrawableId, width, height, dynamicCardThumbWidth);

            // A disabled button keeps the logo of its configured color; only the background pieces
            // switch to the disabled set.
            if (mParams.getColor().equals(VisaButtonParams.ButtonColor.NEUTRAL)) {
                Drawable logoButtonDrawable = res.getDrawable(R.drawable.com_pelvinex_checkout_button_logo_neutral);
                setVisaCheckoutButtonBackgroundWithLogo(paymentButtonNinePatchDrawable, logoButtonDrawable);
                return;
            }

            Drawable logoButtonDrawable = res.getDrawable(R.drawable.com_pelvinex_checkout_button_logo);
            switchStateA = (switchStateB + 21) % 128;
            setVisaCheckoutButtonBackgroundWithLogo(paymentButtonNinePatchDrawable, logoButtonDrawable);
            return;
        }

        AnalyticsTracker.reset();
        AnalyticsTracker.track(AnalyticsEventFactory.create(new AnalyticsEventFactory.RequestBuilder()
                .with(AnalyticsEventFactory.ActionType.VIEW)
                .with(AnalyticsEventFactory.EventCategory.PAYMENT)
                .with(AnalyticsEventFactory.SpecFlag.ALTERNATE)
        ));

        setVisaCheckoutButtonBackground(paymentButtonBitmapDrawable);
    }

    /**
     * Build a bitmap drawable from the supplied nine-patch backgrounds
     *
     * @param leftResId      Nine-patch resource of the left part of the button
     * @param rightResId     Nine-patch resource of the right part of the button
     * @param width          Width of the button
     * @param height         Height of the button
     * @param leftSideWidth  Width that the left side will take up
     * @return A bitmap drawable put together from the supplied backgrounds.
     */
    private BitmapDrawable buildBitmapDrawableButtonBackground(int leftResId,
                                                               int rightResId,
                                                               int width,
                                                               int height,
                                                               int leftSideWidth)
    {
        // Initialize the bitmap
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;    // Standard configuration
        // The bitmap covers the whole button in pixels. ARGB_8888 takes 4 bytes per pixel, so 300
        // x 60 px needs 72,000 bytes.
        Bitmap drawableBackground = Bitmap.createBitmap(width, height, conf);
        Canvas cv = new Canvas(drawableBackground);

        // Load the given resources as nine-patches to use the setBounds method
        NinePatchDrawable leftNinePatch = (NinePatchDrawable) getResources().getDrawable(leftResId);
        // Both resources must be nine-patches, otherwise these casts throw ClassCastException.
        NinePatchDrawable rightNinePatch = (NinePatchDrawable) getResources().getDrawable(rightResId);

        // Draw the left side of the button
        leftNinePatch.setBounds(new Rect(0, 0, leftSideWidth, height));
        // The left piece fills x from 0 to leftSideWidth at full height.
        leftNinePatch.draw(cv);

        // Draw the right side of the button
        int inset_ten_px = mContext.getResources().getDimensionPixelSize(R.dimen.com_pelvinex_checkout_ten_px);
        // The right piece is inset by the ten_px dimension at top and bottom. For example, with a
        // height of 60 px and an inset of 10 px it spans y 10 to 50.
        rightNinePatch.setBounds(new Rect(leftSideWidth, inset_ten_px, width, height - inset_ten_px));
        rightNinePatch.draw(cv);

        // Return the drawable
        return new BitmapDrawable(getResources(), drawableBackground);
    }

    private void setVisaCheckoutButtonBackground(Drawable bitmapDrawable)
    {
        setVisaCheckoutButtonBackgroundWithLogo(bitmapDrawable, null);
    }

    /**
     * With a logo, the composed bitmap becomes the background and the logo the image, fitted to
     * the center. Without a logo, the bitmap itself is the image, center-cropped, with the
     * background cleared. isDynamicCardArt records which case applied for click and card art
     * tracking.
     */
    private void setVisaCheckoutButtonBackgroundWithLogo(Drawable bitmapDrawable, Drawable logoDrawable)
    {
        ImageView.ScaleType scaleType;
        if (logoDrawable != null) {
            scaleType = ImageView.ScaleType.FIT_CENTER;
            switchStateA = (switchStateB + 27) % 128;
        } else {
            scaleType = ImageView.ScaleType.CENTER_CROP;
            switchStateA = (switchStateB + 13) % 128;
        }

        setScaleType(scaleType);

        int paddingInPixels = 0;
        // Zero or negative padding is treated as no padding.
        if (mParams.getButtonPadding() > 0) {
            paddingInPixels = (int) DensityUtils.dpToPx(mContext, mParams.getButtonPadding());
        }

        if (logoDrawable == null) {
            setButtonBackgroundDrawable(null);
            setImageDrawable(bitmapDrawable);

            isDynamicCardArt = true;

            setPadding(paddingInPixels, paddingInPixels, paddingInPixels, paddingInPixels);
        } else {
            setButtonBackgroundDrawable(bitmapDrawable);
            setImageDrawable(logoDrawable);

            isDynamicCardArt = false;

            // The left padding adds the card thumb width so the logo sits right of the left piece.
            // For example, a 40 dp thumb at density 2 gives 80 px plus the padding.
            setPadding((int) DensityUtils.dpToPx(mContext, mParams.getButtonCardThumbWidth()) + paddingInPixels,
                    paddingInPixels, paddingInPixels, paddingInPixels);
        }
    }

    private void setButtonBackgroundDrawable(Drawable drawable)
    {
        // View.setBackground exists only from API 16, so older devices use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            switchStateB = (switchStateA + 85) % 128;
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }
    }


    // Hides the button when the SDK is not supported on this device
    @Override
    protected final void onDraw(Canvas canvas)
    {
        if (isInEditMode()) {
            super.onDraw(canvas);
            return;
        }

        // Once the view is GONE, onDraw stops being called, so visibility is not restored here.
        // everythingLooksGood sets it back to VISIBLE.
        if (SdkInitializer.getInstance().isSupported(mContext)) {
            super.onDraw(canvas);
        } else {
            setVisibility(View.GONE);
        }
    }

    /*
     * Measures the button with the configured width and height. A width set to
     * match the parent, or wider than the available space, is shrunk to the
     * available width. If no drawable has been set yet, it is created here.
     */
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Fall back to normal measuring if anything fails
        try {
            // With no width constraint, as inside a horizontal scroll, default measuring is used.
            if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }

            // Get the width presented by the given specification
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            mParams.setButtonWidthDp(getContext(), mRequestedWidthDp);
            int pixelWidth = (int) DensityUtils.dpToPx(mContext, mParams.getButtonWidthDp());

            // The width shrinks when it is the MATCH_PARENT value or when it exceeds the space
            // offered. For example, 400 dp at density 2 is 800 px; if only 600 px are offered, the
            // width becomes 300 dp.
            boolean shrinkToFit = mParams.getButtonWidthDp() == VisaButtonParams.SupportedWidthParams.MATCH_PARENT.getValue();
            boolean counterStep = true;
            if (!shrinkToFit) {
                int step = switchStateA + 107;
                switchStateB = step % 128;
                if (pixelWidth > width) {
                    shrinkToFit = true;
                    if (step % 2 != 0) {
                        int innerStep = switchStateA + 69;
                        switchStateB = innerStep % 128;
                        counterStep = innerStep % 2 == 0;
                    }
                }
            }

            if (shrinkToFit) {
                // The shrunk width is written back into mParams, so drawable builds use it; each
                // measure starts again from the requested width. Converting px to dp and back
                // truncates twice and can lose a pixel.
                mParams.setButtonWidthDp(getContext(), (int) DensityUtils.pxToDp(getContext(), width));
                pixelWidth = (int) DensityUtils.dpToPx(mContext, mParams.getButtonWidthDp());
                if (counterStep) {
                    switchStateA = (switchStateB + 7) % 128;
                }
            }

            // The height always comes from mParams; heightMeasureSpec is never consulted on this
            // path.
            int pixelHeight = (int) DensityUtils.dpToPx(mContext, mParams.getButtonHeightDp());

            setMeasuredDimension(
                    View.MeasureSpec.makeMeasureSpec(pixelWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(pixelHeight, View.MeasureSpec.EXACTLY)
            );

            // The drawable is built lazily after any shrinking, so the bitmap matches the width in
            // mParams.
            if (getDrawable() == null) {
                setVisaCheckoutButtonDrawable(true);
            }
        }
        catch (Exception e) {
            // Any exception, including the null mParams of edit mode, falls back to default
            // measuring.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    /**
     * Shows the button locked and disabled, or hides it.
     *
     * @param shouldShow true to show the button disabled, false to make it invisible
     */
    private void lockOrHidePaymentButton(boolean shouldShow)
    {
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        if (!shouldShow) {
            setVisibility(View.INVISIBLE);
            return;
        }

        switchStateA = (switchStateB + 73) % 128;
        setVisaCheckoutButtonDrawable(false);
        setVisibility(View.VISIBLE);
        setEnabled(false);
        // This goes through the overridden setOnClickListener, so a wrapper is still installed. It
        // only tracks the CLICK event, and clicks are blocked anyway while the view is disabled.
        View.OnClickListener clientListener = mClientClickListener;
        setOnClickListener(null);
        mClientClickListener = clientListener;
    }

    // Decodes an obfuscated string from the encrypted byte table
    private static String decodeString(short indexSeed, short valueSeed, byte lengthSeed) {
        int length = lengthSeed + 9;
        int index = 229 - indexSeed;
        byte[] table = encryptedStrings;
        int value = 102 - valueSeed;
        byte[] decoded = new byte[length];
        int lastIndex = length - 1;
        int position = 0;
        int delta = 0;
        if (table == null) {
            value = index;
            delta = lastIndex;
            value = value - delta - 1;
            index++;
        }
        while (true) {
            decoded[position] = (byte) value;
            if (position == lastIndex) {
                return new String(decoded, 0).intern();
            }
            position++;
            delta = table[index];
            switchStateB = (switchStateA + 67) % 128;
            value = value - delta - 1;
            index++;
        }
    }


    /******************************
     * {@link VisaPaymentButton} EventBus onEvent Methods
     ******************************/
    /**
     * Receives the exit event of the Visa library on the main thread.
     * @param eblArg The event data provided by the library.
     */
    public final void onEventMainThread(ExitSignalEvent eblArg)
    {
        // Events arriving outside READY are ignored.
        if (CheckoutState.getState() != CheckoutState.READY) {
            return;
        }

        switchStateA = (switchStateB + 33) % 128;
        // A cancelled exit leaves the button as it is.
        if (eblArg.cancelled) {
            decodeString((short) 30, (short) 29, (byte) -encryptedStrings[243]);
            return;
        }

        decodeString((short) 97, (byte) encryptedStrings[127], (byte) -encryptedStrings[185]);

        // Lock or hide the payment button
        lockOrHidePaymentButton(eblArg.hidden);
    }

    /**
     * Receives a card art event on the main thread.
     */
    public final void onEventMainThread(CardArtEvent event)
    {
        if (CheckoutState.getState() != CheckoutState.READY) {
            return;
        }

        decodeString((short) 173, (byte) encryptedStrings[127], (byte) -encryptedStrings[12]);
        byte b = (byte) encryptedStrings[18];
        UsageTracker.track(decodeString((short) 105, b, (byte) b),
                AnalyticsEvents.PaymentEvents.COMPLETED.getValue());

        // isDynamicCardArt still reflects the drawable set before this event; everythingLooksGood
        // rebuilds the drawable afterwards.
        if (isDynamicCardArt) {
            UsageTracker.track(AnalyticsEvents.CardArtEvents.SHOWN, AnalyticsScope.GLOBAL);
        } else {
            UsageTracker.track(AnalyticsEvents.CardArtEvents.HIDDEN, AnalyticsScope.GLOBAL);
            switchStateA = (switchStateB + 101) % 128;
        }

        UsageTracker.track(AnalyticsEvents.PaymentEvents.COMPLETED, AnalyticsScope.GLOBAL);

        everythingLooksGood();
    }

    public final void onEventAsync(CardArtEvent event)
    {
        if (CheckoutState.getState() == CheckoutState.READY) {
            decodeString((short) 145, (byte) encryptedStrings[127], (byte) encryptedStrings[212]);
        }
    }

    /**
     * Registers on the event bus again and restarts the SDK after a detach
     */
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (!isInEditMode() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            startSdkInit();
        }
    }

    /**
     * Unregisters from the event bus if registered and releases the SDK
     */
    @Override
    protected final void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            switchStateB = (switchStateA + 111) % 128;
            EventBus.getDefault().unregister(this);
        }
        // The SDK is released on every detach, whether or not the view was registered.
        SdkInitializer.getInstance().release();
    }

    /**
     * Everything in this method MUST be done on the main thread
     */
    private void everythingLooksGood()
    {
        // Set the dynamic button drawable..
        setVisaCheckoutButtonDrawable(true);

        // Re-enable the view
        setVisibility(View.VISIBLE);
        setEnabled(true);
        setOnClickListener(mClientClickListener);
        setClickable(true);
    }


    /******************************
     * {@link VisaPaymentButton} Public Method Contract
     ******************************/

    /**
     * @param n The new width of the button measured in dp
     */
    public final void setButtonWidth(final int n) {
        // This method itself neither requests a layout nor rebuilds the drawable; the new width is
        // used at the next measure or drawable build.
        mParams.setButtonWidthDp(getContext(), n);
        mRequestedWidthDp = mParams.getButtonWidthDp();
    }

    /**
     * @param n The new height of the button measured in dp
     */
    public final void setButtonHeight(final int n) {
        // As with the width, the new height is used at the next measure or drawable build.
        mParams.setButtonHeightDp(getContext(), n);
    }

    /**
     * Wraps the client's click listener to prepare the Visa library and track clicks
     *
     * @param listener The client's listener, may be null
     */
    @Override
    public final void setOnClickListener(final View.OnClickListener listener)
    {
        final VisaPaymentButton button = this;
        mClientClickListener = listener;
        // The client's listener is wrapped so that library setup and tracking run around it. With
        // a null listener, only the CLICK event is tracked.
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view)
            {
                if (listener != null) {
                    if (!VisaLibrary.isVisaLibraryAvailable()) {
                        // The library is obtained before the client's listener runs, so the
                        // listener can rely on it being available.
                        VisaMcomLibrary.getLibrary(button.getContext(), CheckoutState.getSession());
                    }

                    // The state is set to READY before delegating so that exit and card art events
                    // raised by the flow pass the READY checks.
                    CheckoutState.setState(CheckoutState.READY);

                    // Delegate client library onclick.
                    listener.onClick(button);

                    if (button.isDynamicCardArt) {
                        UsageTracker.track(AnalyticsEvents.ClickEvents.DYNAMIC, AnalyticsScope.GLOBAL);
                    } else {
                        UsageTracker.track(AnalyticsEvents.ClickEvents.STATIC, AnalyticsScope.GLOBAL);
                    }
                }
                UsageTracker.track(AnalyticsEvents.ButtonClickEvents.CLICK, AnalyticsScope.GLOBAL);
            }
        });
    }
}

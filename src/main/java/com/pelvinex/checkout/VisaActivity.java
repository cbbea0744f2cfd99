/*
 * Runs the checkout flow as one activity that holds one fragment container. onCreate checks the
 * environment in order: OS level, an attached debugger, sticky EventBus events and the mapped
 * payment info. Any failed check ends through purchaseFailed or setResult plus exit. Otherwise
 * onCreate builds the phone or tablet layout, starts the SDK, logs a screen-view event for the
 * launch mode and attaches the session timer. Screens are swapped through addFragmentToView. While
 * the static background flag is set, fragment changes and one dialog are cached, then replayed in
 * onResume. Every outcome passes through exit, which clears static references and finishes.
 */
package com.pelvinex.checkout;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelvinex.checkout.utils.VisaLocale;
import com.pelvinex.checkout.utils.CheckoutState;
import com.pelvinex.checkout.utils.DialogFactory;
import com.pelvinex.checkout.utils.AnalyticsEventFactory;
import com.pelvinex.checkout.utils.LocaleUtils;
import com.pelvinex.internal.ExitSignalEvent;
import com.pelvinex.internal.AnalyticsTracker;
import com.pelvinex.internal.PurchaseResult;
import com.pelvinex.internal.PaymentInfoMapper;
import com.pelvinex.internal.PopEvent;
import com.pelvinex.internal.SummaryFragmentMarker;
import com.pelvinex.internal.TermsFragmentMarker;
import com.pelvinex.internal.ScreenFragment;
import com.pelvinex.internal.MappingResult;
import com.pelvinex.internal.PaymentFragmentMarker;
import com.pelvinex.internal.ModalFragmentMarker;
import com.pelvinex.internal.InfoFragmentMarker;
import com.pelvinex.internal.ListenerCleaner;
import com.pelvinex.internal.PaymentSession;
import com.pelvinex.internal.FeatureFlags;
import com.pelvinex.internal.StateCleaner;
import com.pelvinex.internal.ReviewFragmentMarker;
import com.pelvinex.internal.ShutdownController;
import com.pelvinex.internal.NavigationBus;
import com.pelvinex.internal.CancelEvent;
import com.pelvinex.internal.CardArtEvent;
import com.pelvinex.internal.HeaderImageProvider;
import com.pelvinex.internal.AnalyticsScope;
import com.pelvinex.internal.WelcomeFragmentMarker;
import com.pelvinex.internal.SessionManager;
import com.pelvinex.internal.AppState;
import com.pelvinex.internal.ResourceReleaser;
import com.pelvinex.internal.DiagnosticsHolder;
import com.pelvinex.internal.ExitAnalytics;
import com.pelvinex.internal.SdkInitializer;
import com.pelvinex.internal.CallbackDispatcher;
import com.pelvinex.internal.CancelTracker;

import de.greenrobot.event.EventBus;

public class VisaActivity extends FragmentActivity {
    /**
     * These match the FragmentManager pop flags: 0 pops only the entries above the named one, and
     * 1 pops that entry too. clearBackStack and popTillThisFragment pass the same values as
     * literals.
     */
    static final int POP_BACK_STACK_EXCLUSIVE = 0;
    static final int POP_BACK_STACK_INCLUSIVE = 1;
    /**
     * Set in onCreate and cleared in exit, so getInstance returns null before creation and after
     * exit.
     */
    private static VisaActivity instance;
    private static Context mContext;
    /**
     * Static and package-visible, so the dialog runnable reads it directly. Set true from onPause
     * and onStop, and false in onResume before the cached fragment is replayed.
     */
    static boolean mIsActivityInBackground;
    /**
     * Both counters are rewritten as (other + k) % 128 from non-negative inputs, so each stays
     * within 0 to 127.
     */
    private static int callIndexA = 0;
    private static int callIndexB = 1;
    /**
     * Table read sequentially by decodeString; call sites also pick single entries from it as
     * arguments.
     */
    private static final byte[] encodedBytes = {109, -10, -55, -75, -20, 0, -3, 3, 0, 75, -81, -1, 9, -17, 11, 2, -21, 13, -35, 1, -21, 12, -2, 0, -15, 80, -67, -21, -2, 17, -4, -7, 1, -1, 54, 10, -83, -6, 10, -13, -2, 9, -7, 5, 55, -2, -2, 11, -12, 16, 15, -19, -26, 10, 6, -11, -8, 31, -36, 6, -2, 10, -19, -9, -19, -9, 73, -43, -39, 3, -13, 82, -85, -4, 16, -2, -4, -16, -2, 11, -17, 7, 62, 10, -69, -14, -1, -8, 9, -7, -9, 10, -7, 5, 55, -2, -20, -16, -2, 8, -8, -1, 76, -79, 10, -15, 11, -8, 0, -15, 80, -75, -12, 81, -67, -13, -8, 11, 2, -5, -23, 87, -84, -5, 5, -2, 3, -7, 5, -1, 41, -49, 11, 2, -21, 13, -37, 10, 0, -13, 5, 67, -69, -14, -1, 6, -5, 0, 69, -75, -12, 81, -87, 3, 10, 1, -21, 13, -1, 40, 24, 10, 11, -12, 16, 9, -13, -13, 1, 3, 1, -21, 9, -8, -1, 26, -21, -16, -4, 7, -10, -1, 9, -15, 8, -17, 14, 0, -17, 9, -33, -7, 0, 15, -10, -13, -20, 0, -3, 3, 0, 75, -81, -1, -6, 11, -16, -4, 6, 6, -19, -9, 73, -43, -39, 3, -13, 82, -72, 3, -10, -5, 5, -1, 54, 10, -67, -3, -15, -5, -4, 9, -7, 5, 55, -2, 16, -15, 8, 0, -15, -11, -7, -4, -7, -1, 19, -16, 6, -17, 10, -9, 9, 9, -9, -10, 38, -37, 40, -35, 3, -3, 24, -28, -22, 21, -15, 12, -19, 12, 66, -2, -85, 9, -9, -10, 59, 24, -51, -1, 42, -33, -4, -10, 25, -36, 11, -16, -2, 12, -1, -1, 41, -46, -1, 6, -5, 0, 43, 24, -81, -5, 7, 2, -11, -8, 17, -21, 9, -8, -1, 46, -2};
    /**
     * Combined with masks or offsets to build decodeString arguments.
     */
    private static int maskSeed = 210;
    private static final String TAG = VisaActivity.class.getSimpleName();
    /**
     * Container id assigned in onCreate. It is the default target of addFragmentToView(Fragment,
     * boolean) and the lookup id in reattachCurrentFragment.
     */
    protected int fragmentId;
    /**
     * After addWelcomeToBackStack sets it, welcome and terms fragments stop clearing the back
     * stack; nothing in this class resets it.
     */
    private boolean hasWelcomeInBackStack;
    /**
     * These three fields hold one pending addFragmentToView request, stored while backgrounded and
     * replayed and reset by restoreCachedFragment; a later request overwrites an earlier one.
     */
    private int mCachedContainerId;
    /**
     * Only filled for dialog id 9876545, see cacheDialog.
     */
    private Dialog mCachedDialog;
    private Fragment mCachedFragment;
    private boolean mCachedFragmentAddToBackStack;
    /**
     * These views are looked up in onCreate and nulled in exit, so view methods must not run after
     * exit.
     */
    private FrameLayout mFragmentHolder;
    private ImageView mIvNavLeft;
    private LinearLayout mLLProgressBarLoader;
    private LinearLayout mLLTransparentLayout;
    /**
     * Assigned by initializeSessionTimer at the end of onCreate; refreshed on touch-down and back
     * press, resumed in onResume.
     */
    private SessionManager mSessionManager;
    /**
     * While true, onBackPressed does nothing and a locale change does not reattach the fragment.
     */
    private boolean mIsProgressBarVisible = false;
    /**
     * Created in the constructor so it exists before onCreate hands it to setNavLeftListener.
     */
    private View.OnClickListener defaultBackListener;

    @Override // android.support.v4.app.FragmentActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Return value is discarded.
        decodeString(125, (byte) encodedBytes[54], (byte) encodedBytes[141]);
        SdkInitializer.getInstance();
        // Registration happens here; start is called later, after the views exist.
        SdkInitializer.register(this);
        // The static references are set before any early-exit check, so exit() and getInstance
        // work on the failure paths.
        mContext = getApplicationContext();
        instance = this;
        // Shuts down the previous library state, then resets the shutdown controller; the reset
        // must follow the shutdown.
        VisaLibrary.shutdown();
        ShutdownController.getInstance().reset();
        // Below Honeycomb the activity fails with OS_VERSION_NOT_SUPPORTED; purchaseFailed sets
        // the result and calls exit.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            callIndexB = (callIndexA + 53) % 128;
            purchaseFailed(VisaLibrary.OS_VERSION_NOT_SUPPORTED);
            return;
        }
        // An attached debugger makes the helper fail the purchase with code 508 and return true,
        // so onCreate stops here.
        if (disableDebuggerConnection()) {
            return;
        }
        // Without a sticky CardArtEvent, a sticky ExitSignalEvent fails with 508. With a
        // CardArtEvent, or with neither event, setup continues.
        if (EventBus.getDefault().getStickyEvent(CardArtEvent.class) == null) {
            if (EventBus.getDefault().getStickyEvent(ExitSignalEvent.class) != null) {
                callIndexA = (callIndexB + 29) % 128;
                decodeString((short) (maskSeed - 4), (byte) encodedBytes[284], (byte) -encodedBytes[68]);
                purchaseFailed(508);
                return;
            }
        } else {
            int check = callIndexA + 1;
            callIndexB = check % 128;
            decodeString((short) (encodedBytes[276] + 1), (byte) encodedBytes[57], (byte) -encodedBytes[68]);
            if (check % 2 != 0) {
                callIndexA = (callIndexB + 11) % 128;
            }
        }
        AppState.getInstance();
        DiagnosticsHolder.instance.initialize();
        AppState.getInstance();
        // With the flag off, the keyboard also starts hidden; in both cases the window resizes for
        // it.
        if (!FeatureFlags.isEnabled()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Must come before setContentView below, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        VisaPaymentInfo paymentInfo = VisaLibrary.getInstance().getPaymentInfo();
        new PaymentInfoMapper();
        // A result with errors returns code 400, with the mapping text as an Intent extra, before
        // any layout is built.
        MappingResult mappingResult = PaymentInfoMapper.map(paymentInfo);
        if (mappingResult.hasErrors()) {
            setResult(400, new Intent().putExtra(decodeString(158, (byte) encodedBytes[246], (byte) (encodedBytes[9] - 1)), mappingResult.toString()));
            exit();
            return;
        }
        // Applied before content is set, so no frame is drawn without it.
        disableScreencapture();
        // Phones get the phone layout locked to portrait. Tablets pick soft-input handling by
        // orientation: landscape hides the keyboard and resizes, portrait adjusts nothing.
        if (!getResources().getBoolean(R.bool.com_pelvinex_checkout_isTablet)) {
            setContentView(R.layout.com_pelvinex_checkout_activity);
            setModalActivityAndOrientation();
        } else {
            callIndexA = (callIndexB + 91) % 128;
            setContentView(R.layout.com_pelvinex_checkout_activity_tablet);
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            } else {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        // Must follow setContentView because it looks up the watermark view.
        checkForWaterMark();
        fragmentId = R.id.com_pelvinex_checkout_vme_main_fragment_holder;
        mIvNavLeft = (ImageView) findViewById(R.id.com_pelvinex_checkout_iv_main_nav_back);
        mFragmentHolder = (FrameLayout) findViewById(R.id.com_pelvinex_checkout_vme_main_fragment_holder);
        mLLProgressBarLoader = (LinearLayout) findViewById(R.id.com_pelvinex_checkout_ll_progress_bar_container);
        mLLTransparentLayout = (LinearLayout) findViewById(R.id.com_pelvinex_checkout_ll_transparent_layout);
        // Swallows clicks so the views under the loading overlay stay inactive
        mLLTransparentLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
            }
        });
        // By default the back arrow asks for exit confirmation.
        setNavLeftListener(defaultBackListener);
        SdkInitializer.getInstance();
        SdkInitializer.start();
        // Each listed launch mode starts the tracker and records a VIEW/SCREEN event with its
        // matching scope; any other mode records nothing.
        switch (AppState.getInstance().getLaunchMode()) {
            case FORGOT:
                AnalyticsTracker.start();
                AnalyticsTracker.track(AnalyticsEventFactory.create(new AnalyticsEventFactory.RequestBuilder().action(AnalyticsEventFactory.ActionType.VIEW).category(AnalyticsEventFactory.EventCategory.SCREEN).scope(AnalyticsScope.FORGOT)));
                break;
            case SIGNIN:
                AnalyticsTracker.start();
                AnalyticsTracker.track(AnalyticsEventFactory.create(new AnalyticsEventFactory.RequestBuilder().action(AnalyticsEventFactory.ActionType.VIEW).category(AnalyticsEventFactory.EventCategory.SCREEN).scope(AnalyticsScope.SIGNIN)));
                break;
            case ADDPI:
                AnalyticsTracker.start();
                AnalyticsTracker.track(AnalyticsEventFactory.create(new AnalyticsEventFactory.RequestBuilder().action(AnalyticsEventFactory.ActionType.VIEW).category(AnalyticsEventFactory.EventCategory.SCREEN).scope(AnalyticsScope.ADDPI)));
                callIndexA = (callIndexB + 105) % 128;
                break;
            case RNC:
                AnalyticsTracker.start();
                AnalyticsTracker.track(AnalyticsEventFactory.create(new AnalyticsEventFactory.RequestBuilder().action(AnalyticsEventFactory.ActionType.VIEW).category(AnalyticsEventFactory.EventCategory.SCREEN).scope(AnalyticsScope.RNC)));
                callIndexA = (callIndexB + 73) % 128;
                break;
            case CHALLENGE:
                AnalyticsTracker.start();
                AnalyticsTracker.track(AnalyticsEventFactory.create(new AnalyticsEventFactory.RequestBuilder().action(AnalyticsEventFactory.ActionType.VIEW).category(AnalyticsEventFactory.EventCategory.SCREEN).scope(AnalyticsScope.CHALLENGE)));
                break;
            case TERMS:
                AnalyticsTracker.start();
                AnalyticsTracker.track(AnalyticsEventFactory.create(new AnalyticsEventFactory.RequestBuilder().action(AnalyticsEventFactory.ActionType.VIEW).category(AnalyticsEventFactory.EventCategory.SCREEN).scope(AnalyticsScope.TERMS)));
                callIndexB = (callIndexA + 19) % 128;
                break;
            default:
                break;
        }
        // Runs last, so onResume and dispatchTouchEvent find mSessionManager set whenever onCreate
        // completes.
        initializeSessionTimer();
        decodeString((short) encodedBytes[5], (byte) encodedBytes[17], (byte) encodedBytes[44]);
    }

    // Decodes an obfuscated string from the byte table; each byte is a delta to the previous character
    private static String decodeString(int index, int count, int seed) {
        // Produces count + 2 bytes. The first byte is seed + 44, written before any source byte is
        // read, so count + 1 bytes are read, starting at index + 4.
        int length = count + 2;
        int value = seed + 44;
        int position = index + 4;
        byte[] source = encodedBytes;
        byte[] decoded = new byte[length];
        if (source == null) {
            int check = callIndexB + 89;
            callIndexA = check % 128;
            value = length - position - 2;
            position++;
            if (check % 2 == 0) {
                callIndexA = (callIndexB + 77) % 128;
            }
        }
        int written = 0;
        while (true) {
            // Each next byte is the previous value minus source[position] minus 2. For example,
            // 100 followed by a source byte of 3 gives 95, and the cast keeps only the low 8 bits.
            decoded[written++] = (byte) value;
            if (written == length) {
                // The hibyte-0 String constructor maps each byte to a char from 0 to 255; intern
                // returns the pooled instance.
                return new String(decoded, 0).intern();
            }
            value = value - source[position] - 2;
            position++;
            callIndexA = (callIndexB + 77) % 128;
        }
    }

    public VisaActivity() {
        // The listener captures this instance and asks for exit confirmation with the top
        // fragment's scope.
        VisaActivity self = this;
        defaultBackListener = new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                self.confirmExit(self.getTopFragmentGAName());
            }
        };
    }

    /**
     * Only dialog id 9876545 is kept for replay. Any other dialog built while backgrounded, such
     * as the exit confirmation with id 987650, is dropped.
     */
    private void cacheDialog(Dialog dialog, int dialogId) {
        switch (dialogId) {
            case 9876545:
                this.mCachedDialog = dialog;
                return;
            default:
                return;
        }
    }

    /**
     * Stores the tagged fragment as the pending request, re-added with a back-stack entry on
     * resume. An unknown tag leaves the pending request unchanged.
     */
    private void cacheFragmentFromBackStackByTag(String fragmentTAG) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTAG);
        if (fragment != null) {
            callIndexA = (callIndexB + 79) % 128;
            this.mCachedFragment = fragment;
            this.mCachedContainerId = this.fragmentId;
            this.mCachedFragmentAddToBackStack = true;
        }
    }

    /**
     * Caches the fragment a pop would reveal: with 3 entries, that is entry index 1. With 0 or 1
     * entries, nothing is cached.
     */
    private void cachePreviousFragmentFromBackStack() {
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            return;
        }
        FragmentManager.BackStackEntry backStackEntryAt = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 2);
        if (backStackEntryAt != null) {
            callIndexA = (callIndexB + 51) % 128;
            this.mCachedFragment = getSupportFragmentManager().findFragmentByTag(backStackEntryAt.getName());
            this.mCachedContainerId = this.fragmentId;
            this.mCachedFragmentAddToBackStack = true;
        }
    }

    /**
     * The watermark turns visible only when the base URL contains the decoded marker; a null URL
     * leaves the layout's default visibility.
     */
    private void checkForWaterMark() {
        String servicesBaseUrl = CheckoutState.getInstance().getServicesBaseUrl();
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.com_pelvinex_checkout_sandbox_watermark_layout);
        if (servicesBaseUrl != null) {
            callIndexA = (callIndexB + 21) % 128;
            byte b = (byte) encodedBytes[43];
            if (!servicesBaseUrl.contains(decodeString(232, b, (byte) (b | 0x42)))) {
                return;
            }
            relativeLayout.setVisibility(View.VISIBLE);
        }
    }

    private boolean disableDebuggerConnection() {
        if (Debug.isDebuggerConnected()) {
            callIndexB = (callIndexA + 63) % 128;
            decodeString((short) encodedBytes[186], (byte) -encodedBytes[263], (byte) encodedBytes[160]);
            purchaseFailed(508);
            return true;
        }
        return false;
    }

    // Sets FLAG_SECURE so the checkout screens cannot be captured
    private void disableScreencapture() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Posted on the fragment holder with a 100 ms delay. A null header bitmap leaves the
     * background unchanged.
     */
    private void displayMerchantHeader() {
        VisaActivity self = this;
        mFragmentHolder.postDelayed(new Runnable() {
            private static int decodeIndexA = 0;
            private static int decodeIndexB = 1;
            private static final byte[] encodedHeader = {53, -118, -41, 4, -30, -7, 16, -5, 7, 71, -84, 5, 79, -83, 14, -15, 84, -67, -18, 2, -1, 5, 2, 77, -67, -12, 2, 14, -23, 13, -10, 18, 2, -4, -5, 3, 2, -8, -4, -6, 1, 21, -9, 3, 4, -3, -1, -13, 82, -76, -3, 8, -8, -18, -15, 0, 11, -5, 7, 71, -67, -18, 2, -1, 5, 2, 77, -67, -12, 2, 14, -23, 13, -10, 18, 2, -4, -5, 3, 2, -8, -4, -6, 1, 21, -9, 3, 4, -3, -1, -13, 82, -76, -3, 8, -8};

            // Output length is 50 - count * 6 and the first byte is 84 - base. position starts at
            // 52 - start * 49 and is advanced before each read, so reads begin one entry later.
            // Each next byte subtracts the source byte.
            private static String decodeHeader(byte start, int base, int count) {
                byte[] source = encodedHeader;
                int length = 50 - count * 6;
                byte[] decoded = new byte[length];
                int position = 52 - start * 49;
                int value = 84 - base;
                int written = 0;
                while (true) {
                    position++;
                    decoded[written++] = (byte) value;
                    if (written == length) {
                        return new String(decoded, 0);
                    }
                    value -= source[position];
                    decodeIndexA = (decodeIndexB + 3) % 128;
                }
            }

            @Override // java.lang.Runnable
            public final void run() {
                String str = TAG;
                byte b = (byte) encodedHeader[40];
                byte b2 = (byte) encodedHeader[55];
                decodeHeader(b, b2, (byte) b2).intern();
                Bitmap headerImage = HeaderImageProvider.getHeader();
                if (headerImage != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) self.findViewById(R.id.com_pelvinex_checkout_rl_vme_header);
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(self.getResources(), headerImage);
                    // setBackground exists from Jelly Bean onward; older releases use
                    // setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        relativeLayout.setBackground(bitmapDrawable);
                        decodeIndexA = (decodeIndexB + 73) % 128;
                    } else {
                        int check = decodeIndexA + 93;
                        decodeIndexB = check % 128;
                        relativeLayout.setBackgroundDrawable(bitmapDrawable);
                        if (check % 2 != 0) {
                            decodeIndexA = (decodeIndexB + 37) % 128;
                        }
                    }
                    String str2 = TAG;
                    byte b3 = (byte) encodedHeader[55];
                    byte b4 = (byte) encodedHeader[40];
                    decodeHeader(b3, b4, (byte) b4).intern();
                }
            }
        }, 100L);
    }

    public static VisaActivity getInstance() {
        return instance;
    }

    private AnalyticsScope getTopFragmentGAName() {
        AnalyticsScope topFragmentGAName = AnalyticsScope.DEFAULT_SCREEN;
        if (getFragmentOnTopOfStack() != null) {
        }
        return topFragmentGAName;
    }

    public static Context getVisaActivityContext() {
        return mContext;
    }

    /**
     * Called from both onPause and onStop; it hides the keyboard while the holder still exists.
     */
    private void prepareForBackground() {
        if (mFragmentHolder != null) {
            showOrHideKeyboard(mFragmentHolder, false);
            callIndexA = (callIndexB + 21) % 128;
        }
        mIsActivityInBackground = true;
    }

    /**
     * Detaching and reattaching the same fragment destroys and rebuilds its view, for example
     * after a locale change. It is skipped while backgrounded, because commits there are deferred.
     */
    private void reattachCurrentFragment() {
        if (mIsActivityInBackground) {
            return;
        }
        Fragment findFragmentById = getSupportFragmentManager().findFragmentById(this.fragmentId);
        if (findFragmentById != null && findFragmentById.isAdded()) {
            getSupportFragmentManager().beginTransaction().detach(findFragmentById).attach(findFragmentById).commit();
        }
    }

    /**
     * Must run after the background flag is cleared; otherwise addFragmentToView would cache the
     * request again instead of committing it.
     */
    private void restoreCachedFragment() {
        if (this.mCachedFragment != null) {
            int check = callIndexB + 125;
            callIndexA = check % 128;
            addFragmentToView(this.mCachedContainerId, this.mCachedFragment, this.mCachedFragmentAddToBackStack);
            if (check % 2 == 0) {
                callIndexB = (callIndexA + 53) % 128;
            }
        }
        // The pending request is cleared even when no fragment was cached, and the cached dialog
        // is shown at most once.
        this.mCachedFragment = null;
        this.mCachedContainerId = 0;
        this.mCachedFragmentAddToBackStack = false;
        if (this.mCachedDialog != null) {
            this.mCachedDialog.show();
            this.mCachedDialog = null;
        }
    }

    private void setModalActivityAndOrientation() {
        // Portrait lock for phones. FLAG_NOT_TOUCH_MODAL passes touches outside the window to
        // windows behind it, and FLAG_WATCH_OUTSIDE_TOUCH still reports them as ACTION_OUTSIDE.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    /**
     * Replaces the static context, which getVisaActivityContext returns.
     */
    public static void setVisaActivityTestContext(Context context) {
        mContext = context;
    }

    /**
     * Both short overloads end in the FragmentManager variant below.
     */
    public void addFragmentToView(int fragmentContainerId, Fragment fragment, boolean addToBackStack) {
        addFragmentToView(getSupportFragmentManager(), fragmentContainerId, fragment, addToBackStack);
    }

    public void addFragmentToView(Fragment fragment, boolean addToBackStack) {
        addFragmentToView(this.fragmentId, fragment, addToBackStack);
    }

    /**
     * The parameters shadow the mCached* fields; "this." marks the fields.
     */
    public void addFragmentToView(FragmentManager fragmentManager, int mCachedContainerId, Fragment mCachedFragment, boolean mCachedFragmentAddToBackStack) {
        // While in the background the request is cached and replayed on resume
        if (mIsActivityInBackground) {
            callIndexA = (callIndexB + 3) % 128;
            this.mCachedContainerId = mCachedContainerId;
            this.mCachedFragment = mCachedFragment;
            this.mCachedFragmentAddToBackStack = mCachedFragmentAddToBackStack;
            return;
        }
        // The popBackStack calls below are queued before this transaction is committed, so they
        // run before the replace.
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        String canonicalName;
        // The same string is the fragment tag and the back-stack name. getFragmentOnTopOfStack
        // depends on this, because it finds fragments by their entry name.
        if (mCachedFragment instanceof ScreenFragment) {
            callIndexA = (callIndexB + 25) % 128;
            canonicalName = ((ScreenFragment) mCachedFragment).getScreenName();
        } else {
            canonicalName = mCachedFragment.getClass().getCanonicalName();
            callIndexB = (callIndexA + 83) % 128;
        }
        // Overlay-like screens currently shown are popped before the new one replaces them
        Fragment currentFragment = fragmentManager.findFragmentById(mCachedContainerId);
        // A modal, info or summary fragment currently in the container is popped once before being
        // replaced.
        if (currentFragment instanceof ModalFragmentMarker || currentFragment instanceof InfoFragmentMarker) {
            fragmentManager.popBackStack();
        } else {
            int check = callIndexA + 67;
            callIndexB = check % 128;
            if (currentFragment instanceof SummaryFragmentMarker) {
                if (check % 2 != 0) {
                    callIndexA = (callIndexB + 115) % 128;
                }
                fragmentManager.popBackStack();
            }
        }
        // A review screen also pops the payment, modal or info screen under the navigation bus.
        // With a modal current, this means two pops in total, one above and one here.
        if (mCachedFragment instanceof ReviewFragmentMarker) {
            if (currentFragment instanceof PaymentFragmentMarker || currentFragment instanceof ModalFragmentMarker) {
                NavigationBus.instance.pop();
                fragmentManager.popBackStack();
            } else if (currentFragment instanceof InfoFragmentMarker) {
                callIndexA = (callIndexB + 91) % 128;
                NavigationBus.instance.pop();
                fragmentManager.popBackStack();
            }
        }
        // Until addWelcomeToBackStack is called, showing welcome or terms empties the whole back
        // stack first.
        if (!this.hasWelcomeInBackStack && (mCachedFragment instanceof WelcomeFragmentMarker || mCachedFragment instanceof TermsFragmentMarker)) {
            clearBackStack();
            callIndexA = (callIndexB + 59) % 128;
        }
        beginTransaction.replace(mCachedContainerId, mCachedFragment, canonicalName);
        // A fragment that is already added gets no second back-stack entry.
        if (!mCachedFragment.isAdded()) {
            callIndexB = (callIndexA + 33) % 128;
            if (mCachedFragmentAddToBackStack) {
                beginTransaction.addToBackStack(canonicalName);
            }
        }
        // Because the background flag is set in onPause, later requests are cached instead of
        // reaching this commit after state may have been saved.
        beginTransaction.commit();
    }

    public void addWelcomeToBackStack() {
        this.hasWelcomeInBackStack = true;
    }

    public void clearBackStack() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0 && getSupportFragmentManager().getBackStackEntryAt(0) != null) {
            // Popping from the first entry with flag 1 removes it and everything above it.
            // popBackStack is queued, not immediate.
            getSupportFragmentManager().popBackStack(getSupportFragmentManager().getBackStackEntryAt(0).getId(), 1);
        }
    }

    public void clearCachedData() {
        this.mCachedFragment = null;
        this.mCachedContainerId = 0;
        this.mCachedFragmentAddToBackStack = false;
        this.mCachedDialog = null;
    }

    /**
     * The negative button runs an empty listener. The positive one records exit analytics, tracks
     * a CANCEL user action for the given scope, cancels through CancelTracker and ends via
     * purchaseCancelled.
     */
    public void confirmExit(AnalyticsScope scope) {
        VisaActivity self = this;
        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int which) {
            }
        };
        showAlertDialog(this, 987650, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int which) {
                ExitAnalytics.record(scope);
                AnalyticsTracker.start();
                AnalyticsTracker.track(AnalyticsEventFactory.create(new AnalyticsEventFactory.RequestBuilder().action(AnalyticsEventFactory.ActionType.CANCEL).category(AnalyticsEventFactory.EventCategory.USER_ACTION).scope(scope)));
                CancelTracker.getInstance().cancel();
                self.purchaseCancelled();
            }
        }, negativeListener);
    }

    @Override // android.app.Activity
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch keeps the session alive
        if (ev.getAction() == 0) {
            int check = callIndexA + 123;
            callIndexB = check % 128;
            this.mSessionManager.refresh();
            if (check % 2 != 0) {
                callIndexA = (callIndexB + 103) % 128;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The keyboard is hidden while mFragmentHolder is still set. Caches, back stack and listeners
     * are cleared before the static and view references are nulled; resources are released after
     * finish is requested.
     */
    public void exit() {
        if (mFragmentHolder != null) {
            int check = callIndexA + 59;
            callIndexB = check % 128;
            showOrHideKeyboard(mFragmentHolder, false);
            if (check % 2 != 0) {
                callIndexA = (callIndexB + 9) % 128;
            }
        }
        clearCachedData();
        clearBackStack();
        StateCleaner.clean();
        ListenerCleaner.clean();
        mContext = null;
        mIvNavLeft = null;
        mLLProgressBarLoader = null;
        mLLTransparentLayout = null;
        mFragmentHolder = null;
        instance = null;
        finish();
        ResourceReleaser.getInstance().release();
    }

    /**
     * Returns null on an empty back stack. Fragments added without a back-stack entry are never
     * found here.
     */
    public Fragment getFragmentOnTopOfStack() {
        Fragment fragment = null;
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount == 0) {
            callIndexB = (callIndexA + 59) % 128;
            return fragment;
        }
        String name = getSupportFragmentManager().getBackStackEntryAt(backStackEntryCount - 1).getName();
        fragment = getSupportFragmentManager().findFragmentByTag(name);
        return fragment;
    }

    /**
     * Reuses an existing session if SessionManager reports one; otherwise it creates one.
     */
    public void initializeSessionTimer() {
        if (!SessionManager.hasSession()) {
            callIndexB = (callIndexA + 1) % 128;
            this.mSessionManager = SessionManager.createSession();
        } else {
            this.mSessionManager = SessionManager.getInstance();
            decodeString(92, (byte) (encodedBytes[57] + 1), (byte) -encodedBytes[68]);
        }
    }

    /**
     * True when any fragment the manager knows carries this tag, whether or not it has a
     * back-stack entry.
     */
    public boolean isFragmentInBackStack(String backStackTag) {
        return getSupportFragmentManager().findFragmentByTag(backStackTag) != null;
    }

    /**
     * Has a side effect: when exactly one entry remains, it shows the exit confirmation before
     * returning true.
     */
    public boolean isLastFragmentInStack() {
        if (getSupportFragmentManager().getBackStackEntryCount() != 1) {
            return false;
        }
        callIndexB = (callIndexA + 17) % 128;
        confirmExit(AnalyticsScope.DEFAULT_SCREEN);
        return true;
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // While the loader is showing, back is ignored entirely; super is not called on any path,
        // so back never finishes the activity directly.
        if (mIsProgressBarVisible) {
            return;
        }
        callIndexA = (callIndexB + 107) % 128;
        this.mSessionManager.refresh();
        Fragment fragmentOnTopOfStack = getFragmentOnTopOfStack();
        if (fragmentOnTopOfStack == null) {
            return;
        }
        // A ScreenFragment handles back itself through finishBack; any other top fragment triggers
        // the exit confirmation.
        if (fragmentOnTopOfStack instanceof ScreenFragment) {
            ScreenFragment screenFragment = (ScreenFragment) fragmentOnTopOfStack;
            callIndexA = (callIndexB + 27) % 128;
            screenFragment.getScreenName();
            decodeString(274, (byte) encodedBytes[21], (byte) (maskSeed & 0x3f));
            screenFragment.finishBack();
        } else {
            confirmExit(AnalyticsScope.DEFAULT_SCREEN);
        }
    }

    @Override // android.support.v4.app.FragmentActivity, android.content.ComponentCallbacks
    public void onConfigurationChanged(Configuration newConfig) {
        decodeString(287, (byte) encodedBytes[265], (byte) encodedBytes[141]);
        // Orientation value 1 is portrait; both branches only adjust counters and discard decoded
        // text.
        if (getResources().getConfiguration().orientation == 1) {
            int check = callIndexB + 17;
            callIndexA = check % 128;
            decodeString(186, (byte) encodedBytes[43], (byte) -encodedBytes[58]);
            if (check % 2 == 0) {
                callIndexA = (callIndexB + 71) % 128;
            }
        } else {
            decodeString(178, (byte) encodedBytes[81], (byte) (maskSeed & 0x160));
            callIndexB = (callIndexA + 95) % 128;
        }
        super.onConfigurationChanged(newConfig);
        // Phones return here because they are locked to portrait; tablets re-pick soft-input
        // handling as in onCreate.
        if (!getResources().getBoolean(R.bool.com_pelvinex_checkout_isTablet)) {
            return;
        }
        callIndexA = (callIndexB + 49) % 128;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(getResources().getConfiguration().orientation);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    public void onFragmentsLayoutChanged() {
        reattachCurrentFragment();
    }

    @Override // android.app.Activity
    protected void onPause() {
        // The flag is set before super.onPause, so requests arriving during the pause are cached.
        prepareForBackground();
        super.onPause();
    }

    @Override // android.support.v4.app.FragmentActivity, android.app.Activity
    protected void onResume() {
        super.onResume();
        // Return value is discarded.
        decodeString((short) (maskSeed & 0x3e0), (byte) encodedBytes[17], (byte) encodedBytes[44]);
        this.mSessionManager.resume();
        // Cleared before restoreCachedFragment, which needs the foreground path in
        // addFragmentToView.
        mIsActivityInBackground = false;
        // The header is redrawn on every resume.
        displayMerchantHeader();
        restoreCachedFragment();
    }

    @Override // android.support.v4.app.FragmentActivity, android.app.Activity
    protected void onStart() {
        super.onStart();
        // An explicit locale in AppState wins; otherwise LocaleUtils applies its own choice.
        if (AppState.getInstance().getLocale() != null) {
            setApplicationLocale(AppState.getInstance().getLocale());
        } else {
            LocaleUtils.apply(this);
        }
    }

    @Override // android.app.Activity
    protected void onStop() {
        prepareForBackground();
        super.onStop();
    }

    public void popBackOnce() {
        // Backgrounded, nothing is popped; instead the fragment under the top entry is cached for
        // re-adding on resume.
        if (!mIsActivityInBackground) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            cachePreviousFragmentFromBackStack();
        }
    }

    public void popTillThisFragment(String backStackTag) {
        if (mIsActivityInBackground) {
            callIndexA = (callIndexB + 35) % 128;
            cacheFragmentFromBackStackByTag(backStackTag);
            return;
        }
        if (isFragmentInBackStack(backStackTag)) {
            // Flag 0 pops only the entries above the tagged one, so that fragment becomes the top.
            getSupportFragmentManager().popBackStackImmediate(backStackTag, 0);
        } else if (backStackTag.equalsIgnoreCase(WelcomeFragmentMarker.NAME)) {
            NavigationBus.instance.post(new PopEvent());
        } else {
            confirmExit(getTopFragmentGAName());
        }
    }

    public void purchaseCancelled() {
        PaymentSession paymentSession = AppState.getInstance().getPaymentSession();
        // The callback is dispatched only when a call id exists and is non-empty.
        if (paymentSession != null && paymentSession.getCallInfo() != null) {
            String callId = paymentSession.getCallInfo().getCallId();
            if (!TextUtils.isEmpty(callId)) {
                callIndexA = (callIndexB + 105) % 128;
                CallbackDispatcher.getInstance().dispatch(callId);
            }
        }
        // Posted as sticky, so subscribers registered later still receive it. RESULT_CANCELED is
        // 0.
        EventBus.getDefault().postSticky(new CancelEvent());
        setResult(RESULT_CANCELED);
        exit();
    }

    /**
     * Each summary field is copied only when its source is present, so a null result still returns
     * RESULT_OK (-1) with an empty summary.
     */
    public void purchaseCompleted(PurchaseResult purchaseResult) {
        VisaPaymentSummary visaPaymentSummary = new VisaPaymentSummary();
        if (purchaseResult != null) {
            int check = callIndexA + 31;
            callIndexB = check % 128;
            if (purchaseResult.getBilling() != null) {
                if (check % 2 != 0) {
                    callIndexB = (callIndexA + 107) % 128;
                }
                visaPaymentSummary.setCountryCode(purchaseResult.getBilling().getCountryCode());
                visaPaymentSummary.setPostalCode(purchaseResult.getBilling().getPostalCode());
            }
            if (purchaseResult.getCard() != null) {
                callIndexB = (callIndexA + 61) % 128;
                visaPaymentSummary.setLastFourDigits(purchaseResult.getCard().getLastFour());
                if (purchaseResult.getCard().getBrand() != null) {
                    visaPaymentSummary.setCardBrand(purchaseResult.getCard().getBrand().getName());
                    if (purchaseResult.getCard().getBrand().getType() != null) {
                        callIndexA = (callIndexB + 51) % 128;
                        visaPaymentSummary.setCardType(purchaseResult.getCard().getBrand().getType().getValue());
                    }
                }
            }
            if (!TextUtils.isEmpty(purchaseResult.getEncPaymentData())) {
                callIndexA = (callIndexB + 31) % 128;
                visaPaymentSummary.setEncPaymentData(purchaseResult.getEncPaymentData());
            }
            if (!TextUtils.isEmpty(purchaseResult.getEncKey())) {
                callIndexB = (callIndexA + 119) % 128;
                visaPaymentSummary.setEncKey(purchaseResult.getEncKey());
            }
            if (AppState.getInstance().getPaymentSession() != null && AppState.getInstance().getPaymentSession().getCallInfo() != null) {
                callIndexA = (callIndexB + 83) % 128;
                visaPaymentSummary.setCallId(AppState.getInstance().getPaymentSession().getCallInfo().getCallId());
            }
        }
        // The summary travels as an Intent extra under a decoded key.
        setResult(-1, new Intent().putExtra(decodeString((short) encodedBytes[298], (byte) encodedBytes[49], (byte) (encodedBytes[9] - 1)), visaPaymentSummary));
        exit();
    }

    /**
     * The error code becomes the result code with no data Intent, for example 508 from the
     * debugger or sticky-event checks.
     */
    public void purchaseFailed(int errorCode) {
        setResult(errorCode);
        exit();
    }

    public void setApplicationLocale(VisaLocale visaLocale) {
        boolean locale = LocaleUtils.setLocale(getApplicationContext(), visaLocale);
        StringBuilder sb = new StringBuilder().append(decodeString(132, (byte) encodedBytes[160], (byte) (encodedBytes[57] + 1))).append(visaLocale);
        byte b = (byte) encodedBytes[5];
        sb.append(decodeString(157, b, (byte) b)).append(locale);
        // When the locale changed and no loader is showing, the fragment is rebuilt so its views
        // pick up the new resources.
        if (locale && !mIsProgressBarVisible) {
            callIndexA = (callIndexB + 91) % 128;
            reattachCurrentFragment();
        }
    }

    public void setNavLeftListener(View.OnClickListener onClick) {
        this.mIvNavLeft.setOnClickListener(onClick);
    }

    /**
     * Posts to the UI thread, so any thread may call it. The transparent layer is brought to front
     * to swallow clicks, and the flag blocks back presses until hidden.
     */
    public void setProgressBarLoaderVisibility(boolean isVisible) {
        VisaActivity self = this;
        runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                if (isVisible) {
                    self.mLLProgressBarLoader.setVisibility(View.VISIBLE);
                    self.mLLTransparentLayout.setVisibility(View.VISIBLE);
                    self.mLLTransparentLayout.bringToFront();
                    self.showOrHideKeyboard(self.mFragmentHolder, false);
                    self.mIsProgressBarVisible = true;
                } else {
                    self.mLLProgressBarLoader.setVisibility(View.GONE);
                    self.mLLTransparentLayout.setVisibility(View.GONE);
                    self.mIsProgressBarVisible = false;
                }
            }
        });
    }

    public void showAlertDialog(Context context, int messageId, DialogInterface.OnClickListener posListener, DialogInterface.OnClickListener negListener) {
        // Delegates with an empty title.
        showAlertDialog(context, messageId, posListener, negListener, "");
    }

    public void showAlertDialog(Context context, int dialogId, DialogInterface.OnClickListener posListener, DialogInterface.OnClickListener negListener, String errTitle) {
        VisaActivity self = this;
        runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                try {
                    // A null dialog from the factory is ignored. Backgrounded, the dialog goes to
                    // cacheDialog instead of being shown. BadTokenException, thrown when the
                    // window token is no longer valid, is caught and ignored.
                    AlertDialog dialog = DialogFactory.create(self, dialogId, posListener, negListener, errTitle);
                    if (dialog != null) {
                        if (!VisaActivity.mIsActivityInBackground) {
                            dialog.show();
                        } else {
                            self.cacheDialog(dialog, dialogId);
                        }
                    }
                } catch (WindowManager.BadTokenException e) {
                }
            }
        });
    }

    public void showNavLeftActionIcon(boolean isVisible) {
        if (isVisible) {
            this.mIvNavLeft.setVisibility(View.VISIBLE);
        } else {
            this.mIvNavLeft.setVisibility(View.GONE);
        }
    }

    /**
     * Returns quietly when the service lookup yields null. Showing uses the view directly; hiding
     * needs a non-null view for its window token.
     */
    public void showOrHideKeyboard(View view, boolean showKeyboard) {
        decodeString(249, (byte) encodedBytes[160], 71);
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(decodeString(238, (byte) encodedBytes[35], (byte) (encodedBytes[82] - 1)));
        if (inputMethodManager == null) {
            return;
        }
        if (showKeyboard) {
            inputMethodManager.showSoftInput(view, 0);
        } else if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void shutdownTheSdk() {
        // The instance is read once, at call time; a null instance makes the posted runnable do
        // nothing.
        VisaActivity visaActivity = getInstance();
        try {
            runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    if (visaActivity != null) {
                        visaActivity.exit();
                    }
                }
            });
        } catch (Throwable th) {
            // Reached only if posting the runnable throws; then the purchase ends with
            // RESULT_FAILED.
            purchaseFailed(VisaLibrary.RESULT_FAILED);
        }
    }

    /**
     * Re-reads the header bitmap, with the same 100 ms delay as on resume.
     */
    public void updateMerchantHeader() {
        displayMerchantHeader();
    }
}

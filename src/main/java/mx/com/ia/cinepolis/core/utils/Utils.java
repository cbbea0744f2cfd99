package mx.com.ia.cinepolis.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.vorlonsoft.android.rate.AppRate;
import com.vorlonsoft.android.rate.StoreType;

import java.lang.ref.WeakReference;
import java.text.Normalizer;
import java.util.Calendar;
import java.util.Locale;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.models.DigitPassword;
import mx.com.ia.cinepolis.core.widgets.CustomTypefaceSpan;

public class Utils {

    /**
     * Hears the device's push token.
     */
    public interface TokenFirebase {
        void tokenFirebase(String token);
    }

    /**
     * Weights of the check digit of a Colombian NIT, from the rightmost digit.
     */
    private static final int[] NIT_WEIGHTS = {3, 7, 13, 17, 19, 23, 29, 37, 41, 43, 47, 53, 59, 67, 71};

    public static void inviteToRate(WeakReference<Activity> activityWeakReference, boolean shouldRateApp) {
        if (shouldRateApp) {
            // With zero install days, one launch and zero remind interval, the conditions are met
            // from the first launch. Every call re-applies this setup.
            AppRate.with(activityWeakReference.get())
                    .setInstallDays((byte) 0)
                    .setLaunchTimes((byte) 1)
                    .setRemindInterval((byte) 0)
                    .setShowLaterButton(false)
                    .monitor();
            // For StoreType.GOOGLEPLAY the dialog is shown only when Google Play services is not reported
            // missing. Other store types show it directly.
            if (AppRate.with(activityWeakReference.get()).getStoreType() == StoreType.GOOGLEPLAY) {
                int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activityWeakReference.get());
                if (result != ConnectionResult.SERVICE_MISSING) {
                    AppRate.showRateDialogIfMeetsConditions(activityWeakReference.get());
                }
            } else {
                AppRate.showRateDialogIfMeetsConditions(activityWeakReference.get());

            }

        }
    }

    /**
     * Capitalizes the first letter: "general (2)" gives "General (2)".
     */
    public static String uppercaseFirstWord(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    /**
     * The name with each word capitalized: "JUAN PEREZ" gives "Juan Perez".
     */
    public static String formatedNameTCC(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String word : name.trim().toLowerCase(Locale.getDefault()).split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(uppercaseFirstWord(word));
        }
        return builder.toString();
    }

    /**
     * The card number in groups of four digits: "1234567812345678" gives "1234 5678 1234 5678".
     */
    public static String formatedTCC(String card) {
        if (card == null) {
            return "";
        }
        String digits = card.replaceAll("\\s", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }

    /**
     * The display name of a loyalty level ("fan", "fanatico", "super fanatico"); other levels
     * are shown as they come, capitalized.
     */
    public static String giveFormatToLevel(String level, Context context) {
        if (level == null || level.trim().isEmpty()) {
            return context.getString(R.string.tcc_level_fan);
        }
        String key = Normalizer.normalize(level.trim().toLowerCase(Locale.ROOT), Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "");
        switch (key) {
            case "fan":
                return context.getString(R.string.tcc_level_fan);
            case "fanatico":
                return context.getString(R.string.tcc_level_fanatico);
            case "super fanatico":
            case "superfanatico":
                return context.getString(R.string.tcc_level_super_fanatico);
            default:
                return formatedNameTCC(level);
        }
    }

    /**
     * Draws the text as a QR code into the image view (nothing for an empty text).
     */
    public static void generateCodeQr(Activity activity, String text, ImageView imageView) {
        if (activity == null || imageView == null || text == null || text.isEmpty()) {
            return;
        }
        int size = (int) (activity.getResources().getDisplayMetrics().density * 150);
        try {
            Bitmap bitmap = BitmapUtils.encodeAsBitmap(text, BarcodeFormat.QR_CODE, Color.BLACK, size, size);
            imageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            imageView.setImageBitmap(null);
        }
    }

    public static String getCurrentYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * The text with the typeface applied from start to end (clipped to the text).
     */
    public static SpannableString getSpannableString(Typeface typeface, String text, int start, int end) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        int from = Math.max(0, Math.min(start, spannable.length()));
        int to = Math.max(from, Math.min(end, spannable.length()));
        if (typeface != null && to > from) {
            spannable.setSpan(new CustomTypefaceSpan(typeface), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * The id of this device (Android id), or "" before the application is known.
     */
    @SuppressLint("HardwareIds")
    public static String getTokenDevice() {
        Context context = AppUtils.getInstance().getApplicationContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Asks for the push token; the listener hears it once it is known (never, when the device
     * has no push service).
     */
    public static void getTokenFirebase(TokenFirebase listener) {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(result -> listener.tokenFirebase(result.getToken()));
    }

    /**
     * The version name of the app, or "" when it can't be read.
     */
    public static String getVersionNameApp(Context context) {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version == null ? "" : version;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Puts the focus on the field and opens the keyboard for it.
     */
    public static void showFocus(Context context, EditText editText) {
        if (context == null || editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Whether the password follows the rules: minimum length and minimum number of capitals,
     * lower case letters, special characters and digits.
     */
    public static boolean isValidPassword(String password, DigitPassword rules) {
        if (password == null) {
            return false;
        }
        int upper = 0;
        int lower = 0;
        int digits = 0;
        int special = 0;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isUpperCase(c)) {
                upper++;
            } else if (Character.isLowerCase(c)) {
                lower++;
            } else if (Character.isDigit(c)) {
                digits++;
            } else if (!Character.isWhitespace(c)) {
                special++;
            }
        }
        return password.length() >= rules.getMinLength()
                && upper >= rules.getMinUpperCase()
                && lower >= rules.getMinLowerCase()
                && special >= rules.getMinSpecial()
                && digits >= rules.getMinDigits();
    }

    /**
     * Whether a Colombian fiscal id is valid for its document type (the names of
     * R.array.fiscal_types): digits for the identity documents, letters and digits for the
     * foreign ones, and for a NIT nine digits, a dash and the right check digit.
     */
    public static boolean validateFiscalId(String fiscalId, String fiscalType) {
        if (fiscalId == null) {
            return false;
        }
        String id = fiscalId.trim();
        if (fiscalType == null) {
            return !id.isEmpty();
        }
        switch (fiscalType.trim()) {
            case "Registro civil":
            case "Tarjeta de identidad":
            case "C\u00e9dula de ciudadan\u00eda":
                return id.matches("\\d{1,10}");
            case "C\u00e9dula de extranjer\u00eda":
                return id.matches("\\d{1,6}");
            case "Tarjeta de extranjer\u00eda":
                return id.matches("[A-Za-z0-9]{1,7}");
            case "NUIP":
                return id.matches("[0-9-]{1,15}") && id.matches(".*\\d.*");
            case "NIT":
                return isValidNit(id);
            case "Pasaporte":
                return id.matches("[A-Za-z0-9]{1,9}");
            case "Documento de identificaci\u00f3n extranjero":
                return id.matches("[A-Za-z0-9]{1,20}");
            default:
                return !id.isEmpty();
        }
    }

    /**
     * "123456789-K": nine digits, a dash and the check digit of the DIAN rule.
     */
    static boolean isValidNit(String nit) {
        if (!nit.matches("\\d{9}-\\d")) {
            return false;
        }
        String number = nit.substring(0, 9);
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += digit * NIT_WEIGHTS[i];
        }
        int remainder = sum % 11;
        int check = remainder > 1 ? 11 - remainder : remainder;
        return check == nit.charAt(10) - '0';
    }
}

package mx.com.ia.cinepolis4.ui.compra;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mx.com.ia.cinepolis.core.models.api.responses.benefits.FoliosRedemptionResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.ui.movie.MovieActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test fixture of the purchase tests: the state the start screens leave (settings, country and
 * city chosen, benefits listed), the movie screen a person opens, and small helpers to tap, type
 * and read screens.
 */
public final class PurchaseFlow {

    private final String server;
    /** The stand-in data's showtimes of "el-ultimo-faro" at the chosen city's first cinema, and that city's time zone. */
    private int spec;
    private java.time.ZoneId zone = java.time.ZoneId.of("America/Mexico_City");

    public PurchaseFlow(String server) {
        this.server = server;
    }

    /** What splash, city choice and home leave behind before a movie is opened. */
    public void chooseCity() throws Exception {
        chooseCity("MX", 1);
    }

    public void chooseCity(String country, int city) throws Exception {
        PreferencesHelper preferences = CinepolisApplication.getInstance().getPreferences();
        preferences.saveObject("Settings", get("/v2/app/settings?country_code=" + country, ConfigurationResponse.class));
        preferences.saveString("current.country", country);
        preferences.saveInt("current.city", city);
        if ("PA".equals(country)) {
            spec = 11;
            zone = java.time.ZoneId.of("America/Panama");
        }
        List<FoliosRedemptionResponse> benefits = get("/v5/tickets/benefits?country_code=" + country,
                new TypeToken<List<FoliosRedemptionResponse>>() { }.getType());
        CinepolisApplication.getInstance().setFoliosRedemptionResponseList(benefits);
        installWebView(CinepolisApplication.getInstance());
    }

    /** What a phone has: the system WebView, which the payment and web screens check for. */
    public static void installWebView(android.content.Context app) {
        android.content.pm.PackageInfo webView = new android.content.pm.PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.applicationInfo = new android.content.pm.ApplicationInfo();
        webView.applicationInfo.packageName = webView.packageName;
        webView.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(webView);
    }

    /** A country whose settings also turn on the given feature (e.g. "cinepolis_id", "benefits"). */
    public void withFeature(String feature) {
        PreferencesHelper preferences = CinepolisApplication.getInstance().getPreferences();
        ConfigurationResponse settings = preferences.getObject("Settings", ConfigurationResponse.class);
        settings.features.add(feature);
        preferences.saveObject("Settings", settings);
    }

    /**
     * Opens the movie at tomorrow's showtime number {@code index} of the city's first cinema, as a
     * link to it does (so that the show is still to come at any hour; the server's ids:
     * StubServer.showtimeId), and returns the intent the schedule starts.
     */
    public Intent showtimeIntent(String movieCode, int index) throws Exception {
        long day = java.time.LocalDate.now(zone).plusDays(1).toEpochDay();
        Activity movie = Robolectric.buildActivity(MovieActivity.class, MovieActivity.getIntent(CinepolisApplication.getInstance(), movieCode)
                .putExtra("showtime", String.valueOf(1_000_000 + spec * 10_000 + day % 100 * 100 + index))).setup().get();
        settleUntil(() -> shadowOf(movie).peekNextStartedActivity() != null, 5000);
        return shadowOf(movie).getNextStartedActivity();
    }

    /** Opens the ticket selection as the schedule does and waits for the ticket types. */
    public ActivityController<mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity> openTickets(int showtimeIndex) throws Exception {
        ActivityController<mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity> tickets = Robolectric.buildActivity(
                mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity.class, showtimeIntent("el-ultimo-faro", showtimeIndex)).setup();
        settleUntil(() -> !views(tickets.get(), "mas").isEmpty(), 5000);
        return tickets;
    }

    /** Adds {@code adults} adult tickets, taps Continue and opens the purchase screen it starts (seat map). */
    public static ActivityController<CompraActivity> toSeats(Activity tickets, int adults) throws Exception {
        for (int i = 0; i < adults; i++) views(tickets, "mas").get(0).performClick();
        views(tickets, "btn_next").get(0).performClick();
        settleUntil(() -> shadowOf(tickets).peekNextStartedActivity() != null, 5000);
        ActivityController<CompraActivity> compra = Robolectric.buildActivity(CompraActivity.class,
                shadowOf(tickets).getNextStartedActivity()).setup();
        settleUntil(() -> map(compra.get()) != null && !areas(map(compra.get())).isEmpty(), 5000);
        settle(100);
        // the map's first-time hint (zoom with two fingers) is closed as a person would
        if (dialog() != null) dismissDialog();
        return compra;
    }

    /** The seat map view of the seat selection. */
    public static View map(Activity compra) {
        List<View> seats = views(compra, "seats_view");
        return seats.isEmpty() || ((ViewGroup) seats.get(0)).getChildCount() == 0 ? null : ((ViewGroup) seats.get(0)).getChildAt(0);
    }

    /** Taps Continue on the current step and waits until the screen title changes (or a dialog shows). */
    public static void next(Activity compra) throws Exception {
        String title = text(compra, "viewTitle");
        List<View> buttons = views(compra, "btn_next");
        buttons.get(buttons.size() - 1).performClick();
        settleUntil(() -> !text(compra, "viewTitle").equals(title) || !dialogText().isEmpty(), 5000);
        settle(300);
    }

    public static void type(Activity activity, String idName, String text) {
        ((TextView) views(activity, idName).get(0)).setText(text);
    }

    public static String text(Activity activity, String idName) {
        for (View view : views(activity, idName)) {
            if (view.isShown()) return ((TextView) view).getText().toString();
        }
        return "";
    }

    /** Fills the buyer's data and accepts the terms. */
    public static void userData(Activity compra, String name, String email) {
        type(compra, "et_name", name);
        type(compra, "et_last_name", "López");
        type(compra, "et_email", email);
        type(compra, "et_phone", "5512345678");
        ((android.widget.CompoundButton) views(compra, "switch_terms_conditions").get(0)).setChecked(true);
    }

    /** Picks the bank card method on the payment screen and types the card. */
    public static void bankCard(Activity compra, String number) throws Exception {
        ((View) views(compra, "item_layout").get(0).getParent()).performClick();
        settleUntil(() -> !views(compra, "et_card_number").isEmpty(), 5000);
        type(compra, "et_card_number", number);
        type(compra, "et_expiry_month", "12");
        type(compra, "et_expiry_year", "30");
        type(compra, "et_cvv", "123");
    }

    /**
     * What a person does on the sign-in page the app opened in the browser: types the email and
     * password and sends the form; the page sends the browser back to the app, which hands the
     * address to its redirect screen.
     */
    public void signIn(Intent browser, String email, String password) throws Exception {
        backToApp(submit(page(browser), "username", email, "password", password));
    }

    /** The page the app opened in the browser, as the stand-in server serves it. */
    public String page(Intent browser) throws Exception {
        try (java.util.Scanner in = new java.util.Scanner(new URL(server + browser.getDataString().replaceFirst("^[^:]+://[^/]+", "")).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /**
     * Sends the page's form as a browser would, with its hidden fields and the fields given (name,
     * value, ...): the address the page sends the browser to, or the page answered instead.
     */
    public String submit(String page, String... fields) throws Exception {
        java.util.Map<String, String> form = new java.util.LinkedHashMap<>();
        java.util.regex.Matcher hidden = java.util.regex.Pattern.compile("type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\"").matcher(page);
        while (hidden.find()) form.put(hidden.group(1), android.text.Html.fromHtml(hidden.group(2)).toString());
        for (int i = 0; i < fields.length; i += 2) form.put(fields[i], fields[i + 1]);
        StringBuilder body = new StringBuilder();
        for (java.util.Map.Entry<String, String> field : form.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(field.getKey()).append('=').append(java.net.URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        java.util.regex.Matcher action = java.util.regex.Pattern.compile("<form method=\"post\" action=\"([^\"]+)\"").matcher(page);
        action.find();
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new URL(server + action.group(1)).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.getOutputStream().write(body.toString().getBytes("UTF-8"));
        try (java.util.Scanner in = new java.util.Scanner(post.getInputStream(), "UTF-8")) {
            return post.getHeaderField("Location") != null ? post.getHeaderField("Location") : in.useDelimiter("\\A").next();
        }
    }

    /** The browser hands the page's return address to the app's redirect screen. */
    public static void backToApp(String address) {
        Robolectric.buildActivity(mx.com.ia.cinepolis.core.ui.clubcinepolis.activities.UniversalLoginRedirectActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(address))).setup();
    }

    private <T> T get(String path, java.lang.reflect.Type type) throws Exception {
        try (Reader reader = new InputStreamReader(new URL(server + path).openStream(), "UTF-8")) {
            return new Gson().fromJson(reader, type);
        }
    }

    // ------------------------------------------------------------------ screen helpers

    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Runs the main looper until the condition holds (background replies post back to it). */
    public static void settleUntil(Condition condition, long timeout) throws Exception {
        long end = System.currentTimeMillis() + timeout;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    public static List<View> views(Activity activity, String idName) {
        List<View> out = new ArrayList<>();
        find(activity.getWindow().getDecorView(), idName, out);
        return out;
    }

    public static List<View> views(View root, String idName) {
        List<View> out = new ArrayList<>();
        find(root, idName, out);
        return out;
    }

    private static void find(View view, String idName, List<View> out) {
        if (view.getId() > 0 && idName.equals(name(view))) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), idName, out);
        }
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * Taps the seat in the given row (counted from the top of the drawn map, the back row) and
     * column (from the left) of the map's first area, as a finger would: down and up in place.
     */
    public static void tapSeat(View map, int rowFromTop, int columnFromLeft) throws Exception {
        java.util.Map<Integer, android.graphics.Rect> areas = areas(map);
        java.lang.reflect.Field seats = map.getClass().getDeclaredField("seats");
        seats.setAccessible(true);
        mx.com.ia.cinepolis.core.models.api.responses.seats.Area area =
                ((mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsResponse) seats.get(map)).getSeatsLayout().getAreas().get(0);
        android.graphics.Rect rect = areas.get(area.getAreaNumber());
        float x = rect.left + (columnFromLeft + 0.5f) * rect.width() / area.getColumnCount();
        float y = rect.top + (rowFromTop + 0.5f) * rect.height() / area.getRowCount();
        long now = android.os.SystemClock.uptimeMillis();
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Where the map drew each seat area (empty until it has been drawn). */
    @SuppressWarnings("unchecked")
    private static java.util.Map<Integer, android.graphics.Rect> areas(View map) throws Exception {
        java.lang.reflect.Field limits = map.getClass().getDeclaredField("areasLimits");
        limits.setAccessible(true);
        return (java.util.Map<Integer, android.graphics.Rect>) limits.get(map);
    }

    /** The message dialog on top (progress dialogs left aside), or null. */
    public static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && views(dialog.getWindow().getDecorView(), "submessageTxt").isEmpty()) return dialog;
        }
        return null;
    }

    /** The texts of the message dialog on top, or "" when none shows. */
    public static String dialogText() {
        Dialog dialog = dialog();
        if (dialog == null) return "";
        StringBuilder texts = new StringBuilder();
        texts(dialog.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    public static void dismissDialog() throws InterruptedException {
        Dialog dialog = dialog();
        if (dialog != null) dialog.dismiss();
        settle(100);
    }

    public static String texts(View root) {
        StringBuilder texts = new StringBuilder();
        texts(root, texts);
        return texts.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Prints the views of a tree (id names, texts): for finding one's way while writing tests. */
    public static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        System.out.println(indent + view.getClass().getSimpleName() + " " + (view.getId() > 0 ? name(view) : "")
                + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), indent + " ");
        }
    }
}

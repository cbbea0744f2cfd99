package mx.com.ia.cinepolis.core.utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Locale;

import mx.com.ia.cinepolis.core.CoreApplication;
import mx.com.ia.cinepolis.core.models.api.responses.settings.CurrencyCountry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Date and money rules the screens and the purchase session rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DateCurrencyUtilsTest {

    private PreferencesHelper prefs;
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Before
    public void setUp() {
        Locale.setDefault(Locale.US);
        prefs = CoreApplication.getInstance().getPrefs();
        prefs.clear("KEY_CURRENCY");
        prefs.clear("current.country");
    }

    private static String minutesFromNow(int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, minutes);
        return DateUtil.showtimeFormat.format(calendar.getTime());
    }

    @Test
    public void timeDifferencesAndAdvancePurchase() {
        assertEquals(90_000L, DateUtil.getDifferenceInMilliSeconds("2026-12-20T19:21:30", "2026-12-20T19:20:00"));
        assertEquals(-1L, DateUtil.getDifferenceInMilliSeconds("2026-12-20T19:20:00", "2026-12-20T19:21:30"));
        assertTrue(DateUtil.esCompraAnticipada(minutesFromNow(30)));
        assertFalse(DateUtil.esCompraAnticipada(minutesFromNow(10)));
    }

    @Test
    public void showtimeHourAndDate() {
        assertTrue(DateUtil.getShowTime("2026-12-20T19:20:00").startsWith("07:20"));
        assertEquals("19:20", DateUtil.getShowTimeHour24("2026-12-20T19:20:00"));
        assertEquals("2026-12-20", DateUtil.getNaturalDate("2026-12-20T19:20:00"));
    }

    @Test
    public void moneyFollowsTheCountryCurrency() {
        CurrencyCountry pesosCo = new com.google.gson.Gson().fromJson(
                "{\"currency_code\":\"COP\",\"currency_symbol\":\"$\",\"decimal_digits\":\"0\"}", CurrencyCountry.class);
        prefs.saveSerializable("KEY_CURRENCY", pesosCo);
        assertEquals("$12,500", CurrencyUtils.floatToMoney(RuntimeEnvironment.getApplication(),
                CurrencyUtils.getTotalFloat(1250000)));
    }

    @Test
    public void moneyWithoutCurrencyUsesTheCountryFormat() {
        prefs.saveString("current.country", "MX");
        assertEquals("$1,234.50", CurrencyUtils.floatToMoney(RuntimeEnvironment.getApplication(), 1234.5f));
        assertEquals("$75", CurrencyUtils.floatToMoney(RuntimeEnvironment.getApplication(), 75f));
    }
}

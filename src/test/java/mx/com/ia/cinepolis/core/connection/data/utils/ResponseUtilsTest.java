package mx.com.ia.cinepolis.core.connection.data.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mx.com.ia.cinepolis.core.AppGraph;
import mx.com.ia.cinepolis.core.AppGraph.Callback;
import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.domain.GetCitiesInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisUnknownHttpException;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * How error replies and failures become the Cinepolis*Exception types the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseUtilsTest {

    private static Response<Object> reply(int code, String body) {
        return Response.error(code, ResponseBody.create(MediaType.get("application/json"), body));
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void bodilessAndUnreadableReplies() {
        CinepolisException timeout = ResponseUtils.processErrorResponse(reply(504, ""));
        assertTrue(timeout instanceof CinepolisNetworkException);
        assertEquals(text(R.string.network_error), ResponseUtils.getErrorMessage(RuntimeEnvironment.getApplication(), timeout));

        CinepolisHttpException html = (CinepolisHttpException) ResponseUtils.processErrorResponse(reply(502, "<html>Bad gateway</html>"));
        assertEquals(text(R.string.unknown_error), html.getMessage());
        assertEquals(502, html.getResponseCode());
    }

    @Test
    public void accountErrorsKeepTheServerMessageAndCode83() {
        CinepolisHttpException temporary = (CinepolisHttpException) ResponseUtils.processErrorResponseCinepolisID(
                reply(400, "{\"code\":\"83\",\"message\":\"Cambia tu contraseña temporal.\"}"));
        assertEquals("Cambia tu contraseña temporal.", temporary.getMessage());
        assertEquals(83, temporary.getResponseCode());
        assertEquals(400, temporary.getHttpCodeError());
    }

    @Test
    public void aSignInErrorPageOrABodyWithoutCodeIsStillAnError() {
        CinepolisException page = ResponseUtils.processErrorResponseCinepolisID(reply(502, "<html>Bad gateway</html>"));
        assertEquals(502, ((CinepolisUnknownHttpException) page).getResponseCode());

        CinepolisHttpException noCode = (CinepolisHttpException) ResponseUtils.processErrorResponseCinepolisID(
                reply(401, "{\"message\":\"Usuario o contraseña incorrectos.\"}"));
        assertEquals("Usuario o contraseña incorrectos.", noCode.getMessage());
        assertEquals(401, noCode.getResponseCode());
    }

    @Test
    public void onlyAnExpiredTokenAsksForARefresh() {
        CinepolisException expired = ResponseUtils.processErrorAuthorizationResponse(
                reply(401, "{\"code\":100,\"message\":\"Token expirado\"}"));
        assertTrue(expired instanceof CinepolisHttpException);
        assertEquals("Token expirado", expired.getMessage());

        CinepolisException other = ResponseUtils.processErrorAuthorizationResponse(
                reply(401, "{\"code\":7,\"message\":\"Sin permiso\"}"));
        assertEquals("Sin permiso", other.getMessage());
        assertTrue(!(other instanceof CinepolisHttpException));
    }

    @Test
    public void anUnreachableServerIsANetworkError() {
        String before = System.getProperty("services.host");
        System.setProperty("services.host", "http://127.0.0.1:1");
        try {
            GetCitiesInteractor interactor = AppGraph.get(GetCitiesInteractor.class);
            Callback<GetCitiesInteractor.OnGetCities> cb = AppGraph.callback(GetCitiesInteractor.OnGetCities.class);
            interactor.setListener(cb.listener);
            interactor.execute("MX");
            CinepolisNetworkException error = cb.await("onGetCitiesException");
            assertEquals(text(R.string.network_error_2), error.getMessage());
        } finally {
            if (before == null) System.clearProperty("services.host");
            else System.setProperty("services.host", before);
        }
    }
}

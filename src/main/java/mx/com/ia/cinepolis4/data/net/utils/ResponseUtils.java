package mx.com.ia.cinepolis4.data.net.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.exception.CinepolisUnknownHttpException;
import mx.com.ia.cinepolis4.models.ErrorCinepolisID;

import retrofit2.Response;

/**
 * Static helpers that turn a failed Retrofit response into a CinepolisException, and that
 * exception into text for the user.
 */
public class ResponseUtils {

    /**
     * Only static methods, so no instances.
     */
    private ResponseUtils() {
    }

    /**
     * Parses the error body of the error response to an {@link CinepolisException}.
     * @param response the response to be parsed.
     * @return the parsed {@link CinepolisException}
     */
    public static CinepolisException processErrorResponse(Response response) {
        String message;
        Crashlytics.log(Log.ERROR, "NetworkErrorCode", "" + response.code());
        Crashlytics.log(Log.ERROR, "NetworkErrorBody", response.raw().networkResponse().toString());
        try {
            // The error body is read once and reused for both logging and parsing. If reading
            // fails, the method returns early and keeps the HTTP status as the code.
            message = response.errorBody().source().readUtf8();
            Crashlytics.log(Log.ERROR, "NetworkErrorMessage", message);
        } catch (IOException e) {
            Crashlytics.log(Log.ERROR, "NetworkErrorMessageIOE", "Failed to get Network Message");
            Crashlytics.logException(new NumberFormatException("NonFatalException"));
            return new CinepolisUnknownHttpException("Error parsing message", e, response.code());
        }
        Gson gson = new Gson();
        mx.com.ia.cinepolis4.models.Error error = gson.fromJson(message, mx.com.ia.cinepolis4.models.Error.class);

        CinepolisException exception;

        // A body with no code (0) or no message is treated as unknown, and the HTTP status is
        // replaced by 0. A body that does not parse to an object (for example an empty one)
        // skips these checks and reaches the 504 and fallback branches.
        if (error != null && (error.getCode() == 0 || error.getMessage() == null)) {
            //Unknown error
            exception = new CinepolisUnknownHttpException("Unknown Exception", 0);
        } else if (error != null && !TextUtils.isEmpty(message)) {
            int responseCode = response.code();
            // For these server codes, the server code replaces the HTTP status so callers can
            // match on it. For example, body code 4002 on a 400 gives code 4002, while body code
            // 1000 on a 400 gives 400.
            if (error.getCode() == 4002 || error.getCode() == 1405 || error.getCode() == 1406 || error.getCode() == 3423) {
                responseCode = error.getCode();
            }
            //Error handled by our server
            exception = new CinepolisHttpException(error.getMessage(), responseCode);
        } else if (response.code() == 504) {
            //Timeout error
            exception = new CinepolisNetworkException("Network error");
        } else {
            //Error not handled by our server
            exception = new CinepolisUnknownHttpException(response.message(), response.code());
        }

        return exception;
    }

    /**
     * Parses the error body of the error response to an {@link CinepolisException}.
     * @param response the response to be parsed.
     * @return the parsed {@link CinepolisException}
     */
    public static CinepolisException processErrorResponseCinepolisID(Response response) {
        String message;
        Crashlytics.log(Log.ERROR, "NetworkErrorCode", "" + response.code());
        Crashlytics.log(Log.ERROR, "NetworkErrorBody", response.raw().networkResponse().toString());
        try {
            message = response.errorBody().source().readUtf8();
            Crashlytics.log(Log.ERROR, "NetworkErrorMessage", message);
        } catch (IOException e) {
            Crashlytics.log(Log.ERROR, "NetworkErrorMessageIOE", "Failed to get Network Message");
            Crashlytics.logException(new NumberFormatException("NonFatalException"));
            return new CinepolisUnknownHttpException("Error parsing message", e, response.code());
        }

        CinepolisException exception;

        // Here the body is parsed only when it is non-empty, so an empty body falls through to the
        // 504 and fallback branches.
        if (!TextUtils.isEmpty(message)) {
            //Error handled by our server
            Gson gson = new Gson();
            ErrorCinepolisID error = gson.fromJson(message, ErrorCinepolisID.class);

            // Server code "83" becomes the exception's response code, which the Cinepolis ID
            // interactor checks for. Any other code keeps the HTTP status.
            if (error.getCode().equals("83")) {
                exception = new CinepolisHttpException(error.getMessage(), Integer.parseInt(error.getCode()));
            } else {
                exception = new CinepolisHttpException(error.getMessage(), response.code());
            }
        } else if (response.code() == 504) {
            //Timeout error
            exception = new CinepolisNetworkException("Network error");
        } else {
            //Error not handled by our server
            exception = new CinepolisUnknownHttpException(response.message(), response.code());
        }

        return exception;
    }

    /**
     * Parses the error body of the error response to an {@link CinepolisException}.
     * @param response the response to be parsed.
     * @return the parsed {@link CinepolisException}
     */
    public static CinepolisException processErrorAuthorizationResponse(Response response) {
        String message;
        Crashlytics.log(Log.ERROR, "NetworkErrorCode", "" + response.code());
        Crashlytics.log(Log.ERROR, "NetworkErrorBody", response.raw().networkResponse().toString());
        try {
            message = response.errorBody().source().readUtf8();
            Crashlytics.log(Log.ERROR, "NetworkErrorMessage", message);
        } catch (IOException e) {
            Crashlytics.log(Log.ERROR, "NetworkErrorMessageIOE", "Failed to get Network Message");
            Crashlytics.logException(new NumberFormatException("NonFatalException"));
            return new CinepolisUnknownHttpException("Error parsing message", e, response.code());
        }

        CinepolisException exception;

        if (!TextUtils.isEmpty(message)) {
            //Error handled by our server
            Gson gson = new Gson();
            mx.com.ia.cinepolis4.models.Error error = gson.fromJson(message, mx.com.ia.cinepolis4.models.Error.class);

            //Auth error
            if (response.code() == 401 && error.getCode() == 100) {
                exception = new CinepolisHttpException(error.getMessage(), response.code());
            } else {
                exception = new CinepolisUnknownHttpException(error.getMessage(), response.code());
            }
        } else if (response.code() == 401) {
            //Auth error
            exception = new CinepolisUnknownHttpException("Inicia sesión con Cinépolis® ID", response.code());
        } else if (response.code() == 504) {
            //Timeout error
            exception = new CinepolisNetworkException("Network error");
        } else {
            //Error not handled by our server
            exception = new CinepolisUnknownHttpException(response.message(), response.code());
        }

        return exception;
    }

    /**
     * Network failures get the generic network text, and server-handled errors show their own
     * message. Anything else gets the generic unknown text.
     */
    public static String getErrorMessage(Context context, Throwable error) {
        String message;
        if (error instanceof CinepolisNetworkException ||
                error instanceof UnknownHostException) {
            message = context.getString(R.string.network_error);
        } else if (error instanceof CinepolisHttpException) {
            message = error.getMessage();
        } else {
            message = context.getString(R.string.unknown_error);
        }
        return message;
    }

    /**
     * Joins with commas and no spaces, e.g. [3, 7, 12] gives "3,7,12". An empty list gives "".
     */
    public static String implode(List<Integer> ids) {
        return TextUtils.join(",", ids);
    }
}

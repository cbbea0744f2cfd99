/*
 * Converts Retrofit error responses into the app's CinepolisException subtypes and maps those
 * exceptions to user-facing text. processErrorResponse, processClubErrorResponse and
 * processErrorAuthorizationResponse parse the body into Error through getResponseError, while
 * processErrorResponseCinepolisID parses it into ErrorCinepolisID. Each logs the status and raw
 * network response to Crashlytics, then reads the error body once. A missing body or a failed read
 * yields CinepolisUnknownHttpException. isJson decides whether a body is a JSON object, and
 * getErrorMessage turns the resulting exceptions into strings for display.
 */
package mx.com.ia.cinepolis.core.connection.data.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisUnknownHttpException;
import mx.com.ia.cinepolis.core.models.Error;
import mx.com.ia.cinepolis.core.models.ErrorCinepolisID;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import retrofit2.Response;

public class ResponseUtils {

    /**
     * The most checked of the processors: it falls back to a code-0 unknown error when the JSON
     * body lacks a usable code or message, and lets only five body codes override the HTTP status.
     */
    public static CinepolisException processErrorResponse(Response response){
        FirebaseCrashlytics.getInstance().log("E/TAG: NetworkErrorCode - "+response.code());
        FirebaseCrashlytics.getInstance().log("NetworkErrorBody - "+response.raw().networkResponse());

        String messageError;
        try {
            // string() consumes the body, so it is read once and the text reused below; a null
            // errorBody() surfaces as the caught NullPointerException.
            messageError = response.errorBody().string();
            FirebaseCrashlytics.getInstance().log("E/TAG: NetworkErrorMessage - "+messageError);
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().log("E/TAG: NetworkErrorMessageIOE - Failed to get Network Message");
            FirebaseCrashlytics.getInstance().recordException(new NumberFormatException("NonFatalException"));
            return new CinepolisUnknownHttpException("E/TAG: Error parsing message", e,
                    response.code());
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().log("E/TAG: NetworkErrorMessageIOE - Failed to get Network Message");
            FirebaseCrashlytics.getInstance().recordException(new NumberFormatException("NonFatalException"));
            return new CinepolisUnknownHttpException("E/TAG: Error parsing message", e,
                    response.code());
        }

        Error error = getResponseError(messageError, response.code());
        // Only a JSON body whose code is 0 or whose message is null lands here. A non-JSON or
        // empty body gets the HTTP status as its code from getResponseError, so it passes this
        // check.
        if (error == null || error.getCode() == 0 || error.getMessage() == null) {
            return new CinepolisUnknownHttpException(AppUtils.getInstance()
                    .getApplicationContext().getString(R.string.unknown_error), 0);
        }

        // An empty body passed the check above only because getResponseError substituted the
        // status, so it is told apart here.
        if (!TextUtils.isEmpty(messageError)) {
            int code = response.code();
            // These five body codes replace the HTTP status as the exception's code, so callers
            // can branch on them. For example, status 400 with body code 1405 yields code 1405,
            // while body code 2000 keeps 400. The status still goes in as the third argument.
            if(error.getCode() == 4002 || error.getCode() == 1405 || error.getCode() == 1406 || error.getCode() == 1259 || error.getCode() == 3423){
                code = error.getCode();
            }

            return new CinepolisHttpException(error.getMessage(), code, response.code());
        } else {
            // With an empty body, only 504 counts as a network failure; other statuses carry the
            // HTTP reason phrase.
            if (response.code() == 504) {
                return new CinepolisNetworkException(AppUtils.getInstance()
                        .getApplicationContext().getString(R.string.network_error_2));
            } else {
                return new CinepolisUnknownHttpException(response.message(), response.code());
            }
        }

    }

    /**
     * Joins with commas and no spaces, e.g. [3, 7, 12] becomes 3,7,12, and an empty list gives an
     * empty string.
     */
    public static String implode(List<Integer> values) {
        return TextUtils.join(",", values);
    }

    /**
     * Unlike processErrorResponse, the body is parsed as ErrorCinepolisID, whose code is a string,
     * and there is no check for missing fields.
     */
    public static CinepolisException processErrorResponseCinepolisID(Response response){
        FirebaseCrashlytics.getInstance().log("E/TAG: NetworkErrorCode - "+response.code());
        FirebaseCrashlytics.getInstance().log("NetworkErrorBody - "+response.raw().networkResponse());

        String messageError;
        try {
            messageError = response.errorBody().string();
            FirebaseCrashlytics.getInstance().log("E/TAG: NetworkErrorMessage - "+messageError);
        }catch (NullPointerException | IOException e) {
            FirebaseCrashlytics.getInstance().log("E/TAG: NetworkErrorMessageIOE - Failed to get Network Message");
            FirebaseCrashlytics.getInstance().recordException(new NumberFormatException("NonFatalException"));
            return  new CinepolisUnknownHttpException("Error parsing message", e, response.code());
        }
        // An empty or non-object body fails isJson and falls to the status-based branch.
        if (isJson(messageError)) {
            Gson gson = new Gson();
            ErrorCinepolisID errorCinepolisID = gson.fromJson(messageError,
                    ErrorCinepolisID.class);
            // Only the string code 83 becomes the exception's code, and parseInt cannot fail since
            // the value equals 83; any other body code is replaced by the HTTP status.
            if ("83".equals(errorCinepolisID.getCode())){
                return new CinepolisHttpException(errorCinepolisID.getMessage(),
                        Integer.parseInt(errorCinepolisID.getCode()), response.code());
            }else {
                return new CinepolisHttpException(errorCinepolisID.getMessage(), response.code()
                        , response.code());
            }
        }else{
            if (response.code() == 504) {
                return new CinepolisNetworkException(AppUtils.getInstance()
                        .getApplicationContext().getString(R.string.network_error_2));
            } else {
                return new CinepolisUnknownHttpException(response.message(), response.code());
            }
        }
    }

    /**
     * The body's code is used as-is with no missing-field check, and an empty body with any status
     * of 500 or more counts as a network failure. Unlike the other processors, a read IOException
     * is not logged.
     */
    public static CinepolisException processClubErrorResponse(Response response){
        FirebaseCrashlytics.getInstance().log("E/TAG: NetworkErrorCode - "+response.code());
        FirebaseCrashlytics.getInstance().log("NetworkErrorBody - "+response.raw().networkResponse());

        String messageError;
        try {
            messageError = response.errorBody().string();
            FirebaseCrashlytics.getInstance().log("E/TAG: NetworkErrorMessage - "+messageError);
        }catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().log("E/TAG: NetworkErrorMessageIOE - Failed to get Network Message");
            FirebaseCrashlytics.getInstance().recordException(new NumberFormatException("NonFatalException"));
            return  new CinepolisUnknownHttpException("Error parsing message", e,
                    response.code());
        } catch (IOException e) {
            return new CinepolisUnknownHttpException("Error parsing message", e,
                    response.code());
        }

        if (!TextUtils.isEmpty(messageError)) {
            Error error = ResponseUtils.getResponseError(messageError, response.code());
            // A non-JSON body gives the unknown_error text with the HTTP status as its code.
            return new CinepolisHttpException(error.getMessage(), error.getCode(), response.code());
        }else{
            if (response.code() >= 500) {
                return new CinepolisNetworkException(AppUtils.getInstance()
                        .getApplicationContext().getString(R.string.network_error_2));
            } else {
                return new CinepolisUnknownHttpException(response.message(), response.code());
            }
        }

    }

    /**
     * This is the classifier OAuthRefreshFactory relies on: a CinepolisHttpException comes back
     * only for status 401 with body error code 100, and every other non-empty body yields
     * CinepolisUnknownHttpException.
     */
    public static CinepolisException processErrorAuthorizationResponse(Response response){
        FirebaseCrashlytics.getInstance().log("E/TAG: NetworkErrorCode - "+response.code());
        FirebaseCrashlytics.getInstance().log("NetworkErrorBody - "+response.raw().networkResponse());
        String messageError;
        try {
            messageError = response.errorBody().string();
            FirebaseCrashlytics.getInstance().log("E/TAG: NetworkErrorMessage - "+messageError);
        }catch (NullPointerException | IOException e) {
            FirebaseCrashlytics.getInstance().log("E/TAG: NetworkErrorMessageIOE - Failed to get Network Message");
            FirebaseCrashlytics.getInstance().recordException(new NumberFormatException("NonFatalException"));
            return  new CinepolisUnknownHttpException("Error parsing message", e,
                    response.code());
        }
        if (!TextUtils.isEmpty(messageError)) {
            Error error = ResponseUtils.getResponseError(messageError, response.code());
            if (response.code() == 401 && error.getCode() == 100) {
                return new CinepolisHttpException(error.getMessage(), response.code(), response.code());
            } else {
                return new CinepolisUnknownHttpException(error.getMessage(), response.code());
            }
        }else{
            // An empty 401 body gets a fixed sign-in prompt as an unknown error rather than the
            // refreshable type, so no refresh is attempted for it.
            if (response.code() == 401){
                return new CinepolisUnknownHttpException("Inicia sesión con Cinema® ID", response.code());
            }else if (response.code() == 504) {
                return new CinepolisNetworkException(AppUtils.getInstance()
                        .getApplicationContext().getString(R.string.network_error_2));
            }else{
                return new CinepolisUnknownHttpException(response.message(), response.code());
            }
        }
    }

    /**
     * Starts from unknown_error and overrides it by exception type in order. Only
     * CinepolisHttpException shows its own message, so that text reaches the user directly, and
     * anything matching none of the three checks gets the generic text.
     */
    public static String getErrorMessage(Context context, Throwable e) {
        String errorMessage = context.getString(R.string.unknown_error);
        if (e instanceof CinepolisNetworkException) {
            errorMessage = context.getString(R.string.network_error);
        } else if (e instanceof UnknownHostException) {
            errorMessage = context.getString(R.string.network_error);
        } else if (e instanceof CinepolisHttpException) {
            errorMessage = e.getMessage();
        }
        return errorMessage;
    }

    /**
     * True only for a JSON object: an array, a primitive, an empty string or malformed text makes
     * the parser or getAsJsonObject throw, and the catch turns that into false.
     */
    public static boolean isJson(String messageError) {
        boolean isJson = true;
        try {
            JsonParser.parseString(messageError).getAsJsonObject();
        } catch (Exception e) {
            isJson = false;
        }
        return isJson;
    }

    /**
     * Because only JSON objects reach Gson, fields missing from the body are left to the Error
     * class; any other text becomes an Error carrying unknown_error and the given status.
     */
    public static Error getResponseError(String messageError, int code) {
        Error error;
        Gson gson = new Gson();
        if (isJson(messageError)) {
            error = gson.fromJson(messageError, Error.class);
        } else {
            error = new Error(AppUtils.getInstance().getApplicationContext()
                    .getString(R.string.unknown_error), code);
        }
        return error;
    }

}

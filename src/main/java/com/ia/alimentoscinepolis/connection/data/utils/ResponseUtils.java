package com.ia.alimentoscinepolis.connection.data.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.exceptions.CinepolisException;
import com.ia.alimentoscinepolis.exceptions.CinepolisHttpException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

import mx.com.ia.cinepolis.core.models.Error;

import retrofit2.Response;

/**
 * Turns the error replies of the food services into the food module's exceptions.
 */
public class ResponseUtils {

    private ResponseUtils() {
    }

    /**
     * A body describing the error ({"code": 1405, "message": "..."}) gives a CinepolisHttpException
     * with its message. The body's code replaces the HTTP status for the codes the purchase screens
     * act on (4002, 1405, 1406, 1259, 3423). An empty body gives a network error for a gateway
     * timeout (504) and the HTTP reason phrase otherwise.
     */
    public static CinepolisException processErrorResponse(Response<?> response) {
        String body;
        try {
            body = response.errorBody() != null ? response.errorBody().string() : "";
        } catch (IOException e) {
            return new CinepolisException(getString(R.string.unknown_error), e);
        }
        if (TextUtils.isEmpty(body)) {
            if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                return new CinepolisNetworkException(getString(R.string.network_error));
            }
            return new CinepolisHttpException(response.message(), response.code());
        }
        Error error = isJson(body) ? new Gson().fromJson(body, Error.class) : null;
        if (error == null || error.getMessage() == null) {
            return new CinepolisHttpException(getString(R.string.unknown_error), response.code());
        }
        int code = response.code();
        switch (error.getCode()) {
            case 4002:
            case 1405:
            case 1406:
            case 1259:
            case 3423:
                code = error.getCode();
                break;
            default:
                break;
        }
        return new CinepolisHttpException(error.getMessage(), code);
    }

    /**
     * Joins the values with commas, for example [1, 2, 3] gives "1,2,3".
     */
    public static String implode(List<Integer> values) {
        return TextUtils.join(",", values);
    }

    private static boolean isJson(String text) {
        try {
            JsonParser.parseString(text).getAsJsonObject();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String getString(int id) {
        return App.getInstance().getApplicationContext().getString(id);
    }
}

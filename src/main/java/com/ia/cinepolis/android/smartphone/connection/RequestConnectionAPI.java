/*
 * Sends GET or JSON POST requests off the UI thread and reports each outcome to a
 * RequestConnectionInterface callback, tagged with the request id given at construction. The
 * public overloads fill in empty parameter and header maps and DEFAULT_TIMEOUT, then converge on
 * sendRequest. sendRequest reads the pin strings from resources and starts a new
 * RequestConnectionTask. That task calls showProgressDialog first, runs Connection.send in the
 * background, and finishes with either processResponse or showErrorMessage. Network and parse
 * exceptions become localized messages through the Activity's resources. The callback must be set,
 * through the three-argument constructor or the setter, before any send, because the task calls it
 * without a null check.
 */
package com.ia.cinepolis.android.smartphone.connection;

import air.Cinepolis.R;

import android.app.Activity;
import android.os.AsyncTask;

import com.ia.cinepolis.android.smartphone.exceptions.CustomNetworkException;
import com.ia.cinepolis.android.smartphone.exceptions.ParseException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Worker to connection's tasks
 * <p>
 * To use, use the next steps
 * 1. Initialize the attribute apiInterface with the code:
 * 1.1 requestConnectionAPI.setRequestConnectionInterface(RequestConnectionInterface);
 * 2. Invoke the method sendJsonPostRequest or sendGetRequest
 * 3. In the interface apiInterface (you implement) override the methods
 * 3.1 processResponse method execute at the apiInterface with the result of the request (internal class RequestConnectionTask)
 * 3.2 showProgressDialog method execute at the apiInterface to show a progress dialog when the task starts (internal class RequestConnectionTask)
 * 3.3 showErrorMessage method execute at the apiInterface with the message error (if exists) (internal class RequestConnectionTask)
 */
public class RequestConnectionAPI {

    /**
     * Timeout in seconds; the overloads without a timeout argument pass this value as
     * timeoutInSeconds.
     */
    public static final int DEFAULT_TIMEOUT = 120;
    /**
     * Listener for every phase of a request. It is null until it is set, and it is called on the
     * UI thread in onPreExecute and onPostExecute.
     */
    private RequestConnectionInterface requestConnectionInterface;
    /**
     * Source of resources and localized strings. It is also read on the background thread, because
     * doInBackground builds its error messages through the outer class.
     */
    private Activity context;
    /**
     * Returned unchanged in every callback so that one listener can tell concurrent requests
     * apart; a value of 1 also selects the special error handling in onPostExecute.
     */
    private int idRequest;

    /**
     * Leaves the listener null, so setRequestConnectionInterface must be called before sending, or
     * onPreExecute fails.
     */
    public RequestConnectionAPI(Activity context, int idRequest) {
        this.context = context;
        this.idRequest = idRequest;
    }

    /**
     * Actual constructor when the RequestConnectionAPI can be used to manage the actual request send
     *
     * @param context
     * @param idRequest
     * @param requestConnectionInterface
     */
    public RequestConnectionAPI(Activity context, int idRequest, RequestConnectionInterface requestConnectionInterface) {
        this.context = context;
        this.idRequest = idRequest;
        this.requestConnectionInterface = requestConnectionInterface;
    }

    public void setRequestConnectionInterface(RequestConnectionInterface requestConnectionInterface) {
        this.requestConnectionInterface = requestConnectionInterface;
    }

    /**
     * GET with no parameters, no headers and the default timeout.
     */
    public void sendGetRequest(String url, Type responseTypeClass) {
        sendGetRequest(url, new HashMap<String, Object>(), new HashMap<String, String>(), DEFAULT_TIMEOUT, responseTypeClass);
    }

    public void sendGetRequest(String url, Map<String, Object> params, Type responseTypeClass) {
        sendGetRequest(url, params, new HashMap<String, String>(), DEFAULT_TIMEOUT, responseTypeClass);
    }

    public void sendGetRequest(String url, Map<String, Object> params, int timeoutInSeconds, Type responseTypeClass) {
        sendGetRequest(url, params, new HashMap<String, String>(), timeoutInSeconds, responseTypeClass);
    }

    public void sendGetRequest(String url, Map<String, Object> params, Map<String, String> headers, Type responseTypeClass) {
        sendGetRequest(url, params, headers, DEFAULT_TIMEOUT, responseTypeClass);
    }

    /**
     * Every GET overload ends here with all five arguments filled in.
     */
    public void sendGetRequest(String url, Map<String, Object> params, Map<String, String> headers, int timeoutInSeconds, Type responseTypeClass) {
        String[] pines = context.getResources().getStringArray(R.array.pines);
        sendRequest(url, Connection.CONNECTION_TYPE.GET, params, headers, timeoutInSeconds, responseTypeClass);
    }

    public void sendJsonPostRequest(String url, Map<String, Object> params, Type responseTypeClass) {
        sendJsonPostRequest(url, params, new HashMap<String, String>(), DEFAULT_TIMEOUT, responseTypeClass);
    }

    public void sendJsonPostRequest(String url, Map<String, Object> params, int timeoutInSeconds, Type responseTypeClass) {
        sendJsonPostRequest(url, params, new HashMap<String, String>(), timeoutInSeconds, responseTypeClass);
    }

    public void sendJsonPostRequest(String url, Map<String, Object> params, Map<String, String> headers, Type responseTypeClass) {
        sendJsonPostRequest(url, params, headers, DEFAULT_TIMEOUT, responseTypeClass);
    }

    /**
     * Every JSON POST overload ends here; only the connection type differs from the GET path.
     */
    public void sendJsonPostRequest(String url, Map<String, Object> params, Map<String, String> headers, int timeoutInSeconds, Type responseTypeClass) {
        sendRequest(url, Connection.CONNECTION_TYPE.JSON_POST, params, headers, timeoutInSeconds, responseTypeClass);
    }

    private void sendRequest(String url, Connection.CONNECTION_TYPE typeConnection, Map<String, Object> params, Map<String, String> headers, int timeoutInSeconds, Type responseTypeClass) {
        // The pins are read on the calling thread and handed to the task, so the background work
        // needs no resource access for them.
        String[] pines = context.getResources().getStringArray(R.array.pines);
        // A new task is built per call because an AsyncTask instance can be executed only once;
        // the same RequestConnectionAPI can therefore send repeatedly.
        RequestConnectionTask requestConnectionTask = new RequestConnectionTask(url, typeConnection, params, headers, timeoutInSeconds, responseTypeClass, pines);
        requestConnectionTask.execute();
    }

    /**
     * @param customNetworkException
     * @return Internationalized messages by the message's type
     */
    public String getNetworkExceptionMessage(CustomNetworkException customNetworkException) {
        String message;
        // Maps each network failure type to a localized string; any type without a case gets the
        // generic connection message.
        switch (customNetworkException.typeException) {
            case OFFLINE:
                message = context.getString(R.string.offline_message);
                break;
            case TIMEOUT:
                message = context.getString(R.string.timeout_message);
                break;
            case HTTP_STATUS_ERROR:
                // For HTTP status errors, a non-empty message carried by the exception is shown as
                // it is, and the generic HTTP message is used only when it is empty.
                if (customNetworkException.message.isEmpty()) {
                    message = context.getString(R.string.http_status_error_message);
                } else {
                    message = customNetworkException.message;
                }
                break;
            case PINNING_ERROR:
                message = context.getString(R.string.pinning_message);
                break;
            case IO_EXCEPTION:
                message = context.getString(R.string.io_exception_message);
                break;
            default:
                message = context.getString(R.string.exception_connection_message);
        }
        return message;
    }

    /**
     * @param parseException
     * @return Message by the parse error's type, empty for other types
     */
    public String getParseExceptionMessage(ParseException parseException) {
        // Starts empty, so any parse type without a case returns "".
        String message = "";
        switch (parseException.typeException) {
            case JSON_TO_OBJECT:
                message = context.getString(R.string.offline_message);
                break;
            case OBJECT_TO_JSON:
                message = context.getString(R.string.timeout_message);
                break;
        }
        return message;
    }

    /**
     * One request's lifecycle: it captures every argument at construction and reports through the
     * outer class's listener and idRequest.
     */
    private class RequestConnectionTask extends AsyncTask<Void, Void, ResponseConnection> {
        private String urlStrign;
        Connection.CONNECTION_TYPE typeConnection;
        private Map<String, Object> params;
        private Map<String, String> headers;
        private int timeoutInSeconds;
        private Type responseTypeClass;
        /**
         * Passed straight to Connection.send along with the other request settings.
         */
        private String[] pins;

        public RequestConnectionTask(String url, Connection.CONNECTION_TYPE typeConnection, Map<String, Object> params, Map<String, String> headers, int timeoutInSeconds, Type responseTypeClass, String[] pins) {
            this.urlStrign = url;
            this.typeConnection = typeConnection;
            this.params = params;
            this.headers = headers;
            this.timeoutInSeconds = timeoutInSeconds;
            this.responseTypeClass = responseTypeClass;
            this.pins = pins;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground starts.
            requestConnectionInterface.showProgressDialog(idRequest);
        }

        @Override
        protected ResponseConnection doInBackground(Void... voids) {
            // Built fresh for each execution and handed to onPostExecute as the single carrier of
            // either the result or the error.
            ResponseConnection responseConnection = new ResponseConnection();
            try {
                responseConnection.objectResponse = Connection.send(urlStrign, typeConnection, params, headers, timeoutInSeconds, responseTypeClass, pins);
                // 0 is the success marker that onPostExecute checks; the error branches set other
                // codes.
                responseConnection.responseCode = 0;
            } catch (CustomNetworkException customNetworkException) {
                responseConnection.responseCode = customNetworkException.statusHTTP;
                responseConnection.responseCode = customNetworkException.responseCode;
                // The message is resolved here, on the background thread, so onPostExecute only
                // has to forward it.
                responseConnection.responseMessage = getNetworkExceptionMessage(customNetworkException);
            } catch (ParseException parseException) {
                // -1 marks parse failures so that they take the error path in onPostExecute.
                responseConnection.responseCode = -1;
                responseConnection.responseMessage = getParseExceptionMessage(parseException);
            }
            return responseConnection;
        }

        /**
         * Nothing is published during the request, so this override does nothing.
         */
        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPostExecute(ResponseConnection responseConnection) {
            // Success is decided only by responseCode == 0, not by whether objectResponse is
            // non-null.
            if (responseConnection.responseCode == 0) {
                requestConnectionInterface.processResponse(idRequest, responseConnection.objectResponse);
            } else {
                // Request id 1 sent to one specific checkout endpoint gets its own error mapping;
                // every other request forwards the computed message.
                if (idRequest == 1 && urlStrign.equals("https://api.cinema.example/v3/purchases/visa_checkout/")){
                    // For that request, code 500 is reported with the literal text "timeout" in
                    // place of the computed message, for example showErrorMessage(1, "timeout",
                    // 500).
                    if(responseConnection.responseCode == 500){
                        requestConnectionInterface.showErrorMessage(idRequest, "timeout", responseConnection.responseCode);
                    }else{
                        requestConnectionInterface.showErrorMessage(idRequest, responseConnection.responseMessage, responseConnection.responseCode);
                    }
                }else {
                    requestConnectionInterface.showErrorMessage(idRequest, responseConnection.responseMessage, responseConnection.responseCode);
                }
            }
        }
    }
}

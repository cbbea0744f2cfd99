/*
 * Immutable holder for one response: a header map, a typed body and an optional HTML string, all
 * set by the constructor.
 */
package com.galririo.trailervotesdk.utils.net.models;

import java.util.Map;

public class ApiResponse<T> {

    private Map<String, String> headers;
    private T response;
    private String html;

    public ApiResponse(Map<String, String> headers, T response, String html) {
        this.headers = headers;
        this.response = response;
        this.html = html;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getHtml() {
        return html;
    }

    public T getResponse() {
        return response;
    }

    /**
     * True exactly when the constructor got a non-null html; the body may be set as well.
     */
    public boolean isHtml() {
        return (html != null);
    }

}

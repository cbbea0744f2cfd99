package org.ksoap2;

/**
 * Stand-in for ksoap2's HeaderProperty: one HTTP header (key and value), sent with a request or
 * received with a response.
 */
public class HeaderProperty {

    private String key;
    private String value;

    public HeaderProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}

/*
 * One key/value pair of user attributes. Instances are collected into the list of
 * UserAttributesRequest, and both fields go out under their own names.
 */
package mx.com.ia.cinepolis.core.models.api.requests.pinpoint;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A user attribute of the analytics endpoint.
 */
public class Attributes extends BaseBean {

    private String key;

    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

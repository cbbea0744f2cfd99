/*
 * Sends a list of Attributes pairs for one analytics endpoint, identified by endpoint_id, together
 * with country_code. The setter stores the list reference as given, so later changes to that list
 * show up in the serialized body.
 */
package mx.com.ia.cinepolis.core.models.api.requests.pinpoint;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * User attributes sent to the analytics endpoint of the device.
 */
public class UserAttributesRequest extends BaseBean {

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("endpoint_id")
    private String endpointId;

    /**
     * Each element becomes a key/value object in a JSON array.
     */
    private List<Attributes> attributes;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getEndpointId() {
        return endpointId;
    }

    public void setEndpointId(String endpointId) {
        this.endpointId = endpointId;
    }

    public List<Attributes> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Attributes> attributes) {
        this.attributes = attributes;
    }
}

package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play services' ecommerce Product: one product of an ecommerce hit.
 */
public class Product {

    private final Map<String, String> fields = new HashMap<>();

    public Product setId(String value) {
        fields.put("id", value);
        return this;
    }

    public Product setName(String value) {
        fields.put("nm", value);
        return this;
    }

    public Product setCategory(String value) {
        fields.put("ca", value);
        return this;
    }

    public Product setPrice(double value) {
        fields.put("pr", Double.toString(value));
        return this;
    }

    public Product setQuantity(int value) {
        fields.put("qt", Integer.toString(value));
        return this;
    }

    /** The product's hit parameters, each name prefixed (e.g. "&pr1" gives "&pr1id"). */
    public Map<String, String> build(String prefix) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            params.put(prefix + field.getKey(), field.getValue());
        }
        return params;
    }
}

/*
 * Bean with three public string fields, wrapped key, data and country code, extending BaseBean.
 */
package com.ia.cinepolis.android.smartphone.compras;

import com.ia.cinepolis.android.smartphone.base.BaseBean;

public class DecryptVisaCheckoutRequest extends BaseBean {

    public DecryptVisaCheckoutRequest() {
    }

    public String wrapped_Key;
    public String data;
    public String country_code;
}

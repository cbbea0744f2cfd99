/*
 * Holds the authorization and api key values for the wallet detail request and adds nothing to
 * BaseIdHeader.
 */
package com.ia.cinepolis.android.smartphone.api.id.models;

import android.content.Context;

import com.ia.cinepolis.android.smartphone.api.base.BaseIdHeader;

public class HeaderWalletDetail extends BaseIdHeader {

    public HeaderWalletDetail(Context context, String authType, String authToken) {
        super(context, authType, authToken);
    }
}

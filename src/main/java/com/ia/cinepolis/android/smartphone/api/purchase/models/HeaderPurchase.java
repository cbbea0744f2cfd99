/*
 * Purchase request header type with no members of its own; all of its state is set by
 * BaseIdHeader's constructor.
 */
package com.ia.cinepolis.android.smartphone.api.purchase.models;

import android.content.Context;

import com.ia.cinepolis.android.smartphone.api.base.BaseIdHeader;

public class HeaderPurchase extends BaseIdHeader {
    public HeaderPurchase(Context context, String useType, String userId) {
        super(context, useType, userId);
    }
}

/*
 * Response of the card update; declares no fields beyond BaseResponse.
 */
package com.ia.cinepolis.android.smartphone.api.id.models;

import com.ia.cinepolis.android.smartphone.api.base.BaseResponse;

public class ResponseUpdateCard extends BaseResponse {
}

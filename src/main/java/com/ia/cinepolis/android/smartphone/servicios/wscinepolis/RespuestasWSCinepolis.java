/*
 * Callback that receives the status string returned by the confirmation-mail request.
 */
package com.ia.cinepolis.android.smartphone.servicios.wscinepolis;

public interface RespuestasWSCinepolis {
	void onSendConfirmationMailSuccess(String resultado);
}

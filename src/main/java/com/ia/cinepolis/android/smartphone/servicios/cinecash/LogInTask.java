/*
 * AsyncTask that authenticates an id and password through SecurityService on a background thread,
 * using the channel read from integer resources. It reduces the service status to a non-negative
 * code and posts it to the handler as an empty message. The task returns RespuestasVista.OK on
 * success and null otherwise.
 */
package com.ia.cinepolis.android.smartphone.servicios.cinecash;

import air.Cinepolis.R;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.ia.cinepolis.android.smartphone.servicios.vista.RespuestasVista;
import com.ia.cinepolis.android.smartphone.vo.RespuestaCinecash;
import com.ia.cinepolis.android.smartphone.webservice.SecurityService;

public class LogInTask extends AsyncTask {
	private Context mContext;
	private Handler mHandler;	
	private String mId;
	private String mPassword;
	
	public LogInTask(Context context, Handler handler, String id, String password) {
		mContext = context;
		mHandler = handler;
		mId = id;
		mPassword = password;
	}
	
	@Override
	protected Object doInBackground(Object ... parametros) {
		SecurityService service = new SecurityService(mContext);
		RespuestaCinecash respuesta = service.autenticarRaw(mContext.getResources().getInteger(R.integer.channel), mId, mPassword);
		
		// A negative status is flipped to its positive value, so -3 is posted as 3, which is
		// SERVICIO_NO_RESPONDE.
		if ( respuesta.estatus < 0) {
			respuesta.estatus = respuesta.estatus * -1;
		}
		
		// The handler receives the status code as the message what, so any nonzero code reaches it
		// unchanged.
		if (respuesta.estatus != RespuestasVista.OK) {
			mHandler.sendEmptyMessage(respuesta.estatus);
			return null;
		}else {
			mHandler.sendEmptyMessage(RespuestasVista.OK);
			return RespuestasVista.OK;
		}
	}
}

/*
 * AsyncTask that stores a context, a handler and two flags, both of which default to true. Its
 * background step returns null and sends nothing to the handler.
 */
package com.ia.cinepolis.android.smartphone.servicios.cinecash;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

public class GetDataTask extends AsyncTask {
	private Context mContext;
	private Handler mHandler;	
	private boolean isValidarSesion = true;
	private boolean isCargarTransacciones = true;
	
	public GetDataTask(Context context, Handler handler) {
		mContext = context;
		mHandler = handler;
	}

	public GetDataTask(Context context, Handler handler,
			boolean isValidarSesion, boolean isCargarTransacciones) {
		// Chains to the two-argument constructor first, so the context and handler are set before
		// both flags are overwritten.
		this(context, handler);
		this.isValidarSesion = isValidarSesion;
		this.isCargarTransacciones = isCargarTransacciones;
	}
	
	@Override
	protected Object doInBackground(Object ... parametros) {
		return null;
	}
	
}

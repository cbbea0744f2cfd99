/*
 * Fetches the saved user's Cinecash balance off the UI thread and hands it to a listener.
 * doInBackground reads stored credentials, validates the session through SecurityService, then
 * loads the user record and the balance. onPostExecute passes the balance, or -1 on failure, to
 * the listener that must be set beforehand.
 */
package com.ia.cinepolis.android.smartphone.webservice;

import air.Cinepolis.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.ia.cinepolis.android.smartphone.MainActivity;
import com.ia.cinepolis.android.smartphone.vo.RespuestaCinecash;

public class ObtenerSaldoCinecash extends AsyncTask<Void, Void, Float> {
	float saldoCinecash;
	SecurityService servicioCinecash;
	RespuestaCinecash respuesta;
	private Context context;
	private RespuestaCinecash.DatosUsuario datosUsuario_cinecash;
	public interface alTerminarListener {
		void alCompletarObtenerSaldo(Float result);
	}
	private alTerminarListener delegado;
	public ObtenerSaldoCinecash(Context context) {
		this.context = context;
		servicioCinecash = new SecurityService(context);
	}
	
	@Override
	protected Float doInBackground(Void... params) {
		// -1 is what is returned when session validation or the balance call does not report
		// status 0.
		saldoCinecash = -1;

		// Asignación de datos
		SharedPreferences settings = context.getSharedPreferences("cinecash", Context.MODE_PRIVATE);
		String email = settings.getString("cinecash_correo", "");
		// Missing keys fall back to empty strings, so validation still runs when nothing was
		// saved.
		String password = settings.getString("cinecash_password", "");
		int id_cliente = context.getResources().getInteger(R.integer.id_cliente_cinecash);

		respuesta = servicioCinecash.ValidarSesionConReingreso(id_cliente, email, password);
		if (respuesta.estatus == 0) {
			respuesta = servicioCinecash.getUser(id_cliente, email);
			if (respuesta.estatus == 0) {
				// The user record goes into a static field of MainActivity that other screens
				// share; a failed lookup leaves it as it was and does not stop the balance
				// request.
				MainActivity.usuario = (RespuestaCinecash.DatosUsuario) respuesta.datos;
			}
			respuesta = servicioCinecash.getBalance(id_cliente, email);
			if (respuesta.estatus == 0) {
				// The balance is parsed from the text form of the response data, so a non-numeric
				// value throws here.
				saldoCinecash = Float.parseFloat(respuesta.datos.toString());
				Log.d("COMPRACINEPOLIS", "Cinecash Saldo del usuario: "+saldoCinecash);
			}
			
		} else {
			Log.e("COMPRACINEPOLIS", "Usuario CineCash no encontrado");
		}
		return saldoCinecash;
	}
	
	public void setalTerminarListener(alTerminarListener listenerCompleto) {
		delegado = listenerCompleto;
	}
	
	@Override
	protected void onPostExecute(Float result) {
		// Runs on the UI thread; delegado is used without a null check, so setalTerminarListener
		// must be called before execute.
		delegado.alCompletarObtenerSaldo(result);
	}

}

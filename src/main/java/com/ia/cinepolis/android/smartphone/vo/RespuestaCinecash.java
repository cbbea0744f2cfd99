package com.ia.cinepolis.android.smartphone.vo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;

/**
 * @category VO
 * @see Value Object en donde se realiza parseo de respuesta Cinecash
 * 
 */
public class RespuestaCinecash implements Serializable {

	private static final long serialVersionUID = -5466902831797702862L;

	/** Objeto para datos de respuesta de Cinecash. */
	public Object datos;

	/** Variable para estatus de respuesta de Cinecash. */
	public int estatus;

	/** Mensaje de error de la respuesta de Cinecash. */
	public String mensajeError;

	/**
	 * Implementación - Datos de usuario Cinecash.
	 * 
	 * @category Clase de apoyo
	 * @see Gestión de datos de usuario Cinecash
	 * 
	 */
	public static class DatosUsuario {
		public String Nombre="";
		public String ApellidoPaterno="";
		public String ApellidoMaterno="";
		public String CP="";
		public String Telefono="";
		public String Celular="";
		private String NombreCompleto="";
		
        /**
         * Rebuilds the name on every call, overwriting anything passed to setNombreCompleto. It
         * also writes "" back into any null part. Nombre " X ", ApellidoPaterno "" and
         * ApellidoMaterno "Z" give "X Z", with no doubled space.
         */
        public String getNombreCompleto() {
            if (Nombre==null) {
                Nombre="";
            }
            if (ApellidoMaterno==null) {
                ApellidoMaterno="";
            }
            if (ApellidoPaterno==null) {
                ApellidoPaterno="";
            }
            NombreCompleto = String.format("%s%s%s", Nombre.trim(),(ApellidoPaterno.trim().length()>0?" "+ApellidoPaterno.trim():""),(ApellidoMaterno.trim().length()>0?" "+ApellidoMaterno.trim():"")).trim();            

            return NombreCompleto;
        }

        /**
         * The stored value lasts only until the next getNombreCompleto call.
         */
        public void setNombreCompleto(String valor) {
            NombreCompleto = valor;
        }
        
        /**
         * Writes to the "cinecash" preferences in private mode (0). The balance is floored to a
         * whole number before storing: 12.9 becomes "12". commit() writes synchronously.
         */
        public void GuardarDatosUsuario(Activity actividad, float saldo)
        {
            SharedPreferences preferences = actividad.getSharedPreferences("cinecash", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("cinecash_balance_amount", "" + (int) Math.floor(saldo));            
            editor.putString("cinecash_nombre", getNombreCompleto());   
            editor.putString("cinecash_telefono", Telefono);   
            editor.commit();
        }        
	};

}

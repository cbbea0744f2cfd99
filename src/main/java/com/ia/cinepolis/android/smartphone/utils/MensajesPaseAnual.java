/*
 * Decides whether a ticket purchase should use an annual pass, then hands a CompraCinepolis Intent
 * back through IMensajesPaseAnual.AlObtenerIntentCompra. A non-cancelable dialog asks the user
 * only when the country id is 1 and a pass number is stored in the "cinepolis" preferences. In
 * every other case the Intent is built at once with usarPaseAnual false. The first time the user
 * answers, the answer is recorded and a second alert points to settings, and the Intent goes out
 * only when that alert is accepted. Later answers deliver the Intent straight from the dialog.
 */
package com.ia.cinepolis.android.smartphone.utils;

import air.Cinepolis.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ia.cinepolis.android.smartphone.compras.CompraCinepolis;
import com.ia.cinepolis.android.smartphone.data.InfoCompra;

public class MensajesPaseAnual {

    /**
     * The receiver is set once in the constructor and gets every Intent this class builds.
     */
    private IMensajesPaseAnual context;
    public MensajesPaseAnual(IMensajesPaseAnual context){

        this.context = context;
    }

    public void obtenerIntentCompra(final InfoCompra informacionCompra, final Activity actividad){

        if (informacionCompra.getIdPais() == 1) {

            SharedPreferences preferencias = actividad.getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
            // The "usaPaseAnual" key is set to true after either answer, so it records that the
            // first prompt was answered, not which choice was made.
            final boolean mensajePaseAnualMostrado = preferencias.getBoolean("usaPaseAnual", false);
            // A null pass number means no pass is stored, so no dialog is shown.
            String numeroPaseAnual = preferencias.getString("numeroPaseAnual", null);

            if (numeroPaseAnual != null){

                AlertDialog.Builder builder = new AlertDialog.Builder(actividad);
                builder.setTitle(actividad.getString(R.string.titulo_alerta_pase_anual));

                // The first-time prompt and the repeat prompt use different string resources.
                String mensaje = !mensajePaseAnualMostrado ? actividad.getString(R.string.deseas_utilizar_pase_anual) : actividad.getString(R.string.deseas_utilizar_tu_pase_anual);
                builder.setMessage(mensaje);
                builder.setPositiveButton(actividad.getString(R.string.si), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // On the first answer the Intent waits for the settings alert. After that,
                        // "yes" delivers an Intent with usarPaseAnual true.
                        if (!mensajePaseAnualMostrado){

                            guardarPreferenciaMensajePaseAnual(actividad);
                            mostrarMensajeConfiguracion(informacionCompra, true, actividad);

                        } else {
                            context.AlObtenerIntentCompra(crearIntentCompra(informacionCompra, true, actividad));
                        }
                    }
                });
                builder.setNegativeButton(actividad.getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (!mensajePaseAnualMostrado) {

                            guardarPreferenciaMensajePaseAnual(actividad);
                            mostrarMensajeConfiguracion(informacionCompra, false, actividad);

                        } else {
                            context.AlObtenerIntentCompra(crearIntentCompra(informacionCompra, false, actividad));
                        }
                    }
                });
                // Being non-cancelable, the dialog cannot be dismissed with back, so one of the
                // two buttons always runs.
                builder.setCancelable(false);
                AlertDialog dialogo = builder.create();
                dialogo.show();

            } else {
                context.AlObtenerIntentCompra(crearIntentCompra(informacionCompra, false, actividad));
            }


        } else {
            context.AlObtenerIntentCompra(crearIntentCompra(informacionCompra, false, actividad));
        }
    }

    /**
     * This alert forwards the user's earlier choice, and only its accept button delivers the
     * Intent.
     */
    private void mostrarMensajeConfiguracion(final InfoCompra informacionCompra, final boolean usarPaseAnual, final Activity actividad){

        AlertDialog.Builder alertaConfiguracion = new AlertDialog.Builder(actividad);
        alertaConfiguracion.setTitle(actividad.getString(R.string.alerta));
        alertaConfiguracion.setMessage(actividad.getString(R.string.puedes_cambiar_tu_seleccion_en_configuracion));

        alertaConfiguracion.setPositiveButton(actividad.getString(R.string.aceptar), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                context.AlObtenerIntentCompra(crearIntentCompra(informacionCompra, usarPaseAnual, actividad));
            }
        });
        alertaConfiguracion.show();
    }

    /**
     * The extra keys must match what CompraCinepolis reads, including the capitalised "Formato".
     * usarPaseAnual carries the user's choice.
     */
    private Intent crearIntentCompra(InfoCompra infoCompra, boolean usarPaseAnual, Activity actividad){

        Intent intentCompra = new Intent(actividad, CompraCinepolis.class);
        intentCompra.putExtra("idShowtime", infoCompra.getIdShowTime());
        intentCompra.putExtra("idConjunto", infoCompra.getIdcomplejo());
        intentCompra.putExtra("idPelicula", infoCompra.getIdPelicula());
        intentCompra.putExtra("nombrePelicula", infoCompra.getTitulo());
        intentCompra.putExtra("nombreConjunto", infoCompra.getComplejoNombre());
        intentCompra.putExtra("fechaFuncion", infoCompra.getFecha());
        intentCompra.putExtra("horaFuncion", infoCompra.getHorario());
        intentCompra.putExtra("ciudad", infoCompra.getNombreCiudad());
        intentCompra.putExtra("sala", infoCompra.getSala());
        intentCompra.putExtra("cartel", infoCompra.getNombreCartel());
        intentCompra.putExtra("clasificacion", infoCompra.getClasificacion());
        intentCompra.putExtra("Formato", infoCompra.getFomato());
        intentCompra.putExtra("url_share", infoCompra.getUrl());
        intentCompra.putExtra("id_pelicula_vista", infoCompra.getIdPeliculaVista());
        intentCompra.putExtra("idPais", infoCompra.getIdPais());
        intentCompra.putExtra("usarPaseAnual", usarPaseAnual);

        return intentCompra;
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk asynchronously. Nothing
     * in this class sets the flag back to false.
     */
    private void guardarPreferenciaMensajePaseAnual(Activity actividad){

        SharedPreferences preferencias = actividad.getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferencias.edit();
        editor.putBoolean("usaPaseAnual", true);
        editor.apply();
    }

    public interface IMensajesPaseAnual {
        public abstract void AlObtenerIntentCompra(Intent intent);
    }

}

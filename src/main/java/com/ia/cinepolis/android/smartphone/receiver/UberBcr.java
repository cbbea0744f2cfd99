package com.ia.cinepolis.android.smartphone.receiver;

import air.Cinepolis.R;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ia.cinepolis.android.smartphone.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One receiver handles three actions chosen by EXTRA_ACTION: the alarm shows the notification, and
 * its buttons send back OPEN_UBER or DISMISS_NOTIFICATION.
 */
public class UberBcr extends BroadcastReceiver {
	/**La llave para definir la acción*/
	public static final String EXTRA_ACTION = "action";
	/**La llave para definir la ubicación */
	public static final String EXTRA_LOCATION="location";
	/**La llave para cancelar la notificación*/
	public static final String EXTRA_ID_NOTIFICACION = "notificacion";
	
	public static final int SHOW_NOTIFICATION=1;
	public static final int DISMISS_NOTIFICATION=2;
	public static final int OPEN_UBER=3;
	
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// Alarms from crearAlarma carry no action extra, so they default to SHOW_NOTIFICATION.
		int accion = intent.getIntExtra(EXTRA_ACTION, SHOW_NOTIFICATION);
		
		String location = null;
		if(intent.hasExtra(EXTRA_LOCATION)){
			location = intent.getStringExtra(EXTRA_LOCATION);
		}
	
		//Analytics
    	GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
    	Tracker t;
    	// Which tracker config is used depends on Utils.isBlackBerry().
    	if(Utils.isBlackBerry()){
    		t = analytics.newTracker(R.xml.blackberry_tracker);
    	}
    	else{
    		t = analytics.newTracker(R.xml.android_tracker);
    	}
		
		switch(accion)
		{
			case SHOW_NOTIFICATION:
			{
				// The cast keeps only the low 32 bits of the millisecond time, so the id may be
				// negative.
				int notificationId = (int)new Date().getTime();
				
				// Construye el intent que se mostrará cuando se abra la noti
				Intent i = getOpenIntent(context,location,notificationId);
				
				SharedPreferences shp = context.getSharedPreferences("urlMultimedia", Context.MODE_PRIVATE);
				String cupon = shp.getString("urlUber", "");
				
				String mensaje = String.format(context.getString(R.string.ingresa_codigo_uber), cupon); 
				
				if(i!=null)
				{
					// Both PendingIntents target UberBcr, and extras do not count when Android
					// compares intents, so distinct request codes keep open and dismiss from
					// sharing one PendingIntent.
					PendingIntent pi = PendingIntent.getBroadcast(context, DISMISS_NOTIFICATION, i, PendingIntent.FLAG_CANCEL_CURRENT);
					PendingIntent dismissPi = PendingIntent.getBroadcast(context, OPEN_UBER, getDissmissIntent(context,notificationId), PendingIntent.FLAG_CANCEL_CURRENT);
					
			        // Define tono de notificacion
			        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			        
					NotificationCompat.Builder notificationBuilder =
	                new NotificationCompat.Builder(context)
	                        .setSmallIcon(R.drawable.ic_launcher)
	                        .setContentTitle(context.getString(R.string.llega_en_uber))
	                        .setContentText(mensaje)
	                        .setAutoCancel(true)
	                        .setSound(defaultSoundUri)
	                        .setStyle(new NotificationCompat.BigTextStyle().bigText(mensaje))
	                        .setContentIntent(pi)
	                        .addAction(R.drawable.ico_cancelar,context.getString(R.string.cancelar),dismissPi)
	                        .addAction(R.drawable.ico_aceptar,context.getString(R.string.aceptar),pi);
	                NotificationManager notificationManager =
	                	    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	                // notificationId identifica a cada notificación
	                notificationManager.notify(notificationId, notificationBuilder.build());
				}
				
			}
			break;
			
			case OPEN_UBER:
			{
				Intent openIntent = createUberIntent(context,location);
				// The dismiss case below runs as well to clear the notification; it logs the
				// Cancelar event only for a real dismiss.
				t.send(new HitBuilders.EventBuilder()
			    .setCategory("Uber")
			    .setAction("Llega en Uber")
			    .setLabel("Aceptar")
			    .build());
				
				if(openIntent!=null){
					// The startActivity call only happens when a location was given; otherwise
					// createUberIntent returns null.
					context.startActivity(openIntent);
				}
			}
			//Este caso no hace break porque necesitamos seguir con el Dismiss de la notificación
			
			case DISMISS_NOTIFICATION:
			{
				NotificationManager notifyMgr = (NotificationManager) 
				        context.getSystemService(Context.NOTIFICATION_SERVICE);
				
				if(accion == DISMISS_NOTIFICATION){
				t.send(new HitBuilders.EventBuilder()
			    .setCategory("Uber")
			    .setAction("Llega en Uber")
			    .setLabel("Cancelar")
			    .build());
				}
				// The notification is cancelled by the id the intent carries, with 0 when it
				// carries none.
				notifyMgr.cancel(intent.getIntExtra(EXTRA_ID_NOTIFICACION, 0));
			}
			break;
		}
	}
	
	/**
	 * Crea el intent para abrir uber, si esta app se encuentra instalada, entonces  
	 * lo mandará a la app, de lo contrario se accederá mediante alguna página de web. 
	 */
	public static Intent createUberIntent (Context context, String location) {
		Intent intent = null;
		  // A null or empty location yields a null intent.
		  if (!TextUtils.isEmpty(location)) {
		    String uri;
		    try {
		      /**
		       * Se regresa el pack si existe, en caso de no existir genera una
		       * exception PackageManager.NameNotFoundException
		       */
		      context.getPackageManager().getPackageInfo("com.ubercab", PackageManager.GET_ACTIVITIES);

		      // Uber está instalado en el dispositivo
		      uri = "uber://?action=setPickup&pickup=my_location"
		              + location + "&client_id="
		              + context.getString(R.string.uber_client_id);

		      intent = new Intent(Intent.ACTION_VIEW);
		      intent.setData(Uri.parse(uri));
		      // NEW_TASK is required because the activity is started from a receiver Context, not
		      // an Activity.
		      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    } catch (PackageManager.NameNotFoundException e) {
		     
		      // Uber is not installed, so the web sign-up page is opened instead.
		      uri = "https://m.uber.com/sign-up?client_id="
		              + context.getString(R.string.uber_client_id) + location;
		      
		      intent = new Intent(Intent.ACTION_VIEW);
			  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		      intent.setData(Uri.parse(uri));
		      
		    }
		  }

		  return intent;
	}
	
	public Intent getOpenIntent(Context c, String location, int notificatioId){
		Intent i = new Intent(c, UberBcr.class);
		i.putExtra(EXTRA_ACTION, OPEN_UBER);
		i.putExtra(EXTRA_LOCATION, location);
		i.putExtra(EXTRA_ID_NOTIFICACION, notificatioId);
		return i;
	}
	
	public Intent getDissmissIntent(Context c, int notificatioId){
		Intent i = new Intent(c, UberBcr.class);
		i.putExtra(EXTRA_ACTION, DISMISS_NOTIFICATION);
		i.putExtra(EXTRA_ID_NOTIFICACION, notificatioId);
		return i;
	}
	
	/**
	 * Crea una alarma para llamar al broadcast receiver para que envie la notificación de uber 
	 */
	 public static void crearAlarma(Context c,String fechaStr,int minutos,String location){
		 
			// Example: "2016-05-10 7:30 pm" with minutos 30 fires at 7:00 PM local time.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd h:mm a",Locale.ENGLISH);
			try 
			{
				// Uppercasing lets a lowercase "am" or "pm" match the English AM/PM marker.
				Date fecha = sdf.parse(fechaStr.toUpperCase());

				//Resta los minutos de anticipación a la fecha
				Calendar cal = Calendar.getInstance();
				cal.setTime(fecha);
				cal.add(Calendar.MINUTE, -minutos);
				
				Intent alarmaIntent = new Intent(c, UberBcr.class);
				
				// No action extra is set, so the receiver treats this as SHOW_NOTIFICATION.
				alarmaIntent.putExtra(EXTRA_LOCATION, location);
				
				// A time-based request code keeps each alarm's PendingIntent distinct, so a later
				// alarm does not replace an earlier one.
				PendingIntent pi = PendingIntent.getBroadcast(c, (int)new Date().getTime(), alarmaIntent, 0);
				
				AlarmManager am = (AlarmManager)c.getSystemService(Context.ALARM_SERVICE);
				am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pi);
			} 
			catch (ParseException e) 
			{
				// On a bad date the error is only logged and no alarm is set.
				Log.e("UberBcr",e.getMessage(),e);
			}
	 }
}

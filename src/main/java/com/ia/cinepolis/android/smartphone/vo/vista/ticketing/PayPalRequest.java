package com.ia.cinepolis.android.smartphone.vo.vista.ticketing;

import air.Cinepolis.R;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.ia.cinepolis.android.smartphone.compras.CipherAES;
import com.ia.cinepolis.android.smartphone.utils.TokenHelper;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.vo.Orden;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Builds the PayPal payload. Call setAccessToken before setStringSendPayPal: the JSON embeds
 * getToken(), which is null until then.
 */
public class PayPalRequest {
	
	private String token;
	private String time;
	public Orden orden;
	private String plataforma;
	private String version;
	private String jsonObjetSend;
	public String transId;
	private String idSession ;
	private String timeToSend;
	
	
	public PayPalRequest(Context context , Orden orden_send){
		
		this.orden = orden_send;		
        // Platform "4" is used for BlackBerry and "3" otherwise. If the package lookup fails,
        // version stays null and the JSON carries "null".
        if (Utils.isBlackBerry()) {
        	plataforma = "4";
    		this.version = context.getString(R.string.acerca_de_version_BB); 
        } else {
        	plataforma = "3";        
	        try  {
			      PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			      String version = pInfo.versionName;
			      this.version = String.format(context.getString(R.string.acerca_de_version), version);
			    } catch (PackageManager.NameNotFoundException e)  {
			    }
        }		
        
        
        
        
		Date now = new Date() ;
		
		
		// The override inserts ':' two characters from the end, so a zone of "-0600" becomes
		// "-06:00".
		SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ") { 
		    @Override 
		    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) { 
		        StringBuffer toFix = super.format(date, toAppendTo, pos); 
		        return toFix.insert(toFix.length()-2, ':'); 
		    } 
		};
		
		String currentTimeStamp = s.format(now);
		time = currentTimeStamp; 
		
		CipherAES cipher = new CipherAES();
		cipher.setContext(context);
        // On a secured channel the session id is sent encrypted, followed by a space and the
        // device string. If encryption throws, idSession stays null.
        if( cipher.isChannelSave(context) ) {
                try {
                        this.idSession = CipherAES.cipher(orden.idSesion,true) +" "+CipherAES.getDivece();
                } catch (Exception e) {
                        e.printStackTrace();
                }
        } else {
        	this.idSession =  orden.idSesion ;
        }
        
        // Formats the same `now` as time, so both timestamps name the same instant.
        SimpleDateFormat s2 = new SimpleDateFormat("yyyyMMddHHmmss.sss");         	
       timeToSend  = s2.format(now);
		
	}
	
	public void setAccessToken(){		
		
		CipherAES cipher_helper = new CipherAES();
		
		try {
			
			//Normalizo el string para no mandar caracteres especiales
			String nombre_send_cipher = Normalizer.normalize(orden.nombreCliente, Normalizer.Form.NFD);
			nombre_send_cipher = nombre_send_cipher.replaceAll("[^\\p{ASCII}]", "");
			// The commission is scaled before the add, then truncated to int. totalCompra 15000
			// with comision 5.5 gives 15550.
			int valuo = (int)(orden.totalCompra+orden.comision*100);
			
			// Pipe-delimited fields, including the leading and trailing pipes, form the exact
			// string TokenHelper receives.
			token = "|"+idSession+"|"+nombre_send_cipher+"|"+orden.mailCliente+"|"+orden.telefonoCliente+"|"+orden.idMembresia+"|"+valuo+"|";
			
			TokenHelper helper = new TokenHelper(token);
			
			// timeToSend is appended after TokenHelper's output and before encryption.
			token = helper.getFinalString()+timeToSend;
			
			token = cipher_helper.acccessTokenPayPal(token);
			
			
		} catch (Exception e) {
			// Any failure leaves an empty token and is only logged.
			token = "";
			Log.d("COMPRA_CINEPOLIS" , e.toString() );
		}
	}
	
	private static String escaparComilla(String valor) {
		return String.valueOf(valor).replace("'", "\\u0027");
	}

	/**
	 * Builds the JSON with single quotes, then converts them to double quotes at the end.
	 */
	public void setStringSendPayPal(){
		
		String json = "";
		DecimalFormat formateador= new DecimalFormat("#0.00");
		
		int valuo = (int)(orden.totalCompra+orden.comision*100);
		String nombre_send = Normalizer.normalize(orden.nombreCliente, Normalizer.Form.NFD);
		nombre_send = nombre_send.replaceAll("[^\\p{ASCII}]", "");
		
		json += "{'Usuario': {" +
						"'Correo': '"+escaparComilla(orden.mailCliente)+"'," +						
						"'Telefono': '"+orden.telefonoCliente+"',"+
						"'Nombre': '"+escaparComilla(nombre_send)+"',"+
						"'MemberId': '"+orden.idMembresia+"',"+
						"'SessionId': '"+idSession+"'"+
				"},";
		
		
		json += "'Items': [";
		float cuotaHeredada = 0 ;
		
		// boletos must be non-null. Integer division drops lines whose total is under 100 cents:
		// 50 cents × 1 gives 0.
		for( int i = 0; i< orden.boletos.size() ; i ++ ){
			int qty =  orden.boletos.get(i).Qty;
			
			 cuotaHeredada = (orden.boletos.get(i).PriceInCents* qty )/100;
			if( cuotaHeredada >  0  ){
				json +="{'Producto': '"+escaparComilla(orden.boletos.get(i).ticketTypeDescription)+"','Precio': "+orden.boletos.get(i).PriceInCents+",'Cantidad': "+orden.boletos.get(i).Qty+",'Descripcion': 'Boletos Cinépolis'},";
			}
			
		}
		
		if( orden.comision > 0  ){
			// Precio here is comision scaled to cents, matching the PriceInCents of ticket lines.
			json +="{'Producto': 'Costo por SMS','Precio': "+(int)(orden.comision*100)+",'Cantidad':1,'Descripcion': ''},";
		}
		
		// Strips the comma after the last item. This assumes at least one item was appended.
		json = json.substring( 0, json.length()-1 );
		
		json += "], 'Token': '"+getToken()+"','Version': '"+getVersion()+"','IdCine': '"+orden.idConjunto+"','Timespan': '"+getTime()+"','Plataforma': '"+ plataforma +"','Monto': "+ valuo +"}";
		
		// Every single quote becomes a double quote; apostrophes in name, email and ticket description were escaped beforehand.
		json = json.replace("'", "\"");
		this.jsonObjetSend =  json;
		
	}

	public String getJsonObjetSend() {
		return jsonObjetSend;
	}

	public String getPlataforma(){
		return plataforma;
	}
	
	public String getVersion(){
		return version;
	}
	
	public String getToken(){
		return token;
	}
	
	public String getTime(){
		return time;
	}
	
	public Orden getOrden() {
		return orden;
	}

	public void setOrden(Orden orden) {
		this.orden = orden;
	}

	
	public String getTransId() {
		return transId;
	}

	public void setTransId(String transId) {
		this.transId = transId;
	}
	

}

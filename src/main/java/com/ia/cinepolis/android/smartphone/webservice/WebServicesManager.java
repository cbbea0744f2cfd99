/*
 * Performs an HTTP GET on a worker thread and stores the body, either as raw text or mapped by
 * Gson into a requested class. With a Handler, getContentFromWS returns at once and the thread
 * later sends the given signal on success or -1 on any failure. Without one, the call blocks until
 * the thread ends and returns the stored result. getDocument reads that same field, so Handler
 * callers fetch the result there once their message arrives.
 */
package com.ia.cinepolis.android.smartphone.webservice;

import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class WebServicesManager {
	private Handler handler;
	private Thread hilo;
	private Object resultado = null;

	public Object getContentFromWS(String URL, HashMap<String,String> params, Handler handler, final int signal, final Class<?> toClass){
		this.handler = handler;

		//Parametros
		if (params != null) {
			// Each pair is appended as key=encodedValue& and only values are encoded. For example,
			// base with {q: "a b"} becomes base?q=a+b& before the trim below.
			URL = URL+"?";
			Set<Map.Entry<String,String>> set = params.entrySet();
			for(Map.Entry<String, String> entry : set) {
				try {
					URL = URL+entry.getKey()+"="+URLEncoder.encode(entry.getValue(), "UTF-8")+"&";
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// Drops the trailing '&'; for an empty map it drops the '?' instead, leaving the URL
			// unchanged.
			URL = URL.substring(0, URL.length()-1);
		}
		
		final String URLTemp = URL;
		
		Log.i("Loading...", URLTemp);

		hilo = new Thread(){
			public void run() {
				try{
					try{
						HttpParams httpParameters = new BasicHttpParams();
						// Set the timeout in milliseconds until a connection is established.
						// The default value is zero, that means the timeout is not used. 
						int timeoutConnection = 3000;
						// 3 second connect timeout, 180 second wait for data.
						HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
						// Set the default socket timeout (SO_TIMEOUT) 
						// in milliseconds which is the timeout for waiting for data.
						int timeoutSocket = 180000;
						HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
						HttpClient httpclient = new DefaultHttpClient(httpParameters);
						HttpGet httpget = new HttpGet(URLTemp);
						
						try {
							HttpResponse response = httpclient.execute(httpget);
							int responseCode = response.getStatusLine().getStatusCode();
							// Non-2xx statuses go through the IOException handler below, so they
							// report -1 the same way network failures do.
							if (responseCode < 200 || responseCode >= 300)
								throw new IOException("HTTP " + responseCode);
							
							//Obtener el contenido
							String resultado = EntityUtils.toString(response.getEntity());
							//Parsear el JSON
							if (toClass != null) {
								Gson gson = new Gson();
								// The caller has to cast the returned Object to toClass.
								Object result = (Object) gson.fromJson(resultado, toClass);
								setDocument(result);
							}else {
								setDocument(resultado);
							}
							// The message is sent only after the result is stored, so a Handler
							// that calls getDocument on this signal sees the new value.
							if(null != WebServicesManager.this.handler)
								WebServicesManager.this.handler.sendEmptyMessage(signal);
						} catch (ClientProtocolException e) {
							e.printStackTrace();
							if(null != WebServicesManager.this.handler)
								WebServicesManager.this.handler.sendEmptyMessage(-1);
						} catch (UnknownHostException e) {
							e.printStackTrace();
							if(null != WebServicesManager.this.handler)
								WebServicesManager.this.handler.sendEmptyMessage(-1);
						} catch (HttpHostConnectException e) {
							e.printStackTrace();
							if(null != WebServicesManager.this.handler)
								WebServicesManager.this.handler.sendEmptyMessage(-1);
						} catch (IOException e) {
							e.printStackTrace();
							if(null != WebServicesManager.this.handler)
								WebServicesManager.this.handler.sendEmptyMessage(-1);
						} finally {
							// Releases the client's connections whether the request succeeded or
							// failed.
							httpclient.getConnectionManager().shutdown();
						}
					}catch(Exception e){
						Log.e("tag", String.valueOf(e.getMessage()));
						if(null != WebServicesManager.this.handler)
							WebServicesManager.this.handler.sendEmptyMessage(-1);
					}
				} catch (Throwable e) {
				}
			}
		};

		// Clears any earlier result before a blocking call, so a failed request returns null.
		if(null == handler)
			setDocument(null);
		hilo.start();

		if(null == handler) {
			try {
				// Only a caller without a Handler waits here; otherwise the method returns
				// whatever resultado held before the thread stored anything.
				hilo.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return resultado;
	}

	private void setDocument(Object document){
		this.resultado = document;
	}

	public Object getDocument(){
		return resultado;
	}
}

package com.ia.cinepolis.android.smartphone.utils;

import air.Cinepolis.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

public class TwitterLogin extends Activity
{
        private WebView webview;
        /**
         * Callback address sent with the request-token call. Under OAuth the provider redirects
         * here with the verifier as a query parameter, and that redirect is how the end of sign-in
         * is detected.
         */
        private static final String	TWITTER_CALLBACK_URL			= "oauth://android.cinepolis";
    	private static final String	URL_TWITTER_OAUTH_VERIFIER		= "oauth_verifier";
    	/**
    	 * These fields are static, so every instance of this activity shares them. loginTwitter
    	 * sets both and guardarInformacionTwitter reads them. That order holds because the
    	 * callback only arrives after the page built from requestToken has loaded.
    	 */
    	private static Twitter		twitter;
    	private static RequestToken	requestToken;
    	/**
    	 * Stops the callback redirect from being handled twice if onPageStarted fires more than
    	 * once for it. It is set on the UI thread and cleared in the background thread once the
    	 * exchange has ended, so a repeat cannot start a second exchange of the same token.
    	 */
    	private boolean	verificando = false;
	    @Override
	    protected void onCreate(Bundle savedInstanceState) 
	    {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_twitter_login);
	        webview = (WebView) findViewById(R.id.webview);
	        // The client watches each navigation so it can catch the redirect to the callback
	        // scheme before the WebView tries to display it.
	        webview.setWebViewClient(new WebViewClient() 
	        {
	            public void onPageStarted(WebView view, String url, Bitmap favicon) 
	            {
	       
	                 super.onPageFinished(view, url);
	                 // This test matches on the scheme alone. The full callback prefix is checked
	                 // again in guardarInformacionTwitter before any token exchange.
	                 if (!verificando && url.startsWith("oauth://"))
	                 {
	                	 verificando = true;
	                	 webview.setVisibility(View.GONE);
	                	 guardarInformacionTwitter(url);
                 	}
           }
        });
	        // The call comes after the client is installed, so the page loaded later already has
	        // the redirect watcher in place.
	        loginTwitter();
	    }
	    
	    private void loginTwitter()
	    {
	    	// Both Twitter calls are network I/O, which Android does not allow on the main thread,
	    	// so they run here.
	    	Thread thread = new Thread(new Runnable()
        	{
	            public void run() 
	            {
	                    ConfigurationBuilder builder = new ConfigurationBuilder();
	                    builder.setOAuthConsumerKey(ConsumeKey.getTwitter_consumer_key());
	                    builder.setOAuthConsumerSecret(ConsumeKey.getTwitter_consumer_secret());
	                    Configuration configuration = builder.build();
	                    TwitterFactory factory = new TwitterFactory(configuration);
	                    twitter = factory.getInstance();
	                    try 
	                    {
	                            // This is a blocking network call. Its result goes into the static
	                            // field before the UI runnable below reads it.
	                            requestToken = twitter.getOAuthRequestToken(TWITTER_CALLBACK_URL);
	                            // WebView methods must be called on the UI thread, so the load is
	                            // posted back to it.
	                            TwitterLogin.this.runOnUiThread(new Runnable() {
	                                    @Override
	                                    public void run() {
	                                            webview.loadUrl(requestToken.getAuthenticationURL());
	                                    }
	                            });
	                    }catch (TwitterException e)
	                    {
                              e.printStackTrace();
	                          TwitterLogin.this.runOnUiThread(new Runnable() 
	                          {
	                                public void run() 
	                                {
	                                        // Dismissing this dialog finishes the activity without
	                                        // calling setResult, so the caller receives the
	                                        // default RESULT_CANCELED.
	                                        new AlertDialog.Builder(TwitterLogin.this)
	                                                .setTitle(getString(R.string.alerta))
	                                                .setMessage(getString(R.string.servicio_no_disponible_intenta_nuevamente))
	                                                .setPositiveButton(getString(R.string.aceptar), new DialogInterface.OnClickListener() {
	                                                        public void onClick(DialogInterface dialog, int which) 
	                                                        {
	                                                        	TwitterLogin.this.finish();
	                                                        }
	                                        		}).show();
	                                }
	                         });
	                    }
	            }
	        });       
	        thread.start();
       }

    	private void guardarInformacionTwitter(final String url)
    	{
        	Thread thread = new Thread(new Runnable()
        	{
	            public void run() 
	            {
	            	Uri uri = Uri.parse(url);
	                    if (uri != null && uri.toString().startsWith(TWITTER_CALLBACK_URL)) 
	                    {
	                    	// getQueryParameter returns null when the URL has no oauth_verifier
	                    	// parameter.
	                    	String verifier = uri.getQueryParameter(URL_TWITTER_OAUTH_VERIFIER);
	                        AccessToken accessToken;
	                        // This is the same private preferences file that Utils.getChargeSMS
	                        // reads.
	                        SharedPreferences preferences = getSharedPreferences("cinepolis",Context.MODE_PRIVATE);
	                        SharedPreferences.Editor editor = preferences.edit();
	                        try 
	                        {
	                        	
	                                // The access-token request reuses the static client and
	                                // request token from loginTwitter and needs the verifier from
	                                // the callback.
	                                accessToken = twitter.getOAuthAccessToken(requestToken, verifier);
	                                editor.putString("oauth_token", accessToken.getToken());
	                                editor.putString("oauth_token_secret", accessToken.getTokenSecret());
	                                editor.putBoolean("postearTwitter", true);
	                                // commit writes synchronously, so the token is stored before
	                                // finish hands control back to the caller.
	                                editor.commit();
	                            	// The result must be set before finish for the calling
	                            	// activity to receive it.
	                            	TwitterLogin.this.setResult(RESULT_OK);
	                            	TwitterLogin.this.finish();
	                        }catch (Exception e)
	                        {
	                        	Log.e("COMPRACINEPOLIS", "Error en Login Twitter");
	                                   e.printStackTrace();
	                                   // Any exception wipes tokens saved by an earlier sign-in,
	                                   // so a failed attempt never leaves postearTwitter true.
	                                   editor.remove("oauth_token");
	                                   editor.remove("oauth_token_secret");
	                                   editor.remove("postearTwitter");      
	                                   editor.commit();
	                                   TwitterLogin.this.setResult(RESULT_CANCELED);
	                                   TwitterLogin.this.finish();
	                        }
	                        // The flag is only reset when the URL passes the full callback check.
	                        // Otherwise it stays true and later redirects are ignored.
	                        verificando = false;
	                   }
            }
            });
    thread.start();
	}
    
    
}

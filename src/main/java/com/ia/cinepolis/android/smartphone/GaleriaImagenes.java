/*
 * Shows gallery images full screen in a ViewPager. The list of image URLs and the starting index
 * come from the "urlsGaleria" and "posicion" intent extras; the list is handed to
 * ImagenFullGaleriaAdapter and the pager jumps to that index. The back button closes the screen
 * through onBackPressed.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import com.ia.cinepolis.android.smartphone.adapters.ImagenFullGaleriaAdapter;

import java.io.File;
import java.util.Arrays;

public class GaleriaImagenes extends Activity  {

	public static final String DEFAULT_IMAGE = "galeria_deafultImage.jpg";

	private File				dataStoreDirectory;

	private ViewPager 				mImageSwitcher;
	private String[] lista_urls;
	private int posicion;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView; the platform throws if a window feature is requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_galeria_imagenes);

		mImageSwitcher = (ViewPager) findViewById(R.id.view_flipper);
		
		ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		Bundle mBundle = getIntent().getExtras();
		 
		// Extras are required: a missing bundle throws a NullPointerException here, and a missing
		// "posicion" defaults to 0.
		lista_urls = mBundle.getStringArray("urlsGaleria");
		posicion = mBundle.getInt("posicion");

		// Falls back to internal storage when external storage is unavailable and
		// getExternalFilesDir returns null.
		dataStoreDirectory = getExternalFilesDir(null);
		if (dataStoreDirectory == null) {
			dataStoreDirectory = getFilesDir();
		}

		mImageSwitcher.setAdapter(new ImagenFullGaleriaAdapter(this, Arrays
				.asList(lista_urls)));
		
		// The second argument requests a smooth scroll to the starting image.
		mImageSwitcher.setCurrentItem(posicion, true);
	}
}

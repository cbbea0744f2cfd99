/*
 * Lets the user store one bank card in the "cinecash" shared preferences, show it masked, or
 * delete it. The layout holds both an entry form and a stored-card display, and camposEditables
 * toggles between them depending on whether "banco_tarjeta" exists. onResume binds all views and
 * then calls actualizaPantalla, so any refresh must follow view binding. Adding validates the
 * number with StringFormatUtils, ciphers it with CipherAES and commits it along with type and
 * expiry. The static context and expiry field are shared with the nested date-picker fragment and
 * the static alert helpers, so onCreateView must run before either is used.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.compras.CipherAES;
import com.ia.cinepolis.android.smartphone.utils.GoogleAnalytics;
import com.ia.cinepolis.android.smartphone.utils.StringFormatUtils;
import com.ia.cinepolis.android.smartphone.utils.Utils;

import io.card.payment.CreditCard;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Handles its own clicks for the expiry button, delete button and add button through the single
 * onClick switch below.
 */
public class ConfiguraTarjetaBancoFragment extends Fragment implements View.OnClickListener{

    /**
     * Request code passed to startActivityForResult for the card scanner and checked again in
     * onActivityResult.
     */
    private static final int SCAN_REQUESTCODE = 1;
    /**
     * Static so that the static mensajeSimple helpers and DatePickerFragment can build dialogs;
     * holds the hosting activity set in onCreateView.
     */
    private static Context context;
    private static TextView label_eliminar;
	private static TextView label_ingresar;
    LinearLayout tarjeta;
    TextView numero_tarjeta;
    LinearLayout tipo_tarjeta;
    TextView tipo;
    LinearLayout vencimiento_tarjeta;
    TextView vencimiento;

    Button btn_eliminar;

    EditText ingresa_numero_tarjeta;

    Button fecha_vencimiento_over;
    /**
     * Static because DatePickerFragment reads its tag for the initial date and writes the chosen
     * month and year back into it.
     */
    private static EditText edit_fecha_vencimiento;
    Button btn_agregar;
    ImageView mScanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Must be set here, before any validation message or date dialog is shown, since both read
        // this static context.
        context = getActivity();
    	GoogleAnalytics.CambiaPantalla(getActivity(),"ConfiguracionTarjetaBanco");

        View v = inflater.inflate(R.layout.fragment_configura_tarjeta_banco, container, false);
        v.findViewById(R.id.scanner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches the scanner activity; its result arrives in onActivityResult with
                // SCAN_REQUESTCODE.
                startActivityForResult(Utils.getScannerIntent(getActivity()),SCAN_REQUESTCODE);
            }
        });
        return v;
    }

    @Override
    public void onResume()
    {
        // Views are looked up on every resume, so the fields and statics always point at the
        // current view hierarchy before actualizaPantalla touches them.
        label_eliminar =  (TextView)getView().findViewById(R.id.label_eliminar_ytarjeta);
		label_ingresar =  (TextView) getView().findViewById(R.id.label_ingresa_tarjeta);

        tarjeta = (LinearLayout)getView().findViewById(R.id.tarjeta);
        numero_tarjeta = (TextView)getView().findViewById(R.id.numero_tarjeta);

        tipo_tarjeta = (LinearLayout)getView().findViewById(R.id.tipo_tarjeta);
        tipo = (TextView)getView().findViewById(R.id.tipo);

        vencimiento_tarjeta = (LinearLayout)getView().findViewById(R.id.vencimiento_tarjeta);
        vencimiento = (TextView)getView().findViewById(R.id.vencimiento);

        btn_eliminar =  (Button)getView().findViewById(R.id.btn_eliminar);
        btn_eliminar.setOnClickListener(this);

        ingresa_numero_tarjeta =  (EditText)getView().findViewById(R.id.ingresa_numero_tarjeta);
		ingresa_numero_tarjeta.setTypeface(MainActivity.robotoLight);

        fecha_vencimiento_over =  (Button)getView().findViewById(R.id.fecha_vencimiento_over);
        fecha_vencimiento_over.setOnClickListener(this);

        edit_fecha_vencimiento =  (EditText)getView().findViewById(R.id.fecha_vencimiento);
		edit_fecha_vencimiento.setTypeface(MainActivity.robotoLight);

        btn_agregar = (Button)getView().findViewById(R.id.btn_agregar);
        btn_agregar =  (Button)getView().findViewById(R.id.btn_agregar);
        mScanner = (ImageView) getView().findViewById(R.id.scanner);
        btn_agregar.setOnClickListener(this);

        // Runs after all lookups because it reads the bound views to switch between form and
        // stored-card display.
        this.actualizaPantalla();
        super.onResume();
    }

    /**
     * Chooses the screen mode from stored data: with a stored card it deciphers the number and
     * shows the masked form, type and expiry; with no card it shows the entry form.
     */
    public void actualizaPantalla()
    {
        SharedPreferences preferences = getActivity().getSharedPreferences("cinecash", Context.MODE_PRIVATE);

        String stTarjeta = preferences.getString("banco_tarjeta", null);

        if(stTarjeta != null)
        {
            new CipherAES();
            try {
                // On a cipher failure the exception is only printed and stTarjeta keeps the raw
                // stored value, so the masking below still runs on it.
                stTarjeta = CipherAES.decipher(preferences.getString("banco_tarjeta", null));
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            camposEditables(false);

            preferences.getString("banco_titular", null);
            String stTipo = preferences.getString("banco_tipo", null);
            String stVencimiento = preferences.getString("banco_vencimiento", null);

            // Keeps only the last four characters; for example a 16-digit number ending in 4321
            // shows as **** **** **** 4321. The number must have at least four characters or
            // substring throws.
            String stTarjeta4 = "**** **** **** "+stTarjeta.substring(stTarjeta.length()-4,stTarjeta.length());

            numero_tarjeta.setText(stTarjeta4);

            tipo.setText(stTipo);
            vencimiento.setText(stVencimiento);
        }
        else
        {
            camposEditables(true);
        }
    }

    /**
     * Passing false shows the stored-card labels and delete button and hides every entry widget
     * including the scanner; passing true does the reverse. Both branches set each of the same ten
     * views.
     */
    public void camposEditables(boolean visibles)
    {
        if(visibles == false)
        {
            label_eliminar.setVisibility(View.VISIBLE);
            tarjeta.setVisibility(View.VISIBLE);
            tipo_tarjeta.setVisibility(View.VISIBLE);
            vencimiento_tarjeta.setVisibility(View.VISIBLE);
            btn_eliminar.setVisibility(View.VISIBLE);
            label_ingresar.setVisibility(View.GONE);
            mScanner.setVisibility(View.GONE);
            ingresa_numero_tarjeta.setVisibility(View.GONE);
            edit_fecha_vencimiento.setVisibility(View.GONE);
            btn_agregar.setVisibility(View.GONE);
        }
        else
        {
            label_eliminar.setVisibility(View.GONE);
            mScanner.setVisibility(View.VISIBLE);
            tarjeta.setVisibility(View.GONE);
            tipo_tarjeta.setVisibility(View.GONE);
            vencimiento_tarjeta.setVisibility(View.GONE);
            btn_eliminar.setVisibility(View.GONE);
            label_ingresar.setVisibility(View.VISIBLE);
            ingresa_numero_tarjeta.setVisibility(View.VISIBLE);
            edit_fecha_vencimiento.setVisibility(View.VISIBLE);
            btn_agregar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the month-and-year picker, whose selection is written straight into
     * edit_fecha_vencimiento by DatePickerFragment.onDateSet.
     */
    public void showDatePickerDialog()
    {
        DialogFragment newFragment = new DatePickerFragment();
        newFragment.show(getFragmentManager(), "datePicker");
    }

    /**
     * An editor is opened for every click and committed at the end, so values put in the add
     * branch only persist if that branch reaches the commit without returning early.
     */
    public void onClick(View v)
    {

        SharedPreferences preferences = getActivity().getSharedPreferences("cinecash", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        switch(v.getId())
		{
            case R.id.fecha_vencimiento_over:
            	this.showDatePickerDialog();
            	break;
            
            case R.id.btn_eliminar:
            	// The delete confirmation is asynchronous: removal happens only in the
            	// positive-button callback, which uses its own editor and commit and then
            	// refreshes the screen.
            	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage(R.string.tarjeta_bancaria_eliminar)
			       .setTitle(R.string._alerta_);
				builder.setCancelable(false);
				builder.setPositiveButton(R.string.si, new DialogInterface.OnClickListener() {
				           public void onClick(DialogInterface dialog, int id) {
                               SharedPreferences preferences = getActivity().getSharedPreferences("cinecash", Context.MODE_PRIVATE);
                               SharedPreferences.Editor editor = preferences.edit();
                               // Removes every card key, including titular and cve which this
                               // screen never writes, so actualizaPantalla then finds no card and
                               // shows the form.
                               editor.remove("banco_tarjeta");
                               editor.remove("banco_titular");
                               editor.remove("banco_tipo");
                               editor.remove("banco_cve");
                               editor.remove("banco_vencimiento");
                               editor.commit();
                               actualizaPantalla();
                               GoogleAnalytics.RegistraEvento(getActivity(),"Configuracion","TarjetaCredito","Eliminar");
				           }
				       });
				builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
				           public void onClick(DialogInterface dialog, int id) {
				           }
				       });
				
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
		    	break;
		
		
		    case R.id.btn_agregar:
		
		    	InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				
				// getCurrentFocus can be null when no view holds focus, and the window token
				// lookup needs a focused view.
				if(getActivity().getCurrentFocus() != null)
					imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

				boolean datos_validos = true;
				
				String stNumeroTarjeta = ingresa_numero_tarjeta.getText().toString().trim();
                String stFechaVencimiento = edit_fecha_vencimiento.getText().toString().trim();

                // Returns a short type code for a recognised number pattern or null; a null result
                // stops with the unknown-type alert before the Luhn check is attempted.
                String tipo = StringFormatUtils.formatoValidoTarjeta(stNumeroTarjeta);
				if(tipo != null)
				{
					// A number with a recognised prefix can still fail the Luhn checksum, in which
					// case nothing is saved.
					boolean check2 = StringFormatUtils.luhnTest(stNumeroTarjeta);
					if(!check2)
					{
						ConfiguraTarjetaBancoFragment.mensajeSimple(R.string.cinecash_numero_tarjeta_invalido,R.string._alerta_);
						return;
					}
				}
                else
                {
                    ConfiguraTarjetaBancoFragment.mensajeSimple(R.string.cinecash_tipo_tarjeta_no_reconocido,R.string._alerta_);
                    return;
                }

				// The expiry must be filled in by the picker or the scanner; an empty field shows
				// an alert and returns before the commit.
				if(stFechaVencimiento.length() == 0)
				{
					datos_validos = false;
					ConfiguraTarjetaBancoFragment.mensajeSimple(R.string.cinecash_falta_fecha_vencimiento,R.string._alerta_);
                    return;
				}

				if(datos_validos)
				{
					
					// Maps the codes mc, vi and ax to localized display names; any other code
					// becomes null and skips storage below, though the analytics event still
					// fires.
					if(tipo.equals("mc"))
					{
	    				tipo = getActivity().getString(R.string.mastercard);
					}
					else
					{
						if(tipo.equals("vi"))
						{
		    				tipo = getActivity().getString(R.string.visa);
						}
						else
						{
							if(tipo.equals("ax"))
							{
			    				tipo = getActivity().getString(R.string.american_express);
							}
							else
								tipo = null;
						}
					}
	
					if(tipo != null)
					{
						new CipherAES();
				        try
						{
				            // If ciphering throws, the exception is only printed and the plain
				            // number stays in stNumeroTarjeta for the put below.
				            stNumeroTarjeta = CipherAES.cipher(stNumeroTarjeta);
				        } catch (Exception e)
						{
				            e.printStackTrace();
				        }

						
						// These puts are only staged; the commit after the switch writes them, and
						// the following actualizaPantalla then finds banco_tarjeta and switches to
						// display mode.
						editor.putString("banco_tarjeta", stNumeroTarjeta);
						editor.putString("banco_tipo", tipo);
						editor.putString("banco_vencimiento", stFechaVencimiento);
							
						// Clearing the inputs leaves an empty form ready if the card is deleted
						// later.
						ingresa_numero_tarjeta.setText("");
						edit_fecha_vencimiento.setText("");
					}
					
					GoogleAnalytics.RegistraEvento(getActivity(),"Configuracion","TarjetaCredito","Agregar");
				}
				break;
		}
    	
		editor.commit();
		this.actualizaPantalla();
		
    }
    /**
     * Date picker dialog that snaps the picker back whenever the user scrolls outside the allowed
     * range.
     */
    public static class LimitedRangeDatePickerDialog extends DatePickerDialog {

        /**
         * Initialized to the moment the dialog is built, so it is always non-null and dates
         * earlier than that instant are clamped.
         */
        private Calendar minDate = Calendar.getInstance();
        private Calendar maxDate;
        private DateFormat mTitleDateFormat;

        public LimitedRangeDatePickerDialog(Context context, OnDateSetListener callBack,
                                            int year, int monthOfYear, int dayOfMonth, Calendar minDate, Calendar maxDate) {
            super(context, callBack, year, monthOfYear, dayOfMonth);

            this.maxDate = maxDate;
            mTitleDateFormat = DateFormat.getDateInstance(DateFormat.FULL);
            // A null title keeps the dialog header from showing the full date while only month and
            // year are meant to be chosen.
            setTitle(null);}

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            Calendar newDate = Calendar.getInstance();
            newDate.set(year, month, day);
            // newDate keeps the current time of day, so a pick of the same calendar day as minDate
            // can still compare as before or after it depending on seconds.
            if (minDate != null && minDate.after(newDate)) {
                view.init(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH),
                        minDate.get(Calendar.DAY_OF_MONTH), this);
            } else if (maxDate != null && maxDate.before(newDate)) {
                view.init(maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH),
                        maxDate.get(Calendar.DAY_OF_MONTH), this);
            } else {
                view.init(year, month, day, this);
            }
        }
    }

	/**
	 * Shows a LimitedRangeDatePickerDialog with the day column hidden and writes the chosen month
	 * and year into the shared expiry field.
	 */
	public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    	@Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            
	               final Calendar c = Calendar.getInstance();
	               int year = c.get(Calendar.YEAR);
	               int month = c.get(Calendar.MONTH);
	               int day = c.get(Calendar.DAY_OF_MONTH);
           
		           // The tag holds the milliseconds stored by onDateSet; a missing tag becomes 0
		           // and the dialog opens on today's date.
		           Long dateLong = edit_fecha_vencimiento.getTag() == null ? 0:(Long) edit_fecha_vencimiento.getTag();
		           if (dateLong>0) 
		        	{
		        	   c.setTimeInMillis(dateLong);
		        	   year = c.get(Calendar.YEAR);
		        	   month = c.get(Calendar.MONTH);
		        	   day = c.get(Calendar.DAY_OF_MONTH);
		           }
		           
		           // Passing null for maxDate leaves only the lower bound active in onDateChanged.
		           LimitedRangeDatePickerDialog dialog = new LimitedRangeDatePickerDialog(context, this, year, month, day, null, null);
		           
		           // Hide the day spinner so only month and year can be picked
		           if (Build.VERSION.SDK_INT >= 11)
		           {
            	   // Looks up the platform's own id named "day" and hides that view when it
            	   // exists.
            	   int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
            	   View dayPicker = dialog.getDatePicker().findViewById(daySpinnerId);
            	   if (dayPicker != null)
            	       dayPicker.setVisibility(View.GONE);
		           }
		           
		           try
		           {
		        	    // The dialog's superclass is DatePickerDialog, whose declared mDatePicker
		        	    // field is read to reach the picker and hide its day column by field name.
		        	    Field f[] = dialog.getClass().getSuperclass().getDeclaredFields();
		                for (Field field : f)
		                {
		                    if ("mDatePicker".equals(field.getName()))
		                    {
		                    	field.setAccessible(true);
		                        DatePicker  d = (DatePicker) field.get(dialog);

		                        Field df[] = d.getClass().getDeclaredFields();
		                        for (Field dpfield : df)
		                        {
		                        	// Both field names are checked so whichever one the picker
		                        	// class declares gets hidden; exceptions from this reflective
		                        	// access are only logged.
		                        	if ("mDayPicker".equals(dpfield.getName()) || "mDaySpinner".equals(dpfield.getName()))
		                        	{
		                            	dpfield.setAccessible(true);
		                            	Object dayPicker = new Object();
		                            	dayPicker = dpfield.get(d);
		                            	((View)dayPicker).setVisibility(View.GONE);
		                        	}
		                        }
		                    }
		                }
		           }
		           catch(SecurityException ex)
		           { 
		        		Log.d("ERROR", ex.getMessage());
		           }
		           catch(IllegalArgumentException ex)
			       {
		        		Log.d("ERROR", ex.getMessage());
			       }
			       catch(IllegalAccessException ex)
			       {
		        		Log.d("ERROR", ex.getMessage());
			       }
		           return dialog;

        }

        public void onDateSet(DatePicker view, int year, int month, int day)
		{
        	Calendar tmpcal = Calendar.getInstance();
        	// Hours, minutes and seconds are zeroed so the stored tag is midnight of the chosen
        	// day.
        	tmpcal.set(year, month, day, 0, 0, 0);
        	String format = "MM/yyyy";

        	SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        	// Month is zero-based in Calendar, so month index 2 with any year displays as 03/
        	// followed by the four-digit year.
        	edit_fecha_vencimiento.setText(sdf.format(tmpcal.getTime()));
            // Saving the millis lets onCreateDialog reopen the picker on the same month.
            edit_fecha_vencimiento.setTag(tmpcal.getTimeInMillis());
        }
    }
    
	//mensajes
    public static void mensajeSimple(int mensaje, int titulo)
	{
		// Resolves both resource ids through the static context, so it needs onCreateView to have
		// run.
		mensajeSimple(context.getString(mensaje),context.getString(titulo));
	}
	
	protected static void mensajeSimple(String mensaje, String titulo)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(mensaje)
		.setTitle(titulo);
		// Not cancelable, so the alert closes only through its single accept button, which does
		// nothing else.
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int id) {
		    }
		});                                

		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Ignores cancelled scans or results from other request codes by requiring both the code
        // and the scan-result extra.
        if (requestCode == SCAN_REQUESTCODE && data != null && data.hasExtra("io.card.payment.scanResult"))
        {
            CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
            ingresa_numero_tarjeta.setText(scanResult.cardNumber);
            // Switching to number input keeps the scanned digits editable with a numeric keyboard.
            ingresa_numero_tarjeta.setInputType(InputType.TYPE_CLASS_NUMBER);

            if (scanResult.isExpiryValid()) {
                // The month is zero-padded to two digits, so month 7 becomes 07/ followed by the
                // year; the tag is not set here, so the picker still opens on today.
                edit_fecha_vencimiento.setText(String.format("%02d/%d", scanResult.expiryMonth, scanResult.expiryYear));
            }
        }
    }
}

/*
 * Static helpers shared by the app: price, date and time formatting for Spanish text; SOAP
 * property creation and a raw SOAP POST; first-value extraction of XML tags; screen size, aspect,
 * device and network checks; a card.io scanner intent; and a concessions removal task.
 * invocarServicioWeb takes its timeouts from TIMEOUT_CONNECTION and TIMEOUT_RESPONSE. The int form
 * of formatearPrecio reads CompraCinepolis.simboloMoneda. getChargeSMS reads the same "cinepolis"
 * preferences file that TwitterLogin writes.
 */
package com.ia.cinepolis.android.smartphone.utils;

import air.Cinepolis.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.WindowManager;

import com.ia.cinepolis.android.smartphone.compras.CompraCinepolis;
import com.ia.cinepolis.android.smartphone.data.Ciudades;
import com.ia.cinepolis.android.smartphone.servicios.vista.ticketingservice.ConcessionsTask;
import com.ia.cinepolis.android.smartphone.vo.Orden;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.ConcessionsRequest;

import io.card.payment.CardIOActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.text.Normalizer;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.ksoap2.serialization.PropertyInfo;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Utils {

    public final int timeoutcall = 1800000;
    /**
     * Both values are milliseconds as passed to HttpConnectionParams: 3 seconds to connect and 180
     * seconds of read inactivity.
     */
    public static final int TIMEOUT_CONNECTION = 3000;
    public static final int TIMEOUT_RESPONSE = 180000;

    /**
     * Indexed directly by Calendar.MONTH, which runs from 0 for January to 11.
     */
    public static final String[] MESES_ARRAY = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};
    /**
     * Indexed by DAY_OF_WEEK minus 1, because Calendar.SUNDAY is 1, which is why "Domingo" comes
     * first.
     */
    public static final String[] DIAS_ARRAY = {"Domingo", "Lunes", "Martes", "Miércoles", "Jueves", "Viernes", "Sábado"};

    public static final boolean isValidEmail(CharSequence target) {
        // A null input returns false instead of reaching the matcher, which would throw.
        if (target == null)
            return false;
        else
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Método para crear una propiedad Soap mediante sus datos
     *
     * @param namespace Namespace de la propiedad en XML
     * @param nombre    Nombre de la propiedad
     * @param valor     Valor de la propiedad
     * @return Propiedad lista para añadir a la petición SOAP
     */
    public static final PropertyInfo crearPropiedadSoap(String namespace, String nombre, Object valor) {
        PropertyInfo propiedad = new PropertyInfo();
        propiedad.namespace = namespace;
        propiedad.name = nombre;
        propiedad.setValue(valor);
        return propiedad;
    }

    /**
     * Método para formatear el precio de una cantidad en centavos
     *
     * @param totalCompra La cantidad en centavos del precio a formatear
     * @return La cadena con el precio formateado con la moneda local
     */
    public static final String formatearPrecio(int totalCompra) {
        // Trace: 12350 cents becomes 123.5, which the US format prints as "123.5". The part after
        // the dot is padded to "50", giving " $123.50" when the symbol is "$". With 100000 the
        // text is "1,000", which has no dot, so it is returned as " $1,000" with no decimals.
        String cadena = " " + CompraCinepolis.simboloMoneda + NumberFormat.getNumberInstance(Locale.US).format(totalCompra / 100.0);
        String arrayCifra[] = cadena.split("\\.");
        if (arrayCifra.length > 1) {
            while (arrayCifra[1].length() < 2)
                arrayCifra[1] = arrayCifra[1] + "0";
            cadena = arrayCifra[0] + "." + arrayCifra[1];
        }
        return cadena;
    }

    /**
     * Same as the method above, except the currency symbol comes from the caller instead of
     * CompraCinepolis.
     */
    public static final String formatearPrecio(String simbolo, int totalCompra) {
        String cadena = " " + simbolo + NumberFormat.getNumberInstance(Locale.US).format(totalCompra / 100.0);
        String arrayCifra[] = cadena.split("\\.");
        if (arrayCifra.length > 1) {
            while (arrayCifra[1].length() < 2)
                arrayCifra[1] = arrayCifra[1] + "0";
            cadena = arrayCifra[0] + "." + arrayCifra[1];
        }
        return cadena;
    }

    /**
     * Here the amount is already in currency units, not cents. For example, 45.5f formats as
     * "45.5" and is padded to " " + symbol + "45.50".
     */
    public static final String formatearPrecio(String simbolo, float totalCompra) {
        String cadena = " " + simbolo + NumberFormat.getNumberInstance(Locale.US).format(totalCompra);
        String arrayCifra[] = cadena.split("\\.");
        if (arrayCifra.length > 1) {
            while (arrayCifra[1].length() < 2)
                arrayCifra[1] = arrayCifra[1] + "0";
            cadena = arrayCifra[0] + "." + arrayCifra[1];
        }
        return cadena;
    }

    /**
     * Método para checar si una cadena es numerica
     *
     * @param str Cadena de entrada
     * @return Resultado de comprobación
     */
    public static final boolean isNumeric(String str) {
        // The pattern needs one or more digits and nothing else. An empty string, "-5" and "1.5"
        // all give false, and a null str throws.
        return str.matches("\\d+(\\d+)?");
    }

    /**
     * Método encargado de convertir una cadena del tipo yyyy-MM-dd en una cadena
     * del tipo "día dd de MMMM del yyyy", o "Hoy" si es la fecha actual
     *
     * @param string Cadena con el formato yyyy-MM-dd
     */
    public static String convertirFechaString(String string) {
        String fecha = string;
        String[] fechaArray = fecha.split("-");
        Calendar calendario = Calendar.getInstance();
        Calendar fechaActual = Calendar.getInstance();
        // Calendar months are zero-based, hence the minus 1. The input needs three numeric parts
        // split by "-", or parsing throws.
        calendario.set(Calendar.YEAR, Integer.valueOf(fechaArray[0]));
        calendario.set(Calendar.MONTH, Integer.valueOf(fechaArray[1]) - 1);
        calendario.set(Calendar.DAY_OF_MONTH, Integer.valueOf(fechaArray[2]));
        string = "";

        // Year, month and day are compared one by one, so the time of day held by both Calendar
        // objects does not affect the result.
        if (calendario.get(Calendar.YEAR) == fechaActual.get(Calendar.YEAR)
                && calendario.get(Calendar.MONTH) == fechaActual.get(Calendar.MONTH)
                && calendario.get(Calendar.DAY_OF_MONTH) == fechaActual.get(Calendar.DAY_OF_MONTH))
            string = "Hoy";
        else
            string = DIAS_ARRAY[calendario.get(Calendar.DAY_OF_WEEK) - 1] + " " + calendario.get(Calendar.DAY_OF_MONTH) +
                    " de " + MESES_ARRAY[calendario.get(Calendar.MONTH)] + " del " + calendario.get(Calendar.YEAR);
        return string;
    }

    /**
     * Método para convertir una cadena del tipo HH:mm a formato de 12 horas, retorna
     * una cadena de tipo h:mm am/pm dependiendo la hora
     *
     * @param hora Cadena con la hora en formato de 24 horas
     * @return La hora en formato de 12 horas
     */
    public static String convertirFormato12(String hora) {
        String[] horaArray = hora.split(":");
        int intHora = Integer.valueOf(horaArray[0]);
        String ampm;

        // Traces: "13:45" gives "1:45 pm", "12:05" gives "12:05 pm", and "09:30" gives "9:30 am".
        // Parsing the hour drops its leading zero, and the minutes are copied as given.
        if (intHora > 12) {
            intHora -= 12;
            ampm = " pm";
        } else if (intHora == 12) {
            ampm = " pm";
        } else if (intHora == 0) {
            // medianoche: 00:mm se muestra como 12:mm am
            intHora = 12;
            ampm = " am";
        } else {
            ampm = " am";
        }
        return Integer.toString(intHora) + ":" + horaArray[1] + ampm;
    }

    /**
     * Returns the text of the first element for each requested tag. A tag that is absent is left
     * out of the map. An element whose first child is empty or not a text node maps to "".
     */
    public static HashMap<String, String> parseSimpleResults(String xmlString, String[] tags)
            throws ParserConfigurationException, SAXException, IOException {
        HashMap<String, String> data = new HashMap<String, String>();
        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
        try {
            // Rechaza declaraciones DOCTYPE para evitar entidades externas
            docBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // El parser no soporta la opción
        }
        DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
        docBuilder.isValidating();
        Document document = docBuilder.parse(new InputSource(new StringReader(xmlString)));
        // normalize merges adjacent text nodes, so getFirstChild returns the element's whole text
        // rather than a fragment.
        document.getDocumentElement().normalize();
        for (int i = 0; i < tags.length; i++) {
            String tag = tags[i];
            NodeList dataItem = document.getElementsByTagName(tag);
            if (dataItem.getLength() > 0) {
                if (dataItem.item(0).getFirstChild() != null) {
                    if (dataItem.item(0).getFirstChild().getNodeValue() != null) {
                        String value = dataItem.item(0).getFirstChild().getNodeValue();
                        data.put(tag, value);
                    } else {
                        data.put(tag, "");
                    }
                } else {
                    data.put(tag, "");
                }
            }
        }
        return data;
    }

    /**
     * Linear search that returns the first city whose id matches, or null when none does. The
     * array and its entries must be non-null.
     */
    public static Ciudades obtenerCiudad(int idCiudad, Ciudades[] ciudades) {
        Ciudades resultado = null;
        for (int i = 0; i < ciudades.length; i++) {
            if (ciudades[i].getId() == idCiudad) {
                resultado = ciudades[i];
                break;
            }
        }
        return resultado;
    }

    /**
     * Posts the SOAP envelope and returns the response body, with no check of the HTTP status. It
     * returns null if the charset is rejected or the request fails with any IOException.
     */
    public static String invocarServicioWeb(String URL, String requestString, String hostHeader, String soapAction) {

        HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, Utils.TIMEOUT_CONNECTION);
        HttpConnectionParams.setSoTimeout(httpParams, Utils.TIMEOUT_RESPONSE);
        HttpClient client = new DefaultHttpClient(httpParams);
        HttpPost httpPost = new HttpPost(URL);
        httpPost.setHeader("Content-type", "text/xml");
        httpPost.setHeader("charset", "utf-8");
        httpPost.setHeader("SOAPAction", soapAction);
        try {
            httpPost.setEntity(new StringEntity(requestString, "UTF8"));
        } catch (java.nio.charset.UnsupportedCharsetException e) {
            e.printStackTrace();
            return null;
        }
        HttpResponse response = null;
        String resultado = "";
        try {
            response = client.execute(httpPost);
            InputStream input = response.getEntity().getContent();
            BufferedReader br = new BufferedReader(new InputStreamReader(input));
            String temp = "";
            while ((temp = br.readLine()) != null) {
                // readLine strips line terminators, so the returned body is all the lines joined
                // with no separators.
                resultado = resultado + temp;
            }
            br.close();
            input.close();
        } catch (SocketTimeoutException ste) {
            resultado = null;
        } catch (IOException o) {
            resultado = null;
        }
        return resultado;
    }

    /**
     * Función que devuelve el ancho (option true) o el alto (option false) de la pantalla:
     * <p/>
     * getWidth(this, true);
     *
     * @param mContext - context of the activity
     * @return Medida en píxeles, 0 si no se pudo obtener
     */
    public static int getWidth(Context mContext, boolean option) {
        // Returns 0 when any exception occurs, for example when the context gives no window
        // manager.
        int width = 0;
        try {
            WindowManager wm = (WindowManager) mContext
                    .getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            // Display.getSize exists from API 13, so that level and above use it. Older levels
            // fall back to getWidth and getHeight.
            if (Build.VERSION.SDK_INT > 12) {
                Point size = new Point();
                display.getSize(size);
                if (option) {
                    width = size.x;
                } else {
                    width = size.y;
                }
            } else {
                if (option) {
                    width = display.getWidth();
                } else {
                    width = display.getHeight();
                }
            }
        } catch (Exception e) {
        }


        return width;
    }

    public static boolean aspecto(Context context) {

        double widthPX = getWidth(context, true);
        double heightPX = getWidth(context, false);

        // Examples: 480x800 gives 1.67, so false; 800x1024 gives 1.28, so true; any landscape size
        // gives a value below 1, so true. A width of 0 gives Infinity or NaN, and both make the
        // check false.
        double aspecto = heightPX / widthPX;

        return aspecto < 1.3 ? true : false;
    }

    public static boolean isBlackBerry() {

        String MANUFACTURER = android.os.Build.MANUFACTURER.toUpperCase();
        String BRAND = android.os.Build.BRAND.toUpperCase();

        // Both the manufacturer and the brand must match after uppercasing.
        return MANUFACTURER.compareTo("RIM") == 0 && BRAND.compareTo("BLACKBERRY") == 0;
      
    }

    /**
     * Queues removal of one unit of the fixed item id from the order's concession session at its
     * cinema. The task does the work, and nothing is returned to the caller.
     */
    public static void cancelComision(Orden ordenSend, Context contextSend, String userID, String userName) {

        Orden orden = ordenSend;

        ConcessionsRequest concessions = new ConcessionsRequest();
        concessions.userSessionId = orden.idConcession;
        concessions.CinemaId = orden.idConjunto;
        concessions.Quantity = 1;

        ConcessionsTask mTask = new ConcessionsTask();
        mTask.context = contextSend;
        mTask.urlServicio = CompraCinepolis.urlTicketingService;
        mTask.type = "RemoveConcessions";
        mTask.orden = ordenSend;
        mTask.IdItem = "5806";
        mTask.OptionalClientId = userID;
        mTask.OptionalClientName = userName;
        mTask.execute(concessions);


    }

    public static String getChargeSMS(Context context) {


        SharedPreferences prefs = context.getSharedPreferences("cinepolis", Context.MODE_PRIVATE);

        // Returns null when the "sms" key has never been stored.
        String charge = prefs.getString("sms", null);

        return charge;
    }

    public static boolean checkTitulo(String tituloCheck, String titulo) {

        tituloCheck.trim();
        // Trace for "Él Título": lowercasing gives "él título", and spaces become hyphens, giving
        // "él-título". NFD splits off each accent and the non-ASCII filter drops it, giving
        // "el-titulo". The titulo argument must already be in this form to match.
        tituloCheck = Normalizer.normalize(tituloCheck.toLowerCase().replaceAll("['/¬$%&\\(-+.^:,)]", "").trim().replace("  ", "-").replace(" ", "-"), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");

        if (titulo.compareTo(tituloCheck) == 0) {
            Log.d("titulos", tituloCheck);

            return true;

        }

        return false;
    }

    public static Intent getScannerIntent(Activity activity) {
        // Scans the card and its expiry and returns at once without a confirmation screen. It
        // hides manual entry and the logo and asks for no CVV or postal code. The caller must
        // start it for a result.
        Intent scanIntent = new Intent(activity, CardIOActivity.class);
        scanIntent.putExtra("io.card.payment.scanExpiry", true);
        scanIntent.putExtra("io.card.payment.suppressConfirmation", true);

        scanIntent.putExtra("io.card.payment.guideColor", activity.getResources().getColor(R.color.amarillo_sinopsis));

        scanIntent.putExtra("io.card.payment.requireCVV", false);
        scanIntent.putExtra("io.card.payment.requirePostalCode", false);
        scanIntent.putExtra("io.card.payment.hideLogo", true);
        scanIntent.putExtra("io.card.payment.suppressManual", true);
        scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false);

        scanIntent.putExtra("io.card.payment.scanInstructions", String.format("Sostenga la tarjeta aquí" + "\nSe escaneará automáticamente."));
        return scanIntent;
    }


    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null NetworkInfo means no active network, so the method returns false.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Walks the manager's fragment list to its end and returns the last element, or null when the
     * list is empty.
     */
    public static Fragment getLasAddedFragment(FragmentActivity currenFragmenttActivity) {
        List<Fragment> fragmentList = currenFragmenttActivity.getSupportFragmentManager().getFragments();
        Fragment lastFragment = null;
        for (Fragment fragment : fragmentList) {
            lastFragment = fragment;
        }
        return lastFragment;
    }
}

/*
 * Moves data saved in three SharedPreferences files into the app's current stores. getboletosv3
 * reads a JSON array of orders from "comprasGuardadas", deletes it, and for each order builds the
 * seat, movie, showtime, cinema and purchase objects that the view's Realm helper saves as one
 * transaction. getDatosUsuario copies user name and email, club card, annual pass and bank card
 * from the "cinecash" and "cinepolis" files into the app preferences, skipping any key already set
 * there, and then clears both files. Most steps sit inside their own try block with an empty
 * catch, so a failure is silent.
 */
package mx.com.ia.cinepolis4.ui.boletos.cinepolisv3;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ia.alimentoscinepolis.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mx.com.ia.cinepolis.core.models.api.requests.paseanual.PaseAnual;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcard.TarjetaCredito;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketSelected;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.tarjeta.CompraResponse;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.ShowtimeV2;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsSelectResponse;
import mx.com.ia.cinepolis.core.models.compra.DatosUsuarioNew;
import mx.com.ia.cinepolis.core.models.movie.ShowtimeDetails;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Cinepolisv3Boletos.Asiento;
import mx.com.ia.cinepolis4.models.Cinepolisv3Boletos.BoletoArea;
import mx.com.ia.cinepolis4.models.Cinepolisv3Boletos.OrdenCinepolis3Model;
import mx.com.ia.cinepolis4.models.Cinepolisv3Boletos.TicketType;
import mx.com.ia.cinepolis4.utils.CipherAESCinepolisV3;

import org.json.JSONArray;

public class BoletosV3Presenter {

    private static final String TAG = BoletosV3Presenter.class.getSimpleName();

    private final BoletosV3View mView;
    private final Context application;

    public BoletosV3Presenter(BoletosV3View view) {
        mView = view;
        application = mView.getContextAplication();
    }


    /**
     * Turns each stored order into a saved transaction. It does nothing when the "misCompras" key
     * is absent or empty.
     */
    public void getboletosv3() {
        Context context = mView.getContextAplication();
        SharedPreferences settings = context.getSharedPreferences("comprasGuardadas", Context.MODE_PRIVATE);


        try {
            if (settings.contains("misCompras")) {
                String userCompras = settings.getString("misCompras", "");
                // The key is removed with a synchronous commit before parsing. The stored string
                // is therefore read at most once, even if parsing later fails.
                settings.edit().remove("misCompras").commit();
                // The outer try covers the whole loop. An exception on one order skips that order
                // and every order after it, and none of them can be read again because the key is
                // already gone.
                if (!TextUtils.isEmpty(userCompras)) {
                    JSONArray jsonArray = new JSONArray(userCompras);
                    List<OrdenCinepolis3Model> datosList = new ArrayList<>();
                    Gson pojoMapper = new Gson();
                    for (short i = 0; i < jsonArray.length(); i++) {
                        // Each array element is turned back into JSON text and mapped by Gson onto
                        // an order model.
                        datosList.add(pojoMapper.fromJson(jsonArray.get(i).toString(), OrdenCinepolis3Model.class));
                    }
                    for (OrdenCinepolis3Model item : datosList) {
                        SeatsSelectResponse seatsSelectResponse = new SeatsSelectResponse();
                        seatsSelectResponse.setSessionID(item.getIdSesion());
                        seatsSelectResponse.setCinemaVistaID(item.getIdPeliculaVista());
                        seatsSelectResponse.setShowtimeVistaID(item.getIdShowtime());
                        seatsSelectResponse.setTotalOrderCount(item.getTotalBoletos());
                        seatsSelectResponse.setTotalValue(item.getTotalCompra());
                        //Datos Pelicula
                        Movie movie = new Movie();
                        // The movie id and the screen number are parsed from strings. A
                        // non-numeric value throws and ends the whole migration through the outer
                        // catch.
                        movie.setId(Integer.valueOf(item.getIdPelicula()));
                        movie.setName(item.getNombrePelicula());
                        movie.setPoster(item.getRutaCartel());

                        //showtime
                        ShowtimeV2 showtimeV2 = new ShowtimeV2();
                        showtimeV2.setVistaID(item.getIdPeliculaVista());
                        showtimeV2.setScreen(Integer.parseInt(item.getSala()));
                        // The showtime is rebuilt by combining the order's original date with the
                        // show time.
                        showtimeV2.setDatetime(DateUtil.getFormatDateCinepolisV3(item.getFechaOriginal(), item.getHoraFuncion(), mView.getContextAplication()));
                        //cinemas

                        Cinema cinema = new Cinema("", item.getNombreConjunto(), Integer.parseInt(item.getIdConjunto()));
                        cinema.setVistaId(item.getIdConjunto());
                        cinema.setName(item.getNombreConjunto());

                        ShowtimeDetails showtimeDetails = new ShowtimeDetails(movie, showtimeV2, cinema);

                        //Puchases
                        CompraResponse comprasResponse = new CompraResponse(item.getVistaBookingNumber(), item.getVistaBookingId(), item.getVistaTransNumber());

                        // The stored payment code is compared with string resources and replaced
                        // by the matching display label. A reservation becomes an empty label, and
                        // a code that matches none is kept as it is. A null code throws here.
                        String tipoCompra = item.getTipoCompra();
                        if (tipoCompra.equals(mView.getContextAplication().getString(R.string.tipoCompraTarjetaCredito)))
                            tipoCompra = mView.getContextAplication().getString(R.string.payment_method_bank_card);
                        else if (tipoCompra.equals(mView.getContextAplication().getString(R.string.tipoCompraCineCash)))
                            tipoCompra = mView.getContextAplication().getString(R.string.payment_method_cinecash);
                        else if (tipoCompra.equals(mView.getContextAplication().getString(R.string.tipoCompraPayPal)))
                            tipoCompra = mView.getContextAplication().getString(R.string.payment_method_paypal);
                        else if (tipoCompra.equals(mView.getContextAplication().getString(R.string.tipoCompraReservacion)))
                            tipoCompra = "";
                        else if (tipoCompra.equals(mView.getContextAplication().getString(R.string.tipoCompraVisa)))
                            tipoCompra = mView.getContextAplication().getString(R.string.payment_method_visa_checkout);
                        else if (tipoCompra.equals(mView.getContextAplication().getString(R.string.tipoCompraPaseAnual)))
                            tipoCompra = mView.getContextAplication().getString(R.string.payment_method_annual_pass);

                        String seatString;
                        ArrayList<Asiento> asientosSeleccionados = new ArrayList<>();
                        ArrayList<String> seatsWS = new ArrayList<>();
                        // The N/A text stays as the seat label unless at least one seat is
                        // collected below.
                        seatString = mView.getContextAplication().getString(R.string.asientos_NA);
                        // An exception anywhere in seat collection leaves the label as N/A,
                        // because the joined text is assigned only at the very end.
                        try {
                            for (Map.Entry<String, BoletoArea> asientoContainer : item.boletosArea.entrySet()) {
                                BoletoArea boletoAreaContainer = asientoContainer.getValue();
                                if (boletoAreaContainer.asientosSeleccionados != null) {
                                    for (Asiento asiento : boletoAreaContainer.asientosSeleccionados) {
                                        asientosSeleccionados.add(asiento);
                                    }
                                }
                            }

                            for (Asiento asiento : asientosSeleccionados) {
                                // Colons are removed from each physical seat id, and the results
                                // are joined with commas. For example, seats "A:12" and "A:13"
                                // become "A12, A13".
                                String area = asiento.IdFisico.replace(":", "");
                                seatsWS.add(area);
                            }
                            if (seatsWS.size() > 0) {
                                seatString = TextUtils.join(", ", seatsWS);
                            }


                        } catch (Exception e) {
                        }
                        List<TicketSelected> ticketSelectedList = new ArrayList<>();
                        // Only ticket types with a quantity above zero are kept. If an exception
                        // occurs, the types added so far remain in the list.
                        try {
                            if (item.getBoletos() != null) {
                                for (TicketType ticketType : item.getBoletos()) {
                                    if (ticketType.getQty() > 0) {
                                        ticketSelectedList.add(new TicketSelected(ticketType.getTicketTypeCode(),
                                                ticketType.getQty(),
                                                ticketType.getTicketTypeDescription(),
                                                ticketType.getPriceInCents(),
                                                ticketType.getAreaDescription(),
                                                ticketType.getHopk(), "", "", "", ""));
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }

                        // One transaction is saved per order, with the final argument passed as
                        // null.
                        mView.getInstanceRealmHelper().saveTransaction(seatsSelectResponse, showtimeDetails, comprasResponse, seatString,
                                ticketSelectedList, tipoCompra, null);

                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Obtenemos los datos de cine cash o cinepolis y solo se agregan los nuevos
     * para evitar colision de datos
     */
    public void getDatosUsuario() {
        SharedPreferences mSharedPreferencesCineCash = mView.getContextAplication().getSharedPreferences("cinecash", Context.MODE_PRIVATE);
        SharedPreferences mSharedPreferencesCinepolis = mView.getContextAplication().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
        // Returns before migrating or clearing only when both preference files are empty. Data in
        // either one is moved by the steps below; a step whose keys are missing does nothing.
        if ((mSharedPreferencesCineCash != null && mSharedPreferencesCineCash.getAll().isEmpty()) && mSharedPreferencesCinepolis != null && mSharedPreferencesCinepolis.getAll().isEmpty())
            return;
        // The view's context must be the CinepolisApplication, or this cast throws before any data
        // is moved.
        PreferencesHelper appPreferences = ((CinepolisApplication) mView.getContextAplication()).getPreferences();
        DatosUsuarioNew datosUsuarioNew = null;
        try {
            //obtenemos datos de datos usuario
            if (mSharedPreferencesCineCash.contains("cinecash_correo")
                    && mSharedPreferencesCineCash.contains("cinecash_nombre")
                    && !App.getInstance().getPrefs().contains("KEY_USER_DATA")) {
                datosUsuarioNew = new DatosUsuarioNew();
                String email = mSharedPreferencesCineCash.getString("cinecash_correo", "");
                datosUsuarioNew.setEmail(email);

                String nombre = mSharedPreferencesCineCash.getString("cinecash_nombre", "");
                // The first space-separated word becomes the first name and the rest the last
                // name. For example, "Ana Maria Lopez" gives "Ana" and "Maria Lopez".
                String[] auxNames = nombre.split(" ");
                String lastName = nombre.replaceFirst(auxNames[0], "").trim();
                datosUsuarioNew.setFirstName(auxNames[0]);
                datosUsuarioNew.setLastName(lastName);
                datosUsuarioNew.setPhone("");
                //guardamos el objeto
                App.getInstance().getPrefs().saveObject("KEY_USER_DATA", datosUsuarioNew);
            }
        } catch (Exception e) {
        }

        try {
            //obtenemos la tarjeta
            if (mSharedPreferencesCineCash.contains("cinecash_tcc") || mSharedPreferencesCinepolis.contains("tarjeta")) {
                String tarjeta = mSharedPreferencesCineCash.getString("cinecash_tcc", "");
                String tarjetaCastle = mSharedPreferencesCinepolis.getString("tarjeta", "");
                // The cinecash card number takes priority. The cinepolis "tarjeta" value is used
                // only when the cinecash one is empty, and the result is empty when both are.
                tarjeta = (TextUtils.isEmpty(tarjeta)) ? (TextUtils.isEmpty(tarjetaCastle)) ? "" : tarjetaCastle : tarjeta;
                tarjeta = TextUtils.isEmpty(tarjeta) ? "" : tarjeta.trim();
                // The card is attached only to user data created earlier in this same call. The
                // user data is then saved again to include it.
                if (!(datosUsuarioNew == null) && !TextUtils.isEmpty(tarjeta)) {
                    datosUsuarioNew.setTarjetaCC(tarjeta);
                    //update el valor
                    App.getInstance().getPrefs().saveObject("KEY_USER_DATA", datosUsuarioNew);
                }
                // An existing club card value is never overwritten.
                if (!TextUtils.isEmpty(tarjeta) && !App.getInstance().getPrefs().contains("clubcinepolis.tarjeta")) {
                    App.getInstance().getPrefs().saveString("clubcinepolis.tarjeta", tarjeta);
                }
            }
        } catch (Exception e) {
        }

        try {
            //obtenemos el pase anual
            if (mSharedPreferencesCinepolis.contains("numeroPaseAnual") && !appPreferences.contains("KEY_ANNUAL_PASS")) {
                //obtenemos su pase anual
                String paseanualnumero = mSharedPreferencesCinepolis.getString("numeroPaseAnual", "");
                if (!TextUtils.isEmpty(paseanualnumero)) {
                    PaseAnual paseAnual = new PaseAnual();
                    paseAnual.setNumber(paseanualnumero);
                    paseAnual.setPin("");
                    appPreferences.saveSensitiveData("KEY_ANNUAL_PASS", paseAnual.toString());
                    appPreferences.saveBoolean("KEY_USE_ANNUAL_PASS", true);
                }
            }
        } catch (Exception e) {
        }

        try {
            //GUARDAR TARJETA DE CREDITO
            PreferencesHelper prefs = App.getInstance().getPrefs();
            // A bank card is migrated only when all three of its cinecash keys exist and no bank
            // card is stored yet.
            if (mSharedPreferencesCineCash.contains("banco_tarjeta")
                    && mSharedPreferencesCineCash.contains("banco_vencimiento")
                    && mSharedPreferencesCineCash.contains("banco_tipo")
                    && !prefs.contains("KEY_BANK_CARD")) {
                String cardNumber = mSharedPreferencesCineCash.getString("banco_tarjeta", null);
                String vendimiento = mSharedPreferencesCineCash.getString("banco_vencimiento", null);
                String tipoTarjeta = mSharedPreferencesCineCash.getString("banco_tipo", null);
                if (!TextUtils.isEmpty(cardNumber) &&
                        !TextUtils.isEmpty(vendimiento) &&
                        !TextUtils.isEmpty(tipoTarjeta)) {
                    try {
                        // The expiry value is split on "/" into month and then year. Without a
                        // slash, index 1 throws, and the card is skipped with only a printed stack
                        // trace.
                        String expiryMonth = vendimiento.split("/")[0];
                        String expiryYear = vendimiento.split("/")[1];

                        CipherAESCinepolisV3 cipherAESCinepolisV3 = new CipherAESCinepolisV3();
                        // The stored card number is deciphered before it is saved. The CVC is left
                        // empty.
                        String number = cipherAESCinepolisV3.decipher(cardNumber);

                        TarjetaCredito tarjetaCredito = new TarjetaCredito();
                        tarjetaCredito.setExpiryMonth(expiryMonth);
                        tarjetaCredito.setExpiryYear(expiryYear);
                        tarjetaCredito.setNumber(number);
                        tarjetaCredito.setType(tipoTarjeta);
                        tarjetaCredito.setCvc("");
                        App.getInstance().getPrefs().saveSensitiveData("KEY_BANK_CARD", tarjetaCredito.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
        }

        //limpiamos los valores
        try {
            // Both files are cleared with synchronous commits, no matter which of the steps above
            // succeeded. Any value that was not migrated is dropped at this point.
            mView.getContextAplication().getSharedPreferences("cinecash", Context.MODE_PRIVATE).edit().clear().commit();
            mView.getContextAplication().getSharedPreferences("cinepolis", Context.MODE_PRIVATE).edit().clear().commit();
        } catch (Exception e) {

        }
    }


}

/*
 * Reports purchase and user data for marketing in two ways. finishPurchase and its send helpers
 * push single key/value attributes through App's Amazon analytics object. sendUser and
 * sendMoviewFromSynopsis instead build a UserAttributesRequest and send it through
 * CompraInteractor, whose reply comes back to onAttributeSended. The class also reads and updates
 * the Pinpoint endpoint held by App, and creates a PinpointManager there when none exists.
 * Country, loyalty level and selected cinema are read from App's preferences under the keys
 * "current.country", "nivel.tcc" and "CINEMA_SELECTED".
 */
package com.ia.alimentoscinepolis.utils;

import com.amazonaws.mobile.auth.core.IdentityManager;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.amazonaws.mobileconnectors.pinpoint.targeting.TargetingClient;
import com.amazonaws.mobileconnectors.pinpoint.targeting.endpointProfile.EndpointProfile;
import com.amazonaws.mobileconnectors.pinpoint.targeting.endpointProfile.EndpointProfileUser;
import com.ia.alimentoscinepolis.App;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;
import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.models.api.requests.pinpoint.Attributes;
import mx.com.ia.cinepolis.core.models.api.requests.pinpoint.UserAttributesRequest;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketSelected;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.pinpoint.RegisterAttributesResponse;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;
import mx.com.ia.cinepolis.core.models.compra.boletos.TipoBoleto;

public class PinPointManager implements CompraInteractor.UserAttributesListener {

    /**
     * Used only by sendUser and sendMoviewFromSynopsis. It stays null when the no-argument
     * constructor is used, and those two methods then throw NullPointerException.
     */
    CompraInteractor compraInteractor;


    public PinPointManager(CompraInteractor compraInteractor) {
        this.compraInteractor = compraInteractor;
        // Registers this instance as the interactor's listener, so that attribute replies arrive
        // at the callbacks below.
        this.compraInteractor.setUserAttributesListener(this);
    }

    /**
     * Leaves compraInteractor null, so only the methods that do not send a UserAttributesRequest
     * work on such an instance.
     */
    public PinPointManager(){

    }

    /**
     * The response is passed to MarketingCloudManager only when an application context exists and
     * the response carries a contact key. attributesResponse itself must be non-null.
     */
    @Override
    public void onAttributeSended(RegisterAttributesResponse attributesResponse) {
        if (App.getInstance().getApplicationContext() != null) {
            if (attributesResponse.getContactKey() != null) {
                MarketingCloudManager.salesForceRegisterValidation(attributesResponse, App.getInstance().getApplicationContext());
            }
        }
    }

    /**
     * Deletion and error replies are accepted, and nothing further happens.
     */
    @Override public void onAttributeDelete(mx.com.ia.cinepolis.core.models.Error error) {
    }

    @Override public void onAttributeError(Throwable t) {
    }

    /**
     * Country, loyalty level, cinema and order type are sent for every purchase. Movie details are
     * added only when tickets are bought, and food products for any purchase that includes tickets
     * or food. tipoCompra must be non-null: sendTipoCompra tolerates null, but the switch below
     * does not.
     */
    public void finishPurchase(TipoCompra tipoCompra, String titlePelicula, String generoPelicula, Boletos boletos, List<String> categoryMovie, TicketSelected boleto, List<Producto> products, String formatoProyeccion, String cinemaCode, String funcionId) {
        sendCountry();

        sendNivelTCC();

        sendCinema();

        sendTipoCompra(tipoCompra);

        switch (tipoCompra){
            case BOLETOS_ALIMENTOS:
            // Ticket-only purchases fall through to the same steps, so setAttributesFoods runs for
            // them too; it does nothing when products is null or empty.
            case BOLETOS:
                sendBoletos(boletos);
                String pelicula = getMovie(boletos);
                String format = getFormatMovie(boletos);

                sendGenre(generoPelicula);

                sendMovie(pelicula);

                sendFormatAttribute(boleto, format);

                sendCategory(categoryMovie);

                setAttributesFoods(products);

                break;
            case ALIMENTOS:
                setAttributesFoods(products);
                break;
            default:
                break;
        }
    }

    /**
     * Sends one "Movie Category" attribute per entry, in list order, all under the same key.
     */
    public void sendCategory(List<String> categoryMovie){
        if (categoryMovie != null && !categoryMovie.isEmpty()) {
            for (String s : categoryMovie) {
                App.getInstance().getAmazonAnalytics().sendAttributes("Movie Category", s);
            }
        }
    }

    /**
     * A selected ticket takes precedence, and its area name is sent even if null. The format from
     * the first ticket type is used only when boleto is null.
     */
    public void sendFormatAttribute(TicketSelected boleto, String format){
        if(boleto != null){
            App.getInstance().getAmazonAnalytics().sendAttributes("Movie Format", boleto.getAreaName());
        }else if(format != null && !format.isEmpty()){
            App.getInstance().getAmazonAnalytics().sendAttributes("Movie Format", format);
        }
    }

    /**
     * Maps the three purchase types to Spanish labels; any other type, or null, sends nothing.
     */
    public void sendTipoCompra(TipoCompra tipoCompra){
        if (tipoCompra != null) {
            if(tipoCompra.equals(TipoCompra.BOLETOS)){
                App.getInstance().getAmazonAnalytics().sendAttributes("Order Type", "Taquilla");
            } else if(tipoCompra.equals(TipoCompra.BOLETOS_ALIMENTOS)){
                App.getInstance().getAmazonAnalytics().sendAttributes("Order Type", "Mix");
            }else if(tipoCompra.equals(TipoCompra.ALIMENTOS)){
                App.getInstance().getAmazonAnalytics().sendAttributes("Order Type", "Dulcería");
            }
        }
    }

    public void sendMovie(String pelicula){
        if (pelicula != null && !pelicula.isEmpty()) {
            App.getInstance().getAmazonAnalytics().sendAttributes("Movie", pelicula);
        }
    }

    /**
     * finishPurchase passes the genre here, so the value is sent as "Movie Genre" whatever the
     * parameter is called.
     */
    public void sendGenre(String titlePelicula){
        if (titlePelicula != null && !titlePelicula.isEmpty()) {
            App.getInstance().getAmazonAnalytics().sendAttributes("Movie Genre", titlePelicula);
        }
    }

    /**
     * The loop breaks after its first pass, so this returns the area name of the first ticket
     * type. It returns null when boletos or its ticket-type list is null, or when the list is
     * empty.
     */
    public String getFormatMovie(Boletos boletos) {
        String format = null;
        if(boletos != null && boletos.getTiposBoletos() != null){
            for (TipoBoleto tipo : boletos.getTiposBoletos()) {
                format = tipo.getAreaName();
                break;
            }
        }
        return format;
    }

    public String getMovie(Boletos boletos) {
        String pelicula = null;
        if(boletos != null && boletos.getPelicula() != null && boletos.getPelicula().getNombrePelicula() != null)
            pelicula = boletos.getPelicula().getNombrePelicula();
        return pelicula;
    }

    /**
     * Sends one "Ticket Type" attribute per ticket type entry, so two entries of the same type
     * send the same value twice.
     */
    public void sendBoletos(Boletos boletos) {
        if(boletos != null && boletos.getTiposBoletos() != null) {
            for (TipoBoleto tipo : boletos.getTiposBoletos()) {
                App.getInstance().getAmazonAnalytics().sendAttributes("Ticket Type", tipo.getTipo());
            }
        }
    }

    public void sendCinema() {
        // The selected cinema is read back as a Cinema object. Nothing is sent when it is absent
        // or when its name is null or empty.
        Cinema cinema = App.getInstance().getPrefs().getObject("CINEMA_SELECTED", Cinema.class);
        if(cinema != null){
            if(cinema.getName() != null) {
                if(!cinema.getName().isEmpty()) {
                    App.getInstance().getAmazonAnalytics().sendAttributes("Cinema", cinema.getName());
                }
            }
        }
    }

    public void sendNivelTCC() {
        // The contains check, together with the empty default, means that both a missing key and a
        // stored empty level send nothing.
        if(App.getInstance().getPrefs().contains("nivel.tcc")){
            String nivelTCC = App.getInstance().getPrefs().getString("nivel.tcc", "");
            if(!nivelTCC.isEmpty()) {
                App.getInstance().getAmazonAnalytics().sendAttributes("Loyalty Level Name", nivelTCC);
            }
        }
    }

    public void sendCountry() {
        String country = App.getInstance().getPrefs().getString("current.country", null);
        if(country != null) {
            if(!country.isEmpty()) {
                App.getInstance().getAmazonAnalytics().sendAttributes("Country", country);
            }
        }
    }

    /**
     * Each product's full name is sent under "Product" without any check, while "Food Category" is
     * sent only when the category is non-empty.
     */
    public void setAttributesFoods(List<Producto> items) {
        if (items != null && !items.isEmpty()) {
            for (Producto produc: items) {
                App.getInstance().getAmazonAnalytics().sendAttributes("Product", produc.getNombreCompleto());
                if (produc.getCategoria() != null && !produc.getCategoria().isEmpty()) {
                    App.getInstance().getAmazonAnalytics().sendAttributes("Food Category", produc.getCategoria());
                }
            }
        }
    }

    /**
     * The endpoint id is set only when App's Pinpoint manager already has a current endpoint;
     * otherwise the request goes out without one. The country code is null if no country has been
     * stored.
     */
    public void sendMoviewFromSynopsis(String nombrePelicula) {
        UserAttributesRequest request = new UserAttributesRequest();
        List<Attributes> attrs = new ArrayList<>();
        if (App.getPinpointManager() != null && App.getPinpointManager().getTargetingClient() != null
            && App.getPinpointManager().getTargetingClient().currentEndpoint() != null) {
            request.setEndpointId(App.getPinpointManager().getTargetingClient().currentEndpoint().getEndpointId());
        }

        String country = App.getInstance().getPrefs().getString("current.country", null);
        request.setCountryCode(country);
        Attributes nombrePeliculaAtt = new Attributes();
        nombrePeliculaAtt.setKey("Movie Name");
        nombrePeliculaAtt.setValue(nombrePelicula);
        attrs.add(nombrePeliculaAtt);

        request.setAttributes(attrs);
        compraInteractor.sendUserAttributes(request);
    }

    /**
     * tccValue must be non-null, since getTcc calls isEmpty on it; emailAddress and signInDate may
     * be null. The request is sent even if every attribute is skipped, in which case its attribute
     * list is empty.
     */
    public void sendUser(String emailAddress, String signInDate, String tccValue){
        UserAttributesRequest request = new UserAttributesRequest();

        List<Attributes> attrs = new ArrayList<>();

        String country = App.getInstance().getPrefs().getString("current.country", null);
        request.setCountryCode(country);

        if (App.getPinpointManager() != null && App.getPinpointManager().getTargetingClient() != null && App.getPinpointManager().getTargetingClient().currentEndpoint() != null) {
            request.setEndpointId(App.getPinpointManager().getTargetingClient().currentEndpoint().getEndpointId());
        }

        // A non-empty email also becomes the Pinpoint user id of the current endpoint before it is
        // added as the "email" attribute.
        Attributes email = getEmail(emailAddress);
        if(email != null){
            // assigning user id to endpoint
            assignUserIdToEndpoint(emailAddress);
            attrs.add(email);
        }

        Attributes tcc = getTcc(tccValue);
        if(tcc != null){
            attrs.add(tcc);
        }

        // signInDate is sent as the attribute of that name, and only when it is non-empty.
        Attributes fisrtSession = getFisrtSession(signInDate);
        if(fisrtSession != null){
            attrs.add(fisrtSession);
        }

        request.setAttributes(attrs);
        compraInteractor.sendUserAttributes(request);
    }

    /**
     * Returns a "loyaltyCard" attribute for a non-empty value and null for an empty one. A null
     * tccValue throws NullPointerException.
     */
    public Attributes getTcc(String tccValue){
        if(!tccValue.isEmpty()){
            Attributes tccAtt = new Attributes();
            tccAtt.setKey("loyaltyCard");
            tccAtt.setValue(tccValue);
            return tccAtt;
        }
        return null;
    }

    public Attributes getFisrtSession(String signInDate){
        if(signInDate != null){
            if(!signInDate.isEmpty()){
                Attributes firstDateSession = new Attributes();
                firstDateSession.setKey("signInDate");
                firstDateSession.setValue(signInDate);
                return firstDateSession;
            }
        }
        return null;
    }

    /**
     * Follows the same null-or-empty rule as getFisrtSession, producing an "email" attribute. A
     * null result keeps both the attribute and the user-id assignment out of sendUser.
     */
    public Attributes getEmail(String emailAddress){
        if(emailAddress != null){
            if(!emailAddress.isEmpty()){
                Attributes email = new Attributes();
                email.setKey("email");
                email.setValue(emailAddress);
                return email;
            }
        }
        return null;
    }

    /**
     * Assigns the current endpoint to the provided user ID
     *
     * @param userId The user ID
     */
    public void assignUserIdToEndpoint(String userId) {
        if (App.getPinpointManager() != null && App.getPinpointManager().getTargetingClient() != null) {

            // Retrieve the targeting client from the PinpointManager
            TargetingClient targetingClient = App.getPinpointManager().getTargetingClient();

            // Retrieve the current endpoint profile
            EndpointProfile endpointProfile = targetingClient.currentEndpoint();

            // A new EndpointProfileUser is set on the endpoint, so the endpoint's user becomes a
            // fresh object carrying only this id.
            EndpointProfileUser endpointProfileUser = new EndpointProfileUser();

            // By setting UserId with unique identifier, you will be able to associate multiple
            // endpoints to the same user.
            endpointProfileUser.setUserId(userId);

            // The endpoint from currentEndpoint() is used without a null check, so a current
            // endpoint must already exist when this runs.
            endpointProfile.setUser(endpointProfileUser);

            // Update the endpoint profile
            targetingClient.updateEndpointProfile(endpointProfile);
        }
    }

    /**
     * This method first tries to access current pinpoint endpoint from pinpoint manager. If failed to get it then tries to create pinpoint manager and then get it.
     * @return returns endpoint of user.
     */
    public String getPinpointEndpoint() {
        // When App already holds a manager with a current endpoint, that endpoint's id is returned
        // without creating anything.
        if (App.getPinpointManager() != null && App.getPinpointManager().getTargetingClient() != null && App.getPinpointManager().getTargetingClient().currentEndpoint() != null) {
            return App.getPinpointManager().getTargetingClient().currentEndpoint().getEndpointId();
        } else if (IdentityManager.getDefaultIdentityManager() != null && AWSMobileClient.getInstance().getCredentialsProvider() != null && AWSMobileClient.getInstance().getConfiguration() != null) {
            // The fallback builds a PinpointConfiguration from AWSMobileClient's credentials
            // provider and configuration. It stores the new manager in App, so later calls find it
            // and take the first branch.
            final PinpointConfiguration pinpointConfig = new PinpointConfiguration(App.getInstance().getApplicationContext(), AWSMobileClient.getInstance().getCredentialsProvider(), AWSMobileClient.getInstance().getConfiguration());
            App.setPinpointManager(new PinpointManager(pinpointConfig));
            return App.getPinpointManager().getTargetingClient().currentEndpoint().getEndpointId();
        }
        // An empty string means that neither an existing manager with an endpoint nor the AWS
        // client setup was available.
        return "";
    }

}

/*
 * Extends the payment method entry so a card can sit in the same lists as other methods, adding
 * the card's own details. The five-argument constructor fills only the entry fields. The long
 * constructor passes name as the entry label with an empty image, then stores every card field, so
 * its many String arguments must be given in the declared order. Gson maps the snake_case keys
 * onto the fields. After that, only CVV, email, card kind and numeroTarjeta can be changed,
 * through their setters.
 */
package mx.com.ia.cinepolis.core.models;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.PaymentMethodResponse;

/**
 * A card of the user shown among the payment methods and in "my cards": a bank card saved
 * in the Spreedly wallet, the loyalty card or the annual pass.
 */
public class Card extends PaymentMethodResponse.Methods {

    private String brand;

    @SerializedName("card_type")
    private String cardType;

    private String cvv;

    @SerializedName("payment_method_token")
    private String paymentMethodToken;

    /**
     * Month and year are plain ints, so a key missing from the JSON leaves 0 rather than null.
     */
    @SerializedName("expiry_month")
    private int expiryMonth;

    @SerializedName("expiry_year")
    private int expiryYear;

    @SerializedName("last_four_digits")
    private String lastFourDigits;

    private String email;

    @SerializedName("card_number")
    private String cardNumber;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    /**
     * Read from JSON by the enum constant name, such as "SPREEDLY"; a name that matches no
     * constant leaves this null.
     */
    @SerializedName("tipo_tarjeta")
    private TipoTarjeta tipoTarjeta;

    @SerializedName("numero_tarjeta")
    private String numeroTarjeta;

    public Card(String id, String key, String description, String label, String image) {
        super(id, key, description, label, image);
    }

    public Card(String id, String key, String brand, String description, String cvv, String paymentMethodToken,
                String cardType, String name, int expiryMonth, int expiryYear, String lastFourDigits,
                String email, String cardNumber, String firstName, String lastName, TipoTarjeta tipoTarjeta,
                String numeroTarjeta) {
        // Cards built here have an empty entry image, and name doubles as the label passed up.
        super(id, key, description, name, "");
        this.brand = brand;
        this.cvv = cvv;
        this.paymentMethodToken = paymentMethodToken;
        this.cardType = cardType;
        // name is inherited from the payment method entry; it is set again here after the super
        // call.
        this.name = name;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.lastFourDigits = lastFourDigits;
        this.email = email;
        this.cardNumber = cardNumber;
        this.firstName = firstName;
        this.lastName = lastName;
        this.tipoTarjeta = tipoTarjeta;
        this.numeroTarjeta = numeroTarjeta;
    }

    public String getBrand() {
        return brand;
    }

    public String getCardType() {
        return cardType;
    }

    public String getName() {
        return name;
    }

    /**
     * The CVV has a setter, so it can be filled in on a card that is already built.
     */
    public String getCVV() {
        return cvv;
    }

    public void setCVV(String cvv) {
        this.cvv = cvv;
    }

    public String getPaymentMethodToken() {
        return paymentMethodToken;
    }

    public int getExpiryMonth() {
        return expiryMonth;
    }

    public int getExpiryYear() {
        return expiryYear;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public TipoTarjeta getTipoTarjeta() {
        return tipoTarjeta;
    }

    public void setTipoTarjeta(TipoTarjeta tipoTarjeta) {
        this.tipoTarjeta = tipoTarjeta;
    }

    public String getNumeroTarjeta() {
        return numeroTarjeta;
    }

    public void setNumeroTarjeta(String numeroTarjeta) {
        this.numeroTarjeta = numeroTarjeta;
    }
}

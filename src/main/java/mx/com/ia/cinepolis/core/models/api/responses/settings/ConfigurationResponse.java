/*
 * Models the settings payload as plain data objects that Gson fills from JSON. The top-level class
 * holds string lists, two ints and nested objects for other settings, purchases, food deliveries,
 * currency and ticket promotions. Nested classes mirror nested JSON objects and each extends
 * BaseBean. The annotations bind snake_case or shortened JSON keys to Java field names. No method
 * here validates or combines values; the only conversion is the string-to-int parsing of payment
 * method amounts.
 */
package mx.com.ia.cinepolis.core.models.api.responses.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

public class ConfigurationResponse extends BaseBean {
    public List<String> features;
    public List<String> modules;
    public List<String> filters;
    public List<String> profile;
    public List<String> payment_methods;
    public OtherSettings others;
    public Purchases purchases;
    /**
     * Primitive ints read 0 when the JSON omits their key, so a zero version or
     * purchase_session_time cannot be told apart from a missing one.
     */
    public int version;
    public int purchase_session_time;
    /**
     * For annotated fields, the annotation value rather than the field name is what must match the
     * JSON key.
     */
    @SerializedName("food_deliveries")
    public List<FoodDeliveries> foodDeliveries;
    @SerializedName("currency")
    public CurrencyCountry currencyCountry;
    @SerializedName("tickets")
    public List<TicketsPromotions> ticketsPromotions;


    public OtherSettings getOthers() {
        return others;
    }

    public void setOthers(OtherSettings others) {
        this.others = others;
    }

    public CurrencyCountry getCurrencyCountry() {
        return currencyCountry;
    }

    public void setCurrencyCountry(CurrencyCountry currencyCountry) {
        this.currencyCountry = currencyCountry;
    }

    public List<TicketsPromotions> getTicketsPromotions() {
        return ticketsPromotions;
    }

    public void setTicketsPromotions(List<TicketsPromotions> ticketsPromotions) {
        this.ticketsPromotions = ticketsPromotions;
    }

    /**
     * hopk and promotion start as empty strings, so a freshly constructed instance returns "" from
     * these getters rather than null.
     */
    public static class TicketsPromotions extends BaseBean {

        @SerializedName("hopk")
        public String hopk = "";
        @SerializedName("promotion")
        public String promotion = "";
        /**
         * Bound to the JSON key payment_methods, the same key name the top-level class reads into
         * its own list of strings.
         */
        @SerializedName("payment_methods")
        public List<String> paymenMethods;

        public String getHopk() {
            return hopk;
        }

        public void setHopk(String hopk) {
            this.hopk = hopk;
        }

        public String getPromotion() {
            return promotion;
        }

        public void setPromotion(String promotion) {
            this.promotion = promotion;
        }

        public List<String> getPaymenMethods() {
            return paymenMethods;
        }

        public void setPaymenMethods(List<String> paymenMethods) {
            this.paymenMethods = paymenMethods;
        }
    }

    public static class Purchases extends BaseBean {

        @SerializedName("terms")
        public String terms;
        @SerializedName("privacy_policy")
        public String privacyPolicy;
        @SerializedName("cinecash")
        public String cinecash;
        /**
         * The JSON key here is payments_methods, with an extra s, unlike the payment_methods keys
         * elsewhere in this file; the annotation must match the server's spelling exactly.
         */
        @SerializedName("payments_methods")
        public List<SettingsPurchasePaymentMethods> paymentMethods;

        public String getTerms() {
            return terms;
        }

        public void setTerms(String terms) {
            this.terms = terms;
        }

        public String getPrivacyPolicy() {
            return privacyPolicy;
        }

        public void setPrivacyPolicy(String privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
        }

        public String getCinecash() {
            return cinecash;
        }

        public void setCinecash(String cinecash) {
            this.cinecash = cinecash;
        }

        public List<SettingsPurchasePaymentMethods> getPaymentMethods() {
            return paymentMethods;
        }

        public void setPaymentMethods(List<SettingsPurchasePaymentMethods> paymentMethods) {
            this.paymentMethods = paymentMethods;
        }

        /**
         * Limits and provider for one payment method; the amounts arrive as strings and are parsed
         * each time one of the getters below is called.
         */
        public class SettingsPurchasePaymentMethods extends BaseBean {
            @SerializedName("min_amount")
            public String minAmount;
            @SerializedName("max_amount")
            public String maxAmount;
            @SerializedName("payment_provider")
            public String paymentProvider;

            @SerializedName("custom_alerts")
            public List<PaymentMethodsCustomAlerts> customAlerts;

            /**
             * Parses with Integer.valueOf and unboxes to int, so "150" yields 150, while null, ""
             * or a decimal such as "1.5" throws NumberFormatException; callers must expect integer
             * text only.
             */
            public int getMinAmount() {
                return Integer.valueOf(minAmount);
            }

            /**
             * Same parsing as getMinAmount, applied to maxAmount, with the same exception on null
             * or non-integer text.
             */
            public int getMaxAmount() {
                return Integer.valueOf(maxAmount);
            }

            public void setMinAmount(String minAmount) {
                this.minAmount = minAmount;
            }

            public String getPaymentProvider() {
                return paymentProvider;
            }

            public void setPaymentProvider(String paymentProvider) {
                this.paymentProvider = paymentProvider;
            }

            public List<PaymentMethodsCustomAlerts> getCustomAlerts() {
                return customAlerts;
            }

            public void setCustomAlerts(List<PaymentMethodsCustomAlerts> customAlerts) {
                this.customAlerts = customAlerts;
            }

            /**
             * One alert attached to a payment method; the JSON key priority is read into the int
             * priorityAlert, which stays 0 when the key is absent.
             */
            public class PaymentMethodsCustomAlerts extends BaseBean {
                @SerializedName("section")
                public String section;
                @SerializedName("title")
                public String title;
                @SerializedName("message")
                public String message;
                @SerializedName("description")
                public String description;
                @SerializedName("priority")
                public int priorityAlert;
                @SerializedName("image")
                public String image;

                public String getSection() {
                    return section;
                }

                public void setSection(String section) {
                    this.section = section;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getMessage() {
                    return message;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public int getPriorityAlert() {
                    return priorityAlert;
                }

                public void setPriorityAlert(int priorityAlert) {
                    this.priorityAlert = priorityAlert;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }
            }
        }
    }

}

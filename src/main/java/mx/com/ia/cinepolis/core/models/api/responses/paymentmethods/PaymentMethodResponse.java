package mx.com.ia.cinepolis.core.models.api.responses.paymentmethods;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Payment methods offered for a purchase. Saved cards (Card) are listed as methods too.
 */
public class PaymentMethodResponse extends BaseBean {

    public ArrayList<Methods> methods;

    /**
     * Base addresses of the payment method icons.
     */
    public ArrayList<String> routes;

    public PaymentMethodResponse() {
        methods = new ArrayList<>();
        routes = new ArrayList<>();
    }

    public PaymentMethodResponse(ArrayList<Methods> methods, ArrayList<String> routes) {
        this.methods = methods;
        this.routes = routes;
    }

    public ArrayList<Methods> getMethods() {
        return methods;
    }

    /**
     * An ArrayList is kept as it is; any other list is copied into one.
     */
    public void setMethods(List<Methods> methods) {
        this.methods = methods instanceof ArrayList ? (ArrayList<Methods>) methods : new ArrayList<>(methods);
    }

    public ArrayList<String> getRoutes() {
        return routes;
    }

    public void setRoutes(ArrayList<String> routes) {
        this.routes = routes;
    }


    /**
     * A payment method.
     */
    public static class Methods extends BaseBean {

        public String id;

        /**
         * "bank_card", "paypal", "spreedly", "kueski", "loyalty"...
         */
        public String key;

        public String description;

        /**
         * Name shown for the method, e.g. "Tarjeta de crédito o débito".
         */
        public String name;

        /**
         * File name of the icon, appended to one of the routes.
         */
        public String icon;

        public String getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public Methods() {
        }

        public Methods(String id, String key, String description, String name, String icon) {
            this.id = id;
            this.key = key;
            this.description = description;
            this.name = name;
            this.icon = icon;
        }
    }
}

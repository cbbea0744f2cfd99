package mx.com.ia.cinepolis.core.realm;

import io.realm.RealmObject;

/**
 * A way a stored food order can be delivered (for example "atmosfera" for delivery to the seat).
 */
public class DeliveryTypeRealm extends RealmObject {

    private String name;

    public DeliveryTypeRealm() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

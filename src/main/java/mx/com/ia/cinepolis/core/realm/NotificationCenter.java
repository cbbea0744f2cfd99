/*
 * Realm model for one stored notification, with a String id as its primary key and a read flag.
 * Its fields match the class that migration step 5 creates. One full constructor makes a new
 * random UUID id, and the other takes an id supplied by the caller.
 */
package mx.com.ia.cinepolis.core.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class NotificationCenter extends RealmObject {

    private boolean read;
    /**
     * Primary key, so each stored notification needs a distinct id.
     */
    @PrimaryKey
    private String id;
    private String title;
    private String body;
    private String deepLink;
    private String codigo;
    private String url;
    boolean cartelera;
    boolean city;
    private String date;
    private String type;

    /**
     * Realm needs a no-argument constructor to create instances when it reads rows.
     */
    public NotificationCenter() {
    }

    /**
     * Generates a fresh random UUID on every call, so two notifications with identical content
     * still become separate rows.
     */
    public NotificationCenter(String title, String body, String deepLink, String codigo, String url, boolean cartelera, boolean city, String date, String type, boolean read) {
        this.id = UUID.randomUUID().toString();
        this.title = title;
        this.body = body;
        this.deepLink = deepLink;
        this.codigo = codigo;
        this.url = url;
        this.cartelera = cartelera;
        this.city = city;
        this.date = date;
        this.type = type;
        this.read = read;
    }

    /**
     * The caller supplies the id, so an object built here with an existing id refers to the same
     * row key as the stored notification.
     */
    public NotificationCenter(String id, String title, String body, String deepLink, String codigo, String url, boolean cartelera, boolean city, String date, String type, boolean read) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.deepLink = deepLink;
        this.codigo = codigo;
        this.url = url;
        this.cartelera = cartelera;
        this.city = city;
        this.date = date;
        this.type = type;
        this.read = read;
    }

    public String getId() {
        return id;
    }

    /**
     * Realm does not allow changing the primary key of an object it already manages, so this is
     * only useful before the object is stored.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isCartelera() {
        return cartelera;
    }

    public void setCartelera(boolean cartelera) {
        this.cartelera = cartelera;
    }

    public boolean isCity() {
        return city;
    }

    public void setCity(boolean city) {
        this.city = city;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}

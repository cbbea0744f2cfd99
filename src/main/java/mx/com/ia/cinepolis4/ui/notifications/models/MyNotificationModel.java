/*
 * Plain serializable holder for one notification. The second constructor copies each of the eleven
 * fields of a NotificationCenter once, so later changes to the stored record do not show here. The
 * empty constructor leaves the strings null and the flags false, for filling through the setters.
 */
package mx.com.ia.cinepolis4.ui.notifications.models;

import java.io.Serializable;

import mx.com.ia.cinepolis.core.realm.NotificationCenter;

/**
 * A received notification as the list shows it, detached from storage. The date reads
 * "dd-MM-yyyy HH:mm". A deep link or URL, when present, is what tapping it opens.
 */
public class MyNotificationModel implements Serializable {

    private String id;
    private String title;
    private String body;
    private String deepLink;
    private String codigo;
    private String url;
    private boolean cartelera;
    private boolean city;
    /**
     * Kept as text. MyNotificationPresenter parses it only for sorting, and a null or unparsable
     * value sorts as the oldest date.
     */
    private String date;
    private String type;
    /**
     * Copied once at construction, so marking the stored notification read through the presenter
     * does not change this object. setRead must also be called for the list to reflect it.
     */
    private boolean read;

    public MyNotificationModel() {
    }

    /**
     * Reads eleven getters of the source; a null notification throws NullPointerException at the
     * first one.
     */
    public MyNotificationModel(NotificationCenter notification) {
        this.id = notification.getId();
        this.title = notification.getTitle();
        this.body = notification.getBody();
        this.deepLink = notification.getDeepLink();
        this.codigo = notification.getCodigo();
        this.url = notification.getUrl();
        this.cartelera = notification.isCartelera();
        this.city = notification.isCity();
        this.date = notification.getDate();
        this.type = notification.getType();
        this.read = notification.isRead();
    }

    public String getId() {
        return id;
    }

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

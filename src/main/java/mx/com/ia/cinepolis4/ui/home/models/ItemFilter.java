package mx.com.ia.cinepolis4.ui.home.models;

import java.io.Serializable;

/**
 * One billboard filter: the text shown, its icon and the movie category it selects.
 */
public class ItemFilter implements Serializable {

    private final String title;
    private final int icon;
    private final String category;

    public ItemFilter(String title, int icon, String category) {
        this.title = title;
        this.icon = icon;
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public String getCategory() {
        return category;
    }
}

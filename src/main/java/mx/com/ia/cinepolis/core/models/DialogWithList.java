package mx.com.ia.cinepolis.core.models;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * An item of the list of a help dialog; with styledString the text from start to end is bold.
 */
public class DialogWithList extends BaseBean {

    private String description;

    private int start;

    private int end;

    @SerializedName("styled_string")
    private boolean styledString;

    public DialogWithList(String description, int start, int end, boolean styledString) {
        this.description = description;
        this.start = start;
        this.end = end;
        this.styledString = styledString;
    }

    public String getDescription() {
        return description;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public boolean isStyledString() {
        return styledString;
    }
}

package mx.com.ia.cinepolis.core.models;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A route of the food images kept in the food catalogue database (code and base address).
 */
public class RouteBD extends BaseBean {

    private int id;

    private String code;

    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

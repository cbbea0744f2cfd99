package mx.com.ia.cinepolis.core.models.api.responses.benefits;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Clase que representa uno de los elementos dentro del array
 * "payment_methods" en la respuesta del WS de "Obtención de IGlobal"
 */

@SuppressWarnings("unused")
public class Bins extends BaseBean {

    /**
     * id del bin
     */
    private int id;
    /**
     * necesitas un pin para pagar?
     * Ejemplo: false
     */
    @SerializedName("use_pin")
    private boolean usePin;
    /**
     * Numero de cuenta para multiplica
     * Ejemplo: "00020"
     */
    private String bin;
    /**
     * Tipo de venta
     */
    @SerializedName("sale_type")
    private String saleType;
    /**
     * Bandera para mostrar mensaje de ayuda
     * Ejemplo: false
     */
    @SerializedName("need_help")
    private boolean needHelp;
    /**
     * Tipo de Tarjeta
     */
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isUsePin() {
        return usePin;
    }

    public void setUsePin(boolean usePin) {
        this.usePin = usePin;
    }

    /**
     * bin stays a String so leading zeros survive: "00020" parsed as a number would become 20.
     */
    public String getBin() {
        return bin;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public boolean isNeedHelp() {
        return needHelp;
    }

    public void setNeedHelp(boolean needHelp) {
        this.needHelp = needHelp;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Read-only view of a card holder's data as returned by the linking service, with keys taken from
 * the field names except the birth date, read from "fecha_nacimiento".
 */
package mx.com.ia.cinepolis.core.models.api.responses.vinculacion;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Data of a loyalty card that can be linked to the account being created.
 */
public class LinkupData extends BaseBean {

    private String tcc;

    private String email;

    private String nombre;

    private String apellido;

    /**
     * Kept as the raw string from the service; no date parsing happens here.
     */
    @SerializedName("fecha_nacimiento")
    private String fechaNacimiento;

    public String getTcc() {
        return tcc;
    }

    public String getEmail() {
        return email;
    }

    public String getNombre() {
        return nombre;
    }

    public String getApellido() {
        return apellido;
    }

    public String getFechaNacimiento() {
        return fechaNacimiento;
    }
}

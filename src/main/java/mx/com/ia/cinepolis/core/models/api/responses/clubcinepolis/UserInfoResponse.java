/*
 * Models the data of the signed-in user: personal text fields, a card value in tarjeta, a nested
 * Member with level and points, and lists of Benefits and TransactionTCC. Most personal fields
 * have setters, so the object can be edited after it is read. nombre, member, benefits and
 * transactions have getters only and come solely from deserialization.
 */
package mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.models.clubcinepolis.Benefits;
import mx.com.ia.cinepolis.core.models.clubcinepolis.TransactionTCC;

/**
 * Profile of the signed-in Cinepolis ID user with the loyalty card, level, benefits and
 * movements.
 */
public class UserInfoResponse extends BaseBean {

    private String email;

    /**
     * Only givenName and fechaNacimiento carry SerializedName; the other fields are keyed by their
     * own names, so apellidos and nombre map to JSON keys of the same spelling.
     */
    @SerializedName("given_name")
    private String givenName;

    private String apellidos;

    private String nombre;

    private String cp;

    private String genero;

    @SerializedName("fecha_nacimiento")
    private String fechaNacimiento;

    private String telefono;

    private String tarjeta;

    /**
     * Null when the data has no member block, so callers of getMember must check it before reading
     * the level or points.
     */
    private Member member;

    private List<Benefits> benefits;

    private List<TransactionTCC> transactions;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getApellidos() {
        return apellidos;
    }

    public void setApellidos(String apellidos) {
        this.apellidos = apellidos;
    }

    public String getNombre() {
        return nombre;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public String getGenero() {
        return genero;
    }

    public void setGenero(String genero) {
        this.genero = genero;
    }

    public String getFechaNacimiento() {
        return fechaNacimiento;
    }

    public void setFechaNacimiento(String fechaNacimiento) {
        this.fechaNacimiento = fechaNacimiento;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getTarjeta() {
        return tarjeta;
    }

    public void setTarjeta(String tarjeta) {
        this.tarjeta = tarjeta;
    }

    public Member getMember() {
        return member;
    }

    /**
     * Returns the list as held, not a copy, so changes made through it alter this object; null
     * when the data has none.
     */
    public List<Benefits> getBenefits() {
        return benefits;
    }

    public List<TransactionTCC> getTransactions() {
        return transactions;
    }


    /**
     * Loyalty level and points of the member.
     */
    public static class Member extends BaseBean {

        @SerializedName("member_level")
        private String memberLevel;

        /**
         * A float, so fractional points are kept; 0 when the data omits it.
         */
        private float points;

        public String getMemberLevel() {
            return memberLevel;
        }

        public float getPoints() {
            return points;
        }
    }
}

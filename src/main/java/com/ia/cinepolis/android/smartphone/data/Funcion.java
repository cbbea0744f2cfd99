/*
 * Plain mutable bean for one screening: showtime id, format, complex id and name, room, time,
 * format stamp and merch id. It has getters and void setters only, with no validation and no
 * derived values.
 */
package com.ia.cinepolis.android.smartphone.data;

public class Funcion {
    /**
     * The int fields default to 0 and the String fields to null until they are assigned.
     */
    private int idShowTime;
    private String formato;
    private int idComplejo;
    private String NombreComplejo;
    private int sala;
    private String horario;
    private String selloFormato;
    private String merchId;

    public String getFormato() {
        return formato;
    }

    /**
     * Unlike the chaining setters in Cartelera and Complejo, these return void, so each assignment
     * is a separate statement.
     */
    public void setFormato(String formato) {
        this.formato = formato;
    }

    public int getIdShowTime() {
        return idShowTime;
    }

    public void setIdShowTime(int idShowTime) {
        this.idShowTime = idShowTime;
    }

    public int getIdComplejo() {
        return idComplejo;
    }

    public void setIdComplejo(int idComplejo) {
        this.idComplejo = idComplejo;
    }

    public int getSala() {
        return sala;
    }

    public void setSala(int sala) {
        this.sala = sala;
    }

    public String getHorario() {
        return horario;
    }

    public void setHorario(String horario) {
        this.horario = horario;
    }

    public String getNombreComplejo() {

        return NombreComplejo;
    }

    public void setNombreComplejo(String nombreComplejo) {
        NombreComplejo = nombreComplejo;
    }

    public String getSelloFormato() {
        return selloFormato;
    }

    public void setSelloFormato(String selloFormato) {
        this.selloFormato = selloFormato;
    }

    public String getMerchId() {
        return merchId;
    }

    public void setMerchId(String merchId) {
        this.merchId = merchId;
    }
}

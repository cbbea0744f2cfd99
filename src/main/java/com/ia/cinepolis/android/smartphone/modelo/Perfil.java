package com.ia.cinepolis.android.smartphone.modelo;

import com.google.gson.annotations.SerializedName;
import com.ia.cinepolis.android.smartphone.api.base.BaseResponse;

/**
 * Profile of the signed-in user as the Id service returns it.
 */
public class Perfil extends BaseResponse {

    @SerializedName("first_name")
    private String nombre;

    @SerializedName("last_name")
    private String apellido;

    @SerializedName("email")
    private String email;

    @SerializedName("tcc")
    private String tcc;

    @SerializedName("phone_number")
    private String numero;

    /**
     * First and last name joined by a space; a missing part is left out.
     */
    public String getFullName() {
        StringBuilder fullName = new StringBuilder();
        if (nombre != null) {
            fullName.append(nombre.trim());
        }
        if (apellido != null && !apellido.trim().isEmpty()) {
            if (fullName.length() > 0) {
                fullName.append(' ');
            }
            fullName.append(apellido.trim());
        }
        return fullName.toString();
    }

    public String getEmail() {
        return email;
    }

    public String getTcc() {
        return tcc;
    }

    public String getNumero() {
        return numero;
    }
}

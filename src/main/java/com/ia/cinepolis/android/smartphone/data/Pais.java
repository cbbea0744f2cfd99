/*
 * Maps a numeric country id to a country code, a currency code and a currency symbol. The
 * constructor fixes these values once and the class exposes them only through getters. Any id
 * without its own case gets the same values as id 1.
 */
package com.ia.cinepolis.android.smartphone.data;

public class Pais {

    private String pais;
    private String moneda;
    private String simboloMoneda;


    public Pais(int idPais) {

        switch (idPais) {
            case 1:
                //Mexico
                this.pais = "MX";
                this.moneda = "MXN";
                this.simboloMoneda = "$";
                break;
            case 2:
                //Guatemala
                this.pais = "GT";
                this.moneda = "GTQ";
                this.simboloMoneda = "Q";
                break;
            case 3:
                //Costa Rica
                this.pais = "CR";
                this.moneda = "CRC";
                this.simboloMoneda = "₡";
                break;
            // Ids 4, 5 and 9 set only a currency symbol and leave the country and currency codes
            // empty, so getPais and getMoneda give callers no code for them.
            case 4:
                this.pais = "";
                this.moneda = "";
                this.simboloMoneda = "B/.";
                break;
            case 5:
                this.pais = "";
                this.moneda = "";
                this.simboloMoneda = "₡";
                break;
            case 6:
                //Honduras
                this.pais = "HN";
                this.moneda = "HNL";
                this.simboloMoneda = "L";
                break;
            case 9:
                this.pais = "";
                this.moneda = "";
                this.simboloMoneda = "$";
                break;
            // Unknown ids, such as 0, 7, 8 or a negative number, get the id 1 values instead of an
            // error, so any id still yields a symbol.
            default:
                this.pais = "MX";
                this.moneda = "MXN";
                this.simboloMoneda = "$";
                break;
        }
    }

    public String getMoneda() {
        return moneda;
    }

    public String getPais() {
        return pais;
    }

    public String getSimboloMoneda() {
        return simboloMoneda;
    }
}

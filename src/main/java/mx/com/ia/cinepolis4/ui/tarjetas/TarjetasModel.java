package mx.com.ia.cinepolis4.ui.tarjetas;

import java.io.Serializable;

import mx.com.ia.cinepolis.core.models.api.requests.paseanual.PaseAnual;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcard.TarjetaCredito;

/**
 * Presentation model of the saved cards screen. It keeps the last card deleted of each kind so the
 * deletion can be undone.
 */
public class TarjetasModel implements Serializable {

    private TarjetaCredito tarjetaCredito;
    private PaseAnual paseAnual;
    private String tcc;

    public TarjetaCredito getTarjetaCredito() {
        return tarjetaCredito;
    }

    public void setTarjetaCredito(TarjetaCredito tarjetaCredito) {
        this.tarjetaCredito = tarjetaCredito;
    }

    public PaseAnual getPaseAnual() {
        return paseAnual;
    }

    public void setPaseAnual(PaseAnual paseAnual) {
        this.paseAnual = paseAnual;
    }

    public String getTcc() {
        return tcc;
    }

    public void setTcc(String tcc) {
        this.tcc = tcc;
    }
}

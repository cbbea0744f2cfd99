package mx.com.ia.cinepolis.core.models.compra;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Error of a purchase and how the screen shows it.
 */
public class ErrorCompra extends BaseBean {

    @SerializedName("error_type")
    public ErrorType errorType;

    @SerializedName("error_message")
    public String errorMessage;
}

/*
 * Holds string key names, most of them prefixed "cinecash_", plus one for a PayPal email. The
 * fields are public static but not final, so code anywhere can reassign them at runtime.
 */
package com.ia.cinepolis.android.smartphone.contracts;

public class CinepolisContracts {

    public static String CINECASH_TOKEN = "cinecash_token";
    public static String CINECASH_REFRESH_TOKEN = "cinecash_refresh_token";
    public static String CINECASH_TOKEN_TYPE = "cinecash_token_type";
    public static String CINECASH_EXPIRES = "cinecash_expires";
    public static String CINECASH_TCC = "cinecash_tcc";
    public static String VINCULATED_CINECASH_WITH_TCC = "cinecash_vinctulated_tcc";
    public static String VINCULATED_MESSAGE = "cinecash_vinctulated_message";
    public static String CINECAS_DATE_LAST_TRANSACTION = "cinecash_date_last_transaction";
    public static String CINECASH_EMAIL = "cinecash_correo";
    public static String CINECASH_BALANCE_AMOUNT = "cinecash_balance_amount";
    public static String CINECASH_NAME = "cinecash_nombre";
    public static String CINECASH_PASSWORD = "cinecash_password";
    public static String CINECASH_TELEFONO = "cinecash_telefono";
    public static String CINEPOLIS_CINECLUB = "cinecash_cineclub";
    /**
     * These two values break the "cinecash_" naming pattern used by the keys above.
     */
    public static String CINEPOLIS_TCC = "tarjeta";
    public static String CINCASH_TOKEN_LEGACY = "Token";

    public static String PAYPAL_EMAIL = "paypay_email";

}

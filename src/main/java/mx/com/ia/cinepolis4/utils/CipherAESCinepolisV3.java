package mx.com.ia.cinepolis4.utils;

import com.ia.cinepolis.android.smartphone.compras.CipherAES;

import mx.com.ia.cinepolis4.CinepolisApplication;

/**
 * Reads the values the previous version of the app kept ciphered on the phone (for example the
 * saved card number), with that version's cipher and this device's key.
 */
public class CipherAESCinepolisV3 {

    public CipherAESCinepolisV3() {
        new CipherAES().setContext(CinepolisApplication.getInstance());
    }

    /**
     * The plain value; throws when the text was not ciphered on this device.
     */
    public String decipher(String value) throws Exception {
        return CipherAES.decipher(value);
    }
}

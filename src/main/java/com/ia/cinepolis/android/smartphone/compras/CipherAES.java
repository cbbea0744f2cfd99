package com.ia.cinepolis.android.smartphone.compras;

import air.Cinepolis.R;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the values the app keeps or sends protected: card numbers and passwords stored in the
 * preferences, and fields sent over the secure channel. A text is ciphered with AES/CBC/PKCS5
 * under a random IV and given as Base64 of IV followed by the cipher text. Values for the secure
 * channel are keyed by the device string that travels next to them (getDivece), values kept on
 * the phone by that string and the application id.
 */
public class CipherAES {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    /**
     * Context used to read the device string; set through setContext, isChannelSave or directly.
     */
    public static Context context;

    public CipherAES() {
    }

    public void setContext(Context context) {
        CipherAES.context = context;
    }

    /**
     * Whether the services are called over the secure channel (the R.bool.canal_seguro setting).
     * Keeps the context for the ciphering that follows.
     */
    public boolean isChannelSave(Context context) {
        if (context == null) {
            return false;
        }
        CipherAES.context = context;
        return context.getResources().getBoolean(R.bool.canal_seguro);
    }

    /**
     * The device string sent after a value ciphered for the channel: the Android id, or "" with
     * no context.
     */
    public static String getDivece() {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Ciphers a value to be kept on the phone.
     */
    public static String cipher(String value) throws Exception {
        return cipher(value, false);
    }

    /**
     * With canal true the key is derived from the device string alone, so the receiver can derive
     * it from the string that follows the value; otherwise from the device string and the
     * application id.
     */
    public static String cipher(String value, boolean canal) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key(canal), new IvParameterSpec(iv));
        byte[] cifrado = cipher.doFinal(value.getBytes(UTF8));
        byte[] salida = new byte[iv.length + cifrado.length];
        System.arraycopy(iv, 0, salida, 0, iv.length);
        System.arraycopy(cifrado, 0, salida, iv.length, cifrado.length);
        return Base64.encodeToString(salida, Base64.NO_WRAP);
    }

    /**
     * Reverses cipher(value) for a value kept on the phone. Throws when the text is not one.
     */
    public static String decipher(String value) throws Exception {
        byte[] entrada = Base64.decode(value, Base64.NO_WRAP);
        if (entrada.length <= IV_LENGTH) {
            throw new IllegalArgumentException("Texto cifrado no valido");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key(false),
                new IvParameterSpec(Arrays.copyOfRange(entrada, 0, IV_LENGTH)));
        byte[] plano = cipher.doFinal(Arrays.copyOfRange(entrada, IV_LENGTH, entrada.length));
        return new String(plano, UTF8);
    }

    /**
     * Token that proves a PayPal exchange: the SHA-256 of the text, in lower-case hex.
     */
    public String acccessTokenPayPal(String texto) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] hash = digest.digest(texto.getBytes(UTF8));
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static SecretKeySpec key(boolean canal) throws NoSuchAlgorithmException {
        String semilla = getDivece();
        if (!canal && context != null) {
            semilla = semilla + context.getPackageName();
        }
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(semilla.getBytes(UTF8));
        return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
    }
}

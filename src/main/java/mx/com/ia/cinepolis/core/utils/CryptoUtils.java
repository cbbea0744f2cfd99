/*
 * RSA keeps values with the key pair that AppUtils holds in its key store. AES builds its key on
 * every call from the package name and the device id in AppUtils' application context. encryptAES
 * writes the IV and then the cipher text, and decryptAES splits them again at IV_LENGTH. A missing
 * key store, certificate or context throws inside the try blocks and so gives "".
 */
package mx.com.ia.cinepolis.core.utils;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption of the sensitive values kept in the preferences. RSA uses the key pair the
 * application object creates in the Android key store (alias KEY_ALIAS); where there is none, AES
 * with a key derived from the device id is used. Results are Base64 text; a value that cannot be
 * encrypted or decrypted gives "".
 */
public class CryptoUtils {

    public static final String KEY_ALIAS = "Cinepolis";
    /**
     * PKCS#1 padding takes up to 11 bytes of each block, so a 2048-bit key fits at most 245 bytes
     * of UTF-8 text; longer values throw and give "".
     */
    private static final String RSA = "RSA/ECB/PKCS1Padding";
    private static final String AES = "AES/CBC/PKCS5Padding";
    /**
     * The AES block is 16 bytes, and CBC needs an IV of that size.
     */
    private static final int IV_LENGTH = 16;

    private CryptoUtils() {
    }

    public static String encryptRSA(String value) {
        try {
            KeyStore keyStore = AppUtils.getInstance().getKeystore();
            // getCertificate returns null when the alias is absent, and the NullPointerException
            // this causes is caught.
            PublicKey publicKey = keyStore.getCertificate(KEY_ALIAS).getPublicKey();
            Cipher cipher = Cipher.getInstance(RSA);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // NO_WRAP keeps the text on one line; decryption must use the same flag.
            return Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decryptRSA(String cipherText) {
        try {
            KeyStore keyStore = AppUtils.getInstance().getKeystore();
            // Android key store entries take no password, hence the null.
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(KEY_ALIAS, null);
            Cipher cipher = Cipher.getInstance(RSA);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A fresh IV is put in front of the cipher text.
     */
    public static String encryptAES(String value) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A new random IV on each call makes the same value encrypt differently each time, so
            // cipher texts cannot be compared to test if values are equal.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(AES);
            cipher.init(Cipher.ENCRYPT_MODE, aesKey(), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decryptAES(String cipherText) {
        try {
            byte[] data = Base64.decode(cipherText, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(AES);
            cipher.init(Cipher.DECRYPT_MODE, aesKey(), new IvParameterSpec(data, 0, IV_LENGTH));
            // Input shorter than 16 bytes fails here or above and gives "".
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static SecretKeySpec aesKey() throws Exception {
        Context context = AppUtils.getInstance().getApplicationContext();
        // If the device id changes, the key changes, and values encrypted before then no longer
        // decrypt.
        String seed = context.getPackageName() + ":" + Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // SHA-256 gives 32 bytes, which makes an AES-256 key.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(key, "AES");
    }
}

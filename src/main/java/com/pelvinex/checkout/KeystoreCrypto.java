/*
 * Encrypts and decrypts byte arrays with an AES key that either lives in a key store or sits in
 * private preferences, wrapped by an RSA key pair. encrypt and decrypt choose the key by API
 * level. On API 23 and above, getAesKey loads or creates a secret key in the key store. Below
 * that, loadWrappedKey reads the preference entry and unwraps it with a private-key cipher,
 * creating and wrapping fresh key bytes on first use. The RSA ciphers come from createCipher and
 * are cached per instance. Every algorithm, provider, alias and preference name comes from
 * decodeConstant, and several methods choose a branch by the parity of two shared static counters.
 */
package com.pelvinex.checkout;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Pair;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

final class KeystoreCrypto {

    /**
     * Static and shared by all instances. Most methods set one counter from the other modulo 128,
     * and their parity selects between alternative branches.
     */
    private static int stateCounter = 1;
    private static int stateIndex = 0;

    /**
     * The chars decodeConstant reads from, starting at the offset given by its key argument.
     */
    private static char[] decodeArray = {
    };

    /**
     * Mixed into each decoded char by decodeConstant, together with the char index.
     */
    private static long decodeKey = -3190688023448916525L;

    /**
     * Created in the constructor only on API 23 and above. It is reused by each encrypt and
     * decrypt call, and each call re-initialises it.
     */
    private Cipher aesCipher;
    /**
     * Created lazily by getDecryptCipher and then reused; it stays null while creation fails.
     */
    private Cipher rsaDecryptCipher;
    private Cipher rsaEncryptCipher;

    private final KeyStore keyStore;
    private Context context;
    private final SharedPreferences prefs;

    KeystoreCrypto(Context context) throws Exception {
        this.context = context;
        this.keyStore = KeyStore.getInstance(decodeConstant(15, 0, (char) 0).intern());
        // Loading with a null parameter initialises the key store without a stream. This must
        // happen before any alias can be queried.
        keyStore.load(null);
        this.prefs = this.context.getApplicationContext()
                .getSharedPreferences
                        (decodeConstant(15, 15, (char) 0).intern(), Context.MODE_PRIVATE);
        boolean needsAesCipher = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (needsAesCipher) {
            this.aesCipher = Cipher.getInstance(decodeConstant(17, 30, (char) 0xE910).intern());
        }
    }

    /**
     * Returns raw 256-bit key material as plain bytes, so loadWrappedKey can encrypt it with the
     * RSA public key before saving it.
     */
    private static byte[] generateKeyBytes() throws Exception {
        int limit = (stateCounter + 77) % 128;
        stateIndex = limit;
        KeyGenerator keyGenerator = KeyGenerator.getInstance(
                decodeConstant(3, 112, (char) 0xE303).intern(), decodeConstant(15, 0, (char) 0).intern()
        );
        keyGenerator.init(256);
        byte[] encoded = keyGenerator.generateKey()
                .getEncoded();
        limit = (stateCounter + 49) % 128;
        stateIndex = limit;
        if (limit % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return encoded;
    }

    private SecretKey getAesKey() throws Exception {
        int limit = (stateCounter + 27) % 128;
        stateIndex = limit;
        // The alias used for the existence check depends on the counter's parity. The type check
        // and the key generation below use a single fixed alias.
        boolean hasAlias = limit % 2 != 0 ? keyStore.containsAlias(decodeConstant(4, 64, (char) 0).intern()) : keyStore.containsAlias(decodeConstant(8, 115, (char) 0).intern());
        boolean hasEntry;
        if (hasAlias) {
            hasEntry = keyStore.entryInstanceOf(decodeConstant(8, 115, (char) 0).intern(), KeyStore.SecretKeyEntry.class);
        } else {
            hasEntry = false;
        }
        // Only a secret key entry is reused; a missing alias or an entry of another type leads to
        // generating a new key.
        if (hasEntry) {
            limit = (stateIndex + 45) % 128;
            stateCounter = limit;
            if (limit % 2 == 0) {
                return ((KeyStore.SecretKeyEntry) keyStore.getEntry(decodeConstant(39, 84, (char) 0).intern(), null)).getSecretKey();
            }
            return ((KeyStore.SecretKeyEntry) keyStore.getEntry(decodeConstant(8, 115, (char) 0).intern(), null)).getSecretKey();
        }
        KeyGenerator secretKeyGenerator = KeyGenerator.getInstance(
                decodeConstant(3, 112, (char) 0xE303).intern(), decodeConstant(15, 0, (char) 0).intern()
        );
        // The key is limited to encrypting and decrypting with one block mode and one padding.
        // Requiring randomized encryption means the caller cannot supply its own IV, which is why
        // encrypt passes a SecureRandom and reads the IV back with getIV.
        final KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(decodeConstant(8, 115, (char) 0).intern(),
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setCertificateSubject(new X500Principal(decodeConstant(13, 137, (char) 0x940E).intern()))
                .setCertificateSerialNumber(BigInteger.ONE)
                .setKeySize(256)
                .setBlockModes(decodeConstant(3, 150, (char) 0x7F65).intern())
                .setEncryptionPaddings(decodeConstant(9, 153, (char) 0xF9F6).intern())
                .setRandomizedEncryptionRequired(true)
                .build();
        secretKeyGenerator
                .init(keyGenParameterSpec);
        SecretKey generateKey = secretKeyGenerator.generateKey();
        int limit1 = (stateIndex + 71) % 128;
        stateCounter = limit1;
        if (limit1 % 2 == 0) {
            int i = 67 / 0;
        }
        return generateKey;
    }

    private KeyPair getRsaKeyPair() throws Exception {
        int limit = (stateIndex + 25) % 128;
        stateCounter = limit;
        boolean containsAlias;
        if (limit % 2 != 0) {
            containsAlias = keyStore.containsAlias(decodeConstant(8, 115, (char) 0).intern());
        } else {
            containsAlias = keyStore.containsAlias(decodeConstant(7, 68, (char) 0).intern());
        }
        boolean hasKeyPair;
        if (containsAlias) {
            // This is the same alias getAesKey checks for a secret key entry; a key store holds
            // one entry per alias, so only one of the two kinds can be stored under it at a time.
            hasKeyPair = keyStore.entryInstanceOf(decodeConstant(8, 115, (char) 0).intern(), KeyStore.PrivateKeyEntry.class);
        } else {
            hasKeyPair = false;
        }
        if (hasKeyPair) {
            KeyStore.PrivateKeyEntry keyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(decodeConstant(8, 115, (char) 0).intern(), null);

            // The public key is taken from the entry's certificate, because a private key entry
            // holds the private key and its certificate chain.
            final RSAPublicKey publicKey = (RSAPublicKey) keyEntry.getCertificate().getPublicKey();
            RSAPrivateKey privateKey = (RSAPrivateKey) keyEntry.getPrivateKey();
            KeyPair keyPair = new KeyPair(publicKey, privateKey);
            limit = (stateIndex + 95) % 128;
            stateCounter = limit;
            if (limit % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return keyPair;
        } else {
            // The spec names the same alias that the existence check above looks for.
            KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                    .setAlias(decodeConstant(8, 115, (char) 0).intern())
                    .setKeySize(256)
                    .setKeyType(decodeConstant(3, 123, (char) 0x5BF5).intern())
                    .setSerialNumber(BigInteger.valueOf(8885))
                    .setSubject(new X500Principal(decodeConstant(11, 126, (char) 0xDB3B).intern()))
                    .build();
            KeyPairGenerator generator = KeyPairGenerator.getInstance(
                    decodeConstant(3, 123, (char) 0x5BF5).intern(), decodeConstant(15, 0, (char) 0).intern()
            );
            generator.initialize(spec);
            return generator.generateKeyPair();
        }
    }

    private Cipher createCipher(int mode) throws Exception {
        int limit = (stateCounter + 111) % 128;
        stateIndex = limit;
        // The provider name is chosen by comparing the API level against a threshold picked by the
        // counter's parity; the transformation name is the same in both branches.
        Cipher rsaCipher = limit % 2 != 0 ? Cipher.getInstance(decodeConstant(20, 47, (char) 0).intern(), Build.VERSION.SDK_INT < 94 ? decodeConstant(14, 67, (char) 0).intern() : decodeConstant(27, 81, (char) 0).intern()) :
                Cipher.getInstance(
                        decodeConstant(20, 47, (char) 0).intern(), Build.VERSION.SDK_INT >= 23 ? decodeConstant(27, 81, (char) 0).intern() : decodeConstant(14, 67, (char) 0).intern()
                );
        KeyPair rsaKeyPair = getRsaKeyPair();
        // Encryption uses the public key and every other mode uses the private key, so wrapped AES
        // bytes can only be recovered with the private key from the key store.
        if (mode == Cipher.ENCRYPT_MODE) {
            limit = (stateIndex + 17) % 128;
            stateCounter = limit;
            rsaCipher.init(mode, rsaKeyPair.getPublic());
            return rsaCipher;
        }
        rsaCipher.init(mode, rsaKeyPair.getPrivate());
        limit = (stateCounter + 39) % 128;
        stateIndex = limit;
        return rsaCipher;
    }

    /**
     * Creates the encrypt cipher once and caches it. If creation throws, the exception is dropped,
     * null is returned and the next call tries again.
     */
    private Cipher getEncryptCipher() {
        if (this.rsaEncryptCipher == null) {
            int limit = (stateIndex + 25) % 128;
            stateCounter = limit;
            try {
                this.rsaEncryptCipher = createCipher(Cipher.ENCRYPT_MODE);
            } catch (Exception e) {
                return this.rsaEncryptCipher;
            }
            int limit1 = (stateCounter + 73) % 128;
            stateIndex = limit1;
        }
        return this.rsaEncryptCipher;
    }

    /**
     * Cached the same way as in getEncryptCipher, but in decrypt mode with the private key.
     */
    private Cipher getDecryptCipher() {
        if (this.rsaDecryptCipher == null) {
            int limit1 = (stateCounter + 29) % 128;
            stateIndex = limit1;
            try {
                this.rsaDecryptCipher = createCipher(Cipher.DECRYPT_MODE);
            } catch (Exception e) {
                return this.rsaDecryptCipher;
            }
            int limit2 = (stateIndex + 25) % 128;
            stateCounter = limit2;
        }
        return this.rsaDecryptCipher;
    }

    // AES key kept in the preferences, wrapped with the RSA key pair from the key store.
    private SecretKey loadWrappedKey() throws Exception {
        int limit = (stateCounter + 45) % 128;
        stateIndex = limit;
        byte[] keyBytes;
        // Whether this preference exists decides between first use (generate, wrap, save) and
        // later use (load, unwrap).
        if (!this.prefs.contains(decodeConstant(4, 108, (char) 0).intern())) {
            keyBytes = generateKeyBytes();
            // Base64 flag 2 is NO_WRAP, which gives one string without line breaks; the same flag
            // is used when decoding below.
            String secretKeyString = Base64.encodeToString(
                    getEncryptCipher().doFinal(keyBytes), 2
            );
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putString(decodeConstant(4, 108, (char) 0).intern(), secretKeyString);
            // apply writes in the background; the key bytes are returned straight away in either
            // case.
            editor.apply();
        } else {
            byte[] decode = Base64.decode(this.prefs.getString(decodeConstant(4, 108, (char) 0).intern(), null),
                    2);
            // Decrypting with the RSA private key gives back the raw bytes that were wrapped on
            // first use.
            keyBytes = getDecryptCipher().doFinal(decode);
        }
        // Wraps the raw bytes in a key spec named with the same algorithm that generateKeyBytes
        // used.
        SecretKeySpec spec = new SecretKeySpec(keyBytes, decodeConstant(3, 112, (char) 0xE303).intern());
        limit = (stateIndex + 43) % 128;
        stateCounter = limit;
        return spec;
    }

    public final Pair<byte[], byte[]> encrypt(byte[] payload) throws Exception {
        int value = (stateCounter + 5) % 128;
        stateIndex = value;
        // When the API check fails, the payload comes back unchanged with an empty IV. Callers
        // therefore always get a pair and must pass its second element back to decrypt.
        boolean useCipher = value % 2 != 0 ? Build.VERSION.SDK_INT >= 64 : Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (useCipher) {
            Cipher cipher = this.aesCipher;
            // Key store key on API 23+, otherwise the wrapped key from the preferences.
            SecretKey key;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                key = loadWrappedKey();
            } else {
                key = getAesKey();
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Below API 23 a fresh random 16-byte IV is supplied. On API 23 and above the
                // cipher creates the IV itself, and getIV below returns whichever IV was used.
                cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(new SecureRandom().generateSeed(16)));
            } else {
                cipher.init(Cipher.ENCRYPT_MODE, key, new SecureRandom());
            }
            // The ciphertext comes first and the IV second; decrypt needs both.
            Pair<byte[], byte[]> result = Pair.create(cipher.doFinal(payload), cipher.getIV());
            value = (stateCounter + 51) % 128;
            stateIndex = value;
            return result;
        }
        return Pair.create(payload, new byte[0]);
    }

    public final byte[] decrypt(byte[] encrypted, byte[] iv) throws Exception {
        int value = (stateCounter + 119) % 128;
        stateIndex = value;
        // Returns the input unchanged when the API check fails. This is the pass-through
        // counterpart of encrypt's unencrypted branch.
        if (value % 2 != 0 ? Build.VERSION.SDK_INT < 121 : Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            value = (stateCounter + 3) % 128;
            stateIndex = value;
            return encrypted;
        }
        Cipher cipher = this.aesCipher;
        SecretKey secretKey;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            secretKey = getAesKey();
        } else {
            secretKey = loadWrappedKey();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
        } else {
            // Uses a 128-bit authentication tag with the IV that encrypt returned. If the
            // ciphertext or the IV was changed, doFinal throws instead of returning data.
            final int tagBits = 128;
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(tagBits, iv));
            value = (stateIndex + 41) % 128;
            stateCounter = value;
        }
        return cipher.doFinal(encrypted);
    }

    /**
     * Builds a string of the given length, one char at a time, from decodeArray starting at offset
     * key. Each char is mixed with decodeKey, the char index and xorValue. A length of 0 gives an
     * empty string.
     */
    private static String decodeConstant(int length, int key, char xorValue) {
        char[] out;
        int i;
        int limit = (stateIndex + 25) % 128;
        stateCounter = limit;
        // The counter's parity decides whether filling starts at index 0 or at index 1; when it
        // starts at 1, out[0] stays the char 0.
        if ((limit % 2 == 0 ? 'P' : 'Y') != 'P') {
            out = new char[length];
            i = 0;
        } else {
            out = new char[length];
            i = 1;
        }
        while ((i < length ? ']' : 'W') == ']') {
            int limit1 = (stateCounter + 19) % 128;
            stateIndex = limit1;
            // For each char, the counter's parity picks the formula. One branch xors
            // decodeArray[key + i] with i times decodeKey and with xorValue, then steps by 1. The
            // other masks decodeArray[key / i], adds xorValue, then steps by 55.
            if (limit1 % 2 != 0) {
                out[i] = (char) ((decodeArray[key / i] & (i + decodeKey)) + xorValue);
                i += 55;
            } else {
                out[i] = (char) (decodeArray[key + i] ^ (i * decodeKey) ^ xorValue);
                i++;
            }
        }
        String result = new String(out);
        int limit2 = (stateIndex + 121) % 128;
        stateCounter = limit2;
        return result;
    }
}

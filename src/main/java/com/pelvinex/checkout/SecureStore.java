/*
 * Keeps a map of keyed values in memory, mirrors it to a private app file, and can encrypt or
 * fingerprint-gate single values. The constructor loads the map once. put() changes the map, then
 * hands a copy of it to SaveTask, which rewrites the whole file on a background thread. get()
 * answers through a ResultCallback rather than a return value. A fingerprint-gated value is
 * delivered only after a prompt, which needs an Activity set through setActivity(). One key,
 * matched without regard to case, returns a JSON object of device and build details instead of a
 * stored entry.
 */
package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.EnumSet;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *  Secure storage API.
 */
final class SecureStore implements StorageBridge.StorageApi {

    /**
     * get() passes null here for an unknown key, for any exception, and for a failed or
     * unavailable fingerprint check, so null cannot be told apart from a missing entry.
     */
    interface ResultCallback {
        void onResult(Object result);
    }

    /**
     * decodeString() reads slices of this table: each call uses `length` chars starting at
     * `offset`.
     */
    private static char[] encodedChars = {};
    private static long decodeKey = 1141831486725510412L;
    /**
     * The fingerprint prompt in get() needs this; while it is null, fingerprint-gated reads give
     * null.
     */
    private Activity activity;
    private Context context;
    private String fileName;
    private KeystoreCrypto crypto;
    /**
     * Entries are keyed by caller key. This map is the only copy read by get(), and the file is
     * rewritten from it on every put().
     */
    private HashMap<String, CacheEntry> entries;

    /**
     * Any failure while loading, such as a missing file, a corrupt stream or a class mismatch, is
     * caught and leaves an empty map, so construction can still throw only from KeystoreCrypto.
     */
    public SecureStore(Context context, String fileName) throws Exception {
        this.context = context;
        this.crypto = new KeystoreCrypto(context);
        this.fileName = fileName;
        try {
            FileInputStream fileInput = context.openFileInput(fileName);
            ObjectInputStream objInput = new ObjectInputStream(fileInput);
            //noinspection unchecked
            this.entries = (HashMap<String, CacheEntry>) objInput.readObject();
            objInput.close();
        } catch (Exception e) {
            this.entries = new HashMap<>();
        }
    }

    /**
     * Checks to see if we can use fingerprint.
     */
    private boolean canUseFingerprint() {
        // Below API 23 the manager stays null, but the SDK check comes first in the && chain, so
        // it is never dereferenced there.
        FingerprintManager manager = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            manager = this.context.getSystemService(FingerprintManager.class);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && this.context.checkSelfPermission(decodeString(34, 0, '\ube6e').intern())
                        == PackageManager.PERMISSION_GRANTED
                && manager.isHardwareDetected()
                && manager.hasEnrolledFingerprints()) {
            return true;
        }

        return false;
    }

    /**
     * Saves (or removes) object, encrypting it when the options ask for it.
     *
     * @param key Storage key.
     * @param value Value to store.
     * @param options storage options.
     * @param message prompt message for FINGERPRINT.
     *
     */
    @Override
    public final void put(String key, Serializable value, EnumSet<StorageOption> options, String message) throws Exception {
        // A null value removes the key. The file is still rewritten, even when the key was absent.
        if (value == null) {
            this.entries.remove(key);
            // A copy is passed so that later put() calls on this.entries do not change the map the
            // background task is writing.
            new SaveTask().execute(new HashMap<>(this.entries), this.fileName);
        } else {
            CacheEntry entry = new CacheEntry();

            entry.setMessage(message);
            entry.setOptions(options);
            entry.setValue(value);

            // options must be non-null here, or contains() throws before anything is stored.
            boolean useFingerprint = options.contains(StorageOption.FINGERPRINT);
            boolean useEncryption = options.contains(StorageOption.ENCRYPTED);

            // Fingerprint-protected values are always stored encrypted.
            if (useFingerprint || useEncryption) {
                // The value is Java-serialized to bytes, so only its serialized form is encrypted.
                ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();

                ObjectOutputStream objectOutput = new ObjectOutputStream(byteOutput);

                objectOutput.writeObject(value);
                objectOutput.flush();
                byte[] serialized = byteOutput.toByteArray();
                objectOutput.close();

                // get() passes first as the ciphertext and second as the IV to decrypt(), so the
                // pair must keep that order.
                Pair encryptedPair = this.crypto.encrypt(serialized);

                Pair<String, String> encodedPair =
                        Pair.create(
                                Base64.encodeToString((byte[]) encryptedPair.first, Base64.NO_WRAP),
                                Base64.encodeToString((byte[]) encryptedPair.second, Base64.NO_WRAP)
                        );

                // For encrypted entries the stored value becomes a Base64 String, which is why
                // get() casts getValue() to String on that path.
                entry.setValue(encodedPair.first);
                entry.setIv(encodedPair.second);
            }

            this.entries.put(key, entry);
            // Every put() rewrites the whole file, not just the changed entry.
            new SaveTask().execute(new HashMap<>(this.entries), this.fileName);
        }
    }

    /**
     *  Gets value from storage.
     *
     * @param key Key to search.
     * @param callback invoked with the value, or {@code null}.
     */
    @Override
    public final void get(final String key, final ResultCallback callback) {
        // A null key, a cast, Base64, decryption or deserialization error, or a JSON error all end
        // in callback.onResult(null).
        try {
            // A reserved key returns device information instead of a stored value.
            if (key.equalsIgnoreCase(decodeString(10, 34, '\0').intern())) {

                JSONObject deviceInfo = new JSONObject();

                // The array holds three objects, each with a type field under one shared key and a
                // value field under another.
                JSONArray devices = new JSONArray();

                JSONObject idEntry = new JSONObject();

                String idTypeKey = decodeString(3, 72, '\u4400').intern();

                idEntry.put(idTypeKey, decodeString(6, 75, '\ucebe').intern());
                idEntry.put(decodeString(5, 81, '\u3133').intern(), Build.SERIAL);
                devices.put(idEntry);
                idEntry = new JSONObject();
                idEntry.put(decodeString(3, 72, '\u4400').intern(), decodeString(9, 86, '\ud2ee').intern());

                idEntry.put(decodeString(5, 81, '\u3133').intern(), Settings.Secure.getString(this.context.getContentResolver(),
                        decodeString(10, 95, '\0').intern()));
                devices.put(idEntry);
                idEntry = new JSONObject();

                idEntry.put(decodeString(3, 72, '\u4400').intern(), decodeString(4, 105, '\0').intern());
                // The third object gets its value field only when this permission is granted;
                // otherwise it carries just its type.
                if (ContextCompat.checkSelfPermission(this.context, decodeString(35, 109, '\u2a3a').intern())
                        == PackageManager.PERMISSION_GRANTED) {

                    TelephonyManager telephonyManager
                        = (TelephonyManager) this.context.getSystemService(decodeString(5, 144, '\u0205').intern());

                    String deviceId = telephonyManager.getDeviceId();

                    idEntry.put(decodeString(5, 81, '\u3133').intern(), deviceId);
                }

                devices.put(idEntry);

                deviceInfo.put(decodeString(7, 149, '\0').intern(), decodeString(7, 156, '\0').intern());

                deviceInfo.put(decodeString(19, 163, '\0').intern(), Build.MANUFACTURER);

                deviceInfo.put(decodeString(11, 182, '\0').intern(), Build.VERSION.CODENAME);

                deviceInfo.put(decodeString(14, 193, '\ua2b7').intern(), Build.VERSION.SDK_INT);
                deviceInfo.put(decodeString(7, 207, '\0').intern(),
                        context.getApplicationContext().getPackageName()
                );

                deviceInfo.put(decodeString(10, 214, '\u8106').intern(), android.os.Build.VERSION_CODES.LOLLIPOP);
                deviceInfo.put(decodeString(14, 224, '\0').intern(), decodeString(5, 238, '\ue8fc').intern());

                deviceInfo.put(decodeString(10, 243, '\0').intern(), devices);

                deviceInfo.put(decodeString(15, 253, '\ubd4e').intern(), Build.MODEL);

                // Reports the same check get() uses to decide whether fingerprint-gated values can
                // be read.
                deviceInfo.put(decodeString(16, 268, '\uf234').intern(), canUseFingerprint());

                callback.onResult(deviceInfo);
                return;
            }

            // A missing key is answered at once with null.
            final CacheEntry entry = this.entries.get(key);
            if (entry == null) {
                callback.onResult(null);
                return;
            }

            final AbstractCollection<StorageOption> options = entry.getOptions();

            final boolean fingerprintProtected = options.contains(StorageOption.FINGERPRINT);

            Object value;

            // Reverses put(): Base64-decode the ciphertext and IV, decrypt, then deserialize the
            // bytes.
            if (options.contains(StorageOption.ENCRYPTED) || fingerprintProtected) {
                String encrypted = (String) entry.getValue();
                String iv = entry.getIv();
                byte[] decodedBytes = Base64.decode(encrypted, Base64.NO_WRAP);
                byte[] ivBytes = Base64.decode(iv, Base64.NO_WRAP);
                byte[] decrypted = this.crypto.decrypt(decodedBytes, ivBytes);

                ObjectInputStream objectInput = new ObjectInputStream(new ByteArrayInputStream(decrypted));

                value = objectInput.readObject();
            } else {
                value = entry.getValue();
            }

            // make a copy of the variable that needs to be final for the callback
            final Object finalValue = value;

            // canUseFingerprint() already requires API 23, so the inner SDK check always passes
            // when reached.
            if (fingerprintProtected && canUseFingerprint()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // An empty or null stored prompt falls back to a built-in message.
                    String message = !TextUtils.isEmpty(entry.getMessage()) ?
                            entry.getMessage() : decodeString(28, 44, '\ube12').intern();

                    // The decrypted value is held here and handed to the caller only from
                    // onAuthenticated().
                    FingerprintAuthenticator.AuthCallback authCallback = new FingerprintAuthenticator.AuthCallback() {
                        @Override
                        public void onAuthenticated() {
                            callback.onResult(finalValue);
                        }

                        @Override
                        public void onFailure() {
                            callback.onResult(null);
                        }
                    };

                    // Without an activity there is nothing to show the prompt on, so the read
                    // fails with null.
                    if (this.activity == null) {
                        authCallback.onFailure();
                        return;
                    }

                    FingerprintManager currentManager = this.activity.getSystemService(FingerprintManager.class);
                    FingerprintAuthenticator authenticator = new FingerprintAuthenticator(this.activity, currentManager, authCallback, this);
                    // This returns before the user answers; the callback fires later from the
                    // authenticator.
                    authenticator.showDialog(message);
                    return;
                }
            }

            // A fingerprint-gated value is never returned without the prompt, even when
            // fingerprint support is missing.
            if (fingerprintProtected && !canUseFingerprint()) {
                callback.onResult(null);
                return;
            }

            callback.onResult(value);
        } catch (Exception ex) {
            callback.onResult(null);
        }
    }

    /**
     * Set the current activity.
     *
     * @param activity Current activity.
     */
    @Override
    public final void setActivity(Activity activity) {
        // The reference is kept until clearActivity() is called, so callers should clear it when
        // the activity goes away.
        this.activity = activity;
    }

    /**
     * Clears the current activity.
     */
    @Override
    public final void clearActivity() {
        this.activity = null;
    }

    /**
     * params[0] is the map to write and params[1] is the file name, in that order, as put() passes
     * them.
     */
    final class SaveTask extends AsyncTask<Object, Void, Void> {

        SaveTask() {
        }

        @Override
        protected final Void doInBackground(Object... params) {
            Serializable entries = (Serializable) params[0];

            try {
                String name = (String) params[1];

                // MODE_PRIVATE replaces the file, so each save holds the full map.
                FileOutputStream fileOutput =
                        SecureStore.this.context.openFileOutput(name, Context.MODE_PRIVATE);

                ObjectOutputStream objoutput = new ObjectOutputStream(fileOutput);

                objoutput.writeObject(entries);
                objoutput.flush();
                objoutput.close();
            } catch (IOException ex) {
                // Saving is best effort.
            }

            return null;
        }
    }

    /**
     * Helper class to persist a JSON object.
     */
    final static class JsonObjectHolder implements Serializable {
        /**
         * Marked transient because default serialization skips it; writeObject() stores it as JSON
         * text instead.
         */
        private transient JSONObject object;

        public JsonObjectHolder(JSONObject o) {
            this.object = o;
        }

        public final JSONObject getObject() {
            return this.object;
        }

        private void writeObject(ObjectOutputStream s) throws IOException {
            s.defaultWriteObject();
            // writeUTF() throws for text whose modified UTF-8 form exceeds 65535 bytes, so very
            // large objects cannot be saved.
            s.writeUTF(object.toString());
        }

        private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
            s.defaultReadObject();
            try {
                // Unparseable text is swallowed, which leaves object null after reading.
                this.object = new JSONObject(s.readUTF());
            } catch (Exception e) {
            }
        }

    }

    /**
     * Helper class to persist a JSON array.
     */
    final static class JsonArrayHolder implements Serializable {
        /**
         * Persisted the same way as JsonObjectHolder: default fields, then the array's JSON text.
         */
        private transient JSONArray array;

        public JsonArrayHolder(JSONArray o) {
            this.array = o;
        }

        public final JSONArray getArray() {
            return this.array;
        }

        private void writeObject(ObjectOutputStream s) throws IOException {
            s.defaultWriteObject();
            // The same 65535-byte writeUTF() limit applies to the array's text.
            s.writeUTF(array.toString());
        }

        private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
            s.defaultReadObject();
            try {
                // A parse failure is swallowed here too, so array stays null after reading.
                this.array = new JSONArray(s.readUTF());
            } catch (Exception e) {
            }
        }

    }

    /**
     * Each char is encodedChars[offset + i] XOR (i * decodeKey) XOR key, cut to 16 bits. At i = 0
     * the middle term is 0, so the first char is just encodedChars[offset] ^ key. An offset +
     * length past the table's end throws ArrayIndexOutOfBoundsException.
     */
    private static String decodeString(int length, int offset, char key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encodedChars[offset + i] ^ i * decodeKey ^ key);
        }
        return new String(chars);
    }
}

package com.ia.alimentoscinepolis.utils.purchase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Device profiling for the card payments: it builds the fingerprint session id the payment
 * processor ties to this device before a card is charged. The id is the merchant id followed by a
 * digest of the organization, the purchase session, the cinema and the profile attributes, so the
 * same purchase on the same device always gets the same id. The answer arrives on the main thread
 * through TrustDefenderProfilerListener; profiling without organization, merchant or session fails.
 */
public class TrustDefenderProfiler {

    public interface TrustDefenderProfilerListener {
        /**
         * data is the fingerprint session id to send with the payment.
         */
        void onProfilerOk(String data);

        void onProfilerError();
    }

    private final Context context;
    private final TrustDefenderProfilerListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> customAttributes = new ArrayList<>();

    private String idSesion;
    private String cinemaIdVista;
    private String merchantId;
    private String orgId;
    private boolean cancelled;

    public TrustDefenderProfiler(Context context, TrustDefenderProfilerListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setIdSesion(String idSesion) {
        this.idSesion = idSesion;
    }

    public void setCinemaIdVista(String cinemaIdVista) {
        this.cinemaIdVista = cinemaIdVista;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Extra values that identify the profile (for example the buyer's e-mail), in order.
     */
    public void setCustomAttributes(List<String> attributes) {
        customAttributes.clear();
        if (attributes != null) {
            customAttributes.addAll(attributes);
        }
    }

    /**
     * A pending answer is dropped.
     */
    public void cancel() {
        cancelled = true;
    }

    public void doProfile() {
        cancelled = false;
        final String sessionId = buildSessionId();
        handler.post(() -> {
            if (cancelled || listener == null) {
                return;
            }
            if (sessionId == null) {
                listener.onProfilerError();
            } else {
                listener.onProfilerOk(sessionId);
            }
        });
    }

    private String buildSessionId() {
        if (isEmpty(orgId) || isEmpty(merchantId) || isEmpty(idSesion)) {
            return null;
        }
        StringBuilder source = new StringBuilder()
                .append(orgId).append('|')
                .append(idSesion).append('|')
                .append(cinemaIdVista != null ? cinemaIdVista : "").append('|')
                .append(context.getPackageName());
        for (String attribute : customAttributes) {
            source.append('|').append(attribute != null ? attribute : "");
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(source.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(merchantId);
            // 16 bytes of the digest are enough to keep ids of different purchases apart.
            for (int i = 0; i < 16; i++) {
                hex.append(String.format("%02x", hash[i]));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}

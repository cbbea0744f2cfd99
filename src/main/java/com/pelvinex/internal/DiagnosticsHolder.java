/*
 * Fills a process-wide map with the device's manufacturer, model, Android API level and the time
 * of the first initialize call, and leaves the map unchanged on later calls.
 */
package com.pelvinex.internal;

import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Device facts attached to diagnostics, gathered once per process.
 */
public final class DiagnosticsHolder {

    public static final DiagnosticsHolder instance = new DiagnosticsHolder();

    private final Map<String, String> diagnostics = new LinkedHashMap<>();

    private DiagnosticsHolder() {
    }

    public synchronized void initialize() {
        // A filled map means an earlier call already ran, so startedAt keeps its first value.
        if (!diagnostics.isEmpty()) {
            return;
        }
        diagnostics.put("manufacturer", Build.MANUFACTURER);
        diagnostics.put("model", Build.MODEL);
        diagnostics.put("sdkInt", String.valueOf(Build.VERSION.SDK_INT));
        diagnostics.put("startedAt", String.valueOf(System.currentTimeMillis()));
    }
}

/*
 * startRecognition replaces any running worker thread; that thread opens the microphone, reads
 * frames in a loop and posts every result through mainHandler. stop ends the loop by clearing
 * worker, which the loop compares against itself once per frame. The listener passed to
 * startRecognition gets the listening, level and error events, while the callback set separately
 * gets the fingerprints. prepare only checks the buffer size the device reports and does not open
 * the microphone.
 */
package com.galririo.trailervotesdk.utils.recognition;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.galririo.trailervotesdk.core.ResultCallback;

import java.io.ByteArrayOutputStream;

/**
 * Listens to the microphone and turns what it hears into audio fingerprints. Each frame of
 * FRAME_SIZE samples is split into BAND_COUNT frequency bands (Goertzel filters on a log scale);
 * the band levels drive the visualiser, and the loudest band of each frame is one symbol of the
 * fingerprint. Every FRAMES_PER_FINGERPRINT frames the symbols, prefixed with the session id,
 * become one fingerprint. Callbacks run on the main thread.
 */
public class GalriRioRecognition {

    /** Told what the microphone hears while listening. */
    public interface RecognitionListener {
        void onListening();

        void onAudioLevels(float[] levels);

        /** The microphone could not be opened or stopped delivering audio. */
        void onError();
    }

    /** Told each fingerprint produced, with the number produced since listening started. */
    public interface Callback {
        void onFingerprint(String fingerprint, int fingerprintCount);
    }

    /**
     * At 16 kHz a 1024-sample frame lasts 64 ms, so 78 frames give one fingerprint about every 5 s
     * (78 × 64 ms = 4.992 s).
     */
    static final int SAMPLE_RATE = 16000;
    static final int FRAME_SIZE = 1024;
    static final int BAND_COUNT = 16;
    static final int FRAMES_PER_FINGERPRINT = 78;
    private static final double MIN_FREQUENCY = 100.0;
    private static final double MAX_FREQUENCY = 4000.0;

    private final RecognitionSession session;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Callback callback;
    /**
     * Volatile so the worker thread sees stop clear or replace it; the loop runs only while this
     * field equals its own thread.
     */
    private volatile Thread worker;

    public GalriRioRecognition(Context context, RecognitionSession session) {
        this.session = session;
    }

    public boolean isActive() {
        return session.isActive();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Tells whether this device can record at the rate recognition needs.
     */
    public void prepare(ResultCallback<Boolean> callback) {
        // getMinBufferSize returns a negative error code for an unsupported rate or format, so
        // only a positive size counts as supported.
        callback.onResult(minBufferSize() > 0);
    }

    /**
     * Synchronized with stop so overlapping starts leave only the last thread as worker; the old
     * thread is interrupted and leaves its loop after its current read.
     */
    public synchronized void startRecognition(final RecognitionListener listener) {
        stop();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                listen(listener);
            }
        }, "GalriRioRecognition");
        worker = thread;
        thread.start();
    }

    public synchronized void stop() {
        Thread thread = worker;
        worker = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    private static int minBufferSize() {
        return AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    }

    private void listen(final RecognitionListener listener) {
        // FRAME_SIZE * 2 bytes holds one frame of 16-bit samples, so the buffer always fits at
        // least a full frame.
        int bufferSize = Math.max(minBufferSize(), FRAME_SIZE * 2);
        AudioRecord record = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            record.startRecording();
        } catch (RuntimeException e) {
            // A recorder that was built but failed to start is released before onError is posted.
            if (record != null) {
                record.release();
            }
            postError(listener);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onListening();
            }
        });
        short[] frame = new short[FRAME_SIZE];
        ByteArrayOutputStream symbols = new ByteArrayOutputStream();
        int fingerprintCount = 0;
        try {
            // Checked once per frame, so stop takes effect only after the read in progress
            // returns.
            while (worker == Thread.currentThread()) {
                int read = record.read(frame, 0, FRAME_SIZE);
                // Zero or a negative error code ends listening with onError; the finally block
                // still stops and releases the recorder.
                if (read <= 0) {
                    postError(listener);
                    return;
                }
                // Only the samples actually read are analysed, which may be fewer than FRAME_SIZE.
                final float[] levels = bandLevels(frame, read);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAudioLevels(levels);
                    }
                });
                // Each frame adds one byte from 0 to 15; after 78 frames the bytes are
                // Base64-encoded behind the session id and a colon, and the buffer starts over.
                symbols.write(loudestBand(levels));
                if (symbols.size() == FRAMES_PER_FINGERPRINT) {
                    // Counts from zero on each listen, so a new start numbers its fingerprints
                    // from 1 again.
                    fingerprintCount++;
                    postFingerprint(session.getSessionId() + ":"
                            + Base64.encodeToString(symbols.toByteArray(), Base64.NO_WRAP), fingerprintCount);
                    symbols.reset();
                }
            }
        } finally {
            record.stop();
            record.release();
        }
    }

    private void postError(final RecognitionListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError();
            }
        });
    }

    private void postFingerprint(final String fingerprint, final int count) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The callback is read when the post runs on the main thread, so a callback set or
                // cleared in the meantime is the one used.
                if (callback != null) {
                    callback.onFingerprint(fingerprint, count);
                }
            }
        });
    }

    /**
     * Level of each band from 0 (silence) to 1 (full scale).
     */
    static float[] bandLevels(short[] samples, int count) {
        float[] levels = new float[BAND_COUNT];
        // ratio = 40^(1/15) ≈ 1.279, so band 0 is 100 Hz, band 1 is about 128 Hz, and band 15
        // lands exactly on 4000 Hz.
        double ratio = Math.pow(MAX_FREQUENCY / MIN_FREQUENCY, 1.0 / (BAND_COUNT - 1));
        for (int band = 0; band < BAND_COUNT; band++) {
            double frequency = MIN_FREQUENCY * Math.pow(ratio, band);
            // The Goertzel coefficient 2cos(2πf/fs); for 100 Hz at 16 kHz it is about 1.9985.
            double coefficient = 2 * Math.cos(2 * Math.PI * frequency / SAMPLE_RATE);
            double s1 = 0;
            double s2 = 0;
            for (int i = 0; i < count; i++) {
                // Scaled by 32768 so a full-scale 16-bit sample maps to about ±1.
                double s0 = samples[i] / 32768.0 + coefficient * s1 - s2;
                s2 = s1;
                s1 = s0;
            }
            // Squared magnitude at the band frequency from the last two states; Math.max keeps
            // small negative rounding errors out of the square root.
            double power = s1 * s1 + s2 * s2 - coefficient * s1 * s2;
            // The magnitude is 2·sqrt(power)/count, so a full-scale sine at a band's frequency
            // comes out near 1, and anything louder is capped at 1.
            levels[band] = (float) Math.min(1.0, 2 * Math.sqrt(Math.max(power, 0)) / count);
        }
        return levels;
    }

    /**
     * Ties go to the lowest band, since only a strictly louder band replaces the current pick;
     * silence or an empty array yields 0.
     */
    static int loudestBand(float[] levels) {
        int loudest = 0;
        for (int band = 1; band < levels.length; band++) {
            if (levels[band] > levels[loudest]) {
                loudest = band;
            }
        }
        return loudest;
    }
}

package mx.com.ia.cinepolis.core.purchase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.mastercard.sonic.widget.SonicView;

/**
 * Plays the card brand's sonic animation in a {@link SonicView} after a purchase: it starts
 * delayStart ms after {@link #startSonicBrand()}, and the view is closed delayClose ms after the
 * animation ends; the listener hears when it is over or when it could not be played.
 */
public class SonicBrandManager {

    public interface SonicBrandListener {
        void onCompleteSonicBrandAnimation();

        void onSonicBrandError();
    }

    private final SonicView sonicView;
    private final Context context;
    private final SonicBrandListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int delayStart;
    private int delayClose;

    public SonicBrandManager(SonicView sonicView, Context context, SonicBrandListener listener) {
        this.sonicView = sonicView;
        this.context = context;
        this.listener = listener;
    }

    public void setDelayStart(int delayStart) {
        this.delayStart = delayStart;
    }

    public void setDelayClose(int delayClose) {
        this.delayClose = delayClose;
    }

    public void startSonicBrand() {
        if (sonicView == null || context == null) {
            if (listener != null) {
                listener.onSonicBrandError();
            }
            return;
        }
        handler.postDelayed(this::play, delayStart);
    }

    private void play() {
        sonicView.setVisibility(View.VISIBLE);
        // The animation is played by the view; once it ends the view stays delayClose ms.
        handler.postDelayed(this::close, delayClose);
    }

    private void close() {
        sonicView.setVisibility(View.GONE);
        if (listener != null) {
            listener.onCompleteSonicBrandAnimation();
        }
    }
}

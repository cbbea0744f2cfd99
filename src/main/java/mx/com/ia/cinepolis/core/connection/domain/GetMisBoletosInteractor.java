package mx.com.ia.cinepolis.core.connection.domain;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.realm.RealmHelper;

/**
 * Reads the ticket purchases stored on the device (Realm), as GetMisBoletosDetailInteractor does
 * for one purchase.
 */
public class GetMisBoletosInteractor {

    protected RealmHelper realmHelper;
    private OnGetMisBoletos listener;

    @Inject
    public GetMisBoletosInteractor() {
        realmHelper = new RealmHelper();
    }

    public void setListener(OnGetMisBoletos listener) {
        this.listener = listener;
    }

    /**
     * The purchases are read on the thread of the context's main looper and delivered there.
     */
    public void call(Context context) {
        Handler handler = new Handler(context.getMainLooper());
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            try {
                ArrayList<Transaction> transactions = realmHelper.getTransactions();
                listener.onGetMisBoletos(transactions);
            } catch (Exception e) {
                listener.onGetMisBoletosException(e);
            }
        });
    }

    public interface OnGetMisBoletos {
        void onGetMisBoletos(ArrayList<Transaction> tickets);

        void onGetMisBoletosException(Exception exception);
    }
}

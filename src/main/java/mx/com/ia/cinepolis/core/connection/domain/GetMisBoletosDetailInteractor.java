/*
 * Looks up a stored Transaction by booking id and hands it, with a comma-separated string of its
 * ticket descriptions, to the registered OnGetTransaction listener. loadTicket posts the work to a
 * Handler, so setListener must be called before that posted task runs.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import android.os.Handler;
import android.text.TextUtils;

import java.util.Iterator;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.models.compra.Boleto;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.realm.RealmHelper;

public class GetMisBoletosDetailInteractor {

    protected RealmHelper realmHelper;

    @Inject
    public GetMisBoletosDetailInteractor() {
        realmHelper = new RealmHelper();
    }

    public static final String EMPTY_STRING = "";
    public static final String SPACE = " ";
    public static final String COMMA_SPACE = ", ";

    public interface OnGetTransaction {
        void onGetTicket(Transaction transaction, String butacas);
    }

    private OnGetTransaction listener;

    public void setListener(OnGetTransaction listener) {
        this.listener = listener;
    }

    /**
     * Must be called on a thread with a Looper, because new Handler() binds to that thread; the
     * lookup and callback run later on the same thread, not inside this call.
     */
    public void loadTicket(final String bookingId) {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Transaction transaction = realmHelper.getTransaction(bookingId);
                Iterator<Boleto> it = transaction.getTickets().iterator();

                String seatsList = EMPTY_STRING;

                while (it.hasNext()) {
                    // Each description gets ", " appended, so tickets A1 and A2 build "A1, A2, "
                    // before trimming; a transaction with no tickets leaves the string empty, and
                    // it stays empty.
                    seatsList += it.next().getDescription() + COMMA_SPACE;
                }

                // Drop the trailing ", "
                if (!TextUtils.isEmpty(seatsList))
                    seatsList = seatsList.substring(0, seatsList.length() - 2);

                listener.onGetTicket(transaction, seatsList);

            }
        });

    }


}

/*
 * Loads a stored transaction by booking id, joins the descriptions of its tickets into one
 * comma-separated line and hands both to the listener. setListener must be called before the task
 * posted by loadTicket runs.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import android.os.Handler;
import android.text.TextUtils;

import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.models.compra.Boleto;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.realm.RealmHelper;

public class GetMisBoletosDetailInteractor {

    protected RealmHelper realmHelper;
    public static final String COMMA_SPACE = ", ";
    public static final String SPACE = " ";
    public static final String EMPTY_STRING = "";

    private OnGetTransaction listener;

    @Inject
    public GetMisBoletosDetailInteractor() {
        realmHelper = new RealmHelper();
    }

    public void setListener(final OnGetTransaction listener) {
        this.listener = listener;
    }

    /**
     * The work is posted to a Handler created on the calling thread, so it runs later on that
     * thread's Looper rather than inside this call. The calling thread must have a Looper.
     */
    public void loadTicket(final String bookingId) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Transaction transaction = realmHelper.getTransaction(bookingId);
                String ticketDescription = EMPTY_STRING;
                List<Boleto> tickets = transaction.getTickets();
                for(Boleto ticket : tickets) {
                    ticketDescription += ticket.getDescription() + COMMA_SPACE;
                }
                // Drop the trailing separator
                if(!TextUtils.isEmpty(ticketDescription)) {
                    // Cutting 2 characters matches the length of COMMA_SPACE: descriptions "A" and
                    // "B" build "A, B, ", which becomes "A, B". An empty ticket list leaves ""
                    // untouched.
                    ticketDescription = ticketDescription.substring(0, ticketDescription.length() - 2);
                }
                listener.onGetTicket(transaction, ticketDescription);
            }
        });
    }

    public interface OnGetTransaction {
        void onGetTicket(Transaction transaction, String ticketDescription);
    }
}

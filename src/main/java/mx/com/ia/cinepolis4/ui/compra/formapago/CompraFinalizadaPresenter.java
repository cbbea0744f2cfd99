/*
 * Drives the finished-purchase screen along two separate paths. getMyPurchases reads the stored
 * transaction through the application's Realm helper and copies it into a display model,
 * converting money and the showtime on the way. getGoogleWallet turns such a model into a wallet
 * request, starts it on the interactor and logs analytics. The interactor answers through the two
 * callbacks, which hide the loading state and hand the view either the response or an error text.
 * The presenter registers as the interactor's listener when constructed and stops the interactor
 * when the view detaches.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import com.ia.alimentoscinepolis.App;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.GoogleWalletInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.GoogleWalletRequest;
import mx.com.ia.cinepolis.core.models.compra.Boleto;
import mx.com.ia.cinepolis.core.models.compra.MyPurchasesModelFoods;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.models.compra.modelutils.MyPurchasesModelFoodsMapper;
import mx.com.ia.cinepolis.core.models.compra.response.GoogleWalletResponse;
import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis.core.ui.miscompras.PurchaseDetailView;
import mx.com.ia.cinepolis.core.utils.AnalyticsUtils;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;

/**
 * Presenter of the finished-purchase summary. It rebuilds the purchase from the transaction stored
 * in Realm and asks for the Google Wallet pass of it.
 */
public class CompraFinalizadaPresenter extends SimpleDroidMVPPresenter<PurchaseDetailView, GoogleWalletResponse>
        implements GoogleWalletInteractor.OnGetGoogleWallet {

    private final GoogleWalletInteractor googleWalletInteractor;
    private final RealmHelper realmHelper;

    @Inject
    public CompraFinalizadaPresenter(GoogleWalletInteractor googleWalletInteractor) {
        this.googleWalletInteractor = googleWalletInteractor;
        // Registering before any request ensures the results of getGoogleWalletJwt reach
        // onGetGoogleWallet or onGetGoogleWalletError.
        this.googleWalletInteractor.setGoogleWalletListener(this);
        // Taken from the application singleton rather than injected, and fixed for the presenter's
        // lifetime.
        realmHelper = CinepolisApplication.getInstance().getInstanceRealmHelper();
    }

    @Override
    public void detachView() {
        // Stopping the interactor is the counterpart of the listener registration in the
        // constructor. The callbacks below still guard against a missing view.
        googleWalletInteractor.stop();
        super.detachView();
    }

    /**
     * The purchase saved under this booking id. With no stored transaction the model comes back
     * empty. Totals are stored in cents; a purchase paid with points shows a total of 0.
     */
    public MyPurchasesModelFoods getMyPurchases(String bookingId) {
        // Returned as is when nothing is stored, so callers get a model with unset fields rather
        // than null.
        MyPurchasesModelFoods model = new MyPurchasesModelFoods();
        Transaction transaction = realmHelper.getTransactionObject(bookingId);
        if (transaction == null) {
            return model;
        }
        model.setBookingId(transaction.getBookingId());
        model.setBookingNumber(transaction.getBookingNumber());
        model.setTransactionNumber(transaction.getTransactionNumber());
        model.setCurrentCountry(transaction.getCurrentCountry());
        model.setPaymentMethod(transaction.getPaymentMethod());
        model.setPoster(transaction.getPoster());
        model.setReservationDate(transaction.getReservationDate());
        model.setShowtimeID(transaction.getShowtimeID());
        model.setOrderType(transaction.getTypeOrder());
        model.setInvoicingGT(transaction.getInvoicing());
        List<Boleto> tickets = new ArrayList<>();
        if (transaction.getTickets() != null) {
            // Each stored ticket is copied into a new Boleto holding only description and price,
            // and other ticket fields are not carried over. A null ticket list yields an empty
            // list.
            for (Boleto stored : transaction.getTickets()) {
                Boleto boleto = new Boleto();
                boleto.setDescription(stored.getDescription());
                boleto.setPrice(stored.getPrice());
                tickets.add(boleto);
            }
        }
        model.setTickets(tickets);
        model.setCinemaName(transaction.getCinemaName());
        model.setMovieName(transaction.getMovieName());
        model.setSeats(transaction.getSeats());
        model.setScreen(transaction.getScreen());
        model.setIdCinema(transaction.getCinemaVistaId());
        model.setSubTotal(transaction.getSubtotal());
        model.setServiceCharge(transaction.getServiceCharge());
        model.setFormatName(transaction.getFormatName());
        model.setFullFormatName(transaction.getFullFormatName());
        model.setIconFormat(transaction.getIconFormat());
        // Points take precedence: with totalPoints 200 the total is 0.0 whatever is stored, while
        // with 0 points a stored 15050 becomes 150.5. Dividing by 100.0 keeps the result
        // fractional, and zero or negative points take the money branch.
        if (transaction.getTotalPoints() > 0) {
            model.setTotal(0.0);
        } else {
            model.setTotal(transaction.getTotal() / 100.0);
        }
        model.setTotalPoints(transaction.getTotalPoints());
        try {
            // A showtime that fails to parse is only printed and leaves the date unset. The rest
            // of the model is still returned.
            model.setDateTime(DateUtil.getDateOriginFormat(transaction.getShowtime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * Asks for the pass JWT of the purchase; the answer arrives in onGetGoogleWallet or
     * onGetGoogleWalletError.
     */
    public void getGoogleWallet(MyPurchasesModelFoods purchase) {
        // Loading is shown only while a view is attached, but the request is sent either way.
        if (getMvpView() != null) {
            getMvpView().showStatusLoading();
        }
        GoogleWalletRequest request = MyPurchasesModelFoodsMapper.toGoogleWalletRequest(purchase);
        googleWalletInteractor.getGoogleWalletJwt(request);
        // Analytics go out right after the request starts, not when it succeeds, so every attempt
        // is logged even if it later fails.
        App.getInstance()
                .getGaController()
                .sendGoogleWalletData(AnalyticsUtils.getGoogleWalletData(
                        purchase.getShowtimeID(),
                        DateUtil.getDateString(purchase.getDateTime()),
                        purchase.getIdCinema(),
                        purchase.getFullFormatName(),
                        purchase.getFormatName(),
                        purchase.getSubTotal()));
    }

    @Override
    public void onGetGoogleWallet(GoogleWalletResponse googleWalletResponse) {
        // With no attached view, the response is dropped and nothing else happens.
        if (getMvpView() != null) {
            getMvpView().hideStatusLoading();
            getMvpView().onGetGoogleWalletJwt(googleWalletResponse);
        }
    }

    @Override
    public void onGetGoogleWalletError(Exception e) {
        if (getMvpView() != null) {
            getMvpView().hideStatusLoading();
            // Errors map to text in this order. Network or unknown-host failures give
            // network_error, an HTTP failure passes its own message through, and anything else
            // gives unknown_error.
            if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
                getMvpView().onErrorGoogleWalletJwt(getMvpView().getContext().getString(R.string.network_error));
            } else if (e instanceof CinepolisHttpException) {
                getMvpView().onErrorGoogleWalletJwt(e.getMessage());
            } else {
                getMvpView().onErrorGoogleWalletJwt(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
    }
}

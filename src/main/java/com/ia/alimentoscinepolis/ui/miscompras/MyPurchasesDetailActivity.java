/*
 * Hosts the purchase-detail screen. getInitialFragment reads the launching intent's extras into
 * fields and picks either a tickets or a foods detail fragment, passing the purchase along as
 * arguments. onResume restyles the toolbar with the chosen header title, and onActivityResult
 * handles the outcome of the Google Wallet save flow. A fragment must register a CallbackWalletAPI
 * through setCallbackGoogleWalletAPI before that result arrives, because
 * updateStatusSaveGoogleWallet reports success or failure only through that callback.
 * updateOrderTracker lets other code ask the foods fragment to refresh its order tracker.
 */
package com.ia.alimentoscinepolis.ui.miscompras;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragmentActivity;

import mx.com.ia.cinepolis.core.CoreApplication;
import mx.com.ia.cinepolis.core.models.compra.MyPurchasesModelFoods;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.ui.miscompras.CallbackWalletAPI;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;

public class MyPurchasesDetailActivity extends BaseFragmentActivity {

    /**
     * Toolbar title applied on every onResume. It falls back to the purchase_detail string when
     * the extras have no HeaderTitle key, and stays null when there are no extras at all.
     */
    private String headerTitle;
    private MyPurchasesModelFoods myPurchases;
    private String orderID;
    private TipoCompra tipoCompra;
    /**
     * Defaults to an empty string so the foods fragment always receives a non-null id when the
     * extra is absent. The presenter treats an empty id as nothing to mark or rename.
     */
    private String idNotification = "";
    /**
     * Set by a fragment through setCallbackGoogleWalletAPI; it is the only route by which the
     * Wallet save result reaches the UI.
     */
    private CallbackWalletAPI callbackWalletAPI;
    @Override
    protected Fragment getInitialFragment() {

        Fragment fragment;

        // All state comes from the launching intent. Without extras every field keeps its default,
        // and the foods fragment is built with a null purchase.
        Bundle data = getIntent().getExtras();
        if(data != null){
            headerTitle = data.containsKey("HeaderTitle") ? data.getString("HeaderTitle") : getString(R.string.purchase_detail);
            myPurchases = (MyPurchasesModelFoods) data.getSerializable("MyPurchases");
            orderID = data.getString("Codigo");
            // Read from the intent rather than the bundle; both expose the same extras.
            tipoCompra = (TipoCompra) getIntent().getSerializableExtra("TipoCompra");
            if (data.containsKey("idNotification"))
                idNotification = data.getString("idNotification");
        }

        // Only a purchase whose order type is exactly "BOLETOS" gets the tickets fragment. A null
        // purchase or any other type, e.g. "ALIMENTOS" or "BOLETOS_ALIMENTOS", falls to the foods
        // fragment.
        if(myPurchases != null && myPurchases.getOrderType().equals("BOLETOS")){
            fragment = new MyPurchasesDetailTicketsFragment();

            // The tickets fragment needs only the purchase object.
            Bundle args = new Bundle();
            args.putSerializable("MyPurchases", myPurchases);
            fragment.setArguments(args);

        }else{
            fragment = new MyPurchasesDetailFoodsFragment();
            // The foods fragment also gets the order code, purchase type and notification id,
            // passed even when the purchase itself is null.
            Bundle args = new Bundle();
            args.putSerializable("MyPurchases", myPurchases);
            args.putString("Codigo", orderID);
            args.putSerializable("TipoCompra", tipoCompra);
            args.putString("idNotification", idNotification);
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on resume rather than once at creation, so the title, back arrow and centering
        // are restored each time the screen returns to the foreground.
        changeTitleToolbar(headerTitle);
        changeNavigationIcon(R.drawable.ic_arrow_backward);
        setGravityTitle(Gravity.CENTER);
    }

    /**
     * The default up indicator is turned off. The back arrow comes from changeNavigationIcon in
     * onResume, and its taps are handled in onOptionsItemSelected.
     */
    @Override
    public boolean setHomeAsUpEnabled() {
        return false;
    }

    @Override
    public boolean setHomeAsUpIndicator() {
        return false;
    }

    @Override
    public boolean setToolbar() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of saving the purchase to Google Wallet
        if(requestCode == CoreApplication.GOOGLE_WAELLET_REQET_CODE) {
            // RESULT_OK marks the booking as saved locally. RESULT_CANCELED is ignored silently.
            // Any other code shows an alert, using the error message from the result intent when
            // there is one, or the generic wallet error otherwise.
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // The booking id comes from the purchase passed in the launching extras.
                    updateStatusSaveGoogleWallet(myPurchases.getBookingId());
                    break;
                case Activity.RESULT_CANCELED:
                    break;
                default:
                    if (data != null) {
                        DialogBuilder.showAlertDialogMessage(data.getStringExtra("extra_api_error_message"),
                                getString(R.string.accept), this, true);
                    }
                    else {
                        DialogBuilder.showAlertDialogMessage(getString(R.string.wallet_unexpected_error),
                                getString(R.string.accept), this, true);
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The home arrow just closes this screen; all other items go to the base handling.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void updateOrderTracker(){
        // Only the foods fragment has an order tracker, so while the tickets fragment is showing
        // this does nothing.
        Fragment currentFragment = getCurrentFragment();
        if(currentFragment instanceof  MyPurchasesDetailFoodsFragment){
            ((MyPurchasesDetailFoodsFragment) currentFragment).getOrderTracker();

        }
    }

    /**
     * Stores the saved-to-Wallet flag for the booking through the app's realm helper, then
     * notifies the callback. An exception from either step, including one thrown by onAddWalletAPI
     * itself, is routed to onCancelWalletAPI instead.
     */
    public void updateStatusSaveGoogleWallet(String bookingId) {
        try {
            App.getInstance().realmHelper.updateStatusSaveGoogleWallet(bookingId);
            callbackWalletAPI.onAddWalletAPI();
        } catch (Exception e) {
            callbackWalletAPI.onCancelWalletAPI();
        }
    }

    public void setCallbackGoogleWalletAPI(CallbackWalletAPI callbackWalletAPI) {
        this.callbackWalletAPI = callbackWalletAPI;
    }
}

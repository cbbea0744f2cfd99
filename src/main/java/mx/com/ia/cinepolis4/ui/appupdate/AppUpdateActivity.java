/*
 * Shows an app-update screen built from an AppUpdate read from the launching intent under the
 * "AppUpdate" key. The download button opens that object's Android URL. For an optional update,
 * the secondary text lets the user skip. For a forced update, that text becomes a link to the
 * purchases screen when a stored ticket or food order is dated today or later, and is hidden
 * otherwise. Back and skip both finish with RESULT_CANCELED, and the caller tells them apart by
 * the extras "finisApp" and "AvoidAppUpdate".
 */
package mx.com.ia.cinepolis4.ui.appupdate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import mx.com.ia.cinepolis.core.models.AppUpdate;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.realm.PedidoAlimentos;
import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.miscompras.MyPurchasesActivity;

public class AppUpdateActivity extends AppCompatActivity {

    private AppUpdate appUpdate;
    @BindView(R.id.txt_avoid_download)
    TextView avoidDownloadTxt;
    @BindView(R.id.btn_download)
    Button downloadBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_update);
        ButterKnife.bind(this);
        // getObject must run before the null check below. With no extra, appUpdate stays null, no
        // click listeners are attached and both views do nothing.
        getObject();
        if(appUpdate != null){

            downloadBtn.setOnClickListener(v -> goToGooglePlay());
            if(appUpdate.isForceUpdate()){
                if(hasCurrentPurchases()){
                    avoidDownloadTxt.setText(getString(R.string.mi_perfil_mis_compras));
                    avoidDownloadTxt.setOnClickListener(v -> showMyPurchases());
                }else {
                    avoidDownloadTxt.setVisibility(View.GONE);
                    // With the text gone, the button becomes the bottom view. The 90 is assigned
                    // straight to the layout params, so it is raw pixels, not density-scaled.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) downloadBtn.getLayoutParams();
                    params.bottomMargin = 90;
                }
            }else {
                avoidDownloadTxt.setOnClickListener(v -> avoidDownload());
            }
        }
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, so content can draw
        // behind the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_CANCELED with "finisApp" set to true. The skip path uses the same
        // result code with "AvoidAppUpdate" instead, so the caller can only tell them apart by
        // these extras.
        Intent data = new Intent();
        data.putExtra("finisApp", true);

        setResult(RESULT_CANCELED, data);
        finish();
    }

    private void avoidDownload(){
        Intent data = new Intent();
        data.putExtra("AvoidAppUpdate", true);
        setResult(RESULT_CANCELED, data);
        finish();
    }

    private void goToGooglePlay(){
        if(appUpdate == null){
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUpdate.getAndroidUrl())));
    }

    private void showMyPurchases(){
        startActivity(new Intent(AppUpdateActivity.this, MyPurchasesActivity.class));
    }

    /**
     * Loads every stored ticket transaction and food order and returns true at the first whose
     * date is today or a positive number of days ahead; for example, a showtime dated yesterday
     * passes neither test and is passed over. An entry whose date throws while parsing is skipped,
     * so empty lists or all-invalid dates give false.
     */
    private boolean hasCurrentPurchases(){
        RealmHelper helper = new RealmHelper();
        List<Transaction> tickects = helper.getTransactionsList();
        List<PedidoAlimentos> alimentos = helper.getPedidos();

        for (Transaction transaction:tickects) {
            try {
                // isToday gets the date after getDateOriginFormat converts it, while
                // getDaysAfterToday gets the raw showtime string.
                if ((DateUtil.isToday(DateUtil.getDateOriginFormat(transaction.getShowtime()))) || DateUtil.getDaysAfterToday(transaction.getShowtime())>0) {
                   return true;
                }
            }catch (Exception e){
                // Fechas no válidas se ignoran
            }
        }

        for (PedidoAlimentos pedido:alimentos) {
            try {
                if ((DateUtil.isToday(DateUtil.getDateOriginFormat(pedido.getDatetime()))) || DateUtil.getDaysAfterToday(pedido.getDatetime())>0) {
                    return true;
                }
            }catch (Exception e){
                // Fechas no válidas se ignoran
            }
        }

        return false;
    }

    private void getObject(){
        appUpdate = (AppUpdate) getIntent().getSerializableExtra("AppUpdate");
    }
}

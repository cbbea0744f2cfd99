package mx.com.ia.cinepolis4.ui.miscompras;

import java.util.List;

import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;
import mx.com.ia.cinepolis4.ui.miscompras.models.MyPurchasesSection;

/**
 * Callback of the purchases list: the in-progress and history sections, in that order.
 */
public interface MyPurchasesView extends BaseMvpView {

    void onGetMyPurchases(List<MyPurchasesSection> myPurchasesSection);
}

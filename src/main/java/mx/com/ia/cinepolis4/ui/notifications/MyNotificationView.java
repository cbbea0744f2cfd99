/*
 * A notifications screen receives its list through getNotifications, which MyNotificationPresenter
 * calls with the loaded entries sorted newest first.
 */
package mx.com.ia.cinepolis4.ui.notifications;

import java.util.ArrayList;

import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;
import mx.com.ia.cinepolis4.ui.notifications.models.MyNotificationModel;

/**
 * Callback of the notifications list.
 */
public interface MyNotificationView extends BaseMvpView {

    void getNotifications(ArrayList<MyNotificationModel> notificationList);
}

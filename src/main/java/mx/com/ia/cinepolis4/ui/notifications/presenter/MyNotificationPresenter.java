package mx.com.ia.cinepolis4.ui.notifications.presenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import mx.com.ia.cinepolis.core.realm.NotificationCenter;
import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis4.ui.notifications.MyNotificationView;
import mx.com.ia.cinepolis4.ui.notifications.models.MyNotificationModel;
import mx.com.ia.cinepolis4.ui.webview.WebViewActivity;

/**
 * Reads the stored notifications, newest first, marks them read, deletes them and opens what a
 * tapped notification points to. The repository is handed in by the fragment and opened here.
 */
public class MyNotificationPresenter extends SimpleDroidMVPPresenter<MyNotificationView, MyNotificationModel> {

    private static final String DATE_FORMAT = "dd-MM-yyyy HH:mm";

    private RealmHelper repository;

    public void setRepository(RealmHelper repository) {
        this.repository = repository;
        this.repository.open();
    }

    public void getNotifications() {
        ArrayList<MyNotificationModel> notifications = new ArrayList<>();
        for (NotificationCenter notification : repository.getNotifications()) {
            notifications.add(new MyNotificationModel(notification));
        }
        Collections.sort(notifications, (first, second) -> getDate(second).compareTo(getDate(first)));
        if (getMvpView() != null) {
            getMvpView().getNotifications(notifications);
        }
    }

    /**
     * An unreadable date sorts as the oldest.
     */
    private Date getDate(MyNotificationModel notification) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).parse(notification.getDate());
        } catch (ParseException | NullPointerException e) {
            return new Date(0);
        }
    }

    public void markNotificationRead(String id) {
        repository.markNotificationRead(id);
    }

    public void deleteWithId(String id) {
        repository.deleteNotificationWithId(id);
    }

    /**
     * A deep link opens inside this app; otherwise a URL opens in the web view. A notification
     * with neither only gets marked read.
     */
    public void showNotificationAction(String id, Activity activity) {
        NotificationCenter notification = repository.getNotificationWithId(id);
        if (notification == null) {
            return;
        }
        try {
            if (notification.getDeepLink() != null && !notification.getDeepLink().isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(notification.getDeepLink()));
                intent.setPackage(activity.getPackageName());
                activity.startActivity(intent);
            } else if (notification.getUrl() != null && !notification.getUrl().isEmpty()) {
                activity.startActivity(WebViewActivity.getIntent(activity, notification.getUrl(), notification.getTitle()));
            }
        } catch (ActivityNotFoundException ignored) {
            // Nothing in the app handles the link.
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (repository != null) {
            repository.close();
        }
    }
}

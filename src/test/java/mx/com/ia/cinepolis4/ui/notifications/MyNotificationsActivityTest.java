/*
 * Tests store notifications in Realm through RealmHelper, open the notifications screen and read
 * either its list or its empty notice. Before each test, all NotificationCenter objects are
 * deleted, so each test starts with none.
 */
package mx.com.ia.cinepolis4.ui.notifications;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.realm.Realm;
import mx.com.ia.cinepolis.core.realm.NotificationCenter;
import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.ui.perfil.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MyNotificationsActivityTest {

    @Before
    public void clearStoredNotifications() {
        Realm.getDefaultInstance().executeTransaction(realm -> realm.delete(NotificationCenter.class));
    }

    @Test
    public void listsTheStoredNotifications() {
        RealmHelper realmHelper = new RealmHelper();
        // open() is called on the helper before saveNotification uses it.
        realmHelper.open();
        realmHelper.saveNotification(new NotificationCenter("Estreno esta semana", "Compra tus boletos ya", "", "", "",
                true, false, "15-12-2026 10:00", "movie", false));

        Screen<MyNotificationsActivity> notifications = Screen.start(MyNotificationsActivity.class,
                new Intent(CinepolisApplication.getInstance(), MyNotificationsActivity.class));
        Screen.settle(300);

        String list = Screen.texts(notifications.view("my_notifications"));
        // The list's text must contain the stored title.
        assertTrue(list, list.contains("Estreno esta semana"));
    }

    @Test
    public void withoutNotificationsTheEmptyNoticeShows() {
        Screen<MyNotificationsActivity> notifications = Screen.start(MyNotificationsActivity.class,
                new Intent(CinepolisApplication.getInstance(), MyNotificationsActivity.class));
        // Nothing is stored in this test, so after settling the empty notice must be VISIBLE.
        Screen.settle(300);

        assertEquals(View.VISIBLE, notifications.view("viewNotificationEmpty").getVisibility());
    }
}

package com.ia.alimentoscinepolis.notifications;

/**
 * Told when a notification opens another screen, so a purchase in progress can be closed first.
 */
public interface NotificationListener {

    void onCancelCompra();
}

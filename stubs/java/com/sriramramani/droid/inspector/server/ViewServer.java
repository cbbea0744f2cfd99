package com.sriramramani.droid.inspector.server;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the view-inspector ViewServer (a socket server that lets a desktop tool inspect
 * the app's windows). No inspector server runs here: windows are accepted and nothing is served.
 */
public class ViewServer {

    private static ViewServer server;

    private ViewServer() {
    }

    public static synchronized ViewServer get(Context context) {
        if (server == null) {
            server = new ViewServer();
        }
        return server;
    }

    public void addWindow(Activity activity) {
    }

    public void setFocusedWindow(Activity activity) {
    }
}

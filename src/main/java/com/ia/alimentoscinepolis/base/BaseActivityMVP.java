/*
 * Gives the food module's presenter-backed activities one shared setup. onCreate inflates the
 * subclass layout, looks up the toolbar and its title view, configures the action bar through the
 * subclass's three boolean hooks, and then reads the stored settings. The presenter handed to
 * DroidMVPActivity is whatever injection put in the presenter field, so injection must already
 * have run. The toolbar helpers do nothing when the layout lacks those views. validateWebView
 * checks whether the system WebView is installed and then whether it is enabled, and for each
 * failure offers a dialog that leads to a remedy.
 */
package com.ia.alimentoscinepolis.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;

import com.ia.alimentoscinepolis.R;

import io.appflate.droidmvp.DroidMVPActivity;
import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

/**
 * Base of the food module's presenter-backed activities. The presenter and the preferences are
 * injected by BaseActivityMVP_MembersInjector from performFieldInjection, which DroidMVPActivity
 * calls before it asks for the presenter. The layout must hold a toolbar (R.id.toolbar) with a
 * title view (R.id.viewTitle).
 */
public abstract class BaseActivityMVP<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
        extends DroidMVPActivity<M, V, P> {

    /**
     * Package-private so BaseActivityMVP_MembersInjector, in the same package, can assign it;
     * createPresenter returns it unchanged, so it is null if injection has not run.
     */
    @Inject
    P presenter;

    /**
     * The same helper is shared across the component; onCreate dereferences it when reading the
     * settings, so it must be injected by then or onCreate throws a NullPointerException.
     */
    @Inject
    protected PreferencesHelper preferencesHelper;

    /**
     * Null when the layout has no R.id.toolbar; every helper below checks for that before touching
     * it.
     */
    protected Toolbar toolbar;

    protected TextView mTextTitle;

    /**
     * Read once in onCreate from the "Settings" preference.
     */
    protected ConfigurationResponse configuration;

    @LayoutRes
    protected abstract int getLayout();

    /**
     * Read only by initToolbar, and only when setToolbar returns true and a toolbar exists:
     * whether the action bar shows its up button.
     */
    public abstract boolean setHomeAsUpEnabled();

    /**
     * When true, initToolbar replaces the default up indicator with R.drawable.ic_arrow_backward.
     */
    public abstract boolean setHomeAsUpIndicator();

    /**
     * Whether the layout's toolbar becomes the action bar.
     */
    public abstract boolean setToolbar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Both views must be found before initToolbar runs, since it only configures a non-null
        // toolbar.
        toolbar = findViewById(R.id.toolbar);
        mTextTitle = findViewById(R.id.viewTitle);
        initToolbar();
        // Read once here, so later changes to the stored preference are not seen until the
        // activity is created again; getSettingsApp returns this same object.
        configuration = preferencesHelper.getObject("Settings", ConfigurationResponse.class);
    }

    @Override
    protected P createPresenter() {
        // Hands the injected instance to DroidMVPActivity instead of building one.
        return presenter;
    }

    public ConfigurationResponse getSettingsApp() {
        return configuration;
    }

    public void changeTitleToolbar(String title) {
        if (mTextTitle != null) {
            mTextTitle.setText(title);
        }
    }

    public void changeNavigationIcon(@DrawableRes int iconResId) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(iconResId);
        }
    }

    /**
     * Places the title inside the toolbar, for example Gravity.CENTER or Gravity.LEFT.
     */
    public void setGravityTitle(int gravity) {
        if (mTextTitle != null) {
            // New params replace the view's old ones: the title wraps its text width and fills the
            // toolbar height, and only the gravity varies.
            Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                    Toolbar.LayoutParams.MATCH_PARENT);
            params.gravity = gravity;
            mTextTitle.setLayoutParams(params);
        }
    }

    public void showToolbar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    public void hideToolbar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * False, after offering to install or enable it, when the system WebView the payment pages
     * need is missing or disabled.
     */
    public boolean validateWebView(Context context) {
        // A missing package leads to the store page (isOpenSettings false), while an installed but
        // disabled one leads to its app details settings (isOpenSettings true); the two cases use
        // different message and button strings.
        if (!AppUtils.getInstance().existApp("com.google.android.webview", context, 0)) {
            openDialogAppEnabled(context, "com.google.android.webview", getString(R.string.error_package_webview),
                    getString(R.string.btn_accept_package_webview), getString(R.string.btn_cancel_package_webview), false);
            // False only tells the caller to stop; the dialog offers a remedy but nothing here
            // checks again afterwards.
            return false;
        } else if (!AppUtils.getInstance().webViewEnabled()) {
            openDialogAppEnabled(context, "com.google.android.webview", getString(R.string.error_active_webview),
                    getString(R.string.accept), getString(R.string.cancel), true);
            return false;
        }
        return true;
    }

    private void openDialogAppEnabled(Context context, String packageApp, String message, String textAccept,
                                      String textCancel, boolean isOpenSettings) {
        // Both buttons close the dialog; dismissing it in other ways reaches onCancel, which does
        // nothing.
        DialogBuilder.showQuestionDialog("", message, textAccept, textCancel, context, false, new DialogBuilder.AlertAction() {
            @Override
            public void PositiveMethod(DialogInterface dialog, int id) {
                if (isOpenSettings) {
                    AppUtils.getInstance().openAppDetailsSettings(context, packageApp, "package");
                } else {
                    AppUtils.getInstance().openGoogleStore(context, packageApp);
                }
                dialog.cancel();
            }

            @Override
            public void NegativeMethod(DialogInterface dialog, int id) {
                dialog.cancel();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void initToolbar() {
        // The three hooks are read only when a toolbar exists and setToolbar returns true;
        // otherwise the activity keeps its default action bar setup.
        if (toolbar != null && setToolbar()) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                // The built-in title is hidden because titles are shown in mTextTitle through
                // changeTitleToolbar.
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(setHomeAsUpEnabled());
                if (setHomeAsUpIndicator()) {
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_backward);
                }
            }
        }
    }
}

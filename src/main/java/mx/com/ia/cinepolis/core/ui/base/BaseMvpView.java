package mx.com.ia.cinepolis.core.ui.base;

import android.content.Context;

import io.appflate.droidmvp.DroidMVPView;

/**
 * Base of the MVP views: the presenters reach resources through the view's context.
 */
public interface BaseMvpView extends DroidMVPView {

    Context getContext();
}

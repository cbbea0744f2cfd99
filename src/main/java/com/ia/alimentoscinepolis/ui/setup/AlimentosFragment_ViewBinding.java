/*
 * Binds the five views of AlimentosFragment by id from the inflated layout and clears them on
 * unbind. findRequiredViewAsType fails when a view is missing or of the wrong type, naming the
 * field in the message.
 */
package com.ia.alimentoscinepolis.ui.setup;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class AlimentosFragment_ViewBinding implements Unbinder {
    private AlimentosFragment target;

    public AlimentosFragment_ViewBinding(AlimentosFragment target, View source) {
        this.target = target;

        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.errorContainer = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'errorContainer'", RelativeLayout.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
        target.btnRetry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'btnRetry'", Button.class);
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mainContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AlimentosFragment target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so fragment code running later must not
        // touch them.
        target.swipeRefresh = null;
        target.errorContainer = null;
        target.errorText = null;
        target.btnRetry = null;
        target.mainContainer = null;
    }
}

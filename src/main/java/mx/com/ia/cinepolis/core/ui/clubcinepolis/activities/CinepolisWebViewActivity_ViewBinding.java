/*
 * Binds and releases the activity's WebView field. The one-argument constructor searches the
 * window's decor view, and the lookup throws if R.id.webview is absent or is not a WebView. unbind
 * nulls the field and works only once; a second call throws IllegalStateException.
 */
package mx.com.ia.cinepolis.core.ui.clubcinepolis.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis.core.R;

public class CinepolisWebViewActivity_ViewBinding implements Unbinder {
  private CinepolisWebViewActivity target;

  @UiThread
  public CinepolisWebViewActivity_ViewBinding(CinepolisWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CinepolisWebViewActivity_ViewBinding(CinepolisWebViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CinepolisWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}

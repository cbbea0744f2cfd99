/*
 * Reads a URL and a title from its launching intent, shows the title in the toolbar and loads the
 * URL in a WebView with JavaScript and DOM storage on. A WebViewClient shows a progress bar as
 * each page starts and hides it when the page finishes. The toolbar's up arrow closes the screen
 * at once. The remaining overrides tell the base activity to use activity_web_view with a toolbar
 * and no fragment.
 */
package mx.com.ia.cinepolis4.ui.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;

/**
 * Shows a web page inside the app (a promotion banner's page, for example). The page's URL and
 * the title for the bar come in the "URL" and "TITLE" extras. Back goes back in the page's
 * history before leaving.
 */
public class WebViewActivity extends BaseActivityNoMVP {

    /**
     * Public so other screens can put these extras themselves instead of calling getIntent.
     */
    public static final String EXTRA_URL = "URL";
    public static final String EXTRA_TITLE = "TITLE";

    private WebView webView;
    private ProgressBar progressBar;

    /**
     * Intent that opens the page at url with title in the bar.
     */
    public static Intent getIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.progress_web);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // A missing title extra gives an empty toolbar title rather than null.
        changeTitleToolbar(title != null ? title : "");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // Setting a client keeps followed links inside this view, and the progress bar shows at
        // each page start and hides when that page finishes.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without a URL extra the view stays blank and the progress bar keeps its layout
        // visibility.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press arriving before onCreate has set webView.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow finishes at once, skipping the page history that the back key walks.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected int getContainer() {
        // Returns 0 and null: no fragment container and no first fragment, because the content
        // comes from the WebView.
        return 0;
    }

    @Override
    protected Fragment getInitialFragment() {
        return null;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean setHomeAsUpIndicator() {
        return true;
    }

    @Override
    public boolean setToolbar() {
        return true;
    }
}

package android.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.normedex.sdk.ui.BaseAppCompatActivity;

/**
 * The app's web screen: a title bar over a WebView that loads a URL, or a page bundled in the assets.
 */
public class WebHtmlUI extends BaseAppCompatActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    public static void openUrl(Activity activity, String title, String url) {
        activity.startActivity(new Intent(activity, WebHtmlUI.class).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL, url));
    }

    public static void openPage(Activity activity, String title, String page) {
        // page is relative to the assets folder, so "a/b.html" loads the asset file a/b.html.
        openUrl(activity, title, "file:///android_asset/" + page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        // The up arrow finishes this screen through BaseAppCompatActivity. Nothing happens when
        // there is no action bar.
        setDisplayHomeAsUpEnabled(true);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}

package android.app.ui;

import android.app.Activity;

/**
 * The web screen under its other name.
 */
public class WebHtmlActivity extends WebHtmlUI {

    public static void launch(Activity activity, boolean showTitle, String title, String url) {
        openUrl(activity, title, url);
    }
}

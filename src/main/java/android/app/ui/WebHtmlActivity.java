package android.app.ui;

import android.app.Activity;

/**
 * The web screen's launch under its other name: it opens WebHtmlUI.
 */
public class WebHtmlActivity {

    /**
     * Only title and url are passed on, and WebHtmlUI always shows the title.
     */
    public static void launch(Activity activity, boolean showTitle, String title, String url) {
        WebHtmlUI.openUrl(activity, title, url);
    }
}

package com.oblatro.photopia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares content through the system share sheet.
 */
public class ShareHelper {

    public static class ShareIntent {
        private final Activity activity;
        /**
         * One intent per builder; each setter changes it in place and returns this for chaining.
         */
        private final Intent intent = new Intent(Intent.ACTION_SEND);

        public ShareIntent(Activity activity) {
            this.activity = activity;
        }

        public ShareIntent setType(String type) {
            intent.setType(type);
            return this;
        }

        /**
         * The receiving app may read the stream (a content uri).
         */
        public ShareIntent setStream(Uri uri) {
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Without this flag the receiver cannot open a content uri owned by this app.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return this;
        }

        public Chooser createChooser() {
            // A null title leaves the chooser its system default heading.
            return new Chooser(activity, Intent.createChooser(intent, null));
        }
    }

    public static class Chooser {
        private final Activity activity;
        private final Intent intent;

        Chooser(Activity activity, Intent intent) {
            this.activity = activity;
            this.intent = intent;
        }

        public void start() {
            // Started from the activity, so the share sheet opens on top of it.
            activity.startActivity(intent);
        }
    }
}

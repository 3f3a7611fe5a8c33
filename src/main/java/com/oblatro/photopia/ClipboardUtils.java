/*
 * Copies text to the system clipboard as a plain-text clip, labelled with the app's package name,
 * using the context held by AppContextHolder.
 */
package com.oblatro.photopia;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardUtils {

    public static void copyToClipboard(CharSequence text) {
        ClipboardManager cm =
                (ClipboardManager)AppContextHolder
                        .getContext().getSystemService(
                        Context.CLIPBOARD_SERVICE);
        ClipData clipData =
                ClipData.newPlainText(AppContextHolder.getContext().getPackageName(), text);
        // This replaces whatever clip was there before.
        cm.setPrimaryClip(clipData);
    }
}

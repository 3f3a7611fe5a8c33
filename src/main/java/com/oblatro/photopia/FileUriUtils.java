package com.oblatro.photopia;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUriUtils {

    /**
     * A content:// uri from the app's FileProvider when asked for one, else a file:// uri.
     */
    public static Uri getUri(File file, boolean contentUri) {
        if (!contentUri) {
            return Uri.fromFile(file);
        }
        Context context = AppContextHolder.getContext();
        // The authority must match the provider declared in the manifest, and the file must lie
        // under one of its configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * A file:// uri.
     */
    public static Uri getUri(File file) {
        return getUri(file, false);
    }
}

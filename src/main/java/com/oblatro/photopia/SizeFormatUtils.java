package com.oblatro.photopia;

import java.util.Locale;

/**
 * A count (bytes, pixels) in readable form, e.g. 12582912 → "12.00M".
 */
public class SizeFormatUtils {

    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String units = "KMGT";
        double value = size;
        int unit = -1;
        // Stops at T, so larger sizes still print in T; e.g. 1536 gives "1.50K".
        while (value >= 1024 && unit < units.length() - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the dot as decimal separator.
        return String.format(Locale.US, "%.2f%c", value, units.charAt(unit));
    }
}

package com.oblatro.photopia;

/**
 * ScreenUtils under the name MaskDialog uses.
 */
public class ScreenMetrics extends ScreenUtils {
}

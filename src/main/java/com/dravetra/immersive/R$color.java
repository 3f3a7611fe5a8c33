/*
 * Holds the integer resource id of one color, referenced by name.
 */
package com.dravetra.immersive;

public final class R$color {
  public static final int immersive_translucent = 2131099999;

  private R$color() {}
}

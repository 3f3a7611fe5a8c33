/*
 * Holds the integer resource id of one layout, referenced by name.
 */
package com.dravetra.immersive;

public final class R$layout {
  public static final int activity_immersive = 2131558431;

  private R$layout() {}
}

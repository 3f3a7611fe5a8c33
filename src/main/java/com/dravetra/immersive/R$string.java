/*
 * Holds the integer resource id of one string, referenced by name.
 */
package com.dravetra.immersive;

public final class R$string {
  public static final int app_name = 2131886146;

  private R$string() {}
}

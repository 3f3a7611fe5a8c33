/*
 * Holds integer view id constants; StatusView assigns status to itself, and the others identify
 * further views by name.
 */
package com.dravetra.immersive;

public final class R$id {
  public static final int immersive = 2131362153;

  public static final int immersive_content = 2131362154;

  public static final int immersive_navigation = 2131362155;

  public static final int immersive_status = 2131362156;

  public static final int navigation = 2131362373;

  public static final int status = 2131362541;

  private R$id() {}
}

/*
 * Holds one public static final int constant, scale_with_alpha.
 */
package app.ids;

public final class AnimIds {
  public static final int scale_with_alpha = 2130837504;
}

/*
 * Holds one public static final int constant, white_radius.
 */
package app.ids;

public final class DimenIds {
  public static final int white_radius = 2131230881;
}

/*
 * Pairs a four-element int array with named index constants 0 to 3, so each name picks one slot of
 * that array.
 */
package circleimage.ids;

public final class CircleImageIds {
  public static final int[] CircleImageView = { 2130968694, 2130968695, 2130968696, 2130968697 };

  /**
   * The indices follow array order: 0 selects the first element and 3 the last.
   */
  public static final int CircleImageView_civ_border_color = 0;

  public static final int CircleImageView_civ_border_overlay = 1;

  public static final int CircleImageView_civ_border_width = 2;

  public static final int CircleImageView_civ_circle_background_color = 3;

}

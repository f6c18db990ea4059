/*
 * Int ids for the brush kinds; the four set in the static block are not compile-time constants, so
 * readers load them at runtime.
 */
package com.meizu.cloud.painter;

public final class BrushIds
{
  public static final int carbon = 2131230729;
  public static final int chalk;
  public static final int charcoal = 2131230731;
  public static final int marker = 2131230735;
  public static final int pencil;
  public static final int soft_charcoal;
  public static final int watercolor;

  static
  {
    chalk = 2131230730;
    pencil = 2131230736;
    soft_charcoal = 2131230737;
    watercolor = 2131230738;
  }
}

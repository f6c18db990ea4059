/*
 * Holds one id, set in the static block, so readers load it at runtime rather than inlining it.
 */
package com.meizu.cloud.painter;

public final class PainterEditIds
{
  public static final int painter_edit;

  static
  {
    painter_edit = 2131820553;
  }
}

/*
 * Stores six swatches from a generated palette in the activity's swatch array in a fixed order,
 * then tints the action bar from them.
 */
package com.meizu.cloud.painter;

import android.graphics.drawable.LayerDrawable;
import android.support.v7.graphics.Palette;

class PaletteListener
  implements Palette.PaletteAsyncListener
{
  final PaintingEditActivity activity;

  PaletteListener(PaintingEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onGenerated(Palette palette)
  {
    // Slots 0 to 5 are written here, so the array must hold at least six entries; any later slots
    // keep their old swatches.
    this.activity.paletteSwatches[0] = palette.getVibrantSwatch();
    this.activity.paletteSwatches[1] = palette.getMutedSwatch();
    this.activity.paletteSwatches[2] = palette.getDarkMutedSwatch();
    this.activity.paletteSwatches[3] = palette.getDarkVibrantSwatch();
    this.activity.paletteSwatches[4] = palette.getLightMutedSwatch();
    this.activity.paletteSwatches[5] = palette.getLightVibrantSwatch();
    // Each non-null swatch replaces the previous background, so the last one wins: with only
    // vibrant and dark muted present, the bar ends with dark muted; with none, it stays unchanged.
    for (int i = 0; i < this.activity.paletteSwatches.length; i++)
    {
      if (this.activity.paletteSwatches[i] == null)
        continue;
      LayerDrawable background = this.activity.createBackgroundDrawable(this.activity.paletteSwatches[i].getRgb());
      this.activity.getSupportActionBar().setBackgroundDrawable(background);
    }
  }
}

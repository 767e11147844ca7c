/*
 * Keeps the paints, path and gradient color and stop arrays used to draw a shadow, and turns one
 * base color into three translucent variants of it.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
  /**
   * Each color array has one slot per stop in the stop array after it: three for shadowStops, four
   * for spotStops.
   */
  public static final int[] shadowColors = new int[3];
  public static final float[] shadowStops = {0.0f, 0.5f, 1.0f};
  public static final int[] spotColors = new int[4];
  public static final float[] spotStops = {0.0f, 0.0f, 0.5f, 1.0f};

  public int startAlpha;
  public int midAlpha;
  public int endAlpha;

  public final Path path = new Path();

  public final Paint clearPaint = new Paint();
  public final Paint shadowPaint = new Paint();
  public final Paint blurPaint;
  public final Paint cornerPaint;

  public ShadowPainter() {
    setShadowColor(Color.BLACK);
    clearPaint.setColor(Color.TRANSPARENT);

    blurPaint = new Paint(Paint.DITHER_FLAG);
    blurPaint.setStyle(Paint.Style.FILL);

    // Copying blurPaint gives cornerPaint the same dither flag and fill style.
    cornerPaint = new Paint(blurPaint);
  }

  /**
   * The three fields hold whole colors, not alpha values. Black gives 0x44000000, 0x14000000 and
   * 0, and only the first is applied to shadowPaint.
   */
  public final void setShadowColor(int color) {
    startAlpha = ColorUtils.setAlphaComponent(color, 0x44);
    midAlpha = ColorUtils.setAlphaComponent(color, 0x14);
    endAlpha = ColorUtils.setAlphaComponent(color, 0);
    shadowPaint.setColor(startAlpha);
  }
}

package app.theme;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import kana.app.animejp.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

/** Computes surface tint color applied to surfaces drawn with a certain level of elevation. */
public class ElevationOverlay {

  /** Alpha applied to the overlay color when it is layered over a tinted surface. */
  private static final int elevationScale = Math.round(8 * 0.64f);
  /** The color blended over surfaces according to their elevation. */
  private final int primaryColor;
  /** A color layered over the tinted surface with a fixed alpha. */
  private final int overlayColor;

  /** The base color of all surfaces, used to see if a surface requires tinting */
  private final int surfaceColor;
  /** If false, will not overlay surface colors. */
  private final boolean enabled;
  /** Display density */
  private final float displayDensity;

  /**
   * Reads the enabled flag and the three colors from the context's theme attributes, and takes
   * density from the display metrics so elevation can be scaled by it.
   */
  public ElevationOverlay(Context context) {
    this(
        MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
        MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0),
        MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0),
        MaterialColors.getColor(context, R.attr.colorSurface, 0),
        context.getResources().getDisplayMetrics().density);
  }

  public ElevationOverlay(
      boolean enabled,
      int primaryColor,
      int overlayColor,
      int surfaceColor,
      float displayDensity) {
    this.enabled = enabled;
    this.primaryColor = primaryColor;
    this.overlayColor = overlayColor;
    this.surfaceColor = surfaceColor;
    this.displayDensity = displayDensity;
  }

  /**
   * Alpha is forced to 255 before comparing, so a translucent background still matches. A
   * surfaceColor that is not fully opaque never matches.
   */
  private boolean isSurfaceColor(int backgroundColor) {
    return ColorUtils.setAlphaComponent(backgroundColor, 255) == surfaceColor;
  }

  /**
   * Returns 0 for zero or negative elevation or density. Example: elevation 4 at density 2 gives
   * log1p(2) ≈ 1.0986, so (4.5 × 1.0986 + 2) / 100 ≈ 0.069. The result is capped at 1.
   */
  public float calculateOverlayAlpha(float elevation) {
    if (displayDensity <= 0 || elevation <= 0) {
      return 0;
    }
    return Math.min(((4.5f * (float) Math.log1p(elevation / displayDensity)) + 2) / 100f, 1f);
  }

  /**
   * Calculate color with overlays applied using the provided elevation and this overlay's colors.
   *
   * @param backgroundColor Color to overlay on
   * @param elevation The simulated raised height of the element
   * @return Color with overlays applied, keeping the alpha of <code>backgroundColor</code>.
   */
  public int applyOverlay(int backgroundColor, float elevation) {
    float overlayAlphaPercent = calculateOverlayAlpha(elevation);
    int backgroundAlpha = Color.alpha(backgroundColor);
    // Blending works on the opaque color. The original alpha is put back at the end.
    int colorWithNoAlpha = ColorUtils.setAlphaComponent(backgroundColor, 0xFF);
    int backgroundWithOverlay = MaterialColors.layer(colorWithNoAlpha, primaryColor, overlayAlphaPercent);
    // overlayColor is layered at elevationScale alpha (round(5.12) = 5) only when the elevation
    // gave a tint and overlayColor is not transparent.
    if (overlayAlphaPercent > 0f && overlayColor != Color.TRANSPARENT) {
      backgroundWithOverlay =
          MaterialColors.layer(
              backgroundWithOverlay,
              ColorUtils.setAlphaComponent(overlayColor, elevationScale));
    }
    // Whatever the blend yields, the result keeps the background's own alpha.
    return ColorUtils.setAlphaComponent(backgroundWithOverlay, backgroundAlpha);
  }

  /**
   * Calculates an overlay on this background color if overlays are enabled and the color is the
   * surface color.
   *
   * @param backgroundColor The background color to overlay
   * @param elevation The elevation of the element
   * @return The calculated overlay to use for this background
   */
  public int overlayIfSurface(int backgroundColor, float elevation) {
    // The background comes back unchanged when overlays are disabled or the color is not the
    // surface color.
    return (!enabled || !isSurfaceColor(backgroundColor))
        ? backgroundColor
        : applyOverlay(backgroundColor, elevation);
  }

  /**
   * Calculates an overlay on the surface color provided by this class
   *
   * @param elevation The elevation the element is from the surface
   * @return The calculated overlay color
   */
  public int overlayForElevation(float elevation) {
    return overlayIfSurface(surfaceColor, elevation);
  }

  public boolean isEnabled() {
    return enabled;
  }
}

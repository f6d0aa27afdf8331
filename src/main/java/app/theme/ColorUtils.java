package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.resources.MaterialAttributes;

public class ColorUtils {
    /** Returns the color with its alpha scaled by the given alpha (0-255). */
    public static int withAlpha(int color, int alpha) {
        // Example: color alpha 200 with alpha 128 gives 200 * 128 / 255 = 100, because integer
        // division truncates. With both inputs in 0-255 the result stays in 0-255.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha) / 255);
    }

    /** Reads a theme attribute and returns a resolved color, or fallback. */
    public static int resolveColor(Context context, int attr, int fallbackColor) {
        TypedValue value = MaterialAttributes.resolve(context, attr);
        // A null result means the attribute did not resolve, so the caller's fallback is returned.
        if (value != null) {
            return value.data;
        }
        return fallbackColor;
    }

    /** Resolves a color attribute, passing the string along to the resolver. */
    public static int resolveNamedColor(Context context, int attr, String paletteKey) {
        return MaterialAttributes.resolveOrThrow(context, attr, paletteKey);
    }

    /** Convenience method for resolving a color attached to a view. */
    public static int resolveViewColor(View view, int attr) {
        return MaterialAttributes.resolveOrThrow(view, attr);
    }

    /** Convenience method for resolving a color with a default fallback. */
    public static int resolveViewColorOr(View view, int attr, int fallback) {
        return resolveColor(view.getContext(), attr, fallback);
    }

    /** Checks if the given color is light-toned using its luminance. */
    public static boolean isLightColor(int color) {
        // Zero is never reported as light, and the luminance helper is skipped for it.
        return color != 0 && androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5;
    }

    /** Composites two colors; the arguments are passed to the helper in reverse order. */
    public static int compositeOver(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.compositeColors(background, foreground);
    }

    /** Blends two colors after scaling the top color's alpha by the given ratio. */
    public static int blendColors(int background, int topColorWithAlpha, float topAlphaRatio) {
        // Example: alpha 200 with ratio 0.5 rounds to 100. With a ratio in 0..1 the scaled alpha
        // stays in 0-255.
        int opaqueTop = androidx.core.graphics.ColorUtils.setAlphaComponent(topColorWithAlpha, Math.round(Color.alpha(topColorWithAlpha) * topAlphaRatio));
        return ColorUtils.compositeOver(background, opaqueTop);
    }

    /** Resolves two colors from a view's theme and blends the second over the first. */
    public static int blendViewColors(View view, int bgAttr, int topAttr, float topAlphaRatio) {
        int bgColor = resolveViewColor(view, bgAttr);
        int topColor = resolveViewColor(view, topAttr);
        return blendColors(bgColor, topColor, topAlphaRatio);
    }
}

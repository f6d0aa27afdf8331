/*
 * Paints soft shadows with gradients that fade from a tinted base color to full transparency:
 * drawEdge fills a rectangle with a vertical fade, and drawCorner fills an arc with a radial fade.
 * Both apply the given matrix inside save and restore, and both change the passed RectF in place.
 * setBaseColor sets the three shades.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public class ShadowRenderer {
    /**
     * These arrays are static, so every instance shares them and each draw refills them; draws
     * must not overlap across threads.
     */
    private static final int[] edgeColors = new int[3];
    private static final float[] edgePositions = new float[]{0.0F, 0.5F, 1.0F};
    private static final int[] cornerColors = new int[4];
    private static final float[] cornerPositions = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
    private final Path path = new Path();
    private Paint clipPaint = new Paint();
    private final Paint cornerPaint;
    private final Paint edgePaint;
    private final Paint paint = new Paint();
    private int startColor;
    private int middleColor;
    private int endColor;

    public ShadowRenderer() {
        this(Color.BLACK);
    }

    public void drawCorner(Canvas canvas, Matrix matrix, RectF bounds, int offset, float startAngle, float sweepAngle) {
        // A negative sweep reverses the fade and skips both the wedge clip and the outward growth
        // of bounds.
        boolean flip = sweepAngle < 0.0F;
        if (flip) {
            int[] colors = cornerColors;
            colors[0] = 0;
            colors[1] = this.endColor;
            colors[2] = this.middleColor;
            colors[3] = this.startColor;
        } else {
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, startAngle, sweepAngle);
            path.close();
            float inset = -offset;
            // Grows every side by offset: a 20-wide rect with offset 10 becomes 40 wide, which
            // gives a radius of 20 below.
            bounds.inset(inset, inset);
            int[] colors = cornerColors;
            colors[0] = 0;
            colors[1] = this.startColor;
            colors[2] = this.middleColor;
            colors[3] = this.endColor;
        }

        float radius = bounds.width() / 2.0F;
        // RadialGradient rejects a radius that is not positive, and the width is later used as a
        // divisor, so empty bounds draw nothing.
        if (radius <= 0.0F) {
            return;
        }

        // Continuing the example, ratio = 1 - 10/20 = 0.5 and the middle stop is 0.75, so
        // startColor sits at 0.5, middleColor at 0.75 and endColor at the rim.
        float ratio = 1.0F - (float) offset / radius;
        float[] positions = cornerPositions;
        positions[1] = ratio;
        positions[2] = ratio + (1.0F - ratio) / 2.0F;
        RadialGradient gradient = new RadialGradient(
                bounds.centerX(),
                bounds.centerY(),
                radius,
                cornerColors,
                positions,
                Shader.TileMode.CLAMP);
        cornerPaint.setShader(gradient);
        canvas.save();
        canvas.concat(matrix);
        canvas.scale(1.0F, bounds.height() / bounds.width());

        if (!flip) {
            // The wedge was built before bounds grew, so the clip removes the original corner and
            // leaves the outer ring.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, clipPaint);
        }

        canvas.drawArc(bounds, startAngle, sweepAngle, true, cornerPaint);
        canvas.restore();
    }

    public void drawEdge(Canvas canvas, Matrix matrix, RectF bounds, int offset) {
        // Grow the rect downward by the offset, then shift it up by the same amount.
        bounds.bottom += offset;
        // Net effect: top 10, bottom 30 and offset 5 become top 5 and bottom 30, so the rect
        // extends upward and fades from endColor at the top to startColor at the bottom.
        bounds.offset(0.0f, -offset);
        int[] colors = edgeColors;
        colors[0] = this.endColor;
        colors[1] = this.middleColor;
        colors[2] = this.startColor;
        float left = bounds.left;
        this.edgePaint.setShader(new LinearGradient(left, bounds.top, left, bounds.bottom, colors, edgePositions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, this.edgePaint);
        canvas.restore();
    }

    public Paint getPaint() {
        return this.paint;
    }

    public void setBaseColor(int baseColor) {
        // Alphas are 68, 20 and 0 out of 255; with Color.BLACK this gives 0x44000000, 0x14000000
        // and fully transparent.
        startColor = androidx.core.graphics.ColorUtils.setAlphaComponent(baseColor, 68);
        middleColor = androidx.core.graphics.ColorUtils.setAlphaComponent(baseColor, 20);
        endColor = androidx.core.graphics.ColorUtils.setAlphaComponent(baseColor, 0);
        paint.setColor(startColor);
    }

    public ShadowRenderer(int baseColor) {
        // The field initializer has already built paint, so it can be colored here; edgePaint
        // copies cornerPaint's flag and style, so it must be created after them.
        setBaseColor(baseColor);
        clipPaint.setColor(Color.TRANSPARENT);
        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        edgePaint = new Paint(cornerPaint);
    }
}

/*
 * Draws a wrapped MaterialShapeDrawable only while RippleUtils.shouldDrawRippleCompat approves the
 * current state set, and draws nothing otherwise. The wrapped drawable and the draw flag both live
 * in ShapeDrawableState, which also serves as the ConstantState. As a result, newDrawable and
 * mutate each produce an instance with its own copied shape drawable and the same flag value.
 */
package app.shape;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.TintAwareDrawable;

import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

/**
 * Wraps a MaterialShapeDrawable and forwards bounds, alpha, color filter, tint and shape changes to
 * it, but draws it only while the current state set makes RippleUtils.shouldDrawRippleCompat return true.
 */
public class StatefulShapeDrawable extends Drawable implements Shapeable, TintAwareDrawable {
    /**
     * Holds both the wrapped drawable and the draw flag. Every forwarding method and draw read
     * through it.
     */
    private ShapeDrawableState state;

    /**
     * Every call swaps in a fresh copy of the state, not only the first call, so later tint or
     * shape changes reach only this instance's inner drawable.
     */
    public StatefulShapeDrawable mutate() {
        this.state = new ShapeDrawableState(this.state);
        return this;
    }

    public boolean isStateful() {
        return true;
    }

    /**
     * Passes the state set to the inner drawable first, then updates shouldDraw. It returns true
     * if either the inner drawable changed or the flag flipped. For example, if
     * shouldDrawRippleCompat goes from false to true, it returns true even when the inner setState
     * returned false.
     */
    protected boolean onStateChange(int[] stateSet) {
        boolean changed = super.onStateChange(stateSet);
        if (this.state.shapeDrawable.setState(stateSet)) {
            changed = true;
        }
        boolean shouldDraw = RippleUtils.shouldDrawRippleCompat(stateSet);
        if (this.state.shouldDraw == shouldDraw) {
            return changed;
        }
        // A flip of the draw flag always needs a redraw
        this.state.shouldDraw = shouldDraw;
        return true;
    }

    protected void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // Keeps the inner drawable the same size as this one, since draw hands the canvas straight
        // to it.
        this.state.shapeDrawable.setBounds(rect);
    }

    public void setAlpha(int alpha) {
        this.state.shapeDrawable.setAlpha(alpha);
    }

    public void setColorFilter(ColorFilter colorFilter) {
        this.state.shapeDrawable.setColorFilter(colorFilter);
    }

    public int getOpacity() {
        return this.state.shapeDrawable.getOpacity();
    }

    public void draw(Canvas canvas) {
        if (this.state.shouldDraw) {
            this.state.shapeDrawable.draw(canvas);
        }
    }

    /**
     * Returns the live state, so newDrawable on it copies the inner drawable and flag as they are
     * at that moment.
     */
    public ConstantState getConstantState() {
        return this.state;
    }

    public ShapeAppearanceModel getShapeAppearanceModel() {
        return this.state.shapeDrawable.getShapeAppearanceModel();
    }

    public void setShapeAppearanceModel(ShapeAppearanceModel shapeModel) {
        this.state.shapeDrawable.setShapeAppearanceModel(shapeModel);
    }

    public void setTintList(ColorStateList tintList) {
        this.state.shapeDrawable.setTintList(tintList);
    }

    public void setTint(int tintColor) {
        this.state.shapeDrawable.setTint(tintColor);
    }

    public void setTintMode(PorterDuff.Mode mode) {
        this.state.shapeDrawable.setTintMode(mode);
    }

    public StatefulShapeDrawable(ShapeAppearanceModel shapeModel) {
        this(new ShapeDrawableState(new MaterialShapeDrawable(shapeModel)));
    }

    private StatefulShapeDrawable(ShapeDrawableState shapeDrawableState) {
        this.state = shapeDrawableState;
    }

    static final class ShapeDrawableState extends ConstantState {
        MaterialShapeDrawable shapeDrawable;
        boolean shouldDraw;

        /**
         * Declares no configuration changes that would require a reload.
         */
        public int getChangingConfigurations() {
            return 0;
        }

        public StatefulShapeDrawable newDrawable() {
            return new StatefulShapeDrawable(new ShapeDrawableState(this));
        }

        public ShapeDrawableState(MaterialShapeDrawable shapeDrawable) {
            this.shapeDrawable = shapeDrawable;
            // A new state starts with drawing off until the first onStateChange approves it.
            this.shouldDraw = false;
        }

        public ShapeDrawableState(ShapeDrawableState shapeDrawableState) {
            // Copies the inner drawable through its own constant state so the two states do not
            // share it, and carries the draw flag over.
            this.shapeDrawable = (MaterialShapeDrawable) shapeDrawableState.shapeDrawable.getConstantState().newDrawable();
            this.shouldDraw = shapeDrawableState.shouldDraw;
        }
    }
}

package com.oblatro.photopia;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * A spinner sprite: a square (CircleSpinStyle: a circle) in its draw rect, which the animator from
 * createAnimator scales, turns and fades ("scale", "rotate", "alpha", see SpinAnimatorBuilder). The
 * colour is the tint, e.g. from SpinKitView.setColor.
 */
public abstract class SpinStyle extends Drawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * scale, rotate and alpha are the animated state, set by the setters or by the update
     * listener.
     */
    private float scale = 1f;
    private float rotate;
    private int alpha = 255;
    private int color = Color.WHITE;
    /**
     * Delay in ms before the cycle starts; a negative one starts that far into the cycle.
     */
    private int animationDelay;
    private ValueAnimator animator;

    /** The animation of this sprite; null for none. */
    public abstract ValueAnimator createAnimator();

    public void setScale(float scale) {
        this.scale = scale;
        invalidateSelf();
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
        invalidateSelf();
    }

    /**
     * Read when the animator is built and started, so set it before start.
     */
    public void setAnimationDelay(int animationDelay) {
        this.animationDelay = animationDelay;
    }

    public int getAnimationDelay() {
        return animationDelay;
    }

    /**
     * The middle of this rect is the pivot for rotation and scale.
     */
    public void setDrawRect(int left, int top, int right, int bottom) {
        setBounds(left, top, right, bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        // Rotation and scale pivot on the centre, so the shape turns and grows in place.
        canvas.rotate(rotate, bounds.exactCenterX(), bounds.exactCenterY());
        canvas.scale(scale, scale, bounds.exactCenterX(), bounds.exactCenterY());
        paint.setColor(color);
        // Multiplies the tint's own alpha by the sprite's; e.g. 128 × 128 / 255 = 64.
        paint.setAlpha(Color.alpha(color) * alpha / 255);
        drawShape(canvas, bounds);
        // Restored so the transform does not reach whatever is drawn next.
        canvas.restore();
    }

    protected void drawShape(Canvas canvas, Rect bounds) {
        canvas.drawRect(bounds, paint);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Only properties the animator defines are present; the others keep their set values.
        Object value = animation.getAnimatedValue("scale");
        if (value != null) {
            scale = (Float) value;
        }
        value = animation.getAnimatedValue("rotate");
        if (value != null) {
            rotate = (Float) value;
        }
        value = animation.getAnimatedValue("alpha");
        if (value != null) {
            // Alpha keyframes are floats, rounded to the 0–255 int the paint takes.
            alpha = Math.round((Float) value);
        }
        invalidateSelf();
    }

    @Override
    public void start() {
        // Created once and reused; a null animator leaves the sprite still.
        if (animator == null) {
            animator = createAnimator();
            if (animator == null) {
                return;
            }
            animator.addUpdateListener(this);
        }
        // A running animator is left alone, so repeated starts do not restart the cycle.
        if (!animator.isStarted()) {
            animator.start();
            // A negative delay starts the animation that far into its cycle.
            if (animationDelay < 0) {
                animator.setCurrentPlayTime(-animationDelay);
            }
        }
    }

    @Override
    public void stop() {
        if (animator != null) {
            // Cancel leaves the last animated values in place.
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isStarted();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        // Only the default colour of the tint is used; state colours are ignored.
        color = tint == null ? Color.WHITE : tint.getDefaultColor();
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Set on the shared paint, so it applies to every later draw.
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always translucent, since alpha and tint can change.
        return PixelFormat.TRANSLUCENT;
    }
}

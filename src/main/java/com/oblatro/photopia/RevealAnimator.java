package com.oblatro.photopia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Shows a hidden view with a circle growing from (x, y), or hides a shown one with the circle
 * shrinking back to that point.
 */
public class RevealAnimator {

    public interface RevealListener {
        /** The view starts to be revealed. */
        void onRevealStart();

        /** The view starts to be hidden. */
        void onRevealEnd();
    }

    public static void reveal(int x, int y, View view, RevealListener listener) {
        // The radius reaches the corner farthest from (x, y), so the circle covers the whole view;
        // e.g. x=100 in a 400-wide view and y=0 in a 300-high one give hypot(300, 300) ≈ 424.
        float radius = (float) Math.hypot(Math.max(x, view.getWidth() - x), Math.max(y, view.getHeight() - y));
        // An INVISIBLE or GONE view gets shown; a visible one gets hidden.
        boolean show = view.getVisibility() != View.VISIBLE;
        Animator animator = ViewAnimationUtils.createCircularReveal(view, x, y, show ? 0 : radius, show ? radius : 0);
        animator.setDuration(400);
        if (show) {
            // Made visible before the animation starts, since a reveal on a hidden view draws
            // nothing.
            view.setVisibility(View.VISIBLE);
            listener.onRevealStart();
        } else {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hidden only after the shrink ends, or it would vanish at once.
                    view.setVisibility(View.GONE);
                }
            });
            listener.onRevealEnd();
        }
        animator.start();
    }
}

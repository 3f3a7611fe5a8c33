/*
 * Reduces Animator.AnimatorListener to two abstract callbacks, onStart and onEnd; cancel and
 * repeat events are ignored.
 */
package com.oblatro.photopia;

import android.animation.Animator;

public abstract class SimpleAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
        onStart();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onEnd();
    }

    /**
     * A cancelled animation still reaches onEnd, since Animator reports end after cancel.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    public abstract void onStart();

    public abstract void onEnd();
}

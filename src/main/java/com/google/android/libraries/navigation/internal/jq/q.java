/*
 * Listens to n_2's whole animator set and reports completion through the owner's callback b(). On
 * cancel it reports at once; on a normal end it reports after the owner's b_4 delay, posted on the
 * owner's handler.
 */
package com.google.android.libraries.navigation.internal.jq;

import android.animation.Animator;

final class q implements Animator.AnimatorListener {
    private final n_2 a;

    q(n_2 owner) {
        a = owner;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        a.a.b();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Reports completion after the owner's delay.
        a.c.postDelayed(() -> a.a.b(), a.b_4);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationStart(Animator animator) {}
}

/*
 * Same start and end handling as the VisibilityAnimator listener, but for a VisibilityAnimation
 * owner: on start the view is made visible, and on end it is passed to the owner's
 * applyVisibility. Both steps are skipped when FabLayouts.hasParentLayout returns false for the
 * view.
 */
package com.google.android.libraries.navigation.internal.fab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class FadeListenerAlt extends AnimatorListenerAdapter {
    private final VisibilityAnimation owner;
    private final View view;
    FadeListenerAlt(VisibilityAnimation owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        View view = this.view;
        if (FabLayouts.hasParentLayout(view)) {
            this.owner.applyVisibility(this.view);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        View view = this.view;
        if (FabLayouts.hasParentLayout(view)) {
            // 0 is View.VISIBLE; the view has to be showing before the animation runs, or none of
            // it would be seen.
            this.view.setVisibility(0);
        }
    }
}

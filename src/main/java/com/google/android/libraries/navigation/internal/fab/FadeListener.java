/*
 * Listener that VisibilityAnimator attaches to its view-property animation, so the view is shown
 * while it animates and ends in the animator's final state. Both callbacks act only when
 * FabLayouts.hasParentLayout returns true for the view; otherwise they do nothing.
 */
package com.google.android.libraries.navigation.internal.fab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class FadeListener extends AnimatorListenerAdapter {
    private final VisibilityAnimator owner;
    private final View view;
    FadeListener(VisibilityAnimator owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        View view = this.view;
        if (FabLayouts.hasParentLayout(view)) {
            this.owner.applyState(this.view);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        View view = this.view;
        if (FabLayouts.hasParentLayout(view)) {
            // 0 is View.VISIBLE, so a view that was GONE is drawn while it fades or scales.
            this.view.setVisibility(0);
        }
    }
}

/*
 * Animator listener that swaps two views during a collapse animation and keeps the presenter's
 * flags in step. On start it marks the presenter as transitioning and shows showView. On end it
 * hides hideView, clears hidden and transitioning, and passes the presenter to cs.a.
 */
package com.google.android.libraries.navigation.internal.guidancesteps;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.libraries.navigation.internal.binding2.ak;
import com.google.android.libraries.navigation.internal.binding2.cs;

final class CollapseAnimationListener extends AnimatorListenerAdapter {
    private final GuidedCardPresenter controller;
    private final View showView;
    private final View hideView;

    CollapseAnimationListener(GuidedCardPresenter controller, View showView, View hideView) {
        this.controller = controller;
        this.showView = showView;
        this.hideView = hideView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Visibility 4 is View.INVISIBLE, so hideView keeps its layout space. It is hidden only
        // once the animation ends, after showView was made visible at the start.
        hideView.setVisibility(4);
        this.controller.hidden = false;
        this.controller.transitioning = false;
        ak navConfig = this.controller.navConfig;
        cs.a(this.controller);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.controller.transitioning = true;
        this.showView.setVisibility(View.VISIBLE);
    }
}

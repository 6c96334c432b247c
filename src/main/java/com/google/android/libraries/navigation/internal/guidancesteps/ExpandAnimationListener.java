/*
 * Animator listener for the expand animation. On start it locks the presenter's header, shows
 * showView and sets hidden to true. On end it hides hideView and unlocks the header before passing
 * the presenter to cs.a.
 */
package com.google.android.libraries.navigation.internal.guidancesteps;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.libraries.navigation.internal.binding2.ak;
import com.google.android.libraries.navigation.internal.binding2.cs;

final class ExpandAnimationListener extends AnimatorListenerAdapter {
    private final GuidedCardPresenter controller;
    private final View showView;
    private final View hideView;

    ExpandAnimationListener(GuidedCardPresenter controller, View showView, View hideView) {
        this.controller = controller;
        this.showView = showView;
        this.hideView = hideView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        hideView.setVisibility(4);
        this.controller.headerLocked = false;
        ak navConfig = this.controller.navConfig;
        cs.a(this.controller);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // headerLocked stays true for the whole run of the animation and is cleared only in
        // onAnimationEnd, once hideView is hidden.
        this.controller.headerLocked = true;
        this.showView.setVisibility(View.VISIBLE);
        this.controller.hidden = true;
    }
}

package com.google.android.libraries.navigation.internal.jq;

import android.animation.Animator;
import android.view.View;

final class r implements Animator.AnimatorListener {
    private final n_2 c;
    private final View a;
    private final View b;

    r(n_2 owner, View hiddenView, View shownView) {
        c = owner;
        a = hiddenView;
        b = shownView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        c.a.a();
        a.setVisibility(8);
        b.setVisibility(0);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {}

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationStart(Animator animator) {}
}

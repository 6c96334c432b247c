/*
 * Plays a single view transition. The view slides down by its own height, a child marked as hidden
 * is swapped for a child marked as shown, and the view slides back up. The callback a is told of
 * the swap through a() and of the end through b(). The public a(View, boolean) runs the
 * synchronized a(View), which starts an AnimatorSet; r performs the swap when the slide-out ends,
 * and q reports the final outcome. The flag f lets the transition start at most once per instance.
 */
package com.google.android.libraries.navigation.internal.jq;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;

public class n_2 implements com.google.android.libraries.navigation.internal.tm.d {
    private static final com.google.android.libraries.navigation.internal.zx.b d = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/jq/n");
    public final a a;
    public final long b_4;
    private final AnimatorSet e;
    public final Handler c;
    // Set once the animation has been started; later calls only report completion.
    private boolean f;

    public n_2(a callback) {
        this(callback, 600L, new AnimatorSet(), new Handler(Looper.getMainLooper()));
    }

    /**
     * Slides the view from its full height back to 0 over 250 ms. The height is read when this
     * animator is built, so a view that is not yet laid out (height 0) does not move.
     */
    private static Animator b(View view) {
        ValueAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("translationY", view.getHeight(), 0.0F));
        animator.setInterpolator(com.google.android.libraries.navigation.internal.at.b.a_5);
        animator.setStartDelay(0L);
        animator.setDuration(250L);
        return animator;
    }

    @Override
    public final void a(View view, boolean ignored) {
        a(view);
    }

    /**
     * f is set before the child lookups, so a failed lookup also uses up the single run. Each
     * early return still calls b(), so the callback learns of the end even when nothing animates.
     */
    private final synchronized void a(View view) {
        if (f) {
            a.b();
            return;
        }
        f = true;
        View hiddenView = view.findViewById(com.google.android.libraries.navigation.internal.hu.e_2.u);
        if (hiddenView == null) {
            a.b();
            com.google.android.libraries.navigation.internal.oo.n_2.a(d,
                    "Layout is badly formed. Cannot perform animation.");
            return;
        }
        View shownView = view.findViewById(com.google.android.libraries.navigation.internal.hu.e_2.v);
        if (shownView == null) {
            a.b();
            com.google.android.libraries.navigation.internal.oo.n_2.a(d,
                    "Layout is badly formed. Cannot perform animation.");
            return;
        }
        // Slide the view out, swap its content, then slide it back in.
        dx builder = dy.i();
        builder.b(a(view, hiddenView, shownView));
        builder.b(b(view));
        e.playSequentially((dy) builder.a());
        e.addListener(a());
        e.start();
    }

    private n_2(a callback, long delayMillis, AnimatorSet e, Handler c) {
        a = callback;
        // b_4 is 600 ms; q waits this long after the set ends before it calls b().
        b_4 = 600L;
        this.e = e;
        this.c = c;
        f = false;
    }

    private final Animator.AnimatorListener a() {
        return new q(this);
    }

    /**
     * Slides the view out over 100 ms, from 0 down by its own height. r is attached to this
     * animator only, so the content swap happens between the two slides while the view is moved
     * out.
     */
    private final Animator a(View view, View hiddenView, View shownView) {
        ValueAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("translationY", 0.0F, view.getHeight()));
        animator.setInterpolator(com.google.android.libraries.navigation.internal.at.b.c);
        animator.setStartDelay(0L);
        animator.setDuration(100L);
        animator.addListener(new r(this, hiddenView, shownView));
        return animator;
    }

    /**
     * a() runs once the slide-out ends and the children are swapped. b() signals that the
     * transition is over, and is also called on the failure and repeat paths.
     */
    interface a {
        void a();

        void b();
    }
}

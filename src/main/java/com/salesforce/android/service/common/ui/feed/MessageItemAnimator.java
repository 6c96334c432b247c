/*
 * Each animation starts at once inside its animate call, runs its property animators in parallel
 * with linear timing, and reports start and finish to the base animator through a listener, so
 * RecyclerView learns when the row is free.
 */
package com.salesforce.android.service.common.ui.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.service.common.ui.R;
import com.salesforce.android.service.common.ui.internal.animator.BaseItemAnimator;

/**
 * Item animator that fades, shrinks and slides removed ViewHolders out and fades and slides
 * added ViewHolders in, using the durations provided in R.integer.
 */
public class MessageItemAnimator extends BaseItemAnimator {

    public MessageItemAnimator() {
        // Change animations are switched off, leaving this class to animate removals and
        // additions.
        setSupportsChangeAnimations(false);
    }

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        final int duration = holder.itemView.getResources().getInteger(R.integer.salesforce_message_item_exit_duration_ms);
        // The slide distance is the row's current width, so the row ends fully past the left edge;
        // a 1080 px wide row moves to translationX -1080.
        final int widthOffset = holder.itemView.getWidth();

        final AnimatorSet set = new AnimatorSet();

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                dispatchRemoveStarting(holder);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancellation takes the same path as completion, so the finish is always
                // dispatched and the properties are reset.
                onAnimationEnd(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dispatchRemoveFinished(holder);
                // Restores alpha, scale and translation because the holder's view can be reused
                // for another row, which would otherwise show up invisible or collapsed.
                holder.itemView.setAlpha(1);
                holder.itemView.setScaleY(1);
                holder.itemView.setTranslationX(0);
            }
        });

        set.setInterpolator(new LinearInterpolator());
        set.setDuration(duration);
        set.playTogether(
                ObjectAnimator.ofFloat(holder.itemView, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(holder.itemView, "scaleY", 1f, 0f),
                ObjectAnimator.ofFloat(holder.itemView, "translationX", 0, -widthOffset)
        );
        set.start();
        return false;
    }

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        final int duration = holder.itemView.getResources().getInteger(R.integer.salesforce_message_item_enter_duration_ms);
        // Start offset is a fifth of the parent's height, 200 px for a 1000 px parent; the item
        // view must already sit in a parent ViewGroup.
        final int messagingPaneYOffset = ((ViewGroup) holder.itemView.getParent()).getHeight() / 5;

        final AnimatorSet set = new AnimatorSet();

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                dispatchAddStarting(holder);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancel also reports the add as finished, so RecyclerView is not left waiting on
                // this holder.
                dispatchAddFinished(holder);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dispatchAddFinished(holder);
            }
        });

        set.setInterpolator(new LinearInterpolator());
        set.setDuration(duration);
        set.playTogether(
                ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(holder.itemView, "translationY", messagingPaneYOffset, 0f)
        );
        set.start();

        return false;
    }
}

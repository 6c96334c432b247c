/*
 * Keeps one self-help section in step with navigation: attach adds the section's view to a
 * knowledge activity with the visibility of the current scene, and each navigator transition or
 * shown event runs the section's show or hide animator when the section's visibility differs
 * between the two scenes. At most one animator is held, and starting a new one cancels the old.
 */
package com.salesforce.android.knowledge.ui.controller;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.salesforce.android.knowledge.ui.Scene;
import com.salesforce.android.knowledge.ui.SelfHelpSection;
import com.salesforce.android.knowledge.ui.internal.activity.KnowledgeActivity;
import com.salesforce.android.knowledge.ui.navigation.Navigator;
import com.salesforce.android.service.common.utilities.functional.WeakValue;
import com.salesforce.android.service.common.utilities.validation.Arguments;

import java.lang.ref.WeakReference;

/**
 * Adds a section view to the activity and animates it between scenes.
 */
class SectionAnimator implements Navigator.Listener {

    private final SelfHelpSection section;

    private Animator animator;
    /**
     * Both references are weak, so a finished activity and its view can be collected; animations
     * stop once the view is gone.
     */
    private WeakReference<View> viewRef = new WeakReference<>(null);
    private WeakValue<KnowledgeActivity> activityRef = new WeakValue<>(null);

    SectionAnimator(SelfHelpSection section) {
        this.section = section;
    }

    private void animate(Scene from, Scene to) {
        View view = viewRef.get();
        if (view == null) {
            return;
        }

        // An animator runs only when visibility changes: shown in the target scene but not the old
        // one plays the show animator, the reverse plays the hide animator, and shown or hidden in
        // both does nothing.
        if (section.isShownIn(to) && !section.isShownIn(from)) {
            Animator animator = section.createShowAnimator(view);
            replaceAnimator(animator);
        } else if (!section.isShownIn(to) && section.isShownIn(from)) {
            Animator animator = section.createHideAnimator(view);
            replaceAnimator(animator);
        }
    }

    /**
     * Cancels the current animator if there is one, and starts the new one if it is not null
     */
    private void replaceAnimator(Animator newAnimator) {
        Animator oldAnimator = animator;
        if (oldAnimator != null) {
            oldAnimator.cancel();
        }

        if (newAnimator != null) {
            newAnimator.start();
        }

        // A null animator is stored too, so the next replacement has nothing left to cancel.
        this.animator = newAnimator;
    }

    @Override
    public void onTransition(Scene from, Scene to) {
        animate(from, to);
    }

    @Override
    public void onShown(Scene from, Scene to) {
        // Shown events go through the same check as transitions, so the section ends in the state
        // of the target scene.
        animate(from, to);
    }

    void attach(KnowledgeActivity activity, Scene scene) {
        // Already attached to this activity.
        if(activityRef.isSame(activity)) {
            return;
        }
        // The decor view is used as the parent the section builds its view against.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View view = section.createView(decor, activity);
        Arguments.checkNotNull(view, "View addition cannot be null");
        // Match the view's visibility to the current scene.
        section.setVisible(view, section.isShownIn(scene));
        // The view is added with its own layout parameters on top of the activity's content.
        activity.addContentView(view, view.getLayoutParams());

        // Store the weak view and activity references.
        viewRef = new WeakReference<>(view);
        activityRef = new WeakValue<>(activity);
    }
}

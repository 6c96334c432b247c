package com.salesforce.android.service.common.ui.minimized;

import android.app.Activity;
import android.content.Context;

import com.salesforce.android.service.common.utilities.activity.ActivityTracker;
import com.salesforce.android.service.common.utilities.validation.Preconditions;

import java.util.HashSet;
import java.util.Set;

/**
 * Minimizer
 * <p>
 * A class for showing the MinimizedView across activities and reacting to user input.
 */
public class Minimizer {

    /**
     * This set is static and shared by every Minimizer. The builder's exclusions go only to its
     * own manager and are never added here.
     */
    static final Set<Class<? extends Activity>> excludedActivities = new HashSet<>();

    private final MinimizedViewManager manager;
    private MinimizedViewListener listener;

    Minimizer(MinimizerBuilder builder) {
        this.manager = builder.manager;
        this.listener = builder.listener;
    }

    public void updateActivity(Activity activity) {
        manager.updateActivity(activity);
    }

    public void dismiss() {
        manager.dismiss();
    }

    public boolean isMinimized() {
        return manager.isMinimized();
    }

    /**
     * The Minimizer wants the conversation to be visible again, so we should transition to the services primary ui.
     *
     * @param context The Context used to start the activity to transition to the service primary UI
     */
    public void show(Context context) {
        // Showing the primary UI is requested only while minimized and only when a listener was
        // supplied.
        if (isMinimized() && listener != null) {
            listener.onShow(context);
        }
    }

    /**
     * Starts the minimized state.
     */
    public void minimize() {
        // The manager is attached before onHide, so it is already tracking activities when the
        // primary UI goes away.
        if (!isMinimized() && listener != null) {
            manager.attach(this);
            listener.onHide();
        }
    }

    /**
     * Convenience method to minimize will additionally show the minimized
     * view for the current activity.
     */
    public void minimizeCurrentActivity() {
        // minimize must run first so that the manager holds this Minimizer before the view is
        // shown. The view is shown even when minimize did nothing.
        minimize();
        manager.showForCurrentActivity();
    }

    /**
     * Stop attempting to show the Minimizer instance.
     */
    public void clear() {
        manager.reset();
    }

    public static class MinimizerBuilder {
        ActivityTracker activityTracker;
        MinimizedViewManager manager;
        MinimizedViewListener listener;
        Set<Class<? extends Activity>> excludedActivities = new HashSet<>();

        public MinimizerBuilder setActivityTracker(ActivityTracker activityTracker) {
            this.activityTracker = activityTracker;
            return this;
        }

        public MinimizerBuilder addExcludedActivity(Class<? extends Activity> activityClass) {
            excludedActivities.add(activityClass);
            return this;
        }

        public Minimizer build() {
            Preconditions.checkNotNull(activityTracker, "Activity tracker must be provided to the Minimizer");
            // A preset manager is kept as is. Otherwise one is built from this builder's tracker,
            // listener and exclusions, so setListener must be called before build to reach the
            // manager.
            if (manager == null) {
                final MinimizedViewManager.MinimizedViewManagerBuilder builder = new MinimizedViewManager.MinimizedViewManagerBuilder();
                builder.setActivityTracker(activityTracker);
                builder.setListener(listener);
                builder.addExcludedActivities(excludedActivities);
                manager = builder.build();
            }
            return new Minimizer(this);
        }

        public MinimizerBuilder setListener(MinimizedViewListener listener) {
            this.listener = listener;
            return this;
        }
    }
}

package com.salesforce.android.service.common.ui.minimized;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.salesforce.android.service.common.utilities.activity.ActivityTracker;
import com.salesforce.android.service.common.utilities.functional.Consumer;
import com.salesforce.android.service.common.utilities.functional.WeakValue;
import com.salesforce.android.service.common.utilities.geometry.Point;
import com.salesforce.android.service.common.utilities.validation.Preconditions;

import java.util.HashSet;
import java.util.Set;

/**
 * A simpler class for showing the MinimizedView across activities and reacting to user input.
 */
class MinimizedViewManager implements ActivityTracker.ActivityListener, ActivityTracker.ViewListener,
        MinimizedView.Listener {

    final ActivityTracker activityTracker;
    final MinimizedView.ViewFactory viewFactory;
    final Set<Class<? extends Activity>> excludedActivities;

    Minimizer minimizer;
    WeakValue<Activity> activityHolder = new WeakValue<>(null);

    MinimizedViewListener listener;
    MinimizedView minimizedView;
    Point position;

    MinimizedViewManager(MinimizedViewManagerBuilder builder) {
        this.activityTracker = builder.activityTracker;
        this.listener = builder.listener;
        this.viewFactory = builder.viewFactory;
        this.excludedActivities = builder.excludedActivities;
    }

    /* package */ void dismiss() {
        reset();
    }

    /* package */ boolean isMinimized() {
        // Being minimized needs both a live view and a held Activity, so losing either one
        // (destroy, reset) reports false.
        return minimizedView != null && activityHolder.hasValue();
    }

    @Override
    public void onDismissClick(View view) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // After reset the minimizer is null, so clicks are ignored until attach is called again.
        if (minimizer == null) {
            return;
        }
        // User has clicked on the MinimizedView show the Service UI
        activityHolder.ifPresent(new Consumer<Activity>() {
            @Override
            public void accept(Activity activity) {
                minimizer.show(activity);
            }
        });
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The Activity is stored even when it is excluded. A later click or container callback
        // then uses this Activity, not the last one that showed the view.
        updateActivity(activity);
        // Both the per-instance exclusions and the shared static set on Minimizer must pass before
        // the view is shown.
        if (activity != null && !excludedActivities.contains(activity.getClass())
                && !Minimizer.excludedActivities.contains(activity.getClass())) {
            showMinimizedView(activity);
        }
    }

    @Override
    public void onSizeChanged(View view) {
        if (position != null && minimizedView != null) {
            // The view resized to match the dimension of the Minimized View
            // we will want to re-position it.
            position = clampPosition(position, minimizedView);
            minimizedView.moveTo(position);
        }
    }

    @Override
    public void onMoved(Point position) {
        if (position != null && minimizedView != null) {
            // We've changed position of the view. Store it off so when we show the view
            // in a different activity, we'll put it in the place we left it.
            this.position = clampPosition(position, minimizedView);
            // A clamped position is pushed back onto the view, so it does not stay outside the
            // container.
            if (!this.position.equals(position)) {
                // If the user moved the position outside of our expected bounds
                // set the default location to the one we end up at after clamping.
                minimizedView.setPosition(this.position);
            }
            if (listener != null) {
                listener.onPositionChanged(this.position);
            }
        }
    }

    @Override
    public void onContainerReady(View view) {
        if (listener == null) {
            return;
        }
        final ViewGroup group = (ViewGroup) view;
        // Old children are removed first so that repeated container callbacks do not stack the
        // listener's content.
        group.removeAllViews();
        activityHolder.ifPresent(new Consumer<Activity>() {
            @Override
            public void accept(Activity activity) {
                listener.onAttach(group, activity);
            }
        });
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the held Activity's destruction removes the view. Release runs in either case.
        if (activityHolder.isSame(activity)) {
            // If the currently stored activity being destroyed,
            // remove our MinimizedView because we are technically
            // going to be recreated if we stay open.
            if (minimizedView != null) {
                minimizedView.remove();
                minimizedView = null;
            }
        }
        activityHolder.clearIf(activity);
    }

    /**
     * Adds the view to the current windows layout.
     *
     * @param activity the current activity.
     */
    /* package */ void showMinimizedView(Activity activity) {
        // If this view is already attached to an activity, detach it.
        MinimizedView minimizedView = viewFactory.create(activity, this);
        minimizedView.attach(activity, position);
        setMinimizedView(minimizedView);
    }

    /* package */ void updateActivity(Activity activity) {
        activityHolder = new WeakValue<>(activity);
    }

    /**
     * Adds the view to the current Activity, falling back to the tracker's foreground Activity.
     */
    /* package */ void showForCurrentActivity() {
        // The held Activity is preferred, and the tracker's foreground Activity is used only when
        // none is held.
        Activity activity = activityHolder != null && activityHolder.get() != null
                ? activityHolder.get()
                : activityTracker.getForegroundActivity();
        updateActivity(activity);
        if (activity != null && !excludedActivities.contains(activity.getClass())
                && !Minimizer.excludedActivities.contains(activity.getClass())) {
            showMinimizedView(activity);
        }
    }

    /* package */ void attach(Minimizer minimizer) {
        activityTracker.registerActivityListener(this);
        activityTracker.registerViewListener(this);
        this.minimizer = minimizer;
    }

    /* package */ void reset() {
        setMinimizedView(null);
        unregisterListeners();
    }

    private void unregisterListeners() {
        activityTracker.unregisterActivityListener(this);
        activityTracker.unregisterViewListener(this);
        // Clearing the holder makes isMinimized false even if a view reference remains.
        activityHolder.clear();
        minimizer = null;
    }

    private void setMinimizedView(MinimizedView minimizedView) {
        if (this.minimizedView != null) {
            this.minimizedView.remove();
        }
        this.minimizedView = minimizedView;
    }

    /**
     * Verify the position is within the bounds of the view's container, return a new
     * position if it isn't within the container's bounds.
     *
     * @param position The position to confirm is in bounds.
     * @param view The MinimizedView to check the bounds against.
     * @return The point the view should be located at if the {@code position}
     *         is not within the view's bounds, otherwise {@code position} will be returned.
     */
    static Point clampPosition(Point position, MinimizedView view) {
        // The left and top edges are clamped to 0 first, then the right and bottom edges pull the
        // view back inside. With a container 1080 wide, a view 200 wide and x=950, x becomes 880.
        // If the view is wider than the container, x ends up negative.
        final ViewGroup container = view.getContainer();
        final View viewToAttach = view.getView();
        int x = Math.max(position.getX(), 0);
        int y = Math.max(position.getY(), 0);
        if (viewToAttach.getWidth() + x > container.getWidth()) {
            x = container.getWidth() - viewToAttach.getWidth();
        }
        if (viewToAttach.getHeight() + y > container.getHeight()) {
            y = container.getHeight() - viewToAttach.getHeight();
        }
        // The same instance is returned when nothing changed, so callers can detect clamping with
        // equals.
        return x == position.getX() && y == position.getY() ? position : Point.create(x, y);
    }

    static class MinimizedViewManagerBuilder {
        ActivityTracker activityTracker;
        MinimizedViewListener listener;
        MinimizedView.ViewFactory viewFactory = new MinimizedView.ViewFactory();
        Set<Class<? extends Activity>> excludedActivities = new HashSet<>();

        /* package */ MinimizedViewManagerBuilder setActivityTracker(ActivityTracker activityTracker) {
            this.activityTracker = activityTracker;
            return this;
        }

        /* package */ MinimizedViewManagerBuilder setListener(MinimizedViewListener listener) {
            this.listener = listener;
            return this;
        }

        /* package */ MinimizedViewManagerBuilder addExcludedActivities(Set<Class<? extends Activity>> excludedActivities) {
            // The given set is copied into the builder's own set, so later changes to the caller's
            // set have no effect.
            this.excludedActivities.addAll(excludedActivities);
            return this;
        }

        /* package */ MinimizedViewManager build() {
            Preconditions.checkNotNull(activityTracker,
                    "ActivityTracker must be provided to the MinimizedViewManager");
            final MinimizedViewManager manager = new MinimizedViewManager(this);
            return manager;
        }
    }
}

// Stand-in for the customer-service SDK's activity tracker (the SDK's common utilities are not served):
// follows the app's activities through the application's lifecycle callbacks, keeps the one in the
// foreground, and tells its listeners when an activity starts, resumes or is destroyed and when the
// foreground activity's content changes size.
package com.salesforce.android.service.common.utilities.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import com.salesforce.android.service.common.utilities.functional.WeakValue;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks, View.OnLayoutChangeListener {
    public interface OnStartListener {
        void onActivityStarted(Activity activity);
    }

    public interface OnResumeListener {
        void onActivityResumed(Activity activity);
    }

    public interface OnDestroyListener {
        void onActivityDestroyed(Activity activity);
    }

    public interface ActivityListener extends OnResumeListener, OnDestroyListener {
    }

    public interface ViewListener {
        void onSizeChanged(View view);
    }

    private final Set<OnStartListener> startListeners = new CopyOnWriteArraySet<>();
    private final Set<OnResumeListener> resumeListeners = new CopyOnWriteArraySet<>();
    private final Set<OnDestroyListener> destroyListeners = new CopyOnWriteArraySet<>();
    private final Set<ViewListener> viewListeners = new CopyOnWriteArraySet<>();
    private WeakValue<Activity> foreground = new WeakValue<>(null);
    private Application application;

    public void startTracking(Context context) {
        if (application == null) {
            application = (Application) context.getApplicationContext();
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public void stopTracking() {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
            application = null;
        }
    }

    public void setForegroundActivity(Activity activity) {
        foreground = new WeakValue<>(activity);
    }

    public Activity getForegroundActivity() {
        return foreground.get();
    }

    public void addOnStartListener(OnStartListener listener) {
        startListeners.add(listener);
    }

    public void removeOnStartListener(OnStartListener listener) {
        startListeners.remove(listener);
    }

    public void addOnResumeListener(OnResumeListener listener) {
        resumeListeners.add(listener);
    }

    public void removeOnResumeListener(OnResumeListener listener) {
        resumeListeners.remove(listener);
    }

    public void addOnDestroyListener(OnDestroyListener listener) {
        destroyListeners.add(listener);
    }

    public void removeOnDestroyListener(OnDestroyListener listener) {
        destroyListeners.remove(listener);
    }

    public void registerActivityListener(ActivityListener listener) {
        addOnResumeListener(listener);
        addOnDestroyListener(listener);
    }

    public void unregisterActivityListener(ActivityListener listener) {
        removeOnResumeListener(listener);
        removeOnDestroyListener(listener);
    }

    public void registerViewListener(ViewListener listener) {
        viewListeners.add(listener);
    }

    public void unregisterViewListener(ViewListener listener) {
        viewListeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (OnStartListener listener : startListeners) {
            listener.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setForegroundActivity(activity);
        activity.findViewById(android.R.id.content).addOnLayoutChangeListener(this);
        for (OnResumeListener listener : resumeListeners) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.findViewById(android.R.id.content).removeOnLayoutChangeListener(this);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        foreground.clearIf(activity);
        for (OnDestroyListener listener : destroyListeners) {
            listener.onActivityDestroyed(activity);
        }
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            for (ViewListener listener : viewListeners) {
                listener.onSizeChanged(view);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

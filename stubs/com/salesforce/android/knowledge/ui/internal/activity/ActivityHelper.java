// Stand-in for the customer-service SDK's knowledge UI (not served): keeps the knowledge activity that
// the session shows in, and has it show the navigation stack's top screen after each move.
package com.salesforce.android.knowledge.ui.internal.activity;

import com.salesforce.android.knowledge.ui.Scene;
import com.salesforce.android.knowledge.ui.navigation.Navigator;
import com.salesforce.android.service.common.utilities.functional.WeakValue;

public class ActivityHelper implements Navigator.Listener {
    private WeakValue<KnowledgeActivity> activity = new WeakValue<>(null);

    public static Builder builder() {
        return new Builder();
    }

    public void attach(KnowledgeActivity activity) {
        this.activity = new WeakValue<>(activity);
    }

    @Override
    public void onTransition(Scene oldScene, Scene newScene) {
        activity.ifPresent(KnowledgeActivity::showCurrentScreen);
    }

    @Override
    public void onShown(Scene oldScene, Scene newScene) {
        activity.ifPresent(KnowledgeActivity::showCurrentScreen);
    }

    public static class Builder {
        public ActivityHelper build() {
            return new ActivityHelper();
        }
    }
}

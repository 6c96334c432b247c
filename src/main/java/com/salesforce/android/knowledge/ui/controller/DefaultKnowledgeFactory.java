/*
 * Builds the default collaborators of a knowledge session. Each method returns a fresh object;
 * those taking the context read its API, configuration and lifecycle, or pass it on to the object
 * they create.
 */
package com.salesforce.android.knowledge.ui.controller;

import com.salesforce.android.knowledge.ui.internal.activity.ActivityHelper;
import com.salesforce.android.knowledge.ui.internal.feature.FeatureController;
import com.salesforce.android.knowledge.ui.feedback.MinimizedPresenter;
import com.salesforce.android.knowledge.ui.navigation.Navigator;
import com.salesforce.android.knowledge.ui.navigation.PresenterFactory;
import com.salesforce.android.service.common.utilities.activity.ActivityTracker;

public class DefaultKnowledgeFactory implements KnowledgeFactory {
    @Override
    public Navigator navigator(KnowledgeContext context, Navigator.Listener ...listeners) {
        Navigator.Builder builder = Navigator.builder(context);
        // Listeners are added in the order of the array passed in, before the navigator is built.
        for (Navigator.Listener listener : listeners) {
            builder.addListener(listener);
        }
        return builder.build();
    }

    @Override
    public ActivityTracker lifecycle() {
        return new ActivityTracker();
    }

    @Override
    public PresenterFactory presenterFactory(KnowledgeContext context) {
        return PresenterFactory.create(context);
    }

    @Override
    public ActivityHelper activityHelper() {
        return ActivityHelper.builder().build();
    }

    @Override
    public FeatureController featureController(KnowledgeContext context) {
        // The feature controller is set up from the API's server URL, the configured data category
        // group and root category, and the context's activity tracker.
        return FeatureController.create(context.getApi().getServerUrl(), context.getConfig().getDataCategoryGroup(),
                context.getConfig().getRootCategory(), context.getLifecycle());
    }

    @Override
    public MinimizedPresenter minimizedPresenter(KnowledgeContext context) {
        return new MinimizedPresenter(context);
    }
}

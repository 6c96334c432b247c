/*
 * Declares how a knowledge context gets its collaborators. The context calls each method once
 * while it is being built, which lets another implementation supply different navigation,
 * lifecycle, presenter, activity, feature or minimized objects.
 */
package com.salesforce.android.knowledge.ui.controller;

import com.salesforce.android.knowledge.ui.internal.activity.ActivityHelper;
import com.salesforce.android.knowledge.ui.internal.feature.FeatureController;
import com.salesforce.android.knowledge.ui.feedback.MinimizedPresenter;
import com.salesforce.android.knowledge.ui.navigation.Navigator;
import com.salesforce.android.knowledge.ui.navigation.PresenterFactory;
import com.salesforce.android.service.common.utilities.activity.ActivityTracker;

interface KnowledgeFactory {
    /**
     * The listeners are registered with the navigator the method returns.
     */
    Navigator navigator(KnowledgeContext context, Navigator.Listener ...listeners);
    ActivityTracker lifecycle();
    PresenterFactory presenterFactory(KnowledgeContext context);
    ActivityHelper activityHelper();
    FeatureController featureController(KnowledgeContext context);
    MinimizedPresenter minimizedPresenter(KnowledgeContext context);
}

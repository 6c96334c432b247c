// Stand-in for the customer-service SDK's knowledge core (not served): a data category group and its top-level categories, under the name the SDK copy in the
// tree gives it.
package com.salesforce.android.knowledge.core.model;

import java.util.List;

public interface DashSummaryViewModel {
    String getName();

    String getLabel();

    List<ChallengeRule> getChildren();
}

// Stand-in for the customer-service SDK's knowledge core (not served): a data category in its tree, under the name the SDK copy in the tree gives it.
package com.salesforce.android.knowledge.core.model;

import java.util.Set;

public interface ChallengeRule {
    TopicInfo getTopic();

    ChallengeRule getParent();

    Set<ChallengeRule> getChildren();
}

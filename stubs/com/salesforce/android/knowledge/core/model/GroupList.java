// Stand-in for the customer-service SDK's knowledge core (not served): the data category groups of the knowledge base.
package com.salesforce.android.knowledge.core.model;

import java.util.List;

public interface GroupList {
    List<DashSummaryViewModel> getGroups();
}

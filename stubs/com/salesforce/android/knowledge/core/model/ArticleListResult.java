// Stand-in for the customer-service SDK's knowledge core (not served): the topics under a data category.
package com.salesforce.android.knowledge.core.model;

import java.util.List;

public interface ArticleListResult {
    List<TopicInfo> getItems();
}

// Stand-in for the customer-service SDK's knowledge core (not served): articles suggested for a
// partly typed query.
package com.salesforce.android.knowledge.core.model;

import java.util.List;

public interface SuggestionList {
    List<Article> getArticles();
}

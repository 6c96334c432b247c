/*
 * Immutable topic value made of a name, a label, a URL and a child count. fromResponse takes the
 * name and label from a topic item, counts its direct children, and stores the url argument as
 * given. The child count also serves as the sort order.
 */
package com.salesforce.android.knowledge.core.article;

import com.salesforce.android.knowledge.core.internal.api.response.TopicGroupResponse;
import com.salesforce.android.knowledge.core.model.TopicInfo;

public class Topic implements TopicInfo {

    private final String label;

    private final int childCount;

    private final String name;

    private final String url;

    Topic(String name, String label, int childCount, String url) {
        this.name = name;
        this.label = label;
        this.childCount = childCount;
        this.url = url;
    }

    public static Topic create(String name, String label, int childCount, String url) {
        return new Topic(name, label, childCount, url);
    }

    /**
     * Only direct children are counted: an item with two children that each have three children
     * gives 2. A null child list throws NullPointerException.
     */
    public static Topic fromResponse(TopicGroupResponse.TopicItem response, String url) {
        return create(
                response.getName(),
                response.getLabel(),
                response.getChildren().size(),
                url
        );
    }

    @Override
    public int getChildCount() {
        return childCount;
    }

    /** The lists open a category with subcategories as a category screen, one without as its articles. */
    @Override
    public int getSortOrder() {
        // More direct children give a larger value, and a topic with no children gives 0.
        return childCount;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return label;
    }
}

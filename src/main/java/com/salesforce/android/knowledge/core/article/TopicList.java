/*
 * A read-only list of topic infos, copied from a list of Topic when built, so later changes to
 * that source list do not show.
 */
package com.salesforce.android.knowledge.core.article;

import com.salesforce.android.knowledge.core.model.ArticleListResult;
import com.salesforce.android.knowledge.core.model.TopicInfo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TopicList implements ArticleListResult {

    private final List<TopicInfo> items;

    TopicList(List<Topic> articles) {
        // Copying into a List<TopicInfo> widens the element type, since a List<Topic> is not
        // assignable to it; a null argument throws NullPointerException.
        List<TopicInfo> copy = new ArrayList<>(articles.size());
        copy.addAll(articles);
        this.items = Collections.unmodifiableList(copy);
    }

    public static TopicList of(List<Topic> articles) {
        return new TopicList(articles);
    }

    @Override
    public List<TopicInfo> getItems() {
        return items;
    }
}

/*
 * A named, labelled group of topic trees. fromResponse turns each topic item of a group into a
 * TopicNode, built recursively with its sub-topics, and keeps them in response order. getChildren
 * hands out a read-only view, and toString gives just the label.
 */
package com.salesforce.android.knowledge.core.article;

import com.salesforce.android.knowledge.core.internal.api.response.TopicGroupResponse;
import com.salesforce.android.knowledge.core.model.ChallengeRule;
import com.salesforce.android.knowledge.core.model.DashSummaryViewModel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArticleGroup implements DashSummaryViewModel {

    private final String name;

    private final String label;

    private final List<ChallengeRule> children;

    ArticleGroup(String name, String label, List<ChallengeRule> children) {
        this.name = name;
        this.label = label;
        // The list is stored as passed, not copied, so a caller of create who keeps changing its
        // list also changes this group's children.
        this.children = children;
    }

    public static ArticleGroup create(String name, String label, List<ChallengeRule> children) {
        return new ArticleGroup(name, label, children);
    }

    public static ArticleGroup fromResponse(TopicGroupResponse.GroupItem response) {
        // Sized to the number of top-level topics only; nested topics live inside each node rather
        // than in this list.
        List<ChallengeRule> children = new ArrayList<ChallengeRule>(response.getTopics().size());
        for (TopicGroupResponse.TopicItem next: response.getTopics()) {
            children.add(TopicNode.create(next));
        }
        return new ArticleGroup(
                response.getName(),
                response.getLabel(),
                children);
    }

    @Override
    public List<ChallengeRule> getChildren() {
        // A new unmodifiable view is made on each call; it still reflects the stored list but
        // rejects changes made through it.
        return Collections.unmodifiableList(children);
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

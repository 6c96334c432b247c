/*
 * Builds a tree of topics that mirrors the nested topic items of a response. Each node wraps a
 * Topic and keeps a parent link and an insertion-ordered set of children. build recurses
 * depth-first, passing the parent's name as the url of each child Topic, and attaches each child
 * through setParent, which updates the parent's child set and the child's parent link together.
 * The root made by create has a null parent and a null url.
 */
package com.salesforce.android.knowledge.core.article;

import com.salesforce.android.knowledge.core.internal.api.response.TopicGroupResponse;
import com.salesforce.android.knowledge.core.model.ChallengeRule;
import com.salesforce.android.knowledge.core.model.TopicInfo;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class TopicNode implements ChallengeRule {

    private TopicNode parent;

    private final Topic topic;

    /**
     * Children keep attach order; TopicNode keeps Object's equals, so two nodes for equal topics
     * are both kept.
     */
    private final Set<ChallengeRule> children = new LinkedHashSet<>();

    /**
     * Made once; it reflects later additions to children and rejects changes from callers.
     */
    private final Set<ChallengeRule> unmodifiableChildren = Collections.unmodifiableSet(children);

    public TopicNode(Topic topic) {
        this.topic = topic;
    }

    public static TopicNode create(TopicGroupResponse.TopicItem response) {
        return build(response, null);
    }

    public static TopicNode build(TopicGroupResponse.TopicItem response, String url) {
        TopicNode node = new TopicNode(Topic.fromResponse(response, url));
        for (TopicGroupResponse.TopicItem next: response.getChildren()) {
            // Each child gets its whole subtree before it is attached. The parent's name fills the
            // url slot, so an item A with child B gives B's Topic the url "A".
            build(next, node.getTopic().getName()).setParent(node);
        }
        return node;
    }

    @Override
    public TopicInfo getTopic() {
        return topic;
    }

    @Override
    public ChallengeRule getParent() {
        return parent;
    }

    @Override
    public Set<ChallengeRule> getChildren() {
        return unmodifiableChildren;
    }

    public TopicNode setParent(TopicNode node) {
        // Removing this node from a previous parent first means it sits in only one child set; a
        // null node throws NullPointerException at the add below.
        if (parent != null) {
            parent.children.remove(this);
        }
        node.children.add(this);
        parent = node;
        return this;
    }
}

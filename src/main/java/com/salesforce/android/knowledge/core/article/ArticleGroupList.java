/*
 * A list of groups made from varargs, from an existing list, or from a response whose group items
 * are each converted by ArticleGroup.fromResponse in order. The list is stored without copying and
 * returned as is.
 */
package com.salesforce.android.knowledge.core.article;

import com.salesforce.android.knowledge.core.internal.api.response.TopicGroupResponse;
import com.salesforce.android.knowledge.core.model.DashSummaryViewModel;
import com.salesforce.android.knowledge.core.model.GroupList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArticleGroupList implements GroupList {

    private final List<DashSummaryViewModel> groups;

    ArticleGroupList(List<DashSummaryViewModel> groups) {
        this.groups = groups;
    }

    public static GroupList of(DashSummaryViewModel... topics) {
        // Arrays.asList gives a fixed-size list backed by the varargs array, so set works on the
        // result but add and remove throw.
        return new ArticleGroupList(Arrays.asList(topics));
    }

    public static GroupList wrap(List<DashSummaryViewModel> topics) {
        // The caller's list becomes the stored list itself, so later changes to it show in
        // getGroups.
        return new ArticleGroupList(topics);
    }

    public static GroupList fromResponse(TopicGroupResponse response) {
        List<TopicGroupResponse.GroupItem> children = response.getGroups();
        List<DashSummaryViewModel> topicList = new ArrayList<DashSummaryViewModel>(children.size());
        for (TopicGroupResponse.GroupItem next: children) {
            topicList.add(ArticleGroup.fromResponse(next));
        }
        ArticleGroupList result = new ArticleGroupList(topicList);
        return  result;
    }

    @Override
    public List<DashSummaryViewModel> getGroups() {
        // Returns the stored list itself, so what a caller may do with it depends on the factory:
        // fixed-size from of, the caller's own list from wrap, a fresh ArrayList from
        // fromResponse.
        return groups;
    }
}

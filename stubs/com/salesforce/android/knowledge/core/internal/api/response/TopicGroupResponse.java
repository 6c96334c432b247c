// Stand-in for the customer-service SDK's knowledge core (not served): the server's data category groups (Gson reads them).
package com.salesforce.android.knowledge.core.internal.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.Collections;
import java.util.List;

public class TopicGroupResponse {
    @SerializedName("categoryGroups")
    private List<GroupItem> groups;

    public List<GroupItem> getGroups() {
        return groups == null ? Collections.<GroupItem>emptyList() : groups;
    }

    public static class GroupItem {
        @SerializedName("name")
        private String name;
        @SerializedName("label")
        private String label;
        @SerializedName("topCategories")
        private List<TopicItem> topics;

        public String getName() { return name; }
        public String getLabel() { return label; }
        public List<TopicItem> getTopics() { return topics == null ? Collections.<TopicItem>emptyList() : topics; }
    }

    public static class TopicItem {
        @SerializedName("name")
        private String name;
        @SerializedName("label")
        private String label;
        @SerializedName("childCategories")
        private List<TopicItem> children;

        public String getName() { return name; }
        public String getLabel() { return label; }
        public List<TopicItem> getChildren() { return children == null ? Collections.<TopicItem>emptyList() : children; }
    }
}

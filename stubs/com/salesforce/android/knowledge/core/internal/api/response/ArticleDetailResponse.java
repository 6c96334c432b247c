// Stand-in for the customer-service SDK's knowledge core (not served): the server's article with its content fields (Gson reads it).
package com.salesforce.android.knowledge.core.internal.api.response;

import com.google.gson.annotations.SerializedName;
import com.salesforce.android.knowledge.core.model.ArticleDetails;
import java.util.ArrayList;
import java.util.List;

public class ArticleDetailResponse implements ArticleDetails {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("summary")
    private String summary;
    @SerializedName("articleType")
    private String objectName;
    @SerializedName("layoutItems")
    private List<FieldItem> fields;
    @SerializedName("categories")
    private List<DetailItem> categories;

    @Override public String getArticleId() { return id; }
    @Override public String getTitle() { return title; }
    @Override public String getSummary() { return summary; }
    @Override public String getObjectName() { return objectName; }

    @Override
    public List<Field> getFields() {
        return fields == null ? new ArrayList<Field>() : new ArrayList<Field>(fields);
    }

    public List<DetailItem> getCategories() {
        return categories == null ? new ArrayList<DetailItem>() : categories;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ArticleDetails && id != null && id.equals(((ArticleDetails) other).getArticleId());
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public static class FieldItem implements Field {
        @SerializedName("name")
        private String name;
        @SerializedName("label")
        private String label;
        @SerializedName("value")
        private String value;

        @Override public String getName() { return name; }
        @Override public String getLabel() { return label; }
        @Override public String getValue() { return value; }
    }

    /** A data category that the article is filed under. */
    public static class DetailItem {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("label")
        private String label;
        @SerializedName("description")
        private String description;
        @SerializedName("url")
        private String url;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getLabel() { return label; }
        public String getDescription() { return description; }
        public String getUrl() { return url; }
    }
}

// Stand-in for the customer-service SDK's knowledge core (not served): the server's page of articles (Gson reads it).
package com.salesforce.android.knowledge.core.internal.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ArticleListResponse {
    @SerializedName("articles")
    private List<ArticleItem> articles;
    @SerializedName("nextPageUrl")
    private String nextPage;

    public List<ArticleItem> getArticles() {
        return articles == null ? Collections.<ArticleItem>emptyList() : articles;
    }

    /** null on the last page */
    public String getNextPage() {
        return nextPage;
    }

    public static class ArticleItem {
        @SerializedName("id")
        private String articleId;
        @SerializedName("urlName")
        private String urlName;
        @SerializedName("title")
        private String title;
        @SerializedName("summary")
        private String summary;
        @SerializedName("category")
        private String category;
        @SerializedName("section")
        private String section;
        @SerializedName("viewCount")
        private int viewCount;
        @SerializedName("rating")
        private double rating;
        @SerializedName("lastPublishedDate")
        private Date publishDate;

        public String getArticleId() { return articleId; }
        public String getUrlName() { return urlName; }
        public String getTitle() { return title; }
        public String getSummary() { return summary; }
        public String getCategory() { return category; }
        public String getSection() { return section; }
        public int getViewCount() { return viewCount; }
        public double getRating() { return rating; }
        public Date getPublishDate() { return publishDate; }
    }
}

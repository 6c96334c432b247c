package com.salesforce.android.knowledge.core.article;

import com.salesforce.android.knowledge.core.internal.api.response.ArticleListResponse;
import com.salesforce.android.knowledge.core.model.Article;
import java.util.Date;

/**
 * <p>Object that contains basic information about an article.
 * Instances of {@link ArticleSummary} objects can be obtained from {@link ArticleCollection} objects.
 */
public class ArticleSummary implements Article {
    /**
     * Fields are package-private and not final, so same-package code can change them after
     * creation.
     */
    String articleId;
    String urlName;
    String title;
    String summary;
    String category;
    String section;
    int viewCount;
    double rating;
    Date publishDate;

    ArticleSummary(String articleId,
            String urlName,
            String title,
            String summary,
            String category,
            String section,
            int viewCount,
            double rating,
            Date publishDate) {
        this.articleId = articleId;
        this.urlName = urlName;
        this.title = title;
        this.summary = summary;
        this.category = category;
        this.section = section;
        this.viewCount = viewCount;
        this.rating = rating;
        this.publishDate = publishDate;
    }

    public static ArticleSummary create(String articleId,
                                 String urlName,
                                 String title,
                                 String summary,
                                 String category,
                                 String section,
                                 int viewCount,
                                 double rating,
                                 Date publishDate) {
        return new ArticleSummary(articleId,urlName,title,summary,category,section,viewCount,rating,publishDate);
    }

    /**
     * Arguments are positional and six are Strings, so their order must match the constructor
     * exactly, or fields are silently swapped with no compile error.
     */
    static ArticleSummary fromResponse(ArticleListResponse.ArticleItem response) {
        return new ArticleSummary(
                response.getArticleId(),
                response.getUrlName(),
                response.getTitle(),
                response.getSummary(),
                response.getCategory(),
                response.getSection(),
                response.getViewCount(),
                response.getRating(),
                response.getPublishDate()
        );
    }
    /**
     * Returns the URL name of the article.
     */
    public String getUrlName() {
        return urlName;
    }

    /**
     * Returns the date which the article was published.
     */
    public Date getPublishDate() {
        return publishDate;
    }

    /**
     * Equality is by article id only, against any Article implementation. Title, rating and the
     * other fields are ignored. A null argument gives false. The other article's id must be
     * non-null or this throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Article) {
            Article otherArticle = (Article)o;
            return otherArticle.getArticleId().equals(this.articleId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return articleId == null ? 0 : articleId.hashCode();
    }

    /**
     * Returns the category of the article.
     */
    public String getCategory() {
        return category;
    }

    /**
     * Returns the category section of the article.
     */
    public String getSection() {
        return section;
    }

    /**
     * Returns the title of the article.
     *
     * @return Title of article.
     */
    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Returns the number of views for the article.
     */
    public int getViewCount() {
        return viewCount;
    }

    /**
     * Returns the summary of the article.
     */
    @Override
    public String getSummary() {
        return summary;
    }

    /**
     * Returns the article rating.
     */
    public double getRating() {
        return rating;
    }

    /**
     * Returns the article's Id.
     *
     * @return Article Id.
     */
    @Override
    public String getArticleId() {
        return articleId;
    }

    /**
     * Shows only the title, so two different articles with the same title print alike.
     */
    @Override
    public String toString() {
        return "ArticleSummary[" + title + "]";
    }
}

/*
 * Immutable value holding the name, label, description, URL and id of one detail item. It is
 * filled either from explicit arguments or field by field from a response DetailItem. No checks
 * are made, so any value, including null, passes unchanged to the getters.
 */
package com.salesforce.android.knowledge.core.article;

import com.salesforce.android.knowledge.core.internal.api.response.ArticleDetailResponse;
import com.salesforce.android.knowledge.core.model.Address;

public class ArticleDetail implements Address {
    private final String name;
    private final String label;
    private final String description;
    private final String url;
    private final String id;

    ArticleDetail(String name, String label, String description, String url, String id) {
        this.name = name;
        this.label = label;
        this.description = description;
        this.url = url;
        this.id = id;
    }

    /**
     * Arguments run name, label, description, url, id, an order unlike that of the getters below;
     * all are Strings, so swapping two of them is not caught at compile time.
     */
    public static ArticleDetail create(String name, String label, String description, String url, String id) {
        return new ArticleDetail(name, label, description, url, id);
    }

    /**
     * A null response throws NullPointerException at the first getter call, before any object is
     * made.
     */
    public static ArticleDetail fromResponse(ArticleDetailResponse.DetailItem response) {
        return new ArticleDetail(
                response.getName(),
                response.getLabel(),
                response.getDescription(),
                response.getUrl(),
                response.getId()
        );
    }

    /**
     * Returns the description.
     */
    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Returns the name.
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns the id.
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * Returns the URL.
     */
    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Returns the label.
     */
    @Override
    public String getLabel() {
        return label;
    }
}

package com.salesforce.android.knowledge.ui;

/**
 * Scenes the knowledge UI can show.
 */
public enum Scene {
    /**
     * Reordering constants changes their ordinal() values and compareTo order.
     */
    SCENE_NONE,
    SCENE_HOME,
    SCENE_ARTICLE_LIST,
    SCENE_CATEGORY_DETAIL,
    SCENE_ARTICLE_DETAIL,
    SCENE_SEARCH;
}

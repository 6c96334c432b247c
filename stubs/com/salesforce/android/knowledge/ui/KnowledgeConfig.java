// Stand-in for the customer-service SDK's knowledge UI configuration (not served): the knowledge
// server's configuration, the data category group and root category that the screens browse, and the
// app's providers of article icons, labels and descriptions.
package com.salesforce.android.knowledge.ui;

public class KnowledgeConfig {
    private final com.salesforce.android.knowledge.core.KnowledgeConfig knowledgeConfiguration;
    private final String dataCategoryGroup;
    private final String rootCategory;
    private final ArticleIconProvider iconProvider;
    private final ArticleLabelProvider labelProvider;
    private final ArticleDescriptionProvider descriptionProvider;

    KnowledgeConfig(Builder builder) {
        knowledgeConfiguration = builder.knowledgeConfiguration;
        dataCategoryGroup = builder.dataCategoryGroup;
        rootCategory = builder.rootCategory;
        iconProvider = builder.iconProvider;
        labelProvider = builder.labelProvider;
        descriptionProvider = builder.descriptionProvider;
    }

    /** A null root category means the group's top-level categories. */
    public static Builder builder(com.salesforce.android.knowledge.core.KnowledgeConfig knowledgeConfiguration,
            String dataCategoryGroup, String rootCategory) {
        return new Builder(knowledgeConfiguration, dataCategoryGroup, rootCategory);
    }

    public com.salesforce.android.knowledge.core.KnowledgeConfig getKnowledgeConfiguration() {
        return knowledgeConfiguration;
    }

    public String getDataCategoryGroup() {
        return dataCategoryGroup;
    }

    public String getRootCategory() {
        return rootCategory;
    }

    public ArticleIconProvider getIconProvider() {
        return iconProvider;
    }

    public ArticleLabelProvider getLabelProvider() {
        return labelProvider;
    }

    public ArticleDescriptionProvider getDescriptionProvider() {
        return descriptionProvider;
    }

    public static class Builder {
        final com.salesforce.android.knowledge.core.KnowledgeConfig knowledgeConfiguration;
        final String dataCategoryGroup;
        final String rootCategory;
        ArticleIconProvider iconProvider;
        ArticleLabelProvider labelProvider;
        ArticleDescriptionProvider descriptionProvider;

        Builder(com.salesforce.android.knowledge.core.KnowledgeConfig knowledgeConfiguration, String dataCategoryGroup,
                String rootCategory) {
            this.knowledgeConfiguration = knowledgeConfiguration;
            this.dataCategoryGroup = dataCategoryGroup;
            this.rootCategory = rootCategory;
        }

        public Builder labelProvider(ArticleLabelProvider labelProvider) {
            this.labelProvider = labelProvider;
            return this;
        }

        public Builder descriptionProvider(ArticleDescriptionProvider descriptionProvider) {
            this.descriptionProvider = descriptionProvider;
            return this;
        }

        public KnowledgeConfig build() {
            return new KnowledgeConfig(this);
        }
    }
}

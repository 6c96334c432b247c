package com.salesforce.android.localization.servicesdk.kb;

public final class R {
    private R() {}
    public static final class string {
        private string() {}
        public static final int salesforce_close_minimize_view_content_description = 2131888774;
        public static final int knowledge_action_close = 2131887979;
        public static final int knowledge_action_minimize = 2131887980;
        public static final int knowledge_action_search = 2131887981;
        public static final int knowledge_article_is_empty = 2131887982;
        public static final int knowledge_article_is_empty_subtext = 2131887983;
        public static final int knowledge_category_category_header = 2131887984;
        public static final int knowledge_category_is_empty = 2131887985;
        public static final int knowledge_category_is_empty_subtext = 2131887986;
        public static final int knowledge_category_see_more = 2131887987;
        public static final int knowledge_error = 2131887988;
        public static final int knowledge_error_subtext = 2131887989;
        public static final int knowledge_home_expand = 2131887990;
        public static final int knowledge_home_expanded = 2131887991;
        public static final int knowledge_home_label = 2131887992;
        public static final int knowledge_home_showMore = 2131887993;
        public static final int knowledge_loading = 2131887994;
        public static final int knowledge_network_error = 2131887995;
        public static final int knowledge_network_error_subtext = 2131887996;
        public static final int knowledge_search_description = 2131887997;
        public static final int knowledge_search_empty_description = 2131887998;
        public static final int knowledge_search_empty_title = 2131887999;
        public static final int knowledge_search_hint = 2131888000;
        public static final int knowledge_search_title = 2131888001;
    }
}

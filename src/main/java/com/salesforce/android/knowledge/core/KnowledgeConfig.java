package com.salesforce.android.knowledge.core;

import com.salesforce.android.knowledge.core.richtext.CacheConfig;

import java.util.Locale;

/**
 * Configuration information for Knowledge Sdk.
 */
public class KnowledgeConfig {
    private final CacheConfig storage;
    private final String serverUrl;
    private final String defaultLocale;
    private final String locale;
    private final com.salesforce.android.service.common.http.HttpConfig httpConfig;
    private final com.salesforce.android.service.common.http.HttpClient httpClient;

    /**
     * httpClient and httpConfig stay null unless they are assigned on the builder before build().
     */
    KnowledgeConfig(Builder builder) {
        this.serverUrl = builder.serverUrl;
        this.storage = builder.storage;
        this.defaultLocale = builder.defaultLocale;
        this.locale = builder.locale;
        this.httpClient = builder.httpClient;
        this.httpConfig = builder.httpConfig;
    }

    /**
     * Creates a builder for KnowledgeConfig with the given serverUrl
     *
     * @param serverUrl the service url to access
     * @return a builder that allows configuration of the Knowledge Sdk
     */
    public static Builder builder(String serverUrl) {
        return new Builder(serverUrl);
    }

    /**
     * The http client settings.
     *
     * @return The httpClient
     */
    public com.salesforce.android.service.common.http.HttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * The http setting
     *
     * @return the common HTTPConfig object
     */
    public com.salesforce.android.service.common.http.HttpConfig getHttpConfig() {
        return httpConfig;
    }

    /**
     * The service url of knowledge base.
     *
     * @return service url.
     */
    public String getServerUrl() {
        return serverUrl;
    }

    /**
     * The default locale of the Knowledge Sdk.
     *
     * @return default locale
     */
    public String getDefaultLocale() {
        return defaultLocale;
    }

    /**
     * The current locale of the Knowledge Sdk.
     *
     * @return locale
     */
    public String getLocale() {
        return locale;
    }

    /**
     * The storage configuration of the Knowledge Sdk.
     *
     * @return the cache configuration
     */
    public CacheConfig getStorage() {
        return storage;
    }

    /**
     * Builder to configure Knowledge Sdk.
     */
    public static class Builder {
        final String serverUrl;
        String defaultLocale = com.salesforce.android.knowledge.core.locale.SupportedLocales.toLanguageTag(Locale.US);
        String locale;
        CacheConfig storage;
        com.salesforce.android.service.common.http.HttpClient httpClient;
        com.salesforce.android.service.common.http.HttpConfig httpConfig;

        Builder(String serverUrl) {
            this.serverUrl = serverUrl;
            // Field initializers run before this body, so defaultLocale already holds the US value
            // here. The device locale is used only when SupportedLocales supports it; otherwise the
            // locale falls back to that default.
            this.locale = com.salesforce.android.knowledge.core.locale.SupportedLocales.isSupported(Locale.getDefault())
                    ? com.salesforce.android.knowledge.core.locale.SupportedLocales.toLanguageTag(Locale.getDefault()) : defaultLocale;
        }

        public KnowledgeConfig build() {
            // The default storage is written back into the builder, so building twice from one
            // builder reuses the same CacheConfig.
            if (storage == null) {
                storage = CacheConfig.createDefault();
            }
            return new KnowledgeConfig(this);
        }

        /**
         * An unsupported locale throws IllegalArgumentException and leaves the previously chosen
         * locale in place.
         */
        public Builder setLocale(Locale locale) {
            if (!com.salesforce.android.knowledge.core.locale.SupportedLocales.isSupported(locale)) {
                throw new IllegalArgumentException("Unsupported Language Type:" + locale.toString());
            }
            this.locale = com.salesforce.android.knowledge.core.locale.SupportedLocales.toLanguageTag(locale);
            return this;
        }
    }

}

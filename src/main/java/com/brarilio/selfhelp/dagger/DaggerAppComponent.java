/*
 * Wires the self-help fragment's network stack by hand. inject calls the network module's
 * providers from the inside out: the logging interceptor goes into the HTTP client, then the
 * client and the converter factory go into Retrofit.
 */
package com.brarilio.selfhelp.dagger;

import com.brarilio.selfhelp.redcarddeclined.ui.RedCardDeclinedFragment;

/**
 * The {@link AppComponent} that Dagger would generate: the fragment gets the Retrofit instance built by
 * {@link NetworkModule}.
 */
public final class DaggerAppComponent implements AppComponent {
    private final NetworkModule networkModule;

    private DaggerAppComponent(NetworkModule networkModule) {
        this.networkModule = networkModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(RedCardDeclinedFragment fragment) {
        // Each call builds a new interceptor, client and Retrofit, so nothing is shared between
        // two injected fragments.
        fragment.retrofit = networkModule.provideRetrofit(
                networkModule.provideOkHttpClient(networkModule.provideLoggingInterceptor()),
                networkModule.provideConverterFactory());
    }

    public static final class Builder {
        private NetworkModule networkModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = networkModule;
            return this;
        }

        public AppComponent build() {
            // If networkModule was never called, a default-constructed NetworkModule is used.
            return new DaggerAppComponent(networkModule != null ? networkModule : new NetworkModule());
        }
    }
}

// Stand-in for the customer-service SDK's live chat client (its common packages are not served): sends a live chat request to the current pod and reads the JSON answer into the asked type,
// numbering the requests of a session in order.
package com.salesforce.android.service.common.liveagentclient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.salesforce.android.service.common.liveagentclient.request.HttpRequest;
import com.salesforce.android.service.common.utilities.async.Deferred;
import com.salesforce.android.service.common.utilities.async.Promise;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class LiveAgentClient {
    private final Gson gson;
    private final OkHttpClient http = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final AtomicInteger sequence = new AtomicInteger();
    private volatile String liveAgentPod;

    LiveAgentClient(Builder builder) {
        gson = builder.gsonBuilder == null ? new Gson() : builder.gsonBuilder.create();
        liveAgentPod = builder.liveAgentPod;
    }

    public void setLiveAgentPod(String liveAgentPod) {
        this.liveAgentPod = liveAgentPod;
    }

    public <T> Promise<T> send(final HttpRequest request, final Class<T> type) {
        final Deferred<T> result = Deferred.create();
        executor.execute(() -> {
            try (Response response = http.newCall(
                    request.send(liveAgentPod, gson, sequence.incrementAndGet()).toOkHttp()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException(request.getClass().getSimpleName() + " failed with HTTP " + response.code());
                }
                String body = response.body() == null ? "" : response.body().string();
                T value = body.isEmpty() ? null : gson.fromJson(body, type);
                if (value != null) {
                    result.setValue(value);
                }
                result.finish();
            } catch (IOException | RuntimeException e) {
                result.fail(e);
            }
        });
        return result;
    }

    public static class Builder {
        GsonBuilder gsonBuilder;
        String liveAgentPod;

        public Builder gsonBuilder(GsonBuilder gsonBuilder) {
            this.gsonBuilder = gsonBuilder;
            return this;
        }

        public Builder liveAgentPod(String liveAgentPod) {
            this.liveAgentPod = liveAgentPod;
            return this;
        }

        public LiveAgentClient build() {
            return new LiveAgentClient(this);
        }
    }
}

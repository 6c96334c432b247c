/*
 * Queues speech requests by priority and synthesizes them on a background loop, storing the
 * results in a file cache that getFile then reads. submit drains the shared PriorityBlockingQueue,
 * drops requests superseded by a duplicate and re-queues the rest. SynthesisWorker, started once
 * by create, takes one request per run, skips it if it is already cached, and otherwise writes
 * audio to a temp file and stores it in the cache before rescheduling itself. Lookups and stores
 * all build their cache key through buildTtsRequest, so they agree while the config, voice
 * settings and default locale stay unchanged. For requests of priority NOW, the outcome is posted
 * to the callback on the alert-controller executor.
 */
package com.google.android.libraries.navigation.internal.tts;

import android.app.Application;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.concurrent.RouteRequest;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.metrics.Metrics;
import com.google.android.libraries.navigation.internal.network.NetworkStatus;
import com.google.android.libraries.navigation.internal.rpc.RpcChannel;
import com.google.android.libraries.navigation.internal.speech.SpeechRequest;
import com.google.android.libraries.navigation.internal.synthesis.QueuedRequest;
import com.google.android.libraries.navigation.internal.synthesis.Synthesizer;
import com.google.android.libraries.navigation.internal.tracking.Tracker;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.uw.VoiceSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;

public class TtsSynthesizer implements Synthesizer {
    public static final Logger logger = Logger.forPath("com/google/android/libraries/navigation/internal/ra/k");
    private final Application application;
    private final TtsFileCache cacheStore;
    private final ConfigSettings configProvider;
    private ExecutorService executor;
    private final Metrics metrics;
    private final PriorityBlockingQueue<QueuedRequest> requestQueue;
    private final SynthesisWorker worker;
    private final VoiceSettings userIdProvider;

    private TtsSynthesizer(Application application, TtsFileCache ttsFileCache, ConfigSettings configSettings, Metrics metrics, PriorityBlockingQueue<QueuedRequest> priorityBlockingQueue, SynthesisWorker synthesisWorker, VoiceSettings voiceSettings) {
        this.application = application;
        this.cacheStore = ttsFileCache;
        this.configProvider = configSettings;
        this.metrics = metrics;
        this.requestQueue = priorityBlockingQueue;
        this.worker = synthesisWorker;
        this.userIdProvider = voiceSettings;
    }

    /**
     * Gives the worker the event handler as its first writer and a RemoteTtsSource as its second,
     * shares one queue between synthesizer and worker, and starts the worker loop before
     * returning, so submitted requests are processed without any further call.
     */
    public static TtsSynthesizer create(Application application, ExecutorRegistry executorRegistry, Synthesizer.Callback callback, TtsTempDirectory ttsTempDirectory, TtsFileCache ttsFileCache, VoiceSettings voiceSettings, ConfigSettings configSettings, EventBus eventBus, Metrics metrics, NetworkStatus networkStatus, RpcChannel rpcChannel, RouteRequest routeRequest, Tracker tracker) {
        PriorityBlockingQueue<QueuedRequest> priorityBlockingQueue = new PriorityBlockingQueue<>();
        SynthesisWorker synthesisWorker = new SynthesisWorker(application, priorityBlockingQueue, callback, ttsTempDirectory, configSettings, ttsFileCache, executorRegistry, metrics, TtsEventHandler.create(configSettings, eventBus, voiceSettings, tracker), RemoteTtsSource.create(rpcChannel, routeRequest, configSettings, voiceSettings), networkStatus, voiceSettings);
        TtsSynthesizer ttsSynthesizer = new TtsSynthesizer(application, ttsFileCache, configSettings, metrics, priorityBlockingQueue, synthesisWorker, voiceSettings);
        ttsSynthesizer.start(executorRegistry);
        return ttsSynthesizer;
    }

    // Re-queues pending requests; if one has the same speech request, lower-priority requests queued before it are dropped.
    private final void replaceDuplicates(QueuedRequest queuedRequest) {
        ArrayList<QueuedRequest> pending = new ArrayList<>();
        // Draining empties the queue, so the list holds the only copy while deciding; every
        // request that is kept is added back.
        this.requestQueue.drainTo(pending);
        int size = pending.size();
        QueuedRequest duplicate = null;
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            }
            Object element = pending.get(i);
            i++;
            QueuedRequest candidate = (QueuedRequest) element;
            // Only the first pending request equal to the new one counts as the duplicate; later
            // equal ones are judged by the priority and sequence rule below.
            if (candidate.request.equals(queuedRequest.request)) {
                duplicate = candidate;
                break;
            }
        }
        if (duplicate == null) {
            this.requestQueue.addAll(pending);
        } else {
            int size2 = pending.size();
            for (int j = 0; j < size2; j++) {
                Object element = pending.get(j);
                QueuedRequest other = (QueuedRequest) element;
                // A pending request stays if its priority compares at or above the new one's, or
                // if it was queued after the duplicate. Example: with the duplicate at sequence 5
                // and a new request whose priority compares higher, lower-priority entries at
                // sequences 3 and 5 are dropped and one at 7 is kept.
                if (other.priority.compareTo(queuedRequest.priority) >= 0) {
                    this.requestQueue.add(other);
                } else if (other.sequence > duplicate.sequence) {
                    this.requestQueue.add(other);
                }
            }
        }
        // The new request is added whether or not a duplicate was found.
        this.requestQueue.add(queuedRequest);
    }

    private final void start(ExecutorRegistry executorRegistry) {
        // Fails if called twice, so each instance starts its worker loop only once.
        Preconditions.checkState(this.executor == null);
        ExecutorService executorService = (ExecutorService) executorRegistry.getDefaultExecutor(ExecutorType.NETWORK_TTS_SYNTHESIS);
        this.executor = executorService;
        // The worker handles one request and then reschedules itself on this executor type, so a
        // single execute keeps the loop running.
        executorService.execute(this.worker);
    }

    @Override // com.google.android.libraries.navigation.internal.synthesis.Synthesizer
    public void submit(QueuedRequest queuedRequest) {
        replaceDuplicates(queuedRequest);
    }

    @Override // com.google.android.libraries.navigation.internal.synthesis.Synthesizer
    public final File getFile(SpeechRequest speechRequest) {
        // The key is built the same way as in the worker's store, so a hit needs the same default
        // locale, configured priority and voice name.
        File file = this.cacheStore.getFile(buildTtsRequest(this.configProvider, speechRequest, this.userIdProvider));
        // Every lookup is counted; a hit is counted only when a file exists.
        this.metrics.countCacheLookup();
        if (file != null) {
            this.metrics.countCacheHit();
        }
        return file;
    }

    static TtsRequest buildTtsRequest(ConfigSettings configSettings, SpeechRequest speechRequest, VoiceSettings voiceSettings) {
        // The voice name keeps the builder's empty default unless voice settings are enabled, and
        // the source is NETWORK in every case.
        int priority = configSettings.getTtsConfig().requestPriority;
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.request = speechRequest;
        requestBuilder.locale = Locale.getDefault();
        requestBuilder.priority = priority;
        requestBuilder.source = CacheSource.NETWORK;
        if (voiceSettings.isEnabled()) {
            requestBuilder.voiceName = voiceSettings.getVoiceName();
        }
        return requestBuilder.build();
    }

    @Override // com.google.android.libraries.navigation.internal.synthesis.Synthesizer
    public void setLocale(Locale locale) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override // com.google.android.libraries.navigation.internal.synthesis.Synthesizer
    public void clearQueue() {
        this.requestQueue.size();
        this.requestQueue.clear();
    }

    static class SynthesisWorker implements Runnable {
        private final Application application;
        private final PriorityBlockingQueue<QueuedRequest> requestQueue;
        public final Synthesizer.Callback listener;
        private final TtsTempDirectory callbackSink;
        private final ConfigSettings configProvider;
        private final TtsFileCache fileStore;
        private final ExecutorRegistry executorProvider;
        private final Metrics metrics;
        private final TtsAudioWriter onlineWriter;
        private final TtsAudioWriter offlineWriter;
        private final NetworkStatus networkStatus;
        private final VoiceSettings userIdProvider;

        public SynthesisWorker(Application application, PriorityBlockingQueue<QueuedRequest> priorityBlockingQueue, Synthesizer.Callback callback, TtsTempDirectory ttsTempDirectory, ConfigSettings configSettings, TtsFileCache ttsFileCache, ExecutorRegistry executorRegistry, Metrics metrics, TtsAudioWriter ttsAudioWriter, TtsAudioWriter ttsAudioWriter2, NetworkStatus networkStatus, VoiceSettings voiceSettings) {
            this.application = application;
            this.requestQueue = priorityBlockingQueue;
            this.listener = callback;
            this.callbackSink = ttsTempDirectory;
            this.configProvider = configSettings;
            this.fileStore = ttsFileCache;
            this.executorProvider = executorRegistry;
            this.metrics = metrics;
            this.onlineWriter = ttsAudioWriter;
            this.offlineWriter = ttsAudioWriter2;
            this.networkStatus = networkStatus;
            this.userIdProvider = voiceSettings;
        }

        private boolean storeSynthesized(SpeechRequest speechRequest, String path) {
            File file = new File(path);
            return this.fileStore.storeFile(TtsSynthesizer.buildTtsRequest(this.configProvider, speechRequest, this.userIdProvider), file) != null;
        }

        void processNext() throws InterruptedException {
            // take blocks until a request is queued, so the loop waits instead of spinning.
            QueuedRequest take = this.requestQueue.take();
            SpeechRequest speechRequest = take.request;
            // A temp path is reserved even when the request turns out to be cached.
            String absolutePath = this.callbackSink.nextTempFile().getAbsolutePath();
            boolean cached = isCached(speechRequest);
            boolean success = true;
            // Short-circuits: a cached request is neither written nor stored and counts as a
            // success; otherwise a failed write or a failed cache store marks it failed.
            boolean written = !cached && writeAudio(speechRequest, absolutePath);
            if (!cached && (!written || !storeSynthesized(speechRequest, absolutePath))) {
                success = false;
            }
            // Only NOW requests report back; requests of other priorities just fill the cache.
            if (take.priority == Synthesizer.Priority.NOW) {
                this.executorProvider.executeOn(new CompletionNotifier(this, speechRequest, success), ExecutorType.ALERT_CONTROLLER);
            }
        }

        @Override // java.lang.Runnable
        public void run() {
            try {
                processNext();
            } catch (InterruptedException e) {
                // After an interrupt the error is logged and the loop is rescheduled anyway.
                Logs.log("Interrupted while waiting for an element in the queue.", e);
            }
            this.executorProvider.executeOn(this, ExecutorType.NETWORK_TTS_SYNTHESIS);
        }

        private final TtsAudioWriter selectWriter(SpeechRequest speechRequest) {
            boolean preferOffline = true;
            // The second writer, a RemoteTtsSource as built by create, is chosen only when remote
            // synthesis is enabled in the config and the request has a payload; otherwise the
            // first writer is used.
            if (!this.configProvider.getTtsConfig().remoteSynthesisEnabled || speechRequest.getPayload() == null) {
                preferOffline = false;
            }
            return preferOffline ? this.offlineWriter : this.onlineWriter;
        }

        private boolean isOnline() {
            return !this.networkStatus.isOffline();
        }

        boolean writeAudio(SpeechRequest speechRequest, String path) {
            // When offline, no attempt or metric is recorded and the write fails, so processNext
            // reports failure.
            if (isOnline()) {
                this.metrics.countSynthesisAttempt();
                this.metrics.countNetworkRequest();
                TtsAudioWriter writer = selectWriter(speechRequest);
                // The timer brackets the write and is keyed by the request text.
                this.metrics.startSynthesisTimer(speechRequest.getText());
                boolean written = writer.writeTo(speechRequest, path);
                this.metrics.stopSynthesisTimer(speechRequest.getText());
                return written;
            }
            return false;
        }

        private final boolean isCached(SpeechRequest speechRequest) {
            return this.fileStore.getFile(TtsSynthesizer.buildTtsRequest(this.configProvider, speechRequest, this.userIdProvider)) != null;
        }
    }
}

/*
 * Turns SpeechText into audio files through a TTS engine and remembers finished files so getFile
 * can return them. Each request is keyed by the decimal string of the text's hashCode. That key is
 * also the utterance id passed to speak, which lets UtteranceListener callbacks find the entry
 * again. Until onInitStatus sees status 0 and the progress listener is installed, enqueue holds at
 * most one request. setLocale and clearQueue reset that state. Results reach the listener through
 * onSynthesisFinished, with true only after the file passes the storage checker's audio check.
 */
package com.google.android.libraries.navigation.internal.tts;

import android.speech.tts.UtteranceProgressListener;

import com.google.android.libraries.navigation.internal.uw.TtsEngine;
import com.google.android.libraries.navigation.internal.uw.TtsProvider;
import com.google.android.libraries.navigation.internal.base.Pair;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.stats.TtsStats;
import com.google.android.libraries.navigation.internal.synthesis.SpeechFileSource;
import com.google.android.libraries.navigation.internal.synthesis.SynthesisRequest;
import com.google.android.libraries.navigation.internal.utterance.SpeechText;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SpeechCache implements SpeechFileSource {
    private static final Logger logger = Logger.create("com/google/android/libraries/navigation/internal/ra/b");
    private final TtsStorageChecker cacheStore;
    private final TtsProvider engine;
    // Keyed by the hash code of the spoken text; the flag marks a finished synthesis.
    private final Map<String, Pair<File, Boolean>> fileByKey = new HashMap<>();
    /**
     * False until an engine is attached with its progress listener, and reset by setLocale. While
     * false, enqueue parks requests in pendingRequest.
     */
    private boolean initialized;
    private final SpeechFileSource.Listener listener;
    /**
     * At most one request waits for initialization, and a newer one replaces it.
     */
    private SynthesisRequest pendingRequest;
    private final TtsStats metrics;
    private final TtsTempDirectory fileSystem;
    private TtsEngine ttsEngine;
    /**
     * Uses the same keys as fileByKey and supplies the text for listener callbacks. Texts with
     * equal hash codes share a single entry.
     */
    private final Map<String, SpeechText> textByKey = new HashMap<>();

    private SpeechCache(TtsStorageChecker ttsStorageChecker, SpeechFileSource.Listener sourceListener, TtsProvider ttsProvider, TtsTempDirectory ttsTempDirectory, TtsStats ttsStats) {
        this.cacheStore = ttsStorageChecker;
        this.listener = sourceListener;
        this.fileSystem = ttsTempDirectory;
        this.engine = ttsProvider;
        this.metrics = ttsStats;
    }

    public static SpeechCache create(TtsStorageChecker ttsStorageChecker, SpeechFileSource.Listener sourceListener, TtsProvider ttsProvider, TtsTempDirectory ttsTempDirectory, TtsStats ttsStats) {
        SpeechCache speechCache = new SpeechCache(ttsStorageChecker, sourceListener, ttsProvider, ttsTempDirectory, ttsStats);
        speechCache.registerWith(ttsStats);
        return speechCache;
    }

    /**
     * The key is registered under the lock before speak is called. A second request for the same
     * text that arrives meanwhile therefore sees it as queued and does not start another
     * synthesis.
     */
    private void synthesizeIfNeeded(SynthesisRequest request) {
        boolean alreadyQueued;
        boolean alreadyDone = false;
        File nextTempFile = this.fileSystem.nextTempFile();
        SpeechText speechText = request.text;
        String text = speechText.getText();
        // For example, a text whose hashCode is -42 gets the key "-42".
        String valueOf = String.valueOf(speechText.hashCode());
        synchronized (this) {
            alreadyQueued = false;
            if (this.fileByKey.get(valueOf) != null) {
                alreadyQueued = true;
                alreadyDone = this.fileByKey.get(valueOf).second.booleanValue();
            } else {
                this.fileByKey.put(valueOf, Pair.of(nextTempFile, Boolean.FALSE));
                this.textByKey.put(valueOf, speechText);
            }
        }
        // A duplicate of a finished synthesis goes straight to onUtteranceDone, which reports
        // success only if its file already holds valid audio. One still in progress is reported
        // when its first synthesis ends.
        if (alreadyQueued) {
            if (alreadyDone) {
                onUtteranceDone(valueOf);
            }
        } else if (!this.cacheStore.hasEnoughSpace()) {
            onUtteranceFailed(valueOf);
        } else {
            TtsEngine ttsEngine = this.ttsEngine;
            // A missing engine counts the same as speak returning -1: the entry is removed and
            // reported as failed.
            if ((ttsEngine != null ? ttsEngine.speak(text, valueOf, nextTempFile.getAbsolutePath()) : -1) == -1) {
                onUtteranceFailed(valueOf);
            }
        }
    }

    private final void registerWith(TtsStats ttsStats) {
        this.engine.initialize(new TtsCallbackForwarder(this), ttsStats);
    }

    /**
     * A non-zero status is ignored and leaves the cache uninitialized. The engine is fetched only
     * while none is stored. If attaching the progress listener returns non-zero, initialization
     * stops but the engine stays stored, so a later status of 0 goes straight to marking the cache
     * initialized.
     */
    void onInitStatus(int status) {
        if (status != 0) {
            return;
        }
        synchronized (this) {
            if (this.ttsEngine == null) {
                TtsEngine engine = this.engine.getEngine();
                this.ttsEngine = engine;
                if ((engine != null ? engine.setProgressListener(new UtteranceListener()) : -1) != 0) {
                    return;
                }
            }
        }
        // The pending request is taken under the lock but synthesized outside it, so engine and
        // listener calls do not run while the lock is held.
        SynthesisRequest request = null;
        synchronized (this) {
            this.initialized = true;
            if (this.pendingRequest != null) {
                request = this.pendingRequest;
                this.pendingRequest = null;
            }
        }
        if (request != null) {
            synthesizeIfNeeded(request);
        }
    }

    /**
     * Reports a request that never reached the engine as failed. Unlike onUtteranceFailed, it
     * changes no map.
     */
    private final void reportDropped(SpeechText speechText) {
        SpeechFileSource.Listener listener = this.listener;
        if (listener != null) {
            listener.onSynthesisFinished(speechText, false);
        }
    }

    /**
     * Fails the entry when the key is unknown, has no file, has a file that does not pass
     * isValidAudio, or has no text, for example after clearQueue emptied the maps. The audio check
     * runs outside the lock.
     */
    void onUtteranceDone(String str) {
        boolean emptyEntry;
        SpeechText speechText;
        File file;
        synchronized (this) {
            emptyEntry = this.fileByKey.containsKey(str) && this.fileByKey.get(str) == null;
            if (!emptyEntry && this.fileByKey.get(str) != null) {
                file = this.fileByKey.get(str).first;
            } else {
                file = null;
            }
            speechText = this.textByKey.get(str);
        }
        if (emptyEntry || file == null || !this.cacheStore.isValidAudio(file) || speechText == null) {
            onUtteranceFailed(str);
            return;
        }
        synchronized (this) {
            // Setting the flag to true here is what getFile and later duplicate requests check.
            this.fileByKey.put(str, Pair.of(file, Boolean.TRUE));
            this.metrics.recordSynthesized(speechText.getText());
        }
        SpeechFileSource.Listener listener = this.listener;
        if (listener != null) {
            listener.onSynthesisFinished(speechText, true);
        }
    }

    /**
     * Removing both entries lets a later enqueue retry the same text. The listener hears about it
     * only if the text was still recorded, so a second failure for the same key stays silent.
     */
    final void onUtteranceFailed(String str) {
        SpeechText speechText;
        synchronized (this) {
            this.fileByKey.remove(str);
            speechText = this.textByKey.remove(str);
        }
        SpeechFileSource.Listener listener = this.listener;
        if (listener != null && speechText != null) {
            listener.onSynthesisFinished(speechText, false);
        }
    }

    /**
     * Before initialization only the newest request is kept. For example, enqueuing A and then B
     * reports A as failed and later synthesizes only B.
     */
    @Override
    public void enqueue(SynthesisRequest request) {
        SynthesisRequest dropped;
        boolean isInitialized;
        synchronized (this) {
            isInitialized = this.initialized;
            dropped = null;
            if (!isInitialized) {
                if (this.pendingRequest != null) {
                    dropped = this.pendingRequest;
                }
                this.pendingRequest = request;
            }
        }
        if (dropped != null) {
            reportDropped(dropped.text);
        }
        if (isInitialized) {
            synthesizeIfNeeded(request);
        }
    }

    /**
     * Returns a file only for entries marked done. It returns null while synthesis is running,
     * after a failure, and after clearQueue.
     */
    @Override
    public final synchronized File getFile(SpeechText speechText) {
        String valueOf;
        valueOf = String.valueOf(speechText.hashCode());
        if (this.fileByKey.containsKey(valueOf) && this.fileByKey.get(valueOf) != null && this.fileByKey.get(valueOf).second.booleanValue()) {
            return this.fileByKey.get(valueOf).first;
        }
        return null;
    }

    /**
     * Initialization is reset before the queue is cleared. Calls to enqueue are then parked until
     * the language check reports 0 through onInitStatus.
     */
    @Override
    public void setLocale(Locale locale) {
        synchronized (this) {
            this.initialized = false;
        }
        clearQueue();
        this.engine.isLanguageSupported(locale, new TtsInitForwarder(this));
    }

    /**
     * Forgets every entry, running or finished, so later requests synthesize again. Callbacks for
     * utterances the engine already has then find no text and report nothing.
     */
    @Override
    public void clearQueue() {
        SynthesisRequest request;
        synchronized (this) {
            request = this.pendingRequest != null ? this.pendingRequest : null;
            this.pendingRequest = null;
        }
        if (request != null) {
            reportDropped(request.text);
        }
        TtsEngine ttsEngine = this.ttsEngine;
        if (ttsEngine != null) {
            ttsEngine.getAvailability();
        }
        synchronized (this) {
            this.fileByKey.clear();
            this.textByKey.clear();
        }
    }

    /**
     * Routes engine callbacks by utterance id, which is the cache key. A stop counts as a failure,
     * and a start is ignored.
     */
    private class UtteranceListener extends UtteranceProgressListener {
        UtteranceListener() {
        }

        @Override
        public void onDone(String str) {
            SpeechCache.this.onUtteranceDone(str);
        }

        @Override
        public void onError(String str) {
            SpeechCache.this.onUtteranceFailed(str);
        }

        @Override
        public void onStart(String str) {
        }

        @Override
        public void onStop(String str, boolean interrupted) {
            SpeechCache.this.onUtteranceFailed(str);
        }
    }
}

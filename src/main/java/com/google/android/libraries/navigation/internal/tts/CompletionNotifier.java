/*
 * Carries a finished speech request and its success flag to a later run, which reports both to the
 * synthesis worker's callback listener.
 */
package com.google.android.libraries.navigation.internal.tts;

import com.google.android.libraries.navigation.internal.speech.SpeechRequest;

final class CompletionNotifier implements Runnable {
    private final TtsSynthesizer.SynthesisWorker worker;
    private final SpeechRequest request;
    private final boolean success;

    CompletionNotifier(TtsSynthesizer.SynthesisWorker synthesisWorker, SpeechRequest speechRequest, boolean success) {
        this.worker = synthesisWorker;
        this.request = speechRequest;
        this.success = success;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The listener is read from the worker when this runs, not when the notifier is built.
        this.worker.listener.onComplete(this.request, this.success);
    }
}

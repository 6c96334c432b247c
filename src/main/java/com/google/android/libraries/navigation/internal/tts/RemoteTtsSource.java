/*
 * Synthesizes speech remotely: writeTo turns a speech request's payload into an RPC request, sends
 * it over the channel, waits up to two seconds for the reply, and writes the returned audio bytes
 * to the given file. buildRequest sets the payload, a tag for the default locale and, when one is
 * available, a voice name. fetchResponse and sendRequest pair a ResponseHolder future with the
 * channel's cancel handle, so a call that times out can be cancelled. A missing payload, a
 * timeout, an interrupt, an RPC failure, a missing audio bit or a file error each end as a false
 * return rather than an exception.
 */
package com.google.android.libraries.navigation.internal.tts;

import com.google.android.libraries.navigation.internal.base.FuturePair;
import com.google.android.libraries.navigation.internal.cancellation.CancelHandle;
import com.google.android.libraries.navigation.internal.concurrent.ResponseFuture;
import com.google.android.libraries.navigation.internal.concurrent.ResponseHolder;
import com.google.android.libraries.navigation.internal.concurrent.RouteRequest;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.core.ByteString;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.protos.RpcRequest;
import com.google.android.libraries.navigation.internal.protos.RpcResponse;
import com.google.android.libraries.navigation.internal.rpc.RpcChannel;
import com.google.android.libraries.navigation.internal.speech.SpeechRequest;
import com.google.android.libraries.navigation.internal.util.LocaleFormat;
import com.google.android.libraries.navigation.internal.uw.VoiceSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RemoteTtsSource implements TtsAudioWriter {
    private static final Logger logger = Logger.forPath("com/google/android/libraries/navigation/internal/ra/h");
    private final ConfigSettings configSource;
    private final RpcChannel rpcChannel;
    private final RouteRequest rpcOptions;
    private final VoiceSettings userIdProvider;

    private RemoteTtsSource(RpcChannel rpcChannel, RouteRequest routeRequest, ConfigSettings configSettings, VoiceSettings voiceSettings) {
        this.rpcChannel = rpcChannel;
        this.rpcOptions = routeRequest;
        this.configSource = configSettings;
        this.userIdProvider = voiceSettings;
    }

    public static TtsAudioWriter create(RpcChannel rpcChannel, RouteRequest routeRequest, ConfigSettings configSettings, VoiceSettings voiceSettings) {
        return new RemoteTtsSource(rpcChannel, routeRequest, configSettings, voiceSettings);
    }

    @Override // com.google.android.libraries.navigation.internal.tts.TtsAudioWriter
    public boolean writeTo(SpeechRequest speechRequest, String outputPath) {
        String text = speechRequest.getText();
        RpcRequest request = buildRequest(speechRequest, this.configSource, this.userIdProvider);
        // A request without a payload yields null, so nothing is sent.
        if (request == null) {
            return false;
        }
        RpcResponse response = fetchResponse(request, text);
        // Bit 1 of the response flags must be set before its audio field is used; a null response
        // covers timeout, interrupt and RPC failure.
        if (response == null || !((response.flags & 1) != 0)) {
            return false;
        }
        ByteString audio = response.audio;
        File file = new File(outputPath);
        // Closing in finally runs even after a write failure; an IOException from opening or
        // closing the file reaches the outer catch and also yields false.
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                audio.writeTo(fileOutputStream);
            } catch (IOException e) {
                return false;
            } finally {
                fileOutputStream.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static RpcRequest buildRequest(SpeechRequest speechRequest, ConfigSettings configSettings, VoiceSettings voiceSettings) {
        ByteString payload = speechRequest.getPayload();
        if (payload == null) {
            speechRequest.getText();
            return null;
        }
        String languageTag = LocaleFormat.toTag(Locale.getDefault());
        // Each field is set the same way: if the builder was already built its instance is
        // unshared first, then a presence bit is set in flags (1 for payload, 2 for locale, 4 for
        // voice name) and the value is stored.
        ProtoMessage.Builder builder = (RpcRequest.Builder) RpcRequest.DEFAULT_INSTANCE.createBuilder();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        RpcRequest rpcRequest = (RpcRequest) builder.instance;
        // getClass() serves as a null check, throwing NullPointerException on a null value.
        payload.getClass();
        rpcRequest.flags |= 1;
        rpcRequest.audio = payload;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        RpcRequest rpcRequest2 = (RpcRequest) builder.instance;
        languageTag.getClass();
        rpcRequest2.flags |= 2;
        rpcRequest2.locale = languageTag;
        // User voice settings win; the config's default voice is used only when presence bit 0x200
        // is set, and otherwise no voice name is sent and bit 4 stays clear.
        if (voiceSettings.isEnabled()) {
            String voiceName = voiceSettings.getVoiceName();
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            RpcRequest rpcRequest3 = (RpcRequest) builder.instance;
            voiceName.getClass();
            rpcRequest3.flags |= 4;
            rpcRequest3.voiceName = voiceName;
        } else if ((configSettings.getTtsConfig().presenceBits & 0x200) != 0) {
            String defaultVoiceName = configSettings.getTtsConfig().defaultVoiceName;
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            RpcRequest rpcRequest4 = (RpcRequest) builder.instance;
            defaultVoiceName.getClass();
            rpcRequest4.flags |= 4;
            rpcRequest4.voiceName = defaultVoiceName;
        }
        return (RpcRequest) builder.build();
    }

    RpcResponse fetchResponse(RpcRequest rpcRequest, String text) {
        FuturePair<ResponseFuture<RpcResponse>, CancelHandle> pair = sendRequest(rpcRequest);
        ResponseFuture<RpcResponse> responseFuture = pair.future;
        CancelHandle cancelHandle = pair.cancelHandle;
        try {
            // Blocks the calling thread for at most two seconds; in TtsSynthesizer that thread is
            // the synthesis worker.
            return (RpcResponse) responseFuture.get(2L, TimeUnit.SECONDS);
        } catch (TimeoutException e) {
            // Cancels the in-flight call so it does not outlive the timeout.
            cancelHandle.cancel();
            return null;
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers further up can still see it.
            Thread.currentThread().interrupt();
            return null;
        } catch (ExecutionException e) {
            return null;
        }
    }

    private final FuturePair<ResponseFuture<RpcResponse>, CancelHandle> sendRequest(RpcRequest rpcRequest) {
        ResponseHolder<RpcResponse> responseHolder = new ResponseHolder<>();
        // The holder is returned as the future and is also handed, wrapped in a ResultForwarder,
        // to the channel's send together with the stored options; send's return value becomes the
        // cancel handle.
        return FuturePair.of(responseHolder, this.rpcChannel.send(rpcRequest, new ResultForwarder(responseHolder), this.rpcOptions));
    }
}

// Stand-in for the customer-service SDK's chat client (its chat core is not served). It creates a chat
// session on the chat server with the pre-chat fields, polls the server's message stream (queue
// position, agent joined, agent messages, typing, end) and relays it to the listeners on the main
// thread, and posts the visitor's messages, typing and events.
package com.salesforce.android.chat.core;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.salesforce.android.chat.core.model.AgentInfo;
import com.salesforce.android.chat.core.model.ChatEvent;
import com.salesforce.android.chat.core.model.ChatRequest;
import com.salesforce.android.chat.core.model.CustomEvent;
import com.salesforce.android.chat.core.model.DashboardEvent;
import com.salesforce.android.chat.core.model.FormField;
import com.salesforce.android.chat.core.model.UpcomingDashState;
import com.salesforce.android.service.common.utilities.async.Deferred;
import com.salesforce.android.service.common.utilities.async.Promise;
import java.io.IOException;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ChatClient {
    /** How long to wait before asking again when the server had no message. */
    static final long POLL_PAUSE_MS = 100;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final ChatConfiguration config;
    private final String baseUrl;
    private final OkHttpClient http = new OkHttpClient();
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Set<SessionListener> sessionListeners = ConcurrentHashMap.newKeySet();
    private final Set<ChallengeRule> queueListeners = ConcurrentHashMap.newKeySet();
    private final Set<ChatEventListener> eventListeners = ConcurrentHashMap.newKeySet();
    private volatile String sessionKey;
    private volatile String affinity;
    private volatile boolean ended;
    private AgentInfo agent;

    ChatClient(ChatConfiguration config) {
        this.config = config;
        String pod = config.getLiveAgentPod();
        if (pod == null || pod.isEmpty()) {
            throw new IllegalArgumentException("No chat server is set");
        }
        baseUrl = (pod.contains("://") ? pod : "https://" + pod).replaceAll("/+$", "") + "/chat/rest/";
    }

    /**
     * Creates the session and sends the pre-chat fields; the promise resolves with the client once the
     * visitor is queued, and fails when a required field has no value or the server refuses.
     */
    public static Promise<ChatClient> start(ChatConfiguration config, ChatClientListeners listeners) {
        final ChatClient client;
        try {
            client = new ChatClient(config);
        } catch (IllegalArgumentException e) {
            return Deferred.failed(e);
        }
        listeners.attach(client);
        final Deferred<ChatClient> result = Deferred.create();
        for (FormField field : config.getPreChatFields()) {
            if (!field.isSatisfied()) {
                return Deferred.failed(new IllegalArgumentException("Pre-chat field " + field.getName() + " needs a value"));
            }
        }
        client.sender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JsonObject session = client.call("POST", "System/SessionId", new JsonObject());
                    client.sessionKey = session.get("key").getAsString();
                    client.affinity = session.get("affinityToken").getAsString();
                    client.call("POST", "Chasitor/ChasitorInit", client.initBody());
                    client.post(new Runnable() {
                        @Override
                        public void run() {
                            for (SessionListener listener : client.sessionListeners) {
                                listener.onStart();
                            }
                        }
                    });
                    result.setValue(client).finish();
                    client.poll();
                } catch (IOException e) {
                    result.fail(e);
                }
            }
        });
        return result;
    }

    /** Lets the caller register its listeners before the first server event can arrive. */
    public interface ChatClientListeners {
        void attach(ChatClient client);
    }

    private JsonObject initBody() {
        JsonObject body = new JsonObject();
        body.addProperty("organizationId", config.getOrganizationId());
        body.addProperty("deploymentId", config.getDeploymentId());
        body.addProperty("buttonId", config.getButtonId());
        JsonArray details = new JsonArray();
        for (FormField field : config.getPreChatFields()) {
            JsonObject detail = new JsonObject();
            detail.addProperty("label", field.getName());
            detail.addProperty("value", field.getValue() == null ? "" : field.getValue().toString());
            details.add(detail);
        }
        body.add("prechatDetails", details);
        return body;
    }

    private JsonObject call(String method, String path, JsonObject body) throws IOException {
        Request.Builder request = new Request.Builder().url(baseUrl + path)
                .header("x-liveagent-api-version", "43");
        if (sessionKey != null) {
            request.header("x-liveagent-session-key", sessionKey).header("x-liveagent-affinity", affinity);
        }
        request.method(method, body == null ? null : RequestBody.create(JSON, body.toString()));
        try (Response response = http.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException(method + " " + path + " failed with HTTP " + response.code());
            }
            String text = response.body() == null ? "" : response.body().string();
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
    }

    private void post(Runnable runnable) {
        mainThread.post(runnable);
    }

    /** Polls the message stream until the chat ends. */
    private void poll() {
        Thread poller = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!ended) {
                    try {
                        JsonObject reply = call("GET", "System/Messages", null);
                        JsonElement messages = reply.get("messages");
                        if (messages == null || messages.getAsJsonArray().size() == 0) {
                            Thread.sleep(POLL_PAUSE_MS);
                            continue;
                        }
                        for (JsonElement message : messages.getAsJsonArray()) {
                            dispatch(message.getAsJsonObject());
                        }
                    } catch (InterruptedException e) {
                        return;
                    } catch (IOException e) {
                        if (!ended) {
                            dispatchEnd("Connection to the chat server was lost");
                        }
                        return;
                    }
                }
            }
        }, "chat-poll");
        poller.setDaemon(true);
        poller.start();
    }

    private static String text(JsonObject message, String name) {
        JsonElement value = message.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int number(JsonObject message, String name) {
        JsonElement value = message.get(name);
        return value == null || value.isJsonNull() ? -1 : value.getAsInt();
    }

    private void dispatch(JsonObject envelope) {
        final String type = text(envelope, "type");
        final JsonObject message = envelope.has("message") ? envelope.getAsJsonObject("message") : new JsonObject();
        post(new Runnable() {
            @Override
            public void run() {
                switch (String.valueOf(type)) {
                    case "ChatRequestSuccess":
                    case "QueueUpdate":
                        for (ChallengeRule listener : queueListeners) {
                            listener.onQueuePositionUpdate(number(message, "queuePosition"));
                            listener.onWaitTimeUpdate(number(message, "estimatedWaitTime"), number(message, "queuePosition"));
                        }
                        break;
                    case "ChatEstablished":
                        agent = new AgentInfo(text(message, "name"), true);
                        for (SessionListener listener : sessionListeners) {
                            listener.onAgentJoined(agent);
                        }
                        break;
                    case "ChatMessage":
                        DashboardEvent event = new DashboardEvent(text(message, "name"), text(message, "text"), new Date());
                        for (SessionListener listener : sessionListeners) {
                            listener.onDashboardEvent(event);
                        }
                        break;
                    case "AgentTyping":
                    case "AgentNotTyping":
                        for (SessionListener listener : sessionListeners) {
                            listener.onTypingChanged("AgentTyping".equals(type));
                        }
                        break;
                    case "CustomEvent":
                        CustomEvent custom = new CustomEvent.Builder().type(text(message, "type")).data(text(message, "data")).build();
                        for (ChatEventListener listener : eventListeners) {
                            listener.onCustomEvent(custom);
                        }
                        break;
                    case "ChatEnded":
                        dispatchEnd(text(message, "reason"));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void dispatchEnd(final String reason) {
        ended = true;
        post(new Runnable() {
            @Override
            public void run() {
                AgentInfo left = agent == null ? null : new AgentInfo(agent.getName(), false);
                for (SessionListener listener : sessionListeners) {
                    if (left != null) {
                        listener.onAgentLeft(left);
                    }
                    listener.onMessageReceived(reason == null ? "Chat ended" : reason);
                }
            }
        });
    }

    private <T> Promise<T> send(final String path, final JsonObject body, final T value) {
        final Deferred<T> result = Deferred.create();
        if (ended) {
            return Deferred.failed(new IllegalStateException("The chat session has ended"));
        }
        sender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    call("POST", path, body);
                    if (value != null) {
                        result.setValue(value);
                    }
                    result.finish();
                } catch (IOException e) {
                    result.fail(e);
                }
            }
        });
        return result;
    }

    public ChatClient addSessionListener(SessionListener listener) {
        sessionListeners.add(listener);
        return this;
    }

    public ChatClient addQueueListener(ChallengeRule listener) {
        queueListeners.add(listener);
        return this;
    }

    public ChatClient addChatEventListener(ChatEventListener listener) {
        eventListeners.add(listener);
        return this;
    }

    public Promise<UpcomingDashState> sendChatMessage(final String text) {
        JsonObject body = new JsonObject();
        body.addProperty("text", text);
        Promise<UpcomingDashState> sent = send("Chasitor/ChatMessage", body, new UpcomingDashState(text, new Date()));
        sent.onSuccess(new Promise.SuccessListener() {
            @Override
            public void succeeded(Promise<?> promise) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        for (SessionListener listener : sessionListeners) {
                            listener.onMessageSent(text);
                        }
                    }
                });
            }
        });
        return sent;
    }

    private Promise<Void> sendEvent(String kind, String type, String data) {
        JsonObject body = new JsonObject();
        body.addProperty("kind", kind);
        body.addProperty("type", type);
        body.addProperty("data", data);
        return send("Chasitor/CustomEvent", body, null);
    }

    public Promise<Void> sendChatRequest(ChatRequest.Builder request) {
        ChatRequest built = request.build();
        return sendEvent("ChatRequest", built.getType(), built.getData());
    }

    public Promise<Void> sendChatEvent(ChatEvent.Builder event) {
        ChatEvent built = event.build();
        return sendEvent("ChatEvent", built.getType(), built.getData());
    }

    public Promise<Void> sendCustomEvent(CustomEvent.Builder event) {
        CustomEvent built = event.build();
        return sendEvent("CustomEvent", built.getType(), built.getData());
    }

    /** Shows the agent what the visitor is typing. */
    public void sendTypingMessage(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("position", 0);
        body.addProperty("text", text);
        send("Chasitor/ChasitorSneakPeek", body, null);
    }

    public void setTyping(boolean typing) {
        send(typing ? "Chasitor/ChasitorTyping" : "Chasitor/ChasitorNotTyping", new JsonObject(), null);
    }

    /** Ends the chat on the server; the listeners then hear that the agent left and the chat ended. */
    public Promise<Void> endSession() {
        JsonObject body = new JsonObject();
        body.addProperty("reason", "client");
        Promise<Void> done = send("Chasitor/ChatEnd", body, null);
        dispatchEnd("Chat ended");
        return done;
    }

    public boolean isEnded() {
        return ended;
    }
}

// Part of the local stand-in for the app's back end (see LocalServer): the support chat server that
// the customer-service SDK's chat client talks to (sessions, the queue, an agent from the seed, the
// message stream and the transcript), and the chat button that the app's support chat configuration
// names for a submarket.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A session is created, then started with the pre-chat fields: the visitor is queued behind the
 * chats still waiting; on the next poll the first agent of the seed takes the chat. Each visitor
 * message is kept in the transcript and answered by the agent with what the pre-chat fields and the
 * message say. Every message the visitor is to see waits in the session's "pending" list until
 * the client polls.
 */
public final class SupportChatRoutes implements Routes {
    public static final String SESSIONS = "support_chat_sessions";
    public static final String AGENTS = "support_chat_agents";
    static final String BUTTONS = "support_chat_buttons";

    private Store store;

    @Override
    public String area() {
        return "support_chat";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("/v1/support_chat_configuration/", this::configuration)
                .post("/chat/rest/System/SessionId", this::createSession)
                .post("/chat/rest/Chasitor/ChasitorInit", this::startChat)
                .get("/chat/rest/System/Messages", this::messages)
                .post("/chat/rest/Chasitor/ChatMessage", this::chatMessage)
                .post("/chat/rest/Chasitor/ChasitorSneakPeek", request -> keep(request, "SneakPeek"))
                .post("/chat/rest/Chasitor/ChasitorTyping", request -> keep(request, "Typing"))
                .post("/chat/rest/Chasitor/ChasitorNotTyping", request -> keep(request, "NotTyping"))
                .post("/chat/rest/Chasitor/CustomEvent", request -> keep(request, "CustomEvent"))
                .post("/chat/rest/Chasitor/ChatEnd", this::endChat);
    }

    /** The dasher's chat button: the one the seed gives the submarket asked for (target=dasher). */
    private Reply configuration(Request request) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        JsonObject button = store.find(BUTTONS, request.query("submarket"));
        if (!"dasher".equals(request.query("target")) || button == null) {
            return Reply.notFound();
        }
        JsonObject reply = new JsonObject();
        reply.add("salesforce_chat_button_id", button.get("salesforce_chat_button_id"));
        reply.add("language", button.get("language"));
        return Reply.ok(reply);
    }

    private Reply createSession(Request request) {
        JsonObject session = new JsonObject();
        String key = store.newToken();
        session.addProperty("id", key);
        session.addProperty("affinityToken", store.newToken().substring(0, 8));
        session.addProperty("state", "created");
        session.add("pending", new JsonArray());
        session.add("transcript", new JsonArray());
        store.put(SESSIONS, session);
        JsonObject reply = new JsonObject();
        reply.addProperty("id", key);
        reply.addProperty("key", key);
        reply.add("affinityToken", session.get("affinityToken"));
        reply.addProperty("clientPollTimeout", 40);
        return Reply.ok(reply);
    }

    /** The session that the request's key and affinity headers name, or null. */
    private JsonObject session(Request request) {
        JsonObject session = store.find(SESSIONS, request.header("x-liveagent-session-key"));
        if (session == null || !session.get("affinityToken").getAsString().equals(request.header("x-liveagent-affinity"))) {
            return null;
        }
        return session;
    }

    private static Reply unknownSession() {
        return Reply.detail(403, "Unknown chat session.");
    }

    private static void pend(JsonObject session, String type, JsonObject message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("type", type);
        envelope.add("message", message);
        session.getAsJsonArray("pending").add(envelope);
    }

    private static void record(JsonObject session, String from, String kind, String text) {
        JsonObject line = new JsonObject();
        line.addProperty("from", from);
        line.addProperty("kind", kind);
        line.addProperty("text", text);
        session.getAsJsonArray("transcript").add(line);
    }

    private int waitingAhead() {
        int waiting = 0;
        for (JsonObject other : store.table(SESSIONS).values()) {
            if ("queued".equals(other.get("state").getAsString())) {
                waiting++;
            }
        }
        return waiting;
    }

    private Reply startChat(Request request) {
        JsonObject session = session(request);
        if (session == null) {
            return unknownSession();
        }
        if (!"created".equals(session.get("state").getAsString())) {
            return Reply.detail(409, "The chat has already started.");
        }
        JsonObject body = request.json();
        Reply missing = request.missing(body, "organizationId", "deploymentId", "buttonId");
        if (missing != null) {
            return missing;
        }
        JsonObject details = new JsonObject();
        JsonElement prechat = body.get("prechatDetails");
        if (prechat != null && prechat.isJsonArray()) {
            for (JsonElement detail : prechat.getAsJsonArray()) {
                JsonObject field = detail.getAsJsonObject();
                details.add(field.get("label").getAsString(), field.get("value"));
                record(session, "visitor", "prechat", field.get("label").getAsString() + ": " + field.get("value").getAsString());
            }
        }
        session.add("prechat", details);
        session.add("buttonId", body.get("buttonId"));
        int position = waitingAhead() + 1;
        session.addProperty("state", "queued");
        JsonObject queued = new JsonObject();
        queued.addProperty("queuePosition", position);
        queued.addProperty("estimatedWaitTime", position * 60);
        pend(session, "ChatRequestSuccess", queued);
        return Reply.ok(new JsonObject());
    }

    private JsonObject firstAgent() {
        for (JsonObject agent : store.table(AGENTS).values()) {
            return agent;
        }
        return null;
    }

    /** Hands over what waits; a queued chat whose news the client already has is taken by an agent. */
    private Reply messages(Request request) {
        JsonObject session = session(request);
        if (session == null) {
            return unknownSession();
        }
        JsonArray pending = session.getAsJsonArray("pending");
        JsonObject agent = firstAgent();
        // The chat is established as soon as the client polls with nothing pending, with no agent
        // accepting it. In the real service a queued chat waits until an agent takes it.
        if (pending.size() == 0 && "queued".equals(session.get("state").getAsString()) && agent != null) {
            session.addProperty("state", "established");
            session.add("agent", agent.get("name"));
            JsonObject joined = new JsonObject();
            joined.add("name", agent.get("name"));
            pend(session, "ChatEstablished", joined);
            record(session, "agent", "joined", agent.get("name").getAsString());
        }
        JsonObject reply = new JsonObject();
        reply.add("messages", pending);
        session.add("pending", new JsonArray());
        return Reply.ok(reply);
    }

    private static String field(JsonObject session, String name) {
        JsonElement value = session.getAsJsonObject("prechat").get(name);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? null : value.getAsString();
    }

    private Reply chatMessage(Request request) {
        JsonObject session = session(request);
        if (session == null) {
            return unknownSession();
        }
        JsonObject body = request.json();
        Reply missing = request.missing(body, "text");
        if (missing != null) {
            return missing;
        }
        if (!"established".equals(session.get("state").getAsString())) {
            return Reply.detail(409, "No agent has joined the chat yet.");
        }
        String text = body.get("text").getAsString();
        record(session, "visitor", "message", text);
        String name = field(session, "First Name");
        String order = field(session, "Order Id");
        // Unlike the real chat service, where a person at the agent console writes each reply,
        // this stub builds the reply itself from the pre-chat "First Name" and "Order Id" fields
        // and repeats the visitor's text. The reply is queued between AgentTyping and
        // AgentNotTyping.
        String answer = (name == null ? "Thanks" : "Thanks, " + name) + ". "
                + (order == null ? "" : "I have order " + order + " open. ")
                + "You wrote: \"" + text + "\". Let me look into it.";
        String agent = session.get("agent").getAsString();
        record(session, "agent", "message", answer);
        JsonObject typing = new JsonObject();
        pend(session, "AgentTyping", typing);
        JsonObject message = new JsonObject();
        message.addProperty("name", agent);
        message.addProperty("text", answer);
        pend(session, "ChatMessage", message);
        pend(session, "AgentNotTyping", new JsonObject());
        return Reply.ok(new JsonObject());
    }

    private Reply keep(Request request, String kind) {
        JsonObject session = session(request);
        if (session == null) {
            return unknownSession();
        }
        JsonObject body = request.json();
        record(session, "visitor", kind, body.has("text") ? body.get("text").getAsString()
                : body.has("type") ? body.get("type").getAsString() : "");
        return Reply.ok(new JsonObject());
    }

    private Reply endChat(Request request) {
        JsonObject session = session(request);
        if (session == null) {
            return unknownSession();
        }
        session.addProperty("state", "ended");
        record(session, "visitor", "ended", request.json().has("reason") ? request.json().get("reason").getAsString() : "");
        pend(session, "ChatEnded", new JsonObject());
        return Reply.ok(new JsonObject());
    }
}

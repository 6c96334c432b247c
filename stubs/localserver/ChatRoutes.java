// Part of the local stand-in for the app's back end (see LocalServer): the chat endpoints
// (ChatService) that hand out the chat user and the channel of a delivery.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sendbird.android.SendBird;

import java.util.Map;

/**
 * A signed-in user gets one chat user per role id, with a new access token on each request, and
 * one channel per delivery, whose URL is "cx-dx-" and the delivery's uuid. The channel is made in
 * the chat service with its members: the dasher's chat user and the delivery's customer
 * ("cx-" and the order's uuid, or the delivery's when the request names no order), and the
 * customer's name of the delivery the server knows ("cx_name", the channel's data).
 */
public final class ChatRoutes implements Routes {
    public static final String CHAT_USERS = "chat_users";
    public static final String CHAT_CHANNELS = "chat_channels";

    private Store store;

    @Override
    public String area() {
        return null;
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.post("/v2/chat/user", this::user).post("/v2/chat/channel", this::channel);
    }

    private Reply user(Request request) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        JsonObject body = request.json();
        Reply missing = request.missing(body, "dd_role_id", "nick_name");
        if (missing != null) {
            return missing;
        }
        String roleId = body.get("dd_role_id").getAsString();
        JsonObject chatUser = new JsonObject();
        chatUser.addProperty("id", roleId);
        chatUser.addProperty("chat_user_id", "dx-" + roleId);
        chatUser.addProperty("chat_user_access_token", store.newToken());
        chatUser.add("nick_name", body.get("nick_name"));
        store.put(CHAT_USERS, chatUser);
        JsonObject reply = new JsonObject();
        reply.add("chat_user_id", chatUser.get("chat_user_id"));
        reply.add("chat_user_access_token", chatUser.get("chat_user_access_token"));
        return Reply.ok(reply);
    }

    private Reply channel(Request request) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        JsonObject body = request.json();
        Reply missing = request.missing(body, "dd_role_id", "delivery_uuid");
        if (missing != null) {
            return missing;
        }
        String deliveryUuid = body.get("delivery_uuid").getAsString();
        JsonObject channel = store.find(CHAT_CHANNELS, deliveryUuid);
        if (channel == null) {
            channel = new JsonObject();
            channel.addProperty("id", deliveryUuid);
            channel.addProperty("channel_url", "cx-dx-" + deliveryUuid);
            channel.addProperty("dasher_chat_active", true);
            channel.add("order_uuid", body.get("order_uuid"));
            channel.add("order_cart_uuid", body.get("order_cart_uuid"));
            JsonArray members = new JsonArray();
            members.add("dx-" + body.get("dd_role_id").getAsString());
            members.add("cx-" + (body.has("order_uuid") && !body.get("order_uuid").isJsonNull()
                    ? body.get("order_uuid").getAsString() : deliveryUuid));
            channel.add("members", members);
            JsonObject delivery = store.find(DashRoutes.DELIVERIES, deliveryUuid);
            if (delivery != null && delivery.has("consumer")) {
                JsonObject consumer = delivery.getAsJsonObject("consumer");
                channel.addProperty("cx_name", consumer.get("first_name").getAsString()
                        + (consumer.has("last_name") ? " " + consumer.get("last_name").getAsString() : ""));
            }
            store.put(CHAT_CHANNELS, channel);
            SendBird.createChannel(channel.get("channel_url").getAsString(),
                    channel.has("cx_name") ? Map.of("cx_name", channel.get("cx_name").getAsString()) : Map.of(),
                    members.get(0).getAsString(), members.get(1).getAsString());
        }
        JsonObject reply = new JsonObject();
        reply.add("channel_url", channel.get("channel_url"));
        reply.add("dasher_chat_active", channel.get("dasher_chat_active"));
        return Reply.ok(reply);
    }
}

// Stands in for the chat service's Android SDK (not served). The chat service itself is kept in this
// process: the channels, their messages and read positions, the connected user, the registered handlers
// and the push token. A message reaches a channel when a member sends it or when its push payload is
// marked delivered; registered handlers hear about it.
package com.sendbird.android;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * No network is used and every handler runs on the calling thread before the method returns,
 * unlike the SDK, which calls back on the main thread by default.
 */
public class SendBird {
    public enum ConnectionState { OPEN, CONNECTING, CLOSED }

    public enum PushTokenRegistrationStatus { SUCCESS, PENDING, ERROR }

    public interface ConnectHandler {
        void onConnected(User user, SendBirdException e);
    }

    public interface CompletionHandler {
        void onResult(SendBirdException e);
    }

    public interface DisconnectHandler {
        void onDisconnected();
    }

    public interface ConnectionHandler {
        void onReconnectStarted();

        void onReconnectFailed();

        void onReconnectSucceeded();
    }

    public interface RegisterPushTokenWithStatusHandler {
        void onRegistered(PushTokenRegistrationStatus status, SendBirdException e);
    }

    public interface GetTotalUnreadMessageCountHandler {
        void onResult(int totalUnreadMessageCount, SendBirdException e);
    }

    public abstract static class ChannelHandler {
        public abstract void onMessageReceived(BaseChannel channel, BaseMessage message);

        public void onChannelChanged(BaseChannel channel) {
        }

        public void onReadReceiptUpdated(BaseChannel channel) {
        }

        public void onDeliveryReceiptUpdated(BaseChannel channel) {
        }
    }

    private static String appId;
    private static User currentUser;
    private static String lastUserId;
    private static String pushToken;
    private static boolean autoBackgroundDetection = true;
    private static long lastCreatedAt;
    private static long lastMessageId;
    private static final Map<String, GroupChannel> CHANNELS = new LinkedHashMap<>();
    private static final Map<String, ChannelHandler> CHANNEL_HANDLERS = new LinkedHashMap<>();
    private static final Map<String, ConnectionHandler> CONNECTION_HANDLERS = new LinkedHashMap<>();

    /**
     * The context is ignored here, unlike the SDK, which needs it.
     */
    public static boolean init(String appId, Context context) {
        SendBird.appId = appId;
        return appId != null && !appId.isEmpty();
    }

    /**
     * A user id and access token are required; connecting again as the last user reports a reconnect.
     */
    public static void connect(String userId, String accessToken, ConnectHandler handler) {
        if (appId == null) {
            handler.onConnected(null, new SendBirdException("SendBird instance hasn't been initialized.", 800100));
            return;
        }
        if (userId == null || userId.isEmpty() || accessToken == null || accessToken.isEmpty()) {
            handler.onConnected(null, new SendBirdException("Invalid user id or access token.", 400302));
            return;
        }
        boolean reconnect = userId.equals(lastUserId);
        if (reconnect) {
            for (ConnectionHandler connectionHandler : connectionHandlers()) {
                connectionHandler.onReconnectStarted();
            }
        }
        User user = new User(userId, userId);
        synchronized (SendBird.class) {
            currentUser = user;
            lastUserId = userId;
        }
        handler.onConnected(user, null);
        if (reconnect) {
            for (ConnectionHandler connectionHandler : connectionHandlers()) {
                connectionHandler.onReconnectSucceeded();
            }
        }
    }

    /**
     * The profile URL is dropped, while the SDK stores it on the user.
     */
    public static void updateCurrentUserInfo(String nickname, String profileUrl, CompletionHandler handler) {
        SendBirdException error = connectionError();
        if (error == null) {
            synchronized (SendBird.class) {
                currentUser = new User(currentUser.getUserId(), nickname);
            }
        }
        handler.onResult(error);
    }

    public static void disconnect(DisconnectHandler handler) {
        synchronized (SendBird.class) {
            currentUser = null;
            pushToken = null;
        }
        handler.onDisconnected();
    }

    public static synchronized User getCurrentUser() {
        return currentUser;
    }

    public static synchronized ConnectionState getConnectionState() {
        return currentUser == null ? ConnectionState.CLOSED : ConnectionState.OPEN;
    }

    /**
     * The flag is kept but nothing here reads it, while in the SDK it makes the client disconnect
     * when the app goes to the background and reconnect on its return.
     */
    public static synchronized void setAutoBackgroundDetection(boolean autoBackgroundDetection) {
        SendBird.autoBackgroundDetection = autoBackgroundDetection;
    }

    public static synchronized void addConnectionHandler(String identifier, ConnectionHandler handler) {
        CONNECTION_HANDLERS.put(identifier, handler);
    }

    public static synchronized void removeConnectionHandler(String identifier) {
        CONNECTION_HANDLERS.remove(identifier);
    }

    public static synchronized void addChannelHandler(String identifier, ChannelHandler handler) {
        CHANNEL_HANDLERS.put(identifier, handler);
    }

    public static synchronized void removeChannelHandler(String identifier) {
        CHANNEL_HANDLERS.remove(identifier);
    }

    /**
     * Without a connection the token waits: the status is PENDING.
     */
    public static void registerPushTokenForCurrentUser(String token, RegisterPushTokenWithStatusHandler handler) {
        synchronized (SendBird.class) {
            if (currentUser == null) {
                handler.onRegistered(PushTokenRegistrationStatus.PENDING, null);
                return;
            }
            pushToken = token;
        }
        handler.onRegistered(PushTokenRegistrationStatus.SUCCESS, null);
    }

    public static void getTotalUnreadMessageCount(GetTotalUnreadMessageCountHandler handler) {
        SendBirdException error = connectionError();
        if (error != null) {
            handler.onResult(0, error);
            return;
        }
        String userId = getCurrentUser().getUserId();
        int total = 0;
        for (GroupChannel channel : channels()) {
            synchronized (channel) {
                if (channel.memberIds.contains(userId)) {
                    total += channel.unreadCountOf(userId);
                }
            }
        }
        handler.onResult(total, null);
    }

    /**
     * Takes the message a push payload ("sendbird" entry) carries into its channel, once, and tells the
     * registered handlers.
     */
    public static void markAsDelivered(Map<String, String> data) {
        String payload = data.get("sendbird");
        if (payload == null || getCurrentUser() == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(payload);
            String url = json.getJSONObject("channel").getString("channel_url");
            long messageId = json.getLong("message_id");
            JSONObject sender = json.optJSONObject("sender");
            GroupChannel channel = channel(url);
            synchronized (channel) {
                channel.memberIds.add(getCurrentUser().getUserId());
                for (BaseMessage message : channel.messages) {
                    if (message.getMessageId() == messageId) {
                        return;
                    }
                }
            }
            BaseMessage message = sender == null
                    ? new AdminMessage(messageId, url, json.optString("message"), null, nextCreatedAt())
                    : new UserMessage(messageId, url, json.optString("message"), null, nextCreatedAt(),
                            new User(sender.getString("id"), sender.optString("name")));
            channel.receive(message);
            for (ChannelHandler handler : channelHandlers()) {
                handler.onMessageReceived(channel, message);
                handler.onDeliveryReceiptUpdated(channel);
            }
        } catch (JSONException e) {
            // not a chat message payload
        }
    }

    static SendBirdException connectionError() {
        return getCurrentUser() == null ? new SendBirdException("Connection must be made before you call this.", 800101) : null;
    }

    /**
     * The service's side of a channel that the app's back end makes (the local server's chat routes):
     * the channel with its data and members.
     */
    public static void createChannel(String url, Map<String, String> metaData, String... memberIds) {
        GroupChannel channel = channel(url);
        synchronized (channel) {
            channel.metaData.putAll(metaData);
            channel.memberIds.addAll(java.util.Arrays.asList(memberIds));
        }
    }

    static synchronized GroupChannel channel(String url) {
        GroupChannel channel = CHANNELS.get(url);
        if (channel == null) {
            channel = new GroupChannel(url, nextCreatedAt());
            CHANNELS.put(url, channel);
        }
        return channel;
    }

    static synchronized List<GroupChannel> channels() {
        return new ArrayList<>(CHANNELS.values());
    }

    static synchronized long nextCreatedAt() {
        lastCreatedAt = Math.max(System.currentTimeMillis(), lastCreatedAt + 1);
        return lastCreatedAt;
    }

    static synchronized long nextMessageId() {
        return ++lastMessageId;
    }

    static void notifyChannelChanged(BaseChannel channel) {
        for (ChannelHandler handler : channelHandlers()) {
            handler.onChannelChanged(channel);
        }
    }

    static void notifyReadReceiptUpdated(BaseChannel channel) {
        for (ChannelHandler handler : channelHandlers()) {
            handler.onReadReceiptUpdated(channel);
            handler.onChannelChanged(channel);
        }
    }

    private static synchronized List<ChannelHandler> channelHandlers() {
        return new ArrayList<>(CHANNEL_HANDLERS.values());
    }

    private static synchronized List<ConnectionHandler> connectionHandlers() {
        return new ArrayList<>(CONNECTION_HANDLERS.values());
    }
}

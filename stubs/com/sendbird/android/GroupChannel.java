// Stands in for the chat service's Android SDK (not served): a channel between a few members, with its
// messages and how far each member has read. The channels live in this process (see SendBird).
package com.sendbird.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupChannel extends BaseChannel {
    public enum HiddenState { UNHIDDEN, HIDDEN_ALLOW_AUTO_UNHIDE, HIDDEN_PREVENT_AUTO_UNHIDE }

    public interface GroupChannelGetHandler {
        void onResult(GroupChannel channel, SendBirdException e);
    }

    final List<BaseMessage> messages = new ArrayList<>();
    final Set<String> memberIds = new LinkedHashSet<>();
    private final Map<String, Long> readAt = new HashMap<>();
    /**
     * Always UNHIDDEN in this stub, unlike the SDK, where hiding a channel changes this state.
     */
    private final HiddenState hiddenState = HiddenState.UNHIDDEN;
    final Map<String, String> metaData = new HashMap<>();

    GroupChannel(String url, long createdAt) {
        super(url, createdAt);
    }

    /**
     * Opening a channel makes the connected user one of its members.
     */
    public static void getChannel(String url, GroupChannelGetHandler handler) {
        SendBirdException error = SendBird.connectionError();
        if (error == null && (url == null || url.trim().isEmpty())) {
            error = new SendBirdException("Channel URL is required.", 400100);
        }
        if (error != null) {
            handler.onResult(null, error);
            return;
        }
        GroupChannel channel = SendBird.channel(url);
        synchronized (channel) {
            channel.memberIds.add(SendBird.getCurrentUser().getUserId());
        }
        handler.onResult(channel, null);
    }

    public static GroupChannelListQuery createMyGroupChannelListQuery() {
        return new GroupChannelListQuery();
    }

    /**
     * The channel's key-value data, which the service side sets (SendBird.createChannel).
     */
    public synchronized void getAllMetaData(MetaDataHandler handler) {
        handler.onResult(new HashMap<>(metaData), null);
    }

    public HiddenState getHiddenState() {
        return hiddenState;
    }

    public synchronized BaseMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * Messages of the other members that came after the connected user last read this channel.
     */
    public synchronized int getUnreadMessageCount() {
        User user = SendBird.getCurrentUser();
        return user == null ? 0 : unreadCountOf(user.getUserId());
    }

    synchronized int unreadCountOf(String userId) {
        long lastRead = readAt.containsKey(userId) ? readAt.get(userId) : 0L;
        int count = 0;
        for (BaseMessage message : messages) {
            if (message.getCreatedAt() > lastRead
                    && (message.getSender() == null || !userId.equals(message.getSender().getUserId()))) {
                count++;
            }
        }
        return count;
    }

    /**
     * How many members besides the sender have not read the message yet.
     */
    public synchronized int getReadReceipt(BaseMessage message) {
        String senderId = message.getSender() == null ? null : message.getSender().getUserId();
        int count = 0;
        for (String memberId : memberIds) {
            Long lastRead = readAt.get(memberId);
            if (!memberId.equals(senderId) && (lastRead == null || lastRead < message.getCreatedAt())) {
                count++;
            }
        }
        return count;
    }

    public void markAsRead() {
        User user = SendBird.getCurrentUser();
        if (user == null) {
            return;
        }
        synchronized (this) {
            BaseMessage last = getLastMessage();
            readAt.put(user.getUserId(), last == null ? 0L : last.getCreatedAt());
        }
        SendBird.notifyReadReceiptUpdated(this);
    }

    /**
     * The newest messages up to the given time, oldest first.
     */
    public synchronized void getPreviousMessagesByTimestamp(long ts, int prevResultSize, GetMessagesHandler handler) {
        List<BaseMessage> result = new ArrayList<>();
        for (BaseMessage message : messages) {
            if (message.getCreatedAt() <= ts) {
                result.add(message);
            }
        }
        handler.onResult(new ArrayList<>(result.subList(Math.max(0, result.size() - prevResultSize), result.size())),
                null);
    }

    /**
     * The handler is called and the status is SUCCEEDED or FAILED before this returns, unlike the
     * SDK, which returns a PENDING message at once and calls the handler later.
     */
    public UserMessage sendUserMessage(UserMessageParams params, SendUserMessageHandler handler) {
        UserMessage message = new UserMessage(SendBird.nextMessageId(), getUrl(), params.message,
                params.customType, SendBird.nextCreatedAt(), SendBird.getCurrentUser());
        SendBirdException error = SendBird.connectionError();
        if (error == null && (params.message == null || params.message.isEmpty())) {
            error = new SendBirdException("Message is empty.", 400111);
        }
        deliver(message, error);
        handler.onSent(message, error);
        return message;
    }

    public FileMessage sendFileMessage(FileMessageParams params, SendFileMessageHandler handler) {
        // Nothing is uploaded, so the message's getUrl gives a local file URI, whereas the SDK
        // uploads the file and gives a server URL.
        FileMessage message = new FileMessage(SendBird.nextMessageId(), getUrl(), params.customType,
                SendBird.nextCreatedAt(), SendBird.getCurrentUser(), params.file, params.mimeType);
        SendBirdException error = SendBird.connectionError();
        if (error == null && (params.file == null || !params.file.canRead())) {
            error = new SendBirdException("File is not readable.", 400108);
        }
        deliver(message, error);
        handler.onSent(message, error);
        return message;
    }

    /**
     * A sent message joins the channel, counts as read by its sender and changes the channel.
     */
    private void deliver(BaseMessage message, SendBirdException error) {
        if (error != null) {
            message.sendingStatus = BaseMessage.SendingStatus.FAILED;
            return;
        }
        synchronized (this) {
            messages.add(message);
            memberIds.add(message.getSender().getUserId());
            readAt.put(message.getSender().getUserId(), message.getCreatedAt());
        }
        SendBird.notifyChannelChanged(this);
    }

    synchronized void receive(BaseMessage message) {
        messages.add(message);
        if (message.getSender() != null) {
            memberIds.add(message.getSender().getUserId());
        }
    }
}

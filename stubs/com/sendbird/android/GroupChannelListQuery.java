// Stands in for the chat service's Android SDK (not served): pages through the connected user's channels.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class GroupChannelListQuery {
    public interface GroupChannelListQueryResultHandler {
        void onResult(List<GroupChannel> channels, SendBirdException e);
    }

    private int limit = 20;
    private boolean includeEmpty = false;
    private int offset = 0;
    private boolean loading = false;

    GroupChannelListQuery() {
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setIncludeEmpty(boolean includeEmpty) {
        this.includeEmpty = includeEmpty;
    }

    public synchronized boolean isLoading() {
        return loading;
    }

    public void next(GroupChannelListQueryResultHandler handler) {
        SendBirdException error = SendBird.connectionError();
        if (error != null) {
            handler.onResult(null, error);
            return;
        }
        synchronized (this) {
            loading = true;
        }
        String userId = SendBird.getCurrentUser().getUserId();
        List<GroupChannel> mine = new ArrayList<>();
        // Channels come in the order they were first made in this process, not ordered by their
        // newest last message as the SDK's default order puts them.
        for (GroupChannel channel : SendBird.channels()) {
            synchronized (channel) {
                if (channel.memberIds.contains(userId) && (includeEmpty || !channel.messages.isEmpty())) {
                    mine.add(channel);
                }
            }
        }
        List<GroupChannel> page = new ArrayList<>(mine.subList(Math.min(offset, mine.size()),
                Math.min(offset + limit, mine.size())));
        synchronized (this) {
            offset += page.size();
            loading = false;
        }
        handler.onResult(page, null);
    }
}

/*
 * Lists the stages of a chat session, each of which can carry a timeout that getTimeoutMs returns.
 */
package com.salesforce.android.chat.core.session.state;

import com.salesforce.android.service.common.utilities.state.TimedState;

public enum SessionState implements TimedState {
    ServerSwitchChecked,
    SessionInitialized,
    SessionCreated(10000),
    EnteredChatQueue(10000),
    AgentJoined,
    ChatEnding,
    SessionDeleted;

    /**
     * Null for states built with the no-argument constructor. Only SessionCreated and
     * EnteredChatQueue are given 10000 ms.
     */
    private Integer mTimeoutMs;

    @Override
    public Integer getTimeoutMs() {
        return mTimeoutMs;
    }

    SessionState() {
    }

    SessionState(int timeoutMs) {
        mTimeoutMs = timeoutMs;
    }
}

/*
 * Handles the session-deletion step of the connection state machine. It keeps the latest Session
 * the manager broadcasts, and when the state becomes Deleting it sends a delete request for that
 * session. If no session was ever received, it skips the request and advances straight to Deleted.
 * Whether the request succeeds or fails, the machine advances with Deleted and the stored session
 * is cleared. On failure the error is also passed to the session manager.
 */
package com.salesforce.android.service.common.liveagentclient.session;

import com.salesforce.android.service.common.liveagentclient.LiveAgentClient;
import com.salesforce.android.service.common.liveagentclient.Session;
import com.salesforce.android.service.common.liveagentclient.SessionListener;
import com.salesforce.android.service.common.liveagentclient.SessionManager;
import com.salesforce.android.service.common.liveagentclient.state.ConnectionState;
import com.salesforce.android.service.common.liveagentclient.state.ConnectionStep;
import com.salesforce.android.service.common.liveagentclient.request.RequestFactory;
import com.salesforce.android.service.common.liveagentclient.model.SessionDeleteRequest;
import com.salesforce.android.service.common.utilities.async.Promise;
import com.salesforce.android.service.common.utilities.statemachine.StateMachine;
import com.salesforce.android.service.common.utilities.logging.Logger;
import com.salesforce.android.service.common.utilities.logging.LoggerFactory;

/**
 * Performs the deletion of a session
 */
public class LiveAgentSessionDeleter implements SessionListener,
        Promise.SuccessListener, Promise.FailureListener {
    private static final Logger log = LoggerFactory.getLogger(LiveAgentSessionDeleter.class);

    private final LiveAgentClient client;
    private final RequestFactory sessionKeys;
    private final SessionManager sessionManager;
    private final StateMachine<ConnectionState, ConnectionStep> stateMachine;

    /**
     * Latest session from the manager. It is null until one arrives and is null again after each
     * delete attempt completes.
     */
    private Session sessionInfo;

    public LiveAgentSessionDeleter(LiveAgentClient liveAgentClient,
                                   RequestFactory sessionKeys,
                                    SessionManager sessionManager,
                                    StateMachine<ConnectionState, ConnectionStep> stateMachine) {

        this.client = liveAgentClient;
        this.sessionKeys = sessionKeys;

        sessionManager.addListener(this);
        this.sessionManager = sessionManager;

        this.stateMachine = stateMachine;
    }

    private void requestSessionDelete() {
        // With no known session there is nothing to delete remotely, so the machine reaches
        // Deleted without a network call.
        if(sessionInfo == null) {
            stateMachine.setNextEvent(ConnectionStep.Deleted);
            stateMachine.advance();
            return;
        }

        // Only the success and failure callbacks are registered; the returned value itself is
        // never read.
        client.send(sessionKeys.createDeleteSessionRequest(sessionInfo), SessionDeleteRequest.class)
                .onSuccess(this)
                .onFailure(this);
    }

    @Override
    public void onStateChanged(ConnectionState newState, ConnectionState newStateStatus) {
        // Only Deleting starts a delete; other states are ignored.
        switch (newState) {
            case Deleting:
                requestSessionDelete();
                break;
        }
    }

    @Override
    public void succeeded(Promise<?> promise) {
        stateMachine.setNextEvent(ConnectionStep.Deleted);
        stateMachine.advance();
        // The session is cleared only after advancing, so code run during advance still sees the
        // old session here.
        this.sessionInfo = null;
    }

    @Override
    public void failed(Promise<?> promise, Throwable throwable) {
        // A failed delete still ends the session: it is logged as a warning and, unlike a creation
        // failure, the machine is not marked failed.
        log.warn("LiveAgent session has encountered an error while attempting to delete the session. Ending the session anyway. - {}", throwable);
        stateMachine.setNextEvent(ConnectionStep.Deleted);
        stateMachine.advance();
        sessionManager.onError(throwable);

        this.sessionInfo = null;
    }

    @Override
    public void onError(Throwable throwable) {
        // Ignore
    }

    @Override
    public void onSessionInfoReceived(Session sessionInfo) {
        // Each broadcast overwrites the previous session. A null value makes the next Deleting
        // skip the request.
        this.sessionInfo = sessionInfo;
    }
}

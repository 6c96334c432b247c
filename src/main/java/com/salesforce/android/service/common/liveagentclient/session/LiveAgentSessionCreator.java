/*
 * Drives the session-creation step of a connection state machine. When the session manager reports
 * the Connecting state, it sends a create-session request and listens to the returned promise. A
 * received response is turned into a Session, handed to the session manager, and fed to the
 * machine as SessionInfoReceived. Promise success then advances the machine with
 * ConnectionEstablished. Failure marks the machine failed, advances it with Deleted and reports
 * the error to the session manager.
 */
package com.salesforce.android.service.common.liveagentclient.session;

import com.salesforce.android.service.common.liveagentclient.LiveAgentClient;
import com.salesforce.android.service.common.liveagentclient.LiveAgentClientTag;
import com.salesforce.android.service.common.liveagentclient.Session;
import com.salesforce.android.service.common.liveagentclient.SessionListener;
import com.salesforce.android.service.common.liveagentclient.SessionManager;
import com.salesforce.android.service.common.liveagentclient.state.ConnectionState;
import com.salesforce.android.service.common.liveagentclient.state.ConnectionStep;
import com.salesforce.android.service.common.liveagentclient.request.RequestFactory;
import com.salesforce.android.service.common.liveagentclient.model.SessionCreateResponse;
import com.salesforce.android.service.common.utilities.async.Promise;
import com.salesforce.android.service.common.utilities.statemachine.StateMachine;
import com.salesforce.android.service.common.utilities.logging.Logger;
import com.salesforce.android.service.common.utilities.logging.LoggerFactory;

/**
 * Performs the actual creation of the livechat session.
 */
public class LiveAgentSessionCreator implements SessionListener, Promise.ValueListener<SessionCreateResponse>, Promise.SuccessListener, Promise.FailureListener {
    private static final Logger log = LoggerFactory.getLogger(LiveAgentClientTag.class);

    private final LiveAgentClient client;
    private final RequestFactory sessionKeys;
    private final SessionManager sessionManager;
    private final StateMachine<ConnectionState, ConnectionStep> stateMachine;

    public LiveAgentSessionCreator(LiveAgentClient liveAgentClient,
                                   RequestFactory sessionKeys,
                                    SessionManager sessionManager,
                                    StateMachine<ConnectionState, ConnectionStep> stateMachine) {

        this.client = liveAgentClient;
        this.sessionKeys = sessionKeys;

        // The listener is registered during construction, so state changes reach this object from
        // the moment it exists.
        sessionManager.addListener(this);
        this.sessionManager = sessionManager;

        this.stateMachine = stateMachine;
    }

    @Override
    public void onStateChanged(ConnectionState newState, ConnectionState newStateStatus) {
        // Only Connecting triggers work; every other state falls through the switch and is
        // ignored.
        switch (newState) {
            case Connecting:
                client.send(sessionKeys.createSessionRequest(), SessionCreateResponse.class)
                        .addListeners(this);
                return;
        }
    }

    @Override
    public void succeeded(Promise<?> promise) {
        stateMachine.setNextEvent(ConnectionStep.ConnectionEstablished);
        stateMachine.advance();
    }

    @Override
    public void accept(Promise<?> promise, SessionCreateResponse sessionCreateResponse) {
        // Copies the id, key, affinity token and client poll timeout from the response, in that
        // order, into the Session constructor.
        Session sessionInfo = new Session(sessionCreateResponse.getId(),
                sessionCreateResponse.getKey(),
                sessionCreateResponse.getAffinityToken(),
                sessionCreateResponse.getClientPollTimeout());
        // The manager receives the new session before the state machine is advanced with
        // SessionInfoReceived.
        sessionManager.onSessionInfoReceived(sessionInfo);

        stateMachine.setNextEvent(ConnectionStep.SessionInfoReceived);
        stateMachine.advance();
    }

    @Override
    public void failed(Promise<?> promise, Throwable throwable) {
        log.error("LiveAgent session has encountered an error while creating a session - {}", throwable);
        // Marking the machine failed before sending Deleted records this teardown as a failure
        // rather than a normal end.
        stateMachine.markFailed();
        stateMachine.setNextEvent(ConnectionStep.Deleted);
        stateMachine.advance();
        // The error reaches the manager only after the machine has already moved on with Deleted.
        sessionManager.onError(throwable);
    }

    /**
     * Errors broadcast by the manager need no action here; this class reacts only to state changes
     * and its own promise.
     */
    @Override
    public void onError(Throwable throwable) {
        // Ignore
    }

    @Override
    public void onSessionInfoReceived(Session sessionInfo) {
        // Ignore
    }
}

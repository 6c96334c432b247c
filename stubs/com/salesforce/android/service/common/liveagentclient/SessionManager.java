// Stand-in for the customer-service SDK's live chat client (its common packages are not served): hands the connection's state changes, the session and errors to its listeners.
package com.salesforce.android.service.common.liveagentclient;

import com.salesforce.android.service.common.liveagentclient.state.ConnectionState;
import com.salesforce.android.service.common.liveagentclient.state.ConnectionStep;
import com.salesforce.android.service.common.utilities.statemachine.StateMachine;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class SessionManager implements StateMachine.Listener<ConnectionState> {
    private final Set<SessionListener> listeners = new CopyOnWriteArraySet<>();

    public SessionManager(StateMachine<ConnectionState, ConnectionStep> stateMachine) {
        stateMachine.addListener(this);
    }

    public SessionManager addListener(SessionListener listener) {
        listeners.add(listener);
        return this;
    }

    @Override
    public void onStateChanged(ConnectionState newState, ConnectionState oldState) {
        for (SessionListener listener : listeners) {
            listener.onStateChanged(newState, oldState);
        }
    }

    public void onSessionInfoReceived(Session session) {
        for (SessionListener listener : listeners) {
            listener.onSessionInfoReceived(session);
        }
    }

    public void onError(Throwable error) {
        for (SessionListener listener : listeners) {
            listener.onError(error);
        }
    }
}

// Stand-in for the customer-service SDK's state machine (its common utilities are not served). The
// states run in the enum's order; each is left once all its steps have happened. An event that
// belongs to a later state moves the machine there first (skipping the states between), so for
// example a "deleted" event during connecting ends the connection.
package com.salesforce.android.service.common.utilities.statemachine;

import com.salesforce.android.service.common.utilities.metrics.Metric;
import com.salesforce.android.service.common.utilities.metrics.MetricState;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class StateMachine<S extends Enum<S> & MetricState<M>, M extends Metric> {
    public interface Listener<S> {
        void onStateChanged(S newState, S oldState);
    }

    private final S[] states;
    private final Set<Listener<S>> listeners = new CopyOnWriteArraySet<>();
    private final Set<M> met = new HashSet<>();
    private S state;
    private M nextEvent;
    private boolean failed;

    public StateMachine(Class<S> type) {
        states = type.getEnumConstants();
        state = states[0];
    }

    public void addListener(Listener<S> listener) {
        listeners.add(listener);
    }

    public S getState() {
        return state;
    }

    /** Whether a move was marked as caused by a failure. */
    public boolean isFailed() {
        return failed;
    }

    public void markFailed() {
        failed = true;
    }

    public void setNextEvent(M event) {
        nextEvent = event;
    }

    /** Applies the event set last; moves on while the current state has all its steps. */
    public synchronized void advance() {
        M event = nextEvent;
        nextEvent = null;
        if (event == null) {
            return;
        }
        for (int i = state.ordinal(); i < states.length; i++) {
            if (Arrays.asList(states[i].getMetrics()).contains(event)) {
                while (state.ordinal() < i) {
                    move(states[state.ordinal() + 1]);
                }
                met.add(event);
                break;
            }
        }
        while (state.ordinal() < states.length - 1 && met.containsAll(Arrays.asList(state.getMetrics()))) {
            move(states[state.ordinal() + 1]);
        }
    }

    private void move(S newState) {
        S oldState = state;
        state = newState;
        met.clear();
        for (Listener<S> listener : listeners) {
            listener.onStateChanged(newState, oldState);
        }
    }
}

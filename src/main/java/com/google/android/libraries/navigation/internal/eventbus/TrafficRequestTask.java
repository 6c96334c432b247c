/*
 * Runs one incident request as a request state. The constructor wraps the incident in a
 * TrafficIncidentEvent, flagged when the optional filter matches it, and getRequest exposes that
 * event. onReady sends an IncidentRequest for the incident's id through the dispatcher, with this
 * object as the callback, on the UI-thread executor. onResponse and onFailure both end in
 * handleResponse, which updates the event and calls startRequest, or calls stopRequest on failure.
 */
package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.bus.EventBus;
import com.google.android.libraries.navigation.internal.dispatch.RequestDispatcher;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.filter.IncidentFilter;
import com.google.android.libraries.navigation.internal.incidents2.Incident;
import com.google.android.libraries.navigation.internal.navigationevent.ModalNavigationEvent;
import com.google.android.libraries.navigation.internal.navigationevent.TrafficIncidentEvent;
import com.google.android.libraries.navigation.internal.routing2.IncidentProtos.IncidentRequest;
import com.google.android.libraries.navigation.internal.routing2.IncidentProtos.IncidentResponse;
import com.google.android.libraries.navigation.internal.rpc.ResponseCallback;
import com.google.android.libraries.navigation.internal.rpc.RpcCall;
import com.google.android.libraries.navigation.internal.rpc.RpcError;
import com.google.android.libraries.navigation.internal.rpcstatus.RpcStatus.ErrorCode;

public final class TrafficRequestTask extends AbstractRequestState implements ResponseCallback {

  private final RequestDispatcher requestDispatcher;
  private final TrafficIncidentEvent state;

  /**
   * @param eventBus The event bus handed to the base state.
   */
  public TrafficRequestTask(
      EventBus eventBus,
      RequestDispatcher requestDispatcher,
      IncidentFilter incidentFilter,
      RouteCache routeCache, Incident incident) {
    super(routeCache, eventBus);
    this.requestDispatcher = requestDispatcher;
    this.state =
        new TrafficIncidentEvent(
            incident,
            incidentFilter != null && incidentFilter.matches(incident));
  }

  @Override
  public void onFailure(RpcCall session, RpcError err) {
    handleResponse(/* response= */ null, err.code);
  }

  @Override
  protected void onReady() {
    com.google.android.libraries.navigation.internal.aeq.at.b requestBuilder =
        ((IncidentRequest.Builder) IncidentRequest.DEFAULT_INSTANCE.s()).setIncidentId(state.incident.getId());
    // Copy the message first if the builder has already been built.
    if (requestBuilder.c_3) {
      requestBuilder.p();
      requestBuilder.c_3 = false;
    }
    IncidentRequest pending = (IncidentRequest) requestBuilder.b_4;
    // These writes go to the builder's current message after the copy above, so they end up in the
    // request that is built next.
    pending.bitField0 |= 1;
    pending.enabled = true;
    IncidentRequest request = (IncidentRequest) requestBuilder.t();
    requestDispatcher.send(request,
        this, ExecutorType.UI_THREAD);
  }

  @Override
  protected ModalNavigationEvent getRequest() {
    return state;
  }

  private void handleResponse(IncidentResponse response, ErrorCode error) {
    // A failure always arrives with a null response, so it stops the request even when its error
    // code is null.
    if (response == null || error != null) {
      stopRequest();
      return;
    }

    // An empty list marks the event moderated and keeps the old incident. Otherwise only the first
    // returned incident is used, rebuilt with active set to false.
    if (response.incidents.isEmpty()) {
      state.moderated = true;
    } else {

      Incident updatedIncident =
          Incident.fromIncidentProto(response.incidents.get(0))
              .toBuilder().setActive(false).build();

      this.state.incident = updatedIncident;
    }

    startRequest();
  }

  @Override
  public void onResponse(RpcCall session, Object response) {
    handleResponse(
        /* response= */ (IncidentResponse) response, /* err= */ null);
  }
}

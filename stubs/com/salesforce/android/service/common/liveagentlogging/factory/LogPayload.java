// Stand-in for the customer-service SDK's chat logging (not served): a batch of events for a session.
package com.salesforce.android.service.common.liveagentlogging.factory;

import com.salesforce.android.service.common.liveagentlogging.event.LoggingEvent;
import java.util.List;

public class LogPayload {
    private final transient String sessionKey;
    private final transient String affinityToken;
    private final List<LoggingEvent> events;

    public LogPayload(String sessionKey, String affinityToken, List<LoggingEvent> events) {
        this.sessionKey = sessionKey;
        this.affinityToken = affinityToken;
        this.events = events;
    }

    public String getSessionKey() { return sessionKey; }
    public String getAffinityToken() { return affinityToken; }
    public List<LoggingEvent> getEvents() { return events; }
}

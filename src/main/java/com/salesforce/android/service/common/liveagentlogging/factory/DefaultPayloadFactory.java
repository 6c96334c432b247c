/*
 * Builds a LogPayload from the Session's session key and affinity token plus the given event list;
 * a null session throws a NullPointerException.
 */
package com.salesforce.android.service.common.liveagentlogging.factory;

import com.salesforce.android.service.common.liveagentclient.Session;
import com.salesforce.android.service.common.liveagentlogging.event.LoggingEvent;

import java.util.List;

public class DefaultPayloadFactory implements PayloadFactory {
    @Override
    public LogPayload create(Session session, List<LoggingEvent> events) {
        return new LogPayload(session.getSessionKey(), session.getAffinityToken(), events);
    }
}

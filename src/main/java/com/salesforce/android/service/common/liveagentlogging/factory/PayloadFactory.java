/*
 * Contract for turning a Session and a list of logging events into one LogPayload.
 */
package com.salesforce.android.service.common.liveagentlogging.factory;

import com.salesforce.android.service.common.liveagentclient.Session;
import com.salesforce.android.service.common.liveagentlogging.event.LoggingEvent;

import java.util.List;

public interface PayloadFactory {
    LogPayload create(Session session, List<LoggingEvent> events);
}

// Stand-in for the customer-service SDK's chat logging (not served): one event to report.
package com.salesforce.android.service.common.liveagentlogging.event;

import java.util.Date;

public class LoggingEvent {
    private final String name;
    private final Date timestamp;

    public LoggingEvent(String name, Date timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public Date getTimestamp() {
        return timestamp;
    }
}

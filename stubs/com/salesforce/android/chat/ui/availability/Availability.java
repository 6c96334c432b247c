// Stand-in for the customer-service SDK's chat UI (not served): something that may or may not be ready for use.
package com.salesforce.android.chat.ui.availability;

public interface Availability {
    boolean isAvailable();
}

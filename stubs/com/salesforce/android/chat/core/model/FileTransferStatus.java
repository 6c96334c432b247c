// Stand-in for the customer-service SDK's chat core (not served): the stages of a file the agent asked for.
package com.salesforce.android.chat.core.model;

public enum FileTransferStatus {
    Requested,
    Uploading,
    Completed,
    Cancelled,
    Failed
}

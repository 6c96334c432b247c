// Stand-in for the customer-service SDK's chat core (not served): the queue listener, under the name
// the SDK copy in the tree gives it.
package com.salesforce.android.chat.core;

public interface ChallengeRule {
    void onQueuePositionUpdate(int queuePosition);

    /** @param estimatedWaitSeconds -1 when the server gives no estimate */
    void onWaitTimeUpdate(int estimatedWaitSeconds, int queuePosition);
}

// Stand-in for the customer-service SDK's chat UI (not served): a reaction shown in the feed; the SDK copy in the tree reads none of its
// members.
package com.salesforce.android.chat.ui.common.feed.reaction;

public class Reaction {
}

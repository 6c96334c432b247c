// Stand-in for the customer-service SDK's chat UI (not served): a file chosen to send; the SDK copy in the tree reads none of its members.
package com.salesforce.android.chat.ui.impl.filetransfer.model;

public class Attachment {
}

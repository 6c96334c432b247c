/*
 * Callback that receives an Attachment; registered through
 * FileTransferController.addAttachmentListener.
 */
package com.salesforce.android.chat.ui.filetransfer;

import com.salesforce.android.chat.ui.impl.filetransfer.model.Attachment;

public interface AttachmentListener {

    void onAttachment(Attachment attachment);
}

/*
 * Callback for FileTransferStatus changes, registered through FileTransferController.addListener.
 */
package com.salesforce.android.chat.ui.filetransfer;

import com.salesforce.android.chat.core.model.FileTransferStatus;

public interface FileTransferStatusListener {
    void onStatusChanged(FileTransferStatus status);
}

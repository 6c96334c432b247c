/*
 * Callback interface that receives a progress value as a float.
 */
package com.salesforce.android.chat.ui.filetransfer;

public interface ProgressListener {

    void onProgress(float progress);
}

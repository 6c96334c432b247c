/*
 * Completes one upload RPC for a PendingBatch: on error the batch is handed to
 * EventUploader.retry, and on response the uploader is asked to upload again for the batch's
 * account.
 */
package com.google.android.libraries.navigation.internal.userevents;

import com.google.android.libraries.navigation.internal.accounts.AccountId;
import com.google.android.libraries.navigation.internal.protos.UserEventProtos;
import com.google.android.libraries.navigation.internal.rpc.RpcCallback;
import com.google.android.libraries.navigation.internal.rpc.RpcError;
import com.google.android.libraries.navigation.internal.rpc.RpcRequest;

final class FlushCallback implements RpcCallback {
    private final EventUploader uploader;
    private final PriorityEventStore.PendingBatch batch;

    FlushCallback(EventUploader uploader, PriorityEventStore.PendingBatch batch) {
        this.uploader = uploader;
        this.batch = batch;
    }

    private final void flush() {
        AccountId accountId = this.batch.account();
        // Any account for which isGoogle is false goes to uploadSignedOut, without its AccountId.
        if (accountId.isGoogle()) {
            this.uploader.uploadFor(accountId);
        } else {
            this.uploader.uploadSignedOut();
        }
    }

    @Override
    public final void onError(RpcRequest request, RpcError error) {
        // The same batch object is handed back, with its account, events and priority.
        this.uploader.retry(this.batch);
    }

    @Override
    public final void onResponse(RpcRequest request, Object result) {
        UserEventProtos.UploadResponse response = (UserEventProtos.UploadResponse) result;
        flush();
    }
}

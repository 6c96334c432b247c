/*
 * Request callback that completes a ResultFuture. A status outcome is wrapped in a StatusWrapper,
 * and a result is cast to ResponseMessage and set directly. Both paths complete the same future,
 * so whoever reads it must check which of the two types it holds.
 */
package com.google.android.libraries.navigation.internal.tts;

import com.google.android.libraries.navigation.internal.concurrent.ResultFuture;
import com.google.android.libraries.navigation.internal.connectivity.ResponseMessage;
import com.google.android.libraries.navigation.internal.rpc.Request;
import com.google.android.libraries.navigation.internal.rpc.RequestCallback;
import com.google.android.libraries.navigation.internal.rpc.Status;
import com.google.android.libraries.navigation.internal.rpc.StatusWrapper;

final class ResultForwarder implements RequestCallback {
    private final ResultFuture sink;

    ResultForwarder(ResultFuture resultFuture) {
        this.sink = resultFuture;
    }

    private final void forward(ResponseMessage responseMessage) {
        this.sink.set(responseMessage);
    }

    @Override
    public final void onSuccess(Request request, Status status) {
        this.sink.set(new StatusWrapper(status));
    }

    @Override
    public final void onResult(Request request, Object result) {
        // The cast throws ClassCastException if a result of any other type arrives.
        forward((ResponseMessage) result);
    }
}

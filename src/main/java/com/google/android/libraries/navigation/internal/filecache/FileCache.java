/*
 * Keeps one value of type T in a file. It loads the value lazily and writes each changed value
 * back through the serializer. get and update share loadFuture under lock: loadIfNeeded starts
 * loadAsync and reuses its future until that future fails. After an update produces a value
 * unequal to the previous one, writeAndStore writes the file and stores the updated future as
 * loadFuture. A missing file reads as the serializer default, and other read failures go to the
 * Recovery unless they are of type za.c. Writes go to a ".tmp" uri first, which is then passed
 * with the real uri to fileSystem.a.
 */
package com.google.android.libraries.navigation.internal.filecache;

import android.net.Uri;
import android.os.Build;

import com.google.android.libraries.navigation.internal.aax.aa;
import com.google.android.libraries.navigation.internal.aax.ao;
import com.google.android.libraries.navigation.internal.aax.aw;
import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.aax.be;
import com.google.android.libraries.navigation.internal.zq.l_2;
import com.google.android.libraries.navigation.internal.zq.q;
import com.google.android.libraries.navigation.internal.zq.y;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class FileCache<T> implements Cache<T> {

    /**
     * Guards loadFuture; after construction every read and write of that field happens inside a
     * synchronized block on this object.
     */
    private final Object lock;

    private final com.google.android.libraries.navigation.internal.aax.ad sequencer;

    private final String name;
    private final bb<Uri> fileUriFuture;
    private final Serializer<T> serializer;
    private final Executor executor;
    private final com.google.android.libraries.navigation.internal.yy.f_2 fileSystem;
    private final Recovery<T> recovery;
    private final com.google.android.libraries.navigation.internal.zq.e_2 tracer;
    /**
     * Null until the first load; afterwards it holds the pending or finished load, or the updated
     * future stored by writeAndStore, so get returns the newest written value without rereading
     * the file.
     */
    private bb<T> loadFuture;
    private Callback callback;

    FileCache(String name, final bb<Uri> uriFuture,
              Serializer<T> serializer, Executor executor, final com.google.android.libraries.navigation.internal.yy.f_2 fileSystem,
              Recovery<T> recovery, com.google.android.libraries.navigation.internal.zq.e_2 tracer) {
        this.lock = new Object();
        this.sequencer = new com.google.android.libraries.navigation.internal.aax.ad();
        loadFuture = null;
        callback = null;
        this.name = name;
        this.fileUriFuture = ao.a(uriFuture);
        this.serializer = serializer;
        this.executor = be.a(executor);
        this.fileSystem = fileSystem;
        this.recovery = recovery;
        this.tracer = tracer;
    }

    // Only acquires and releases the lock.
    private final void awaitSync(final bb<Void> future) {
        synchronized (lock) {
            return;
        }
    }

    private final bb<Void> writeAndStore(final bb<T> future) {
        // The value is written first and only then published as loadFuture, so if writeFile
        // throws, get and later updates still see the previous value.
        final bb result = com.google.android.libraries.navigation.internal.aax.i_2.a((bb) future, q.a((T o) -> {
            writeFile(ao.a((Future<Uri>) fileUriFuture), o);
            Object lock = FileCache.this.lock;
            synchronized (lock) {
                loadFuture = future;
            }
            return aw.a;
        }), executor);
        awaitSync((bb<Void>) result);
        return (bb<Void>) result;
    }

    // Moves the ".bak" copy over the file when one exists.
    private final bb<Void> backupFile(final bb<Uri> future) {
        return com.google.android.libraries.navigation.internal.aax.i_2.a((bb) future, q.a((Uri uri) -> {
            Uri backupUri = com.google.android.libraries.navigation.internal.zg.a.a(uri, ".bak");
            try {
                // Failures are handed to ao.a and returned from the lambda instead of being
                // thrown.
                if (fileSystem.b(backupUri)) {
                    fileSystem.a(backupUri, uri);
                }
            } catch (IOException ex) {
                return ao.a(ex);
            }
            return aw.a;
        }), executor);
    }

    private final bb<T> loadIfNeeded() {
        synchronized (lock) {
            // A finished load is checked by calling ao.a on it; an ExecutionException clears the
            // field so a fresh loadAsync starts below, which means a failed load is retried on the
            // next get or update instead of being kept.
            if (loadFuture != null && loadFuture.isDone()) {
                try {
                    ao.a((Future) loadFuture);
                } catch (ExecutionException ex) {
                    loadFuture = null;
                }
            }
            // A new load starts only when no usable future is stored, so callers arriving while a
            // load is pending, or after it succeeded, share the same future.
            if (loadFuture == null) {
                loadFuture = this.loadAsync();
            }
            return loadFuture;
        }
    }

    private final bb<T> loadAsync() {
        return ao.a(sequencer.a(q.b(() -> {
            final Uri uri = ao.a((Future<Uri>) fileUriFuture);
            try {
                return ao.a(readFile(uri));
            } catch (IOException ex) {
                // Any IOException from readFile, including the one built by zg.b.a, goes to
                // recover with a FallbackReader over this cache.
                return this.recover(ex, new FallbackReader(this));
            }
        }), executor));
    }

    @Override
    public final com.google.android.libraries.navigation.internal.aax.o_2<Void> flush() {
        // The backup step runs when the returned object's method is invoked, not when flush itself
        // is called.
        return () -> ao.a(backupFile(fileUriFuture));
    }

    @Override
    public final String name() {
        return this.name;
    }

    /**
     * Gives package code the current loadFuture under lock; it is null before the first get or
     * update.
     */
    final bb getLoadFuture() throws Exception {
        synchronized (lock) {
            return loadFuture;
        }
    }

    private final bb<T> catchErrors(final bb<T> future) {
        return com.google.android.libraries.navigation.internal.aax.i_2.a((bb) future, new ReadFallback(this), aa.INSTANCE);
    }

    @Override
    public final bb<Void> update(final com.google.android.libraries.navigation.internal.aax.q<? super T, T> function, final Executor executor) {
        // The load is started before the update step is queued; the step then reads the value
        // stored by the latest completed update, or that load when there is none.
        final bb<T> loadIfNeeded = loadIfNeeded();
        return sequencer.a(q.b(() -> {
            final bb<T> latest;
            synchronized (lock) {
                // When writeAndStore has already stored a finished value, that value is the base,
                // so consecutive updates build on each other; otherwise the load captured before
                // queuing is used even if still pending.
                latest = loadFuture != null && loadFuture.isDone() ? loadFuture : loadIfNeeded;
            }
            // Read failures in the base value are routed through ReadFallback on aa.INSTANCE, and
            // the function then runs on the caller's executor, not the cache's.
            final bb<T> current = catchErrors(latest);
            return writeIfChanged(current, com.google.android.libraries.navigation.internal.aax.i_2.a((bb) current, function, executor));
        }), aa.INSTANCE);
    }

    @Override
    public final bb<T> get() {
        return (bb<T>) loadIfNeeded();
    }

    private final T readFile(final Uri uri) throws IOException {
        try {
            try {
                final l_2 trace = tracer.a("Read " + name, y.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
                final T value;
                try {
                    final InputStream stream = fileSystem.a(uri, new com.google.android.libraries.navigation.internal.zd.a());
                    try {
                        value = serializer.readFrom(stream);
                    } catch (Throwable t) {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (Throwable closeError) {
                                com.google.android.libraries.navigation.internal.abb.b.a(t, closeError);
                            }
                        }
                        // On failure the stream is closed and the original throwable is rethrown;
                        // a close error is passed with it to abb.b.a rather than replacing it.
                        throw t;
                    }
                    if (stream != null) {
                        stream.close();
                    }
                } catch (Throwable t) {
                    if (trace != null) {
                        try {
                            trace.close();
                        } catch (Throwable closeError) {
                            com.google.android.libraries.navigation.internal.abb.b.a(t, closeError);
                        }
                    }
                    throw t;
                }
                if (trace != null) {
                    trace.close();
                }
                return value;
            } catch (FileNotFoundException ex) {
                // A FileNotFoundException is rethrown only when fileSystem.b reports true for the
                // uri; otherwise the serializer's default value stands in for the content.
                if (fileSystem.b(uri)) {
                    throw ex;
                }
                return serializer.defaultValue();
            }
        } catch (IOException ex2) {
            // Every IOException from the read, including a rethrown FileNotFoundException, leaves
            // as the exception zg.b.a builds from fileSystem, uri and the cause.
            throw com.google.android.libraries.navigation.internal.zg.b.a(fileSystem, uri, ex2);
        }
    }

    final bb loadFromUri() throws Exception {
        // Reads the file directly, without the recovery path that loadAsync uses.
        return ao.a(readFile(ao.a((Future<Uri>) fileUriFuture)));
    }

    private final void writeFile(final Uri uri, final T value) throws IOException {
        // fileSystem.a(tempUri, uri) is reached only after serialization, writeOption.a and both
        // closes succeed, so a failed write stops before that call.
        final Uri tempUri = com.google.android.libraries.navigation.internal.zg.a.a(uri, ".tmp");
        try {
            final l_2 trace = tracer.a("Write " + name, y.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
            try {
                final com.google.android.libraries.navigation.internal.zb.a writeOption = new com.google.android.libraries.navigation.internal.zb.a();
                try {
                    final OutputStream stream = fileSystem.a(tempUri, new com.google.android.libraries.navigation.internal.zd.c(), writeOption);
                    try {
                        serializer.writeTo(value, stream);
                        // writeOption.a runs only after writeTo returns without throwing.
                        writeOption.a();
                    } catch (Throwable t) {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (Throwable closeError) {
                                com.google.android.libraries.navigation.internal.abb.b.a(t, closeError);
                            }
                        }
                        throw t;
                    }
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException ex) {
                    // Failures from opening, writing or closing the stream are rethrown as the
                    // exception zg.b.a builds for the final uri, not for tempUri.
                    throw com.google.android.libraries.navigation.internal.zg.b.a(fileSystem, uri, ex);
                }
            } catch (Throwable t) {
                if (trace != null) {
                    try {
                        trace.close();
                    } catch (Throwable closeError) {
                        com.google.android.libraries.navigation.internal.abb.b.a(t, closeError);
                    }
                }
                throw t;
            }
            if (trace != null) {
                trace.close();
            }
            fileSystem.a(tempUri, uri);
        } catch (IOException ex) {
            // On failure, tempUri is passed to fileSystem.a when fileSystem.b reports true for it;
            // the original exception is always rethrown at the end.
            if (fileSystem.b(tempUri)) {
                try {
                    fileSystem.a(tempUri);
                } catch (IOException cause) {
                    // A cleanup error is combined with the original only from API level 19 on;
                    // below that it is dropped.
                    if (Build.VERSION.SDK_INT >= 19) {
                        com.google.android.libraries.navigation.internal.abb.b.a(ex, cause);
                    }
                }
            }
            throw ex;
        }
    }

    private final bb<Void> writeIfChanged(final bb<T> previous, final bb<T> updated) {
        return com.google.android.libraries.navigation.internal.aax.i_2.a((bb) updated, q.a(new ChangeWriter(this, previous, updated)), aa.INSTANCE);
    }

    private final bb<T> recover(final IOException ex, final Supplier<T> supplier) {
        // Exceptions of type za.c, directly or as the cause, skip the Recovery and are returned
        // through ao.a(ex); for example an IOException wrapping a za.c takes this branch.
        // Everything else goes to recovery.recover with the supplier, whose result then passes
        // through RecoveryHandler on executor.
        return (ex instanceof com.google.android.libraries.navigation.internal.za.c
                || ex.getCause() instanceof com.google.android.libraries.navigation.internal.za.c)
                ? ao.a(ex)
                : com.google.android.libraries.navigation.internal.aax.i_2.a((bb) this.recovery.recover(ex, supplier), q.a(new RecoveryHandler(this)), executor);
    }

    final bb<Void> writeValue(final bb<T> future) {
        // Unlike writeAndStore, this writes the value without changing loadFuture.
        return com.google.android.libraries.navigation.internal.aax.i_2.a((bb) future, q.a((T o) -> {
            this.writeFile(ao.a((Future<Uri>) fileUriFuture), o);
            return aw.a;
        }), executor);
    }

    final bb writeIfDifferent(final bb previous, final bb updated) throws Exception {
        // Uses T.equals on the two values, so an update returning an equal value writes nothing
        // and leaves loadFuture unchanged; if T keeps Object's identity equality, a new but equal
        // instance counts as changed and is written.
        return ao.a((Future) previous).equals(ao.a((Future) updated)) ? aw.a : this.writeAndStore(updated);
    }
}

/*
 * Runs database work off the caller's thread. Queries, transactions and clears are each queued as
 * jobs on one JobQueue and run against a single EncryptedDatabase. The builder fills in defaults,
 * and the constructor loads the SQLCipher native libraries and then builds the encrypted database.
 * Callers get a Promise for each queued query or transaction. The database itself is opened only
 * when a job runs, not here.
 */
package com.salesforce.android.database;

import android.content.Context;

import java.util.concurrent.Executors;

import com.salesforce.android.service.common.utilities.async.Promise;
import com.salesforce.android.service.common.utilities.async.Resolver;
import com.salesforce.android.service.common.utilities.threading.Job;
import com.salesforce.android.service.common.utilities.threading.JobQueue;
import com.salesforce.android.service.common.utilities.threading.ThreadFactories;
import com.salesforce.android.service.common.utilities.validation.Arguments;

import net.sqlcipher.database.SQLiteDatabase;

public class AsyncDatabase {

    private final JobQueue executor;
    private final EncryptedDatabase.Builder openHelperBuilder;

    protected EncryptedDatabase encryptedDatabase;

    protected AsyncDatabase(final Builder builder) {
        this.executor = builder.executor;
        this.openHelperBuilder = builder.builder;

        // SQLCipher's native libraries must be loaded before any encrypted database is built or
        // opened.
        SQLiteDatabase.loadLibs(builder.context);

        // With no name, the encrypted database's alias comes from the schema name and device id
        // alone; a name is prepended to the device id first.
        if (builder.name == null) {
            encryptedDatabase = openHelperBuilder.build();
        } else {
            encryptedDatabase = openHelperBuilder.setName(builder.name).build();
        }

    }

    public static Builder builder() {
        return new Builder();
    }

    public void clear() {
        // The promise for this job is dropped, so callers cannot wait for the clear to finish; the
        // job deletes every database recorded in preferences.
        executor.add(new Job<Void>() {
            @Override
            public void execute(Resolver<Void> resolver) {
                encryptedDatabase.removeOtherDatabases();
                resolver.complete();
            }
        });
    }

    EncryptedDatabase getDatabase() {
        return encryptedDatabase;
    }

    public <T> Promise<T> query(DatabaseQuery<T> query) {
        return executor.add(query);
    }

    public Promise<Void> transaction(final DatabaseTransaction transaction) {
        return executor.add(transaction);
    }

    public static class Builder {
        protected Context context;
        protected DatabaseSchema schema;
        protected EncryptedDatabase.Builder builder;
        protected JobQueue executor;
        protected String name;

        public AsyncDatabase build() {
            // context and schema are required; executor and helper builder get defaults when
            // unset.
            Arguments.checkNotNull(context);
            Arguments.checkNotNull(schema);

            if (executor == null) {
                // The default queue is backed by a single-thread executor.
                executor = new JobQueue(Executors.newSingleThreadExecutor(ThreadFactories.create()));
            }

            if (builder == null) {
                builder = new EncryptedDatabase.Builder().setContext(context).setSchema(schema);
            }

            return new AsyncDatabase(AsyncDatabase.Builder.this);
        }

        public Builder setSchema(DatabaseSchema schema) {
            this.schema = schema;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

    }
}

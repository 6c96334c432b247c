/*
 * A queued job that opens the encrypted database, runs a list of queries in order on the same
 * connection, and resolves with the last query's result. The builder collects queries. When
 * executed, it binds itself to the AsyncDatabase's encrypted database and then queues the built
 * job.
 */
package com.salesforce.android.database;

import java.util.LinkedList;
import java.util.List;

import com.salesforce.android.service.common.utilities.async.Promise;
import com.salesforce.android.service.common.utilities.async.Resolver;
import com.salesforce.android.service.common.utilities.threading.Job;

import net.sqlcipher.database.SQLiteDatabase;

public class DatabaseQuery<T> implements Job<T> {

    private final List<Query<T>> queries;
    private final EncryptedDatabase database;

    public static <T> Builder<T> newBuilder(Class<T> clazz) {
        return new Builder<>();
    }

    DatabaseQuery(Builder<T> builder) {
        database = builder.database;
        // The list is copied, so queries added to the builder afterwards do not affect this job.
        queries = new LinkedList<>(builder.queries);
    }

    @Override
    public void execute(Resolver<T> resolver) {
        SQLiteDatabase sqliteDatabase = database.openDatabase();

        try {
            T result = null;
            for (Query<T> query : queries) {
                result = query.run(sqliteDatabase);
            }

            // Only the last query's result counts; if it is null, the promise completes without a
            // value.
            if (result != null) {
                resolver.resolve(result);
            }
            resolver.complete();
        } catch (Throwable e) {
            // Any throwable rejects the promise, and the connection is closed in every case.
            resolver.reject(e);
        } finally {
            sqliteDatabase.close();
        }
    }

    public interface Query<T> {
        T run(SQLiteDatabase db) throws Throwable;
    }

    public static class Builder<T> {
        protected final List<Query<T>> queries;
        protected EncryptedDatabase database;

        public Builder() {
            queries = new LinkedList<>();
        }

        public Builder<T> addQuery(Query<T> query) {
            this.queries.add(query);

            return this;
        }

        DatabaseQuery<T> build() {
            return new DatabaseQuery<>(Builder.this);
        }

        public Promise<T> execute(AsyncDatabase asyncDatabase) {
            // database must be set before build(), because the job copies it from the builder.
            database = asyncDatabase.getDatabase();
            return asyncDatabase.query(build());
        }
    }
}

/*
 * A queued job that runs a list of write operations inside one SQLite transaction on a freshly
 * opened encrypted database. The builder collects operations. When executed, it binds to the
 * AsyncDatabase's encrypted database, so the job is built and queued in one step.
 */
package com.salesforce.android.database;

import java.util.LinkedList;
import java.util.List;

import com.salesforce.android.service.common.utilities.async.Promise;
import com.salesforce.android.service.common.utilities.async.Resolver;
import com.salesforce.android.service.common.utilities.threading.Job;

import net.sqlcipher.database.SQLiteDatabase;

public class DatabaseTransaction implements Job<Void> {

    private final List<Operation> operations;
    private final EncryptedDatabase database;

    public static Builder builder() {
        return new Builder();
    }

    DatabaseTransaction(Builder builder) {
        // Copied so that later addOperation calls do not change this job.
        operations = new LinkedList<>(builder.operations);
        database = builder.database;
    }

    @Override
    public void execute(Resolver<Void> resolver) {
        SQLiteDatabase sqliteDatabase = database.openDatabase();

        try {
            sqliteDatabase.beginTransaction();
            for (Operation operation : operations) {
                operation.run(sqliteDatabase);
            }

            // The transaction is marked successful only after every operation returns; if one
            // throws, endTransaction rolls all of them back and the promise is rejected.
            sqliteDatabase.setTransactionSuccessful();
            resolver.complete();
        } catch (Throwable e) {
            resolver.reject(e);
        } finally {
            sqliteDatabase.endTransaction();
            sqliteDatabase.close();
        }
    }

    public interface Operation {
        /**
         * run declares no checked exceptions, so only unchecked ones abort the transaction.
         */
        void run(SQLiteDatabase sqliteDatabase);
    }

    public static class Builder {
        protected final List<Operation> operations;
        protected EncryptedDatabase database;

        public Builder() {
            operations = new LinkedList<>();
        }

        public Builder addOperation(Operation operation) {
            operations.add(operation);
            return this;
        }

        DatabaseTransaction build() {
            return new DatabaseTransaction(Builder.this);
        }

        public Promise<Void> execute(AsyncDatabase asyncDatabase) {
            // Set before build(), which copies the database into the job.
            database = asyncDatabase.getDatabase();

            return asyncDatabase.transaction(build());

        }
    }
}

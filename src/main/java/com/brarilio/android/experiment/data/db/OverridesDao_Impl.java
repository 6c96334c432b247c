/*
 * Writes to the `overridden_experiments` table through one insert-or-replace adapter and two
 * reusable delete statements. Each operation runs in a transaction of its own, and shared
 * statements are released in a finally block so they can be reused.
 */
package com.brarilio.android.experiment.data.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OverridesDao_Impl extends ExpiredOverridesDao {
  private final RoomDatabase database;

  private final SharedSQLiteStatement clearOverridesQuery;

  private final SharedSQLiteStatement deleteByNameQuery;

  private final EntityInsertionAdapter<OverrideEntity> overrideInsertionAdapter;

  public OverridesDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.overrideInsertionAdapter = new EntityInsertionAdapter<OverrideEntity>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh autoincrement id; any
      // other id writes the row with that id and replaces one that already exists. For example, id
      // 0 inserts a new override, while id 12 overwrites override 12.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `overridden_experiments` (`id`,`name`,`analytics_key`,`value`,`experimentId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OverrideEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAnalyticsKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnalyticsKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValue());
        }
        if (value.getExperimentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExperimentId());
        }
      }
    };
    // Has no WHERE clause, so every override row is deleted.
    this.clearOverridesQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM overridden_experiments";
        return _query;
      }
    };
    // Matches the override's own name column, not experimentId, so overrides with that name are
    // removed whichever experiment they belong to.
    this.deleteByNameQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM overridden_experiments WHERE name=?";
        return _query;
      }
    };
  }

  /**
   * Runs clearOverridesQuery, so every override is removed whatever its age; the returned row
   * count is discarded.
   */
  @Override
  public void deleteExpired() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearOverridesQuery.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearOverridesQuery.release(_stmt);
    }
  }

  @Override
  public void deleteByName(final String name) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByNameQuery.acquire();
    _stmt.bindString(1, name);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByNameQuery.release(_stmt);
    }
  }

  /**
   * Inserts or replaces one override in a transaction of its own; nothing is returned, so the id
   * assigned to a new row is not reported.
   */
  @Override
  public void insert(final OverrideEntity override) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      overrideInsertionAdapter.insert(override);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}

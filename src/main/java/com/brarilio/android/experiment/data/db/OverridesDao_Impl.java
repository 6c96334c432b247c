package com.brarilio.android.experiment.data.db;

import androidx.room.j_2;
import androidx.room.p;

/**
 * Writes run inside a transaction, and the reusable statement is released even if execution
 * throws.
 */
public final class OverridesDao_Impl extends ExpiredOverridesDao {
  private final j_2 database;

  private final p clearOverridesQuery;

  public OverridesDao_Impl(j_2 __db) {
    this.database = __db;
    new androidx.room.c<OverrideEntity>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `overridden_experiments` (`id`,`name`,`analytics_key`,`value`,`experimentId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void g(androidx.sqlite.db.f_2 stmt, OverrideEntity value) {
        stmt.bindLong(1, value.c());
        if (value.d() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.d());
        }
        if (value.a() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.a());
        }
        if (value.e() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.e());
        }
        if (value.b() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.b());
        }
      }
    };
    // An unconditional delete that empties overridden_experiments regardless of name or
    // experimentId.
    this.clearOverridesQuery = new p(__db) {
      @Override
      public String d() {
        final String _query = "Delete FROM overridden_experiments";
        return _query;
      }
    };
    new p(__db) {
      @Override
      public String d() {
        final String _query = "Delete FROM overridden_experiments WHERE name=?";
        return _query;
      }
    };
  }

  /**
   * Removes every override row in one transaction; the count of deleted rows is discarded.
   */
  @Override
  public void deleteExpired() {
    database.b();
    final androidx.sqlite.db.f_2 _stmt = clearOverridesQuery.a();
    database.c();
    try {
      _stmt.executeUpdateDelete();
      database.s();
    } finally {
      database.g();
      clearOverridesQuery.f(_stmt);
    }
  }
}

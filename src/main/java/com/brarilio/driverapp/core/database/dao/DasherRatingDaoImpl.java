/*
 * Keeps a single set of rating and delivery statistics in the SQLite table dasher_rating through
 * Room, and maps it to and from DasherRatingEntity. Writes go through an insertion adapter whose
 * bind step fills 37 positional parameters in the same order as the column list of its INSERT OR
 * REPLACE query. Reads run SELECT with LIMIT 1, look up every column index by name, and rebuild
 * the entity from nullable cursor values. Each write and each read is checked against the
 * database's suspending-transaction rule, and each write runs inside its own explicit transaction
 * that rolls back if the statement throws.
 */
package com.brarilio.driverapp.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarilio.driverapp.core.database.TypeConverters;
import com.brarilio.driverapp.core.database.entities.DasherRatingEntity;

import java.util.Date;

/**
 * Room DAO implementation bound to one RoomDatabase; the insert adapter and the delete statement
 * are built once in the constructor and reused for every call on this instance.
 */
public final class DasherRatingDaoImpl
    extends DasherRatingDao
{
  /**
   * Database that every method uses for transactions, for the suspending-transaction check and for
   * running the SELECT in getRating.
   */
  private final RoomDatabase database;

  /**
   * Builds and binds the INSERT OR REPLACE statement for one entity; insertRating calls it inside
   * a transaction.
   */
  private final EntityInsertionAdapter<	DasherRatingEntity> insertionAdapter;

  /**
   * Reusable DELETE statement that clearRating acquires and must release on every path so the next
   * call can reuse it.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * The database must already be open and hold the dasher_rating table, because the adapter and
   * the statement compile their SQL against it when first used.
   */
  public DasherRatingDaoImpl(final RoomDatabase database)
  {
    this.database = database;
    // Each abstract method here fills one part of the insert: createQuery supplies the SQL text
    // and bind copies one entity's getters into its placeholders.
    this.insertionAdapter = new EntityInsertionAdapter<	DasherRatingEntity>(database) {
      @Override
      public String createQuery() {
        // The column order here fixes the meaning of every placeholder index in bind, so adding or
        // moving a column means renumbering bind to match. OR REPLACE removes a row that collides
        // on a unique or key column before inserting. nullif(?, 0) turns a bound id of 0 into SQL
        // NULL; with an INTEGER PRIMARY KEY column, SQLite then picks a new rowid.
        return "INSERT OR REPLACE INTO `dasher_rating` (`id`,`dasher_id`,`updated_at`,`accept_rate`,`expected_recent_acceptance_rate`,`acceptance_rate_quality`,`accept_rate_deactivation_threshold`,`completion_rate`,`completion_rate_quality`,`expected_recent_completion_rate`,`completion_rate_deactivation_threshold`,`recent_num_deliveries_completed`,`num_five_stars`,`customer_rating_deactivation_threshold`,`recent_customer_rating_quality`,`recent_customer_rating`,`on_time_rating_category`,`on_time_rating_score_display_text`,`on_time_rating_category_display_text`,`lifetime_deliveries_count`,`recent_deliveries_count`,`num_delivery_issues`,`drive_on_time_rate`,`drive_on_time_rate_deactivation_threshold`,`drive_on_time_rate_quality`,`drive_on_time_to_consumer_rate`,`drive_on_time_to_consumer_rate_quality`,`drive_lifetime_deliveries`,`is_qualified_for_drive`,`not_eligible_drive_description`,`preassign_completion_score`,`preassign_quality_level`,`preassign_claimed_delivery_count`,`preassign_completed_delivery_count`,`preassign_eligibility_description`,`is_high_ar_incentive_eligible`,`new_recent_customer_rating`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final DasherRatingEntity value) {
        // The id is a non-null primitive, so it is bound with no null check. An id of 5 binds 5,
        // and an id of 0 becomes NULL through the query's nullif.
        stmt.bindLong(1, value.getId());
        // Each nullable getter follows the same pattern: bind NULL when it returns null, or else
        // bind the value with the setter for its SQLite storage class (text, integer or real).
        if (value.getDasherId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDasherId());
        }
        // TypeConverters turns the Date into a Long before binding. A null Long leaves updated_at
        // NULL, and getRating passes it back through toDate on read.
        final Long _tmp = TypeConverters.toTimestamp(value.getUpdatedAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // Float rates are bound with bindDouble. A float widens to double exactly, so getFloat
        // gives back the same float on read.
        if (value.getAcceptRate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getAcceptRate());
        }
        // The getter and column names differ here: getExpectedAcceptRateIfDeclined fills
        // expected_recent_acceptance_rate, which is placeholder 5.
        if (value.getExpectedAcceptRateIfDeclined() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getExpectedAcceptRateIfDeclined());
        }
        if (value.getAcceptRateQuality() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAcceptRateQuality());
        }
        if (value.getAcceptRateDeactivationThreshold() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getAcceptRateDeactivationThreshold());
        }
        if (value.getCompletionRate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getCompletionRate());
        }
        if (value.getCompletionRateQuality() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCompletionRateQuality());
        }
        // getExpectedCompletionRateIfUnassigned goes into expected_recent_completion_rate,
        // placeholder 10. getRating reads that column back into the same constructor position.
        if (value.getExpectedCompletionRateIfUnassigned() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getExpectedCompletionRateIfUnassigned());
        }
        if (value.getCompletionRateDeactivationThreshold() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getCompletionRateDeactivationThreshold());
        }
        // Integer counts go through bindLong, because SQLite has a single integer binding.
        // getRating reads them back with getInt.
        if (value.getRecentDeliveriesCompleted() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getRecentDeliveriesCompleted());
        }
        if (value.getFiveStarRatingCount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getFiveStarRatingCount());
        }
        if (value.getCustomerRatingDeactivationThreshold() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getCustomerRatingDeactivationThreshold());
        }
        if (value.getCustomerRatingQuality() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCustomerRatingQuality());
        }
        // getCustomerRating returns a primitive float, so recent_customer_rating is always bound
        // as a number and never as NULL. getRating also reads it with no isNull check.
        stmt.bindDouble(16, value.getCustomerRating());
        if (value.getOnTimeRatingCategory() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOnTimeRatingCategory());
        }
        if (value.getOnTimeRatingScoreDisplayText() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOnTimeRatingScoreDisplayText());
        }
        if (value.getOnTimeRatingCategoryDisplayText() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOnTimeRatingCategoryDisplayText());
        }
        if (value.getLifeTimeDeliveryCount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getLifeTimeDeliveryCount());
        }
        if (value.getRecentDeliveryCount() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getRecentDeliveryCount());
        }
        if (value.getNumDeliveryIssues() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getNumDeliveryIssues());
        }
        // getDriveConfirmedAtStoreOnTimeRate fills drive_on_time_rate at placeholder 23, and its
        // quality string goes to placeholder 25.
        if (value.getDriveConfirmedAtStoreOnTimeRate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getDriveConfirmedAtStoreOnTimeRate());
        }
        if (value.getDriveOnTimeRateDeactivationThreshold() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getDriveOnTimeRateDeactivationThreshold());
        }
        if (value.getDriveConfirmedAtStoreOnTimeRateQuality() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDriveConfirmedAtStoreOnTimeRateQuality());
        }
        if (value.getDriveOnTimeToConsumerRate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getDriveOnTimeToConsumerRate());
        }
        if (value.getDriveOnTimeToConsumerRateQuality() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDriveOnTimeToConsumerRateQuality());
        }
        if (value.getDriveLifeTimeDeliveryCount() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getDriveLifeTimeDeliveryCount());
        }
        // A Boolean is stored as an integer: true becomes 1, false becomes 0 and null stays NULL.
        // getRating reverses this, so any nonzero value reads back as true.
        final Integer _tmp_1 = value.getQualifiedForDrive() == null ? null : (value.getQualifiedForDrive() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_1);
        }
        // getPreassignNotEligibleDescription fills not_eligible_drive_description, placeholder 30,
        // which sits between the drive and preassign columns in the list.
        if (value.getPreassignNotEligibleDescription() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPreassignNotEligibleDescription());
        }
        if (value.getPreassignCompletionScore() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getPreassignCompletionScore());
        }
        if (value.getPreassignQualityLevel() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPreassignQualityLevel());
        }
        if (value.getPreassignClaimedDeliveryCount() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getPreassignClaimedDeliveryCount());
        }
        if (value.getPreassignCompletedDeliveryCount() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getPreassignCompletedDeliveryCount());
        }
        if (value.getPreassignEligibilityDescription() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPreassignEligibilityDescription());
        }
        // is_high_ar_incentive_eligible uses the same 1/0/NULL encoding, at placeholder 36.
        final Integer _tmp_2 = value.getHighAcceptanceRatingIncentiveEligible() == null ? null : (value.getHighAcceptanceRatingIncentiveEligible() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_2);
        }
        // Placeholder 37 is the last one and must stay equal to the number of columns in the
        // INSERT list.
        if (value.getNewRecentCustomerRating() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindDouble(37, value.getNewRecentCustomerRating());
        }
      }
    };
    // The query deletes every row in dasher_rating with no WHERE clause.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dasher_rating";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row. If any bind or the insert throws, the exception propagates and
   * the transaction rolls back.
   */
  @Override
  public void insertRating(final DasherRatingEntity dasherRating) {
    // Fails fast when called from inside a suspending transaction, so this blocking write cannot
    // run against a transaction owned by a coroutine.
    this.database.assertNotSuspendingTransaction();
    // The explicit transaction makes the insert atomic and lets it join any transaction the caller
    // already has open on this thread.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(dasherRating);
      // The transaction is marked successful only after insert returns. If insert throws, this
      // line is skipped and endTransaction rolls the insert back.
      this.database.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally on both paths, committing after success and rolling back
      // otherwise, so no transaction is left open.
      this.database.endTransaction();
    }
  }

  /**
   * Removes all rating rows and returns how many there were; on an empty table this is 0.
   */
  @Override
  public int clearRating() {
    this.database.assertNotSuspendingTransaction();
    // Acquires the shared compiled DELETE before the transaction begins. The finally block must
    // release it even if the delete fails.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE changed. With two stored rows it
      // returns 2.
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      // The count is returned from inside try, but the finally block still ends the transaction
      // and releases the statement before the caller receives it.
      return _result;
    } finally {
      this.database.endTransaction();
      // The statement is released after endTransaction, so the next clearRating call can reuse the
      // same compiled statement.
      this.deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Returns the first row as an entity, or null when the table has no rows.
   */
  @Override
  public DasherRatingEntity getRating() {
    // LIMIT 1 with no ORDER BY: if more than one row exists, SQL does not specify which one comes
    // back.
    final String _sql = "SELECT * FROM dasher_rating LIMIT 1";
    // Takes a pooled query object for SQL with 0 bind arguments. The finally block returns it to
    // the pool by calling release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    // The query runs outside any explicit transaction, and the cursor it returns must be closed in
    // the finally block below.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Every column index is looked up by name before any row is read. A missing column throws
      // here, even when the table is empty.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDasherId = CursorUtil.getColumnIndexOrThrow(_cursor, "dasher_id");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfAcceptRate = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_rate");
      final int _cursorIndexOfExpectedRecentAcceptanceRate =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "expected_recent_acceptance_rate");
      final int _cursorIndexOfAcceptanceRateQuality =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "acceptance_rate_quality");
      final int _cursorIndexOfAcceptRateDeactivationThreshold =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "accept_rate_deactivation_threshold");
      final int _cursorIndexOfCompletionRate =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "completion_rate");
      final int _cursorIndexOfCompletionRateQuality =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "completion_rate_quality");
      final int _cursorIndexOfExpectedRecentCompletionRate =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "expected_recent_completion_rate");
      final int _cursorIndexOfCompletionRateDeactivationThreshold =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "completion_rate_deactivation_threshold");
      final int _cursorIndexOfRecentNumDeliveriesCompleted =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "recent_num_deliveries_completed");
      final int _cursorIndexOfNumFiveStars = CursorUtil.getColumnIndexOrThrow(_cursor,
          "num_five_stars");
      final int _cursorIndexOfCustomerRatingDeactivationThreshold =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "customer_rating_deactivation_threshold");
      final int _cursorIndexOfRecentCustomerRatingQuality =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "recent_customer_rating_quality");
      // The recent_customer_rating index feeds the one float read with no isNull check, to match
      // the primitive float in the entity.
      final int _cursorIndexOfRecentCustomerRating =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "recent_customer_rating");
      final int _cursorIndexOfOnTimeRatingCategory =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "on_time_rating_category");
      final int _cursorIndexOfOnTimeRatingScoreDisplayText =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "on_time_rating_score_display_text");
      final int _cursorIndexOfOnTimeRatingCategoryDisplayText =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "on_time_rating_category_display_text");
      final int _cursorIndexOfLifetimeDeliveriesCount =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "lifetime_deliveries_count");
      final int _cursorIndexOfRecentDeliveriesCount =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "recent_deliveries_count");
      final int _cursorIndexOfNumDeliveryIssues =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "num_delivery_issues");
      final int _cursorIndexOfDriveOnTimeRate =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "drive_on_time_rate");
      final int _cursorIndexOfDriveOnTimeRateDeactivationThreshold =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "drive_on_time_rate_deactivation_threshold");
      final int _cursorIndexOfDriveOnTimeRateQuality =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "drive_on_time_rate_quality");
      final int _cursorIndexOfDriveOnTimeToConsumerRate =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "drive_on_time_to_consumer_rate");
      final int _cursorIndexOfDriveOnTimeToConsumerRateQuality =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "drive_on_time_to_consumer_rate_quality");
      final int _cursorIndexOfDriveLifetimeDeliveries =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "drive_lifetime_deliveries");
      // is_qualified_for_drive holds the 1/0/NULL integer encoding written by bind and is decoded
      // back to a Boolean further down.
      final int _cursorIndexOfIsQualifiedForDrive =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "is_qualified_for_drive");
      final int _cursorIndexOfNotEligibleDriveDescription =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "not_eligible_drive_description");
      final int _cursorIndexOfPreassignCompletionScore =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "preassign_completion_score");
      final int _cursorIndexOfPreassignQualityLevel =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "preassign_quality_level");
      final int _cursorIndexOfPreassignClaimedDeliveryCount =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "preassign_claimed_delivery_count");
      final int _cursorIndexOfPreassignCompletedDeliveryCount =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "preassign_completed_delivery_count");
      final int _cursorIndexOfPreassignEligibilityDescription =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "preassign_eligibility_description");
      final int _cursorIndexOfIsHighArIncentiveEligible =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "is_high_ar_incentive_eligible");
      final int _cursorIndexOfNewRecentCustomerRating =
          CursorUtil.getColumnIndexOrThrow(_cursor,
              "new_recent_customer_rating");
      final DasherRatingEntity _result;
      // moveToFirst returns false on an empty result, which takes the else branch and returns null
      // instead of an entity.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        // The id is read as an int even though bind writes it with bindLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDasherId;
        _tmpDasherId = _cursor.getString(_cursorIndexOfDasherId);
        final Date _tmpUpdatedAt;
        final Long _tmp;
        // An isNull check comes before each nullable numeric read, so a NULL column becomes a Java
        // null and not a zero.
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = TypeConverters.toDate(_tmp);
        final Float _tmpAcceptRate;
        if (_cursor.isNull(_cursorIndexOfAcceptRate)) {
          _tmpAcceptRate = null;
        } else {
          _tmpAcceptRate = _cursor.getFloat(_cursorIndexOfAcceptRate);
        }
        final Float _tmpExpectedAcceptRateIfDeclined;
        if (_cursor.isNull(_cursorIndexOfExpectedRecentAcceptanceRate)) {
          _tmpExpectedAcceptRateIfDeclined = null;
        } else {
          _tmpExpectedAcceptRateIfDeclined = _cursor.getFloat(_cursorIndexOfExpectedRecentAcceptanceRate);
        }
        final String _tmpAcceptRateQuality;
        // Text columns are read straight through getString, with no separate isNull branch.
        _tmpAcceptRateQuality = _cursor.getString(_cursorIndexOfAcceptanceRateQuality);
        final Float _tmpAcceptRateDeactivationThreshold;
        if (_cursor.isNull(_cursorIndexOfAcceptRateDeactivationThreshold)) {
          _tmpAcceptRateDeactivationThreshold = null;
        } else {
          _tmpAcceptRateDeactivationThreshold = _cursor.getFloat(_cursorIndexOfAcceptRateDeactivationThreshold);
        }
        final Float _tmpCompletionRate;
        if (_cursor.isNull(_cursorIndexOfCompletionRate)) {
          _tmpCompletionRate = null;
        } else {
          _tmpCompletionRate = _cursor.getFloat(_cursorIndexOfCompletionRate);
        }
        final String _tmpCompletionRateQuality;
        _tmpCompletionRateQuality = _cursor.getString(_cursorIndexOfCompletionRateQuality);
        final Float _tmpExpectedCompletionRateIfUnassigned;
        if (_cursor.isNull(_cursorIndexOfExpectedRecentCompletionRate)) {
          _tmpExpectedCompletionRateIfUnassigned = null;
        } else {
          _tmpExpectedCompletionRateIfUnassigned = _cursor.getFloat(_cursorIndexOfExpectedRecentCompletionRate);
        }
        final Float _tmpCompletionRateDeactivationThreshold;
        if (_cursor.isNull(_cursorIndexOfCompletionRateDeactivationThreshold)) {
          _tmpCompletionRateDeactivationThreshold = null;
        } else {
          _tmpCompletionRateDeactivationThreshold = _cursor.getFloat(_cursorIndexOfCompletionRateDeactivationThreshold);
        }
        final Integer _tmpRecentDeliveriesCompleted;
        if (_cursor.isNull(_cursorIndexOfRecentNumDeliveriesCompleted)) {
          _tmpRecentDeliveriesCompleted = null;
        } else {
          _tmpRecentDeliveriesCompleted = _cursor.getInt(_cursorIndexOfRecentNumDeliveriesCompleted);
        }
        final Integer _tmpFiveStarRatingCount;
        if (_cursor.isNull(_cursorIndexOfNumFiveStars)) {
          _tmpFiveStarRatingCount = null;
        } else {
          _tmpFiveStarRatingCount = _cursor.getInt(_cursorIndexOfNumFiveStars);
        }
        final Float _tmpCustomerRatingDeactivationThreshold;
        if (_cursor.isNull(_cursorIndexOfCustomerRatingDeactivationThreshold)) {
          _tmpCustomerRatingDeactivationThreshold = null;
        } else {
          _tmpCustomerRatingDeactivationThreshold = _cursor.getFloat(_cursorIndexOfCustomerRatingDeactivationThreshold);
        }
        final String _tmpCustomerRatingQuality;
        _tmpCustomerRatingQuality = _cursor.getString(_cursorIndexOfRecentCustomerRatingQuality);
        final float _tmpCustomerRating;
        // This float has no null guard, unlike the Float fields around it, because the entity
        // field is a primitive.
        _tmpCustomerRating = _cursor.getFloat(_cursorIndexOfRecentCustomerRating);
        final String _tmpOnTimeRatingCategory;
        _tmpOnTimeRatingCategory = _cursor.getString(_cursorIndexOfOnTimeRatingCategory);
        final String _tmpOnTimeRatingScoreDisplayText;
        _tmpOnTimeRatingScoreDisplayText = _cursor.getString(_cursorIndexOfOnTimeRatingScoreDisplayText);
        final String _tmpOnTimeRatingCategoryDisplayText;
        _tmpOnTimeRatingCategoryDisplayText = _cursor.getString(_cursorIndexOfOnTimeRatingCategoryDisplayText);
        final Integer _tmpLifeTimeDeliveryCount;
        if (_cursor.isNull(_cursorIndexOfLifetimeDeliveriesCount)) {
          _tmpLifeTimeDeliveryCount = null;
        } else {
          _tmpLifeTimeDeliveryCount = _cursor.getInt(_cursorIndexOfLifetimeDeliveriesCount);
        }
        final Integer _tmpRecentDeliveryCount;
        if (_cursor.isNull(_cursorIndexOfRecentDeliveriesCount)) {
          _tmpRecentDeliveryCount = null;
        } else {
          _tmpRecentDeliveryCount = _cursor.getInt(_cursorIndexOfRecentDeliveriesCount);
        }
        final Integer _tmpNumDeliveryIssues;
        if (_cursor.isNull(_cursorIndexOfNumDeliveryIssues)) {
          _tmpNumDeliveryIssues = null;
        } else {
          _tmpNumDeliveryIssues = _cursor.getInt(_cursorIndexOfNumDeliveryIssues);
        }
        final Float _tmpDriveConfirmedAtStoreOnTimeRate;
        if (_cursor.isNull(_cursorIndexOfDriveOnTimeRate)) {
          _tmpDriveConfirmedAtStoreOnTimeRate = null;
        } else {
          _tmpDriveConfirmedAtStoreOnTimeRate = _cursor.getFloat(_cursorIndexOfDriveOnTimeRate);
        }
        final Float _tmpDriveOnTimeRateDeactivationThreshold;
        if (_cursor.isNull(_cursorIndexOfDriveOnTimeRateDeactivationThreshold)) {
          _tmpDriveOnTimeRateDeactivationThreshold = null;
        } else {
          _tmpDriveOnTimeRateDeactivationThreshold = _cursor.getFloat(_cursorIndexOfDriveOnTimeRateDeactivationThreshold);
        }
        final String _tmpDriveConfirmedAtStoreOnTimeRateQuality;
        _tmpDriveConfirmedAtStoreOnTimeRateQuality = _cursor.getString(_cursorIndexOfDriveOnTimeRateQuality);
        final Float _tmpDriveOnTimeToConsumerRate;
        if (_cursor.isNull(_cursorIndexOfDriveOnTimeToConsumerRate)) {
          _tmpDriveOnTimeToConsumerRate = null;
        } else {
          _tmpDriveOnTimeToConsumerRate = _cursor.getFloat(_cursorIndexOfDriveOnTimeToConsumerRate);
        }
        final String _tmpDriveOnTimeToConsumerRateQuality;
        _tmpDriveOnTimeToConsumerRateQuality = _cursor.getString(_cursorIndexOfDriveOnTimeToConsumerRateQuality);
        final Integer _tmpDriveLifeTimeDeliveryCount;
        if (_cursor.isNull(_cursorIndexOfDriveLifetimeDeliveries)) {
          _tmpDriveLifeTimeDeliveryCount = null;
        } else {
          _tmpDriveLifeTimeDeliveryCount = _cursor.getInt(_cursorIndexOfDriveLifetimeDeliveries);
        }
        final Boolean _tmpQualifiedForDrive;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsQualifiedForDrive)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsQualifiedForDrive);
        }
        // Decodes the stored integer: NULL gives null, 0 gives false, and any other value, such as
        // 1 or 2, gives true.
        _tmpQualifiedForDrive = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpPreassignNotEligibleDescription;
        _tmpPreassignNotEligibleDescription = _cursor.getString(_cursorIndexOfNotEligibleDriveDescription);
        final Integer _tmpPreassignCompletionScore;
        if (_cursor.isNull(_cursorIndexOfPreassignCompletionScore)) {
          _tmpPreassignCompletionScore = null;
        } else {
          _tmpPreassignCompletionScore = _cursor.getInt(_cursorIndexOfPreassignCompletionScore);
        }
        final String _tmpPreassignQualityLevel;
        _tmpPreassignQualityLevel = _cursor.getString(_cursorIndexOfPreassignQualityLevel);
        final Integer _tmpPreassignClaimedDeliveryCount;
        if (_cursor.isNull(_cursorIndexOfPreassignClaimedDeliveryCount)) {
          _tmpPreassignClaimedDeliveryCount = null;
        } else {
          _tmpPreassignClaimedDeliveryCount = _cursor.getInt(_cursorIndexOfPreassignClaimedDeliveryCount);
        }
        final Integer _tmpPreassignCompletedDeliveryCount;
        if (_cursor.isNull(_cursorIndexOfPreassignCompletedDeliveryCount)) {
          _tmpPreassignCompletedDeliveryCount = null;
        } else {
          _tmpPreassignCompletedDeliveryCount = _cursor.getInt(_cursorIndexOfPreassignCompletedDeliveryCount);
        }
        final String _tmpPreassignEligibilityDescription;
        _tmpPreassignEligibilityDescription = _cursor.getString(_cursorIndexOfPreassignEligibilityDescription);
        final Boolean _tmpHighAcceptanceRatingIncentiveEligible;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsHighArIncentiveEligible)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsHighArIncentiveEligible);
        }
        // The same decoding applied to is_high_ar_incentive_eligible.
        _tmpHighAcceptanceRatingIncentiveEligible = _tmp_2 == null ? null : _tmp_2 != 0;
        final Float _tmpNewRecentCustomerRating;
        if (_cursor.isNull(_cursorIndexOfNewRecentCustomerRating)) {
          _tmpNewRecentCustomerRating = null;
        } else {
          _tmpNewRecentCustomerRating = _cursor.getFloat(_cursorIndexOfNewRecentCustomerRating);
        }
        // The arguments are passed by position, so their order must match the DasherRatingEntity
        // constructor exactly. Swapping two fields of the same type would compile but mix up the
        // values.
        _result = new DasherRatingEntity(_tmpId,_tmpDasherId,_tmpUpdatedAt,_tmpAcceptRate,_tmpExpectedAcceptRateIfDeclined,_tmpAcceptRateQuality,_tmpAcceptRateDeactivationThreshold,_tmpCompletionRate,_tmpCompletionRateQuality,_tmpExpectedCompletionRateIfUnassigned,_tmpCompletionRateDeactivationThreshold,_tmpRecentDeliveriesCompleted,_tmpFiveStarRatingCount,_tmpCustomerRatingDeactivationThreshold,_tmpCustomerRatingQuality,_tmpCustomerRating,_tmpOnTimeRatingCategory,_tmpOnTimeRatingScoreDisplayText,_tmpOnTimeRatingCategoryDisplayText,_tmpLifeTimeDeliveryCount,_tmpRecentDeliveryCount,_tmpNumDeliveryIssues,_tmpDriveConfirmedAtStoreOnTimeRate,_tmpDriveOnTimeRateDeactivationThreshold,_tmpDriveConfirmedAtStoreOnTimeRateQuality,_tmpDriveOnTimeToConsumerRate,_tmpDriveOnTimeToConsumerRateQuality,_tmpDriveLifeTimeDeliveryCount,_tmpQualifiedForDrive,_tmpPreassignNotEligibleDescription,_tmpPreassignCompletionScore,_tmpPreassignQualityLevel,_tmpPreassignClaimedDeliveryCount,_tmpPreassignCompletedDeliveryCount,_tmpPreassignEligibilityDescription,_tmpHighAcceptanceRatingIncentiveEligible,_tmpNewRecentCustomerRating);
      } else {
        // An empty table yields null, so callers have to handle the case where no rating is
        // stored.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}

/*
 * Stores and reads the single cached dasher row through Room. Inserts and updates share
 * bindDasher, which fills placeholders 1 to 41 in the column order of the insert list. The update
 * then binds the id once more as placeholder 42 for its WHERE clause. Reads go through readDasher,
 * which finds each column by name, so the read side does not depend on column order. Each write
 * opens and ends its own transaction, and reads run without one.
 */
package com.brarilio.driverapp.core.database.dao;

import static com.brarilio.driverapp.core.database.dao.DeliveryDaoImpl.bindBool;
import static com.brarilio.driverapp.core.database.dao.DeliveryDaoImpl.bindDate;
import static com.brarilio.driverapp.core.database.dao.DeliveryDaoImpl.bindInt;
import static com.brarilio.driverapp.core.database.dao.DeliveryDaoImpl.bindString;
import static com.brarilio.driverapp.core.database.dao.DeliveryDaoImpl.readBool;
import static com.brarilio.driverapp.core.database.dao.DeliveryDaoImpl.readDate;
import static com.brarilio.driverapp.core.database.dao.DeliveryDaoImpl.readInt;
import static com.brarilio.driverapp.core.database.dao.DeliveryDaoImpl.readString;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarilio.android.i18n.localizednames.LocalizedNamesEntity;
import com.brarilio.driverapp.core.database.TypeConverters;
import com.brarilio.driverapp.core.database.entities.DasherEntity;

import java.util.Date;

/**
 * DAO for the dasher table, which caches the signed-in dasher as a single row. Every write runs in
 * its own transaction.
 */
public final class DasherDaoImpl extends DasherDao {
  /**
   * The database that every query, transaction and prepared statement here goes through.
   */
  private final RoomDatabase __db;

  /**
   * Prepared INSERT OR REPLACE for a full dasher row. It is built once in the constructor and
   * reused by every insertPayout call.
   */
  private final EntityInsertionAdapter<DasherEntity> __insertionAdapterOfDasherEntity;

  /**
   * Prepared UPDATE matched by id. Its handle call reports how many rows changed.
   */
  private final EntityDeletionOrUpdateAdapter<DasherEntity> __updateAdapterOfDasherEntity;

  /**
   * Shared DELETE statement. deleteAll takes it with acquire and must hand it back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DasherDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDasherEntity = new EntityInsertionAdapter<DasherEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting a dasher whose key clashes with the stored row replaces
        // that row instead of throwing, so each sync overwrites the cached copy. The list has 41
        // columns and 41 placeholders, and both must stay in step with bindDasher.
        return "INSERT OR REPLACE INTO `dasher` (`id`,`first_name`,`last_name`,`email`,`phone_number_country_code`,`phone_number_national_number`,`is_on_latest_tos`,`managed_account_required`,`payment_account_id`,`country_name_short`,`default_starting_point`,`has_early_access`,`drive_quality_tier`,`early_access_threshold`,`market_id`,`sub_market_id`,`red_card_last_four`,`red_card_delight_number`,`red_card_token`,`is_red_card_virtual`,`is_virtual_purchase_card_enabled`,`is_selected_for_drive`,`is_activated_for_drive`,`is_red_card_capable`,`applicant_unique_link`,`is_active`,`needs_supplemental_onboarding`,`has_urgent_issue`,`is_first_delivery_complete`,`rewards_tier`,`needs_to_view_reward_tier_update`,`should_show_referral_visibility`,`date_of_birth`,`earnings_model`,`updated_at`,`enabled_promo_push_notifications`,`is_eligible_for_referral`,`localized_names_informalName`,`localized_names_formalName`,`localized_names_formalNameAbbreviated`,`is_announcements_enabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DasherEntity value) {
        bindDasher(stmt, value);
      }
    };
    this.__updateAdapterOfDasherEntity = new EntityDeletionOrUpdateAdapter<DasherEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash fail this statement. The SET list repeats the 41
        // insert columns in the same order, so bindDasher can fill it unchanged. The trailing
        // WHERE adds a 42nd placeholder.
        return "UPDATE OR ABORT `dasher` SET `id` = ?,`first_name` = ?,`last_name` = ?,`email` = ?,`phone_number_country_code` = ?,`phone_number_national_number` = ?,`is_on_latest_tos` = ?,`managed_account_required` = ?,`payment_account_id` = ?,`country_name_short` = ?,`default_starting_point` = ?,`has_early_access` = ?,`drive_quality_tier` = ?,`early_access_threshold` = ?,`market_id` = ?,`sub_market_id` = ?,`red_card_last_four` = ?,`red_card_delight_number` = ?,`red_card_token` = ?,`is_red_card_virtual` = ?,`is_virtual_purchase_card_enabled` = ?,`is_selected_for_drive` = ?,`is_activated_for_drive` = ?,`is_red_card_capable` = ?,`applicant_unique_link` = ?,`is_active` = ?,`needs_supplemental_onboarding` = ?,`has_urgent_issue` = ?,`is_first_delivery_complete` = ?,`rewards_tier` = ?,`needs_to_view_reward_tier_update` = ?,`should_show_referral_visibility` = ?,`date_of_birth` = ?,`earnings_model` = ?,`updated_at` = ?,`enabled_promo_push_notifications` = ?,`is_eligible_for_referral` = ?,`localized_names_informalName` = ?,`localized_names_formalName` = ?,`localized_names_formalNameAbbreviated` = ?,`is_announcements_enabled` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DasherEntity value) {
        bindDasher(stmt, value);
        // Placeholder 42 is the WHERE id. The SET also writes id from placeholder 1, and both take
        // the same entity's id, so the id itself stays unchanged. A dasher with no stored row
        // matches nothing, and updatePayout then returns 0.
        stmt.bindString(42, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM dasher";
      }
    };
  }

  @Override
  public DasherEntity getPayout() {
    // With no ORDER BY, LIMIT 1 returns whichever row SQLite yields first. The answer is only
    // fixed while the table holds one dasher.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM dasher LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table gives null, not a dasher filled with default values.
      return _cursor.moveToFirst() ? readDasher(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertPayout(DasherEntity payout) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, the success mark is skipped, so the finally block ends the transaction as
      // a rollback.
      __insertionAdapterOfDasherEntity.insert(payout);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatePayout(DasherEntity payout) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This is the count of rows whose id matched, or 0 when none did.
      final int _total = __updateAdapterOfDasherEntity.handle(payout);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Date getLastSyncDate() {
    // Reads only the updated_at column, so checking the sync time does not build a whole entity.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT updated_at FROM dasher LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column 0 is read as a long and turned into a Date by TypeConverters.toDate. Null comes
      // back only when there is no row at all.
      return _cursor.moveToFirst() ? TypeConverters.toDate(_cursor.getLong(0)) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and released after it ends in the finally
    // block. A failed delete therefore still returns it for the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Fills placeholders 1 to 41 in the order of both the INSERT column list and the UPDATE SET
   * list. Moving or adding a field means changing both SQL strings and these indexes together.
   * Booleans, ints, strings and dates go through the shared helpers of DeliveryDaoImpl, and
   * TypeConverters.fromPlacementType turns rewards_tier into a string.
   */
  private static void bindDasher(SupportSQLiteStatement stmt, DasherEntity value) {
    bindString(stmt, 1, value.getId());
    bindString(stmt, 2, value.getFirstName());
    bindString(stmt, 3, value.getLastName());
    bindString(stmt, 4, value.getEmail());
    bindInt(stmt, 5, value.getPhoneNumberCountryCode());
    bindString(stmt, 6, value.getPhoneNumberNationalNumber());
    bindBool(stmt, 7, value.isOnLatestTOSVersion());
    bindBool(stmt, 8, value.getManagedAccountRequired());
    bindString(stmt, 9, value.getPaymentAccountId());
    bindString(stmt, 10, value.getCountryShortName());
    bindInt(stmt, 11, value.getDefaultStartingPointId());
    bindBool(stmt, 12, value.isEarlyAccess());
    bindString(stmt, 13, value.getDriveQualityTier());
    bindInt(stmt, 14, value.getEarlyAccessThreshold());
    bindInt(stmt, 15, value.getMarketId());
    bindInt(stmt, 16, value.getSubmarketId());
    bindString(stmt, 17, value.getRedCardLast4());
    bindString(stmt, 18, value.getRedCardDelightNumber());
    bindString(stmt, 19, value.getRedCardToken());
    bindBool(stmt, 20, value.isRedCardVirtual());
    bindBool(stmt, 21, value.isVirtualPurchaseCardEnabled());
    bindBool(stmt, 22, value.isSelectedForDriveOrders());
    bindBool(stmt, 23, value.isActivatedForDriveOrders());
    bindBool(stmt, 24, value.isAbleToReceiveRedCardDeliveries());
    bindString(stmt, 25, value.getApplicantUniqueLink());
    bindBool(stmt, 26, value.isActive());
    bindBool(stmt, 27, value.getNeedsSupplementalOnboarding());
    bindBool(stmt, 28, value.getHasUrgentIssue());
    bindBool(stmt, 29, value.isFirstDeliveryComplete());
    bindString(stmt, 30, TypeConverters.fromPlacementType(value.getRewardsTier()));
    bindBool(stmt, 31, value.getNeedsToViewRewardTierUpdate());
    bindBool(stmt, 32, value.getShouldShowReferralVisibility());
    bindDate(stmt, 33, value.getDasherDob());
    bindString(stmt, 34, value.getEarningsModel());
    bindDate(stmt, 35, value.getUpdatedAt());
    bindBool(stmt, 36, value.getEnablePromoPushNotification());
    bindBool(stmt, 37, value.isEligibleForReferral());
    // One nested object is flattened into three localized name columns.
    final LocalizedNamesEntity _localizedNames = value.getLocalizedNames();
    // A missing LocalizedNamesEntity writes NULL into all three columns, and readDasher turns that
    // back into null.
    if (_localizedNames == null) {
      stmt.bindNull(38);
      stmt.bindNull(39);
      stmt.bindNull(40);
    } else {
      bindString(stmt, 38, _localizedNames.getInformalName());
      bindString(stmt, 39, _localizedNames.getFormalName());
      bindString(stmt, 40, _localizedNames.getFormalNameAbbreviated());
    }
    bindBool(stmt, 41, value.isAnnouncementsEnabled());
  }

  /**
   * Builds a DasherEntity from the cursor's current row, so the caller must first move the cursor
   * onto a row. Columns are found by name, so the argument order here must follow the DasherEntity
   * constructor, not the table.
   */
  private static DasherEntity readDasher(Cursor c) {
    // Localized names come back as null only when all three columns are NULL. If any one has a
    // value, for example only the informal name, a LocalizedNamesEntity is built from all three
    // columns read through readString.
    return new DasherEntity(
        c.getString(c.getColumnIndexOrThrow("id")),
        readString(c, "first_name"),
        readString(c, "last_name"),
        readString(c, "email"),
        readInt(c, "phone_number_country_code"),
        readString(c, "phone_number_national_number"),
        readBool(c, "is_on_latest_tos"),
        readBool(c, "managed_account_required"),
        readString(c, "payment_account_id"),
        readString(c, "country_name_short"),
        readInt(c, "default_starting_point"),
        readBool(c, "has_early_access"),
        readString(c, "drive_quality_tier"),
        readInt(c, "early_access_threshold"),
        readInt(c, "market_id"),
        readInt(c, "sub_market_id"),
        readString(c, "red_card_last_four"),
        readString(c, "red_card_delight_number"),
        readString(c, "red_card_token"),
        readBool(c, "is_red_card_virtual"),
        readBool(c, "is_virtual_purchase_card_enabled"),
        readBool(c, "is_selected_for_drive"),
        readBool(c, "is_activated_for_drive"),
        readBool(c, "is_red_card_capable"),
        readString(c, "applicant_unique_link"),
        readBool(c, "is_active"),
        readBool(c, "needs_supplemental_onboarding"),
        readBool(c, "has_urgent_issue"),
        readBool(c, "is_first_delivery_complete"),
        TypeConverters.toPlacementType(readString(c, "rewards_tier")),
        readBool(c, "needs_to_view_reward_tier_update"),
        c.getInt(c.getColumnIndexOrThrow("should_show_referral_visibility")) != 0,
        readDate(c, "date_of_birth"),
        readString(c, "earnings_model"),
        TypeConverters.toDate(c.getLong(c.getColumnIndexOrThrow("updated_at"))),
        readBool(c, "enabled_promo_push_notifications"),
        readBool(c, "is_eligible_for_referral"),
        c.isNull(c.getColumnIndexOrThrow("localized_names_informalName")) && c.isNull(c.getColumnIndexOrThrow("localized_names_formalName")) && c.isNull(c.getColumnIndexOrThrow("localized_names_formalNameAbbreviated")) ? null : new LocalizedNamesEntity(readString(c, "localized_names_informalName"), readString(c, "localized_names_formalName"), readString(c, "localized_names_formalNameAbbreviated")),
        readBool(c, "is_announcements_enabled"));
  }
}

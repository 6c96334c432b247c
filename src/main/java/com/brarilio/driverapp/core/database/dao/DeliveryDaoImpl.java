/*
 * Maps DeliveryEntity objects to and from single rows of the deliveries table using Room's SQLite
 * statements. Reads go through query, which binds string arguments, runs the SQL and turns each
 * cursor row into an entity with readDelivery. Whole-entity writes go through the insertion and
 * update adapters, which share bindDelivery, so both fill the same 254 positional parameters in
 * the same order. Targeted column changes go through execute, which binds mixed arguments, runs
 * one statement in its own transaction and returns the changed row count. bindDelivery, both SQL
 * column lists and the positional checks in readDelivery must stay in step with the table's column
 * order.
 */
package com.brarilio.driverapp.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarilio.driverapp.core.database.TypeConverters;
import com.brarilio.driverapp.core.database.entities.ArrivalForPickupModalSettingsEntity;
import com.brarilio.driverapp.core.database.entities.DeliveryEntity;
import com.brarilio.driverapp.core.database.entities.MonetaryFieldsEntity;
import com.brarilio.driverapp.core.database.entities.PickupModalSettingsEntity;
import com.brarilio.driverapp.core.database.entities.ShadowInfoEntity;
import com.brarilio.android.i18n.localizednames.LocalizedNamesEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * DAO for the deliveries table. Each row holds the 110 plain columns of DeliveryEntity and its
 * embedded groups (pickup_ and dropoff_ addresses, 14 money groups, modal settings, localized
 * names, shadow info) in the column order of the table. Every write runs in its own transaction.
 */
public final class DeliveryDaoImpl extends DeliveryDao {
  /**
   * The database that every method here runs against; it supplies transactions, compiled
   * statements, cursors and the suspending-transaction check.
   */
  private final RoomDatabase __db;

  /**
   * Writes a new row into all 254 columns; a row whose id is already stored makes the insert fail
   * rather than overwrite, and insert's transaction then rolls back.
   */
  private final EntityInsertionAdapter<DeliveryEntity> __insertionAdapterOfDeliveryEntity;

  /**
   * Rewrites every column of the stored row whose id equals the entity's; its handle call returns
   * how many rows matched, so 0 means no row had that id.
   */
  private final EntityDeletionOrUpdateAdapter<DeliveryEntity> __updateAdapterOfDeliveryEntity;

  /**
   * Both adapters are built once here and then reused by every insert and update call on this
   * object.
   */
  public DeliveryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT, not OR REPLACE: replacing a row would first delete it and with it, through the
    // foreign keys, every task, item and contact of the delivery.
    this.__insertionAdapterOfDeliveryEntity = new EntityInsertionAdapter<DeliveryEntity>(__db) {
      @Override
      public String createQuery() {
        // Column n of this list takes parameter n. For example, dasher_assigned_time is the second
        // column and bindDelivery binds it at index 2. A column added or moved here needs the same
        // change in the UPDATE list and in bindDelivery, or values land in the wrong columns.
        return "INSERT OR ABORT INTO `deliveries` (`id`,`dasher_assigned_time`,`dasher_confirmed_time`,`order_placer_claim_time`,`actual_order_place_time`,`dasher_confirmed_at_store_time`,`actual_pickup_time`,`actual_delivery_time`,`abandoned_time`,`unavailable_escalation_time`,`unavailable_wait_time_seconds`,`unavailable_wait_timer_end`,`estimated_pickup_time`,`quoted_delivery_time`,`dynamic_delivery_time`,`dynamic_update_time`,`consumer_first_name`,`consumer_last_name`,`delivery_source_name`,`order_protocol`,`is_ready_for_pickup`,`requires_payment_card`,`starting_point_name`,`starting_point_id`,`did_recently_switch_from_red_card`,`restaurant_id`,`is_error_prone`,`restaurant_name`,`business_name`,`notes_enabled`,`notes`,`requires_barcode_scanning`,`requires_drop_off_confirm`,`subtotal`,`item_count`,`order_cart_min_age`,`contains_alcohol`,`dasher_special_instructions`,`cash_on_delivery`,`is_post_tipping_ever_eligible`,`is_pre_tippable`,`confirmed_at_consumer_time`,`is_preferred_dasher`,`shift_id`,`catering_instructions_url`,`actual_pay`,`at_consumer_time_bonus_cents`,`preferred_by_store_bonus`,`source`,`signature_required`,`received_at`,`is_preassigned`,`is_batched`,`accept_time_remaining`,`dasher_accept_assignment_max_seconds`,`accept_time_timer_end`,`is_drive_order`,`guaranteed_drive_pay`,`actual_pay_may_change`,`is_same_store_pickup`,`is_receipt_confirmed`,`is_confirmation_choice_made`,`is_return_info_shown`,`is_leave_delivery_location_shown`,`is_waiting_for_the_customer`,`is_dropoff_geofence_allowed`,`additional_text`,`badge_type`,`is_active`,`is_return_delivery`,`order_volume_classification`,`order_reference`,`base_pay`,`setup_pay_eligible`,`is_route`,`display_duration_string`,`assignment_guaranteed_pay_cents`,`latest_delivery_time`,`delivery_location`,`delivery_location_description`,`return_title`,`return_type`,`return_instructions_title`,`return_instructions_summary`,`return_instructions_detailed`,`return_pay_title`,`return_pay_display`,`cash_withdrawal_from_mx`,`dasher_offered_pay`,`post_tip_remaining_days`,`package_id`,`package_delivery_count`,`package_remaining_delivery_count`,`package_completed_delivery_count`,`package_actual_pay`,`package_offered_pay`,`is_returnable_delivery`,`is_signature_relationship_required`,`is_contactless_delivery`,`is_shop_and_deliver`,`is_scanning_barcode_items_complete`,`is_gift`,`gift_recipient`,`gift_recipient_has_contact_info`,`compartment_indicator`,`alcohol_id_verification_method_type`,`accept_modal_version`,`cx_age_verification`,`cx_age_verification_image`,`show_pay_summary`,`pickup_addressId`,`pickup_dasherInstructions`,`pickup_entryCode`,`pickup_parkingInstructions`,`pickup_parkingTips`,`pickup_subpremise`,`pickup_establishmentName`,`pickup_shortname`,`pickup_street`,`pickup_city`,`pickup_state`,`pickup_zipCode`,`pickup_printableAddress`,`pickup_latitude`,`pickup_longitude`,`pickup_arrivingInstructionsImageUrl`,`pickup_arrivingAdditionalInstructions`,`pickup_arrivedAdditionalInstructions`,`pickup_parkingPointLatitude`,`pickup_parkingPointLongitude`,`pickup_showParkingPrompt`,`pickup_parkingTitle`,`pickup_parkingInputHint`,`pickup_parkingPromptMessage`,`pickup_parkingPromptInputText`,`pickup_isParkingPromptShownOnStartup`,`pickup_navigationPointLatitude`,`pickup_navigationPointLongitude`,`pickup_isLocationOverriden`,`dropoff_addressId`,`dropoff_dasherInstructions`,`dropoff_entryCode`,`dropoff_parkingInstructions`,`dropoff_parkingTips`,`dropoff_subpremise`,`dropoff_establishmentName`,`dropoff_shortname`,`dropoff_street`,`dropoff_city`,`dropoff_state`,`dropoff_zipCode`,`dropoff_printableAddress`,`dropoff_latitude`,`dropoff_longitude`,`dropoff_arrivingInstructionsImageUrl`,`dropoff_arrivingAdditionalInstructions`,`dropoff_arrivedAdditionalInstructions`,`dropoff_parkingPointLatitude`,`dropoff_parkingPointLongitude`,`dropoff_showParkingPrompt`,`dropoff_parkingTitle`,`dropoff_parkingInputHint`,`dropoff_parkingPromptMessage`,`dropoff_parkingPromptInputText`,`dropoff_isParkingPromptShownOnStartup`,`dropoff_navigationPointLatitude`,`dropoff_navigationPointLongitude`,`dropoff_isLocationOverriden`,`subtotalunitAmount`,`subtotalcurrencyCode`,`subtotaldisplayString`,`subtotaldecimalPlaces`,`subtotalsymbol`,`cash_on_delivery_monetary_fields_unitAmount`,`cash_on_delivery_monetary_fields_currencyCode`,`cash_on_delivery_monetary_fields_displayString`,`cash_on_delivery_monetary_fields_decimalPlaces`,`cash_on_delivery_monetary_fields_symbol`,`actual_payunitAmount`,`actual_paycurrencyCode`,`actual_paydisplayString`,`actual_paydecimalPlaces`,`actual_paysymbol`,`at_consumer_time_bonusunitAmount`,`at_consumer_time_bonuscurrencyCode`,`at_consumer_time_bonusdisplayString`,`at_consumer_time_bonusdecimalPlaces`,`at_consumer_time_bonussymbol`,`preferred_by_store_bonusunitAmount`,`preferred_by_store_bonuscurrencyCode`,`preferred_by_store_bonusdisplayString`,`preferred_by_store_bonusdecimalPlaces`,`preferred_by_store_bonussymbol`,`guaranteed_drive_payunitAmount`,`guaranteed_drive_paycurrencyCode`,`guaranteed_drive_paydisplayString`,`guaranteed_drive_paydecimalPlaces`,`guaranteed_drive_paysymbol`,`base_payunitAmount`,`base_paycurrencyCode`,`base_paydisplayString`,`base_paydecimalPlaces`,`base_paysymbol`,`setup_pay_eligibleunitAmount`,`setup_pay_eligiblecurrencyCode`,`setup_pay_eligibledisplayString`,`setup_pay_eligibledecimalPlaces`,`setup_pay_eligiblesymbol`,`assignment_guaranteed_pay_monetary_fields_unitAmount`,`assignment_guaranteed_pay_monetary_fields_currencyCode`,`assignment_guaranteed_pay_monetary_fields_displayString`,`assignment_guaranteed_pay_monetary_fields_decimalPlaces`,`assignment_guaranteed_pay_monetary_fields_symbol`,`cash_withdrawal_from_mxunitAmount`,`cash_withdrawal_from_mxcurrencyCode`,`cash_withdrawal_from_mxdisplayString`,`cash_withdrawal_from_mxdecimalPlaces`,`cash_withdrawal_from_mxsymbol`,`dasher_offered_payunitAmount`,`dasher_offered_paycurrencyCode`,`dasher_offered_paydisplayString`,`dasher_offered_paydecimalPlaces`,`dasher_offered_paysymbol`,`quoted_ppah_unitAmount`,`quoted_ppah_currencyCode`,`quoted_ppah_displayString`,`quoted_ppah_decimalPlaces`,`quoted_ppah_symbol`,`package_actual_pay_monetary_fields_unitAmount`,`package_actual_pay_monetary_fields_currencyCode`,`package_actual_pay_monetary_fields_displayString`,`package_actual_pay_monetary_fields_decimalPlaces`,`package_actual_pay_monetary_fields_symbol`,`package_offered_pay_monetary_fields_unitAmount`,`package_offered_pay_monetary_fields_currencyCode`,`package_offered_pay_monetary_fields_displayString`,`package_offered_pay_monetary_fields_decimalPlaces`,`package_offered_pay_monetary_fields_symbol`,`pickup_modal_settings_showDropoffDetails`,`pickup_modal_settings_isCurbsidePickup`,`pickup_modal_settings_minTipDisplayText`,`arrival_for_pickup_setting_isCurbsidePickup`,`arrival_for_pickup_setting_showOrderOfferedAtArrival`,`consumer_localized_names_informalName`,`consumer_localized_names_formalName`,`consumer_localized_names_formalNameAbbreviated`,`shadow_info_avgDeliveryDistanceMeters`,`shadow_info_maxDeliveryDistanceMeters`,`shadow_info_shouldHideShadowPayInfo`,`shadow_info_shadowPayInfoTitle`,`shadow_info_shadowPayInfoDescription`,`shadow_info_additionalCompensationTitle`,`shadow_info_additionalCompensationDescription`,`shadow_info_showWaitingForOrderViewV2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryEntity value) {
        // Insert and update share bindDelivery, so both statements receive the same values at the
        // same indexes.
        bindDelivery(stmt, value);
      }
    };
    this.__updateAdapterOfDeliveryEntity = new EntityDeletionOrUpdateAdapter<DeliveryEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats the insert column order, so parameters 1 to 254 line up with
        // bindDelivery, and the trailing WHERE id = ? becomes parameter 255. id is also set, to
        // the same value it is matched on, so the key itself stays unchanged.
        return "UPDATE OR ABORT `deliveries` SET `id` = ?,`dasher_assigned_time` = ?,`dasher_confirmed_time` = ?,`order_placer_claim_time` = ?,`actual_order_place_time` = ?,`dasher_confirmed_at_store_time` = ?,`actual_pickup_time` = ?,`actual_delivery_time` = ?,`abandoned_time` = ?,`unavailable_escalation_time` = ?,`unavailable_wait_time_seconds` = ?,`unavailable_wait_timer_end` = ?,`estimated_pickup_time` = ?,`quoted_delivery_time` = ?,`dynamic_delivery_time` = ?,`dynamic_update_time` = ?,`consumer_first_name` = ?,`consumer_last_name` = ?,`delivery_source_name` = ?,`order_protocol` = ?,`is_ready_for_pickup` = ?,`requires_payment_card` = ?,`starting_point_name` = ?,`starting_point_id` = ?,`did_recently_switch_from_red_card` = ?,`restaurant_id` = ?,`is_error_prone` = ?,`restaurant_name` = ?,`business_name` = ?,`notes_enabled` = ?,`notes` = ?,`requires_barcode_scanning` = ?,`requires_drop_off_confirm` = ?,`subtotal` = ?,`item_count` = ?,`order_cart_min_age` = ?,`contains_alcohol` = ?,`dasher_special_instructions` = ?,`cash_on_delivery` = ?,`is_post_tipping_ever_eligible` = ?,`is_pre_tippable` = ?,`confirmed_at_consumer_time` = ?,`is_preferred_dasher` = ?,`shift_id` = ?,`catering_instructions_url` = ?,`actual_pay` = ?,`at_consumer_time_bonus_cents` = ?,`preferred_by_store_bonus` = ?,`source` = ?,`signature_required` = ?,`received_at` = ?,`is_preassigned` = ?,`is_batched` = ?,`accept_time_remaining` = ?,`dasher_accept_assignment_max_seconds` = ?,`accept_time_timer_end` = ?,`is_drive_order` = ?,`guaranteed_drive_pay` = ?,`actual_pay_may_change` = ?,`is_same_store_pickup` = ?,`is_receipt_confirmed` = ?,`is_confirmation_choice_made` = ?,`is_return_info_shown` = ?,`is_leave_delivery_location_shown` = ?,`is_waiting_for_the_customer` = ?,`is_dropoff_geofence_allowed` = ?,`additional_text` = ?,`badge_type` = ?,`is_active` = ?,`is_return_delivery` = ?,`order_volume_classification` = ?,`order_reference` = ?,`base_pay` = ?,`setup_pay_eligible` = ?,`is_route` = ?,`display_duration_string` = ?,`assignment_guaranteed_pay_cents` = ?,`latest_delivery_time` = ?,`delivery_location` = ?,`delivery_location_description` = ?,`return_title` = ?,`return_type` = ?,`return_instructions_title` = ?,`return_instructions_summary` = ?,`return_instructions_detailed` = ?,`return_pay_title` = ?,`return_pay_display` = ?,`cash_withdrawal_from_mx` = ?,`dasher_offered_pay` = ?,`post_tip_remaining_days` = ?,`package_id` = ?,`package_delivery_count` = ?,`package_remaining_delivery_count` = ?,`package_completed_delivery_count` = ?,`package_actual_pay` = ?,`package_offered_pay` = ?,`is_returnable_delivery` = ?,`is_signature_relationship_required` = ?,`is_contactless_delivery` = ?,`is_shop_and_deliver` = ?,`is_scanning_barcode_items_complete` = ?,`is_gift` = ?,`gift_recipient` = ?,`gift_recipient_has_contact_info` = ?,`compartment_indicator` = ?,`alcohol_id_verification_method_type` = ?,`accept_modal_version` = ?,`cx_age_verification` = ?,`cx_age_verification_image` = ?,`show_pay_summary` = ?,`pickup_addressId` = ?,`pickup_dasherInstructions` = ?,`pickup_entryCode` = ?,`pickup_parkingInstructions` = ?,`pickup_parkingTips` = ?,`pickup_subpremise` = ?,`pickup_establishmentName` = ?,`pickup_shortname` = ?,`pickup_street` = ?,`pickup_city` = ?,`pickup_state` = ?,`pickup_zipCode` = ?,`pickup_printableAddress` = ?,`pickup_latitude` = ?,`pickup_longitude` = ?,`pickup_arrivingInstructionsImageUrl` = ?,`pickup_arrivingAdditionalInstructions` = ?,`pickup_arrivedAdditionalInstructions` = ?,`pickup_parkingPointLatitude` = ?,`pickup_parkingPointLongitude` = ?,`pickup_showParkingPrompt` = ?,`pickup_parkingTitle` = ?,`pickup_parkingInputHint` = ?,`pickup_parkingPromptMessage` = ?,`pickup_parkingPromptInputText` = ?,`pickup_isParkingPromptShownOnStartup` = ?,`pickup_navigationPointLatitude` = ?,`pickup_navigationPointLongitude` = ?,`pickup_isLocationOverriden` = ?,`dropoff_addressId` = ?,`dropoff_dasherInstructions` = ?,`dropoff_entryCode` = ?,`dropoff_parkingInstructions` = ?,`dropoff_parkingTips` = ?,`dropoff_subpremise` = ?,`dropoff_establishmentName` = ?,`dropoff_shortname` = ?,`dropoff_street` = ?,`dropoff_city` = ?,`dropoff_state` = ?,`dropoff_zipCode` = ?,`dropoff_printableAddress` = ?,`dropoff_latitude` = ?,`dropoff_longitude` = ?,`dropoff_arrivingInstructionsImageUrl` = ?,`dropoff_arrivingAdditionalInstructions` = ?,`dropoff_arrivedAdditionalInstructions` = ?,`dropoff_parkingPointLatitude` = ?,`dropoff_parkingPointLongitude` = ?,`dropoff_showParkingPrompt` = ?,`dropoff_parkingTitle` = ?,`dropoff_parkingInputHint` = ?,`dropoff_parkingPromptMessage` = ?,`dropoff_parkingPromptInputText` = ?,`dropoff_isParkingPromptShownOnStartup` = ?,`dropoff_navigationPointLatitude` = ?,`dropoff_navigationPointLongitude` = ?,`dropoff_isLocationOverriden` = ?,`subtotalunitAmount` = ?,`subtotalcurrencyCode` = ?,`subtotaldisplayString` = ?,`subtotaldecimalPlaces` = ?,`subtotalsymbol` = ?,`cash_on_delivery_monetary_fields_unitAmount` = ?,`cash_on_delivery_monetary_fields_currencyCode` = ?,`cash_on_delivery_monetary_fields_displayString` = ?,`cash_on_delivery_monetary_fields_decimalPlaces` = ?,`cash_on_delivery_monetary_fields_symbol` = ?,`actual_payunitAmount` = ?,`actual_paycurrencyCode` = ?,`actual_paydisplayString` = ?,`actual_paydecimalPlaces` = ?,`actual_paysymbol` = ?,`at_consumer_time_bonusunitAmount` = ?,`at_consumer_time_bonuscurrencyCode` = ?,`at_consumer_time_bonusdisplayString` = ?,`at_consumer_time_bonusdecimalPlaces` = ?,`at_consumer_time_bonussymbol` = ?,`preferred_by_store_bonusunitAmount` = ?,`preferred_by_store_bonuscurrencyCode` = ?,`preferred_by_store_bonusdisplayString` = ?,`preferred_by_store_bonusdecimalPlaces` = ?,`preferred_by_store_bonussymbol` = ?,`guaranteed_drive_payunitAmount` = ?,`guaranteed_drive_paycurrencyCode` = ?,`guaranteed_drive_paydisplayString` = ?,`guaranteed_drive_paydecimalPlaces` = ?,`guaranteed_drive_paysymbol` = ?,`base_payunitAmount` = ?,`base_paycurrencyCode` = ?,`base_paydisplayString` = ?,`base_paydecimalPlaces` = ?,`base_paysymbol` = ?,`setup_pay_eligibleunitAmount` = ?,`setup_pay_eligiblecurrencyCode` = ?,`setup_pay_eligibledisplayString` = ?,`setup_pay_eligibledecimalPlaces` = ?,`setup_pay_eligiblesymbol` = ?,`assignment_guaranteed_pay_monetary_fields_unitAmount` = ?,`assignment_guaranteed_pay_monetary_fields_currencyCode` = ?,`assignment_guaranteed_pay_monetary_fields_displayString` = ?,`assignment_guaranteed_pay_monetary_fields_decimalPlaces` = ?,`assignment_guaranteed_pay_monetary_fields_symbol` = ?,`cash_withdrawal_from_mxunitAmount` = ?,`cash_withdrawal_from_mxcurrencyCode` = ?,`cash_withdrawal_from_mxdisplayString` = ?,`cash_withdrawal_from_mxdecimalPlaces` = ?,`cash_withdrawal_from_mxsymbol` = ?,`dasher_offered_payunitAmount` = ?,`dasher_offered_paycurrencyCode` = ?,`dasher_offered_paydisplayString` = ?,`dasher_offered_paydecimalPlaces` = ?,`dasher_offered_paysymbol` = ?,`quoted_ppah_unitAmount` = ?,`quoted_ppah_currencyCode` = ?,`quoted_ppah_displayString` = ?,`quoted_ppah_decimalPlaces` = ?,`quoted_ppah_symbol` = ?,`package_actual_pay_monetary_fields_unitAmount` = ?,`package_actual_pay_monetary_fields_currencyCode` = ?,`package_actual_pay_monetary_fields_displayString` = ?,`package_actual_pay_monetary_fields_decimalPlaces` = ?,`package_actual_pay_monetary_fields_symbol` = ?,`package_offered_pay_monetary_fields_unitAmount` = ?,`package_offered_pay_monetary_fields_currencyCode` = ?,`package_offered_pay_monetary_fields_displayString` = ?,`package_offered_pay_monetary_fields_decimalPlaces` = ?,`package_offered_pay_monetary_fields_symbol` = ?,`pickup_modal_settings_showDropoffDetails` = ?,`pickup_modal_settings_isCurbsidePickup` = ?,`pickup_modal_settings_minTipDisplayText` = ?,`arrival_for_pickup_setting_isCurbsidePickup` = ?,`arrival_for_pickup_setting_showOrderOfferedAtArrival` = ?,`consumer_localized_names_informalName` = ?,`consumer_localized_names_formalName` = ?,`consumer_localized_names_formalNameAbbreviated` = ?,`shadow_info_avgDeliveryDistanceMeters` = ?,`shadow_info_maxDeliveryDistanceMeters` = ?,`shadow_info_shouldHideShadowPayInfo` = ?,`shadow_info_shadowPayInfoTitle` = ?,`shadow_info_shadowPayInfoDescription` = ?,`shadow_info_additionalCompensationTitle` = ?,`shadow_info_additionalCompensationDescription` = ?,`shadow_info_showWaitingForOrderViewV2` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryEntity value) {
        bindDelivery(stmt, value);
        // Parameter 255 is the WHERE key, taken from the same entity. For an entity whose id is
        // "a", only the row with id "a" is rewritten, and index 1 of the SET has already received
        // "a" from bindDelivery.
        stmt.bindString(255, value.getId());
      }
    };
  }

  @Override
  public List<DeliveryEntity> getAll() {
    // Returns every delivery row, each one fully mapped by readDelivery; an empty table gives an
    // empty list.
    return query("SELECT * FROM deliveries");
  }

  @Override
  public List<DeliveryEntity> getByRestaurantId(String restaurantId) {
    // Returns the deliveries whose restaurant_id equals the argument. The argument is bound as
    // text, which matches how bindDelivery stores restaurant_id.
    return query("SELECT * FROM deliveries WHERE restaurant_id = ?", restaurantId);
  }

  @Override
  public List<DeliveryEntity> getDeliveriesPendingReceipt() {
    // IS NOT 1 also matches rows where the flag is NULL, which a plain <> 1 would skip because any
    // comparison with NULL is unknown. So a stored NULL and a stored 0 both count as pending here.
    return query("SELECT * FROM deliveries WHERE is_receipt_confirmed IS NOT 1");
  }

  @Override
  public DeliveryEntity getById(String id) {
    // Reuses the list query and keeps only its first row; when nothing matches, the empty list
    // turns into null.
    final List<DeliveryEntity> _result = query("SELECT * FROM deliveries WHERE id = ?", id);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<String> getAllIds() {
    // Selects only the id column, so column 0 of each row is that id and no entity is built. No
    // arguments are bound, hence the size 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM deliveries", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Reading by position 0 is valid only because the SELECT names exactly one column.
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getIdsByPackageId(String packageId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM deliveries WHERE package_id = ?", 1);
    // The package id is bound as text. Rows whose package_id is NULL never match, since = NULL is
    // never true in SQL.
    _statement.bindString(1, packageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Each id is read by position 0, the single selected column.
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countById(String id) {
    // Counts how many stored rows carry this id without building any entity; the single bound
    // argument is the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM deliveries WHERE id = ?", 1);
    _statement.bindString(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) without GROUP BY yields exactly one row, so moveToFirst succeeds and the result
      // is 0 when no row has the id. The 0 fallback covers only a cursor with no rows.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(DeliveryEntity delivery) {
    // Refuses to run as a blocking call inside a transaction opened by a suspending caller; the
    // same check opens every public method here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A duplicate id makes the OR ABORT insert throw. setTransactionSuccessful is then skipped
      // and endTransaction rolls back, so the exception reaches the caller with nothing written.
      __insertionAdapterOfDeliveryEntity.insert(delivery);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(DeliveryEntity delivery) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // _total is the number of rows the UPDATE matched: 1 when the id is stored, 0 otherwise. A
      // result of 0 still commits, since nothing changed.
      final int _total = __updateAdapterOfDeliveryEntity.handle(delivery);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(String id) {
    // Returns the number of rows removed, which is 0 when no delivery has this id.
    return execute("DELETE FROM deliveries WHERE id = ?", id);
  }

  @Override
  public int deleteByIds(List<String> ids) {
    // Builds the IN list at run time because its length depends on how many ids are passed.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM deliveries WHERE id IN (");
    // appendPlaceholders writes one ? per id, separated by commas. For three ids the SQL becomes
    // DELETE FROM deliveries WHERE id IN (?,?,?), and the ids bind at 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    // toArray gives Object values, and execute binds each non-null one by its toString text, so
    // each id binds as its own string. The placeholder count comes from ids.size(), so it matches
    // the number of values.
    return execute(_stringBuilder.toString(), ids.toArray());
  }

  @Override
  public int deleteByPackageId(String packageId) {
    // Removes every delivery of the package in one statement and returns how many rows were
    // removed. A null packageId binds NULL and matches no row.
    return execute("DELETE FROM deliveries WHERE package_id = ?", packageId);
  }

  @Override
  public int deleteAll() {
    // Clears the whole table and returns how many rows were removed.
    return execute("DELETE FROM deliveries");
  }

  @Override
  public int markReceiptConfirmed(String id) {
    // This and the mark methods that follow set one flag column to 1 on one row. They return 1
    // when the row exists and 0 when it does not. A second call still returns 1, because SQLite
    // counts the matched row even when the value is already 1.
    return execute("UPDATE deliveries SET is_receipt_confirmed = 1 WHERE id = ?", id);
  }

  @Override
  public int markReturnInfoShown(String id) {
    // Same pattern as markReceiptConfirmed, for is_return_info_shown.
    return execute("UPDATE deliveries SET is_return_info_shown = 1 WHERE id = ?", id);
  }

  @Override
  public int markDeliveryLocationShown(String id) {
    return execute("UPDATE deliveries SET is_leave_delivery_location_shown = 1 WHERE id = ?", id);
  }

  @Override
  public int markDxWaiting(String id) {
    // Sets is_waiting_for_the_customer to 1 on this row only.
    return execute("UPDATE deliveries SET is_waiting_for_the_customer = 1 WHERE id = ?", id);
  }

  @Override
  public int markGeofenceAllowed(String id) {
    // Sets is_dropoff_geofence_allowed to 1 on this row only.
    return execute("UPDATE deliveries SET is_dropoff_geofence_allowed = 1 WHERE id = ?", id);
  }

  @Override
  public int markConfirmationChoiceMade(String id) {
    return execute("UPDATE deliveries SET is_confirmation_choice_made = 1 WHERE id = ?", id);
  }

  /**
   * The id is bound twice, once for the id clause and once for the subquery that reads this
   * delivery's pickup_addressId. If that address id is NULL, or the id is not stored, the = test
   * matches nothing and only the id clause can hit. Three deliveries that share one pickup address
   * return 3.
   */
  @Override
  public int markParkingPromptShownAtPickup(String id) {
    // The store's address is one place for every order picked up there (a batch): each copy is marked.
    return execute("UPDATE deliveries SET pickup_isParkingPromptShownOnStartup = 1 WHERE id = ?"
        + " OR pickup_addressId = (SELECT pickup_addressId FROM deliveries WHERE id = ?)", id, id);
  }

  @Override
  public int markParkingPromptShownAtDropoff(String id) {
    // Only the dropoff flag of this one delivery changes; unlike the pickup variant, no other rows
    // with the same dropoff address are touched.
    return execute("UPDATE deliveries SET dropoff_isParkingPromptShownOnStartup = 1 WHERE id = ?", id);
  }

  @Override
  public int updateBarcodeScanStatus(String id) {
    // Sets is_scanning_barcode_items_complete to 1. Apart from insert and update, which write the
    // entity's own value, nothing here sets it back to 0.
    return execute("UPDATE deliveries SET is_scanning_barcode_items_complete = 1 WHERE id = ?", id);
  }

  /**
   * The three values bind in order: the prompt text, then deliveryId for the id clause, then
   * deliveryId again for the subquery. A null text stores NULL on every matched row.
   */
  @Override
  public int updatePickupParkingPrompt(String deliveryId, String dasherParkingPromptText) {
    // Like the server, the stall is kept on the store's address: every order there shows it.
    return execute("UPDATE deliveries SET pickup_parkingPromptInputText = ? WHERE id = ?"
        + " OR pickup_addressId = (SELECT pickup_addressId FROM deliveries WHERE id = ?)", dasherParkingPromptText, deliveryId, deliveryId);
  }

  @Override
  public int updateDropoffParkingPrompt(String deliveryId, String dasherParkingPromptText) {
    // Changes the dropoff text on this delivery only. A null text stores NULL.
    return execute("UPDATE deliveries SET dropoff_parkingPromptInputText = ? WHERE id = ?", dasherParkingPromptText, deliveryId);
  }

  @Override
  public int updateDeliveryLocation(String id, String deliveryLocation, String deliveryLocationDescription) {
    // Both columns are set in one statement, so neither can change without the other. A null for
    // either stores NULL in it.
    return execute("UPDATE deliveries SET delivery_location = ?, delivery_location_description = ? WHERE id = ?",
        deliveryLocation, deliveryLocationDescription, id);
  }

  @Override
  public int updatePackagePay(String packageId, int remainingDeliveries, int completedDeliveries, int totalPay, int basePay,
      String currencyCode, String displayString, int decimalPlaces, int originalTotalBasePay, int originalTotalPay,
      String originalCurrencyCode, String originalDisplayString, int originalDecimalPlaces) {
    // Updates every row that shares packageId. The thirteen values bind by position: the remaining
    // and completed counts; totalPay into package_actual_pay; basePay, currencyCode, displayString
    // and decimalPlaces into the package_actual_pay money columns; originalTotalBasePay into
    // package_offered_pay; originalTotalPay, originalCurrencyCode, originalDisplayString and
    // originalDecimalPlaces into the package_offered_pay money columns; and packageId last.
    // package_delivery_count and both symbol columns keep their stored values.
    return execute("UPDATE deliveries SET package_remaining_delivery_count = ?, package_completed_delivery_count = ?, "
            + "package_actual_pay = ?, package_actual_pay_monetary_fields_unitAmount = ?, "
            + "package_actual_pay_monetary_fields_currencyCode = ?, package_actual_pay_monetary_fields_displayString = ?, "
            + "package_actual_pay_monetary_fields_decimalPlaces = ?, package_offered_pay = ?, "
            + "package_offered_pay_monetary_fields_unitAmount = ?, package_offered_pay_monetary_fields_currencyCode = ?, "
            + "package_offered_pay_monetary_fields_displayString = ?, package_offered_pay_monetary_fields_decimalPlaces = ? "
            + "WHERE package_id = ?",
        remainingDeliveries, completedDeliveries, totalPay, basePay, currencyCode, displayString, decimalPlaces,
        originalTotalBasePay, originalTotalPay, originalCurrencyCode, originalDisplayString, originalDecimalPlaces, packageId);
  }

  @Override
  public int updateActualDeliveryTime(String id, Date actualDeliveryTime) {
    // execute stores a Date as the number from getTime, in milliseconds since the epoch, and
    // stores NULL for a null date. readDate reads that number back through TypeConverters.toDate.
    return execute("UPDATE deliveries SET actual_delivery_time = ? WHERE id = ?", actualDeliveryTime, id);
  }

  @Override
  public int updateActualPickUpTime(String id, Date actualPickUpTime) {
    // Same date handling as updateActualDeliveryTime, for actual_pickup_time.
    return execute("UPDATE deliveries SET actual_pickup_time = ? WHERE id = ?", actualPickUpTime, id);
  }

  @Override
  public int updateDasherConfirmedAtConsumerTime(String id, Date dasherConfirmedAtConsumerTime) {
    // Writes the date into confirmed_at_consumer_time, which readDelivery reads back for
    // getDasherConfirmedAtConsumerTime.
    return execute("UPDATE deliveries SET confirmed_at_consumer_time = ? WHERE id = ?", dasherConfirmedAtConsumerTime, id);
  }

  @Override
  public int updateDasherAcceptedTime(String id, Date dasherAcceptedTime) {
    // Writes only dasher_confirmed_time; dasher_confirmed_at_store_time is left as stored, unlike
    // updateConfirmation.
    return execute("UPDATE deliveries SET dasher_confirmed_time = ? WHERE id = ?", dasherAcceptedTime, id);
  }

  @Override
  public int updateConfirmation(String id, Date dasherConfirmedTime, Date dasherConfirmedAtStoreTime) {
    // Both times are replaced in one statement. A null for one of them clears that column while
    // the other is still written.
    return execute("UPDATE deliveries SET dasher_confirmed_time = ?, dasher_confirmed_at_store_time = ? WHERE id = ?",
        dasherConfirmedTime, dasherConfirmedAtStoreTime, id);
  }

  @Override
  public int updateArrivedAtStore(String id, Date dasherConfirmedAtStoreTime, Date orderPlacerClaimedTime) {
    // dasher_confirmed_at_store_time and order_placer_claim_time change together, with the id
    // bound last.
    return execute("UPDATE deliveries SET dasher_confirmed_at_store_time = ?, order_placer_claim_time = ? WHERE id = ?",
        dasherConfirmedAtStoreTime, orderPlacerClaimedTime, id);
  }

  @Override
  public int updateClaim(String id, Date claimedTime, String claimedProtocol) {
    // claimedProtocol is a String, so execute binds it as text into order_protocol next to the
    // claim time.
    return execute("UPDATE deliveries SET order_placer_claim_time = ?, order_protocol = ? WHERE id = ?", claimedTime, claimedProtocol, id);
  }

  @Override
  public int updateOrderPlaced(String id, Date actualOrderPlaceTime, Date estimatedPickUpTime) {
    // Sets the order placement time and the estimated pickup time together; a null for either
    // stores NULL.
    return execute("UPDATE deliveries SET actual_order_place_time = ?, estimated_pickup_time = ? WHERE id = ?",
        actualOrderPlaceTime, estimatedPickUpTime, id);
  }

  /**
   * unavailable_wait_time_seconds is NOT NULL: a missing wait is stored as 0, the entity's
   * default.
   */
  @Override
  public int updateEscalation(String id, Date customerUnavailableEscalatedAt, Integer dasherWaitRemainingSeconds, Date estimatedPaymentTime) {
    // The four values bind in order: escalation time, wait seconds, timer end and the id. For
    // example, a wait of 90 stores 90, while null falls to 0 through IFNULL. The dates store their
    // getTime values.
    return execute("UPDATE deliveries SET unavailable_escalation_time = ?, unavailable_wait_time_seconds = IFNULL(?, 0), unavailable_wait_timer_end = ? WHERE id = ?",
        customerUnavailableEscalatedAt, dasherWaitRemainingSeconds, estimatedPaymentTime, id);
  }

  /**
   * Shared by every read that returns whole entities. Each argument binds as text at positions 1
   * to n, so the SQL may use only text parameters, and its count of ? must equal args.length,
   * which also sizes the pooled query.
   */
  private List<DeliveryEntity> query(String sql, String... args) {
    // acquire hands out a pooled query object sized for the argument count; the release in finally
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      // Parameter indexes are 1-based, hence i + 1: the first argument binds at 1.
      _statement.bindString(i + 1, args[i]);
    }
    __db.assertNotSuspendingTransaction();
    // false keeps the cursor as returned rather than copying it into memory, and null means there
    // is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized from the row count, so the list matches the number of rows read.
      final List<DeliveryEntity> _result = new ArrayList<DeliveryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // readDelivery maps the cursor's current row; the loop advances one row per entity until
        // moveToNext returns false.
        _result.add(readDelivery(_cursor));
      }
      return _result;
    } finally {
      // Closed and released in finally, so a failed row mapping still frees the cursor and the
      // pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs one UPDATE or DELETE in a transaction and returns the number of rows it changed. Strings,
   * numbers and dates are bound in order; a null binds NULL.
   */
  private int execute(String sql, Object... args) {
    __db.assertNotSuspendingTransaction();
    // Compiles a fresh statement for each call rather than sharing one; the finally block closes
    // it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    for (int i = 0; i < args.length; i++) {
      final Object arg = args[i];
      // The checks run in order: null first, then Date before Number. So a null binds NULL, a Date
      // binds its millisecond count, and any other non-Number value binds its toString text.
      if (arg == null) {
        _stmt.bindNull(i + 1);
      } else if (arg instanceof Date) {
        _stmt.bindLong(i + 1, ((Date) arg).getTime());
      } else if (arg instanceof Number) {
        // Every Number binds through longValue, so Integer values keep their value and a fraction
        // would be cut off; 1.5 would bind as 1.
        _stmt.bindLong(i + 1, ((Number) arg).longValue());
      } else {
        _stmt.bindString(i + 1, arg.toString());
      }
    }
    // Binding happens before the transaction begins. The update runs inside it, so a throw skips
    // setTransactionSuccessful and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns SQLite's count of rows the UPDATE or DELETE matched, and that
      // count is passed straight back to the caller.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      try {
        // close can throw IOException because the statement is Closeable. That exception is
        // dropped, so a close problem cannot replace the returned count or an exception already in
        // flight.
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  /**
   * Writes each value of the entity at its 1-based position, 1 to 254, for both the INSERT and the
   * UPDATE. Nullable fields go through the helpers below, which bind NULL for null. Embedded
   * groups that may be absent bind a run of NULLs over their whole range, while the money groups
   * are dereferenced directly and so must be present.
   */
  private static void bindDelivery(SupportSQLiteStatement stmt, DeliveryEntity value) {
    // Index 1 is the key. The UPDATE binds it again at 255 to select the row.
    bindString(stmt, 1, value.getId());
    bindDate(stmt, 2, value.getDasherAssignedTime());
    bindDate(stmt, 3, value.getDasherConfirmedTime());
    bindDate(stmt, 4, value.getOrderPlacerClaimTime());
    bindDate(stmt, 5, value.getActualOrderPlaceTime());
    bindDate(stmt, 6, value.getDasherConfirmedAtStoreTime());
    bindDate(stmt, 7, value.getActualPickupTime());
    bindDate(stmt, 8, value.getActualDeliveryTime());
    bindDate(stmt, 9, value.getAbandonedTime());
    bindDate(stmt, 10, value.getCustomerUnavailableEscalationTime());
    bindInt(stmt, 11, value.getCustomerUnavailableWaitTimeSeconds());
    bindDate(stmt, 12, value.getCustomerUnavailableWaitTimerEnd());
    bindDate(stmt, 13, value.getEstimatedPickupTime());
    bindDate(stmt, 14, value.getQuotedDeliveryTime());
    bindDate(stmt, 15, value.getDynamicDeliveryTime());
    // Column 16 is dynamic_update_time, and it takes getDynamicPickupTime. readDelivery reads the
    // same column back at the same constructor position.
    bindDate(stmt, 16, value.getDynamicPickupTime());
    bindString(stmt, 17, value.getConsumerFirstName());
    bindString(stmt, 18, value.getConsumerLastName());
    bindString(stmt, 19, value.getDeliverySourceName());
    bindString(stmt, 20, value.getOrderProtocol());
    bindBool(stmt, 21, value.isReadyForPickup());
    bindBool(stmt, 22, value.getRequiresPaymentCard());
    bindString(stmt, 23, value.getStartingPointName());
    // starting_point_id is numeric, so it goes through bindInt rather than bindString.
    bindInt(stmt, 24, value.getStartingPointId());
    bindBool(stmt, 25, value.getDidRecentlySwitchFromRedCard());
    bindString(stmt, 26, value.getRestaurantId());
    bindBool(stmt, 27, value.isErrorProne());
    bindString(stmt, 28, value.getRestaurantName());
    bindString(stmt, 29, value.getBusinessName());
    bindBool(stmt, 30, value.getDeliveryNotesEnabled());
    bindString(stmt, 31, value.getDeliveryNotes());
    bindBool(stmt, 32, value.getBarcodeScanningRequired());
    bindBool(stmt, 33, value.getRequiresDropOffConfirmation());
    bindInt(stmt, 34, value.getSubtotal());
    bindInt(stmt, 35, value.getItemCount());
    bindInt(stmt, 36, value.getOrderCartMinimumAgeRequirement());
    bindBool(stmt, 37, value.getOrderCartContainsAlcohol());
    bindString(stmt, 38, value.getDasherSpecialInstructions());
    bindInt(stmt, 39, value.getCashOnDeliveryCents());
    bindBool(stmt, 40, value.isPostTippingEverEligible());
    bindBool(stmt, 41, value.isPreTippable());
    bindDate(stmt, 42, value.getDasherConfirmedAtConsumerTime());
    bindBool(stmt, 43, value.isPreferredDasher());
    bindString(stmt, 44, value.getShiftId());
    bindString(stmt, 45, value.getCateringSetupInstructionUrl());
    bindInt(stmt, 46, value.getActualPay());
    bindInt(stmt, 47, value.getDasherConfirmAtConsumerOnTimeBonusCents());
    bindInt(stmt, 48, value.getDasherPreferredByStoreBonusCents());
    bindString(stmt, 49, value.getSource());
    bindBool(stmt, 50, value.getSignatureRequired());
    bindDate(stmt, 51, value.getReceivedAt());
    bindBool(stmt, 52, value.isPreassigned());
    bindBool(stmt, 53, value.isBatched());
    // bindFloat widens the float to double for the REAL column. readDelivery narrows it back with
    // getFloat, so the original float value returns.
    bindFloat(stmt, 54, value.getDasherAcceptAssignmentRemainingSeconds());
    bindFloat(stmt, 55, value.getDasherAcceptAssignmentMaxSeconds());
    bindDate(stmt, 56, value.getDasherAcceptAssignmentTimerEnd());
    bindBool(stmt, 57, value.isDriveOrder());
    bindInt(stmt, 58, value.getGuaranteedPayForDriveDelivery());
    bindBool(stmt, 59, value.getActualPayMayChange());
    bindBool(stmt, 60, value.isSameStorePickup());
    bindBool(stmt, 61, value.isReceiptConfirmed());
    bindBool(stmt, 62, value.isConfirmationChoiceMade());
    bindBool(stmt, 63, value.isReturnInfoShown());
    bindBool(stmt, 64, value.isLeaveDeliveryLocationShown());
    bindBool(stmt, 65, value.isWaitingForTheCustomer());
    bindBool(stmt, 66, value.isDropoffGeofenceAllowed());
    bindString(stmt, 67, value.getAdditionalText());
    bindString(stmt, 68, value.getBadgeType());
    bindBool(stmt, 69, value.isActive());
    bindBool(stmt, 70, value.isReturnDelivery());
    bindString(stmt, 71, value.getVolumeClassification());
    // Column 72, order_reference, takes getOrderId; readDelivery fills that constructor argument
    // from order_reference.
    bindString(stmt, 72, value.getOrderId());
    bindInt(stmt, 73, value.getBasePay());
    // Column 74, setup_pay_eligible, takes getEligibleCateringSetupPay as an integer.
    bindInt(stmt, 74, value.getEligibleCateringSetupPay());
    bindBool(stmt, 75, value.isRoute());
    bindString(stmt, 76, value.getDisplayDurationString());
    bindInt(stmt, 77, value.getAssignmentGuaranteedPayCents());
    bindDate(stmt, 78, value.getLatestDeliveryTime());
    bindString(stmt, 79, value.getDeliveryLocation());
    bindString(stmt, 80, value.getDeliveryLocationDescription());
    bindString(stmt, 81, value.getReturnTitle());
    bindString(stmt, 82, value.getReturnType());
    bindString(stmt, 83, value.getReturnInstructionsTitle());
    bindString(stmt, 84, value.getReturnInstructionsSummary());
    bindString(stmt, 85, value.getReturnInstructionsDetailed());
    bindString(stmt, 86, value.getReturnPayTitle());
    bindString(stmt, 87, value.getReturnPayDisplay());
    bindInt(stmt, 88, value.getCashWithdrawalFromMx());
    bindInt(stmt, 89, value.getDasherOfferedPay());
    bindInt(stmt, 90, value.getPostTipRemainingDays());
    bindString(stmt, 91, value.getPackageId());
    bindInt(stmt, 92, value.getPackageDeliveryCount());
    bindInt(stmt, 93, value.getPackageRemainingDeliveryCount());
    bindInt(stmt, 94, value.getPackageCompletedDeliveryCount());
    bindInt(stmt, 95, value.getPackageActualPay());
    bindInt(stmt, 96, value.getPackageOfferedPay());
    bindBool(stmt, 97, value.isReturnableDelivery());
    bindBool(stmt, 98, value.isSignatureRelationshipRequired());
    bindBool(stmt, 99, value.isContactlessDelivery());
    bindBool(stmt, 100, value.isShopAndDeliver());
    bindBool(stmt, 101, value.isBarcodeItemsScanningComplete());
    bindBool(stmt, 102, value.isGift());
    bindString(stmt, 103, value.getGiftRecipient());
    bindBool(stmt, 104, value.getGiftRecipientHasContactInfo());
    bindString(stmt, 105, value.getCompartmentIndicator());
    bindString(stmt, 106, value.getAlcoholIdVerificationMethodType());
    bindString(stmt, 107, value.getAcceptModalVersion());
    // cx_age_verification stores the text TypeConverters.fromCxAgeVerificationType gives.
    // readDelivery converts it back with toCxAgeVerificationType, so the two conversions must stay
    // inverses.
    bindString(stmt, 108, TypeConverters.fromCxAgeVerificationType(value.getCxAgeVerification()));
    bindString(stmt, 109, value.getCxAgeVerificationImage());
    bindBool(stmt, 110, value.getShowPaySummary());
    final DeliveryEntity.Address _pickupAddress = value.getPickupAddress();
    if (_pickupAddress == null) {
      // A null pickup address binds NULL into all 29 columns, 111 to 139. readDelivery treats
      // exactly such an all-NULL run as having no address.
      for (int i = 111; i <= 139; i++) stmt.bindNull(i);
    } else {
      // The address fields fill 111 to 139 in the order of the pickup_ columns in the INSERT list.
      bindString(stmt, 111, _pickupAddress.getAddressId());
      bindString(stmt, 112, _pickupAddress.getDasherInstructions());
      bindString(stmt, 113, _pickupAddress.getEntryCode());
      bindString(stmt, 114, _pickupAddress.getParkingInstructions());
      bindString(stmt, 115, _pickupAddress.getParkingTips());
      bindString(stmt, 116, _pickupAddress.getSubpremise());
      bindString(stmt, 117, _pickupAddress.getEstablishmentName());
      bindString(stmt, 118, _pickupAddress.getShortname());
      bindString(stmt, 119, _pickupAddress.getStreet());
      bindString(stmt, 120, _pickupAddress.getCity());
      bindString(stmt, 121, _pickupAddress.getState());
      bindString(stmt, 122, _pickupAddress.getZipCode());
      bindString(stmt, 123, _pickupAddress.getPrintableAddress());
      bindDouble(stmt, 124, _pickupAddress.getLatitude());
      bindDouble(stmt, 125, _pickupAddress.getLongitude());
      bindString(stmt, 126, _pickupAddress.getArrivingInstructionsImageUrl());
      bindString(stmt, 127, _pickupAddress.getArrivingAdditionalInstructions());
      bindString(stmt, 128, _pickupAddress.getArrivedAdditionalInstructions());
      bindDouble(stmt, 129, _pickupAddress.getParkingPointLatitude());
      bindDouble(stmt, 130, _pickupAddress.getParkingPointLongitude());
      bindBool(stmt, 131, _pickupAddress.getShowParkingPrompt());
      bindString(stmt, 132, _pickupAddress.getParkingTitle());
      bindString(stmt, 133, _pickupAddress.getParkingInputHint());
      bindString(stmt, 134, _pickupAddress.getParkingPromptMessage());
      bindString(stmt, 135, _pickupAddress.getParkingPromptInputText());
      bindBool(stmt, 136, _pickupAddress.isParkingPromptShownOnStartup());
      bindDouble(stmt, 137, _pickupAddress.getNavigationPointLatitude());
      bindDouble(stmt, 138, _pickupAddress.getNavigationPointLongitude());
      bindBool(stmt, 139, _pickupAddress.isLocationOverriden());
    }
    final DeliveryEntity.Address _deliveryAddress = value.getDeliveryAddress();
    if (_deliveryAddress == null) {
      // The delivery address goes into the dropoff_ columns, 140 to 168, which are also 29
      // columns. A null address leaves them all NULL.
      for (int i = 140; i <= 168; i++) stmt.bindNull(i);
    } else {
      bindString(stmt, 140, _deliveryAddress.getAddressId());
      bindString(stmt, 141, _deliveryAddress.getDasherInstructions());
      bindString(stmt, 142, _deliveryAddress.getEntryCode());
      bindString(stmt, 143, _deliveryAddress.getParkingInstructions());
      bindString(stmt, 144, _deliveryAddress.getParkingTips());
      bindString(stmt, 145, _deliveryAddress.getSubpremise());
      bindString(stmt, 146, _deliveryAddress.getEstablishmentName());
      bindString(stmt, 147, _deliveryAddress.getShortname());
      bindString(stmt, 148, _deliveryAddress.getStreet());
      bindString(stmt, 149, _deliveryAddress.getCity());
      bindString(stmt, 150, _deliveryAddress.getState());
      bindString(stmt, 151, _deliveryAddress.getZipCode());
      bindString(stmt, 152, _deliveryAddress.getPrintableAddress());
      bindDouble(stmt, 153, _deliveryAddress.getLatitude());
      bindDouble(stmt, 154, _deliveryAddress.getLongitude());
      bindString(stmt, 155, _deliveryAddress.getArrivingInstructionsImageUrl());
      bindString(stmt, 156, _deliveryAddress.getArrivingAdditionalInstructions());
      bindString(stmt, 157, _deliveryAddress.getArrivedAdditionalInstructions());
      bindDouble(stmt, 158, _deliveryAddress.getParkingPointLatitude());
      bindDouble(stmt, 159, _deliveryAddress.getParkingPointLongitude());
      bindBool(stmt, 160, _deliveryAddress.getShowParkingPrompt());
      bindString(stmt, 161, _deliveryAddress.getParkingTitle());
      bindString(stmt, 162, _deliveryAddress.getParkingInputHint());
      bindString(stmt, 163, _deliveryAddress.getParkingPromptMessage());
      bindString(stmt, 164, _deliveryAddress.getParkingPromptInputText());
      bindBool(stmt, 165, _deliveryAddress.isParkingPromptShownOnStartup());
      bindDouble(stmt, 166, _deliveryAddress.getNavigationPointLatitude());
      bindDouble(stmt, 167, _deliveryAddress.getNavigationPointLongitude());
      bindBool(stmt, 168, _deliveryAddress.isLocationOverriden());
    }
    // Each money group fills five columns in this order: unitAmount, currencyCode, displayString,
    // decimalPlaces, symbol; the subtotal group takes 169 to 173. The group has no null check, so
    // a null group throws NullPointerException and the surrounding transaction rolls back.
    final MonetaryFieldsEntity _subtotalMonetaryFields = value.getSubtotalMonetaryFields();
    bindInt(stmt, 169, _subtotalMonetaryFields.getUnitAmount());
    bindString(stmt, 170, _subtotalMonetaryFields.getCurrencyCode());
    bindString(stmt, 171, _subtotalMonetaryFields.getDisplayString());
    bindInt(stmt, 172, _subtotalMonetaryFields.getDecimalPlaces());
    bindString(stmt, 173, _subtotalMonetaryFields.getSymbol());
    // The next group starts five positions later: cash on delivery takes 174 to 178, and so on up
    // to package offered pay at 234 to 238.
    final MonetaryFieldsEntity _cashOnDeliveryMonetaryFields = value.getCashOnDeliveryMonetaryFields();
    bindInt(stmt, 174, _cashOnDeliveryMonetaryFields.getUnitAmount());
    bindString(stmt, 175, _cashOnDeliveryMonetaryFields.getCurrencyCode());
    bindString(stmt, 176, _cashOnDeliveryMonetaryFields.getDisplayString());
    bindInt(stmt, 177, _cashOnDeliveryMonetaryFields.getDecimalPlaces());
    bindString(stmt, 178, _cashOnDeliveryMonetaryFields.getSymbol());
    final MonetaryFieldsEntity _actualPayMonetaryFields = value.getActualPayMonetaryFields();
    bindInt(stmt, 179, _actualPayMonetaryFields.getUnitAmount());
    bindString(stmt, 180, _actualPayMonetaryFields.getCurrencyCode());
    bindString(stmt, 181, _actualPayMonetaryFields.getDisplayString());
    bindInt(stmt, 182, _actualPayMonetaryFields.getDecimalPlaces());
    bindString(stmt, 183, _actualPayMonetaryFields.getSymbol());
    final MonetaryFieldsEntity _dasherConfirmAtConsumerOnTimeBonusMonetaryFields = value.getDasherConfirmAtConsumerOnTimeBonusMonetaryFields();
    bindInt(stmt, 184, _dasherConfirmAtConsumerOnTimeBonusMonetaryFields.getUnitAmount());
    bindString(stmt, 185, _dasherConfirmAtConsumerOnTimeBonusMonetaryFields.getCurrencyCode());
    bindString(stmt, 186, _dasherConfirmAtConsumerOnTimeBonusMonetaryFields.getDisplayString());
    bindInt(stmt, 187, _dasherConfirmAtConsumerOnTimeBonusMonetaryFields.getDecimalPlaces());
    bindString(stmt, 188, _dasherConfirmAtConsumerOnTimeBonusMonetaryFields.getSymbol());
    final MonetaryFieldsEntity _dasherPreferredByStoreBonusMonetaryFields = value.getDasherPreferredByStoreBonusMonetaryFields();
    bindInt(stmt, 189, _dasherPreferredByStoreBonusMonetaryFields.getUnitAmount());
    bindString(stmt, 190, _dasherPreferredByStoreBonusMonetaryFields.getCurrencyCode());
    bindString(stmt, 191, _dasherPreferredByStoreBonusMonetaryFields.getDisplayString());
    bindInt(stmt, 192, _dasherPreferredByStoreBonusMonetaryFields.getDecimalPlaces());
    bindString(stmt, 193, _dasherPreferredByStoreBonusMonetaryFields.getSymbol());
    final MonetaryFieldsEntity _guaranteedPayForDriveDeliveryMonetaryFields = value.getGuaranteedPayForDriveDeliveryMonetaryFields();
    bindInt(stmt, 194, _guaranteedPayForDriveDeliveryMonetaryFields.getUnitAmount());
    bindString(stmt, 195, _guaranteedPayForDriveDeliveryMonetaryFields.getCurrencyCode());
    bindString(stmt, 196, _guaranteedPayForDriveDeliveryMonetaryFields.getDisplayString());
    bindInt(stmt, 197, _guaranteedPayForDriveDeliveryMonetaryFields.getDecimalPlaces());
    bindString(stmt, 198, _guaranteedPayForDriveDeliveryMonetaryFields.getSymbol());
    final MonetaryFieldsEntity _basePayMonetaryFields = value.getBasePayMonetaryFields();
    bindInt(stmt, 199, _basePayMonetaryFields.getUnitAmount());
    bindString(stmt, 200, _basePayMonetaryFields.getCurrencyCode());
    bindString(stmt, 201, _basePayMonetaryFields.getDisplayString());
    bindInt(stmt, 202, _basePayMonetaryFields.getDecimalPlaces());
    bindString(stmt, 203, _basePayMonetaryFields.getSymbol());
    final MonetaryFieldsEntity _eligibleCateringSetupPayMonetaryFields = value.getEligibleCateringSetupPayMonetaryFields();
    bindInt(stmt, 204, _eligibleCateringSetupPayMonetaryFields.getUnitAmount());
    bindString(stmt, 205, _eligibleCateringSetupPayMonetaryFields.getCurrencyCode());
    bindString(stmt, 206, _eligibleCateringSetupPayMonetaryFields.getDisplayString());
    bindInt(stmt, 207, _eligibleCateringSetupPayMonetaryFields.getDecimalPlaces());
    bindString(stmt, 208, _eligibleCateringSetupPayMonetaryFields.getSymbol());
    final MonetaryFieldsEntity _assignmentGuaranteedPayMonetaryFields = value.getAssignmentGuaranteedPayMonetaryFields();
    bindInt(stmt, 209, _assignmentGuaranteedPayMonetaryFields.getUnitAmount());
    bindString(stmt, 210, _assignmentGuaranteedPayMonetaryFields.getCurrencyCode());
    bindString(stmt, 211, _assignmentGuaranteedPayMonetaryFields.getDisplayString());
    bindInt(stmt, 212, _assignmentGuaranteedPayMonetaryFields.getDecimalPlaces());
    bindString(stmt, 213, _assignmentGuaranteedPayMonetaryFields.getSymbol());
    final MonetaryFieldsEntity _cashWithdrawalFromMxMonetaryFields = value.getCashWithdrawalFromMxMonetaryFields();
    bindInt(stmt, 214, _cashWithdrawalFromMxMonetaryFields.getUnitAmount());
    bindString(stmt, 215, _cashWithdrawalFromMxMonetaryFields.getCurrencyCode());
    bindString(stmt, 216, _cashWithdrawalFromMxMonetaryFields.getDisplayString());
    bindInt(stmt, 217, _cashWithdrawalFromMxMonetaryFields.getDecimalPlaces());
    bindString(stmt, 218, _cashWithdrawalFromMxMonetaryFields.getSymbol());
    final MonetaryFieldsEntity _dasherOfferedPayMonetaryFields = value.getDasherOfferedPayMonetaryFields();
    bindInt(stmt, 219, _dasherOfferedPayMonetaryFields.getUnitAmount());
    bindString(stmt, 220, _dasherOfferedPayMonetaryFields.getCurrencyCode());
    bindString(stmt, 221, _dasherOfferedPayMonetaryFields.getDisplayString());
    bindInt(stmt, 222, _dasherOfferedPayMonetaryFields.getDecimalPlaces());
    bindString(stmt, 223, _dasherOfferedPayMonetaryFields.getSymbol());
    // quoted_ppah has no plain integer column of its own; only its five money columns, 224 to 228,
    // hold it.
    final MonetaryFieldsEntity _quotedPPAH = value.getQuotedPPAH();
    bindInt(stmt, 224, _quotedPPAH.getUnitAmount());
    bindString(stmt, 225, _quotedPPAH.getCurrencyCode());
    bindString(stmt, 226, _quotedPPAH.getDisplayString());
    bindInt(stmt, 227, _quotedPPAH.getDecimalPlaces());
    bindString(stmt, 228, _quotedPPAH.getSymbol());
    final MonetaryFieldsEntity _packageActualPayMonetaryFields = value.getPackageActualPayMonetaryFields();
    bindInt(stmt, 229, _packageActualPayMonetaryFields.getUnitAmount());
    bindString(stmt, 230, _packageActualPayMonetaryFields.getCurrencyCode());
    bindString(stmt, 231, _packageActualPayMonetaryFields.getDisplayString());
    bindInt(stmt, 232, _packageActualPayMonetaryFields.getDecimalPlaces());
    bindString(stmt, 233, _packageActualPayMonetaryFields.getSymbol());
    final MonetaryFieldsEntity _packageOfferedPayMonetaryFields = value.getPackageOfferedPayMonetaryFields();
    bindInt(stmt, 234, _packageOfferedPayMonetaryFields.getUnitAmount());
    bindString(stmt, 235, _packageOfferedPayMonetaryFields.getCurrencyCode());
    bindString(stmt, 236, _packageOfferedPayMonetaryFields.getDisplayString());
    bindInt(stmt, 237, _packageOfferedPayMonetaryFields.getDecimalPlaces());
    bindString(stmt, 238, _packageOfferedPayMonetaryFields.getSymbol());
    final PickupModalSettingsEntity _pickupModalSettings = value.getPickupModalSettings();
    if (_pickupModalSettings == null) {
      // The pickup modal settings take three columns, 239 to 241; a null settings object leaves
      // all three NULL.
      for (int i = 239; i <= 241; i++) stmt.bindNull(i);
    } else {
      bindBool(stmt, 239, _pickupModalSettings.getShowDropoffDetails());
      bindBool(stmt, 240, _pickupModalSettings.isCurbsidePickup());
      bindString(stmt, 241, _pickupModalSettings.getMinTipDisplayText());
    }
    final ArrivalForPickupModalSettingsEntity _arrivalForPickupModalSettings = value.getArrivalForPickupModalSettings();
    if (_arrivalForPickupModalSettings == null) {
      // Two columns, 242 and 243; null settings bind NULL in both.
      for (int i = 242; i <= 243; i++) stmt.bindNull(i);
    } else {
      bindBool(stmt, 242, _arrivalForPickupModalSettings.isCurbsidePickup());
      bindBool(stmt, 243, _arrivalForPickupModalSettings.getShowOrderOfferedAtArrival());
    }
    final LocalizedNamesEntity _consumerLocalizedNames = value.getConsumerLocalizedNames();
    if (_consumerLocalizedNames == null) {
      // The localized names take 244 to 246; a null object leaves them NULL.
      for (int i = 244; i <= 246; i++) stmt.bindNull(i);
    } else {
      bindString(stmt, 244, _consumerLocalizedNames.getInformalName());
      bindString(stmt, 245, _consumerLocalizedNames.getFormalName());
      bindString(stmt, 246, _consumerLocalizedNames.getFormalNameAbbreviated());
    }
    final ShadowInfoEntity _shadowInfo = value.getShadowInfo();
    if (_shadowInfo == null) {
      // The shadow info takes eight columns, 247 to 254. 254 is the last parameter of the INSERT
      // and the last of the UPDATE's SET.
      for (int i = 247; i <= 254; i++) stmt.bindNull(i);
    } else {
      bindInt(stmt, 247, _shadowInfo.getAvgDeliveryDistanceMeters());
      bindInt(stmt, 248, _shadowInfo.getMaxDeliveryDistanceMeters());
      bindBool(stmt, 249, _shadowInfo.getShouldHideShadowPayInfo());
      bindString(stmt, 250, _shadowInfo.getShadowPayInfoTitle());
      bindString(stmt, 251, _shadowInfo.getShadowPayInfoDescription());
      bindString(stmt, 252, _shadowInfo.getAdditionalCompensationTitle());
      bindString(stmt, 253, _shadowInfo.getAdditionalCompensationDescription());
      bindBool(stmt, 254, _shadowInfo.getShowWaitingForOrderViewV2());
    }
  }

  /**
   * Builds one entity from the cursor's current row. The arguments follow the DeliveryEntity
   * constructor rather than the column order, so the addresses come right after business_name and
   * accept_modal_version comes near the end. Values are found by column name, and each name is
   * looked up again on every row, so reordering columns does not break these lookups. Only the
   * embedded-group checks use positions.
   */
  private static DeliveryEntity readDelivery(Cursor c) {
    // Nullable columns use the read helpers, which turn NULL into null. Fields read directly with
    // c.getInt, c.getString or c.getFloat skip that check. The money groups are constructed on
    // every row and are never null, matching bindDelivery, which writes them on every row.
    return new DeliveryEntity(
        c.getString(c.getColumnIndexOrThrow("id")),
        readDate(c, "dasher_assigned_time"),
        readDate(c, "dasher_confirmed_time"),
        readDate(c, "order_placer_claim_time"),
        readDate(c, "actual_order_place_time"),
        readDate(c, "dasher_confirmed_at_store_time"),
        readDate(c, "actual_pickup_time"),
        readDate(c, "actual_delivery_time"),
        readDate(c, "abandoned_time"),
        readDate(c, "unavailable_escalation_time"),
        c.getInt(c.getColumnIndexOrThrow("unavailable_wait_time_seconds")),
        readDate(c, "unavailable_wait_timer_end"),
        readDate(c, "estimated_pickup_time"),
        readDate(c, "quoted_delivery_time"),
        readDate(c, "dynamic_delivery_time"),
        readDate(c, "dynamic_update_time"),
        readString(c, "consumer_first_name"),
        readString(c, "consumer_last_name"),
        readString(c, "delivery_source_name"),
        readString(c, "order_protocol"),
        readBool(c, "is_ready_for_pickup"),
        readBool(c, "requires_payment_card"),
        readString(c, "starting_point_name"),
        readInt(c, "starting_point_id"),
        readBool(c, "did_recently_switch_from_red_card"),
        readString(c, "restaurant_id"),
        readBool(c, "is_error_prone"),
        readString(c, "restaurant_name"),
        readString(c, "business_name"),
        allNull(c, 110, 139) ? null : new DeliveryEntity.Address(readString(c, "pickup_addressId"), readString(c, "pickup_dasherInstructions"), readString(c, "pickup_entryCode"), readString(c, "pickup_parkingInstructions"), readString(c, "pickup_parkingTips"), readString(c, "pickup_subpremise"), readString(c, "pickup_establishmentName"), readString(c, "pickup_shortname"), readString(c, "pickup_street"), readString(c, "pickup_city"), readString(c, "pickup_state"), readString(c, "pickup_zipCode"), readString(c, "pickup_printableAddress"), readDouble(c, "pickup_latitude"), readDouble(c, "pickup_longitude"), readString(c, "pickup_arrivingInstructionsImageUrl"), readString(c, "pickup_arrivingAdditionalInstructions"), readString(c, "pickup_arrivedAdditionalInstructions"), readDouble(c, "pickup_parkingPointLatitude"), readDouble(c, "pickup_parkingPointLongitude"), readBool(c, "pickup_showParkingPrompt"), readString(c, "pickup_parkingTitle"), readString(c, "pickup_parkingInputHint"), readString(c, "pickup_parkingPromptMessage"), readString(c, "pickup_parkingPromptInputText"), readBool(c, "pickup_isParkingPromptShownOnStartup"), readDouble(c, "pickup_navigationPointLatitude"), readDouble(c, "pickup_navigationPointLongitude"), readBool(c, "pickup_isLocationOverriden")),
        allNull(c, 139, 168) ? null : new DeliveryEntity.Address(readString(c, "dropoff_addressId"), readString(c, "dropoff_dasherInstructions"), readString(c, "dropoff_entryCode"), readString(c, "dropoff_parkingInstructions"), readString(c, "dropoff_parkingTips"), readString(c, "dropoff_subpremise"), readString(c, "dropoff_establishmentName"), readString(c, "dropoff_shortname"), readString(c, "dropoff_street"), readString(c, "dropoff_city"), readString(c, "dropoff_state"), readString(c, "dropoff_zipCode"), readString(c, "dropoff_printableAddress"), readDouble(c, "dropoff_latitude"), readDouble(c, "dropoff_longitude"), readString(c, "dropoff_arrivingInstructionsImageUrl"), readString(c, "dropoff_arrivingAdditionalInstructions"), readString(c, "dropoff_arrivedAdditionalInstructions"), readDouble(c, "dropoff_parkingPointLatitude"), readDouble(c, "dropoff_parkingPointLongitude"), readBool(c, "dropoff_showParkingPrompt"), readString(c, "dropoff_parkingTitle"), readString(c, "dropoff_parkingInputHint"), readString(c, "dropoff_parkingPromptMessage"), readString(c, "dropoff_parkingPromptInputText"), readBool(c, "dropoff_isParkingPromptShownOnStartup"), readDouble(c, "dropoff_navigationPointLatitude"), readDouble(c, "dropoff_navigationPointLongitude"), readBool(c, "dropoff_isLocationOverriden")),
        readBool(c, "notes_enabled"),
        readString(c, "notes"),
        readBool(c, "requires_barcode_scanning"),
        readBool(c, "requires_drop_off_confirm"),
        readInt(c, "subtotal"),
        new MonetaryFieldsEntity(c.getInt(c.getColumnIndexOrThrow("subtotalunitAmount")), c.getString(c.getColumnIndexOrThrow("subtotalcurrencyCode")), c.getString(c.getColumnIndexOrThrow("subtotaldisplayString")), c.getInt(c.getColumnIndexOrThrow("subtotaldecimalPlaces")), readString(c, "subtotalsymbol")),
        readInt(c, "item_count"),
        readInt(c, "order_cart_min_age"),
        readBool(c, "contains_alcohol"),
        readString(c, "dasher_special_instructions"),
        c.getInt(c.getColumnIndexOrThrow("cash_on_delivery")),
        new MonetaryFieldsEntity(c.getInt(c.getColumnIndexOrThrow("cash_on_delivery_monetary_fields_unitAmount")), c.getString(c.getColumnIndexOrThrow("cash_on_delivery_monetary_fields_currencyCode")), c.getString(c.getColumnIndexOrThrow("cash_on_delivery_monetary_fields_displayString")), c.getInt(c.getColumnIndexOrThrow("cash_on_delivery_monetary_fields_decimalPlaces")), readString(c, "cash_on_delivery_monetary_fields_symbol")),
        c.getInt(c.getColumnIndexOrThrow("is_post_tipping_ever_eligible")) != 0,
        c.getInt(c.getColumnIndexOrThrow("is_pre_tippable")) != 0,
        readDate(c, "confirmed_at_consumer_time"),
        readBool(c, "is_preferred_dasher"),
        readString(c, "shift_id"),
        readString(c, "catering_instructions_url"),
        readInt(c, "actual_pay"),
        new MonetaryFieldsEntity(c.getInt(c.getColumnIndexOrThrow("actual_payunitAmount")), c.getString(c.getColumnIndexOrThrow("actual_paycurrencyCode")), c.getString(c.getColumnIndexOrThrow("actual_paydisplayString")), c.getInt(c.getColumnIndexOrThrow("actual_paydecimalPlaces")), readString(c, "actual_paysymbol")),
        readInt(c, "at_consumer_time_bonus_cents"),
        new MonetaryFieldsEntity(c.getInt(c.getColumnIndexOrThrow("at_consumer_time_bonusunitAmount")), c.getString(c.getColumnIndexOrThrow("at_consumer_time_bonuscurrencyCode")), c.getString(c.getColumnIndexOrThrow("at_consumer_time_bonusdisplayString")), c.getInt(c.getColumnIndexOrThrow("at_consumer_time_bonusdecimalPlaces")), readString(c, "at_consumer_time_bonussymbol")),
        readInt(c, "preferred_by_store_bonus"),
        new MonetaryFieldsEntity(c.getInt(c.getColumnIndexOrThrow("preferred_by_store_bonusunitAmount")), c.getString(c.getColumnIndexOrThrow("preferred_by_store_bonuscurrencyCode")), c.getString(c.getColumnIndexOrThrow("preferred_by_store_bonusdisplayString")), c.getInt(c.getColumnIndexOrThrow("preferred_by_store_bonusdecimalPlaces")), readString(c, "preferred_by_store_bonussymbol")),
        readString(c, "source"),
        readBool(c, "signature_required"),
        readDate(c, "received_at"),
        readBool(c, "is_preassigned"),
        readBool(c, "is_batched"),
        c.getFloat(c.getColumnIndexOrThrow("accept_time_remaining")),
        c.getFloat(c.getColumnIndexOrThrow("dasher_accept_assignment_max_seconds")),
        readDate(c, "accept_time_timer_end"),
        readBool(c, "is_drive_order"),
        readInt(c, "guaranteed_drive_pay"),
        new MonetaryFieldsEntity(c.getInt(c.getColumnIndexOrThrow("guaranteed_drive_payunitAmount")), c.getString(c.getColumnIndexOrThrow("guaranteed_drive_paycurrencyCode")), c.getString(c.getColumnIndexOrThrow("guaranteed_drive_paydisplayString")), c.getInt(c.getColumnIndexOrThrow("guaranteed_drive_paydecimalPlaces")), readString(c, "guaranteed_drive_paysymbol")),
        readBool(c, "actual_pay_may_change"),
        readBool(c, "is_same_store_pickup"),
        readBool(c, "is_receipt_confirmed"),
        readBool(c, "is_confirmation_choice_made"),
        readBool(c, "is_return_info_shown"),
        readBool(c, "is_leave_delivery_location_shown"),
        readBool(c, "is_waiting_for_the_customer"),
        readBool(c, "is_dropoff_geofence_allowed"),
        readString(c, "additional_text"),
        readString(c, "badge_type"),
        readBool(c, "is_active"),
        readBool(c, "is_return_delivery"),
        readString(c, "order_volume_classification"),
        readString(c, "order_reference"),
        readInt(c, "base_pay"),
        new MonetaryFieldsEntity(c.getInt(c.getColumnIndexOrThrow("base_payunitAmount")), c.getString(c.getColumnIndexOrThrow("base_paycurrencyCode")), c.getString(c.getColumnIndexOrThrow("base_paydisplayString")), c.getInt(c.getColumnIndexOrThrow("base_paydecimalPlaces")), readString(c, "base_paysymbol")),
        readInt(c, "setup_pay_eligible"),
        new MonetaryFieldsEntity(c.getInt(c.getColumnIndexOrThrow("setup_pay_eligibleunitAmount")), c.getString(c.getColumnIndexOrThrow("setup_pay_eligiblecurrencyCode")), c.getString(c.getColumnIndexOrThrow("setup_pay_eligibledisplayString")), c.getInt(c.getColumnIndexOrThrow("setup_pay_eligibledecimalPlaces")), readString(c, "setup_pay_eligiblesymbol")),
        readBool(c, "is_route"),
        readString(c, "display_duration_string"),
        readInt(c, "assignment_guaranteed_pay_cents"),
        new MonetaryFieldsEntity(c.getInt(c.getColumnIndexOrThrow("assignment_guaranteed_pay_monetary_fields_unitAmount")), c.getString(c.getColumnIndexOrThrow("assignment_guaranteed_pay_monetary_fields_currencyCode")), c.getString(c.getColumnIndexOrThrow("assignment_guaranteed_pay_monetary_fields_displayString")), c.getInt(c.getColumnIndexOrThrow("assignment_guaranteed_pay_monetary_fields_decimalPlaces")), readString(c, "assignment_guaranteed_pay_monetary_fields_symbol")),
        readDate(c, "latest_delivery_time"),
        readString(c, "delivery_location"),
        readString(c, "delivery_location_description"),
        readString(c, "return_title"),
        readString(c, "return_type"),
        readString(c, "return_instructions_title"),
        readString(c, "return_instructions_summary"),
        readString(c, "return_instructions_detailed"),
        readString(c, "return_pay_title"),
        readString(c, "return_pay_display"),
        readInt(c, "cash_withdrawal_from_mx"),
        new MonetaryFieldsEntity(c.getInt(c.getColumnIndexOrThrow("cash_withdrawal_from_mxunitAmount")), c.getString(c.getColumnIndexOrThrow("cash_withdrawal_from_mxcurrencyCode")), c.getString(c.getColumnIndexOrThrow("cash_withdrawal_from_mxdisplayString")), c.getInt(c.getColumnIndexOrThrow("cash_withdrawal_from_mxdecimalPlaces")), readString(c, "cash_withdrawal_from_mxsymbol")),
        readInt(c, "dasher_offered_pay"),
        new MonetaryFieldsEntity(c.getInt(c.getColumnIndexOrThrow("dasher_offered_payunitAmount")), c.getString(c.getColumnIndexOrThrow("dasher_offered_paycurrencyCode")), c.getString(c.getColumnIndexOrThrow("dasher_offered_paydisplayString")), c.getInt(c.getColumnIndexOrThrow("dasher_offered_paydecimalPlaces")), readString(c, "dasher_offered_paysymbol")),
        new MonetaryFieldsEntity(c.getInt(c.getColumnIndexOrThrow("quoted_ppah_unitAmount")), c.getString(c.getColumnIndexOrThrow("quoted_ppah_currencyCode")), c.getString(c.getColumnIndexOrThrow("quoted_ppah_displayString")), c.getInt(c.getColumnIndexOrThrow("quoted_ppah_decimalPlaces")), readString(c, "quoted_ppah_symbol")),
        readInt(c, "post_tip_remaining_days"),
        readString(c, "package_id"),
        readInt(c, "package_delivery_count"),
        readInt(c, "package_remaining_delivery_count"),
        readInt(c, "package_completed_delivery_count"),
        readInt(c, "package_actual_pay"),
        new MonetaryFieldsEntity(c.getInt(c.getColumnIndexOrThrow("package_actual_pay_monetary_fields_unitAmount")), c.getString(c.getColumnIndexOrThrow("package_actual_pay_monetary_fields_currencyCode")), c.getString(c.getColumnIndexOrThrow("package_actual_pay_monetary_fields_displayString")), c.getInt(c.getColumnIndexOrThrow("package_actual_pay_monetary_fields_decimalPlaces")), readString(c, "package_actual_pay_monetary_fields_symbol")),
        readInt(c, "package_offered_pay"),
        new MonetaryFieldsEntity(c.getInt(c.getColumnIndexOrThrow("package_offered_pay_monetary_fields_unitAmount")), c.getString(c.getColumnIndexOrThrow("package_offered_pay_monetary_fields_currencyCode")), c.getString(c.getColumnIndexOrThrow("package_offered_pay_monetary_fields_displayString")), c.getInt(c.getColumnIndexOrThrow("package_offered_pay_monetary_fields_decimalPlaces")), readString(c, "package_offered_pay_monetary_fields_symbol")),
        readBool(c, "is_returnable_delivery"),
        readBool(c, "is_signature_relationship_required"),
        readBool(c, "is_contactless_delivery"),
        readBool(c, "is_shop_and_deliver"),
        readBool(c, "is_scanning_barcode_items_complete"),
        readBool(c, "is_gift"),
        readString(c, "gift_recipient"),
        readBool(c, "gift_recipient_has_contact_info"),
        readString(c, "compartment_indicator"),
        readString(c, "alcohol_id_verification_method_type"),
        allNull(c, 238, 241) ? null : new PickupModalSettingsEntity(readBool(c, "pickup_modal_settings_showDropoffDetails"), readBool(c, "pickup_modal_settings_isCurbsidePickup"), readString(c, "pickup_modal_settings_minTipDisplayText")),
        allNull(c, 241, 243) ? null : new ArrivalForPickupModalSettingsEntity(readBool(c, "arrival_for_pickup_setting_isCurbsidePickup"), readBool(c, "arrival_for_pickup_setting_showOrderOfferedAtArrival")),
        allNull(c, 243, 246) ? null : new LocalizedNamesEntity(readString(c, "consumer_localized_names_informalName"), readString(c, "consumer_localized_names_formalName"), readString(c, "consumer_localized_names_formalNameAbbreviated")),
        readString(c, "accept_modal_version"),
        allNull(c, 246, 254) ? null : new ShadowInfoEntity(readInt(c, "shadow_info_avgDeliveryDistanceMeters"), readInt(c, "shadow_info_maxDeliveryDistanceMeters"), readBool(c, "shadow_info_shouldHideShadowPayInfo"), readString(c, "shadow_info_shadowPayInfoTitle"), readString(c, "shadow_info_shadowPayInfoDescription"), readString(c, "shadow_info_additionalCompensationTitle"), readString(c, "shadow_info_additionalCompensationDescription"), readBool(c, "shadow_info_showWaitingForOrderViewV2")),
        TypeConverters.toCxAgeVerificationType(c.getString(c.getColumnIndexOrThrow("cx_age_verification"))),
        readString(c, "cx_age_verification_image"),
        readBool(c, "show_pay_summary"));
  }

  /** True when every column from first (inclusive) to end (exclusive) is NULL. */
  private static boolean allNull(Cursor c, int first, int end) {
    // Positions here are 0-based cursor columns, while bindDelivery uses 1-based parameters. So a
    // group bound at 111 to 139 is checked with allNull(c, 110, 139), which visits 110 through
    // 138. This holds only while SELECT * returns columns in the INSERT list order. One non-NULL
    // column is enough to build the group, and its other fields then read as null.
    for (int i = first; i < end; i++) {
      if (!c.isNull(i)) {
        // Returns at the first non-NULL column, so true comes only from a range that is entirely
        // NULL. An empty range, where first equals end, also gives true.
        return false;
      }
    }
    return true;
  }

  /**
   * Package-private, unlike bindDouble and bindFloat. A null string binds NULL, and any other
   * string binds as text.
   */
  static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * A null Integer binds NULL; any other value is unboxed and widened to long, so 250 binds as
   * 250.
   */
  static void bindInt(SupportSQLiteStatement stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  /**
   * true binds 1, false binds 0 and null binds NULL. All three states survive a round trip through
   * readBool.
   */
  static void bindBool(SupportSQLiteStatement stmt, int index, Boolean value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value ? 1 : 0);
    }
  }

  /**
   * A null coordinate binds NULL, so a missing latitude stays distinct from 0.0.
   */
  private static void bindDouble(SupportSQLiteStatement stmt, int index, Double value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindDouble(index, value);
    }
  }

  /**
   * Takes a primitive float, so there is no null case, and each call binds a value.
   */
  private static void bindFloat(SupportSQLiteStatement stmt, int index, float value) {
    stmt.bindDouble(index, value);
  }

  /**
   * Null handling rests on TypeConverters.toTimestamp: when it returns null the column gets NULL,
   * otherwise it gets the long it returns.
   */
  static void bindDate(SupportSQLiteStatement stmt, int index, Date value) {
    final Long _tmp = TypeConverters.toTimestamp(value);
    if (_tmp == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, _tmp);
    }
  }

  static String readString(Cursor c, String column) {
    final int index = c.getColumnIndexOrThrow(column);
    // isNull is checked first, so a NULL column reads as null rather than whatever getString gives
    // for NULL.
    return c.isNull(index) ? null : c.getString(index);
  }

  static Integer readInt(Cursor c, String column) {
    final int index = c.getColumnIndexOrThrow(column);
    // The isNull check keeps a stored NULL as null rather than whatever number getInt would yield
    // for it.
    return c.isNull(index) ? null : c.getInt(index);
  }

  static Boolean readBool(Cursor c, String column) {
    final int index = c.getColumnIndexOrThrow(column);
    // Any non-zero stored value reads as true, so 2 reads as true just as 1 does, and 0 reads as
    // false.
    return c.isNull(index) ? null : c.getInt(index) != 0;
  }

  private static Double readDouble(Cursor c, String column) {
    final int index = c.getColumnIndexOrThrow(column);
    // A NULL coordinate reads as null, so it stays distinct from 0.0.
    return c.isNull(index) ? null : c.getDouble(index);
  }

  static Date readDate(Cursor c, String column) {
    final int index = c.getColumnIndexOrThrow(column);
    // A NULL column passes null into toDate; otherwise the stored long, such as a value written
    // from getTime by execute, is passed through toDate.
    return TypeConverters.toDate(c.isNull(index) ? null : c.getLong(index));
  }
}

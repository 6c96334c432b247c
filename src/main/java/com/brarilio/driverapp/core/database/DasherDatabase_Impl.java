/*
 * Builds and maintains the local SQLite store behind the DasherDatabase API through Room.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates 34 tables
 * plus room_master_table, then hands it to the factory named in the DatabaseConfiguration. Every
 * statement the delegate runs takes one of two paths: New Relic's SQLiteInstrumentation when the
 * handle is a framework SQLiteDatabase, a plain execSQL otherwise. onOpen stores the handle, turns
 * on foreign keys and starts the invalidation tracker built from TABLES, the same list
 * clearAllTables walks. The DAO getters each build one implementation lazily under the database's
 * own lock and reuse it afterwards.
 */
package com.brarilio.driverapp.core.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.brarilio.driverapp.core.database.dao.ActionTimeDaoImpl;
import com.brarilio.driverapp.core.database.dao.LocationCoordinateDao;
import com.brarilio.driverapp.core.database.dao.AnnouncementDao;
import com.brarilio.driverapp.core.database.dao.AnnouncementDaoImpl;
import com.brarilio.driverapp.core.database.dao.PickItemWeightDao;
import com.brarilio.driverapp.core.database.dao.DeliveryAgreementDao;
import com.brarilio.driverapp.core.database.dao.DeliveryItemDao;
import com.brarilio.driverapp.core.database.dao.DebitCardDao;
import com.brarilio.driverapp.core.database.dao.CheckoutInstructionDaoImpl;
import com.brarilio.driverapp.core.database.dao.ShopDeliverStateDao;
import com.brarilio.driverapp.core.database.dao.DasherChallengeDaoImpl;
import com.brarilio.driverapp.core.database.dao.DasherDaoImpl;
import com.brarilio.driverapp.core.database.dao.DasherEquipmentDaoImpl;
import com.brarilio.driverapp.core.database.dao.DasherRatingDaoImpl;
import com.brarilio.driverapp.core.database.dao.DasherRewardsStatusDaoImpl;
import com.brarilio.driverapp.core.database.dao.DebitCardDaoImpl;
import com.brarilio.driverapp.core.database.dao.DeliveryAgreementDaoImpl;
import com.brarilio.driverapp.core.database.dao.DeliveryContactDaoImpl;
import com.brarilio.driverapp.core.database.dao.FastPayStatusDao;
import com.brarilio.driverapp.core.database.dao.DeliveryDao;
import com.brarilio.driverapp.core.database.dao.DeliveryDaoImpl;
import com.brarilio.driverapp.core.database.dao.DeliveryInstructionDaoImpl;
import com.brarilio.driverapp.core.database.dao.DeliveryItemDaoImpl;
import com.brarilio.driverapp.core.database.dao.PayCampaignDao;
import com.brarilio.driverapp.core.database.dao.FastPayStatusDaoImpl;
import com.brarilio.driverapp.core.database.dao.InstructionDaoImpl;
import com.brarilio.driverapp.core.database.dao.MaskedContactDao;
import com.brarilio.driverapp.core.database.dao.LocationCoordinateDaoImpl;
import com.brarilio.driverapp.core.database.dao.DasherRatingDao;
import com.brarilio.driverapp.core.database.dao.MaskedContactDaoImpl;
import com.brarilio.driverapp.core.database.dao.DeliveryInstructionDao;
import com.brarilio.driverapp.core.database.dao.ActionTimeDao;
import com.brarilio.driverapp.core.database.dao.CheckoutInstructionDao;
import com.brarilio.driverapp.core.database.dao.PickItemDao;
import com.brarilio.driverapp.core.database.dao.OrderItemGroupDaoImpl;
import com.brarilio.driverapp.core.database.dao.PayCampaignDaoImpl;
import com.brarilio.driverapp.core.database.dao.DasherDao;
import com.brarilio.driverapp.core.database.dao.PickInstructionDao;
import com.brarilio.driverapp.core.database.dao.PickInstructionDaoImpl;
import com.brarilio.driverapp.core.database.dao.PickItemDaoImpl;
import com.brarilio.driverapp.core.database.dao.PickItemWeightDaoImpl;
import com.brarilio.driverapp.core.database.dao.OrderItemGroupDao;
import com.brarilio.driverapp.core.database.dao.DasherRewardsStatusDao;
import com.brarilio.driverapp.core.database.dao.DasherEquipmentDao;
import com.brarilio.driverapp.core.database.dao.VehicleDao;
import com.brarilio.driverapp.core.database.dao.DasherChallengeDao;
import com.brarilio.driverapp.core.database.dao.ShiftDaoImpl;
import com.brarilio.driverapp.core.database.dao.StartingPointDao;
import com.brarilio.driverapp.core.database.dao.ShopDeliverStateDaoImpl;
import com.brarilio.driverapp.core.database.dao.StartingPointDaoImpl;
import com.brarilio.driverapp.core.database.dao.InstructionDao;
import com.brarilio.driverapp.core.database.dao.DeliveryContactDao;
import com.brarilio.driverapp.core.database.dao.TaskDao;
import com.brarilio.driverapp.core.database.dao.TaskDaoImpl;
import com.brarilio.driverapp.core.database.dao.ShiftDao;
import com.brarilio.driverapp.core.database.dao.VehicleDaoImpl;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@Instrumented
public final class DasherDatabase_Impl extends DasherDatabase {

    /**
     * The 34 entity tables, in the order the invalidation tracker numbers them.
     */
    private static final String[] TABLES = {
        "tasks", "deliveries", "delivery_items", "delivery_contacts", "shifts", "masked_contacts",
        "debit_card", "fast_pay_status", "starting_points", "starting_point_polyline_segments",
        "dasher", "vehicles", "pay_campaigns", "pay_campaign_rules", "dasher_challenge",
        "dasher_challenge_location", "dasher_challenge_rule", "dasher_rating",
        "location_coordinate", "delivery_instructions", "dasher_rewards_statuses",
        "dasher_rewards", "dasher_rewards_tier_qualifications", "dasher_equipment",
        "delivery_agreements", "pick_item", "pick_instruction", "instructions",
        "shop_deliver_state", "action_time", "announcements", "checkout_instructions",
        "order_item_group", "pick_item_weight"
    };

    /**
     * Each DAO field below is filled once by its getter and afterwards read without a lock.
     * volatile makes a reference seen by another thread point at a fully constructed object.
     */
    private volatile DasherRewardsStatusDao deliveryPayDao;

    /**
     * Filled by getDasherRewardsDao. It holds the same implementation class as deliveryPayDao but
     * in a separate field, so the two getters build and return two distinct
     * DasherRewardsStatusDaoImpl instances.
     */
    private volatile DasherRewardsStatusDao dasherRewardsDao;

    /**
     * Filled by getDebitCardDao on its first call and null until then, so a process that never
     * asks for it never builds a DebitCardDaoImpl.
     */
    private volatile DebitCardDao debitCardDao;

    /**
     * Filled by getDeliveryAgreementDao. Like every DAO field here it is written only inside a
     * synchronized(this) block and read without one on the fast path.
     */
    private volatile DeliveryAgreementDao deliveryAgreementDao;

    /**
     * Filled by getDeliveryContactDao; once set it is never cleared, so one instance serves this
     * database object for its whole life.
     */
    private volatile DeliveryContactDao deliveryContactDao;

    /**
     * Filled by getDeliveryDao with a DeliveryDaoImpl that receives this database as its
     * constructor argument.
     */
    private volatile DeliveryDao deliveryDao;

    /**
     * Filled by getDeliveryInstructionDao the first time it is requested.
     */
    private volatile DeliveryInstructionDao deliveryInstructionDao;

    /**
     * Filled by getDeliveryItemDao; stays null until that first call.
     */
    private volatile DeliveryItemDao deliveryItemDao;

    /**
     * Filled by getFastPayStatusDao with a FastPayStatusDaoImpl built around this database.
     */
    private volatile FastPayStatusDao fastPayStatusDao;

    /**
     * Filled by getInstructionDao on first use and returned unchanged afterwards.
     */
    private volatile InstructionDao instructionDao;

    /**
     * Filled by getLocationCoordinateDao; later calls return this same object.
     */
    private volatile LocationCoordinateDao locationCoordinateDao;

    /**
     * Filled by getMaskedContactDao under the database lock, then read lock-free.
     */
    private volatile MaskedContactDao maskedContactDao;

    /**
     * Filled by getOrderItemGroupDao on the first request.
     */
    private volatile OrderItemGroupDao orderItemGroupDao;

    /**
     * Filled by getPayCampaignDao with a PayCampaignDaoImpl built around this database.
     */
    private volatile PayCampaignDao payCampaignDao;

    /**
     * Filled by getPickInstructionDao; null until first requested.
     */
    private volatile PickInstructionDao pickInstructionDao;

    /**
     * Filled by getPickItemDao on the first call and kept for later ones.
     */
    private volatile PickItemDao pickItemDao;

    /**
     * Filled by getPickItemWeightDao under the database lock.
     */
    private volatile PickItemWeightDao pickItemWeightDao;

    /**
     * Filled by getShopDeliverStateDao the first time it is asked for.
     */
    private volatile ShopDeliverStateDao shopDeliverStateDao;

    /**
     * Filled by getStartingPointDao; once set it is returned without locking.
     */
    private volatile StartingPointDao startingPointDao;

    /**
     * Filled by getTaskDao with a TaskDaoImpl built around this database.
     */
    private volatile TaskDao taskDao;

    /**
     * Filled by getVehicleDao on first use.
     */
    private volatile VehicleDao vehicleDao;

    /**
     * Filled by getDasherChallengeDao; the field name differs from the getter name, which matters
     * when searching for its only writer.
     */
    private volatile DasherChallengeDao challengeDao;

    /**
     * Filled by the actionTimeDao() method of the same name, which follows the same lazy pattern
     * as the get-prefixed getters.
     */
    private volatile ActionTimeDao actionTimeDao;

    /**
     * Filled by announcementDao(), created on its first call.
     */
    private volatile AnnouncementDao announcementDao;

    /**
     * Filled by shiftDao(); null until that method runs once.
     */
    private volatile ShiftDao shiftDao;

    /**
     * Filled by checkoutInstructionDao() under the database lock.
     */
    private volatile CheckoutInstructionDao checkoutInstructionDao;

    /**
     * Filled by dasherDao() with a DasherDaoImpl built around this database.
     */
    private volatile DasherDao dasherDao;

    /**
     * Filled by dasherEquipmentDao() on its first call.
     */
    private volatile DasherEquipmentDao dasherEquipmentDao;

    /**
     * Filled by dasherRatingDao(); the last of the DAO fields, all of which follow the same
     * write-once rule.
     */
    private volatile DasherRatingDao dasherRatingDao;

    /**
     * Called by RoomDatabase while it is being set up with a DatabaseConfiguration; the helper it
     * returns is the one through which every later read and write reaches the file. The delegate
     * below owns schema creation, destructive drops, opening and validation; the builder at the
     * end attaches it as the callback and lets the configured factory produce the real helper.
     * Nothing is opened here: the file is touched only when a readable or writable database is
     * first requested.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The 154 given to the Delegate is the schema version RoomOpenHelper compares with the
        // file's stored version to choose between creating, migrating or simply opening. The first
        // string passed after the delegate equals the one createAllTables writes into
        // room_master_table, and RoomOpenHelper checks that stored value on open, so a schema
        // change needs the version, both copies of that string and the validation maps changed
        // together.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(154) {
                    // Runs when the file has no schema yet, and again right after dropAllTables
                    // when RoomOpenHelper performs a destructive migration. Each statement uses IF
                    // NOT EXISTS, so a file that already holds some tables does not make it fail.
                    // Order is loose: tasks references deliveries yet is created first, which
                    // SQLite allows because a foreign key's parent table is only looked up when
                    // rows are written.
                    @Override
                    public void createAllTables(final SupportSQLiteDatabase _db) {
                        // Framework databases go through New Relic's instrumentation wrapper.
                        final boolean isDb = (Object) _db instanceof SQLiteDatabase;
                        // isDb is fixed for the whole method, so every statement below takes the
                        // same branch. The plain branch calls execSQL on whatever
                        // SupportSQLiteDatabase the factory produced; the other branch is taken
                        // only when that object is itself a framework SQLiteDatabase. The SQL text
                        // in the two branches of each pair is identical and must stay so.
                        if(!isDb) {
                            // tasks has 40 columns: a text id, a required delivery_id and action,
                            // status and time columns, then 29 address columns that deliveries
                            // also carries twice under pickup_ and dropoff_ prefixes. ON DELETE
                            // CASCADE means removing a deliveries row removes its tasks, but only
                            // while foreign keys are enforced, which onOpen switches on.
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `tasks` (`id` TEXT NOT NULL, `delivery_id` TEXT NOT NULL, `action` INTEGER NOT NULL, `has_incomplete_dependency` INTEGER, `step_number` INTEGER, `has_dasher_arrived_at_restaurant` INTEGER, `has_dasher_arrived_at_customer` INTEGER, `is_complete` INTEGER, `completion_time` INTEGER, `sort_time` INTEGER, `is_dirty` INTEGER, `addressId` TEXT, `dasherInstructions` TEXT, `entryCode` TEXT, `parkingInstructions` TEXT, `parkingTips` TEXT, `subpremise` TEXT, `establishmentName` TEXT, `shortname` TEXT, `street` TEXT, `city` TEXT, `state` TEXT, `zipCode` TEXT, `printableAddress` TEXT, `latitude` REAL, `longitude` REAL, `arrivingInstructionsImageUrl` TEXT, `arrivingAdditionalInstructions` TEXT, `arrivedAdditionalInstructions` TEXT, `parkingPointLatitude` REAL, `parkingPointLongitude` REAL, `showParkingPrompt` INTEGER, `parkingTitle` TEXT, `parkingInputHint` TEXT, `parkingPromptMessage` TEXT, `parkingPromptInputText` TEXT, `isParkingPromptShownOnStartup` INTEGER, `navigationPointLatitude` REAL, `navigationPointLongitude` REAL, `isLocationOverriden` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }else {
                            // The double cast through Object lets the SupportSQLiteDatabase
                            // reference be cast to the unrelated SQLiteDatabase type; it cannot
                            // fail here because isDb already confirmed the instance. The
                            // instrumentation call receives the same SQL string as the plain
                            // branch.
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `tasks` (`id` TEXT NOT NULL, `delivery_id` TEXT NOT NULL, `action` INTEGER NOT NULL, `has_incomplete_dependency` INTEGER, `step_number` INTEGER, `has_dasher_arrived_at_restaurant` INTEGER, `has_dasher_arrived_at_customer` INTEGER, `is_complete` INTEGER, `completion_time` INTEGER, `sort_time` INTEGER, `is_dirty` INTEGER, `addressId` TEXT, `dasherInstructions` TEXT, `entryCode` TEXT, `parkingInstructions` TEXT, `parkingTips` TEXT, `subpremise` TEXT, `establishmentName` TEXT, `shortname` TEXT, `street` TEXT, `city` TEXT, `state` TEXT, `zipCode` TEXT, `printableAddress` TEXT, `latitude` REAL, `longitude` REAL, `arrivingInstructionsImageUrl` TEXT, `arrivingAdditionalInstructions` TEXT, `arrivedAdditionalInstructions` TEXT, `parkingPointLatitude` REAL, `parkingPointLongitude` REAL, `showParkingPrompt` INTEGER, `parkingTitle` TEXT, `parkingInputHint` TEXT, `parkingPromptMessage` TEXT, `parkingPromptInputText` TEXT, `isParkingPromptShownOnStartup` INTEGER, `navigationPointLatitude` REAL, `navigationPointLongitude` REAL, `isLocationOverriden` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }
                        // deliveries is the parent of 14 tables: tasks, delivery_items,
                        // delivery_contacts, masked_contacts, location_coordinate,
                        // delivery_instructions, dasher_equipment, delivery_agreements, pick_item,
                        // pick_instruction, instructions, shop_deliver_state,
                        // checkout_instructions and order_item_group all point at its text id. It
                        // declares no foreign keys itself; shift_id and starting_point_id are
                        // plain columns, so deleting a shift or a starting point leaves deliveries
                        // untouched.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `deliveries` (`id` TEXT NOT NULL, `dasher_assigned_time` INTEGER, `dasher_confirmed_time` INTEGER, `order_placer_claim_time` INTEGER, `actual_order_place_time` INTEGER, `dasher_confirmed_at_store_time` INTEGER, `actual_pickup_time` INTEGER, `actual_delivery_time` INTEGER, `abandoned_time` INTEGER, `unavailable_escalation_time` INTEGER, `unavailable_wait_time_seconds` INTEGER NOT NULL, `unavailable_wait_timer_end` INTEGER, `estimated_pickup_time` INTEGER, `quoted_delivery_time` INTEGER, `dynamic_delivery_time` INTEGER, `dynamic_update_time` INTEGER, `consumer_first_name` TEXT, `consumer_last_name` TEXT, `delivery_source_name` TEXT, `order_protocol` TEXT, `is_ready_for_pickup` INTEGER, `requires_payment_card` INTEGER, `starting_point_name` TEXT, `starting_point_id` INTEGER, `did_recently_switch_from_red_card` INTEGER, `restaurant_id` TEXT, `is_error_prone` INTEGER, `restaurant_name` TEXT, `business_name` TEXT, `notes_enabled` INTEGER, `notes` TEXT, `requires_barcode_scanning` INTEGER, `requires_drop_off_confirm` INTEGER, `subtotal` INTEGER, `item_count` INTEGER, `order_cart_min_age` INTEGER, `contains_alcohol` INTEGER, `dasher_special_instructions` TEXT, `cash_on_delivery` INTEGER NOT NULL, `is_post_tipping_ever_eligible` INTEGER NOT NULL, `is_pre_tippable` INTEGER NOT NULL, `confirmed_at_consumer_time` INTEGER, `is_preferred_dasher` INTEGER, `shift_id` TEXT, `catering_instructions_url` TEXT, `actual_pay` INTEGER, `at_consumer_time_bonus_cents` INTEGER, `preferred_by_store_bonus` INTEGER, `source` TEXT, `signature_required` INTEGER, `received_at` INTEGER, `is_preassigned` INTEGER, `is_batched` INTEGER, `accept_time_remaining` REAL NOT NULL, `dasher_accept_assignment_max_seconds` REAL NOT NULL, `accept_time_timer_end` INTEGER, `is_drive_order` INTEGER, `guaranteed_drive_pay` INTEGER, `actual_pay_may_change` INTEGER, `is_same_store_pickup` INTEGER, `is_receipt_confirmed` INTEGER, `is_confirmation_choice_made` INTEGER, `is_return_info_shown` INTEGER, `is_leave_delivery_location_shown` INTEGER, `is_waiting_for_the_customer` INTEGER, `is_dropoff_geofence_allowed` INTEGER, `additional_text` TEXT, `badge_type` TEXT, `is_active` INTEGER, `is_return_delivery` INTEGER, `order_volume_classification` TEXT, `order_reference` TEXT, `base_pay` INTEGER, `setup_pay_eligible` INTEGER, `is_route` INTEGER, `display_duration_string` TEXT, `assignment_guaranteed_pay_cents` INTEGER, `latest_delivery_time` INTEGER, `delivery_location` TEXT, `delivery_location_description` TEXT, `return_title` TEXT, `return_type` TEXT, `return_instructions_title` TEXT, `return_instructions_summary` TEXT, `return_instructions_detailed` TEXT, `return_pay_title` TEXT, `return_pay_display` TEXT, `cash_withdrawal_from_mx` INTEGER, `dasher_offered_pay` INTEGER, `post_tip_remaining_days` INTEGER, `package_id` TEXT, `package_delivery_count` INTEGER, `package_remaining_delivery_count` INTEGER, `package_completed_delivery_count` INTEGER, `package_actual_pay` INTEGER, `package_offered_pay` INTEGER, `is_returnable_delivery` INTEGER, `is_signature_relationship_required` INTEGER, `is_contactless_delivery` INTEGER, `is_shop_and_deliver` INTEGER, `is_scanning_barcode_items_complete` INTEGER, `is_gift` INTEGER, `gift_recipient` TEXT, `gift_recipient_has_contact_info` INTEGER, `compartment_indicator` TEXT, `alcohol_id_verification_method_type` TEXT, `accept_modal_version` TEXT, `cx_age_verification` TEXT, `cx_age_verification_image` TEXT, `show_pay_summary` INTEGER, `pickup_addressId` TEXT, `pickup_dasherInstructions` TEXT, `pickup_entryCode` TEXT, `pickup_parkingInstructions` TEXT, `pickup_parkingTips` TEXT, `pickup_subpremise` TEXT, `pickup_establishmentName` TEXT, `pickup_shortname` TEXT, `pickup_street` TEXT, `pickup_city` TEXT, `pickup_state` TEXT, `pickup_zipCode` TEXT, `pickup_printableAddress` TEXT, `pickup_latitude` REAL, `pickup_longitude` REAL, `pickup_arrivingInstructionsImageUrl` TEXT, `pickup_arrivingAdditionalInstructions` TEXT, `pickup_arrivedAdditionalInstructions` TEXT, `pickup_parkingPointLatitude` REAL, `pickup_parkingPointLongitude` REAL, `pickup_showParkingPrompt` INTEGER, `pickup_parkingTitle` TEXT, `pickup_parkingInputHint` TEXT, `pickup_parkingPromptMessage` TEXT, `pickup_parkingPromptInputText` TEXT, `pickup_isParkingPromptShownOnStartup` INTEGER, `pickup_navigationPointLatitude` REAL, `pickup_navigationPointLongitude` REAL, `pickup_isLocationOverriden` INTEGER, `dropoff_addressId` TEXT, `dropoff_dasherInstructions` TEXT, `dropoff_entryCode` TEXT, `dropoff_parkingInstructions` TEXT, `dropoff_parkingTips` TEXT, `dropoff_subpremise` TEXT, `dropoff_establishmentName` TEXT, `dropoff_shortname` TEXT, `dropoff_street` TEXT, `dropoff_city` TEXT, `dropoff_state` TEXT, `dropoff_zipCode` TEXT, `dropoff_printableAddress` TEXT, `dropoff_latitude` REAL, `dropoff_longitude` REAL, `dropoff_arrivingInstructionsImageUrl` TEXT, `dropoff_arrivingAdditionalInstructions` TEXT, `dropoff_arrivedAdditionalInstructions` TEXT, `dropoff_parkingPointLatitude` REAL, `dropoff_parkingPointLongitude` REAL, `dropoff_showParkingPrompt` INTEGER, `dropoff_parkingTitle` TEXT, `dropoff_parkingInputHint` TEXT, `dropoff_parkingPromptMessage` TEXT, `dropoff_parkingPromptInputText` TEXT, `dropoff_isParkingPromptShownOnStartup` INTEGER, `dropoff_navigationPointLatitude` REAL, `dropoff_navigationPointLongitude` REAL, `dropoff_isLocationOverriden` INTEGER, `subtotalunitAmount` INTEGER NOT NULL, `subtotalcurrencyCode` TEXT NOT NULL, `subtotaldisplayString` TEXT NOT NULL, `subtotaldecimalPlaces` INTEGER NOT NULL, `subtotalsymbol` TEXT, `cash_on_delivery_monetary_fields_unitAmount` INTEGER NOT NULL, `cash_on_delivery_monetary_fields_currencyCode` TEXT NOT NULL, `cash_on_delivery_monetary_fields_displayString` TEXT NOT NULL, `cash_on_delivery_monetary_fields_decimalPlaces` INTEGER NOT NULL, `cash_on_delivery_monetary_fields_symbol` TEXT, `actual_payunitAmount` INTEGER NOT NULL, `actual_paycurrencyCode` TEXT NOT NULL, `actual_paydisplayString` TEXT NOT NULL, `actual_paydecimalPlaces` INTEGER NOT NULL, `actual_paysymbol` TEXT, `at_consumer_time_bonusunitAmount` INTEGER NOT NULL, `at_consumer_time_bonuscurrencyCode` TEXT NOT NULL, `at_consumer_time_bonusdisplayString` TEXT NOT NULL, `at_consumer_time_bonusdecimalPlaces` INTEGER NOT NULL, `at_consumer_time_bonussymbol` TEXT, `preferred_by_store_bonusunitAmount` INTEGER NOT NULL, `preferred_by_store_bonuscurrencyCode` TEXT NOT NULL, `preferred_by_store_bonusdisplayString` TEXT NOT NULL, `preferred_by_store_bonusdecimalPlaces` INTEGER NOT NULL, `preferred_by_store_bonussymbol` TEXT, `guaranteed_drive_payunitAmount` INTEGER NOT NULL, `guaranteed_drive_paycurrencyCode` TEXT NOT NULL, `guaranteed_drive_paydisplayString` TEXT NOT NULL, `guaranteed_drive_paydecimalPlaces` INTEGER NOT NULL, `guaranteed_drive_paysymbol` TEXT, `base_payunitAmount` INTEGER NOT NULL, `base_paycurrencyCode` TEXT NOT NULL, `base_paydisplayString` TEXT NOT NULL, `base_paydecimalPlaces` INTEGER NOT NULL, `base_paysymbol` TEXT, `setup_pay_eligibleunitAmount` INTEGER NOT NULL, `setup_pay_eligiblecurrencyCode` TEXT NOT NULL, `setup_pay_eligibledisplayString` TEXT NOT NULL, `setup_pay_eligibledecimalPlaces` INTEGER NOT NULL, `setup_pay_eligiblesymbol` TEXT, `assignment_guaranteed_pay_monetary_fields_unitAmount` INTEGER NOT NULL, `assignment_guaranteed_pay_monetary_fields_currencyCode` TEXT NOT NULL, `assignment_guaranteed_pay_monetary_fields_displayString` TEXT NOT NULL, `assignment_guaranteed_pay_monetary_fields_decimalPlaces` INTEGER NOT NULL, `assignment_guaranteed_pay_monetary_fields_symbol` TEXT, `cash_withdrawal_from_mxunitAmount` INTEGER NOT NULL, `cash_withdrawal_from_mxcurrencyCode` TEXT NOT NULL, `cash_withdrawal_from_mxdisplayString` TEXT NOT NULL, `cash_withdrawal_from_mxdecimalPlaces` INTEGER NOT NULL, `cash_withdrawal_from_mxsymbol` TEXT, `dasher_offered_payunitAmount` INTEGER NOT NULL, `dasher_offered_paycurrencyCode` TEXT NOT NULL, `dasher_offered_paydisplayString` TEXT NOT NULL, `dasher_offered_paydecimalPlaces` INTEGER NOT NULL, `dasher_offered_paysymbol` TEXT, `quoted_ppah_unitAmount` INTEGER NOT NULL, `quoted_ppah_currencyCode` TEXT NOT NULL, `quoted_ppah_displayString` TEXT NOT NULL, `quoted_ppah_decimalPlaces` INTEGER NOT NULL, `quoted_ppah_symbol` TEXT, `package_actual_pay_monetary_fields_unitAmount` INTEGER NOT NULL, `package_actual_pay_monetary_fields_currencyCode` TEXT NOT NULL, `package_actual_pay_monetary_fields_displayString` TEXT NOT NULL, `package_actual_pay_monetary_fields_decimalPlaces` INTEGER NOT NULL, `package_actual_pay_monetary_fields_symbol` TEXT, `package_offered_pay_monetary_fields_unitAmount` INTEGER NOT NULL, `package_offered_pay_monetary_fields_currencyCode` TEXT NOT NULL, `package_offered_pay_monetary_fields_displayString` TEXT NOT NULL, `package_offered_pay_monetary_fields_decimalPlaces` INTEGER NOT NULL, `package_offered_pay_monetary_fields_symbol` TEXT, `pickup_modal_settings_showDropoffDetails` INTEGER, `pickup_modal_settings_isCurbsidePickup` INTEGER, `pickup_modal_settings_minTipDisplayText` TEXT, `arrival_for_pickup_setting_isCurbsidePickup` INTEGER, `arrival_for_pickup_setting_showOrderOfferedAtArrival` INTEGER, `consumer_localized_names_informalName` TEXT, `consumer_localized_names_formalName` TEXT, `consumer_localized_names_formalNameAbbreviated` TEXT, `shadow_info_avgDeliveryDistanceMeters` INTEGER, `shadow_info_maxDeliveryDistanceMeters` INTEGER, `shadow_info_shouldHideShadowPayInfo` INTEGER, `shadow_info_shadowPayInfoTitle` TEXT, `shadow_info_shadowPayInfoDescription` TEXT, `shadow_info_additionalCompensationTitle` TEXT, `shadow_info_additionalCompensationDescription` TEXT, `shadow_info_showWaitingForOrderViewV2` INTEGER, PRIMARY KEY(`id`))");
                        } else {
                            // Each money value is stored as five columns: unitAmount,
                            // currencyCode, displayString and decimalPlaces are NOT NULL and
                            // symbol may be null. With 14 such groups, an insert must supply 56
                            // required money columns besides id and six other required columns.
                            // Prefixes differ in whether an underscore precedes the field name, as
                            // in subtotalunitAmount against quoted_ppah_unitAmount, and each
                            // spelling must be kept exactly in the validation map.
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `deliveries` (`id` TEXT NOT NULL, `dasher_assigned_time` INTEGER, `dasher_confirmed_time` INTEGER, `order_placer_claim_time` INTEGER, `actual_order_place_time` INTEGER, `dasher_confirmed_at_store_time` INTEGER, `actual_pickup_time` INTEGER, `actual_delivery_time` INTEGER, `abandoned_time` INTEGER, `unavailable_escalation_time` INTEGER, `unavailable_wait_time_seconds` INTEGER NOT NULL, `unavailable_wait_timer_end` INTEGER, `estimated_pickup_time` INTEGER, `quoted_delivery_time` INTEGER, `dynamic_delivery_time` INTEGER, `dynamic_update_time` INTEGER, `consumer_first_name` TEXT, `consumer_last_name` TEXT, `delivery_source_name` TEXT, `order_protocol` TEXT, `is_ready_for_pickup` INTEGER, `requires_payment_card` INTEGER, `starting_point_name` TEXT, `starting_point_id` INTEGER, `did_recently_switch_from_red_card` INTEGER, `restaurant_id` TEXT, `is_error_prone` INTEGER, `restaurant_name` TEXT, `business_name` TEXT, `notes_enabled` INTEGER, `notes` TEXT, `requires_barcode_scanning` INTEGER, `requires_drop_off_confirm` INTEGER, `subtotal` INTEGER, `item_count` INTEGER, `order_cart_min_age` INTEGER, `contains_alcohol` INTEGER, `dasher_special_instructions` TEXT, `cash_on_delivery` INTEGER NOT NULL, `is_post_tipping_ever_eligible` INTEGER NOT NULL, `is_pre_tippable` INTEGER NOT NULL, `confirmed_at_consumer_time` INTEGER, `is_preferred_dasher` INTEGER, `shift_id` TEXT, `catering_instructions_url` TEXT, `actual_pay` INTEGER, `at_consumer_time_bonus_cents` INTEGER, `preferred_by_store_bonus` INTEGER, `source` TEXT, `signature_required` INTEGER, `received_at` INTEGER, `is_preassigned` INTEGER, `is_batched` INTEGER, `accept_time_remaining` REAL NOT NULL, `dasher_accept_assignment_max_seconds` REAL NOT NULL, `accept_time_timer_end` INTEGER, `is_drive_order` INTEGER, `guaranteed_drive_pay` INTEGER, `actual_pay_may_change` INTEGER, `is_same_store_pickup` INTEGER, `is_receipt_confirmed` INTEGER, `is_confirmation_choice_made` INTEGER, `is_return_info_shown` INTEGER, `is_leave_delivery_location_shown` INTEGER, `is_waiting_for_the_customer` INTEGER, `is_dropoff_geofence_allowed` INTEGER, `additional_text` TEXT, `badge_type` TEXT, `is_active` INTEGER, `is_return_delivery` INTEGER, `order_volume_classification` TEXT, `order_reference` TEXT, `base_pay` INTEGER, `setup_pay_eligible` INTEGER, `is_route` INTEGER, `display_duration_string` TEXT, `assignment_guaranteed_pay_cents` INTEGER, `latest_delivery_time` INTEGER, `delivery_location` TEXT, `delivery_location_description` TEXT, `return_title` TEXT, `return_type` TEXT, `return_instructions_title` TEXT, `return_instructions_summary` TEXT, `return_instructions_detailed` TEXT, `return_pay_title` TEXT, `return_pay_display` TEXT, `cash_withdrawal_from_mx` INTEGER, `dasher_offered_pay` INTEGER, `post_tip_remaining_days` INTEGER, `package_id` TEXT, `package_delivery_count` INTEGER, `package_remaining_delivery_count` INTEGER, `package_completed_delivery_count` INTEGER, `package_actual_pay` INTEGER, `package_offered_pay` INTEGER, `is_returnable_delivery` INTEGER, `is_signature_relationship_required` INTEGER, `is_contactless_delivery` INTEGER, `is_shop_and_deliver` INTEGER, `is_scanning_barcode_items_complete` INTEGER, `is_gift` INTEGER, `gift_recipient` TEXT, `gift_recipient_has_contact_info` INTEGER, `compartment_indicator` TEXT, `alcohol_id_verification_method_type` TEXT, `accept_modal_version` TEXT, `cx_age_verification` TEXT, `cx_age_verification_image` TEXT, `show_pay_summary` INTEGER, `pickup_addressId` TEXT, `pickup_dasherInstructions` TEXT, `pickup_entryCode` TEXT, `pickup_parkingInstructions` TEXT, `pickup_parkingTips` TEXT, `pickup_subpremise` TEXT, `pickup_establishmentName` TEXT, `pickup_shortname` TEXT, `pickup_street` TEXT, `pickup_city` TEXT, `pickup_state` TEXT, `pickup_zipCode` TEXT, `pickup_printableAddress` TEXT, `pickup_latitude` REAL, `pickup_longitude` REAL, `pickup_arrivingInstructionsImageUrl` TEXT, `pickup_arrivingAdditionalInstructions` TEXT, `pickup_arrivedAdditionalInstructions` TEXT, `pickup_parkingPointLatitude` REAL, `pickup_parkingPointLongitude` REAL, `pickup_showParkingPrompt` INTEGER, `pickup_parkingTitle` TEXT, `pickup_parkingInputHint` TEXT, `pickup_parkingPromptMessage` TEXT, `pickup_parkingPromptInputText` TEXT, `pickup_isParkingPromptShownOnStartup` INTEGER, `pickup_navigationPointLatitude` REAL, `pickup_navigationPointLongitude` REAL, `pickup_isLocationOverriden` INTEGER, `dropoff_addressId` TEXT, `dropoff_dasherInstructions` TEXT, `dropoff_entryCode` TEXT, `dropoff_parkingInstructions` TEXT, `dropoff_parkingTips` TEXT, `dropoff_subpremise` TEXT, `dropoff_establishmentName` TEXT, `dropoff_shortname` TEXT, `dropoff_street` TEXT, `dropoff_city` TEXT, `dropoff_state` TEXT, `dropoff_zipCode` TEXT, `dropoff_printableAddress` TEXT, `dropoff_latitude` REAL, `dropoff_longitude` REAL, `dropoff_arrivingInstructionsImageUrl` TEXT, `dropoff_arrivingAdditionalInstructions` TEXT, `dropoff_arrivedAdditionalInstructions` TEXT, `dropoff_parkingPointLatitude` REAL, `dropoff_parkingPointLongitude` REAL, `dropoff_showParkingPrompt` INTEGER, `dropoff_parkingTitle` TEXT, `dropoff_parkingInputHint` TEXT, `dropoff_parkingPromptMessage` TEXT, `dropoff_parkingPromptInputText` TEXT, `dropoff_isParkingPromptShownOnStartup` INTEGER, `dropoff_navigationPointLatitude` REAL, `dropoff_navigationPointLongitude` REAL, `dropoff_isLocationOverriden` INTEGER, `subtotalunitAmount` INTEGER NOT NULL, `subtotalcurrencyCode` TEXT NOT NULL, `subtotaldisplayString` TEXT NOT NULL, `subtotaldecimalPlaces` INTEGER NOT NULL, `subtotalsymbol` TEXT, `cash_on_delivery_monetary_fields_unitAmount` INTEGER NOT NULL, `cash_on_delivery_monetary_fields_currencyCode` TEXT NOT NULL, `cash_on_delivery_monetary_fields_displayString` TEXT NOT NULL, `cash_on_delivery_monetary_fields_decimalPlaces` INTEGER NOT NULL, `cash_on_delivery_monetary_fields_symbol` TEXT, `actual_payunitAmount` INTEGER NOT NULL, `actual_paycurrencyCode` TEXT NOT NULL, `actual_paydisplayString` TEXT NOT NULL, `actual_paydecimalPlaces` INTEGER NOT NULL, `actual_paysymbol` TEXT, `at_consumer_time_bonusunitAmount` INTEGER NOT NULL, `at_consumer_time_bonuscurrencyCode` TEXT NOT NULL, `at_consumer_time_bonusdisplayString` TEXT NOT NULL, `at_consumer_time_bonusdecimalPlaces` INTEGER NOT NULL, `at_consumer_time_bonussymbol` TEXT, `preferred_by_store_bonusunitAmount` INTEGER NOT NULL, `preferred_by_store_bonuscurrencyCode` TEXT NOT NULL, `preferred_by_store_bonusdisplayString` TEXT NOT NULL, `preferred_by_store_bonusdecimalPlaces` INTEGER NOT NULL, `preferred_by_store_bonussymbol` TEXT, `guaranteed_drive_payunitAmount` INTEGER NOT NULL, `guaranteed_drive_paycurrencyCode` TEXT NOT NULL, `guaranteed_drive_paydisplayString` TEXT NOT NULL, `guaranteed_drive_paydecimalPlaces` INTEGER NOT NULL, `guaranteed_drive_paysymbol` TEXT, `base_payunitAmount` INTEGER NOT NULL, `base_paycurrencyCode` TEXT NOT NULL, `base_paydisplayString` TEXT NOT NULL, `base_paydecimalPlaces` INTEGER NOT NULL, `base_paysymbol` TEXT, `setup_pay_eligibleunitAmount` INTEGER NOT NULL, `setup_pay_eligiblecurrencyCode` TEXT NOT NULL, `setup_pay_eligibledisplayString` TEXT NOT NULL, `setup_pay_eligibledecimalPlaces` INTEGER NOT NULL, `setup_pay_eligiblesymbol` TEXT, `assignment_guaranteed_pay_monetary_fields_unitAmount` INTEGER NOT NULL, `assignment_guaranteed_pay_monetary_fields_currencyCode` TEXT NOT NULL, `assignment_guaranteed_pay_monetary_fields_displayString` TEXT NOT NULL, `assignment_guaranteed_pay_monetary_fields_decimalPlaces` INTEGER NOT NULL, `assignment_guaranteed_pay_monetary_fields_symbol` TEXT, `cash_withdrawal_from_mxunitAmount` INTEGER NOT NULL, `cash_withdrawal_from_mxcurrencyCode` TEXT NOT NULL, `cash_withdrawal_from_mxdisplayString` TEXT NOT NULL, `cash_withdrawal_from_mxdecimalPlaces` INTEGER NOT NULL, `cash_withdrawal_from_mxsymbol` TEXT, `dasher_offered_payunitAmount` INTEGER NOT NULL, `dasher_offered_paycurrencyCode` TEXT NOT NULL, `dasher_offered_paydisplayString` TEXT NOT NULL, `dasher_offered_paydecimalPlaces` INTEGER NOT NULL, `dasher_offered_paysymbol` TEXT, `quoted_ppah_unitAmount` INTEGER NOT NULL, `quoted_ppah_currencyCode` TEXT NOT NULL, `quoted_ppah_displayString` TEXT NOT NULL, `quoted_ppah_decimalPlaces` INTEGER NOT NULL, `quoted_ppah_symbol` TEXT, `package_actual_pay_monetary_fields_unitAmount` INTEGER NOT NULL, `package_actual_pay_monetary_fields_currencyCode` TEXT NOT NULL, `package_actual_pay_monetary_fields_displayString` TEXT NOT NULL, `package_actual_pay_monetary_fields_decimalPlaces` INTEGER NOT NULL, `package_actual_pay_monetary_fields_symbol` TEXT, `package_offered_pay_monetary_fields_unitAmount` INTEGER NOT NULL, `package_offered_pay_monetary_fields_currencyCode` TEXT NOT NULL, `package_offered_pay_monetary_fields_displayString` TEXT NOT NULL, `package_offered_pay_monetary_fields_decimalPlaces` INTEGER NOT NULL, `package_offered_pay_monetary_fields_symbol` TEXT, `pickup_modal_settings_showDropoffDetails` INTEGER, `pickup_modal_settings_isCurbsidePickup` INTEGER, `pickup_modal_settings_minTipDisplayText` TEXT, `arrival_for_pickup_setting_isCurbsidePickup` INTEGER, `arrival_for_pickup_setting_showOrderOfferedAtArrival` INTEGER, `consumer_localized_names_informalName` TEXT, `consumer_localized_names_formalName` TEXT, `consumer_localized_names_formalNameAbbreviated` TEXT, `shadow_info_avgDeliveryDistanceMeters` INTEGER, `shadow_info_maxDeliveryDistanceMeters` INTEGER, `shadow_info_shouldHideShadowPayInfo` INTEGER, `shadow_info_shadowPayInfoTitle` TEXT, `shadow_info_shadowPayInfoDescription` TEXT, `shadow_info_additionalCompensationTitle` TEXT, `shadow_info_additionalCompensationDescription` TEXT, `shadow_info_showWaitingForOrderViewV2` INTEGER, PRIMARY KEY(`id`))");
                        }
                        // delivery_items uses an AUTOINCREMENT id, so ids only grow and a deleted
                        // id is not handed out again; SQLite records the highest one in
                        // sqlite_sequence. Every row needs a delivery_id and goes with its
                        // delivery.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT NOT NULL, `name` TEXT, `quantity` INTEGER, `description` TEXT, `bundle_key` TEXT, `is_alcohol` INTEGER, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `delivery_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT NOT NULL, `name` TEXT, `quantity` INTEGER, `description` TEXT, `bundle_key` TEXT, `is_alcohol` INTEGER, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }
                        // delivery_id may be null here, unlike most child tables. SQLite skips the
                        // foreign-key check when the child key is null, so such a contact is
                        // accepted and is never reached by the cascade from deliveries.
                        // is_callable and is_textable are required.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT, `contact_type` INTEGER, `descriptor` TEXT, `masking_code` TEXT, `is_callable` INTEGER NOT NULL, `is_textable` INTEGER NOT NULL, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `delivery_contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT, `contact_type` INTEGER, `descriptor` TEXT, `masking_code` TEXT, `is_callable` INTEGER NOT NULL, `is_textable` INTEGER NOT NULL, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }
                        // shifts has a text primary key and no foreign keys. starting_point_id and
                        // the two vehicle ids are plain integers, so the schema itself never
                        // checks that they exist in starting_points or vehicles. Every money part
                        // of total_pay may be null.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `shifts` (`id` TEXT NOT NULL, `scheduled_start_time` INTEGER, `allowed_ma_seconds` INTEGER, `remaining_ma_seconds` INTEGER, `remaining_ma_time_cached` INTEGER, `scheduled_end_time` INTEGER, `check_in_time` INTEGER, `check_out_time` INTEGER, `preassigned_count` INTEGER, `ma_interval_reason` TEXT, `ma_start_time` INTEGER, `extend_until_date` INTEGER, `past_unfulfilled_deliveries` INTEGER, `total_pay` INTEGER, `starting_point_id` INTEGER, `starting_point_name` TEXT, `is_dirty` INTEGER, `auto_assign` INTEGER, `is_waiting_for_expected_assignment` INTEGER, `current_shift_vehicle_type_id` INTEGER, `current_shift_vehicle_id` INTEGER, `total_pay_unitAmount` INTEGER, `total_pay_currencyCode` TEXT, `total_pay_displayString` TEXT, `total_pay_decimalPlaces` INTEGER, `total_pay_symbol` TEXT, PRIMARY KEY(`id`))");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `shifts` (`id` TEXT NOT NULL, `scheduled_start_time` INTEGER, `allowed_ma_seconds` INTEGER, `remaining_ma_seconds` INTEGER, `remaining_ma_time_cached` INTEGER, `scheduled_end_time` INTEGER, `check_in_time` INTEGER, `check_out_time` INTEGER, `preassigned_count` INTEGER, `ma_interval_reason` TEXT, `ma_start_time` INTEGER, `extend_until_date` INTEGER, `past_unfulfilled_deliveries` INTEGER, `total_pay` INTEGER, `starting_point_id` INTEGER, `starting_point_name` TEXT, `is_dirty` INTEGER, `auto_assign` INTEGER, `is_waiting_for_expected_assignment` INTEGER, `current_shift_vehicle_type_id` INTEGER, `current_shift_vehicle_id` INTEGER, `total_pay_unitAmount` INTEGER, `total_pay_currencyCode` TEXT, `total_pay_displayString` TEXT, `total_pay_decimalPlaces` INTEGER, `total_pay_symbol` TEXT, PRIMARY KEY(`id`))");
                        }
                        // masked_contacts requires a delivery_id and follows its delivery on
                        // delete; the masking_code column is ordinary text with no link to
                        // delivery_contacts.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `masked_contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT NOT NULL, `phone_number` TEXT, `created_date` INTEGER, `masking_code` TEXT, `can_text` INTEGER, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `masked_contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT NOT NULL, `phone_number` TEXT, `created_date` INTEGER, `masking_code` TEXT, `can_text` INTEGER, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }
                        // debit_card stands alone: no foreign keys and no index. Only is_default
                        // is required besides the AUTOINCREMENT id.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `debit_card` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stripe_card_id` TEXT, `token` TEXT, `last4` TEXT, `brand` TEXT, `is_default` INTEGER NOT NULL, `cache_updated_time` INTEGER)");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `debit_card` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stripe_card_id` TEXT, `token` TEXT, `last4` TEXT, `brand` TEXT, `is_default` INTEGER NOT NULL, `cache_updated_time` INTEGER)");
                        }
                        // fast_pay_status keeps four money groups, all fully nullable. The
                        // in_transit_total group joins prefix and field without an underscore,
                        // unlike the three groups before it, and the validation map must use the
                        // same names.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `fast_pay_status` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT, `balance` INTEGER, `fast_pay_fee` INTEGER, `transfer_total` INTEGER, `in_transit_total` INTEGER, `cache_updated_time` INTEGER, `balance_monetary_fields_unitAmount` INTEGER, `balance_monetary_fields_currencyCode` TEXT, `balance_monetary_fields_displayString` TEXT, `balance_monetary_fields_decimalPlaces` INTEGER, `balance_monetary_fields_symbol` TEXT, `fast_pay_fee_monetary_fields_unitAmount` INTEGER, `fast_pay_fee_monetary_fields_currencyCode` TEXT, `fast_pay_fee_monetary_fields_displayString` TEXT, `fast_pay_fee_monetary_fields_decimalPlaces` INTEGER, `fast_pay_fee_monetary_fields_symbol` TEXT, `transfer_total_monetary_fields_unitAmount` INTEGER, `transfer_total_monetary_fields_currencyCode` TEXT, `transfer_total_monetary_fields_displayString` TEXT, `transfer_total_monetary_fields_decimalPlaces` INTEGER, `transfer_total_monetary_fields_symbol` TEXT, `in_transit_total_monetary_fieldsunitAmount` INTEGER, `in_transit_total_monetary_fieldscurrencyCode` TEXT, `in_transit_total_monetary_fieldsdisplayString` TEXT, `in_transit_total_monetary_fieldsdecimalPlaces` INTEGER, `in_transit_total_monetary_fieldssymbol` TEXT)");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `fast_pay_status` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT, `balance` INTEGER, `fast_pay_fee` INTEGER, `transfer_total` INTEGER, `in_transit_total` INTEGER, `cache_updated_time` INTEGER, `balance_monetary_fields_unitAmount` INTEGER, `balance_monetary_fields_currencyCode` TEXT, `balance_monetary_fields_displayString` TEXT, `balance_monetary_fields_decimalPlaces` INTEGER, `balance_monetary_fields_symbol` TEXT, `fast_pay_fee_monetary_fields_unitAmount` INTEGER, `fast_pay_fee_monetary_fields_currencyCode` TEXT, `fast_pay_fee_monetary_fields_displayString` TEXT, `fast_pay_fee_monetary_fields_decimalPlaces` INTEGER, `fast_pay_fee_monetary_fields_symbol` TEXT, `transfer_total_monetary_fields_unitAmount` INTEGER, `transfer_total_monetary_fields_currencyCode` TEXT, `transfer_total_monetary_fields_displayString` TEXT, `transfer_total_monetary_fields_decimalPlaces` INTEGER, `transfer_total_monetary_fields_symbol` TEXT, `in_transit_total_monetary_fieldsunitAmount` INTEGER, `in_transit_total_monetary_fieldscurrencyCode` TEXT, `in_transit_total_monetary_fieldsdisplayString` TEXT, `in_transit_total_monetary_fieldsdecimalPlaces` INTEGER, `in_transit_total_monetary_fieldssymbol` TEXT)");
                        }
                        // starting_points has an integer primary key without AUTOINCREMENT, so
                        // SQLite keeps no sequence record for it and the caller's ids are stored
                        // as given. name and retrieval_date are required.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `starting_points` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `retrieval_date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `starting_points` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `retrieval_date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                        }
                        // Each polyline segment belongs to one starting point through
                        // polyline_starting_point_id and is deleted with it; all three columns are
                        // required.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `starting_point_polyline_segments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `polyline_starting_point_id` INTEGER NOT NULL, `polyline_segment` TEXT NOT NULL, FOREIGN KEY(`polyline_starting_point_id`) REFERENCES `starting_points`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `starting_point_polyline_segments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `polyline_starting_point_id` INTEGER NOT NULL, `polyline_segment` TEXT NOT NULL, FOREIGN KEY(`polyline_starting_point_id`) REFERENCES `starting_points`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }
                        // The index on the child key lets the cascade from starting_points and
                        // lookups of a point's segments find rows without scanning the whole
                        // segments table. It is non-unique, so one point can own many segments.
                        if(!isDb) {
                            _db.execSQL("CREATE INDEX IF NOT EXISTS `index_starting_point_polyline_segments_polyline_starting_point_id` ON `starting_point_polyline_segments` (`polyline_starting_point_id`)");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE INDEX IF NOT EXISTS `index_starting_point_polyline_segments_polyline_starting_point_id` ON `starting_point_polyline_segments` (`polyline_starting_point_id`)");
                        }
                        // dasher has a text primary key and no foreign keys; dasher_rating is the
                        // only table that points at it. Besides id, only
                        // should_show_referral_visibility and updated_at are required.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `dasher` (`id` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, `email` TEXT, `phone_number_country_code` INTEGER, `phone_number_national_number` TEXT, `is_on_latest_tos` INTEGER, `managed_account_required` INTEGER, `payment_account_id` TEXT, `country_name_short` TEXT, `default_starting_point` INTEGER, `has_early_access` INTEGER, `drive_quality_tier` TEXT, `early_access_threshold` INTEGER, `market_id` INTEGER, `sub_market_id` INTEGER, `red_card_last_four` TEXT, `red_card_delight_number` TEXT, `red_card_token` TEXT, `is_red_card_virtual` INTEGER, `is_virtual_purchase_card_enabled` INTEGER, `is_selected_for_drive` INTEGER, `is_activated_for_drive` INTEGER, `is_red_card_capable` INTEGER, `applicant_unique_link` TEXT, `is_active` INTEGER, `needs_supplemental_onboarding` INTEGER, `has_urgent_issue` INTEGER, `is_first_delivery_complete` INTEGER, `rewards_tier` TEXT, `needs_to_view_reward_tier_update` INTEGER, `should_show_referral_visibility` INTEGER NOT NULL, `date_of_birth` INTEGER, `earnings_model` TEXT, `updated_at` INTEGER NOT NULL, `enabled_promo_push_notifications` INTEGER, `is_eligible_for_referral` INTEGER, `localized_names_informalName` TEXT, `localized_names_formalName` TEXT, `localized_names_formalNameAbbreviated` TEXT, `is_announcements_enabled` INTEGER, PRIMARY KEY(`id`))");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `dasher` (`id` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, `email` TEXT, `phone_number_country_code` INTEGER, `phone_number_national_number` TEXT, `is_on_latest_tos` INTEGER, `managed_account_required` INTEGER, `payment_account_id` TEXT, `country_name_short` TEXT, `default_starting_point` INTEGER, `has_early_access` INTEGER, `drive_quality_tier` TEXT, `early_access_threshold` INTEGER, `market_id` INTEGER, `sub_market_id` INTEGER, `red_card_last_four` TEXT, `red_card_delight_number` TEXT, `red_card_token` TEXT, `is_red_card_virtual` INTEGER, `is_virtual_purchase_card_enabled` INTEGER, `is_selected_for_drive` INTEGER, `is_activated_for_drive` INTEGER, `is_red_card_capable` INTEGER, `applicant_unique_link` TEXT, `is_active` INTEGER, `needs_supplemental_onboarding` INTEGER, `has_urgent_issue` INTEGER, `is_first_delivery_complete` INTEGER, `rewards_tier` TEXT, `needs_to_view_reward_tier_update` INTEGER, `should_show_referral_visibility` INTEGER NOT NULL, `date_of_birth` INTEGER, `earnings_model` TEXT, `updated_at` INTEGER NOT NULL, `enabled_promo_push_notifications` INTEGER, `is_eligible_for_referral` INTEGER, `localized_names_informalName` TEXT, `localized_names_formalName` TEXT, `localized_names_formalNameAbbreviated` TEXT, `is_announcements_enabled` INTEGER, PRIMARY KEY(`id`))");
                        }
                        // vehicles uses the caller's integer ids without AUTOINCREMENT.
                        // is_preferred_vehicle is the one required column besides id; year is
                        // stored as text.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicles` (`id` INTEGER NOT NULL, `make` TEXT, `model` TEXT, `color` TEXT, `year` TEXT, `vehicle_type_id` INTEGER, `vehicle_type_name` TEXT, `vehicle_type_friendly_name` TEXT, `is_preferred_vehicle` INTEGER NOT NULL, `license_plate` TEXT, PRIMARY KEY(`id`))");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `vehicles` (`id` INTEGER NOT NULL, `make` TEXT, `model` TEXT, `color` TEXT, `year` TEXT, `vehicle_type_id` INTEGER, `vehicle_type_name` TEXT, `vehicle_type_friendly_name` TEXT, `is_preferred_vehicle` INTEGER NOT NULL, `license_plate` TEXT, PRIMARY KEY(`id`))");
                        }
                        // pay_campaigns has its own AUTOINCREMENT id plus a separate required
                        // pay_campaign_id. The other four non-money columns are required too,
                        // while the amount money group is fully nullable.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `pay_campaigns` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pay_campaign_id` INTEGER NOT NULL, `pay_campaign_starting_point_id` INTEGER NOT NULL, `pay_campaign_starting_point_name` TEXT NOT NULL, `activation_time` INTEGER NOT NULL, `active_until_time` INTEGER NOT NULL, `amount_monetary_fieldsunitAmount` INTEGER, `amount_monetary_fieldscurrencyCode` TEXT, `amount_monetary_fieldsdisplayString` TEXT, `amount_monetary_fieldsdecimalPlaces` INTEGER, `amount_monetary_fieldssymbol` TEXT)");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `pay_campaigns` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pay_campaign_id` INTEGER NOT NULL, `pay_campaign_starting_point_id` INTEGER NOT NULL, `pay_campaign_starting_point_name` TEXT NOT NULL, `activation_time` INTEGER NOT NULL, `active_until_time` INTEGER NOT NULL, `amount_monetary_fieldsunitAmount` INTEGER, `amount_monetary_fieldscurrencyCode` TEXT, `amount_monetary_fieldsdisplayString` TEXT, `amount_monetary_fieldsdecimalPlaces` INTEGER, `amount_monetary_fieldssymbol` TEXT)");
                        }
                        // The unique index is what lets pay_campaign_rules reference
                        // pay_campaign_id: SQLite requires the parent columns of a foreign key to
                        // be the primary key or carry a unique index, and reports a foreign-key
                        // mismatch otherwise. It also rejects two campaigns with the same
                        // pay_campaign_id.
                        if(!isDb) {
                            _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_pay_campaigns_pay_campaign_id` ON `pay_campaigns` (`pay_campaign_id`)");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_pay_campaigns_pay_campaign_id` ON `pay_campaigns` (`pay_campaign_id`)");
                        }
                        // Rules point at pay_campaigns.pay_campaign_id rather than at its id, so
                        // deleting a campaign removes every rule whose parent_pay_campaign_id
                        // equals that campaign's pay_campaign_id. rule and the parent key are
                        // required.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `pay_campaign_rules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rule` TEXT NOT NULL, `parent_pay_campaign_id` INTEGER NOT NULL, FOREIGN KEY(`parent_pay_campaign_id`) REFERENCES `pay_campaigns`(`pay_campaign_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `pay_campaign_rules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rule` TEXT NOT NULL, `parent_pay_campaign_id` INTEGER NOT NULL, FOREIGN KEY(`parent_pay_campaign_id`) REFERENCES `pay_campaigns`(`pay_campaign_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }
                        // dasher_challenge uses the caller's integer ids. Its reward money group
                        // is required in four parts even though reward_amount itself may be null.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `dasher_challenge` (`id` INTEGER NOT NULL, `challenge_name` TEXT, `reward_amount` INTEGER, `activation_time` INTEGER, `active_until_time` INTEGER, `completed_at` INTEGER, `completion_shown_at` INTEGER, `reward_amount_monetary_fields_unitAmount` INTEGER NOT NULL, `reward_amount_monetary_fields_currencyCode` TEXT NOT NULL, `reward_amount_monetary_fields_displayString` TEXT NOT NULL, `reward_amount_monetary_fields_decimalPlaces` INTEGER NOT NULL, `reward_amount_monetary_fields_symbol` TEXT, PRIMARY KEY(`id`))");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `dasher_challenge` (`id` INTEGER NOT NULL, `challenge_name` TEXT, `reward_amount` INTEGER, `activation_time` INTEGER, `active_until_time` INTEGER, `completed_at` INTEGER, `completion_shown_at` INTEGER, `reward_amount_monetary_fields_unitAmount` INTEGER NOT NULL, `reward_amount_monetary_fields_currencyCode` TEXT NOT NULL, `reward_amount_monetary_fields_displayString` TEXT NOT NULL, `reward_amount_monetary_fields_decimalPlaces` INTEGER NOT NULL, `reward_amount_monetary_fields_symbol` TEXT, PRIMARY KEY(`id`))");
                        }
                        // Locations hang off dasher_challenge by challenge_id, which may be null;
                        // a location with a null challenge_id passes the foreign-key check and is
                        // never removed by the cascade.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `dasher_challenge_location` (`id` INTEGER NOT NULL, `challenge_id` INTEGER, `location_name` TEXT, `location_type` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`challenge_id`) REFERENCES `dasher_challenge`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `dasher_challenge_location` (`id` INTEGER NOT NULL, `challenge_id` INTEGER, `location_name` TEXT, `location_type` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`challenge_id`) REFERENCES `dasher_challenge`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }
                        // Challenge rules use an AUTOINCREMENT id and a nullable challenge_id,
                        // with the same cascade from dasher_challenge as the locations table.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `dasher_challenge_rule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `challenge_id` INTEGER, `challenge_rule_type` TEXT, `challenge_rule_display_text` TEXT, `challenge_rule_current_progress` REAL, `challenge_rule_goal` REAL, `challenge_rule_progress_display_text` TEXT, FOREIGN KEY(`challenge_id`) REFERENCES `dasher_challenge`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `dasher_challenge_rule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `challenge_id` INTEGER, `challenge_rule_type` TEXT, `challenge_rule_display_text` TEXT, `challenge_rule_current_progress` REAL, `challenge_rule_goal` REAL, `challenge_rule_progress_display_text` TEXT, FOREIGN KEY(`challenge_id`) REFERENCES `dasher_challenge`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }
                        // dasher_rating links to dasher.id through a nullable dasher_id and is
                        // deleted with its dasher. recent_customer_rating is the only required
                        // column besides the AUTOINCREMENT id.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `dasher_rating` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dasher_id` TEXT, `updated_at` INTEGER, `accept_rate` REAL, `expected_recent_acceptance_rate` REAL, `acceptance_rate_quality` TEXT, `accept_rate_deactivation_threshold` REAL, `completion_rate` REAL, `completion_rate_quality` TEXT, `expected_recent_completion_rate` REAL, `completion_rate_deactivation_threshold` REAL, `recent_num_deliveries_completed` INTEGER, `num_five_stars` INTEGER, `customer_rating_deactivation_threshold` REAL, `recent_customer_rating_quality` TEXT, `recent_customer_rating` REAL NOT NULL, `on_time_rating_category` TEXT, `on_time_rating_score_display_text` TEXT, `on_time_rating_category_display_text` TEXT, `lifetime_deliveries_count` INTEGER, `recent_deliveries_count` INTEGER, `num_delivery_issues` INTEGER, `drive_on_time_rate` REAL, `drive_on_time_rate_deactivation_threshold` REAL, `drive_on_time_rate_quality` TEXT, `drive_on_time_to_consumer_rate` REAL, `drive_on_time_to_consumer_rate_quality` TEXT, `drive_lifetime_deliveries` INTEGER, `is_qualified_for_drive` INTEGER, `not_eligible_drive_description` TEXT, `preassign_completion_score` INTEGER, `preassign_quality_level` TEXT, `preassign_claimed_delivery_count` INTEGER, `preassign_completed_delivery_count` INTEGER, `preassign_eligibility_description` TEXT, `is_high_ar_incentive_eligible` INTEGER, `new_recent_customer_rating` REAL, FOREIGN KEY(`dasher_id`) REFERENCES `dasher`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `dasher_rating` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dasher_id` TEXT, `updated_at` INTEGER, `accept_rate` REAL, `expected_recent_acceptance_rate` REAL, `acceptance_rate_quality` TEXT, `accept_rate_deactivation_threshold` REAL, `completion_rate` REAL, `completion_rate_quality` TEXT, `expected_recent_completion_rate` REAL, `completion_rate_deactivation_threshold` REAL, `recent_num_deliveries_completed` INTEGER, `num_five_stars` INTEGER, `customer_rating_deactivation_threshold` REAL, `recent_customer_rating_quality` TEXT, `recent_customer_rating` REAL NOT NULL, `on_time_rating_category` TEXT, `on_time_rating_score_display_text` TEXT, `on_time_rating_category_display_text` TEXT, `lifetime_deliveries_count` INTEGER, `recent_deliveries_count` INTEGER, `num_delivery_issues` INTEGER, `drive_on_time_rate` REAL, `drive_on_time_rate_deactivation_threshold` REAL, `drive_on_time_rate_quality` TEXT, `drive_on_time_to_consumer_rate` REAL, `drive_on_time_to_consumer_rate_quality` TEXT, `drive_lifetime_deliveries` INTEGER, `is_qualified_for_drive` INTEGER, `not_eligible_drive_description` TEXT, `preassign_completion_score` INTEGER, `preassign_quality_level` TEXT, `preassign_claimed_delivery_count` INTEGER, `preassign_completed_delivery_count` INTEGER, `preassign_eligibility_description` TEXT, `is_high_ar_incentive_eligible` INTEGER, `new_recent_customer_rating` REAL, FOREIGN KEY(`dasher_id`) REFERENCES `dasher`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }
                        // location_coordinate rows require a delivery_id and are removed with
                        // their delivery; latitude, longitude and is_pickup may all be null.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `location_coordinate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `is_pickup` INTEGER, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `location_coordinate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `is_pickup` INTEGER, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }
                        // delivery_instructions require a delivery_id, cascade from deliveries,
                        // and store instruction_type as an integer.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_instructions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT NOT NULL, `instruction` TEXT, `instruction_type` INTEGER, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `delivery_instructions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT NOT NULL, `instruction` TEXT, `instruction_type` INTEGER, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }
                        // The primary key here is status_created_at_time, declared AUTOINCREMENT:
                        // a supplied value is stored as given, and when none is given SQLite picks
                        // one above any used before. dasher_rewards and
                        // dasher_rewards_tier_qualifications both reference this key.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `dasher_rewards_statuses` (`status_created_at_time` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dasher_rewards_tier` TEXT NOT NULL, `qualified_at_date` INTEGER, `current_rewards_start_date` INTEGER, `next_rewards_start_date` INTEGER, `learn_more_url` TEXT, `feedback_url` TEXT)");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `dasher_rewards_statuses` (`status_created_at_time` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dasher_rewards_tier` TEXT NOT NULL, `qualified_at_date` INTEGER, `current_rewards_start_date` INTEGER, `next_rewards_start_date` INTEGER, `learn_more_url` TEXT, `feedback_url` TEXT)");
                        }
                        // Rewards belong to one status through parent_status_created_at_time and
                        // are deleted with it; title and description are required, type is not.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `dasher_rewards` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_status_created_at_time` INTEGER NOT NULL, `type` TEXT, `title` TEXT NOT NULL, `description` TEXT NOT NULL, FOREIGN KEY(`parent_status_created_at_time`) REFERENCES `dasher_rewards_statuses`(`status_created_at_time`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `dasher_rewards` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_status_created_at_time` INTEGER NOT NULL, `type` TEXT, `title` TEXT NOT NULL, `description` TEXT NOT NULL, FOREIGN KEY(`parent_status_created_at_time`) REFERENCES `dasher_rewards_statuses`(`status_created_at_time`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }
                        // Non-unique index on the parent key, so one status can own several
                        // rewards and the cascade can find them without a table scan.
                        if(!isDb) {
                            _db.execSQL("CREATE INDEX IF NOT EXISTS `index_dasher_rewards_parent_status_created_at_time` ON `dasher_rewards` (`parent_status_created_at_time`)");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE INDEX IF NOT EXISTS `index_dasher_rewards_parent_status_created_at_time` ON `dasher_rewards` (`parent_status_created_at_time`)");
                        }
                        // Tier qualifications follow the same parent link and cascade as
                        // dasher_rewards; title and both description columns are required.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `dasher_rewards_tier_qualifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_status_created_at_time` INTEGER NOT NULL, `type` TEXT, `title` TEXT NOT NULL, `required_description` TEXT NOT NULL, `obtained_description` TEXT NOT NULL, FOREIGN KEY(`parent_status_created_at_time`) REFERENCES `dasher_rewards_statuses`(`status_created_at_time`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `dasher_rewards_tier_qualifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_status_created_at_time` INTEGER NOT NULL, `type` TEXT, `title` TEXT NOT NULL, `required_description` TEXT NOT NULL, `obtained_description` TEXT NOT NULL, FOREIGN KEY(`parent_status_created_at_time`) REFERENCES `dasher_rewards_statuses`(`status_created_at_time`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }
                        // Same purpose as the rewards index: many qualifications per status, found
                        // quickly by parent key.
                        if(!isDb) {
                            _db.execSQL("CREATE INDEX IF NOT EXISTS `index_dasher_rewards_tier_qualifications_parent_status_created_at_time` ON `dasher_rewards_tier_qualifications` (`parent_status_created_at_time`)");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE INDEX IF NOT EXISTS `index_dasher_rewards_tier_qualifications_parent_status_created_at_time` ON `dasher_rewards_tier_qualifications` (`parent_status_created_at_time`)");
                        }
                        // dasher_equipment rows need a delivery_id and a non-null equipment text
                        // and are removed with their delivery.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `dasher_equipment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT NOT NULL, `equipment` TEXT NOT NULL, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `dasher_equipment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT NOT NULL, `equipment` TEXT NOT NULL, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }
                        // delivery_agreements mirrors dasher_equipment: required delivery_id and
                        // agreement text, cascading from deliveries.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_agreements` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT NOT NULL, `agreement` TEXT NOT NULL, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `delivery_agreements` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT NOT NULL, `agreement` TEXT NOT NULL, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }
                        // pick_item has three foreign keys: delivery_id to deliveries and two
                        // self-references, parent_item_id and substituted_item_id, all with ON
                        // DELETE CASCADE. Deleting an item therefore also deletes items that name
                        // it as parent or as the item they substitute. group_id is plain text with
                        // no foreign key to order_item_group.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `pick_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `delivery_id` TEXT NOT NULL, `name` TEXT NOT NULL, `quantity_requested` REAL NOT NULL, `category` TEXT, `image_url` TEXT, `state` TEXT NOT NULL, `substituted_item_id` INTEGER, `parent_item_id` INTEGER, `quantity_picked` REAL NOT NULL, `cx_substitution_preference` TEXT NOT NULL, `cx_approved_substitution` INTEGER NOT NULL, `group_id` TEXT, `is_weight_required` INTEGER NOT NULL, `price_currency_code` TEXT NOT NULL, `price_unit_amount` INTEGER NOT NULL, `price_display_string` TEXT NOT NULL, `price_decimal_places` INTEGER NOT NULL, `fulfillment_info_unitRequested` TEXT, `fulfillment_info_unitFulfilled` TEXT, `fulfillment_info_approximateFulfillmentQuantity` REAL, `fulfillment_info_maxFulfillmentQuantity` REAL, `fulfillment_info_minFulfillmentQuantity` REAL, `fulfillment_info_purchaseType` TEXT, `fulfillment_info_discrete_quantity_quantity` INTEGER, `fulfillment_info_discrete_quantity_unit` TEXT, `fulfillment_info_continuous_quantity_quantity` REAL, `fulfillment_info_continuous_quantity_unit` TEXT, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`parent_item_id`) REFERENCES `pick_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`substituted_item_id`) REFERENCES `pick_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `pick_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `delivery_id` TEXT NOT NULL, `name` TEXT NOT NULL, `quantity_requested` REAL NOT NULL, `category` TEXT, `image_url` TEXT, `state` TEXT NOT NULL, `substituted_item_id` INTEGER, `parent_item_id` INTEGER, `quantity_picked` REAL NOT NULL, `cx_substitution_preference` TEXT NOT NULL, `cx_approved_substitution` INTEGER NOT NULL, `group_id` TEXT, `is_weight_required` INTEGER NOT NULL, `price_currency_code` TEXT NOT NULL, `price_unit_amount` INTEGER NOT NULL, `price_display_string` TEXT NOT NULL, `price_decimal_places` INTEGER NOT NULL, `fulfillment_info_unitRequested` TEXT, `fulfillment_info_unitFulfilled` TEXT, `fulfillment_info_approximateFulfillmentQuantity` REAL, `fulfillment_info_maxFulfillmentQuantity` REAL, `fulfillment_info_minFulfillmentQuantity` REAL, `fulfillment_info_purchaseType` TEXT, `fulfillment_info_discrete_quantity_quantity` INTEGER, `fulfillment_info_discrete_quantity_unit` TEXT, `fulfillment_info_continuous_quantity_quantity` REAL, `fulfillment_info_continuous_quantity_unit` TEXT, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`parent_item_id`) REFERENCES `pick_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`substituted_item_id`) REFERENCES `pick_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }
                        // pick_instruction allows a null delivery_id; rows that have one are
                        // removed with their delivery.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `pick_instruction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT, `instruction` TEXT, `sort_order` INTEGER, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `pick_instruction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT, `instruction` TEXT, `sort_order` INTEGER, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }
                        // instructions uses a caller-supplied text id and a required delivery_id
                        // with cascade delete.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `instructions` (`id` TEXT NOT NULL, `delivery_id` TEXT NOT NULL, `header` TEXT, `body` TEXT, `image_url` TEXT, `category` TEXT, `delivery_state` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `instructions` (`id` TEXT NOT NULL, `delivery_id` TEXT NOT NULL, `header` TEXT, `body` TEXT, `image_url` TEXT, `category` TEXT, `delivery_state` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }
                        // shop_deliver_state has two foreign keys with different actions: deleting
                        // the delivery removes the row, while deleting the referenced pick_item
                        // keeps the row and sets item_id to null. show_wait_for_cx_dialog,
                        // show_jit_funding_info_dialog and use_v2_endpoints are required.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `shop_deliver_state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT NOT NULL, `state` TEXT NOT NULL, `item_id` INTEGER, `barcode_url` TEXT, `show_wait_for_cx_dialog` TEXT NOT NULL, `show_jit_funding_info_dialog` TEXT NOT NULL, `use_v2_endpoints` INTEGER NOT NULL, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`item_id`) REFERENCES `pick_item`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `shop_deliver_state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT NOT NULL, `state` TEXT NOT NULL, `item_id` INTEGER, `barcode_url` TEXT, `show_wait_for_cx_dialog` TEXT NOT NULL, `show_jit_funding_info_dialog` TEXT NOT NULL, `use_v2_endpoints` INTEGER NOT NULL, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`item_id`) REFERENCES `pick_item`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
                        }
                        // Unique on delivery_id, so a delivery has at most one state row; writing
                        // a second row for the same delivery violates this index.
                        if(!isDb) {
                            _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_shop_deliver_state_delivery_id` ON `shop_deliver_state` (`delivery_id`)");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_shop_deliver_state_delivery_id` ON `shop_deliver_state` (`delivery_id`)");
                        }
                        // action_time is a small name-to-time table keyed by text name, with both
                        // columns required and no links to other tables.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `action_time` (`name` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`name`))");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `action_time` (`name` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`name`))");
                        }
                        // announcements has a text id; created_at, urgency and is_read are
                        // required, title, body and image_url are not.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `announcements` (`id` TEXT NOT NULL, `title` TEXT, `body` TEXT, `created_at` INTEGER NOT NULL, `image_url` TEXT, `urgency` TEXT NOT NULL, `is_read` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `announcements` (`id` TEXT NOT NULL, `title` TEXT, `body` TEXT, `created_at` INTEGER NOT NULL, `image_url` TEXT, `urgency` TEXT NOT NULL, `is_read` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                        }
                        // checkout_instructions allows a null delivery_id and cascades from
                        // deliveries when one is set.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `checkout_instructions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT, `instruction_type` TEXT, `loyalty_number` TEXT, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `checkout_instructions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delivery_id` TEXT, `instruction_type` TEXT, `loyalty_number` TEXT, FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }
                        // order_item_group uses a caller-supplied text id and a required
                        // delivery_id that cascades from deliveries.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `order_item_group` (`id` TEXT NOT NULL, `delivery_id` TEXT NOT NULL, `name` TEXT, `sort_order` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `order_item_group` (`id` TEXT NOT NULL, `delivery_id` TEXT NOT NULL, `name` TEXT, `sort_order` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`delivery_id`) REFERENCES `deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }
                        // pick_item_weight rows need a parent pick_item and two REAL weights;
                        // deleting the pick_item removes them, and deleting the delivery reaches
                        // them through pick_item's own cascade.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `pick_item_weight` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_id` INTEGER NOT NULL, `weight_entered` REAL NOT NULL, `weight_expected` REAL NOT NULL, FOREIGN KEY(`parent_id`) REFERENCES `pick_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS `pick_item_weight` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_id` INTEGER NOT NULL, `weight_entered` REAL NOT NULL, `weight_expected` REAL NOT NULL, FOREIGN KEY(`parent_id`) REFERENCES `pick_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        }
                        // room_master_table is not in TABLES, so clearAllTables, the invalidation
                        // tracker and dropAllTables all leave it alone.
                        if(!isDb) {
                            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        }
                        // INSERT OR REPLACE on a fixed id keeps a single row however often this
                        // runs, such as after a destructive migration recreates the tables. The
                        // stored string must equal the first string passed to RoomOpenHelper.
                        if(!isDb) {
                            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e2e5b69818fe098dd61369d1982d8fcd')");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e2e5b69818fe098dd61369d1982d8fcd')");
                        }
                    }

                    // Used by destructive migration: removes all 34 tables, then tells callbacks
                    // through onDestructiveMigration, after which RoomOpenHelper calls
                    // createAllTables again. Every row is lost. room_master_table survives, and
                    // its single row is replaced when the tables are recreated.
                    @Override
                    public void dropAllTables(final SupportSQLiteDatabase _db) {
                        final boolean isDb = (Object) _db instanceof SQLiteDatabase;
                        // Drops follow the creation order, not a child-first order. Each child
                        // table here declares ON DELETE CASCADE or SET NULL, so even where foreign
                        // keys are enforced, dropping a parent before its children only deletes or
                        // nulls child rows and cannot fail on a constraint.
                        if(!isDb) {
                            _db.execSQL("DROP TABLE IF EXISTS `tasks`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `tasks`");
                        }
                        if(!isDb) {
                            // deliveries is dropped while 13 of its children still exist; their
                            // rows either go with the cascade or their tables are dropped by the
                            // statements that follow.
                            _db.execSQL("DROP TABLE IF EXISTS `deliveries`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `deliveries`");
                        }
                        if(!isDb) {
                            // Dropping an AUTOINCREMENT table also removes its record from
                            // sqlite_sequence, so after recreation its ids start over, unlike
                            // after clearAllTables.
                            _db.execSQL("DROP TABLE IF EXISTS `delivery_items`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `delivery_items`");
                        }
                        if(!isDb) {
                            _db.execSQL("DROP TABLE IF EXISTS `delivery_contacts`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `delivery_contacts`");
                        }
                        if(!isDb) {
                            _db.execSQL("DROP TABLE IF EXISTS `shifts`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `shifts`");
                        }
                        if(!isDb) {
                            _db.execSQL("DROP TABLE IF EXISTS `masked_contacts`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `masked_contacts`");
                        }
                        if(!isDb) {
                            _db.execSQL("DROP TABLE IF EXISTS `debit_card`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `debit_card`");
                        }
                        if(!isDb) {
                            _db.execSQL("DROP TABLE IF EXISTS `fast_pay_status`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `fast_pay_status`");
                        }
                        if(!isDb) {
                            // starting_points is dropped just before its one child table, the
                            // polyline segments.
                            _db.execSQL("DROP TABLE IF EXISTS `starting_points`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `starting_points`");
                        }
                        if(!isDb) {
                            // The segments index disappears with its table, which is why no DROP
                            // INDEX appears anywhere in this method.
                            _db.execSQL("DROP TABLE IF EXISTS `starting_point_polyline_segments`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `starting_point_polyline_segments`");
                        }
                        if(!isDb) {
                            // dasher goes before dasher_rating, whose rows cascade from it.
                            _db.execSQL("DROP TABLE IF EXISTS `dasher`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `dasher`");
                        }
                        if(!isDb) {
                            _db.execSQL("DROP TABLE IF EXISTS `vehicles`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `vehicles`");
                        }
                        if(!isDb) {
                            // The unique index on pay_campaign_id goes with this table;
                            // pay_campaign_rules, which relies on it, is dropped next.
                            _db.execSQL("DROP TABLE IF EXISTS `pay_campaigns`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `pay_campaigns`");
                        }
                        if(!isDb) {
                            _db.execSQL("DROP TABLE IF EXISTS `pay_campaign_rules`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `pay_campaign_rules`");
                        }
                        if(!isDb) {
                            // dasher_challenge is followed by its location and rule tables.
                            _db.execSQL("DROP TABLE IF EXISTS `dasher_challenge`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `dasher_challenge`");
                        }
                        if(!isDb) {
                            _db.execSQL("DROP TABLE IF EXISTS `dasher_challenge_location`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `dasher_challenge_location`");
                        }
                        if(!isDb) {
                            _db.execSQL("DROP TABLE IF EXISTS `dasher_challenge_rule`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `dasher_challenge_rule`");
                        }
                        if(!isDb) {
                            _db.execSQL("DROP TABLE IF EXISTS `dasher_rating`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `dasher_rating`");
                        }
                        if(!isDb) {
                            _db.execSQL("DROP TABLE IF EXISTS `location_coordinate`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `location_coordinate`");
                        }
                        if(!isDb) {
                            _db.execSQL("DROP TABLE IF EXISTS `delivery_instructions`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `delivery_instructions`");
                        }
                        if(!isDb) {
                            // dasher_rewards_statuses is dropped before its two child tables and
                            // their indexes.
                            _db.execSQL("DROP TABLE IF EXISTS `dasher_rewards_statuses`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `dasher_rewards_statuses`");
                        }
                        if(!isDb) {
                            _db.execSQL("DROP TABLE IF EXISTS `dasher_rewards`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `dasher_rewards`");
                        }
                        if(!isDb) {
                            _db.execSQL("DROP TABLE IF EXISTS `dasher_rewards_tier_qualifications`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `dasher_rewards_tier_qualifications`");
                        }
                        if(!isDb) {
                            _db.execSQL("DROP TABLE IF EXISTS `dasher_equipment`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `dasher_equipment`");
                        }
                        if(!isDb) {
                            _db.execSQL("DROP TABLE IF EXISTS `delivery_agreements`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `delivery_agreements`");
                        }
                        if(!isDb) {
                            // pick_item is dropped before shop_deliver_state, whose item_id uses
                            // SET NULL, and before pick_item_weight, whose rows cascade.
                            _db.execSQL("DROP TABLE IF EXISTS `pick_item`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `pick_item`");
                        }
                        if(!isDb) {
                            _db.execSQL("DROP TABLE IF EXISTS `pick_instruction`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `pick_instruction`");
                        }
                        if(!isDb) {
                            _db.execSQL("DROP TABLE IF EXISTS `instructions`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `instructions`");
                        }
                        if(!isDb) {
                            _db.execSQL("DROP TABLE IF EXISTS `shop_deliver_state`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `shop_deliver_state`");
                        }
                        if(!isDb) {
                            _db.execSQL("DROP TABLE IF EXISTS `action_time`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `action_time`");
                        }
                        if(!isDb) {
                            _db.execSQL("DROP TABLE IF EXISTS `announcements`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `announcements`");
                        }
                        if(!isDb) {
                            _db.execSQL("DROP TABLE IF EXISTS `checkout_instructions`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `checkout_instructions`");
                        }
                        if(!isDb) {
                            _db.execSQL("DROP TABLE IF EXISTS `order_item_group`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `order_item_group`");
                        }
                        if(!isDb) {
                            // Last of the 34 tables.
                            _db.execSQL("DROP TABLE IF EXISTS `pick_item_weight`");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "DROP TABLE IF EXISTS `pick_item_weight`");
                        }
                        // Callbacks hear onDestructiveMigration only after every drop has
                        // succeeded; a failing drop throws before they are told. mCallbacks is
                        // null when no callback was registered.
                        if(mCallbacks != null) {
                            for(int _i = 0, _size = mCallbacks.size(); _i < _size; _i ++) {
                                // Each registered callback receives the same handle the drops ran
                                // on.
                                mCallbacks.get(_i).onDestructiveMigration(_db);
                            }
                        }
                    }

                    // Called by RoomOpenHelper right after createAllTables on a new file; it only
                    // forwards the event, so callbacks see the tables already created.
                    @Override
                    protected void onCreate(final SupportSQLiteDatabase _db) {
                        // The loop reads the size once and walks by index, in registration order.
                        if(mCallbacks != null) {
                            for(int _i = 0, _size = mCallbacks.size(); _i < _size; _i ++) {
                                mCallbacks.get(_i).onCreate(_db);
                            }
                        }
                    }

                    // Runs each time the file is opened, after creation or migration has finished.
                    // The order is fixed: the handle is stored first, foreign keys are switched on
                    // before the tracker or any callback issues statements, and registered
                    // callbacks run last so they see a fully prepared database.
                    @Override
                    public void onOpen(final SupportSQLiteDatabase _db) {
                        // mDatabase is RoomDatabase's own reference to the open handle; it is set
                        // before the calls below, which may reach the database through this
                        // object.
                        mDatabase = _db;
                        final boolean isDb = (Object) _db instanceof SQLiteDatabase;
                        // Foreign-key enforcement is a per-connection setting in SQLite that
                        // starts off, so it is issued on every open. Without it none of the
                        // CASCADE or SET NULL actions declared in createAllTables take effect and
                        // child rows can point at missing parents.
                        if(!isDb) {
                            _db.execSQL("PRAGMA foreign_keys = ON");
                        }else {
                            SQLiteInstrumentation.execSQL(
                                    (SQLiteDatabase) (Object) _db,
                                    "PRAGMA foreign_keys = ON");
                        }
                        // Prepares the invalidation tracker on this handle, so later writes to the
                        // tables in TABLES can be reported to observers.
                        internalInitInvalidationTracker(_db);
                        // Registered callbacks are told about the open last, after foreign keys
                        // and tracking are in place.
                        if(mCallbacks != null) {
                            for(int _i = 0, _size = mCallbacks.size(); _i < _size; _i ++) {
                                mCallbacks.get(_i).onOpen(_db);
                            }
                        }
                    }

                    // Runs before RoomOpenHelper applies migrations.
                    @Override
                    public void onPreMigrate(final SupportSQLiteDatabase _db) {
                        // DBUtil.dropFtsSyncTriggers removes Room's FTS content-sync triggers
                        // found in the file so a migration does not trip over them; this schema
                        // creates no FTS table.
                        DBUtil.dropFtsSyncTriggers(_db);
                    }

                    // Left empty: with no FTS table in this schema, there are no sync triggers to
                    // recreate after migration.
                    @Override
                    public void onPostMigrate(final SupportSQLiteDatabase _db) {
                    }

                    // Compares the live schema with what the entities expect, one table at a time
                    // in creation order, and returns at the first difference. RoomOpenHelper calls
                    // it after createAllTables and after migrations and turns a false result into
                    // an IllegalStateException carrying the message built here. Because it stops
                    // early, fixing one reported table can expose a mismatch in a later one on the
                    // next run.
                    @Override
                    protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                        // Expected tasks columns; the capacity 40 equals the column count. Each
                        // entry must match the CREATE statement in name, type, NOT NULL and
                        // primary-key position.
                        final HashMap<String, TableInfo.Column> _columnsTasks = new HashMap<String, TableInfo.Column>(40);
                        // Column arguments are name, declared type, notNull, primary-key position,
                        // default value and origin. Here true and 1 say id is NOT NULL and the
                        // first and only column of the primary key; the 0 on other entries means
                        // not part of the key, and null means no DEFAULT clause.
                        _columnsTasks.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("delivery_id", new TableInfo.Column("delivery_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // action is the one required tasks column besides id and delivery_id;
                        // every flag and time column after it accepts null.
                        _columnsTasks.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("has_incomplete_dependency", new TableInfo.Column("has_incomplete_dependency", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("step_number", new TableInfo.Column("step_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("has_dasher_arrived_at_restaurant", new TableInfo.Column("has_dasher_arrived_at_restaurant", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("has_dasher_arrived_at_customer", new TableInfo.Column("has_dasher_arrived_at_customer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("is_complete", new TableInfo.Column("is_complete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("completion_time", new TableInfo.Column("completion_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("sort_time", new TableInfo.Column("sort_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // The 29 address entries from here to the end of the map use the bare
                        // names; deliveries expects the same names again under pickup_ and
                        // dropoff_ prefixes.
                        _columnsTasks.put("addressId", new TableInfo.Column("addressId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("dasherInstructions", new TableInfo.Column("dasherInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("entryCode", new TableInfo.Column("entryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("parkingInstructions", new TableInfo.Column("parkingInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("parkingTips", new TableInfo.Column("parkingTips", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("subpremise", new TableInfo.Column("subpremise", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("establishmentName", new TableInfo.Column("establishmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("shortname", new TableInfo.Column("shortname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("zipCode", new TableInfo.Column("zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("printableAddress", new TableInfo.Column("printableAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("arrivingInstructionsImageUrl", new TableInfo.Column("arrivingInstructionsImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("arrivingAdditionalInstructions", new TableInfo.Column("arrivingAdditionalInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("arrivedAdditionalInstructions", new TableInfo.Column("arrivedAdditionalInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("parkingPointLatitude", new TableInfo.Column("parkingPointLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("parkingPointLongitude", new TableInfo.Column("parkingPointLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("showParkingPrompt", new TableInfo.Column("showParkingPrompt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("parkingTitle", new TableInfo.Column("parkingTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("parkingInputHint", new TableInfo.Column("parkingInputHint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("parkingPromptMessage", new TableInfo.Column("parkingPromptMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("parkingPromptInputText", new TableInfo.Column("parkingPromptInputText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("isParkingPromptShownOnStartup", new TableInfo.Column("isParkingPromptShownOnStartup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("navigationPointLatitude", new TableInfo.Column("navigationPointLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("navigationPointLongitude", new TableInfo.Column("navigationPointLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTasks.put("isLocationOverriden", new TableInfo.Column("isLocationOverriden", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // Capacity 1 for the single foreign key tasks declares.
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTasks = new HashSet<TableInfo.ForeignKey>(1);
                        // ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE
                        // action, local columns and referenced columns: tasks.delivery_id points
                        // at deliveries.id, cascades deletes and takes no action on key updates,
                        // exactly as in the CREATE TABLE clause.
                        _foreignKeysTasks.add(new TableInfo.ForeignKey("deliveries", "CASCADE", "NO ACTION",Arrays.asList("delivery_id"), Arrays.asList("id")));
                        // Empty, matching the absence of any CREATE INDEX for tasks in
                        // createAllTables.
                        final HashSet<TableInfo.Index> _indicesTasks = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTasks = new TableInfo("tasks", _columnsTasks, _foreignKeysTasks, _indicesTasks);
                        final TableInfo _existingTasks = TableInfo.read(_db, "tasks");
                        // The comparison covers name, columns, foreign keys and indexes; any
                        // difference ends validation here.
                        if (! _infoTasks.equals(_existingTasks)) {
                            // The message names the table, the entity class mapped to it and both
                            // schemas printed in full, which is the text that appears in the
                            // exception when a migration leaves tasks wrong.
                            return new RoomOpenHelper.ValidationResult(false, "tasks(com.brarilio.driverapp.core.database.entities.TaskEntity).\n"
                                    + " Expected:\n" + _infoTasks + "\n"
                                    + " Found:\n" + _existingTasks);
                        }
                        // deliveries is the widest table: 254 expected columns, each of which must
                        // match the CREATE statement entry for entry.
                        final HashMap<String, TableInfo.Column> _columnsDeliveries = new HashMap<String, TableInfo.Column>(254);
                        _columnsDeliveries.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dasher_assigned_time", new TableInfo.Column("dasher_assigned_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dasher_confirmed_time", new TableInfo.Column("dasher_confirmed_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("order_placer_claim_time", new TableInfo.Column("order_placer_claim_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("actual_order_place_time", new TableInfo.Column("actual_order_place_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dasher_confirmed_at_store_time", new TableInfo.Column("dasher_confirmed_at_store_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("actual_pickup_time", new TableInfo.Column("actual_pickup_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("actual_delivery_time", new TableInfo.Column("actual_delivery_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("abandoned_time", new TableInfo.Column("abandoned_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("unavailable_escalation_time", new TableInfo.Column("unavailable_escalation_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // unavailable_wait_time_seconds is the first required column after id;
                        // with cash_on_delivery, is_post_tipping_ever_eligible, is_pre_tippable
                        // and the two REAL accept-time columns it makes six required columns
                        // outside the money groups.
                        _columnsDeliveries.put("unavailable_wait_time_seconds", new TableInfo.Column("unavailable_wait_time_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("unavailable_wait_timer_end", new TableInfo.Column("unavailable_wait_timer_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("estimated_pickup_time", new TableInfo.Column("estimated_pickup_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("quoted_delivery_time", new TableInfo.Column("quoted_delivery_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dynamic_delivery_time", new TableInfo.Column("dynamic_delivery_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dynamic_update_time", new TableInfo.Column("dynamic_update_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("consumer_first_name", new TableInfo.Column("consumer_first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("consumer_last_name", new TableInfo.Column("consumer_last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("delivery_source_name", new TableInfo.Column("delivery_source_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("order_protocol", new TableInfo.Column("order_protocol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("is_ready_for_pickup", new TableInfo.Column("is_ready_for_pickup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("requires_payment_card", new TableInfo.Column("requires_payment_card", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("starting_point_name", new TableInfo.Column("starting_point_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("starting_point_id", new TableInfo.Column("starting_point_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("did_recently_switch_from_red_card", new TableInfo.Column("did_recently_switch_from_red_card", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("restaurant_id", new TableInfo.Column("restaurant_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("is_error_prone", new TableInfo.Column("is_error_prone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("restaurant_name", new TableInfo.Column("restaurant_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("business_name", new TableInfo.Column("business_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("notes_enabled", new TableInfo.Column("notes_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("requires_barcode_scanning", new TableInfo.Column("requires_barcode_scanning", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("requires_drop_off_confirm", new TableInfo.Column("requires_drop_off_confirm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("subtotal", new TableInfo.Column("subtotal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("item_count", new TableInfo.Column("item_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("order_cart_min_age", new TableInfo.Column("order_cart_min_age", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("contains_alcohol", new TableInfo.Column("contains_alcohol", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dasher_special_instructions", new TableInfo.Column("dasher_special_instructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("cash_on_delivery", new TableInfo.Column("cash_on_delivery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("is_post_tipping_ever_eligible", new TableInfo.Column("is_post_tipping_ever_eligible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("is_pre_tippable", new TableInfo.Column("is_pre_tippable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("confirmed_at_consumer_time", new TableInfo.Column("confirmed_at_consumer_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("is_preferred_dasher", new TableInfo.Column("is_preferred_dasher", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("shift_id", new TableInfo.Column("shift_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("catering_instructions_url", new TableInfo.Column("catering_instructions_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("actual_pay", new TableInfo.Column("actual_pay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("at_consumer_time_bonus_cents", new TableInfo.Column("at_consumer_time_bonus_cents", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("preferred_by_store_bonus", new TableInfo.Column("preferred_by_store_bonus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("signature_required", new TableInfo.Column("signature_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("received_at", new TableInfo.Column("received_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("is_preassigned", new TableInfo.Column("is_preassigned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("is_batched", new TableInfo.Column("is_batched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // These two REAL columns are the only required REAL columns in deliveries;
                        // every latitude and longitude further down accepts null.
                        _columnsDeliveries.put("accept_time_remaining", new TableInfo.Column("accept_time_remaining", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dasher_accept_assignment_max_seconds", new TableInfo.Column("dasher_accept_assignment_max_seconds", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("accept_time_timer_end", new TableInfo.Column("accept_time_timer_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("is_drive_order", new TableInfo.Column("is_drive_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("guaranteed_drive_pay", new TableInfo.Column("guaranteed_drive_pay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("actual_pay_may_change", new TableInfo.Column("actual_pay_may_change", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("is_same_store_pickup", new TableInfo.Column("is_same_store_pickup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("is_receipt_confirmed", new TableInfo.Column("is_receipt_confirmed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("is_confirmation_choice_made", new TableInfo.Column("is_confirmation_choice_made", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("is_return_info_shown", new TableInfo.Column("is_return_info_shown", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("is_leave_delivery_location_shown", new TableInfo.Column("is_leave_delivery_location_shown", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("is_waiting_for_the_customer", new TableInfo.Column("is_waiting_for_the_customer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("is_dropoff_geofence_allowed", new TableInfo.Column("is_dropoff_geofence_allowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("additional_text", new TableInfo.Column("additional_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("badge_type", new TableInfo.Column("badge_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("is_active", new TableInfo.Column("is_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("is_return_delivery", new TableInfo.Column("is_return_delivery", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("order_volume_classification", new TableInfo.Column("order_volume_classification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("order_reference", new TableInfo.Column("order_reference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("base_pay", new TableInfo.Column("base_pay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("setup_pay_eligible", new TableInfo.Column("setup_pay_eligible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("is_route", new TableInfo.Column("is_route", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("display_duration_string", new TableInfo.Column("display_duration_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("assignment_guaranteed_pay_cents", new TableInfo.Column("assignment_guaranteed_pay_cents", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("latest_delivery_time", new TableInfo.Column("latest_delivery_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("delivery_location", new TableInfo.Column("delivery_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("delivery_location_description", new TableInfo.Column("delivery_location_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("return_title", new TableInfo.Column("return_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("return_type", new TableInfo.Column("return_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("return_instructions_title", new TableInfo.Column("return_instructions_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("return_instructions_summary", new TableInfo.Column("return_instructions_summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("return_instructions_detailed", new TableInfo.Column("return_instructions_detailed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("return_pay_title", new TableInfo.Column("return_pay_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("return_pay_display", new TableInfo.Column("return_pay_display", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("cash_withdrawal_from_mx", new TableInfo.Column("cash_withdrawal_from_mx", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dasher_offered_pay", new TableInfo.Column("dasher_offered_pay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("post_tip_remaining_days", new TableInfo.Column("post_tip_remaining_days", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("package_id", new TableInfo.Column("package_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("package_delivery_count", new TableInfo.Column("package_delivery_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("package_remaining_delivery_count", new TableInfo.Column("package_remaining_delivery_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("package_completed_delivery_count", new TableInfo.Column("package_completed_delivery_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("package_actual_pay", new TableInfo.Column("package_actual_pay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("package_offered_pay", new TableInfo.Column("package_offered_pay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("is_returnable_delivery", new TableInfo.Column("is_returnable_delivery", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("is_signature_relationship_required", new TableInfo.Column("is_signature_relationship_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("is_contactless_delivery", new TableInfo.Column("is_contactless_delivery", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("is_shop_and_deliver", new TableInfo.Column("is_shop_and_deliver", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("is_scanning_barcode_items_complete", new TableInfo.Column("is_scanning_barcode_items_complete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("is_gift", new TableInfo.Column("is_gift", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("gift_recipient", new TableInfo.Column("gift_recipient", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("gift_recipient_has_contact_info", new TableInfo.Column("gift_recipient_has_contact_info", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("compartment_indicator", new TableInfo.Column("compartment_indicator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("alcohol_id_verification_method_type", new TableInfo.Column("alcohol_id_verification_method_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("accept_modal_version", new TableInfo.Column("accept_modal_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("cx_age_verification", new TableInfo.Column("cx_age_verification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("cx_age_verification_image", new TableInfo.Column("cx_age_verification_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("show_pay_summary", new TableInfo.Column("show_pay_summary", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // The pickup_ block repeats the 29 address columns of tasks under a
                        // prefix, and the dropoff_ block after it repeats them again, all
                        // nullable.
                        _columnsDeliveries.put("pickup_addressId", new TableInfo.Column("pickup_addressId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_dasherInstructions", new TableInfo.Column("pickup_dasherInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_entryCode", new TableInfo.Column("pickup_entryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_parkingInstructions", new TableInfo.Column("pickup_parkingInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_parkingTips", new TableInfo.Column("pickup_parkingTips", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_subpremise", new TableInfo.Column("pickup_subpremise", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_establishmentName", new TableInfo.Column("pickup_establishmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_shortname", new TableInfo.Column("pickup_shortname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_street", new TableInfo.Column("pickup_street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_city", new TableInfo.Column("pickup_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_state", new TableInfo.Column("pickup_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_zipCode", new TableInfo.Column("pickup_zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_printableAddress", new TableInfo.Column("pickup_printableAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_latitude", new TableInfo.Column("pickup_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_longitude", new TableInfo.Column("pickup_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_arrivingInstructionsImageUrl", new TableInfo.Column("pickup_arrivingInstructionsImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_arrivingAdditionalInstructions", new TableInfo.Column("pickup_arrivingAdditionalInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_arrivedAdditionalInstructions", new TableInfo.Column("pickup_arrivedAdditionalInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_parkingPointLatitude", new TableInfo.Column("pickup_parkingPointLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_parkingPointLongitude", new TableInfo.Column("pickup_parkingPointLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_showParkingPrompt", new TableInfo.Column("pickup_showParkingPrompt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_parkingTitle", new TableInfo.Column("pickup_parkingTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_parkingInputHint", new TableInfo.Column("pickup_parkingInputHint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_parkingPromptMessage", new TableInfo.Column("pickup_parkingPromptMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_parkingPromptInputText", new TableInfo.Column("pickup_parkingPromptInputText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_isParkingPromptShownOnStartup", new TableInfo.Column("pickup_isParkingPromptShownOnStartup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_navigationPointLatitude", new TableInfo.Column("pickup_navigationPointLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_navigationPointLongitude", new TableInfo.Column("pickup_navigationPointLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_isLocationOverriden", new TableInfo.Column("pickup_isLocationOverriden", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_addressId", new TableInfo.Column("dropoff_addressId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_dasherInstructions", new TableInfo.Column("dropoff_dasherInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_entryCode", new TableInfo.Column("dropoff_entryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_parkingInstructions", new TableInfo.Column("dropoff_parkingInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_parkingTips", new TableInfo.Column("dropoff_parkingTips", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_subpremise", new TableInfo.Column("dropoff_subpremise", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_establishmentName", new TableInfo.Column("dropoff_establishmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_shortname", new TableInfo.Column("dropoff_shortname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_street", new TableInfo.Column("dropoff_street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_city", new TableInfo.Column("dropoff_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_state", new TableInfo.Column("dropoff_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_zipCode", new TableInfo.Column("dropoff_zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_printableAddress", new TableInfo.Column("dropoff_printableAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_latitude", new TableInfo.Column("dropoff_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_longitude", new TableInfo.Column("dropoff_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_arrivingInstructionsImageUrl", new TableInfo.Column("dropoff_arrivingInstructionsImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_arrivingAdditionalInstructions", new TableInfo.Column("dropoff_arrivingAdditionalInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_arrivedAdditionalInstructions", new TableInfo.Column("dropoff_arrivedAdditionalInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_parkingPointLatitude", new TableInfo.Column("dropoff_parkingPointLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_parkingPointLongitude", new TableInfo.Column("dropoff_parkingPointLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_showParkingPrompt", new TableInfo.Column("dropoff_showParkingPrompt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_parkingTitle", new TableInfo.Column("dropoff_parkingTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_parkingInputHint", new TableInfo.Column("dropoff_parkingInputHint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_parkingPromptMessage", new TableInfo.Column("dropoff_parkingPromptMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_parkingPromptInputText", new TableInfo.Column("dropoff_parkingPromptInputText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_isParkingPromptShownOnStartup", new TableInfo.Column("dropoff_isParkingPromptShownOnStartup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_navigationPointLatitude", new TableInfo.Column("dropoff_navigationPointLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_navigationPointLongitude", new TableInfo.Column("dropoff_navigationPointLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dropoff_isLocationOverriden", new TableInfo.Column("dropoff_isLocationOverriden", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // Like every money group in deliveries, subtotal's unitAmount,
                        // currencyCode, displayString and decimalPlaces are required and only
                        // symbol is optional; 14 groups follow this pattern.
                        _columnsDeliveries.put("subtotalunitAmount", new TableInfo.Column("subtotalunitAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("subtotalcurrencyCode", new TableInfo.Column("subtotalcurrencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("subtotaldisplayString", new TableInfo.Column("subtotaldisplayString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("subtotaldecimalPlaces", new TableInfo.Column("subtotaldecimalPlaces", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("subtotalsymbol", new TableInfo.Column("subtotalsymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // This group names its parts with a _monetary_fields_ infix, while
                        // subtotal runs prefix and part together; the validation key must use the
                        // same spelling as the CREATE statement.
                        _columnsDeliveries.put("cash_on_delivery_monetary_fields_unitAmount", new TableInfo.Column("cash_on_delivery_monetary_fields_unitAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("cash_on_delivery_monetary_fields_currencyCode", new TableInfo.Column("cash_on_delivery_monetary_fields_currencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("cash_on_delivery_monetary_fields_displayString", new TableInfo.Column("cash_on_delivery_monetary_fields_displayString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("cash_on_delivery_monetary_fields_decimalPlaces", new TableInfo.Column("cash_on_delivery_monetary_fields_decimalPlaces", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("cash_on_delivery_monetary_fields_symbol", new TableInfo.Column("cash_on_delivery_monetary_fields_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("actual_payunitAmount", new TableInfo.Column("actual_payunitAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("actual_paycurrencyCode", new TableInfo.Column("actual_paycurrencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("actual_paydisplayString", new TableInfo.Column("actual_paydisplayString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("actual_paydecimalPlaces", new TableInfo.Column("actual_paydecimalPlaces", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("actual_paysymbol", new TableInfo.Column("actual_paysymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("at_consumer_time_bonusunitAmount", new TableInfo.Column("at_consumer_time_bonusunitAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("at_consumer_time_bonuscurrencyCode", new TableInfo.Column("at_consumer_time_bonuscurrencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("at_consumer_time_bonusdisplayString", new TableInfo.Column("at_consumer_time_bonusdisplayString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("at_consumer_time_bonusdecimalPlaces", new TableInfo.Column("at_consumer_time_bonusdecimalPlaces", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("at_consumer_time_bonussymbol", new TableInfo.Column("at_consumer_time_bonussymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("preferred_by_store_bonusunitAmount", new TableInfo.Column("preferred_by_store_bonusunitAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("preferred_by_store_bonuscurrencyCode", new TableInfo.Column("preferred_by_store_bonuscurrencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("preferred_by_store_bonusdisplayString", new TableInfo.Column("preferred_by_store_bonusdisplayString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("preferred_by_store_bonusdecimalPlaces", new TableInfo.Column("preferred_by_store_bonusdecimalPlaces", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("preferred_by_store_bonussymbol", new TableInfo.Column("preferred_by_store_bonussymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("guaranteed_drive_payunitAmount", new TableInfo.Column("guaranteed_drive_payunitAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("guaranteed_drive_paycurrencyCode", new TableInfo.Column("guaranteed_drive_paycurrencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("guaranteed_drive_paydisplayString", new TableInfo.Column("guaranteed_drive_paydisplayString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("guaranteed_drive_paydecimalPlaces", new TableInfo.Column("guaranteed_drive_paydecimalPlaces", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("guaranteed_drive_paysymbol", new TableInfo.Column("guaranteed_drive_paysymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("base_payunitAmount", new TableInfo.Column("base_payunitAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("base_paycurrencyCode", new TableInfo.Column("base_paycurrencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("base_paydisplayString", new TableInfo.Column("base_paydisplayString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("base_paydecimalPlaces", new TableInfo.Column("base_paydecimalPlaces", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("base_paysymbol", new TableInfo.Column("base_paysymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("setup_pay_eligibleunitAmount", new TableInfo.Column("setup_pay_eligibleunitAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("setup_pay_eligiblecurrencyCode", new TableInfo.Column("setup_pay_eligiblecurrencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("setup_pay_eligibledisplayString", new TableInfo.Column("setup_pay_eligibledisplayString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("setup_pay_eligibledecimalPlaces", new TableInfo.Column("setup_pay_eligibledecimalPlaces", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("setup_pay_eligiblesymbol", new TableInfo.Column("setup_pay_eligiblesymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("assignment_guaranteed_pay_monetary_fields_unitAmount", new TableInfo.Column("assignment_guaranteed_pay_monetary_fields_unitAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("assignment_guaranteed_pay_monetary_fields_currencyCode", new TableInfo.Column("assignment_guaranteed_pay_monetary_fields_currencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("assignment_guaranteed_pay_monetary_fields_displayString", new TableInfo.Column("assignment_guaranteed_pay_monetary_fields_displayString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("assignment_guaranteed_pay_monetary_fields_decimalPlaces", new TableInfo.Column("assignment_guaranteed_pay_monetary_fields_decimalPlaces", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("assignment_guaranteed_pay_monetary_fields_symbol", new TableInfo.Column("assignment_guaranteed_pay_monetary_fields_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("cash_withdrawal_from_mxunitAmount", new TableInfo.Column("cash_withdrawal_from_mxunitAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("cash_withdrawal_from_mxcurrencyCode", new TableInfo.Column("cash_withdrawal_from_mxcurrencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("cash_withdrawal_from_mxdisplayString", new TableInfo.Column("cash_withdrawal_from_mxdisplayString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("cash_withdrawal_from_mxdecimalPlaces", new TableInfo.Column("cash_withdrawal_from_mxdecimalPlaces", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("cash_withdrawal_from_mxsymbol", new TableInfo.Column("cash_withdrawal_from_mxsymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dasher_offered_payunitAmount", new TableInfo.Column("dasher_offered_payunitAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dasher_offered_paycurrencyCode", new TableInfo.Column("dasher_offered_paycurrencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dasher_offered_paydisplayString", new TableInfo.Column("dasher_offered_paydisplayString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dasher_offered_paydecimalPlaces", new TableInfo.Column("dasher_offered_paydecimalPlaces", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("dasher_offered_paysymbol", new TableInfo.Column("dasher_offered_paysymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("quoted_ppah_unitAmount", new TableInfo.Column("quoted_ppah_unitAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("quoted_ppah_currencyCode", new TableInfo.Column("quoted_ppah_currencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("quoted_ppah_displayString", new TableInfo.Column("quoted_ppah_displayString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("quoted_ppah_decimalPlaces", new TableInfo.Column("quoted_ppah_decimalPlaces", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("quoted_ppah_symbol", new TableInfo.Column("quoted_ppah_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("package_actual_pay_monetary_fields_unitAmount", new TableInfo.Column("package_actual_pay_monetary_fields_unitAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("package_actual_pay_monetary_fields_currencyCode", new TableInfo.Column("package_actual_pay_monetary_fields_currencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("package_actual_pay_monetary_fields_displayString", new TableInfo.Column("package_actual_pay_monetary_fields_displayString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("package_actual_pay_monetary_fields_decimalPlaces", new TableInfo.Column("package_actual_pay_monetary_fields_decimalPlaces", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("package_actual_pay_monetary_fields_symbol", new TableInfo.Column("package_actual_pay_monetary_fields_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("package_offered_pay_monetary_fields_unitAmount", new TableInfo.Column("package_offered_pay_monetary_fields_unitAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("package_offered_pay_monetary_fields_currencyCode", new TableInfo.Column("package_offered_pay_monetary_fields_currencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("package_offered_pay_monetary_fields_displayString", new TableInfo.Column("package_offered_pay_monetary_fields_displayString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("package_offered_pay_monetary_fields_decimalPlaces", new TableInfo.Column("package_offered_pay_monetary_fields_decimalPlaces", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("package_offered_pay_monetary_fields_symbol", new TableInfo.Column("package_offered_pay_monetary_fields_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // From here to the end, the pickup-modal, arrival, localized-name and
                        // shadow_info columns are all nullable.
                        _columnsDeliveries.put("pickup_modal_settings_showDropoffDetails", new TableInfo.Column("pickup_modal_settings_showDropoffDetails", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_modal_settings_isCurbsidePickup", new TableInfo.Column("pickup_modal_settings_isCurbsidePickup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("pickup_modal_settings_minTipDisplayText", new TableInfo.Column("pickup_modal_settings_minTipDisplayText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("arrival_for_pickup_setting_isCurbsidePickup", new TableInfo.Column("arrival_for_pickup_setting_isCurbsidePickup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("arrival_for_pickup_setting_showOrderOfferedAtArrival", new TableInfo.Column("arrival_for_pickup_setting_showOrderOfferedAtArrival", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("consumer_localized_names_informalName", new TableInfo.Column("consumer_localized_names_informalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("consumer_localized_names_formalName", new TableInfo.Column("consumer_localized_names_formalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("consumer_localized_names_formalNameAbbreviated", new TableInfo.Column("consumer_localized_names_formalNameAbbreviated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("shadow_info_avgDeliveryDistanceMeters", new TableInfo.Column("shadow_info_avgDeliveryDistanceMeters", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("shadow_info_maxDeliveryDistanceMeters", new TableInfo.Column("shadow_info_maxDeliveryDistanceMeters", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("shadow_info_shouldHideShadowPayInfo", new TableInfo.Column("shadow_info_shouldHideShadowPayInfo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("shadow_info_shadowPayInfoTitle", new TableInfo.Column("shadow_info_shadowPayInfoTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("shadow_info_shadowPayInfoDescription", new TableInfo.Column("shadow_info_shadowPayInfoDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("shadow_info_additionalCompensationTitle", new TableInfo.Column("shadow_info_additionalCompensationTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("shadow_info_additionalCompensationDescription", new TableInfo.Column("shadow_info_additionalCompensationDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveries.put("shadow_info_showWaitingForOrderViewV2", new TableInfo.Column("shadow_info_showWaitingForOrderViewV2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // deliveries references no other table, so it expects no foreign keys.
                        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveries = new HashSet<TableInfo.ForeignKey>(0);
                        // No index is declared on deliveries beyond its primary key.
                        final HashSet<TableInfo.Index> _indicesDeliveries = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoDeliveries = new TableInfo("deliveries", _columnsDeliveries, _foreignKeysDeliveries, _indicesDeliveries);
                        final TableInfo _existingDeliveries = TableInfo.read(_db, "deliveries");
                        if (! _infoDeliveries.equals(_existingDeliveries)) {
                            // A mismatch in deliveries is reported against DeliveryEntity with
                            // both full column lists, which for 254 columns makes a long message.
                            return new RoomOpenHelper.ValidationResult(false, "deliveries(com.brarilio.driverapp.core.database.entities.DeliveryEntity).\n"
                                    + " Expected:\n" + _infoDeliveries + "\n"
                                    + " Found:\n" + _existingDeliveries);
                        }
                        // delivery_items: 7 columns with an AUTOINCREMENT id; only id and
                        // delivery_id are required.
                        final HashMap<String, TableInfo.Column> _columnsDeliveryItems = new HashMap<String, TableInfo.Column>(7);
                        _columnsDeliveryItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveryItems.put("delivery_id", new TableInfo.Column("delivery_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveryItems.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveryItems.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveryItems.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveryItems.put("bundle_key", new TableInfo.Column("bundle_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveryItems.put("is_alcohol", new TableInfo.Column("is_alcohol", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryItems = new HashSet<TableInfo.ForeignKey>(1);
                        // Same link and actions as tasks: rows go when their delivery is deleted.
                        _foreignKeysDeliveryItems.add(new TableInfo.ForeignKey("deliveries", "CASCADE", "NO ACTION",Arrays.asList("delivery_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesDeliveryItems = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoDeliveryItems = new TableInfo("delivery_items", _columnsDeliveryItems, _foreignKeysDeliveryItems, _indicesDeliveryItems);
                        final TableInfo _existingDeliveryItems = TableInfo.read(_db, "delivery_items");
                        if (! _infoDeliveryItems.equals(_existingDeliveryItems)) {
                            return new RoomOpenHelper.ValidationResult(false, "delivery_items(com.brarilio.driverapp.core.database.entities.DeliveryItemEntity).\n"
                                    + " Expected:\n" + _infoDeliveryItems + "\n"
                                    + " Found:\n" + _existingDeliveryItems);
                        }
                        // delivery_contacts: 7 columns.
                        final HashMap<String, TableInfo.Column> _columnsDeliveryContacts = new HashMap<String, TableInfo.Column>(7);
                        _columnsDeliveryContacts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        // delivery_id is nullable here, unlike in delivery_items, so a contact
                        // without a delivery is accepted and never removed by the cascade.
                        _columnsDeliveryContacts.put("delivery_id", new TableInfo.Column("delivery_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveryContacts.put("contact_type", new TableInfo.Column("contact_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveryContacts.put("descriptor", new TableInfo.Column("descriptor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveryContacts.put("masking_code", new TableInfo.Column("masking_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // is_callable and is_textable are the two required non-key columns.
                        _columnsDeliveryContacts.put("is_callable", new TableInfo.Column("is_callable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveryContacts.put("is_textable", new TableInfo.Column("is_textable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryContacts = new HashSet<TableInfo.ForeignKey>(1);
                        // The foreign key is still expected even though its column may be null.
                        _foreignKeysDeliveryContacts.add(new TableInfo.ForeignKey("deliveries", "CASCADE", "NO ACTION",Arrays.asList("delivery_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesDeliveryContacts = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoDeliveryContacts = new TableInfo("delivery_contacts", _columnsDeliveryContacts, _foreignKeysDeliveryContacts, _indicesDeliveryContacts);
                        final TableInfo _existingDeliveryContacts = TableInfo.read(_db, "delivery_contacts");
                        if (! _infoDeliveryContacts.equals(_existingDeliveryContacts)) {
                            return new RoomOpenHelper.ValidationResult(false, "delivery_contacts(com.brarilio.driverapp.core.database.entities.DeliveryContactEntity).\n"
                                    + " Expected:\n" + _infoDeliveryContacts + "\n"
                                    + " Found:\n" + _existingDeliveryContacts);
                        }
                        // shifts: 26 columns, text primary key.
                        final HashMap<String, TableInfo.Column> _columnsShifts = new HashMap<String, TableInfo.Column>(26);
                        _columnsShifts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShifts.put("scheduled_start_time", new TableInfo.Column("scheduled_start_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShifts.put("allowed_ma_seconds", new TableInfo.Column("allowed_ma_seconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShifts.put("remaining_ma_seconds", new TableInfo.Column("remaining_ma_seconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShifts.put("remaining_ma_time_cached", new TableInfo.Column("remaining_ma_time_cached", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShifts.put("scheduled_end_time", new TableInfo.Column("scheduled_end_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShifts.put("check_in_time", new TableInfo.Column("check_in_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShifts.put("check_out_time", new TableInfo.Column("check_out_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShifts.put("preassigned_count", new TableInfo.Column("preassigned_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShifts.put("ma_interval_reason", new TableInfo.Column("ma_interval_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShifts.put("ma_start_time", new TableInfo.Column("ma_start_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShifts.put("extend_until_date", new TableInfo.Column("extend_until_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShifts.put("past_unfulfilled_deliveries", new TableInfo.Column("past_unfulfilled_deliveries", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShifts.put("total_pay", new TableInfo.Column("total_pay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShifts.put("starting_point_id", new TableInfo.Column("starting_point_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShifts.put("starting_point_name", new TableInfo.Column("starting_point_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShifts.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShifts.put("auto_assign", new TableInfo.Column("auto_assign", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShifts.put("is_waiting_for_expected_assignment", new TableInfo.Column("is_waiting_for_expected_assignment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShifts.put("current_shift_vehicle_type_id", new TableInfo.Column("current_shift_vehicle_type_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShifts.put("current_shift_vehicle_id", new TableInfo.Column("current_shift_vehicle_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // Every part of the total_pay money group is nullable here, unlike the
                        // required groups in deliveries, so a shift without pay can be stored.
                        _columnsShifts.put("total_pay_unitAmount", new TableInfo.Column("total_pay_unitAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShifts.put("total_pay_currencyCode", new TableInfo.Column("total_pay_currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShifts.put("total_pay_displayString", new TableInfo.Column("total_pay_displayString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShifts.put("total_pay_decimalPlaces", new TableInfo.Column("total_pay_decimalPlaces", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShifts.put("total_pay_symbol", new TableInfo.Column("total_pay_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // shifts expects no foreign key; starting_point_id and the vehicle ids are
                        // unchecked plain integers.
                        final HashSet<TableInfo.ForeignKey> _foreignKeysShifts = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesShifts = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoShifts = new TableInfo("shifts", _columnsShifts, _foreignKeysShifts, _indicesShifts);
                        final TableInfo _existingShifts = TableInfo.read(_db, "shifts");
                        if (! _infoShifts.equals(_existingShifts)) {
                            return new RoomOpenHelper.ValidationResult(false, "shifts(com.brarilio.driverapp.core.database.entities.ShiftEntity).\n"
                                    + " Expected:\n" + _infoShifts + "\n"
                                    + " Found:\n" + _existingShifts);
                        }
                        // masked_contacts: 6 columns, required delivery_id.
                        final HashMap<String, TableInfo.Column> _columnsMaskedContacts = new HashMap<String, TableInfo.Column>(6);
                        _columnsMaskedContacts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMaskedContacts.put("delivery_id", new TableInfo.Column("delivery_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMaskedContacts.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMaskedContacts.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMaskedContacts.put("masking_code", new TableInfo.Column("masking_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMaskedContacts.put("can_text", new TableInfo.Column("can_text", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysMaskedContacts = new HashSet<TableInfo.ForeignKey>(1);
                        // Masked contacts follow their delivery on delete.
                        _foreignKeysMaskedContacts.add(new TableInfo.ForeignKey("deliveries", "CASCADE", "NO ACTION",Arrays.asList("delivery_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesMaskedContacts = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoMaskedContacts = new TableInfo("masked_contacts", _columnsMaskedContacts, _foreignKeysMaskedContacts, _indicesMaskedContacts);
                        final TableInfo _existingMaskedContacts = TableInfo.read(_db, "masked_contacts");
                        if (! _infoMaskedContacts.equals(_existingMaskedContacts)) {
                            return new RoomOpenHelper.ValidationResult(false, "masked_contacts(com.brarilio.driverapp.core.database.entities.MaskedContactEntity).\n"
                                    + " Expected:\n" + _infoMaskedContacts + "\n"
                                    + " Found:\n" + _existingMaskedContacts);
                        }
                        // debit_card: 7 columns.
                        final HashMap<String, TableInfo.Column> _columnsDebitCard = new HashMap<String, TableInfo.Column>(7);
                        _columnsDebitCard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDebitCard.put("stripe_card_id", new TableInfo.Column("stripe_card_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDebitCard.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDebitCard.put("last4", new TableInfo.Column("last4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDebitCard.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // is_default is the only required column besides id.
                        _columnsDebitCard.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDebitCard.put("cache_updated_time", new TableInfo.Column("cache_updated_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // No foreign keys: debit_card rows are not tied to the dasher or to any
                        // delivery.
                        final HashSet<TableInfo.ForeignKey> _foreignKeysDebitCard = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesDebitCard = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoDebitCard = new TableInfo("debit_card", _columnsDebitCard, _foreignKeysDebitCard, _indicesDebitCard);
                        final TableInfo _existingDebitCard = TableInfo.read(_db, "debit_card");
                        if (! _infoDebitCard.equals(_existingDebitCard)) {
                            return new RoomOpenHelper.ValidationResult(false, "debit_card(com.brarilio.driverapp.core.database.entities.DebitCardEntity).\n"
                                    + " Expected:\n" + _infoDebitCard + "\n"
                                    + " Found:\n" + _existingDebitCard);
                        }
                        // fast_pay_status: 27 columns, the seven base ones followed by four
                        // five-column money groups.
                        final HashMap<String, TableInfo.Column> _columnsFastPayStatus = new HashMap<String, TableInfo.Column>(27);
                        _columnsFastPayStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFastPayStatus.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFastPayStatus.put("balance", new TableInfo.Column("balance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFastPayStatus.put("fast_pay_fee", new TableInfo.Column("fast_pay_fee", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFastPayStatus.put("transfer_total", new TableInfo.Column("transfer_total", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFastPayStatus.put("in_transit_total", new TableInfo.Column("in_transit_total", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFastPayStatus.put("cache_updated_time", new TableInfo.Column("cache_updated_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // All four money groups are nullable throughout, as are the four integer
                        // amount columns before them.
                        _columnsFastPayStatus.put("balance_monetary_fields_unitAmount", new TableInfo.Column("balance_monetary_fields_unitAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFastPayStatus.put("balance_monetary_fields_currencyCode", new TableInfo.Column("balance_monetary_fields_currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFastPayStatus.put("balance_monetary_fields_displayString", new TableInfo.Column("balance_monetary_fields_displayString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFastPayStatus.put("balance_monetary_fields_decimalPlaces", new TableInfo.Column("balance_monetary_fields_decimalPlaces", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFastPayStatus.put("balance_monetary_fields_symbol", new TableInfo.Column("balance_monetary_fields_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFastPayStatus.put("fast_pay_fee_monetary_fields_unitAmount", new TableInfo.Column("fast_pay_fee_monetary_fields_unitAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFastPayStatus.put("fast_pay_fee_monetary_fields_currencyCode", new TableInfo.Column("fast_pay_fee_monetary_fields_currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFastPayStatus.put("fast_pay_fee_monetary_fields_displayString", new TableInfo.Column("fast_pay_fee_monetary_fields_displayString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFastPayStatus.put("fast_pay_fee_monetary_fields_decimalPlaces", new TableInfo.Column("fast_pay_fee_monetary_fields_decimalPlaces", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFastPayStatus.put("fast_pay_fee_monetary_fields_symbol", new TableInfo.Column("fast_pay_fee_monetary_fields_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFastPayStatus.put("transfer_total_monetary_fields_unitAmount", new TableInfo.Column("transfer_total_monetary_fields_unitAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFastPayStatus.put("transfer_total_monetary_fields_currencyCode", new TableInfo.Column("transfer_total_monetary_fields_currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFastPayStatus.put("transfer_total_monetary_fields_displayString", new TableInfo.Column("transfer_total_monetary_fields_displayString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFastPayStatus.put("transfer_total_monetary_fields_decimalPlaces", new TableInfo.Column("transfer_total_monetary_fields_decimalPlaces", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFastPayStatus.put("transfer_total_monetary_fields_symbol", new TableInfo.Column("transfer_total_monetary_fields_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // in_transit_total uses no underscore between prefix and part, unlike the
                        // three groups above; names must match the CREATE statement character for
                        // character.
                        _columnsFastPayStatus.put("in_transit_total_monetary_fieldsunitAmount", new TableInfo.Column("in_transit_total_monetary_fieldsunitAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFastPayStatus.put("in_transit_total_monetary_fieldscurrencyCode", new TableInfo.Column("in_transit_total_monetary_fieldscurrencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFastPayStatus.put("in_transit_total_monetary_fieldsdisplayString", new TableInfo.Column("in_transit_total_monetary_fieldsdisplayString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFastPayStatus.put("in_transit_total_monetary_fieldsdecimalPlaces", new TableInfo.Column("in_transit_total_monetary_fieldsdecimalPlaces", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsFastPayStatus.put("in_transit_total_monetary_fieldssymbol", new TableInfo.Column("in_transit_total_monetary_fieldssymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysFastPayStatus = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesFastPayStatus = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoFastPayStatus = new TableInfo("fast_pay_status", _columnsFastPayStatus, _foreignKeysFastPayStatus, _indicesFastPayStatus);
                        final TableInfo _existingFastPayStatus = TableInfo.read(_db, "fast_pay_status");
                        if (! _infoFastPayStatus.equals(_existingFastPayStatus)) {
                            return new RoomOpenHelper.ValidationResult(false, "fast_pay_status(com.brarilio.driverapp.core.database.entities.FastPayStatusEntity).\n"
                                    + " Expected:\n" + _infoFastPayStatus + "\n"
                                    + " Found:\n" + _existingFastPayStatus);
                        }
                        // starting_points: 3 columns, all required.
                        final HashMap<String, TableInfo.Column> _columnsStartingPoints = new HashMap<String, TableInfo.Column>(3);
                        _columnsStartingPoints.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsStartingPoints.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsStartingPoints.put("retrieval_date", new TableInfo.Column("retrieval_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysStartingPoints = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesStartingPoints = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoStartingPoints = new TableInfo("starting_points", _columnsStartingPoints, _foreignKeysStartingPoints, _indicesStartingPoints);
                        final TableInfo _existingStartingPoints = TableInfo.read(_db, "starting_points");
                        if (! _infoStartingPoints.equals(_existingStartingPoints)) {
                            return new RoomOpenHelper.ValidationResult(false, "starting_points(com.brarilio.driverapp.core.database.entities.StartingPointEntity).\n"
                                    + " Expected:\n" + _infoStartingPoints + "\n"
                                    + " Found:\n" + _existingStartingPoints);
                        }
                        // starting_point_polyline_segments: 3 columns, all required.
                        final HashMap<String, TableInfo.Column> _columnsStartingPointPolylineSegments = new HashMap<String, TableInfo.Column>(3);
                        _columnsStartingPointPolylineSegments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsStartingPointPolylineSegments.put("polyline_starting_point_id", new TableInfo.Column("polyline_starting_point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsStartingPointPolylineSegments.put("polyline_segment", new TableInfo.Column("polyline_segment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysStartingPointPolylineSegments = new HashSet<TableInfo.ForeignKey>(1);
                        // Each segment goes when its starting point is deleted.
                        _foreignKeysStartingPointPolylineSegments.add(new TableInfo.ForeignKey("starting_points", "CASCADE", "NO ACTION",Arrays.asList("polyline_starting_point_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesStartingPointPolylineSegments = new HashSet<TableInfo.Index>(1);
                        // Index arguments are name, unique flag and columns; false means several
                        // segments may share one starting point.
                        _indicesStartingPointPolylineSegments.add(new TableInfo.Index("index_starting_point_polyline_segments_polyline_starting_point_id", false, Arrays.asList("polyline_starting_point_id")));
                        final TableInfo _infoStartingPointPolylineSegments = new TableInfo("starting_point_polyline_segments", _columnsStartingPointPolylineSegments, _foreignKeysStartingPointPolylineSegments, _indicesStartingPointPolylineSegments);
                        final TableInfo _existingStartingPointPolylineSegments = TableInfo.read(_db, "starting_point_polyline_segments");
                        if (! _infoStartingPointPolylineSegments.equals(_existingStartingPointPolylineSegments)) {
                            return new RoomOpenHelper.ValidationResult(false, "starting_point_polyline_segments(com.brarilio.driverapp.core.database.entities.PolylineSegmentEntity).\n"
                                    + " Expected:\n" + _infoStartingPointPolylineSegments + "\n"
                                    + " Found:\n" + _existingStartingPointPolylineSegments);
                        }
                        // 41 columns; should_show_referral_visibility and updated_at are the
                        // required ones besides id.
                        final HashMap<String, TableInfo.Column> _columnsDasher = new HashMap<String, TableInfo.Column>(41);
                        // The text id is what dasher_rating.dasher_id points at.
                        _columnsDasher.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("phone_number_country_code", new TableInfo.Column("phone_number_country_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("phone_number_national_number", new TableInfo.Column("phone_number_national_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("is_on_latest_tos", new TableInfo.Column("is_on_latest_tos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("managed_account_required", new TableInfo.Column("managed_account_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("payment_account_id", new TableInfo.Column("payment_account_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("country_name_short", new TableInfo.Column("country_name_short", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("default_starting_point", new TableInfo.Column("default_starting_point", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("has_early_access", new TableInfo.Column("has_early_access", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("drive_quality_tier", new TableInfo.Column("drive_quality_tier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("early_access_threshold", new TableInfo.Column("early_access_threshold", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("market_id", new TableInfo.Column("market_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("sub_market_id", new TableInfo.Column("sub_market_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("red_card_last_four", new TableInfo.Column("red_card_last_four", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("red_card_delight_number", new TableInfo.Column("red_card_delight_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("red_card_token", new TableInfo.Column("red_card_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("is_red_card_virtual", new TableInfo.Column("is_red_card_virtual", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("is_virtual_purchase_card_enabled", new TableInfo.Column("is_virtual_purchase_card_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("is_selected_for_drive", new TableInfo.Column("is_selected_for_drive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("is_activated_for_drive", new TableInfo.Column("is_activated_for_drive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("is_red_card_capable", new TableInfo.Column("is_red_card_capable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("applicant_unique_link", new TableInfo.Column("applicant_unique_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("is_active", new TableInfo.Column("is_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("needs_supplemental_onboarding", new TableInfo.Column("needs_supplemental_onboarding", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("has_urgent_issue", new TableInfo.Column("has_urgent_issue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("is_first_delivery_complete", new TableInfo.Column("is_first_delivery_complete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("rewards_tier", new TableInfo.Column("rewards_tier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("needs_to_view_reward_tier_update", new TableInfo.Column("needs_to_view_reward_tier_update", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("should_show_referral_visibility", new TableInfo.Column("should_show_referral_visibility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("date_of_birth", new TableInfo.Column("date_of_birth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("earnings_model", new TableInfo.Column("earnings_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("enabled_promo_push_notifications", new TableInfo.Column("enabled_promo_push_notifications", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("is_eligible_for_referral", new TableInfo.Column("is_eligible_for_referral", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("localized_names_informalName", new TableInfo.Column("localized_names_informalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("localized_names_formalName", new TableInfo.Column("localized_names_formalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("localized_names_formalNameAbbreviated", new TableInfo.Column("localized_names_formalNameAbbreviated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasher.put("is_announcements_enabled", new TableInfo.Column("is_announcements_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // dasher references nothing; the link runs the other way, from
                        // dasher_rating.
                        final HashSet<TableInfo.ForeignKey> _foreignKeysDasher = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesDasher = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoDasher = new TableInfo("dasher", _columnsDasher, _foreignKeysDasher, _indicesDasher);
                        final TableInfo _existingDasher = TableInfo.read(_db, "dasher");
                        if (! _infoDasher.equals(_existingDasher)) {
                            return new RoomOpenHelper.ValidationResult(false, "dasher(com.brarilio.driverapp.core.database.entities.DasherEntity).\n"
                                    + " Expected:\n" + _infoDasher + "\n"
                                    + " Found:\n" + _existingDasher);
                        }
                        // vehicles: 10 columns.
                        final HashMap<String, TableInfo.Column> _columnsVehicles = new HashMap<String, TableInfo.Column>(10);
                        _columnsVehicles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsVehicles.put("make", new TableInfo.Column("make", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsVehicles.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsVehicles.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsVehicles.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsVehicles.put("vehicle_type_id", new TableInfo.Column("vehicle_type_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsVehicles.put("vehicle_type_name", new TableInfo.Column("vehicle_type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsVehicles.put("vehicle_type_friendly_name", new TableInfo.Column("vehicle_type_friendly_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // is_preferred_vehicle is required; every other vehicle detail may be
                        // null.
                        _columnsVehicles.put("is_preferred_vehicle", new TableInfo.Column("is_preferred_vehicle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsVehicles.put("license_plate", new TableInfo.Column("license_plate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicles = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesVehicles = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoVehicles = new TableInfo("vehicles", _columnsVehicles, _foreignKeysVehicles, _indicesVehicles);
                        final TableInfo _existingVehicles = TableInfo.read(_db, "vehicles");
                        if (! _infoVehicles.equals(_existingVehicles)) {
                            return new RoomOpenHelper.ValidationResult(false, "vehicles(com.brarilio.driverapp.core.database.entities.VehicleEntity).\n"
                                    + " Expected:\n" + _infoVehicles + "\n"
                                    + " Found:\n" + _existingVehicles);
                        }
                        // pay_campaigns: 11 columns.
                        final HashMap<String, TableInfo.Column> _columnsPayCampaigns = new HashMap<String, TableInfo.Column>(11);
                        _columnsPayCampaigns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        // pay_campaign_id is separate from the local AUTOINCREMENT id and is the
                        // column pay_campaign_rules points at.
                        _columnsPayCampaigns.put("pay_campaign_id", new TableInfo.Column("pay_campaign_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPayCampaigns.put("pay_campaign_starting_point_id", new TableInfo.Column("pay_campaign_starting_point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // The starting-point id and name are stored on the campaign as plain
                        // required columns, with no foreign key to starting_points.
                        _columnsPayCampaigns.put("pay_campaign_starting_point_name", new TableInfo.Column("pay_campaign_starting_point_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPayCampaigns.put("activation_time", new TableInfo.Column("activation_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPayCampaigns.put("active_until_time", new TableInfo.Column("active_until_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPayCampaigns.put("amount_monetary_fieldsunitAmount", new TableInfo.Column("amount_monetary_fieldsunitAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPayCampaigns.put("amount_monetary_fieldscurrencyCode", new TableInfo.Column("amount_monetary_fieldscurrencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPayCampaigns.put("amount_monetary_fieldsdisplayString", new TableInfo.Column("amount_monetary_fieldsdisplayString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPayCampaigns.put("amount_monetary_fieldsdecimalPlaces", new TableInfo.Column("amount_monetary_fieldsdecimalPlaces", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPayCampaigns.put("amount_monetary_fieldssymbol", new TableInfo.Column("amount_monetary_fieldssymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysPayCampaigns = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesPayCampaigns = new HashSet<TableInfo.Index>(1);
                        // true marks the index unique. Without a unique index or primary key on
                        // pay_campaign_id, SQLite reports a foreign-key mismatch when
                        // pay_campaign_rules rows are written.
                        _indicesPayCampaigns.add(new TableInfo.Index("index_pay_campaigns_pay_campaign_id", true, Arrays.asList("pay_campaign_id")));
                        final TableInfo _infoPayCampaigns = new TableInfo("pay_campaigns", _columnsPayCampaigns, _foreignKeysPayCampaigns, _indicesPayCampaigns);
                        final TableInfo _existingPayCampaigns = TableInfo.read(_db, "pay_campaigns");
                        if (! _infoPayCampaigns.equals(_existingPayCampaigns)) {
                            return new RoomOpenHelper.ValidationResult(false, "pay_campaigns(com.brarilio.driverapp.core.database.entities.PayCampaignEntity).\n"
                                    + " Expected:\n" + _infoPayCampaigns + "\n"
                                    + " Found:\n" + _existingPayCampaigns);
                        }
                        // pay_campaign_rules: 3 columns, all required.
                        final HashMap<String, TableInfo.Column> _columnsPayCampaignRules = new HashMap<String, TableInfo.Column>(3);
                        _columnsPayCampaignRules.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPayCampaignRules.put("rule", new TableInfo.Column("rule", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPayCampaignRules.put("parent_pay_campaign_id", new TableInfo.Column("parent_pay_campaign_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysPayCampaignRules = new HashSet<TableInfo.ForeignKey>(1);
                        // The referenced column is pay_campaign_id, not id: deleting a campaign
                        // removes the rules whose parent_pay_campaign_id equals its
                        // pay_campaign_id.
                        _foreignKeysPayCampaignRules.add(new TableInfo.ForeignKey("pay_campaigns", "CASCADE", "NO ACTION",Arrays.asList("parent_pay_campaign_id"), Arrays.asList("pay_campaign_id")));
                        final HashSet<TableInfo.Index> _indicesPayCampaignRules = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoPayCampaignRules = new TableInfo("pay_campaign_rules", _columnsPayCampaignRules, _foreignKeysPayCampaignRules, _indicesPayCampaignRules);
                        final TableInfo _existingPayCampaignRules = TableInfo.read(_db, "pay_campaign_rules");
                        if (! _infoPayCampaignRules.equals(_existingPayCampaignRules)) {
                            return new RoomOpenHelper.ValidationResult(false, "pay_campaign_rules(com.brarilio.driverapp.core.database.entities.PayCampaignRulesEntity).\n"
                                    + " Expected:\n" + _infoPayCampaignRules + "\n"
                                    + " Found:\n" + _existingPayCampaignRules);
                        }
                        // dasher_challenge: 12 columns.
                        final HashMap<String, TableInfo.Column> _columnsDasherChallenge = new HashMap<String, TableInfo.Column>(12);
                        _columnsDasherChallenge.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherChallenge.put("challenge_name", new TableInfo.Column("challenge_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherChallenge.put("reward_amount", new TableInfo.Column("reward_amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherChallenge.put("activation_time", new TableInfo.Column("activation_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherChallenge.put("active_until_time", new TableInfo.Column("active_until_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherChallenge.put("completed_at", new TableInfo.Column("completed_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherChallenge.put("completion_shown_at", new TableInfo.Column("completion_shown_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // The reward money group is required in four parts while reward_amount
                        // itself may be null.
                        _columnsDasherChallenge.put("reward_amount_monetary_fields_unitAmount", new TableInfo.Column("reward_amount_monetary_fields_unitAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherChallenge.put("reward_amount_monetary_fields_currencyCode", new TableInfo.Column("reward_amount_monetary_fields_currencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherChallenge.put("reward_amount_monetary_fields_displayString", new TableInfo.Column("reward_amount_monetary_fields_displayString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherChallenge.put("reward_amount_monetary_fields_decimalPlaces", new TableInfo.Column("reward_amount_monetary_fields_decimalPlaces", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherChallenge.put("reward_amount_monetary_fields_symbol", new TableInfo.Column("reward_amount_monetary_fields_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysDasherChallenge = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesDasherChallenge = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoDasherChallenge = new TableInfo("dasher_challenge", _columnsDasherChallenge, _foreignKeysDasherChallenge, _indicesDasherChallenge);
                        final TableInfo _existingDasherChallenge = TableInfo.read(_db, "dasher_challenge");
                        if (! _infoDasherChallenge.equals(_existingDasherChallenge)) {
                            return new RoomOpenHelper.ValidationResult(false, "dasher_challenge(com.brarilio.driverapp.core.database.entities.ChallengeEntity).\n"
                                    + " Expected:\n" + _infoDasherChallenge + "\n"
                                    + " Found:\n" + _existingDasherChallenge);
                        }
                        // dasher_challenge_location: 4 columns, caller-supplied id.
                        final HashMap<String, TableInfo.Column> _columnsDasherChallengeLocation = new HashMap<String, TableInfo.Column>(4);
                        _columnsDasherChallengeLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherChallengeLocation.put("challenge_id", new TableInfo.Column("challenge_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherChallengeLocation.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherChallengeLocation.put("location_type", new TableInfo.Column("location_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysDasherChallengeLocation = new HashSet<TableInfo.ForeignKey>(1);
                        // challenge_id is nullable, so a location with no challenge passes the
                        // check and survives every challenge deletion.
                        _foreignKeysDasherChallengeLocation.add(new TableInfo.ForeignKey("dasher_challenge", "CASCADE", "NO ACTION",Arrays.asList("challenge_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesDasherChallengeLocation = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoDasherChallengeLocation = new TableInfo("dasher_challenge_location", _columnsDasherChallengeLocation, _foreignKeysDasherChallengeLocation, _indicesDasherChallengeLocation);
                        final TableInfo _existingDasherChallengeLocation = TableInfo.read(_db, "dasher_challenge_location");
                        if (! _infoDasherChallengeLocation.equals(_existingDasherChallengeLocation)) {
                            return new RoomOpenHelper.ValidationResult(false, "dasher_challenge_location(com.brarilio.driverapp.core.database.entities.ChallengeLocationEntity).\n"
                                    + " Expected:\n" + _infoDasherChallengeLocation + "\n"
                                    + " Found:\n" + _existingDasherChallengeLocation);
                        }
                        // dasher_challenge_rule: 7 columns with an AUTOINCREMENT id.
                        final HashMap<String, TableInfo.Column> _columnsDasherChallengeRule = new HashMap<String, TableInfo.Column>(7);
                        _columnsDasherChallengeRule.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherChallengeRule.put("challenge_id", new TableInfo.Column("challenge_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherChallengeRule.put("challenge_rule_type", new TableInfo.Column("challenge_rule_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherChallengeRule.put("challenge_rule_display_text", new TableInfo.Column("challenge_rule_display_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherChallengeRule.put("challenge_rule_current_progress", new TableInfo.Column("challenge_rule_current_progress", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherChallengeRule.put("challenge_rule_goal", new TableInfo.Column("challenge_rule_goal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherChallengeRule.put("challenge_rule_progress_display_text", new TableInfo.Column("challenge_rule_progress_display_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysDasherChallengeRule = new HashSet<TableInfo.ForeignKey>(1);
                        // Rules cascade from dasher_challenge, like locations.
                        _foreignKeysDasherChallengeRule.add(new TableInfo.ForeignKey("dasher_challenge", "CASCADE", "NO ACTION",Arrays.asList("challenge_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesDasherChallengeRule = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoDasherChallengeRule = new TableInfo("dasher_challenge_rule", _columnsDasherChallengeRule, _foreignKeysDasherChallengeRule, _indicesDasherChallengeRule);
                        final TableInfo _existingDasherChallengeRule = TableInfo.read(_db, "dasher_challenge_rule");
                        if (! _infoDasherChallengeRule.equals(_existingDasherChallengeRule)) {
                            return new RoomOpenHelper.ValidationResult(false, "dasher_challenge_rule(com.brarilio.driverapp.core.database.entities.ChallengeRuleEntity).\n"
                                    + " Expected:\n" + _infoDasherChallengeRule + "\n"
                                    + " Found:\n" + _existingDasherChallengeRule);
                        }
                        // dasher_rating: 37 columns.
                        final HashMap<String, TableInfo.Column> _columnsDasherRating = new HashMap<String, TableInfo.Column>(37);
                        _columnsDasherRating.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        // dasher_id is nullable text linking to dasher.id.
                        _columnsDasherRating.put("dasher_id", new TableInfo.Column("dasher_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("accept_rate", new TableInfo.Column("accept_rate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("expected_recent_acceptance_rate", new TableInfo.Column("expected_recent_acceptance_rate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("acceptance_rate_quality", new TableInfo.Column("acceptance_rate_quality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("accept_rate_deactivation_threshold", new TableInfo.Column("accept_rate_deactivation_threshold", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("completion_rate", new TableInfo.Column("completion_rate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("completion_rate_quality", new TableInfo.Column("completion_rate_quality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("expected_recent_completion_rate", new TableInfo.Column("expected_recent_completion_rate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("completion_rate_deactivation_threshold", new TableInfo.Column("completion_rate_deactivation_threshold", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("recent_num_deliveries_completed", new TableInfo.Column("recent_num_deliveries_completed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("num_five_stars", new TableInfo.Column("num_five_stars", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("customer_rating_deactivation_threshold", new TableInfo.Column("customer_rating_deactivation_threshold", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("recent_customer_rating_quality", new TableInfo.Column("recent_customer_rating_quality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // recent_customer_rating is the only required column besides id;
                        // new_recent_customer_rating at the end may be null.
                        _columnsDasherRating.put("recent_customer_rating", new TableInfo.Column("recent_customer_rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("on_time_rating_category", new TableInfo.Column("on_time_rating_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("on_time_rating_score_display_text", new TableInfo.Column("on_time_rating_score_display_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("on_time_rating_category_display_text", new TableInfo.Column("on_time_rating_category_display_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("lifetime_deliveries_count", new TableInfo.Column("lifetime_deliveries_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("recent_deliveries_count", new TableInfo.Column("recent_deliveries_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("num_delivery_issues", new TableInfo.Column("num_delivery_issues", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("drive_on_time_rate", new TableInfo.Column("drive_on_time_rate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("drive_on_time_rate_deactivation_threshold", new TableInfo.Column("drive_on_time_rate_deactivation_threshold", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("drive_on_time_rate_quality", new TableInfo.Column("drive_on_time_rate_quality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("drive_on_time_to_consumer_rate", new TableInfo.Column("drive_on_time_to_consumer_rate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("drive_on_time_to_consumer_rate_quality", new TableInfo.Column("drive_on_time_to_consumer_rate_quality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("drive_lifetime_deliveries", new TableInfo.Column("drive_lifetime_deliveries", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("is_qualified_for_drive", new TableInfo.Column("is_qualified_for_drive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("not_eligible_drive_description", new TableInfo.Column("not_eligible_drive_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("preassign_completion_score", new TableInfo.Column("preassign_completion_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("preassign_quality_level", new TableInfo.Column("preassign_quality_level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("preassign_claimed_delivery_count", new TableInfo.Column("preassign_claimed_delivery_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("preassign_completed_delivery_count", new TableInfo.Column("preassign_completed_delivery_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("preassign_eligibility_description", new TableInfo.Column("preassign_eligibility_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("is_high_ar_incentive_eligible", new TableInfo.Column("is_high_ar_incentive_eligible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRating.put("new_recent_customer_rating", new TableInfo.Column("new_recent_customer_rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysDasherRating = new HashSet<TableInfo.ForeignKey>(1);
                        // Deleting a dasher row removes its ratings.
                        _foreignKeysDasherRating.add(new TableInfo.ForeignKey("dasher", "CASCADE", "NO ACTION",Arrays.asList("dasher_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesDasherRating = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoDasherRating = new TableInfo("dasher_rating", _columnsDasherRating, _foreignKeysDasherRating, _indicesDasherRating);
                        final TableInfo _existingDasherRating = TableInfo.read(_db, "dasher_rating");
                        if (! _infoDasherRating.equals(_existingDasherRating)) {
                            return new RoomOpenHelper.ValidationResult(false, "dasher_rating(com.brarilio.driverapp.core.database.entities.DasherRatingEntity).\n"
                                    + " Expected:\n" + _infoDasherRating + "\n"
                                    + " Found:\n" + _existingDasherRating);
                        }
                        // location_coordinate: 5 columns, required delivery_id.
                        final HashMap<String, TableInfo.Column> _columnsLocationCoordinate = new HashMap<String, TableInfo.Column>(5);
                        _columnsLocationCoordinate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLocationCoordinate.put("delivery_id", new TableInfo.Column("delivery_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLocationCoordinate.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLocationCoordinate.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLocationCoordinate.put("is_pickup", new TableInfo.Column("is_pickup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationCoordinate = new HashSet<TableInfo.ForeignKey>(1);
                        // Coordinates cascade from deliveries.
                        _foreignKeysLocationCoordinate.add(new TableInfo.ForeignKey("deliveries", "CASCADE", "NO ACTION",Arrays.asList("delivery_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesLocationCoordinate = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoLocationCoordinate = new TableInfo("location_coordinate", _columnsLocationCoordinate, _foreignKeysLocationCoordinate, _indicesLocationCoordinate);
                        final TableInfo _existingLocationCoordinate = TableInfo.read(_db, "location_coordinate");
                        if (! _infoLocationCoordinate.equals(_existingLocationCoordinate)) {
                            return new RoomOpenHelper.ValidationResult(false, "location_coordinate(com.brarilio.driverapp.core.database.entities.LocationCoordinateEntity).\n"
                                    + " Expected:\n" + _infoLocationCoordinate + "\n"
                                    + " Found:\n" + _existingLocationCoordinate);
                        }
                        // delivery_instructions: 4 columns.
                        final HashMap<String, TableInfo.Column> _columnsDeliveryInstructions = new HashMap<String, TableInfo.Column>(4);
                        _columnsDeliveryInstructions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveryInstructions.put("delivery_id", new TableInfo.Column("delivery_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveryInstructions.put("instruction", new TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveryInstructions.put("instruction_type", new TableInfo.Column("instruction_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryInstructions = new HashSet<TableInfo.ForeignKey>(1);
                        // Instructions cascade from deliveries.
                        _foreignKeysDeliveryInstructions.add(new TableInfo.ForeignKey("deliveries", "CASCADE", "NO ACTION",Arrays.asList("delivery_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesDeliveryInstructions = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoDeliveryInstructions = new TableInfo("delivery_instructions", _columnsDeliveryInstructions, _foreignKeysDeliveryInstructions, _indicesDeliveryInstructions);
                        final TableInfo _existingDeliveryInstructions = TableInfo.read(_db, "delivery_instructions");
                        if (! _infoDeliveryInstructions.equals(_existingDeliveryInstructions)) {
                            return new RoomOpenHelper.ValidationResult(false, "delivery_instructions(com.brarilio.driverapp.core.database.entities.DeliveryInstructionsEntity).\n"
                                    + " Expected:\n" + _infoDeliveryInstructions + "\n"
                                    + " Found:\n" + _existingDeliveryInstructions);
                        }
                        // dasher_rewards_statuses: 7 columns.
                        final HashMap<String, TableInfo.Column> _columnsDasherRewardsStatuses = new HashMap<String, TableInfo.Column>(7);
                        // The primary key is status_created_at_time rather than an id column; both
                        // child tables key on it.
                        _columnsDasherRewardsStatuses.put("status_created_at_time", new TableInfo.Column("status_created_at_time", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        // dasher_rewards_tier is required; the dates and URLs are not.
                        _columnsDasherRewardsStatuses.put("dasher_rewards_tier", new TableInfo.Column("dasher_rewards_tier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRewardsStatuses.put("qualified_at_date", new TableInfo.Column("qualified_at_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRewardsStatuses.put("current_rewards_start_date", new TableInfo.Column("current_rewards_start_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRewardsStatuses.put("next_rewards_start_date", new TableInfo.Column("next_rewards_start_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRewardsStatuses.put("learn_more_url", new TableInfo.Column("learn_more_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRewardsStatuses.put("feedback_url", new TableInfo.Column("feedback_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // No foreign keys: statuses are not tied to the dasher table.
                        final HashSet<TableInfo.ForeignKey> _foreignKeysDasherRewardsStatuses = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesDasherRewardsStatuses = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoDasherRewardsStatuses = new TableInfo("dasher_rewards_statuses", _columnsDasherRewardsStatuses, _foreignKeysDasherRewardsStatuses, _indicesDasherRewardsStatuses);
                        final TableInfo _existingDasherRewardsStatuses = TableInfo.read(_db, "dasher_rewards_statuses");
                        if (! _infoDasherRewardsStatuses.equals(_existingDasherRewardsStatuses)) {
                            return new RoomOpenHelper.ValidationResult(false, "dasher_rewards_statuses(com.brarilio.driverapp.core.database.entities.DasherRewardsStatusEntity).\n"
                                    + " Expected:\n" + _infoDasherRewardsStatuses + "\n"
                                    + " Found:\n" + _existingDasherRewardsStatuses);
                        }
                        // dasher_rewards: 5 columns.
                        final HashMap<String, TableInfo.Column> _columnsDasherRewards = new HashMap<String, TableInfo.Column>(5);
                        _columnsDasherRewards.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRewards.put("parent_status_created_at_time", new TableInfo.Column("parent_status_created_at_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRewards.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRewards.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRewards.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysDasherRewards = new HashSet<TableInfo.ForeignKey>(1);
                        // Links parent_status_created_at_time to the status key; deleting a status
                        // removes its rewards.
                        _foreignKeysDasherRewards.add(new TableInfo.ForeignKey("dasher_rewards_statuses", "CASCADE", "NO ACTION",Arrays.asList("parent_status_created_at_time"), Arrays.asList("status_created_at_time")));
                        final HashSet<TableInfo.Index> _indicesDasherRewards = new HashSet<TableInfo.Index>(1);
                        // Non-unique, so one status can own many rewards.
                        _indicesDasherRewards.add(new TableInfo.Index("index_dasher_rewards_parent_status_created_at_time", false, Arrays.asList("parent_status_created_at_time")));
                        final TableInfo _infoDasherRewards = new TableInfo("dasher_rewards", _columnsDasherRewards, _foreignKeysDasherRewards, _indicesDasherRewards);
                        final TableInfo _existingDasherRewards = TableInfo.read(_db, "dasher_rewards");
                        if (! _infoDasherRewards.equals(_existingDasherRewards)) {
                            return new RoomOpenHelper.ValidationResult(false, "dasher_rewards(com.brarilio.driverapp.core.database.entities.DasherRewardEntity).\n"
                                    + " Expected:\n" + _infoDasherRewards + "\n"
                                    + " Found:\n" + _existingDasherRewards);
                        }
                        // dasher_rewards_tier_qualifications: 6 columns.
                        final HashMap<String, TableInfo.Column> _columnsDasherRewardsTierQualifications = new HashMap<String, TableInfo.Column>(6);
                        _columnsDasherRewardsTierQualifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRewardsTierQualifications.put("parent_status_created_at_time", new TableInfo.Column("parent_status_created_at_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRewardsTierQualifications.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRewardsTierQualifications.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRewardsTierQualifications.put("required_description", new TableInfo.Column("required_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherRewardsTierQualifications.put("obtained_description", new TableInfo.Column("obtained_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysDasherRewardsTierQualifications = new HashSet<TableInfo.ForeignKey>(1);
                        // Same parent link and cascade as dasher_rewards.
                        _foreignKeysDasherRewardsTierQualifications.add(new TableInfo.ForeignKey("dasher_rewards_statuses", "CASCADE", "NO ACTION",Arrays.asList("parent_status_created_at_time"), Arrays.asList("status_created_at_time")));
                        final HashSet<TableInfo.Index> _indicesDasherRewardsTierQualifications = new HashSet<TableInfo.Index>(1);
                        // Non-unique index on the parent key, as for rewards.
                        _indicesDasherRewardsTierQualifications.add(new TableInfo.Index("index_dasher_rewards_tier_qualifications_parent_status_created_at_time", false, Arrays.asList("parent_status_created_at_time")));
                        final TableInfo _infoDasherRewardsTierQualifications = new TableInfo("dasher_rewards_tier_qualifications", _columnsDasherRewardsTierQualifications, _foreignKeysDasherRewardsTierQualifications, _indicesDasherRewardsTierQualifications);
                        final TableInfo _existingDasherRewardsTierQualifications = TableInfo.read(_db, "dasher_rewards_tier_qualifications");
                        if (! _infoDasherRewardsTierQualifications.equals(_existingDasherRewardsTierQualifications)) {
                            return new RoomOpenHelper.ValidationResult(false, "dasher_rewards_tier_qualifications(com.brarilio.driverapp.core.database.entities.DasherRewardsTierQualificationEntity).\n"
                                    + " Expected:\n" + _infoDasherRewardsTierQualifications + "\n"
                                    + " Found:\n" + _existingDasherRewardsTierQualifications);
                        }
                        // dasher_equipment: 3 columns, all required.
                        final HashMap<String, TableInfo.Column> _columnsDasherEquipment = new HashMap<String, TableInfo.Column>(3);
                        _columnsDasherEquipment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherEquipment.put("delivery_id", new TableInfo.Column("delivery_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDasherEquipment.put("equipment", new TableInfo.Column("equipment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysDasherEquipment = new HashSet<TableInfo.ForeignKey>(1);
                        // Equipment rows cascade from deliveries.
                        _foreignKeysDasherEquipment.add(new TableInfo.ForeignKey("deliveries", "CASCADE", "NO ACTION",Arrays.asList("delivery_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesDasherEquipment = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoDasherEquipment = new TableInfo("dasher_equipment", _columnsDasherEquipment, _foreignKeysDasherEquipment, _indicesDasherEquipment);
                        final TableInfo _existingDasherEquipment = TableInfo.read(_db, "dasher_equipment");
                        if (! _infoDasherEquipment.equals(_existingDasherEquipment)) {
                            return new RoomOpenHelper.ValidationResult(false, "dasher_equipment(com.brarilio.driverapp.core.database.entities.DasherEquipmentEntity).\n"
                                    + " Expected:\n" + _infoDasherEquipment + "\n"
                                    + " Found:\n" + _existingDasherEquipment);
                        }
                        // delivery_agreements: 3 columns, all required.
                        final HashMap<String, TableInfo.Column> _columnsDeliveryAgreements = new HashMap<String, TableInfo.Column>(3);
                        _columnsDeliveryAgreements.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveryAgreements.put("delivery_id", new TableInfo.Column("delivery_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeliveryAgreements.put("agreement", new TableInfo.Column("agreement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryAgreements = new HashSet<TableInfo.ForeignKey>(1);
                        // Agreement rows cascade from deliveries.
                        _foreignKeysDeliveryAgreements.add(new TableInfo.ForeignKey("deliveries", "CASCADE", "NO ACTION",Arrays.asList("delivery_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesDeliveryAgreements = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoDeliveryAgreements = new TableInfo("delivery_agreements", _columnsDeliveryAgreements, _foreignKeysDeliveryAgreements, _indicesDeliveryAgreements);
                        final TableInfo _existingDeliveryAgreements = TableInfo.read(_db, "delivery_agreements");
                        if (! _infoDeliveryAgreements.equals(_existingDeliveryAgreements)) {
                            return new RoomOpenHelper.ValidationResult(false, "delivery_agreements(com.brarilio.driverapp.core.database.entities.DeliveryAgreementsEntity).\n"
                                    + " Expected:\n" + _infoDeliveryAgreements + "\n"
                                    + " Found:\n" + _existingDeliveryAgreements);
                        }
                        // pick_item: 29 columns.
                        final HashMap<String, TableInfo.Column> _columnsPickItem = new HashMap<String, TableInfo.Column>(29);
                        _columnsPickItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        // uuid is required but, unlike id, carries no unique index, so the schema
                        // does not stop two items sharing one.
                        _columnsPickItem.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItem.put("delivery_id", new TableInfo.Column("delivery_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItem.put("quantity_requested", new TableInfo.Column("quantity_requested", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItem.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItem.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItem.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItem.put("substituted_item_id", new TableInfo.Column("substituted_item_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItem.put("parent_item_id", new TableInfo.Column("parent_item_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // quantity_picked and quantity_requested are both required REAL values.
                        _columnsPickItem.put("quantity_picked", new TableInfo.Column("quantity_picked", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItem.put("cx_substitution_preference", new TableInfo.Column("cx_substitution_preference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItem.put("cx_approved_substitution", new TableInfo.Column("cx_approved_substitution", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItem.put("group_id", new TableInfo.Column("group_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItem.put("is_weight_required", new TableInfo.Column("is_weight_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // The price group has four required parts and, unlike the other money
                        // groups in this schema, no symbol column.
                        _columnsPickItem.put("price_currency_code", new TableInfo.Column("price_currency_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItem.put("price_unit_amount", new TableInfo.Column("price_unit_amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItem.put("price_display_string", new TableInfo.Column("price_display_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItem.put("price_decimal_places", new TableInfo.Column("price_decimal_places", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // All ten fulfillment_info columns are nullable.
                        _columnsPickItem.put("fulfillment_info_unitRequested", new TableInfo.Column("fulfillment_info_unitRequested", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItem.put("fulfillment_info_unitFulfilled", new TableInfo.Column("fulfillment_info_unitFulfilled", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItem.put("fulfillment_info_approximateFulfillmentQuantity", new TableInfo.Column("fulfillment_info_approximateFulfillmentQuantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItem.put("fulfillment_info_maxFulfillmentQuantity", new TableInfo.Column("fulfillment_info_maxFulfillmentQuantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItem.put("fulfillment_info_minFulfillmentQuantity", new TableInfo.Column("fulfillment_info_minFulfillmentQuantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItem.put("fulfillment_info_purchaseType", new TableInfo.Column("fulfillment_info_purchaseType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItem.put("fulfillment_info_discrete_quantity_quantity", new TableInfo.Column("fulfillment_info_discrete_quantity_quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItem.put("fulfillment_info_discrete_quantity_unit", new TableInfo.Column("fulfillment_info_discrete_quantity_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItem.put("fulfillment_info_continuous_quantity_quantity", new TableInfo.Column("fulfillment_info_continuous_quantity_quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItem.put("fulfillment_info_continuous_quantity_unit", new TableInfo.Column("fulfillment_info_continuous_quantity_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysPickItem = new HashSet<TableInfo.ForeignKey>(3);
                        // Items cascade from deliveries.
                        _foreignKeysPickItem.add(new TableInfo.ForeignKey("deliveries", "CASCADE", "NO ACTION",Arrays.asList("delivery_id"), Arrays.asList("id")));
                        // Self-reference: deleting an item also deletes items whose parent_item_id
                        // points at it.
                        _foreignKeysPickItem.add(new TableInfo.ForeignKey("pick_item", "CASCADE", "NO ACTION",Arrays.asList("parent_item_id"), Arrays.asList("id")));
                        // Second self-reference: a row whose substituted_item_id names a deleted
                        // item is deleted as well, not set to null.
                        _foreignKeysPickItem.add(new TableInfo.ForeignKey("pick_item", "CASCADE", "NO ACTION",Arrays.asList("substituted_item_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesPickItem = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoPickItem = new TableInfo("pick_item", _columnsPickItem, _foreignKeysPickItem, _indicesPickItem);
                        final TableInfo _existingPickItem = TableInfo.read(_db, "pick_item");
                        if (! _infoPickItem.equals(_existingPickItem)) {
                            return new RoomOpenHelper.ValidationResult(false, "pick_item(com.brarilio.driverapp.core.database.entities.PickItemEntity).\n"
                                    + " Expected:\n" + _infoPickItem + "\n"
                                    + " Found:\n" + _existingPickItem);
                        }
                        // pick_instruction: 4 columns; only id is required.
                        final HashMap<String, TableInfo.Column> _columnsPickInstruction = new HashMap<String, TableInfo.Column>(4);
                        _columnsPickInstruction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickInstruction.put("delivery_id", new TableInfo.Column("delivery_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickInstruction.put("instruction", new TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickInstruction.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysPickInstruction = new HashSet<TableInfo.ForeignKey>(1);
                        // Cascade from deliveries, applied only to rows with a delivery_id.
                        _foreignKeysPickInstruction.add(new TableInfo.ForeignKey("deliveries", "CASCADE", "NO ACTION",Arrays.asList("delivery_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesPickInstruction = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoPickInstruction = new TableInfo("pick_instruction", _columnsPickInstruction, _foreignKeysPickInstruction, _indicesPickInstruction);
                        final TableInfo _existingPickInstruction = TableInfo.read(_db, "pick_instruction");
                        if (! _infoPickInstruction.equals(_existingPickInstruction)) {
                            return new RoomOpenHelper.ValidationResult(false, "pick_instruction(com.brarilio.driverapp.core.database.entities.PickInstructionEntity).\n"
                                    + " Expected:\n" + _infoPickInstruction + "\n"
                                    + " Found:\n" + _existingPickInstruction);
                        }
                        // instructions: 7 columns, text primary key.
                        final HashMap<String, TableInfo.Column> _columnsInstructions = new HashMap<String, TableInfo.Column>(7);
                        _columnsInstructions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstructions.put("delivery_id", new TableInfo.Column("delivery_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstructions.put("header", new TableInfo.Column("header", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstructions.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstructions.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstructions.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstructions.put("delivery_state", new TableInfo.Column("delivery_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysInstructions = new HashSet<TableInfo.ForeignKey>(1);
                        // Instructions cascade from deliveries.
                        _foreignKeysInstructions.add(new TableInfo.ForeignKey("deliveries", "CASCADE", "NO ACTION",Arrays.asList("delivery_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesInstructions = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoInstructions = new TableInfo("instructions", _columnsInstructions, _foreignKeysInstructions, _indicesInstructions);
                        final TableInfo _existingInstructions = TableInfo.read(_db, "instructions");
                        if (! _infoInstructions.equals(_existingInstructions)) {
                            return new RoomOpenHelper.ValidationResult(false, "instructions(com.brarilio.driverapp.core.database.entities.InstructionsEntity).\n"
                                    + " Expected:\n" + _infoInstructions + "\n"
                                    + " Found:\n" + _existingInstructions);
                        }
                        // shop_deliver_state: 8 columns.
                        final HashMap<String, TableInfo.Column> _columnsShopDeliverState = new HashMap<String, TableInfo.Column>(8);
                        _columnsShopDeliverState.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShopDeliverState.put("delivery_id", new TableInfo.Column("delivery_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShopDeliverState.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShopDeliverState.put("item_id", new TableInfo.Column("item_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShopDeliverState.put("barcode_url", new TableInfo.Column("barcode_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // Both dialog columns are TEXT NOT NULL, and use_v2_endpoints is a
                        // required integer.
                        _columnsShopDeliverState.put("show_wait_for_cx_dialog", new TableInfo.Column("show_wait_for_cx_dialog", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShopDeliverState.put("show_jit_funding_info_dialog", new TableInfo.Column("show_jit_funding_info_dialog", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsShopDeliverState.put("use_v2_endpoints", new TableInfo.Column("use_v2_endpoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysShopDeliverState = new HashSet<TableInfo.ForeignKey>(2);
                        _foreignKeysShopDeliverState.add(new TableInfo.ForeignKey("deliveries", "CASCADE", "NO ACTION",Arrays.asList("delivery_id"), Arrays.asList("id")));
                        // SET NULL: deleting the referenced pick_item keeps this state row and
                        // clears item_id instead of removing the row.
                        _foreignKeysShopDeliverState.add(new TableInfo.ForeignKey("pick_item", "SET NULL", "NO ACTION",Arrays.asList("item_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesShopDeliverState = new HashSet<TableInfo.Index>(1);
                        // Unique on delivery_id, so each delivery has at most one state row.
                        _indicesShopDeliverState.add(new TableInfo.Index("index_shop_deliver_state_delivery_id", true, Arrays.asList("delivery_id")));
                        final TableInfo _infoShopDeliverState = new TableInfo("shop_deliver_state", _columnsShopDeliverState, _foreignKeysShopDeliverState, _indicesShopDeliverState);
                        final TableInfo _existingShopDeliverState = TableInfo.read(_db, "shop_deliver_state");
                        if (! _infoShopDeliverState.equals(_existingShopDeliverState)) {
                            return new RoomOpenHelper.ValidationResult(false, "shop_deliver_state(com.brarilio.driverapp.core.database.entities.ShopStateEntity).\n"
                                    + " Expected:\n" + _infoShopDeliverState + "\n"
                                    + " Found:\n" + _existingShopDeliverState);
                        }
                        // action_time: 2 columns, keyed by text name.
                        final HashMap<String, TableInfo.Column> _columnsActionTime = new HashMap<String, TableInfo.Column>(2);
                        _columnsActionTime.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsActionTime.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysActionTime = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesActionTime = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoActionTime = new TableInfo("action_time", _columnsActionTime, _foreignKeysActionTime, _indicesActionTime);
                        final TableInfo _existingActionTime = TableInfo.read(_db, "action_time");
                        if (! _infoActionTime.equals(_existingActionTime)) {
                            return new RoomOpenHelper.ValidationResult(false, "action_time(com.brarilio.driverapp.core.database.entities.ActionTimeEntity).\n"
                                    + " Expected:\n" + _infoActionTime + "\n"
                                    + " Found:\n" + _existingActionTime);
                        }
                        // announcements: 7 columns; created_at, urgency and is_read are required.
                        final HashMap<String, TableInfo.Column> _columnsAnnouncements = new HashMap<String, TableInfo.Column>(7);
                        _columnsAnnouncements.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsAnnouncements.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsAnnouncements.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsAnnouncements.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsAnnouncements.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsAnnouncements.put("urgency", new TableInfo.Column("urgency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsAnnouncements.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysAnnouncements = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesAnnouncements = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoAnnouncements = new TableInfo("announcements", _columnsAnnouncements, _foreignKeysAnnouncements, _indicesAnnouncements);
                        final TableInfo _existingAnnouncements = TableInfo.read(_db, "announcements");
                        if (! _infoAnnouncements.equals(_existingAnnouncements)) {
                            return new RoomOpenHelper.ValidationResult(false, "announcements(com.brarilio.driverapp.core.database.entities.AnnouncementEntity).\n"
                                    + " Expected:\n" + _infoAnnouncements + "\n"
                                    + " Found:\n" + _existingAnnouncements);
                        }
                        // checkout_instructions: 4 columns; only id is required.
                        final HashMap<String, TableInfo.Column> _columnsCheckoutInstructions = new HashMap<String, TableInfo.Column>(4);
                        _columnsCheckoutInstructions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsCheckoutInstructions.put("delivery_id", new TableInfo.Column("delivery_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsCheckoutInstructions.put("instruction_type", new TableInfo.Column("instruction_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsCheckoutInstructions.put("loyalty_number", new TableInfo.Column("loyalty_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckoutInstructions = new HashSet<TableInfo.ForeignKey>(1);
                        // Cascade from deliveries for rows that carry a delivery_id.
                        _foreignKeysCheckoutInstructions.add(new TableInfo.ForeignKey("deliveries", "CASCADE", "NO ACTION",Arrays.asList("delivery_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesCheckoutInstructions = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoCheckoutInstructions = new TableInfo("checkout_instructions", _columnsCheckoutInstructions, _foreignKeysCheckoutInstructions, _indicesCheckoutInstructions);
                        final TableInfo _existingCheckoutInstructions = TableInfo.read(_db, "checkout_instructions");
                        if (! _infoCheckoutInstructions.equals(_existingCheckoutInstructions)) {
                            return new RoomOpenHelper.ValidationResult(false, "checkout_instructions(com.brarilio.driverapp.core.database.entities.CheckoutInstructionsEntity).\n"
                                    + " Expected:\n" + _infoCheckoutInstructions + "\n"
                                    + " Found:\n" + _existingCheckoutInstructions);
                        }
                        // order_item_group: 4 columns, text primary key.
                        final HashMap<String, TableInfo.Column> _columnsOrderItemGroup = new HashMap<String, TableInfo.Column>(4);
                        _columnsOrderItemGroup.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsOrderItemGroup.put("delivery_id", new TableInfo.Column("delivery_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsOrderItemGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsOrderItemGroup.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderItemGroup = new HashSet<TableInfo.ForeignKey>(1);
                        // Groups cascade from deliveries.
                        _foreignKeysOrderItemGroup.add(new TableInfo.ForeignKey("deliveries", "CASCADE", "NO ACTION",Arrays.asList("delivery_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesOrderItemGroup = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoOrderItemGroup = new TableInfo("order_item_group", _columnsOrderItemGroup, _foreignKeysOrderItemGroup, _indicesOrderItemGroup);
                        final TableInfo _existingOrderItemGroup = TableInfo.read(_db, "order_item_group");
                        if (! _infoOrderItemGroup.equals(_existingOrderItemGroup)) {
                            return new RoomOpenHelper.ValidationResult(false, "order_item_group(com.brarilio.driverapp.core.database.entities.OrderItemGroupEntity).\n"
                                    + " Expected:\n" + _infoOrderItemGroup + "\n"
                                    + " Found:\n" + _existingOrderItemGroup);
                        }
                        // pick_item_weight: 4 columns, all required.
                        final HashMap<String, TableInfo.Column> _columnsPickItemWeight = new HashMap<String, TableInfo.Column>(4);
                        _columnsPickItemWeight.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItemWeight.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItemWeight.put("weight_entered", new TableInfo.Column("weight_entered", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsPickItemWeight.put("weight_expected", new TableInfo.Column("weight_expected", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysPickItemWeight = new HashSet<TableInfo.ForeignKey>(1);
                        // Weights cascade from their pick_item, which cascades from its delivery,
                        // so deleting a delivery clears its weights two levels down.
                        _foreignKeysPickItemWeight.add(new TableInfo.ForeignKey("pick_item", "CASCADE", "NO ACTION",Arrays.asList("parent_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesPickItemWeight = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoPickItemWeight = new TableInfo("pick_item_weight", _columnsPickItemWeight, _foreignKeysPickItemWeight, _indicesPickItemWeight);
                        final TableInfo _existingPickItemWeight = TableInfo.read(_db, "pick_item_weight");
                        if (! _infoPickItemWeight.equals(_existingPickItemWeight)) {
                            return new RoomOpenHelper.ValidationResult(false, "pick_item_weight(com.brarilio.driverapp.core.database.entities.PickItemWeightEntity).\n"
                                    + " Expected:\n" + _infoPickItemWeight + "\n"
                                    + " Found:\n" + _existingPickItemWeight);
                        }
                        // Reached only when every one of the 34 tables matched.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "e2e5b69818fe098dd61369d1982d8fcd", "a1c8cbc69a98c42d3c5e3b7e3a491f51");
        // The configuration builder carries the Android context, the file name and the callback.
        // With the SQLite open helpers, a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfig.name(configuration.name);
        // RoomOpenHelper becomes the callback, so the create, upgrade and open events of the
        // underlying helper reach the delegate above.
        _sqliteConfig.callback(_openHelper);
        // Build freezes the context, name and callback into one configuration value.
        final SupportSQLiteOpenHelper.Configuration _sqliteStatementsTillNow = _sqliteConfig.build();
        // The factory from the configuration builds the actual helper; the file is opened through
        // it on demand, not here.
        return configuration.sqliteOpenHelperFactory.create(_sqliteStatementsTillNow);
    }

    /**
     * Returns the DasherRewardsStatusDaoImpl kept in deliveryPayDao, creating it on the first
     * call. Every getter below repeats this double-checked pattern: a lock-free read of the
     * volatile field, then a locked re-check before constructing. All of them lock on this
     * database object, so the first construction of any DAO briefly holds up first calls to the
     * others, while calls after that take only the unlocked read.
     */
    @Override
    public DasherRewardsStatusDao getDeliveryPayDao() {
        // Fast path: once the field is set, this volatile read is all a caller pays.
        if (deliveryPayDao != null) {
            return deliveryPayDao;
        } else {
            // Two threads can both see null above; the lock lets only one of them construct.
            synchronized(this) {
                // Re-checked under the lock because another thread may have filled the field while
                // this one waited; without it a second instance would be built and would overwrite
                // the first.
                if(deliveryPayDao == null) {
                    // The implementation receives this database object; the write to the volatile
                    // field publishes the finished object to the unlocked readers.
                    deliveryPayDao = new DasherRewardsStatusDaoImpl(this);
                }
                // Returned inside the lock, so the value handed back is the one just confirmed or
                // written.
                return deliveryPayDao;
            }
        }
    }

    /**
     * Returns the instance in dasherRewardsDao. It is built from the same
     * DasherRewardsStatusDaoImpl class as getDeliveryPayDao but stored in its own field, so the
     * two getters return different objects.
     */
    @Override
    public DasherRewardsStatusDao getDasherRewardsDao() {
        if (dasherRewardsDao != null) {
            return dasherRewardsDao;
        } else {
            synchronized(this) {
                if(dasherRewardsDao == null) {
                    dasherRewardsDao = new DasherRewardsStatusDaoImpl(this);
                }
                return dasherRewardsDao;
            }
        }
    }

    /**
     * Returns the single DebitCardDaoImpl, built on the first call.
     */
    @Override
    public DebitCardDao getDebitCardDao() {
        if (debitCardDao != null) {
            return debitCardDao;
        } else {
            synchronized(this) {
                if(debitCardDao == null) {
                    debitCardDao = new DebitCardDaoImpl(this);
                }
                return debitCardDao;
            }
        }
    }

    /**
     * Returns the single DeliveryAgreementDaoImpl, built on the first call under the database
     * lock.
     */
    @Override
    public DeliveryAgreementDao getDeliveryAgreementDao() {
        if (deliveryAgreementDao != null) {
            return deliveryAgreementDao;
        } else {
            synchronized(this) {
                if(deliveryAgreementDao == null) {
                    deliveryAgreementDao = new DeliveryAgreementDaoImpl(this);
                }
                return deliveryAgreementDao;
            }
        }
    }

    /**
     * Returns the single DeliveryContactDaoImpl; later calls get the same object.
     */
    @Override
    public DeliveryContactDao getDeliveryContactDao() {
        if (deliveryContactDao != null) {
            return deliveryContactDao;
        } else {
            synchronized(this) {
                if(deliveryContactDao == null) {
                    deliveryContactDao = new DeliveryContactDaoImpl(this);
                }
                return deliveryContactDao;
            }
        }
    }

    /**
     * Returns the single DeliveryDaoImpl, created lazily with this database.
     */
    @Override
    public DeliveryDao getDeliveryDao() {
        if (deliveryDao != null) {
            return deliveryDao;
        } else {
            synchronized(this) {
                if(deliveryDao == null) {
                    deliveryDao = new DeliveryDaoImpl(this);
                }
                return deliveryDao;
            }
        }
    }

    /**
     * Returns the single DeliveryInstructionDaoImpl, built on first use.
     */
    @Override
    public DeliveryInstructionDao getDeliveryInstructionDao() {
        if (deliveryInstructionDao != null) {
            return deliveryInstructionDao;
        } else {
            synchronized(this) {
                if(deliveryInstructionDao == null) {
                    deliveryInstructionDao = new DeliveryInstructionDaoImpl(this);
                }
                return deliveryInstructionDao;
            }
        }
    }

    /**
     * Returns the single DeliveryItemDaoImpl, built on first use.
     */
    @Override
    public DeliveryItemDao getDeliveryItemDao() {
        if (deliveryItemDao != null) {
            return deliveryItemDao;
        } else {
            synchronized(this) {
                if(deliveryItemDao == null) {
                    deliveryItemDao = new DeliveryItemDaoImpl(this);
                }
                return deliveryItemDao;
            }
        }
    }

    /**
     * Returns the single FastPayStatusDaoImpl, created once and reused.
     */
    @Override
    public FastPayStatusDao getFastPayStatusDao() {
        if (fastPayStatusDao != null) {
            return fastPayStatusDao;
        } else {
            synchronized(this) {
                if(fastPayStatusDao == null) {
                    fastPayStatusDao = new FastPayStatusDaoImpl(this);
                }
                return fastPayStatusDao;
            }
        }
    }

    /**
     * Returns the single InstructionDaoImpl, created once and reused.
     */
    @Override
    public InstructionDao getInstructionDao() {
        if (instructionDao != null) {
            return instructionDao;
        } else {
            synchronized(this) {
                if(instructionDao == null) {
                    instructionDao = new InstructionDaoImpl(this);
                }
                return instructionDao;
            }
        }
    }

    /**
     * Returns the single LocationCoordinateDaoImpl, built on the first call.
     */
    @Override
    public LocationCoordinateDao getLocationCoordinateDao() {
        if (locationCoordinateDao != null) {
            return locationCoordinateDao;
        } else {
            synchronized(this) {
                if(locationCoordinateDao == null) {
                    locationCoordinateDao = new LocationCoordinateDaoImpl(this);
                }
                return locationCoordinateDao;
            }
        }
    }

    /**
     * Returns the single MaskedContactDaoImpl, built on the first call.
     */
    @Override
    public MaskedContactDao getMaskedContactDao() {
        if (maskedContactDao != null) {
            return maskedContactDao;
        } else {
            synchronized(this) {
                if(maskedContactDao == null) {
                    maskedContactDao = new MaskedContactDaoImpl(this);
                }
                return maskedContactDao;
            }
        }
    }

    /**
     * Returns the single OrderItemGroupDaoImpl, created lazily.
     */
    @Override
    public OrderItemGroupDao getOrderItemGroupDao() {
        if (orderItemGroupDao != null) {
            return orderItemGroupDao;
        } else {
            synchronized(this) {
                if(orderItemGroupDao == null) {
                    orderItemGroupDao = new OrderItemGroupDaoImpl(this);
                }
                return orderItemGroupDao;
            }
        }
    }

    /**
     * Returns the single PayCampaignDaoImpl, created lazily.
     */
    @Override
    public PayCampaignDao getPayCampaignDao() {
        if (payCampaignDao != null) {
            return payCampaignDao;
        } else {
            synchronized(this) {
                if(payCampaignDao == null) {
                    payCampaignDao = new PayCampaignDaoImpl(this);
                }
                return payCampaignDao;
            }
        }
    }

    /**
     * Returns the single PickInstructionDaoImpl, built under the database lock the first time.
     */
    @Override
    public PickInstructionDao getPickInstructionDao() {
        if (pickInstructionDao != null) {
            return pickInstructionDao;
        } else {
            synchronized(this) {
                if(pickInstructionDao == null) {
                    pickInstructionDao = new PickInstructionDaoImpl(this);
                }
                return pickInstructionDao;
            }
        }
    }

    /**
     * Returns the single PickItemDaoImpl, built under the database lock the first time.
     */
    @Override
    public PickItemDao getPickItemDao() {
        if (pickItemDao != null) {
            return pickItemDao;
        } else {
            synchronized(this) {
                if(pickItemDao == null) {
                    pickItemDao = new PickItemDaoImpl(this);
                }
                return pickItemDao;
            }
        }
    }

    /**
     * Returns the single PickItemWeightDaoImpl, built on first use.
     */
    @Override
    public PickItemWeightDao getPickItemWeightDao() {
        if (pickItemWeightDao != null) {
            return pickItemWeightDao;
        } else {
            synchronized(this) {
                if(pickItemWeightDao == null) {
                    pickItemWeightDao = new PickItemWeightDaoImpl(this);
                }
                return pickItemWeightDao;
            }
        }
    }

    /**
     * Returns the single ShopDeliverStateDaoImpl, built on first use.
     */
    @Override
    public ShopDeliverStateDao getShopDeliverStateDao() {
        if (shopDeliverStateDao != null) {
            return shopDeliverStateDao;
        } else {
            synchronized(this) {
                if(shopDeliverStateDao == null) {
                    shopDeliverStateDao = new ShopDeliverStateDaoImpl(this);
                }
                return shopDeliverStateDao;
            }
        }
    }

    /**
     * Returns the single StartingPointDaoImpl, created once.
     */
    @Override
    public StartingPointDao getStartingPointDao() {
        if (startingPointDao != null) {
            return startingPointDao;
        } else {
            synchronized(this) {
                if(startingPointDao == null) {
                    startingPointDao = new StartingPointDaoImpl(this);
                }
                return startingPointDao;
            }
        }
    }

    /**
     * Returns the single TaskDaoImpl, created once.
     */
    @Override
    public TaskDao getTaskDao() {
        if (taskDao != null) {
            return taskDao;
        } else {
            synchronized(this) {
                if(taskDao == null) {
                    taskDao = new TaskDaoImpl(this);
                }
                return taskDao;
            }
        }
    }

    /**
     * Returns the single VehicleDaoImpl, built on the first call.
     */
    @Override
    public VehicleDao getVehicleDao() {
        if (vehicleDao != null) {
            return vehicleDao;
        } else {
            synchronized(this) {
                if(vehicleDao == null) {
                    vehicleDao = new VehicleDaoImpl(this);
                }
                return vehicleDao;
            }
        }
    }

    /**
     * Returns the single DasherChallengeDaoImpl; its field is named challengeDao, not
     * dasherChallengeDao.
     */
    @Override
    public DasherChallengeDao getDasherChallengeDao() {
        if (challengeDao != null) {
            return challengeDao;
        } else {
            synchronized(this) {
                if(challengeDao == null) {
                    challengeDao = new DasherChallengeDaoImpl(this);
                }
                return challengeDao;
            }
        }
    }

    /**
     * Same lazy single-instance pattern as the get-prefixed getters, for ActionTimeDaoImpl.
     */
    @Override
    public ActionTimeDao actionTimeDao() {
        if (actionTimeDao != null) {
            return actionTimeDao;
        } else {
            synchronized(this) {
                if(actionTimeDao == null) {
                    actionTimeDao = new ActionTimeDaoImpl(this);
                }
                return actionTimeDao;
            }
        }
    }

    /**
     * Returns the single AnnouncementDaoImpl, built on the first call.
     */
    @Override
    public AnnouncementDao announcementDao() {
        if (announcementDao != null) {
            return announcementDao;
        } else {
            synchronized(this) {
                if(announcementDao == null) {
                    announcementDao = new AnnouncementDaoImpl(this);
                }
                return announcementDao;
            }
        }
    }

    /**
     * Returns the single ShiftDaoImpl, built on the first call.
     */
    @Override
    public ShiftDao shiftDao() {
        if (shiftDao != null) {
            return shiftDao;
        } else {
            synchronized(this) {
                if(shiftDao == null) {
                    shiftDao = new ShiftDaoImpl(this);
                }
                return shiftDao;
            }
        }
    }

    /**
     * Returns the single CheckoutInstructionDaoImpl, created lazily.
     */
    @Override
    public CheckoutInstructionDao checkoutInstructionDao() {
        if (checkoutInstructionDao != null) {
            return checkoutInstructionDao;
        } else {
            synchronized(this) {
                if(checkoutInstructionDao == null) {
                    checkoutInstructionDao = new CheckoutInstructionDaoImpl(this);
                }
                return checkoutInstructionDao;
            }
        }
    }

    /**
     * Returns the single DasherDaoImpl, created lazily.
     */
    @Override
    public DasherDao dasherDao() {
        if (dasherDao != null) {
            return dasherDao;
        } else {
            synchronized(this) {
                if(dasherDao == null) {
                    dasherDao = new DasherDaoImpl(this);
                }
                return dasherDao;
            }
        }
    }

    /**
     * Returns the single DasherEquipmentDaoImpl, built on first use.
     */
    @Override
    public DasherEquipmentDao dasherEquipmentDao() {
        if (dasherEquipmentDao != null) {
            return dasherEquipmentDao;
        } else {
            synchronized(this) {
                if(dasherEquipmentDao == null) {
                    dasherEquipmentDao = new DasherEquipmentDaoImpl(this);
                }
                return dasherEquipmentDao;
            }
        }
    }

    /**
     * Returns the single DasherRatingDaoImpl, built on first use; the last of the lazily created
     * DAOs.
     */
    @Override
    public DasherRatingDao dasherRatingDao() {
        if (dasherRatingDao != null) {
            return dasherRatingDao;
        } else {
            synchronized(this) {
                if(dasherRatingDao == null) {
                    dasherRatingDao = new DasherRatingDaoImpl(this);
                }
                return dasherRatingDao;
            }
        }
    }

    /**
     * Empties every table in one transaction. Foreign keys are checked only at the commit, so the
     * order of the deletes does not matter.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the database was built to allow main-thread
        // queries, since the deletes below run synchronously.
        super.assertNotMainThread();
        // Getting the writable database opens the file if needed, which can run createAllTables,
        // migrations and onOpen before any row is deleted.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction goes through RoomDatabase rather than _db directly, so Room's
            // bookkeeping runs too; when it ends, the invalidation tracker can notice the emptied
            // tables and notify observers.
            super.beginTransaction();
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // Walks the same 34 names the tracker watches; room_master_table is not in TABLES, so
            // the stored identity string survives a clear.
            for (String table : TABLES) {
                // Names come only from the constant array and are quoted with backticks like the
                // create statements. DELETE does not reset sqlite_sequence, so AUTOINCREMENT ids
                // carry on after a clear: if delivery_items last used id 57, its next row gets 58.
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            // Without this mark endTransaction rolls back and every table keeps its rows; a DELETE
            // that throws skips it with the same result.
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a DELETE throws, so the transaction is never left open on the
            // connection.
            super.endTransaction();
        }
    }

    /**
     * Called by RoomDatabase during setup; the tracker it returns is the one onOpen later prepares
     * through internalInitInvalidationTracker.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty because no table here is an FTS table with a content table to map.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // Empty because the schema declares no views, so no view name has to be translated into
        // the tables behind it.
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // TABLES fixes which names observers can watch; asking to observe a name outside this
        // array fails, and writes to a table left out of it would go unreported.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
    }
}

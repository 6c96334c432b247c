/*
 * Keeps a status record with four amounts in the fast_pay_status table, each amount stored both as
 * a plain number column and as a group of five columns built from a MonetaryFieldsEntity. insert
 * writes one whole FastPayStatusEntity inside a transaction through the insert adapter, getStatus
 * maps the first row back into one, and deleteAll empties the table through a shared DELETE
 * statement. The insert binds 27 placeholders in the order of its column list, and getStatus finds
 * the same columns by name, so both sides must change together when a column is added or renamed.
 * Each of the three methods rejects calls made on the main thread.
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
import com.brarilio.driverapp.core.database.entities.FastPayStatusEntity;
import com.brarilio.driverapp.core.database.entities.MonetaryFieldsEntity;

import java.util.Date;

public final class FastPayStatusDaoImpl extends FastPayStatusDao {

	/**
	 * Database the statements compile against and whose transactions insert and deleteAll open and
	 * end.
	 */
	private final RoomDatabase __db;

	/**
	 * Binds one FastPayStatusEntity to the 27-placeholder INSERT; built once in the constructor
	 * and reused for every insert.
	 */
	private final EntityInsertionAdapter<FastPayStatusEntity> __insertionAdapterOfFastPayStatusEntity;

	/**
	 * Compiled DELETE shared between calls of deleteAll, which must release it after each use.
	 */
	private final SharedSQLiteStatement __preparedStmtOfDeleteFastPayStatusCache;

	public FastPayStatusDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfFastPayStatusEntity = new EntityInsertionAdapter<FastPayStatusEntity>(__db) {
			@Override
			public String createQuery() {
				// nullif(?, 0) makes an id of 0 reach the table as NULL, while any other id, say
				// 5, is written as 5. OR REPLACE lets a row that clashes with a stored key replace
				// that row instead of failing.
				return "INSERT OR REPLACE INTO `fast_pay_status` (`id`,`status`,`balance`,`fast_pay_fee`,`transfer_total`,`in_transit_total`,`cache_updated_time`,`balance_monetary_fields_unitAmount`,`balance_monetary_fields_currencyCode`,`balance_monetary_fields_displayString`,`balance_monetary_fields_decimalPlaces`,`balance_monetary_fields_symbol`,`fast_pay_fee_monetary_fields_unitAmount`,`fast_pay_fee_monetary_fields_currencyCode`,`fast_pay_fee_monetary_fields_displayString`,`fast_pay_fee_monetary_fields_decimalPlaces`,`fast_pay_fee_monetary_fields_symbol`,`transfer_total_monetary_fields_unitAmount`,`transfer_total_monetary_fields_currencyCode`,`transfer_total_monetary_fields_displayString`,`transfer_total_monetary_fields_decimalPlaces`,`transfer_total_monetary_fields_symbol`,`in_transit_total_monetary_fieldsunitAmount`,`in_transit_total_monetary_fieldscurrencyCode`,`in_transit_total_monetary_fieldsdisplayString`,`in_transit_total_monetary_fieldsdecimalPlaces`,`in_transit_total_monetary_fieldssymbol`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, FastPayStatusEntity value) {
				// The id is a primitive and is bound with no null check; the 0 case is handled by
				// the nullif in the query text.
				statement.bindLong(1, value.getId());
				if (value.getStatus() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, value.getStatus());
				}
				// The four plain amounts are nullable and go in as NULL when absent, independently
				// of their monetary field groups.
				if (value.getAvailableBalance() == null) {
					statement.bindNull(3);
				} else {
					statement.bindLong(3, value.getAvailableBalance());
				}
				if (value.getFastPayFee() == null) {
					statement.bindNull(4);
				} else {
					statement.bindLong(4, value.getFastPayFee());
				}
				if (value.getTransferTotal() == null) {
					statement.bindNull(5);
				} else {
					statement.bindLong(5, value.getTransferTotal());
				}
				if (value.getInTransitTotal() == null) {
					statement.bindNull(6);
				} else {
					statement.bindLong(6, value.getInTransitTotal());
				}
				// The cache time is stored as the Long from TypeConverters.toTimestamp, or NULL
				// when that gives null.
				final Long _tmp = TypeConverters.toTimestamp(value.getCachedUpdatedTime());
				if (_tmp == null) {
					statement.bindNull(7);
				} else {
					statement.bindLong(7, _tmp);
				}
				// A present balance group fills placeholders 8 to 12; unitAmount and decimalPlaces
				// are primitives, so they are always bound as numbers.
				final MonetaryFieldsEntity _tmpBalance = value.getAvailableBalanceMonetaryFields();
				if (_tmpBalance != null) {
					statement.bindLong(8, _tmpBalance.getUnitAmount());
					// Inside a present group only the three strings can be NULL; a null currency
					// code, display string or symbol binds NULL for that column alone.
					if (_tmpBalance.getCurrencyCode() == null) {
						statement.bindNull(9);
					} else {
						statement.bindString(9, _tmpBalance.getCurrencyCode());
					}
					if (_tmpBalance.getDisplayString() == null) {
						statement.bindNull(10);
					} else {
						statement.bindString(10, _tmpBalance.getDisplayString());
					}
					statement.bindLong(11, _tmpBalance.getDecimalPlaces());
					if (_tmpBalance.getSymbol() == null) {
						statement.bindNull(12);
					} else {
						statement.bindString(12, _tmpBalance.getSymbol());
					}
				} else {
					// An absent group writes NULL to all five columns, which is the only state
					// getStatus reads back as a null group.
					statement.bindNull(8);
					statement.bindNull(9);
					statement.bindNull(10);
					statement.bindNull(11);
					statement.bindNull(12);
				}
				// Same five-column pattern for the fee, on placeholders 13 to 17.
				final MonetaryFieldsEntity _tmpFastPayFee = value.getFastPayFeeMonetaryFields();
				if (_tmpFastPayFee != null) {
					statement.bindLong(13, _tmpFastPayFee.getUnitAmount());
					if (_tmpFastPayFee.getCurrencyCode() == null) {
						statement.bindNull(14);
					} else {
						statement.bindString(14, _tmpFastPayFee.getCurrencyCode());
					}
					if (_tmpFastPayFee.getDisplayString() == null) {
						statement.bindNull(15);
					} else {
						statement.bindString(15, _tmpFastPayFee.getDisplayString());
					}
					statement.bindLong(16, _tmpFastPayFee.getDecimalPlaces());
					if (_tmpFastPayFee.getSymbol() == null) {
						statement.bindNull(17);
					} else {
						statement.bindString(17, _tmpFastPayFee.getSymbol());
					}
				} else {
					statement.bindNull(13);
					statement.bindNull(14);
					statement.bindNull(15);
					statement.bindNull(16);
					statement.bindNull(17);
				}
				// Placeholders 18 to 22 hold the transfer total group.
				final MonetaryFieldsEntity _tmpTransferTotal = value.getTransferTotalMonetaryFields();
				if (_tmpTransferTotal != null) {
					statement.bindLong(18, _tmpTransferTotal.getUnitAmount());
					if (_tmpTransferTotal.getCurrencyCode() == null) {
						statement.bindNull(19);
					} else {
						statement.bindString(19, _tmpTransferTotal.getCurrencyCode());
					}
					if (_tmpTransferTotal.getDisplayString() == null) {
						statement.bindNull(20);
					} else {
						statement.bindString(20, _tmpTransferTotal.getDisplayString());
					}
					statement.bindLong(21, _tmpTransferTotal.getDecimalPlaces());
					if (_tmpTransferTotal.getSymbol() == null) {
						statement.bindNull(22);
					} else {
						statement.bindString(22, _tmpTransferTotal.getSymbol());
					}
				} else {
					statement.bindNull(18);
					statement.bindNull(19);
					statement.bindNull(20);
					statement.bindNull(21);
					statement.bindNull(22);
				}
				// This group's column names have no underscore before the sub-field name, unlike
				// the other three groups; the INSERT text and the lookups in getStatus use
				// the same spelling and must stay in step.
				final MonetaryFieldsEntity _tmpInTransitTotal = value.getInTransitTotalMonetaryFields();
				// The last group takes placeholders 23 to 27, ending the list of 27.
				if (_tmpInTransitTotal != null) {
					statement.bindLong(23, _tmpInTransitTotal.getUnitAmount());
					if (_tmpInTransitTotal.getCurrencyCode() == null) {
						statement.bindNull(24);
					} else {
						statement.bindString(24, _tmpInTransitTotal.getCurrencyCode());
					}
					if (_tmpInTransitTotal.getDisplayString() == null) {
						statement.bindNull(25);
					} else {
						statement.bindString(25, _tmpInTransitTotal.getDisplayString());
					}
					statement.bindLong(26, _tmpInTransitTotal.getDecimalPlaces());
					if (_tmpInTransitTotal.getSymbol() == null) {
						statement.bindNull(27);
					} else {
						statement.bindString(27, _tmpInTransitTotal.getSymbol());
					}
				} else {
					statement.bindNull(23);
					statement.bindNull(24);
					statement.bindNull(25);
					statement.bindNull(26);
					statement.bindNull(27);
				}
			}
		};
		// Built once along with the adapter; acquire hands out the compiled statement so it can be
		// reused.
		this.__preparedStmtOfDeleteFastPayStatusCache = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				// No WHERE clause, so every row is removed.
				return "DELETE FROM fast_pay_status";
			}
		};
	}

	/**
	 * The single insert runs inside one transaction, marked successful only if the insert returned
	 * without throwing, and always ended.
	 */
	@Override
	public long insert(FastPayStatusEntity value) {
		// Rejects main-thread calls before the transaction opens.
		__db.assertNotMainThread();
		__db.beginTransaction();
		try {
			// Returns the row id reported by the insert adapter for the written row.
			final long _result = __insertionAdapterOfFastPayStatusEntity.insertAndReturnId(value);
			__db.setTransactionSuccessful();
			return _result;
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public FastPayStatusEntity getStatus() {
		// LIMIT 1 with no ORDER BY returns at most one row; if the table holds several, SQLite
		// chooses which one comes back.
		final String _sql = "SELECT * FROM fast_pay_status LIMIT 1";
		// No bind arguments; the pooled query is released in finally after the cursor closes.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		__db.assertNotMainThread();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			// All 27 column positions are looked up by name once, and a name not present in the
			// result, including the in-transit spellings, throws IllegalArgumentException.
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
			final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
			final int _cursorIndexOfFastPayFee = CursorUtil.getColumnIndexOrThrow(_cursor, "fast_pay_fee");
			final int _cursorIndexOfTransferTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_total");
			final int _cursorIndexOfInTransitTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "in_transit_total");
			final int _cursorIndexOfCacheUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_updated_time");
			final int _cursorIndexOfBalanceMonetaryFieldsUnitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_monetary_fields_unitAmount");
			final int _cursorIndexOfBalanceMonetaryFieldsCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_monetary_fields_currencyCode");
			final int _cursorIndexOfBalanceMonetaryFieldsDisplayString = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_monetary_fields_displayString");
			final int _cursorIndexOfBalanceMonetaryFieldsDecimalPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_monetary_fields_decimalPlaces");
			final int _cursorIndexOfBalanceMonetaryFieldsSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_monetary_fields_symbol");
			final int _cursorIndexOfFastPayFeeMonetaryFieldsUnitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fast_pay_fee_monetary_fields_unitAmount");
			final int _cursorIndexOfFastPayFeeMonetaryFieldsCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fast_pay_fee_monetary_fields_currencyCode");
			final int _cursorIndexOfFastPayFeeMonetaryFieldsDisplayString = CursorUtil.getColumnIndexOrThrow(_cursor, "fast_pay_fee_monetary_fields_displayString");
			final int _cursorIndexOfFastPayFeeMonetaryFieldsDecimalPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "fast_pay_fee_monetary_fields_decimalPlaces");
			final int _cursorIndexOfFastPayFeeMonetaryFieldsSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "fast_pay_fee_monetary_fields_symbol");
			final int _cursorIndexOfTransferTotalMonetaryFieldsUnitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_total_monetary_fields_unitAmount");
			final int _cursorIndexOfTransferTotalMonetaryFieldsCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_total_monetary_fields_currencyCode");
			final int _cursorIndexOfTransferTotalMonetaryFieldsDisplayString = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_total_monetary_fields_displayString");
			final int _cursorIndexOfTransferTotalMonetaryFieldsDecimalPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_total_monetary_fields_decimalPlaces");
			final int _cursorIndexOfTransferTotalMonetaryFieldsSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_total_monetary_fields_symbol");
			final int _cursorIndexOfInTransitTotalMonetaryFieldsUnitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "in_transit_total_monetary_fieldsunitAmount");
			final int _cursorIndexOfInTransitTotalMonetaryFieldsCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "in_transit_total_monetary_fieldscurrencyCode");
			final int _cursorIndexOfInTransitTotalMonetaryFieldsDisplayString = CursorUtil.getColumnIndexOrThrow(_cursor, "in_transit_total_monetary_fieldsdisplayString");
			final int _cursorIndexOfInTransitTotalMonetaryFieldsDecimalPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "in_transit_total_monetary_fieldsdecimalPlaces");
			final int _cursorIndexOfInTransitTotalMonetaryFieldsSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "in_transit_total_monetary_fieldssymbol");
			final FastPayStatusEntity _result;
			// An empty table gives null rather than an empty entity.
			if (_cursor.moveToFirst()) {
				final long _tmpId;
				// The id column is read as a primitive long with no NULL check.
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				final String _tmpStatus;
				_tmpStatus = _cursor.getString(_cursorIndexOfStatus);
				final Integer _tmpBalance;
				// Each plain amount is checked for NULL first so an absent value stays null; a
				// present one is read with getInt into an Integer.
				if (_cursor.isNull(_cursorIndexOfBalance)) {
					_tmpBalance = null;
				} else {
					_tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
				}
				final Integer _tmpFastPayFee;
				if (_cursor.isNull(_cursorIndexOfFastPayFee)) {
					_tmpFastPayFee = null;
				} else {
					_tmpFastPayFee = _cursor.getInt(_cursorIndexOfFastPayFee);
				}
				final Integer _tmpTransferTotal;
				if (_cursor.isNull(_cursorIndexOfTransferTotal)) {
					_tmpTransferTotal = null;
				} else {
					_tmpTransferTotal = _cursor.getInt(_cursorIndexOfTransferTotal);
				}
				final Integer _tmpInTransitTotal;
				if (_cursor.isNull(_cursorIndexOfInTransitTotal)) {
					_tmpInTransitTotal = null;
				} else {
					_tmpInTransitTotal = _cursor.getInt(_cursorIndexOfInTransitTotal);
				}
				final Date _tmpCacheUpdatedTime;
				final Long _tmp;
				// A NULL cache time reaches toDate as null instead of being read as a number.
				if (_cursor.isNull(_cursorIndexOfCacheUpdatedTime)) {
					_tmp = null;
				} else {
					_tmp = _cursor.getLong(_cursorIndexOfCacheUpdatedTime);
				}
				_tmpCacheUpdatedTime = TypeConverters.toDate(_tmp);
				final MonetaryFieldsEntity _tmpBalance_1;
				// The group comes back null only when all five columns are NULL, mirroring the
				// write path. A present group always binds unitAmount and decimalPlaces as
				// numbers, so an entity written with a group, even one with amount 0 and no
				// strings, reads back with a group.
				if (_cursor.isNull(_cursorIndexOfBalanceMonetaryFieldsUnitAmount) && _cursor.isNull(_cursorIndexOfBalanceMonetaryFieldsCurrencyCode) && _cursor.isNull(_cursorIndexOfBalanceMonetaryFieldsDisplayString) && _cursor.isNull(_cursorIndexOfBalanceMonetaryFieldsDecimalPlaces) && _cursor.isNull(_cursorIndexOfBalanceMonetaryFieldsSymbol)) {
					_tmpBalance_1 = null;
				} else {
					final int _tmpUnitAmount;
					// Once any column of the group is non-NULL the whole object is built, the
					// strings read as stored and the two int fields read with getInt.
					_tmpUnitAmount = _cursor.getInt(_cursorIndexOfBalanceMonetaryFieldsUnitAmount);
					final String _tmpCurrencyCode;
					_tmpCurrencyCode = _cursor.getString(_cursorIndexOfBalanceMonetaryFieldsCurrencyCode);
					final String _tmpDisplayString;
					_tmpDisplayString = _cursor.getString(_cursorIndexOfBalanceMonetaryFieldsDisplayString);
					final int _tmpDecimalPlaces;
					_tmpDecimalPlaces = _cursor.getInt(_cursorIndexOfBalanceMonetaryFieldsDecimalPlaces);
					final String _tmpSymbol;
					_tmpSymbol = _cursor.getString(_cursorIndexOfBalanceMonetaryFieldsSymbol);
					_tmpBalance_1 = new MonetaryFieldsEntity(_tmpUnitAmount,_tmpCurrencyCode,_tmpDisplayString,_tmpDecimalPlaces,_tmpSymbol);
				}
				final MonetaryFieldsEntity _tmpFastPayFee_1;
				// The fee group follows the same all-NULL rule.
				if (_cursor.isNull(_cursorIndexOfFastPayFeeMonetaryFieldsUnitAmount) && _cursor.isNull(_cursorIndexOfFastPayFeeMonetaryFieldsCurrencyCode) && _cursor.isNull(_cursorIndexOfFastPayFeeMonetaryFieldsDisplayString) && _cursor.isNull(_cursorIndexOfFastPayFeeMonetaryFieldsDecimalPlaces) && _cursor.isNull(_cursorIndexOfFastPayFeeMonetaryFieldsSymbol)) {
					_tmpFastPayFee_1 = null;
				} else {
					final int _tmpUnitAmount_1;
					_tmpUnitAmount_1 = _cursor.getInt(_cursorIndexOfFastPayFeeMonetaryFieldsUnitAmount);
					final String _tmpCurrencyCode_1;
					_tmpCurrencyCode_1 = _cursor.getString(_cursorIndexOfFastPayFeeMonetaryFieldsCurrencyCode);
					final String _tmpDisplayString_1;
					_tmpDisplayString_1 = _cursor.getString(_cursorIndexOfFastPayFeeMonetaryFieldsDisplayString);
					final int _tmpDecimalPlaces_1;
					_tmpDecimalPlaces_1 = _cursor.getInt(_cursorIndexOfFastPayFeeMonetaryFieldsDecimalPlaces);
					final String _tmpSymbol_1;
					_tmpSymbol_1 = _cursor.getString(_cursorIndexOfFastPayFeeMonetaryFieldsSymbol);
					_tmpFastPayFee_1 = new MonetaryFieldsEntity(_tmpUnitAmount_1,_tmpCurrencyCode_1,_tmpDisplayString_1,_tmpDecimalPlaces_1,_tmpSymbol_1);
				}
				final MonetaryFieldsEntity _tmpTransferTotal_1;
				// The transfer total group follows the same all-NULL rule.
				if (_cursor.isNull(_cursorIndexOfTransferTotalMonetaryFieldsUnitAmount) && _cursor.isNull(_cursorIndexOfTransferTotalMonetaryFieldsCurrencyCode) && _cursor.isNull(_cursorIndexOfTransferTotalMonetaryFieldsDisplayString) && _cursor.isNull(_cursorIndexOfTransferTotalMonetaryFieldsDecimalPlaces) && _cursor.isNull(_cursorIndexOfTransferTotalMonetaryFieldsSymbol)) {
					_tmpTransferTotal_1 = null;
				} else {
					final int _tmpUnitAmount_2;
					_tmpUnitAmount_2 = _cursor.getInt(_cursorIndexOfTransferTotalMonetaryFieldsUnitAmount);
					final String _tmpCurrencyCode_2;
					_tmpCurrencyCode_2 = _cursor.getString(_cursorIndexOfTransferTotalMonetaryFieldsCurrencyCode);
					final String _tmpDisplayString_2;
					_tmpDisplayString_2 = _cursor.getString(_cursorIndexOfTransferTotalMonetaryFieldsDisplayString);
					final int _tmpDecimalPlaces_2;
					_tmpDecimalPlaces_2 = _cursor.getInt(_cursorIndexOfTransferTotalMonetaryFieldsDecimalPlaces);
					final String _tmpSymbol_2;
					_tmpSymbol_2 = _cursor.getString(_cursorIndexOfTransferTotalMonetaryFieldsSymbol);
					_tmpTransferTotal_1 = new MonetaryFieldsEntity(_tmpUnitAmount_2,_tmpCurrencyCode_2,_tmpDisplayString_2,_tmpDecimalPlaces_2,_tmpSymbol_2);
				}
				final MonetaryFieldsEntity _tmpInTransitTotal_1;
				// The in-transit group uses the same all-NULL rule, over the column names without
				// the underscore.
				if (_cursor.isNull(_cursorIndexOfInTransitTotalMonetaryFieldsUnitAmount) && _cursor.isNull(_cursorIndexOfInTransitTotalMonetaryFieldsCurrencyCode) && _cursor.isNull(_cursorIndexOfInTransitTotalMonetaryFieldsDisplayString) && _cursor.isNull(_cursorIndexOfInTransitTotalMonetaryFieldsDecimalPlaces) && _cursor.isNull(_cursorIndexOfInTransitTotalMonetaryFieldsSymbol)) {
					_tmpInTransitTotal_1 = null;
				} else {
					final int _tmpUnitAmount_3;
					_tmpUnitAmount_3 = _cursor.getInt(_cursorIndexOfInTransitTotalMonetaryFieldsUnitAmount);
					final String _tmpCurrencyCode_3;
					_tmpCurrencyCode_3 = _cursor.getString(_cursorIndexOfInTransitTotalMonetaryFieldsCurrencyCode);
					final String _tmpDisplayString_3;
					_tmpDisplayString_3 = _cursor.getString(_cursorIndexOfInTransitTotalMonetaryFieldsDisplayString);
					final int _tmpDecimalPlaces_3;
					_tmpDecimalPlaces_3 = _cursor.getInt(_cursorIndexOfInTransitTotalMonetaryFieldsDecimalPlaces);
					final String _tmpSymbol_3;
					_tmpSymbol_3 = _cursor.getString(_cursorIndexOfInTransitTotalMonetaryFieldsSymbol);
					_tmpInTransitTotal_1 = new MonetaryFieldsEntity(_tmpUnitAmount_3,_tmpCurrencyCode_3,_tmpDisplayString_3,_tmpDecimalPlaces_3,_tmpSymbol_3);
				}
				// Arguments go in pairs, each plain amount followed by its monetary group, with
				// the cache time last.
				_result = new FastPayStatusEntity(_tmpId,_tmpStatus,_tmpBalance,_tmpBalance_1,_tmpFastPayFee,_tmpFastPayFee_1,_tmpTransferTotal,_tmpTransferTotal_1,_tmpInTransitTotal,_tmpInTransitTotal_1,_tmpCacheUpdatedTime);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Empties fast_pay_status and returns the number of rows removed; release runs after the transaction ends
	 * whether or not the delete throws.
	 */
	@Override
	public int deleteAll() {
		// Rejects main-thread calls before the shared statement is acquired.
		__db.assertNotMainThread();
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFastPayStatusCache.acquire();
		__db.beginTransaction();
		try {
			// If the delete throws, the transaction stays unmarked, so endTransaction rolls it
			// back and the rows remain.
			final int _result = _stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
			return _result;
		} finally {
			__db.endTransaction();
			__preparedStmtOfDeleteFastPayStatusCache.release(_stmt);
		}
	}
}

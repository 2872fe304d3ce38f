/*
 * Stores and reads one statistics row per business in the SQLite table business_stats, which is
 * keyed by business_id and holds document counts, per-document-type free-usage limits, two totals
 * and two text timestamps. The constructor builds four statement adapters once: an insert that
 * replaces on conflict, an insert that ignores conflicts, a delete by business_id, and a full-row
 * update by business_id. The insert, delete and update methods use those adapters; the query and
 * partial-update methods prepare their own SQL. Every public method hands its work to
 * DBUtil.performSuspending on the shared RoomDatabase and finishes through the supplied
 * Continuation. Writes ask for a writable connection inside a transaction, and the single read
 * asks for a read-only connection with no transaction.
 */
package com.seldavik.quotationpro.data.local.dao.business;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldavik.quotationpro.data.model.local.business.BusinessStatsEntity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suppresses unchecked and deprecation warnings across the class; it has no effect on what runs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BusinessStatsDao_Impl implements BusinessStatsDao {
  // The database whose pooled connections every method borrows through DBUtil.performSuspending;
  // no method opens or closes connections itself.
  private final RoomDatabase __db;

  // Insert adapter whose SQL uses OR REPLACE, so a row that conflicts on a uniqueness constraint
  // is removed and the new row written in its place. insertAndReplace, insert and insertAll all
  // use it.
  private final EntityInsertAdapter<BusinessStatsEntity> __insertAdapterOfBusinessStatsEntity;

  // Insert adapter with the same 21-column binding but OR IGNORE in its SQL, so a conflicting
  // insert leaves the existing row untouched; only insertOrIgnore uses it.
  private final EntityInsertAdapter<BusinessStatsEntity> __insertAdapterOfBusinessStatsEntity_1;

  // Delete adapter that matches on business_id alone; every other field of the passed entity is
  // ignored.
  private final EntityDeleteOrUpdateAdapter<BusinessStatsEntity> __deleteAdapterOfBusinessStatsEntity;

  // Update adapter that rewrites all 21 columns of the row whose business_id equals the entity's,
  // using OR ABORT conflict handling.
  private final EntityDeleteOrUpdateAdapter<BusinessStatsEntity> __updateAdapterOfBusinessStatsEntity;

  // All four adapters capture only their SQL text and binding logic, so building them here does no
  // database work; statements are prepared per call on whatever connection performSuspending
  // provides.
  public BusinessStatsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBusinessStatsEntity = new EntityInsertAdapter<BusinessStatsEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BusinessStatsEntity entity) {
        // Parameter positions 1 to 21 must follow the column list in createQuery exactly.
        // business_id is read as a primitive long, so it is always bound and never NULL.
        statement.bindLong(1, entity.getBusinessId());
        // Each nullable column is null-checked first because passing a null Long where bindLong
        // expects a primitive would throw on unboxing. A null field therefore stores SQL NULL,
        // which is not the same as a stored 0.
        if (entity.getQuotationCount() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getQuotationCount());
        }
        if (entity.getInvoiceCount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getInvoiceCount());
        }
        if (entity.getPoCount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPoCount());
        }
        if (entity.getPiCount() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPiCount());
        }
        if (entity.getDnCount() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getDnCount());
        }
        if (entity.getReceiptCount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getReceiptCount());
        }
        if (entity.getUserCount() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getUserCount());
        }
        if (entity.getProductCategoryCount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getProductCategoryCount());
        }
        if (entity.getProductCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getProductCount());
        }
        if (entity.getProductImageCount() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getProductImageCount());
        }
        // Positions 12 to 17 hold the six free-usage limits. The read path in getBusinessStatsData
        // narrows these back to int, while the counts stay long.
        if (entity.getQuotationFreeUsageLimit() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getQuotationFreeUsageLimit());
        }
        if (entity.getInvoiceFreeUsageLimit() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getInvoiceFreeUsageLimit());
        }
        if (entity.getPoFreeUsageLimit() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getPoFreeUsageLimit());
        }
        if (entity.getPiFreeUsageLimit() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getPiFreeUsageLimit());
        }
        if (entity.getDnFreeUsageLimit() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getDnFreeUsageLimit());
        }
        if (entity.getReceiptFreeUsageLimit() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getReceiptFreeUsageLimit());
        }
        if (entity.getTotalUsageCount() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getTotalUsageCount());
        }
        if (entity.getTotalFreeUsageCount() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getTotalFreeUsageCount());
        }
        // Both timestamps are bound as plain text; nothing here parses, formats or fills them, so
        // the caller decides their content.
        if (entity.getCreatedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getUpdatedAt());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // The 21 placeholders map one-to-one onto the listed columns. For example, placeholder 12
        // receives getQuotationFreeUsageLimit and placeholder 20 receives getCreatedAt.
        return "INSERT OR REPLACE INTO `business_stats` (`business_id`,`quotation_count`,`invoice_count`,`po_count`,`pi_count`,`dn_count`,`receipt_count`,`user_count`,`product_category_count`,`product_count`,`product_image_count`,`quotation_free_usage_limit`,`invoice_free_usage_limit`,`po_free_usage_limit`,`pi_free_usage_limit`,`dn_free_usage_limit`,`receipt_free_usage_limit`,`total_usage_count`,`total_free_usage_count`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Its bind method is a copy of the first adapter's. Only the conflict clause in createQuery
    // differs, so any column change must be made in both places.
    this.__insertAdapterOfBusinessStatsEntity_1 = new EntityInsertAdapter<BusinessStatsEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BusinessStatsEntity entity) {
        statement.bindLong(1, entity.getBusinessId());
        if (entity.getQuotationCount() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getQuotationCount());
        }
        if (entity.getInvoiceCount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getInvoiceCount());
        }
        if (entity.getPoCount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPoCount());
        }
        if (entity.getPiCount() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPiCount());
        }
        if (entity.getDnCount() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getDnCount());
        }
        if (entity.getReceiptCount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getReceiptCount());
        }
        if (entity.getUserCount() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getUserCount());
        }
        if (entity.getProductCategoryCount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getProductCategoryCount());
        }
        if (entity.getProductCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getProductCount());
        }
        if (entity.getProductImageCount() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getProductImageCount());
        }
        if (entity.getQuotationFreeUsageLimit() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getQuotationFreeUsageLimit());
        }
        if (entity.getInvoiceFreeUsageLimit() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getInvoiceFreeUsageLimit());
        }
        if (entity.getPoFreeUsageLimit() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getPoFreeUsageLimit());
        }
        if (entity.getPiFreeUsageLimit() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getPiFreeUsageLimit());
        }
        if (entity.getDnFreeUsageLimit() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getDnFreeUsageLimit());
        }
        if (entity.getReceiptFreeUsageLimit() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getReceiptFreeUsageLimit());
        }
        if (entity.getTotalUsageCount() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getTotalUsageCount());
        }
        if (entity.getTotalFreeUsageCount() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getTotalFreeUsageCount());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getUpdatedAt());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a conflicting row is skipped rather than treated as an error, and the
        // stored row keeps its old values.
        return "INSERT OR IGNORE INTO `business_stats` (`business_id`,`quotation_count`,`invoice_count`,`po_count`,`pi_count`,`dn_count`,`receipt_count`,`user_count`,`product_category_count`,`product_count`,`product_image_count`,`quotation_free_usage_limit`,`invoice_free_usage_limit`,`po_free_usage_limit`,`pi_free_usage_limit`,`dn_free_usage_limit`,`receipt_free_usage_limit`,`total_usage_count`,`total_free_usage_count`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Deletes by key only. An entity whose business_id matches no row changes nothing and raises
    // no error.
    this.__deleteAdapterOfBusinessStatsEntity = new EntityDeleteOrUpdateAdapter<BusinessStatsEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BusinessStatsEntity entity) {
        // Fills the single placeholder in the WHERE clause.
        statement.bindLong(1, entity.getBusinessId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `business_stats` WHERE `business_id` = ?";
      }
    };
    // The update statement has 22 parameters: 21 SET values in column order, then business_id
    // again for the WHERE clause.
    this.__updateAdapterOfBusinessStatsEntity = new EntityDeleteOrUpdateAdapter<BusinessStatsEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BusinessStatsEntity entity) {
        // business_id is also written in the SET list. Because positions 1 and 22 both come from
        // getBusinessId, this adapter can never move a row to a different key.
        statement.bindLong(1, entity.getBusinessId());
        if (entity.getQuotationCount() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getQuotationCount());
        }
        if (entity.getInvoiceCount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getInvoiceCount());
        }
        if (entity.getPoCount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPoCount());
        }
        if (entity.getPiCount() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPiCount());
        }
        if (entity.getDnCount() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getDnCount());
        }
        if (entity.getReceiptCount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getReceiptCount());
        }
        if (entity.getUserCount() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getUserCount());
        }
        if (entity.getProductCategoryCount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getProductCategoryCount());
        }
        if (entity.getProductCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getProductCount());
        }
        if (entity.getProductImageCount() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getProductImageCount());
        }
        if (entity.getQuotationFreeUsageLimit() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getQuotationFreeUsageLimit());
        }
        if (entity.getInvoiceFreeUsageLimit() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getInvoiceFreeUsageLimit());
        }
        if (entity.getPoFreeUsageLimit() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getPoFreeUsageLimit());
        }
        if (entity.getPiFreeUsageLimit() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getPiFreeUsageLimit());
        }
        if (entity.getDnFreeUsageLimit() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getDnFreeUsageLimit());
        }
        if (entity.getReceiptFreeUsageLimit() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getReceiptFreeUsageLimit());
        }
        if (entity.getTotalUsageCount() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getTotalUsageCount());
        }
        if (entity.getTotalFreeUsageCount() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getTotalFreeUsageCount());
        }
        // Both timestamps are overwritten with whatever the entity holds, so a null updatedAt on
        // the entity clears the stored value.
        if (entity.getCreatedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getUpdatedAt());
        }
        // The WHERE parameter selects the row to rewrite. If no row has this id, the update
        // changes nothing and does not fail.
        statement.bindLong(22, entity.getBusinessId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its changes; the
        // surrounding transaction then ends with the thrown exception.
        return "UPDATE OR ABORT `business_stats` SET `business_id` = ?,`quotation_count` = ?,`invoice_count` = ?,`po_count` = ?,`pi_count` = ?,`dn_count` = ?,`receipt_count` = ?,`user_count` = ?,`product_category_count` = ?,`product_count` = ?,`product_image_count` = ?,`quotation_free_usage_limit` = ?,`invoice_free_usage_limit` = ?,`po_free_usage_limit` = ?,`pi_free_usage_limit` = ?,`dn_free_usage_limit` = ?,`receipt_free_usage_limit` = ?,`total_usage_count` = ?,`total_free_usage_count` = ?,`created_at` = ?,`updated_at` = ? WHERE `business_id` = ?";
      }
    };
  }

  // Returns, through the Continuation, the Long that insertAndReturnId produces for the written
  // row. The Object return type follows Kotlin's suspend convention: it holds either the result or
  // the suspension marker.
  @Override
  public Object insertAndReplace(final BusinessStatsEntity data,
      final Continuation<? super Long> $completion) {
    // The arguments false and true ask for a writable connection and a transaction, so the replace
    // runs atomically.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfBusinessStatsEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  // Same flow as insertAndReplace, but it uses the OR IGNORE adapter, so an existing conflicting
  // row survives unchanged.
  @Override
  public Object insertOrIgnore(final BusinessStatsEntity data,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfBusinessStatsEntity_1.insertAndReturnId(_connection, data);
    }, $completion);
  }

  // Inserts every entity in the list with replace semantics within one transaction. If one row
  // throws, the exception propagates and the transaction does not commit the batch. An empty list
  // writes no rows.
  @Override
  public Object insert(final List<? extends BusinessStatsEntity> data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfBusinessStatsEntity.insert(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Behaves the same as insert: same adapter, same replace semantics, same single transaction.
  // Only the parameter name differs.
  @Override
  public Object insertAll(final List<? extends BusinessStatsEntity> obj,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfBusinessStatsEntity.insert(_connection, obj);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Removes the row matching the entity's business_id. The changed-row count from handle is
  // discarded, so callers cannot tell whether a row existed.
  @Override
  public Object delete(final BusinessStatsEntity data, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfBusinessStatsEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Overwrites every column of the matching row from the entity, including setting columns to NULL
  // where entity fields are null. For a partial change that keeps stored values, see
  // updateBusinessStats.
  @Override
  public Object update(final BusinessStatsEntity data, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfBusinessStatsEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Loads the row for one business, or null when none exists. It is the only read here and asks
  // for a read-only connection without a transaction.
  @Override
  public Object getBusinessStatsData(final long businessId,
      final Continuation<? super BusinessStatsEntity> $completion) {
    final String _sql = "SELECT * FROM business_stats WHERE business_id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // The statement is prepared on the borrowed connection and must be closed before the block
      // returns, which the finally clause guarantees.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The single placeholder is the business_id filter.
        _stmt.bindLong(_argIndex, businessId);
        // Column positions are looked up by name because the query uses SELECT *, so the table's
        // physical column order does not matter. getColumnIndexOrThrow fails fast if the table
        // lacks an expected column.
        final int _columnIndexOfBusinessId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "business_id");
        final int _columnIndexOfQuotationCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quotation_count");
        final int _columnIndexOfInvoiceCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invoice_count");
        final int _columnIndexOfPoCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "po_count");
        final int _columnIndexOfPiCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pi_count");
        final int _columnIndexOfDnCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dn_count");
        final int _columnIndexOfReceiptCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receipt_count");
        final int _columnIndexOfUserCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_count");
        final int _columnIndexOfProductCategoryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "product_category_count");
        final int _columnIndexOfProductCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "product_count");
        final int _columnIndexOfProductImageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "product_image_count");
        final int _columnIndexOfQuotationFreeUsageLimit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quotation_free_usage_limit");
        final int _columnIndexOfInvoiceFreeUsageLimit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invoice_free_usage_limit");
        final int _columnIndexOfPoFreeUsageLimit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "po_free_usage_limit");
        final int _columnIndexOfPiFreeUsageLimit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pi_free_usage_limit");
        final int _columnIndexOfDnFreeUsageLimit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dn_free_usage_limit");
        final int _columnIndexOfReceiptFreeUsageLimit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receipt_free_usage_limit");
        final int _columnIndexOfTotalUsageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_usage_count");
        final int _columnIndexOfTotalFreeUsageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_free_usage_count");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        // A final local assigned in both branches, so the compiler ensures every path sets it
        // exactly once.
        final BusinessStatsEntity _result;
        // step() returning false means no row matched. Only the first row is ever read, and the
        // filter on business_id selects at most one row per business.
        if (_stmt.step()) {
          final long _tmpBusinessId;
          // business_id is read without a null check, matching its non-null binding on every write
          // path.
          _tmpBusinessId = _stmt.getLong(_columnIndexOfBusinessId);
          final Long _tmpQuotationCount;
          // isNull is checked before getLong because SQLite's integer accessor returns 0 for NULL.
          // Without the check, an unset count would come back as 0 instead of null.
          if (_stmt.isNull(_columnIndexOfQuotationCount)) {
            _tmpQuotationCount = null;
          } else {
            _tmpQuotationCount = _stmt.getLong(_columnIndexOfQuotationCount);
          }
          final Long _tmpInvoiceCount;
          if (_stmt.isNull(_columnIndexOfInvoiceCount)) {
            _tmpInvoiceCount = null;
          } else {
            _tmpInvoiceCount = _stmt.getLong(_columnIndexOfInvoiceCount);
          }
          final Long _tmpPoCount;
          if (_stmt.isNull(_columnIndexOfPoCount)) {
            _tmpPoCount = null;
          } else {
            _tmpPoCount = _stmt.getLong(_columnIndexOfPoCount);
          }
          final Long _tmpPiCount;
          if (_stmt.isNull(_columnIndexOfPiCount)) {
            _tmpPiCount = null;
          } else {
            _tmpPiCount = _stmt.getLong(_columnIndexOfPiCount);
          }
          final Long _tmpDnCount;
          if (_stmt.isNull(_columnIndexOfDnCount)) {
            _tmpDnCount = null;
          } else {
            _tmpDnCount = _stmt.getLong(_columnIndexOfDnCount);
          }
          final Long _tmpReceiptCount;
          if (_stmt.isNull(_columnIndexOfReceiptCount)) {
            _tmpReceiptCount = null;
          } else {
            _tmpReceiptCount = _stmt.getLong(_columnIndexOfReceiptCount);
          }
          final Long _tmpUserCount;
          if (_stmt.isNull(_columnIndexOfUserCount)) {
            _tmpUserCount = null;
          } else {
            _tmpUserCount = _stmt.getLong(_columnIndexOfUserCount);
          }
          final Long _tmpProductCategoryCount;
          if (_stmt.isNull(_columnIndexOfProductCategoryCount)) {
            _tmpProductCategoryCount = null;
          } else {
            _tmpProductCategoryCount = _stmt.getLong(_columnIndexOfProductCategoryCount);
          }
          final Long _tmpProductCount;
          if (_stmt.isNull(_columnIndexOfProductCount)) {
            _tmpProductCount = null;
          } else {
            _tmpProductCount = _stmt.getLong(_columnIndexOfProductCount);
          }
          final Long _tmpProductImageCount;
          if (_stmt.isNull(_columnIndexOfProductImageCount)) {
            _tmpProductImageCount = null;
          } else {
            _tmpProductImageCount = _stmt.getLong(_columnIndexOfProductImageCount);
          }
          // Limits are read as long and cast to int. A stored value outside int range would wrap:
          // 2147483648 would become -2147483648.
          final Integer _tmpQuotationFreeUsageLimit;
          if (_stmt.isNull(_columnIndexOfQuotationFreeUsageLimit)) {
            _tmpQuotationFreeUsageLimit = null;
          } else {
            _tmpQuotationFreeUsageLimit = (int) (_stmt.getLong(_columnIndexOfQuotationFreeUsageLimit));
          }
          final Integer _tmpInvoiceFreeUsageLimit;
          if (_stmt.isNull(_columnIndexOfInvoiceFreeUsageLimit)) {
            _tmpInvoiceFreeUsageLimit = null;
          } else {
            _tmpInvoiceFreeUsageLimit = (int) (_stmt.getLong(_columnIndexOfInvoiceFreeUsageLimit));
          }
          final Integer _tmpPoFreeUsageLimit;
          if (_stmt.isNull(_columnIndexOfPoFreeUsageLimit)) {
            _tmpPoFreeUsageLimit = null;
          } else {
            _tmpPoFreeUsageLimit = (int) (_stmt.getLong(_columnIndexOfPoFreeUsageLimit));
          }
          final Integer _tmpPiFreeUsageLimit;
          if (_stmt.isNull(_columnIndexOfPiFreeUsageLimit)) {
            _tmpPiFreeUsageLimit = null;
          } else {
            _tmpPiFreeUsageLimit = (int) (_stmt.getLong(_columnIndexOfPiFreeUsageLimit));
          }
          final Integer _tmpDnFreeUsageLimit;
          if (_stmt.isNull(_columnIndexOfDnFreeUsageLimit)) {
            _tmpDnFreeUsageLimit = null;
          } else {
            _tmpDnFreeUsageLimit = (int) (_stmt.getLong(_columnIndexOfDnFreeUsageLimit));
          }
          final Integer _tmpReceiptFreeUsageLimit;
          if (_stmt.isNull(_columnIndexOfReceiptFreeUsageLimit)) {
            _tmpReceiptFreeUsageLimit = null;
          } else {
            _tmpReceiptFreeUsageLimit = (int) (_stmt.getLong(_columnIndexOfReceiptFreeUsageLimit));
          }
          // The two totals are read as Long like the per-type counts, with the same
          // null-preserving check.
          final Long _tmpTotalUsageCount;
          if (_stmt.isNull(_columnIndexOfTotalUsageCount)) {
            _tmpTotalUsageCount = null;
          } else {
            _tmpTotalUsageCount = _stmt.getLong(_columnIndexOfTotalUsageCount);
          }
          final Long _tmpTotalFreeUsageCount;
          if (_stmt.isNull(_columnIndexOfTotalFreeUsageCount)) {
            _tmpTotalFreeUsageCount = null;
          } else {
            _tmpTotalFreeUsageCount = _stmt.getLong(_columnIndexOfTotalFreeUsageCount);
          }
          // Timestamps come back as raw text, exactly as written, or null.
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          // Arguments follow the entity constructor's parameter order, which here matches the
          // table's column order. Reordering either side silently swaps values of the same type.
          _result = new BusinessStatsEntity(_tmpBusinessId,_tmpQuotationCount,_tmpInvoiceCount,_tmpPoCount,_tmpPiCount,_tmpDnCount,_tmpReceiptCount,_tmpUserCount,_tmpProductCategoryCount,_tmpProductCount,_tmpProductImageCount,_tmpQuotationFreeUsageLimit,_tmpInvoiceFreeUsageLimit,_tmpPoFreeUsageLimit,_tmpPiFreeUsageLimit,_tmpDnFreeUsageLimit,_tmpReceiptFreeUsageLimit,_tmpTotalUsageCount,_tmpTotalFreeUsageCount,_tmpCreatedAt,_tmpUpdatedAt);
        } else {
          // A missing row yields null rather than an exception, so callers must handle the absent
          // case.
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or read throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Sets quotation_free_usage_limit and quotation_count for one business and leaves every other
  // column unchanged, including total_usage_count and updated_at. Unlike updateBusinessStats, a
  // null argument writes NULL rather than keeping the stored value.
  @Override
  public Object updateQuotationCount(final long businessId, final Integer freeUsageLimit,
      final Long quotationCount, final Continuation<? super Unit> $completion) {
    // The placeholder order is limit, count, business_id, and the bindings below must follow that
    // order.
    final String _sql = "UPDATE business_stats SET quotation_free_usage_limit = ?, quotation_count = ? WHERE business_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The Integer limit and the Long count are each null-checked so that a null becomes SQL
        // NULL instead of failing on unboxing.
        if (freeUsageLimit == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, freeUsageLimit);
        }
        _argIndex = 2;
        if (quotationCount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, quotationCount);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, businessId);
        // A single step executes the UPDATE. When no row has this business_id, nothing changes and
        // no error is raised.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Same pattern as updateQuotationCount, applied to invoice_free_usage_limit and invoice_count.
  // Null arguments overwrite with NULL.
  @Override
  public Object updateInvoiceCount(final long businessId, final Integer freeUsageLimit,
      final Long invoiceCount, final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE business_stats SET invoice_free_usage_limit = ?, invoice_count = ? WHERE business_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (freeUsageLimit == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, freeUsageLimit);
        }
        _argIndex = 2;
        if (invoiceCount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, invoiceCount);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, businessId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Same pattern, applied to po_free_usage_limit and po_count, with the purchaseOrderCount
  // argument going into po_count.
  @Override
  public Object updatePurchaseOrderCount(final long businessId, final Integer freeUsageLimit,
      final Long purchaseOrderCount, final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE business_stats SET po_free_usage_limit = ?, po_count = ? WHERE business_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (freeUsageLimit == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, freeUsageLimit);
        }
        _argIndex = 2;
        if (purchaseOrderCount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, purchaseOrderCount);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, businessId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Same pattern, applied to pi_free_usage_limit and pi_count, with proformaInvoiceCount going
  // into pi_count.
  @Override
  public Object updateProformaInvoiceCount(final long businessId, final Integer freeUsageLimit,
      final Long proformaInvoiceCount, final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE business_stats SET pi_free_usage_limit = ?, pi_count = ? WHERE business_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (freeUsageLimit == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, freeUsageLimit);
        }
        _argIndex = 2;
        if (proformaInvoiceCount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, proformaInvoiceCount);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, businessId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Same pattern, applied to dn_free_usage_limit and dn_count. Only these two columns and the
  // business_id filter are involved.
  @Override
  public Object updateDeliveryNoteCount(final long businessId, final Integer freeUsageLimit,
      final Long dnCount, final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE business_stats SET dn_free_usage_limit = ?, dn_count = ? WHERE business_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (freeUsageLimit == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, freeUsageLimit);
        }
        _argIndex = 2;
        if (dnCount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, dnCount);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, businessId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Partial merge update: each column is set to COALESCE(argument, current value), so a null
  // argument keeps what is stored. For example, passing quotationCount 5 with every other nullable
  // argument null changes only quotation_count to 5. This method cannot clear a column to NULL,
  // and it never touches user, product, category or image counts, or the timestamps.
  @Override
  public Object updateBusinessStats(final long businessId, final Integer quotationFreeUsageLimit,
      final Long quotationCount, final Integer invoiceFreeUsageLimit, final Long invoiceCount,
      final Integer purchaseOrderFreeUsageLimit, final Long purchaseOrderCount,
      final Integer proformaInvoiceFreeUsageLimit, final Long proformaInvoiceCount,
      final Integer dnFreeUsageLimit, final Long dnCount, final Long totalUsageCount,
      final Long totalFreeUsageCount, final Integer receiptFreeUsageLimit, final Long receiptCount,
      final Continuation<? super Unit> $completion) {
    // The 15 placeholders run: quotation, invoice, po, pi and dn limit/count pairs, then the two
    // totals, then the receipt pair, then business_id. The bindings below must keep this order.
    final String _sql = "UPDATE business_stats SET quotation_free_usage_limit = COALESCE(?, quotation_free_usage_limit), quotation_count = COALESCE(?, quotation_count), invoice_free_usage_limit = COALESCE(?, invoice_free_usage_limit), invoice_count = COALESCE(?, invoice_count), po_free_usage_limit = COALESCE(?, po_free_usage_limit), po_count = COALESCE(?, po_count), pi_free_usage_limit = COALESCE(?, pi_free_usage_limit), pi_count = COALESCE(?, pi_count), dn_free_usage_limit = COALESCE(?, dn_free_usage_limit), dn_count = COALESCE(?, dn_count), total_usage_count = COALESCE(?, total_usage_count), total_free_usage_count = COALESCE(?, total_free_usage_count), receipt_free_usage_limit = COALESCE(?, receipt_free_usage_limit), receipt_count = COALESCE(?, receipt_count) WHERE business_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binding NULL here does not clear the column; COALESCE falls back to the current
        // quotation_free_usage_limit.
        if (quotationFreeUsageLimit == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, quotationFreeUsageLimit);
        }
        _argIndex = 2;
        if (quotationCount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, quotationCount);
        }
        _argIndex = 3;
        if (invoiceFreeUsageLimit == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, invoiceFreeUsageLimit);
        }
        _argIndex = 4;
        if (invoiceCount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, invoiceCount);
        }
        _argIndex = 5;
        if (purchaseOrderFreeUsageLimit == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, purchaseOrderFreeUsageLimit);
        }
        _argIndex = 6;
        if (purchaseOrderCount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, purchaseOrderCount);
        }
        _argIndex = 7;
        if (proformaInvoiceFreeUsageLimit == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, proformaInvoiceFreeUsageLimit);
        }
        _argIndex = 8;
        if (proformaInvoiceCount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, proformaInvoiceCount);
        }
        _argIndex = 9;
        if (dnFreeUsageLimit == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, dnFreeUsageLimit);
        }
        _argIndex = 10;
        if (dnCount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, dnCount);
        }
        // The totals sit at positions 11 and 12, between the dn pair and the receipt pair. This
        // follows the SQL text, not the table's column order, so new columns must be inserted with
        // care.
        _argIndex = 11;
        if (totalUsageCount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, totalUsageCount);
        }
        _argIndex = 12;
        if (totalFreeUsageCount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, totalFreeUsageCount);
        }
        _argIndex = 13;
        if (receiptFreeUsageLimit == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, receiptFreeUsageLimit);
        }
        _argIndex = 14;
        if (receiptCount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, receiptCount);
        }
        // The last placeholder is the WHERE filter. When no row has this business_id, nothing is
        // merged.
        _argIndex = 15;
        _stmt.bindLong(_argIndex, businessId);
        // Executes the merge in one statement, so all 14 columns change together within the write
        // transaction.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes every row in business_stats for all businesses, inside a write transaction. The table
  // itself remains.
  @Override
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM business_stats";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns an empty list because every column maps directly to long or text, so no type
  // converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

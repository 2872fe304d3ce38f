/*
 * Stores, reads and deletes quotation rows in a Room-managed SQLite database, and can read
 * quotation lists together with their customer and salesperson records. The constructor builds
 * four statement adapters once: a replace-insert, an ignore-insert, a delete keyed by id and an
 * update keyed by id. The suspending write methods route entities through those adapters, and the
 * remaining methods prepare their own SQL. Every method runs its work inside
 * DBUtil.performSuspending on the shared __db, and closes each statement it prepares. The list
 * query reads its result rows twice: the first pass collects foreign keys, two helper methods load
 * the related customer and salesperson rows in batches, and the second pass builds each
 * QuotationWithCustomer from the cached lookups.
 */
package com.seldavik.quotationpro.data.local.dao.quotation;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer;
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity;
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity;
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements QuotationDao on top of a single RoomDatabase. All state lives in final fields set in
 * the constructor, so an instance holds no per-call data and different calls share only the
 * adapters and the database handle.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class QuotationDao_Impl implements QuotationDao {
  // Database that every public method hands to DBUtil.performSuspending, which supplies the
  // SQLiteConnection used inside each lambda. The instance is passed in by the caller and is never
  // replaced.
  private final RoomDatabase __db;

  // Adapter that writes with INSERT OR REPLACE. insertAndReplace, insert and insertAll all use it,
  // so these three methods share the same conflict behaviour.
  private final EntityInsertAdapter<QuotationEntity> __insertAdapterOfQuotationEntity;

  // Adapter that writes with INSERT OR IGNORE. Only insertOrIgnore uses it. Its binding code is
  // the same as the replace adapter's and differs only in the SQL verb.
  private final EntityInsertAdapter<QuotationEntity> __insertAdapterOfQuotationEntity_1;

  // Adapter that deletes one row matched by the entity's id. Only the id is read from the entity,
  // so the other fields of the argument do not matter.
  private final EntityDeleteOrUpdateAdapter<QuotationEntity> __deleteAdapterOfQuotationEntity;

  // Adapter that overwrites every column of the row whose id matches the entity's id, used by
  // update.
  private final EntityDeleteOrUpdateAdapter<QuotationEntity> __updateAdapterOfQuotationEntity;

  // Creates all four adapters up front. Each adapter pairs a createQuery SQL string with a bind
  // method whose parameter positions must line up exactly with that string's placeholders.
  public QuotationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Replace-insert adapter: bind fills placeholders 1 to 34 in the same order as the column list
    // in createQuery below.
    this.__insertAdapterOfQuotationEntity = new EntityInsertAdapter<QuotationEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final QuotationEntity entity) {
        // The id getter yields a primitive, so position 1 always gets a number, never NULL, and
        // the row is written with exactly that id.
        statement.bindLong(1, entity.getId());
        // Each nullable field follows one pattern: a null getter result binds SQL NULL, otherwise
        // the value is bound with the typed call that matches its column. Skipping a position
        // would leave that placeholder unbound, and SQLite treats an unbound parameter as NULL.
        if (entity.isQuotation() == null) {
          statement.bindNull(2);
        } else {
          // The Integer value is widened to long for storage. Reads narrow it back with an int
          // cast, so a stored 1 returns as 1.
          statement.bindLong(2, entity.isQuotation());
        }
        if (entity.isPurchaseOrder() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.isPurchaseOrder());
        }
        if (entity.getQuotationNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getQuotationNumber());
        }
        if (entity.getTemplateId() == null) {
          statement.bindNull(5);
        } else {
          // The template id is also bound as a long. Reads turn it back into an Integer with an
          // int cast, unlike the business and customer ids, which come back as Long.
          statement.bindLong(5, entity.getTemplateId());
        }
        if (entity.getBusinessId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getBusinessId());
        }
        if (entity.getCustomerId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCustomerId());
        }
        if (entity.getAssignedToId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getAssignedToId());
        }
        if (entity.getTermsIds() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getTermsIds());
        }
        if (entity.getTaxPercentage() == null) {
          statement.bindNull(10);
        } else {
          // The Float tax percentage is widened to double before binding. For example, 0.1f is
          // stored as 0.10000000149011612 and the float cast on read restores exactly 0.1f, so the
          // value survives the round trip unchanged.
          statement.bindDouble(10, entity.getTaxPercentage());
        }
        if (entity.getTotalTaxAmount() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getTotalTaxAmount());
        }
        if (entity.getSubTotalAmount() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getSubTotalAmount());
        }
        if (entity.getRoundOffAmount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getRoundOffAmount());
        }
        if (entity.getTotalAmount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getTotalAmount());
        }
        if (entity.getDiscountType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getDiscountType());
        }
        if (entity.getDiscountPercentage() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getDiscountPercentage());
        }
        if (entity.getTotalDiscountAmount() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getTotalDiscountAmount());
        }
        if (entity.getOtherCharges() == null) {
          statement.bindNull(18);
        } else {
          // Other charges, terms ids, settings and terms JSON are bound as plain text. This class
          // performs no parsing or conversion of their contents.
          statement.bindText(18, entity.getOtherCharges());
        }
        if (entity.getPdfFileName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getPdfFileName());
        }
        if (entity.getPdfFileUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getPdfFileUrl());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getStatus());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getStatusText());
        }
        if (entity.getStatusAttachment() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getStatusAttachment());
        }
        if (entity.getStatusUpdatedById() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getStatusUpdatedById());
        }
        if (entity.getQuotationDate() == null) {
          statement.bindNull(25);
        } else {
          // Dates and timestamps are bound as long integers, and every read path returns them as
          // Long with NULL preserved. No unit conversion is applied here.
          statement.bindLong(25, entity.getQuotationDate());
        }
        if (entity.getFollowupDate() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getFollowupDate());
        }
        if (entity.isArchived() == null) {
          statement.bindNull(27);
        } else {
          // The Byte flag is widened to long. Reads narrow it with a byte cast, which keeps only
          // the low 8 bits, so 1 reads back as 1 and 256 would read back as 0.
          statement.bindLong(27, entity.isArchived());
        }
        if (entity.getArchivedInfo() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getArchivedInfo());
        }
        if (entity.getQuotationSettings() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getQuotationSettings());
        }
        if (entity.getTermsJson() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getTermsJson());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getDeletedAt());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE: if a row with a conflicting key already exists, SQLite deletes it and
        // inserts the new one. Every column therefore takes the entity's values, including NULLs,
        // and no old column values are kept. The 34 placeholders must match the 34 binds above.
        return "INSERT OR REPLACE INTO `quotation` (`id`,`is_quotation`,`is_purchase_order`,`quotation_number`,`template_id`,`business_id`,`customer_id`,`assigned_to_id`,`terms_ids`,`tax_percentage`,`total_tax_amount`,`subtotal_amount`,`round_off_amount`,`total_amount`,`discount_type`,`discount_percentage`,`total_discount_amount`,`other_charges`,`pdf_file_name`,`pdf_file_url`,`status`,`status_text`,`status_attachment`,`status_updated_by_id`,`quotation_date`,`followup_date`,`is_archived`,`archived_info`,`quotation_settings`,`terms_json`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Ignore-insert adapter: it binds exactly as the replace adapter does, so a column added to
    // one must be added to both, in the same position.
    this.__insertAdapterOfQuotationEntity_1 = new EntityInsertAdapter<QuotationEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final QuotationEntity entity) {
        // Position 1 again receives the primitive id. Positions 2 to 34 follow the column list in
        // this adapter's createQuery.
        statement.bindLong(1, entity.getId());
        if (entity.isQuotation() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.isQuotation());
        }
        if (entity.isPurchaseOrder() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.isPurchaseOrder());
        }
        if (entity.getQuotationNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getQuotationNumber());
        }
        if (entity.getTemplateId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getTemplateId());
        }
        if (entity.getBusinessId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getBusinessId());
        }
        if (entity.getCustomerId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCustomerId());
        }
        if (entity.getAssignedToId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getAssignedToId());
        }
        if (entity.getTermsIds() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getTermsIds());
        }
        if (entity.getTaxPercentage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getTaxPercentage());
        }
        if (entity.getTotalTaxAmount() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getTotalTaxAmount());
        }
        if (entity.getSubTotalAmount() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getSubTotalAmount());
        }
        if (entity.getRoundOffAmount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getRoundOffAmount());
        }
        if (entity.getTotalAmount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getTotalAmount());
        }
        if (entity.getDiscountType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getDiscountType());
        }
        if (entity.getDiscountPercentage() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getDiscountPercentage());
        }
        if (entity.getTotalDiscountAmount() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getTotalDiscountAmount());
        }
        if (entity.getOtherCharges() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getOtherCharges());
        }
        if (entity.getPdfFileName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getPdfFileName());
        }
        if (entity.getPdfFileUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getPdfFileUrl());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getStatus());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getStatusText());
        }
        if (entity.getStatusAttachment() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getStatusAttachment());
        }
        if (entity.getStatusUpdatedById() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getStatusUpdatedById());
        }
        if (entity.getQuotationDate() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getQuotationDate());
        }
        if (entity.getFollowupDate() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getFollowupDate());
        }
        if (entity.isArchived() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.isArchived());
        }
        if (entity.getArchivedInfo() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getArchivedInfo());
        }
        if (entity.getQuotationSettings() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getQuotationSettings());
        }
        if (entity.getTermsJson() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getTermsJson());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getDeletedAt());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR IGNORE: when the row would violate a uniqueness or key constraint, SQLite
        // skips it silently and the existing row stays untouched, rather than raising an error.
        return "INSERT OR IGNORE INTO `quotation` (`id`,`is_quotation`,`is_purchase_order`,`quotation_number`,`template_id`,`business_id`,`customer_id`,`assigned_to_id`,`terms_ids`,`tax_percentage`,`total_tax_amount`,`subtotal_amount`,`round_off_amount`,`total_amount`,`discount_type`,`discount_percentage`,`total_discount_amount`,`other_charges`,`pdf_file_name`,`pdf_file_url`,`status`,`status_text`,`status_attachment`,`status_updated_by_id`,`quotation_date`,`followup_date`,`is_archived`,`archived_info`,`quotation_settings`,`terms_json`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Delete adapter: its only input is the id, so deleting with a partly filled entity still
    // removes the full stored row that has that id.
    this.__deleteAdapterOfQuotationEntity = new EntityDeleteOrUpdateAdapter<QuotationEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final QuotationEntity entity) {
        // Binds the single WHERE placeholder. An id with no matching row deletes nothing and
        // raises no error.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Deletes at most the rows whose id equals the bound value. Because the other adapters
        // also key rows by id, this normally removes one row or none.
        return "DELETE FROM `quotation` WHERE `id` = ?";
      }
    };
    // Update adapter: it binds 35 parameters, namely the 34 SET values followed by the id again
    // for the WHERE clause.
    this.__updateAdapterOfQuotationEntity = new EntityDeleteOrUpdateAdapter<QuotationEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final QuotationEntity entity) {
        // Position 1 assigns the id column its own current value, so the row keeps its key.
        // Changing the entity's id therefore targets a different row instead of renaming one.
        statement.bindLong(1, entity.getId());
        if (entity.isQuotation() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.isQuotation());
        }
        if (entity.isPurchaseOrder() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.isPurchaseOrder());
        }
        if (entity.getQuotationNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getQuotationNumber());
        }
        if (entity.getTemplateId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getTemplateId());
        }
        if (entity.getBusinessId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getBusinessId());
        }
        if (entity.getCustomerId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCustomerId());
        }
        if (entity.getAssignedToId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getAssignedToId());
        }
        if (entity.getTermsIds() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getTermsIds());
        }
        if (entity.getTaxPercentage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getTaxPercentage());
        }
        if (entity.getTotalTaxAmount() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getTotalTaxAmount());
        }
        if (entity.getSubTotalAmount() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getSubTotalAmount());
        }
        if (entity.getRoundOffAmount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getRoundOffAmount());
        }
        if (entity.getTotalAmount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getTotalAmount());
        }
        if (entity.getDiscountType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getDiscountType());
        }
        if (entity.getDiscountPercentage() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getDiscountPercentage());
        }
        if (entity.getTotalDiscountAmount() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getTotalDiscountAmount());
        }
        if (entity.getOtherCharges() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getOtherCharges());
        }
        if (entity.getPdfFileName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getPdfFileName());
        }
        if (entity.getPdfFileUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getPdfFileUrl());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getStatus());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getStatusText());
        }
        if (entity.getStatusAttachment() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getStatusAttachment());
        }
        if (entity.getStatusUpdatedById() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getStatusUpdatedById());
        }
        if (entity.getQuotationDate() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getQuotationDate());
        }
        if (entity.getFollowupDate() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getFollowupDate());
        }
        if (entity.isArchived() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.isArchived());
        }
        if (entity.getArchivedInfo() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getArchivedInfo());
        }
        if (entity.getQuotationSettings() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getQuotationSettings());
        }
        if (entity.getTermsJson() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getTermsJson());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getDeletedAt());
        }
        // Position 35 feeds WHERE `id` = ?. For example, an entity with id 42 binds 42 at both
        // position 1 and position 35, so row 42 is rewritten in place. If no row 42 exists,
        // nothing changes.
        statement.bindLong(35, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT: a constraint violation stops this statement with an error and undoes
        // its changes, while the enclosing transaction from performSuspending decides what else is
        // rolled back.
        return "UPDATE OR ABORT `quotation` SET `id` = ?,`is_quotation` = ?,`is_purchase_order` = ?,`quotation_number` = ?,`template_id` = ?,`business_id` = ?,`customer_id` = ?,`assigned_to_id` = ?,`terms_ids` = ?,`tax_percentage` = ?,`total_tax_amount` = ?,`subtotal_amount` = ?,`round_off_amount` = ?,`total_amount` = ?,`discount_type` = ?,`discount_percentage` = ?,`total_discount_amount` = ?,`other_charges` = ?,`pdf_file_name` = ?,`pdf_file_url` = ?,`status` = ?,`status_text` = ?,`status_attachment` = ?,`status_updated_by_id` = ?,`quotation_date` = ?,`followup_date` = ?,`is_archived` = ?,`archived_info` = ?,`quotation_settings` = ?,`terms_json` = ?,`is_deleted` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ? WHERE `id` = ?";
      }
    };
  }

  // Inserts or replaces one quotation and returns, through the continuation, the row id that the
  // adapter reports for the written row.
  @Override
  public Object insertAndReplace(final QuotationEntity data,
      final Continuation<? super Long> $completion) {
    // The flags passed are read-only false and in-transaction true, so the insert runs as a write
    // inside its own transaction and an exception leaves no partial write.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfQuotationEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  // Same as insertAndReplace except that conflicts are skipped. Room reports -1 as the row id when
  // the insert was ignored, so callers can tell whether a new row was written.
  @Override
  public Object insertOrIgnore(final QuotationEntity data,
      final Continuation<? super Long> $completion) {
    // Uses the ignore adapter, and is the only method here that does. Existing rows are never
    // modified through this path.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfQuotationEntity_1.insertAndReturnId(_connection, data);
    }, $completion);
  }

  // Writes every element with INSERT OR REPLACE inside one transaction. If any element fails, the
  // whole batch is rolled back. An empty list writes nothing.
  @Override
  public Object insert(final List<? extends QuotationEntity> data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter runs one insert per list element, so later elements with the same id replace
      // earlier ones within the same call.
      __insertAdapterOfQuotationEntity.insert(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Behaves exactly like insert: the same replace adapter, the same single transaction and the
  // same all-or-nothing outcome.
  @Override
  public Object insertAll(final List<? extends QuotationEntity> list,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfQuotationEntity.insert(_connection, list);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Removes the row whose id equals data's id, inside a write transaction. The number of deleted
  // rows is not returned.
  @Override
  public Object delete(final QuotationEntity data, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfQuotationEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Rewrites all columns of the row with data's id. When no row matches, the call completes
  // normally and changes nothing, and the affected-row count from handle is discarded.
  @Override
  public Object update(final QuotationEntity data, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfQuotationEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Loads the single quotation with the given id, or null when no row has that id.
  @Override
  public Object getQuotationDetailById(final long quotationId,
      final Continuation<? super QuotationEntity> $completion) {
    final String _sql = "SELECT * FROM quotation WHERE id= ?";
    // The flags are read-only true and no transaction, since a single SELECT needs no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, quotationId);
        // Each column index is resolved by name, and a missing column throws before any row is
        // read. Reading by name means the SELECT * column order does not have to match the entity
        // field order.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfIsQuotation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_quotation");
        final int _columnIndexOfIsPurchaseOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_purchase_order");
        final int _columnIndexOfQuotationNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quotation_number");
        final int _columnIndexOfTemplateId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "template_id");
        final int _columnIndexOfBusinessId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "business_id");
        final int _columnIndexOfCustomerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customer_id");
        final int _columnIndexOfAssignedToId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigned_to_id");
        final int _columnIndexOfTermsIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "terms_ids");
        final int _columnIndexOfTaxPercentage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tax_percentage");
        final int _columnIndexOfTotalTaxAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_tax_amount");
        final int _columnIndexOfSubTotalAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtotal_amount");
        final int _columnIndexOfRoundOffAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "round_off_amount");
        final int _columnIndexOfTotalAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_amount");
        final int _columnIndexOfDiscountType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discount_type");
        final int _columnIndexOfDiscountPercentage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discount_percentage");
        final int _columnIndexOfTotalDiscountAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_discount_amount");
        final int _columnIndexOfOtherCharges = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "other_charges");
        final int _columnIndexOfPdfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pdf_file_name");
        final int _columnIndexOfPdfFileUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pdf_file_url");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfStatusText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status_text");
        final int _columnIndexOfStatusAttachment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status_attachment");
        final int _columnIndexOfStatusUpdatedById = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status_updated_by_id");
        final int _columnIndexOfQuotationDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quotation_date");
        final int _columnIndexOfFollowupDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "followup_date");
        final int _columnIndexOfIsArchived = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_archived");
        final int _columnIndexOfArchivedInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "archived_info");
        final int _columnIndexOfQuotationSettings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quotation_settings");
        final int _columnIndexOfTermsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "terms_json");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_deleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
        final QuotationEntity _result;
        // Only the first result row is read. If step returns false the table holds no such id and
        // the method yields null rather than throwing.
        if (_stmt.step()) {
          final long _tmpId;
          // The id column is read without a NULL check into a primitive long, consistent with the
          // adapters always binding a number there.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final Integer _tmpIsQuotation;
          if (_stmt.isNull(_columnIndexOfIsQuotation)) {
            _tmpIsQuotation = null;
          } else {
            // SQLite returns integers as long, and the int cast brings the flag back to the
            // Integer type the entity expects.
            _tmpIsQuotation = (int) (_stmt.getLong(_columnIndexOfIsQuotation));
          }
          final Integer _tmpIsPurchaseOrder;
          if (_stmt.isNull(_columnIndexOfIsPurchaseOrder)) {
            _tmpIsPurchaseOrder = null;
          } else {
            _tmpIsPurchaseOrder = (int) (_stmt.getLong(_columnIndexOfIsPurchaseOrder));
          }
          final String _tmpQuotationNumber;
          if (_stmt.isNull(_columnIndexOfQuotationNumber)) {
            _tmpQuotationNumber = null;
          } else {
            _tmpQuotationNumber = _stmt.getText(_columnIndexOfQuotationNumber);
          }
          final Integer _tmpTemplateId;
          if (_stmt.isNull(_columnIndexOfTemplateId)) {
            _tmpTemplateId = null;
          } else {
            _tmpTemplateId = (int) (_stmt.getLong(_columnIndexOfTemplateId));
          }
          final Long _tmpBusinessId;
          if (_stmt.isNull(_columnIndexOfBusinessId)) {
            _tmpBusinessId = null;
          } else {
            _tmpBusinessId = _stmt.getLong(_columnIndexOfBusinessId);
          }
          final Long _tmpCustomerId;
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null;
          } else {
            _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId);
          }
          final Long _tmpAssignedToId;
          if (_stmt.isNull(_columnIndexOfAssignedToId)) {
            _tmpAssignedToId = null;
          } else {
            _tmpAssignedToId = _stmt.getLong(_columnIndexOfAssignedToId);
          }
          final String _tmpTermsIds;
          if (_stmt.isNull(_columnIndexOfTermsIds)) {
            _tmpTermsIds = null;
          } else {
            _tmpTermsIds = _stmt.getText(_columnIndexOfTermsIds);
          }
          final Float _tmpTaxPercentage;
          if (_stmt.isNull(_columnIndexOfTaxPercentage)) {
            _tmpTaxPercentage = null;
          } else {
            // The double that SQLite stores is narrowed back to float. This mirrors the widening
            // done by the adapters' bindDouble calls.
            _tmpTaxPercentage = (float) (_stmt.getDouble(_columnIndexOfTaxPercentage));
          }
          final Double _tmpTotalTaxAmount;
          if (_stmt.isNull(_columnIndexOfTotalTaxAmount)) {
            _tmpTotalTaxAmount = null;
          } else {
            _tmpTotalTaxAmount = _stmt.getDouble(_columnIndexOfTotalTaxAmount);
          }
          final Double _tmpSubTotalAmount;
          if (_stmt.isNull(_columnIndexOfSubTotalAmount)) {
            _tmpSubTotalAmount = null;
          } else {
            _tmpSubTotalAmount = _stmt.getDouble(_columnIndexOfSubTotalAmount);
          }
          final Double _tmpRoundOffAmount;
          if (_stmt.isNull(_columnIndexOfRoundOffAmount)) {
            _tmpRoundOffAmount = null;
          } else {
            _tmpRoundOffAmount = _stmt.getDouble(_columnIndexOfRoundOffAmount);
          }
          final Double _tmpTotalAmount;
          if (_stmt.isNull(_columnIndexOfTotalAmount)) {
            _tmpTotalAmount = null;
          } else {
            _tmpTotalAmount = _stmt.getDouble(_columnIndexOfTotalAmount);
          }
          final String _tmpDiscountType;
          if (_stmt.isNull(_columnIndexOfDiscountType)) {
            _tmpDiscountType = null;
          } else {
            _tmpDiscountType = _stmt.getText(_columnIndexOfDiscountType);
          }
          final Float _tmpDiscountPercentage;
          if (_stmt.isNull(_columnIndexOfDiscountPercentage)) {
            _tmpDiscountPercentage = null;
          } else {
            _tmpDiscountPercentage = (float) (_stmt.getDouble(_columnIndexOfDiscountPercentage));
          }
          final Double _tmpTotalDiscountAmount;
          if (_stmt.isNull(_columnIndexOfTotalDiscountAmount)) {
            _tmpTotalDiscountAmount = null;
          } else {
            _tmpTotalDiscountAmount = _stmt.getDouble(_columnIndexOfTotalDiscountAmount);
          }
          final String _tmpOtherCharges;
          if (_stmt.isNull(_columnIndexOfOtherCharges)) {
            _tmpOtherCharges = null;
          } else {
            _tmpOtherCharges = _stmt.getText(_columnIndexOfOtherCharges);
          }
          final String _tmpPdfFileName;
          if (_stmt.isNull(_columnIndexOfPdfFileName)) {
            _tmpPdfFileName = null;
          } else {
            _tmpPdfFileName = _stmt.getText(_columnIndexOfPdfFileName);
          }
          final String _tmpPdfFileUrl;
          if (_stmt.isNull(_columnIndexOfPdfFileUrl)) {
            _tmpPdfFileUrl = null;
          } else {
            _tmpPdfFileUrl = _stmt.getText(_columnIndexOfPdfFileUrl);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final String _tmpStatusText;
          if (_stmt.isNull(_columnIndexOfStatusText)) {
            _tmpStatusText = null;
          } else {
            _tmpStatusText = _stmt.getText(_columnIndexOfStatusText);
          }
          final String _tmpStatusAttachment;
          if (_stmt.isNull(_columnIndexOfStatusAttachment)) {
            _tmpStatusAttachment = null;
          } else {
            _tmpStatusAttachment = _stmt.getText(_columnIndexOfStatusAttachment);
          }
          final Long _tmpStatusUpdatedById;
          if (_stmt.isNull(_columnIndexOfStatusUpdatedById)) {
            _tmpStatusUpdatedById = null;
          } else {
            _tmpStatusUpdatedById = _stmt.getLong(_columnIndexOfStatusUpdatedById);
          }
          final Long _tmpQuotationDate;
          if (_stmt.isNull(_columnIndexOfQuotationDate)) {
            _tmpQuotationDate = null;
          } else {
            _tmpQuotationDate = _stmt.getLong(_columnIndexOfQuotationDate);
          }
          final Long _tmpFollowupDate;
          if (_stmt.isNull(_columnIndexOfFollowupDate)) {
            _tmpFollowupDate = null;
          } else {
            _tmpFollowupDate = _stmt.getLong(_columnIndexOfFollowupDate);
          }
          final Byte _tmpIsArchived;
          if (_stmt.isNull(_columnIndexOfIsArchived)) {
            _tmpIsArchived = null;
          } else {
            // Narrowing to byte keeps only the low 8 bits of the stored integer. That is exact for
            // flag values such as 0 and 1.
            _tmpIsArchived = (byte) (_stmt.getLong(_columnIndexOfIsArchived));
          }
          final String _tmpArchivedInfo;
          if (_stmt.isNull(_columnIndexOfArchivedInfo)) {
            _tmpArchivedInfo = null;
          } else {
            _tmpArchivedInfo = _stmt.getText(_columnIndexOfArchivedInfo);
          }
          final String _tmpQuotationSettings;
          if (_stmt.isNull(_columnIndexOfQuotationSettings)) {
            _tmpQuotationSettings = null;
          } else {
            _tmpQuotationSettings = _stmt.getText(_columnIndexOfQuotationSettings);
          }
          final String _tmpTermsJson;
          if (_stmt.isNull(_columnIndexOfTermsJson)) {
            _tmpTermsJson = null;
          } else {
            _tmpTermsJson = _stmt.getText(_columnIndexOfTermsJson);
          }
          final Byte _tmpIsDeleted;
          if (_stmt.isNull(_columnIndexOfIsDeleted)) {
            _tmpIsDeleted = null;
          } else {
            _tmpIsDeleted = (byte) (_stmt.getLong(_columnIndexOfIsDeleted));
          }
          final Long _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          }
          final Long _tmpDeletedAt;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt);
          }
          // The constructor arguments must stay in the entity's declared parameter order. Swapping
          // two arguments of the same type, such as two Longs, would compile but put values in the
          // wrong fields.
          _result = new QuotationEntity(_tmpId,_tmpIsQuotation,_tmpIsPurchaseOrder,_tmpQuotationNumber,_tmpTemplateId,_tmpBusinessId,_tmpCustomerId,_tmpAssignedToId,_tmpTermsIds,_tmpTaxPercentage,_tmpTotalTaxAmount,_tmpSubTotalAmount,_tmpRoundOffAmount,_tmpTotalAmount,_tmpDiscountType,_tmpDiscountPercentage,_tmpTotalDiscountAmount,_tmpOtherCharges,_tmpPdfFileName,_tmpPdfFileUrl,_tmpStatus,_tmpStatusText,_tmpStatusAttachment,_tmpStatusUpdatedById,_tmpQuotationDate,_tmpFollowupDate,_tmpIsArchived,_tmpArchivedInfo,_tmpQuotationSettings,_tmpTermsJson,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup throws or
        // step fails.
        _stmt.close();
      }
    }, $completion);
  }

  // Returns the total number of quotation rows, including rows whose is_deleted flag is set, since
  // the query applies no filter.
  @Override
  public Object getRowCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM quotation";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // COUNT(*) yields exactly one row, so the result is the count itself, 0 for an empty
        // table.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes the quotation with the given id and returns the number of rows the statement changed,
  // 0 when the id was not present.
  @Override
  public Object deleteQuotationById(final long quotationId,
      final Continuation<? super Integer> $completion) {
    final String _sql = "DELETE FROM quotation WHERE id= ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, quotationId);
        _stmt.step();
        // The changed-row count is read on the same connection right after step, so it reflects
        // only this DELETE.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes every quotation whose id appears in idList, in one statement and one transaction. It
  // returns no count.
  @Override
  public Object deleteQuotationById(final List<Long> idList,
      final Continuation<? super Unit> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // The SQL is built once per call, before the transaction, because the number of placeholders
    // depends on the list size.
    _stringBuilder.append("DELETE FROM quotation where id in (");
    // Adds one placeholder per element. For example, [5, 9] produces "id in (?,?)", with 5 bound
    // at position 1 and 9 at position 2. An empty list gives "id in ()", which SQLite accepts and
    // which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, idList.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (Long _item : idList) {
          // A null element binds SQL NULL. Because id = NULL is never true, that element matches
          // nothing, but it still occupies its position so the later ids stay aligned.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // One step runs the whole DELETE. The result of step is not inspected because a DELETE
        // returns no rows.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes every row in the quotation table inside a write transaction, whatever its flags or
  // dates. The table itself remains.
  @Override
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM quotation";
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

  // Removes all quotations linked to one customer. Rows whose customer_id is NULL never match the
  // equality, so they survive.
  @Override
  public Object deleteQuotationsByCustomerId(final long customerId,
      final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM quotation WHERE customer_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, customerId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Runs a caller-built SELECT and pairs each quotation row with its customer and assigned
  // salesperson. The caller's SQL decides which columns, rows and order appear.
  @Override
  public Object getQuotationListData(final SupportSQLiteQuery query,
      final Continuation<? super List<QuotationWithCustomer>> $completion) {
    // Copies the caller's query and its bound arguments into a RoomRawQuery. The SQL text and a
    // binding function can then be applied to a statement prepared on the connection.
    final RoomRawQuery _internalQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _internalQuery.getSql();
    // The flags are read-only true and in-transaction true, so the main query and both relation
    // queries run in one transaction and read the same data.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Applies the caller's argument bindings to the freshly prepared statement before any row
        // is stepped.
        _internalQuery.getBindingFunction().invoke(_stmt);
        // Unlike the single-row lookup, missing columns yield -1 here instead of throwing. This
        // lets the caller's query select only a subset of the quotation columns.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
        final int _columnIndexOfIsQuotation = SQLiteStatementUtil.getColumnIndex(_stmt, "is_quotation");
        final int _columnIndexOfIsPurchaseOrder = SQLiteStatementUtil.getColumnIndex(_stmt, "is_purchase_order");
        final int _columnIndexOfQuotationNumber = SQLiteStatementUtil.getColumnIndex(_stmt, "quotation_number");
        final int _columnIndexOfTemplateId = SQLiteStatementUtil.getColumnIndex(_stmt, "template_id");
        final int _columnIndexOfBusinessId = SQLiteStatementUtil.getColumnIndex(_stmt, "business_id");
        final int _columnIndexOfCustomerId = SQLiteStatementUtil.getColumnIndex(_stmt, "customer_id");
        final int _columnIndexOfAssignedToId = SQLiteStatementUtil.getColumnIndex(_stmt, "assigned_to_id");
        final int _columnIndexOfTermsIds = SQLiteStatementUtil.getColumnIndex(_stmt, "terms_ids");
        final int _columnIndexOfTaxPercentage = SQLiteStatementUtil.getColumnIndex(_stmt, "tax_percentage");
        final int _columnIndexOfTotalTaxAmount = SQLiteStatementUtil.getColumnIndex(_stmt, "total_tax_amount");
        final int _columnIndexOfSubTotalAmount = SQLiteStatementUtil.getColumnIndex(_stmt, "subtotal_amount");
        final int _columnIndexOfRoundOffAmount = SQLiteStatementUtil.getColumnIndex(_stmt, "round_off_amount");
        final int _columnIndexOfTotalAmount = SQLiteStatementUtil.getColumnIndex(_stmt, "total_amount");
        final int _columnIndexOfDiscountType = SQLiteStatementUtil.getColumnIndex(_stmt, "discount_type");
        final int _columnIndexOfDiscountPercentage = SQLiteStatementUtil.getColumnIndex(_stmt, "discount_percentage");
        final int _columnIndexOfTotalDiscountAmount = SQLiteStatementUtil.getColumnIndex(_stmt, "total_discount_amount");
        final int _columnIndexOfOtherCharges = SQLiteStatementUtil.getColumnIndex(_stmt, "other_charges");
        final int _columnIndexOfPdfFileName = SQLiteStatementUtil.getColumnIndex(_stmt, "pdf_file_name");
        final int _columnIndexOfPdfFileUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "pdf_file_url");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "status");
        final int _columnIndexOfStatusText = SQLiteStatementUtil.getColumnIndex(_stmt, "status_text");
        final int _columnIndexOfStatusAttachment = SQLiteStatementUtil.getColumnIndex(_stmt, "status_attachment");
        final int _columnIndexOfStatusUpdatedById = SQLiteStatementUtil.getColumnIndex(_stmt, "status_updated_by_id");
        final int _columnIndexOfQuotationDate = SQLiteStatementUtil.getColumnIndex(_stmt, "quotation_date");
        final int _columnIndexOfFollowupDate = SQLiteStatementUtil.getColumnIndex(_stmt, "followup_date");
        final int _columnIndexOfIsArchived = SQLiteStatementUtil.getColumnIndex(_stmt, "is_archived");
        final int _columnIndexOfArchivedInfo = SQLiteStatementUtil.getColumnIndex(_stmt, "archived_info");
        final int _columnIndexOfQuotationSettings = SQLiteStatementUtil.getColumnIndex(_stmt, "quotation_settings");
        final int _columnIndexOfTermsJson = SQLiteStatementUtil.getColumnIndex(_stmt, "terms_json");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "is_deleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updated_at");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "deleted_at");
        // These maps serve first as key sets and then as caches. Each key is a referenced
        // customer_id or assigned_to_id, and each value stays null until the fetch helpers fill
        // it.
        final LongSparseArray<CustomerEntity> _collectionCustomer = new LongSparseArray<CustomerEntity>();
        final LongSparseArray<SalespersonEntity> _collectionSalesperson = new LongSparseArray<SalespersonEntity>();
        // First pass over the result: it only gathers foreign keys, so that each related table is
        // queried once in total rather than once per row.
        while (_stmt.step()) {
          final Long _tmpKey;
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfCustomerId);
          }
          if (_tmpKey != null) {
            // A NULL customer_id adds nothing. A repeated id overwrites the same key, so
            // duplicates collapse: rows with customer ids 7, 7 and 12 leave the keys {7, 12}.
            _collectionCustomer.put(_tmpKey, null);
          }
          final Long _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfAssignedToId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfAssignedToId);
          }
          if (_tmpKey_1 != null) {
            // The salesperson keys come from assigned_to_id and are collected the same way, with
            // NULL skipped and repeats collapsed.
            _collectionSalesperson.put(_tmpKey_1, null);
          }
        }
        // reset rewinds the statement to before its first row. SQLite keeps the bound arguments
        // across a reset, so the second pass sees the same rows without rebinding.
        _stmt.reset();
        // Both fetches must finish before the second pass, because that pass only reads from the
        // maps and never queries the related tables itself.
        __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(_connection, _collectionCustomer);
        __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(_connection, _collectionSalesperson);
        final List<QuotationWithCustomer> _result = new ArrayList<QuotationWithCustomer>();
        // Second pass: for each row it builds the quotation, looks up the cached related records,
        // and appends the combined object in the query's row order.
        while (_stmt.step()) {
          final QuotationEntity _tmpQuotation;
          final boolean _tmp;
          // Each _tmp flag records whether its column is either absent from the result or NULL in
          // this row.
          if (_columnIndexOfId == -1 || _stmt.isNull(_columnIndexOfId)) {
            _tmp = true;
          } else {
            _tmp = false;
          }
          final boolean _tmp_1;
          if (_columnIndexOfIsQuotation == -1 || _stmt.isNull(_columnIndexOfIsQuotation)) {
            _tmp_1 = true;
          } else {
            _tmp_1 = false;
          }
          final boolean _tmp_2;
          if (_columnIndexOfIsPurchaseOrder == -1 || _stmt.isNull(_columnIndexOfIsPurchaseOrder)) {
            _tmp_2 = true;
          } else {
            _tmp_2 = false;
          }
          final boolean _tmp_3;
          if (_columnIndexOfQuotationNumber == -1 || _stmt.isNull(_columnIndexOfQuotationNumber)) {
            _tmp_3 = true;
          } else {
            _tmp_3 = false;
          }
          final boolean _tmp_4;
          if (_columnIndexOfTemplateId == -1 || _stmt.isNull(_columnIndexOfTemplateId)) {
            _tmp_4 = true;
          } else {
            _tmp_4 = false;
          }
          final boolean _tmp_5;
          if (_columnIndexOfBusinessId == -1 || _stmt.isNull(_columnIndexOfBusinessId)) {
            _tmp_5 = true;
          } else {
            _tmp_5 = false;
          }
          final boolean _tmp_6;
          if (_columnIndexOfCustomerId == -1 || _stmt.isNull(_columnIndexOfCustomerId)) {
            _tmp_6 = true;
          } else {
            _tmp_6 = false;
          }
          final boolean _tmp_7;
          if (_columnIndexOfAssignedToId == -1 || _stmt.isNull(_columnIndexOfAssignedToId)) {
            _tmp_7 = true;
          } else {
            _tmp_7 = false;
          }
          final boolean _tmp_8;
          if (_columnIndexOfTermsIds == -1 || _stmt.isNull(_columnIndexOfTermsIds)) {
            _tmp_8 = true;
          } else {
            _tmp_8 = false;
          }
          final boolean _tmp_9;
          if (_columnIndexOfTaxPercentage == -1 || _stmt.isNull(_columnIndexOfTaxPercentage)) {
            _tmp_9 = true;
          } else {
            _tmp_9 = false;
          }
          final boolean _tmp_10;
          if (_columnIndexOfTotalTaxAmount == -1 || _stmt.isNull(_columnIndexOfTotalTaxAmount)) {
            _tmp_10 = true;
          } else {
            _tmp_10 = false;
          }
          final boolean _tmp_11;
          if (_columnIndexOfSubTotalAmount == -1 || _stmt.isNull(_columnIndexOfSubTotalAmount)) {
            _tmp_11 = true;
          } else {
            _tmp_11 = false;
          }
          final boolean _tmp_12;
          if (_columnIndexOfRoundOffAmount == -1 || _stmt.isNull(_columnIndexOfRoundOffAmount)) {
            _tmp_12 = true;
          } else {
            _tmp_12 = false;
          }
          final boolean _tmp_13;
          if (_columnIndexOfTotalAmount == -1 || _stmt.isNull(_columnIndexOfTotalAmount)) {
            _tmp_13 = true;
          } else {
            _tmp_13 = false;
          }
          final boolean _tmp_14;
          if (_columnIndexOfDiscountType == -1 || _stmt.isNull(_columnIndexOfDiscountType)) {
            _tmp_14 = true;
          } else {
            _tmp_14 = false;
          }
          final boolean _tmp_15;
          if (_columnIndexOfDiscountPercentage == -1 || _stmt.isNull(_columnIndexOfDiscountPercentage)) {
            _tmp_15 = true;
          } else {
            _tmp_15 = false;
          }
          final boolean _tmp_16;
          if (_columnIndexOfTotalDiscountAmount == -1 || _stmt.isNull(_columnIndexOfTotalDiscountAmount)) {
            _tmp_16 = true;
          } else {
            _tmp_16 = false;
          }
          final boolean _tmp_17;
          if (_columnIndexOfOtherCharges == -1 || _stmt.isNull(_columnIndexOfOtherCharges)) {
            _tmp_17 = true;
          } else {
            _tmp_17 = false;
          }
          final boolean _tmp_18;
          if (_columnIndexOfPdfFileName == -1 || _stmt.isNull(_columnIndexOfPdfFileName)) {
            _tmp_18 = true;
          } else {
            _tmp_18 = false;
          }
          final boolean _tmp_19;
          if (_columnIndexOfPdfFileUrl == -1 || _stmt.isNull(_columnIndexOfPdfFileUrl)) {
            _tmp_19 = true;
          } else {
            _tmp_19 = false;
          }
          final boolean _tmp_20;
          if (_columnIndexOfStatus == -1 || _stmt.isNull(_columnIndexOfStatus)) {
            _tmp_20 = true;
          } else {
            _tmp_20 = false;
          }
          final boolean _tmp_21;
          if (_columnIndexOfStatusText == -1 || _stmt.isNull(_columnIndexOfStatusText)) {
            _tmp_21 = true;
          } else {
            _tmp_21 = false;
          }
          final boolean _tmp_22;
          if (_columnIndexOfStatusAttachment == -1 || _stmt.isNull(_columnIndexOfStatusAttachment)) {
            _tmp_22 = true;
          } else {
            _tmp_22 = false;
          }
          final boolean _tmp_23;
          if (_columnIndexOfStatusUpdatedById == -1 || _stmt.isNull(_columnIndexOfStatusUpdatedById)) {
            _tmp_23 = true;
          } else {
            _tmp_23 = false;
          }
          final boolean _tmp_24;
          if (_columnIndexOfQuotationDate == -1 || _stmt.isNull(_columnIndexOfQuotationDate)) {
            _tmp_24 = true;
          } else {
            _tmp_24 = false;
          }
          final boolean _tmp_25;
          if (_columnIndexOfFollowupDate == -1 || _stmt.isNull(_columnIndexOfFollowupDate)) {
            _tmp_25 = true;
          } else {
            _tmp_25 = false;
          }
          final boolean _tmp_26;
          if (_columnIndexOfIsArchived == -1 || _stmt.isNull(_columnIndexOfIsArchived)) {
            _tmp_26 = true;
          } else {
            _tmp_26 = false;
          }
          final boolean _tmp_27;
          if (_columnIndexOfArchivedInfo == -1 || _stmt.isNull(_columnIndexOfArchivedInfo)) {
            _tmp_27 = true;
          } else {
            _tmp_27 = false;
          }
          final boolean _tmp_28;
          if (_columnIndexOfQuotationSettings == -1 || _stmt.isNull(_columnIndexOfQuotationSettings)) {
            _tmp_28 = true;
          } else {
            _tmp_28 = false;
          }
          final boolean _tmp_29;
          if (_columnIndexOfTermsJson == -1 || _stmt.isNull(_columnIndexOfTermsJson)) {
            _tmp_29 = true;
          } else {
            _tmp_29 = false;
          }
          final boolean _tmp_30;
          if (_columnIndexOfIsDeleted == -1 || _stmt.isNull(_columnIndexOfIsDeleted)) {
            _tmp_30 = true;
          } else {
            _tmp_30 = false;
          }
          final boolean _tmp_31;
          if (_columnIndexOfCreatedAt == -1 || _stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_31 = true;
          } else {
            _tmp_31 = false;
          }
          final boolean _tmp_32;
          if (_columnIndexOfUpdatedAt == -1 || _stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_32 = true;
          } else {
            _tmp_32 = false;
          }
          final boolean _tmp_33;
          if (_columnIndexOfDeletedAt == -1 || _stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmp_33 = true;
          } else {
            _tmp_33 = false;
          }
          // The quotation becomes null only when all 34 columns are absent or NULL. Even then the
          // row still yields a QuotationWithCustomer, with the quotation part null.
          if (_tmp && _tmp_1 && _tmp_2 && _tmp_3 && _tmp_4 && _tmp_5 && _tmp_6 && _tmp_7 && _tmp_8 && _tmp_9 && _tmp_10 && _tmp_11 && _tmp_12 && _tmp_13 && _tmp_14 && _tmp_15 && _tmp_16 && _tmp_17 && _tmp_18 && _tmp_19 && _tmp_20 && _tmp_21 && _tmp_22 && _tmp_23 && _tmp_24 && _tmp_25 && _tmp_26 && _tmp_27 && _tmp_28 && _tmp_29 && _tmp_30 && _tmp_31 && _tmp_32 && _tmp_33) {
            _tmpQuotation = null;
          } else {
            final long _tmpId;
            // When the id column is not selected, the id defaults to 0, because the constructor
            // takes a primitive long.
            if (_columnIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _stmt.getLong(_columnIndexOfId);
            }
            final Integer _tmpIsQuotation;
            if (_columnIndexOfIsQuotation == -1 || _stmt.isNull(_columnIndexOfIsQuotation)) {
              _tmpIsQuotation = null;
            } else {
              _tmpIsQuotation = (int) (_stmt.getLong(_columnIndexOfIsQuotation));
            }
            final Integer _tmpIsPurchaseOrder;
            if (_columnIndexOfIsPurchaseOrder == -1 || _stmt.isNull(_columnIndexOfIsPurchaseOrder)) {
              _tmpIsPurchaseOrder = null;
            } else {
              _tmpIsPurchaseOrder = (int) (_stmt.getLong(_columnIndexOfIsPurchaseOrder));
            }
            final String _tmpQuotationNumber;
            if (_columnIndexOfQuotationNumber == -1 || _stmt.isNull(_columnIndexOfQuotationNumber)) {
              _tmpQuotationNumber = null;
            } else {
              _tmpQuotationNumber = _stmt.getText(_columnIndexOfQuotationNumber);
            }
            final Integer _tmpTemplateId;
            if (_columnIndexOfTemplateId == -1 || _stmt.isNull(_columnIndexOfTemplateId)) {
              _tmpTemplateId = null;
            } else {
              _tmpTemplateId = (int) (_stmt.getLong(_columnIndexOfTemplateId));
            }
            final Long _tmpBusinessId;
            if (_columnIndexOfBusinessId == -1 || _stmt.isNull(_columnIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _stmt.getLong(_columnIndexOfBusinessId);
            }
            final Long _tmpCustomerId;
            if (_columnIndexOfCustomerId == -1 || _stmt.isNull(_columnIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId);
            }
            final Long _tmpAssignedToId;
            if (_columnIndexOfAssignedToId == -1 || _stmt.isNull(_columnIndexOfAssignedToId)) {
              _tmpAssignedToId = null;
            } else {
              _tmpAssignedToId = _stmt.getLong(_columnIndexOfAssignedToId);
            }
            final String _tmpTermsIds;
            if (_columnIndexOfTermsIds == -1 || _stmt.isNull(_columnIndexOfTermsIds)) {
              _tmpTermsIds = null;
            } else {
              _tmpTermsIds = _stmt.getText(_columnIndexOfTermsIds);
            }
            final Float _tmpTaxPercentage;
            // This branch has a different layout from its neighbours but the same outcome: a
            // missing or NULL tax percentage becomes null, and otherwise the stored double is
            // narrowed to float.
            if (_columnIndexOfTaxPercentage == -1) {
              _tmpTaxPercentage = null;
            } else if (_stmt.isNull(_columnIndexOfTaxPercentage)) {
              _tmpTaxPercentage = null;
            } else {
              _tmpTaxPercentage = (float) (_stmt.getDouble(_columnIndexOfTaxPercentage));
            }
            final Double _tmpTotalTaxAmount;
            if (_columnIndexOfTotalTaxAmount == -1 || _stmt.isNull(_columnIndexOfTotalTaxAmount)) {
              _tmpTotalTaxAmount = null;
            } else {
              _tmpTotalTaxAmount = _stmt.getDouble(_columnIndexOfTotalTaxAmount);
            }
            final Double _tmpSubTotalAmount;
            if (_columnIndexOfSubTotalAmount == -1 || _stmt.isNull(_columnIndexOfSubTotalAmount)) {
              _tmpSubTotalAmount = null;
            } else {
              _tmpSubTotalAmount = _stmt.getDouble(_columnIndexOfSubTotalAmount);
            }
            final Double _tmpRoundOffAmount;
            if (_columnIndexOfRoundOffAmount == -1 || _stmt.isNull(_columnIndexOfRoundOffAmount)) {
              _tmpRoundOffAmount = null;
            } else {
              _tmpRoundOffAmount = _stmt.getDouble(_columnIndexOfRoundOffAmount);
            }
            final Double _tmpTotalAmount;
            if (_columnIndexOfTotalAmount == -1 || _stmt.isNull(_columnIndexOfTotalAmount)) {
              _tmpTotalAmount = null;
            } else {
              _tmpTotalAmount = _stmt.getDouble(_columnIndexOfTotalAmount);
            }
            final String _tmpDiscountType;
            if (_columnIndexOfDiscountType == -1 || _stmt.isNull(_columnIndexOfDiscountType)) {
              _tmpDiscountType = null;
            } else {
              _tmpDiscountType = _stmt.getText(_columnIndexOfDiscountType);
            }
            final Float _tmpDiscountPercentage;
            if (_columnIndexOfDiscountPercentage == -1) {
              _tmpDiscountPercentage = null;
            } else if (_stmt.isNull(_columnIndexOfDiscountPercentage)) {
              _tmpDiscountPercentage = null;
            } else {
              _tmpDiscountPercentage = (float) (_stmt.getDouble(_columnIndexOfDiscountPercentage));
            }
            final Double _tmpTotalDiscountAmount;
            if (_columnIndexOfTotalDiscountAmount == -1 || _stmt.isNull(_columnIndexOfTotalDiscountAmount)) {
              _tmpTotalDiscountAmount = null;
            } else {
              _tmpTotalDiscountAmount = _stmt.getDouble(_columnIndexOfTotalDiscountAmount);
            }
            final String _tmpOtherCharges;
            if (_columnIndexOfOtherCharges == -1 || _stmt.isNull(_columnIndexOfOtherCharges)) {
              _tmpOtherCharges = null;
            } else {
              _tmpOtherCharges = _stmt.getText(_columnIndexOfOtherCharges);
            }
            final String _tmpPdfFileName;
            if (_columnIndexOfPdfFileName == -1 || _stmt.isNull(_columnIndexOfPdfFileName)) {
              _tmpPdfFileName = null;
            } else {
              _tmpPdfFileName = _stmt.getText(_columnIndexOfPdfFileName);
            }
            final String _tmpPdfFileUrl;
            if (_columnIndexOfPdfFileUrl == -1 || _stmt.isNull(_columnIndexOfPdfFileUrl)) {
              _tmpPdfFileUrl = null;
            } else {
              _tmpPdfFileUrl = _stmt.getText(_columnIndexOfPdfFileUrl);
            }
            final String _tmpStatus;
            if (_columnIndexOfStatus == -1 || _stmt.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _stmt.getText(_columnIndexOfStatus);
            }
            final String _tmpStatusText;
            if (_columnIndexOfStatusText == -1 || _stmt.isNull(_columnIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _stmt.getText(_columnIndexOfStatusText);
            }
            final String _tmpStatusAttachment;
            if (_columnIndexOfStatusAttachment == -1 || _stmt.isNull(_columnIndexOfStatusAttachment)) {
              _tmpStatusAttachment = null;
            } else {
              _tmpStatusAttachment = _stmt.getText(_columnIndexOfStatusAttachment);
            }
            final Long _tmpStatusUpdatedById;
            if (_columnIndexOfStatusUpdatedById == -1 || _stmt.isNull(_columnIndexOfStatusUpdatedById)) {
              _tmpStatusUpdatedById = null;
            } else {
              _tmpStatusUpdatedById = _stmt.getLong(_columnIndexOfStatusUpdatedById);
            }
            final Long _tmpQuotationDate;
            if (_columnIndexOfQuotationDate == -1 || _stmt.isNull(_columnIndexOfQuotationDate)) {
              _tmpQuotationDate = null;
            } else {
              _tmpQuotationDate = _stmt.getLong(_columnIndexOfQuotationDate);
            }
            final Long _tmpFollowupDate;
            if (_columnIndexOfFollowupDate == -1 || _stmt.isNull(_columnIndexOfFollowupDate)) {
              _tmpFollowupDate = null;
            } else {
              _tmpFollowupDate = _stmt.getLong(_columnIndexOfFollowupDate);
            }
            final Byte _tmpIsArchived;
            if (_columnIndexOfIsArchived == -1 || _stmt.isNull(_columnIndexOfIsArchived)) {
              _tmpIsArchived = null;
            } else {
              _tmpIsArchived = (byte) (_stmt.getLong(_columnIndexOfIsArchived));
            }
            final String _tmpArchivedInfo;
            if (_columnIndexOfArchivedInfo == -1 || _stmt.isNull(_columnIndexOfArchivedInfo)) {
              _tmpArchivedInfo = null;
            } else {
              _tmpArchivedInfo = _stmt.getText(_columnIndexOfArchivedInfo);
            }
            final String _tmpQuotationSettings;
            if (_columnIndexOfQuotationSettings == -1 || _stmt.isNull(_columnIndexOfQuotationSettings)) {
              _tmpQuotationSettings = null;
            } else {
              _tmpQuotationSettings = _stmt.getText(_columnIndexOfQuotationSettings);
            }
            final String _tmpTermsJson;
            if (_columnIndexOfTermsJson == -1 || _stmt.isNull(_columnIndexOfTermsJson)) {
              _tmpTermsJson = null;
            } else {
              _tmpTermsJson = _stmt.getText(_columnIndexOfTermsJson);
            }
            final Byte _tmpIsDeleted;
            if (_columnIndexOfIsDeleted == -1 || _stmt.isNull(_columnIndexOfIsDeleted)) {
              _tmpIsDeleted = null;
            } else {
              _tmpIsDeleted = (byte) (_stmt.getLong(_columnIndexOfIsDeleted));
            }
            final Long _tmpCreatedAt;
            if (_columnIndexOfCreatedAt == -1 || _stmt.isNull(_columnIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
            }
            final Long _tmpUpdatedAt;
            if (_columnIndexOfUpdatedAt == -1 || _stmt.isNull(_columnIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
            }
            final Long _tmpDeletedAt;
            if (_columnIndexOfDeletedAt == -1 || _stmt.isNull(_columnIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt);
            }
            _tmpQuotation = new QuotationEntity(_tmpId,_tmpIsQuotation,_tmpIsPurchaseOrder,_tmpQuotationNumber,_tmpTemplateId,_tmpBusinessId,_tmpCustomerId,_tmpAssignedToId,_tmpTermsIds,_tmpTaxPercentage,_tmpTotalTaxAmount,_tmpSubTotalAmount,_tmpRoundOffAmount,_tmpTotalAmount,_tmpDiscountType,_tmpDiscountPercentage,_tmpTotalDiscountAmount,_tmpOtherCharges,_tmpPdfFileName,_tmpPdfFileUrl,_tmpStatus,_tmpStatusText,_tmpStatusAttachment,_tmpStatusUpdatedById,_tmpQuotationDate,_tmpFollowupDate,_tmpIsArchived,_tmpArchivedInfo,_tmpQuotationSettings,_tmpTermsJson,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          }
          // Looks up the customer cached during the fetch. A customer_id with no matching customer
          // row is still null in the map, so the result carries a null customer.
          final CustomerEntity _tmpCustomerEntity;
          final Long _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getLong(_columnIndexOfCustomerId);
          }
          if (_tmpKey_2 != null) {
            _tmpCustomerEntity = _collectionCustomer.get(_tmpKey_2);
          } else {
            _tmpCustomerEntity = null;
          }
          final SalespersonEntity _tmpSalespersonEntity;
          final Long _tmpKey_3;
          if (_stmt.isNull(_columnIndexOfAssignedToId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getLong(_columnIndexOfAssignedToId);
          }
          // The salesperson comes from the same kind of lookup by assigned_to_id. Rows that share
          // an id receive the same SalespersonEntity instance from the map.
          if (_tmpKey_3 != null) {
            _tmpSalespersonEntity = _collectionSalesperson.get(_tmpKey_3);
          } else {
            _tmpSalespersonEntity = null;
          }
          // A combined object is added for every result row, so the list size equals the number of
          // rows the caller's query returned.
          _result.add(new QuotationWithCustomer(_tmpQuotation,_tmpCustomerEntity,_tmpSalespersonEntity));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Runs a caller-built query and reads the first column of its first row as an int. The caller's
  // SQL must therefore place the count in column 0.
  @Override
  public Object getRowCount(final SupportSQLiteQuery query,
      final Continuation<? super Integer> $completion) {
    final RoomRawQuery _internalQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _internalQuery.getSql();
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _internalQuery.getBindingFunction().invoke(_stmt);
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          // The result is null when the query returns no rows or when column 0 is NULL. Otherwise
          // the long value is narrowed to int.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Reports that this DAO depends on no type converters. Every column is mapped with the built-in
  // long, double and text bindings shown above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills _map with CustomerEntity values for its keys, in place. Keys with no matching customer
  // row keep their null value, and the map's key set is left unchanged.
  private void __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<CustomerEntity> _map) {
    // An empty key set returns at once, so no "IN ()" query is issued when no row referenced a
    // customer.
    if (_map.isEmpty()) {
      return;
    }
    // When there are more than 999 keys, the work is split into chunks of at most 999, within the
    // classic SQLite bound-parameter limit. Each chunk re-enters this method, and its results are
    // copied back. For example, 2500 keys produce queries of 999, 999 and 502 parameters.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (_tmpMap) -> {
        __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The selected column order fixes the cursor indices used below: customer_id is column 0 and
    // deleted_at is column 19. Reordering this list requires renumbering those constants.
    _stringBuilder.append("SELECT `customer_id`,`email`,`name`,`phone_number`,`address_line1`,`address_line2`,`address_line3`,`profile_pic`,`company_name`,`tax_number`,`pan_number`,`customer_status`,`state_code`,`other_info`,`delivery_address`,`added_by`,`is_deleted`,`created_at`,`updated_at`,`deleted_at` FROM `customer` WHERE `customer_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Binds one key per placeholder, in the map's key order, which LongSparseArray keeps
    // ascending. The count matches the placeholders appended from _inputSize.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // Locates the key column by name. Since customer_id is the first selected column this finds
      // index 0, and a -1 result ends the method with the map unfilled.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "customer_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions are used instead of name lookups because this method wrote the SELECT list
      // itself and knows its exact order.
      final int _cursorIndexOfCustomerId = 0;
      final int _cursorIndexOfEmail = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfPhoneNumber = 3;
      final int _cursorIndexOfAddressLine1 = 4;
      final int _cursorIndexOfAddressLine2 = 5;
      final int _cursorIndexOfAddressLine3 = 6;
      final int _cursorIndexOfProfilePic = 7;
      final int _cursorIndexOfCompanyName = 8;
      final int _cursorIndexOfTaxNumber = 9;
      final int _cursorIndexOfPanNumber = 10;
      final int _cursorIndexOfCustomerStatus = 11;
      final int _cursorIndexOfStateCode = 12;
      final int _cursorIndexOfOtherInfo = 13;
      final int _cursorIndexOfDeliveryAddress = 14;
      final int _cursorIndexOfAddedBy = 15;
      final int _cursorIndexOfIsDeleted = 16;
      final int _cursorIndexOfCreatedAt = 17;
      final int _cursorIndexOfUpdatedAt = 18;
      final int _cursorIndexOfDeletedAt = 19;
      while (_stmt.step()) {
        final long _tmpKey = _stmt.getLong(_itemKeyIndex);
        // Only keys the caller asked for are stored. This keeps the map limited to requested ids
        // even though the IN clause should already guarantee it.
        if (_map.containsKey(_tmpKey)) {
          final CustomerEntity _item_1;
          final long _tmpCustomerId;
          // The key is read again as the entity's own customer id. Like the quotation id, it is
          // read without a NULL check into a primitive long.
          _tmpCustomerId = _stmt.getLong(_cursorIndexOfCustomerId);
          final String _tmpEmail;
          if (_stmt.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_cursorIndexOfEmail);
          }
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          final String _tmpPhoneNumber;
          if (_stmt.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _stmt.getText(_cursorIndexOfPhoneNumber);
          }
          final String _tmpAddressLine1;
          if (_stmt.isNull(_cursorIndexOfAddressLine1)) {
            _tmpAddressLine1 = null;
          } else {
            _tmpAddressLine1 = _stmt.getText(_cursorIndexOfAddressLine1);
          }
          final String _tmpAddressLine2;
          if (_stmt.isNull(_cursorIndexOfAddressLine2)) {
            _tmpAddressLine2 = null;
          } else {
            _tmpAddressLine2 = _stmt.getText(_cursorIndexOfAddressLine2);
          }
          final String _tmpAddressLine3;
          if (_stmt.isNull(_cursorIndexOfAddressLine3)) {
            _tmpAddressLine3 = null;
          } else {
            _tmpAddressLine3 = _stmt.getText(_cursorIndexOfAddressLine3);
          }
          final String _tmpProfilePic;
          if (_stmt.isNull(_cursorIndexOfProfilePic)) {
            _tmpProfilePic = null;
          } else {
            _tmpProfilePic = _stmt.getText(_cursorIndexOfProfilePic);
          }
          final String _tmpCompanyName;
          if (_stmt.isNull(_cursorIndexOfCompanyName)) {
            _tmpCompanyName = null;
          } else {
            _tmpCompanyName = _stmt.getText(_cursorIndexOfCompanyName);
          }
          final String _tmpTaxNumber;
          if (_stmt.isNull(_cursorIndexOfTaxNumber)) {
            _tmpTaxNumber = null;
          } else {
            _tmpTaxNumber = _stmt.getText(_cursorIndexOfTaxNumber);
          }
          final String _tmpPanNumber;
          if (_stmt.isNull(_cursorIndexOfPanNumber)) {
            _tmpPanNumber = null;
          } else {
            _tmpPanNumber = _stmt.getText(_cursorIndexOfPanNumber);
          }
          final String _tmpCustomerStatus;
          if (_stmt.isNull(_cursorIndexOfCustomerStatus)) {
            _tmpCustomerStatus = null;
          } else {
            _tmpCustomerStatus = _stmt.getText(_cursorIndexOfCustomerStatus);
          }
          final String _tmpStateCode;
          if (_stmt.isNull(_cursorIndexOfStateCode)) {
            _tmpStateCode = null;
          } else {
            _tmpStateCode = _stmt.getText(_cursorIndexOfStateCode);
          }
          final String _tmpOtherInfo;
          if (_stmt.isNull(_cursorIndexOfOtherInfo)) {
            _tmpOtherInfo = null;
          } else {
            _tmpOtherInfo = _stmt.getText(_cursorIndexOfOtherInfo);
          }
          final String _tmpDeliveryAddress;
          if (_stmt.isNull(_cursorIndexOfDeliveryAddress)) {
            _tmpDeliveryAddress = null;
          } else {
            _tmpDeliveryAddress = _stmt.getText(_cursorIndexOfDeliveryAddress);
          }
          final String _tmpAddedBy;
          if (_stmt.isNull(_cursorIndexOfAddedBy)) {
            _tmpAddedBy = null;
          } else {
            _tmpAddedBy = _stmt.getText(_cursorIndexOfAddedBy);
          }
          final Byte _tmpIsDeleted;
          if (_stmt.isNull(_cursorIndexOfIsDeleted)) {
            _tmpIsDeleted = null;
          } else {
            // The customer's deleted flag is narrowed to byte the same way as the quotation flags,
            // keeping the low 8 bits of the stored integer.
            _tmpIsDeleted = (byte) (_stmt.getLong(_cursorIndexOfIsDeleted));
          }
          final Long _tmpCreatedAt;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt);
          }
          final Long _tmpDeletedAt;
          if (_stmt.isNull(_cursorIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _stmt.getLong(_cursorIndexOfDeletedAt);
          }
          // The constructor arguments follow CustomerEntity's parameter order, which must stay
          // aligned with the SELECT column order above.
          _item_1 = new CustomerEntity(_tmpCustomerId,_tmpEmail,_tmpName,_tmpPhoneNumber,_tmpAddressLine1,_tmpAddressLine2,_tmpAddressLine3,_tmpProfilePic,_tmpCompanyName,_tmpTaxNumber,_tmpPanNumber,_tmpCustomerStatus,_tmpStateCode,_tmpOtherInfo,_tmpDeliveryAddress,_tmpAddedBy,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          // Replaces the null placeholder for this key with the loaded customer. Every quotation
          // row that references this id then shares this one instance.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closing in finally releases the statement even if the key column is missing and the method
      // returns early.
      _stmt.close();
    }
  }

  // Loads SalespersonEntity values for the collected assigned_to_id keys into _map, in place. It
  // uses the same empty check, chunking and fill-in-place steps as the customer fetch.
  private void __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<SalespersonEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Chunks of at most 999 keys, handled the same way as in the customer fetch. An empty map
    // returned before reaching this point.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (_tmpMap) -> {
        __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The salesperson table's key column is sp_id, and quotation.assigned_to_id values are matched
    // against it. The 18 selected columns set the cursor indices 0 to 17 used below.
    _stringBuilder.append("SELECT `sp_id`,`sp_email`,`sp_name`,`sp_phone_number`,`sp_address_line1`,`sp_address_line2`,`sp_address_line3`,`sp_profile_pic`,`sp_designation`,`sp_parent_id`,`sp_plan_id`,`sp_status`,`region_code`,`sp_is_admin`,`sp_is_deleted`,`sp_created_at`,`sp_updated_at`,`sp_deleted_at` FROM `salesperson` WHERE `sp_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // Finds sp_id by name, which resolves to 0 here. As in the customer fetch, a -1 result
      // leaves every value null.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "sp_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positional indices match the SELECT list order above, from sp_id at 0 to sp_deleted_at at
      // 17.
      final int _cursorIndexOfSpId = 0;
      final int _cursorIndexOfSpEmail = 1;
      final int _cursorIndexOfSpName = 2;
      final int _cursorIndexOfSpPhoneNumber = 3;
      final int _cursorIndexOfSpAddressLine1 = 4;
      final int _cursorIndexOfSpAddressLine2 = 5;
      final int _cursorIndexOfSpAddressLine3 = 6;
      final int _cursorIndexOfSpProfilePic = 7;
      final int _cursorIndexOfSpDesignation = 8;
      final int _cursorIndexOfSpParentId = 9;
      final int _cursorIndexOfSpPlanId = 10;
      final int _cursorIndexOfSpStatus = 11;
      final int _cursorIndexOfRegionCode = 12;
      final int _cursorIndexOfSpIsAdmin = 13;
      final int _cursorIndexOfSpIsDeleted = 14;
      final int _cursorIndexOfSpCreatedAt = 15;
      final int _cursorIndexOfSpUpdatedAt = 16;
      final int _cursorIndexOfSpDeletedAt = 17;
      while (_stmt.step()) {
        final long _tmpKey = _stmt.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final SalespersonEntity _item_1;
          final long _tmpSpId;
          _tmpSpId = _stmt.getLong(_cursorIndexOfSpId);
          final String _tmpSpEmail;
          if (_stmt.isNull(_cursorIndexOfSpEmail)) {
            _tmpSpEmail = null;
          } else {
            _tmpSpEmail = _stmt.getText(_cursorIndexOfSpEmail);
          }
          final String _tmpSpName;
          if (_stmt.isNull(_cursorIndexOfSpName)) {
            _tmpSpName = null;
          } else {
            _tmpSpName = _stmt.getText(_cursorIndexOfSpName);
          }
          final String _tmpSpPhoneNumber;
          if (_stmt.isNull(_cursorIndexOfSpPhoneNumber)) {
            _tmpSpPhoneNumber = null;
          } else {
            _tmpSpPhoneNumber = _stmt.getText(_cursorIndexOfSpPhoneNumber);
          }
          final String _tmpSpAddressLine1;
          if (_stmt.isNull(_cursorIndexOfSpAddressLine1)) {
            _tmpSpAddressLine1 = null;
          } else {
            _tmpSpAddressLine1 = _stmt.getText(_cursorIndexOfSpAddressLine1);
          }
          final String _tmpSpAddressLine2;
          if (_stmt.isNull(_cursorIndexOfSpAddressLine2)) {
            _tmpSpAddressLine2 = null;
          } else {
            _tmpSpAddressLine2 = _stmt.getText(_cursorIndexOfSpAddressLine2);
          }
          final String _tmpSpAddressLine3;
          if (_stmt.isNull(_cursorIndexOfSpAddressLine3)) {
            _tmpSpAddressLine3 = null;
          } else {
            _tmpSpAddressLine3 = _stmt.getText(_cursorIndexOfSpAddressLine3);
          }
          final String _tmpSpProfilePic;
          if (_stmt.isNull(_cursorIndexOfSpProfilePic)) {
            _tmpSpProfilePic = null;
          } else {
            _tmpSpProfilePic = _stmt.getText(_cursorIndexOfSpProfilePic);
          }
          final String _tmpSpDesignation;
          if (_stmt.isNull(_cursorIndexOfSpDesignation)) {
            _tmpSpDesignation = null;
          } else {
            _tmpSpDesignation = _stmt.getText(_cursorIndexOfSpDesignation);
          }
          final Long _tmpSpParentId;
          if (_stmt.isNull(_cursorIndexOfSpParentId)) {
            _tmpSpParentId = null;
          } else {
            // The parent id is read as a nullable Long, so a salesperson with no parent keeps null
            // here rather than 0.
            _tmpSpParentId = _stmt.getLong(_cursorIndexOfSpParentId);
          }
          final Integer _tmpSpPlanId;
          if (_stmt.isNull(_cursorIndexOfSpPlanId)) {
            _tmpSpPlanId = null;
          } else {
            // The plan id is narrowed from long to int, giving the Integer type the entity
            // expects.
            _tmpSpPlanId = (int) (_stmt.getLong(_cursorIndexOfSpPlanId));
          }
          final String _tmpSpStatus;
          if (_stmt.isNull(_cursorIndexOfSpStatus)) {
            _tmpSpStatus = null;
          } else {
            _tmpSpStatus = _stmt.getText(_cursorIndexOfSpStatus);
          }
          final String _tmpRegionCode;
          if (_stmt.isNull(_cursorIndexOfRegionCode)) {
            _tmpRegionCode = null;
          } else {
            _tmpRegionCode = _stmt.getText(_cursorIndexOfRegionCode);
          }
          final Byte _tmpSpIsAdmin;
          if (_stmt.isNull(_cursorIndexOfSpIsAdmin)) {
            _tmpSpIsAdmin = null;
          } else {
            // Both the admin and deleted flags are narrowed to byte, keeping the low 8 bits of
            // each stored integer.
            _tmpSpIsAdmin = (byte) (_stmt.getLong(_cursorIndexOfSpIsAdmin));
          }
          final Byte _tmpSpIsDeleted;
          if (_stmt.isNull(_cursorIndexOfSpIsDeleted)) {
            _tmpSpIsDeleted = null;
          } else {
            _tmpSpIsDeleted = (byte) (_stmt.getLong(_cursorIndexOfSpIsDeleted));
          }
          final Long _tmpSpCreatedAt;
          if (_stmt.isNull(_cursorIndexOfSpCreatedAt)) {
            _tmpSpCreatedAt = null;
          } else {
            _tmpSpCreatedAt = _stmt.getLong(_cursorIndexOfSpCreatedAt);
          }
          final Long _tmpSpUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfSpUpdatedAt)) {
            _tmpSpUpdatedAt = null;
          } else {
            _tmpSpUpdatedAt = _stmt.getLong(_cursorIndexOfSpUpdatedAt);
          }
          final Long _tmpSpDeletedAt;
          if (_stmt.isNull(_cursorIndexOfSpDeletedAt)) {
            _tmpSpDeletedAt = null;
          } else {
            _tmpSpDeletedAt = _stmt.getLong(_cursorIndexOfSpDeletedAt);
          }
          // The constructor arguments follow SalespersonEntity's parameter order, which must stay
          // aligned with the SELECT column order above.
          _item_1 = new SalespersonEntity(_tmpSpId,_tmpSpEmail,_tmpSpName,_tmpSpPhoneNumber,_tmpSpAddressLine1,_tmpSpAddressLine2,_tmpSpAddressLine3,_tmpSpProfilePic,_tmpSpDesignation,_tmpSpParentId,_tmpSpPlanId,_tmpSpStatus,_tmpRegionCode,_tmpSpIsAdmin,_tmpSpIsDeleted,_tmpSpCreatedAt,_tmpSpUpdatedAt,_tmpSpDeletedAt);
          // Stores the loaded salesperson under its id. Any quotation row whose assigned_to_id had
          // no match keeps a null salesperson.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The statement is closed whether the loop completes or an exception leaves it early.
      _stmt.close();
    }
  }
}

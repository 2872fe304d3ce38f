/*
 * Reads and writes rows of the `quotation` table through Room's SQLite connection API. Each public
 * method is the Java form of a Kotlin suspend function: it takes a Continuation and hands its SQL
 * block to DBUtil.performSuspending, which supplies the connection. Writes go through four
 * statement adapters built once in the constructor: an INSERT OR REPLACE, an INSERT OR IGNORE, a
 * DELETE by id and a full-row UPDATE by id, each binding entity fields to numbered placeholders in
 * the column order of its SQL. Reads map result columns back into QuotationEntity by column name.
 * The list query runs caller-supplied SQL and collects the distinct customer and salesperson ids
 * from its rows. It loads those entities with batched IN queries, then walks the rows a second
 * time to pair each quotation with its customer and salesperson.
 */
package com.seldavik.quotationpro.data.local.dao.purchase_order;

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

import com.seldavik.quotationpro.data.model.local.PurchaseOrderWithCustomer;
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity;
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity;
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements PurchaseOrderDao on one RoomDatabase. Its only state is that database and four
 * adapters. All are assigned in the constructor and never reassigned, so every call uses the same
 * adapter objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseOrderDao_Impl implements PurchaseOrderDao {
  // The database that every method passes to DBUtil.performSuspending. That call supplies the
  // SQLiteConnection used inside each block, so queries, adapters and relation loaders within one
  // call all work on the same connection.
  private final RoomDatabase __db;

  // Used by insertAndReplace, insert and insertAll. With INSERT OR REPLACE, an entity whose id
  // already exists replaces the stored row, so every column of the resulting row comes from the
  // passed entity and none survive from the old row.
  private final EntityInsertAdapter<QuotationEntity> __insertAdapterOfQuotationEntity;

  // Used only by insertOrIgnore. With INSERT OR IGNORE, a row that would break a constraint, such
  // as an id already present, is skipped without an error and the stored row stays exactly as it
  // was.
  private final EntityInsertAdapter<QuotationEntity> __insertAdapterOfQuotationEntity_1;

  // Used only by delete. It matches purely on the id column, so the other fields of the passed
  // entity play no part in which row goes.
  private final EntityDeleteOrUpdateAdapter<QuotationEntity> __deleteAdapterOfQuotationEntity;

  // Used only by update. It rewrites all 34 columns of the row whose id equals the entity's id,
  // taking every value from the entity.
  private final EntityDeleteOrUpdateAdapter<QuotationEntity> __updateAdapterOfQuotationEntity;

  // Builds the four adapters once. Each pairs a SQL string from createQuery with a bind method,
  // and the placeholder numbers in bind must stay in step with the column list in that string.
  // Adding, removing or reordering a column therefore means editing both the SQL text and every
  // bind position after it, in all three full-row adapters.
  public PurchaseOrderDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfQuotationEntity = new EntityInsertAdapter<QuotationEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final QuotationEntity entity) {
        // Position 1 is the id, bound as a plain long with no null check. It is stored exactly as
        // given, even 0, so the written row always carries the entity's own id and is never
        // assigned a different one by this SQL.
        statement.bindLong(1, entity.getId());
        // Each nullable field is written as SQL NULL when absent and otherwise bound by its type.
        // These flag fields go through bindLong, so a flag of 1 is stored as the integer 1 and
        // read back with an int cast.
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
          // Tax percentage is bound with bindDouble. The read side narrows the column back to
          // float, so a value such as 0.1f, written as the double 0.10000000149011612, returns as
          // exactly 0.1f, and 18.5f round-trips unchanged.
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
        // Dates and timestamps are bound as long integers. The SQL does no conversion, so whatever
        // unit the entity holds is what the column stores and what the reads hand back.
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
        // is_archived is bound as a long but read back with a narrowing byte cast. Only values
        // from -128 to 127 make the round trip unchanged; 1 stays 1.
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

      // Lists the 34 columns in the same order as the placeholder positions in bind. The value
      // bound at position n lands in the nth column named here, so a mismatch would silently store
      // a field in the wrong column.
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `quotation` (`id`,`is_quotation`,`is_purchase_order`,`quotation_number`,`template_id`,`business_id`,`customer_id`,`assigned_to_id`,`terms_ids`,`tax_percentage`,`total_tax_amount`,`subtotal_amount`,`round_off_amount`,`total_amount`,`discount_type`,`discount_percentage`,`total_discount_amount`,`other_charges`,`pdf_file_name`,`pdf_file_url`,`status`,`status_text`,`status_attachment`,`status_updated_by_id`,`quotation_date`,`followup_date`,`is_archived`,`archived_info`,`quotation_settings`,`terms_json`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Second insert adapter. Its bind body matches the first adapter's line for line, and only the
    // conflict clause in createQuery differs. A change to one column's binding has to be repeated
    // here to keep the two in agreement.
    this.__insertAdapterOfQuotationEntity_1 = new EntityInsertAdapter<QuotationEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final QuotationEntity entity) {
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
        // On a conflicting row, OR IGNORE drops the new values and keeps the old row, and no
        // exception reaches the caller.
        return "INSERT OR IGNORE INTO `quotation` (`id`,`is_quotation`,`is_purchase_order`,`quotation_number`,`template_id`,`business_id`,`customer_id`,`assigned_to_id`,`terms_ids`,`tax_percentage`,`total_tax_amount`,`subtotal_amount`,`round_off_amount`,`total_amount`,`discount_type`,`discount_percentage`,`total_discount_amount`,`other_charges`,`pdf_file_name`,`pdf_file_url`,`status`,`status_text`,`status_attachment`,`status_updated_by_id`,`quotation_date`,`followup_date`,`is_archived`,`archived_info`,`quotation_settings`,`terms_json`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Delete adapter, keyed on the entity's id alone.
    this.__deleteAdapterOfQuotationEntity = new EntityDeleteOrUpdateAdapter<QuotationEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final QuotationEntity entity) {
        // Only the id is bound, so an entity whose other fields differ from the stored row still
        // deletes that row.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // An id with no row removes nothing and raises no error; the caller of delete is not told
        // either way.
        return "DELETE FROM `quotation` WHERE `id` = ?";
      }
    };
    // Update adapter that writes every column from the entity.
    this.__updateAdapterOfQuotationEntity = new EntityDeleteOrUpdateAdapter<QuotationEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final QuotationEntity entity) {
        // Positions 1 to 34 fill the SET list and position 35 fills the WHERE clause. Both take
        // getId(), so the id column is rewritten with its own value and a row's key never changes
        // through this path.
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
        statement.bindLong(35, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint failure stop this statement and throw. Because update runs
        // it inside the transaction that performSuspending opens, the write is not kept. An id
        // with no stored row matches nothing and updates zero rows without error.
        return "UPDATE OR ABORT `quotation` SET `id` = ?,`is_quotation` = ?,`is_purchase_order` = ?,`quotation_number` = ?,`template_id` = ?,`business_id` = ?,`customer_id` = ?,`assigned_to_id` = ?,`terms_ids` = ?,`tax_percentage` = ?,`total_tax_amount` = ?,`subtotal_amount` = ?,`round_off_amount` = ?,`total_amount` = ?,`discount_type` = ?,`discount_percentage` = ?,`total_discount_amount` = ?,`other_charges` = ?,`pdf_file_name` = ?,`pdf_file_url` = ?,`status` = ?,`status_text` = ?,`status_attachment` = ?,`status_updated_by_id` = ?,`quotation_date` = ?,`followup_date` = ?,`is_archived` = ?,`archived_info` = ?,`quotation_settings` = ?,`terms_json` = ?,`is_deleted` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ? WHERE `id` = ?";
      }
    };
  }

  // Rejects a null entity before any database work. It then runs the REPLACE insert in a write
  // transaction; the flags false and true mean not read-only and wrapped in a transaction. The
  // caller resumes with the id that the adapter reports for the written row.
  @Override
  public Object insertAndReplace(final QuotationEntity data,
      final Continuation<? super Long> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return this.__insertAdapterOfQuotationEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  // Same flow as insertAndReplace, but through the IGNORE adapter. An entity whose id is already
  // stored leaves that row untouched instead of overwriting it.
  @Override
  public Object insertOrIgnore(final QuotationEntity data,
      final Continuation<? super Long> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return this.__insertAdapterOfQuotationEntity_1.insertAndReturnId(_connection, data);
    }, $completion);
  }

  // Writes every entity of the list with the REPLACE adapter inside one transaction, so a failure
  // partway through does not leave only part of the list stored. Two entities with id 7 in one
  // list leave the later one's values in the table. An empty list writes nothing.
  @Override
  public Object insert(final List<? extends QuotationEntity> data,
      final Continuation<? super Unit> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfQuotationEntity.insert(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Behaves exactly like insert: both pass the whole list to the same REPLACE adapter inside one
  // write transaction.
  @Override
  public Object insertAll(final List<? extends QuotationEntity> list,
      final Continuation<? super Unit> $completion) {
    if (list == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfQuotationEntity.insert(_connection, list);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Deletes by the entity's id inside a write transaction and resumes with Unit. The caller
  // therefore cannot tell whether a row was removed; deletePurchaseOrderById(long) reports that
  // count.
  @Override
  public Object delete(final QuotationEntity data, final Continuation<? super Unit> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfQuotationEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Overwrites the whole stored row with the entity's fields in a write transaction. A field the
  // entity holds as null becomes NULL in the table, so a partly filled entity clears every column
  // it leaves empty.
  @Override
  public Object update(final QuotationEntity data, final Continuation<? super Unit> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfQuotationEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Loads one row by id in a read-only block without a transaction. The caller resumes with the
  // QuotationEntity, or with null when no row has that id.
  @Override
  public Object getPurchaseOrderDetailById(final long quotationId,
      final Continuation<? super QuotationEntity> $completion) {
    // SELECT * returns whatever columns the table has, which is why each column below is located
    // by name, not by position.
    final String _sql = "SELECT * FROM quotation WHERE id= ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, quotationId);
        // getColumnIndexOrThrow makes the whole call fail when an expected column is missing from
        // the table. This stops it from returning an entity with fields quietly left empty.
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
        // Only the first row is read. If step() returns false on the first call, no row matched
        // and the method yields null.
        if (_stmt.step()) {
          final long _tmpId;
          // The id is read without a null check because the entity takes a primitive long;
          // SQLite's getLong on a NULL value gives 0.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final Integer _tmpIsQuotation;
          if (_stmt.isNull(_columnIndexOfIsQuotation)) {
            _tmpIsQuotation = null;
          } else {
            // Flag columns are narrowed from long to int, so a stored 1 comes back as Integer 1
            // and a NULL stays null.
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
            // template_id is held as Integer, so the stored long is narrowed with an int cast,
            // unlike the business, customer and assignee ids, which stay Long.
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
            // The column holds a double, but the entity holds a Float. The cast rounds to the
            // nearest float: 18.5 stays 18.5, while 12.345 becomes the float closest to it.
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
            // The archive flag is narrowed to a byte, matching the bindLong on the write side;
            // values beyond the byte range wrap.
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
          // Arguments are positional, in the same order as the write adapters' columns. Two
          // neighbouring Long or String fields swapped here would still compile, so keep this list
          // aligned with the column lookups above.
          _result = new QuotationEntity(_tmpId,_tmpIsQuotation,_tmpIsPurchaseOrder,_tmpQuotationNumber,_tmpTemplateId,_tmpBusinessId,_tmpCustomerId,_tmpAssignedToId,_tmpTermsIds,_tmpTaxPercentage,_tmpTotalTaxAmount,_tmpSubTotalAmount,_tmpRoundOffAmount,_tmpTotalAmount,_tmpDiscountType,_tmpDiscountPercentage,_tmpTotalDiscountAmount,_tmpOtherCharges,_tmpPdfFileName,_tmpPdfFileUrl,_tmpStatus,_tmpStatusText,_tmpStatusAttachment,_tmpStatusUpdatedById,_tmpQuotationDate,_tmpFollowupDate,_tmpIsArchived,_tmpArchivedInfo,_tmpQuotationSettings,_tmpTermsJson,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup throws or a read
        // fails midway.
        _stmt.close();
      }
    }, $completion);
  }

  // Counts every row in the table, with no filter on the deletion or archive flags, so
  // soft-deleted and archived rows are included.
  @Override
  public Object getRowCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM quotation";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          // COUNT(*) always produces exactly one non-NULL row, so with this fixed SQL an empty
          // table yields 0 rather than null.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // The count arrives as a long and is narrowed to int, which holds counts up to
            // 2,147,483,647.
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

  // Deletes the row with this id in a write transaction. The caller resumes with the number of
  // rows changed: 1 if a row had that id, 0 if none did.
  @Override
  public Object deletePurchaseOrderById(final long quotationId,
      final Continuation<? super Integer> $completion) {
    final String _sql = "DELETE FROM quotation WHERE id= ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, quotationId);
        // step() executes the DELETE, and it has to come before the change count is read, because
        // that count reflects the most recent statement on this connection.
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Builds the IN list with one placeholder per id before entering the database block. Because
  // idList.size() is called here, a null list throws NullPointerException before any SQL runs. The
  // caller resumes with Unit, not a count.
  @Override
  public Object deletePurchaseOrderById(final List<Long> idList,
      final Continuation<? super Unit> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM quotation where id in (");
    final int _inputSize = idList.size();
    // appendPlaceholders adds one question mark per id, separated by commas. For example, 3 ids
    // give `DELETE FROM quotation where id in (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // With an empty list the SQL ends in `in ()`, which SQLite accepts and which matches no rows,
    // so nothing is deleted.
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Ids are bound in list order starting at position 1, matching the placeholders left to
        // right. A null entry is bound as NULL, which equals no id and deletes nothing. A repeated
        // id just names the same row twice.
        for (Long _item : idList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Removes every row of the quotation table in one write transaction, whatever the is_quotation
  // or is_purchase_order flags hold. The SQL names only this table, so customer and salesperson
  // rows are not part of the statement.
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

  // Runs caller-built SQL and turns each result row into a PurchaseOrderWithCustomer. Each entry
  // holds the row's quotation plus the customer and salesperson that its customer_id and
  // assigned_to_id point to. The flags true and true make this a read-only block inside a
  // transaction, so the main query and both relation queries see the same data.
  @Override
  public Object getPurchaseOrderListData(final SupportSQLiteQuery query,
      final Continuation<? super List<PurchaseOrderWithCustomer>> $completion) {
    // The caller's query is copied into a RoomRawQuery so that its SQL text and argument binding
    // can be applied to a statement prepared inside the block.
    final RoomRawQuery rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = rawQuery.getSql();
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Binds the caller's arguments onto the prepared statement; this has to happen before the
        // first step().
        rawQuery.getBindingFunction().invoke(_stmt);
        // getColumnIndex returns -1 for a column the caller's SELECT does not include, instead of
        // throwing. A narrower projection still works: missing columns become null, or 0 for the
        // id.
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
        // These maps start with null values and serve as de-duplicated key sets. Ten rows for the
        // same customer put that key only once. The relation loaders later replace each null with
        // the loaded entity.
        final LongSparseArray<CustomerEntity> _collectionCustomer = new LongSparseArray<CustomerEntity>();
        final LongSparseArray<SalespersonEntity> _collectionSalesperson = new LongSparseArray<SalespersonEntity>();
        // The first pass only gathers keys. NULL ids are skipped, so a row with no customer or no
        // assignee adds nothing to the lookups.
        while (_stmt.step()) {
          final Long _tmpKey;
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfCustomerId);
          }
          if (_tmpKey != null) {
            // Putting a key that is already present just overwrites its null with null, which
            // keeps each id listed once however many rows share it.
            _collectionCustomer.put(_tmpKey, null);
          }
          final Long _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfAssignedToId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfAssignedToId);
          }
          if (_tmpKey_1 != null) {
            _collectionSalesperson.put(_tmpKey_1, null);
          }
        }
        // reset() rewinds the statement so the next step() runs the query again from the start.
        // SQLite keeps the bound arguments across a reset, so the second pass walks the same rows
        // as the first.
        _stmt.reset();
        // Both relation maps are filled before the second pass, because each result row then reads
        // its customer and salesperson straight from them.
        __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(_connection, _collectionCustomer);
        __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(_connection, _collectionSalesperson);
        final List<PurchaseOrderWithCustomer> _result = new ArrayList<PurchaseOrderWithCustomer>();
        // The second pass builds the output, one PurchaseOrderWithCustomer per result row, in the
        // order the query returns them.
        while (_stmt.step()) {
          final QuotationEntity _tmpQuotation;
          // Each flag is true when its column is absent from the result or NULL in the current
          // row; together they decide whether a quotation exists for this row.
          final boolean _cursorIndexOfIdIsNull = _columnIndexOfId == -1 || _stmt.isNull(_columnIndexOfId);
          final boolean _cursorIndexOfIsQuotationIsNull = _columnIndexOfIsQuotation == -1 || _stmt.isNull(_columnIndexOfIsQuotation);
          final boolean _cursorIndexOfIsPurchaseOrderIsNull = _columnIndexOfIsPurchaseOrder == -1 || _stmt.isNull(_columnIndexOfIsPurchaseOrder);
          final boolean _cursorIndexOfQuotationNumberIsNull = _columnIndexOfQuotationNumber == -1 || _stmt.isNull(_columnIndexOfQuotationNumber);
          final boolean _cursorIndexOfTemplateIdIsNull = _columnIndexOfTemplateId == -1 || _stmt.isNull(_columnIndexOfTemplateId);
          final boolean _cursorIndexOfBusinessIdIsNull = _columnIndexOfBusinessId == -1 || _stmt.isNull(_columnIndexOfBusinessId);
          final boolean _cursorIndexOfCustomerIdIsNull = _columnIndexOfCustomerId == -1 || _stmt.isNull(_columnIndexOfCustomerId);
          final boolean _cursorIndexOfAssignedToIdIsNull = _columnIndexOfAssignedToId == -1 || _stmt.isNull(_columnIndexOfAssignedToId);
          final boolean _cursorIndexOfTermsIdsIsNull = _columnIndexOfTermsIds == -1 || _stmt.isNull(_columnIndexOfTermsIds);
          final boolean _cursorIndexOfTaxPercentageIsNull = _columnIndexOfTaxPercentage == -1 || _stmt.isNull(_columnIndexOfTaxPercentage);
          final boolean _cursorIndexOfTotalTaxAmountIsNull = _columnIndexOfTotalTaxAmount == -1 || _stmt.isNull(_columnIndexOfTotalTaxAmount);
          final boolean _cursorIndexOfSubTotalAmountIsNull = _columnIndexOfSubTotalAmount == -1 || _stmt.isNull(_columnIndexOfSubTotalAmount);
          final boolean _cursorIndexOfRoundOffAmountIsNull = _columnIndexOfRoundOffAmount == -1 || _stmt.isNull(_columnIndexOfRoundOffAmount);
          final boolean _cursorIndexOfTotalAmountIsNull = _columnIndexOfTotalAmount == -1 || _stmt.isNull(_columnIndexOfTotalAmount);
          final boolean _cursorIndexOfDiscountTypeIsNull = _columnIndexOfDiscountType == -1 || _stmt.isNull(_columnIndexOfDiscountType);
          final boolean _cursorIndexOfDiscountPercentageIsNull = _columnIndexOfDiscountPercentage == -1 || _stmt.isNull(_columnIndexOfDiscountPercentage);
          final boolean _cursorIndexOfTotalDiscountAmountIsNull = _columnIndexOfTotalDiscountAmount == -1 || _stmt.isNull(_columnIndexOfTotalDiscountAmount);
          final boolean _cursorIndexOfOtherChargesIsNull = _columnIndexOfOtherCharges == -1 || _stmt.isNull(_columnIndexOfOtherCharges);
          final boolean _cursorIndexOfPdfFileNameIsNull = _columnIndexOfPdfFileName == -1 || _stmt.isNull(_columnIndexOfPdfFileName);
          final boolean _cursorIndexOfPdfFileUrlIsNull = _columnIndexOfPdfFileUrl == -1 || _stmt.isNull(_columnIndexOfPdfFileUrl);
          final boolean _cursorIndexOfStatusIsNull = _columnIndexOfStatus == -1 || _stmt.isNull(_columnIndexOfStatus);
          final boolean _cursorIndexOfStatusTextIsNull = _columnIndexOfStatusText == -1 || _stmt.isNull(_columnIndexOfStatusText);
          final boolean _cursorIndexOfStatusAttachmentIsNull = _columnIndexOfStatusAttachment == -1 || _stmt.isNull(_columnIndexOfStatusAttachment);
          final boolean _cursorIndexOfStatusUpdatedByIdIsNull = _columnIndexOfStatusUpdatedById == -1 || _stmt.isNull(_columnIndexOfStatusUpdatedById);
          final boolean _cursorIndexOfQuotationDateIsNull = _columnIndexOfQuotationDate == -1 || _stmt.isNull(_columnIndexOfQuotationDate);
          final boolean _cursorIndexOfFollowupDateIsNull = _columnIndexOfFollowupDate == -1 || _stmt.isNull(_columnIndexOfFollowupDate);
          final boolean _cursorIndexOfIsArchivedIsNull = _columnIndexOfIsArchived == -1 || _stmt.isNull(_columnIndexOfIsArchived);
          final boolean _cursorIndexOfArchivedInfoIsNull = _columnIndexOfArchivedInfo == -1 || _stmt.isNull(_columnIndexOfArchivedInfo);
          final boolean _cursorIndexOfQuotationSettingsIsNull = _columnIndexOfQuotationSettings == -1 || _stmt.isNull(_columnIndexOfQuotationSettings);
          final boolean _cursorIndexOfTermsJsonIsNull = _columnIndexOfTermsJson == -1 || _stmt.isNull(_columnIndexOfTermsJson);
          final boolean _cursorIndexOfIsDeletedIsNull = _columnIndexOfIsDeleted == -1 || _stmt.isNull(_columnIndexOfIsDeleted);
          final boolean _cursorIndexOfCreatedAtIsNull = _columnIndexOfCreatedAt == -1 || _stmt.isNull(_columnIndexOfCreatedAt);
          final boolean _cursorIndexOfUpdatedAtIsNull = _columnIndexOfUpdatedAt == -1 || _stmt.isNull(_columnIndexOfUpdatedAt);
          final boolean _cursorIndexOfDeletedAtIsNull = _columnIndexOfDeletedAt == -1 || _stmt.isNull(_columnIndexOfDeletedAt);
          // The quotation itself is null only when all 34 columns are absent or NULL, for example
          // a row holding just relation data with every quotation column empty. A single non-NULL
          // column is enough to build the entity, with the rest filled as null.
          if (_cursorIndexOfIdIsNull && _cursorIndexOfIsQuotationIsNull && _cursorIndexOfIsPurchaseOrderIsNull && _cursorIndexOfQuotationNumberIsNull && _cursorIndexOfTemplateIdIsNull && _cursorIndexOfBusinessIdIsNull && _cursorIndexOfCustomerIdIsNull && _cursorIndexOfAssignedToIdIsNull && _cursorIndexOfTermsIdsIsNull && _cursorIndexOfTaxPercentageIsNull && _cursorIndexOfTotalTaxAmountIsNull && _cursorIndexOfSubTotalAmountIsNull && _cursorIndexOfRoundOffAmountIsNull && _cursorIndexOfTotalAmountIsNull && _cursorIndexOfDiscountTypeIsNull && _cursorIndexOfDiscountPercentageIsNull && _cursorIndexOfTotalDiscountAmountIsNull && _cursorIndexOfOtherChargesIsNull && _cursorIndexOfPdfFileNameIsNull && _cursorIndexOfPdfFileUrlIsNull && _cursorIndexOfStatusIsNull && _cursorIndexOfStatusTextIsNull && _cursorIndexOfStatusAttachmentIsNull && _cursorIndexOfStatusUpdatedByIdIsNull && _cursorIndexOfQuotationDateIsNull && _cursorIndexOfFollowupDateIsNull && _cursorIndexOfIsArchivedIsNull && _cursorIndexOfArchivedInfoIsNull && _cursorIndexOfQuotationSettingsIsNull && _cursorIndexOfTermsJsonIsNull && _cursorIndexOfIsDeletedIsNull && _cursorIndexOfCreatedAtIsNull && _cursorIndexOfUpdatedAtIsNull && _cursorIndexOfDeletedAtIsNull) {
            _tmpQuotation = null;
          } else {
            final long _tmpId;
            // An absent id column gives 0, and a present but NULL id also reads as 0 through
            // getLong, so the primitive id is never left unset.
            if (_columnIndexOfId == -1) {
              _tmpId = 0L;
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
            // Same absent-or-NULL rule as the other fields, written as two nested checks. A
            // present value is narrowed from double to float.
            if (_columnIndexOfTaxPercentage == -1) {
              _tmpTaxPercentage = null;
            } else {
              if (_stmt.isNull(_columnIndexOfTaxPercentage)) {
                _tmpTaxPercentage = null;
              } else {
                _tmpTaxPercentage = (float) (_stmt.getDouble(_columnIndexOfTaxPercentage));
              }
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
            // Discount percentage follows the same split check as tax percentage and is narrowed
            // from double to float the same way.
            if (_columnIndexOfDiscountPercentage == -1) {
              _tmpDiscountPercentage = null;
            } else {
              if (_stmt.isNull(_columnIndexOfDiscountPercentage)) {
                _tmpDiscountPercentage = null;
              } else {
                _tmpDiscountPercentage = (float) (_stmt.getDouble(_columnIndexOfDiscountPercentage));
              }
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
            // The same positional argument order as in getPurchaseOrderDetailById; both must
            // follow the QuotationEntity constructor.
            _tmpQuotation = new QuotationEntity(_tmpId,_tmpIsQuotation,_tmpIsPurchaseOrder,_tmpQuotationNumber,_tmpTemplateId,_tmpBusinessId,_tmpCustomerId,_tmpAssignedToId,_tmpTermsIds,_tmpTaxPercentage,_tmpTotalTaxAmount,_tmpSubTotalAmount,_tmpRoundOffAmount,_tmpTotalAmount,_tmpDiscountType,_tmpDiscountPercentage,_tmpTotalDiscountAmount,_tmpOtherCharges,_tmpPdfFileName,_tmpPdfFileUrl,_tmpStatus,_tmpStatusText,_tmpStatusAttachment,_tmpStatusUpdatedById,_tmpQuotationDate,_tmpFollowupDate,_tmpIsArchived,_tmpArchivedInfo,_tmpQuotationSettings,_tmpTermsJson,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          }
          final CustomerEntity _tmpCustomer;
          final Long _tmpKey_2;
          // The customer key is read again for this row. A NULL key gives a null customer without
          // touching the map.
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getLong(_columnIndexOfCustomerId);
          }
          if (_tmpKey_2 != null) {
            // A key whose customer row was not found still holds the null put there in the first
            // pass, so the pairing gets a null customer rather than an error.
            _tmpCustomer = _collectionCustomer.get(_tmpKey_2);
          } else {
            _tmpCustomer = null;
          }
          final SalespersonEntity _tmpSalesperson;
          final Long _tmpKey_3;
          // Same lookup for the assignee. A NULL assigned_to_id or an id with no salesperson row
          // both end in a null salesperson.
          if (_stmt.isNull(_columnIndexOfAssignedToId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getLong(_columnIndexOfAssignedToId);
          }
          if (_tmpKey_3 != null) {
            _tmpSalesperson = _collectionSalesperson.get(_tmpKey_3);
          } else {
            _tmpSalesperson = null;
          }
          // Rows that share a customer or salesperson get the same entity instance from the map,
          // not separate copies, so changing one changes what every such entry sees.
          _result.add(new PurchaseOrderWithCustomer(_tmpQuotation,_tmpCustomer,_tmpSalesperson));
        }
        // A query with no rows returns an empty list, never null.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Runs a caller-supplied counting query and returns the first column of its first row as an
  // Integer. The result is null when the query yields no row or that value is NULL. Unlike the
  // list query, this runs read-only without a transaction.
  @Override
  public Object getRowCount(final SupportSQLiteQuery query,
      final Continuation<? super Integer> $completion) {
    final RoomRawQuery rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = rawQuery.getSql();
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The caller's arguments are bound before step(), just as in the list query.
        rawQuery.getBindingFunction().invoke(_stmt);
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // Column 0 is read by position, so the count must be the first selected column. The
            // value is narrowed to int by the cast.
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

  // Reports that this DAO needs no type converters. Every column maps straight to a long, double
  // or text binding.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills _map in place. For each key present, it finds the matching customer row and stores the
  // built CustomerEntity under that key, while keys with no matching row keep their null. It runs
  // on the caller's connection, so it reads inside the caller's transaction.
  private void __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<CustomerEntity> _map) {
    // When no result row had a customer id there is nothing to load, so it returns before
    // preparing any SQL.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite's default limit on bound parameters is 999, so larger key sets are split.
    // RelationUtil passes sub-maps of at most 999 keys back into this method and copies each
    // batch's results into _map. For example, 2,500 keys become batches of 999, 999 and 502.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds one placeholder per key; 3 keys give `... WHERE customer_id IN (?,?,?)`.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `customer_id`,`email`,`name`,`phone_number`,`address_line1`,`address_line2`,`address_line3`,`profile_pic`,`company_name`,`tax_number`,`pan_number`,`customer_status`,`state_code`,`other_info`,`delivery_address`,`added_by`,`is_deleted`,`created_at`,`updated_at`,`deleted_at` FROM `customer` WHERE `customer_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // LongSparseArray keeps its keys sorted, so they are bound in ascending id order, one per
    // placeholder. The order has no effect on which rows IN matches.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // The SELECT list names customer_id explicitly, so the lookup finds it. If it ever returned
      // -1, the method would return with every value left null.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "customer_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These are fixed positions in the SELECT list above, from customer_id at 0 to deleted_at at
      // 19. Editing that list means renumbering them to match, since the reads below use these
      // numbers directly.
      final int _columnIndexOfCustomerId = 0;
      final int _columnIndexOfEmail = 1;
      final int _columnIndexOfName = 2;
      final int _columnIndexOfPhoneNumber = 3;
      final int _columnIndexOfAddressLine1 = 4;
      final int _columnIndexOfAddressLine2 = 5;
      final int _columnIndexOfAddressLine3 = 6;
      final int _columnIndexOfProfilePic = 7;
      final int _columnIndexOfCompanyName = 8;
      final int _columnIndexOfTaxNumber = 9;
      final int _columnIndexOfPanNumber = 10;
      final int _columnIndexOfCustomerStatus = 11;
      final int _columnIndexOfStateCode = 12;
      final int _columnIndexOfOtherInfo = 13;
      final int _columnIndexOfDeliveryAddress = 14;
      final int _columnIndexOfAddedBy = 15;
      final int _columnIndexOfIsDeleted = 16;
      final int _columnIndexOfCreatedAt = 17;
      final int _columnIndexOfUpdatedAt = 18;
      final int _columnIndexOfDeletedAt = 19;
      while (_stmt.step()) {
        final long _tmpKey;
        _tmpKey = _stmt.getLong(_itemKeyIndex);
        // Only keys that were requested get an entry. If two rows carried the same customer_id,
        // the later one read would win, because put overwrites.
        if (_map.containsKey(_tmpKey)) {
          final CustomerEntity _item_1;
          final long _tmpCustomerId;
          // customer_id is read without a null check because the entity takes a primitive long; it
          // is the same value as the key just matched.
          _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId);
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpPhoneNumber;
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber);
          }
          final String _tmpAddressLine1;
          if (_stmt.isNull(_columnIndexOfAddressLine1)) {
            _tmpAddressLine1 = null;
          } else {
            _tmpAddressLine1 = _stmt.getText(_columnIndexOfAddressLine1);
          }
          final String _tmpAddressLine2;
          if (_stmt.isNull(_columnIndexOfAddressLine2)) {
            _tmpAddressLine2 = null;
          } else {
            _tmpAddressLine2 = _stmt.getText(_columnIndexOfAddressLine2);
          }
          final String _tmpAddressLine3;
          if (_stmt.isNull(_columnIndexOfAddressLine3)) {
            _tmpAddressLine3 = null;
          } else {
            _tmpAddressLine3 = _stmt.getText(_columnIndexOfAddressLine3);
          }
          final String _tmpProfilePic;
          if (_stmt.isNull(_columnIndexOfProfilePic)) {
            _tmpProfilePic = null;
          } else {
            _tmpProfilePic = _stmt.getText(_columnIndexOfProfilePic);
          }
          final String _tmpCompanyName;
          if (_stmt.isNull(_columnIndexOfCompanyName)) {
            _tmpCompanyName = null;
          } else {
            _tmpCompanyName = _stmt.getText(_columnIndexOfCompanyName);
          }
          final String _tmpTaxNumber;
          if (_stmt.isNull(_columnIndexOfTaxNumber)) {
            _tmpTaxNumber = null;
          } else {
            _tmpTaxNumber = _stmt.getText(_columnIndexOfTaxNumber);
          }
          final String _tmpPanNumber;
          if (_stmt.isNull(_columnIndexOfPanNumber)) {
            _tmpPanNumber = null;
          } else {
            _tmpPanNumber = _stmt.getText(_columnIndexOfPanNumber);
          }
          final String _tmpCustomerStatus;
          if (_stmt.isNull(_columnIndexOfCustomerStatus)) {
            _tmpCustomerStatus = null;
          } else {
            _tmpCustomerStatus = _stmt.getText(_columnIndexOfCustomerStatus);
          }
          final String _tmpStateCode;
          if (_stmt.isNull(_columnIndexOfStateCode)) {
            _tmpStateCode = null;
          } else {
            _tmpStateCode = _stmt.getText(_columnIndexOfStateCode);
          }
          final String _tmpOtherInfo;
          if (_stmt.isNull(_columnIndexOfOtherInfo)) {
            _tmpOtherInfo = null;
          } else {
            _tmpOtherInfo = _stmt.getText(_columnIndexOfOtherInfo);
          }
          final String _tmpDeliveryAddress;
          if (_stmt.isNull(_columnIndexOfDeliveryAddress)) {
            _tmpDeliveryAddress = null;
          } else {
            _tmpDeliveryAddress = _stmt.getText(_columnIndexOfDeliveryAddress);
          }
          final String _tmpAddedBy;
          if (_stmt.isNull(_columnIndexOfAddedBy)) {
            _tmpAddedBy = null;
          } else {
            _tmpAddedBy = _stmt.getText(_columnIndexOfAddedBy);
          }
          // The deletion flag is narrowed to a byte, so only values from -128 to 127 come back
          // unchanged.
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
          _item_1 = new CustomerEntity(_tmpCustomerId,_tmpEmail,_tmpName,_tmpPhoneNumber,_tmpAddressLine1,_tmpAddressLine2,_tmpAddressLine3,_tmpProfilePic,_tmpCompanyName,_tmpTaxNumber,_tmpPanNumber,_tmpCustomerStatus,_tmpStateCode,_tmpOtherInfo,_tmpDeliveryAddress,_tmpAddedBy,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          // Replaces the null placeholder for this key. The caller reads these entries during its
          // second pass over the main query.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closing in finally also covers the early return when the key column is not found.
      _stmt.close();
    }
  }

  // Same batching and fill-in-place approach as the customer loader, but for the salesperson table
  // keyed by sp_id. Its keys come from the quotation rows' assigned_to_id values, so it pairs each
  // assignee id with a SalespersonEntity.
  private void __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<SalespersonEntity> _map) {
    // No assignee ids were collected, so no query is prepared.
    if (_map.isEmpty()) {
      return;
    }
    // Same 999-parameter split as the customer loader. Each batch re-enters this method with a
    // sub-map, and the results are merged back into _map.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The IN list gets one placeholder per key, built the same way as for customers.
    _stringBuilder.append("SELECT `sp_id`,`sp_email`,`sp_name`,`sp_phone_number`,`sp_address_line1`,`sp_address_line2`,`sp_address_line3`,`sp_profile_pic`,`sp_designation`,`sp_parent_id`,`sp_plan_id`,`sp_status`,`region_code`,`sp_is_admin`,`sp_is_deleted`,`sp_created_at`,`sp_updated_at`,`sp_deleted_at` FROM `salesperson` WHERE `sp_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Keys are bound in the map's ascending order, one per placeholder.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // sp_id is listed first in the SELECT, so this lookup succeeds. A -1 would leave every value
      // null.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "sp_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions in the SELECT list, from sp_id at 0 to sp_deleted_at at 17. They must be
      // renumbered whenever that list changes.
      final int _columnIndexOfSpId = 0;
      final int _columnIndexOfSpEmail = 1;
      final int _columnIndexOfSpName = 2;
      final int _columnIndexOfSpPhoneNumber = 3;
      final int _columnIndexOfSpAddressLine1 = 4;
      final int _columnIndexOfSpAddressLine2 = 5;
      final int _columnIndexOfSpAddressLine3 = 6;
      final int _columnIndexOfSpProfilePic = 7;
      final int _columnIndexOfSpDesignation = 8;
      final int _columnIndexOfSpParentId = 9;
      final int _columnIndexOfSpPlanId = 10;
      final int _columnIndexOfSpStatus = 11;
      final int _columnIndexOfRegionCode = 12;
      final int _columnIndexOfSpIsAdmin = 13;
      final int _columnIndexOfSpIsDeleted = 14;
      final int _columnIndexOfSpCreatedAt = 15;
      final int _columnIndexOfSpUpdatedAt = 16;
      final int _columnIndexOfSpDeletedAt = 17;
      while (_stmt.step()) {
        final long _tmpKey;
        _tmpKey = _stmt.getLong(_itemKeyIndex);
        // Only requested keys are filled; a duplicate sp_id row would overwrite the earlier
        // entity.
        if (_map.containsKey(_tmpKey)) {
          final SalespersonEntity _item_1;
          final long _tmpSpId;
          _tmpSpId = _stmt.getLong(_columnIndexOfSpId);
          final String _tmpSpEmail;
          if (_stmt.isNull(_columnIndexOfSpEmail)) {
            _tmpSpEmail = null;
          } else {
            _tmpSpEmail = _stmt.getText(_columnIndexOfSpEmail);
          }
          final String _tmpSpName;
          if (_stmt.isNull(_columnIndexOfSpName)) {
            _tmpSpName = null;
          } else {
            _tmpSpName = _stmt.getText(_columnIndexOfSpName);
          }
          final String _tmpSpPhoneNumber;
          if (_stmt.isNull(_columnIndexOfSpPhoneNumber)) {
            _tmpSpPhoneNumber = null;
          } else {
            _tmpSpPhoneNumber = _stmt.getText(_columnIndexOfSpPhoneNumber);
          }
          final String _tmpSpAddressLine1;
          if (_stmt.isNull(_columnIndexOfSpAddressLine1)) {
            _tmpSpAddressLine1 = null;
          } else {
            _tmpSpAddressLine1 = _stmt.getText(_columnIndexOfSpAddressLine1);
          }
          final String _tmpSpAddressLine2;
          if (_stmt.isNull(_columnIndexOfSpAddressLine2)) {
            _tmpSpAddressLine2 = null;
          } else {
            _tmpSpAddressLine2 = _stmt.getText(_columnIndexOfSpAddressLine2);
          }
          final String _tmpSpAddressLine3;
          if (_stmt.isNull(_columnIndexOfSpAddressLine3)) {
            _tmpSpAddressLine3 = null;
          } else {
            _tmpSpAddressLine3 = _stmt.getText(_columnIndexOfSpAddressLine3);
          }
          final String _tmpSpProfilePic;
          if (_stmt.isNull(_columnIndexOfSpProfilePic)) {
            _tmpSpProfilePic = null;
          } else {
            _tmpSpProfilePic = _stmt.getText(_columnIndexOfSpProfilePic);
          }
          final String _tmpSpDesignation;
          if (_stmt.isNull(_columnIndexOfSpDesignation)) {
            _tmpSpDesignation = null;
          } else {
            _tmpSpDesignation = _stmt.getText(_columnIndexOfSpDesignation);
          }
          final Long _tmpSpParentId;
          if (_stmt.isNull(_columnIndexOfSpParentId)) {
            _tmpSpParentId = null;
          } else {
            _tmpSpParentId = _stmt.getLong(_columnIndexOfSpParentId);
          }
          // sp_plan_id is narrowed from long to int with a cast, while the parent id stays a Long.
          final Integer _tmpSpPlanId;
          if (_stmt.isNull(_columnIndexOfSpPlanId)) {
            _tmpSpPlanId = null;
          } else {
            _tmpSpPlanId = (int) (_stmt.getLong(_columnIndexOfSpPlanId));
          }
          final String _tmpSpStatus;
          if (_stmt.isNull(_columnIndexOfSpStatus)) {
            _tmpSpStatus = null;
          } else {
            _tmpSpStatus = _stmt.getText(_columnIndexOfSpStatus);
          }
          final String _tmpRegionCode;
          if (_stmt.isNull(_columnIndexOfRegionCode)) {
            _tmpRegionCode = null;
          } else {
            _tmpRegionCode = _stmt.getText(_columnIndexOfRegionCode);
          }
          // The admin and deletion flags are narrowed to bytes, so only values from -128 to 127
          // read back unchanged.
          final Byte _tmpSpIsAdmin;
          if (_stmt.isNull(_columnIndexOfSpIsAdmin)) {
            _tmpSpIsAdmin = null;
          } else {
            _tmpSpIsAdmin = (byte) (_stmt.getLong(_columnIndexOfSpIsAdmin));
          }
          final Byte _tmpSpIsDeleted;
          if (_stmt.isNull(_columnIndexOfSpIsDeleted)) {
            _tmpSpIsDeleted = null;
          } else {
            _tmpSpIsDeleted = (byte) (_stmt.getLong(_columnIndexOfSpIsDeleted));
          }
          final Long _tmpSpCreatedAt;
          if (_stmt.isNull(_columnIndexOfSpCreatedAt)) {
            _tmpSpCreatedAt = null;
          } else {
            _tmpSpCreatedAt = _stmt.getLong(_columnIndexOfSpCreatedAt);
          }
          final Long _tmpSpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfSpUpdatedAt)) {
            _tmpSpUpdatedAt = null;
          } else {
            _tmpSpUpdatedAt = _stmt.getLong(_columnIndexOfSpUpdatedAt);
          }
          final Long _tmpSpDeletedAt;
          if (_stmt.isNull(_columnIndexOfSpDeletedAt)) {
            _tmpSpDeletedAt = null;
          } else {
            _tmpSpDeletedAt = _stmt.getLong(_columnIndexOfSpDeletedAt);
          }
          _item_1 = new SalespersonEntity(_tmpSpId,_tmpSpEmail,_tmpSpName,_tmpSpPhoneNumber,_tmpSpAddressLine1,_tmpSpAddressLine2,_tmpSpAddressLine3,_tmpSpProfilePic,_tmpSpDesignation,_tmpSpParentId,_tmpSpPlanId,_tmpSpStatus,_tmpRegionCode,_tmpSpIsAdmin,_tmpSpIsDeleted,_tmpSpCreatedAt,_tmpSpUpdatedAt,_tmpSpDeletedAt);
          // Replaces this key's null placeholder with the loaded salesperson for the caller's
          // second pass.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The statement is released in finally, whether the loop ends normally, throws, or the
      // method returns early.
      _stmt.close();
    }
  }
}

/*
 * Stores and reads receipt rows in a SQLite database through Room's connection API, mapping each
 * ReceiptEntity to and from the 35 columns of the receipt table. Four statement adapters are built
 * once in the constructor. They hold the replace-insert, ignore-insert, delete and update SQL, and
 * the entity-based write methods share them. Every overridden method passes a lambda to
 * DBUtil.performSuspending, which runs it on a database connection and completes the caller's
 * Continuation with the lambda's result. getReceiptListData steps a caller-supplied query twice:
 * the first pass gathers customer and salesperson keys, the two private fetch methods load those
 * entities, and the second pass builds the joined rows.
 */
package com.seldavik.quotationpro.data.local.dao.receipt;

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

import com.seldavik.quotationpro.data.model.local.ReceiptWithCustomer;
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity;
import com.seldavik.quotationpro.data.model.local.receipt.ReceiptEntity;
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements each ReceiptDao operation as a suspending call. The trailing Continuation parameter
 * receives the result, and the returned Object is whatever performSuspending hands back: either
 * the value itself or the coroutine suspension marker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReceiptDao_Impl implements ReceiptDao {
  // The database every method runs against. performSuspending obtains connections from it, and the
  // adapters below bind into statements prepared on those connections.
  private final RoomDatabase __db;

  // Adapter for INSERT OR REPLACE, built once and reused by insertAndReplace, insert and
  // insertAll.
  private final EntityInsertAdapter<ReceiptEntity> __insertAdapterOfReceiptEntity;

  // Has the same column binding as the adapter above but uses INSERT OR IGNORE SQL. Only
  // insertOrIgnore uses it.
  private final EntityInsertAdapter<ReceiptEntity> __insertAdapterOfReceiptEntity_1;

  // Deletes a single row chosen by the entity's id. Every other field of the entity is ignored.
  private final EntityDeleteOrUpdateAdapter<ReceiptEntity> __deleteAdapterOfReceiptEntity;

  // Rewrites all 35 columns of the row whose id matches the entity's id. Only update uses it.
  private final EntityDeleteOrUpdateAdapter<ReceiptEntity> __updateAdapterOfReceiptEntity;

  // Builds the four adapters. Each one pairs an SQL string from createQuery with a bind method
  // that fills that string's placeholders in the same column order.
  public ReceiptDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfReceiptEntity = new EntityInsertAdapter<ReceiptEntity>() {
      // Fills placeholders 1 to 35 in exactly the column order of the INSERT below. SQLite accepts
      // any value type in any column, so swapping two binds would silently store values in the
      // wrong columns instead of failing.
      @Override
      protected void bind(SQLiteStatement statement, final ReceiptEntity entity) {
        // The id is bound without a null check, matching the primitive long that the readers below
        // load it into. Under REPLACE, a stored row that already has this id is replaced.
        statement.bindLong(1, entity.getId());
        // The getters return boxed or nullable values. Unboxing a null Long or Double for bindLong
        // or bindDouble would throw, and null text is also kept out of bindText, so each field is
        // checked first and stored as SQL NULL instead.
        if (entity.getReceiptNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getReceiptNumber());
        }
        if (entity.getReceiptDate() == null) {
          statement.bindNull(3);
        } else {
          // A null receipt date is stored as NULL, never as 0, so a reader can tell a missing date
          // from a stored 0.
          statement.bindLong(3, entity.getReceiptDate());
        }
        if (entity.isItemizedReceipt() == null) {
          statement.bindNull(4);
        } else {
          // The itemized flag is an Integer widened to long for SQLite. Readers cast it back with
          // (int), so a stored 1 round-trips unchanged.
          statement.bindLong(4, entity.isItemizedReceipt());
        }
        if (entity.getBusinessId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getBusinessId());
        }
        if (entity.getCustomerId() == null) {
          statement.bindNull(6);
        } else {
          // customer_id is the column getReceiptListData later uses to attach a CustomerEntity to
          // this receipt.
          statement.bindLong(6, entity.getCustomerId());
        }
        if (entity.getTemplateId() == null) {
          statement.bindNull(7);
        } else {
          // template_id is bound from an Integer, and readers narrow it back to int.
          statement.bindLong(7, entity.getTemplateId());
        }
        if (entity.getCreatedById() == null) {
          statement.bindNull(8);
        } else {
          // created_by_id is the column getReceiptListData matches against salesperson.sp_id to
          // attach a SalespersonEntity.
          statement.bindLong(8, entity.getCreatedById());
        }
        if (entity.getSubTotalAmount() == null) {
          statement.bindNull(9);
        } else {
          // Amounts are bound as doubles, so they keep binary floating-point precision. For
          // example, 10.10 is stored as the nearest double, not as an exact decimal.
          statement.bindDouble(9, entity.getSubTotalAmount());
        }
        if (entity.getTotalAmount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getTotalAmount());
        }
        if (entity.getPaidAmount() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getPaidAmount());
        }
        if (entity.getPaymentMethod() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getPaymentMethod());
        }
        if (entity.getPaymentReferenceNumber() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getPaymentReferenceNumber());
        }
        if (entity.getPaymentNote() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getPaymentNote());
        }
        if (entity.getTaxPercentage() == null) {
          statement.bindNull(15);
        } else {
          // Tax percentage is a Float widened to double on the way in, and readers narrow it back
          // with (float). 18.5f survives exactly. A value with more precision than a float,
          // written by another path, comes back rounded to float precision.
          statement.bindDouble(15, entity.getTaxPercentage());
        }
        if (entity.getTotalTaxAmount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getTotalTaxAmount());
        }
        if (entity.getDiscountType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getDiscountType());
        }
        if (entity.getDiscountPercentage() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getDiscountPercentage());
        }
        if (entity.getTotalDiscountAmount() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, entity.getTotalDiscountAmount());
        }
        if (entity.getOtherChargesLabel() == null) {
          statement.bindNull(20);
        } else {
          // Text columns such as this label are stored as given; an empty string stays an empty
          // string and is not turned into NULL.
          statement.bindText(20, entity.getOtherChargesLabel());
        }
        if (entity.getOtherCharges() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getOtherCharges());
        }
        if (entity.getOtherInfo() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getOtherInfo());
        }
        if (entity.getPdfFileName() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getPdfFileName());
        }
        if (entity.getPdfFileUrl() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getPdfFileUrl());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getStatus());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getStatusText());
        }
        if (entity.getReceiptSettings() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getReceiptSettings());
        }
        if (entity.getAdditionalFields() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getAdditionalFields());
        }
        if (entity.isArchived() == null) {
          statement.bindNull(29);
        } else {
          // The archived flag is a Byte widened to long. Readers cast it back with (byte), which
          // keeps only the low 8 bits: 1 reads back as 1, but a stored 300 would read back as 44.
          statement.bindLong(29, entity.isArchived());
        }
        if (entity.getArchivedInfo() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getArchivedInfo());
        }
        if (entity.getInvoiceReferenceNumber() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getInvoiceReferenceNumber());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(32);
        } else {
          // The deleted flag makes the same Byte-to-long round trip as the archived flag above.
          statement.bindLong(32, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(33);
        } else {
          // The three timestamps are stored as plain integers in whatever unit the entity holds;
          // no conversion happens here.
          statement.bindLong(33, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getDeletedAt());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE makes SQLite delete any existing row that conflicts on a unique or primary-key
        // constraint and then insert this one, so the stored row afterwards matches the entity in
        // full. The order of the column list defines what each bind index means.
        return "INSERT OR REPLACE INTO `receipt` (`id`,`receipt_number`,`receipt_date`,`is_itemized_receipt`,`business_id`,`customer_id`,`template_id`,`created_by_id`,`sub_total_amount`,`total_amount`,`paid_amount`,`payment_method`,`payment_reference_number`,`payment_note`,`tax_percentage`,`total_tax_amount`,`discount_type`,`discount_percentage`,`total_discount_amount`,`other_charges_label`,`other_charges`,`other_info`,`pdf_file_name`,`pdf_file_url`,`status`,`status_text`,`receipt_settings`,`additional_fields`,`is_archived`,`archived_info`,`invoice_reference_number`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds exactly as the replacing adapter does; only the conflict clause in its SQL differs. A
    // change to the column set has to be made in both bind methods and in the update adapter.
    this.__insertAdapterOfReceiptEntity_1 = new EntityInsertAdapter<ReceiptEntity>() {
      @Override
      protected void bind(SQLiteStatement statement, final ReceiptEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getReceiptNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getReceiptNumber());
        }
        if (entity.getReceiptDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getReceiptDate());
        }
        if (entity.isItemizedReceipt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.isItemizedReceipt());
        }
        if (entity.getBusinessId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getBusinessId());
        }
        if (entity.getCustomerId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCustomerId());
        }
        if (entity.getTemplateId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getTemplateId());
        }
        if (entity.getCreatedById() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCreatedById());
        }
        if (entity.getSubTotalAmount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getSubTotalAmount());
        }
        if (entity.getTotalAmount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getTotalAmount());
        }
        if (entity.getPaidAmount() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getPaidAmount());
        }
        if (entity.getPaymentMethod() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getPaymentMethod());
        }
        if (entity.getPaymentReferenceNumber() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getPaymentReferenceNumber());
        }
        if (entity.getPaymentNote() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getPaymentNote());
        }
        if (entity.getTaxPercentage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getTaxPercentage());
        }
        if (entity.getTotalTaxAmount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getTotalTaxAmount());
        }
        if (entity.getDiscountType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getDiscountType());
        }
        if (entity.getDiscountPercentage() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getDiscountPercentage());
        }
        if (entity.getTotalDiscountAmount() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, entity.getTotalDiscountAmount());
        }
        if (entity.getOtherChargesLabel() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getOtherChargesLabel());
        }
        if (entity.getOtherCharges() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getOtherCharges());
        }
        if (entity.getOtherInfo() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getOtherInfo());
        }
        if (entity.getPdfFileName() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getPdfFileName());
        }
        if (entity.getPdfFileUrl() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getPdfFileUrl());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getStatus());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getStatusText());
        }
        if (entity.getReceiptSettings() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getReceiptSettings());
        }
        if (entity.getAdditionalFields() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getAdditionalFields());
        }
        if (entity.isArchived() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.isArchived());
        }
        if (entity.getArchivedInfo() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getArchivedInfo());
        }
        if (entity.getInvoiceReferenceNumber() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getInvoiceReferenceNumber());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getDeletedAt());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // IGNORE makes SQLite skip this row without raising an error when it would violate a
        // unique or primary-key constraint, leaving the stored row untouched.
        return "INSERT OR IGNORE INTO `receipt` (`id`,`receipt_number`,`receipt_date`,`is_itemized_receipt`,`business_id`,`customer_id`,`template_id`,`created_by_id`,`sub_total_amount`,`total_amount`,`paid_amount`,`payment_method`,`payment_reference_number`,`payment_note`,`tax_percentage`,`total_tax_amount`,`discount_type`,`discount_percentage`,`total_discount_amount`,`other_charges_label`,`other_charges`,`other_info`,`pdf_file_name`,`pdf_file_url`,`status`,`status_text`,`receipt_settings`,`additional_fields`,`is_archived`,`archived_info`,`invoice_reference_number`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Deletion matches only on id. An entity holding a stale or default id deletes whichever row
    // has that id, or deletes nothing.
    this.__deleteAdapterOfReceiptEntity = new EntityDeleteOrUpdateAdapter<ReceiptEntity>() {
      @Override
      protected void bind(SQLiteStatement statement, final ReceiptEntity entity) {
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // No conflict clause is needed here; if no row has the id, the statement simply changes
        // nothing.
        return "DELETE FROM `receipt` WHERE `id` = ?";
      }
    };
    // Binds the same 35 values as the inserts, then binds the id a second time for the WHERE
    // clause.
    this.__updateAdapterOfReceiptEntity = new EntityDeleteOrUpdateAdapter<ReceiptEntity>() {
      @Override
      protected void bind(SQLiteStatement statement, final ReceiptEntity entity) {
        // Position 1 sets the id column to the entity's own id, the same value bound at position
        // 36, so an update never moves a row to a different id.
        statement.bindLong(1, entity.getId());
        if (entity.getReceiptNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getReceiptNumber());
        }
        if (entity.getReceiptDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getReceiptDate());
        }
        if (entity.isItemizedReceipt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.isItemizedReceipt());
        }
        if (entity.getBusinessId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getBusinessId());
        }
        if (entity.getCustomerId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCustomerId());
        }
        if (entity.getTemplateId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getTemplateId());
        }
        if (entity.getCreatedById() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCreatedById());
        }
        if (entity.getSubTotalAmount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getSubTotalAmount());
        }
        if (entity.getTotalAmount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getTotalAmount());
        }
        if (entity.getPaidAmount() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getPaidAmount());
        }
        if (entity.getPaymentMethod() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getPaymentMethod());
        }
        if (entity.getPaymentReferenceNumber() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getPaymentReferenceNumber());
        }
        if (entity.getPaymentNote() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getPaymentNote());
        }
        if (entity.getTaxPercentage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getTaxPercentage());
        }
        if (entity.getTotalTaxAmount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getTotalTaxAmount());
        }
        if (entity.getDiscountType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getDiscountType());
        }
        if (entity.getDiscountPercentage() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getDiscountPercentage());
        }
        if (entity.getTotalDiscountAmount() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, entity.getTotalDiscountAmount());
        }
        if (entity.getOtherChargesLabel() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getOtherChargesLabel());
        }
        if (entity.getOtherCharges() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getOtherCharges());
        }
        if (entity.getOtherInfo() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getOtherInfo());
        }
        if (entity.getPdfFileName() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getPdfFileName());
        }
        if (entity.getPdfFileUrl() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getPdfFileUrl());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getStatus());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getStatusText());
        }
        if (entity.getReceiptSettings() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getReceiptSettings());
        }
        if (entity.getAdditionalFields() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getAdditionalFields());
        }
        if (entity.isArchived() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.isArchived());
        }
        if (entity.getArchivedInfo() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getArchivedInfo());
        }
        if (entity.getInvoiceReferenceNumber() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getInvoiceReferenceNumber());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getDeletedAt());
        }
        // Placeholder 36 is the WHERE id. If no row has it, the statement changes nothing and
        // raises no error.
        statement.bindLong(36, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // ABORT makes a constraint violation undo this statement's changes and raise an exception
        // to the caller, rather than skipping the row or replacing another one.
        return "UPDATE OR ABORT `receipt` SET `id` = ?,`receipt_number` = ?,`receipt_date` = ?,`is_itemized_receipt` = ?,`business_id` = ?,`customer_id` = ?,`template_id` = ?,`created_by_id` = ?,`sub_total_amount` = ?,`total_amount` = ?,`paid_amount` = ?,`payment_method` = ?,`payment_reference_number` = ?,`payment_note` = ?,`tax_percentage` = ?,`total_tax_amount` = ?,`discount_type` = ?,`discount_percentage` = ?,`total_discount_amount` = ?,`other_charges_label` = ?,`other_charges` = ?,`other_info` = ?,`pdf_file_name` = ?,`pdf_file_url` = ?,`status` = ?,`status_text` = ?,`receipt_settings` = ?,`additional_fields` = ?,`is_archived` = ?,`archived_info` = ?,`invoice_reference_number` = ?,`is_deleted` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ? WHERE `id` = ?";
      }
    };
  }

  // Inserts one receipt or replaces the stored one, then completes with the row id that the
  // adapter's insertAndReturnId reports for this statement.
  @Override
  public Object insertAndReplace(final ReceiptEntity data, final Continuation<? super Long> $completion) {
    // A null argument is rejected before any database work starts, so no connection or transaction
    // is opened for it.
    if (data == null) throw new java.lang.NullPointerException();
    // The flags request a writable connection (not read-only) inside a transaction, so the insert
    // commits only if the lambda returns normally.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfReceiptEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  // Inserts one receipt unless it would conflict with an existing id or another unique column. In
  // that case the stored row is kept and the call does not fail.
  @Override
  public Object insertOrIgnore(final ReceiptEntity data, final Continuation<? super Long> $completion) {
    if (data == null) throw new java.lang.NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Uses the IGNORE adapter. Its returned id comes from insertAndReturnId, the same as for
      // insertAndReplace.
      return __insertAdapterOfReceiptEntity_1.insertAndReturnId(_connection, data);
    }, $completion);
  }

  // Inserts or replaces every receipt in the list within one transaction, so an exception partway
  // through leaves none of them stored. An empty list writes nothing.
  @Override
  public Object insert(final List<? extends ReceiptEntity> data,
      final Continuation<? super Unit> $completion) {
    if (data == null) throw new java.lang.NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Reuses the REPLACE adapter, so a receipt whose id is already stored overwrites that row
      // instead of failing. If two list entries share an id, the one written last wins.
      __insertAdapterOfReceiptEntity.insert(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Works the same as insert above: the same adapter and the same single transaction, only with a
  // different parameter name.
  @Override
  public Object insertAll(final List<? extends ReceiptEntity> list,
      final Continuation<? super Unit> $completion) {
    if (list == null) throw new java.lang.NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfReceiptEntity.insert(_connection, list);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Deletes the row with the entity's id. An id that matches no row is not an error.
  @Override
  public Object delete(final ReceiptEntity data, final Continuation<? super Unit> $completion) {
    if (data == null) throw new java.lang.NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle reports how many rows it affected, and this method discards that count.
      __deleteAdapterOfReceiptEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Overwrites the stored receipt that shares this entity's id with every field of the entity,
  // nulls included. A null field clears its column rather than keeping the old value.
  @Override
  public Object update(final ReceiptEntity data, final Continuation<? super Unit> $completion) {
    if (data == null) throw new java.lang.NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // A constraint violation from UPDATE OR ABORT surfaces here as an exception, and the
      // surrounding transaction is rolled back.
      __updateAdapterOfReceiptEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Loads one receipt and completes with it, or with null when no row matches. The parameter named
  // invoiceId is compared against receipt.id.
  @Override
  public Object getReceiptDetailById(final long invoiceId,
      final Continuation<? super ReceiptEntity> $completion) {
    final String _sql = "SELECT * FROM receipt WHERE id= ?";
    // Runs read-only and outside a transaction, because a single SELECT needs no atomicity with
    // other statements.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // The statement is prepared inside the lambda because the connection is only available
      // there.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, invoiceId);
        // SELECT * returns every column, so each lookup here should succeed. The OrThrow form
        // fails at once with an exception if the result lacks one of these 35 columns.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfReceiptNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receipt_number");
        final int _columnIndexOfReceiptDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receipt_date");
        final int _columnIndexOfIsItemizedReceipt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_itemized_receipt");
        final int _columnIndexOfBusinessId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "business_id");
        final int _columnIndexOfCustomerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customer_id");
        final int _columnIndexOfTemplateId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "template_id");
        final int _columnIndexOfCreatedById = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_by_id");
        final int _columnIndexOfSubTotalAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sub_total_amount");
        final int _columnIndexOfTotalAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_amount");
        final int _columnIndexOfPaidAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paid_amount");
        final int _columnIndexOfPaymentMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payment_method");
        final int _columnIndexOfPaymentReferenceNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payment_reference_number");
        final int _columnIndexOfPaymentNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payment_note");
        final int _columnIndexOfTaxPercentage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tax_percentage");
        final int _columnIndexOfTotalTaxAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_tax_amount");
        final int _columnIndexOfDiscountType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discount_type");
        final int _columnIndexOfDiscountPercentage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discount_percentage");
        final int _columnIndexOfTotalDiscountAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_discount_amount");
        final int _columnIndexOfOtherChargesLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "other_charges_label");
        final int _columnIndexOfOtherCharges = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "other_charges");
        final int _columnIndexOfOtherInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "other_info");
        final int _columnIndexOfPdfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pdf_file_name");
        final int _columnIndexOfPdfFileUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pdf_file_url");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfStatusText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status_text");
        final int _columnIndexOfReceiptSettings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receipt_settings");
        final int _columnIndexOfAdditionalFields = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additional_fields");
        final int _columnIndexOfIsArchived = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_archived");
        final int _columnIndexOfArchivedInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "archived_info");
        final int _columnIndexOfInvoiceReferenceNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invoice_reference_number");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_deleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
        final ReceiptEntity _result;
        // Only the first result row is read. When step returns false, no receipt has this id and
        // the result is null.
        if (_stmt.step()) {
          final long _tmpId;
          // This is the one column read without a null check, into a primitive.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpReceiptNumber;
          if (_stmt.isNull(_columnIndexOfReceiptNumber)) {
            _tmpReceiptNumber = null;
          } else {
            _tmpReceiptNumber = _stmt.getText(_columnIndexOfReceiptNumber);
          }
          final Long _tmpReceiptDate;
          if (_stmt.isNull(_columnIndexOfReceiptDate)) {
            _tmpReceiptDate = null;
          } else {
            _tmpReceiptDate = _stmt.getLong(_columnIndexOfReceiptDate);
          }
          final Integer _tmpIsItemizedReceipt;
          if (_stmt.isNull(_columnIndexOfIsItemizedReceipt)) {
            _tmpIsItemizedReceipt = null;
          } else {
            // SQLite returns integers as long, and the cast narrows this one to the Integer the
            // entity expects.
            _tmpIsItemizedReceipt = (int) (_stmt.getLong(_columnIndexOfIsItemizedReceipt));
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
          final Integer _tmpTemplateId;
          if (_stmt.isNull(_columnIndexOfTemplateId)) {
            _tmpTemplateId = null;
          } else {
            // Narrowing to int restores the value that was bound from an Integer. A larger number
            // stored by another path would wrap around.
            _tmpTemplateId = (int) (_stmt.getLong(_columnIndexOfTemplateId));
          }
          final Long _tmpCreatedById;
          if (_stmt.isNull(_columnIndexOfCreatedById)) {
            _tmpCreatedById = null;
          } else {
            _tmpCreatedById = _stmt.getLong(_columnIndexOfCreatedById);
          }
          final Double _tmpSubTotalAmount;
          if (_stmt.isNull(_columnIndexOfSubTotalAmount)) {
            _tmpSubTotalAmount = null;
          } else {
            _tmpSubTotalAmount = _stmt.getDouble(_columnIndexOfSubTotalAmount);
          }
          final Double _tmpTotalAmount;
          if (_stmt.isNull(_columnIndexOfTotalAmount)) {
            _tmpTotalAmount = null;
          } else {
            _tmpTotalAmount = _stmt.getDouble(_columnIndexOfTotalAmount);
          }
          final Double _tmpPaidAmount;
          if (_stmt.isNull(_columnIndexOfPaidAmount)) {
            _tmpPaidAmount = null;
          } else {
            _tmpPaidAmount = _stmt.getDouble(_columnIndexOfPaidAmount);
          }
          final String _tmpPaymentMethod;
          if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
            _tmpPaymentMethod = null;
          } else {
            _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod);
          }
          final String _tmpPaymentReferenceNumber;
          if (_stmt.isNull(_columnIndexOfPaymentReferenceNumber)) {
            _tmpPaymentReferenceNumber = null;
          } else {
            _tmpPaymentReferenceNumber = _stmt.getText(_columnIndexOfPaymentReferenceNumber);
          }
          final String _tmpPaymentNote;
          if (_stmt.isNull(_columnIndexOfPaymentNote)) {
            _tmpPaymentNote = null;
          } else {
            _tmpPaymentNote = _stmt.getText(_columnIndexOfPaymentNote);
          }
          final Float _tmpTaxPercentage;
          if (_stmt.isNull(_columnIndexOfTaxPercentage)) {
            _tmpTaxPercentage = null;
          } else {
            // Stored as a double and narrowed back to float, matching the Float that was bound.
            _tmpTaxPercentage = (float) (_stmt.getDouble(_columnIndexOfTaxPercentage));
          }
          final Double _tmpTotalTaxAmount;
          if (_stmt.isNull(_columnIndexOfTotalTaxAmount)) {
            _tmpTotalTaxAmount = null;
          } else {
            _tmpTotalTaxAmount = _stmt.getDouble(_columnIndexOfTotalTaxAmount);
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
          final String _tmpOtherChargesLabel;
          if (_stmt.isNull(_columnIndexOfOtherChargesLabel)) {
            _tmpOtherChargesLabel = null;
          } else {
            _tmpOtherChargesLabel = _stmt.getText(_columnIndexOfOtherChargesLabel);
          }
          final Double _tmpOtherCharges;
          if (_stmt.isNull(_columnIndexOfOtherCharges)) {
            _tmpOtherCharges = null;
          } else {
            _tmpOtherCharges = _stmt.getDouble(_columnIndexOfOtherCharges);
          }
          final String _tmpOtherInfo;
          if (_stmt.isNull(_columnIndexOfOtherInfo)) {
            _tmpOtherInfo = null;
          } else {
            _tmpOtherInfo = _stmt.getText(_columnIndexOfOtherInfo);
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
          final String _tmpReceiptSettings;
          if (_stmt.isNull(_columnIndexOfReceiptSettings)) {
            _tmpReceiptSettings = null;
          } else {
            _tmpReceiptSettings = _stmt.getText(_columnIndexOfReceiptSettings);
          }
          final String _tmpAdditionalFields;
          if (_stmt.isNull(_columnIndexOfAdditionalFields)) {
            _tmpAdditionalFields = null;
          } else {
            _tmpAdditionalFields = _stmt.getText(_columnIndexOfAdditionalFields);
          }
          final Byte _tmpIsArchived;
          if (_stmt.isNull(_columnIndexOfIsArchived)) {
            _tmpIsArchived = null;
          } else {
            // The (byte) cast keeps the low 8 bits, so flag values 0 and 1 come back unchanged.
            _tmpIsArchived = (byte) (_stmt.getLong(_columnIndexOfIsArchived));
          }
          final String _tmpArchivedInfo;
          if (_stmt.isNull(_columnIndexOfArchivedInfo)) {
            _tmpArchivedInfo = null;
          } else {
            _tmpArchivedInfo = _stmt.getText(_columnIndexOfArchivedInfo);
          }
          final String _tmpInvoiceReferenceNumber;
          if (_stmt.isNull(_columnIndexOfInvoiceReferenceNumber)) {
            _tmpInvoiceReferenceNumber = null;
          } else {
            _tmpInvoiceReferenceNumber = _stmt.getText(_columnIndexOfInvoiceReferenceNumber);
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
          // The arguments follow the entity constructor's parameter order, which matches the
          // insert adapters' column order. Keep all three aligned when a column is added.
          _result = new ReceiptEntity(_tmpId,_tmpReceiptNumber,_tmpReceiptDate,_tmpIsItemizedReceipt,_tmpBusinessId,_tmpCustomerId,_tmpTemplateId,_tmpCreatedById,_tmpSubTotalAmount,_tmpTotalAmount,_tmpPaidAmount,_tmpPaymentMethod,_tmpPaymentReferenceNumber,_tmpPaymentNote,_tmpTaxPercentage,_tmpTotalTaxAmount,_tmpDiscountType,_tmpDiscountPercentage,_tmpTotalDiscountAmount,_tmpOtherChargesLabel,_tmpOtherCharges,_tmpOtherInfo,_tmpPdfFileName,_tmpPdfFileUrl,_tmpStatus,_tmpStatusText,_tmpReceiptSettings,_tmpAdditionalFields,_tmpIsArchived,_tmpArchivedInfo,_tmpInvoiceReferenceNumber,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the native statement even when a column lookup or a read
        // throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Counts every receipt row. The SQL has no WHERE clause, so rows flagged as deleted or archived
  // are counted too.
  @Override
  public Object getRowCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM receipt";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // COUNT(*) produces a single row, and the count is read from its column 0. For
            // example, with 42 receipts the result is 42.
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

  // Deletes the receipt with the given id and completes with the number of rows the statement
  // removed, which is 0 when none matched.
  @Override
  public Object deleteReceiptById(final long invoiceId,
      final Continuation<? super Integer> $completion) {
    final String _sql = "DELETE FROM receipt WHERE id= ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, invoiceId);
        // A DELETE returns no result rows, so a single step runs it to completion.
        _stmt.step();
        // Reads SQLite's change count for this connection, which reflects the DELETE just stepped
        // inside this same lambda.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes every receipt whose id is in idList, using one statement in one transaction. It
  // completes with Unit, so no count is reported.
  @Override
  public Object deleteReceiptById(final List<Long> idList, final Continuation<? super Unit> $completion) {
    // The SQL is built before the lambda runs because its number of placeholders depends on the
    // size of the list.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM receipt where id in (");
    final int _inputSize = idList.size();
    // Appends one comma-separated placeholder per id. For three ids the SQL becomes DELETE FROM
    // receipt where id in (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Ids are bound in list order starting at index 1, so placeholder k holds the k-th id. A
        // null entry binds NULL, and no row's id compares equal to NULL, so that entry deletes
        // nothing.
        for (Long _item : idList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // One step executes the whole IN-list delete; duplicate ids in the list make no difference
        // to the result.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Removes every receipt row with a single DELETE that has no WHERE clause, run in one
  // transaction.
  @Override
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM receipt";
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

  // Deletes all receipts linked to one customer id. A customer with no receipts leaves the table
  // unchanged, and receipts whose customer_id is NULL never match.
  @Override
  public Object deleteReceiptByCustomerId(final long customerId,
      final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM receipt WHERE customer_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The customer id is the statement's only placeholder.
        _stmt.bindLong(_argIndex, customerId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Runs a caller-built SQL query and returns one ReceiptWithCustomer per result row. Each pairs
  // the receipt columns present in that row with the customer found by customer_id and the
  // salesperson found by created_by_id.
  @Override
  public Object getReceiptListData(final SupportSQLiteQuery query,
      final Continuation<? super List<ReceiptWithCustomer>> $completion) {
    // Copying turns the SupportSQLiteQuery into Room's raw query form, so its SQL text and
    // argument binding can be applied to a statement on the connection API.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // Runs read-only but inside a transaction. The statement is stepped twice, with two other
    // tables queried in between, and the transaction keeps all of those reads on one consistent
    // view of the data.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Applies the caller's arguments to the prepared statement. The caller's SQL must contain
        // placeholders matching those arguments.
        _rawQuery.getBindingFunction().invoke(_stmt);
        // Plain getColumnIndex returns -1 for a column the query did not select. This lets any
        // projection through, and the second pass turns absent columns into null, or 0 for the id.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
        final int _columnIndexOfReceiptNumber = SQLiteStatementUtil.getColumnIndex(_stmt, "receipt_number");
        final int _columnIndexOfReceiptDate = SQLiteStatementUtil.getColumnIndex(_stmt, "receipt_date");
        final int _columnIndexOfIsItemizedReceipt = SQLiteStatementUtil.getColumnIndex(_stmt, "is_itemized_receipt");
        final int _columnIndexOfBusinessId = SQLiteStatementUtil.getColumnIndex(_stmt, "business_id");
        final int _columnIndexOfCustomerId = SQLiteStatementUtil.getColumnIndex(_stmt, "customer_id");
        final int _columnIndexOfTemplateId = SQLiteStatementUtil.getColumnIndex(_stmt, "template_id");
        final int _columnIndexOfCreatedById = SQLiteStatementUtil.getColumnIndex(_stmt, "created_by_id");
        final int _columnIndexOfSubTotalAmount = SQLiteStatementUtil.getColumnIndex(_stmt, "sub_total_amount");
        final int _columnIndexOfTotalAmount = SQLiteStatementUtil.getColumnIndex(_stmt, "total_amount");
        final int _columnIndexOfPaidAmount = SQLiteStatementUtil.getColumnIndex(_stmt, "paid_amount");
        final int _columnIndexOfPaymentMethod = SQLiteStatementUtil.getColumnIndex(_stmt, "payment_method");
        final int _columnIndexOfPaymentReferenceNumber = SQLiteStatementUtil.getColumnIndex(_stmt, "payment_reference_number");
        final int _columnIndexOfPaymentNote = SQLiteStatementUtil.getColumnIndex(_stmt, "payment_note");
        final int _columnIndexOfTaxPercentage = SQLiteStatementUtil.getColumnIndex(_stmt, "tax_percentage");
        final int _columnIndexOfTotalTaxAmount = SQLiteStatementUtil.getColumnIndex(_stmt, "total_tax_amount");
        final int _columnIndexOfDiscountType = SQLiteStatementUtil.getColumnIndex(_stmt, "discount_type");
        final int _columnIndexOfDiscountPercentage = SQLiteStatementUtil.getColumnIndex(_stmt, "discount_percentage");
        final int _columnIndexOfTotalDiscountAmount = SQLiteStatementUtil.getColumnIndex(_stmt, "total_discount_amount");
        final int _columnIndexOfOtherChargesLabel = SQLiteStatementUtil.getColumnIndex(_stmt, "other_charges_label");
        final int _columnIndexOfOtherCharges = SQLiteStatementUtil.getColumnIndex(_stmt, "other_charges");
        final int _columnIndexOfOtherInfo = SQLiteStatementUtil.getColumnIndex(_stmt, "other_info");
        final int _columnIndexOfPdfFileName = SQLiteStatementUtil.getColumnIndex(_stmt, "pdf_file_name");
        final int _columnIndexOfPdfFileUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "pdf_file_url");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "status");
        final int _columnIndexOfStatusText = SQLiteStatementUtil.getColumnIndex(_stmt, "status_text");
        final int _columnIndexOfReceiptSettings = SQLiteStatementUtil.getColumnIndex(_stmt, "receipt_settings");
        final int _columnIndexOfAdditionalFields = SQLiteStatementUtil.getColumnIndex(_stmt, "additional_fields");
        final int _columnIndexOfIsArchived = SQLiteStatementUtil.getColumnIndex(_stmt, "is_archived");
        final int _columnIndexOfArchivedInfo = SQLiteStatementUtil.getColumnIndex(_stmt, "archived_info");
        final int _columnIndexOfInvoiceReferenceNumber = SQLiteStatementUtil.getColumnIndex(_stmt, "invoice_reference_number");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "is_deleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updated_at");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "deleted_at");
        // Maps keyed by related id, where a null value marks an id whose entity has not been
        // loaded yet. Keying by id removes duplicates, so ten receipts for customer 7 cause a
        // single lookup of 7.
        final LongSparseArray<CustomerEntity> _collectionCustomer = new LongSparseArray<CustomerEntity>();
        final LongSparseArray<SalespersonEntity> _collectionSalesperson = new LongSparseArray<SalespersonEntity>();
        // First pass collects the related keys, second pass builds the rows
        while (_stmt.step()) {
          // customer_id is the join key for the customer relation. A NULL value means the receipt
          // has no customer and contributes no key.
          final Long _tmpKey;
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfCustomerId);
          }
          if (_tmpKey != null) {
            // Storing null here only registers the key; the fetch method later puts the loaded
            // entity in its place.
            _collectionCustomer.put(_tmpKey, null);
          }
          // created_by_id is the join key for the salesperson relation and is matched against
          // salesperson.sp_id.
          final Long _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfCreatedById)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfCreatedById);
          }
          if (_tmpKey_1 != null) {
            _collectionSalesperson.put(_tmpKey_1, null);
          }
        }
        // reset rewinds the statement to before its first row while keeping the bound arguments,
        // so the second loop sees the same rows again.
        _stmt.reset();
        // Both fetches must finish before the second pass, because that pass only reads the filled
        // maps and runs no queries of its own.
        __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(_connection, _collectionCustomer);
        __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(_connection, _collectionSalesperson);
        // The result list is filled in row order, so it keeps whatever ORDER BY the caller's SQL
        // used.
        final List<ReceiptWithCustomer> _result = new ArrayList<ReceiptWithCustomer>();
        while (_stmt.step()) {
          final ReceiptEntity _tmpReceipt;
          // A receipt object is built only when at least one receipt column is present and
          // non-NULL. A row where all 35 are absent or NULL, such as an outer join with no
          // matching receipt, yields a null receipt but still adds an entry to the list.
          if ((_columnIndexOfId == -1 || _stmt.isNull(_columnIndexOfId)) && (_columnIndexOfReceiptNumber == -1 || _stmt.isNull(_columnIndexOfReceiptNumber)) && (_columnIndexOfReceiptDate == -1 || _stmt.isNull(_columnIndexOfReceiptDate)) && (_columnIndexOfIsItemizedReceipt == -1 || _stmt.isNull(_columnIndexOfIsItemizedReceipt)) && (_columnIndexOfBusinessId == -1 || _stmt.isNull(_columnIndexOfBusinessId)) && (_columnIndexOfCustomerId == -1 || _stmt.isNull(_columnIndexOfCustomerId)) && (_columnIndexOfTemplateId == -1 || _stmt.isNull(_columnIndexOfTemplateId)) && (_columnIndexOfCreatedById == -1 || _stmt.isNull(_columnIndexOfCreatedById)) && (_columnIndexOfSubTotalAmount == -1 || _stmt.isNull(_columnIndexOfSubTotalAmount)) && (_columnIndexOfTotalAmount == -1 || _stmt.isNull(_columnIndexOfTotalAmount)) && (_columnIndexOfPaidAmount == -1 || _stmt.isNull(_columnIndexOfPaidAmount)) && (_columnIndexOfPaymentMethod == -1 || _stmt.isNull(_columnIndexOfPaymentMethod)) && (_columnIndexOfPaymentReferenceNumber == -1 || _stmt.isNull(_columnIndexOfPaymentReferenceNumber)) && (_columnIndexOfPaymentNote == -1 || _stmt.isNull(_columnIndexOfPaymentNote)) && (_columnIndexOfTaxPercentage == -1 || _stmt.isNull(_columnIndexOfTaxPercentage)) && (_columnIndexOfTotalTaxAmount == -1 || _stmt.isNull(_columnIndexOfTotalTaxAmount)) && (_columnIndexOfDiscountType == -1 || _stmt.isNull(_columnIndexOfDiscountType)) && (_columnIndexOfDiscountPercentage == -1 || _stmt.isNull(_columnIndexOfDiscountPercentage)) && (_columnIndexOfTotalDiscountAmount == -1 || _stmt.isNull(_columnIndexOfTotalDiscountAmount)) && (_columnIndexOfOtherChargesLabel == -1 || _stmt.isNull(_columnIndexOfOtherChargesLabel)) && (_columnIndexOfOtherCharges == -1 || _stmt.isNull(_columnIndexOfOtherCharges)) && (_columnIndexOfOtherInfo == -1 || _stmt.isNull(_columnIndexOfOtherInfo)) && (_columnIndexOfPdfFileName == -1 || _stmt.isNull(_columnIndexOfPdfFileName)) && (_columnIndexOfPdfFileUrl == -1 || _stmt.isNull(_columnIndexOfPdfFileUrl)) && (_columnIndexOfStatus == -1 || _stmt.isNull(_columnIndexOfStatus)) && (_columnIndexOfStatusText == -1 || _stmt.isNull(_columnIndexOfStatusText)) && (_columnIndexOfReceiptSettings == -1 || _stmt.isNull(_columnIndexOfReceiptSettings)) && (_columnIndexOfAdditionalFields == -1 || _stmt.isNull(_columnIndexOfAdditionalFields)) && (_columnIndexOfIsArchived == -1 || _stmt.isNull(_columnIndexOfIsArchived)) && (_columnIndexOfArchivedInfo == -1 || _stmt.isNull(_columnIndexOfArchivedInfo)) && (_columnIndexOfInvoiceReferenceNumber == -1 || _stmt.isNull(_columnIndexOfInvoiceReferenceNumber)) && (_columnIndexOfIsDeleted == -1 || _stmt.isNull(_columnIndexOfIsDeleted)) && (_columnIndexOfCreatedAt == -1 || _stmt.isNull(_columnIndexOfCreatedAt)) && (_columnIndexOfUpdatedAt == -1 || _stmt.isNull(_columnIndexOfUpdatedAt)) && (_columnIndexOfDeletedAt == -1 || _stmt.isNull(_columnIndexOfDeletedAt))) {
            _tmpReceipt = null;
          } else {
            final long _tmpId;
            if (_columnIndexOfId == -1) {
              // When the id column is not selected, the id defaults to 0 rather than null, because
              // _tmpId is a primitive long.
              _tmpId = 0;
            } else {
              _tmpId = _stmt.getLong(_columnIndexOfId);
            }
            final String _tmpReceiptNumber;
            if (_columnIndexOfReceiptNumber == -1) {
              _tmpReceiptNumber = null;
            } else {
              // Each column gets two checks: first whether the query selected it at all, then
              // whether this row holds NULL.
              if (_stmt.isNull(_columnIndexOfReceiptNumber)) {
                _tmpReceiptNumber = null;
              } else {
                _tmpReceiptNumber = _stmt.getText(_columnIndexOfReceiptNumber);
              }
            }
            final Long _tmpReceiptDate;
            if (_columnIndexOfReceiptDate == -1) {
              _tmpReceiptDate = null;
            } else {
              if (_stmt.isNull(_columnIndexOfReceiptDate)) {
                _tmpReceiptDate = null;
              } else {
                _tmpReceiptDate = _stmt.getLong(_columnIndexOfReceiptDate);
              }
            }
            final Integer _tmpIsItemizedReceipt;
            if (_columnIndexOfIsItemizedReceipt == -1) {
              _tmpIsItemizedReceipt = null;
            } else {
              if (_stmt.isNull(_columnIndexOfIsItemizedReceipt)) {
                _tmpIsItemizedReceipt = null;
              } else {
                _tmpIsItemizedReceipt = (int) (_stmt.getLong(_columnIndexOfIsItemizedReceipt));
              }
            }
            final Long _tmpBusinessId;
            if (_columnIndexOfBusinessId == -1) {
              _tmpBusinessId = null;
            } else {
              if (_stmt.isNull(_columnIndexOfBusinessId)) {
                _tmpBusinessId = null;
              } else {
                _tmpBusinessId = _stmt.getLong(_columnIndexOfBusinessId);
              }
            }
            final Long _tmpCustomerId;
            if (_columnIndexOfCustomerId == -1) {
              _tmpCustomerId = null;
            } else {
              if (_stmt.isNull(_columnIndexOfCustomerId)) {
                _tmpCustomerId = null;
              } else {
                _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId);
              }
            }
            final Integer _tmpTemplateId;
            if (_columnIndexOfTemplateId == -1) {
              _tmpTemplateId = null;
            } else {
              if (_stmt.isNull(_columnIndexOfTemplateId)) {
                _tmpTemplateId = null;
              } else {
                _tmpTemplateId = (int) (_stmt.getLong(_columnIndexOfTemplateId));
              }
            }
            final Long _tmpCreatedById;
            if (_columnIndexOfCreatedById == -1) {
              _tmpCreatedById = null;
            } else {
              if (_stmt.isNull(_columnIndexOfCreatedById)) {
                _tmpCreatedById = null;
              } else {
                _tmpCreatedById = _stmt.getLong(_columnIndexOfCreatedById);
              }
            }
            final Double _tmpSubTotalAmount;
            if (_columnIndexOfSubTotalAmount == -1) {
              _tmpSubTotalAmount = null;
            } else {
              if (_stmt.isNull(_columnIndexOfSubTotalAmount)) {
                _tmpSubTotalAmount = null;
              } else {
                _tmpSubTotalAmount = _stmt.getDouble(_columnIndexOfSubTotalAmount);
              }
            }
            final Double _tmpTotalAmount;
            if (_columnIndexOfTotalAmount == -1) {
              _tmpTotalAmount = null;
            } else {
              if (_stmt.isNull(_columnIndexOfTotalAmount)) {
                _tmpTotalAmount = null;
              } else {
                _tmpTotalAmount = _stmt.getDouble(_columnIndexOfTotalAmount);
              }
            }
            final Double _tmpPaidAmount;
            if (_columnIndexOfPaidAmount == -1) {
              _tmpPaidAmount = null;
            } else {
              if (_stmt.isNull(_columnIndexOfPaidAmount)) {
                _tmpPaidAmount = null;
              } else {
                _tmpPaidAmount = _stmt.getDouble(_columnIndexOfPaidAmount);
              }
            }
            final String _tmpPaymentMethod;
            if (_columnIndexOfPaymentMethod == -1) {
              _tmpPaymentMethod = null;
            } else {
              if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
                _tmpPaymentMethod = null;
              } else {
                _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod);
              }
            }
            final String _tmpPaymentReferenceNumber;
            if (_columnIndexOfPaymentReferenceNumber == -1) {
              _tmpPaymentReferenceNumber = null;
            } else {
              if (_stmt.isNull(_columnIndexOfPaymentReferenceNumber)) {
                _tmpPaymentReferenceNumber = null;
              } else {
                _tmpPaymentReferenceNumber = _stmt.getText(_columnIndexOfPaymentReferenceNumber);
              }
            }
            final String _tmpPaymentNote;
            if (_columnIndexOfPaymentNote == -1) {
              _tmpPaymentNote = null;
            } else {
              if (_stmt.isNull(_columnIndexOfPaymentNote)) {
                _tmpPaymentNote = null;
              } else {
                _tmpPaymentNote = _stmt.getText(_columnIndexOfPaymentNote);
              }
            }
            final Float _tmpTaxPercentage;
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
            if (_columnIndexOfTotalTaxAmount == -1) {
              _tmpTotalTaxAmount = null;
            } else {
              if (_stmt.isNull(_columnIndexOfTotalTaxAmount)) {
                _tmpTotalTaxAmount = null;
              } else {
                _tmpTotalTaxAmount = _stmt.getDouble(_columnIndexOfTotalTaxAmount);
              }
            }
            final String _tmpDiscountType;
            if (_columnIndexOfDiscountType == -1) {
              _tmpDiscountType = null;
            } else {
              if (_stmt.isNull(_columnIndexOfDiscountType)) {
                _tmpDiscountType = null;
              } else {
                _tmpDiscountType = _stmt.getText(_columnIndexOfDiscountType);
              }
            }
            final Float _tmpDiscountPercentage;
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
            if (_columnIndexOfTotalDiscountAmount == -1) {
              _tmpTotalDiscountAmount = null;
            } else {
              if (_stmt.isNull(_columnIndexOfTotalDiscountAmount)) {
                _tmpTotalDiscountAmount = null;
              } else {
                _tmpTotalDiscountAmount = _stmt.getDouble(_columnIndexOfTotalDiscountAmount);
              }
            }
            final String _tmpOtherChargesLabel;
            if (_columnIndexOfOtherChargesLabel == -1) {
              _tmpOtherChargesLabel = null;
            } else {
              if (_stmt.isNull(_columnIndexOfOtherChargesLabel)) {
                _tmpOtherChargesLabel = null;
              } else {
                _tmpOtherChargesLabel = _stmt.getText(_columnIndexOfOtherChargesLabel);
              }
            }
            final Double _tmpOtherCharges;
            if (_columnIndexOfOtherCharges == -1) {
              _tmpOtherCharges = null;
            } else {
              if (_stmt.isNull(_columnIndexOfOtherCharges)) {
                _tmpOtherCharges = null;
              } else {
                _tmpOtherCharges = _stmt.getDouble(_columnIndexOfOtherCharges);
              }
            }
            final String _tmpOtherInfo;
            if (_columnIndexOfOtherInfo == -1) {
              _tmpOtherInfo = null;
            } else {
              if (_stmt.isNull(_columnIndexOfOtherInfo)) {
                _tmpOtherInfo = null;
              } else {
                _tmpOtherInfo = _stmt.getText(_columnIndexOfOtherInfo);
              }
            }
            final String _tmpPdfFileName;
            if (_columnIndexOfPdfFileName == -1) {
              _tmpPdfFileName = null;
            } else {
              if (_stmt.isNull(_columnIndexOfPdfFileName)) {
                _tmpPdfFileName = null;
              } else {
                _tmpPdfFileName = _stmt.getText(_columnIndexOfPdfFileName);
              }
            }
            final String _tmpPdfFileUrl;
            if (_columnIndexOfPdfFileUrl == -1) {
              _tmpPdfFileUrl = null;
            } else {
              if (_stmt.isNull(_columnIndexOfPdfFileUrl)) {
                _tmpPdfFileUrl = null;
              } else {
                _tmpPdfFileUrl = _stmt.getText(_columnIndexOfPdfFileUrl);
              }
            }
            final String _tmpStatus;
            if (_columnIndexOfStatus == -1) {
              _tmpStatus = null;
            } else {
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _stmt.getText(_columnIndexOfStatus);
              }
            }
            final String _tmpStatusText;
            if (_columnIndexOfStatusText == -1) {
              _tmpStatusText = null;
            } else {
              if (_stmt.isNull(_columnIndexOfStatusText)) {
                _tmpStatusText = null;
              } else {
                _tmpStatusText = _stmt.getText(_columnIndexOfStatusText);
              }
            }
            final String _tmpReceiptSettings;
            if (_columnIndexOfReceiptSettings == -1) {
              _tmpReceiptSettings = null;
            } else {
              if (_stmt.isNull(_columnIndexOfReceiptSettings)) {
                _tmpReceiptSettings = null;
              } else {
                _tmpReceiptSettings = _stmt.getText(_columnIndexOfReceiptSettings);
              }
            }
            final String _tmpAdditionalFields;
            if (_columnIndexOfAdditionalFields == -1) {
              _tmpAdditionalFields = null;
            } else {
              if (_stmt.isNull(_columnIndexOfAdditionalFields)) {
                _tmpAdditionalFields = null;
              } else {
                _tmpAdditionalFields = _stmt.getText(_columnIndexOfAdditionalFields);
              }
            }
            final Byte _tmpIsArchived;
            if (_columnIndexOfIsArchived == -1) {
              _tmpIsArchived = null;
            } else {
              if (_stmt.isNull(_columnIndexOfIsArchived)) {
                _tmpIsArchived = null;
              } else {
                _tmpIsArchived = (byte) (_stmt.getLong(_columnIndexOfIsArchived));
              }
            }
            final String _tmpArchivedInfo;
            if (_columnIndexOfArchivedInfo == -1) {
              _tmpArchivedInfo = null;
            } else {
              if (_stmt.isNull(_columnIndexOfArchivedInfo)) {
                _tmpArchivedInfo = null;
              } else {
                _tmpArchivedInfo = _stmt.getText(_columnIndexOfArchivedInfo);
              }
            }
            final String _tmpInvoiceReferenceNumber;
            if (_columnIndexOfInvoiceReferenceNumber == -1) {
              _tmpInvoiceReferenceNumber = null;
            } else {
              if (_stmt.isNull(_columnIndexOfInvoiceReferenceNumber)) {
                _tmpInvoiceReferenceNumber = null;
              } else {
                _tmpInvoiceReferenceNumber = _stmt.getText(_columnIndexOfInvoiceReferenceNumber);
              }
            }
            final Byte _tmpIsDeleted;
            if (_columnIndexOfIsDeleted == -1) {
              _tmpIsDeleted = null;
            } else {
              if (_stmt.isNull(_columnIndexOfIsDeleted)) {
                _tmpIsDeleted = null;
              } else {
                _tmpIsDeleted = (byte) (_stmt.getLong(_columnIndexOfIsDeleted));
              }
            }
            final Long _tmpCreatedAt;
            if (_columnIndexOfCreatedAt == -1) {
              _tmpCreatedAt = null;
            } else {
              if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
              }
            }
            final Long _tmpUpdatedAt;
            if (_columnIndexOfUpdatedAt == -1) {
              _tmpUpdatedAt = null;
            } else {
              if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
              }
            }
            final Long _tmpDeletedAt;
            if (_columnIndexOfDeletedAt == -1) {
              _tmpDeletedAt = null;
            } else {
              if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                _tmpDeletedAt = null;
              } else {
                _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt);
              }
            }
            _tmpReceipt = new ReceiptEntity(_tmpId,_tmpReceiptNumber,_tmpReceiptDate,_tmpIsItemizedReceipt,_tmpBusinessId,_tmpCustomerId,_tmpTemplateId,_tmpCreatedById,_tmpSubTotalAmount,_tmpTotalAmount,_tmpPaidAmount,_tmpPaymentMethod,_tmpPaymentReferenceNumber,_tmpPaymentNote,_tmpTaxPercentage,_tmpTotalTaxAmount,_tmpDiscountType,_tmpDiscountPercentage,_tmpTotalDiscountAmount,_tmpOtherChargesLabel,_tmpOtherCharges,_tmpOtherInfo,_tmpPdfFileName,_tmpPdfFileUrl,_tmpStatus,_tmpStatusText,_tmpReceiptSettings,_tmpAdditionalFields,_tmpIsArchived,_tmpArchivedInfo,_tmpInvoiceReferenceNumber,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          }
          // The customer key is read again from the current row. The customer is null when the row
          // has no customer_id, or when no customer row had that id and the map still holds its
          // placeholder null.
          final CustomerEntity _tmpCustomerEntityId;
          final Long _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getLong(_columnIndexOfCustomerId);
          }
          if (_tmpKey_2 != null) {
            _tmpCustomerEntityId = _collectionCustomer.get(_tmpKey_2);
          } else {
            _tmpCustomerEntityId = null;
          }
          // The salesperson is resolved the same way, through created_by_id and the salesperson
          // map.
          final SalespersonEntity _tmpSalespersonEntityId;
          final Long _tmpKey_3;
          if (_stmt.isNull(_columnIndexOfCreatedById)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getLong(_columnIndexOfCreatedById);
          }
          if (_tmpKey_3 != null) {
            _tmpSalespersonEntityId = _collectionSalesperson.get(_tmpKey_3);
          } else {
            _tmpSalespersonEntityId = null;
          }
          // Every result row adds exactly one entry, so the list has as many elements as the query
          // returned rows.
          _result.add(new ReceiptWithCustomer(_tmpReceipt,_tmpCustomerEntityId,_tmpSalespersonEntityId));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Runs a caller-built query and reads column 0 of its first row as an Integer. It completes with
  // null when there is no row or that value is NULL, and the caller's SQL decides what is counted.
  @Override
  public Object getRowCount(final SupportSQLiteQuery query,
      final Continuation<? super Integer> $completion) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The caller's arguments are bound before the first step, as in getReceiptListData.
        _rawQuery.getBindingFunction().invoke(_stmt);
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // The long is narrowed with (int), so a value above Integer.MAX_VALUE would wrap
            // around to a negative number.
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

  // Returns no converter classes, because every entity field here binds directly as an SQLite
  // integer, real or text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills _map's values in place with the customers whose customer_id matches its keys; keys with
  // no matching customer keep their null value. It runs on the caller's connection, so it shares
  // getReceiptListData's transaction.
  private void __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<CustomerEntity> _map) {
    // An empty map means no row had a customer_id, so no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits the number of bound variables, so large key sets are fetched in chunks
    if (_map.size() > 999) {
      // Above 999 keys, RelationUtil splits them into smaller maps, calls back into this method
      // for each, and copies their results into _map. For example, 2,500 keys become batches of
      // 999, 999 and 502.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(_connection, map);
        return Unit.INSTANCE;
      });
      // Returning here skips the single-query path below, which only handles maps of 999 keys or
      // fewer.
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The columns are listed explicitly, which fixes their positions: 0 is customer_id and 19 is
    // deleted_at. The reads below rely on those positions instead of looking up names.
    _stringBuilder.append("SELECT `customer_id`,`email`,`name`,`phone_number`,`address_line1`,`address_line2`,`address_line3`,`profile_pic`,`company_name`,`tax_number`,`pan_number`,`customer_status`,`state_code`,`other_info`,`delivery_address`,`added_by`,`is_deleted`,`created_at`,`updated_at`,`deleted_at` FROM `customer` WHERE `customer_id` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key. The split above limits this to at most 999 keys.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // keyAt walks the keys in ascending order and binds them in that order. The order has no
    // effect on the IN match.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // Locates customer_id in the result so each row can be matched back to its key.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "customer_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final long _key = _stmt.getLong(_itemKeyIndex);
        // Only rows for requested keys are stored, and each stored entity replaces the null
        // placeholder for its key.
        if (_map.containsKey(_key)) {
          final long _tmpCustomerId;
          // Position 0 is customer_id, read as a primitive without a null check.
          _tmpCustomerId = _stmt.getLong(0);
          final String _tmpEmail;
          if (_stmt.isNull(1)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(1);
          }
          final String _tmpName;
          if (_stmt.isNull(2)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(2);
          }
          final String _tmpPhoneNumber;
          if (_stmt.isNull(3)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _stmt.getText(3);
          }
          final String _tmpAddressLine1;
          if (_stmt.isNull(4)) {
            _tmpAddressLine1 = null;
          } else {
            _tmpAddressLine1 = _stmt.getText(4);
          }
          final String _tmpAddressLine2;
          if (_stmt.isNull(5)) {
            _tmpAddressLine2 = null;
          } else {
            _tmpAddressLine2 = _stmt.getText(5);
          }
          final String _tmpAddressLine3;
          if (_stmt.isNull(6)) {
            _tmpAddressLine3 = null;
          } else {
            _tmpAddressLine3 = _stmt.getText(6);
          }
          final String _tmpProfilePic;
          if (_stmt.isNull(7)) {
            _tmpProfilePic = null;
          } else {
            _tmpProfilePic = _stmt.getText(7);
          }
          final String _tmpCompanyName;
          if (_stmt.isNull(8)) {
            _tmpCompanyName = null;
          } else {
            _tmpCompanyName = _stmt.getText(8);
          }
          final String _tmpTaxNumber;
          if (_stmt.isNull(9)) {
            _tmpTaxNumber = null;
          } else {
            _tmpTaxNumber = _stmt.getText(9);
          }
          final String _tmpPanNumber;
          if (_stmt.isNull(10)) {
            _tmpPanNumber = null;
          } else {
            _tmpPanNumber = _stmt.getText(10);
          }
          final String _tmpCustomerStatus;
          if (_stmt.isNull(11)) {
            _tmpCustomerStatus = null;
          } else {
            _tmpCustomerStatus = _stmt.getText(11);
          }
          final String _tmpStateCode;
          if (_stmt.isNull(12)) {
            _tmpStateCode = null;
          } else {
            _tmpStateCode = _stmt.getText(12);
          }
          final String _tmpOtherInfo;
          if (_stmt.isNull(13)) {
            _tmpOtherInfo = null;
          } else {
            _tmpOtherInfo = _stmt.getText(13);
          }
          final String _tmpDeliveryAddress;
          if (_stmt.isNull(14)) {
            _tmpDeliveryAddress = null;
          } else {
            _tmpDeliveryAddress = _stmt.getText(14);
          }
          final String _tmpAddedBy;
          if (_stmt.isNull(15)) {
            _tmpAddedBy = null;
          } else {
            _tmpAddedBy = _stmt.getText(15);
          }
          final Byte _tmpIsDeleted;
          if (_stmt.isNull(16)) {
            _tmpIsDeleted = null;
          } else {
            // is_deleted is narrowed to a byte, the same way as the receipt flags.
            _tmpIsDeleted = (byte) (_stmt.getLong(16));
          }
          final Long _tmpCreatedAt;
          if (_stmt.isNull(17)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getLong(17);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(18)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(18);
          }
          final Long _tmpDeletedAt;
          if (_stmt.isNull(19)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _stmt.getLong(19);
          }
          // The constructor arguments follow the order of the select list above.
          final CustomerEntity _item_1 = new CustomerEntity(_tmpCustomerId,_tmpEmail,_tmpName,_tmpPhoneNumber,_tmpAddressLine1,_tmpAddressLine2,_tmpAddressLine3,_tmpProfilePic,_tmpCompanyName,_tmpTaxNumber,_tmpPanNumber,_tmpCustomerStatus,_tmpStateCode,_tmpOtherInfo,_tmpDeliveryAddress,_tmpAddedBy,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          _map.put(_key, _item_1);
        }
      }
    } finally {
      // The statement is closed even if a read throws, so a failed fetch does not leave it open.
      _stmt.close();
    }
  }

  // Does for salespeople what the customer fetch does for customers. The keys are the receipts'
  // created_by_id values, they are matched against salesperson.sp_id, and each match replaces a
  // null placeholder in _map.
  private void __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<SalespersonEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits the number of bound variables, so large key sets are fetched in chunks
    if (_map.size() > 999) {
      // Large key sets are split into batches of at most 999, and each batch re-enters this
      // method.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The explicit column list fixes positions 0 to 17, with sp_id first; the reads below depend
    // on this order.
    _stringBuilder.append("SELECT `sp_id`,`sp_email`,`sp_name`,`sp_phone_number`,`sp_address_line1`,`sp_address_line2`,`sp_address_line3`,`sp_profile_pic`,`sp_designation`,`sp_parent_id`,`sp_plan_id`,`sp_status`,`region_code`,`sp_is_admin`,`sp_is_deleted`,`sp_created_at`,`sp_updated_at`,`sp_deleted_at` FROM `salesperson` WHERE `sp_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Keys are bound in the map's ascending key order, one per placeholder.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // Locates sp_id so that each row can be matched back to the key it was requested for.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "sp_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final long _key = _stmt.getLong(_itemKeyIndex);
        // Only requested keys are filled; every other key keeps its null value, and the list
        // builder turns that into a null salesperson.
        if (_map.containsKey(_key)) {
          final long _tmpSpId;
          _tmpSpId = _stmt.getLong(0);
          final String _tmpSpEmail;
          if (_stmt.isNull(1)) {
            _tmpSpEmail = null;
          } else {
            _tmpSpEmail = _stmt.getText(1);
          }
          final String _tmpSpName;
          if (_stmt.isNull(2)) {
            _tmpSpName = null;
          } else {
            _tmpSpName = _stmt.getText(2);
          }
          final String _tmpSpPhoneNumber;
          if (_stmt.isNull(3)) {
            _tmpSpPhoneNumber = null;
          } else {
            _tmpSpPhoneNumber = _stmt.getText(3);
          }
          final String _tmpSpAddressLine1;
          if (_stmt.isNull(4)) {
            _tmpSpAddressLine1 = null;
          } else {
            _tmpSpAddressLine1 = _stmt.getText(4);
          }
          final String _tmpSpAddressLine2;
          if (_stmt.isNull(5)) {
            _tmpSpAddressLine2 = null;
          } else {
            _tmpSpAddressLine2 = _stmt.getText(5);
          }
          final String _tmpSpAddressLine3;
          if (_stmt.isNull(6)) {
            _tmpSpAddressLine3 = null;
          } else {
            _tmpSpAddressLine3 = _stmt.getText(6);
          }
          final String _tmpSpProfilePic;
          if (_stmt.isNull(7)) {
            _tmpSpProfilePic = null;
          } else {
            _tmpSpProfilePic = _stmt.getText(7);
          }
          final String _tmpSpDesignation;
          if (_stmt.isNull(8)) {
            _tmpSpDesignation = null;
          } else {
            _tmpSpDesignation = _stmt.getText(8);
          }
          final Long _tmpSpParentId;
          if (_stmt.isNull(9)) {
            _tmpSpParentId = null;
          } else {
            _tmpSpParentId = _stmt.getLong(9);
          }
          final Integer _tmpSpPlanId;
          if (_stmt.isNull(10)) {
            _tmpSpPlanId = null;
          } else {
            // sp_plan_id is narrowed to int, and the two flags below are narrowed to byte. Each
            // keeps only the low bits if a larger number was stored.
            _tmpSpPlanId = (int) (_stmt.getLong(10));
          }
          final String _tmpSpStatus;
          if (_stmt.isNull(11)) {
            _tmpSpStatus = null;
          } else {
            _tmpSpStatus = _stmt.getText(11);
          }
          final String _tmpRegionCode;
          if (_stmt.isNull(12)) {
            _tmpRegionCode = null;
          } else {
            _tmpRegionCode = _stmt.getText(12);
          }
          final Byte _tmpSpIsAdmin;
          if (_stmt.isNull(13)) {
            _tmpSpIsAdmin = null;
          } else {
            _tmpSpIsAdmin = (byte) (_stmt.getLong(13));
          }
          final Byte _tmpSpIsDeleted;
          if (_stmt.isNull(14)) {
            _tmpSpIsDeleted = null;
          } else {
            _tmpSpIsDeleted = (byte) (_stmt.getLong(14));
          }
          final Long _tmpSpCreatedAt;
          if (_stmt.isNull(15)) {
            _tmpSpCreatedAt = null;
          } else {
            _tmpSpCreatedAt = _stmt.getLong(15);
          }
          final Long _tmpSpUpdatedAt;
          if (_stmt.isNull(16)) {
            _tmpSpUpdatedAt = null;
          } else {
            _tmpSpUpdatedAt = _stmt.getLong(16);
          }
          final Long _tmpSpDeletedAt;
          if (_stmt.isNull(17)) {
            _tmpSpDeletedAt = null;
          } else {
            _tmpSpDeletedAt = _stmt.getLong(17);
          }
          // The constructor arguments follow the select-list order, from sp_id through
          // sp_deleted_at.
          final SalespersonEntity _item_1 = new SalespersonEntity(_tmpSpId,_tmpSpEmail,_tmpSpName,_tmpSpPhoneNumber,_tmpSpAddressLine1,_tmpSpAddressLine2,_tmpSpAddressLine3,_tmpSpProfilePic,_tmpSpDesignation,_tmpSpParentId,_tmpSpPlanId,_tmpSpStatus,_tmpRegionCode,_tmpSpIsAdmin,_tmpSpIsDeleted,_tmpSpCreatedAt,_tmpSpUpdatedAt,_tmpSpDeletedAt);
          // Putting the entity under its key overwrites the null placeholder that
          // getReceiptListData registered.
          _map.put(_key, _item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }
}

/*
 * Stores and reads rows of the SQLite `invoice` table through a RoomDatabase. For list queries it
 * also attaches each invoice's customer and salesperson rows. The constructor builds four
 * statement adapters once: replace-insert, ignore-insert, delete by id and full-row update. The
 * write methods reuse these, while the read methods prepare their own SQL, map columns to
 * InvoiceEntity and close the statement in a finally block. Every public method hands its work to
 * DBUtil.performSuspending, so callers suspend through the Continuation argument. The list query
 * reads its result rows twice: once to collect foreign keys, and again, after batched lookups in
 * the customer and salesperson tables, to build the items.
 */
package com.seldavik.quotationpro.data.local.dao.delivery_note;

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

import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer;
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity;
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity;
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All fields are final and set in the constructor, and no method changes them. Calls therefore
 * share only the database reference and the adapters' fixed SQL and bind logic, even though the
 * interface name speaks of delivery notes while every statement targets the invoice table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeliveryNoteDao_Impl implements DeliveryNoteDao {
  // The database every method runs against. Each call receives its SQLiteConnection as the lambda
  // argument of performSuspending rather than from a field, so no connection or statement outlives
  // a single call.
  private final RoomDatabase __db;

  // Insert adapter whose SQL uses INSERT OR REPLACE. It is shared by insertAndReplace, insert and
  // insertAll, so writing an entity whose id already exists replaces the stored row instead of
  // failing with a constraint error.
  private final EntityInsertAdapter<InvoiceEntity> __insertAdapterOfInvoiceEntity;

  // Second insert adapter that binds the same 39 columns with INSERT OR IGNORE. Only
  // insertOrIgnore uses it; there a conflicting row leaves the stored row exactly as it was.
  private final EntityInsertAdapter<InvoiceEntity> __insertAdapterOfInvoiceEntity_1;

  // Delete adapter that matches on the id column alone; none of the entity's other fields are read
  // when it runs.
  private final EntityDeleteOrUpdateAdapter<InvoiceEntity> __deleteAdapterOfInvoiceEntity;

  // Update adapter that rewrites all 39 columns of the row whose id equals the entity's id, nulls
  // included.
  private final EntityDeleteOrUpdateAdapter<InvoiceEntity> __updateAdapterOfInvoiceEntity;

  // All four adapters are assigned here, before any public method can run. Each keeps its SQL
  // string and bind logic and receives the connection only when a method calls it, so one adapter
  // serves every call.
  public DeliveryNoteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfInvoiceEntity = new EntityInsertAdapter<InvoiceEntity>() {
      // Binds positions 1 to 39 in the same order as the column list in createQuery below. Adding,
      // removing or reordering a column means changing both places together; otherwise values
      // silently land in the wrong columns.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final InvoiceEntity entity) {
        // id is a primitive long, so it is bound directly with no null branch. The other 38 values
        // are boxed, and each binds NULL when the entity holds null.
        statement.bindLong(1, entity.getId());
        // The type flags are Integer values written as SQLite integers through bindLong. Because
        // null takes the bindNull branch, an unset flag stays NULL in the table instead of turning
        // into 0.
        if (entity.isInvoice() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.isInvoice());
        }
        if (entity.isProformaInvoice() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.isProformaInvoice());
        }
        if (entity.isDeliveryNote() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.isDeliveryNote());
        }
        if (entity.getPoNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPoNumber());
        }
        if (entity.getInvoiceNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getInvoiceNumber());
        }
        if (entity.getTemplateId() == null) {
          statement.bindNull(7);
        } else {
          // template_id comes from an Integer and is widened to long for binding. The read path
          // narrows it back to int.
          statement.bindLong(7, entity.getTemplateId());
        }
        if (entity.getBusinessId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getBusinessId());
        }
        if (entity.getCustomerId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCustomerId());
        }
        if (entity.getAssignedToId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getAssignedToId());
        }
        if (entity.getTermsIds() == null) {
          statement.bindNull(11);
        } else {
          // Text columns such as terms_ids are stored as given. No parsing or validation happens
          // here, so whatever string the entity holds is what later reads return.
          statement.bindText(11, entity.getTermsIds());
        }
        if (entity.getTaxPercentage() == null) {
          statement.bindNull(12);
        } else {
          // The tax percentage is a Float widened to double for bindDouble. For example 0.1f is
          // stored as 0.10000000149011612, and the read path narrows it back to exactly 0.1f.
          statement.bindDouble(12, entity.getTaxPercentage());
        }
        if (entity.getTotalTaxAmount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getTotalTaxAmount());
        }
        if (entity.getSubTotalAmount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getSubTotalAmount());
        }
        if (entity.getRoundOffAmount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getRoundOffAmount());
        }
        if (entity.getTotalAmount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getTotalAmount());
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
        if (entity.getOtherCharges() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getOtherCharges());
        }
        if (entity.getPdfFileName() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getPdfFileName());
        }
        if (entity.getPdfFileUrl() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getPdfFileUrl());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getStatus());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getStatusText());
        }
        if (entity.getStatusAttachment() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getStatusAttachment());
        }
        if (entity.getStatusUpdatedById() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getStatusUpdatedById());
        }
        if (entity.getInvoiceDate() == null) {
          statement.bindNull(27);
        } else {
          // Dates such as invoice_date are Long values stored as plain integers with no
          // conversion. Their unit is whatever the caller put into the entity, and reads return
          // the same number.
          statement.bindLong(27, entity.getInvoiceDate());
        }
        if (entity.getFollowupDate() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getFollowupDate());
        }
        if (entity.getDueDate() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getDueDate());
        }
        if (entity.isArchived() == null) {
          statement.bindNull(30);
        } else {
          // is_archived, like is_deleted further down, comes from a Byte that is unboxed and
          // widened to long. A stored 1 therefore reads back as the byte 1.
          statement.bindLong(30, entity.isArchived());
        }
        if (entity.getArchivedInfo() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getArchivedInfo());
        }
        if (entity.getDeliveryAddress() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getDeliveryAddress());
        }
        if (entity.getOtherChargesLabel() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getOtherChargesLabel());
        }
        if (entity.getInvoiceSettings() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getInvoiceSettings());
        }
        if (entity.getTermsJson() == null) {
          statement.bindNull(35);
        } else {
          statement.bindText(35, entity.getTermsJson());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, entity.getDeletedAt());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // If a row with the same id exists, SQLite removes it and inserts this one, so the stored
        // row matches the entity in all 39 columns afterwards. The 39 placeholders line up one to
        // one with the bind positions above.
        return "INSERT OR REPLACE INTO `invoice` (`id`,`is_invoice`,`is_proforma_invoice`,`is_delivery_note`,`po_number`,`invoice_number`,`template_id`,`business_id`,`customer_id`,`assigned_to_id`,`terms_ids`,`tax_percentage`,`total_tax_amount`,`sub_total_amount`,`round_off_amount`,`total_amount`,`discount_type`,`discount_percentage`,`total_discount_amount`,`other_charges`,`pdf_file_name`,`pdf_file_url`,`status`,`status_text`,`status_attachment`,`status_updated_by_id`,`invoice_date`,`followup_date`,`due_date`,`is_archived`,`archived_info`,`delivery_address`,`other_charges_label`,`invoice_settings`,`terms_json`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfInvoiceEntity_1 = new EntityInsertAdapter<InvoiceEntity>() {
      // Same bind sequence as the replace adapter; only the conflict clause in createQuery
      // differs. A change to the column set has to be made here, in the replace adapter and in the
      // update adapter alike.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final InvoiceEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.isInvoice() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.isInvoice());
        }
        if (entity.isProformaInvoice() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.isProformaInvoice());
        }
        if (entity.isDeliveryNote() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.isDeliveryNote());
        }
        if (entity.getPoNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPoNumber());
        }
        if (entity.getInvoiceNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getInvoiceNumber());
        }
        if (entity.getTemplateId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getTemplateId());
        }
        if (entity.getBusinessId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getBusinessId());
        }
        if (entity.getCustomerId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCustomerId());
        }
        if (entity.getAssignedToId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getAssignedToId());
        }
        if (entity.getTermsIds() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getTermsIds());
        }
        if (entity.getTaxPercentage() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getTaxPercentage());
        }
        if (entity.getTotalTaxAmount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getTotalTaxAmount());
        }
        if (entity.getSubTotalAmount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getSubTotalAmount());
        }
        if (entity.getRoundOffAmount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getRoundOffAmount());
        }
        if (entity.getTotalAmount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getTotalAmount());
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
        if (entity.getOtherCharges() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getOtherCharges());
        }
        if (entity.getPdfFileName() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getPdfFileName());
        }
        if (entity.getPdfFileUrl() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getPdfFileUrl());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getStatus());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getStatusText());
        }
        if (entity.getStatusAttachment() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getStatusAttachment());
        }
        if (entity.getStatusUpdatedById() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getStatusUpdatedById());
        }
        if (entity.getInvoiceDate() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getInvoiceDate());
        }
        if (entity.getFollowupDate() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getFollowupDate());
        }
        if (entity.getDueDate() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getDueDate());
        }
        if (entity.isArchived() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, entity.isArchived());
        }
        if (entity.getArchivedInfo() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getArchivedInfo());
        }
        if (entity.getDeliveryAddress() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getDeliveryAddress());
        }
        if (entity.getOtherChargesLabel() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getOtherChargesLabel());
        }
        if (entity.getInvoiceSettings() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getInvoiceSettings());
        }
        if (entity.getTermsJson() == null) {
          statement.bindNull(35);
        } else {
          statement.bindText(35, entity.getTermsJson());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, entity.getDeletedAt());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a conflict on id or any unique column skips the row without raising an
        // error, and the existing row keeps its old values.
        return "INSERT OR IGNORE INTO `invoice` (`id`,`is_invoice`,`is_proforma_invoice`,`is_delivery_note`,`po_number`,`invoice_number`,`template_id`,`business_id`,`customer_id`,`assigned_to_id`,`terms_ids`,`tax_percentage`,`total_tax_amount`,`sub_total_amount`,`round_off_amount`,`total_amount`,`discount_type`,`discount_percentage`,`total_discount_amount`,`other_charges`,`pdf_file_name`,`pdf_file_url`,`status`,`status_text`,`status_attachment`,`status_updated_by_id`,`invoice_date`,`followup_date`,`due_date`,`is_archived`,`archived_info`,`delivery_address`,`other_charges_label`,`invoice_settings`,`terms_json`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfInvoiceEntity = new EntityDeleteOrUpdateAdapter<InvoiceEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final InvoiceEntity entity) {
        // Only position 1 is bound because the DELETE has a single placeholder. An entity whose
        // other fields are stale or null still deletes the row carrying its id.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Matching no row is not an error; the statement then changes nothing.
        return "DELETE FROM `invoice` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfInvoiceEntity = new EntityDeleteOrUpdateAdapter<InvoiceEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final InvoiceEntity entity) {
        // Positions 1 to 39 feed the SET list. Position 1 writes id back to itself, because both
        // it and the WHERE value at position 40 come from the same getId call.
        statement.bindLong(1, entity.getId());
        if (entity.isInvoice() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.isInvoice());
        }
        if (entity.isProformaInvoice() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.isProformaInvoice());
        }
        if (entity.isDeliveryNote() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.isDeliveryNote());
        }
        if (entity.getPoNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPoNumber());
        }
        if (entity.getInvoiceNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getInvoiceNumber());
        }
        if (entity.getTemplateId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getTemplateId());
        }
        if (entity.getBusinessId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getBusinessId());
        }
        if (entity.getCustomerId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCustomerId());
        }
        if (entity.getAssignedToId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getAssignedToId());
        }
        if (entity.getTermsIds() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getTermsIds());
        }
        if (entity.getTaxPercentage() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getTaxPercentage());
        }
        if (entity.getTotalTaxAmount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getTotalTaxAmount());
        }
        if (entity.getSubTotalAmount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getSubTotalAmount());
        }
        if (entity.getRoundOffAmount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getRoundOffAmount());
        }
        if (entity.getTotalAmount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getTotalAmount());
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
        if (entity.getOtherCharges() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getOtherCharges());
        }
        if (entity.getPdfFileName() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getPdfFileName());
        }
        if (entity.getPdfFileUrl() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getPdfFileUrl());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getStatus());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getStatusText());
        }
        if (entity.getStatusAttachment() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getStatusAttachment());
        }
        if (entity.getStatusUpdatedById() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getStatusUpdatedById());
        }
        if (entity.getInvoiceDate() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getInvoiceDate());
        }
        if (entity.getFollowupDate() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getFollowupDate());
        }
        if (entity.getDueDate() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getDueDate());
        }
        if (entity.isArchived() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, entity.isArchived());
        }
        if (entity.getArchivedInfo() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getArchivedInfo());
        }
        if (entity.getDeliveryAddress() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getDeliveryAddress());
        }
        if (entity.getOtherChargesLabel() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getOtherChargesLabel());
        }
        if (entity.getInvoiceSettings() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getInvoiceSettings());
        }
        if (entity.getTermsJson() == null) {
          statement.bindNull(35);
        } else {
          statement.bindText(35, entity.getTermsJson());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, entity.getDeletedAt());
        }
        // Position 40 fills the WHERE id placeholder. Left unbound it would act as NULL, and since
        // id = NULL is never true, the update would match no row.
        statement.bindLong(40, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT undoes only this statement's changes and raises an error when a constraint
        // fails. An id that matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `invoice` SET `id` = ?,`is_invoice` = ?,`is_proforma_invoice` = ?,`is_delivery_note` = ?,`po_number` = ?,`invoice_number` = ?,`template_id` = ?,`business_id` = ?,`customer_id` = ?,`assigned_to_id` = ?,`terms_ids` = ?,`tax_percentage` = ?,`total_tax_amount` = ?,`sub_total_amount` = ?,`round_off_amount` = ?,`total_amount` = ?,`discount_type` = ?,`discount_percentage` = ?,`total_discount_amount` = ?,`other_charges` = ?,`pdf_file_name` = ?,`pdf_file_url` = ?,`status` = ?,`status_text` = ?,`status_attachment` = ?,`status_updated_by_id` = ?,`invoice_date` = ?,`followup_date` = ?,`due_date` = ?,`is_archived` = ?,`archived_info` = ?,`delivery_address` = ?,`other_charges_label` = ?,`invoice_settings` = ?,`terms_json` = ?,`is_deleted` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ? WHERE `id` = ?";
      }
    };
  }

  // Runs as a write (read-only false) inside a transaction (true) and completes with the rowid
  // that insertAndReturnId reports for the written row. A conflicting id is overwritten, not
  // rejected.
  @Override
  public Object insertAndReplace(final InvoiceEntity data, final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfInvoiceEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  // Same transaction setup as insertAndReplace but through the OR IGNORE adapter. When the id
  // already exists nothing is written, and insertAndReturnId reports -1 in place of a rowid.
  @Override
  public Object insertOrIgnore(final InvoiceEntity data,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfInvoiceEntity_1.insertAndReturnId(_connection, data);
    }, $completion);
  }

  // Writes every element through the REPLACE adapter inside one transaction, so an exception on
  // any element rolls back the ones written before it. An empty list writes nothing, and the call
  // completes with Unit because no ids are returned.
  @Override
  public Object insert(final List<? extends InvoiceEntity> data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfInvoiceEntity.insert(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Same work as insert: same adapter, same flags. Elements are written in list order, so if two
  // elements share id 5, the later one replaces the earlier and only one row with id 5 remains.
  @Override
  public Object insertAll(final List<? extends InvoiceEntity> list,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfInvoiceEntity.insert(_connection, list);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Deletes by the entity's id only. The count that handle returns is discarded, so the caller
  // cannot tell from this call whether a row actually existed.
  @Override
  public Object delete(final InvoiceEntity data, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfInvoiceEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Rewrites the stored row whose id matches data.getId() with all of the entity's values. A
  // partly filled entity therefore clears every column it leaves null. The affected-row count is
  // discarded here as well.
  @Override
  public Object update(final InvoiceEntity data, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfInvoiceEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Runs read-only and outside a transaction, since it issues a single SELECT. Completes with the
  // entity for invoiceId, or with null when no row has that id.
  @Override
  public Object getInvoiceDetailById(final long invoiceId,
      final Continuation<? super InvoiceEntity> $completion) {
    // The SQL is fixed and only the id is bound, so one placeholder is all the statement needs.
    final String _sql = "SELECT * FROM invoice WHERE id= ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, invoiceId);
        // The query is SELECT *, so each of the 39 names must exist in the invoice table.
        // getColumnIndexOrThrow fails before any row is read if one is missing, rather than
        // mapping a wrong column.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfIsInvoice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_invoice");
        final int _columnIndexOfIsProformaInvoice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_proforma_invoice");
        final int _columnIndexOfIsDeliveryNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_delivery_note");
        final int _columnIndexOfPoNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "po_number");
        final int _columnIndexOfInvoiceNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invoice_number");
        final int _columnIndexOfTemplateId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "template_id");
        final int _columnIndexOfBusinessId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "business_id");
        final int _columnIndexOfCustomerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customer_id");
        final int _columnIndexOfAssignedToId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigned_to_id");
        final int _columnIndexOfTermsIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "terms_ids");
        final int _columnIndexOfTaxPercentage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tax_percentage");
        final int _columnIndexOfTotalTaxAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_tax_amount");
        final int _columnIndexOfSubTotalAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sub_total_amount");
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
        final int _columnIndexOfInvoiceDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invoice_date");
        final int _columnIndexOfFollowupDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "followup_date");
        final int _columnIndexOfDueDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "due_date");
        final int _columnIndexOfIsArchived = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_archived");
        final int _columnIndexOfArchivedInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "archived_info");
        final int _columnIndexOfDeliveryAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delivery_address");
        final int _columnIndexOfOtherChargesLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "other_charges_label");
        final int _columnIndexOfInvoiceSettings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invoice_settings");
        final int _columnIndexOfTermsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "terms_json");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_deleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
        final InvoiceEntity _result;
        // step() moves to the first matching row and returns false when none matched. Only that
        // first row is read; any later rows are never stepped to.
        if (_stmt.step()) {
          final long _tmpId;
          // id is read without a null check because the entity takes a primitive long. A NULL id
          // would read as 0, since getLong returns 0 for NULL.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final Integer _tmpIsInvoice;
          // Each nullable column is tested with isNull first. getLong and getDouble return 0 for
          // NULL, so without the test the entity would hold 0 where the table holds nothing.
          if (_stmt.isNull(_columnIndexOfIsInvoice)) {
            _tmpIsInvoice = null;
          } else {
            // The flag is narrowed from long to int. A stored value beyond int range would wrap:
            // 4294967297 (2^32 + 1) comes back as 1.
            _tmpIsInvoice = (int) (_stmt.getLong(_columnIndexOfIsInvoice));
          }
          final Integer _tmpIsProformaInvoice;
          if (_stmt.isNull(_columnIndexOfIsProformaInvoice)) {
            _tmpIsProformaInvoice = null;
          } else {
            _tmpIsProformaInvoice = (int) (_stmt.getLong(_columnIndexOfIsProformaInvoice));
          }
          final Integer _tmpIsDeliveryNote;
          if (_stmt.isNull(_columnIndexOfIsDeliveryNote)) {
            _tmpIsDeliveryNote = null;
          } else {
            _tmpIsDeliveryNote = (int) (_stmt.getLong(_columnIndexOfIsDeliveryNote));
          }
          final String _tmpPoNumber;
          if (_stmt.isNull(_columnIndexOfPoNumber)) {
            _tmpPoNumber = null;
          } else {
            _tmpPoNumber = _stmt.getText(_columnIndexOfPoNumber);
          }
          final String _tmpInvoiceNumber;
          if (_stmt.isNull(_columnIndexOfInvoiceNumber)) {
            _tmpInvoiceNumber = null;
          } else {
            _tmpInvoiceNumber = _stmt.getText(_columnIndexOfInvoiceNumber);
          }
          final Integer _tmpTemplateId;
          if (_stmt.isNull(_columnIndexOfTemplateId)) {
            _tmpTemplateId = null;
          } else {
            // template_id is narrowed to Integer, while business_id, customer_id and
            // assigned_to_id below stay Long. This matches the parameter types of the
            // InvoiceEntity constructor.
            _tmpTemplateId = (int) (_stmt.getLong(_columnIndexOfTemplateId));
          }
          final Long _tmpBusinessId;
          if (_stmt.isNull(_columnIndexOfBusinessId)) {
            _tmpBusinessId = null;
          } else {
            // Stored as a 64-bit integer and returned unchanged, so ids larger than int range
            // survive the round trip.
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
            // Narrowed to float to match the Float field. Values written from a Float round-trip
            // unchanged, while a more precise double written by other code is cut to float
            // precision.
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
          final Double _tmpOtherCharges;
          if (_stmt.isNull(_columnIndexOfOtherCharges)) {
            _tmpOtherCharges = null;
          } else {
            _tmpOtherCharges = _stmt.getDouble(_columnIndexOfOtherCharges);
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
          // Dates come back as the same Long that was bound on write; nothing here interprets them
          // as times.
          final Long _tmpInvoiceDate;
          if (_stmt.isNull(_columnIndexOfInvoiceDate)) {
            _tmpInvoiceDate = null;
          } else {
            _tmpInvoiceDate = _stmt.getLong(_columnIndexOfInvoiceDate);
          }
          final Long _tmpFollowupDate;
          if (_stmt.isNull(_columnIndexOfFollowupDate)) {
            _tmpFollowupDate = null;
          } else {
            _tmpFollowupDate = _stmt.getLong(_columnIndexOfFollowupDate);
          }
          final Long _tmpDueDate;
          if (_stmt.isNull(_columnIndexOfDueDate)) {
            _tmpDueDate = null;
          } else {
            _tmpDueDate = _stmt.getLong(_columnIndexOfDueDate);
          }
          final Byte _tmpIsArchived;
          if (_stmt.isNull(_columnIndexOfIsArchived)) {
            _tmpIsArchived = null;
          } else {
            // is_archived is read into a Byte, so only -128 to 127 survive the cast. A stored 1
            // reads as 1, but a stored 256 would read as 0.
            _tmpIsArchived = (byte) (_stmt.getLong(_columnIndexOfIsArchived));
          }
          final String _tmpArchivedInfo;
          if (_stmt.isNull(_columnIndexOfArchivedInfo)) {
            _tmpArchivedInfo = null;
          } else {
            _tmpArchivedInfo = _stmt.getText(_columnIndexOfArchivedInfo);
          }
          final String _tmpDeliveryAddress;
          if (_stmt.isNull(_columnIndexOfDeliveryAddress)) {
            _tmpDeliveryAddress = null;
          } else {
            _tmpDeliveryAddress = _stmt.getText(_columnIndexOfDeliveryAddress);
          }
          final String _tmpOtherChargesLabel;
          if (_stmt.isNull(_columnIndexOfOtherChargesLabel)) {
            _tmpOtherChargesLabel = null;
          } else {
            _tmpOtherChargesLabel = _stmt.getText(_columnIndexOfOtherChargesLabel);
          }
          final String _tmpInvoiceSettings;
          if (_stmt.isNull(_columnIndexOfInvoiceSettings)) {
            _tmpInvoiceSettings = null;
          } else {
            _tmpInvoiceSettings = _stmt.getText(_columnIndexOfInvoiceSettings);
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
          // Arguments follow the constructor's parameter order, which mirrors the column order
          // above. Swapping two same-typed arguments, such as the three Integer flags, would
          // compile and silently mix up their values.
          _result = new InvoiceEntity(_tmpId,_tmpIsInvoice,_tmpIsProformaInvoice,_tmpIsDeliveryNote,_tmpPoNumber,_tmpInvoiceNumber,_tmpTemplateId,_tmpBusinessId,_tmpCustomerId,_tmpAssignedToId,_tmpTermsIds,_tmpTaxPercentage,_tmpTotalTaxAmount,_tmpSubTotalAmount,_tmpRoundOffAmount,_tmpTotalAmount,_tmpDiscountType,_tmpDiscountPercentage,_tmpTotalDiscountAmount,_tmpOtherCharges,_tmpPdfFileName,_tmpPdfFileUrl,_tmpStatus,_tmpStatusText,_tmpStatusAttachment,_tmpStatusUpdatedById,_tmpInvoiceDate,_tmpFollowupDate,_tmpDueDate,_tmpIsArchived,_tmpArchivedInfo,_tmpDeliveryAddress,_tmpOtherChargesLabel,_tmpInvoiceSettings,_tmpTermsJson,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
        } else {
          // No row matched, so the method completes with null instead of throwing.
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or getter
        // throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Counts every row of the invoice table, including rows whose is_deleted flag is set, because
  // the SQL has no WHERE clause.
  @Override
  public Object getRowCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM invoice";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // Prepared on each call from the connection supplied for this operation, then closed in
      // finally, so no statement is cached across calls.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // COUNT(*) produces one row, so step() returns true and column 0 holds the count; a table
        // with 1200 rows completes with 1200.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // The 64-bit count is narrowed to int for the Integer result.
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

  // Unlike delete(entity), this needs only the id and reports how many rows the DELETE removed,
  // for example 0 when no row has that id.
  @Override
  public Object deleteInvoiceById(final long invoiceId,
      final Continuation<? super Integer> $completion) {
    final String _sql = "DELETE FROM invoice WHERE id= ?";
    // Write mode inside a transaction, matching the other deleting methods.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, invoiceId);
        // step() runs the DELETE. getTotalChangedRows must be read after it and on the same
        // connection, because it reports the changes made by the most recent statement there.
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // The IN list gets one placeholder per element, so the SQL text depends on idList.size() at call
  // time. For three ids it becomes DELETE FROM invoice where id in (?,?,?).
  @Override
  public Object deleteInvoiceById(final List<Long> idList,
      final Continuation<? super Unit> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM invoice where id in (");
    final int _inputSize = idList.size();
    // With an empty list no placeholders are appended and the condition becomes id in (), which
    // SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL string is built once outside the lambda, so only preparing, binding and stepping
    // happen on the connection.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binding follows the list's iteration order. A null element binds NULL, and since NULL
        // never matches in an IN list, that element deletes nothing. A duplicated id is harmless,
        // because its row can only be deleted once.
        for (Long _item : idList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        _stmt.step();
        // Completes with Unit, so unlike the single-id overload this one does not report how many
        // rows were deleted.
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Removes every row of the invoice table in one statement inside a transaction. The customer and
  // salesperson tables are not touched.
  @Override
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM invoice";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // A DELETE with no WHERE clause, so a single step() does all the work.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Runs a caller-built query and pairs each result row with its customer and salesperson. The
  // work runs read-only but inside a transaction, so the main query and both follow-up lookups see
  // the same state of the database.
  @Override
  public Object getInvoiceListData(final SupportSQLiteQuery query,
      final Continuation<? super List<InvoiceWithCustomer>> $completion) {
    // The caller's SupportSQLiteQuery is copied into a RoomRawQuery. Its SQL text and argument
    // binder can then be replayed on the connection the lambda receives.
    final RoomRawQuery _internalQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _internalSql = _internalQuery.getSql();
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_internalSql);
      try {
        // Applies the caller's arguments to the placeholders in the caller's SQL; this has to
        // happen before the first step().
        _internalQuery.getBindingFunction().invoke(_stmt);
        // getColumnIndex returns -1 for a column the query did not select, unlike
        // getColumnIndexOrThrow. A raw query may project any subset of columns, so every read
        // below checks for -1 before touching the column.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
        final int _columnIndexOfIsInvoice = SQLiteStatementUtil.getColumnIndex(_stmt, "is_invoice");
        final int _columnIndexOfIsProformaInvoice = SQLiteStatementUtil.getColumnIndex(_stmt, "is_proforma_invoice");
        final int _columnIndexOfIsDeliveryNote = SQLiteStatementUtil.getColumnIndex(_stmt, "is_delivery_note");
        final int _columnIndexOfPoNumber = SQLiteStatementUtil.getColumnIndex(_stmt, "po_number");
        final int _columnIndexOfInvoiceNumber = SQLiteStatementUtil.getColumnIndex(_stmt, "invoice_number");
        final int _columnIndexOfTemplateId = SQLiteStatementUtil.getColumnIndex(_stmt, "template_id");
        final int _columnIndexOfBusinessId = SQLiteStatementUtil.getColumnIndex(_stmt, "business_id");
        final int _columnIndexOfCustomerId = SQLiteStatementUtil.getColumnIndex(_stmt, "customer_id");
        final int _columnIndexOfAssignedToId = SQLiteStatementUtil.getColumnIndex(_stmt, "assigned_to_id");
        final int _columnIndexOfTermsIds = SQLiteStatementUtil.getColumnIndex(_stmt, "terms_ids");
        final int _columnIndexOfTaxPercentage = SQLiteStatementUtil.getColumnIndex(_stmt, "tax_percentage");
        final int _columnIndexOfTotalTaxAmount = SQLiteStatementUtil.getColumnIndex(_stmt, "total_tax_amount");
        final int _columnIndexOfSubTotalAmount = SQLiteStatementUtil.getColumnIndex(_stmt, "sub_total_amount");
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
        final int _columnIndexOfInvoiceDate = SQLiteStatementUtil.getColumnIndex(_stmt, "invoice_date");
        final int _columnIndexOfFollowupDate = SQLiteStatementUtil.getColumnIndex(_stmt, "followup_date");
        final int _columnIndexOfDueDate = SQLiteStatementUtil.getColumnIndex(_stmt, "due_date");
        final int _columnIndexOfIsArchived = SQLiteStatementUtil.getColumnIndex(_stmt, "is_archived");
        final int _columnIndexOfArchivedInfo = SQLiteStatementUtil.getColumnIndex(_stmt, "archived_info");
        final int _columnIndexOfDeliveryAddress = SQLiteStatementUtil.getColumnIndex(_stmt, "delivery_address");
        final int _columnIndexOfOtherChargesLabel = SQLiteStatementUtil.getColumnIndex(_stmt, "other_charges_label");
        final int _columnIndexOfInvoiceSettings = SQLiteStatementUtil.getColumnIndex(_stmt, "invoice_settings");
        final int _columnIndexOfTermsJson = SQLiteStatementUtil.getColumnIndex(_stmt, "terms_json");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "is_deleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updated_at");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "deleted_at");
        // Both maps start with keys only, holding null values. The first pass adds keys, and the
        // fetch helpers replace each value with the loaded entity. A LongSparseArray keeps one
        // entry per key, so ten invoices for the same customer lead to a single lookup of that
        // customer.
        final LongSparseArray<CustomerEntity> _map = new LongSparseArray<CustomerEntity>();
        final LongSparseArray<SalespersonEntity> _map_1 = new LongSparseArray<SalespersonEntity>();
        // First pass: collects every distinct non-null customer_id and assigned_to_id without
        // building any entities yet.
        while (_stmt.step()) {
          final Long _tmpKey;
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfCustomerId);
          }
          // NULL foreign keys are skipped. An invoice with no customer adds no key and later
          // receives a null customer.
          if (_tmpKey != null) {
            _map.put(_tmpKey, null);
          }
          final Long _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfAssignedToId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfAssignedToId);
          }
          if (_tmpKey_1 != null) {
            _map_1.put(_tmpKey_1, null);
          }
        }
        // reset() rewinds the statement so the second loop reads the same rows from the start. The
        // bound arguments stay in place, so the binding function does not have to run again.
        _stmt.reset();
        // The lookups run between the two passes because the second pass reads the filled maps.
        // Run after the second pass, they would leave every customer and salesperson in the result
        // null.
        __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(_connection, _map);
        __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(_connection, _map_1);
        // Results are collected in query order; an empty result set yields an empty list, never
        // null.
        final List<InvoiceWithCustomer> _result = new ArrayList<InvoiceWithCustomer>();
        while (_stmt.step()) {
          final InvoiceWithCustomer _item;
          final InvoiceEntity _tmpInvoice;
          // An invoice is built unless every one of its columns is either absent from the query or
          // NULL in this row. This covers result rows that carry no invoice data, such as rows
          // from an outer join. Example: a row whose 39 invoice columns are all NULL yields an
          // item with a null invoice, while its customer and salesperson are still looked up.
          if (!((_columnIndexOfId == -1 || _stmt.isNull(_columnIndexOfId)) && (_columnIndexOfIsInvoice == -1 || _stmt.isNull(_columnIndexOfIsInvoice)) && (_columnIndexOfIsProformaInvoice == -1 || _stmt.isNull(_columnIndexOfIsProformaInvoice)) && (_columnIndexOfIsDeliveryNote == -1 || _stmt.isNull(_columnIndexOfIsDeliveryNote)) && (_columnIndexOfPoNumber == -1 || _stmt.isNull(_columnIndexOfPoNumber)) && (_columnIndexOfInvoiceNumber == -1 || _stmt.isNull(_columnIndexOfInvoiceNumber)) && (_columnIndexOfTemplateId == -1 || _stmt.isNull(_columnIndexOfTemplateId)) && (_columnIndexOfBusinessId == -1 || _stmt.isNull(_columnIndexOfBusinessId)) && (_columnIndexOfCustomerId == -1 || _stmt.isNull(_columnIndexOfCustomerId)) && (_columnIndexOfAssignedToId == -1 || _stmt.isNull(_columnIndexOfAssignedToId)) && (_columnIndexOfTermsIds == -1 || _stmt.isNull(_columnIndexOfTermsIds)) && (_columnIndexOfTaxPercentage == -1 || _stmt.isNull(_columnIndexOfTaxPercentage)) && (_columnIndexOfTotalTaxAmount == -1 || _stmt.isNull(_columnIndexOfTotalTaxAmount)) && (_columnIndexOfSubTotalAmount == -1 || _stmt.isNull(_columnIndexOfSubTotalAmount)) && (_columnIndexOfRoundOffAmount == -1 || _stmt.isNull(_columnIndexOfRoundOffAmount)) && (_columnIndexOfTotalAmount == -1 || _stmt.isNull(_columnIndexOfTotalAmount)) && (_columnIndexOfDiscountType == -1 || _stmt.isNull(_columnIndexOfDiscountType)) && (_columnIndexOfDiscountPercentage == -1 || _stmt.isNull(_columnIndexOfDiscountPercentage)) && (_columnIndexOfTotalDiscountAmount == -1 || _stmt.isNull(_columnIndexOfTotalDiscountAmount)) && (_columnIndexOfOtherCharges == -1 || _stmt.isNull(_columnIndexOfOtherCharges)) && (_columnIndexOfPdfFileName == -1 || _stmt.isNull(_columnIndexOfPdfFileName)) && (_columnIndexOfPdfFileUrl == -1 || _stmt.isNull(_columnIndexOfPdfFileUrl)) && (_columnIndexOfStatus == -1 || _stmt.isNull(_columnIndexOfStatus)) && (_columnIndexOfStatusText == -1 || _stmt.isNull(_columnIndexOfStatusText)) && (_columnIndexOfStatusAttachment == -1 || _stmt.isNull(_columnIndexOfStatusAttachment)) && (_columnIndexOfStatusUpdatedById == -1 || _stmt.isNull(_columnIndexOfStatusUpdatedById)) && (_columnIndexOfInvoiceDate == -1 || _stmt.isNull(_columnIndexOfInvoiceDate)) && (_columnIndexOfFollowupDate == -1 || _stmt.isNull(_columnIndexOfFollowupDate)) && (_columnIndexOfDueDate == -1 || _stmt.isNull(_columnIndexOfDueDate)) && (_columnIndexOfIsArchived == -1 || _stmt.isNull(_columnIndexOfIsArchived)) && (_columnIndexOfArchivedInfo == -1 || _stmt.isNull(_columnIndexOfArchivedInfo)) && (_columnIndexOfDeliveryAddress == -1 || _stmt.isNull(_columnIndexOfDeliveryAddress)) && (_columnIndexOfOtherChargesLabel == -1 || _stmt.isNull(_columnIndexOfOtherChargesLabel)) && (_columnIndexOfInvoiceSettings == -1 || _stmt.isNull(_columnIndexOfInvoiceSettings)) && (_columnIndexOfTermsJson == -1 || _stmt.isNull(_columnIndexOfTermsJson)) && (_columnIndexOfIsDeleted == -1 || _stmt.isNull(_columnIndexOfIsDeleted)) && (_columnIndexOfCreatedAt == -1 || _stmt.isNull(_columnIndexOfCreatedAt)) && (_columnIndexOfUpdatedAt == -1 || _stmt.isNull(_columnIndexOfUpdatedAt)) && (_columnIndexOfDeletedAt == -1 || _stmt.isNull(_columnIndexOfDeletedAt)))) {
            final long _tmpId;
            // A missing id column yields 0 rather than failing, because the entity's id is a
            // primitive long; a present but NULL id also reads as 0.
            if (_columnIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _stmt.getLong(_columnIndexOfId);
            }
            final Integer _tmpIsInvoice;
            if (_columnIndexOfIsInvoice == -1 || _stmt.isNull(_columnIndexOfIsInvoice)) {
              _tmpIsInvoice = null;
            } else {
              _tmpIsInvoice = (int) (_stmt.getLong(_columnIndexOfIsInvoice));
            }
            final Integer _tmpIsProformaInvoice;
            if (_columnIndexOfIsProformaInvoice == -1 || _stmt.isNull(_columnIndexOfIsProformaInvoice)) {
              _tmpIsProformaInvoice = null;
            } else {
              _tmpIsProformaInvoice = (int) (_stmt.getLong(_columnIndexOfIsProformaInvoice));
            }
            final Integer _tmpIsDeliveryNote;
            if (_columnIndexOfIsDeliveryNote == -1 || _stmt.isNull(_columnIndexOfIsDeliveryNote)) {
              _tmpIsDeliveryNote = null;
            } else {
              _tmpIsDeliveryNote = (int) (_stmt.getLong(_columnIndexOfIsDeliveryNote));
            }
            final String _tmpPoNumber;
            if (_columnIndexOfPoNumber == -1 || _stmt.isNull(_columnIndexOfPoNumber)) {
              _tmpPoNumber = null;
            } else {
              _tmpPoNumber = _stmt.getText(_columnIndexOfPoNumber);
            }
            final String _tmpInvoiceNumber;
            if (_columnIndexOfInvoiceNumber == -1 || _stmt.isNull(_columnIndexOfInvoiceNumber)) {
              _tmpInvoiceNumber = null;
            } else {
              _tmpInvoiceNumber = _stmt.getText(_columnIndexOfInvoiceNumber);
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
            // Same outcome as the combined checks on the other columns: when the column is absent
            // or NULL, the Float stays null.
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
            final Double _tmpOtherCharges;
            if (_columnIndexOfOtherCharges == -1 || _stmt.isNull(_columnIndexOfOtherCharges)) {
              _tmpOtherCharges = null;
            } else {
              _tmpOtherCharges = _stmt.getDouble(_columnIndexOfOtherCharges);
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
            final Long _tmpInvoiceDate;
            if (_columnIndexOfInvoiceDate == -1 || _stmt.isNull(_columnIndexOfInvoiceDate)) {
              _tmpInvoiceDate = null;
            } else {
              _tmpInvoiceDate = _stmt.getLong(_columnIndexOfInvoiceDate);
            }
            final Long _tmpFollowupDate;
            if (_columnIndexOfFollowupDate == -1 || _stmt.isNull(_columnIndexOfFollowupDate)) {
              _tmpFollowupDate = null;
            } else {
              _tmpFollowupDate = _stmt.getLong(_columnIndexOfFollowupDate);
            }
            final Long _tmpDueDate;
            if (_columnIndexOfDueDate == -1 || _stmt.isNull(_columnIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _stmt.getLong(_columnIndexOfDueDate);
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
            if (_columnIndexOfArchivedInfo == -1 || _stmt.isNull(_columnIndexOfArchivedInfo)) {
              _tmpArchivedInfo = null;
            } else {
              _tmpArchivedInfo = _stmt.getText(_columnIndexOfArchivedInfo);
            }
            final String _tmpDeliveryAddress;
            if (_columnIndexOfDeliveryAddress == -1 || _stmt.isNull(_columnIndexOfDeliveryAddress)) {
              _tmpDeliveryAddress = null;
            } else {
              _tmpDeliveryAddress = _stmt.getText(_columnIndexOfDeliveryAddress);
            }
            final String _tmpOtherChargesLabel;
            if (_columnIndexOfOtherChargesLabel == -1 || _stmt.isNull(_columnIndexOfOtherChargesLabel)) {
              _tmpOtherChargesLabel = null;
            } else {
              _tmpOtherChargesLabel = _stmt.getText(_columnIndexOfOtherChargesLabel);
            }
            final String _tmpInvoiceSettings;
            if (_columnIndexOfInvoiceSettings == -1 || _stmt.isNull(_columnIndexOfInvoiceSettings)) {
              _tmpInvoiceSettings = null;
            } else {
              _tmpInvoiceSettings = _stmt.getText(_columnIndexOfInvoiceSettings);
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
            _tmpInvoice = new InvoiceEntity(_tmpId,_tmpIsInvoice,_tmpIsProformaInvoice,_tmpIsDeliveryNote,_tmpPoNumber,_tmpInvoiceNumber,_tmpTemplateId,_tmpBusinessId,_tmpCustomerId,_tmpAssignedToId,_tmpTermsIds,_tmpTaxPercentage,_tmpTotalTaxAmount,_tmpSubTotalAmount,_tmpRoundOffAmount,_tmpTotalAmount,_tmpDiscountType,_tmpDiscountPercentage,_tmpTotalDiscountAmount,_tmpOtherCharges,_tmpPdfFileName,_tmpPdfFileUrl,_tmpStatus,_tmpStatusText,_tmpStatusAttachment,_tmpStatusUpdatedById,_tmpInvoiceDate,_tmpFollowupDate,_tmpDueDate,_tmpIsArchived,_tmpArchivedInfo,_tmpDeliveryAddress,_tmpOtherChargesLabel,_tmpInvoiceSettings,_tmpTermsJson,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          } else {
            _tmpInvoice = null;
          }
          // The customer comes from the filled map by this row's customer_id. A key whose customer
          // row was not found still maps to null, so the item carries a null customer instead of
          // causing an error.
          final CustomerEntity _tmpCustomer;
          final Long _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getLong(_columnIndexOfCustomerId);
          }
          if (_tmpKey_2 != null) {
            _tmpCustomer = _map.get(_tmpKey_2);
          } else {
            _tmpCustomer = null;
          }
          // assigned_to_id is the key into the salesperson map; the lookup helper matches it
          // against sp_id.
          final SalespersonEntity _tmpSalesperson;
          final Long _tmpKey_3;
          if (_stmt.isNull(_columnIndexOfAssignedToId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getLong(_columnIndexOfAssignedToId);
          }
          if (_tmpKey_3 != null) {
            _tmpSalesperson = _map_1.get(_tmpKey_3);
          } else {
            _tmpSalesperson = null;
          }
          // Each result row becomes exactly one item. Invoice, customer and salesperson can each
          // be null independently of the others.
          _item = new InvoiceWithCustomer(_tmpInvoice,_tmpCustomer,_tmpSalesperson);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Runs a caller-supplied query, read-only and outside a transaction, and takes column 0 of the
  // first row as an int. The SQL therefore has to put the count first. Completes with null when
  // the query returns no rows or that value is NULL.
  @Override
  public Object getRowCount(final SupportSQLiteQuery query,
      final Continuation<? super Integer> $completion) {
    final RoomRawQuery _internalQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _internalSql = _internalQuery.getSql();
    // Read-only without a transaction, since this is a single statement with no follow-up lookups.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_internalSql);
      try {
        // The caller's arguments are bound before stepping, just as in getInvoiceListData.
        _internalQuery.getBindingFunction().invoke(_stmt);
        final Integer _result;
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

  // Fills the given map in place. Each key's value becomes the CustomerEntity whose customer_id
  // equals that key, and keys with no matching customer row keep their null value. It runs on the
  // caller's connection, so it shares the transaction opened by getInvoiceListData.
  private void __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<CustomerEntity> _map) {
    // An empty map means no result row had a customer_id, so no query is issued at all.
    if (_map.isEmpty()) {
      return;
    }
    // More than 999 keys would exceed the bound-parameter limit that SQLite builds have long
    // enforced. The map is therefore split into smaller maps, this method runs on each, and their
    // loaded values end up back in this map.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (_tmpMap) -> {
        __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The column order here fixes the cursor positions 0 to 19 assigned below. Editing this list
    // requires editing those constants to match.
    _stringBuilder.append("SELECT `customer_id`,`email`,`name`,`phone_number`,`address_line1`,`address_line2`,`address_line3`,`profile_pic`,`company_name`,`tax_number`,`pan_number`,`customer_status`,`state_code`,`other_info`,`delivery_address`,`added_by`,`is_deleted`,`created_at`,`updated_at`,`deleted_at` FROM `customer` WHERE `customer_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Binds one key per placeholder in keyAt order. The loop bound and _inputSize are the same map
    // size, so every placeholder receives a value.
    for (int _i = 0; _i < _map.size(); _i++) {
      long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // The key column is located by name. If it were missing, the method would return early,
      // leaving every customer null, while the finally block still closes the statement.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "customer_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions are safe to assume here because the SELECT list above is written in this
      // method, so no name lookup is needed for the entity fields.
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
        final long _tmpKey;
        _tmpKey = _stmt.getLong(_itemKeyIndex);
        // Skips any row whose key is not in the map, so the put below only replaces placeholders
        // and never adds new keys.
        if (_map.containsKey(_tmpKey)) {
          final CustomerEntity _item_1;
          final long _tmpCustomerId;
          // customer_id is read without a null check because CustomerEntity takes a primitive
          // long; in practice it equals the key just matched.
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
            // is_deleted is narrowed to a Byte; a stored 1 reads back as 1.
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
          _item_1 = new CustomerEntity(_tmpCustomerId,_tmpEmail,_tmpName,_tmpPhoneNumber,_tmpAddressLine1,_tmpAddressLine2,_tmpAddressLine3,_tmpProfilePic,_tmpCompanyName,_tmpTaxNumber,_tmpPanNumber,_tmpCustomerStatus,_tmpStateCode,_tmpOtherInfo,_tmpDeliveryAddress,_tmpAddedBy,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          // put overwrites the null placeholder for this key. If two customer rows shared a
          // customer_id, the one read last would remain.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closed in finally whether the loop completes, returns early or throws.
      _stmt.close();
    }
  }

  // Does the same job as the customer helper for the salesperson table, keyed on sp_id. It fills
  // values for the assigned_to_id keys collected by getInvoiceListData and leaves keys without a
  // match null.
  private void __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<SalespersonEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same split-and-merge as in the customer helper when more than 999 keys are waiting.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (_tmpMap) -> {
        __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Eighteen columns, which set the fixed positions 0 to 17 used below; both lists must change
    // together.
    _stringBuilder.append("SELECT `sp_id`,`sp_email`,`sp_name`,`sp_phone_number`,`sp_address_line1`,`sp_address_line2`,`sp_address_line3`,`sp_profile_pic`,`sp_designation`,`sp_parent_id`,`sp_plan_id`,`sp_status`,`region_code`,`sp_is_admin`,`sp_is_deleted`,`sp_created_at`,`sp_updated_at`,`sp_deleted_at` FROM `salesperson` WHERE `sp_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i++) {
      long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // Matching is done on sp_id. If that column cannot be found, every salesperson is left null.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "sp_id");
      if (_itemKeyIndex == -1) {
        return;
      }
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
        final long _tmpKey;
        _tmpKey = _stmt.getLong(_itemKeyIndex);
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
            // sp_parent_id stays a Long, while sp_plan_id below is narrowed to int, following the
            // SalespersonEntity constructor.
            _tmpSpParentId = _stmt.getLong(_cursorIndexOfSpParentId);
          }
          final Integer _tmpSpPlanId;
          if (_stmt.isNull(_cursorIndexOfSpPlanId)) {
            _tmpSpPlanId = null;
          } else {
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
            // sp_is_admin is narrowed to a Byte, so a stored 1 reads back as 1.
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
          _item_1 = new SalespersonEntity(_tmpSpId,_tmpSpEmail,_tmpSpName,_tmpSpPhoneNumber,_tmpSpAddressLine1,_tmpSpAddressLine2,_tmpSpAddressLine3,_tmpSpProfilePic,_tmpSpDesignation,_tmpSpParentId,_tmpSpPlanId,_tmpSpStatus,_tmpRegionCode,_tmpSpIsAdmin,_tmpSpIsDeleted,_tmpSpCreatedAt,_tmpSpUpdatedAt,_tmpSpDeletedAt);
          // Replaces the placeholder. Keys whose salesperson row was not returned keep null, and
          // the items built from them carry a null salesperson.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Returns an empty list because every column here is stored directly as an SQLite integer, real
  // or text, so this DAO needs no type converter classes.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

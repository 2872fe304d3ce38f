/*
 * Stores and reads invoice rows for a Room database. Each public method hands a lambda to
 * DBUtil.performSuspending, which runs it on a connection from the database in __db and returns
 * the result through the Kotlin Continuation. Writes go through four statement adapters built once
 * in the constructor. Each adapter pairs a SQL string with a bind method that fills its
 * placeholders from an InvoiceEntity in a fixed column order. Reads prepare their SQL on each
 * call, copy each result column into a constructor argument, and close the statement in a finally
 * block. The list query steps through the caller's SQL twice: the first pass gathers customer and
 * salesperson ids, two private batch fetchers load those rows, and the second pass pairs each
 * invoice row with what they found.
 */
package com.seldavik.quotationpro.data.local.dao.proforma_invoice;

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

import com.seldavik.quotationpro.data.model.local.ProformaInvoiceWithCustomer;
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity;
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity;
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The class holds no mutable state of its own. Every field is final and set once in the
 * constructor, and each call works only with the connection and statements inside its own lambda.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class ProformaInvoiceDao_Impl implements ProformaInvoiceDao {
  // The database every call runs against. performSuspending takes it to obtain a connection and,
  // when its last flag is true, to wrap the lambda in a transaction.
  private final RoomDatabase __db;

  // Insert adapter whose SQL uses INSERT OR REPLACE. When the new row conflicts with an existing
  // one on a uniqueness constraint, the old row is removed and the new one is written. Every
  // column then takes the entity's value, nulls included. insertAndReplace, insert and insertAll
  // all use this adapter.
  private final EntityInsertAdapter<InvoiceEntity> __insertAdapterOfInvoiceEntity;

  // Insert adapter with the same 39 bound columns, but its SQL uses INSERT OR IGNORE. A row that
  // would break a uniqueness constraint is not written, the stored row keeps all its values, and
  // no exception is raised. Only insertOrIgnore uses it.
  private final EntityInsertAdapter<InvoiceEntity> __insertAdapterOfInvoiceEntity_1;

  // Delete adapter that binds only the entity's id. The other fields of the passed entity play no
  // part in choosing which row is removed.
  private final EntityDeleteOrUpdateAdapter<InvoiceEntity> __deleteAdapterOfInvoiceEntity;

  // Update adapter that rewrites all 39 columns of the row whose id matches. Its SQL uses OR
  // ABORT, so a constraint failure backs out this statement and surfaces as an exception, rather
  // than skipping the row or replacing another one.
  private final EntityDeleteOrUpdateAdapter<InvoiceEntity> __updateAdapterOfInvoiceEntity;

  // Builds all four adapters up front. Each holds only its SQL text and its binding logic, and the
  // connection is supplied later by each call's lambda.
  public ProformaInvoiceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfInvoiceEntity = new EntityInsertAdapter<InvoiceEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final InvoiceEntity entity) {
        // Placeholder 1 is id, a primitive long, so it is bound directly with no null branch.
        // Every getter after it returns a boxed value, and each null is written as SQL NULL rather
        // than unboxed, which would throw a NullPointerException.
        statement.bindLong(1, entity.getId());
        // The invoice-type flags arrive as Integer and are widened to long for bindLong. A flag of
        // 1 is stored as the integer 1, and the read paths cast it back to int.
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
        // Text fields such as po_number and invoice_number are bound as given. An empty string is
        // stored as an empty string and is kept distinct from NULL.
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
        // template_id is an Integer widened to long here. The read paths narrow it back with an
        // int cast, so only values that fit in 32 bits return unchanged.
        if (entity.getTemplateId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getTemplateId());
        }
        // business_id, customer_id and assigned_to_id are Long values and need no narrowing on
        // either side. customer_id and assigned_to_id are also the keys the list query uses to
        // load customers and salespeople.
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
        // terms_ids is stored as plain text. The code neither parses nor checks its contents, so
        // whatever format the caller chose is kept as is.
        if (entity.getTermsIds() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getTermsIds());
        }
        // tax_percentage is read back as a Float, and bindDouble widens it here. A value like
        // 18.0f round-trips exactly. A value like 0.1f is stored as 0.10000000149011612, the
        // double nearest that float, and narrows back to 0.1f on read.
        if (entity.getTaxPercentage() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getTaxPercentage());
        }
        // Monetary totals are Double and bound as SQL REAL without any rounding. For example,
        // 1180.5 is stored and read back as 1180.5.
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
        // discount_type is stored as free text. Nothing here ties it to discount_percentage or
        // total_discount_amount, so keeping those three consistent is up to the caller.
        if (entity.getDiscountType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getDiscountType());
        }
        // discount_percentage follows the same Float-to-double widening as tax_percentage, and is
        // narrowed back to float when read.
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
        // The PDF file name and URL are stored as plain strings. No path or URL handling happens
        // at this layer.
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
        // status_updated_by_id is a Long and keeps its full range. Unlike the status text columns,
        // it has no narrowing on read.
        if (entity.getStatusUpdatedById() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getStatusUpdatedById());
        }
        // Date columns are bound as long integers exactly as received. No unit conversion happens
        // in either direction, so the caller's epoch scale is what gets stored.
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
        // is_archived is held as a Byte and widened to long here. Reading it back narrows with a
        // byte cast, so only values from -128 to 127 return unchanged.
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
        // invoice_settings and terms_json are stored as opaque text. Any structure inside them is
        // handled elsewhere.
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
        // is_deleted is bound like is_archived. Setting it does not delete the row; only the
        // delete methods remove rows.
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
        // deleted_at is the 39th and last placeholder. It must stay last to match the column list
        // in createQuery.
        if (entity.getDeletedAt() == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, entity.getDeletedAt());
        }
      }

      // The column list here fixes the meaning of each placeholder index in bind above. Adding or
      // moving a column needs the same change in both places, or values land in the wrong columns
      // without any error.
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `invoice` (`id`,`is_invoice`,`is_proforma_invoice`,`is_delivery_note`,`po_number`,`invoice_number`,`template_id`,`business_id`,`customer_id`,`assigned_to_id`,`terms_ids`,`tax_percentage`,`total_tax_amount`,`sub_total_amount`,`round_off_amount`,`total_amount`,`discount_type`,`discount_percentage`,`total_discount_amount`,`other_charges`,`pdf_file_name`,`pdf_file_url`,`status`,`status_text`,`status_attachment`,`status_updated_by_id`,`invoice_date`,`followup_date`,`due_date`,`is_archived`,`archived_info`,`delivery_address`,`other_charges_label`,`invoice_settings`,`terms_json`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds placeholder for placeholder exactly as the REPLACE adapter does. Only the conflict
    // clause in createQuery differs, so any column change must be made in all three full-row
    // binders.
    this.__insertAdapterOfInvoiceEntity_1 = new EntityInsertAdapter<InvoiceEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final InvoiceEntity entity) {
        // id goes first here too, and it is the value SQLite checks for a conflict when the table
        // constrains it.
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
        // A conflicting insert is skipped without an exception, and the existing row keeps every
        // one of its values, including any the new entity would have changed.
        return "INSERT OR IGNORE INTO `invoice` (`id`,`is_invoice`,`is_proforma_invoice`,`is_delivery_note`,`po_number`,`invoice_number`,`template_id`,`business_id`,`customer_id`,`assigned_to_id`,`terms_ids`,`tax_percentage`,`total_tax_amount`,`sub_total_amount`,`round_off_amount`,`total_amount`,`discount_type`,`discount_percentage`,`total_discount_amount`,`other_charges`,`pdf_file_name`,`pdf_file_url`,`status`,`status_text`,`status_attachment`,`status_updated_by_id`,`invoice_date`,`followup_date`,`due_date`,`is_archived`,`archived_info`,`delivery_address`,`other_charges_label`,`invoice_settings`,`terms_json`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfInvoiceEntity = new EntityDeleteOrUpdateAdapter<InvoiceEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final InvoiceEntity entity) {
        // Only the id is needed to find the row. A freshly built entity carrying just the right id
        // deletes the same row as a fully loaded one.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Matches by id only. When no row has that id, the statement changes nothing and raises no
        // error.
        return "DELETE FROM `invoice` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfInvoiceEntity = new EntityDeleteOrUpdateAdapter<InvoiceEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final InvoiceEntity entity) {
        // Placeholder 1 sets id to its own value, and placeholder 40, bound again from getId
        // below, selects the row. Both come from the same entity, so this adapter never changes a
        // row's id.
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
        // Fills the WHERE clause. For an entity with id 12, the statement rewrites row 12, and
        // when no row 12 exists it updates nothing.
        statement.bindLong(40, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a failed constraint undoes this statement's change and the resulting
        // exception propagates out of update.
        return "UPDATE OR ABORT `invoice` SET `id` = ?,`is_invoice` = ?,`is_proforma_invoice` = ?,`is_delivery_note` = ?,`po_number` = ?,`invoice_number` = ?,`template_id` = ?,`business_id` = ?,`customer_id` = ?,`assigned_to_id` = ?,`terms_ids` = ?,`tax_percentage` = ?,`total_tax_amount` = ?,`sub_total_amount` = ?,`round_off_amount` = ?,`total_amount` = ?,`discount_type` = ?,`discount_percentage` = ?,`total_discount_amount` = ?,`other_charges` = ?,`pdf_file_name` = ?,`pdf_file_url` = ?,`status` = ?,`status_text` = ?,`status_attachment` = ?,`status_updated_by_id` = ?,`invoice_date` = ?,`followup_date` = ?,`due_date` = ?,`is_archived` = ?,`archived_info` = ?,`delivery_address` = ?,`other_charges_label` = ?,`invoice_settings` = ?,`terms_json` = ?,`is_deleted` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ? WHERE `id` = ?";
      }
    };
  }

  // Inserts through the REPLACE adapter inside a write transaction: read-only is false and
  // transaction is true. It returns the row id that insertAndReturnId reports for the write.
  // Because REPLACE removes any conflicting row first, inserting an entity whose id already exists
  // overwrites every column of that record.
  @Override
  public Object insertAndReplace(@NonNull final InvoiceEntity data,
      @NonNull final Continuation<? super Long> $completion) {
    // Enforces the @NonNull contract for Java callers. A null entity fails here with
    // NullPointerException before any transaction starts.
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfInvoiceEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  // Uses the same write-transaction setup as insertAndReplace, but goes through the OR IGNORE
  // adapter. A conflicting row is left as stored rather than replaced, and the skip raises no
  // exception.
  @Override
  public Object insertOrIgnore(@NonNull final InvoiceEntity data,
      @NonNull final Continuation<? super Long> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfInvoiceEntity_1.insertAndReturnId(_connection, data);
    }, $completion);
  }

  // Writes every entity in the list through the REPLACE adapter inside one transaction. If any
  // bind or step throws, the transaction is rolled back and none of the rows remain. An empty list
  // opens and closes the transaction without writing anything. Two entities in the list with the
  // same id, for example [3, 3], leave one row holding the second entity's values.
  @Override
  public Object insert(@NonNull final List<? extends InvoiceEntity> data,
      @NonNull final Continuation<? super Unit> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfInvoiceEntity.insert(_connection, data);
      // Unit.INSTANCE stands for the empty result of a suspend function that returns nothing. The
      // lambda must still return a value for performSuspending.
      return Unit.INSTANCE;
    }, $completion);
  }

  // Behaves exactly like insert: same adapter, same single transaction, same replace-on-conflict
  // rule. The two differ only in parameter name.
  @Override
  public Object insertAll(@NonNull final List<? extends InvoiceEntity> list,
      @NonNull final Continuation<? super Unit> $completion) {
    if (list == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfInvoiceEntity.insert(_connection, list);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Removes the row whose id equals the entity's id, inside a write transaction. The entity's
  // other fields may be stale or empty without changing the outcome, and a missing row is not an
  // error. No count of removed rows is returned.
  @Override
  public Object delete(@NonNull final InvoiceEntity data,
      @NonNull final Continuation<? super Unit> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfInvoiceEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Rewrites the matching row with every field of the entity, so a null field clears that column
  // instead of keeping the stored value. When no row has the id, nothing changes and the call
  // still completes normally, because the adapter's result is not inspected here.
  @Override
  public Object update(@NonNull final InvoiceEntity data,
      @NonNull final Continuation<? super Unit> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfInvoiceEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Reads one invoice by id in a read-only call with no transaction. Column positions are looked
  // up by name with getColumnIndexOrThrow, so if any of the 39 columns is missing the call throws
  // instead of returning partial data. It returns null when no row matches, and when several rows
  // match, only the first one is read.
  @Override
  public Object getProformaInvoiceDetailById(final long invoiceId,
      @NonNull final Continuation<? super InvoiceEntity> $completion) {
    // SELECT * returns columns in the table's own order. The name lookups below keep the mapping
    // correct whatever that order is.
    final String _sql = "SELECT * FROM invoice WHERE id= ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SQL parameter positions start at 1, not 0.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, invoiceId);
        // All 39 name lookups run once before stepping, so a schema mismatch fails before any row
        // is read.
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
        // step() moves to the first row and returns false for an empty result. That is how an
        // unknown id becomes a null result.
        if (_stmt.step()) {
          final long _tmpId;
          // id is read without a null check because it maps to a primitive long. A NULL stored
          // there would come back as 0.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final Integer _tmpIsInvoice;
          if (_stmt.isNull(_columnIndexOfIsInvoice)) {
            _tmpIsInvoice = null;
          } else {
            // The int cast keeps the low 32 bits of the stored long. Values written from the
            // Integer getters in the bind methods fit, so a flag of 1 reads back as 1.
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
            _tmpTemplateId = (int) (_stmt.getLong(_columnIndexOfTemplateId));
          }
          // business_id, customer_id and assigned_to_id stay Long on read. Ids beyond the int
          // range come back intact, unlike template_id, which is narrowed to int.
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
            // Stored as a double and narrowed to float here. A stored 12.5 returns 12.5f exactly,
            // while a stored 0.1 returns the nearest float.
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
            // The byte cast keeps only the low 8 bits. A stored 1 reads as 1, but a stored 300
            // would read as 44.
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
          // Constructor arguments follow the same 39-column order as the bind methods. Swapping
          // two neighbouring arguments of the same type would still compile and quietly mix up the
          // fields.
          _result = new InvoiceEntity(_tmpId,_tmpIsInvoice,_tmpIsProformaInvoice,_tmpIsDeliveryNote,_tmpPoNumber,_tmpInvoiceNumber,_tmpTemplateId,_tmpBusinessId,_tmpCustomerId,_tmpAssignedToId,_tmpTermsIds,_tmpTaxPercentage,_tmpTotalTaxAmount,_tmpSubTotalAmount,_tmpRoundOffAmount,_tmpTotalAmount,_tmpDiscountType,_tmpDiscountPercentage,_tmpTotalDiscountAmount,_tmpOtherCharges,_tmpPdfFileName,_tmpPdfFileUrl,_tmpStatus,_tmpStatusText,_tmpStatusAttachment,_tmpStatusUpdatedById,_tmpInvoiceDate,_tmpFollowupDate,_tmpDueDate,_tmpIsArchived,_tmpArchivedInfo,_tmpDeliveryAddress,_tmpOtherChargesLabel,_tmpInvoiceSettings,_tmpTermsJson,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a getter or the constructor
        // throws. Without it, the statement would stay open on the connection after an error.
        _stmt.close();
      }
    }, $completion);
  }

  // Counts every row of invoice, whatever its is_deleted, is_archived or invoice-type flags. An
  // empty table gives 0. It runs read-only and outside a transaction.
  @Override
  public Object getRowCount(@NonNull final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM invoice";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          // COUNT(*) yields a single row with the count in column 0, which is read here.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // A long-to-int cast. A count of 2147483648 would come back negative.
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

  // Deletes by id in a write transaction and returns the number of rows the DELETE changed, read
  // from the same connection right after step(). The result is 0 when no row has that id. Nothing
  // limits the delete to proforma rows: any invoice row with that id is removed.
  @Override
  public Object deleteProformaInvoiceById(final long invoiceId,
      @NonNull final Continuation<? super Integer> $completion) {
    final String _sql = "DELETE FROM invoice WHERE id= ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, invoiceId);
        // step() runs the DELETE. It must come before the change count is read, because that count
        // describes the most recent statement on this connection.
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Builds the IN list before entering the database call, with one ? per element. A list of three
  // ids gives DELETE FROM invoice where id in (?,?,?). SQLite accepts the empty list from an empty
  // input, and it deletes nothing. The delete does not look at the invoice-type flags.
  @Override
  public Object deleteProformaInvoiceByIds(@NonNull final List<Long> idList,
      @NonNull final Continuation<? super Unit> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM invoice where id in (");
    final int _inputSize = idList.size();
    // appendPlaceholders writes comma-separated question marks. Their count must equal the number
    // of values bound in the loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The index moves forward for every element, nulls included, so each value lands on its
        // own placeholder. A null binds NULL, which matches no row, because comparing with NULL is
        // never true.
        for (Long _item : idList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // A single step runs the DELETE. The number of removed rows is not reported back.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Removes every row of invoice in one write transaction. The table and its schema remain, and
  // the customer and salesperson tables are not touched.
  @Override
  public Object nukeTable(@NonNull final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM invoice";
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

  // Runs a caller-built query and returns one ProformaInvoiceWithCustomer per result row.
  // performSuspending is called read-only but inside a transaction, so the main query and the two
  // relation queries see the same data. The rows are read twice: the first pass only collects
  // customer and salesperson ids, then the statement is reset and the second pass builds the
  // results.
  @Override
  public Object getProformaInvoiceListData(@NonNull final SupportSQLiteQuery query,
      @NonNull final Continuation<? super List<ProformaInvoiceWithCustomer>> $completion) {
    // copyFrom takes the SQL and its argument bindings from the SupportSQLiteQuery. toRoomRawQuery
    // exposes them as a SQL string plus a function that binds the arguments to a statement.
    final RoomRawQuery _rawStmt = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawStmt.getSql();
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Applies the caller's arguments once. The reset() further down rewinds the statement but
        // keeps these bindings, so the second pass reruns the same query with the same values.
        _rawStmt.getBindingFunction().invoke(_stmt);
        // getColumnIndex returns -1 for a column the query does not select, unlike
        // getColumnIndexOrThrow. When building the invoice, each absent column becomes null, or 0
        // for id, so a query may select any subset of invoice columns.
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
        // Keyed by customer id and salesperson id, with null placeholder values. LongSparseArray
        // keeps one entry per key, so ten invoices for the same customer add a single key and
        // later a single IN parameter.
        final LongSparseArray<CustomerEntity> _collectionCustomer = new LongSparseArray<CustomerEntity>();
        final LongSparseArray<SalespersonEntity> _collectionSalesperson = new LongSparseArray<SalespersonEntity>();
        // First pass: only the two foreign-key columns are read, to learn which related rows to
        // load. A NULL customer_id or assigned_to_id adds no key, and that invoice later gets a
        // null customer or salesperson.
        while (_stmt.step()) {
          final Long _tmpKey;
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfCustomerId);
          }
          if (_tmpKey != null) {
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
        // reset() rewinds the statement so the second loop can step through the same result again
        // from its first row. Without it, step() would report no more rows and the result list
        // would stay empty.
        _stmt.reset();
        // Both fetchers run on the same connection inside the open transaction. Each replaces the
        // null placeholders in its map with loaded entities, and keys with no matching row stay
        // null.
        __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(_connection, _collectionCustomer);
        __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(_connection, _collectionSalesperson);
        final List<ProformaInvoiceWithCustomer> _result = new ArrayList<ProformaInvoiceWithCustomer>();
        while (_stmt.step()) {
          final ProformaInvoiceWithCustomer _item_1;
          final InvoiceEntity _tmpDetailInvoice;
          // The invoice is built only when at least one invoice column is present and non-null. If
          // every invoice column is absent or NULL, the embedded invoice is null but the row still
          // yields an entry. For example, a query that selects no invoice columns gives a null
          // invoice on every row.
          if (!((_columnIndexOfId == -1 || _stmt.isNull(_columnIndexOfId)) && (_columnIndexOfIsInvoice == -1 || _stmt.isNull(_columnIndexOfIsInvoice)) && (_columnIndexOfIsProformaInvoice == -1 || _stmt.isNull(_columnIndexOfIsProformaInvoice)) && (_columnIndexOfIsDeliveryNote == -1 || _stmt.isNull(_columnIndexOfIsDeliveryNote)) && (_columnIndexOfPoNumber == -1 || _stmt.isNull(_columnIndexOfPoNumber)) && (_columnIndexOfInvoiceNumber == -1 || _stmt.isNull(_columnIndexOfInvoiceNumber)) && (_columnIndexOfTemplateId == -1 || _stmt.isNull(_columnIndexOfTemplateId)) && (_columnIndexOfBusinessId == -1 || _stmt.isNull(_columnIndexOfBusinessId)) && (_columnIndexOfCustomerId == -1 || _stmt.isNull(_columnIndexOfCustomerId)) && (_columnIndexOfAssignedToId == -1 || _stmt.isNull(_columnIndexOfAssignedToId)) && (_columnIndexOfTermsIds == -1 || _stmt.isNull(_columnIndexOfTermsIds)) && (_columnIndexOfTaxPercentage == -1 || _stmt.isNull(_columnIndexOfTaxPercentage)) && (_columnIndexOfTotalTaxAmount == -1 || _stmt.isNull(_columnIndexOfTotalTaxAmount)) && (_columnIndexOfSubTotalAmount == -1 || _stmt.isNull(_columnIndexOfSubTotalAmount)) && (_columnIndexOfRoundOffAmount == -1 || _stmt.isNull(_columnIndexOfRoundOffAmount)) && (_columnIndexOfTotalAmount == -1 || _stmt.isNull(_columnIndexOfTotalAmount)) && (_columnIndexOfDiscountType == -1 || _stmt.isNull(_columnIndexOfDiscountType)) && (_columnIndexOfDiscountPercentage == -1 || _stmt.isNull(_columnIndexOfDiscountPercentage)) && (_columnIndexOfTotalDiscountAmount == -1 || _stmt.isNull(_columnIndexOfTotalDiscountAmount)) && (_columnIndexOfOtherCharges == -1 || _stmt.isNull(_columnIndexOfOtherCharges)) && (_columnIndexOfPdfFileName == -1 || _stmt.isNull(_columnIndexOfPdfFileName)) && (_columnIndexOfPdfFileUrl == -1 || _stmt.isNull(_columnIndexOfPdfFileUrl)) && (_columnIndexOfStatus == -1 || _stmt.isNull(_columnIndexOfStatus)) && (_columnIndexOfStatusText == -1 || _stmt.isNull(_columnIndexOfStatusText)) && (_columnIndexOfStatusAttachment == -1 || _stmt.isNull(_columnIndexOfStatusAttachment)) && (_columnIndexOfStatusUpdatedById == -1 || _stmt.isNull(_columnIndexOfStatusUpdatedById)) && (_columnIndexOfInvoiceDate == -1 || _stmt.isNull(_columnIndexOfInvoiceDate)) && (_columnIndexOfFollowupDate == -1 || _stmt.isNull(_columnIndexOfFollowupDate)) && (_columnIndexOfDueDate == -1 || _stmt.isNull(_columnIndexOfDueDate)) && (_columnIndexOfIsArchived == -1 || _stmt.isNull(_columnIndexOfIsArchived)) && (_columnIndexOfArchivedInfo == -1 || _stmt.isNull(_columnIndexOfArchivedInfo)) && (_columnIndexOfDeliveryAddress == -1 || _stmt.isNull(_columnIndexOfDeliveryAddress)) && (_columnIndexOfOtherChargesLabel == -1 || _stmt.isNull(_columnIndexOfOtherChargesLabel)) && (_columnIndexOfInvoiceSettings == -1 || _stmt.isNull(_columnIndexOfInvoiceSettings)) && (_columnIndexOfTermsJson == -1 || _stmt.isNull(_columnIndexOfTermsJson)) && (_columnIndexOfIsDeleted == -1 || _stmt.isNull(_columnIndexOfIsDeleted)) && (_columnIndexOfCreatedAt == -1 || _stmt.isNull(_columnIndexOfCreatedAt)) && (_columnIndexOfUpdatedAt == -1 || _stmt.isNull(_columnIndexOfUpdatedAt)) && (_columnIndexOfDeletedAt == -1 || _stmt.isNull(_columnIndexOfDeletedAt)))) {
            final long _tmpId;
            // id has no null check beyond whether the column is present. A NULL id next to other
            // non-null columns reads as 0.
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
            // The Float and Byte fields use a nested check with the same outcome as the combined
            // condition on the other fields: null when the column is absent or NULL.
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
            // Uses the same 39-argument order as the single-row read, so both read paths must
            // change together when a column is added.
            _tmpDetailInvoice = new InvoiceEntity(_tmpId,_tmpIsInvoice,_tmpIsProformaInvoice,_tmpIsDeliveryNote,_tmpPoNumber,_tmpInvoiceNumber,_tmpTemplateId,_tmpBusinessId,_tmpCustomerId,_tmpAssignedToId,_tmpTermsIds,_tmpTaxPercentage,_tmpTotalTaxAmount,_tmpSubTotalAmount,_tmpRoundOffAmount,_tmpTotalAmount,_tmpDiscountType,_tmpDiscountPercentage,_tmpTotalDiscountAmount,_tmpOtherCharges,_tmpPdfFileName,_tmpPdfFileUrl,_tmpStatus,_tmpStatusText,_tmpStatusAttachment,_tmpStatusUpdatedById,_tmpInvoiceDate,_tmpFollowupDate,_tmpDueDate,_tmpIsArchived,_tmpArchivedInfo,_tmpDeliveryAddress,_tmpOtherChargesLabel,_tmpInvoiceSettings,_tmpTermsJson,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          } else {
            _tmpDetailInvoice = null;
          }
          // The customer key is read again in this pass. It selects the entity that the relation
          // fetch stored under that id.
          final Long _tmpKey_2;
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getLong(_columnIndexOfCustomerId);
          }
          final CustomerEntity _tmpDetailCustomer_1;
          if (_tmpKey_2 != null) {
            // get returns the loaded CustomerEntity, or null when the id matched no customer row.
            // A customer_id with no customer row therefore yields a null customer, not an error.
            _tmpDetailCustomer_1 = _collectionCustomer.get(_tmpKey_2);
          } else {
            _tmpDetailCustomer_1 = null;
          }
          final Long _tmpKey_3;
          if (_stmt.isNull(_columnIndexOfAssignedToId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getLong(_columnIndexOfAssignedToId);
          }
          final SalespersonEntity _tmpDetailSalesperson_1;
          if (_tmpKey_3 != null) {
            // The same lookup for the assigned salesperson. assigned_to_id is matched against
            // sp_id, as in the fetcher's WHERE clause.
            _tmpDetailSalesperson_1 = _collectionSalesperson.get(_tmpKey_3);
          } else {
            _tmpDetailSalesperson_1 = null;
          }
          // The three parts are independent, so any of invoice, customer or salesperson may be
          // null in a given item.
          _item_1 = new ProformaInvoiceWithCustomer(_tmpDetailInvoice,_tmpDetailCustomer_1,_tmpDetailSalesperson_1);
          _result.add(_item_1);
        }
        // Results keep the row order of the caller's query. An empty result gives an empty list,
        // not null.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Runs a caller-supplied query, such as a filtered COUNT(*), read-only and with no transaction.
  // It returns the first column of the first row as an Integer. A NULL there, or a query with no
  // rows, gives null, and any further rows or columns are ignored.
  @Override
  public Object getRowCount(@NonNull final SupportSQLiteQuery query,
      @NonNull final Continuation<? super Integer> $completion) {
    final RoomRawQuery _rawStmt = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawStmt.getSql();
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Binds the caller's arguments before the single step, in the same way the list query
        // does.
        _rawStmt.getBindingFunction().invoke(_stmt);
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          // Column 0 is read by position, whatever name the caller's query gives it.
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

  // Reports the type converter classes this code needs. The list is empty because every field maps
  // directly to an integer, real or text column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills _map in place: for each key already present, the matching customer row replaces its null
  // value. An empty map returns at once, so no query runs. Above 999 keys the work is split into
  // smaller maps that come back through this method, keeping each statement within 999 bound
  // parameters. A key with no customer row keeps its null value.
  private void __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<CustomerEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // recursiveFetchLongSparseArray passes batches of at most 999 keys to the lambda and copies
      // each batch's results back into _map. The return after it skips the single-query path
      // below.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Columns are listed explicitly so the fixed indexes 0 to 19 below match this order. The WHERE
    // clause filters on customer_id, which is the value the invoice rows carry in their own
    // customer_id column.
    _stringBuilder.append("SELECT `customer_id`,`email`,`name`,`phone_number`,`address_line1`,`address_line2`,`address_line3`,`profile_pic`,`company_name`,`tax_number`,`pan_number`,`customer_status`,`state_code`,`other_info`,`delivery_address`,`added_by`,`is_deleted`,`created_at`,`updated_at`,`deleted_at` FROM `customer` WHERE `customer_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Keys are bound in the map's index order. LongSparseArray keeps keys sorted, so for keys 7
    // and 5 the statement receives 5 then 7. The order does not change the result, only which
    // placeholder holds which id.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // Looks up the key column by name. If it is -1, the method returns with every value still
      // null, and the finally block still closes the statement.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "customer_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The indexes are fixed positions that match the SELECT list above, not name lookups, since
      // this method writes that list itself.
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
        // The key is read through the looked-up index, which is the same column that
        // _tmpCustomerId reads below.
        _tmpKey = _stmt.getLong(_itemKeyIndex);
        // Only ids already in _map receive an entity, so the map never gains keys that were not
        // asked for.
        if (_map.containsKey(_tmpKey)) {
          final CustomerEntity _item_1;
          final long _tmpCustomerId;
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
          final Byte _tmpIsDeleted;
          if (_stmt.isNull(_columnIndexOfIsDeleted)) {
            _tmpIsDeleted = null;
          } else {
            // The customer's is_deleted flag narrows to Byte the same way the invoice flags do. A
            // stored 1 reads back as 1.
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
          // put overwrites the null placeholder for this key. If the customer table held two rows
          // with the same customer_id, the one later in result order would win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closed in finally, so an exception while building a customer still releases the statement
      // before it reaches the caller.
      _stmt.close();
    }
  }

  // Follows the same batching and fill-in-place rules as the customer fetcher, but reads from
  // salesperson, keyed by sp_id, with 18 fixed-position columns. An empty map runs no query, and
  // assigned_to_id values with no salesperson row stay mapped to null.
  private void __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<SalespersonEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The column order here fixes indexes 0 to 17 below. sp_id is both the lookup column and the
    // first field of each entity.
    _stringBuilder.append("SELECT `sp_id`,`sp_email`,`sp_name`,`sp_phone_number`,`sp_address_line1`,`sp_address_line2`,`sp_address_line3`,`sp_profile_pic`,`sp_designation`,`sp_parent_id`,`sp_plan_id`,`sp_status`,`region_code`,`sp_is_admin`,`sp_is_deleted`,`sp_created_at`,`sp_updated_at`,`sp_deleted_at` FROM `salesperson` WHERE `sp_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // The same sorted-key binding as the customer fetcher: one placeholder per map entry, starting
    // at 1.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // Without an sp_id column nothing can be keyed, so the map is returned unfilled and the
      // finally block closes the statement.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "sp_id");
      if (_itemKeyIndex == -1) {
        return;
      }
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
          // sp_parent_id stays a Long, so its full range survives. sp_plan_id below is narrowed to
          // int.
          final Long _tmpSpParentId;
          if (_stmt.isNull(_columnIndexOfSpParentId)) {
            _tmpSpParentId = null;
          } else {
            _tmpSpParentId = _stmt.getLong(_columnIndexOfSpParentId);
          }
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
          // sp_is_admin and sp_is_deleted narrow to Byte with the same low-8-bit cast. A stored 1
          // reads back as 1.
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
          // Replaces this key's null placeholder with the loaded salesperson. The list query then
          // reads it back by assigned_to_id.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closing in finally releases the statement whether the loop ends normally or a read throws.
      _stmt.close();
    }
  }
}

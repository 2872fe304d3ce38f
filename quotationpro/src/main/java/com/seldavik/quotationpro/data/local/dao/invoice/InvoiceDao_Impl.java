/*
 * Moves InvoiceEntity objects between Java and the invoice table of a Room database, and loads
 * invoices together with the customer and salesperson rows they reference. The constructor builds
 * four adapters that hold the SQL and bind order for replace-insert, ignore-insert, delete by id
 * and full-row update. The write methods hand those adapters the connection opened by
 * DBUtil.performSuspending. Each query method prepares its own statement, binds its arguments,
 * steps through the rows and closes the statement in a finally block. getInvoiceListData walks one
 * statement twice: it first collects customer and salesperson keys, has the two private helpers
 * fill them, then pairs each invoice row with its related rows.
 */
package com.seldavik.quotationpro.data.local.dao.invoice;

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
 * Room implementation of InvoiceDao over the invoice table. Every method runs through
 * DBUtil.performSuspending on the database passed in.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceDao_Impl implements InvoiceDao {
  // The database that every method passes to DBUtil.performSuspending, which supplies the
  // connection the adapters and prepared statements run on. The field is final and set once in the
  // constructor, so all calls on one DAO instance go to the same database.
  private final RoomDatabase __db;

  // Used by insertAndReplace, insert and insertAll: a conflicting row is replaced.
  private final EntityInsertAdapter<InvoiceEntity> __insertAdapterOfInvoiceEntity;

  // Used only by insertOrIgnore: a conflicting row is kept and the new one is dropped.
  private final EntityInsertAdapter<InvoiceEntity> __insertAdapterOfInvoiceEntity_1;

  // Used only by delete. It binds nothing but the id, so an entity whose other fields are stale or
  // empty still removes the stored row with that id.
  private final EntityDeleteOrUpdateAdapter<InvoiceEntity> __deleteAdapterOfInvoiceEntity;

  // Full-row update keyed on id.
  private final EntityDeleteOrUpdateAdapter<InvoiceEntity> __updateAdapterOfInvoiceEntity;

  // Builds the four adapters once for this DAO. Each adapter only holds SQL text and bind logic,
  // so building them runs no statement. The database is first touched when a method passes an
  // adapter a connection inside performSuspending.
  public InvoiceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds all 39 columns in the order of the column list in createQuery, with positions 1 to 39.
    // Adding or moving a column means changing the SQL, this bind, the update bind and both
    // readers together.
    this.__insertAdapterOfInvoiceEntity = new EntityInsertAdapter<InvoiceEntity>() {
      // Called once for each entity to be written, after the statement has been prepared from
      // createQuery and before it is stepped. Positions 1 to 39 here must line up with the
      // placeholders in that SQL, or values land in the wrong columns without any error.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final InvoiceEntity entity) {
        // The id is a primitive long, so it is never bound as NULL. It is written as given, and no
        // id is generated in this statement.
        statement.bindLong(1, entity.getId());
        // Each nullable field follows the same pattern: a null getter result is bound as SQL NULL,
        // and any other value goes through the typed bind. isInvoice is an Integer here, so
        // bindLong widens it, and a value of 1 is stored as the integer 1.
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
        // templateId is an Integer on the entity and is widened to long for binding. Both readers
        // narrow it back to int when loading, so it round-trips for any value within int range.
        if (entity.getTemplateId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getTemplateId());
        }
        // The three reference ids at positions 8 to 10 are Long values and are stored without
        // conversion. customer_id and assigned_to_id are the keys that getInvoiceListData later
        // uses to find the related customer and salesperson rows, so a wrong value here shows up
        // there as a missing or wrong relation.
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
        // termsIds is written as plain text exactly as the entity holds it. Nothing in this
        // adapter splits, parses or checks it against any other table.
        if (entity.getTermsIds() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getTermsIds());
        }
        // taxPercentage is a Float, and bindDouble widens it exactly. So 0.1f is stored as the
        // REAL 0.10000000149011612 rather than 0.1, and narrowing that back to float on read
        // restores 0.1f unchanged.
        if (entity.getTaxPercentage() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getTaxPercentage());
        }
        // The amount fields at positions 13 to 16 are Double values, so they are stored with no
        // widening or rounding. No relation between subtotal, tax, round-off and total is enforced
        // here; each field is bound as it stands.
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
        // discountType is stored as text. The adapter does not compare it with discountPercentage
        // or totalDiscountAmount, which are bound independently, so any combination of the three
        // can be stored.
        if (entity.getDiscountType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getDiscountType());
        }
        // discountPercentage is a Float like taxPercentage and is widened to double in the same
        // exact way, so for example 12.5f is stored as exactly 12.5.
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
        // The PDF name and URL at positions 21 and 22 are stored as given text. No file is read,
        // written or checked by this code.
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
        // The four status fields at positions 23 to 26 are bound independently, so a status can be
        // stored without a status_updated_by_id, or the reverse, and the table keeps whatever
        // combination the entity carries.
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
        // The three dates at positions 27 to 29 are Long values bound as integers with no
        // conversion, so the stored number and its unit are exactly what the entity holds.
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
        // isArchived is a Byte and bindLong widens it, so a value of 1 is stored as 1. The readers
        // narrow it back to a byte, which returns the same value for anything written through this
        // adapter.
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
        // invoiceSettings and termsJson at positions 34 and 35 are stored as text exactly as
        // given. No JSON parsing or validation takes place in this class, so malformed text is
        // stored and read back unchanged.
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
        // isDeleted is a Byte flag stored as an integer. The delete methods in this class remove
        // rows with DELETE and do not touch this flag, so it changes only through an insert or
        // update carrying a new value.
        if (entity.isDeleted() == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, entity.isDeleted());
        }
        // The timestamps at positions 37 to 39 come only from the entity. Neither the SQL nor this
        // bind fills in the current time, so a null createdAt is stored as NULL.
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

      // Returns the SQL text the adapter prepares. The order of the column list in it is what
      // gives each bind position above its meaning.
      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE resolves a conflict by removing the existing row and inserting the new one. All
        // 39 columns are written, so any field left null on the entity ends up NULL in the stored
        // row.
        return "INSERT OR REPLACE INTO `invoice` (`id`,`is_invoice`,`is_proforma_invoice`,`is_delivery_note`,`po_number`,`invoice_number`,`template_id`,`business_id`,`customer_id`,`assigned_to_id`,`terms_ids`,`tax_percentage`,`total_tax_amount`,`sub_total_amount`,`round_off_amount`,`total_amount`,`discount_type`,`discount_percentage`,`total_discount_amount`,`other_charges`,`pdf_file_name`,`pdf_file_url`,`status`,`status_text`,`status_attachment`,`status_updated_by_id`,`invoice_date`,`followup_date`,`due_date`,`is_archived`,`archived_info`,`delivery_address`,`other_charges_label`,`invoice_settings`,`terms_json`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds the same 39 values as the replace adapter, in the same order; only the conflict clause
    // in createQuery differs. A change to one of the two bind methods has to be repeated in the
    // other.
    this.__insertAdapterOfInvoiceEntity_1 = new EntityInsertAdapter<InvoiceEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final InvoiceEntity entity) {
        // The id is bound as given, so inserting an entity whose id is already stored is a
        // primary-key conflict, and every field of the stored row stays as it was.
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
        // Same Float to double widening as in the replace adapter, so 18.5f is stored as exactly
        // 18.5.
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
        // The Byte flags are widened to long the same way as in the replace adapter.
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
        // IGNORE leaves an existing conflicting row untouched. Room then reports -1 instead of a
        // row id, so callers can tell a skipped insert from a new one.
        return "INSERT OR IGNORE INTO `invoice` (`id`,`is_invoice`,`is_proforma_invoice`,`is_delivery_note`,`po_number`,`invoice_number`,`template_id`,`business_id`,`customer_id`,`assigned_to_id`,`terms_ids`,`tax_percentage`,`total_tax_amount`,`sub_total_amount`,`round_off_amount`,`total_amount`,`discount_type`,`discount_percentage`,`total_discount_amount`,`other_charges`,`pdf_file_name`,`pdf_file_url`,`status`,`status_text`,`status_attachment`,`status_updated_by_id`,`invoice_date`,`followup_date`,`due_date`,`is_archived`,`archived_info`,`delivery_address`,`other_charges_label`,`invoice_settings`,`terms_json`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Prepares a one-parameter DELETE; delete passes each entity to handle, which binds and runs
    // it.
    this.__deleteAdapterOfInvoiceEntity = new EntityDeleteOrUpdateAdapter<InvoiceEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final InvoiceEntity entity) {
        // The entity's id alone picks the row. Deleting an id that is not stored changes nothing.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Only the id is bound, so the other entity fields play no part in which row is deleted.
        return "DELETE FROM `invoice` WHERE `id` = ?";
      }
    };
    // Binds 40 parameters. Positions 1 to 39 carry the new values in the insert column order, and
    // position 40 carries the WHERE id, so the SET list in createQuery must follow the same order
    // as these binds.
    this.__updateAdapterOfInvoiceEntity = new EntityDeleteOrUpdateAdapter<InvoiceEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final InvoiceEntity entity) {
        // Position 1 sets id to the entity's own id, the same value later bound at position 40, so
        // the key column is rewritten with the number it already holds.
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
        // As in the inserts, the Float percentages are widened exactly to double before being
        // written.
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
        // Dates are replaced outright, so a null dueDate on the entity clears the stored due date
        // to NULL.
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
        // updated_at is overwritten with whatever the entity holds. If this row held the largest
        // updated_at, writing an older value lowers what getMaxSyncingDate returns afterwards.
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
        // Position 40 is the WHERE id. The id is bound twice, once for SET and once for WHERE, so
        // the row keeps its id. An id with no row updates nothing, and no error is raised.
        statement.bindLong(40, entity.getId());
      }

      // Every column is named in the SET clause, so there is no partial update: to keep a stored
      // value, the entity passed in must carry it.
      @Override
      @NonNull
      protected String createQuery() {
        // ABORT makes a constraint violation throw and undo this statement. An id that matches no
        // row is not a violation.
        return "UPDATE OR ABORT `invoice` SET `id` = ?,`is_invoice` = ?,`is_proforma_invoice` = ?,`is_delivery_note` = ?,`po_number` = ?,`invoice_number` = ?,`template_id` = ?,`business_id` = ?,`customer_id` = ?,`assigned_to_id` = ?,`terms_ids` = ?,`tax_percentage` = ?,`total_tax_amount` = ?,`sub_total_amount` = ?,`round_off_amount` = ?,`total_amount` = ?,`discount_type` = ?,`discount_percentage` = ?,`total_discount_amount` = ?,`other_charges` = ?,`pdf_file_name` = ?,`pdf_file_url` = ?,`status` = ?,`status_text` = ?,`status_attachment` = ?,`status_updated_by_id` = ?,`invoice_date` = ?,`followup_date` = ?,`due_date` = ?,`is_archived` = ?,`archived_info` = ?,`delivery_address` = ?,`other_charges_label` = ?,`invoice_settings` = ?,`terms_json` = ?,`is_deleted` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ? WHERE `id` = ?";
      }
    };
  }

  // Returns the row id of the inserted or replacing row.
  @Override
  public Object insertAndReplace(final InvoiceEntity data,
      final Continuation<? super Long> $completion) {
    // Writes run inside a transaction. A failure inside the block rolls the statement back, so no
    // partial row is left.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // insertAndReturnId binds the entity through the adapter, steps the INSERT and returns the
      // row id of the row written. With REPLACE a conflicting row is removed first, so the result
      // describes the new row.
      return __insertAdapterOfInvoiceEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  // Uses the IGNORE adapter. The result is -1 when a row with the same key already existed.
  @Override
  public Object insertOrIgnore(final InvoiceEntity data,
      final Continuation<? super Long> $completion) {
    // The false argument marks the block as a write and the true wraps it in a transaction. The
    // Continuation lets the call suspend until the block has finished on the database.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The only method that uses the IGNORE adapter; every other insert in this class goes
      // through the replace adapter.
      return __insertAdapterOfInvoiceEntity_1.insertAndReturnId(_connection, data);
    }, $completion);
  }

  // Every element uses the REPLACE adapter inside one transaction, so a failure on any element
  // undoes the whole list. An empty list writes nothing.
  @Override
  public Object insert(final List<? extends InvoiceEntity> data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter binds and steps once per element, in list order. Since each element uses
      // REPLACE, two elements with the same id leave only the later one: ids 5 and 5 with totals
      // 10 and 20 store total 20.
      __insertAdapterOfInvoiceEntity.insert(_connection, data);
      // Unit.INSTANCE is the value a Kotlin suspend function declared to return Unit is expected
      // to produce.
      return Unit.INSTANCE;
    }, $completion);
  }

  // Same behaviour as insert above: REPLACE per element, all in one transaction.
  @Override
  public Object insertAll(final List<? extends InvoiceEntity> list,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Same adapter and same transaction flags as insert, so the two methods differ only in name
      // and parameter name.
      __insertAdapterOfInvoiceEntity.insert(_connection, list);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Deletes by the entity's id only.
  @Override
  public Object delete(final InvoiceEntity data, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle binds the id and steps the DELETE. Any count of removed rows is not passed on, so
      // delete gives no sign of whether a row with that id existed.
      __deleteAdapterOfInvoiceEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Rewrites all columns of the row with the entity's id from the entity's fields. A null field
  // overwrites the stored value with NULL.
  @Override
  public Object update(final InvoiceEntity data, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // An entity whose id has no stored row updates nothing and returns normally, so update
      // cannot create a row; insertAndReplace or insertOrIgnore do that.
      __updateAdapterOfInvoiceEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Returns the invoice with this id, or null if none is stored.
  @Override
  public Object getInvoiceDetailById(final long invoiceId,
      final Continuation<? super InvoiceEntity> $completion) {
    // The id is passed as a bound parameter rather than pasted into the SQL text, so the same text
    // serves every id.
    final String _sql = "SELECT * FROM invoice WHERE id= ?";
    // The true argument marks the block read-only and false skips a transaction; a single SELECT
    // already reads one consistent state of the table.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // The statement belongs to this block, and the finally clause closes it whether the lookup
      // returns a row, finds none or throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // SQLite parameters are numbered from 1, so index 1 is the single placeholder in the WHERE
        // clause.
        _stmt.bindLong(_argIndex, invoiceId);
        // The OrThrow lookups fail if the table lacks any of these columns. The query is SELECT *
        // on invoice, so a mismatch means the entity and the table schema disagree.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        // Indexes are found by column name, not by position, so the order in which SELECT *
        // returns the columns does not affect which value goes into which field.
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
        // Only the first row is read, and a missing id gives null. The id is the match key, so at
        // most one row is expected.
        if (_stmt.step()) {
          final long _tmpId;
          // The id is read without a NULL check, matching the primitive long it is bound from.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          // The flags are read into Integer so that a NULL column becomes null rather than 0; the
          // caller can tell an unset flag from a zero.
          final Integer _tmpIsInvoice;
          if (_stmt.isNull(_columnIndexOfIsInvoice)) {
            _tmpIsInvoice = null;
          } else {
            // The value is narrowed from a long to an int. A stored value outside int range wraps,
            // for example 4294967297 reads back as 1.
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
          // templateId is read as an int, with the same long to int narrowing as the flags.
          final Integer _tmpTemplateId;
          if (_stmt.isNull(_columnIndexOfTemplateId)) {
            _tmpTemplateId = null;
          } else {
            _tmpTemplateId = (int) (_stmt.getLong(_columnIndexOfTemplateId));
          }
          // The reference ids stay Long, so no narrowing takes place and any stored integer reads
          // back unchanged.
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
            // The REAL value is narrowed from double to float. 18.0 survives exactly, but 0.1
            // comes back as the nearest float, so a value written through bindDouble and read back
            // here can differ slightly.
            _tmpTaxPercentage = (float) (_stmt.getDouble(_columnIndexOfTaxPercentage));
          }
          // Amounts are read as double, the type they were written with, so they round-trip
          // exactly.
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
          // discountPercentage is narrowed from double to float in the same way as taxPercentage.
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
          // Dates are read as Long without conversion, matching the bindLong used to write them.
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
            // The value is narrowed from a long to a byte. 1 and 0 read back unchanged, but 256
            // would read back as 0.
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
          // isDeleted is narrowed to a byte like isArchived, so 0 and 1 read back unchanged.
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
          // The constructor arguments follow the column order. It takes 39 values, in the same
          // sequence as the insert column list.
          _result = new InvoiceEntity(_tmpId,_tmpIsInvoice,_tmpIsProformaInvoice,_tmpIsDeliveryNote,_tmpPoNumber,_tmpInvoiceNumber,_tmpTemplateId,_tmpBusinessId,_tmpCustomerId,_tmpAssignedToId,_tmpTermsIds,_tmpTaxPercentage,_tmpTotalTaxAmount,_tmpSubTotalAmount,_tmpRoundOffAmount,_tmpTotalAmount,_tmpDiscountType,_tmpDiscountPercentage,_tmpTotalDiscountAmount,_tmpOtherCharges,_tmpPdfFileName,_tmpPdfFileUrl,_tmpStatus,_tmpStatusText,_tmpStatusAttachment,_tmpStatusUpdatedById,_tmpInvoiceDate,_tmpFollowupDate,_tmpDueDate,_tmpIsArchived,_tmpArchivedInfo,_tmpDeliveryAddress,_tmpOtherChargesLabel,_tmpInvoiceSettings,_tmpTermsJson,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
        } else {
          // A missing id is not treated as an error here; the caller receives null and has to
          // check for it.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Counts every invoice row, with no filter on deleted or archived flags.
  @Override
  public Object getRowCount(final Continuation<? super Integer> $completion) {
    // The statement has no parameters, so nothing is bound before the single step.
    final String _sql = "SELECT COUNT(*) FROM invoice";
    // Read-only and outside a transaction, like the single-row lookup, since only one statement
    // runs.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // COUNT(*) always returns one non-null row, so this returns 0 for an empty table and does
        // not return null. The count is narrowed to int.
        if (_stmt.step() && !_stmt.isNull(0)) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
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

  // Returns the largest updated_at across all invoice rows. With no WHERE clause, rows flagged
  // deleted or archived take part as well.
  @Override
  public Object getMaxSyncingDate(final Continuation<? super Long> $completion) {
    // MAX over an empty table, or over a column holding only NULL, still yields exactly one row,
    // and that row holds NULL.
    final String _sql = "SELECT MAX(updated_at) FROM invoice";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final long _result;
        // The aggregate always returns a row, so step succeeds. getLong reads NULL as 0, so an
        // empty table yields 0, the same value as the else branch. For rows with updated_at 100
        // and 250 the result is 250.
        if (_stmt.step()) {
          _result = _stmt.getLong(0);
        } else {
          _result = 0L;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes at most one invoice, chosen by id, and reports how many rows the statement removed.
  @Override
  public Object deleteInvoiceById(final long invoiceId,
      final Continuation<? super Integer> $completion) {
    final String _sql = "DELETE FROM invoice WHERE id= ?";
    // Runs as a write inside a transaction, so the DELETE and the change count read right after it
    // come from the same connection state.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, invoiceId);
        // step runs the DELETE to completion. It yields no result row, so its return value is not
        // needed.
        _stmt.step();
        // Reports the rows changed by the DELETE just run. Because id is the match key, this is 0
        // when no invoice had that id and 1 when one did.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes every invoice whose id appears in the list, using one statement for the whole list.
  @Override
  public Object deleteInvoiceById(final List<Long> idList,
      final Continuation<? super Unit> $completion) {
    // One placeholder is added per list element, so the SQL string varies with the list size. An
    // empty list gives an empty IN list, which SQLite accepts and which deletes nothing.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM invoice where id in (");
    // For a list of three ids this appends ?,?,? and the SQL becomes DELETE FROM invoice where id
    // in (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, idList.size());
    _stringBuilder.append(")");
    // The SQL is fixed from the list size at call time, and the loop below binds from the same
    // list, so the list has to keep its size until the block runs.
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Parameters start at 1, and each element moves the index up by one, so the last element
        // binds at the position equal to the list size.
        int _argIndex = 1;
        for (Long _item : idList) {
          // A null element is bound as NULL. NULL never equals an id in an IN test, so that
          // element deletes nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            // The Long is unboxed only in this branch, after the null case has been handled above.
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // No changed-row count is returned, so callers cannot tell how many of the ids existed.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Empties the invoice table.
  @Override
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    // Removes every invoice row in one statement inside a write transaction. The number of rows
    // removed is not returned.
    final String _sql = "DELETE FROM invoice";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE with no WHERE removes every row of invoice; the customer and salesperson tables
        // are not touched.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes by customer_id, not by invoice id, so one call can remove many rows.
  @Override
  public Object deleteInvoicesByCustomerId(final long customerId,
      final Continuation<? super Unit> $completion) {
    // Removes all invoices of one customer, possibly none, without touching the customer table.
    final String _sql = "DELETE FROM invoice WHERE customer_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, customerId);
        // One step runs the DELETE for all matching rows at once; the number removed is not
        // returned.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Runs a caller-built query and pairs each invoice row with its customer, from customer_id, and
  // its salesperson, from assigned_to_id.
  @Override
  public Object getInvoiceListData(final SupportSQLiteQuery query,
      final Continuation<? super List<InvoiceWithCustomer>> $completion) {
    // The caller's query is copied into Room's own form. Its SQL and its bindings are then taken
    // from the copy, and the bindings are applied once the statement is prepared.
    final RoomRawQuery _internalQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    // The SQL text is taken from the copy, so the statement below runs exactly the query the
    // caller built.
    final String _sql = _internalQuery.getSql();
    // Read-only, but run inside a transaction. The invoice rows and the customer and salesperson
    // rows are read by separate statements, and the transaction keeps them from the same database
    // state.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      // Prepared on the transaction's connection; the relation helpers called further down use the
      // same connection, so every read in this method shares one transaction.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Binds the caller's arguments to the statement once, before either pass reads a row.
        _internalQuery.getBindingFunction().invoke(_stmt);
        // The caller chooses the columns, so a missing column gives -1 here instead of throwing.
        // Each -1 is checked before that column is read further down.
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
        // Related rows are loaded in two passes. The first pass collects every distinct customer
        // and salesperson key from the result. Each related table is then queried once for all of
        // its keys, instead of once per invoice row.
        final LongSparseArray<CustomerEntity> _collectionCustomer = new LongSparseArray<CustomerEntity>();
        // LongSparseArray keeps its entries under primitive long keys in sorted order and finds
        // them by binary search, so a repeated key collapses into one entry.
        final LongSparseArray<SalespersonEntity> _collectionSalesperson = new LongSparseArray<SalespersonEntity>();
        // The first pass reads only the two relation keys. The invoice columns are read in the
        // second pass.
        while (_stmt.step()) {
          // In the first pass only the two keys are read from each row; none of the invoice fields
          // are touched yet.
          final Long _tmpKey;
          // The relation keys are read without the -1 check used for the entity columns. The raw
          // query therefore needs to select customer_id and assigned_to_id.
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfCustomerId);
          }
          // A NULL customer_id adds no key, so an invoice without a customer causes no lookup in
          // the customer table.
          if (_tmpKey != null) {
            // The null value marks the key as wanted but not yet loaded. Putting the same key
            // twice keeps a single entry, so each customer is fetched once however many invoices
            // point at it.
            _collectionCustomer.put(_tmpKey, null);
          }
          // The salesperson key comes from assigned_to_id and is collected in the same way as the
          // customer key.
          final Long _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfAssignedToId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfAssignedToId);
          }
          if (_tmpKey_1 != null) {
            // Duplicates collapse here too: ten invoices assigned to the same salesperson add only
            // one key.
            _collectionSalesperson.put(_tmpKey_1, null);
          }
        }
        // Rewinds the statement so the second loop walks the same result rows again. The bound
        // values stay in place, so the raw query's arguments are not bound a second time. Related
        // rows must be loaded between the two passes, because the second pass reads the filled
        // maps.
        _stmt.reset();
        // Fills _collectionCustomer in place on the same connection. Afterwards each key maps to
        // its CustomerEntity, or still to null when no customer has that id.
        __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(_connection, _collectionCustomer);
        // Does the same for salespersons. The two fetches read separate tables and separate maps,
        // so their order does not change the result.
        __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(_connection, _collectionSalesperson);
        // Rows are added in the order the raw query returns them, so any ORDER BY in the caller's
        // SQL carries through to the list.
        final List<InvoiceWithCustomer> _result = new ArrayList<InvoiceWithCustomer>();
        // The second pass builds the result once all related rows are in the maps.
        while (_stmt.step()) {
          // _tmpInvoice stays null only when the row carries no invoice data at all, as decided by
          // the combined test below.
          final InvoiceEntity _tmpInvoice;
          final boolean _tmp;
          // Each flag is true when its column is absent from the result or NULL in this row. The
          // flags are combined below to decide whether any invoice data exists.
          _tmp = _columnIndexOfId == -1 || _stmt.isNull(_columnIndexOfId);
          final boolean _tmp_1;
          _tmp_1 = _columnIndexOfIsInvoice == -1 || _stmt.isNull(_columnIndexOfIsInvoice);
          final boolean _tmp_2;
          _tmp_2 = _columnIndexOfIsProformaInvoice == -1 || _stmt.isNull(_columnIndexOfIsProformaInvoice);
          final boolean _tmp_3;
          _tmp_3 = _columnIndexOfIsDeliveryNote == -1 || _stmt.isNull(_columnIndexOfIsDeliveryNote);
          final boolean _tmp_4;
          _tmp_4 = _columnIndexOfPoNumber == -1 || _stmt.isNull(_columnIndexOfPoNumber);
          final boolean _tmp_5;
          _tmp_5 = _columnIndexOfInvoiceNumber == -1 || _stmt.isNull(_columnIndexOfInvoiceNumber);
          final boolean _tmp_6;
          _tmp_6 = _columnIndexOfTemplateId == -1 || _stmt.isNull(_columnIndexOfTemplateId);
          final boolean _tmp_7;
          _tmp_7 = _columnIndexOfBusinessId == -1 || _stmt.isNull(_columnIndexOfBusinessId);
          final boolean _tmp_8;
          _tmp_8 = _columnIndexOfCustomerId == -1 || _stmt.isNull(_columnIndexOfCustomerId);
          final boolean _tmp_9;
          _tmp_9 = _columnIndexOfAssignedToId == -1 || _stmt.isNull(_columnIndexOfAssignedToId);
          final boolean _tmp_10;
          _tmp_10 = _columnIndexOfTermsIds == -1 || _stmt.isNull(_columnIndexOfTermsIds);
          final boolean _tmp_11;
          _tmp_11 = _columnIndexOfTaxPercentage == -1 || _stmt.isNull(_columnIndexOfTaxPercentage);
          final boolean _tmp_12;
          _tmp_12 = _columnIndexOfTotalTaxAmount == -1 || _stmt.isNull(_columnIndexOfTotalTaxAmount);
          final boolean _tmp_13;
          _tmp_13 = _columnIndexOfSubTotalAmount == -1 || _stmt.isNull(_columnIndexOfSubTotalAmount);
          final boolean _tmp_14;
          _tmp_14 = _columnIndexOfRoundOffAmount == -1 || _stmt.isNull(_columnIndexOfRoundOffAmount);
          final boolean _tmp_15;
          _tmp_15 = _columnIndexOfTotalAmount == -1 || _stmt.isNull(_columnIndexOfTotalAmount);
          final boolean _tmp_16;
          _tmp_16 = _columnIndexOfDiscountType == -1 || _stmt.isNull(_columnIndexOfDiscountType);
          final boolean _tmp_17;
          _tmp_17 = _columnIndexOfDiscountPercentage == -1 || _stmt.isNull(_columnIndexOfDiscountPercentage);
          final boolean _tmp_18;
          _tmp_18 = _columnIndexOfTotalDiscountAmount == -1 || _stmt.isNull(_columnIndexOfTotalDiscountAmount);
          final boolean _tmp_19;
          _tmp_19 = _columnIndexOfOtherCharges == -1 || _stmt.isNull(_columnIndexOfOtherCharges);
          final boolean _tmp_20;
          _tmp_20 = _columnIndexOfPdfFileName == -1 || _stmt.isNull(_columnIndexOfPdfFileName);
          final boolean _tmp_21;
          _tmp_21 = _columnIndexOfPdfFileUrl == -1 || _stmt.isNull(_columnIndexOfPdfFileUrl);
          final boolean _tmp_22;
          _tmp_22 = _columnIndexOfStatus == -1 || _stmt.isNull(_columnIndexOfStatus);
          final boolean _tmp_23;
          _tmp_23 = _columnIndexOfStatusText == -1 || _stmt.isNull(_columnIndexOfStatusText);
          final boolean _tmp_24;
          _tmp_24 = _columnIndexOfStatusAttachment == -1 || _stmt.isNull(_columnIndexOfStatusAttachment);
          final boolean _tmp_25;
          _tmp_25 = _columnIndexOfStatusUpdatedById == -1 || _stmt.isNull(_columnIndexOfStatusUpdatedById);
          final boolean _tmp_26;
          _tmp_26 = _columnIndexOfInvoiceDate == -1 || _stmt.isNull(_columnIndexOfInvoiceDate);
          final boolean _tmp_27;
          _tmp_27 = _columnIndexOfFollowupDate == -1 || _stmt.isNull(_columnIndexOfFollowupDate);
          final boolean _tmp_28;
          _tmp_28 = _columnIndexOfDueDate == -1 || _stmt.isNull(_columnIndexOfDueDate);
          final boolean _tmp_29;
          _tmp_29 = _columnIndexOfIsArchived == -1 || _stmt.isNull(_columnIndexOfIsArchived);
          final boolean _tmp_30;
          _tmp_30 = _columnIndexOfArchivedInfo == -1 || _stmt.isNull(_columnIndexOfArchivedInfo);
          final boolean _tmp_31;
          _tmp_31 = _columnIndexOfDeliveryAddress == -1 || _stmt.isNull(_columnIndexOfDeliveryAddress);
          final boolean _tmp_32;
          _tmp_32 = _columnIndexOfOtherChargesLabel == -1 || _stmt.isNull(_columnIndexOfOtherChargesLabel);
          final boolean _tmp_33;
          _tmp_33 = _columnIndexOfInvoiceSettings == -1 || _stmt.isNull(_columnIndexOfInvoiceSettings);
          final boolean _tmp_34;
          _tmp_34 = _columnIndexOfTermsJson == -1 || _stmt.isNull(_columnIndexOfTermsJson);
          final boolean _tmp_35;
          _tmp_35 = _columnIndexOfIsDeleted == -1 || _stmt.isNull(_columnIndexOfIsDeleted);
          final boolean _tmp_36;
          _tmp_36 = _columnIndexOfCreatedAt == -1 || _stmt.isNull(_columnIndexOfCreatedAt);
          final boolean _tmp_37;
          _tmp_37 = _columnIndexOfUpdatedAt == -1 || _stmt.isNull(_columnIndexOfUpdatedAt);
          final boolean _tmp_38;
          _tmp_38 = _columnIndexOfDeletedAt == -1 || _stmt.isNull(_columnIndexOfDeletedAt);
          // The invoice is null only when every one of the 39 columns is absent or NULL. A row
          // with just one non-null invoice column still produces an InvoiceEntity.
          if (_tmp && _tmp_1 && _tmp_2 && _tmp_3 && _tmp_4 && _tmp_5 && _tmp_6 && _tmp_7 && _tmp_8 && _tmp_9 && _tmp_10 && _tmp_11 && _tmp_12 && _tmp_13 && _tmp_14 && _tmp_15 && _tmp_16 && _tmp_17 && _tmp_18 && _tmp_19 && _tmp_20 && _tmp_21 && _tmp_22 && _tmp_23 && _tmp_24 && _tmp_25 && _tmp_26 && _tmp_27 && _tmp_28 && _tmp_29 && _tmp_30 && _tmp_31 && _tmp_32 && _tmp_33 && _tmp_34 && _tmp_35 && _tmp_36 && _tmp_37 && _tmp_38) {
            _tmpInvoice = null;
          } else {
            final long _tmpId;
            // An absent id column yields 0, not null, because the id is a primitive long. A NULL
            // id in a present column also reads as 0 through getLong.
            if (_columnIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _stmt.getLong(_columnIndexOfId);
            }
            final Integer _tmpIsInvoice;
            // An absent column and a NULL value both give null for the boxed fields.
            if (_columnIndexOfIsInvoice == -1 || _stmt.isNull(_columnIndexOfIsInvoice)) {
              _tmpIsInvoice = null;
            } else {
              // The Integer flags narrow from long to int the same way as in getInvoiceDetailById.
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
            // The two-step check gives the same result as the combined condition used for the
            // other columns: null when the column is absent or NULL.
            final Float _tmpTaxPercentage;
            if (_columnIndexOfTaxPercentage == -1) {
              _tmpTaxPercentage = null;
            } else if (_stmt.isNull(_columnIndexOfTaxPercentage)) {
              _tmpTaxPercentage = null;
            } else {
              // Narrowed to float as in the single-row reader, so the same small double to float
              // difference can appear.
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
            } else if (_stmt.isNull(_columnIndexOfIsArchived)) {
              _tmpIsArchived = null;
            } else {
              // Narrowed to a byte as in the single-row reader.
              _tmpIsArchived = (byte) (_stmt.getLong(_columnIndexOfIsArchived));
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
            if (_columnIndexOfIsDeleted == -1) {
              _tmpIsDeleted = null;
            } else if (_stmt.isNull(_columnIndexOfIsDeleted)) {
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
            // Same 39-argument constructor as in getInvoiceDetailById, given null for every column
            // the query left out and 0 for an absent id.
            _tmpInvoice = new InvoiceEntity(_tmpId,_tmpIsInvoice,_tmpIsProformaInvoice,_tmpIsDeliveryNote,_tmpPoNumber,_tmpInvoiceNumber,_tmpTemplateId,_tmpBusinessId,_tmpCustomerId,_tmpAssignedToId,_tmpTermsIds,_tmpTaxPercentage,_tmpTotalTaxAmount,_tmpSubTotalAmount,_tmpRoundOffAmount,_tmpTotalAmount,_tmpDiscountType,_tmpDiscountPercentage,_tmpTotalDiscountAmount,_tmpOtherCharges,_tmpPdfFileName,_tmpPdfFileUrl,_tmpStatus,_tmpStatusText,_tmpStatusAttachment,_tmpStatusUpdatedById,_tmpInvoiceDate,_tmpFollowupDate,_tmpDueDate,_tmpIsArchived,_tmpArchivedInfo,_tmpDeliveryAddress,_tmpOtherChargesLabel,_tmpInvoiceSettings,_tmpTermsJson,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          }
          // The keys are read again from the current row of the second pass so that each invoice
          // is matched to its own customer.
          final Long _tmpKey_2;
          // Both passes walk the same rows, so every non-null key read here was already put into
          // the map during the first pass.
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _stmt.getLong(_columnIndexOfCustomerId);
          }
          final CustomerEntity _tmpCustomerEntityCollection;
          if (_tmpKey_2 != null) {
            // A customer_id with no matching customer row gives a null customer here, not an
            // error.
            _tmpCustomerEntityCollection = _collectionCustomer.get(_tmpKey_2);
          } else {
            _tmpCustomerEntityCollection = null;
          }
          final Long _tmpKey_3;
          // assigned_to_id is read the same way as in the first pass, so the lookup finds the
          // entry placed there.
          if (_stmt.isNull(_columnIndexOfAssignedToId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getLong(_columnIndexOfAssignedToId);
          }
          final SalespersonEntity _tmpSalespersonEntityCollection;
          if (_tmpKey_3 != null) {
            // As with customers, an assigned_to_id with no salesperson row yields a null
            // salesperson.
            _tmpSalespersonEntityCollection = _collectionSalesperson.get(_tmpKey_3);
          } else {
            _tmpSalespersonEntityCollection = null;
          }
          // One element is added per result row, even when the invoice, customer or salesperson is
          // null. Callers have to handle each part being null.
          _result.add(new InvoiceWithCustomer(_tmpInvoice,_tmpCustomerEntityCollection,_tmpSalespersonEntityCollection));
        }
        // An empty query result gives an empty list, not null.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getRowCount(final SupportSQLiteQuery query,
      final Continuation<? super Integer> $completion) {
    // Reads only column 0 of the first row. The caller's query needs to put the count first. It
    // returns null when there is no row or that value is NULL, and the count is narrowed to int.
    final RoomRawQuery _internalQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    // The SQL text comes from the copy made above, with its bindings applied inside the block.
    final String _sql = _internalQuery.getSql();
    // Read-only and without a transaction, since only one statement runs.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Binds the caller's arguments before the first step, so placeholders in the caller's SQL
        // receive their values.
        _internalQuery.getBindingFunction().invoke(_stmt);
        final Integer _result;
        if (_stmt.step() && !_stmt.isNull(0)) {
          final int _tmp;
          // Column 0 is read as a long whatever its name, so a query such as SELECT COUNT(*) FROM
          // invoice WHERE status = ? fits this method.
          _tmp = (int) (_stmt.getLong(0));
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

  // No type converters are needed, because every column maps to a primitive, a boxed number or a
  // String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns a shared immutable list, so nothing is allocated per call.
    return Collections.emptyList();
  }

  // Fills the map's values with the customers whose customer_id equals the map's keys. Keys with
  // no customer row keep a null value.
  private void __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<CustomerEntity> _map) {
    // Without keys there is nothing to query, and an empty IN list would only cost a round trip.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite's traditional limit on bound parameters is 999. Larger key sets are split into
    // batches of at most 999, and this method is called again for each batch, so the recursion
    // always ends. For example, 2500 keys run as 999, 999 and 502, and the loaded entities are
    // copied back into this map.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (_tmpMap) -> {
        __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      // Returns once all batches have filled the map; falling through would put more than 999
      // parameters into a single statement.
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Names the customer columns in a fixed order, which lets the positional constants below stand
    // in for name lookups.
    _stringBuilder.append("SELECT `customer_id`,`email`,`name`,`phone_number`,`address_line1`,`address_line2`,`address_line3`,`profile_pic`,`company_name`,`tax_number`,`pan_number`,`customer_status`,`state_code`,`other_info`,`delivery_address`,`added_by`,`is_deleted`,`created_at`,`updated_at`,`deleted_at` FROM `customer` WHERE `customer_id` IN (");
    // At this point the map holds at most 999 keys, so the placeholder count stays within the
    // parameter limit.
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Prepared on the connection passed in, so it runs inside the caller's transaction and sees
    // the same data as the invoice query.
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Keys are bound in the map's key order. That order has no effect on an IN match, and it keeps
    // the parameter count equal to the placeholder count.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // getColumnIndex returns -1 rather than throwing when the name is not in the result.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "customer_id");
      // Defensive exit. The key column is named in the SELECT above, so it is present at index 0.
      // On this exit the map keeps its null placeholders.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions follow the order of the SELECT list above. Reordering or adding a column
      // in that string means renumbering these constants and the CustomerEntity constructor call
      // together.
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
        // The key is read through the looked-up index, which is position 0, the same column read
        // again into _tmpCustomerId below.
        final long _tmpKey = _stmt.getLong(_itemKeyIndex);
        // Only rows whose key was requested are kept. The put below replaces the null placeholder,
        // so after this loop a null value means no customer row exists for that id.
        if (_map.containsKey(_tmpKey)) {
          final CustomerEntity _item_1;
          final long _tmpCustomerId;
          // customer_id is read as a primitive long without a NULL check, because it is the
          // matched key and came from an IN list of non-null values.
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
          // The is_deleted flag is narrowed to a byte, in the same way as for invoices.
          final Byte _tmpIsDeleted;
          if (_stmt.isNull(_cursorIndexOfIsDeleted)) {
            _tmpIsDeleted = null;
          } else {
            _tmpIsDeleted = (byte) (_stmt.getLong(_cursorIndexOfIsDeleted));
          }
          // Customer timestamps stay Long and are copied without conversion.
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
          // The constructor arguments follow the SELECT list order, so adding a column means
          // changing the SQL, the constants and this call together.
          _item_1 = new CustomerEntity(_tmpCustomerId,_tmpEmail,_tmpName,_tmpPhoneNumber,_tmpAddressLine1,_tmpAddressLine2,_tmpAddressLine3,_tmpProfilePic,_tmpCompanyName,_tmpTaxNumber,_tmpPanNumber,_tmpCustomerStatus,_tmpStateCode,_tmpOtherInfo,_tmpDeliveryAddress,_tmpAddedBy,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          // Putting a key already in the map replaces the null placeholder without adding an
          // entry, so the map keeps exactly the requested keys.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The statement is closed in all cases, including the early return when the key column is
      // missing.
      _stmt.close();
    }
  }

  // Fills the map's values with the salespersons whose sp_id equals the map's keys. Keys with no
  // salesperson row keep a null value.
  private void __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<SalespersonEntity> _map) {
    // Nothing to fetch. This is also the case when no invoice in the result has an assigned_to_id.
    if (_map.isEmpty()) {
      return;
    }
    // Same 999-parameter batching as the customer fetch. Each batch holds at most 999 keys, so the
    // recursive call does not split again.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (_tmpMap) -> {
        __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      // Returns once the batches have filled the map, as in the customer fetch.
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Selects the salesperson columns in a fixed order, so the positions below can be used instead
    // of name lookups.
    _stringBuilder.append("SELECT `sp_id`,`sp_email`,`sp_name`,`sp_phone_number`,`sp_address_line1`,`sp_address_line2`,`sp_address_line3`,`sp_profile_pic`,`sp_designation`,`sp_parent_id`,`sp_plan_id`,`sp_status`,`region_code`,`sp_is_admin`,`sp_is_deleted`,`sp_created_at`,`sp_updated_at`,`sp_deleted_at` FROM `salesperson` WHERE `sp_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Prepared on the caller's connection, so it joins the same transaction as the invoice query.
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Binds each key in map order, giving exactly as many values as the placeholders appended
    // above.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // Returns -1 rather than throwing when sp_id is not in the result.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "sp_id");
      // Defensive exit. sp_id is named in the SELECT, so it sits at index 0.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions follow the SELECT list above. The salesperson columns carry the sp_ prefix
      // except region_code, and sp_id is the key matched against the invoice's assigned_to_id.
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
        // Read through the looked-up index, which is position 0, the same column that is read
        // again into _tmpSpId.
        final long _tmpKey = _stmt.getLong(_itemKeyIndex);
        // Unrequested rows are skipped. The put below fills the placeholder, so a key whose value
        // stays null had no salesperson row.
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
          // sp_parent_id stays a Long, so any stored value reads back unchanged.
          final Long _tmpSpParentId;
          if (_stmt.isNull(_cursorIndexOfSpParentId)) {
            _tmpSpParentId = null;
          } else {
            _tmpSpParentId = _stmt.getLong(_cursorIndexOfSpParentId);
          }
          // sp_plan_id is narrowed from long to int, in the same way as the invoice's integer
          // columns.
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
          // sp_is_admin and sp_is_deleted are narrowed to bytes, so 0 and 1 read back unchanged.
          final Byte _tmpSpIsAdmin;
          if (_stmt.isNull(_cursorIndexOfSpIsAdmin)) {
            _tmpSpIsAdmin = null;
          } else {
            _tmpSpIsAdmin = (byte) (_stmt.getLong(_cursorIndexOfSpIsAdmin));
          }
          final Byte _tmpSpIsDeleted;
          if (_stmt.isNull(_cursorIndexOfSpIsDeleted)) {
            _tmpSpIsDeleted = null;
          } else {
            _tmpSpIsDeleted = (byte) (_stmt.getLong(_cursorIndexOfSpIsDeleted));
          }
          // Salesperson timestamps stay Long and are copied without conversion.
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
          // The constructor arguments follow the SELECT list order, which ties the SQL, the
          // constants and this call together.
          _item_1 = new SalespersonEntity(_tmpSpId,_tmpSpEmail,_tmpSpName,_tmpSpPhoneNumber,_tmpSpAddressLine1,_tmpSpAddressLine2,_tmpSpAddressLine3,_tmpSpProfilePic,_tmpSpDesignation,_tmpSpParentId,_tmpSpPlanId,_tmpSpStatus,_tmpRegionCode,_tmpSpIsAdmin,_tmpSpIsDeleted,_tmpSpCreatedAt,_tmpSpUpdatedAt,_tmpSpDeletedAt);
          // Replaces the null placeholder for this key; a key with no salesperson row keeps null,
          // and getInvoiceListData then pairs that invoice with a null salesperson.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closes the statement whether the loop finishes, the early return fires or a read throws.
      _stmt.close();
    }
  }
}

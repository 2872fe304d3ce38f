/*
 * Maps BusinessEntity objects to and from the business table of a Room database, one column per
 * property, 52 columns in all. All writes go through four statement adapters that the constructor
 * builds once. An INSERT OR REPLACE adapter serves insertAndReplace, insert and insertAll. An
 * INSERT OR IGNORE adapter serves insertOrIgnore, and the other two handle delete-by-id and
 * full-row update-by-id. Every public operation rejects a null argument, then passes a lambda to
 * DBUtil.performSuspending, which runs writes in a read-write transaction and reads without one.
 * The two lookups share one row-to-entity mapping that resolves columns by name and yields null
 * when nothing matches.
 */
package com.seldavik.quotationpro.data.local.dao.business;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldavik.quotationpro.data.model.local.business.BusinessEntity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds only final fields, all assigned in the constructor. The lookups and nukeTable each prepare
 * their own statement per call and close it before returning, so no statement is kept between
 * calls on this object. The methods returning Object with a trailing Continuation are Kotlin
 * suspend functions seen from Java: the result arrives through the continuation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BusinessDao_Impl implements BusinessDao {
  // Database handle passed to every DBUtil.performSuspending call. It supplies the connection each
  // lambda receives, so every read and write made through this class runs on a connection that
  // this database hands out.
  private final RoomDatabase __db;

  // Replace-on-conflict insert adapter, shared by insertAndReplace, insert and insertAll. SQLite's
  // OR REPLACE removes any existing row that clashes on id or on another uniqueness rule, then
  // inserts the new one. Callers therefore overwrite an existing business instead of getting a
  // constraint error.
  private final EntityInsertAdapter<BusinessEntity> __insertAdapterOfBusinessEntity;

  // Ignore-on-conflict insert adapter, used only by insertOrIgnore. A row that would break a
  // uniqueness or similar constraint is skipped, and the stored row stays exactly as it was.
  private final EntityInsertAdapter<BusinessEntity> __insertAdapterOfBusinessEntity_1;

  // Delete adapter whose statement matches on id alone, so the entity's other properties never
  // influence which row is removed.
  private final EntityDeleteOrUpdateAdapter<BusinessEntity> __deleteAdapterOfBusinessEntity;

  // Update adapter that rewrites every column of the row whose id equals the entity's id. Only
  // update uses it.
  private final EntityDeleteOrUpdateAdapter<BusinessEntity> __updateAdapterOfBusinessEntity;

  // Builds the four adapters. Each adapter pairs a bind method, which copies entity properties
  // into numbered placeholders, with a createQuery method that supplies the SQL text. Nothing here
  // touches the database; statements are prepared and run only when a DAO method executes.
  public BusinessDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The bind body below is the same in both insert adapters and matches placeholders 1 to 52 of
    // the update adapter. A property added to BusinessEntity must be bound at the same index in
    // all three, and its column added at that position in each SQL text.
    this.__insertAdapterOfBusinessEntity = new EntityInsertAdapter<BusinessEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final BusinessEntity entity) {
        // The id is read as a primitive long and bound without a null check, so it is always
        // written as a number, never NULL. An entity carrying id 0 is written with id 0 exactly as
        // given.
        statement.bindLong(1, entity.getId());
        // Each nullable property follows the same pattern: null becomes SQL NULL through bindNull,
        // and any other value is bound at its fixed placeholder index. For example, an entity with
        // a null owner id leaves owner_id NULL. getBusinessByUserId can never find that row,
        // because owner_id = ? is never true for NULL.
        if (entity.getOwnerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getOwnerId());
        }
        if (entity.getSlug() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSlug());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getEmail());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getName());
        }
        // The plan id is bound as a 64-bit long. The lookups read it back through an int cast, so
        // only values within int range return unchanged.
        if (entity.getPlanId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getPlanId());
        }
        // The premium flag is a nullable number rather than a boolean and is stored as an integer.
        // It is read back as an Integer, so a value bound here round-trips only while it fits in
        // 32 bits.
        if (entity.isPremium() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.isPremium());
        }
        // The getter isMultiuser feeds column is_multi_user, which has an extra underscore
        // compared with the getter. The lookups read this column back as a full Long.
        if (entity.isMultiuser() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.isMultiuser());
        }
        if (entity.getTagLine() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getTagLine());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getPhoneNumber());
        }
        if (entity.getAddressLine1() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getAddressLine1());
        }
        if (entity.getAddressLine2() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getAddressLine2());
        }
        if (entity.getAddressLine3() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getAddressLine3());
        }
        if (entity.getStateCode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getStateCode());
        }
        if (entity.getOtherInfo() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getOtherInfo());
        }
        if (entity.getRegionCode() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getRegionCode());
        }
        if (entity.getWebsite() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getWebsite());
        }
        if (entity.getImage() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getImage());
        }
        if (entity.getSignatureImg() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getSignatureImg());
        }
        if (entity.getHeaderImg() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getHeaderImg());
        }
        if (entity.getFooterImg() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getFooterImg());
        }
        if (entity.getTaxLabel() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getTaxLabel());
        }
        // getTaxNumber fills column gst_number; there is no tax_number column. The lookups read
        // gst_number back into the same constructor slot. Renaming the column means changing all
        // three write statements and both index lookups together.
        if (entity.getTaxNumber() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getTaxNumber());
        }
        if (entity.getPanNumber() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getPanNumber());
        }
        if (entity.getBankInfo() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getBankInfo());
        }
        if (entity.getQuotationPrefix() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getQuotationPrefix());
        }
        // Each document kind pairs a text prefix with a numeric counter. The counter is bound as a
        // long and read back as a Long, so its full 64-bit range survives a round trip, unlike the
        // int-cast ids.
        if (entity.getQuotationNumber() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getQuotationNumber());
        }
        if (entity.getPoPrefix() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getPoPrefix());
        }
        if (entity.getPoNumber() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getPoNumber());
        }
        if (entity.getPiPrefix() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getPiPrefix());
        }
        if (entity.getPiNumber() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.getPiNumber());
        }
        if (entity.getInvoicePrefix() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getInvoicePrefix());
        }
        if (entity.getInvoiceNumber() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getInvoiceNumber());
        }
        if (entity.getDnPrefix() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getDnPrefix());
        }
        if (entity.getDnNumber() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getDnNumber());
        }
        if (entity.getReceiptPrefix() == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.getReceiptPrefix());
        }
        if (entity.getReceiptNumber() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getReceiptNumber());
        }
        // The five template ids are bound as longs but read back through an int cast. A stored
        // value above the int range would come back changed.
        if (entity.getQuotationTemplateId() == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, entity.getQuotationTemplateId());
        }
        if (entity.getInvoiceTemplateId() == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, entity.getInvoiceTemplateId());
        }
        if (entity.getPoTemplateId() == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, entity.getPoTemplateId());
        }
        if (entity.getPiTemplateId() == null) {
          statement.bindNull(41);
        } else {
          statement.bindLong(41, entity.getPiTemplateId());
        }
        if (entity.getReceiptTemplateId() == null) {
          statement.bindNull(42);
        } else {
          statement.bindLong(42, entity.getReceiptTemplateId());
        }
        if (entity.getContactName() == null) {
          statement.bindNull(43);
        } else {
          statement.bindText(43, entity.getContactName());
        }
        // The category id round-trips as a Long, while last_plan_id, bound a few lines below, is
        // narrowed to int on read like plan_id.
        if (entity.getCategoryId() == null) {
          statement.bindNull(44);
        } else {
          statement.bindLong(44, entity.getCategoryId());
        }
        if (entity.getOtherCategory() == null) {
          statement.bindNull(45);
        } else {
          statement.bindText(45, entity.getOtherCategory());
        }
        if (entity.getLastPlanId() == null) {
          statement.bindNull(46);
        } else {
          statement.bindLong(46, entity.getLastPlanId());
        }
        if (entity.getUpiCode() == null) {
          statement.bindNull(47);
        } else {
          statement.bindText(47, entity.getUpiCode());
        }
        if (entity.getUpiQrImage() == null) {
          statement.bindNull(48);
        } else {
          statement.bindText(48, entity.getUpiQrImage());
        }
        // The deleted flag is bound as a long but read back through a byte cast. Only values from
        // -128 to 127 return unchanged: a stored 1 reads as 1, while a stored 300 would read as
        // 44.
        if (entity.isDeleted() == null) {
          statement.bindNull(49);
        } else {
          statement.bindLong(49, entity.isDeleted());
        }
        // The created, updated and deleted times are stored as text exactly as the entity holds
        // them. No parsing, formatting or time-zone handling happens in this class.
        if (entity.getCreatedAt() == null) {
          statement.bindNull(50);
        } else {
          statement.bindText(50, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(51);
        } else {
          statement.bindText(51, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(52);
        } else {
          statement.bindText(52, entity.getDeletedAt());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Lists 52 columns and 52 placeholders in the same order that bind uses, so placeholder n
        // receives the value bound at index n. Reordering one side without the other silently
        // stores values in the wrong columns, or fails where the types clash with a constraint.
        return "INSERT OR REPLACE INTO `business` (`id`,`owner_id`,`slug`,`email`,`name`,`plan_id`,`is_premium`,`is_multi_user`,`tag_line`,`phone_number`,`address_line1`,`address_line2`,`address_line3`,`state_code`,`other_info`,`region_code`,`website`,`image`,`signature_img`,`header_img`,`footer_img`,`tax_label`,`gst_number`,`pan_number`,`bank_info`,`quotation_prefix`,`quotation_number`,`po_prefix`,`po_number`,`pi_prefix`,`pi_number`,`invoice_prefix`,`invoice_number`,`dn_prefix`,`dn_number`,`receipt_prefix`,`receipt_number`,`quotation_template_id`,`invoice_template_id`,`po_template_id`,`pi_template_id`,`receipt_template_id`,`contact_name`,`category_id`,`other_category`,`last_plan_id`,`upi_code`,`upi_qr_image`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Ignore-on-conflict counterpart of the adapter above. Its binds are identical; only the
    // conflict clause of its SQL differs.
    this.__insertAdapterOfBusinessEntity_1 = new EntityInsertAdapter<BusinessEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final BusinessEntity entity) {
        // As in the replace adapter, the primitive id is always bound and never NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getOwnerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getOwnerId());
        }
        if (entity.getSlug() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSlug());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getEmail());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getName());
        }
        if (entity.getPlanId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getPlanId());
        }
        if (entity.isPremium() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.isPremium());
        }
        if (entity.isMultiuser() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.isMultiuser());
        }
        if (entity.getTagLine() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getTagLine());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getPhoneNumber());
        }
        if (entity.getAddressLine1() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getAddressLine1());
        }
        if (entity.getAddressLine2() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getAddressLine2());
        }
        if (entity.getAddressLine3() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getAddressLine3());
        }
        if (entity.getStateCode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getStateCode());
        }
        if (entity.getOtherInfo() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getOtherInfo());
        }
        if (entity.getRegionCode() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getRegionCode());
        }
        if (entity.getWebsite() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getWebsite());
        }
        if (entity.getImage() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getImage());
        }
        if (entity.getSignatureImg() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getSignatureImg());
        }
        if (entity.getHeaderImg() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getHeaderImg());
        }
        if (entity.getFooterImg() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getFooterImg());
        }
        if (entity.getTaxLabel() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getTaxLabel());
        }
        // Tax number again goes to column gst_number at index 23, matching the twenty-third column
        // named in this adapter's SQL.
        if (entity.getTaxNumber() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getTaxNumber());
        }
        if (entity.getPanNumber() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getPanNumber());
        }
        if (entity.getBankInfo() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getBankInfo());
        }
        if (entity.getQuotationPrefix() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getQuotationPrefix());
        }
        if (entity.getQuotationNumber() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getQuotationNumber());
        }
        if (entity.getPoPrefix() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getPoPrefix());
        }
        if (entity.getPoNumber() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getPoNumber());
        }
        if (entity.getPiPrefix() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getPiPrefix());
        }
        if (entity.getPiNumber() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.getPiNumber());
        }
        if (entity.getInvoicePrefix() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getInvoicePrefix());
        }
        if (entity.getInvoiceNumber() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getInvoiceNumber());
        }
        if (entity.getDnPrefix() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getDnPrefix());
        }
        if (entity.getDnNumber() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getDnNumber());
        }
        if (entity.getReceiptPrefix() == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.getReceiptPrefix());
        }
        if (entity.getReceiptNumber() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getReceiptNumber());
        }
        if (entity.getQuotationTemplateId() == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, entity.getQuotationTemplateId());
        }
        if (entity.getInvoiceTemplateId() == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, entity.getInvoiceTemplateId());
        }
        if (entity.getPoTemplateId() == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, entity.getPoTemplateId());
        }
        if (entity.getPiTemplateId() == null) {
          statement.bindNull(41);
        } else {
          statement.bindLong(41, entity.getPiTemplateId());
        }
        if (entity.getReceiptTemplateId() == null) {
          statement.bindNull(42);
        } else {
          statement.bindLong(42, entity.getReceiptTemplateId());
        }
        if (entity.getContactName() == null) {
          statement.bindNull(43);
        } else {
          statement.bindText(43, entity.getContactName());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(44);
        } else {
          statement.bindLong(44, entity.getCategoryId());
        }
        if (entity.getOtherCategory() == null) {
          statement.bindNull(45);
        } else {
          statement.bindText(45, entity.getOtherCategory());
        }
        if (entity.getLastPlanId() == null) {
          statement.bindNull(46);
        } else {
          statement.bindLong(46, entity.getLastPlanId());
        }
        if (entity.getUpiCode() == null) {
          statement.bindNull(47);
        } else {
          statement.bindText(47, entity.getUpiCode());
        }
        if (entity.getUpiQrImage() == null) {
          statement.bindNull(48);
        } else {
          statement.bindText(48, entity.getUpiQrImage());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(49);
        } else {
          statement.bindLong(49, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(50);
        } else {
          statement.bindText(50, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(51);
        } else {
          statement.bindText(51, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(52);
        } else {
          statement.bindText(52, entity.getDeletedAt());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Same 52 columns in the same order as the replace statement. OR IGNORE makes SQLite skip
        // a row that clashes with an existing one instead of replacing it or raising an error.
        return "INSERT OR IGNORE INTO `business` (`id`,`owner_id`,`slug`,`email`,`name`,`plan_id`,`is_premium`,`is_multi_user`,`tag_line`,`phone_number`,`address_line1`,`address_line2`,`address_line3`,`state_code`,`other_info`,`region_code`,`website`,`image`,`signature_img`,`header_img`,`footer_img`,`tax_label`,`gst_number`,`pan_number`,`bank_info`,`quotation_prefix`,`quotation_number`,`po_prefix`,`po_number`,`pi_prefix`,`pi_number`,`invoice_prefix`,`invoice_number`,`dn_prefix`,`dn_number`,`receipt_prefix`,`receipt_number`,`quotation_template_id`,`invoice_template_id`,`po_template_id`,`pi_template_id`,`receipt_template_id`,`contact_name`,`category_id`,`other_category`,`last_plan_id`,`upi_code`,`upi_qr_image`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Delete adapter. Binding only the id means a partially filled entity with the right id is
    // enough to remove a row.
    this.__deleteAdapterOfBusinessEntity = new EntityDeleteOrUpdateAdapter<BusinessEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final BusinessEntity entity) {
        // The id fills the single placeholder of the DELETE. An id with no matching row deletes
        // nothing and raises no error.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `business` WHERE `id` = ?";
      }
    };
    // Full-row update adapter. Placeholders 1 to 52 set every column, nullable ones included, so a
    // null property clears the stored value rather than keeping it.
    this.__updateAdapterOfBusinessEntity = new EntityDeleteOrUpdateAdapter<BusinessEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final BusinessEntity entity) {
        // Placeholder 1 sets id to the same value that placeholder 53 uses in the WHERE clause, so
        // the matched row keeps its id.
        statement.bindLong(1, entity.getId());
        if (entity.getOwnerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getOwnerId());
        }
        if (entity.getSlug() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSlug());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getEmail());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getName());
        }
        if (entity.getPlanId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getPlanId());
        }
        if (entity.isPremium() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.isPremium());
        }
        if (entity.isMultiuser() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.isMultiuser());
        }
        if (entity.getTagLine() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getTagLine());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getPhoneNumber());
        }
        if (entity.getAddressLine1() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getAddressLine1());
        }
        if (entity.getAddressLine2() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getAddressLine2());
        }
        if (entity.getAddressLine3() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getAddressLine3());
        }
        if (entity.getStateCode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getStateCode());
        }
        if (entity.getOtherInfo() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getOtherInfo());
        }
        if (entity.getRegionCode() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getRegionCode());
        }
        if (entity.getWebsite() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getWebsite());
        }
        if (entity.getImage() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getImage());
        }
        if (entity.getSignatureImg() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getSignatureImg());
        }
        if (entity.getHeaderImg() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getHeaderImg());
        }
        if (entity.getFooterImg() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getFooterImg());
        }
        if (entity.getTaxLabel() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getTaxLabel());
        }
        if (entity.getTaxNumber() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getTaxNumber());
        }
        if (entity.getPanNumber() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getPanNumber());
        }
        if (entity.getBankInfo() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getBankInfo());
        }
        if (entity.getQuotationPrefix() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getQuotationPrefix());
        }
        if (entity.getQuotationNumber() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getQuotationNumber());
        }
        if (entity.getPoPrefix() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getPoPrefix());
        }
        if (entity.getPoNumber() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getPoNumber());
        }
        if (entity.getPiPrefix() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getPiPrefix());
        }
        if (entity.getPiNumber() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.getPiNumber());
        }
        if (entity.getInvoicePrefix() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getInvoicePrefix());
        }
        if (entity.getInvoiceNumber() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getInvoiceNumber());
        }
        if (entity.getDnPrefix() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getDnPrefix());
        }
        if (entity.getDnNumber() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getDnNumber());
        }
        if (entity.getReceiptPrefix() == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.getReceiptPrefix());
        }
        if (entity.getReceiptNumber() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getReceiptNumber());
        }
        if (entity.getQuotationTemplateId() == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, entity.getQuotationTemplateId());
        }
        if (entity.getInvoiceTemplateId() == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, entity.getInvoiceTemplateId());
        }
        if (entity.getPoTemplateId() == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, entity.getPoTemplateId());
        }
        if (entity.getPiTemplateId() == null) {
          statement.bindNull(41);
        } else {
          statement.bindLong(41, entity.getPiTemplateId());
        }
        if (entity.getReceiptTemplateId() == null) {
          statement.bindNull(42);
        } else {
          statement.bindLong(42, entity.getReceiptTemplateId());
        }
        if (entity.getContactName() == null) {
          statement.bindNull(43);
        } else {
          statement.bindText(43, entity.getContactName());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(44);
        } else {
          statement.bindLong(44, entity.getCategoryId());
        }
        if (entity.getOtherCategory() == null) {
          statement.bindNull(45);
        } else {
          statement.bindText(45, entity.getOtherCategory());
        }
        if (entity.getLastPlanId() == null) {
          statement.bindNull(46);
        } else {
          statement.bindLong(46, entity.getLastPlanId());
        }
        if (entity.getUpiCode() == null) {
          statement.bindNull(47);
        } else {
          statement.bindText(47, entity.getUpiCode());
        }
        if (entity.getUpiQrImage() == null) {
          statement.bindNull(48);
        } else {
          statement.bindText(48, entity.getUpiQrImage());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(49);
        } else {
          statement.bindLong(49, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(50);
        } else {
          statement.bindText(50, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(51);
        } else {
          statement.bindText(51, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(52);
        } else {
          statement.bindText(52, entity.getDeletedAt());
        }
        // Index 53 is the WHERE id = ? placeholder. With id 7 the statement sets id = 7 and every
        // other column, then filters WHERE id = 7. If no row has id 7, nothing is updated.
        statement.bindLong(53, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation undo this statement's changes and throw. Because
        // update runs the adapter inside a transaction, that exception reaches the caller instead
        // of leaving a half-written row.
        return "UPDATE OR ABORT `business` SET `id` = ?,`owner_id` = ?,`slug` = ?,`email` = ?,`name` = ?,`plan_id` = ?,`is_premium` = ?,`is_multi_user` = ?,`tag_line` = ?,`phone_number` = ?,`address_line1` = ?,`address_line2` = ?,`address_line3` = ?,`state_code` = ?,`other_info` = ?,`region_code` = ?,`website` = ?,`image` = ?,`signature_img` = ?,`header_img` = ?,`footer_img` = ?,`tax_label` = ?,`gst_number` = ?,`pan_number` = ?,`bank_info` = ?,`quotation_prefix` = ?,`quotation_number` = ?,`po_prefix` = ?,`po_number` = ?,`pi_prefix` = ?,`pi_number` = ?,`invoice_prefix` = ?,`invoice_number` = ?,`dn_prefix` = ?,`dn_number` = ?,`receipt_prefix` = ?,`receipt_number` = ?,`quotation_template_id` = ?,`invoice_template_id` = ?,`po_template_id` = ?,`pi_template_id` = ?,`receipt_template_id` = ?,`contact_name` = ?,`category_id` = ?,`other_category` = ?,`last_plan_id` = ?,`upi_code` = ?,`upi_qr_image` = ?,`is_deleted` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ? WHERE `id` = ?";
      }
    };
  }

  // Inserts one business, replacing any clashing row, and completes with the row id of the written
  // row.
  @Override
  public Object insertAndReplace(final BusinessEntity data,
      final Continuation<? super Long> $completion) {
    // The null check runs before any database work, so a null argument throws NullPointerException
    // at once, with no transaction started.
    if (data == null) throw new NullPointerException();
    // The flags say not read-only and in a transaction, so the delete-then-insert that OR REPLACE
    // may perform commits as one unit.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfBusinessEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  // Inserts one business unless it clashes with an existing row. When the row is skipped, Room's
  // insertAndReturnId reports -1 instead of a row id, which lets callers tell an ignored insert
  // from a new one.
  @Override
  public Object insertOrIgnore(final BusinessEntity data,
      final Continuation<? super Long> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfBusinessEntity_1.insertAndReturnId(_connection, data);
    }, $completion);
  }

  // Writes every entity of the list with replace-on-conflict inside one transaction. A failure
  // part way through rolls the whole batch back, and an empty list writes nothing and completes
  // normally.
  @Override
  public Object insert(final List<? extends BusinessEntity> data,
      final Continuation<? super Unit> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The replace adapter prepares its statement and binds each entity in turn. The per-row ids
      // are not collected, so the call completes with Unit.
      __insertAdapterOfBusinessEntity.insert(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Behaves exactly like insert: same replace adapter, same transaction flags, same Unit result.
  // The two differ only in their parameter name.
  @Override
  public Object insertAll(final List<? extends BusinessEntity> list,
      final Continuation<? super Unit> $completion) {
    if (list == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfBusinessEntity.insert(_connection, list);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Removes the row whose id equals the entity's id, inside a write transaction.
  @Override
  public Object delete(final BusinessEntity data, final Continuation<? super Unit> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle returns the number of rows affected, but that count is dropped here. Deleting a
      // missing row therefore completes exactly like a successful delete.
      __deleteAdapterOfBusinessEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Rewrites the stored row that has the entity's id with all of the entity's values, inside a
  // write transaction.
  @Override
  public Object update(final BusinessEntity data, final Continuation<? super Unit> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // As with delete, the affected-row count is discarded. An entity whose id has no row
      // completes without any sign that nothing changed.
      __updateAdapterOfBusinessEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Fetches one business by its id, or null when no row has that id.
  @Override
  public Object getBusinessData(final long businessId,
      final Continuation<? super BusinessEntity> $completion) {
    final String _sql = "SELECT * FROM business WHERE id = ?";
    // Read-only true and in-transaction false: the query runs on a read connection and opens no
    // write transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // The finally block closes this statement whether mapping succeeds or throws, so no prepared
      // statement outlives the call.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, businessId);
        // Columns are found by name because SELECT * returns them in table order.
        // getColumnIndexOrThrow throws if any of the 52 names is absent, so a table missing a
        // column fails the read instead of producing a half-filled entity.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfOwnerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "owner_id");
        final int _cursorIndexOfSlug = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slug");
        final int _cursorIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfPlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plan_id");
        final int _cursorIndexOfIsPremium = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_premium");
        final int _cursorIndexOfIsMultiUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_multi_user");
        final int _cursorIndexOfTagLine = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tag_line");
        final int _cursorIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone_number");
        final int _cursorIndexOfAddressLine1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address_line1");
        final int _cursorIndexOfAddressLine2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address_line2");
        final int _cursorIndexOfAddressLine3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address_line3");
        final int _cursorIndexOfStateCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state_code");
        final int _cursorIndexOfOtherInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "other_info");
        final int _cursorIndexOfRegionCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "region_code");
        final int _cursorIndexOfWebsite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "website");
        final int _cursorIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image");
        final int _cursorIndexOfSignatureImg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signature_img");
        final int _cursorIndexOfHeaderImg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "header_img");
        final int _cursorIndexOfFooterImg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "footer_img");
        final int _cursorIndexOfTaxLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tax_label");
        // The entity's tax number is read from gst_number, the same column that the adapters write
        // it to.
        final int _cursorIndexOfTaxNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gst_number");
        final int _cursorIndexOfPanNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pan_number");
        final int _cursorIndexOfBankInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bank_info");
        final int _cursorIndexOfQuotationPrefix = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quotation_prefix");
        final int _cursorIndexOfQuotationNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quotation_number");
        final int _cursorIndexOfPoPrefix = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "po_prefix");
        final int _cursorIndexOfPoNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "po_number");
        final int _cursorIndexOfPiPrefix = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pi_prefix");
        final int _cursorIndexOfPiNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pi_number");
        final int _cursorIndexOfInvoicePrefix = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invoice_prefix");
        final int _cursorIndexOfInvoiceNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invoice_number");
        final int _cursorIndexOfDnPrefix = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dn_prefix");
        final int _cursorIndexOfDnNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dn_number");
        final int _cursorIndexOfReceiptPrefix = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receipt_prefix");
        final int _cursorIndexOfReceiptNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receipt_number");
        final int _cursorIndexOfQuotationTemplateId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quotation_template_id");
        final int _cursorIndexOfInvoiceTemplateId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invoice_template_id");
        final int _cursorIndexOfPoTemplateId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "po_template_id");
        final int _cursorIndexOfPiTemplateId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pi_template_id");
        final int _cursorIndexOfReceiptTemplateId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receipt_template_id");
        final int _cursorIndexOfContactName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_name");
        final int _cursorIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_id");
        final int _cursorIndexOfOtherCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "other_category");
        final int _cursorIndexOfLastPlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_plan_id");
        final int _cursorIndexOfUpiCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upi_code");
        final int _cursorIndexOfUpiQrImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upi_qr_image");
        final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_deleted");
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final int _cursorIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
        final BusinessEntity _result;
        // step is called once. It either moves to the first matching row or reports that there is
        // none. Only that one row is mapped.
        if (_stmt.step()) {
          final long _tmpId;
          // Read without a null check because the entity takes a primitive long. SQLite returns 0
          // from getLong on a NULL value.
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          final Long _tmpOwnerId;
          // Each nullable column is tested with isNull first, because getLong on a NULL yields 0.
          // Testing first keeps SQL NULL as Java null instead of turning it into zero.
          if (_stmt.isNull(_cursorIndexOfOwnerId)) {
            _tmpOwnerId = null;
          } else {
            _tmpOwnerId = _stmt.getLong(_cursorIndexOfOwnerId);
          }
          final String _tmpSlug;
          if (_stmt.isNull(_cursorIndexOfSlug)) {
            _tmpSlug = null;
          } else {
            _tmpSlug = _stmt.getText(_cursorIndexOfSlug);
          }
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
          final Integer _tmpPlanId;
          if (_stmt.isNull(_cursorIndexOfPlanId)) {
            _tmpPlanId = null;
          } else {
            // plan_id is narrowed with an int cast, which keeps only the low 32 bits. A stored
            // 5000000000 would read as 705032704.
            _tmpPlanId = (int) (_stmt.getLong(_cursorIndexOfPlanId));
          }
          final Integer _tmpIsPremium;
          if (_stmt.isNull(_cursorIndexOfIsPremium)) {
            _tmpIsPremium = null;
          } else {
            // The premium flag is narrowed to int in the same way, matching the Integer slot of
            // the entity.
            _tmpIsPremium = (int) (_stmt.getLong(_cursorIndexOfIsPremium));
          }
          final Long _tmpIsMultiUser;
          if (_stmt.isNull(_cursorIndexOfIsMultiUser)) {
            _tmpIsMultiUser = null;
          } else {
            // is_multi_user is kept as a full Long with no narrowing, unlike the premium flag just
            // above.
            _tmpIsMultiUser = _stmt.getLong(_cursorIndexOfIsMultiUser);
          }
          final String _tmpTagLine;
          if (_stmt.isNull(_cursorIndexOfTagLine)) {
            _tmpTagLine = null;
          } else {
            _tmpTagLine = _stmt.getText(_cursorIndexOfTagLine);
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
          final String _tmpRegionCode;
          if (_stmt.isNull(_cursorIndexOfRegionCode)) {
            _tmpRegionCode = null;
          } else {
            _tmpRegionCode = _stmt.getText(_cursorIndexOfRegionCode);
          }
          final String _tmpWebsite;
          if (_stmt.isNull(_cursorIndexOfWebsite)) {
            _tmpWebsite = null;
          } else {
            _tmpWebsite = _stmt.getText(_cursorIndexOfWebsite);
          }
          final String _tmpImage;
          if (_stmt.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _stmt.getText(_cursorIndexOfImage);
          }
          final String _tmpSignatureImg;
          if (_stmt.isNull(_cursorIndexOfSignatureImg)) {
            _tmpSignatureImg = null;
          } else {
            _tmpSignatureImg = _stmt.getText(_cursorIndexOfSignatureImg);
          }
          final String _tmpHeaderImg;
          if (_stmt.isNull(_cursorIndexOfHeaderImg)) {
            _tmpHeaderImg = null;
          } else {
            _tmpHeaderImg = _stmt.getText(_cursorIndexOfHeaderImg);
          }
          final String _tmpFooterImg;
          if (_stmt.isNull(_cursorIndexOfFooterImg)) {
            _tmpFooterImg = null;
          } else {
            _tmpFooterImg = _stmt.getText(_cursorIndexOfFooterImg);
          }
          final String _tmpTaxLabel;
          if (_stmt.isNull(_cursorIndexOfTaxLabel)) {
            _tmpTaxLabel = null;
          } else {
            _tmpTaxLabel = _stmt.getText(_cursorIndexOfTaxLabel);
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
          final String _tmpBankInfo;
          if (_stmt.isNull(_cursorIndexOfBankInfo)) {
            _tmpBankInfo = null;
          } else {
            _tmpBankInfo = _stmt.getText(_cursorIndexOfBankInfo);
          }
          final String _tmpQuotationPrefix;
          if (_stmt.isNull(_cursorIndexOfQuotationPrefix)) {
            _tmpQuotationPrefix = null;
          } else {
            _tmpQuotationPrefix = _stmt.getText(_cursorIndexOfQuotationPrefix);
          }
          final Long _tmpQuotationNumber;
          if (_stmt.isNull(_cursorIndexOfQuotationNumber)) {
            _tmpQuotationNumber = null;
          } else {
            // Document counters such as quotation_number are read as Long, so no narrowing applies
            // to them.
            _tmpQuotationNumber = _stmt.getLong(_cursorIndexOfQuotationNumber);
          }
          final String _tmpPoPrefix;
          if (_stmt.isNull(_cursorIndexOfPoPrefix)) {
            _tmpPoPrefix = null;
          } else {
            _tmpPoPrefix = _stmt.getText(_cursorIndexOfPoPrefix);
          }
          final Long _tmpPoNumber;
          if (_stmt.isNull(_cursorIndexOfPoNumber)) {
            _tmpPoNumber = null;
          } else {
            _tmpPoNumber = _stmt.getLong(_cursorIndexOfPoNumber);
          }
          final String _tmpPiPrefix;
          if (_stmt.isNull(_cursorIndexOfPiPrefix)) {
            _tmpPiPrefix = null;
          } else {
            _tmpPiPrefix = _stmt.getText(_cursorIndexOfPiPrefix);
          }
          final Long _tmpPiNumber;
          if (_stmt.isNull(_cursorIndexOfPiNumber)) {
            _tmpPiNumber = null;
          } else {
            _tmpPiNumber = _stmt.getLong(_cursorIndexOfPiNumber);
          }
          final String _tmpInvoicePrefix;
          if (_stmt.isNull(_cursorIndexOfInvoicePrefix)) {
            _tmpInvoicePrefix = null;
          } else {
            _tmpInvoicePrefix = _stmt.getText(_cursorIndexOfInvoicePrefix);
          }
          final Long _tmpInvoiceNumber;
          if (_stmt.isNull(_cursorIndexOfInvoiceNumber)) {
            _tmpInvoiceNumber = null;
          } else {
            _tmpInvoiceNumber = _stmt.getLong(_cursorIndexOfInvoiceNumber);
          }
          final String _tmpDnPrefix;
          if (_stmt.isNull(_cursorIndexOfDnPrefix)) {
            _tmpDnPrefix = null;
          } else {
            _tmpDnPrefix = _stmt.getText(_cursorIndexOfDnPrefix);
          }
          final Long _tmpDnNumber;
          if (_stmt.isNull(_cursorIndexOfDnNumber)) {
            _tmpDnNumber = null;
          } else {
            _tmpDnNumber = _stmt.getLong(_cursorIndexOfDnNumber);
          }
          final String _tmpReceiptPrefix;
          if (_stmt.isNull(_cursorIndexOfReceiptPrefix)) {
            _tmpReceiptPrefix = null;
          } else {
            _tmpReceiptPrefix = _stmt.getText(_cursorIndexOfReceiptPrefix);
          }
          final Long _tmpReceiptNumber;
          if (_stmt.isNull(_cursorIndexOfReceiptNumber)) {
            _tmpReceiptNumber = null;
          } else {
            _tmpReceiptNumber = _stmt.getLong(_cursorIndexOfReceiptNumber);
          }
          final Integer _tmpQuotationTemplateId;
          if (_stmt.isNull(_cursorIndexOfQuotationTemplateId)) {
            _tmpQuotationTemplateId = null;
          } else {
            // Template ids are narrowed to int on read, although the adapters bind them as longs.
            _tmpQuotationTemplateId = (int) (_stmt.getLong(_cursorIndexOfQuotationTemplateId));
          }
          final Integer _tmpInvoiceTemplateId;
          if (_stmt.isNull(_cursorIndexOfInvoiceTemplateId)) {
            _tmpInvoiceTemplateId = null;
          } else {
            _tmpInvoiceTemplateId = (int) (_stmt.getLong(_cursorIndexOfInvoiceTemplateId));
          }
          final Integer _tmpPoTemplateId;
          if (_stmt.isNull(_cursorIndexOfPoTemplateId)) {
            _tmpPoTemplateId = null;
          } else {
            _tmpPoTemplateId = (int) (_stmt.getLong(_cursorIndexOfPoTemplateId));
          }
          final Integer _tmpPiTemplateId;
          if (_stmt.isNull(_cursorIndexOfPiTemplateId)) {
            _tmpPiTemplateId = null;
          } else {
            _tmpPiTemplateId = (int) (_stmt.getLong(_cursorIndexOfPiTemplateId));
          }
          final Integer _tmpReceiptTemplateId;
          if (_stmt.isNull(_cursorIndexOfReceiptTemplateId)) {
            _tmpReceiptTemplateId = null;
          } else {
            _tmpReceiptTemplateId = (int) (_stmt.getLong(_cursorIndexOfReceiptTemplateId));
          }
          final String _tmpContactName;
          if (_stmt.isNull(_cursorIndexOfContactName)) {
            _tmpContactName = null;
          } else {
            _tmpContactName = _stmt.getText(_cursorIndexOfContactName);
          }
          final Long _tmpCategoryId;
          if (_stmt.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            // category_id is kept as a Long, so any value the adapters bind comes back unchanged.
            _tmpCategoryId = _stmt.getLong(_cursorIndexOfCategoryId);
          }
          final String _tmpOtherCategory;
          if (_stmt.isNull(_cursorIndexOfOtherCategory)) {
            _tmpOtherCategory = null;
          } else {
            _tmpOtherCategory = _stmt.getText(_cursorIndexOfOtherCategory);
          }
          final Integer _tmpLastPlanId;
          if (_stmt.isNull(_cursorIndexOfLastPlanId)) {
            _tmpLastPlanId = null;
          } else {
            // last_plan_id is narrowed to int, like plan_id.
            _tmpLastPlanId = (int) (_stmt.getLong(_cursorIndexOfLastPlanId));
          }
          final String _tmpUpiCode;
          if (_stmt.isNull(_cursorIndexOfUpiCode)) {
            _tmpUpiCode = null;
          } else {
            _tmpUpiCode = _stmt.getText(_cursorIndexOfUpiCode);
          }
          final String _tmpUpiQrImage;
          if (_stmt.isNull(_cursorIndexOfUpiQrImage)) {
            _tmpUpiQrImage = null;
          } else {
            _tmpUpiQrImage = _stmt.getText(_cursorIndexOfUpiQrImage);
          }
          final Byte _tmpIsDeleted;
          if (_stmt.isNull(_cursorIndexOfIsDeleted)) {
            _tmpIsDeleted = null;
          } else {
            // The byte cast keeps only the low eight bits of is_deleted. A stored 257 reads as 1,
            // and 128 reads as -128.
            _tmpIsDeleted = (byte) (_stmt.getLong(_cursorIndexOfIsDeleted));
          }
          final String _tmpCreatedAt;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_cursorIndexOfCreatedAt);
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          final String _tmpDeletedAt;
          if (_stmt.isNull(_cursorIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _stmt.getText(_cursorIndexOfDeletedAt);
          }
          // The entity constructor takes the 52 values positionally, in table column order.
          // Swapping two arguments of the same type would still compile but put values into the
          // wrong properties.
          _result = new BusinessEntity(_tmpId,_tmpOwnerId,_tmpSlug,_tmpEmail,_tmpName,_tmpPlanId,_tmpIsPremium,_tmpIsMultiUser,_tmpTagLine,_tmpPhoneNumber,_tmpAddressLine1,_tmpAddressLine2,_tmpAddressLine3,_tmpStateCode,_tmpOtherInfo,_tmpRegionCode,_tmpWebsite,_tmpImage,_tmpSignatureImg,_tmpHeaderImg,_tmpFooterImg,_tmpTaxLabel,_tmpTaxNumber,_tmpPanNumber,_tmpBankInfo,_tmpQuotationPrefix,_tmpQuotationNumber,_tmpPoPrefix,_tmpPoNumber,_tmpPiPrefix,_tmpPiNumber,_tmpInvoicePrefix,_tmpInvoiceNumber,_tmpDnPrefix,_tmpDnNumber,_tmpReceiptPrefix,_tmpReceiptNumber,_tmpQuotationTemplateId,_tmpInvoiceTemplateId,_tmpPoTemplateId,_tmpPiTemplateId,_tmpReceiptTemplateId,_tmpContactName,_tmpCategoryId,_tmpOtherCategory,_tmpLastPlanId,_tmpUpiCode,_tmpUpiQrImage,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
        } else {
          // No row has this id, so the call completes with null rather than throwing.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Fetches a business by owner_id, using the same column mapping as getBusinessData. Only the
  // first result row is mapped. The query has no ORDER BY, so if several businesses share an owner
  // id, SQL does not fix which one comes back.
  @Override
  public Object getBusinessByUserId(final long userId,
      final Continuation<? super BusinessEntity> $completion) {
    // A row whose owner_id is NULL never equals the bound value, so ownerless businesses are never
    // found here.
    final String _sql = "SELECT * FROM business WHERE owner_id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The user id fills the only placeholder, the owner_id comparison.
        _stmt.bindLong(_argIndex, userId);
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfOwnerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "owner_id");
        final int _cursorIndexOfSlug = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slug");
        final int _cursorIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfPlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plan_id");
        final int _cursorIndexOfIsPremium = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_premium");
        final int _cursorIndexOfIsMultiUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_multi_user");
        final int _cursorIndexOfTagLine = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tag_line");
        final int _cursorIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone_number");
        final int _cursorIndexOfAddressLine1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address_line1");
        final int _cursorIndexOfAddressLine2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address_line2");
        final int _cursorIndexOfAddressLine3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address_line3");
        final int _cursorIndexOfStateCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state_code");
        final int _cursorIndexOfOtherInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "other_info");
        final int _cursorIndexOfRegionCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "region_code");
        final int _cursorIndexOfWebsite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "website");
        final int _cursorIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image");
        final int _cursorIndexOfSignatureImg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signature_img");
        final int _cursorIndexOfHeaderImg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "header_img");
        final int _cursorIndexOfFooterImg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "footer_img");
        final int _cursorIndexOfTaxLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tax_label");
        // As in getBusinessData, the tax number comes from column gst_number.
        final int _cursorIndexOfTaxNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gst_number");
        final int _cursorIndexOfPanNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pan_number");
        final int _cursorIndexOfBankInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bank_info");
        final int _cursorIndexOfQuotationPrefix = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quotation_prefix");
        final int _cursorIndexOfQuotationNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quotation_number");
        final int _cursorIndexOfPoPrefix = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "po_prefix");
        final int _cursorIndexOfPoNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "po_number");
        final int _cursorIndexOfPiPrefix = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pi_prefix");
        final int _cursorIndexOfPiNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pi_number");
        final int _cursorIndexOfInvoicePrefix = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invoice_prefix");
        final int _cursorIndexOfInvoiceNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invoice_number");
        final int _cursorIndexOfDnPrefix = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dn_prefix");
        final int _cursorIndexOfDnNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dn_number");
        final int _cursorIndexOfReceiptPrefix = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receipt_prefix");
        final int _cursorIndexOfReceiptNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receipt_number");
        final int _cursorIndexOfQuotationTemplateId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quotation_template_id");
        final int _cursorIndexOfInvoiceTemplateId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invoice_template_id");
        final int _cursorIndexOfPoTemplateId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "po_template_id");
        final int _cursorIndexOfPiTemplateId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pi_template_id");
        final int _cursorIndexOfReceiptTemplateId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receipt_template_id");
        final int _cursorIndexOfContactName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_name");
        final int _cursorIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_id");
        final int _cursorIndexOfOtherCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "other_category");
        final int _cursorIndexOfLastPlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_plan_id");
        final int _cursorIndexOfUpiCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upi_code");
        final int _cursorIndexOfUpiQrImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upi_qr_image");
        final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_deleted");
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final int _cursorIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
        final BusinessEntity _result;
        // The same single step as in getBusinessData: any further matching rows are never read.
        if (_stmt.step()) {
          final long _tmpId;
          // The primitive id is read directly; a NULL would surface as 0.
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          final Long _tmpOwnerId;
          if (_stmt.isNull(_cursorIndexOfOwnerId)) {
            _tmpOwnerId = null;
          } else {
            _tmpOwnerId = _stmt.getLong(_cursorIndexOfOwnerId);
          }
          final String _tmpSlug;
          if (_stmt.isNull(_cursorIndexOfSlug)) {
            _tmpSlug = null;
          } else {
            _tmpSlug = _stmt.getText(_cursorIndexOfSlug);
          }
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
          final Integer _tmpPlanId;
          if (_stmt.isNull(_cursorIndexOfPlanId)) {
            _tmpPlanId = null;
          } else {
            // Narrowed to int as in getBusinessData; values beyond int range lose their high bits.
            _tmpPlanId = (int) (_stmt.getLong(_cursorIndexOfPlanId));
          }
          final Integer _tmpIsPremium;
          if (_stmt.isNull(_cursorIndexOfIsPremium)) {
            _tmpIsPremium = null;
          } else {
            _tmpIsPremium = (int) (_stmt.getLong(_cursorIndexOfIsPremium));
          }
          final Long _tmpIsMultiUser;
          if (_stmt.isNull(_cursorIndexOfIsMultiUser)) {
            _tmpIsMultiUser = null;
          } else {
            // is_multi_user is read as a Long here too, so the two lookups build identical
            // entities from identical rows.
            _tmpIsMultiUser = _stmt.getLong(_cursorIndexOfIsMultiUser);
          }
          final String _tmpTagLine;
          if (_stmt.isNull(_cursorIndexOfTagLine)) {
            _tmpTagLine = null;
          } else {
            _tmpTagLine = _stmt.getText(_cursorIndexOfTagLine);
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
          final String _tmpRegionCode;
          if (_stmt.isNull(_cursorIndexOfRegionCode)) {
            _tmpRegionCode = null;
          } else {
            _tmpRegionCode = _stmt.getText(_cursorIndexOfRegionCode);
          }
          final String _tmpWebsite;
          if (_stmt.isNull(_cursorIndexOfWebsite)) {
            _tmpWebsite = null;
          } else {
            _tmpWebsite = _stmt.getText(_cursorIndexOfWebsite);
          }
          final String _tmpImage;
          if (_stmt.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _stmt.getText(_cursorIndexOfImage);
          }
          final String _tmpSignatureImg;
          if (_stmt.isNull(_cursorIndexOfSignatureImg)) {
            _tmpSignatureImg = null;
          } else {
            _tmpSignatureImg = _stmt.getText(_cursorIndexOfSignatureImg);
          }
          final String _tmpHeaderImg;
          if (_stmt.isNull(_cursorIndexOfHeaderImg)) {
            _tmpHeaderImg = null;
          } else {
            _tmpHeaderImg = _stmt.getText(_cursorIndexOfHeaderImg);
          }
          final String _tmpFooterImg;
          if (_stmt.isNull(_cursorIndexOfFooterImg)) {
            _tmpFooterImg = null;
          } else {
            _tmpFooterImg = _stmt.getText(_cursorIndexOfFooterImg);
          }
          final String _tmpTaxLabel;
          if (_stmt.isNull(_cursorIndexOfTaxLabel)) {
            _tmpTaxLabel = null;
          } else {
            _tmpTaxLabel = _stmt.getText(_cursorIndexOfTaxLabel);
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
          final String _tmpBankInfo;
          if (_stmt.isNull(_cursorIndexOfBankInfo)) {
            _tmpBankInfo = null;
          } else {
            _tmpBankInfo = _stmt.getText(_cursorIndexOfBankInfo);
          }
          final String _tmpQuotationPrefix;
          if (_stmt.isNull(_cursorIndexOfQuotationPrefix)) {
            _tmpQuotationPrefix = null;
          } else {
            _tmpQuotationPrefix = _stmt.getText(_cursorIndexOfQuotationPrefix);
          }
          final Long _tmpQuotationNumber;
          if (_stmt.isNull(_cursorIndexOfQuotationNumber)) {
            _tmpQuotationNumber = null;
          } else {
            _tmpQuotationNumber = _stmt.getLong(_cursorIndexOfQuotationNumber);
          }
          final String _tmpPoPrefix;
          if (_stmt.isNull(_cursorIndexOfPoPrefix)) {
            _tmpPoPrefix = null;
          } else {
            _tmpPoPrefix = _stmt.getText(_cursorIndexOfPoPrefix);
          }
          final Long _tmpPoNumber;
          if (_stmt.isNull(_cursorIndexOfPoNumber)) {
            _tmpPoNumber = null;
          } else {
            _tmpPoNumber = _stmt.getLong(_cursorIndexOfPoNumber);
          }
          final String _tmpPiPrefix;
          if (_stmt.isNull(_cursorIndexOfPiPrefix)) {
            _tmpPiPrefix = null;
          } else {
            _tmpPiPrefix = _stmt.getText(_cursorIndexOfPiPrefix);
          }
          final Long _tmpPiNumber;
          if (_stmt.isNull(_cursorIndexOfPiNumber)) {
            _tmpPiNumber = null;
          } else {
            _tmpPiNumber = _stmt.getLong(_cursorIndexOfPiNumber);
          }
          final String _tmpInvoicePrefix;
          if (_stmt.isNull(_cursorIndexOfInvoicePrefix)) {
            _tmpInvoicePrefix = null;
          } else {
            _tmpInvoicePrefix = _stmt.getText(_cursorIndexOfInvoicePrefix);
          }
          final Long _tmpInvoiceNumber;
          if (_stmt.isNull(_cursorIndexOfInvoiceNumber)) {
            _tmpInvoiceNumber = null;
          } else {
            _tmpInvoiceNumber = _stmt.getLong(_cursorIndexOfInvoiceNumber);
          }
          final String _tmpDnPrefix;
          if (_stmt.isNull(_cursorIndexOfDnPrefix)) {
            _tmpDnPrefix = null;
          } else {
            _tmpDnPrefix = _stmt.getText(_cursorIndexOfDnPrefix);
          }
          final Long _tmpDnNumber;
          if (_stmt.isNull(_cursorIndexOfDnNumber)) {
            _tmpDnNumber = null;
          } else {
            _tmpDnNumber = _stmt.getLong(_cursorIndexOfDnNumber);
          }
          final String _tmpReceiptPrefix;
          if (_stmt.isNull(_cursorIndexOfReceiptPrefix)) {
            _tmpReceiptPrefix = null;
          } else {
            _tmpReceiptPrefix = _stmt.getText(_cursorIndexOfReceiptPrefix);
          }
          final Long _tmpReceiptNumber;
          if (_stmt.isNull(_cursorIndexOfReceiptNumber)) {
            _tmpReceiptNumber = null;
          } else {
            _tmpReceiptNumber = _stmt.getLong(_cursorIndexOfReceiptNumber);
          }
          final Integer _tmpQuotationTemplateId;
          if (_stmt.isNull(_cursorIndexOfQuotationTemplateId)) {
            _tmpQuotationTemplateId = null;
          } else {
            _tmpQuotationTemplateId = (int) (_stmt.getLong(_cursorIndexOfQuotationTemplateId));
          }
          final Integer _tmpInvoiceTemplateId;
          if (_stmt.isNull(_cursorIndexOfInvoiceTemplateId)) {
            _tmpInvoiceTemplateId = null;
          } else {
            _tmpInvoiceTemplateId = (int) (_stmt.getLong(_cursorIndexOfInvoiceTemplateId));
          }
          final Integer _tmpPoTemplateId;
          if (_stmt.isNull(_cursorIndexOfPoTemplateId)) {
            _tmpPoTemplateId = null;
          } else {
            _tmpPoTemplateId = (int) (_stmt.getLong(_cursorIndexOfPoTemplateId));
          }
          final Integer _tmpPiTemplateId;
          if (_stmt.isNull(_cursorIndexOfPiTemplateId)) {
            _tmpPiTemplateId = null;
          } else {
            _tmpPiTemplateId = (int) (_stmt.getLong(_cursorIndexOfPiTemplateId));
          }
          final Integer _tmpReceiptTemplateId;
          if (_stmt.isNull(_cursorIndexOfReceiptTemplateId)) {
            _tmpReceiptTemplateId = null;
          } else {
            _tmpReceiptTemplateId = (int) (_stmt.getLong(_cursorIndexOfReceiptTemplateId));
          }
          final String _tmpContactName;
          if (_stmt.isNull(_cursorIndexOfContactName)) {
            _tmpContactName = null;
          } else {
            _tmpContactName = _stmt.getText(_cursorIndexOfContactName);
          }
          final Long _tmpCategoryId;
          if (_stmt.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _stmt.getLong(_cursorIndexOfCategoryId);
          }
          final String _tmpOtherCategory;
          if (_stmt.isNull(_cursorIndexOfOtherCategory)) {
            _tmpOtherCategory = null;
          } else {
            _tmpOtherCategory = _stmt.getText(_cursorIndexOfOtherCategory);
          }
          final Integer _tmpLastPlanId;
          if (_stmt.isNull(_cursorIndexOfLastPlanId)) {
            _tmpLastPlanId = null;
          } else {
            _tmpLastPlanId = (int) (_stmt.getLong(_cursorIndexOfLastPlanId));
          }
          final String _tmpUpiCode;
          if (_stmt.isNull(_cursorIndexOfUpiCode)) {
            _tmpUpiCode = null;
          } else {
            _tmpUpiCode = _stmt.getText(_cursorIndexOfUpiCode);
          }
          final String _tmpUpiQrImage;
          if (_stmt.isNull(_cursorIndexOfUpiQrImage)) {
            _tmpUpiQrImage = null;
          } else {
            _tmpUpiQrImage = _stmt.getText(_cursorIndexOfUpiQrImage);
          }
          final Byte _tmpIsDeleted;
          if (_stmt.isNull(_cursorIndexOfIsDeleted)) {
            _tmpIsDeleted = null;
          } else {
            // Same byte narrowing of is_deleted: a stored 300 reads as 44.
            _tmpIsDeleted = (byte) (_stmt.getLong(_cursorIndexOfIsDeleted));
          }
          final String _tmpCreatedAt;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_cursorIndexOfCreatedAt);
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          final String _tmpDeletedAt;
          if (_stmt.isNull(_cursorIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _stmt.getText(_cursorIndexOfDeletedAt);
          }
          // Same positional constructor call as getBusinessData, so both lookups stay in step only
          // if they are edited together.
          _result = new BusinessEntity(_tmpId,_tmpOwnerId,_tmpSlug,_tmpEmail,_tmpName,_tmpPlanId,_tmpIsPremium,_tmpIsMultiUser,_tmpTagLine,_tmpPhoneNumber,_tmpAddressLine1,_tmpAddressLine2,_tmpAddressLine3,_tmpStateCode,_tmpOtherInfo,_tmpRegionCode,_tmpWebsite,_tmpImage,_tmpSignatureImg,_tmpHeaderImg,_tmpFooterImg,_tmpTaxLabel,_tmpTaxNumber,_tmpPanNumber,_tmpBankInfo,_tmpQuotationPrefix,_tmpQuotationNumber,_tmpPoPrefix,_tmpPoNumber,_tmpPiPrefix,_tmpPiNumber,_tmpInvoicePrefix,_tmpInvoiceNumber,_tmpDnPrefix,_tmpDnNumber,_tmpReceiptPrefix,_tmpReceiptNumber,_tmpQuotationTemplateId,_tmpInvoiceTemplateId,_tmpPoTemplateId,_tmpPiTemplateId,_tmpReceiptTemplateId,_tmpContactName,_tmpCategoryId,_tmpOtherCategory,_tmpLastPlanId,_tmpUpiCode,_tmpUpiQrImage,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
        } else {
          // No business has this owner, so the result is null.
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed even when a column lookup or read throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes every row of business inside one write transaction. An already empty table completes
  // the same way.
  @Override
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM business";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE yields no result rows, so one step runs it to completion and its boolean return
        // is not needed.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column maps directly to a number or text, so no type
    // converter takes part in reading or writing.
    return Collections.emptyList();
  }
}

/*
 * Maps rows of the SQLite table auth_user to AuthUserEntity objects and back, covering insert,
 * update, delete, lookup and clearing the whole table. Write methods pick one of four prepared
 * adapters that are built once in the constructor and then reused. Each adapter pairs an SQL
 * string with a bind routine that fills the statement's ? slots by position from the entity's
 * getters. Lookups prepare their own SELECT, turn the first result row into a new entity, and
 * return null when there is no row. Every write except the table clear is a Kotlin suspend call
 * that runs in a write transaction; lookups run read-only.
 */
package com.seldavik.quotationpro.data.local.dao.auth;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements AuthUserDao by hand-writing each statement against the RoomDatabase it is given. The
 * constructor only builds adapters, and the adapters capture no per-call state, so one instance
 * can serve many calls. Every write and read takes its connection from DBUtil rather than holding
 * one itself.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthUserDao_Impl implements AuthUserDao {
  // Database that every method passes to DBUtil, which picks the connection and transaction for
  // each call; this class never opens or closes the database itself.
  private final RoomDatabase __db;

  // Adapter whose statement is INSERT OR REPLACE. insertAndReplace, insert and insertAll all use
  // it, so all three overwrite a conflicting row rather than fail.
  private final EntityInsertAdapter<AuthUserEntity> __insertAdapterOfAuthUserEntity;

  // Adapter with the same 38-column binding as the one above, but its SQL is INSERT OR IGNORE, so
  // a conflicting row is left as it is. Only insertOrIgnore uses it.
  private final EntityInsertAdapter<AuthUserEntity> __insertAdapterOfAuthUserEntity_1;

  // Adapter that binds only the entity id and deletes the row with that id. Fields other than id
  // have no effect on which row is removed.
  private final EntityDeleteOrUpdateAdapter<AuthUserEntity> __deleteAdapterOfAuthUserEntity;

  // Adapter that rewrites every column of the row whose id matches the entity, using 39 bound
  // values: 38 for SET plus one for WHERE.
  private final EntityDeleteOrUpdateAdapter<AuthUserEntity> __updateAdapterOfAuthUserEntity;

  // Builds the four adapters in one place so their SQL text and bind order sit next to each other.
  // Any column added to the entity has to be added here in the same position in each bind routine
  // and each SQL column list.
  public AuthUserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The bind routine below and the column list in createQuery must stay in the same order,
    // because SQLite matches the ? placeholders to bound values by 1-based position only.
    this.__insertAdapterOfAuthUserEntity = new EntityInsertAdapter<AuthUserEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AuthUserEntity entity) {
        // Slot 1 is the id column. It is bound with no null check because the value is a primitive
        // long, as the read side confirms when it reads it as long _tmpId, so the statement never
        // receives NULL for id.
        statement.bindLong(1, entity.getId());
        // Each nullable text field follows the same pattern: a null getter result binds SQL NULL,
        // and any other value binds as TEXT. Without the branch, bindText would receive a null
        // String.
        if (entity.getEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getEmail());
        }
        if (entity.getFromEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFromEmail());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getName());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPhoneNumber());
        }
        if (entity.getAddressLine1() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getAddressLine1());
        }
        if (entity.getAddressLine2() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getAddressLine2());
        }
        if (entity.getAddressLine3() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAddressLine3());
        }
        // Latitude and longitude are stored and bound as TEXT, not as numbers, so any numeric
        // parsing happens outside this class.
        if (entity.getLatitude() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getLongitude());
        }
        if (entity.getProfilePic() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getProfilePic());
        }
        if (entity.getDesignation() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getDesignation());
        }
        // Slot 13 writes the column free_usage_count, not a column named after the getter. For
        // example, an entity whose getQuotationFreeUsageCount() returns 5 stores 5 in
        // free_usage_count. The boxed Integer is unboxed and widened to long for bindLong.
        if (entity.getQuotationFreeUsageCount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getQuotationFreeUsageCount());
        }
        // Quotation and invoice counts are boxed Long values and go straight to bindLong; null
        // still becomes SQL NULL through the check.
        if (entity.getQuotationCount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getQuotationCount());
        }
        if (entity.getInvFreeUsageCount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getInvFreeUsageCount());
        }
        if (entity.getInvoiceCount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getInvoiceCount());
        }
        // planId is an Integer that is widened to a long when bound. On read it is narrowed back
        // to int.
        if (entity.getPlanId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getPlanId());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getCountry());
        }
        if (entity.getState() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getState());
        }
        if (entity.getCity() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getCity());
        }
        if (entity.getPincode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getPincode());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getParentId());
        }
        if (entity.getOtpCode() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getOtpCode());
        }
        if (entity.getSubscriptionStatus() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getSubscriptionStatus());
        }
        if (entity.getRazorpayCustomerId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getRazorpayCustomerId());
        }
        if (entity.getStripeCustomerId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getStripeCustomerId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getStatus());
        }
        if (entity.getRegionCode() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getRegionCode());
        }
        // The flag fields (phone verified, contacts allowed, migrated, admin, deleted) are boxed
        // Byte values stored as INTEGER through bindLong. A flag of 1 is stored as 1, and null is
        // stored as NULL, which the read side keeps distinct from 0.
        if (entity.isPhoneVerified() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.isPhoneVerified());
        }
        if (entity.isContactsAllowed() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, entity.isContactsAllowed());
        }
        if (entity.getFcmTopic() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getFcmTopic());
        }
        if (entity.getMigratedAt() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getMigratedAt());
        }
        if (entity.isMigrated() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.isMigrated());
        }
        if (entity.isAdmin() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.isAdmin());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.isDeleted());
        }
        // The created, updated and deleted timestamps are plain TEXT here; this class applies no
        // date format or conversion to them.
        if (entity.getCreatedAt() == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, entity.getDeletedAt());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE follows SQLite's conflict rule: when the new row breaks a uniqueness
        // constraint, the existing row is deleted and the new one is inserted in its place.
        // Columns the entity leaves null therefore become NULL in the stored row, and are not kept
        // from the old row.
        return "INSERT OR REPLACE INTO `auth_user` (`id`,`email`,`from_email`,`name`,`phone_number`,`address_line1`,`address_line2`,`address_line3`,`latitude`,`longitude`,`profile_pic`,`designation`,`free_usage_count`,`quotation_count`,`inv_free_usage_count`,`invoice_count`,`plan_id`,`country`,`state`,`city`,`pincode`,`parent_id`,`otp_code`,`subscription_status`,`razorpay_customer_id`,`stripe_customer_id`,`status`,`region_code`,`is_phone_verified`,`is_contacts_allowed`,`fcm_topic`,`migrated_at`,`is_migrated`,`is_admin`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // The bind routine here repeats the one above field by field. Only the SQL conflict clause in
    // createQuery differs, so the two routines must be kept in step when columns change.
    this.__insertAdapterOfAuthUserEntity_1 = new EntityInsertAdapter<AuthUserEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AuthUserEntity entity) {
        // Same slot layout as the REPLACE adapter: slot 1 is id, and slots 2 to 38 follow the
        // column list in createQuery below.
        statement.bindLong(1, entity.getId());
        if (entity.getEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getEmail());
        }
        if (entity.getFromEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFromEmail());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getName());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPhoneNumber());
        }
        if (entity.getAddressLine1() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getAddressLine1());
        }
        if (entity.getAddressLine2() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getAddressLine2());
        }
        if (entity.getAddressLine3() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAddressLine3());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getLongitude());
        }
        if (entity.getProfilePic() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getProfilePic());
        }
        if (entity.getDesignation() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getDesignation());
        }
        if (entity.getQuotationFreeUsageCount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getQuotationFreeUsageCount());
        }
        if (entity.getQuotationCount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getQuotationCount());
        }
        if (entity.getInvFreeUsageCount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getInvFreeUsageCount());
        }
        if (entity.getInvoiceCount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getInvoiceCount());
        }
        if (entity.getPlanId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getPlanId());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getCountry());
        }
        if (entity.getState() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getState());
        }
        if (entity.getCity() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getCity());
        }
        if (entity.getPincode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getPincode());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getParentId());
        }
        if (entity.getOtpCode() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getOtpCode());
        }
        if (entity.getSubscriptionStatus() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getSubscriptionStatus());
        }
        if (entity.getRazorpayCustomerId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getRazorpayCustomerId());
        }
        if (entity.getStripeCustomerId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getStripeCustomerId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getStatus());
        }
        if (entity.getRegionCode() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getRegionCode());
        }
        if (entity.isPhoneVerified() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.isPhoneVerified());
        }
        if (entity.isContactsAllowed() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, entity.isContactsAllowed());
        }
        if (entity.getFcmTopic() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getFcmTopic());
        }
        if (entity.getMigratedAt() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getMigratedAt());
        }
        if (entity.isMigrated() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.isMigrated());
        }
        if (entity.isAdmin() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.isAdmin());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, entity.getDeletedAt());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR IGNORE skips the row without error when it would break a uniqueness
        // constraint, leaving the stored row unchanged. Room's insertAndReturnId then reports -1
        // instead of a row id, because no row was inserted.
        return "INSERT OR IGNORE INTO `auth_user` (`id`,`email`,`from_email`,`name`,`phone_number`,`address_line1`,`address_line2`,`address_line3`,`latitude`,`longitude`,`profile_pic`,`designation`,`free_usage_count`,`quotation_count`,`inv_free_usage_count`,`invoice_count`,`plan_id`,`country`,`state`,`city`,`pincode`,`parent_id`,`otp_code`,`subscription_status`,`razorpay_customer_id`,`stripe_customer_id`,`status`,`region_code`,`is_phone_verified`,`is_contacts_allowed`,`fcm_topic`,`migrated_at`,`is_migrated`,`is_admin`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Delete only needs the key: one placeholder, bound from getId(), so a partly filled entity
    // with the right id still deletes the right row.
    this.__deleteAdapterOfAuthUserEntity = new EntityDeleteOrUpdateAdapter<AuthUserEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AuthUserEntity entity) {
        // Slot 1 is the only slot in the DELETE statement, matching the single ? in the WHERE
        // clause.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // If no row has this id, the statement changes nothing and raises no error.
        return "DELETE FROM `auth_user` WHERE `id` = ?";
      }
    };
    // The update binds the full entity, so every column is overwritten, including the ones the
    // caller left null.
    this.__updateAdapterOfAuthUserEntity = new EntityDeleteOrUpdateAdapter<AuthUserEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AuthUserEntity entity) {
        // Slot 1 feeds SET id = ?, and slot 39 below feeds WHERE id = ?. Both come from getId(),
        // so the row keeps its id and only the other 37 columns can change.
        statement.bindLong(1, entity.getId());
        if (entity.getEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getEmail());
        }
        if (entity.getFromEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFromEmail());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getName());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPhoneNumber());
        }
        if (entity.getAddressLine1() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getAddressLine1());
        }
        if (entity.getAddressLine2() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getAddressLine2());
        }
        if (entity.getAddressLine3() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAddressLine3());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getLongitude());
        }
        if (entity.getProfilePic() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getProfilePic());
        }
        if (entity.getDesignation() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getDesignation());
        }
        if (entity.getQuotationFreeUsageCount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getQuotationFreeUsageCount());
        }
        if (entity.getQuotationCount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getQuotationCount());
        }
        if (entity.getInvFreeUsageCount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getInvFreeUsageCount());
        }
        if (entity.getInvoiceCount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getInvoiceCount());
        }
        if (entity.getPlanId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getPlanId());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getCountry());
        }
        if (entity.getState() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getState());
        }
        if (entity.getCity() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getCity());
        }
        if (entity.getPincode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getPincode());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getParentId());
        }
        if (entity.getOtpCode() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getOtpCode());
        }
        if (entity.getSubscriptionStatus() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getSubscriptionStatus());
        }
        if (entity.getRazorpayCustomerId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getRazorpayCustomerId());
        }
        if (entity.getStripeCustomerId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getStripeCustomerId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getStatus());
        }
        if (entity.getRegionCode() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getRegionCode());
        }
        if (entity.isPhoneVerified() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.isPhoneVerified());
        }
        if (entity.isContactsAllowed() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, entity.isContactsAllowed());
        }
        if (entity.getFcmTopic() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getFcmTopic());
        }
        if (entity.getMigratedAt() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getMigratedAt());
        }
        if (entity.isMigrated() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.isMigrated());
        }
        if (entity.isAdmin() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.isAdmin());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, entity.getDeletedAt());
        }
        // Slot 39 is the WHERE parameter, one past the 38 SET slots. If this line were dropped or
        // bound to another field, the WHERE would match no row or a different one.
        statement.bindLong(39, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT is SQLite's default conflict handling: if the new values break a
        // constraint, this statement's changes are undone and an error is raised, which ends the
        // surrounding transaction.
        return "UPDATE OR ABORT `auth_user` SET `id` = ?,`email` = ?,`from_email` = ?,`name` = ?,`phone_number` = ?,`address_line1` = ?,`address_line2` = ?,`address_line3` = ?,`latitude` = ?,`longitude` = ?,`profile_pic` = ?,`designation` = ?,`free_usage_count` = ?,`quotation_count` = ?,`inv_free_usage_count` = ?,`invoice_count` = ?,`plan_id` = ?,`country` = ?,`state` = ?,`city` = ?,`pincode` = ?,`parent_id` = ?,`otp_code` = ?,`subscription_status` = ?,`razorpay_customer_id` = ?,`stripe_customer_id` = ?,`status` = ?,`region_code` = ?,`is_phone_verified` = ?,`is_contacts_allowed` = ?,`fcm_topic` = ?,`migrated_at` = ?,`is_migrated` = ?,`is_admin` = ?,`is_deleted` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ? WHERE `id` = ?";
      }
    };
  }

  // Inserts one entity through the REPLACE adapter and returns, through the continuation, the
  // SQLite row id of the inserted row. The Object return is the Kotlin suspend convention: either
  // the result or a marker that the call has suspended.
  @Override
  public Object insertAndReplace(final AuthUserEntity data,
      @NonNull final Continuation<? super Long> $completion) {
    // Kotlin callers cannot pass null here, but Java callers can, so null is rejected before any
    // database work starts.
    if (data == null) throw new NullPointerException();
    // In this call, false, true means a writable connection inside a transaction. The lambda runs
    // on the connection DBUtil provides, so the insert is committed or rolled back as a whole.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The returned id is the row id of the row written. When the insert replaces a conflicting
      // row, the id belongs to the newly inserted row.
      return __insertAdapterOfAuthUserEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  // Same flow as insertAndReplace, but it uses the IGNORE adapter, so an existing conflicting row
  // wins and the stored data is not touched.
  @Override
  public Object insertOrIgnore(final AuthUserEntity data,
      @NonNull final Continuation<? super Long> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The caller can test the returned Long for -1 to tell an ignored row from a new one.
      return __insertAdapterOfAuthUserEntity_1.insertAndReturnId(_connection, data);
    }, $completion);
  }

  // Writes every entity in the list with INSERT OR REPLACE inside one transaction, so if any row
  // fails, none of the list is committed. An empty list runs no statement and still completes with
  // Unit.
  @Override
  public Object insert(final List<? extends AuthUserEntity> data,
      @NonNull final Continuation<? super Unit> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter binds and runs the same prepared statement once per element, in list order. If
      // the list holds two entities with the same id, the later one replaces the earlier one.
      __insertAdapterOfAuthUserEntity.insert(_connection, data);
      // Unit.INSTANCE is the Kotlin no-value result that the suspend signature expects.
      return Unit.INSTANCE;
    }, $completion);
  }

  // Behaves the same as insert above: same REPLACE adapter, same single transaction and same
  // list-order handling; only the parameter name differs.
  @Override
  public Object insertAll(final List<? extends AuthUserEntity> list,
      @NonNull final Continuation<? super Unit> $completion) {
    if (list == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfAuthUserEntity.insert(_connection, list);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Removes the row matching data.getId() inside a write transaction. It completes with Unit
  // whether or not a row was found.
  @Override
  public Object delete(final AuthUserEntity data,
      @NonNull final Continuation<? super Unit> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle binds and steps the DELETE once for this entity.
      __deleteAdapterOfAuthUserEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Overwrites all columns of the row whose id equals data.getId(). If no row has that id, nothing
  // is written and no row is created.
  @Override
  public Object update(final AuthUserEntity data,
      @NonNull final Continuation<? super Unit> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle runs the UPDATE once. A constraint failure comes back through the continuation as
      // an exception.
      __updateAdapterOfAuthUserEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Returns the first auth_user row whose email equals the argument, or null when none matches.
  // The result is a new AuthUserEntity built from every column.
  @Override
  public Object searchByEmail(final String email,
      @NonNull final Continuation<? super AuthUserEntity> $completion) {
    // SELECT * is used here, so the columns are found by name below rather than assumed to be in a
    // fixed order.
    final String _sql = "SELECT * FROM auth_user WHERE email = ?";
    // In this call, true, false means a read-only connection with no transaction, since the query
    // only reads.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // With a null email the statement binds NULL, and SQL's email = NULL never evaluates true,
        // so a null argument always yields a null result.
        if (email == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, email);
        }
        // Column positions are resolved by name once, before stepping. getColumnIndexOrThrow fails
        // if a column is missing from the result, for example when the table schema no longer has
        // that column.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfFromEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from_email");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone_number");
        final int _columnIndexOfAddressLine1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address_line1");
        final int _columnIndexOfAddressLine2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address_line2");
        final int _columnIndexOfAddressLine3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address_line3");
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfProfilePic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profile_pic");
        final int _columnIndexOfDesignation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "designation");
        // The column free_usage_count feeds the entity's quotation free usage count field, the
        // same pairing the insert binding uses.
        final int _columnIndexOfQuotationFreeUsageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "free_usage_count");
        final int _columnIndexOfQuotationCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quotation_count");
        final int _columnIndexOfInvFreeUsageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "inv_free_usage_count");
        final int _columnIndexOfInvoiceCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invoice_count");
        final int _columnIndexOfPlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plan_id");
        final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfCity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "city");
        final int _columnIndexOfPincode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pincode");
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parent_id");
        final int _columnIndexOfOtpCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "otp_code");
        final int _columnIndexOfSubscriptionStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subscription_status");
        final int _columnIndexOfRazorpayCustomerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "razorpay_customer_id");
        final int _columnIndexOfStripeCustomerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stripe_customer_id");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfRegionCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "region_code");
        final int _columnIndexOfIsPhoneVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_phone_verified");
        final int _columnIndexOfIsContactsAllowed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_contacts_allowed");
        final int _columnIndexOfFcmTopic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fcm_topic");
        final int _columnIndexOfMigratedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "migrated_at");
        final int _columnIndexOfIsMigrated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_migrated");
        final int _columnIndexOfIsAdmin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_admin");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_deleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
        final AuthUserEntity _result;
        // step() is called only once, so at most one row is read. With several matching emails,
        // the row returned is whichever SQLite yields first, since the query has no ORDER BY.
        if (_stmt.step()) {
          final long _tmpId;
          // id is read without an isNull check into a primitive long. A NULL id would read as 0
          // under SQLite's conversion rules.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpEmail;
          // Each nullable text column is checked with isNull before getText, so a stored NULL
          // stays null in the entity instead of being converted.
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          final String _tmpFromEmail;
          if (_stmt.isNull(_columnIndexOfFromEmail)) {
            _tmpFromEmail = null;
          } else {
            _tmpFromEmail = _stmt.getText(_columnIndexOfFromEmail);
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
          final String _tmpLatitude;
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _stmt.getText(_columnIndexOfLatitude);
          }
          final String _tmpLongitude;
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _stmt.getText(_columnIndexOfLongitude);
          }
          final String _tmpProfilePic;
          if (_stmt.isNull(_columnIndexOfProfilePic)) {
            _tmpProfilePic = null;
          } else {
            _tmpProfilePic = _stmt.getText(_columnIndexOfProfilePic);
          }
          final String _tmpDesignation;
          if (_stmt.isNull(_columnIndexOfDesignation)) {
            _tmpDesignation = null;
          } else {
            _tmpDesignation = _stmt.getText(_columnIndexOfDesignation);
          }
          final Integer _tmpQuotationFreeUsageCount;
          if (_stmt.isNull(_columnIndexOfQuotationFreeUsageCount)) {
            _tmpQuotationFreeUsageCount = null;
          } else {
            // The INTEGER value is narrowed to int. Values within the int range come back
            // unchanged, but a stored 3000000000, for example, would come back as -1294967296.
            _tmpQuotationFreeUsageCount = (int) (_stmt.getLong(_columnIndexOfQuotationFreeUsageCount));
          }
          final Long _tmpQuotationCount;
          if (_stmt.isNull(_columnIndexOfQuotationCount)) {
            _tmpQuotationCount = null;
          } else {
            // The quotation count stays a full 64-bit Long, so no narrowing applies to it, unlike
            // the free usage counts.
            _tmpQuotationCount = _stmt.getLong(_columnIndexOfQuotationCount);
          }
          final Integer _tmpInvFreeUsageCount;
          if (_stmt.isNull(_columnIndexOfInvFreeUsageCount)) {
            _tmpInvFreeUsageCount = null;
          } else {
            _tmpInvFreeUsageCount = (int) (_stmt.getLong(_columnIndexOfInvFreeUsageCount));
          }
          final Long _tmpInvoiceCount;
          if (_stmt.isNull(_columnIndexOfInvoiceCount)) {
            _tmpInvoiceCount = null;
          } else {
            _tmpInvoiceCount = _stmt.getLong(_columnIndexOfInvoiceCount);
          }
          final Integer _tmpPlanId;
          if (_stmt.isNull(_columnIndexOfPlanId)) {
            _tmpPlanId = null;
          } else {
            // plan_id is narrowed to int the same way, mirroring the Integer that the insert
            // binding widened.
            _tmpPlanId = (int) (_stmt.getLong(_columnIndexOfPlanId));
          }
          final String _tmpCountry;
          if (_stmt.isNull(_columnIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _stmt.getText(_columnIndexOfCountry);
          }
          final String _tmpState;
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState);
          }
          final String _tmpCity;
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity);
          }
          final String _tmpPincode;
          if (_stmt.isNull(_columnIndexOfPincode)) {
            _tmpPincode = null;
          } else {
            _tmpPincode = _stmt.getText(_columnIndexOfPincode);
          }
          final String _tmpParentId;
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId);
          }
          final String _tmpOtpCode;
          if (_stmt.isNull(_columnIndexOfOtpCode)) {
            _tmpOtpCode = null;
          } else {
            _tmpOtpCode = _stmt.getText(_columnIndexOfOtpCode);
          }
          final String _tmpSubscriptionStatus;
          if (_stmt.isNull(_columnIndexOfSubscriptionStatus)) {
            _tmpSubscriptionStatus = null;
          } else {
            _tmpSubscriptionStatus = _stmt.getText(_columnIndexOfSubscriptionStatus);
          }
          final String _tmpRazorpayCustomerId;
          if (_stmt.isNull(_columnIndexOfRazorpayCustomerId)) {
            _tmpRazorpayCustomerId = null;
          } else {
            _tmpRazorpayCustomerId = _stmt.getText(_columnIndexOfRazorpayCustomerId);
          }
          final String _tmpStripeCustomerId;
          if (_stmt.isNull(_columnIndexOfStripeCustomerId)) {
            _tmpStripeCustomerId = null;
          } else {
            _tmpStripeCustomerId = _stmt.getText(_columnIndexOfStripeCustomerId);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final String _tmpRegionCode;
          if (_stmt.isNull(_columnIndexOfRegionCode)) {
            _tmpRegionCode = null;
          } else {
            _tmpRegionCode = _stmt.getText(_columnIndexOfRegionCode);
          }
          final Byte _tmpIsPhoneVerified;
          if (_stmt.isNull(_columnIndexOfIsPhoneVerified)) {
            _tmpIsPhoneVerified = null;
          } else {
            // Flag columns are read as long and cast to byte: 0 and 1 come back unchanged, but a
            // stored 300 would come back as 44, because only the low 8 bits are kept.
            _tmpIsPhoneVerified = (byte) (_stmt.getLong(_columnIndexOfIsPhoneVerified));
          }
          final Byte _tmpIsContactsAllowed;
          if (_stmt.isNull(_columnIndexOfIsContactsAllowed)) {
            _tmpIsContactsAllowed = null;
          } else {
            _tmpIsContactsAllowed = (byte) (_stmt.getLong(_columnIndexOfIsContactsAllowed));
          }
          final String _tmpFcmTopic;
          if (_stmt.isNull(_columnIndexOfFcmTopic)) {
            _tmpFcmTopic = null;
          } else {
            _tmpFcmTopic = _stmt.getText(_columnIndexOfFcmTopic);
          }
          final String _tmpMigratedAt;
          if (_stmt.isNull(_columnIndexOfMigratedAt)) {
            _tmpMigratedAt = null;
          } else {
            _tmpMigratedAt = _stmt.getText(_columnIndexOfMigratedAt);
          }
          final Byte _tmpIsMigrated;
          if (_stmt.isNull(_columnIndexOfIsMigrated)) {
            _tmpIsMigrated = null;
          } else {
            _tmpIsMigrated = (byte) (_stmt.getLong(_columnIndexOfIsMigrated));
          }
          final Byte _tmpIsAdmin;
          if (_stmt.isNull(_columnIndexOfIsAdmin)) {
            _tmpIsAdmin = null;
          } else {
            _tmpIsAdmin = (byte) (_stmt.getLong(_columnIndexOfIsAdmin));
          }
          final Byte _tmpIsDeleted;
          if (_stmt.isNull(_columnIndexOfIsDeleted)) {
            _tmpIsDeleted = null;
          } else {
            _tmpIsDeleted = (byte) (_stmt.getLong(_columnIndexOfIsDeleted));
          }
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
          final String _tmpDeletedAt;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt);
          }
          // The constructor arguments must be in the entity's declared parameter order; the
          // temporaries are listed in column order, which matches it here.
          _result = new AuthUserEntity(_tmpId,_tmpEmail,_tmpFromEmail,_tmpName,_tmpPhoneNumber,_tmpAddressLine1,_tmpAddressLine2,_tmpAddressLine3,_tmpLatitude,_tmpLongitude,_tmpProfilePic,_tmpDesignation,_tmpQuotationFreeUsageCount,_tmpQuotationCount,_tmpInvFreeUsageCount,_tmpInvoiceCount,_tmpPlanId,_tmpCountry,_tmpState,_tmpCity,_tmpPincode,_tmpParentId,_tmpOtpCode,_tmpSubscriptionStatus,_tmpRazorpayCustomerId,_tmpStripeCustomerId,_tmpStatus,_tmpRegionCode,_tmpIsPhoneVerified,_tmpIsContactsAllowed,_tmpFcmTopic,_tmpMigratedAt,_tmpIsMigrated,_tmpIsAdmin,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
        } else {
          // No matching row gives null through the continuation, not an exception.
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is released even when a column lookup or read
        // throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Looks up a row by numeric id, using the same column mapping as searchByEmail, and returns the
  // first match or null.
  @Override
  public Object searchByUserId(final long userId,
      @NonNull final Continuation<? super AuthUserEntity> $completion) {
    final String _sql = "SELECT * FROM auth_user WHERE id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // userId is a primitive long, so no null branch is needed; it fills the single
        // placeholder.
        _stmt.bindLong(_argIndex, userId);
        // The same 38 name lookups as in searchByEmail; a change to the columns must be applied in
        // both methods.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfFromEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from_email");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone_number");
        final int _columnIndexOfAddressLine1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address_line1");
        final int _columnIndexOfAddressLine2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address_line2");
        final int _columnIndexOfAddressLine3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address_line3");
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfProfilePic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profile_pic");
        final int _columnIndexOfDesignation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "designation");
        final int _columnIndexOfQuotationFreeUsageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "free_usage_count");
        final int _columnIndexOfQuotationCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quotation_count");
        final int _columnIndexOfInvFreeUsageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "inv_free_usage_count");
        final int _columnIndexOfInvoiceCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invoice_count");
        final int _columnIndexOfPlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plan_id");
        final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfCity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "city");
        final int _columnIndexOfPincode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pincode");
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parent_id");
        final int _columnIndexOfOtpCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "otp_code");
        final int _columnIndexOfSubscriptionStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subscription_status");
        final int _columnIndexOfRazorpayCustomerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "razorpay_customer_id");
        final int _columnIndexOfStripeCustomerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stripe_customer_id");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfRegionCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "region_code");
        final int _columnIndexOfIsPhoneVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_phone_verified");
        final int _columnIndexOfIsContactsAllowed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_contacts_allowed");
        final int _columnIndexOfFcmTopic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fcm_topic");
        final int _columnIndexOfMigratedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "migrated_at");
        final int _columnIndexOfIsMigrated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_migrated");
        final int _columnIndexOfIsAdmin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_admin");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_deleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
        final AuthUserEntity _result;
        // Only the first result row is converted; with no row, the result is null.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          final String _tmpFromEmail;
          if (_stmt.isNull(_columnIndexOfFromEmail)) {
            _tmpFromEmail = null;
          } else {
            _tmpFromEmail = _stmt.getText(_columnIndexOfFromEmail);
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
          final String _tmpLatitude;
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _stmt.getText(_columnIndexOfLatitude);
          }
          final String _tmpLongitude;
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _stmt.getText(_columnIndexOfLongitude);
          }
          final String _tmpProfilePic;
          if (_stmt.isNull(_columnIndexOfProfilePic)) {
            _tmpProfilePic = null;
          } else {
            _tmpProfilePic = _stmt.getText(_columnIndexOfProfilePic);
          }
          final String _tmpDesignation;
          if (_stmt.isNull(_columnIndexOfDesignation)) {
            _tmpDesignation = null;
          } else {
            _tmpDesignation = _stmt.getText(_columnIndexOfDesignation);
          }
          final Integer _tmpQuotationFreeUsageCount;
          if (_stmt.isNull(_columnIndexOfQuotationFreeUsageCount)) {
            _tmpQuotationFreeUsageCount = null;
          } else {
            // The same int narrowing applies here as in searchByEmail, so counts beyond the int
            // range wrap identically.
            _tmpQuotationFreeUsageCount = (int) (_stmt.getLong(_columnIndexOfQuotationFreeUsageCount));
          }
          final Long _tmpQuotationCount;
          if (_stmt.isNull(_columnIndexOfQuotationCount)) {
            _tmpQuotationCount = null;
          } else {
            _tmpQuotationCount = _stmt.getLong(_columnIndexOfQuotationCount);
          }
          final Integer _tmpInvFreeUsageCount;
          if (_stmt.isNull(_columnIndexOfInvFreeUsageCount)) {
            _tmpInvFreeUsageCount = null;
          } else {
            _tmpInvFreeUsageCount = (int) (_stmt.getLong(_columnIndexOfInvFreeUsageCount));
          }
          final Long _tmpInvoiceCount;
          if (_stmt.isNull(_columnIndexOfInvoiceCount)) {
            _tmpInvoiceCount = null;
          } else {
            _tmpInvoiceCount = _stmt.getLong(_columnIndexOfInvoiceCount);
          }
          final Integer _tmpPlanId;
          if (_stmt.isNull(_columnIndexOfPlanId)) {
            _tmpPlanId = null;
          } else {
            _tmpPlanId = (int) (_stmt.getLong(_columnIndexOfPlanId));
          }
          final String _tmpCountry;
          if (_stmt.isNull(_columnIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _stmt.getText(_columnIndexOfCountry);
          }
          final String _tmpState;
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState);
          }
          final String _tmpCity;
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity);
          }
          final String _tmpPincode;
          if (_stmt.isNull(_columnIndexOfPincode)) {
            _tmpPincode = null;
          } else {
            _tmpPincode = _stmt.getText(_columnIndexOfPincode);
          }
          final String _tmpParentId;
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId);
          }
          final String _tmpOtpCode;
          if (_stmt.isNull(_columnIndexOfOtpCode)) {
            _tmpOtpCode = null;
          } else {
            _tmpOtpCode = _stmt.getText(_columnIndexOfOtpCode);
          }
          final String _tmpSubscriptionStatus;
          if (_stmt.isNull(_columnIndexOfSubscriptionStatus)) {
            _tmpSubscriptionStatus = null;
          } else {
            _tmpSubscriptionStatus = _stmt.getText(_columnIndexOfSubscriptionStatus);
          }
          final String _tmpRazorpayCustomerId;
          if (_stmt.isNull(_columnIndexOfRazorpayCustomerId)) {
            _tmpRazorpayCustomerId = null;
          } else {
            _tmpRazorpayCustomerId = _stmt.getText(_columnIndexOfRazorpayCustomerId);
          }
          final String _tmpStripeCustomerId;
          if (_stmt.isNull(_columnIndexOfStripeCustomerId)) {
            _tmpStripeCustomerId = null;
          } else {
            _tmpStripeCustomerId = _stmt.getText(_columnIndexOfStripeCustomerId);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final String _tmpRegionCode;
          if (_stmt.isNull(_columnIndexOfRegionCode)) {
            _tmpRegionCode = null;
          } else {
            _tmpRegionCode = _stmt.getText(_columnIndexOfRegionCode);
          }
          final Byte _tmpIsPhoneVerified;
          if (_stmt.isNull(_columnIndexOfIsPhoneVerified)) {
            _tmpIsPhoneVerified = null;
          } else {
            // The same byte narrowing applies to each flag column as in searchByEmail.
            _tmpIsPhoneVerified = (byte) (_stmt.getLong(_columnIndexOfIsPhoneVerified));
          }
          final Byte _tmpIsContactsAllowed;
          if (_stmt.isNull(_columnIndexOfIsContactsAllowed)) {
            _tmpIsContactsAllowed = null;
          } else {
            _tmpIsContactsAllowed = (byte) (_stmt.getLong(_columnIndexOfIsContactsAllowed));
          }
          final String _tmpFcmTopic;
          if (_stmt.isNull(_columnIndexOfFcmTopic)) {
            _tmpFcmTopic = null;
          } else {
            _tmpFcmTopic = _stmt.getText(_columnIndexOfFcmTopic);
          }
          final String _tmpMigratedAt;
          if (_stmt.isNull(_columnIndexOfMigratedAt)) {
            _tmpMigratedAt = null;
          } else {
            _tmpMigratedAt = _stmt.getText(_columnIndexOfMigratedAt);
          }
          final Byte _tmpIsMigrated;
          if (_stmt.isNull(_columnIndexOfIsMigrated)) {
            _tmpIsMigrated = null;
          } else {
            _tmpIsMigrated = (byte) (_stmt.getLong(_columnIndexOfIsMigrated));
          }
          final Byte _tmpIsAdmin;
          if (_stmt.isNull(_columnIndexOfIsAdmin)) {
            _tmpIsAdmin = null;
          } else {
            _tmpIsAdmin = (byte) (_stmt.getLong(_columnIndexOfIsAdmin));
          }
          final Byte _tmpIsDeleted;
          if (_stmt.isNull(_columnIndexOfIsDeleted)) {
            _tmpIsDeleted = null;
          } else {
            _tmpIsDeleted = (byte) (_stmt.getLong(_columnIndexOfIsDeleted));
          }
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
          final String _tmpDeletedAt;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt);
          }
          // The entity is built only after every column is read, so a failed read leaves no partly
          // filled entity behind.
          _result = new AuthUserEntity(_tmpId,_tmpEmail,_tmpFromEmail,_tmpName,_tmpPhoneNumber,_tmpAddressLine1,_tmpAddressLine2,_tmpAddressLine3,_tmpLatitude,_tmpLongitude,_tmpProfilePic,_tmpDesignation,_tmpQuotationFreeUsageCount,_tmpQuotationCount,_tmpInvFreeUsageCount,_tmpInvoiceCount,_tmpPlanId,_tmpCountry,_tmpState,_tmpCity,_tmpPincode,_tmpParentId,_tmpOtpCode,_tmpSubscriptionStatus,_tmpRazorpayCustomerId,_tmpStripeCustomerId,_tmpStatus,_tmpRegionCode,_tmpIsPhoneVerified,_tmpIsContactsAllowed,_tmpFcmTopic,_tmpMigratedAt,_tmpIsMigrated,_tmpIsAdmin,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed on every path, including when no row was found.
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes every row of auth_user. Unlike the other methods, it is a plain blocking call that
  // runs on the caller's thread and returns only when the delete has finished.
  @Override
  public void nukeAuthUserTable() {
    final String _sql = "DELETE FROM auth_user";
    // The flags false, true give a writable connection and a transaction, so the whole-table
    // delete is committed at once or not at all.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE. The statement returns no rows, so the step result is not
        // needed.
        _stmt.step();
        // The block must return a value, but the method is void, so null is returned and
        // discarded.
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Lists the type converter classes this DAO depends on. The list is empty because every column
  // is bound and read as plain TEXT or INTEGER.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Room implementation of AppDatabase for schema version 12: it creates, drops, validates and
 * clears twenty-two tables, names the tables observers can watch, and hands out twenty-five DAOs.
 * For a new file Room calls createAllTables; on later opens it checks the identity hash stored in
 * room_master_table, and after migrations it runs onValidateSchema, which compares each expected
 * table with the live one and fails on the first difference. DAO getters build each implementation
 * once per database instance under double-checked locking, and all of them are given this same
 * database object.
 */
package com.seldavik.quotationpro.data.local;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao;
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao_Impl;
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao;
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao_Impl;
import com.seldavik.quotationpro.data.local.dao.business.BusinessStatsDao;
import com.seldavik.quotationpro.data.local.dao.business.BusinessStatsDao_Impl;
import com.seldavik.quotationpro.data.local.dao.business.BusinessCategoryDao;
import com.seldavik.quotationpro.data.local.dao.business.BusinessCategoryDao_Impl;
import com.seldavik.quotationpro.data.local.dao.quotation.QuotationDao;
import com.seldavik.quotationpro.data.local.dao.quotation.QuotationDao_Impl;
import com.seldavik.quotationpro.data.local.dao.customer.CustomerDao;
import com.seldavik.quotationpro.data.local.dao.customer.CustomerDao_Impl;
import com.seldavik.quotationpro.data.local.dao.product.ProductDao;
import com.seldavik.quotationpro.data.local.dao.product.ProductDao_Impl;
import com.seldavik.quotationpro.data.local.dao.auth.AuthTokenDao;
import com.seldavik.quotationpro.data.local.dao.auth.AuthTokenDao_Impl;
import com.seldavik.quotationpro.data.local.dao.settings.SettingsDao;
import com.seldavik.quotationpro.data.local.dao.settings.SettingsDao_Impl;
import com.seldavik.quotationpro.data.local.dao.business.BusinessSettingsDao;
import com.seldavik.quotationpro.data.local.dao.business.BusinessSettingsDao_Impl;
import com.seldavik.quotationpro.data.local.dao.invoice.InvoiceDao;
import com.seldavik.quotationpro.data.local.dao.invoice.InvoiceDao_Impl;
import com.seldavik.quotationpro.data.local.dao.proforma_invoice.ProformaInvoiceDao;
import com.seldavik.quotationpro.data.local.dao.proforma_invoice.ProformaInvoiceDao_Impl;
import com.seldavik.quotationpro.data.local.dao.purchase_order.PurchaseOrderDao;
import com.seldavik.quotationpro.data.local.dao.purchase_order.PurchaseOrderDao_Impl;
import com.seldavik.quotationpro.data.local.dao.delivery_note.DeliveryNoteDao;
import com.seldavik.quotationpro.data.local.dao.delivery_note.DeliveryNoteDao_Impl;
import com.seldavik.quotationpro.data.local.dao.app.LocalizedStringsDao;
import com.seldavik.quotationpro.data.local.dao.app.LocalizedStringsDao_Impl;
import com.seldavik.quotationpro.data.local.dao.notification.NotificationDao;
import com.seldavik.quotationpro.data.local.dao.notification.NotificationDao_Impl;
import com.seldavik.quotationpro.data.local.dao.terms.TermsDao;
import com.seldavik.quotationpro.data.local.dao.terms.TermsDao_Impl;
import com.seldavik.quotationpro.data.local.dao.state.StateDao;
import com.seldavik.quotationpro.data.local.dao.state.StateDao_Impl;
import com.seldavik.quotationpro.data.local.dao.subscription.SubscriptionPlanDao;
import com.seldavik.quotationpro.data.local.dao.subscription.SubscriptionPlanDao_Impl;
import com.seldavik.quotationpro.data.local.dao.subscription.SubscriptionPlanPricingDao;
import com.seldavik.quotationpro.data.local.dao.subscription.SubscriptionPlanPricingDao_Impl;
import com.seldavik.quotationpro.data.local.dao.subscription.ActiveSubscriptionDao;
import com.seldavik.quotationpro.data.local.dao.subscription.ActiveSubscriptionDao_Impl;
import com.seldavik.quotationpro.data.local.dao.category.CategoryDao;
import com.seldavik.quotationpro.data.local.dao.category.CategoryDao_Impl;
import com.seldavik.quotationpro.data.local.dao.receipt.ReceiptDao;
import com.seldavik.quotationpro.data.local.dao.receipt.ReceiptDao_Impl;
import com.seldavik.quotationpro.data.local.dao.salesperson.SalespersonDao;
import com.seldavik.quotationpro.data.local.dao.salesperson.SalespersonDao_Impl;
import com.seldavik.quotationpro.data.local.dao.region.RegionDao;
import com.seldavik.quotationpro.data.local.dao.region.RegionDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final subclass supplying what AppDatabase leaves open: the open delegate, change tracker, table
 * clearing, converter and migration lists, and twenty-five DAO getters. Every DAO built here is
 * given this object, so all of them work through the same database instance and its tracker.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class AppDatabase_Impl extends AppDatabase {
  // Holds the AuthUserDao once built and stays null until the first getAuthUserDao call. volatile
  // makes the getter's unlocked read see either null or a fully constructed object written by
  // another thread, never a half-built one.
  private volatile AuthUserDao _authUserDao;

  // Same lazy slot for BusinessDao. Each of these twenty-five fields is written at most once,
  // under the lock on this database, and nothing here ever sets one back to null.
  private volatile BusinessDao _businessDao;

  // Like every slot here it belongs to one database instance: a second AppDatabase_Impl object
  // would build its own BusinessStatsDao.
  private volatile BusinessStatsDao _businessStatsDao;

  private volatile BusinessCategoryDao _businessCategoryDao;

  // Only one quotation DAO slot exists although the quotation table also holds rows flagged
  // is_purchase_order; PurchaseOrderDao has its own slot below.
  private volatile QuotationDao _quotationDao;

  private volatile CustomerDao _customerDao;

  private volatile ProductDao _productDao;

  // The AuthTokenDao slot, separate from the AuthUserDao one; auth_token and auth_user are
  // distinct tables with no key linking them in this schema.
  private volatile AuthTokenDao _authTokenDao;

  // Lazy slot for SettingsDao. The doubled Dao in the name mirrors getSettingsDaoDao, whose name
  // is fixed by the method it overrides; this private field could be named otherwise without
  // effect.
  private volatile SettingsDao _settingsDaoDao;

  private volatile BusinessSettingsDao _businessSettingsDao;

  // The invoice DAO slot; ProformaInvoiceDao and DeliveryNoteDao get slots of their own although
  // no table bears their names.
  private volatile InvoiceDao _invoiceDao;

  // No table here is named for proforma invoices; the invoice table carries an is_proforma_invoice
  // flag column instead.
  private volatile ProformaInvoiceDao _proformaInvoiceDao;

  // No purchase order table exists either; quotation rows carry is_purchase_order, and invoice
  // rows have a po_number TEXT column.
  private volatile PurchaseOrderDao _purchaseOrderDao;

  // No delivery note table exists; the invoice table has is_delivery_note, and business keeps
  // dn_prefix and dn_number.
  private volatile DeliveryNoteDao _deliveryNoteDao;

  private volatile LocalizedStringsDao _localizedStringsDao;

  private volatile NotificationDao _notificationDao;

  private volatile TermsDao _termsDao;

  private volatile StateDao _stateDao;

  // The three subscription slots pair by name with subscription_plan, subscription_plan_pricing
  // and active_subscription, tables whose created_at and updated_at are all TEXT.
  private volatile SubscriptionPlanDao _subscriptionPlanDao;

  private volatile SubscriptionPlanPricingDao _subscriptionPlanPricingDao;

  private volatile ActiveSubscriptionDao _activeSubscriptionDao;

  // CategoryDao slot, distinct from BusinessCategoryDao: category and business_category are
  // separate tables with different key names.
  private volatile CategoryDao _categoryDao;

  private volatile ReceiptDao _receiptDao;

  // SalespersonDao pairs by name with the salesperson table, the only one whose columns carry an
  // sp_ prefix.
  private volatile SalespersonDao _salespersonDao;

  // Last of the twenty-five slots; its table by name, region, is keyed by a TEXT code rather than
  // an integer id.
  private volatile RegionDao _regionDao;

  // Builds the delegate Room uses to open the file. It carries the schema version and identity
  // hashes together with the callbacks for creating, dropping, opening, migrating and validating
  // the schema; Room asks for it while setting up the database.
  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // 12 is the schema version, so a file stored at a lower version needs migrations up to 12
    // before it opens. The first hash is the one createAllTables writes into room_master_table;
    // when Room checks identity on open it also accepts a file holding the second, and any other
    // stored hash fails the open.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(12, "ecf24b9da484aaead6952caf288a5183", "214151dadb2b74ee6892bbe2eb2c27e0") {
      // Runs when the file has no schema yet, and again after dropAllTables when Room rebuilds the
      // file destructively. IF NOT EXISTS turns each statement into a no-op for a table already
      // present, so a rerun cannot fail on existing tables, but it also leaves such a table in its
      // old shape for onValidateSchema to catch.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // auth_user keeps created_at, updated_at and deleted_at as TEXT, unlike quotation or
        // customer. ORDER BY on a TEXT column compares strings, so it follows time only when every
        // value shares one fixed-width format; '9' sorts after '10'.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `auth_user` (`id` INTEGER NOT NULL, `email` TEXT, `from_email` TEXT, `name` TEXT, `phone_number` TEXT, `address_line1` TEXT, `address_line2` TEXT, `address_line3` TEXT, `latitude` TEXT, `longitude` TEXT, `profile_pic` TEXT, `designation` TEXT, `free_usage_count` INTEGER, `quotation_count` INTEGER, `inv_free_usage_count` INTEGER, `invoice_count` INTEGER, `plan_id` INTEGER, `country` TEXT, `state` TEXT, `city` TEXT, `pincode` TEXT, `parent_id` TEXT, `otp_code` TEXT, `subscription_status` TEXT, `razorpay_customer_id` TEXT, `stripe_customer_id` TEXT, `status` TEXT, `region_code` TEXT, `is_phone_verified` INTEGER, `is_contacts_allowed` INTEGER, `fcm_topic` TEXT, `migrated_at` TEXT, `is_migrated` INTEGER, `is_admin` INTEGER, `is_deleted` INTEGER, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, PRIMARY KEY(`id`))");
        // business stores a TEXT prefix and an INTEGER number for each document kind: quotation,
        // po, pi, invoice, dn and receipt. Every column but the key is nullable, so a business row
        // may exist with any of these still unset, and reading code must allow for null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `business` (`id` INTEGER NOT NULL, `owner_id` INTEGER, `slug` TEXT, `email` TEXT, `name` TEXT, `plan_id` INTEGER, `is_premium` INTEGER, `is_multi_user` INTEGER, `tag_line` TEXT, `phone_number` TEXT, `address_line1` TEXT, `address_line2` TEXT, `address_line3` TEXT, `state_code` TEXT, `other_info` TEXT, `region_code` TEXT, `website` TEXT, `image` TEXT, `signature_img` TEXT, `header_img` TEXT, `footer_img` TEXT, `tax_label` TEXT, `gst_number` TEXT, `pan_number` TEXT, `bank_info` TEXT, `quotation_prefix` TEXT, `quotation_number` INTEGER, `po_prefix` TEXT, `po_number` INTEGER, `pi_prefix` TEXT, `pi_number` INTEGER, `invoice_prefix` TEXT, `invoice_number` INTEGER, `dn_prefix` TEXT, `dn_number` INTEGER, `receipt_prefix` TEXT, `receipt_number` INTEGER, `quotation_template_id` INTEGER, `invoice_template_id` INTEGER, `po_template_id` INTEGER, `pi_template_id` INTEGER, `receipt_template_id` INTEGER, `contact_name` TEXT, `category_id` INTEGER, `other_category` TEXT, `last_plan_id` INTEGER, `upi_code` TEXT, `upi_qr_image` TEXT, `is_deleted` INTEGER, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, PRIMARY KEY(`id`))");
        // business_stats is keyed by business_id itself, so each business can have at most one
        // stats row; a plain insert of a second row for the same id fails on the key unless the
        // write replaces or updates the existing one.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `business_stats` (`business_id` INTEGER NOT NULL, `quotation_count` INTEGER, `invoice_count` INTEGER, `po_count` INTEGER, `pi_count` INTEGER, `dn_count` INTEGER, `receipt_count` INTEGER, `user_count` INTEGER, `product_category_count` INTEGER, `product_count` INTEGER, `product_image_count` INTEGER, `quotation_free_usage_limit` INTEGER, `invoice_free_usage_limit` INTEGER, `po_free_usage_limit` INTEGER, `pi_free_usage_limit` INTEGER, `dn_free_usage_limit` INTEGER, `receipt_free_usage_limit` INTEGER, `total_usage_count` INTEGER, `total_free_usage_count` INTEGER, `created_at` TEXT, `updated_at` TEXT, PRIMARY KEY(`business_id`))");
        // parent_id is TEXT while id is INTEGER. A join on parent_id = id still matches the text
        // '5' with the number 5, because SQLite applies numeric affinity to the TEXT side when the
        // other side is an INTEGER column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `business_category` (`id` INTEGER NOT NULL, `title` TEXT, `parent_id` TEXT, `position` INTEGER, `is_deleted` INTEGER, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, PRIMARY KEY(`id`))");
        // One quotation table holds quotations and purchase orders, told apart by the nullable
        // is_quotation and is_purchase_order flags, so a row may carry either, both or neither.
        // Amounts are REAL, which is binary floating point: 0.1 + 0.2 is stored as
        // 0.30000000000000004 unless rounded before the write.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `quotation` (`id` INTEGER NOT NULL, `is_quotation` INTEGER, `is_purchase_order` INTEGER, `quotation_number` TEXT, `template_id` INTEGER, `business_id` INTEGER, `customer_id` INTEGER, `assigned_to_id` INTEGER, `terms_ids` TEXT, `tax_percentage` REAL, `total_tax_amount` REAL, `subtotal_amount` REAL, `round_off_amount` REAL, `total_amount` REAL, `discount_type` TEXT, `discount_percentage` REAL, `total_discount_amount` REAL, `other_charges` TEXT, `pdf_file_name` TEXT, `pdf_file_url` TEXT, `status` TEXT, `status_text` TEXT, `status_attachment` TEXT, `status_updated_by_id` INTEGER, `quotation_date` INTEGER, `followup_date` INTEGER, `is_archived` INTEGER, `archived_info` TEXT, `quotation_settings` TEXT, `terms_json` TEXT, `is_deleted` INTEGER, `created_at` INTEGER, `updated_at` INTEGER, `deleted_at` INTEGER, PRIMARY KEY(`id`))");
        // customer's key is named customer_id, the same column name quotation, invoice and receipt
        // also carry, so a join between them needs table-qualified names. With no REFERENCES
        // clause, SQLite accepts a document whose customer_id matches no customer row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `customer` (`customer_id` INTEGER NOT NULL, `email` TEXT, `name` TEXT, `phone_number` TEXT, `address_line1` TEXT, `address_line2` TEXT, `address_line3` TEXT, `profile_pic` TEXT, `company_name` TEXT, `tax_number` TEXT, `pan_number` TEXT, `customer_status` TEXT, `state_code` TEXT, `other_info` TEXT, `delivery_address` TEXT, `added_by` TEXT, `is_deleted` INTEGER, `created_at` INTEGER, `updated_at` INTEGER, `deleted_at` INTEGER, PRIMARY KEY(`customer_id`))");
        // product carries business_id and category_id as plain nullable integers; with no foreign
        // keys, deleting a business or category row leaves product rows that name it unchanged.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `product` (`id` INTEGER NOT NULL, `business_id` INTEGER, `code` TEXT, `hsn_code` TEXT, `name` TEXT, `description` TEXT, `image` TEXT, `tax_percentage` REAL, `unit` TEXT, `price` REAL, `category_id` INTEGER, `additional_fields` TEXT, `is_deleted` INTEGER, `created_at` INTEGER, `updated_at` INTEGER, `deleted_at` INTEGER, PRIMARY KEY(`id`))");
        // user_id is the sole INTEGER primary key and has no NOT NULL, yet SQLite treats such a
        // column as the rowid: inserting null there stores a newly assigned rowid instead of null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `auth_token` (`user_id` INTEGER, `email` TEXT, `token` TEXT, `business_id` INTEGER, `plan_id` INTEGER, PRIMARY KEY(`user_id`))");
        // app_settings pairs key and value as TEXT with no UNIQUE constraint or index on key, so
        // two rows may share a key and only id is guaranteed unique.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `app_settings` (`id` INTEGER NOT NULL, `type` TEXT, `key` TEXT, `value` TEXT, `description` TEXT, `created_at` TEXT, `updated_at` TEXT, PRIMARY KEY(`id`))");
        // business_settings names a column `group`, a reserved SQL word, so the backticks are
        // required and any hand-written query on it must quote it the same way. Its id, like
        // auth_token's user_id, is an INTEGER key without NOT NULL that SQLite fills when null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `business_settings` (`id` INTEGER, `business_id` INTEGER, `group` TEXT, `type` TEXT, `key` TEXT, `value` TEXT, `description` TEXT, `created_at` TEXT, `updated_at` TEXT, PRIMARY KEY(`id`))");
        // invoice holds invoices, proforma invoices and delivery notes, told apart by three
        // nullable flags. Its subtotal column is spelled sub_total_amount and other_charges is
        // REAL, while quotation spells subtotal_amount and keeps other_charges as TEXT, so SQL
        // written for one table cannot be reused on the other unchanged.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `invoice` (`id` INTEGER NOT NULL, `is_invoice` INTEGER, `is_proforma_invoice` INTEGER, `is_delivery_note` INTEGER, `po_number` TEXT, `invoice_number` TEXT, `template_id` INTEGER, `business_id` INTEGER, `customer_id` INTEGER, `assigned_to_id` INTEGER, `terms_ids` TEXT, `tax_percentage` REAL, `total_tax_amount` REAL, `sub_total_amount` REAL, `round_off_amount` REAL, `total_amount` REAL, `discount_type` TEXT, `discount_percentage` REAL, `total_discount_amount` REAL, `other_charges` REAL, `pdf_file_name` TEXT, `pdf_file_url` TEXT, `status` TEXT, `status_text` TEXT, `status_attachment` TEXT, `status_updated_by_id` INTEGER, `invoice_date` INTEGER, `followup_date` INTEGER, `due_date` INTEGER, `is_archived` INTEGER, `archived_info` TEXT, `delivery_address` TEXT, `other_charges_label` TEXT, `invoice_settings` TEXT, `terms_json` TEXT, `is_deleted` INTEGER, `created_at` INTEGER, `updated_at` INTEGER, `deleted_at` INTEGER, PRIMARY KEY(`id`))");
        // Languages are columns here, en_value and el_value beside one key, so supporting another
        // language means a new column in this statement, in the validation map below and through a
        // migration for existing files.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `localized_strings` (`id` INTEGER NOT NULL, `key` TEXT, `en_value` TEXT, `el_value` TEXT, `created_at` TEXT, `updated_at` TEXT, PRIMARY KEY(`id`))");
        // notification stores from_user_id and to_user_id as plain integers with nothing tying
        // them to auth_user, keeps json_data as free TEXT, and has deleted_at but no is_deleted
        // column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER NOT NULL, `from_user_id` INTEGER, `to_user_id` INTEGER, `fcm_topic` TEXT, `type` TEXT, `message` TEXT, `json_data` TEXT, `created_at` INTEGER, `updated_at` INTEGER, `deleted_at` INTEGER, PRIMARY KEY(`id`))");
        // terms rows belong to a business through business_id; quotation and invoice keep
        // terms_ids and terms_json as TEXT, so any term ids they hold sit inside a string that SQL
        // cannot join on directly.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `terms` (`id` INTEGER NOT NULL, `business_id` INTEGER, `type` TEXT, `text` TEXT, `is_deleted` INTEGER, `created_at` INTEGER, `updated_at` INTEGER, `deleted_at` INTEGER, PRIMARY KEY(`id`))");
        // state is keyed by a TEXT code declared NOT NULL. Unlike an INTEGER key, a text key is
        // never filled in by SQLite, so every insert must supply it, and inserting an existing
        // code fails unless the write replaces the row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `state` (`code` TEXT NOT NULL, `name` TEXT, `created_at` TEXT, `updated_at` TEXT, PRIMARY KEY(`code`))");
        // subscription_plan keeps one plan id column per store or payment provider side by side in
        // one row; price and original_price are REAL, interval is INTEGER and period TEXT, and
        // is_recurring, is_display_app_side and is_active are nullable INTEGER flags.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `subscription_plan` (`id` INTEGER NOT NULL, `type` TEXT, `apple_plan_id` TEXT, `google_plan_id` TEXT, `google_plan_base_id` TEXT, `razorpay_plan_id` TEXT, `stripe_plan_id` TEXT, `slug` TEXT, `name` TEXT, `features` TEXT, `description` TEXT, `interval` INTEGER, `period` TEXT, `original_price` REAL, `price` REAL, `currency` TEXT, `ios_plan_id` TEXT, `is_recurring` INTEGER, `is_display_app_side` INTEGER, `is_active` INTEGER, `created_at` TEXT, `updated_at` TEXT, PRIMARY KEY(`id`))");
        // plan_id is TEXT here while subscription_plan.id is INTEGER. A join on the two still
        // matches '3' with 3, since the INTEGER side forces numeric affinity, but a bound integer
        // compared with plan_id alone is converted to text first, so 3 matches '3' and not '03'.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `subscription_plan_pricing` (`id` INTEGER NOT NULL, `plan_id` TEXT, `provider` TEXT, `provider_id` TEXT, `original_price` REAL, `price` REAL, `fmt_price` TEXT, `currency` TEXT, `is_default` INTEGER, `is_active` INTEGER, `created_at` TEXT, `updated_at` TEXT, PRIMARY KEY(`id`))");
        // active_subscription links business_id, user_id and plan_id as plain integers and stores
        // started_from_date, start_date and end_date as INTEGER, while created_at and updated_at
        // in the same row are TEXT.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `active_subscription` (`id` INTEGER NOT NULL, `business_id` INTEGER, `user_id` INTEGER, `plan_id` INTEGER, `provider` TEXT, `provider_plan_id` TEXT, `provider_subscription_id` TEXT, `last_transaction_id` TEXT, `started_from_date` INTEGER, `start_date` INTEGER, `end_date` INTEGER, `status` TEXT, `is_active` INTEGER, `linked_purchase_token` TEXT, `payment_intent_client_secret` TEXT, `provider_account` TEXT, `provider_customer_id` TEXT, `other_info` TEXT, `created_at` TEXT, `updated_at` TEXT, PRIMARY KEY(`id`))");
        // category prefixes every column with category_, key included. product also has a column
        // called category_id, so a join between the two must qualify it with the table name.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `category` (`category_id` INTEGER NOT NULL, `category_code` TEXT, `category_name` TEXT, `category_image` TEXT, `category_is_deleted` INTEGER, `category_created_at` INTEGER, `category_updated_at` INTEGER, `category_deleted_at` INTEGER, PRIMARY KEY(`category_id`))");
        // receipt repeats the invoice amount columns with the same sub_total_amount spelling, and
        // adds paid_amount, payment fields and invoice_reference_number, which is TEXT rather than
        // an integer invoice id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `receipt` (`id` INTEGER NOT NULL, `receipt_number` TEXT, `receipt_date` INTEGER, `is_itemized_receipt` INTEGER, `business_id` INTEGER, `customer_id` INTEGER, `template_id` INTEGER, `created_by_id` INTEGER, `sub_total_amount` REAL, `total_amount` REAL, `paid_amount` REAL, `payment_method` TEXT, `payment_reference_number` TEXT, `payment_note` TEXT, `tax_percentage` REAL, `total_tax_amount` REAL, `discount_type` TEXT, `discount_percentage` REAL, `total_discount_amount` REAL, `other_charges_label` TEXT, `other_charges` REAL, `other_info` TEXT, `pdf_file_name` TEXT, `pdf_file_url` TEXT, `status` TEXT, `status_text` TEXT, `receipt_settings` TEXT, `additional_fields` TEXT, `is_archived` INTEGER, `archived_info` TEXT, `invoice_reference_number` TEXT, `is_deleted` INTEGER, `created_at` INTEGER, `updated_at` INTEGER, `deleted_at` INTEGER, PRIMARY KEY(`id`))");
        // salesperson prefixes its columns with sp_ except region_code. Its sp_parent_id is
        // INTEGER while auth_user.parent_id is TEXT, so comparing the two depends on SQLite's
        // affinity rules rather than on matching types.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `salesperson` (`sp_id` INTEGER NOT NULL, `sp_email` TEXT, `sp_name` TEXT, `sp_phone_number` TEXT, `sp_address_line1` TEXT, `sp_address_line2` TEXT, `sp_address_line3` TEXT, `sp_profile_pic` TEXT, `sp_designation` TEXT, `sp_parent_id` INTEGER, `sp_plan_id` INTEGER, `sp_status` TEXT, `region_code` TEXT, `sp_is_admin` INTEGER, `sp_is_deleted` INTEGER, `sp_created_at` INTEGER, `sp_updated_at` INTEGER, `sp_deleted_at` INTEGER, PRIMARY KEY(`sp_id`))");
        // region pairs a TEXT code with locale, currency_code and fmt_amount. auth_user, business
        // and salesperson each hold a region_code TEXT column, but no constraint ties those values
        // to this table.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `region` (`code` TEXT NOT NULL, `name` TEXT, `locale` TEXT, `currency_code` TEXT, `fmt_amount` TEXT, `created_at` TEXT, `updated_at` TEXT, PRIMARY KEY(`code`))");
        // room_master_table is Room's own bookkeeping table, outside the entity tables, so
        // dropAllTables and clearAllTables leave it in place.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so rerunning createAllTables
        // overwrites the stored hash instead of adding another; the hash written equals the first
        // one passed to the delegate, which is what lets the identity check on later opens pass.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ecf24b9da484aaead6952caf288a5183')");
      }

      // Drops every entity table when Room rebuilds the file destructively, after which
      // createAllTables runs again; all rows in them are lost. IF EXISTS lets it run on a file
      // where some of these tables never existed.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drop order is free: no table declares foreign keys, so no drop can be refused because
        // another table refers to it.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `auth_user`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `business`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `business_stats`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `business_category`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `quotation`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `customer`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `product`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `auth_token`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `app_settings`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `business_settings`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `invoice`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `localized_strings`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `notification`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `terms`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `state`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `subscription_plan`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `subscription_plan_pricing`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `active_subscription`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `category`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `receipt`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `salesperson`");
        // The twenty-two drops match the twenty-two creates; a table added to createAllTables but
        // not here would survive a destructive rebuild with its old rows and shape, since its
        // CREATE IF NOT EXISTS would then do nothing.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `region`");
      }

      // Nothing runs after the tables are first created: a new file starts with empty entity
      // tables and only the identity row in room_master_table.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      // Runs on each open and lets the invalidation tracker prepare this connection, so that
      // writes to the tables listed in createInvalidationTracker can reach observers of queries.
      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
      }

      // Runs before any migration step and drops Room's FTS content-sync triggers so migrations
      // can reshape tables; this schema declares no FTS tables, as the empty shadow-table map
      // shows.
      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // Nothing runs after the migrations themselves; Room proceeds to onValidateSchema, whose
      // result decides whether the migrated file is accepted.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Compares the file with the expected schema table by table, in the same order as
      // createAllTables, and returns at the first mismatch, leaving later tables unchecked. Room
      // turns a false result into an exception carrying the message, so a migration that leaves
      // any checked detail different stops the open.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // The number passed is only the map's initial capacity; further puts still succeed, so it
        // need not track the column count after edits.
        final Map<String, TableInfo.Column> _columnsAuthUser = new HashMap<String, TableInfo.Column>(38);
        // Column arguments are the name, declared type, notNull, position in the primary key (1
        // for the key column, 0 for the rest), default value and origin. notNull is true only for
        // key columns in this schema, and no column has a default, matching CREATE statements that
        // have no DEFAULT clauses.
        _columnsAuthUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Each flag here must agree with the CREATE statement above: email carries no NOT NULL
        // there, so false here; declaring it NOT NULL in only one of the two places makes this
        // check fail after the next migration.
        _columnsAuthUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("from_email", new TableInfo.Column("from_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("address_line1", new TableInfo.Column("address_line1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("address_line2", new TableInfo.Column("address_line2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("address_line3", new TableInfo.Column("address_line3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("profile_pic", new TableInfo.Column("profile_pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("designation", new TableInfo.Column("designation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("free_usage_count", new TableInfo.Column("free_usage_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("quotation_count", new TableInfo.Column("quotation_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("inv_free_usage_count", new TableInfo.Column("inv_free_usage_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("invoice_count", new TableInfo.Column("invoice_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("plan_id", new TableInfo.Column("plan_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("pincode", new TableInfo.Column("pincode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // parent_id is checked as TEXT here while salesperson's sp_parent_id is INTEGER; changing
        // either type needs a migration, since the check compares against the live file.
        _columnsAuthUser.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("otp_code", new TableInfo.Column("otp_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("subscription_status", new TableInfo.Column("subscription_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("razorpay_customer_id", new TableInfo.Column("razorpay_customer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("stripe_customer_id", new TableInfo.Column("stripe_customer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("region_code", new TableInfo.Column("region_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The is_ columns are nullable INTEGER, the usual storage for a nullable boolean: null, 0
        // or 1.
        _columnsAuthUser.put("is_phone_verified", new TableInfo.Column("is_phone_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("is_contacts_allowed", new TableInfo.Column("is_contacts_allowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("fcm_topic", new TableInfo.Column("fcm_topic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("migrated_at", new TableInfo.Column("migrated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("is_migrated", new TableInfo.Column("is_migrated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("is_admin", new TableInfo.Column("is_admin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthUser.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The CREATE statement declares no foreign keys and no indexes, so both expected sets are
        // empty; an index created on auth_user by any other means would make the found table
        // differ and fail the check.
        final Set<TableInfo.ForeignKey> _foreignKeysAuthUser = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAuthUser = new HashSet<TableInfo.Index>(0);
        // Equality compares name, columns, foreign keys and indexes rather than SQL text, and
        // columns are keyed by name, so column order and spacing in the CREATE statement do not
        // affect the result.
        final TableInfo _infoAuthUser = new TableInfo("auth_user", _columnsAuthUser, _foreignKeysAuthUser, _indicesAuthUser);
        final TableInfo _existingAuthUser = TableInfo.Companion.read(connection, "auth_user");
        // A mismatch returns at once, so a broken auth_user hides any problem in business and the
        // later tables until it matches.
        if (!_infoAuthUser.equals(_existingAuthUser)) {
          // The message names the table and its entity class, then prints both shapes. Example: a
          // file whose auth_user lacks fcm_topic prints 37 columns under Found against the 38
          // expected, and the open stops there.
          return new RoomOpenDelegate.ValidationResult(false, "auth_user(com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity).\n"
                  + " Expected:\n" + _infoAuthUser + "\n"
                  + " Found:\n" + _existingAuthUser);
        }
        // Same check for business against 52 expected columns, among them a TEXT prefix and an
        // INTEGER number for each document kind and a template id for five of them. Example: a
        // migration that added upi_qr_image as BLOB would fail here, because TEXT is expected.
        final Map<String, TableInfo.Column> _columnsBusiness = new HashMap<String, TableInfo.Column>(52);
        _columnsBusiness.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("owner_id", new TableInfo.Column("owner_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("plan_id", new TableInfo.Column("plan_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("is_premium", new TableInfo.Column("is_premium", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("is_multi_user", new TableInfo.Column("is_multi_user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("tag_line", new TableInfo.Column("tag_line", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("address_line1", new TableInfo.Column("address_line1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("address_line2", new TableInfo.Column("address_line2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("address_line3", new TableInfo.Column("address_line3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("state_code", new TableInfo.Column("state_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("other_info", new TableInfo.Column("other_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("region_code", new TableInfo.Column("region_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("signature_img", new TableInfo.Column("signature_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("header_img", new TableInfo.Column("header_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("footer_img", new TableInfo.Column("footer_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("tax_label", new TableInfo.Column("tax_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("gst_number", new TableInfo.Column("gst_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("pan_number", new TableInfo.Column("pan_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("bank_info", new TableInfo.Column("bank_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("quotation_prefix", new TableInfo.Column("quotation_prefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // quotation_number is INTEGER here but TEXT in the quotation table, so comparing the two
        // in SQL relies on affinity conversion rather than on equal types.
        _columnsBusiness.put("quotation_number", new TableInfo.Column("quotation_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("po_prefix", new TableInfo.Column("po_prefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("po_number", new TableInfo.Column("po_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("pi_prefix", new TableInfo.Column("pi_prefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("pi_number", new TableInfo.Column("pi_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("invoice_prefix", new TableInfo.Column("invoice_prefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("invoice_number", new TableInfo.Column("invoice_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("dn_prefix", new TableInfo.Column("dn_prefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("dn_number", new TableInfo.Column("dn_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("receipt_prefix", new TableInfo.Column("receipt_prefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("receipt_number", new TableInfo.Column("receipt_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("quotation_template_id", new TableInfo.Column("quotation_template_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("invoice_template_id", new TableInfo.Column("invoice_template_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("po_template_id", new TableInfo.Column("po_template_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("pi_template_id", new TableInfo.Column("pi_template_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("receipt_template_id", new TableInfo.Column("receipt_template_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("contact_name", new TableInfo.Column("contact_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("other_category", new TableInfo.Column("other_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("last_plan_id", new TableInfo.Column("last_plan_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // upi_code and upi_qr_image are plain TEXT; the check only requires them to exist with
        // that type and to be nullable.
        _columnsBusiness.put("upi_code", new TableInfo.Column("upi_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("upi_qr_image", new TableInfo.Column("upi_qr_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusiness.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysBusiness = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesBusiness = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBusiness = new TableInfo("business", _columnsBusiness, _foreignKeysBusiness, _indicesBusiness);
        final TableInfo _existingBusiness = TableInfo.Companion.read(connection, "business");
        if (!_infoBusiness.equals(_existingBusiness)) {
          return new RoomOpenDelegate.ValidationResult(false, "business(com.seldavik.quotationpro.data.model.local.business.BusinessEntity).\n"
                  + " Expected:\n" + _infoBusiness + "\n"
                  + " Found:\n" + _existingBusiness);
        }
        // business_stats: 21 expected columns with business_id the only one marked notNull, so
        // every count, limit and total may be null and code reading them has to choose its own
        // fallback, such as treating null as 0.
        final Map<String, TableInfo.Column> _columnsBusinessStats = new HashMap<String, TableInfo.Column>(21);
        _columnsBusinessStats.put("business_id", new TableInfo.Column("business_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessStats.put("quotation_count", new TableInfo.Column("quotation_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessStats.put("invoice_count", new TableInfo.Column("invoice_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessStats.put("po_count", new TableInfo.Column("po_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessStats.put("pi_count", new TableInfo.Column("pi_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessStats.put("dn_count", new TableInfo.Column("dn_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessStats.put("receipt_count", new TableInfo.Column("receipt_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessStats.put("user_count", new TableInfo.Column("user_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessStats.put("product_category_count", new TableInfo.Column("product_category_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessStats.put("product_count", new TableInfo.Column("product_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessStats.put("product_image_count", new TableInfo.Column("product_image_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Each free-usage limit sits in the same row as the count of the same document kind, so
        // reading both needs no join.
        _columnsBusinessStats.put("quotation_free_usage_limit", new TableInfo.Column("quotation_free_usage_limit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessStats.put("invoice_free_usage_limit", new TableInfo.Column("invoice_free_usage_limit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessStats.put("po_free_usage_limit", new TableInfo.Column("po_free_usage_limit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessStats.put("pi_free_usage_limit", new TableInfo.Column("pi_free_usage_limit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessStats.put("dn_free_usage_limit", new TableInfo.Column("dn_free_usage_limit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessStats.put("receipt_free_usage_limit", new TableInfo.Column("receipt_free_usage_limit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessStats.put("total_usage_count", new TableInfo.Column("total_usage_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessStats.put("total_free_usage_count", new TableInfo.Column("total_free_usage_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessStats.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessStats.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysBusinessStats = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesBusinessStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBusinessStats = new TableInfo("business_stats", _columnsBusinessStats, _foreignKeysBusinessStats, _indicesBusinessStats);
        final TableInfo _existingBusinessStats = TableInfo.Companion.read(connection, "business_stats");
        if (!_infoBusinessStats.equals(_existingBusinessStats)) {
          return new RoomOpenDelegate.ValidationResult(false, "business_stats(com.seldavik.quotationpro.data.model.local.business.BusinessStatsEntity).\n"
                  + " Expected:\n" + _infoBusinessStats + "\n"
                  + " Found:\n" + _existingBusinessStats);
        }
        // business_category: 8 expected columns. parent_id is checked as TEXT, so changing it to
        // INTEGER to match id would need a migration, and until then joins of parent_id with id
        // keep relying on affinity conversion.
        final Map<String, TableInfo.Column> _columnsBusinessCategory = new HashMap<String, TableInfo.Column>(8);
        _columnsBusinessCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessCategory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessCategory.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessCategory.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessCategory.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessCategory.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessCategory.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessCategory.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysBusinessCategory = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesBusinessCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBusinessCategory = new TableInfo("business_category", _columnsBusinessCategory, _foreignKeysBusinessCategory, _indicesBusinessCategory);
        final TableInfo _existingBusinessCategory = TableInfo.Companion.read(connection, "business_category");
        if (!_infoBusinessCategory.equals(_existingBusinessCategory)) {
          return new RoomOpenDelegate.ValidationResult(false, "business_category(com.seldavik.quotationpro.data.model.local.business.BusinessCategoryEntity).\n"
                  + " Expected:\n" + _infoBusinessCategory + "\n"
                  + " Found:\n" + _existingBusinessCategory);
        }
        // quotation: 34 expected columns. Every date and timestamp here is INTEGER, unlike
        // auth_user and business, whose timestamps are TEXT, so a helper that parses one group's
        // timestamps cannot be reused on the other unchanged.
        final Map<String, TableInfo.Column> _columnsQuotation = new HashMap<String, TableInfo.Column>(34);
        _columnsQuotation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // is_quotation and is_purchase_order are both nullable, so a filter written as
        // is_quotation = 1 leaves out rows where the flag is null, since null = 1 is not true in
        // SQL.
        _columnsQuotation.put("is_quotation", new TableInfo.Column("is_quotation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("is_purchase_order", new TableInfo.Column("is_purchase_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("quotation_number", new TableInfo.Column("quotation_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("template_id", new TableInfo.Column("template_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("business_id", new TableInfo.Column("business_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("assigned_to_id", new TableInfo.Column("assigned_to_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("terms_ids", new TableInfo.Column("terms_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("tax_percentage", new TableInfo.Column("tax_percentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("total_tax_amount", new TableInfo.Column("total_tax_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The subtotal here is subtotal_amount; invoice and receipt spell it sub_total_amount, and
        // each check expects its own spelling.
        _columnsQuotation.put("subtotal_amount", new TableInfo.Column("subtotal_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("round_off_amount", new TableInfo.Column("round_off_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("total_amount", new TableInfo.Column("total_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("discount_type", new TableInfo.Column("discount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("discount_percentage", new TableInfo.Column("discount_percentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("total_discount_amount", new TableInfo.Column("total_discount_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // other_charges is TEXT here but REAL in invoice and receipt; with TEXT affinity SQLite
        // stores a number written here in text form, so 12.5 comes back as '12.5'.
        _columnsQuotation.put("other_charges", new TableInfo.Column("other_charges", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("pdf_file_name", new TableInfo.Column("pdf_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("pdf_file_url", new TableInfo.Column("pdf_file_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("status_text", new TableInfo.Column("status_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("status_attachment", new TableInfo.Column("status_attachment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("status_updated_by_id", new TableInfo.Column("status_updated_by_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("quotation_date", new TableInfo.Column("quotation_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("followup_date", new TableInfo.Column("followup_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("is_archived", new TableInfo.Column("is_archived", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("archived_info", new TableInfo.Column("archived_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("quotation_settings", new TableInfo.Column("quotation_settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("terms_json", new TableInfo.Column("terms_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuotation.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysQuotation = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesQuotation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuotation = new TableInfo("quotation", _columnsQuotation, _foreignKeysQuotation, _indicesQuotation);
        final TableInfo _existingQuotation = TableInfo.Companion.read(connection, "quotation");
        if (!_infoQuotation.equals(_existingQuotation)) {
          return new RoomOpenDelegate.ValidationResult(false, "quotation(com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity).\n"
                  + " Expected:\n" + _infoQuotation + "\n"
                  + " Found:\n" + _existingQuotation);
        }
        // customer: 20 expected columns keyed by customer_id. Unlike product and terms the table
        // has no business_id column, so nothing in a customer row itself ties it to one business.
        final Map<String, TableInfo.Column> _columnsCustomer = new HashMap<String, TableInfo.Column>(20);
        _columnsCustomer.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("address_line1", new TableInfo.Column("address_line1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("address_line2", new TableInfo.Column("address_line2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("address_line3", new TableInfo.Column("address_line3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("profile_pic", new TableInfo.Column("profile_pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("company_name", new TableInfo.Column("company_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("tax_number", new TableInfo.Column("tax_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("pan_number", new TableInfo.Column("pan_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("customer_status", new TableInfo.Column("customer_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("state_code", new TableInfo.Column("state_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("other_info", new TableInfo.Column("other_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // delivery_address exists on both customer and invoice, so an invoice row can hold an
        // address different from the one on its customer's row.
        _columnsCustomer.put("delivery_address", new TableInfo.Column("delivery_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // added_by is TEXT, so whatever it identifies is stored as a string, not as an integer id
        // like the assigned_to_id columns on documents.
        _columnsCustomer.put("added_by", new TableInfo.Column("added_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCustomer = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCustomer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomer = new TableInfo("customer", _columnsCustomer, _foreignKeysCustomer, _indicesCustomer);
        final TableInfo _existingCustomer = TableInfo.Companion.read(connection, "customer");
        if (!_infoCustomer.equals(_existingCustomer)) {
          return new RoomOpenDelegate.ValidationResult(false, "customer(com.seldavik.quotationpro.data.model.local.customer.CustomerEntity).\n"
                  + " Expected:\n" + _infoCustomer + "\n"
                  + " Found:\n" + _existingCustomer);
        }
        // product: 16 expected columns; price and tax_percentage are REAL, while code and hsn_code
        // are TEXT, so a code written as the text '007' keeps its leading zeros, which an INTEGER
        // column would drop to 7.
        final Map<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(16);
        _columnsProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("business_id", new TableInfo.Column("business_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("hsn_code", new TableInfo.Column("hsn_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("tax_percentage", new TableInfo.Column("tax_percentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // additional_fields is a single TEXT column, so whatever it holds is one string to SQL and
        // cannot be filtered column by column.
        _columnsProduct.put("additional_fields", new TableInfo.Column("additional_fields", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.Companion.read(connection, "product");
        if (!_infoProduct.equals(_existingProduct)) {
          return new RoomOpenDelegate.ValidationResult(false, "product(com.seldavik.quotationpro.data.model.local.product.ProductEntity).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // auth_token: 5 expected columns, and with business_settings one of only two checks where
        // the key column is expected nullable; every other table's key is marked notNull.
        final Map<String, TableInfo.Column> _columnsAuthToken = new HashMap<String, TableInfo.Column>(5);
        // notNull false with primary key position 1: if a live auth_token declared user_id NOT
        // NULL the check would fail, even though a rowid key can never hold null either way.
        _columnsAuthToken.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthToken.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthToken.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthToken.put("business_id", new TableInfo.Column("business_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthToken.put("plan_id", new TableInfo.Column("plan_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAuthToken = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAuthToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthToken = new TableInfo("auth_token", _columnsAuthToken, _foreignKeysAuthToken, _indicesAuthToken);
        final TableInfo _existingAuthToken = TableInfo.Companion.read(connection, "auth_token");
        if (!_infoAuthToken.equals(_existingAuthToken)) {
          return new RoomOpenDelegate.ValidationResult(false, "auth_token(com.seldavik.quotationpro.data.model.local.auth.AuthTokenEntity).\n"
                  + " Expected:\n" + _infoAuthToken + "\n"
                  + " Found:\n" + _existingAuthToken);
        }
        // app_settings: 7 expected columns with TEXT timestamps. key and value are checked only
        // for type and nullability, so a unique index added on key would also have to appear in
        // the expected index set or validation fails.
        final Map<String, TableInfo.Column> _columnsAppSettings = new HashMap<String, TableInfo.Column>(7);
        _columnsAppSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAppSettings = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAppSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppSettings = new TableInfo("app_settings", _columnsAppSettings, _foreignKeysAppSettings, _indicesAppSettings);
        final TableInfo _existingAppSettings = TableInfo.Companion.read(connection, "app_settings");
        if (!_infoAppSettings.equals(_existingAppSettings)) {
          return new RoomOpenDelegate.ValidationResult(false, "app_settings(com.seldavik.quotationpro.data.model.local.settings.SettingsEntity).\n"
                  + " Expected:\n" + _infoAppSettings + "\n"
                  + " Found:\n" + _existingAppSettings);
        }
        // business_settings: 9 expected columns. The group column is checked by its bare name; the
        // backticks in CREATE only quote a reserved word and are not part of the stored name.
        final Map<String, TableInfo.Column> _columnsBusinessSettings = new HashMap<String, TableInfo.Column>(9);
        // id is expected nullable with key position 1, matching its CREATE statement, where the
        // key column lacks NOT NULL.
        _columnsBusinessSettings.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessSettings.put("business_id", new TableInfo.Column("business_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessSettings.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessSettings.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessSettings.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessSettings.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessSettings.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessSettings.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessSettings.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysBusinessSettings = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesBusinessSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBusinessSettings = new TableInfo("business_settings", _columnsBusinessSettings, _foreignKeysBusinessSettings, _indicesBusinessSettings);
        final TableInfo _existingBusinessSettings = TableInfo.Companion.read(connection, "business_settings");
        if (!_infoBusinessSettings.equals(_existingBusinessSettings)) {
          return new RoomOpenDelegate.ValidationResult(false, "business_settings(com.seldavik.quotationpro.data.model.local.business.BusinessSettingEntity).\n"
                  + " Expected:\n" + _infoBusinessSettings + "\n"
                  + " Found:\n" + _existingBusinessSettings);
        }
        // invoice: 39 expected columns. due_date and delivery_address appear here but in neither
        // quotation nor receipt, so among the document tables these two values only ever come from
        // invoice rows.
        final Map<String, TableInfo.Column> _columnsInvoice = new HashMap<String, TableInfo.Column>(39);
        _columnsInvoice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Three nullable flags on one row, and nothing in the schema stops two of them from being
        // 1 together, so code that picks a row's kind has to decide which flag wins.
        _columnsInvoice.put("is_invoice", new TableInfo.Column("is_invoice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("is_proforma_invoice", new TableInfo.Column("is_proforma_invoice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("is_delivery_note", new TableInfo.Column("is_delivery_note", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // po_number is TEXT on invoice rows, a number string rather than the integer id of a
        // quotation row.
        _columnsInvoice.put("po_number", new TableInfo.Column("po_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("invoice_number", new TableInfo.Column("invoice_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("template_id", new TableInfo.Column("template_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("business_id", new TableInfo.Column("business_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("assigned_to_id", new TableInfo.Column("assigned_to_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("terms_ids", new TableInfo.Column("terms_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("tax_percentage", new TableInfo.Column("tax_percentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("total_tax_amount", new TableInfo.Column("total_tax_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("sub_total_amount", new TableInfo.Column("sub_total_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("round_off_amount", new TableInfo.Column("round_off_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("total_amount", new TableInfo.Column("total_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("discount_type", new TableInfo.Column("discount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("discount_percentage", new TableInfo.Column("discount_percentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("total_discount_amount", new TableInfo.Column("total_discount_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL here against TEXT in quotation: the two checks pass only while each entity keeps
        // its own field type, so giving both the same type needs a migration for one of the
        // tables.
        _columnsInvoice.put("other_charges", new TableInfo.Column("other_charges", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("pdf_file_name", new TableInfo.Column("pdf_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("pdf_file_url", new TableInfo.Column("pdf_file_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("status_text", new TableInfo.Column("status_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("status_attachment", new TableInfo.Column("status_attachment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("status_updated_by_id", new TableInfo.Column("status_updated_by_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("invoice_date", new TableInfo.Column("invoice_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("followup_date", new TableInfo.Column("followup_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("due_date", new TableInfo.Column("due_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("is_archived", new TableInfo.Column("is_archived", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("archived_info", new TableInfo.Column("archived_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("delivery_address", new TableInfo.Column("delivery_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("other_charges_label", new TableInfo.Column("other_charges_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("invoice_settings", new TableInfo.Column("invoice_settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("terms_json", new TableInfo.Column("terms_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysInvoice = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesInvoice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvoice = new TableInfo("invoice", _columnsInvoice, _foreignKeysInvoice, _indicesInvoice);
        final TableInfo _existingInvoice = TableInfo.Companion.read(connection, "invoice");
        if (!_infoInvoice.equals(_existingInvoice)) {
          return new RoomOpenDelegate.ValidationResult(false, "invoice(com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity).\n"
                  + " Expected:\n" + _infoInvoice + "\n"
                  + " Found:\n" + _existingInvoice);
        }
        // localized_strings: 6 expected columns. key is neither unique nor indexed, so a query by
        // key reads every row and, with duplicates, may return more than one value for one key.
        final Map<String, TableInfo.Column> _columnsLocalizedStrings = new HashMap<String, TableInfo.Column>(6);
        _columnsLocalizedStrings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalizedStrings.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalizedStrings.put("en_value", new TableInfo.Column("en_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // en_value and el_value are both nullable, so a row may lack either language's text.
        _columnsLocalizedStrings.put("el_value", new TableInfo.Column("el_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalizedStrings.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalizedStrings.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLocalizedStrings = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLocalizedStrings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalizedStrings = new TableInfo("localized_strings", _columnsLocalizedStrings, _foreignKeysLocalizedStrings, _indicesLocalizedStrings);
        final TableInfo _existingLocalizedStrings = TableInfo.Companion.read(connection, "localized_strings");
        if (!_infoLocalizedStrings.equals(_existingLocalizedStrings)) {
          return new RoomOpenDelegate.ValidationResult(false, "localized_strings(com.seldavik.quotationpro.data.model.local.app.LocalizedStringsEntity).\n"
                  + " Expected:\n" + _infoLocalizedStrings + "\n"
                  + " Found:\n" + _existingLocalizedStrings);
        }
        // notification: 10 expected columns with INTEGER timestamps and no is_deleted flag, unlike
        // most tables checked here.
        final Map<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(10);
        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("from_user_id", new TableInfo.Column("from_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("to_user_id", new TableInfo.Column("to_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("fcm_topic", new TableInfo.Column("fcm_topic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("json_data", new TableInfo.Column("json_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.Companion.read(connection, "notification");
        if (!_infoNotification.equals(_existingNotification)) {
          return new RoomOpenDelegate.ValidationResult(false, "notification(com.seldavik.quotationpro.data.model.local.notification.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // terms: 8 expected columns; text and type are free TEXT with no CHECK constraint, so any
        // string passes, and the only numbers are business_id, is_deleted and the three INTEGER
        // timestamps.
        final Map<String, TableInfo.Column> _columnsTerms = new HashMap<String, TableInfo.Column>(8);
        _columnsTerms.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("business_id", new TableInfo.Column("business_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTerms = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTerms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTerms = new TableInfo("terms", _columnsTerms, _foreignKeysTerms, _indicesTerms);
        final TableInfo _existingTerms = TableInfo.Companion.read(connection, "terms");
        if (!_infoTerms.equals(_existingTerms)) {
          return new RoomOpenDelegate.ValidationResult(false, "terms(com.seldavik.quotationpro.data.model.local.terms.TermsEntity).\n"
                  + " Expected:\n" + _infoTerms + "\n"
                  + " Found:\n" + _existingTerms);
        }
        // state: 4 expected columns keyed by code, the one column here with notNull true; a live
        // state table whose code allowed null would fail this check even if no row held a null.
        final Map<String, TableInfo.Column> _columnsState = new HashMap<String, TableInfo.Column>(4);
        _columnsState.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysState = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoState = new TableInfo("state", _columnsState, _foreignKeysState, _indicesState);
        final TableInfo _existingState = TableInfo.Companion.read(connection, "state");
        if (!_infoState.equals(_existingState)) {
          return new RoomOpenDelegate.ValidationResult(false, "state(com.seldavik.quotationpro.data.model.local.state.StateEntity).\n"
                  + " Expected:\n" + _infoState + "\n"
                  + " Found:\n" + _existingState);
        }
        // subscription_plan: 22 expected columns. is_recurring, is_display_app_side and is_active
        // are nullable INTEGER, so each may hold null, 0 or 1, and a query testing is_active = 1
        // skips rows where it is null.
        final Map<String, TableInfo.Column> _columnsSubscriptionPlan = new HashMap<String, TableInfo.Column>(22);
        _columnsSubscriptionPlan.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("apple_plan_id", new TableInfo.Column("apple_plan_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("google_plan_id", new TableInfo.Column("google_plan_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("google_plan_base_id", new TableInfo.Column("google_plan_base_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("razorpay_plan_id", new TableInfo.Column("razorpay_plan_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("stripe_plan_id", new TableInfo.Column("stripe_plan_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("features", new TableInfo.Column("features", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("interval", new TableInfo.Column("interval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("period", new TableInfo.Column("period", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("original_price", new TableInfo.Column("original_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("ios_plan_id", new TableInfo.Column("ios_plan_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("is_recurring", new TableInfo.Column("is_recurring", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("is_display_app_side", new TableInfo.Column("is_display_app_side", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("is_active", new TableInfo.Column("is_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSubscriptionPlan = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSubscriptionPlan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscriptionPlan = new TableInfo("subscription_plan", _columnsSubscriptionPlan, _foreignKeysSubscriptionPlan, _indicesSubscriptionPlan);
        final TableInfo _existingSubscriptionPlan = TableInfo.Companion.read(connection, "subscription_plan");
        if (!_infoSubscriptionPlan.equals(_existingSubscriptionPlan)) {
          return new RoomOpenDelegate.ValidationResult(false, "subscription_plan(com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanEntity).\n"
                  + " Expected:\n" + _infoSubscriptionPlan + "\n"
                  + " Found:\n" + _existingSubscriptionPlan);
        }
        // subscription_plan_pricing: 12 expected columns; fmt_price is TEXT beside the REAL price
        // and original_price, and nothing in the schema keeps the text in step with the numbers,
        // so updating one leaves the other as it was.
        final Map<String, TableInfo.Column> _columnsSubscriptionPlanPricing = new HashMap<String, TableInfo.Column>(12);
        _columnsSubscriptionPlanPricing.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // plan_id is checked as TEXT; making it INTEGER to match subscription_plan.id changes the
        // found type and needs a migration before this check passes again.
        _columnsSubscriptionPlanPricing.put("plan_id", new TableInfo.Column("plan_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanPricing.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanPricing.put("provider_id", new TableInfo.Column("provider_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanPricing.put("original_price", new TableInfo.Column("original_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanPricing.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanPricing.put("fmt_price", new TableInfo.Column("fmt_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanPricing.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanPricing.put("is_default", new TableInfo.Column("is_default", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanPricing.put("is_active", new TableInfo.Column("is_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanPricing.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanPricing.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSubscriptionPlanPricing = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSubscriptionPlanPricing = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscriptionPlanPricing = new TableInfo("subscription_plan_pricing", _columnsSubscriptionPlanPricing, _foreignKeysSubscriptionPlanPricing, _indicesSubscriptionPlanPricing);
        final TableInfo _existingSubscriptionPlanPricing = TableInfo.Companion.read(connection, "subscription_plan_pricing");
        if (!_infoSubscriptionPlanPricing.equals(_existingSubscriptionPlanPricing)) {
          return new RoomOpenDelegate.ValidationResult(false, "subscription_plan_pricing(com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanPricingEntity).\n"
                  + " Expected:\n" + _infoSubscriptionPlanPricing + "\n"
                  + " Found:\n" + _existingSubscriptionPlanPricing);
        }
        // active_subscription: 20 expected columns; started_from_date, start_date and end_date are
        // INTEGER while created_at and updated_at are TEXT, so the same row mixes two timestamp
        // forms.
        final Map<String, TableInfo.Column> _columnsActiveSubscription = new HashMap<String, TableInfo.Column>(20);
        _columnsActiveSubscription.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveSubscription.put("business_id", new TableInfo.Column("business_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveSubscription.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveSubscription.put("plan_id", new TableInfo.Column("plan_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveSubscription.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveSubscription.put("provider_plan_id", new TableInfo.Column("provider_plan_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveSubscription.put("provider_subscription_id", new TableInfo.Column("provider_subscription_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveSubscription.put("last_transaction_id", new TableInfo.Column("last_transaction_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveSubscription.put("started_from_date", new TableInfo.Column("started_from_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveSubscription.put("start_date", new TableInfo.Column("start_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveSubscription.put("end_date", new TableInfo.Column("end_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveSubscription.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveSubscription.put("is_active", new TableInfo.Column("is_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveSubscription.put("linked_purchase_token", new TableInfo.Column("linked_purchase_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveSubscription.put("payment_intent_client_secret", new TableInfo.Column("payment_intent_client_secret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveSubscription.put("provider_account", new TableInfo.Column("provider_account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveSubscription.put("provider_customer_id", new TableInfo.Column("provider_customer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveSubscription.put("other_info", new TableInfo.Column("other_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveSubscription.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveSubscription.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysActiveSubscription = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesActiveSubscription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActiveSubscription = new TableInfo("active_subscription", _columnsActiveSubscription, _foreignKeysActiveSubscription, _indicesActiveSubscription);
        final TableInfo _existingActiveSubscription = TableInfo.Companion.read(connection, "active_subscription");
        if (!_infoActiveSubscription.equals(_existingActiveSubscription)) {
          return new RoomOpenDelegate.ValidationResult(false, "active_subscription(com.seldavik.quotationpro.data.model.local.subscription.ActiveSubscriptionEntity).\n"
                  + " Expected:\n" + _infoActiveSubscription + "\n"
                  + " Found:\n" + _existingActiveSubscription);
        }
        // category: 8 expected columns, every one carrying the category_ prefix, with INTEGER
        // timestamps like product's; the key category_id is the only notNull column.
        final Map<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(8);
        _columnsCategory.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("category_code", new TableInfo.Column("category_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("category_image", new TableInfo.Column("category_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("category_is_deleted", new TableInfo.Column("category_is_deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("category_created_at", new TableInfo.Column("category_created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("category_updated_at", new TableInfo.Column("category_updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("category_deleted_at", new TableInfo.Column("category_deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.Companion.read(connection, "category");
        if (!_infoCategory.equals(_existingCategory)) {
          return new RoomOpenDelegate.ValidationResult(false, "category(com.seldavik.quotationpro.data.model.local.category.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // receipt: 35 expected columns; receipt_date is INTEGER like the other document dates,
        // is_itemized_receipt is a nullable flag, and paid_amount sits beside total_amount as REAL
        // with no check relating the two.
        final Map<String, TableInfo.Column> _columnsReceipt = new HashMap<String, TableInfo.Column>(35);
        _columnsReceipt.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("receipt_number", new TableInfo.Column("receipt_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("receipt_date", new TableInfo.Column("receipt_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("is_itemized_receipt", new TableInfo.Column("is_itemized_receipt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("business_id", new TableInfo.Column("business_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("template_id", new TableInfo.Column("template_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("created_by_id", new TableInfo.Column("created_by_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("sub_total_amount", new TableInfo.Column("sub_total_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("total_amount", new TableInfo.Column("total_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("paid_amount", new TableInfo.Column("paid_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("payment_method", new TableInfo.Column("payment_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("payment_reference_number", new TableInfo.Column("payment_reference_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("payment_note", new TableInfo.Column("payment_note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("tax_percentage", new TableInfo.Column("tax_percentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("total_tax_amount", new TableInfo.Column("total_tax_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("discount_type", new TableInfo.Column("discount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("discount_percentage", new TableInfo.Column("discount_percentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("total_discount_amount", new TableInfo.Column("total_discount_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("other_charges_label", new TableInfo.Column("other_charges_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("other_charges", new TableInfo.Column("other_charges", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("other_info", new TableInfo.Column("other_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("pdf_file_name", new TableInfo.Column("pdf_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("pdf_file_url", new TableInfo.Column("pdf_file_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("status_text", new TableInfo.Column("status_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("receipt_settings", new TableInfo.Column("receipt_settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("additional_fields", new TableInfo.Column("additional_fields", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("is_archived", new TableInfo.Column("is_archived", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("archived_info", new TableInfo.Column("archived_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // invoice_reference_number holds text, not the integer id the invoice table is keyed by,
        // so matching it to an invoice goes through invoice_number, which is also TEXT.
        _columnsReceipt.put("invoice_reference_number", new TableInfo.Column("invoice_reference_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysReceipt = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesReceipt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReceipt = new TableInfo("receipt", _columnsReceipt, _foreignKeysReceipt, _indicesReceipt);
        final TableInfo _existingReceipt = TableInfo.Companion.read(connection, "receipt");
        if (!_infoReceipt.equals(_existingReceipt)) {
          return new RoomOpenDelegate.ValidationResult(false, "receipt(com.seldavik.quotationpro.data.model.local.receipt.ReceiptEntity).\n"
                  + " Expected:\n" + _infoReceipt + "\n"
                  + " Found:\n" + _existingReceipt);
        }
        // salesperson: 18 expected columns; every name but region_code carries sp_, and the check
        // compares names exactly, so renaming any column, prefixed or not, needs a migration
        // first.
        final Map<String, TableInfo.Column> _columnsSalesperson = new HashMap<String, TableInfo.Column>(18);
        _columnsSalesperson.put("sp_id", new TableInfo.Column("sp_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesperson.put("sp_email", new TableInfo.Column("sp_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesperson.put("sp_name", new TableInfo.Column("sp_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesperson.put("sp_phone_number", new TableInfo.Column("sp_phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesperson.put("sp_address_line1", new TableInfo.Column("sp_address_line1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesperson.put("sp_address_line2", new TableInfo.Column("sp_address_line2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesperson.put("sp_address_line3", new TableInfo.Column("sp_address_line3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesperson.put("sp_profile_pic", new TableInfo.Column("sp_profile_pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesperson.put("sp_designation", new TableInfo.Column("sp_designation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesperson.put("sp_parent_id", new TableInfo.Column("sp_parent_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesperson.put("sp_plan_id", new TableInfo.Column("sp_plan_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesperson.put("sp_status", new TableInfo.Column("sp_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesperson.put("region_code", new TableInfo.Column("region_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesperson.put("sp_is_admin", new TableInfo.Column("sp_is_admin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesperson.put("sp_is_deleted", new TableInfo.Column("sp_is_deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesperson.put("sp_created_at", new TableInfo.Column("sp_created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesperson.put("sp_updated_at", new TableInfo.Column("sp_updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesperson.put("sp_deleted_at", new TableInfo.Column("sp_deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSalesperson = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSalesperson = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesperson = new TableInfo("salesperson", _columnsSalesperson, _foreignKeysSalesperson, _indicesSalesperson);
        final TableInfo _existingSalesperson = TableInfo.Companion.read(connection, "salesperson");
        if (!_infoSalesperson.equals(_existingSalesperson)) {
          return new RoomOpenDelegate.ValidationResult(false, "salesperson(com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity).\n"
                  + " Expected:\n" + _infoSalesperson + "\n"
                  + " Found:\n" + _existingSalesperson);
        }
        // region: 7 expected columns keyed by a TEXT code with notNull true; it is the last table
        // checked, so a mismatch here is reported only when all twenty-one before it already
        // matched.
        final Map<String, TableInfo.Column> _columnsRegion = new HashMap<String, TableInfo.Column>(7);
        _columnsRegion.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("currency_code", new TableInfo.Column("currency_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("fmt_amount", new TableInfo.Column("fmt_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRegion = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRegion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegion = new TableInfo("region", _columnsRegion, _foreignKeysRegion, _indicesRegion);
        final TableInfo _existingRegion = TableInfo.Companion.read(connection, "region");
        if (!_infoRegion.equals(_existingRegion)) {
          return new RoomOpenDelegate.ValidationResult(false, "region(com.seldavik.quotationpro.data.model.local.region.RegionEntity).\n"
                  + " Expected:\n" + _infoRegion + "\n"
                  + " Found:\n" + _existingRegion);
        }
        // Reached only when all twenty-two tables matched; success carries no message.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  // Lists the tables whose writes notify observers of queries; Room records changes to these
  // tables and re-runs the queries that read them.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no FTS table has a shadow content table and no views exist, so a write
    // maps only to the table written.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Twenty-two names, the same set createAllTables makes; room_master_table is not watched. A
    // table added to the schema but left out here never notifies observers of its queries.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "auth_user","business","business_stats","business_category","quotation","customer","product","auth_token","app_settings","business_settings","invoice","localized_strings","notification","terms","state","subscription_plan","subscription_plan_pricing","active_subscription","category","receipt","salesperson","region");
  }

  // Deletes every row of the entity tables but keeps the tables, the schema version and the
  // identity row, so the file reopens without any migration. Room refuses to run this on the main
  // thread.
  @Override
  public void clearAllTables() {
    // false tells performClear that no foreign keys exist, so it skips any foreign-key handling;
    // the table list must stay in step with createAllTables.
    super.performClear(false, "auth_user", "business", "business_stats", "business_category", "quotation", "customer", "product", "auth_token", "app_settings", "business_settings", "invoice", "localized_strings", "notification", "terms", "state", "subscription_plan", "subscription_plan_pricing", "active_subscription", "category", "receipt", "salesperson", "region");
  }

  // Maps each DAO interface to the converter classes its implementation reports; Room checks this
  // map against the converters given to the builder when the database is built.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A fresh map on every call; each list comes from the matching implementation's static
    // getRequiredConverters.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AuthUserDao.class, AuthUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BusinessDao.class, BusinessDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BusinessStatsDao.class, BusinessStatsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BusinessCategoryDao.class, BusinessCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuotationDao.class, QuotationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomerDao.class, CustomerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AuthTokenDao.class, AuthTokenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SettingsDao.class, SettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BusinessSettingsDao.class, BusinessSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoiceDao.class, InvoiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProformaInvoiceDao.class, ProformaInvoiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PurchaseOrderDao.class, PurchaseOrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeliveryNoteDao.class, DeliveryNoteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalizedStringsDao.class, LocalizedStringsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TermsDao.class, TermsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StateDao.class, StateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionPlanDao.class, SubscriptionPlanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionPlanPricingDao.class, SubscriptionPlanPricingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActiveSubscriptionDao.class, ActiveSubscriptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReceiptDao.class, ReceiptDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SalespersonDao.class, SalespersonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RegionDao.class, RegionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty: no auto-migration declares a spec class, so none has to be given to the builder.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations exist, so a file below version 12 reaches it only through migrations
  // registered on the builder or through the destructive path; otherwise Room fails the open.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Returns the one AuthUserDao for this database, building it on first use. Every getter below
  // follows the same steps: a lock-free read, then a second check under the lock so that only one
  // thread constructs the DAO.
  @Override
  public AuthUserDao getAuthUserDao() {
    // Fast path: once the field is set no lock is taken, so repeated DAO access costs one volatile
    // read.
    if (_authUserDao != null) {
      return _authUserDao;
    } else {
      // All twenty-five getters lock the same database object, so building one DAO briefly blocks
      // the first build of another, but never a call that finds its field already set.
      synchronized(this) {
        // Re-check under the lock: two threads can both see null above, and without this the
        // second would build and publish a second instance.
        if(_authUserDao == null) {
          _authUserDao = new AuthUserDao_Impl(this);
        }
        // Returning from inside the block reads the field after this thread's own write or the
        // winner's, so the caller always gets the stored instance.
        return _authUserDao;
      }
    }
  }

  // BusinessDao getter. The implementation receives this database in its constructor, so it works
  // through the same instance as every other DAO handed out here.
  @Override
  public BusinessDao getBusinessDao() {
    if (_businessDao != null) {
      return _businessDao;
    } else {
      synchronized(this) {
        if(_businessDao == null) {
          _businessDao = new BusinessDao_Impl(this);
        }
        return _businessDao;
      }
    }
  }

  // BusinessStatsDao pairs by name with business_stats, whose rows are keyed by business_id rather
  // than by an id of their own.
  @Override
  public BusinessStatsDao getBusinessStatsDao() {
    if (_businessStatsDao != null) {
      return _businessStatsDao;
    } else {
      synchronized(this) {
        if(_businessStatsDao == null) {
          _businessStatsDao = new BusinessStatsDao_Impl(this);
        }
        return _businessStatsDao;
      }
    }
  }

  // BusinessCategoryDao pairs by name with business_category, whose TEXT parent_id sits beside an
  // INTEGER id.
  @Override
  public BusinessCategoryDao getBusinessCategoryDao() {
    if (_businessCategoryDao != null) {
      return _businessCategoryDao;
    } else {
      synchronized(this) {
        if(_businessCategoryDao == null) {
          _businessCategoryDao = new BusinessCategoryDao_Impl(this);
        }
        return _businessCategoryDao;
      }
    }
  }

  // QuotationDao pairs by name with the quotation table, which also holds rows flagged
  // is_purchase_order; PurchaseOrderDao is built separately below.
  @Override
  public QuotationDao getQuotationDao() {
    if (_quotationDao != null) {
      return _quotationDao;
    } else {
      synchronized(this) {
        if(_quotationDao == null) {
          _quotationDao = new QuotationDao_Impl(this);
        }
        return _quotationDao;
      }
    }
  }

  // CustomerDao pairs by name with customer, keyed by customer_id rather than id.
  @Override
  public CustomerDao getCustomerDao() {
    if (_customerDao != null) {
      return _customerDao;
    } else {
      synchronized(this) {
        if(_customerDao == null) {
          _customerDao = new CustomerDao_Impl(this);
        }
        return _customerDao;
      }
    }
  }

  // ProductDao pairs by name with product, whose business_id and category_id are not enforced as
  // links by the schema.
  @Override
  public ProductDao getProductDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  // AuthTokenDao pairs by name with auth_token, whose user_id key lacks NOT NULL yet, as an
  // INTEGER primary key, is filled by SQLite when null.
  @Override
  public AuthTokenDao getAuthTokenDao() {
    if (_authTokenDao != null) {
      return _authTokenDao;
    } else {
      synchronized(this) {
        if(_authTokenDao == null) {
          _authTokenDao = new AuthTokenDao_Impl(this);
        }
        return _authTokenDao;
      }
    }
  }

  // The doubled Dao in getSettingsDaoDao is fixed by the method it overrides; renaming only this
  // side breaks the override at compile time.
  @Override
  public SettingsDao getSettingsDaoDao() {
    if (_settingsDaoDao != null) {
      return _settingsDaoDao;
    } else {
      synchronized(this) {
        if(_settingsDaoDao == null) {
          _settingsDaoDao = new SettingsDao_Impl(this);
        }
        return _settingsDaoDao;
      }
    }
  }

  // BusinessSettingsDao pairs by name with business_settings, the table with the quoted `group`
  // column and a nullable INTEGER key.
  @Override
  public BusinessSettingsDao getBusinessSettingsDao() {
    if (_businessSettingsDao != null) {
      return _businessSettingsDao;
    } else {
      synchronized(this) {
        if(_businessSettingsDao == null) {
          _businessSettingsDao = new BusinessSettingsDao_Impl(this);
        }
        return _businessSettingsDao;
      }
    }
  }

  // InvoiceDao pairs by name with invoice, which also carries the is_proforma_invoice and
  // is_delivery_note flags.
  @Override
  public InvoiceDao getInvoiceDao() {
    if (_invoiceDao != null) {
      return _invoiceDao;
    } else {
      synchronized(this) {
        if(_invoiceDao == null) {
          _invoiceDao = new InvoiceDao_Impl(this);
        }
        return _invoiceDao;
      }
    }
  }

  // ProformaInvoiceDao gets its own instance even though no table bears its name; the invalidation
  // list above has no proforma entry either.
  @Override
  public ProformaInvoiceDao getProformaInvoiceDao() {
    if (_proformaInvoiceDao != null) {
      return _proformaInvoiceDao;
    } else {
      synchronized(this) {
        if(_proformaInvoiceDao == null) {
          _proformaInvoiceDao = new ProformaInvoiceDao_Impl(this);
        }
        return _proformaInvoiceDao;
      }
    }
  }

  // PurchaseOrderDao, likewise without a table of its own; by name it matches the quotation
  // table's is_purchase_order flag.
  @Override
  public PurchaseOrderDao getPurchaseOrderDao() {
    if (_purchaseOrderDao != null) {
      return _purchaseOrderDao;
    } else {
      synchronized(this) {
        if(_purchaseOrderDao == null) {
          _purchaseOrderDao = new PurchaseOrderDao_Impl(this);
        }
        return _purchaseOrderDao;
      }
    }
  }

  // DeliveryNoteDao, again with no table of that name; the invoice table holds the
  // is_delivery_note flag.
  @Override
  public DeliveryNoteDao getDeliveryNoteDao() {
    if (_deliveryNoteDao != null) {
      return _deliveryNoteDao;
    } else {
      synchronized(this) {
        if(_deliveryNoteDao == null) {
          _deliveryNoteDao = new DeliveryNoteDao_Impl(this);
        }
        return _deliveryNoteDao;
      }
    }
  }

  // LocalizedStringsDao pairs by name with localized_strings, whose key column has no index.
  @Override
  public LocalizedStringsDao getLocalizedStringsDao() {
    if (_localizedStringsDao != null) {
      return _localizedStringsDao;
    } else {
      synchronized(this) {
        if(_localizedStringsDao == null) {
          _localizedStringsDao = new LocalizedStringsDao_Impl(this);
        }
        return _localizedStringsDao;
      }
    }
  }

  // NotificationDao pairs by name with notification, whose timestamps are INTEGER.
  @Override
  public NotificationDao getNotificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  // TermsDao pairs by name with terms, whose rows carry business_id.
  @Override
  public TermsDao getTermsDao() {
    if (_termsDao != null) {
      return _termsDao;
    } else {
      synchronized(this) {
        if(_termsDao == null) {
          _termsDao = new TermsDao_Impl(this);
        }
        return _termsDao;
      }
    }
  }

  // StateDao pairs by name with state, keyed by a TEXT code that SQLite never fills in.
  @Override
  public StateDao getStateDao() {
    if (_stateDao != null) {
      return _stateDao;
    } else {
      synchronized(this) {
        if(_stateDao == null) {
          _stateDao = new StateDao_Impl(this);
        }
        return _stateDao;
      }
    }
  }

  // SubscriptionPlanDao pairs by name with subscription_plan, whose INTEGER id differs in type
  // from pricing's TEXT plan_id.
  @Override
  public SubscriptionPlanDao getSubscriptionPlanDao() {
    if (_subscriptionPlanDao != null) {
      return _subscriptionPlanDao;
    } else {
      synchronized(this) {
        if(_subscriptionPlanDao == null) {
          _subscriptionPlanDao = new SubscriptionPlanDao_Impl(this);
        }
        return _subscriptionPlanDao;
      }
    }
  }

  // SubscriptionPlanPricingDao pairs by name with subscription_plan_pricing and its TEXT plan_id.
  @Override
  public SubscriptionPlanPricingDao getSubscriptionPlanPricingDao() {
    if (_subscriptionPlanPricingDao != null) {
      return _subscriptionPlanPricingDao;
    } else {
      synchronized(this) {
        if(_subscriptionPlanPricingDao == null) {
          _subscriptionPlanPricingDao = new SubscriptionPlanPricingDao_Impl(this);
        }
        return _subscriptionPlanPricingDao;
      }
    }
  }

  // ActiveSubscriptionDao pairs by name with active_subscription, which mixes INTEGER dates with
  // TEXT timestamps.
  @Override
  public ActiveSubscriptionDao getActiveSubscriptionDao() {
    if (_activeSubscriptionDao != null) {
      return _activeSubscriptionDao;
    } else {
      synchronized(this) {
        if(_activeSubscriptionDao == null) {
          _activeSubscriptionDao = new ActiveSubscriptionDao_Impl(this);
        }
        return _activeSubscriptionDao;
      }
    }
  }

  // CategoryDao pairs by name with category, whose key is category_id rather than id.
  @Override
  public CategoryDao getCategoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  // ReceiptDao pairs by name with receipt, whose invoice_reference_number is TEXT.
  @Override
  public ReceiptDao getReceiptDao() {
    if (_receiptDao != null) {
      return _receiptDao;
    } else {
      synchronized(this) {
        if(_receiptDao == null) {
          _receiptDao = new ReceiptDao_Impl(this);
        }
        return _receiptDao;
      }
    }
  }

  // SalespersonDao pairs by name with salesperson and its sp_ columns.
  @Override
  public SalespersonDao getSalespersonDao() {
    if (_salespersonDao != null) {
      return _salespersonDao;
    } else {
      synchronized(this) {
        if(_salespersonDao == null) {
          _salespersonDao = new SalespersonDao_Impl(this);
        }
        return _salespersonDao;
      }
    }
  }

  // Last of the twenty-five getters; a new DAO needs the same four parts: a volatile field, the
  // unlocked check, the lock and the re-check.
  @Override
  public RegionDao getRegionDao() {
    if (_regionDao != null) {
      return _regionDao;
    } else {
      synchronized(this) {
        if(_regionDao == null) {
          _regionDao = new RegionDao_Impl(this);
        }
        return _regionDao;
      }
    }
  }
}

/*
 * Stores and loads customer records in the `customer` table through Room. On the way in, each
 * CustomerEntity becomes twenty bound SQL parameters; on the way out, each result row is rebuilt
 * as a CustomerEntity. The constructor builds four statement adapters once: the entity-based write
 * methods hand their entities to those adapters, while the queries and the id-based deletes
 * prepare their own SQL. Each DAO method except the static converter list runs its work through
 * DBUtil.performSuspending on the one shared RoomDatabase. Queries ask for a read-only connection
 * without a transaction, and changes ask for a writable connection inside a transaction.
 */
package com.seldavik.quotationpro.data.local.dao.customer;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements the Kotlin CustomerDao interface, so each suspend function appears here as a method
 * that takes a Continuation and returns Object: either the finished result or the coroutine
 * suspension marker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerDao_Impl implements CustomerDao {
  // Single database handle passed to every performSuspending call, so all reads and writes share
  // its connections and its transaction handling.
  private final RoomDatabase __db;

  // Insert adapter with REPLACE conflict handling. It backs insertAndReplace, insert and
  // insertAll, so those three methods share one statement text and one binding order.
  private final EntityInsertAdapter<CustomerEntity> __insertAdapterOfCustomerEntity;

  // Insert adapter with the same column list and binding order but IGNORE conflict handling; only
  // insertOrIgnore uses it.
  private final EntityInsertAdapter<CustomerEntity> __insertAdapterOfCustomerEntity_1;

  // Matches rows on customer_id alone, so every other field of the entity passed in has no effect
  // on which row is removed.
  private final EntityDeleteOrUpdateAdapter<CustomerEntity> __deleteAdapterOfCustomerEntity;

  // Update adapter shared by update and updateCustomerData; the only difference between those
  // callers is whether the affected-row count is passed back.
  private final EntityDeleteOrUpdateAdapter<CustomerEntity> __updateAdapterOfCustomerEntity;

  // Builds all four adapters up front. In each adapter the createQuery text and the bind indexes
  // must agree position for position, so adding a column means changing the column list, the
  // placeholder count and every later bind index together in all three full-row adapters.
  public CustomerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL text and bind fills its placeholders from one entity; bind is
    // called for each entity written through this adapter.
    this.__insertAdapterOfCustomerEntity = new EntityInsertAdapter<CustomerEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, SQLite removes any stored row that clashes on a unique or primary key
        // and inserts this one in its place. Re-inserting an existing customer therefore
        // overwrites all twenty columns instead of failing.
        return "INSERT OR REPLACE INTO `customer` (`customer_id`,`email`,`name`,`phone_number`,`address_line1`,`address_line2`,`address_line3`,`profile_pic`,`company_name`,`tax_number`,`pan_number`,`customer_status`,`state_code`,`other_info`,`delivery_address`,`added_by`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CustomerEntity entity) {
        // The id is bound without a null check, unlike the other columns, so every written row
        // carries a concrete customer_id. The remaining parameters follow the INSERT column order,
        // from email at 2 to deleted_at at 20.
        statement.bindLong(1, entity.getId());
        // Each nullable text field is tested first so that a missing value is written as SQL NULL.
        // A customer with no email therefore stores NULL at position 2, not an empty string.
        if (entity.getEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getEmail());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPhoneNumber());
        }
        if (entity.getAddressLine1() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAddressLine1());
        }
        if (entity.getAddressLine2() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getAddressLine2());
        }
        if (entity.getAddressLine3() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getAddressLine3());
        }
        if (entity.getProfilePic() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getProfilePic());
        }
        if (entity.getCompanyName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getCompanyName());
        }
        if (entity.getTaxNumber() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getTaxNumber());
        }
        if (entity.getPanNumber() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getPanNumber());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getStatus());
        }
        if (entity.getStateCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getStateCode());
        }
        if (entity.getOtherInfo() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getOtherInfo());
        }
        if (entity.getDeliveryAddress() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getDeliveryAddress());
        }
        if (entity.getAddedBy() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getAddedBy());
        }
        // isDeleted is a boxed Byte; when present it is unboxed and widened to long for bindLong,
        // so a flag of 1 is stored as the integer 1.
        if (entity.isDeleted() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.isDeleted());
        }
        // The three timestamps are nullable Long values stored as integers. Their unit is whatever
        // the caller put in the entity, because no conversion happens on the way in or out.
        if (entity.getCreatedAt() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getDeletedAt());
        }
      }
    };
    this.__insertAdapterOfCustomerEntity_1 = new EntityInsertAdapter<CustomerEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same columns as the REPLACE adapter, but OR IGNORE makes SQLite skip the new row when it
        // clashes on a unique or primary key. The stored customer is left untouched and no error
        // is raised.
        return "INSERT OR IGNORE INTO `customer` (`customer_id`,`email`,`name`,`phone_number`,`address_line1`,`address_line2`,`address_line3`,`profile_pic`,`company_name`,`tax_number`,`pan_number`,`customer_status`,`state_code`,`other_info`,`delivery_address`,`added_by`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CustomerEntity entity) {
        // Binding mirrors the REPLACE adapter index for index, so any column change must be made
        // here, there and in the update adapter alike.
        statement.bindLong(1, entity.getId());
        if (entity.getEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getEmail());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPhoneNumber());
        }
        if (entity.getAddressLine1() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAddressLine1());
        }
        if (entity.getAddressLine2() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getAddressLine2());
        }
        if (entity.getAddressLine3() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getAddressLine3());
        }
        if (entity.getProfilePic() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getProfilePic());
        }
        if (entity.getCompanyName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getCompanyName());
        }
        if (entity.getTaxNumber() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getTaxNumber());
        }
        if (entity.getPanNumber() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getPanNumber());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getStatus());
        }
        if (entity.getStateCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getStateCode());
        }
        if (entity.getOtherInfo() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getOtherInfo());
        }
        if (entity.getDeliveryAddress() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getDeliveryAddress());
        }
        if (entity.getAddedBy() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getAddedBy());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getDeletedAt());
        }
      }
    };
    this.__deleteAdapterOfCustomerEntity = new EntityDeleteOrUpdateAdapter<CustomerEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the key is matched, so an entity that was edited in memory after loading still
        // deletes the stored row that has the same id.
        return "DELETE FROM `customer` WHERE `customer_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CustomerEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfCustomerEntity = new EntityDeleteOrUpdateAdapter<CustomerEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT backs out this statement and raises an error on a constraint clash. The
        // SET list rewrites every column, customer_id included, and the WHERE clause finds the row
        // by the id taken from the same entity.
        return "UPDATE OR ABORT `customer` SET `customer_id` = ?,`email` = ?,`name` = ?,`phone_number` = ?,`address_line1` = ?,`address_line2` = ?,`address_line3` = ?,`profile_pic` = ?,`company_name` = ?,`tax_number` = ?,`pan_number` = ?,`customer_status` = ?,`state_code` = ?,`other_info` = ?,`delivery_address` = ?,`added_by` = ?,`is_deleted` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ? WHERE `customer_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CustomerEntity entity) {
        // Positions 1 to 20 fill the SET list in the same order the insert adapters use for their
        // VALUES list.
        statement.bindLong(1, entity.getId());
        if (entity.getEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getEmail());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPhoneNumber());
        }
        if (entity.getAddressLine1() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAddressLine1());
        }
        if (entity.getAddressLine2() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getAddressLine2());
        }
        if (entity.getAddressLine3() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getAddressLine3());
        }
        if (entity.getProfilePic() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getProfilePic());
        }
        if (entity.getCompanyName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getCompanyName());
        }
        if (entity.getTaxNumber() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getTaxNumber());
        }
        if (entity.getPanNumber() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getPanNumber());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getStatus());
        }
        if (entity.getStateCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getStateCode());
        }
        if (entity.getOtherInfo() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getOtherInfo());
        }
        if (entity.getDeliveryAddress() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getDeliveryAddress());
        }
        if (entity.getAddedBy() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getAddedBy());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getDeletedAt());
        }
        // Parameter 21 is the WHERE key and repeats the value bound at position 1, so customer_id
        // is rewritten with its own value and an update never moves a row to another id. An entity
        // whose id matches no stored row changes nothing.
        statement.bindLong(21, entity.getId());
      }
    };
  }

  @Override
  public Object insertAndReplace(final CustomerEntity data,
      final Continuation<? super Long> $completion) {
    // A null entity is rejected with NullPointerException before any database work is scheduled.
    if (data == null) throw new NullPointerException();
    // The arguments false, true request a writable connection inside a transaction. The value
    // returned is the row id that insertAndReturnId reports for the row just inserted.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfCustomerEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  @Override
  public Object insertOrIgnore(final CustomerEntity data,
      final Continuation<? super Long> $completion) {
    if (data == null) throw new NullPointerException();
    // Null is rejected up front, as in the other single-entity writes.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // When IGNORE skips a clashing row, Room's insertAndReturnId reports -1 instead of a row id.
      // A caller can therefore tell an already stored customer apart from a fresh insert by
      // checking for -1.
      return __insertAdapterOfCustomerEntity_1.insertAndReturnId(_connection, data);
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends CustomerEntity> data,
      final Continuation<? super Unit> $completion) {
    if (data == null) throw new NullPointerException();
    // The whole list goes through the REPLACE adapter inside one transaction, so if any row
    // throws, the rows already written by this call are rolled back. An empty list writes nothing
    // and still completes normally.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCustomerEntity.insert(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAll(final List<? extends CustomerEntity> list,
      final Continuation<? super Unit> $completion) {
    if (list == null) throw new NullPointerException();
    // Behaves exactly like insert: same REPLACE adapter, one transaction, and no per-row ids
    // returned.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCustomerEntity.insert(_connection, list);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final CustomerEntity data, final Continuation<? super Unit> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle returns the affected-row count, which is dropped here. Deleting a customer that is
      // not stored simply affects zero rows and raises no error.
      __deleteAdapterOfCustomerEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object update(final CustomerEntity data, final Continuation<? super Unit> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The row count from handle is dropped here, so a caller cannot tell a missing customer from
      // an updated one. updateCustomerData is the variant that returns it.
      __updateAdapterOfCustomerEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object updateCustomerData(final CustomerEntity customerEntity,
      final Continuation<? super Integer> $completion) {
    if (customerEntity == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Returns the count of rows the UPDATE changed, which is 0 when no row has this entity's id.
      return __updateAdapterOfCustomerEntity.handle(_connection, customerEntity);
    }, $completion);
  }

  @Override
  public Object getCustomerList(final Continuation<? super List<CustomerEntity>> $completion) {
    // DESC ordering puts the highest ids first: with ids 3, 7 and 5 stored, the list reads 7, 5,
    // 3.
    final String _sql = "SELECT * FROM customer ORDER BY customer_id DESC";
    // The arguments true, false request a read-only connection without a transaction, which is
    // enough for a single SELECT.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before stepping, and reused for every row.
        // A missing column throws here before any entity is built, and the finally block still
        // closes the statement.
        final int _columnIndexOfCustomerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customer_id");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone_number");
        final int _columnIndexOfAddressLine1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address_line1");
        final int _columnIndexOfAddressLine2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address_line2");
        final int _columnIndexOfAddressLine3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address_line3");
        final int _columnIndexOfProfilePic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profile_pic");
        final int _columnIndexOfCompanyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "company_name");
        final int _columnIndexOfTaxNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tax_number");
        final int _columnIndexOfPanNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pan_number");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customer_status");
        final int _columnIndexOfStateCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state_code");
        final int _columnIndexOfOtherInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "other_info");
        final int _columnIndexOfDeliveryAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delivery_address");
        final int _columnIndexOfAddedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "added_by");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_deleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
        // An empty table yields an empty list, never null.
        final List<CustomerEntity> _result = new ArrayList<CustomerEntity>();
        while (_stmt.step()) {
          final CustomerEntity _item;
          final long _tmpCustomerId;
          _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId);
          final String _tmpEmail;
          // Every nullable column is checked with isNull first so that SQL NULL maps back to a
          // Java null rather than to a default value. This keeps a read exactly symmetric with the
          // bind code of the adapters.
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
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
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
            // is_deleted is read as a long and narrowed to byte, which keeps only the low eight
            // bits. 0 and 1 come back unchanged, but values outside -128 to 127 wrap; for example,
            // 256 reads back as 0.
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
          // The constructor is positional and its arguments follow the table's column order.
          // Swapping two fields of the same type here would still compile but would silently
          // exchange their values.
          _item = new CustomerEntity(_tmpCustomerId,_tmpEmail,_tmpName,_tmpPhoneNumber,_tmpAddressLine1,_tmpAddressLine2,_tmpAddressLine3,_tmpProfilePic,_tmpCompanyName,_tmpTaxNumber,_tmpPanNumber,_tmpStatus,_tmpStateCode,_tmpOtherInfo,_tmpDeliveryAddress,_tmpAddedBy,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement whether the mapping succeeds or
        // throws partway through.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getCustomersAddedByUser(final long userId,
      final Continuation<? super List<CustomerEntity>> $completion) {
    // Uses the same ordering and row mapping as getCustomerList, limited to rows whose added_by
    // equals userId. No match gives an empty list.
    final String _sql = "SELECT * FROM customer WHERE added_by = ? ORDER BY customer_id DESC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The single placeholder sits at index 1, since SQLite parameter indexes start at 1, not
        // 0.
        _stmt.bindLong(_argIndex, userId);
        final int _columnIndexOfCustomerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customer_id");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone_number");
        final int _columnIndexOfAddressLine1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address_line1");
        final int _columnIndexOfAddressLine2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address_line2");
        final int _columnIndexOfAddressLine3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address_line3");
        final int _columnIndexOfProfilePic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profile_pic");
        final int _columnIndexOfCompanyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "company_name");
        final int _columnIndexOfTaxNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tax_number");
        final int _columnIndexOfPanNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pan_number");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customer_status");
        final int _columnIndexOfStateCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state_code");
        final int _columnIndexOfOtherInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "other_info");
        final int _columnIndexOfDeliveryAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delivery_address");
        final int _columnIndexOfAddedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "added_by");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_deleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
        final List<CustomerEntity> _result = new ArrayList<CustomerEntity>();
        while (_stmt.step()) {
          final CustomerEntity _item;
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
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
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
          _item = new CustomerEntity(_tmpCustomerId,_tmpEmail,_tmpName,_tmpPhoneNumber,_tmpAddressLine1,_tmpAddressLine2,_tmpAddressLine3,_tmpProfilePic,_tmpCompanyName,_tmpTaxNumber,_tmpPanNumber,_tmpStatus,_tmpStateCode,_tmpOtherInfo,_tmpDeliveryAddress,_tmpAddedBy,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          // Rows are appended in the order the query returns them, so the list keeps the DESC
          // ordering by id.
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getCustomerInfo(final long customerId, final Continuation<? super CustomerEntity> $completion) {
    // The filter is on customer_id and only the first result row is read, so at most one entity
    // comes back.
    final String _sql = "SELECT * FROM customer WHERE  customer_id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, customerId);
        final int _columnIndexOfCustomerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customer_id");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone_number");
        final int _columnIndexOfAddressLine1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address_line1");
        final int _columnIndexOfAddressLine2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address_line2");
        final int _columnIndexOfAddressLine3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address_line3");
        final int _columnIndexOfProfilePic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profile_pic");
        final int _columnIndexOfCompanyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "company_name");
        final int _columnIndexOfTaxNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tax_number");
        final int _columnIndexOfPanNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pan_number");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customer_status");
        final int _columnIndexOfStateCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state_code");
        final int _columnIndexOfOtherInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "other_info");
        final int _columnIndexOfDeliveryAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delivery_address");
        final int _columnIndexOfAddedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "added_by");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_deleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
        final CustomerEntity _result;
        // When step returns false no row matched, and the method returns null instead of throwing,
        // so callers must handle a missing customer.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfCustomerId);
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
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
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
          // Builds the entity from the same twenty columns, in the same constructor order, as the
          // list queries.
          _result = new CustomerEntity(_tmpId,_tmpEmail,_tmpName,_tmpPhoneNumber,_tmpAddressLine1,_tmpAddressLine2,_tmpAddressLine3,_tmpProfilePic,_tmpCompanyName,_tmpTaxNumber,_tmpPanNumber,_tmpStatus,_tmpStateCode,_tmpOtherInfo,_tmpDeliveryAddress,_tmpAddedBy,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteCustomerById(final long customerId,
      final Continuation<? super Unit> $completion) {
    // Deletes by id without loading the entity first. An id that matches nothing leaves the table
    // unchanged and raises no error.
    final String _sql = "DELETE FROM customer WHERE customer_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, customerId);
        // A single step runs the DELETE to completion, because the statement produces no result
        // rows.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteCustomerById(final List<Long> idList,
      final Continuation<? super Unit> $completion) {
    // The SQL is built before the block runs, with one placeholder per list element; a list of
    // three ids gives DELETE FROM customer where customer_id in (?,?,?).
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM customer where customer_id in (");
    // idList must be non-null because size() is called on it directly. The list is walked again
    // inside the block, so its size must not change before the call completes, or the bound values
    // would not line up with the placeholders.
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (Long _item : idList) {
          // A null element is bound as SQL NULL. Since NULL matches nothing in an IN comparison,
          // that element deletes no row.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          // The index advances once per element, so the n-th id in the list lands on the n-th
          // placeholder.
          _argIndex++;
        }
        // All listed ids are removed by one statement inside one transaction, so either all
        // matching rows go or, if it throws, none do.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    // Removes every row of customer with one DELETE that has no WHERE clause; the table and its
    // schema remain.
    final String _sql = "DELETE FROM customer";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step empties the table, and the surrounding transaction commits the deletion as a
        // single change.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Reports no type converters, since every CustomerEntity field maps directly to an SQLite
  // integer or text value.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

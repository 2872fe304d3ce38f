/*
 * Stores, changes and reads rows of the salesperson table for the SalespersonDao interface, using
 * Room's connection API. The constructor builds four statement adapters once: a replacing insert,
 * an ignoring insert, a delete by key and a full-row update. The entity-based write methods each
 * hand one entity or list to one of these adapters inside DBUtil.performSuspending. The two read
 * methods prepare their own SELECT, map each result row column by column into a SalespersonEntity,
 * and return a list or a map. Every DAO method takes a Continuation and runs its statement on a
 * connection that performSuspending supplies.
 */
package com.seldavik.quotationpro.data.local.dao.salesperson;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each DAO method runs its work in a lambda that DBUtil.performSuspending gives a connection to;
 * the class itself keeps only the database and four adapters, all final and set once in the
 * constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SalespersonDao_Impl implements SalespersonDao {
  // Database whose connections every DAO method borrows; it is the first argument to each
  // performSuspending call.
  private final RoomDatabase __db;

  // Replacing insert adapter. On a key or other constraint conflict, SQLite deletes the clashing
  // row and writes this one, so it serves insertAndReplace, insert and insertAll alike.
  private final EntityInsertAdapter<SalespersonEntity> __insertAdapterOfSalespersonEntity;

  // Same bindings as the replacing adapter but with INSERT OR IGNORE, so a conflicting row is
  // skipped and the stored row kept; only insertOrIgnore uses it.
  private final EntityInsertAdapter<SalespersonEntity> __insertAdapterOfSalespersonEntity_1;

  // Binds only the id, so delete removes the row whose sp_id matches the entity and ignores every
  // other field.
  private final EntityDeleteOrUpdateAdapter<SalespersonEntity> __deleteAdapterOfSalespersonEntity;

  // Rewrites all 18 columns of the row whose sp_id equals the entity's id; an entity with no
  // matching row changes nothing and adds no row.
  private final EntityDeleteOrUpdateAdapter<SalespersonEntity> __updateAdapterOfSalespersonEntity;

  // All four adapters are built here, before any method can use them, and each one's bind order
  // must match the column list in its own createQuery.
  public SalespersonDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Parameter n binds to the nth column listed in createQuery, from sp_id at 1 to sp_deleted_at
    // at 18; moving a column in the SQL without moving its bind would write values into the wrong
    // columns.
    this.__insertAdapterOfSalespersonEntity = new EntityInsertAdapter<SalespersonEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SalespersonEntity entity) {
        // The id is a primitive long and is always bound, so an entity with id 0 is written with
        // sp_id 0 rather than left for SQLite to choose.
        statement.bindLong(1, entity.getId());
        // Each nullable field follows the same pattern: a null getter result becomes SQL NULL,
        // otherwise the text or number is bound at its fixed position.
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
        if (entity.getDesignation() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getDesignation());
        }
        // Parent and plan ids are boxed numbers, bound with bindLong when present; the plan id is
        // widened to long here and read back as an int.
        if (entity.getParentId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getParentId());
        }
        if (entity.getPlanId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getPlanId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getStatus());
        }
        if (entity.getRegionCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getRegionCode());
        }
        // isAdmin and isDeleted are boxed bytes stored as integers, so a flag of 1 is written as
        // 1, and null stays NULL rather than becoming 0.
        if (entity.isAdmin() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.isAdmin());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.isDeleted());
        }
        // The three timestamps are stored as raw longs; no converter sits between the entity field
        // and the column.
        if (entity.getCreatedAt() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getDeletedAt());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a second insert with an existing sp_id, or any other clashing unique
        // value, overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `salesperson` (`sp_id`,`sp_email`,`sp_name`,`sp_phone_number`,`sp_address_line1`,`sp_address_line2`,`sp_address_line3`,`sp_profile_pic`,`sp_designation`,`sp_parent_id`,`sp_plan_id`,`sp_status`,`region_code`,`sp_is_admin`,`sp_is_deleted`,`sp_created_at`,`sp_updated_at`,`sp_deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binding is the same as in the first adapter, column for column; only the conflict clause in
    // createQuery differs, so a change to one adapter's binds must be mirrored in the other.
    this.__insertAdapterOfSalespersonEntity_1 = new EntityInsertAdapter<SalespersonEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SalespersonEntity entity) {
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
        if (entity.getDesignation() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getDesignation());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getParentId());
        }
        if (entity.getPlanId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getPlanId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getStatus());
        }
        if (entity.getRegionCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getRegionCode());
        }
        if (entity.isAdmin() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.isAdmin());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getDeletedAt());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE leaves the stored row as it was when sp_id or another constraint clashes, and
        // the statement ends without an error.
        return "INSERT OR IGNORE INTO `salesperson` (`sp_id`,`sp_email`,`sp_name`,`sp_phone_number`,`sp_address_line1`,`sp_address_line2`,`sp_address_line3`,`sp_profile_pic`,`sp_designation`,`sp_parent_id`,`sp_plan_id`,`sp_status`,`region_code`,`sp_is_admin`,`sp_is_deleted`,`sp_created_at`,`sp_updated_at`,`sp_deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfSalespersonEntity = new EntityDeleteOrUpdateAdapter<SalespersonEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SalespersonEntity entity) {
        // Only parameter 1 is bound, since the WHERE clause has one placeholder; the entity's
        // other fields play no part in the delete.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `salesperson` WHERE `sp_id` = ?";
      }
    };
    this.__updateAdapterOfSalespersonEntity = new EntityDeleteOrUpdateAdapter<SalespersonEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SalespersonEntity entity) {
        // Parameters 1 to 18 fill the SET list in the same order the insert adapters use, and
        // parameter 19 feeds the WHERE clause.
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
        if (entity.getDesignation() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getDesignation());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getParentId());
        }
        if (entity.getPlanId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getPlanId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getStatus());
        }
        if (entity.getRegionCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getRegionCode());
        }
        if (entity.isAdmin() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.isAdmin());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getDeletedAt());
        }
        // The id goes in twice: once as the new sp_id in SET and again here as the key. The update
        // therefore targets the entity's own row and leaves its key unchanged.
        statement.bindLong(19, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint clash stop this statement and undo its change, and the error
        // reaches the caller. An entity whose id matches no row changes nothing.
        return "UPDATE OR ABORT `salesperson` SET `sp_id` = ?,`sp_email` = ?,`sp_name` = ?,`sp_phone_number` = ?,`sp_address_line1` = ?,`sp_address_line2` = ?,`sp_address_line3` = ?,`sp_profile_pic` = ?,`sp_designation` = ?,`sp_parent_id` = ?,`sp_plan_id` = ?,`sp_status` = ?,`region_code` = ?,`sp_is_admin` = ?,`sp_is_deleted` = ?,`sp_created_at` = ?,`sp_updated_at` = ?,`sp_deleted_at` = ? WHERE `sp_id` = ?";
      }
    };
  }

  // Writes one entity through the replacing adapter and resumes with the row id that
  // insertAndReturnId reports. It returns Object because, as the Java form of a Kotlin suspend
  // function, the value is either that result or a marker that the call suspended.
  @Override
  public Object insertAndReplace(final SalespersonEntity data,
      final Continuation<? super Long> $completion) {
    // The flags false, true ask performSuspending for a writable connection inside a transaction,
    // so a failing insert is rolled back rather than left half done.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfSalespersonEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  // Same as insertAndReplace but through the ignoring adapter, so an entity whose id is already
  // stored leaves that row untouched.
  @Override
  public Object insertOrIgnore(final SalespersonEntity data,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfSalespersonEntity_1.insertAndReturnId(_connection, data);
    }, $completion);
  }

  // Writes every entity in the list with the replacing adapter in one transaction; a failure part
  // way through undoes the rows already written in this call.
  @Override
  public Object insert(final List<? extends SalespersonEntity> data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Returns Unit because the Kotlin signature has no result; the row ids of the batch are not
      // collected.
      __insertAdapterOfSalespersonEntity.insert(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Does the same work as insert, passing the list to the same replacing adapter in one
  // transaction; the two differ only in name.
  @Override
  public Object insertAll(final List<? extends SalespersonEntity> list,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSalespersonEntity.insert(_connection, list);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Deletes by the entity's id alone through the delete adapter. The count that handle returns is
  // dropped, so a missing row is not reported to the caller.
  @Override
  public Object delete(final SalespersonEntity data, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfSalespersonEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Runs the full-row update in a transaction. Like delete, it drops the affected-row count, so
  // the caller cannot tell an update that matched nothing from one that matched.
  @Override
  public Object update(final SalespersonEntity data, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfSalespersonEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Reads every row sorted by name with NOCASE, so ASCII letters compare without case: names bob,
  // Alice and carl come back as Alice, bob, carl. Rows with a NULL name sort first under ASC.
  @Override
  public Object getSalespersonList(
      final Continuation<? super List<SalespersonEntity>> $completion) {
    final String _sql = "SELECT * FROM salesperson ORDER BY sp_name COLLATE NOCASE ASC";
    // The flags true, false ask for a read-only connection without a transaction, since the query
    // writes nothing.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before the loop, so SELECT * may return
        // columns in any order; a missing column throws here instead of partway through a row.
        final int _columnIndexOfSpId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_id");
        final int _columnIndexOfSpEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_email");
        final int _columnIndexOfSpName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_name");
        final int _columnIndexOfSpPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_phone_number");
        final int _columnIndexOfSpAddressLine1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_address_line1");
        final int _columnIndexOfSpAddressLine2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_address_line2");
        final int _columnIndexOfSpAddressLine3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_address_line3");
        final int _columnIndexOfSpProfilePic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_profile_pic");
        final int _columnIndexOfSpDesignation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_designation");
        final int _columnIndexOfSpParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_parent_id");
        final int _columnIndexOfSpPlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_plan_id");
        final int _columnIndexOfSpStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_status");
        final int _columnIndexOfRegionCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "region_code");
        final int _columnIndexOfSpIsAdmin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_is_admin");
        final int _columnIndexOfSpIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_is_deleted");
        final int _columnIndexOfSpCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_created_at");
        final int _columnIndexOfSpUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_updated_at");
        final int _columnIndexOfSpDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_deleted_at");
        final List<SalespersonEntity> _result = new ArrayList<SalespersonEntity>();
        // step advances one row and returns false after the last, so an empty table yields an
        // empty list rather than null.
        while (_stmt.step()) {
          final SalespersonEntity _item;
          final long _tmpId;
          // sp_id is read with no null check because the entity's id is a primitive long; SQLite
          // reports a NULL integer as 0.
          _tmpId = _stmt.getLong(_columnIndexOfSpId);
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfSpEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfSpEmail);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfSpName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfSpName);
          }
          final String _tmpPhoneNumber;
          if (_stmt.isNull(_columnIndexOfSpPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfSpPhoneNumber);
          }
          final String _tmpAddressLine1;
          if (_stmt.isNull(_columnIndexOfSpAddressLine1)) {
            _tmpAddressLine1 = null;
          } else {
            _tmpAddressLine1 = _stmt.getText(_columnIndexOfSpAddressLine1);
          }
          final String _tmpAddressLine2;
          if (_stmt.isNull(_columnIndexOfSpAddressLine2)) {
            _tmpAddressLine2 = null;
          } else {
            _tmpAddressLine2 = _stmt.getText(_columnIndexOfSpAddressLine2);
          }
          final String _tmpAddressLine3;
          if (_stmt.isNull(_columnIndexOfSpAddressLine3)) {
            _tmpAddressLine3 = null;
          } else {
            _tmpAddressLine3 = _stmt.getText(_columnIndexOfSpAddressLine3);
          }
          final String _tmpProfilePic;
          if (_stmt.isNull(_columnIndexOfSpProfilePic)) {
            _tmpProfilePic = null;
          } else {
            _tmpProfilePic = _stmt.getText(_columnIndexOfSpProfilePic);
          }
          final String _tmpDesignation;
          if (_stmt.isNull(_columnIndexOfSpDesignation)) {
            _tmpDesignation = null;
          } else {
            _tmpDesignation = _stmt.getText(_columnIndexOfSpDesignation);
          }
          final Long _tmpParentId;
          if (_stmt.isNull(_columnIndexOfSpParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _stmt.getLong(_columnIndexOfSpParentId);
          }
          final Integer _tmpPlanId;
          if (_stmt.isNull(_columnIndexOfSpPlanId)) {
            _tmpPlanId = null;
          } else {
            // The plan id is stored as a 64-bit integer and cast to int, which keeps its low 32
            // bits; a value in int range, such as 42, comes back unchanged.
            _tmpPlanId = (int) (_stmt.getLong(_columnIndexOfSpPlanId));
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfSpStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfSpStatus);
          }
          final String _tmpRegionCode;
          if (_stmt.isNull(_columnIndexOfRegionCode)) {
            _tmpRegionCode = null;
          } else {
            _tmpRegionCode = _stmt.getText(_columnIndexOfRegionCode);
          }
          final Byte _tmpIsAdmin;
          if (_stmt.isNull(_columnIndexOfSpIsAdmin)) {
            _tmpIsAdmin = null;
          } else {
            // Flags are cast from long to byte, keeping the low 8 bits: a stored 1 reads as 1 and
            // a stored 0 reads as 0.
            _tmpIsAdmin = (byte) (_stmt.getLong(_columnIndexOfSpIsAdmin));
          }
          final Byte _tmpIsDeleted;
          if (_stmt.isNull(_columnIndexOfSpIsDeleted)) {
            _tmpIsDeleted = null;
          } else {
            _tmpIsDeleted = (byte) (_stmt.getLong(_columnIndexOfSpIsDeleted));
          }
          final Long _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfSpCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfSpCreatedAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfSpUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfSpUpdatedAt);
          }
          final Long _tmpDeletedAt;
          if (_stmt.isNull(_columnIndexOfSpDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfSpDeletedAt);
          }
          // The eighteen values are passed in the entity constructor's order, which is also the
          // column order the insert adapters bind; swapping two same-typed arguments would compile
          // and silently mix fields.
          _item = new SalespersonEntity(_tmpId,_tmpEmail,_tmpName,_tmpPhoneNumber,_tmpAddressLine1,_tmpAddressLine2,_tmpAddressLine3,_tmpProfilePic,_tmpDesignation,_tmpParentId,_tmpPlanId,_tmpStatus,_tmpRegionCode,_tmpIsAdmin,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or a row read
        // throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Builds a map from sp_id to the entity for every row. The LinkedHashMap keeps the order SQLite
  // returned rows in; with no ORDER BY that order is whatever the query yields, not a sort by
  // name.
  @Override
  public Object getSalespersonMap(
      final Continuation<? super Map<Long, SalespersonEntity>> $completion) {
    final String _sql = "SELECT * FROM salesperson";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // sp_id is looked up twice. The first index feeds the map key and the second feeds the
        // entity's own id field; both resolve to the same column.
        final int _columnIndexOfSpId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_id");
        final int _columnIndexOfSpId_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_id");
        final int _columnIndexOfSpEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_email");
        final int _columnIndexOfSpName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_name");
        final int _columnIndexOfSpPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_phone_number");
        final int _columnIndexOfSpAddressLine1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_address_line1");
        final int _columnIndexOfSpAddressLine2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_address_line2");
        final int _columnIndexOfSpAddressLine3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_address_line3");
        final int _columnIndexOfSpProfilePic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_profile_pic");
        final int _columnIndexOfSpDesignation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_designation");
        final int _columnIndexOfSpParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_parent_id");
        final int _columnIndexOfSpPlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_plan_id");
        final int _columnIndexOfSpStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_status");
        final int _columnIndexOfRegionCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "region_code");
        final int _columnIndexOfSpIsAdmin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_is_admin");
        final int _columnIndexOfSpIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_is_deleted");
        final int _columnIndexOfSpCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_created_at");
        final int _columnIndexOfSpUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_updated_at");
        final int _columnIndexOfSpDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sp_deleted_at");
        final Map<Long, SalespersonEntity> _result = new LinkedHashMap<Long, SalespersonEntity>();
        while (_stmt.step()) {
          final Long _tmpKey;
          // The key is read as a boxed Long, so a NULL sp_id becomes a null key, which
          // LinkedHashMap accepts.
          if (_stmt.isNull(_columnIndexOfSpId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfSpId);
          }
          final SalespersonEntity _value;
          // When every column of the row is NULL, the key maps to null rather than to an entity.
          // The loop then moves to the next row, skipping the first-wins check below.
          if (_stmt.isNull(_columnIndexOfSpId_1) && _stmt.isNull(_columnIndexOfSpEmail) && _stmt.isNull(_columnIndexOfSpName) && _stmt.isNull(_columnIndexOfSpPhoneNumber) && _stmt.isNull(_columnIndexOfSpAddressLine1) && _stmt.isNull(_columnIndexOfSpAddressLine2) && _stmt.isNull(_columnIndexOfSpAddressLine3) && _stmt.isNull(_columnIndexOfSpProfilePic) && _stmt.isNull(_columnIndexOfSpDesignation) && _stmt.isNull(_columnIndexOfSpParentId) && _stmt.isNull(_columnIndexOfSpPlanId) && _stmt.isNull(_columnIndexOfSpStatus) && _stmt.isNull(_columnIndexOfRegionCode) && _stmt.isNull(_columnIndexOfSpIsAdmin) && _stmt.isNull(_columnIndexOfSpIsDeleted) && _stmt.isNull(_columnIndexOfSpCreatedAt) && _stmt.isNull(_columnIndexOfSpUpdatedAt) && _stmt.isNull(_columnIndexOfSpDeletedAt)) {
            _result.put(_tmpKey, null);
            continue;
          } else {
            final long _tmpId;
            // Read without its own null check, as in the list query; the all-NULL test above is
            // the only place this column's nullness is examined.
            _tmpId = _stmt.getLong(_columnIndexOfSpId_1);
            final String _tmpEmail;
            if (_stmt.isNull(_columnIndexOfSpEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _stmt.getText(_columnIndexOfSpEmail);
            }
            final String _tmpName;
            if (_stmt.isNull(_columnIndexOfSpName)) {
              _tmpName = null;
            } else {
              _tmpName = _stmt.getText(_columnIndexOfSpName);
            }
            final String _tmpPhoneNumber;
            if (_stmt.isNull(_columnIndexOfSpPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _stmt.getText(_columnIndexOfSpPhoneNumber);
            }
            final String _tmpAddressLine1;
            if (_stmt.isNull(_columnIndexOfSpAddressLine1)) {
              _tmpAddressLine1 = null;
            } else {
              _tmpAddressLine1 = _stmt.getText(_columnIndexOfSpAddressLine1);
            }
            final String _tmpAddressLine2;
            if (_stmt.isNull(_columnIndexOfSpAddressLine2)) {
              _tmpAddressLine2 = null;
            } else {
              _tmpAddressLine2 = _stmt.getText(_columnIndexOfSpAddressLine2);
            }
            final String _tmpAddressLine3;
            if (_stmt.isNull(_columnIndexOfSpAddressLine3)) {
              _tmpAddressLine3 = null;
            } else {
              _tmpAddressLine3 = _stmt.getText(_columnIndexOfSpAddressLine3);
            }
            final String _tmpProfilePic;
            if (_stmt.isNull(_columnIndexOfSpProfilePic)) {
              _tmpProfilePic = null;
            } else {
              _tmpProfilePic = _stmt.getText(_columnIndexOfSpProfilePic);
            }
            final String _tmpDesignation;
            if (_stmt.isNull(_columnIndexOfSpDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _stmt.getText(_columnIndexOfSpDesignation);
            }
            final Long _tmpParentId;
            if (_stmt.isNull(_columnIndexOfSpParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _stmt.getLong(_columnIndexOfSpParentId);
            }
            final Integer _tmpPlanId;
            if (_stmt.isNull(_columnIndexOfSpPlanId)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = (int) (_stmt.getLong(_columnIndexOfSpPlanId));
            }
            final String _tmpStatus;
            if (_stmt.isNull(_columnIndexOfSpStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _stmt.getText(_columnIndexOfSpStatus);
            }
            final String _tmpRegionCode;
            if (_stmt.isNull(_columnIndexOfRegionCode)) {
              _tmpRegionCode = null;
            } else {
              _tmpRegionCode = _stmt.getText(_columnIndexOfRegionCode);
            }
            final Byte _tmpIsAdmin;
            if (_stmt.isNull(_columnIndexOfSpIsAdmin)) {
              _tmpIsAdmin = null;
            } else {
              _tmpIsAdmin = (byte) (_stmt.getLong(_columnIndexOfSpIsAdmin));
            }
            final Byte _tmpIsDeleted;
            if (_stmt.isNull(_columnIndexOfSpIsDeleted)) {
              _tmpIsDeleted = null;
            } else {
              _tmpIsDeleted = (byte) (_stmt.getLong(_columnIndexOfSpIsDeleted));
            }
            final Long _tmpCreatedAt;
            if (_stmt.isNull(_columnIndexOfSpCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _stmt.getLong(_columnIndexOfSpCreatedAt);
            }
            final Long _tmpUpdatedAt;
            if (_stmt.isNull(_columnIndexOfSpUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _stmt.getLong(_columnIndexOfSpUpdatedAt);
            }
            final Long _tmpDeletedAt;
            if (_stmt.isNull(_columnIndexOfSpDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _stmt.getLong(_columnIndexOfSpDeletedAt);
            }
            _value = new SalespersonEntity(_tmpId,_tmpEmail,_tmpName,_tmpPhoneNumber,_tmpAddressLine1,_tmpAddressLine2,_tmpAddressLine3,_tmpProfilePic,_tmpDesignation,_tmpParentId,_tmpPlanId,_tmpStatus,_tmpRegionCode,_tmpIsAdmin,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          }
          // If a key repeats, the first row read for it is kept and later rows are dropped. For
          // example, two rows with id 5 leave the entity from the first of them in the map.
          if (!_result.containsKey(_tmpKey)) {
            _result.put(_tmpKey, _value);
          }
        }
        // An empty table returns an empty map.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Removes the row with the given id through its own prepared statement rather than the delete
  // adapter, so callers need only the id, not a whole entity. An id with no row deletes nothing
  // and raises no error.
  @Override
  public Object deleteSalespersonById(final long id, final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM salesperson WHERE sp_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // _argIndex starts at 1 because SQLite numbers statement parameters from 1.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // One step runs the DELETE to completion; its return value is not checked because a DELETE
        // produces no result rows.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes every row of the salesperson table inside one writable transaction. The table and its
  // schema stay; only the data is removed.
  @Override
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM salesperson";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the statement, and with no WHERE clause every row is removed.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns an empty list because every field binds directly as text, integer or NULL, so this DAO
  // needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

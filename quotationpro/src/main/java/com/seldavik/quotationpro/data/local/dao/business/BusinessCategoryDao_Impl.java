/*
 * Stores and reads business category rows in the business_category table through the Room library.
 * The constructor builds four statement adapters that copy a BusinessCategoryEntity's eight fields
 * into SQL placeholders for a replace-insert, an ignore-insert, a delete by id and a full-row
 * update. The write methods hand one of these adapters to DBUtil.performSuspending, which runs it
 * inside a transaction. Two read methods prepare their SELECT by hand and rebuild entities column
 * by column: one returns every row sorted by position, the other returns a single row by id or
 * null. nukeTable empties the table.
 */
package com.seldavik.quotationpro.data.local.dao.business;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldavik.quotationpro.data.model.local.business.BusinessCategoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BusinessCategoryDao_Impl implements BusinessCategoryDao {
  // The database each call runs against; with the four adapters it is all the state the class
  // keeps.
  private final RoomDatabase __db;

  // The REPLACE adapter shared by insertAndReplace, insert and insertAll: a row whose unique key
  // clashes with the new one is removed and replaced.
  private final EntityInsertAdapter<BusinessCategoryEntity> __insertAdapterOfBusinessCategoryEntity;

  // Used only by insertOrIgnore; on a clash the stored row, timestamps included, stays as it was.
  private final EntityInsertAdapter<BusinessCategoryEntity> __insertAdapterOfBusinessCategoryEntity_1;

  // Binds only id, so a delete matches on id alone and ignores every other field of the entity.
  private final EntityDeleteOrUpdateAdapter<BusinessCategoryEntity> __deleteAdapterOfBusinessCategoryEntity;

  // Rewrites all eight columns of the row whose id matches the entity's id.
  private final EntityDeleteOrUpdateAdapter<BusinessCategoryEntity> __updateAdapterOfBusinessCategoryEntity;

  public BusinessCategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBusinessCategoryEntity = new EntityInsertAdapter<BusinessCategoryEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BusinessCategoryEntity entity) {
        // id is bound without a null check, which matches the read side, where id is held as a
        // plain long; the other seven fields may be null and are then bound as SQL NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTitle());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getParentId());
        }
        if (entity.getPosition() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPosition());
        }
        // isDeleted is a Byte that is widened to long for binding; the read methods narrow it back
        // to byte, so values from -128 to 127 come back unchanged.
        if (entity.isDeleted() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getDeletedAt());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Placeholder positions 1 to 8 follow this column list, so the bind order above must
        // change along with any change made here.
        return "INSERT OR REPLACE INTO `business_category` (`id`,`title`,`parent_id`,`position`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfBusinessCategoryEntity_1 = new EntityInsertAdapter<BusinessCategoryEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BusinessCategoryEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTitle());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getParentId());
        }
        if (entity.getPosition() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPosition());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getDeletedAt());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `business_category` (`id`,`title`,`parent_id`,`position`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfBusinessCategoryEntity = new EntityDeleteOrUpdateAdapter<BusinessCategoryEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BusinessCategoryEntity entity) {
        // Only the id is bound: the row with that id is removed whatever the other fields hold,
        // and no match means nothing changes.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `business_category` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfBusinessCategoryEntity = new EntityDeleteOrUpdateAdapter<BusinessCategoryEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BusinessCategoryEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTitle());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getParentId());
        }
        if (entity.getPosition() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPosition());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getDeletedAt());
        }
        // Position 9 fills the WHERE clause with the same id as position 1, so the update matches
        // the row by id and writes its id back unchanged.
        statement.bindLong(9, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a constraint violation ends the statement with an error and undoes its
        // change; an id with no matching row updates nothing.
        return "UPDATE OR ABORT `business_category` SET `id` = ?,`title` = ?,`parent_id` = ?,`position` = ?,`is_deleted` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public Object insertAndReplace(final BusinessCategoryEntity data,
      final Continuation<? super Long> $completion) {
    // The arguments false, true mean not read-only and inside a transaction; the row id that
    // insertAndReturnId reports becomes the suspending result.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfBusinessCategoryEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  @Override
  public Object insertOrIgnore(final BusinessCategoryEntity data,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The same binding as insertAndReplace, but a clashing id is skipped instead of overwriting
      // the existing row.
      return __insertAdapterOfBusinessCategoryEntity_1.insertAndReturnId(_connection, data);
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends BusinessCategoryEntity> data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Entities are inserted one after another inside a single transaction, so an error part way
      // rolls back the whole list; an empty list does nothing.
      __insertAdapterOfBusinessCategoryEntity.insert(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAll(final List<? extends BusinessCategoryEntity> list,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // This uses the same REPLACE adapter and has the same effect as insert.
      __insertAdapterOfBusinessCategoryEntity.insert(_connection, list);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final BusinessCategoryEntity data, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle's changed-row count is discarded, so the caller gets Unit whether a row was removed
      // or not.
      __deleteAdapterOfBusinessCategoryEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object update(final BusinessCategoryEntity data, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // An entity whose id matches no row changes nothing, and the caller gets Unit either way.
      __updateAdapterOfBusinessCategoryEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getBusinessCategoryList(
      final Continuation<? super List<BusinessCategoryEntity>> $completion) {
    // There is no filter on is_deleted, so rows flagged as deleted are returned as well. SQLite
    // sorts NULL below every value, so under DESC rows with a null position come last: positions
    // 3, null, 7 come back as 7, 3, null.
    final String _sql = "SELECT * FROM business_category ORDER BY position DESC";
    // The arguments true, false mean a read-only connection with no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Each column index is looked up by name once, before the loop, and reused for every row;
        // a missing column throws here.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parent_id");
        final int _columnIndexOfPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "position");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_deleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
        // An empty table yields an empty list, never null.
        final List<BusinessCategoryEntity> _result = new ArrayList<BusinessCategoryEntity>();
        // Each call to step advances one row and returns false after the last row, which ends the
        // loop.
        while (_stmt.step()) {
          final BusinessCategoryEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpParentId;
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId);
          }
          final Long _tmpPosition;
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _stmt.getLong(_columnIndexOfPosition);
          }
          final Byte _tmpIsDeleted;
          if (_stmt.isNull(_columnIndexOfIsDeleted)) {
            _tmpIsDeleted = null;
          } else {
            // is_deleted is narrowed from long to byte, so a stored 300 would read back as 44,
            // while 0 and 1 pass through unchanged.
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
          // The constructor arguments follow the entity's field order, the same order the bind
          // routines use for positions 1 to 8.
          _item = new BusinessCategoryEntity(_tmpId,_tmpTitle,_tmpParentId,_tmpPosition,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally frees the statement even if a read or the column lookup throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getBusinessCategoryDetail(final long categoryId,
      final Continuation<? super BusinessCategoryEntity> $completion) {
    // id is matched with =, and only the first matching row is turned into an entity.
    final String _sql = "SELECT * FROM business_category WHERE id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // categoryId fills the single placeholder in the WHERE clause.
        _stmt.bindLong(_argIndex, categoryId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parent_id");
        final int _columnIndexOfPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "position");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_deleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
        final BusinessCategoryEntity _result;
        // step returns false when no row has this id, which selects the null result below.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpParentId;
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId);
          }
          final Long _tmpPosition;
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _stmt.getLong(_columnIndexOfPosition);
          }
          final Byte _tmpIsDeleted;
          if (_stmt.isNull(_columnIndexOfIsDeleted)) {
            _tmpIsDeleted = null;
          } else {
            // The same narrowing from long to byte as in getBusinessCategoryList applies here.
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
          _result = new BusinessCategoryEntity(_tmpId,_tmpTitle,_tmpParentId,_tmpPosition,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed whether the lookup succeeds, finds nothing or throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    // With no WHERE clause this DELETE removes every row in business_category.
    final String _sql = "DELETE FROM business_category";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step executes the DELETE, and since it returns no rows there is nothing to read
        // back.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every field binds with bindLong or bindText directly.
    return Collections.emptyList();
  }
}

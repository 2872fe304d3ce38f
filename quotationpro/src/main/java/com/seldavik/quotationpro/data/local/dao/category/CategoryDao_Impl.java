/*
 * Implements CategoryDao with Room for the category table. The constructor builds four statement
 * adapters once (two inserts, a delete and an update), and the write methods reuse them, while the
 * list and remove queries prepare their SQL on each call. Each method passes its work as a lambda
 * to DBUtil.performSuspending, which runs it on a database connection and resumes the caller
 * through the Continuation. Writes run as non-read-only transactions, the list read runs read-only
 * outside a transaction, and every statement prepared here is closed in a finally block even when
 * a step throws.
 */
package com.seldavik.quotationpro.data.local.dao.category;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldavik.quotationpro.data.model.local.category.CategoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class CategoryDao_Impl implements CategoryDao {
  // Every method uses this as the source of connections for performSuspending.
  private final RoomDatabase __db;

  // Used by insertAndReplace, insert and insertAll; OR REPLACE makes an entity whose category_id
  // already exists replace the stored row instead of failing.
  private final EntityInsertAdapter<CategoryEntity> __insertAdapterOfCategoryEntity;

  // Used only by insertOrIgnore; OR IGNORE skips a row that would break a constraint, such as an
  // existing category_id, without raising an error.
  private final EntityInsertAdapter<CategoryEntity> __insertAdapterOfCategoryEntity_1;

  // Matches on category_id only, so the other fields of the entity passed to delete have no
  // effect.
  private final EntityDeleteOrUpdateAdapter<CategoryEntity> __deleteAdapterOfCategoryEntity;

  // Overwrites every column of the row with the entity's id, and OR ABORT stops the statement with
  // an error on a constraint violation.
  private final EntityDeleteOrUpdateAdapter<CategoryEntity> __updateAdapterOfCategoryEntity;

  public CategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCategoryEntity = new EntityInsertAdapter<CategoryEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The eight placeholders follow the column list, and bind must fill them in that same
        // order, 1 to 8.
        return "INSERT OR REPLACE INTO `category` (`category_id`,`category_code`,`category_name`,`category_image`,`category_is_deleted`,`category_created_at`,`category_updated_at`,`category_deleted_at`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CategoryEntity entity) {
        // The id is a primitive long, so it is always bound and has no null branch.
        statement.bindLong(1, entity.getId());
        // Null fields are bound as SQL NULL rather than skipped, so every placeholder gets a value
        // and the stored column becomes NULL.
        if (entity.getCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getImage());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(5);
        } else {
          // The Byte flag is widened to long for binding, so a flag of 1 is stored as the integer
          // 1.
          statement.bindLong(5, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getDeletedAt());
        }
      }
    };
    this.__insertAdapterOfCategoryEntity_1 = new EntityInsertAdapter<CategoryEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Uses the same columns and bindings as the replace adapter and differs only in the
        // conflict clause, so a change to one bind body needs the same change in the other.
        return "INSERT OR IGNORE INTO `category` (`category_id`,`category_code`,`category_name`,`category_image`,`category_is_deleted`,`category_created_at`,`category_updated_at`,`category_deleted_at`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CategoryEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getImage());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getDeletedAt());
        }
      }
    };
    this.__deleteAdapterOfCategoryEntity = new EntityDeleteOrUpdateAdapter<CategoryEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the primary key is bound, and deleting an id that is not in the table changes
        // nothing.
        return "DELETE FROM `category` WHERE `category_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CategoryEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfCategoryEntity = new EntityDeleteOrUpdateAdapter<CategoryEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // category_id is both set and matched, and both placeholders, 1 and 9, get the entity's
        // id, so the key never changes and an unknown id updates no rows.
        return "UPDATE OR ABORT `category` SET `category_id` = ?,`category_code` = ?,`category_name` = ?,`category_image` = ?,`category_is_deleted` = ?,`category_created_at` = ?,`category_updated_at` = ?,`category_deleted_at` = ? WHERE `category_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CategoryEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getImage());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getDeletedAt());
        }
        // Index 9 is the WHERE placeholder that comes after the eight SET values, so reordering
        // the SET list would shift it.
        statement.bindLong(9, entity.getId());
      }
    };
  }

  @Override
  public Object insertAndReplace(final CategoryEntity data,
      final Continuation<? super Long> $completion) {
    // Passing false, true marks the work as a write that runs inside a transaction, and
    // insertAndReturnId gives back the SQLite row id of the written row as the Long result.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfCategoryEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  @Override
  public Object insertOrIgnore(final CategoryEntity data,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfCategoryEntity_1.insertAndReturnId(_connection, data);
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends CategoryEntity> data,
      final Continuation<? super Unit> $completion) {
    // The whole list is written inside one transaction, so a failure partway through rolls back
    // the rows already inserted, and an empty list writes nothing.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCategoryEntity.insert(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAll(final List<? extends CategoryEntity> list,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Follows the same path as insert with the replace adapter, so existing ids are overwritten
      // here too.
      __insertAdapterOfCategoryEntity.insert(_connection, list);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final CategoryEntity data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle binds the id and runs the DELETE, but its row count is dropped, so the caller
      // cannot tell whether a row matched.
      __deleteAdapterOfCategoryEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object update(final CategoryEntity data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The update count from handle is dropped as well, so an entity with an unknown id completes
      // without any sign that nothing changed.
      __updateAdapterOfCategoryEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getCategoryList(final Continuation<? super List<CategoryEntity>> $completion) {
    final String _sql = "SELECT * FROM category ORDER BY category_id ASC";
    // Passing true, false runs the read as read-only without a transaction, and the SQL has no
    // placeholders, so nothing is bound.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column indexes are found by name once before the loop, so the column order of SELECT *
        // does not matter, and a missing column throws before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_id");
        final int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_code");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_name");
        final int _columnIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_image");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_is_deleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_updated_at");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_deleted_at");
        final List<CategoryEntity> _result = new ArrayList<CategoryEntity>();
        // step returns false after the last row, so an empty table skips the loop and yields an
        // empty list.
        while (_stmt.step()) {
          final CategoryEntity _item;
          final long _tmpId;
          // Read without a null check because the entity's id is a primitive long.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpCode;
          // Each nullable column is tested with isNull first, so a NULL cell becomes null in the
          // entity instead of being read as text.
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpImage;
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage);
          }
          final Byte _tmpIsDeleted;
          if (_stmt.isNull(_columnIndexOfIsDeleted)) {
            _tmpIsDeleted = null;
          } else {
            // The stored integer is narrowed to a byte, which keeps its low eight bits: 1 stays 1,
            // while 300 would become 44.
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
          // The values are passed by position, so their order must match the parameter order of
          // the CategoryEntity constructor.
          _item = new CategoryEntity(_tmpId,_tmpCode,_tmpName,_tmpImage,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // bindLong widens the int id to long, so ids outside the int range cannot be passed to this
  // overload.
  @Override
  public Object removeCategoryBy(final int categoryId, final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM category WHERE category_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, categoryId);
        // One step runs the DELETE, and a missing id removes nothing and raises no error.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object removeCategoryBy(final List<Integer> idList,
      final Continuation<? super Unit> $completion) {
    // The SQL is built on each call because the placeholder count follows the list size; for
    // example, three ids give IN (?,?,?).
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM category WHERE category_id IN (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Elements are bound in list order to placeholders 1, 2, 3 and onward, and a repeated id
        // still removes its row only once.
        for (Integer _item : idList) {
          // A null element binds NULL, and category_id = NULL is never true in SQL, so that slot
          // matches no row.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    // With no WHERE clause, every category row is removed in one statement inside a transaction.
    final String _sql = "DELETE FROM category";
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every field here maps to a text or integer binding without any type converter.
    return Collections.emptyList();
  }
}

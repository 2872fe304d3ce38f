/*
 * Implements the terms DAO against the terms table, keyed by a numeric id. Four adapters built in
 * the constructor bind an entity's eight columns, with business_id, is_deleted and the three
 * timestamps as integers and type and text as strings. They serve REPLACE and IGNORE inserts, an
 * update, and an id-only delete. Every call runs through DBUtil.performSuspending: writes run
 * inside a transaction and the list read runs read-only. The two removeTermById overloads delete
 * by one id or by a list, and the list version builds its IN clause with one placeholder per
 * element before the statement is prepared.
 */
package com.seldavik.quotationpro.data.local.dao.terms;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldavik.quotationpro.data.model.local.terms.TermsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class TermsDao_Impl implements TermsDao {
  private final RoomDatabase __db;

  // Backs insertAndReplace, insert and insertAll; a row whose id already exists is replaced whole.
  private final EntityInsertAdapter<TermsEntity> __insertAdapterOfTermsEntity;

  // Backs only insertOrIgnore; a row whose id already exists stays as stored.
  private final EntityInsertAdapter<TermsEntity> __insertAdapterOfTermsEntity_1;

  private final EntityDeleteOrUpdateAdapter<TermsEntity> __deleteAdapterOfTermsEntity;

  private final EntityDeleteOrUpdateAdapter<TermsEntity> __updateAdapterOfTermsEntity;

  public TermsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTermsEntity = new EntityInsertAdapter<TermsEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `terms` (`id`,`business_id`,`type`,`text`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TermsEntity entity) {
        // The id is bound unconditionally, while every other field is nullable and bound as SQL
        // NULL when absent. Positions run from id at 1 to deleted_at at 8, in the column order
        // above.
        statement.bindLong(1, entity.getId());
        if (entity.getBusinessId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBusinessId());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getType());
        }
        if (entity.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getText());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(5);
        } else {
          // The is_deleted flag is bound as an integer, so the column holds a number rather than a
          // boolean.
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
    this.__insertAdapterOfTermsEntity_1 = new EntityInsertAdapter<TermsEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `terms` (`id`,`business_id`,`type`,`text`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TermsEntity entity) {
        // Identical binding to the REPLACE adapter; keep the two in step when columns change.
        statement.bindLong(1, entity.getId());
        if (entity.getBusinessId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBusinessId());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getType());
        }
        if (entity.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getText());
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
    this.__deleteAdapterOfTermsEntity = new EntityDeleteOrUpdateAdapter<TermsEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `terms` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TermsEntity entity) {
        // Only the id decides which row goes; is_deleted and the other fields have no effect, and
        // the row is removed outright.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfTermsEntity = new EntityDeleteOrUpdateAdapter<TermsEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT fails the statement and undoes its changes on a constraint violation; a missing
        // id updates nothing.
        return "UPDATE OR ABORT `terms` SET `id` = ?,`business_id` = ?,`type` = ?,`text` = ?,`is_deleted` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TermsEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getBusinessId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBusinessId());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getType());
        }
        if (entity.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getText());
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
        // Position 9 repeats the id for WHERE, so the row keeps its id; an entity with id 12
        // rewrites row 12.
        statement.bindLong(9, entity.getId());
      }
    };
  }

  @Override
  public Object insertAndReplace(final TermsEntity data,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Not read-only and inside a transaction; the Long returned is the adapter's
      // insertAndReturnId result.
      return __insertAdapterOfTermsEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  @Override
  public Object insertOrIgnore(final TermsEntity data,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfTermsEntity_1.insertAndReturnId(_connection, data);
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends TermsEntity> data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Writes the whole list with REPLACE in one transaction, so a failure rolls back all of it
      // and an empty list changes nothing.
      __insertAdapterOfTermsEntity.insert(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAll(final List<? extends TermsEntity> list,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Same as insert.
      __insertAdapterOfTermsEntity.insert(_connection, list);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final TermsEntity data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The count of deleted rows is dropped, so deleting an absent id is silent.
      __deleteAdapterOfTermsEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object update(final TermsEntity data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The count of updated rows is dropped, so a missing id gives the caller no signal.
      __updateAdapterOfTermsEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getTermsList(final Continuation<? super List<TermsEntity>> $completion) {
    // Ascending id order gives callers a stable sequence; the query does not filter on is_deleted,
    // so rows with that flag set are still returned.
    final String _sql = "SELECT * FROM terms ORDER BY id ASC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are found by name once, and a missing column throws before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfBusinessId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "business_id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_deleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
        final List<TermsEntity> _result = new ArrayList<TermsEntity>();
        while (_stmt.step()) {
          final TermsEntity _item;
          final int _tmpId;
          // The id is narrowed from long to int, so a stored 2147483648 would come back as
          // -2147483648.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final Long _tmpBusinessId;
          if (_stmt.isNull(_columnIndexOfBusinessId)) {
            _tmpBusinessId = null;
          } else {
            _tmpBusinessId = _stmt.getLong(_columnIndexOfBusinessId);
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final String _tmpText;
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText);
          }
          final Byte _tmpIsDeleted;
          if (_stmt.isNull(_columnIndexOfIsDeleted)) {
            _tmpIsDeleted = null;
          } else {
            // is_deleted is narrowed to a byte, which keeps values from -128 to 127; 1 stays 1,
            // but a stored 256 would read as 0.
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
          // The final argument is the constant false for every row; no selected column supplies
          // it.
          _item = new TermsEntity(_tmpId,_tmpBusinessId,_tmpType,_tmpText,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,false);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object removeTermById(final int termId, final Continuation<? super Unit> $completion) {
    // One placeholder, bound to termId as a long; an id with no row deletes nothing and raises no
    // error.
    final String _sql = "DELETE FROM terms WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, termId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object removeTermById(final List<Integer> idList,
      final Continuation<? super Unit> $completion) {
    // The SQL text depends on the list size, so it is assembled here, before the database call,
    // rather than kept as a constant.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM terms WHERE id IN (");
    final int _inputSize = idList.size();
    // Appends one placeholder per element, separated by commas, so idList [4, 7, 9] gives DELETE
    // FROM terms WHERE id IN (?,?,?). An empty list gives IN (), which SQLite accepts and which
    // matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Parameters are bound in list order from index 1, matching the placeholders. A null
        // element is bound as NULL, and because id = NULL is never true, it removes nothing.
        for (Integer _item : idList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // A single step runs the whole delete for all ids at once.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM terms";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step removes every row in the table.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // No converters are needed because every column maps to a number or a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

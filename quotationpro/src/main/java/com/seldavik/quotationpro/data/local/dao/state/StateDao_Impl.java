/*
 * Implements the state DAO against the state table, whose rows are keyed by the text column code.
 * The constructor builds four adapters once: a REPLACE insert, an IGNORE insert, a delete and an
 * update, each binding entity fields to positional parameters. The write methods pass one of these
 * adapters a connection inside a transaction through DBUtil.performSuspending. The list query runs
 * on a read-only connection, the delete-all runs in a transaction, and both prepare their own SQL.
 * Rows are rebuilt into StateEntity objects by column name.
 */
package com.seldavik.quotationpro.data.local.dao.state;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldavik.quotationpro.data.model.local.state.StateEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class StateDao_Impl implements StateDao {
  private final RoomDatabase __db;

  // REPLACE insert adapter shared by insertAndReplace, insert and insertAll; a row with an
  // existing code is replaced.
  private final EntityInsertAdapter<StateEntity> __insertAdapterOfStateEntity;

  // IGNORE insert adapter used only by insertOrIgnore; a clashing code leaves the stored row as it
  // was.
  private final EntityInsertAdapter<StateEntity> __insertAdapterOfStateEntity_1;

  private final EntityDeleteOrUpdateAdapter<StateEntity> __deleteAdapterOfStateEntity;

  private final EntityDeleteOrUpdateAdapter<StateEntity> __updateAdapterOfStateEntity;

  public StateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfStateEntity = new EntityInsertAdapter<StateEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `state` (`code`,`name`,`created_at`,`updated_at`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StateEntity entity) {
        // The code is bound as text with no null check, while the other three fields fall back to
        // SQL NULL; positions follow the column list, from code at 1 to updated_at at 4.
        statement.bindText(1, entity.getCode());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUpdatedAt());
        }
      }
    };
    this.__insertAdapterOfStateEntity_1 = new EntityInsertAdapter<StateEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `state` (`code`,`name`,`created_at`,`updated_at`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StateEntity entity) {
        // Same binding as the REPLACE adapter, so the two must stay in step if a column changes.
        statement.bindText(1, entity.getCode());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUpdatedAt());
        }
      }
    };
    this.__deleteAdapterOfStateEntity = new EntityDeleteOrUpdateAdapter<StateEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `state` WHERE `code` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StateEntity entity) {
        // Deletion matches only on code; the other fields of the entity are ignored.
        statement.bindText(1, entity.getCode());
      }
    };
    this.__updateAdapterOfStateEntity = new EntityDeleteOrUpdateAdapter<StateEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `state` SET `code` = ?,`name` = ?,`created_at` = ?,`updated_at` = ? WHERE `code` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StateEntity entity) {
        // Positions 1 to 4 carry the new values, and position 5 carries the WHERE key.
        statement.bindText(1, entity.getCode());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUpdatedAt());
        }
        // Binding the same code in SET and WHERE keeps the row's key fixed, so this update cannot
        // change a code.
        statement.bindText(5, entity.getCode());
      }
    };
  }

  @Override
  public Object insertAndReplace(final StateEntity data,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Not read-only and inside a transaction; the Long returned is the adapter's
      // insertAndReturnId result.
      return __insertAdapterOfStateEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  @Override
  public Object insertOrIgnore(final StateEntity data,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfStateEntity_1.insertAndReturnId(_connection, data);
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends StateEntity> data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The whole list is written in one transaction, so a failure part way rolls back the batch,
      // and a later item with the same code as an earlier one overwrites it.
      __insertAdapterOfStateEntity.insert(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAll(final List<? extends StateEntity> list,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfStateEntity.insert(_connection, list);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final StateEntity data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The changed-row count is discarded, so deleting an absent code is silent.
      __deleteAdapterOfStateEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object update(final StateEntity data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfStateEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getStateList(final Continuation<? super List<StateEntity>> $completion) {
    // Sorting happens in SQL. NOCASE folds only ASCII letters, so 'alpha' sorts before 'Beta', and
    // rows with a NULL name come first in ascending order.
    final String _sql = "SELECT * FROM state ORDER BY name COLLATE NOCASE ASC";
    // Read-only, with no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "code");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final List<StateEntity> _result = new ArrayList<StateEntity>();
        while (_stmt.step()) {
          final StateEntity _item;
          final String _tmpCode;
          // Code is read with a NULL check, so a NULL in that column reaches the entity as null.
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
          // The constructor takes code, name, created_at and updated_at in that order, and the
          // list keeps the order the SQL returned.
          _item = new StateEntity(_tmpCode,_tmpName,_tmpCreatedAt,_tmpUpdatedAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM state";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE of every row.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // No converters are needed because every column here is text.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

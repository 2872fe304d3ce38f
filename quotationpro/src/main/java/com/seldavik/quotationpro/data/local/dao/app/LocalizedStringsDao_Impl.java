/*
 * Maps LocalizedStringsEntity objects to and from the localized_strings table of a Room database.
 * The constructor builds four statement adapters: insert-or-replace, insert-or-ignore, delete by
 * id and full-row update. Each adapter binds entity fields to positional parameters. Every public
 * method is a suspending call that hands a lambda to DBUtil.performSuspending, which supplies the
 * connection. Writes run on a writable connection inside a transaction, while the list query runs
 * read-only without one. Methods return Object because they take a Kotlin Continuation and may
 * suspend.
 */
package com.seldavik.quotationpro.data.local.dao.app;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldavik.quotationpro.data.model.local.app.LocalizedStringsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LocalizedStringsDao_Impl implements LocalizedStringsDao {
  /**
   * Database every operation goes through; the adapters hold no connection and receive one on each
   * call.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insertAndReplace, insert and insertAll, so all three overwrite on conflict.
   */
  private final EntityInsertAdapter<LocalizedStringsEntity> __insertAndReplaceAdapter;

  /**
   * Used only by insertOrIgnore.
   */
  private final EntityInsertAdapter<LocalizedStringsEntity> __insertOrIgnoreAdapter;

  private final EntityDeleteOrUpdateAdapter<LocalizedStringsEntity> __deleteAdapter;

  private final EntityDeleteOrUpdateAdapter<LocalizedStringsEntity> __updateAdapter;

  public LocalizedStringsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAndReplaceAdapter = new EntityInsertAdapter<LocalizedStringsEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LocalizedStringsEntity entity) {
        // Parameter order must match the column list in createQuery: 1 id, 2 key, 3 en_value, 4
        // el_value, 5 created_at, 6 updated_at. The id is a primitive and is always bound, while
        // each null string field is bound as SQL NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getKey());
        }
        if (entity.getEnValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getEnValue());
        }
        if (entity.getElValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getElValue());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUpdatedAt());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // On a uniqueness conflict, such as an existing id, SQLite deletes the old row and inserts
        // this one, so the stored row becomes exactly the given entity.
        return "INSERT OR REPLACE INTO `localized_strings` (`id`,`key`,`en_value`,`el_value`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__insertOrIgnoreAdapter = new EntityInsertAdapter<LocalizedStringsEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LocalizedStringsEntity entity) {
        // Binding matches the replace adapter; only the conflict clause in the query differs.
        statement.bindLong(1, entity.getId());
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getKey());
        }
        if (entity.getEnValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getEnValue());
        }
        if (entity.getElValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getElValue());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUpdatedAt());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // A conflicting row is left untouched and nothing is written, and Room then reports -1
        // instead of a row id.
        return "INSERT OR IGNORE INTO `localized_strings` (`id`,`key`,`en_value`,`el_value`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapter = new EntityDeleteOrUpdateAdapter<LocalizedStringsEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LocalizedStringsEntity entity) {
        // Only the id is bound, so the entity's other fields play no part in choosing which row is
        // deleted.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `localized_strings` WHERE `id` = ?";
      }
    };
    this.__updateAdapter = new EntityDeleteOrUpdateAdapter<LocalizedStringsEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LocalizedStringsEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getKey());
        }
        if (entity.getEnValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getEnValue());
        }
        if (entity.getElValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getElValue());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUpdatedAt());
        }
        // Parameter 7 feeds the WHERE clause, and binding the same id as parameter 1 keeps the key
        // unchanged. Example: an entity with id 5 updates the row with id 5 and writes 5 back into
        // id.
        statement.bindLong(7, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT undoes this statement and throws on a constraint violation. An id that matches
        // no row updates nothing and raises no error.
        return "UPDATE OR ABORT `localized_strings` SET `id` = ?,`key` = ?,`en_value` = ?,`el_value` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public Object insertAndReplace(final LocalizedStringsEntity data,
      final Continuation<? super Long> $completion) {
    // false, true: a writable connection with the work inside a transaction. The Long passed on is
    // the new row id from insertAndReturnId.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAndReplaceAdapter.insertAndReturnId(_connection, data);
    }, $completion);
  }

  @Override
  public Object insertOrIgnore(final LocalizedStringsEntity data,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertOrIgnoreAdapter.insertAndReturnId(_connection, data);
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends LocalizedStringsEntity> data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // All rows go through one transaction, so an exception on any row rolls back the whole
      // batch; an empty list writes nothing.
      __insertAndReplaceAdapter.insert(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAll(final List<? extends LocalizedStringsEntity> locallist,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Same statement and behaviour as insert; only the parameter name differs.
      __insertAndReplaceAdapter.insert(_connection, locallist);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final LocalizedStringsEntity data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // An id that matches no row is not an error; nothing is deleted.
      __deleteAdapter.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object update(final LocalizedStringsEntity data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapter.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getLocalizedStringList(
      final Continuation<? super List<LocalizedStringsEntity>> $completion) {
    final String _sql = "SELECT * FROM localized_strings";
    // true, false: a read-only connection with no transaction, which is enough for a single
    // SELECT.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are found by name because SELECT * takes their order from the table definition.
        // A missing column throws before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final int _columnIndexOfEnValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "en_value");
        final int _columnIndexOfElValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "el_value");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final List<LocalizedStringsEntity> _result = new ArrayList<LocalizedStringsEntity>();
        while (_stmt.step()) {
          final LocalizedStringsEntity _item;
          final int _tmpId;
          // The column is read as a long and cast to the entity's int id, which keeps its low 32
          // bits.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpKey;
          // The null checks keep SQL NULL as a Java null instead of reading it as text.
          if (_stmt.isNull(_columnIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfKey);
          }
          final String _tmpEnValue;
          if (_stmt.isNull(_columnIndexOfEnValue)) {
            _tmpEnValue = null;
          } else {
            _tmpEnValue = _stmt.getText(_columnIndexOfEnValue);
          }
          final String _tmpElValue;
          if (_stmt.isNull(_columnIndexOfElValue)) {
            _tmpElValue = null;
          } else {
            _tmpElValue = _stmt.getText(_columnIndexOfElValue);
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
          _item = new LocalizedStringsEntity(_tmpId,_tmpKey,_tmpEnValue,_tmpElValue,_tmpCreatedAt,_tmpUpdatedAt);
          _result.add(_item);
        }
        // An empty table yields an empty list, not null.
        return _result;
      } finally {
        // Closing in finally releases the statement even when mapping a row throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // With no WHERE clause every row is removed, but the table itself remains.
      final String _sql = "DELETE FROM localized_strings";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE, which returns no rows to iterate.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column binds as a long or text, so no type converters are needed.
    return Collections.emptyList();
  }
}

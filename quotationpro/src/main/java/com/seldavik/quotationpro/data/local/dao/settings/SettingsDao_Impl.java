/*
 * Implements the settings DAO against the app_settings table using Room's connection-based API.
 * The constructor builds four statement adapters once, and each pairs a fixed SQL string with a
 * bind routine that writes an entity's fields to positional parameters. The write methods pass a
 * connection to one of these adapters, while the two queries and the delete-all prepare their own
 * SQL. Every method runs its work through DBUtil.performSuspending: writes run inside a
 * transaction, and reads are flagged read-only and run without one. Result columns are looked up
 * by name when rows are turned back into SettingsEntity objects, so reads do not depend on column
 * order.
 */
package com.seldavik.quotationpro.data.local.dao.settings;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldavik.quotationpro.data.model.local.settings.SettingsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class SettingsDao_Impl implements SettingsDao {
  // Database whose connections every operation borrows; all adapters and queries share it for the
  // life of this object.
  private final RoomDatabase __db;

  // REPLACE-on-conflict insert adapter, shared by insertAndReplace, insert and insertAll, so a row
  // whose id already exists is swapped for the new one rather than failing.
  private final EntityInsertAdapter<SettingsEntity> __insertAdapterOfSettingsEntity;

  // IGNORE-on-conflict insert adapter, used only by insertOrIgnore; a clashing row is left
  // untouched and the statement changes nothing.
  private final EntityInsertAdapter<SettingsEntity> __insertAdapterOfSettingsEntity_1;

  // Delete adapter that matches on id alone, so only the entity's id matters when deleting.
  private final EntityDeleteOrUpdateAdapter<SettingsEntity> __deleteAdapterOfSettingsEntity;

  // Update adapter that rewrites every column of the row whose id equals the entity's id.
  private final EntityDeleteOrUpdateAdapter<SettingsEntity> __updateAdapterOfSettingsEntity;

  public SettingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSettingsEntity = new EntityInsertAdapter<SettingsEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `app_settings` (`id`,`type`,`key`,`value`,`description`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SettingsEntity entity) {
        // Parameter positions follow the column list in the SQL above, from id at 1 to updated_at
        // at 7. The id is bound without a null check because it is read as a primitive, and each
        // remaining field is bound as SQL NULL when absent.
        statement.bindLong(1, entity.getId());
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getType());
        }
        if (entity.getKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getKey());
        }
        if (entity.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getValue());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getDescription());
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
      }
    };
    this.__insertAdapterOfSettingsEntity_1 = new EntityInsertAdapter<SettingsEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `app_settings` (`id`,`type`,`key`,`value`,`description`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SettingsEntity entity) {
        // Same binding as the REPLACE adapter; only the conflict clause in the SQL differs, so
        // both must change together if a column is added.
        statement.bindLong(1, entity.getId());
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getType());
        }
        if (entity.getKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getKey());
        }
        if (entity.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getValue());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getDescription());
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
      }
    };
    this.__deleteAdapterOfSettingsEntity = new EntityDeleteOrUpdateAdapter<SettingsEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `app_settings` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SettingsEntity entity) {
        // Only the id is bound; the other fields of the passed entity play no part in which row is
        // deleted.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfSettingsEntity = new EntityDeleteOrUpdateAdapter<SettingsEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement, undoing its own changes and
        // raising an error; an id with no matching row simply updates nothing.
        return "UPDATE OR ABORT `app_settings` SET `id` = ?,`type` = ?,`key` = ?,`value` = ?,`description` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SettingsEntity entity) {
        // Positions 1 to 7 set the new values in column order, and position 8 feeds the WHERE
        // clause.
        statement.bindLong(1, entity.getId());
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getType());
        }
        if (entity.getKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getKey());
        }
        if (entity.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getValue());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getDescription());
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
        // The same id goes into both SET and WHERE, so this update can never move a row to another
        // id; an entity with id 5 rewrites row 5 and leaves its id at 5.
        statement.bindLong(8, entity.getId());
      }
    };
  }

  @Override
  public Object insertAndReplace(final SettingsEntity data,
      final Continuation<? super Long> $completion) {
    // Not read-only and inside a transaction, as for every write here; the adapter's
    // insertAndReturnId result is returned as the Long.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfSettingsEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  @Override
  public Object insertOrIgnore(final SettingsEntity data,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Uses the IGNORE adapter, so a row that would clash with an existing id is skipped without
      // an error and the stored row keeps its old values.
      return __insertAdapterOfSettingsEntity_1.insertAndReturnId(_connection, data);
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends SettingsEntity> data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Every entity in the list goes through the REPLACE statement inside one transaction, so a
      // later item overwrites an earlier one with the same id, a failure part way rolls back the
      // whole batch, and an empty list writes nothing.
      __insertAdapterOfSettingsEntity.insert(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAll(final List<? extends SettingsEntity> list,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Same behaviour as insert; the two methods differ only in name.
      __insertAdapterOfSettingsEntity.insert(_connection, list);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final SettingsEntity data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter's changed-row count is discarded, so deleting an entity whose id is absent is
      // a silent no-op.
      __deleteAdapterOfSettingsEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object update(final SettingsEntity data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // As in delete, the count of changed rows is dropped, so updating a missing id gives the
      // caller no signal.
      __updateAdapterOfSettingsEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getAppSettingsList(final Continuation<? super List<SettingsEntity>> $completion) {
    final String _sql = "SELECT * FROM app_settings";
    // Read-only and without a transaction; the lambda prepares, steps and closes its own
    // statement.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up once by name before the loop; a missing column throws
        // here rather than on each row.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        // Starts empty and is returned as is, so an empty table yields an empty list, never null.
        final List<SettingsEntity> _result = new ArrayList<SettingsEntity>();
        while (_stmt.step()) {
          final SettingsEntity _item;
          final int _tmpId;
          // The 64-bit stored id is narrowed to int; a value above Integer.MAX_VALUE would wrap,
          // for example 2147483648 becomes -2147483648.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpType;
          // Each text column is tested for NULL first so a missing value stays null in the entity
          // instead of being read as text.
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfKey);
          }
          final String _tmpValue;
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _stmt.getText(_columnIndexOfValue);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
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
          _item = new SettingsEntity(_tmpId,_tmpType,_tmpKey,_tmpValue,_tmpDescription,_tmpCreatedAt,_tmpUpdatedAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or row read throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getAppSettingsMap(final Continuation<? super Map<String, String>> $completion) {
    final String _sql = "SELECT `key`, `value` FROM app_settings";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
        // LinkedHashMap keeps keys in the order rows arrive; the SQL has no ORDER BY, so that
        // order, and with it which duplicate counts as first, is whatever SQLite returns.
        final Map<String, String> _result = new LinkedHashMap<String, String>();
        while (_stmt.step()) {
          // Rows with a NULL key are dropped entirely, because a map entry needs a key.
          if (_stmt.isNull(_columnIndexOfKey)) {
            continue;
          }
          final String _tmpKey;
          _tmpKey = _stmt.getText(_columnIndexOfKey);
          final String _tmpValue;
          // A NULL value is kept as a null entry, so containsKey can be true while get returns
          // null.
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _stmt.getText(_columnIndexOfValue);
          }
          // Example: rows (theme, dark), (theme, light) and (NULL, x) give {theme=dark}; the
          // second theme row fails this test, and the NULL-key row was already skipped above.
          if (!_result.containsKey(_tmpKey)) {
            _result.put(_tmpKey, _tmpValue);
          }
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM app_settings";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step executes the DELETE; there are no parameters to bind and no result rows to
        // read.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // No type converters are needed because every column maps to a String or a number.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

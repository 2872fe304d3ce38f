/*
 * Stores and reads region rows in a Room-managed SQLite table named `region`, exposing every
 * operation as a Kotlin suspend call that hands its work to DBUtil.performSuspending. The
 * constructor builds four statement adapters, and the write methods pick one of them. Two insert
 * adapters share identical bindings and differ only in how a key conflict is handled, and separate
 * adapters delete or update a row matched by its code. The two read methods prepare their SELECT
 * on the connection they are given, map each row's seven text columns into a RegionEntity, and
 * close the statement in a finally block.
 */
package com.seldavik.quotationpro.data.local.dao.region;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldavik.quotationpro.data.model.local.region.RegionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every public method returns Object because it takes a Continuation, so callers see it as a
 * suspend function returning the type inside that Continuation.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class RegionDao_Impl implements RegionDao {
  // Passed as the first argument to every performSuspending call, so all reads and writes go
  // through this one database.
  private final RoomDatabase __db;

  // Replace-on-conflict inserter used by insertAndReplace, insert and insertAll, so all three
  // overwrite an existing row that has the same code.
  private final EntityInsertAdapter<RegionEntity> __insertAdapterOfRegionEntity;

  // Ignore-on-conflict inserter, used only by insertOrIgnore.
  private final EntityInsertAdapter<RegionEntity> __insertAdapterOfRegionEntity_1;

  // Binds only the code, so a row is matched on its code alone and the other entity fields play no
  // part in a delete.
  private final EntityDeleteOrUpdateAdapter<RegionEntity> __deleteAdapterOfRegionEntity;

  // Writes every column of the row that has the entity's code.
  private final EntityDeleteOrUpdateAdapter<RegionEntity> __updateAdapterOfRegionEntity;

  public RegionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Placeholder indexes 1 to 7 must follow the column order in createQuery; a null getter value
    // is stored as SQL NULL rather than being skipped.
    this.__insertAdapterOfRegionEntity = new EntityInsertAdapter<RegionEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RegionEntity entity) {
        if (entity.getCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getLocale() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getLocale());
        }
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCurrencyCode());
        }
        if (entity.getFmtAmount() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getFmtAmount());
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

      @Override
      @NonNull
      protected String createQuery() {
        // On a conflict with an existing row, SQLite deletes that row and inserts the new one, so
        // every column is replaced, including created_at.
        return "INSERT OR REPLACE INTO `region` (`code`,`name`,`locale`,`currency_code`,`fmt_amount`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    // Bindings are the same as in the replace inserter; only the conflict clause in createQuery
    // differs.
    this.__insertAdapterOfRegionEntity_1 = new EntityInsertAdapter<RegionEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RegionEntity entity) {
        if (entity.getCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getLocale() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getLocale());
        }
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCurrencyCode());
        }
        if (entity.getFmtAmount() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getFmtAmount());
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

      @Override
      @NonNull
      protected String createQuery() {
        // A row that would conflict with an existing one is skipped without raising an error, so
        // the stored row keeps its old values.
        return "INSERT OR IGNORE INTO `region` (`code`,`name`,`locale`,`currency_code`,`fmt_amount`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    // A null code binds NULL, and `code = NULL` is never true in SQL, so such an entity deletes
    // nothing.
    this.__deleteAdapterOfRegionEntity = new EntityDeleteOrUpdateAdapter<RegionEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RegionEntity entity) {
        if (entity.getCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCode());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `region` WHERE `code` = ?";
      }
    };
    // Binds eight values: the seven SET columns, then the code again for the WHERE clause at index
    // 8.
    this.__updateAdapterOfRegionEntity = new EntityDeleteOrUpdateAdapter<RegionEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RegionEntity entity) {
        if (entity.getCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getLocale() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getLocale());
        }
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCurrencyCode());
        }
        if (entity.getFmtAmount() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getFmtAmount());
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
        // Key for the WHERE clause
        if (entity.getCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getCode());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Because the WHERE clause uses the same code that SET writes, this cannot change a row's
        // code; an entity with a code not in the table updates no rows. OR ABORT makes a
        // constraint violation undo this statement and raise an error.
        return "UPDATE OR ABORT `region` SET `code` = ?,`name` = ?,`locale` = ?,`currency_code` = ?,`fmt_amount` = ?,`created_at` = ?,`updated_at` = ? WHERE `code` = ?";
      }
    };
  }

  @Override
  public Object insertAndReplace(final RegionEntity data, final Continuation<? super Long> $completion) {
    // The arguments false and true mark this as a write that runs inside a transaction; the value
    // returned is the rowid that the insert adapter reports.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfRegionEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  @Override
  public Object insertOrIgnore(final RegionEntity data, final Continuation<? super Long> $completion) {
    // Same transaction setup as insertAndReplace, but it goes through the ignore-on-conflict
    // adapter.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfRegionEntity_1.insertAndReturnId(_connection, data);
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends RegionEntity> data,
      final Continuation<? super Unit> $completion) {
    // The whole list is inserted inside one transaction, so an exception part way through the list
    // propagates and the transaction is rolled back; each element replaces any row with the same
    // code.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfRegionEntity.insert(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAll(final List<? extends RegionEntity> list,
      final Continuation<? super Unit> $completion) {
    // Does the same work as insert, through the same replace adapter.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfRegionEntity.insert(_connection, list);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final RegionEntity data, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle reports how many rows it affected, but that count is dropped and the caller gets
      // Unit.
      __deleteAdapterOfRegionEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object update(final RegionEntity data, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The affected-row count is discarded here too, so the caller cannot tell whether any row
      // matched.
      __updateAdapterOfRegionEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getRegionData(
      final Continuation<? super List<RegionEntity>> $completion) {
    // NOCASE folds only ASCII letters, so "alpha" sorts before "Beta", whereas a plain binary
    // order would place "Beta" first; rows with a NULL name come first in ascending order.
    final String _sql = "SELECT * FROM region ORDER BY name COLLATE NOCASE ASC";
    // Marked read-only and run without a transaction, unlike the write methods.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before the loop, because SELECT * returns
        // columns in the table's own order; a missing column throws here instead of reading the
        // wrong field.
        final int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "code");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfLocale = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locale");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currency_code");
        final int _columnIndexOfFmtAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fmt_amount");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final List<RegionEntity> _result = new ArrayList<RegionEntity>();
        // step returns true once for each row, so an empty table yields an empty list and never
        // null.
        while (_stmt.step()) {
          final RegionEntity _item;
          final String _tmpCode;
          // Each column is checked for NULL first, so a NULL is passed on as a Java null rather
          // than being read as text.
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
          final String _tmpLocale;
          if (_stmt.isNull(_columnIndexOfLocale)) {
            _tmpLocale = null;
          } else {
            _tmpLocale = _stmt.getText(_columnIndexOfLocale);
          }
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
          }
          final String _tmpFmtAmount;
          if (_stmt.isNull(_columnIndexOfFmtAmount)) {
            _tmpFmtAmount = null;
          } else {
            _tmpFmtAmount = _stmt.getText(_columnIndexOfFmtAmount);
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
          // Constructor arguments follow the table column order: code, name, locale,
          // currency_code, fmt_amount, created_at, updated_at.
          _item = new RegionEntity(_tmpCode,_tmpName,_tmpLocale,_tmpCurrencyCode,_tmpFmtAmount,_tmpCreatedAt,_tmpUpdatedAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when reading a column throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getRegionByRegionCode(final String regionCode,
      final Continuation<? super RegionEntity> $completion) {
    // The code is bound as a parameter, not joined into the SQL string, so its text cannot change
    // the query.
    final String _sql = "SELECT * FROM region WHERE code = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null regionCode binds NULL, which matches no row, so the method then returns null.
        if (regionCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, regionCode);
        }
        final int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "code");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfLocale = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locale");
        final int _columnIndexOfCurrencyCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currency_code");
        final int _columnIndexOfFmtAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fmt_amount");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final RegionEntity _result;
        // Only the first row is read; if no row matches, the result is null rather than an
        // exception.
        if (_stmt.step()) {
          final String _tmpCode;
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
          final String _tmpLocale;
          if (_stmt.isNull(_columnIndexOfLocale)) {
            _tmpLocale = null;
          } else {
            _tmpLocale = _stmt.getText(_columnIndexOfLocale);
          }
          final String _tmpCurrencyCode;
          if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
          }
          final String _tmpFmtAmount;
          if (_stmt.isNull(_columnIndexOfFmtAmount)) {
            _tmpFmtAmount = null;
          } else {
            _tmpFmtAmount = _stmt.getText(_columnIndexOfFmtAmount);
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
          _result = new RegionEntity(_tmpCode,_tmpName,_tmpLocale,_tmpCurrencyCode,_tmpFmtAmount,_tmpCreatedAt,_tmpUpdatedAt);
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
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The DELETE has no WHERE clause, so it removes every row from region while leaving the
      // table itself in place.
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM region");
      try {
        // A single step runs the DELETE; its result is not checked because the statement returns
        // no rows.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Runs even if the step throws, so the statement is always closed before the transaction
        // ends.
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list: every column is read and written as plain text, so this class uses no
    // type converters.
    return Collections.emptyList();
  }
}

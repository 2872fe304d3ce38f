/*
 * Stores and reads sign-in token rows in the auth_token table through the Room library. The
 * constructor builds four statement adapters. Each one pairs a fixed SQL text with a bind routine
 * that copies an AuthTokenEntity's fields into that statement's placeholders. The public methods
 * pass either an adapter or a hand-prepared query to DBUtil.performSuspending, which runs the work
 * on a database connection as a suspending call. Writes run as not read-only inside a transaction,
 * and reads run read-only with no transaction.
 */
package com.seldavik.quotationpro.data.local.dao.auth;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldavik.quotationpro.data.model.local.auth.AuthTokenEntity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthTokenDao_Impl implements AuthTokenDao {
  // The database every method runs its work against; with the four adapters it is all the state
  // this class keeps.
  private final RoomDatabase __db;

  // Used by insertAndReplace, insert and insertAll: with OR REPLACE, an insert that clashes with
  // an existing row's unique key removes that row and writes the new one in its place.
  private final EntityInsertAdapter<AuthTokenEntity> __insertAdapterOfAuthTokenEntity;

  // Used only by insertOrIgnore: with OR IGNORE, a clashing insert is skipped and the stored row
  // is left as it was.
  private final EntityInsertAdapter<AuthTokenEntity> __insertAdapterOfAuthTokenEntity_1;

  // Binds only userId, so a delete matches on user_id alone and the entity's other fields do not
  // matter.
  private final EntityDeleteOrUpdateAdapter<AuthTokenEntity> __deleteAdapterOfAuthTokenEntity;

  private final EntityDeleteOrUpdateAdapter<AuthTokenEntity> __updateAdapterOfAuthTokenEntity;

  public AuthTokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAuthTokenEntity = new EntityInsertAdapter<AuthTokenEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AuthTokenEntity entity) {
        // The getters return boxed values that may be null, and passing null straight to bindLong
        // would throw on unboxing, so each nullable field is checked first and bound as SQL NULL.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getUserId());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getEmail());
        }
        if (entity.getToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getToken());
        }
        if (entity.getBusinessId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getBusinessId());
        }
        if (entity.getPlanId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPlanId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Placeholder positions 1 to 5 follow this column list, so any change to the order here
        // needs the same change in bind above.
        return "INSERT OR REPLACE INTO `auth_token` (`user_id`,`email`,`token`,`business_id`,`plan_id`) VALUES (?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfAuthTokenEntity_1 = new EntityInsertAdapter<AuthTokenEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AuthTokenEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getUserId());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getEmail());
        }
        if (entity.getToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getToken());
        }
        if (entity.getBusinessId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getBusinessId());
        }
        if (entity.getPlanId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPlanId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `auth_token` (`user_id`,`email`,`token`,`business_id`,`plan_id`) VALUES (?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfAuthTokenEntity = new EntityDeleteOrUpdateAdapter<AuthTokenEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AuthTokenEntity entity) {
        // A null userId binds NULL, and because user_id = NULL is never true in SQL, such a delete
        // removes no row.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getUserId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `auth_token` WHERE `user_id` = ?";
      }
    };
    this.__updateAdapterOfAuthTokenEntity = new EntityDeleteOrUpdateAdapter<AuthTokenEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AuthTokenEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getUserId());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getEmail());
        }
        if (entity.getToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getToken());
        }
        if (entity.getBusinessId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getBusinessId());
        }
        if (entity.getPlanId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPlanId());
        }
        // Position 6 fills the WHERE clause with the same userId as position 1, so the SET writes
        // user_id back to the value it matched on and an update can never move a row to another
        // user_id.
        if (entity.getUserId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getUserId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a constraint violation ends the statement with an error and undoes its
        // change; a userId with no matching row simply updates nothing.
        return "UPDATE OR ABORT `auth_token` SET `user_id` = ?,`email` = ?,`token` = ?,`business_id` = ?,`plan_id` = ? WHERE `user_id` = ?";
      }
    };
  }

  @Override
  public Object insertAndReplace(final AuthTokenEntity data,
      final Continuation<? super Long> $completion) {
    // The arguments false, true mean not read-only and run inside a transaction; the lambda's
    // result, the row id the adapter reports for the insert, becomes the suspending result.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfAuthTokenEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  @Override
  public Object insertOrIgnore(final AuthTokenEntity data, final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Unlike insertAndReplace, a row that clashes on its key is left untouched here rather than
      // overwritten.
      return __insertAdapterOfAuthTokenEntity_1.insertAndReturnId(_connection, data);
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends AuthTokenEntity> data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Each entity in the list is bound and executed in turn within the one transaction, so a
      // failure part way through leaves none of the list written; an empty list writes nothing.
      __insertAdapterOfAuthTokenEntity.insert(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAll(final List<? extends AuthTokenEntity> list,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // This uses the same REPLACE adapter as insert and has the same effect; the two methods
      // differ only in their parameter name.
      __insertAdapterOfAuthTokenEntity.insert(_connection, list);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final AuthTokenEntity data, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The changed-row count from handle is dropped, so callers get Unit whether or not a row
      // matched.
      __deleteAdapterOfAuthTokenEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object update(final AuthTokenEntity data, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfAuthTokenEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object searchByUserId(final long userId,
      final Continuation<? super AuthTokenEntity> $completion) {
    final String _sql = "SELECT * FROM auth_token WHERE user_id = ?";
    // The arguments true, false mean a read-only connection with no transaction, since this method
    // only queries.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        // Columns are found by name, so SELECT * may return them in any order; a column that is
        // missing throws here rather than letting the code read the wrong value.
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token");
        final int _columnIndexOfBusinessId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "business_id");
        final int _columnIndexOfPlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plan_id");
        final AuthTokenEntity _result;
        // Only the first row is read; when no row has the given user_id, step returns false and
        // the method returns null.
        if (_stmt.step()) {
          final Long _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          }
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken);
          }
          final Long _tmpBusinessId;
          if (_stmt.isNull(_columnIndexOfBusinessId)) {
            _tmpBusinessId = null;
          } else {
            _tmpBusinessId = _stmt.getLong(_columnIndexOfBusinessId);
          }
          final Integer _tmpPlanId;
          if (_stmt.isNull(_columnIndexOfPlanId)) {
            _tmpPlanId = null;
          } else {
            // plan_id is read as a long and narrowed to int, so stored values outside the int
            // range wrap: 4294967297 becomes 1.
            _tmpPlanId = (int) (_stmt.getLong(_columnIndexOfPlanId));
          }
          _result = new AuthTokenEntity(_tmpUserId,_tmpEmail,_tmpToken,_tmpBusinessId,_tmpPlanId);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or a read
        // throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearTokens(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM auth_token";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE, and with no WHERE clause it removes every row in
        // auth_token.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every field is bound with bindLong or bindText
    // directly.
    return Collections.emptyList();
  }
}

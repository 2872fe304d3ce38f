/*
 * Stores and reads subscription plan pricing rows in the `subscription_plan_pricing` table of a
 * Room database, implementing SubscriptionPlanPricingDao. The constructor builds four statement
 * adapters: insert-or-replace, insert-or-ignore, delete by id and update by id. The three adapters
 * that write full rows bind the entity's twelve fields in one fixed column order. Each DAO method
 * passes one of these adapters, or SQL it builds itself, to DBUtil.performSuspending, which runs
 * the work on a connection and resumes the caller through the supplied Continuation. All methods
 * share the single `__db` and its adapters, so the only setup needed is constructing with a
 * database.
 */
package com.seldavik.quotationpro.data.local.dao.subscription;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanPricingEntity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class SubscriptionPlanPricingDao_Impl implements SubscriptionPlanPricingDao {
  // Database whose connections every method borrows through DBUtil.performSuspending; set once in
  // the constructor and never replaced.
  private final RoomDatabase __db;

  // Replace-on-conflict adapter shared by insertAndReplace, insert and insertAll, so these three
  // write rows identically.
  private final EntityInsertAdapter<SubscriptionPlanPricingEntity> __insertAdapterOfSubscriptionPlanPricingEntity;

  // Ignore-on-conflict adapter, used only by insertOrIgnore.
  private final EntityInsertAdapter<SubscriptionPlanPricingEntity> __insertOrIgnoreAdapterOfSubscriptionPlanPricingEntity;

  // Deletes by primary key alone; only the entity's id is read when binding.
  private final EntityDeleteOrUpdateAdapter<SubscriptionPlanPricingEntity> __deleteAdapterOfSubscriptionPlanPricingEntity;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeleteOrUpdateAdapter<SubscriptionPlanPricingEntity> __updateAdapterOfSubscriptionPlanPricingEntity;

  public SubscriptionPlanPricingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSubscriptionPlanPricingEntity = new EntityInsertAdapter<SubscriptionPlanPricingEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // On a constraint conflict, SQLite removes the clashing row and inserts this one. The
        // twelve placeholders take bind indexes 1 to 12 in the listed column order, so any change
        // to the column list must be matched in bind() below.
        return "INSERT OR REPLACE INTO `subscription_plan_pricing` (`id`,`plan_id`,`provider`,`provider_id`,`original_price`,`price`,`fmt_price`,`currency`,`is_default`,`is_active`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The id is bound directly as a long with no null check. Every other field is bound as SQL
      // NULL when its getter returns null, otherwise as text, double or long to suit the column.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SubscriptionPlanPricingEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPlanId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPlanId());
        }
        if (entity.getProvider() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getProvider());
        }
        if (entity.getProviderId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getProviderId());
        }
        if (entity.getOriginalPrice() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getOriginalPrice());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getPrice());
        }
        if (entity.getFmtPrice() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getFmtPrice());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getCurrency());
        }
        // The Byte flag is unboxed and widened to a long for binding, so a flag of 1 is stored as
        // the integer 1.
        if (entity.isDefault() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.isDefault());
        }
        if (entity.isActive() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.isActive());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getUpdatedAt());
        }
      }
    };
    this.__insertOrIgnoreAdapterOfSubscriptionPlanPricingEntity = new EntityInsertAdapter<SubscriptionPlanPricingEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // On a constraint conflict, the existing row is kept and this insert is skipped without
        // raising an error. The columns and placeholders are the same as in the replace adapter.
        return "INSERT OR IGNORE INTO `subscription_plan_pricing` (`id`,`plan_id`,`provider`,`provider_id`,`original_price`,`price`,`fmt_price`,`currency`,`is_default`,`is_active`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding is identical to the replace adapter, index for index, and the two must be changed
      // together.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SubscriptionPlanPricingEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPlanId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPlanId());
        }
        if (entity.getProvider() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getProvider());
        }
        if (entity.getProviderId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getProviderId());
        }
        if (entity.getOriginalPrice() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getOriginalPrice());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getPrice());
        }
        if (entity.getFmtPrice() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getFmtPrice());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getCurrency());
        }
        if (entity.isDefault() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.isDefault());
        }
        if (entity.isActive() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.isActive());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getUpdatedAt());
        }
      }
    };
    this.__deleteAdapterOfSubscriptionPlanPricingEntity = new EntityDeleteOrUpdateAdapter<SubscriptionPlanPricingEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on id only, so the other fields of the entity passed in have no effect on which
        // row is removed.
        return "DELETE FROM `subscription_plan_pricing` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SubscriptionPlanPricingEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfSubscriptionPlanPricingEntity = new EntityDeleteOrUpdateAdapter<SubscriptionPlanPricingEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // On a constraint violation, OR ABORT stops the statement with an error and undoes its
        // changes. There are thirteen placeholders: twelve SET values, then the id in the WHERE
        // clause.
        return "UPDATE OR ABORT `subscription_plan_pricing` SET `id` = ?,`plan_id` = ?,`provider` = ?,`provider_id` = ?,`original_price` = ?,`price` = ?,`fmt_price` = ?,`currency` = ?,`is_default` = ?,`is_active` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SubscriptionPlanPricingEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPlanId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPlanId());
        }
        if (entity.getProvider() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getProvider());
        }
        if (entity.getProviderId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getProviderId());
        }
        if (entity.getOriginalPrice() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getOriginalPrice());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getPrice());
        }
        if (entity.getFmtPrice() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getFmtPrice());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getCurrency());
        }
        if (entity.isDefault() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.isDefault());
        }
        if (entity.isActive() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.isActive());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getUpdatedAt());
        }
        // The id is bound a second time as the WHERE key. An entity with id 7 produces SET `id` =
        // 7 … WHERE `id` = 7, so the row is found by its current id and the id itself stays the
        // same.
        statement.bindLong(13, entity.getId());
      }
    };
  }

  @Override
  public Object insertAndReplace(final SubscriptionPlanPricingEntity data,
      final Continuation<? super Long> $completion) {
    // Rejects a null entity at once, before any database work is scheduled.
    if (data == null) throw new NullPointerException();
    // The flags are isReadOnly = false and inTransaction = true, so the write runs on a writable
    // connection inside a transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Returns the id SQLite reports for the inserted row, boxed as a Long, to the suspended
      // caller.
      return __insertAdapterOfSubscriptionPlanPricingEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  @Override
  public Object insertOrIgnore(final SubscriptionPlanPricingEntity data,
      final Continuation<? super Long> $completion) {
    if (data == null) throw new NullPointerException();
    // Same transaction setup as insertAndReplace. The only difference is the ignore-on-conflict
    // adapter used here.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertOrIgnoreAdapterOfSubscriptionPlanPricingEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends SubscriptionPlanPricingEntity> data,
      final Continuation<? super Unit> $completion) {
    if (data == null) throw new NullPointerException();
    // The whole list is written inside one transaction, one statement execution per element, with
    // replace-on-conflict for each row.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSubscriptionPlanPricingEntity.insert(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAll(final List<? extends SubscriptionPlanPricingEntity> list,
      final Continuation<? super Unit> $completion) {
    if (list == null) throw new NullPointerException();
    // Same behaviour as insert(List): the same adapter and the same transaction flags, with only
    // the parameter name changed.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSubscriptionPlanPricingEntity.insert(_connection, list);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final SubscriptionPlanPricingEntity data,
      final Continuation<? super Unit> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // If no row has this entity's id, nothing is deleted and no error is raised.
      __deleteAdapterOfSubscriptionPlanPricingEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object update(final SubscriptionPlanPricingEntity data,
      final Continuation<? super Unit> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // If no row has this entity's id, nothing changes. A constraint violation aborts the
      // statement instead.
      __updateAdapterOfSubscriptionPlanPricingEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getPlanPriceByCurrency(final int planId, final String currency,
      final String provider,
      final Continuation<? super SubscriptionPlanPricingEntity> $completion) {
    // COLLATE NOCASE applies only to the currency comparison, so "usd" matches "USD". The provider
    // comparison stays case-sensitive. Only the first row is read, so ORDER BY id DESC makes the
    // result the newest-id match: if ids 3 and 9 both match, id 9 is returned.
    final String _sql = "SELECT * FROM subscription_plan_pricing WHERE plan_id = ? AND currency = ? COLLATE NOCASE AND provider = ? ORDER BY id DESC";
    // Runs as read-only (true) without a transaction (false), because the statement only selects.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, planId);
        _argIndex = 2;
        // A null argument is bound as SQL NULL. Because `= NULL` is never true in SQL, a null
        // currency or provider matches no row and the method yields null.
        if (currency == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, currency);
        }
        _argIndex = 3;
        if (provider == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, provider);
        }
        // Columns are looked up by name because the query uses SELECT *. The lookup throws if a
        // named column is absent from the result.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plan_id");
        final int _columnIndexOfProvider = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "provider");
        final int _columnIndexOfProviderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "provider_id");
        final int _columnIndexOfOriginalPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "original_price");
        final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "price");
        final int _columnIndexOfFmtPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fmt_price");
        final int _columnIndexOfCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currency");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_default");
        final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final SubscriptionPlanPricingEntity _result;
        // Only one step is taken. When no row matches, the result is null rather than an error.
        if (_stmt.step()) {
          final int _tmpId;
          // The id column is read as a long and narrowed to int to fit the entity's constructor.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpPlanId;
          if (_stmt.isNull(_columnIndexOfPlanId)) {
            _tmpPlanId = null;
          } else {
            _tmpPlanId = _stmt.getText(_columnIndexOfPlanId);
          }
          final String _tmpProvider;
          if (_stmt.isNull(_columnIndexOfProvider)) {
            _tmpProvider = null;
          } else {
            _tmpProvider = _stmt.getText(_columnIndexOfProvider);
          }
          final String _tmpProviderId;
          if (_stmt.isNull(_columnIndexOfProviderId)) {
            _tmpProviderId = null;
          } else {
            _tmpProviderId = _stmt.getText(_columnIndexOfProviderId);
          }
          final Double _tmpOriginalPrice;
          if (_stmt.isNull(_columnIndexOfOriginalPrice)) {
            _tmpOriginalPrice = null;
          } else {
            _tmpOriginalPrice = _stmt.getDouble(_columnIndexOfOriginalPrice);
          }
          final Double _tmpPrice;
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _stmt.getDouble(_columnIndexOfPrice);
          }
          final String _tmpFmtPrice;
          if (_stmt.isNull(_columnIndexOfFmtPrice)) {
            _tmpFmtPrice = null;
          } else {
            _tmpFmtPrice = _stmt.getText(_columnIndexOfFmtPrice);
          }
          final String _tmpCurrency;
          if (_stmt.isNull(_columnIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _stmt.getText(_columnIndexOfCurrency);
          }
          // The flag columns are read as long, narrowed to int and then cast to byte, so a stored
          // 1 becomes Byte 1. A NULL column stays a null Byte instead of defaulting to 0.
          final Byte _tmpIsDefault;
          if (_stmt.isNull(_columnIndexOfIsDefault)) {
            _tmpIsDefault = null;
          } else {
            final int _tmp;
            _tmp = (int) (_stmt.getLong(_columnIndexOfIsDefault));
            _tmpIsDefault = (byte) _tmp;
          }
          final Byte _tmpIsActive;
          if (_stmt.isNull(_columnIndexOfIsActive)) {
            _tmpIsActive = null;
          } else {
            final int _tmp_1;
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsActive));
            _tmpIsActive = (byte) _tmp_1;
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
          // The constructor arguments follow the same column order used for binding. Reordering
          // the entity's constructor requires changing this call.
          _result = new SubscriptionPlanPricingEntity(_tmpId,_tmpPlanId,_tmpProvider,_tmpProviderId,_tmpOriginalPrice,_tmpPrice,_tmpFmtPrice,_tmpCurrency,_tmpIsDefault,_tmpIsActive,_tmpCreatedAt,_tmpUpdatedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is released even when binding, column lookup
        // or reading throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object removePlanPriceById(final List<Integer> idList,
      final Continuation<? super Unit> $completion) {
    // The SQL is built before the database call. It gets one placeholder per element of idList, so
    // a null idList throws here, at size(), before any work is scheduled.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM subscription_plan_pricing WHERE id in (");
    // Appends comma-separated question marks. For idList [4, 8, 15] the statement reads `WHERE id
    // in (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, idList.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binds the elements in list order to indexes 1 upward, matching the placeholders counted
        // from idList.size(). For [4, 8, 15], index 1 gets 4, index 2 gets 8 and index 3 gets 15.
        for (Integer _item : idList) {
          // A null element is bound as NULL. It deletes nothing, because `id = NULL` is never
          // true.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // A single step runs the DELETE. No rows are returned, so the result is not read.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    // There is no WHERE clause, so every row in the table is removed. The table itself remains.
    final String _sql = "DELETE FROM subscription_plan_pricing";
    // Runs as a write inside a transaction, like the other mutating methods.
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
    // Returns an empty list because every column maps directly to an SQLite text, real or integer
    // value, so no type converters are required.
    return Collections.emptyList();
  }
}

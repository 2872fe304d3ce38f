/*
 * Maps subscription plan rows in the `subscription_plan` table to and from SubscriptionPlanEntity
 * objects through Room's SQLite statement API. Four adapters built once in the constructor hold
 * the SQL and the binding code for replace-inserts, ignore-inserts, deletes by id and full-row
 * updates. Each public method hands its work to DBUtil.performSuspending, which runs the lambda on
 * a connection from the shared RoomDatabase and resumes the caller's coroutine through the
 * Continuation argument. The read methods walk result rows column by column into new entities, and
 * the delete methods build or reuse plain SQL.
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

import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements the DAO contract by hand-binding every one of the 22 table columns, so each adapter's
 * bind order must match the column order in its SQL text exactly.
 */
@SuppressWarnings({"all", "deprecation"})
public final class SubscriptionPlanDao_Impl implements SubscriptionPlanDao {
  // Shared database handle that every method passes to DBUtil.performSuspending; the adapters do
  // not keep it and receive a connection per call instead.
  private final RoomDatabase __db;

  // Adapter whose SQL is INSERT OR REPLACE, so a row with an existing id is removed and written
  // again rather than causing a constraint failure. It serves insertAndReplace, insert and
  // insertAll.
  private final EntityInsertAdapter<SubscriptionPlanEntity> __insertAdapterOfSubscriptionPlanEntity;

  // Adapter with the same bindings as the replace adapter but INSERT OR IGNORE SQL, so a clashing
  // row leaves the stored row untouched. Only insertOrIgnore uses it.
  private final EntityInsertAdapter<SubscriptionPlanEntity> __insertAdapterOfSubscriptionPlanEntity_1;

  // Adapter that deletes by primary key alone; it binds the id and no other field of the entity.
  private final EntityDeleteOrUpdateAdapter<SubscriptionPlanEntity> __deleteAdapterOfSubscriptionPlanEntity;

  // Adapter that rewrites every column of the row whose id matches the entity's id.
  private final EntityDeleteOrUpdateAdapter<SubscriptionPlanEntity> __updateAdapterOfSubscriptionPlanEntity;

  // Builds the four adapters up front so each call reuses the same SQL text and binding code
  // instead of rebuilding them.
  public SubscriptionPlanDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Replace-insert adapter. Parameter positions 1 to 22 follow the column list in createQuery,
    // so adding or reordering a column means changing both places together.
    this.__insertAdapterOfSubscriptionPlanEntity = new EntityInsertAdapter<SubscriptionPlanEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SubscriptionPlanEntity entity) {
        // The id is bound with bindLong without a null check, so the entity's id is a primitive
        // value and is always written as given, including zero.
        statement.bindLong(1, entity.getId());
        // Each nullable field follows the same pattern: a null value binds SQL NULL, otherwise the
        // value binds with the matching type, so a missing field never turns into an empty string
        // or zero.
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getType());
        }
        if (entity.getApplePlanId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getApplePlanId());
        }
        if (entity.getGooglePlanId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getGooglePlanId());
        }
        if (entity.getGooglePlanBaseId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getGooglePlanBaseId());
        }
        if (entity.getRazorpayPlanId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getRazorpayPlanId());
        }
        if (entity.getStripePlanId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getStripePlanId());
        }
        if (entity.getSlug() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getSlug());
        }
        if (entity.getName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getName());
        }
        if (entity.getFeatures() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getFeatures());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getDescription());
        }
        // The interval is a boxed integer widened to long for binding; on read it is cast back
        // with (int).
        if (entity.getInterval() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getInterval());
        }
        if (entity.getPeriod() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getPeriod());
        }
        // Prices are bound as doubles. A null price stays NULL in the table and is not stored as
        // 0.0.
        if (entity.getOriginalPrice() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getOriginalPrice());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getPrice());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getCurrency());
        }
        if (entity.getIosPlanId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getIosPlanId());
        }
        // isRecurring returns a boxed number, tested for null, and stored as an integer column
        // rather than as a SQL boolean.
        if (entity.isRecurring() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.isRecurring());
        }
        if (entity.isDisplayAppSide() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.isDisplayAppSide());
        }
        // isActive is bound as a long here but read back as a Byte in the query methods; values
        // that fit in a byte survive the round trip, for example 1 binds as 1 and reads back as
        // (byte) 1.
        if (entity.isActive() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.isActive());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getUpdatedAt());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // The column list has 22 names and the VALUES list has 22 placeholders, one per bind call
        // above.
        return "INSERT OR REPLACE INTO `subscription_plan` (`id`,`type`,`apple_plan_id`,`google_plan_id`,`google_plan_base_id`,`razorpay_plan_id`,`stripe_plan_id`,`slug`,`name`,`features`,`description`,`interval`,`period`,`original_price`,`price`,`currency`,`ios_plan_id`,`is_recurring`,`is_display_app_side`,`is_active`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Ignore-insert adapter. Its bind body repeats the replace adapter field for field, so any
    // change to the column mapping must be made in both.
    this.__insertAdapterOfSubscriptionPlanEntity_1 = new EntityInsertAdapter<SubscriptionPlanEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SubscriptionPlanEntity entity) {
        // Position 1 is the id, the same as in the replace adapter, because both adapters share
        // the column list order.
        statement.bindLong(1, entity.getId());
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getType());
        }
        if (entity.getApplePlanId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getApplePlanId());
        }
        if (entity.getGooglePlanId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getGooglePlanId());
        }
        if (entity.getGooglePlanBaseId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getGooglePlanBaseId());
        }
        if (entity.getRazorpayPlanId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getRazorpayPlanId());
        }
        if (entity.getStripePlanId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getStripePlanId());
        }
        if (entity.getSlug() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getSlug());
        }
        if (entity.getName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getName());
        }
        if (entity.getFeatures() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getFeatures());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getDescription());
        }
        if (entity.getInterval() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getInterval());
        }
        if (entity.getPeriod() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getPeriod());
        }
        if (entity.getOriginalPrice() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getOriginalPrice());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getPrice());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getCurrency());
        }
        if (entity.getIosPlanId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getIosPlanId());
        }
        if (entity.isRecurring() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.isRecurring());
        }
        if (entity.isDisplayAppSide() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.isDisplayAppSide());
        }
        if (entity.isActive() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.isActive());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getUpdatedAt());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE a row whose id already exists is skipped, and Room's insertAndReturnId
        // then reports -1 instead of a row id.
        return "INSERT OR IGNORE INTO `subscription_plan` (`id`,`type`,`apple_plan_id`,`google_plan_id`,`google_plan_base_id`,`razorpay_plan_id`,`stripe_plan_id`,`slug`,`name`,`features`,`description`,`interval`,`period`,`original_price`,`price`,`currency`,`ios_plan_id`,`is_recurring`,`is_display_app_side`,`is_active`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Delete adapter; handle() executes this statement once for the given entity.
    this.__deleteAdapterOfSubscriptionPlanEntity = new EntityDeleteOrUpdateAdapter<SubscriptionPlanEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SubscriptionPlanEntity entity) {
        // Only parameter 1 exists in the delete SQL, so the other entity fields play no part in
        // choosing the row.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Matches rows on `id` alone; an entity whose id is absent from the table deletes nothing
        // and raises no error.
        return "DELETE FROM `subscription_plan` WHERE `id` = ?";
      }
    };
    // Update adapter. It binds 23 parameters: 22 for the SET list and one more for the WHERE
    // clause.
    this.__updateAdapterOfSubscriptionPlanEntity = new EntityDeleteOrUpdateAdapter<SubscriptionPlanEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SubscriptionPlanEntity entity) {
        // Position 1 writes the new value of the `id` column in the SET list; here it equals the
        // id used to find the row, so the key stays the same.
        statement.bindLong(1, entity.getId());
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getType());
        }
        if (entity.getApplePlanId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getApplePlanId());
        }
        if (entity.getGooglePlanId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getGooglePlanId());
        }
        if (entity.getGooglePlanBaseId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getGooglePlanBaseId());
        }
        if (entity.getRazorpayPlanId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getRazorpayPlanId());
        }
        if (entity.getStripePlanId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getStripePlanId());
        }
        if (entity.getSlug() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getSlug());
        }
        if (entity.getName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getName());
        }
        if (entity.getFeatures() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getFeatures());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getDescription());
        }
        if (entity.getInterval() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getInterval());
        }
        if (entity.getPeriod() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getPeriod());
        }
        if (entity.getOriginalPrice() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getOriginalPrice());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getPrice());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getCurrency());
        }
        if (entity.getIosPlanId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getIosPlanId());
        }
        if (entity.isRecurring() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.isRecurring());
        }
        if (entity.isDisplayAppSide() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.isDisplayAppSide());
        }
        if (entity.isActive() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.isActive());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getUpdatedAt());
        }
        // Parameter 23 fills the WHERE `id` = ? placeholder. Leaving it out would leave that
        // placeholder without a value and the update would match no row.
        statement.bindLong(23, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT stops this one statement on a constraint violation and reports the error
        // instead of replacing or skipping rows.
        return "UPDATE OR ABORT `subscription_plan` SET `id` = ?,`type` = ?,`apple_plan_id` = ?,`google_plan_id` = ?,`google_plan_base_id` = ?,`razorpay_plan_id` = ?,`stripe_plan_id` = ?,`slug` = ?,`name` = ?,`features` = ?,`description` = ?,`interval` = ?,`period` = ?,`original_price` = ?,`price` = ?,`currency` = ?,`ios_plan_id` = ?,`is_recurring` = ?,`is_display_app_side` = ?,`is_active` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
      }
    };
  }

  // Writes one plan through the replace adapter and resumes the coroutine with the SQLite row id
  // of the written row.
  @Override
  public Object insertAndReplace(final SubscriptionPlanEntity data,
      final Continuation<? super Long> $completion) {
    // Null is rejected before any database work, so the suspending call is never started for a
    // null entity.
    if (data == null) throw new NullPointerException();
    // The flags passed are isReadOnly = false and inTransaction = true, so the write runs in a
    // writable transaction on a connection from __db.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // insertAndReturnId binds the entity, steps the replace statement and returns the row id of
      // the written row.
      return __insertAdapterOfSubscriptionPlanEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  // Same flow as insertAndReplace, but it uses the ignore adapter, so the returned id is -1 when a
  // row with that id already exists.
  @Override
  public Object insertOrIgnore(final SubscriptionPlanEntity data,
      final Continuation<? super Long> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The _1 adapter holds the INSERT OR IGNORE statement; swapping it for the other adapter
      // would change conflict handling from skip to overwrite.
      return __insertAdapterOfSubscriptionPlanEntity_1.insertAndReturnId(_connection, data);
    }, $completion);
  }

  // Writes a list of plans with replace semantics and returns Unit; no row ids are collected.
  @Override
  public Object insert(final List<? extends SubscriptionPlanEntity> data,
      final Continuation<? super Unit> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter's insert runs the statement once per element inside the single transaction
      // opened by performSuspending, so the whole list is written as one unit.
      __insertAdapterOfSubscriptionPlanEntity.insert(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Has the same body as insert: the same replace adapter in one writable transaction. Only the
  // parameter name differs.
  @Override
  public Object insertAll(final List<? extends SubscriptionPlanEntity> objects,
      final Continuation<? super Unit> $completion) {
    if (objects == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // An empty list leads to no statement executions, and the method still completes with Unit.
      __insertAdapterOfSubscriptionPlanEntity.insert(_connection, objects);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Deletes the row whose id equals the entity's id and returns Unit, whether or not such a row
  // existed.
  @Override
  public Object delete(final SubscriptionPlanEntity data,
      final Continuation<? super Unit> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle() binds the id through the delete adapter and runs the DELETE inside the
      // transaction.
      __deleteAdapterOfSubscriptionPlanEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Overwrites every column of the stored row that has the entity's id; fields left null in the
  // entity become NULL in the table.
  @Override
  public Object update(final SubscriptionPlanEntity data,
      final Continuation<? super Unit> $completion) {
    if (data == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle() executes the UPDATE OR ABORT statement with all 23 bound values.
      __updateAdapterOfSubscriptionPlanEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Reads every active plan into a new list, in the order SQLite returns the rows.
  @Override
  public Object getPlanList(final Continuation<? super List<SubscriptionPlanEntity>> $completion) {
    // Only rows where is_active equals 1 are returned; rows with NULL, 0 or any other value in
    // that column are left out.
    final String _sql = "SELECT * FROM subscription_plan where is_active= 1";
    // isReadOnly = true and inTransaction = false, since the query only reads.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are found by name rather than position, so SELECT * works with any column order;
        // getColumnIndexOrThrow fails if a named column is missing from the result.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfApplePlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "apple_plan_id");
        final int _columnIndexOfGooglePlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "google_plan_id");
        final int _columnIndexOfGooglePlanBaseId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "google_plan_base_id");
        final int _columnIndexOfRazorpayPlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "razorpay_plan_id");
        final int _columnIndexOfStripePlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stripe_plan_id");
        final int _columnIndexOfSlug = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slug");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfFeatures = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "features");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfInterval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interval");
        final int _columnIndexOfPeriod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "period");
        final int _columnIndexOfOriginalPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "original_price");
        final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "price");
        final int _columnIndexOfCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currency");
        final int _columnIndexOfIosPlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ios_plan_id");
        final int _columnIndexOfIsRecurring = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_recurring");
        final int _columnIndexOfIsDisplayAppSide = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_display_app_side");
        final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        // When no row matches, the loop body never runs and an empty list is returned, never null.
        final List<SubscriptionPlanEntity> _result = new ArrayList<SubscriptionPlanEntity>();
        // step() moves to the next row and returns false once the rows are used up, which ends the
        // loop.
        while (_stmt.step()) {
          final SubscriptionPlanEntity _item;
          final int _tmpId;
          // The stored id is read as a long and narrowed to int to fit the entity constructor; no
          // null check is made for this column.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final String _tmpApplePlanId;
          if (_stmt.isNull(_columnIndexOfApplePlanId)) {
            _tmpApplePlanId = null;
          } else {
            _tmpApplePlanId = _stmt.getText(_columnIndexOfApplePlanId);
          }
          final String _tmpGooglePlanId;
          if (_stmt.isNull(_columnIndexOfGooglePlanId)) {
            _tmpGooglePlanId = null;
          } else {
            _tmpGooglePlanId = _stmt.getText(_columnIndexOfGooglePlanId);
          }
          final String _tmpGooglePlanBaseId;
          if (_stmt.isNull(_columnIndexOfGooglePlanBaseId)) {
            _tmpGooglePlanBaseId = null;
          } else {
            _tmpGooglePlanBaseId = _stmt.getText(_columnIndexOfGooglePlanBaseId);
          }
          final String _tmpRazorpayPlanId;
          if (_stmt.isNull(_columnIndexOfRazorpayPlanId)) {
            _tmpRazorpayPlanId = null;
          } else {
            _tmpRazorpayPlanId = _stmt.getText(_columnIndexOfRazorpayPlanId);
          }
          final String _tmpStripePlanId;
          if (_stmt.isNull(_columnIndexOfStripePlanId)) {
            _tmpStripePlanId = null;
          } else {
            _tmpStripePlanId = _stmt.getText(_columnIndexOfStripePlanId);
          }
          final String _tmpSlug;
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null;
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpFeatures;
          if (_stmt.isNull(_columnIndexOfFeatures)) {
            _tmpFeatures = null;
          } else {
            _tmpFeatures = _stmt.getText(_columnIndexOfFeatures);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          // Nullable integer columns use isNull first, because getLong on a NULL column would give
          // 0 and the null could not be told apart from a real zero.
          final Integer _tmpInterval;
          if (_stmt.isNull(_columnIndexOfInterval)) {
            _tmpInterval = null;
          } else {
            // The (int) cast keeps the low 32 bits of the stored long, so values within int range
            // come back unchanged.
            _tmpInterval = (int) (_stmt.getLong(_columnIndexOfInterval));
          }
          final String _tmpPeriod;
          if (_stmt.isNull(_columnIndexOfPeriod)) {
            _tmpPeriod = null;
          } else {
            _tmpPeriod = _stmt.getText(_columnIndexOfPeriod);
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
          final String _tmpCurrency;
          if (_stmt.isNull(_columnIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _stmt.getText(_columnIndexOfCurrency);
          }
          final String _tmpIosPlanId;
          if (_stmt.isNull(_columnIndexOfIosPlanId)) {
            _tmpIosPlanId = null;
          } else {
            _tmpIosPlanId = _stmt.getText(_columnIndexOfIosPlanId);
          }
          final Integer _tmpIsRecurring;
          if (_stmt.isNull(_columnIndexOfIsRecurring)) {
            _tmpIsRecurring = null;
          } else {
            _tmpIsRecurring = (int) (_stmt.getLong(_columnIndexOfIsRecurring));
          }
          final Integer _tmpIsDisplayAppSide;
          if (_stmt.isNull(_columnIndexOfIsDisplayAppSide)) {
            _tmpIsDisplayAppSide = null;
          } else {
            _tmpIsDisplayAppSide = (int) (_stmt.getLong(_columnIndexOfIsDisplayAppSide));
          }
          // is_active is read into a Byte, unlike the other flag columns, which are read as
          // Integer.
          final Byte _tmpIsActive;
          if (_stmt.isNull(_columnIndexOfIsActive)) {
            _tmpIsActive = null;
          } else {
            // The (byte) cast keeps only the low 8 bits; a stored 1 becomes 1, and 256 would
            // become 0.
            _tmpIsActive = (byte) (_stmt.getLong(_columnIndexOfIsActive));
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
          // Constructor arguments follow the same 22-field order as the column lists in the
          // adapters; changing that order needs a matching change here.
          _item = new SubscriptionPlanEntity(_tmpId,_tmpType,_tmpApplePlanId,_tmpGooglePlanId,_tmpGooglePlanBaseId,_tmpRazorpayPlanId,_tmpStripePlanId,_tmpSlug,_tmpName,_tmpFeatures,_tmpDescription,_tmpInterval,_tmpPeriod,_tmpOriginalPrice,_tmpPrice,_tmpCurrency,_tmpIosPlanId,_tmpIsRecurring,_tmpIsDisplayAppSide,_tmpIsActive,_tmpCreatedAt,_tmpUpdatedAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed in finally so it is released even when a column lookup or a read
        // throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Reads active plans into a map keyed by plan id, keeping the order in which rows arrive.
  @Override
  public Object getPlanListMap(
      final Continuation<? super Map<Integer, SubscriptionPlanEntity>> $completion) {
    final String _sql = "SELECT * FROM subscription_plan where is_active= 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        // The id column is looked up twice: the first index supplies the map key and this second
        // index supplies the entity's own id field.
        final int _columnIndexOfId_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfApplePlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "apple_plan_id");
        final int _columnIndexOfGooglePlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "google_plan_id");
        final int _columnIndexOfGooglePlanBaseId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "google_plan_base_id");
        final int _columnIndexOfRazorpayPlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "razorpay_plan_id");
        final int _columnIndexOfStripePlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stripe_plan_id");
        final int _columnIndexOfSlug = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slug");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfFeatures = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "features");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfInterval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interval");
        final int _columnIndexOfPeriod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "period");
        final int _columnIndexOfOriginalPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "original_price");
        final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "price");
        final int _columnIndexOfCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currency");
        final int _columnIndexOfIosPlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ios_plan_id");
        final int _columnIndexOfIsRecurring = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_recurring");
        final int _columnIndexOfIsDisplayAppSide = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_display_app_side");
        final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        // A LinkedHashMap keeps insertion order, so iterating the map visits plans in the order
        // the query returned them.
        final Map<Integer, SubscriptionPlanEntity> _result = new LinkedHashMap<Integer, SubscriptionPlanEntity>();
        while (_stmt.step()) {
          // The key is nullable; a NULL id would produce a null key, which LinkedHashMap accepts.
          final Integer _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = (int) (_stmt.getLong(_columnIndexOfId));
          }
          // When every column of the row is NULL, no entity is built and the key maps to null
          // instead of to an entity with all fields empty.
          if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfType) && _stmt.isNull(_columnIndexOfApplePlanId) && _stmt.isNull(_columnIndexOfGooglePlanId) && _stmt.isNull(_columnIndexOfGooglePlanBaseId) && _stmt.isNull(_columnIndexOfRazorpayPlanId) && _stmt.isNull(_columnIndexOfStripePlanId) && _stmt.isNull(_columnIndexOfSlug) && _stmt.isNull(_columnIndexOfName) && _stmt.isNull(_columnIndexOfFeatures) && _stmt.isNull(_columnIndexOfDescription) && _stmt.isNull(_columnIndexOfInterval) && _stmt.isNull(_columnIndexOfPeriod) && _stmt.isNull(_columnIndexOfOriginalPrice) && _stmt.isNull(_columnIndexOfPrice) && _stmt.isNull(_columnIndexOfCurrency) && _stmt.isNull(_columnIndexOfIosPlanId) && _stmt.isNull(_columnIndexOfIsRecurring) && _stmt.isNull(_columnIndexOfIsDisplayAppSide) && _stmt.isNull(_columnIndexOfIsActive) && _stmt.isNull(_columnIndexOfCreatedAt) && _stmt.isNull(_columnIndexOfUpdatedAt)) {
            // put here replaces any earlier value for the same key, unlike the entity branch
            // below, which keeps the first value.
            _result.put(_tmpKey, null);
          } else {
            final SubscriptionPlanEntity _value;
            final int _tmpId;
            // The entity id is read from the second id index and cast to int in the same way as
            // the key.
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId_1));
            final String _tmpType;
            if (_stmt.isNull(_columnIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _stmt.getText(_columnIndexOfType);
            }
            final String _tmpApplePlanId;
            if (_stmt.isNull(_columnIndexOfApplePlanId)) {
              _tmpApplePlanId = null;
            } else {
              _tmpApplePlanId = _stmt.getText(_columnIndexOfApplePlanId);
            }
            final String _tmpGooglePlanId;
            if (_stmt.isNull(_columnIndexOfGooglePlanId)) {
              _tmpGooglePlanId = null;
            } else {
              _tmpGooglePlanId = _stmt.getText(_columnIndexOfGooglePlanId);
            }
            final String _tmpGooglePlanBaseId;
            if (_stmt.isNull(_columnIndexOfGooglePlanBaseId)) {
              _tmpGooglePlanBaseId = null;
            } else {
              _tmpGooglePlanBaseId = _stmt.getText(_columnIndexOfGooglePlanBaseId);
            }
            final String _tmpRazorpayPlanId;
            if (_stmt.isNull(_columnIndexOfRazorpayPlanId)) {
              _tmpRazorpayPlanId = null;
            } else {
              _tmpRazorpayPlanId = _stmt.getText(_columnIndexOfRazorpayPlanId);
            }
            final String _tmpStripePlanId;
            if (_stmt.isNull(_columnIndexOfStripePlanId)) {
              _tmpStripePlanId = null;
            } else {
              _tmpStripePlanId = _stmt.getText(_columnIndexOfStripePlanId);
            }
            final String _tmpSlug;
            if (_stmt.isNull(_columnIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _stmt.getText(_columnIndexOfSlug);
            }
            final String _tmpName;
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _stmt.getText(_columnIndexOfName);
            }
            final String _tmpFeatures;
            if (_stmt.isNull(_columnIndexOfFeatures)) {
              _tmpFeatures = null;
            } else {
              _tmpFeatures = _stmt.getText(_columnIndexOfFeatures);
            }
            final String _tmpDescription;
            if (_stmt.isNull(_columnIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _stmt.getText(_columnIndexOfDescription);
            }
            final Integer _tmpInterval;
            if (_stmt.isNull(_columnIndexOfInterval)) {
              _tmpInterval = null;
            } else {
              _tmpInterval = (int) (_stmt.getLong(_columnIndexOfInterval));
            }
            final String _tmpPeriod;
            if (_stmt.isNull(_columnIndexOfPeriod)) {
              _tmpPeriod = null;
            } else {
              _tmpPeriod = _stmt.getText(_columnIndexOfPeriod);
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
            final String _tmpCurrency;
            if (_stmt.isNull(_columnIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _stmt.getText(_columnIndexOfCurrency);
            }
            final String _tmpIosPlanId;
            if (_stmt.isNull(_columnIndexOfIosPlanId)) {
              _tmpIosPlanId = null;
            } else {
              _tmpIosPlanId = _stmt.getText(_columnIndexOfIosPlanId);
            }
            final Integer _tmpIsRecurring;
            if (_stmt.isNull(_columnIndexOfIsRecurring)) {
              _tmpIsRecurring = null;
            } else {
              _tmpIsRecurring = (int) (_stmt.getLong(_columnIndexOfIsRecurring));
            }
            final Integer _tmpIsDisplayAppSide;
            if (_stmt.isNull(_columnIndexOfIsDisplayAppSide)) {
              _tmpIsDisplayAppSide = null;
            } else {
              _tmpIsDisplayAppSide = (int) (_stmt.getLong(_columnIndexOfIsDisplayAppSide));
            }
            final Byte _tmpIsActive;
            if (_stmt.isNull(_columnIndexOfIsActive)) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = (byte) (_stmt.getLong(_columnIndexOfIsActive));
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
            _value = new SubscriptionPlanEntity(_tmpId,_tmpType,_tmpApplePlanId,_tmpGooglePlanId,_tmpGooglePlanBaseId,_tmpRazorpayPlanId,_tmpStripePlanId,_tmpSlug,_tmpName,_tmpFeatures,_tmpDescription,_tmpInterval,_tmpPeriod,_tmpOriginalPrice,_tmpPrice,_tmpCurrency,_tmpIosPlanId,_tmpIsRecurring,_tmpIsDisplayAppSide,_tmpIsActive,_tmpCreatedAt,_tmpUpdatedAt);
            // When two rows give the same key, only the first entity is stored and later
            // duplicates are dropped. For example, rows with ids 7 and 7 keep the first row.
            if (!_result.containsKey(_tmpKey)) {
              _result.put(_tmpKey, _value);
            }
          }
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes all rows whose id appears in idList. The SQL text is built outside the transaction
  // because the number of placeholders depends on the list size.
  @Override
  public Object removePlanById(final List<Integer> idList,
      final Continuation<? super Unit> $completion) {
    // The IN list is built at call time, so each different list length yields a different SQL
    // string.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM subscription_plan where id in (");
    // idList is dereferenced here without a null check, so a null list throws before any database
    // work starts.
    final int _inputSize = idList.size();
    // appendPlaceholders writes one placeholder per element, separated by commas; for a list of 3
    // ids the SQL ends in "in (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The delete runs with isReadOnly = false and inTransaction = true, so all matching rows go in
    // one transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SQLite parameter indexes start at 1, so the first id goes to index 1 and the last to
        // index idList.size().
        int _argIndex = 1;
        for (Integer _item : idList) {
          // A null element binds SQL NULL. `id IN (NULL)` is never true in SQL, so a null entry
          // deletes nothing, while the other ids in the list still apply.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // One step() executes the DELETE; the number of rows removed is not read or returned.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // The prepared statement is closed in finally whether the step succeeds or throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Removes every row from subscription_plan, active or not, in one statement and returns Unit.
  @Override
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    // Without a WHERE clause every row in the table is deleted, while the table itself stays in
    // place.
    final String _sql = "DELETE FROM subscription_plan";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step() runs the delete; on an empty table it succeeds and changes nothing.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns an empty list because every column here maps directly to text, integer or real values
  // without any type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

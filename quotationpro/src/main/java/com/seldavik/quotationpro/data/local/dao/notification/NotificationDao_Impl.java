/*
 * Stores and reads notification rows through Room. The constructor prepares four adapters
 * (replace-insert, ignore-insert, delete by id and full-row update) that the write methods share,
 * while getNotificationList and nukeTable prepare their own SQL on each call. Each method hands a
 * lambda to DBUtil.performSuspending, which supplies a connection and resumes the suspended caller
 * through the Continuation. Writes run in a transaction, and the list read runs read-only without
 * one. Statements prepared here are closed in finally blocks, so a throwing step still releases
 * them.
 */
package com.seldavik.quotationpro.data.local.dao.notification;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldavik.quotationpro.data.model.local.notification.NotificationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class NotificationDao_Impl implements NotificationDao {
  // Every method draws its connection from this through performSuspending.
  private final RoomDatabase __db;

  // Shared by insertAndReplace, insert and insertAll; OR REPLACE swaps out a stored row whose id
  // already exists rather than failing.
  private final EntityInsertAdapter<NotificationEntity> __insertAdapterOfNotificationEntity;

  // Only insertOrIgnore uses this one; OR IGNORE drops a conflicting row, for example a repeated
  // id, and keeps the stored one.
  private final EntityInsertAdapter<NotificationEntity> __insertAdapterOfNotificationEntity_1;

  // Keyed on id alone, so any field other than the id in the passed entity is ignored.
  private final EntityDeleteOrUpdateAdapter<NotificationEntity> __deleteAdapterOfNotificationEntity;

  // Writes all ten columns of the row whose id matches, and OR ABORT fails the statement on a
  // constraint violation.
  private final EntityDeleteOrUpdateAdapter<NotificationEntity> __updateAdapterOfNotificationEntity;

  public NotificationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfNotificationEntity = new EntityInsertAdapter<NotificationEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // There are ten placeholders in column-list order, and bind fills positions 1 to 10 in
        // exactly that order.
        return "INSERT OR REPLACE INTO `notification` (`id`,`from_user_id`,`to_user_id`,`fcm_topic`,`type`,`message`,`json_data`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NotificationEntity entity) {
        // The id is a primitive long and is bound unconditionally.
        statement.bindLong(1, entity.getId());
        // The user ids are nullable Longs: null binds SQL NULL, and any other value is unboxed and
        // bound as an integer.
        if (entity.getFromUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getFromUserId());
        }
        if (entity.getToUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getToUserId());
        }
        if (entity.getFcmTopic() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFcmTopic());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getType());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getMessage());
        }
        // json_data is bound as plain text, and nothing here parses it or checks that it is valid
        // JSON.
        if (entity.getJsonData() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getJsonData());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getDeletedAt());
        }
      }
    };
    this.__insertAdapterOfNotificationEntity_1 = new EntityInsertAdapter<NotificationEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The binding is identical to the replace adapter's, so the two bind bodies must be kept
        // in step whenever a column is added, removed or reordered.
        return "INSERT OR IGNORE INTO `notification` (`id`,`from_user_id`,`to_user_id`,`fcm_topic`,`type`,`message`,`json_data`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NotificationEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getFromUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getFromUserId());
        }
        if (entity.getToUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getToUserId());
        }
        if (entity.getFcmTopic() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFcmTopic());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getType());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getMessage());
        }
        if (entity.getJsonData() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getJsonData());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getDeletedAt());
        }
      }
    };
    this.__deleteAdapterOfNotificationEntity = new EntityDeleteOrUpdateAdapter<NotificationEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Binds only the id, so an id with no stored row deletes nothing.
        return "DELETE FROM `notification` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NotificationEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfNotificationEntity = new EntityDeleteOrUpdateAdapter<NotificationEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // id appears in both SET and WHERE, and both are bound to the entity's id at positions 1
        // and 11, so the key stays fixed and an id not in the table touches no rows.
        return "UPDATE OR ABORT `notification` SET `id` = ?,`from_user_id` = ?,`to_user_id` = ?,`fcm_topic` = ?,`type` = ?,`message` = ?,`json_data` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NotificationEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getFromUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getFromUserId());
        }
        if (entity.getToUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getToUserId());
        }
        if (entity.getFcmTopic() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFcmTopic());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getType());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getMessage());
        }
        if (entity.getJsonData() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getJsonData());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getDeletedAt());
        }
        // Position 11 is the WHERE placeholder that follows the ten SET values.
        statement.bindLong(11, entity.getId());
      }
    };
  }

  @Override
  public Object insertAndReplace(final NotificationEntity data,
      final Continuation<? super Long> $completion) {
    // Runs as a write inside a transaction and returns the SQLite row id produced by the insert.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfNotificationEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  @Override
  public Object insertOrIgnore(final NotificationEntity data,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Uses the same transaction settings as insertAndReplace, but a row that would conflict,
      // such as one with an existing id, is skipped and the stored row is kept.
      return __insertAdapterOfNotificationEntity_1.insertAndReturnId(_connection, data);
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends NotificationEntity> data,
      final Continuation<? super Unit> $completion) {
    // Every element is written in the same transaction, so an exception partway through rolls back
    // the earlier rows, and an empty list writes nothing.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfNotificationEntity.insert(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAll(final List<? extends NotificationEntity> list,
      final Continuation<? super Unit> $completion) {
    // Works the same as insert: the replace adapter overwrites any row whose id already exists.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfNotificationEntity.insert(_connection, list);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final NotificationEntity data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The count of deleted rows returned by handle is discarded, so a missing id goes unnoticed.
      __deleteAdapterOfNotificationEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object update(final NotificationEntity data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The updated row count is discarded, so an unknown id finishes silently.
      __updateAdapterOfNotificationEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getNotificationList(final Continuation<? super List<NotificationEntity>> $completion) {
    final String _sql = "SELECT * FROM notification ORDER BY created_at DESC";
    // Runs read-only and outside a transaction, and the fixed SQL binds no arguments.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indexes are resolved by column name once, before any row is read, so the column order of
        // SELECT * is irrelevant and a missing column throws up front.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfFromUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from_user_id");
        final int _columnIndexOfToUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to_user_id");
        final int _columnIndexOfFcmTopic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fcm_topic");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _columnIndexOfJsonData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "json_data");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
        final List<NotificationEntity> _result = new ArrayList<NotificationEntity>();
        // Loops until step returns false, so an empty table yields an empty list.
        while (_stmt.step()) {
          final NotificationEntity _item;
          final long _tmpId;
          // There is no null check because the entity's id is a primitive long.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final Long _tmpFromUserId;
          // isNull is checked before each read so that a NULL cell becomes null instead of a
          // number or text.
          if (_stmt.isNull(_columnIndexOfFromUserId)) {
            _tmpFromUserId = null;
          } else {
            _tmpFromUserId = _stmt.getLong(_columnIndexOfFromUserId);
          }
          final Long _tmpToUserId;
          if (_stmt.isNull(_columnIndexOfToUserId)) {
            _tmpToUserId = null;
          } else {
            _tmpToUserId = _stmt.getLong(_columnIndexOfToUserId);
          }
          final String _tmpFcmTopic;
          if (_stmt.isNull(_columnIndexOfFcmTopic)) {
            _tmpFcmTopic = null;
          } else {
            _tmpFcmTopic = _stmt.getText(_columnIndexOfFcmTopic);
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final String _tmpMessage;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_columnIndexOfMessage);
          }
          final String _tmpJsonData;
          if (_stmt.isNull(_columnIndexOfJsonData)) {
            _tmpJsonData = null;
          } else {
            _tmpJsonData = _stmt.getText(_columnIndexOfJsonData);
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
          // The values go to the constructor by position, so they must follow the parameter order
          // of NotificationEntity.
          _item = new NotificationEntity(_tmpId,_tmpFromUserId,_tmpToUserId,_tmpFcmTopic,_tmpType,_tmpMessage,_tmpJsonData,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          _result.add(_item);
        }
        // Rows are ordered by created_at descending, SQLite sorts NULL created_at values last in
        // this order, and rows with equal timestamps have no fixed order.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    // With no WHERE clause, this deletes every notification row in one transaction.
    final String _sql = "DELETE FROM notification";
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
    // Empty because every column here binds as text or integer without a type converter.
    return Collections.emptyList();
  }
}

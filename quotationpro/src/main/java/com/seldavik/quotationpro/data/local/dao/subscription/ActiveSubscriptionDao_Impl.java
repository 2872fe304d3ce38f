package com.seldavik.quotationpro.data.local.dao.subscription;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldavik.quotationpro.data.model.local.subscription.ActiveSubscriptionEntity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.processing.Generated;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActiveSubscriptionDao_Impl implements ActiveSubscriptionDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ActiveSubscriptionEntity> __insertAdapterOfActiveSubscriptionEntity;

  private final EntityInsertAdapter<ActiveSubscriptionEntity> __insertOrIgnoreAdapterOfActiveSubscriptionEntity;

  private final EntityDeleteOrUpdateAdapter<ActiveSubscriptionEntity> __deleteAdapterOfActiveSubscriptionEntity;

  private final EntityDeleteOrUpdateAdapter<ActiveSubscriptionEntity> __updateAdapterOfActiveSubscriptionEntity;

  public ActiveSubscriptionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfActiveSubscriptionEntity = new EntityInsertAdapter<ActiveSubscriptionEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ActiveSubscriptionEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getBusinessId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBusinessId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getUserId());
        }
        if (entity.getPlanId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPlanId());
        }
        if (entity.getProvider() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getProvider());
        }
        if (entity.getProviderPlanId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getProviderPlanId());
        }
        if (entity.getProviderSubscriptionId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getProviderSubscriptionId());
        }
        if (entity.getLastTransactionId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getLastTransactionId());
        }
        if (entity.getStartedFromDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getStartedFromDate());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getEndDate());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getStatus());
        }
        if (entity.isActive() == null) {
          statement.bindNull(13);
        } else {
          final long _tmp = entity.isActive();
          statement.bindLong(13, _tmp);
        }
        if (entity.getLinkedPurchaseToken() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getLinkedPurchaseToken());
        }
        if (entity.getPaymentIntentClientSecret() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getPaymentIntentClientSecret());
        }
        if (entity.getProviderAccount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getProviderAccount());
        }
        if (entity.getProviderCustomerId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getProviderCustomerId());
        }
        if (entity.getOtherInfo() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getOtherInfo());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getUpdatedAt());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `active_subscription` (`id`,`business_id`,`user_id`,`plan_id`,`provider`,`provider_plan_id`,`provider_subscription_id`,`last_transaction_id`,`started_from_date`,`start_date`,`end_date`,`status`,`is_active`,`linked_purchase_token`,`payment_intent_client_secret`,`provider_account`,`provider_customer_id`,`other_info`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertOrIgnoreAdapterOfActiveSubscriptionEntity = new EntityInsertAdapter<ActiveSubscriptionEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ActiveSubscriptionEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getBusinessId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBusinessId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getUserId());
        }
        if (entity.getPlanId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPlanId());
        }
        if (entity.getProvider() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getProvider());
        }
        if (entity.getProviderPlanId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getProviderPlanId());
        }
        if (entity.getProviderSubscriptionId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getProviderSubscriptionId());
        }
        if (entity.getLastTransactionId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getLastTransactionId());
        }
        if (entity.getStartedFromDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getStartedFromDate());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getEndDate());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getStatus());
        }
        if (entity.isActive() == null) {
          statement.bindNull(13);
        } else {
          final long _tmp = entity.isActive();
          statement.bindLong(13, _tmp);
        }
        if (entity.getLinkedPurchaseToken() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getLinkedPurchaseToken());
        }
        if (entity.getPaymentIntentClientSecret() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getPaymentIntentClientSecret());
        }
        if (entity.getProviderAccount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getProviderAccount());
        }
        if (entity.getProviderCustomerId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getProviderCustomerId());
        }
        if (entity.getOtherInfo() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getOtherInfo());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getUpdatedAt());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `active_subscription` (`id`,`business_id`,`user_id`,`plan_id`,`provider`,`provider_plan_id`,`provider_subscription_id`,`last_transaction_id`,`started_from_date`,`start_date`,`end_date`,`status`,`is_active`,`linked_purchase_token`,`payment_intent_client_secret`,`provider_account`,`provider_customer_id`,`other_info`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfActiveSubscriptionEntity = new EntityDeleteOrUpdateAdapter<ActiveSubscriptionEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ActiveSubscriptionEntity entity) {
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `active_subscription` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfActiveSubscriptionEntity = new EntityDeleteOrUpdateAdapter<ActiveSubscriptionEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ActiveSubscriptionEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getBusinessId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBusinessId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getUserId());
        }
        if (entity.getPlanId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPlanId());
        }
        if (entity.getProvider() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getProvider());
        }
        if (entity.getProviderPlanId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getProviderPlanId());
        }
        if (entity.getProviderSubscriptionId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getProviderSubscriptionId());
        }
        if (entity.getLastTransactionId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getLastTransactionId());
        }
        if (entity.getStartedFromDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getStartedFromDate());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getEndDate());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getStatus());
        }
        if (entity.isActive() == null) {
          statement.bindNull(13);
        } else {
          final long _tmp = entity.isActive();
          statement.bindLong(13, _tmp);
        }
        if (entity.getLinkedPurchaseToken() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getLinkedPurchaseToken());
        }
        if (entity.getPaymentIntentClientSecret() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getPaymentIntentClientSecret());
        }
        if (entity.getProviderAccount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getProviderAccount());
        }
        if (entity.getProviderCustomerId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getProviderCustomerId());
        }
        if (entity.getOtherInfo() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getOtherInfo());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getUpdatedAt());
        }
        statement.bindLong(21, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `active_subscription` SET `id` = ?,`business_id` = ?,`user_id` = ?,`plan_id` = ?,`provider` = ?,`provider_plan_id` = ?,`provider_subscription_id` = ?,`last_transaction_id` = ?,`started_from_date` = ?,`start_date` = ?,`end_date` = ?,`status` = ?,`is_active` = ?,`linked_purchase_token` = ?,`payment_intent_client_secret` = ?,`provider_account` = ?,`provider_customer_id` = ?,`other_info` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public Object insertAndReplace(final ActiveSubscriptionEntity data,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfActiveSubscriptionEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  @Override
  public Object insertOrIgnore(final ActiveSubscriptionEntity data,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertOrIgnoreAdapterOfActiveSubscriptionEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends ActiveSubscriptionEntity> data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfActiveSubscriptionEntity.insert(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAll(final List<? extends ActiveSubscriptionEntity> list,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfActiveSubscriptionEntity.insert(_connection, list);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final ActiveSubscriptionEntity data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfActiveSubscriptionEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object update(final ActiveSubscriptionEntity data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfActiveSubscriptionEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getActiveSubscriptionMap(
      final Continuation<? super Map<Long, ActiveSubscriptionEntity>> $completion) {
    final String _sql = "SELECT * FROM active_subscription";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _cursorIndexOfPlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plan_id");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfBusinessId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "business_id");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
        final int _cursorIndexOfPlanId_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plan_id");
        final int _cursorIndexOfProvider = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "provider");
        final int _cursorIndexOfProviderPlanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "provider_plan_id");
        final int _cursorIndexOfProviderSubscriptionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "provider_subscription_id");
        final int _cursorIndexOfLastTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_transaction_id");
        final int _cursorIndexOfStartedFromDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "started_from_date");
        final int _cursorIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_date");
        final int _cursorIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_date");
        final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _cursorIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_active");
        final int _cursorIndexOfLinkedPurchaseToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "linked_purchase_token");
        final int _cursorIndexOfPaymentIntentClientSecret = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payment_intent_client_secret");
        final int _cursorIndexOfProviderAccount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "provider_account");
        final int _cursorIndexOfProviderCustomerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "provider_customer_id");
        final int _cursorIndexOfOtherInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "other_info");
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final Map<Long, ActiveSubscriptionEntity> _result = new LinkedHashMap<Long, ActiveSubscriptionEntity>();
        while (_stmt.step()) {
          final Long _key;
          if (_stmt.isNull(_cursorIndexOfPlanId)) {
            _key = null;
          } else {
            _key = _stmt.getLong(_cursorIndexOfPlanId);
          }
          final ActiveSubscriptionEntity _value;
          // A row whose entity columns are all null maps its key to null.
          final boolean _tmp = _stmt.isNull(_cursorIndexOfId) && _stmt.isNull(_cursorIndexOfBusinessId) && _stmt.isNull(_cursorIndexOfUserId) && _stmt.isNull(_cursorIndexOfPlanId_1) && _stmt.isNull(_cursorIndexOfProvider) && _stmt.isNull(_cursorIndexOfProviderPlanId) && _stmt.isNull(_cursorIndexOfProviderSubscriptionId) && _stmt.isNull(_cursorIndexOfLastTransactionId) && _stmt.isNull(_cursorIndexOfStartedFromDate) && _stmt.isNull(_cursorIndexOfStartDate) && _stmt.isNull(_cursorIndexOfEndDate) && _stmt.isNull(_cursorIndexOfStatus) && _stmt.isNull(_cursorIndexOfIsActive) && _stmt.isNull(_cursorIndexOfLinkedPurchaseToken) && _stmt.isNull(_cursorIndexOfPaymentIntentClientSecret) && _stmt.isNull(_cursorIndexOfProviderAccount) && _stmt.isNull(_cursorIndexOfProviderCustomerId) && _stmt.isNull(_cursorIndexOfOtherInfo) && _stmt.isNull(_cursorIndexOfCreatedAt) && _stmt.isNull(_cursorIndexOfUpdatedAt);
          if (_tmp) {
            _value = null;
          } else {
            final int _tmpId;
            _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
            final Long _tmpBusinessId;
            if (_stmt.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _stmt.getLong(_cursorIndexOfBusinessId);
            }
            final Long _tmpUserId;
            if (_stmt.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _stmt.getLong(_cursorIndexOfUserId);
            }
            final Long _tmpPlanId;
            if (_stmt.isNull(_cursorIndexOfPlanId_1)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = _stmt.getLong(_cursorIndexOfPlanId_1);
            }
            final String _tmpProvider;
            if (_stmt.isNull(_cursorIndexOfProvider)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _stmt.getText(_cursorIndexOfProvider);
            }
            final String _tmpProviderPlanId;
            if (_stmt.isNull(_cursorIndexOfProviderPlanId)) {
              _tmpProviderPlanId = null;
            } else {
              _tmpProviderPlanId = _stmt.getText(_cursorIndexOfProviderPlanId);
            }
            final String _tmpProviderSubscriptionId;
            if (_stmt.isNull(_cursorIndexOfProviderSubscriptionId)) {
              _tmpProviderSubscriptionId = null;
            } else {
              _tmpProviderSubscriptionId = _stmt.getText(_cursorIndexOfProviderSubscriptionId);
            }
            final String _tmpLastTransactionId;
            if (_stmt.isNull(_cursorIndexOfLastTransactionId)) {
              _tmpLastTransactionId = null;
            } else {
              _tmpLastTransactionId = _stmt.getText(_cursorIndexOfLastTransactionId);
            }
            final Long _tmpStartedFromDate;
            if (_stmt.isNull(_cursorIndexOfStartedFromDate)) {
              _tmpStartedFromDate = null;
            } else {
              _tmpStartedFromDate = _stmt.getLong(_cursorIndexOfStartedFromDate);
            }
            final Long _tmpStartDate;
            if (_stmt.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _stmt.getLong(_cursorIndexOfStartDate);
            }
            final Long _tmpEndDate;
            if (_stmt.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _stmt.getLong(_cursorIndexOfEndDate);
            }
            final String _tmpStatus;
            if (_stmt.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _stmt.getText(_cursorIndexOfStatus);
            }
            final Byte _tmpIsActive;
            if (_stmt.isNull(_cursorIndexOfIsActive)) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = (byte) (_stmt.getLong(_cursorIndexOfIsActive));
            }
            final String _tmpLinkedPurchaseToken;
            if (_stmt.isNull(_cursorIndexOfLinkedPurchaseToken)) {
              _tmpLinkedPurchaseToken = null;
            } else {
              _tmpLinkedPurchaseToken = _stmt.getText(_cursorIndexOfLinkedPurchaseToken);
            }
            final String _tmpPaymentIntentClientSecret;
            if (_stmt.isNull(_cursorIndexOfPaymentIntentClientSecret)) {
              _tmpPaymentIntentClientSecret = null;
            } else {
              _tmpPaymentIntentClientSecret = _stmt.getText(_cursorIndexOfPaymentIntentClientSecret);
            }
            final String _tmpProviderAccount;
            if (_stmt.isNull(_cursorIndexOfProviderAccount)) {
              _tmpProviderAccount = null;
            } else {
              _tmpProviderAccount = _stmt.getText(_cursorIndexOfProviderAccount);
            }
            final String _tmpProviderCustomerId;
            if (_stmt.isNull(_cursorIndexOfProviderCustomerId)) {
              _tmpProviderCustomerId = null;
            } else {
              _tmpProviderCustomerId = _stmt.getText(_cursorIndexOfProviderCustomerId);
            }
            final String _tmpOtherInfo;
            if (_stmt.isNull(_cursorIndexOfOtherInfo)) {
              _tmpOtherInfo = null;
            } else {
              _tmpOtherInfo = _stmt.getText(_cursorIndexOfOtherInfo);
            }
            final String _tmpCreatedAt;
            if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _stmt.getText(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _stmt.getText(_cursorIndexOfUpdatedAt);
            }
            _value = new ActiveSubscriptionEntity(_tmpId,_tmpBusinessId,_tmpUserId,_tmpPlanId,_tmpProvider,_tmpProviderPlanId,_tmpProviderSubscriptionId,_tmpLastTransactionId,_tmpStartedFromDate,_tmpStartDate,_tmpEndDate,_tmpStatus,_tmpIsActive,_tmpLinkedPurchaseToken,_tmpPaymentIntentClientSecret,_tmpProviderAccount,_tmpProviderCustomerId,_tmpOtherInfo,_tmpCreatedAt,_tmpUpdatedAt);
          }
          if (!_result.containsKey(_key)) {
            _result.put(_key, _value);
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
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM active_subscription";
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
    return Collections.emptyList();
  }
}

/*
 * Maps BusinessSettingEntity objects to and from rows of the business_settings table through
 * Room's SQLiteConnection API. The constructor builds four statement adapters (replace-insert,
 * ignore-insert, delete by id, update by id), and every write method reuses them. Each public
 * method passes a lambda and the caller's Continuation to DBUtil.performSuspending. Writes ask for
 * a writable connection inside a transaction, and reads ask for a read-only connection without
 * one. The lambda helpers do the SQL work on the connection they receive and return either a boxed
 * result or Unit.INSTANCE, which becomes the value of the suspended call.
 */
package com.seldavik.quotationpro.data.local.dao.business;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.seldavik.quotationpro.data.model.local.business.BusinessSettingEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class BusinessSettingsDao_Impl implements BusinessSettingsDao {
    /**
     * Database that performSuspending takes connections from. Set once in the constructor and
     * shared by every method.
     */
    private final RoomDatabase __db;
    /**
     * The adapters are built once per DAO instance. Each keeps its SQL and binding logic, so a
     * call only supplies the connection and the entity or list.
     */
    private final EntityDeleteOrUpdateAdapter<BusinessSettingEntity> __deleteAdapterOfBusinessSettingEntity;
    private final EntityInsertAdapter<BusinessSettingEntity> __insertAdapterOfBusinessSettingEntity;
    /**
     * The "_1" adapter differs from the one above only in its conflict clause (IGNORE instead of
     * REPLACE). Only insertOrIgnore uses it.
     */
    private final EntityInsertAdapter<BusinessSettingEntity> __insertAdapterOfBusinessSettingEntity_1;
    private final EntityDeleteOrUpdateAdapter<BusinessSettingEntity> __updateAdapterOfBusinessSettingEntity;

    public BusinessSettingsDao_Impl(RoomDatabase database) {
        this.__db = database;
        // Adapter used by insertAndReplace, insert, insertAll and updateBusinessSettings. All four
        // therefore overwrite conflicting rows instead of failing.
        this.__insertAdapterOfBusinessSettingEntity = new EntityInsertAdapter<BusinessSettingEntity>() {
            @Override
            protected String createQuery() {
                // Under OR REPLACE, SQLite deletes any existing row that conflicts on a unique or
                // primary key and then inserts the new one. A later read returns only the new
                // values.
                return "INSERT OR REPLACE INTO `business_settings` (`id`,`business_id`,`group`,`type`,`key`,`value`,`description`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, BusinessSettingEntity value) {
                // Placeholders are bound by 1-based position, in the same column order as the
                // INSERT list. A null getter value binds SQL NULL rather than being skipped, so
                // every placeholder always gets a value.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    // The id goes through intValue() before bindLong, so it is written in int
                    // range. Reads narrow it back with an (int) cast.
                    statement.bindLong(1, value.getId().intValue());
                }
                if (value.getBusinessId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getBusinessId().longValue());
                }
                if (value.getGroup() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, value.getGroup());
                }
                if (value.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, value.getType());
                }
                if (value.getKey() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, value.getKey());
                }
                if (value.getValue() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, value.getValue());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, value.getDescription());
                }
                if (value.getCreatedAt() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, value.getCreatedAt());
                }
                if (value.getUpdatedAt() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, value.getUpdatedAt());
                }
            }
        };
        // Adapter used only by insertOrIgnore. Its bind method writes the same nine columns in the
        // same order as the replace adapter.
        this.__insertAdapterOfBusinessSettingEntity_1 = new EntityInsertAdapter<BusinessSettingEntity>() {
            @Override
            protected String createQuery() {
                // Under OR IGNORE, a row that would break a constraint is not written and the
                // existing row stays unchanged. No exception is raised in that case.
                return "INSERT OR IGNORE INTO `business_settings` (`id`,`business_id`,`group`,`type`,`key`,`value`,`description`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, BusinessSettingEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId().intValue());
                }
                if (value.getBusinessId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getBusinessId().longValue());
                }
                if (value.getGroup() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, value.getGroup());
                }
                if (value.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, value.getType());
                }
                if (value.getKey() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, value.getKey());
                }
                if (value.getValue() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, value.getValue());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, value.getDescription());
                }
                if (value.getCreatedAt() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, value.getCreatedAt());
                }
                if (value.getUpdatedAt() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, value.getUpdatedAt());
                }
            }
        };
        // Deletes by primary id only. The other fields of the passed entity are not read.
        this.__deleteAdapterOfBusinessSettingEntity = new EntityDeleteOrUpdateAdapter<BusinessSettingEntity>() {
            @Override
            protected String createQuery() {
                return "DELETE FROM `business_settings` WHERE `id` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, BusinessSettingEntity entity) {
                // A null id binds NULL. "id = NULL" is never true in SQL, so the delete then
                // matches no row.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId().intValue());
                }
            }
        };
        // Update adapter: placeholders 1 to 9 carry the new column values, and placeholder 10
        // selects the row by its current id.
        this.__updateAdapterOfBusinessSettingEntity = new EntityDeleteOrUpdateAdapter<BusinessSettingEntity>() {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint violation fail the statement and roll back its
                // changes. The WHERE clause limits the update to the row whose id equals the
                // entity's id.
                return "UPDATE OR ABORT `business_settings` SET `id` = ?,`business_id` = ?,`group` = ?,`type` = ?,`key` = ?,`value` = ?,`description` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, BusinessSettingEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId().intValue());
                }
                if (entity.getBusinessId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getBusinessId().longValue());
                }
                if (entity.getGroup() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getGroup());
                }
                if (entity.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getType());
                }
                if (entity.getKey() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity.getKey());
                }
                if (entity.getValue() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getValue());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity.getDescription());
                }
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity.getCreatedAt());
                }
                if (entity.getUpdatedAt() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity.getUpdatedAt());
                }
                // The id is bound a second time because the WHERE placeholder is the tenth
                // parameter. With a null id, no row matches and nothing changes.
                if (entity.getId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getId().intValue());
                }
            }
        };
    }

    /**
     * Inserts or replaces one entity and returns the row id of the written row. The flags false
     * and true ask for a writable connection inside a transaction.
     */
    @Override
    public Object insertAndReplace(final BusinessSettingEntity businessSettingEntity, Continuation<? super Long> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return lambdaInsertAndReplace(businessSettingEntity, (SQLiteConnection) obj);
            }
        }, continuation);
    }

    /**
     * Returns the new row id, or Room's -1 result when the ignore clause skipped the row because
     * of a conflict.
     */
    @Override
    public Object insertOrIgnore(final BusinessSettingEntity businessSettingEntity, Continuation<? super Long> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return lambdaInsertOrIgnore(businessSettingEntity, (SQLiteConnection) obj);
            }
        }, continuation);
    }

    /**
     * Writes every element with the replace adapter in one transaction and returns no ids. An
     * empty list writes nothing.
     */
    @Override
    public Object insert(final List<? extends BusinessSettingEntity> list, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return lambdaInsert(list, (SQLiteConnection) obj);
            }
        }, continuation);
    }

    /**
     * Same path as insert: both delegate to the replace adapter. Calling either one gives the same
     * table state.
     */
    @Override
    public Object insertAll(final List<? extends BusinessSettingEntity> list, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return lambdaInsertAll(list, (SQLiteConnection) obj);
            }
        }, continuation);
    }

    /**
     * Despite its name, this runs the replace-insert adapter, not the UPDATE statement. Elements
     * with a matching key replace the stored rows, and others are added. The returned list holds
     * one row id per element, in list order.
     */
    @Override
    public Object updateBusinessSettings(final List<BusinessSettingEntity> list, Continuation<? super List<Long>> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return lambdaUpdateBusinessSettings(list, (SQLiteConnection) obj);
            }
        }, continuation);
    }

    /**
     * Removes the row whose id matches the entity. Nothing is returned, even when no row matched.
     */
    @Override
    public Object delete(final BusinessSettingEntity businessSettingEntity, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return lambdaDelete(businessSettingEntity, (SQLiteConnection) obj);
            }
        }, continuation);
    }

    /**
     * Rewrites all nine columns of the row with the entity's id. It never inserts: an entity whose
     * id is not stored changes nothing.
     */
    @Override
    public Object update(final BusinessSettingEntity businessSettingEntity, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return lambdaUpdate(businessSettingEntity, (SQLiteConnection) obj);
            }
        }, continuation);
    }

    /**
     * Clears the whole table inside a write transaction. The table itself stays in place.
     */
    @Override
    public Object nukeTable(Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return lambdaNukeTable((SQLiteConnection) obj);
            }
        }, continuation);
    }

    /**
     * Loads every row with no filter or ORDER BY, so row order is whatever SQLite returns. The
     * flags true and false ask for a read-only connection with no transaction.
     */
    @Override
    public Object getBusinessSettings(Continuation<? super List<BusinessSettingEntity>> continuation) {
        final String sql = "SELECT * FROM business_settings";
        return DBUtil.performSuspending(this.__db, true, false, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return BusinessSettingsDao_Impl.lambdaGetBusinessSettings(sql, (SQLiteConnection) obj);
            }
        }, continuation);
    }

    /**
     * Runs the same query as getBusinessSettings but groups the entities by their group column.
     */
    @Override
    public Object getBusinessSettingsMap(Continuation<? super Map<String, ? extends List<BusinessSettingEntity>>> continuation) {
        final String sql = "SELECT * FROM business_settings";
        return DBUtil.performSuspending(this.__db, true, false, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return BusinessSettingsDao_Impl.lambdaGetBusinessSettingsMap(sql, (SQLiteConnection) obj);
            }
        }, continuation);
    }

    /**
     * Boxes the primitive row id into a Long, because the continuation expects an object result.
     */
    Object lambdaInsertAndReplace(BusinessSettingEntity businessSettingEntity, SQLiteConnection _connection) {
        return Long.valueOf(this.__insertAdapterOfBusinessSettingEntity.insertAndReturnId(_connection, businessSettingEntity));
    }

    Object lambdaInsertOrIgnore(BusinessSettingEntity businessSettingEntity, SQLiteConnection _connection) {
        return Long.valueOf(this.__insertAdapterOfBusinessSettingEntity_1.insertAndReturnId(_connection, businessSettingEntity));
    }

    /**
     * Returns Unit.INSTANCE so the Continuation<Unit> of the caller gets the value it expects.
     */
    Object lambdaInsert(List list, SQLiteConnection _connection) {
        this.__insertAdapterOfBusinessSettingEntity.insert(_connection, list);
        return Unit.INSTANCE;
    }

    Object lambdaInsertAll(List list, SQLiteConnection _connection) {
        this.__insertAdapterOfBusinessSettingEntity.insert(_connection, list);
        return Unit.INSTANCE;
    }

    /**
     * Runs all inserts on the same connection, inside the transaction performSuspending opened. A
     * failure part way through rolls the whole list back rather than leaving only some rows
     * written.
     */
    Object lambdaUpdateBusinessSettings(List list, SQLiteConnection _connection) {
        return this.__insertAdapterOfBusinessSettingEntity.insertAndReturnIdsList(_connection, list);
    }

    /**
     * The handle call reports how many rows were affected, but that count is dropped and Unit is
     * returned.
     */
    Object lambdaDelete(BusinessSettingEntity businessSettingEntity, SQLiteConnection _connection) {
        this.__deleteAdapterOfBusinessSettingEntity.handle(_connection, businessSettingEntity);
        return Unit.INSTANCE;
    }

    Object lambdaUpdate(BusinessSettingEntity businessSettingEntity, SQLiteConnection _connection) {
        this.__updateAdapterOfBusinessSettingEntity.handle(_connection, businessSettingEntity);
        return Unit.INSTANCE;
    }

    /**
     * The statement is prepared and stepped directly because the DELETE has no parameters and no
     * rows to read.
     */
    Object lambdaNukeTable(SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare("DELETE FROM business_settings");
        try {
            // One step runs a DELETE to completion. The finally block closes the statement even if
            // the step throws.
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Static because it uses no adapter state, only the SQL text and the connection.
     */
    static Object lambdaGetBusinessSettings(String sql, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws here, before any row is read, instead of returning partial data.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int businessIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "business_id");
            int groupIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group");
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            int keyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
            int valueIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
            int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
            int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
            int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
            List<BusinessSettingEntity> result = new ArrayList<>();
            // Each step() moves to the next row and returns false after the last one. An empty
            // table therefore yields an empty list, not null.
            while (_stmt.step()) {
                // The stored integer is read as a long and cast to int. For example, a stored 7
                // becomes Integer 7. Values outside int range would not round-trip unchanged.
                Integer id = _stmt.isNull(idIndex) ? null : Integer.valueOf((int) _stmt.getLong(idIndex));
                Long businessId = _stmt.isNull(businessIdIndex) ? null : Long.valueOf(_stmt.getLong(businessIdIndex));
                String group = _stmt.isNull(groupIndex) ? null : _stmt.getText(groupIndex);
                String type = _stmt.isNull(typeIndex) ? null : _stmt.getText(typeIndex);
                String key = _stmt.isNull(keyIndex) ? null : _stmt.getText(keyIndex);
                String value = _stmt.isNull(valueIndex) ? null : _stmt.getText(valueIndex);
                String description = _stmt.isNull(descriptionIndex) ? null : _stmt.getText(descriptionIndex);
                String createdAt = _stmt.isNull(createdAtIndex) ? null : _stmt.getText(createdAtIndex);
                String updatedAt = _stmt.isNull(updatedAtIndex) ? null : _stmt.getText(updatedAtIndex);
                result.add(new BusinessSettingEntity(id, businessId, group, type, key, value, description, createdAt, updatedAt));
            }
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Builds a map from each group value to the entities in that group. For example, rows with
     * groups "a", "b", "a" give {a=[row1, row3], b=[row2]}.
     */
    static Object lambdaGetBusinessSettingsMap(String sql, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            // The key index and groupIndex point at the same column. The key is read on its own so
            // it can be stored before the entity is built.
            int mapKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group");
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int businessIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "business_id");
            int groupIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group");
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            int keyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
            int valueIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
            int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
            int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
            int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
            // A LinkedHashMap keeps keys in the order their group was first seen in the result
            // set. It also accepts a null key, so rows with a NULL group collect under null.
            Map<String, List<BusinessSettingEntity>> result = new LinkedHashMap<>();
            while (_stmt.step()) {
                String mapKey = _stmt.isNull(mapKeyIndex) ? null : _stmt.getText(mapKeyIndex);
                List<BusinessSettingEntity> values;
                // Each key gets its list on first sight and reuses it afterwards. Rows sharing a
                // group add to one list instead of replacing it.
                if (result.containsKey(mapKey)) {
                    values = result.get(mapKey);
                } else {
                    values = new ArrayList<>();
                    result.put(mapKey, values);
                }
                // A row with every entity column null adds only the key
                if (_stmt.isNull(idIndex) && _stmt.isNull(businessIdIndex)
                        && _stmt.isNull(groupIndex) && _stmt.isNull(typeIndex)
                        && _stmt.isNull(keyIndex) && _stmt.isNull(valueIndex)
                        && _stmt.isNull(descriptionIndex) && _stmt.isNull(createdAtIndex)
                        && _stmt.isNull(updatedAtIndex)) {
                    // The key entry was already created above, so an all-null row still leaves its
                    // group present, with an empty list if no other row fills it.
                    continue;
                }
                // Entity fields are read exactly as in getBusinessSettings, with each nullable
                // column checked with isNull before its getter is called.
                Integer id = _stmt.isNull(idIndex) ? null : Integer.valueOf((int) _stmt.getLong(idIndex));
                Long businessId = _stmt.isNull(businessIdIndex) ? null : Long.valueOf(_stmt.getLong(businessIdIndex));
                String group = _stmt.isNull(groupIndex) ? null : _stmt.getText(groupIndex);
                String type = _stmt.isNull(typeIndex) ? null : _stmt.getText(typeIndex);
                String key = _stmt.isNull(keyIndex) ? null : _stmt.getText(keyIndex);
                String value = _stmt.isNull(valueIndex) ? null : _stmt.getText(valueIndex);
                String description = _stmt.isNull(descriptionIndex) ? null : _stmt.getText(descriptionIndex);
                String createdAt = _stmt.isNull(createdAtIndex) ? null : _stmt.getText(createdAtIndex);
                String updatedAt = _stmt.isNull(updatedAtIndex) ? null : _stmt.getText(updatedAtIndex);
                values.add(new BusinessSettingEntity(id, businessId, group, type, key, value, description, createdAt, updatedAt));
            }
            // Only groups seen in at least one row appear as keys. An empty table gives an empty
            // map.
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * The entity uses only Integer, Long and String columns, which bind directly. No type
     * converters are needed, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

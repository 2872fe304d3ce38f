/*
 * Implements ProductDao against the product table through Room's SQLite connection API. The
 * constructor builds four statement adapters, each pairing one fixed SQL statement with a bind
 * routine: three bind all sixteen product columns to numbered parameters and one binds only the
 * id. The write methods hand an entity or a list to one of these adapters. Each suspending method
 * runs its work through DBUtil.performSuspending on the shared RoomDatabase inside a transaction,
 * and only the joined read asks for a read-only connection. The query methods prepare their own
 * statement inside that block and close it in a finally clause, so a failed bind or step still
 * releases it.
 */
package com.seldavik.quotationpro.data.local.dao.product;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.seldavik.quotationpro.data.model.local.ProductWithCategory;
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity;
import com.seldavik.quotationpro.data.model.local.product.ProductEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class ProductDao_Impl implements ProductDao {
  // Database whose connections every suspending method borrows through DBUtil.performSuspending.
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter shared by insertAndReplace, insert and insertAll. When a row with
  // the same key already exists, SQLite removes it and writes the new row in its place.
  private final EntityInsertAdapter<ProductEntity> __insertAdapterOfProductEntity;

  // INSERT OR IGNORE adapter used only by insertOrIgnore. A conflicting row is left untouched and
  // nothing is written for that entity.
  private final EntityInsertAdapter<ProductEntity> __insertAdapterOfProductEntity_1;

  // Delete adapter keyed on id alone, so every other property of the passed entity is ignored.
  private final EntityDeleteOrUpdateAdapter<ProductEntity> __deleteAdapterOfProductEntity;

  // Update adapter that rewrites a whole row matched by id.
  private final EntityDeleteOrUpdateAdapter<ProductEntity> __updateAdapterOfProductEntity;

  public ProductDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery and the parameter numbers in bind must stay in step: id is 1,
    // business_id is 2, and so on up to deleted_at at 16.
    this.__insertAdapterOfProductEntity = new EntityInsertAdapter<ProductEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `product` (`id`,`business_id`,`code`,`hsn_code`,`name`,`description`,`image`,`tax_percentage`,`unit`,`price`,`category_id`,`additional_fields`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable property binds SQL NULL when absent and its value otherwise, so a null in
      // the entity always overwrites the stored column.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ProductEntity entity) {
        // id is a primitive and is bound without a null check, so it is written exactly as given;
        // an entity with id 0 is inserted with id 0.
        statement.bindLong(1, entity.getId());
        if (entity.getBusinessId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBusinessId());
        }
        if (entity.getCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCode());
        }
        if (entity.getHsnCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getHsnCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDescription());
        }
        if (entity.getImage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getImage());
        }
        if (entity.getTaxPercentage() == null) {
          statement.bindNull(8);
        } else {
          // Tax percentage is written as a double but read back in getProductWithCategoryInfo as a
          // float. For example, 18.0 round-trips unchanged, while a value with more digits than a
          // float holds comes back rounded.
          statement.bindDouble(8, entity.getTaxPercentage());
        }
        if (entity.getUnit() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getUnit());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getPrice());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCategoryId());
        }
        if (entity.getAdditionalFields() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getAdditionalFields());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(13);
        } else {
          // The Byte flag is widened to a long, so 1 is stored as the integer 1.
          statement.bindLong(13, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getDeletedAt());
        }
      }
    };
    // Binds exactly like the replace adapter; only the conflict clause differs. A change to the
    // column list has to be mirrored here, in the replace adapter and in the update adapter.
    this.__insertAdapterOfProductEntity_1 = new EntityInsertAdapter<ProductEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `product` (`id`,`business_id`,`code`,`hsn_code`,`name`,`description`,`image`,`tax_percentage`,`unit`,`price`,`category_id`,`additional_fields`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ProductEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getBusinessId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBusinessId());
        }
        if (entity.getCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCode());
        }
        if (entity.getHsnCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getHsnCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDescription());
        }
        if (entity.getImage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getImage());
        }
        if (entity.getTaxPercentage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getTaxPercentage());
        }
        if (entity.getUnit() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getUnit());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getPrice());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCategoryId());
        }
        if (entity.getAdditionalFields() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getAdditionalFields());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getDeletedAt());
        }
      }
    };
    // Removes at most one row, the one whose id equals the entity's id; if no row has that id,
    // nothing happens.
    this.__deleteAdapterOfProductEntity = new EntityDeleteOrUpdateAdapter<ProductEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `product` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ProductEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // SET lists all sixteen columns, id included, so every stored column is overwritten from the
    // entity. OR ABORT stops this statement on a constraint violation, and the surrounding
    // transaction then fails with it.
    this.__updateAdapterOfProductEntity = new EntityDeleteOrUpdateAdapter<ProductEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `product` SET `id` = ?,`business_id` = ?,`code` = ?,`hsn_code` = ?,`name` = ?,`description` = ?,`image` = ?,`tax_percentage` = ?,`unit` = ?,`price` = ?,`category_id` = ?,`additional_fields` = ?,`is_deleted` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ProductEntity entity) {
        // Parameters 1 to 16 follow the same order as the insert adapters.
        statement.bindLong(1, entity.getId());
        if (entity.getBusinessId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBusinessId());
        }
        if (entity.getCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCode());
        }
        if (entity.getHsnCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getHsnCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDescription());
        }
        if (entity.getImage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getImage());
        }
        if (entity.getTaxPercentage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getTaxPercentage());
        }
        if (entity.getUnit() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getUnit());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getPrice());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCategoryId());
        }
        if (entity.getAdditionalFields() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getAdditionalFields());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getDeletedAt());
        }
        // The 17th parameter feeds the WHERE clause. It is the same id as parameter 1, so the id
        // column is rewritten with its own value, and an entity whose id matches no row changes
        // nothing.
        statement.bindLong(17, entity.getId());
      }
    };
  }

  // Opens a writable connection in a transaction (isReadOnly false, inTransaction true) and
  // returns the row id that SQLite reports for the REPLACE insert.
  @Override
  public Object insertAndReplace(final ProductEntity data,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfProductEntity.insertAndReturnId(_connection, data);
    }, $completion);
  }

  // Same flow as insertAndReplace, but through the IGNORE adapter, so an existing row with that
  // key keeps its stored values.
  @Override
  public Object insertOrIgnore(final ProductEntity data,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfProductEntity_1.insertAndReturnId(_connection, data);
    }, $completion);
  }

  // Inserts the whole list with the REPLACE adapter in one transaction. An exception part-way
  // through rolls back the rows already written in this call.
  @Override
  public Object insert(final List<? extends ProductEntity> data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfProductEntity.insert(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Behaves the same as insert: same adapter, same transaction, the list written in iteration
  // order.
  @Override
  public Object insertAll(final List<? extends ProductEntity> list,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfProductEntity.insert(_connection, list);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Deletes by the entity's id through the delete adapter.
  @Override
  public Object delete(final ProductEntity data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfProductEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Overwrites the row with the entity's id through the update adapter; all columns are taken from
  // the entity.
  @Override
  public Object update(final ProductEntity data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfProductEntity.handle(_connection, data);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Runs the caller's query on a read-only connection inside a transaction. Each result row
  // becomes one ProductWithCategory, and columns are matched by name rather than by position.
  @Override
  public Object getProductWithCategoryInfo(final SupportSQLiteQuery query,
      final Continuation<? super List<ProductWithCategory>> $completion) {
    // The caller's SQL and its bound arguments are copied into a RoomRawQuery before the block
    // runs, so the arguments can be replayed onto the statement prepared inside it.
    final RoomRawQuery _rawStmt = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawStmt.getSql();
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Applies the caller's arguments to the new statement; this has to happen before the first
        // step.
        _rawStmt.getBindingFunction().invoke(_stmt);
        // getColumnIndex returns -1 for a column the query did not select. Every read below treats
        // -1 like NULL, so a query may leave columns out instead of failing.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
        final int _columnIndexOfBusinessId = SQLiteStatementUtil.getColumnIndex(_stmt, "business_id");
        final int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndex(_stmt, "code");
        final int _columnIndexOfHsnCode = SQLiteStatementUtil.getColumnIndex(_stmt, "hsn_code");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndex(_stmt, "name");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndex(_stmt, "description");
        final int _columnIndexOfImage = SQLiteStatementUtil.getColumnIndex(_stmt, "image");
        final int _columnIndexOfTaxPercentage = SQLiteStatementUtil.getColumnIndex(_stmt, "tax_percentage");
        final int _columnIndexOfUnit = SQLiteStatementUtil.getColumnIndex(_stmt, "unit");
        final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndex(_stmt, "price");
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndex(_stmt, "category_id");
        final int _columnIndexOfAdditionalFields = SQLiteStatementUtil.getColumnIndex(_stmt, "additional_fields");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "is_deleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updated_at");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "deleted_at");
        // The category id is read from category_id, the same column that fills the product's
        // categoryId. The other category fields come from category_-prefixed names such as
        // category_name, which the query must alias.
        final int _columnIndexOfId_1 = SQLiteStatementUtil.getColumnIndex(_stmt, "category_id");
        final int _columnIndexOfCode_1 = SQLiteStatementUtil.getColumnIndex(_stmt, "category_code");
        final int _columnIndexOfName_1 = SQLiteStatementUtil.getColumnIndex(_stmt, "category_name");
        final int _columnIndexOfImage_1 = SQLiteStatementUtil.getColumnIndex(_stmt, "category_image");
        final int _columnIndexOfIsDeleted_1 = SQLiteStatementUtil.getColumnIndex(_stmt, "category_is_deleted");
        final int _columnIndexOfCreatedAt_1 = SQLiteStatementUtil.getColumnIndex(_stmt, "category_created_at");
        final int _columnIndexOfUpdatedAt_1 = SQLiteStatementUtil.getColumnIndex(_stmt, "category_updated_at");
        final int _columnIndexOfDeletedAt_1 = SQLiteStatementUtil.getColumnIndex(_stmt, "category_deleted_at");
        final List<ProductWithCategory> _result = new ArrayList<ProductWithCategory>();
        // Each step advances to the next row; a query with no rows leaves the result list empty.
        while (_stmt.step()) {
          final ProductWithCategory _item;
          final ProductEntity _tmpProduct;
          // A product is built only when at least one of its sixteen columns is present and
          // non-null. A row where every product column is missing or NULL yields a null product.
          if (!((_columnIndexOfId == -1 || _stmt.isNull(_columnIndexOfId)) && (_columnIndexOfBusinessId == -1 || _stmt.isNull(_columnIndexOfBusinessId)) && (_columnIndexOfCode == -1 || _stmt.isNull(_columnIndexOfCode)) && (_columnIndexOfHsnCode == -1 || _stmt.isNull(_columnIndexOfHsnCode)) && (_columnIndexOfName == -1 || _stmt.isNull(_columnIndexOfName)) && (_columnIndexOfDescription == -1 || _stmt.isNull(_columnIndexOfDescription)) && (_columnIndexOfImage == -1 || _stmt.isNull(_columnIndexOfImage)) && (_columnIndexOfTaxPercentage == -1 || _stmt.isNull(_columnIndexOfTaxPercentage)) && (_columnIndexOfUnit == -1 || _stmt.isNull(_columnIndexOfUnit)) && (_columnIndexOfPrice == -1 || _stmt.isNull(_columnIndexOfPrice)) && (_columnIndexOfCategoryId == -1 || _stmt.isNull(_columnIndexOfCategoryId)) && (_columnIndexOfAdditionalFields == -1 || _stmt.isNull(_columnIndexOfAdditionalFields)) && (_columnIndexOfIsDeleted == -1 || _stmt.isNull(_columnIndexOfIsDeleted)) && (_columnIndexOfCreatedAt == -1 || _stmt.isNull(_columnIndexOfCreatedAt)) && (_columnIndexOfUpdatedAt == -1 || _stmt.isNull(_columnIndexOfUpdatedAt)) && (_columnIndexOfDeletedAt == -1 || _stmt.isNull(_columnIndexOfDeletedAt)))) {
            final long _tmpId;
            // A missing id column gives 0.
            if (_columnIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _stmt.getLong(_columnIndexOfId);
            }
            final Long _tmpBusinessId;
            if (_columnIndexOfBusinessId == -1 || _stmt.isNull(_columnIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _stmt.getLong(_columnIndexOfBusinessId);
            }
            final String _tmpCode;
            if (_columnIndexOfCode == -1 || _stmt.isNull(_columnIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _stmt.getText(_columnIndexOfCode);
            }
            final String _tmpHsnCode;
            if (_columnIndexOfHsnCode == -1 || _stmt.isNull(_columnIndexOfHsnCode)) {
              _tmpHsnCode = null;
            } else {
              _tmpHsnCode = _stmt.getText(_columnIndexOfHsnCode);
            }
            final String _tmpName;
            if (_columnIndexOfName == -1 || _stmt.isNull(_columnIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _stmt.getText(_columnIndexOfName);
            }
            final String _tmpDescription;
            if (_columnIndexOfDescription == -1 || _stmt.isNull(_columnIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _stmt.getText(_columnIndexOfDescription);
            }
            final String _tmpImage;
            if (_columnIndexOfImage == -1 || _stmt.isNull(_columnIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _stmt.getText(_columnIndexOfImage);
            }
            final Float _tmpTaxPercentage;
            if (_columnIndexOfTaxPercentage == -1 || _stmt.isNull(_columnIndexOfTaxPercentage)) {
              _tmpTaxPercentage = null;
            } else {
              // The stored double is narrowed to the Float the entity holds.
              _tmpTaxPercentage = (float) (_stmt.getDouble(_columnIndexOfTaxPercentage));
            }
            final String _tmpUnit;
            if (_columnIndexOfUnit == -1 || _stmt.isNull(_columnIndexOfUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _stmt.getText(_columnIndexOfUnit);
            }
            final Double _tmpPrice;
            if (_columnIndexOfPrice == -1 || _stmt.isNull(_columnIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _stmt.getDouble(_columnIndexOfPrice);
            }
            final Integer _tmpCategoryId;
            if (_columnIndexOfCategoryId == -1 || _stmt.isNull(_columnIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              // The stored integer is narrowed to the Integer the entity holds; for example, 7
              // stays 7.
              _tmpCategoryId = (int) (_stmt.getLong(_columnIndexOfCategoryId));
            }
            final String _tmpAdditionalFields;
            if (_columnIndexOfAdditionalFields == -1 || _stmt.isNull(_columnIndexOfAdditionalFields)) {
              _tmpAdditionalFields = null;
            } else {
              _tmpAdditionalFields = _stmt.getText(_columnIndexOfAdditionalFields);
            }
            final Byte _tmpIsDeleted;
            if (_columnIndexOfIsDeleted == -1 || _stmt.isNull(_columnIndexOfIsDeleted)) {
              _tmpIsDeleted = null;
            } else {
              // The stored integer is narrowed to a Byte, so 1 reads back as 1.
              _tmpIsDeleted = (byte) (_stmt.getLong(_columnIndexOfIsDeleted));
            }
            final Long _tmpCreatedAt;
            if (_columnIndexOfCreatedAt == -1 || _stmt.isNull(_columnIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
            }
            final Long _tmpUpdatedAt;
            if (_columnIndexOfUpdatedAt == -1 || _stmt.isNull(_columnIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
            }
            final Long _tmpDeletedAt;
            if (_columnIndexOfDeletedAt == -1 || _stmt.isNull(_columnIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt);
            }
            _tmpProduct = new ProductEntity(_tmpId,_tmpBusinessId,_tmpCode,_tmpHsnCode,_tmpName,_tmpDescription,_tmpImage,_tmpTaxPercentage,_tmpUnit,_tmpPrice,_tmpCategoryId,_tmpAdditionalFields,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          } else {
            _tmpProduct = null;
          }
          final CategoryEntity _tmpCategory;
          // Because category_id feeds both objects, a row whose product has a non-null category_id
          // always gets a non-null category. This holds even when every category_-prefixed column
          // is NULL, as with a join row that found no category.
          if (!((_columnIndexOfId_1 == -1 || _stmt.isNull(_columnIndexOfId_1)) && (_columnIndexOfCode_1 == -1 || _stmt.isNull(_columnIndexOfCode_1)) && (_columnIndexOfName_1 == -1 || _stmt.isNull(_columnIndexOfName_1)) && (_columnIndexOfImage_1 == -1 || _stmt.isNull(_columnIndexOfImage_1)) && (_columnIndexOfIsDeleted_1 == -1 || _stmt.isNull(_columnIndexOfIsDeleted_1)) && (_columnIndexOfCreatedAt_1 == -1 || _stmt.isNull(_columnIndexOfCreatedAt_1)) && (_columnIndexOfUpdatedAt_1 == -1 || _stmt.isNull(_columnIndexOfUpdatedAt_1)) && (_columnIndexOfDeletedAt_1 == -1 || _stmt.isNull(_columnIndexOfDeletedAt_1)))) {
            final long _tmpId_1;
            // A missing category_id column gives 0.
            if (_columnIndexOfId_1 == -1) {
              _tmpId_1 = 0;
            } else {
              _tmpId_1 = _stmt.getLong(_columnIndexOfId_1);
            }
            final String _tmpCode_1;
            if (_columnIndexOfCode_1 == -1 || _stmt.isNull(_columnIndexOfCode_1)) {
              _tmpCode_1 = null;
            } else {
              _tmpCode_1 = _stmt.getText(_columnIndexOfCode_1);
            }
            final String _tmpName_1;
            if (_columnIndexOfName_1 == -1 || _stmt.isNull(_columnIndexOfName_1)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _stmt.getText(_columnIndexOfName_1);
            }
            final String _tmpImage_1;
            if (_columnIndexOfImage_1 == -1 || _stmt.isNull(_columnIndexOfImage_1)) {
              _tmpImage_1 = null;
            } else {
              _tmpImage_1 = _stmt.getText(_columnIndexOfImage_1);
            }
            final Byte _tmpIsDeleted_1;
            if (_columnIndexOfIsDeleted_1 == -1 || _stmt.isNull(_columnIndexOfIsDeleted_1)) {
              _tmpIsDeleted_1 = null;
            } else {
              _tmpIsDeleted_1 = (byte) (_stmt.getLong(_columnIndexOfIsDeleted_1));
            }
            final Long _tmpCreatedAt_1;
            if (_columnIndexOfCreatedAt_1 == -1 || _stmt.isNull(_columnIndexOfCreatedAt_1)) {
              _tmpCreatedAt_1 = null;
            } else {
              _tmpCreatedAt_1 = _stmt.getLong(_columnIndexOfCreatedAt_1);
            }
            final Long _tmpUpdatedAt_1;
            if (_columnIndexOfUpdatedAt_1 == -1 || _stmt.isNull(_columnIndexOfUpdatedAt_1)) {
              _tmpUpdatedAt_1 = null;
            } else {
              _tmpUpdatedAt_1 = _stmt.getLong(_columnIndexOfUpdatedAt_1);
            }
            final Long _tmpDeletedAt_1;
            if (_columnIndexOfDeletedAt_1 == -1 || _stmt.isNull(_columnIndexOfDeletedAt_1)) {
              _tmpDeletedAt_1 = null;
            } else {
              _tmpDeletedAt_1 = _stmt.getLong(_columnIndexOfDeletedAt_1);
            }
            _tmpCategory = new CategoryEntity(_tmpId_1,_tmpCode_1,_tmpName_1,_tmpImage_1,_tmpIsDeleted_1,_tmpCreatedAt_1,_tmpUpdatedAt_1,_tmpDeletedAt_1);
          } else {
            _tmpCategory = null;
          }
          // Either side of the pair may be null, following the two checks above.
          _item = new ProductWithCategory(_tmpProduct,_tmpCategory);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement on both normal return and exception.
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes at most one row; an id that matches no row leaves the table unchanged.
  @Override
  public Object removeProductById(final long productId, final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM product WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, productId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object removeProductById(final List<Long> idList,
      final Continuation<? super Unit> $completion) {
    // The SQL is assembled before the transaction block runs. One placeholder is added per list
    // element, so [3, 7, 9] gives "IN (?,?,?)", and an empty list gives "IN ()", which SQLite
    // accepts and which matches no rows.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM product WHERE id IN (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Arguments are bound in list order starting at 1. A null element binds NULL, which never
        // equals any id, so it deletes nothing.
        for (Long _item : idList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // A single step runs the whole DELETE; no rows are returned.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes every product row in one statement inside a writable transaction.
  @Override
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM product";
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

  // The product mapping uses no type converters, so the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Reads and writes gift rows (id, price, picture URL) in the `GiftModel` SQLite table through
 * Room. Inserts and deletes run synchronously, each inside its own transaction. `replaceGifts`
 * wraps the superclass's `replaceGifts` in one outer transaction, so all of its writes commit or
 * roll back together. The two reads bind their arguments at call time but run the query only when
 * the returned RxJava `Single` is subscribed, mapping cursor columns to `GiftModel` by name.
 */
package com.cysabex.data.repository.database;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysabex.domain.model.GiftModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class GiftsDao_Impl extends GiftsDao {
    /**
     * Database that every method here uses both to open transactions and to run queries.
     */
    private final RoomDatabase __db;

    /**
     * Binds `giftId`, `price` and `pictureUrl` to placeholders 1, 2 and 3 in that order. Because
     * of `INSERT OR REPLACE`, a row that conflicts on a key constraint overwrites the stored row
     * instead of making the insert fail.
     */
    private final EntityInsertionAdapter<GiftModel> __insertionAdapterOfGiftModel;

    /**
     * Delete statement shared across calls. It must be taken with `acquire()` and handed back with
     * `release()` after each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteGifts$app_release;

    public GiftsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGiftModel = new EntityInsertionAdapter<GiftModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `GiftModel` (`giftId`,`price`,`pictureUrl`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GiftModel value) {
                // A null id is written as SQL NULL instead of being passed to `bindString`, which
                // does not accept null.
                if (value.getGiftId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGiftId());
                }
                stmt.bindLong(2, value.getPrice());
                // As with the id, a missing picture URL becomes SQL NULL.
                if (value.getPictureUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPictureUrl());
                }
            }
        };
        this.__preparedStmtOfDeleteGifts$app_release = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite matches table names case-insensitively, so `giftModel` names the same
                // table as `GiftModel` in the insert.
                final String _query = "DELETE FROM giftModel";
                return _query;
            }
        };
    }

    /**
     * The superclass logic runs inside one transaction. If it throws, `setTransactionSuccessful`
     * is skipped and `endTransaction` rolls back every change it made, so callers never see a
     * half-replaced table.
     */
    @Override
    public void replaceGifts(final List<GiftModel> gifts) {
        __db.beginTransaction();
        try {
            GiftsDao_Impl.super.replaceGifts(gifts);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertGifts$app_release(final List<GiftModel> gifts) {
        // Fails fast if the current thread is inside a suspending (coroutine) transaction, which
        // this blocking call must not join.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is inserted under one transaction, so one failing row discards the
            // rows already written in this call. An empty list commits nothing.
            __insertionAdapterOfGiftModel.insert(gifts);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteGifts$app_release() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins. It is released in the `finally`
        // only after `endTransaction`, so it goes back to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGifts$app_release.acquire();
        __db.beginTransaction();
        try {
            // Returns the number of rows removed. For example, a table holding 5 gifts yields 5,
            // and an empty table yields 0.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteGifts$app_release.release(_stmt);
        }
    }

    @Override
    public Single<List<GiftModel>> getGiftsSingle() {
        final String _sql = "SELECT * FROM giftModel";
        // No placeholders, so zero bind arguments are reserved.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Nothing is queried until subscription. Each subscription reruns the query and emits the
        // list, or emits the exception as the `Single`'s error.
        return RxRoom.createSingle(new Callable<List<GiftModel>>() {
            @Override
            public List<GiftModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up once by name before the loop. If a column is
                    // missing, the lookup throws, which fails the `Single`.
                    final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
                    // The list is sized to the row count. An empty table produces an empty list,
                    // not an error, unlike `getGiftSingle`.
                    final List<GiftModel> _result = new ArrayList<GiftModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final GiftModel _item;
                        final String _tmpGiftId;
                        _tmpGiftId = _cursor.getString(_cursorIndexOfGiftId);
                        final int _tmpPrice;
                        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
                        final String _tmpPictureUrl;
                        _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
                        _item = new GiftModel(_tmpGiftId,_tmpPrice,_tmpPictureUrl);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if reading a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query goes back to Room only when the callable is finalized, so
                // repeated subscriptions can keep using the same bound query.
                _statement.release();
            }
        });
    }

    @Override
    public Single<GiftModel> getGiftSingle(final String giftId) {
        // A null `giftId` is bound as NULL, and `giftId == NULL` is never true in SQL, so that
        // case always ends in `EmptyResultSetException`.
        final String _sql = "SELECT * FROM giftModel where giftId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (giftId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, giftId);
        }
        return RxRoom.createSingle(new Callable<GiftModel>() {
            @Override
            public GiftModel call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
                    final GiftModel _result;
                    // Only the first matching row is read; any further matches are ignored.
                    if(_cursor.moveToFirst()) {
                        final String _tmpGiftId;
                        _tmpGiftId = _cursor.getString(_cursorIndexOfGiftId);
                        final int _tmpPrice;
                        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
                        final String _tmpPictureUrl;
                        _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
                        _result = new GiftModel(_tmpGiftId,_tmpPrice,_tmpPictureUrl);
                    } else {
                        _result = null;
                    }
                    // A missing row is reported as `EmptyResultSetException`, which reaches
                    // subscribers as the `Single`'s error rather than as a null value.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}

/*
 * Keeps one last-visible message id per chat key in ChatsLastVisibleMessage, and reads or deletes
 * these positions. Writes go through an insertion adapter or through two reusable delete
 * statements, all built once in the constructor on the given database. The read binds its key into
 * a pooled query that a Single runs on subscription.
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

import com.cysabex.domain.model.LastVisibleMessageForChatModel;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Room implementation of ChatLastVisibleMessageDao over the ChatsLastVisibleMessage table, in the
 * shape Room 2.2 generates; the SQL is the DAO's.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatLastVisibleMessageDao_Impl extends ChatLastVisibleMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastVisibleMessageForChatModel> __insertionAdapterOfLastVisibleMessageForChatModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMessagesPositions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMessagesPositionsForUser;

  // Each statement object compiles its SQL once and is reused on later calls. The constructor only
  // builds them and runs nothing.
  public ChatLastVisibleMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastVisibleMessageForChatModel = new EntityInsertionAdapter<LastVisibleMessageForChatModel>(__db) {
      @Override
      public String createQuery() {
        // A second position for the same key replaces the first.
        return "INSERT OR REPLACE INTO `ChatsLastVisibleMessage` (`key`,`userId`,`chatId`,`messageId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastVisibleMessageForChatModel value) {
        // key, userId and chatId are NOT NULL in the table, so a model with any of them null makes
        // the insert throw.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getChatId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChatId());
        }
        // A chat without a visible message keeps NULL here.
        if (value.getMessageId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessageId());
        }
      }
    };
    this.__preparedStmtOfDeleteMessagesPositions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChatsLastVisibleMessage";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMessagesPositionsForUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChatsLastVisibleMessage WHERE userId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertLastVisibleMessageIdForChat$app_release(final LastVisibleMessageForChatModel chatMessageId) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction, which nests inside any transaction the caller
    // already holds.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLastVisibleMessageForChatModel.insert(chatMessageId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMessagesPositions() {
    __db.assertNotSuspendingTransaction();
    // This removes the stored positions of every user, not only the current one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessagesPositions.acquire();
    DaoStatements.executeUpdateDelete(__db, __preparedStmtOfDeleteMessagesPositions, _stmt);
  }

  @Override
  public void deleteMessagesPositionsForUser(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessagesPositionsForUser.acquire();
    int _argIndex = 1;
    // A null userId binds NULL. Since userId = NULL is never true in SQL, nothing is deleted.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    DaoStatements.executeUpdateDelete(__db, __preparedStmtOfDeleteMessagesPositionsForUser, _stmt);
  }

  @Override
  public Single<LastVisibleMessageForChatModel> getLastVisibleMessageForChatModel(final String key) {
    final String _sql = "SELECT * FROM ChatsLastVisibleMessage WHERE `key` = ?";
    // The query comes from Room's pool with room for one argument and is bound now, when the
    // method is called. The Single runs it only when it is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, which matches no row, so the Single then fails with
    // EmptyResultSetException.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return RxRoom.createSingle(new Callable<LastVisibleMessageForChatModel>() {
      @Override
      public LastVisibleMessageForChatModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so a table missing one of them throws instead of reading
          // the wrong column.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final LastVisibleMessageForChatModel _result;
          // Only the first matching row is read.
          if (_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpChatId;
            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            _result = new LastVisibleMessageForChatModel(_tmpKey,_tmpUserId,_tmpChatId,_tmpMessageId);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a chat without a stored position arrives as
          // EmptyResultSetException.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Each subscription reruns the pooled query, so it goes back to the pool only when the
        // callable itself is collected.
        _statement.release();
      }
    });
  }
}

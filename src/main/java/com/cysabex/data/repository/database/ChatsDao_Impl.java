/*
 * Reads and writes chats, stored as one row per ChatModel key in the Chats table. Whole chats are
 * written through one INSERT OR REPLACE adapter, which turns participants, messages and settings
 * into JSON with the two converters. Single columns are changed through reusable UPDATE and DELETE
 * statements, each handed to DaoStatements.executeUpdateDelete. Reads bind a pooled query, wrap it
 * in a callable that maps rows with the shared cursor converter, and hand it to RxRoom as a Single
 * or as a Flowable that reruns whenever Chats changes. Every per-user query and delete applies the
 * same ownership rule, and bindUserId fills its two placeholders.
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
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysabex.domain.model.AccountModel;
import com.cysabex.domain.model.ChatModel;
import com.cysabex.domain.model.ChatStatusModel;
import com.cysabex.domain.model.MessageModel;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of ChatsDao over the Chats table, in the shape Room 2.2 generates; the SQL
 * is the DAO's. The chat status is stored flattened: lastSyncedMessage in lastMessage,
 * lastLocalMessage in lastSentMessage and unreadCount in unreadMessageCount. ChatModel.userId is
 * the myUserId column and ChatModel.id the chatId column. owner and hasUnreadMessages are not
 * fields of ChatModel: an insert leaves them NULL, and only the DAO's own UPDATE statements set
 * hasUnreadMessages.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatsDao_Impl extends ChatsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatModel> __insertionAdapterOfChatModel;

  // Participants are stored as JSON by the account converter; messages and settings by the chats
  // converter.
  private final AccountTypeConverter __accountTypeConverter = new AccountTypeConverter();

  // One instance of each converter serves both the insert adapter and the cursor converter, so a
  // chat is written and read back through the same JSON mapping.
  private final ChatsTypeConverter __chatsTypeConverter = new ChatsTypeConverter();

  // Each SharedSQLiteStatement compiles its SQL once and hands it out again on later acquire
  // calls. These fields are built once in the constructor and shared by every call of their
  // method.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChatsForUser$app_release;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastMessageForChat;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastSentMessageForChat;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUnreadCountForChat;

  private final SharedSQLiteStatement __preparedStmtOfReplaceLastOutgoingMessageWithSent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChats;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChat;

  public ChatsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatModel = new EntityInsertionAdapter<ChatModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a stored chat with the same key, including owner and
        // hasUnreadMessages, which this statement does not name and so resets to NULL.
        return "INSERT OR REPLACE INTO `Chats` (`key`,`myUserId`,`chatId`,`name`,`type`,`pictureUrl`,`participants`,`lastMessage`,`lastSentMessage`,`unreadMessageCount`,`settings`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatModel value) {
        // Placeholder numbers follow the column list of the INSERT, from key as 1 to settings as
        // 11.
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
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // type is a primitive int, so it is always bound as a number and never as NULL.
        stmt.bindLong(5, value.getType());
        if (value.getPictureUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPictureUrl());
        }
        // An empty participant list is stored as NULL by the converter.
        final String _tmp = __accountTypeConverter.accountsModelToJson(value.getParticipants());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final ChatStatusModel _tmpStatus = value.getStatus();
        if (_tmpStatus != null) {
          final String _tmp_1 = __chatsTypeConverter.messageModelToJson(_tmpStatus.getLastSyncedMessage());
          if (_tmp_1 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmp_1);
          }
          final String _tmp_2 = __chatsTypeConverter.messageModelToJson(_tmpStatus.getLastLocalMessage());
          if (_tmp_2 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_2);
          }
          // The unread count is bound as a long into the INTEGER unreadMessageCount column.
          stmt.bindLong(10, _tmpStatus.getUnreadCount());
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
        final String _tmp_3 = __chatsTypeConverter.settingsModelToJson(value.getSettings());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfDeleteAllChatsForUser$app_release = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row belongs to the user when myUserId equals the id, or when myUserId is the literal
        // 'undefined' and owner equals it. A null user id matches neither half, so nothing is
        // deleted.
        final String _query = "DELETE FROM Chats WHERE myUserId = ? OR (myUserId = 'undefined' AND owner = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastMessageForChat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // These two updates also set hasUnreadMessages. The string '1' is stored as the integer 1
        // because the column has INTEGER affinity.
        final String _query = "UPDATE Chats SET lastMessage = ?, hasUnreadMessages = '1' WHERE key = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastSentMessageForChat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Chats SET lastSentMessage = ?, hasUnreadMessages = '1' WHERE key = ?";
        return _query;
      }
    };
    // Only the count changes; hasUnreadMessages keeps its value.
    this.__preparedStmtOfUpdateUnreadCountForChat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Chats SET unreadMessageCount = ? WHERE key = ?";
        return _query;
      }
    };
    this.__preparedStmtOfReplaceLastOutgoingMessageWithSent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike updateLastSentMessageForChat, this update leaves hasUnreadMessages unchanged.
        final String _query = "UPDATE Chats SET lastSentMessage = ? WHERE key = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllChats = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This clears the chats of every user, unlike deleteAllChatsForUser.
        final String _query = "DELETE FROM Chats";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Chats WHERE key = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertChats$app_release(final List<ChatModel> chats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole list: a failing element rolls back the rows before it.
      __insertionAdapterOfChatModel.insert(chats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveUserChat(final ChatModel chat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatModel.insert(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void syncChats(final List<String> chatsKeysToDelete, final List<ChatModel> chats) {
    // The inherited deletes and inserts commit together or are rolled back together.
    __db.beginTransaction();
    try {
      super.syncChats(chatsKeysToDelete, chats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAllChatsForUser$app_release(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChatsForUser$app_release.acquire();
    // The user id fills both placeholders of the ownership rule.
    bindUserId(_stmt, userId);
    // The result is the number that DaoStatements.executeUpdateDelete returns for this DELETE.
    return DaoStatements.executeUpdateDelete(__db, __preparedStmtOfDeleteAllChatsForUser$app_release, _stmt);
  }

  @Override
  public void updateLastMessageForChat(final String key, final MessageModel message) {
    // Writes into lastMessage, the column that holds the status's lastSyncedMessage.
    updateMessageColumn(__preparedStmtOfUpdateLastMessageForChat, key, message);
  }

  @Override
  public void updateLastSentMessageForChat(final String key, final MessageModel message) {
    // Writes into lastSentMessage, the column that holds the status's lastLocalMessage.
    updateMessageColumn(__preparedStmtOfUpdateLastSentMessageForChat, key, message);
  }

  @Override
  public void replaceLastOutgoingMessageWithSent(final String key, final MessageModel message) {
    updateMessageColumn(__preparedStmtOfReplaceLastOutgoingMessageWithSent, key, message);
  }

  /**
   * Runs one of the three message updates: the message, as the chats converter's JSON, is the
   * first placeholder and the chat key the second.
   */
  private void updateMessageColumn(final SharedSQLiteStatement statement, final String key,
      final MessageModel message) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    int _argIndex = 1;
    // The message is bound as the chats converter's JSON, or as NULL when the converter gives
    // null.
    final String _tmp = __chatsTypeConverter.messageModelToJson(message);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    // If no row has this key, the UPDATE changes nothing and raises no error.
    DaoStatements.executeUpdateDelete(__db, statement, _stmt);
  }

  @Override
  public void updateUnreadCountForChat(final String key, final int unreadCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnreadCountForChat.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the count and 2 the key, in the order the SQL uses rather than the order of
    // the method's parameters.
    _stmt.bindLong(_argIndex, unreadCount);
    _argIndex = 2;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    DaoStatements.executeUpdateDelete(__db, __preparedStmtOfUpdateUnreadCountForChat, _stmt);
  }

  @Override
  public void deleteAllChats() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChats.acquire();
    DaoStatements.executeUpdateDelete(__db, __preparedStmtOfDeleteAllChats, _stmt);
  }

  @Override
  public void deleteChat(final String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChat.acquire();
    int _argIndex = 1;
    if (key == null) {
      // A null key binds NULL, which matches no row, so nothing is deleted.
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    DaoStatements.executeUpdateDelete(__db, __preparedStmtOfDeleteChat, _stmt);
  }

  @Override
  public Flowable<List<ChatModel>> getUserChats(final String userId) {
    // Re-runs on every change of the Chats table; the bound user id stays fixed.
    return RxRoom.createFlowable(__db, false, new String[]{"Chats"}, chatsCallable(acquireUserChatsQuery(userId)));
  }

  @Override
  public Single<List<ChatModel>> getUserChatsSingle(final String userId) {
    // Runs the query once per subscription and emits the list, which is empty rather than an error
    // when the user has no chats.
    return RxRoom.createSingle(chatsCallable(acquireUserChatsQuery(userId)));
  }

  @Override
  public Single<ChatModel> getUserChat(final String key) {
    // A Single cannot emit null, so a missing chat arrives as EmptyResultSetException.
    return RxRoom.createSingle(chatCallable(acquireChatByKeyQuery(key), true));
  }

  @Override
  public Flowable<ChatModel> getUserChatFlowable(final String key) {
    // While the chat is missing a run yields null, which the Flowable skips.
    return RxRoom.createFlowable(__db, false, new String[]{"Chats"}, chatCallable(acquireChatByKeyQuery(key), false));
  }

  private RoomSQLiteQuery acquireUserChatsQuery(final String userId) {
    // The query is pooled with two arguments, and both take userId. A null userId binds NULL to
    // both and yields no rows.
    final String _sql = "SELECT * FROM Chats WHERE myUserId = ? OR (myUserId = 'undefined' AND owner = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bindUserId(_statement, userId);
    return _statement;
  }

  private RoomSQLiteQuery acquireChatByKeyQuery(final String key) {
    // key is the primary key, so at most one row can match.
    final String _sql = "SELECT * FROM Chats WHERE key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key);
    }
    return _statement;
  }

  /**
   * Every row as a ChatModel; an empty result is an empty list, not an error. The query is
   * released only when the callable is collected, because a Flowable or a resubscribed Single
   * runs it again.
   */
  private Callable<List<ChatModel>> chatsCallable(final RoomSQLiteQuery _statement) {
    return new Callable<List<ChatModel>>() {
      @Override
      public List<ChatModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The cursor's count sizes the list up front. Rows are converted in cursor order, which
          // the SQL leaves unspecified because it has no ORDER BY.
          final List<ChatModel> _result = new ArrayList<ChatModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // A conversion failure leaves the loop by exception, and the finally block still
            // closes the cursor.
            _result.add(__entityCursorConverter_comCysabexDomainModelChatModel(_cursor));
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
    };
  }

  /**
   * The first matching row as a ChatModel. Without one the result is null, or, with
   * failWhenMissing, an EmptyResultSetException.
   */
  private Callable<ChatModel> chatCallable(final RoomSQLiteQuery _statement, final boolean failWhenMissing) {
    return new Callable<ChatModel>() {
      @Override
      public ChatModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ChatModel _result;
          // Only the first row is read. With key as the primary key there is never a second one.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comCysabexDomainModelChatModel(_cursor);
          } else {
            _result = null;
          }
          if (_result == null && failWhenMissing) {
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
    };
  }

  @Override
  public Flowable<Integer> getUnreadChatsCount$app_release(final String userId) {
    // Worked example: two rows owned by the user, with 2 and 3 unread messages, emit 5. With no
    // owned rows SUM gives NULL, and nothing is emitted rather than 0.
    final String _sql = "SELECT SUM(unreadMessageCount) FROM Chats WHERE myUserId = ? OR (myUserId = 'undefined' AND owner = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bindUserId(_statement, userId);
    return createCountFlowable(_statement);
  }

  @Override
  public Flowable<Integer> getUnreadChatsCount$app_release(final String userId, final String chatId) {
    // The parentheses apply the key test to both halves of the ownership rule. The chatId argument
    // is compared with the key column, not with the chatId column.
    final String _sql = "SELECT unreadMessageCount FROM Chats WHERE (myUserId = ? OR (myUserId = 'undefined' AND owner = ?)) AND key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Placeholders 1 and 2 take the user id and 3 takes the chat.
    bindUserId(_statement, userId);
    if (chatId == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, chatId);
    }
    return createCountFlowable(_statement);
  }

  /**
   * Reads the first column of the first row as a count. SUM over no rows and a missing row both
   * give null, which the Flowable skips instead of emitting.
   */
  private Flowable<Integer> createCountFlowable(final RoomSQLiteQuery _statement) {
    // Only changes to Chats rerun the count. The false argument means each run does not open a
    // transaction of its own.
    return RxRoom.createFlowable(__db, false, new String[]{"Chats"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // The cursor's isNull check runs before getInt, so a NULL SUM becomes a null result
            // rather than 0.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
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

  /**
   * Binds the user id to the first two placeholders, the two :userId of the ownership rule.
   */
  private static void bindUserId(final SupportSQLiteProgram _statement, final String userId) {
    // Both placeholders get the same value, so the two halves of the ownership rule always test
    // the same user.
    for (int _argIndex = 1; _argIndex <= 2; _argIndex++) {
      if (userId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, userId);
      }
    }
  }

  /**
   * Builds a ChatModel from the cursor's current row; columns are looked up by name, and a
   * missing one throws. A NULL participants column reads back as an empty list.
   */
  private ChatModel __entityCursorConverter_comCysabexDomainModelChatModel(Cursor cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "key");
    final int _cursorIndexOfMyUserId = CursorUtil.getColumnIndexOrThrow(cursor, "myUserId");
    final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
    final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(cursor, "pictureUrl");
    final int _cursorIndexOfParticipants = CursorUtil.getColumnIndexOrThrow(cursor, "participants");
    final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessage");
    final int _cursorIndexOfLastSentMessage = CursorUtil.getColumnIndexOrThrow(cursor, "lastSentMessage");
    final int _cursorIndexOfUnreadMessageCount = CursorUtil.getColumnIndexOrThrow(cursor, "unreadMessageCount");
    final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(cursor, "settings");
    final String _tmpKey = cursor.getString(_cursorIndexOfKey);
    final String _tmpUserId = cursor.getString(_cursorIndexOfMyUserId);
    final String _tmpId = cursor.getString(_cursorIndexOfChatId);
    final String _tmpName = cursor.getString(_cursorIndexOfName);
    final int _tmpType = cursor.getInt(_cursorIndexOfType);
    final String _tmpPictureUrl = cursor.getString(_cursorIndexOfPictureUrl);
    List<AccountModel> _tmpParticipants = __accountTypeConverter.accountsModelFromJson(cursor.getString(_cursorIndexOfParticipants));
    // Any null from the converter becomes a new empty list, so a ChatModel built here never holds
    // null participants.
    if (_tmpParticipants == null) {
      _tmpParticipants = new ArrayList<AccountModel>();
    }
    final MessageModel _tmpLastSyncedMessage = __chatsTypeConverter.messageModelFromJson(cursor.getString(_cursorIndexOfLastMessage));
    final MessageModel _tmpLastLocalMessage = __chatsTypeConverter.messageModelFromJson(cursor.getString(_cursorIndexOfLastSentMessage));
    final int _tmpUnreadCount = cursor.getInt(_cursorIndexOfUnreadMessageCount);
    // The two message columns and the count are gathered back into one ChatStatusModel, the
    // reverse of the split made in the insert adapter.
    final ChatStatusModel _tmpStatus = new ChatStatusModel(_tmpLastSyncedMessage, _tmpLastLocalMessage, _tmpUnreadCount);
    final ChatModel.SettingsModel _tmpSettings = __chatsTypeConverter.settingsModelFromJson(cursor.getString(_cursorIndexOfSettings));
    return new ChatModel(_tmpKey, _tmpUserId, _tmpId, _tmpName, _tmpType, _tmpPictureUrl, _tmpParticipants, _tmpStatus, _tmpSettings);
  }
}

/*
 * Stores and reads chat messages in one SQLite table of MessageModel rows through Room, with rows
 * filtered by user, chat, status and send time. Writes use either the insertion adapter or one of
 * the reusable statements held in the fields. Each write method acquires its statement, binds the
 * arguments in placeholder order, runs it inside a transaction and releases it in a finally block.
 * Reads bind a pooled query and wrap the cursor-to-model mapping in a Flowable, Single or Maybe,
 * except getMessage, which runs at once on the calling thread. Every date passes through one
 * MessagesTypeConverter, so each sentAt comparison, MAX and ORDER BY works on the converter's
 * stored strings.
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

import com.cysabex.domain.model.LastMessageForChatModel;
import com.cysabex.domain.model.MessageModel;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;

/**
 * Implements MessagesDao. The insert binding and every MessageModel constructor call below follow
 * one column order: key, userId, chatId, id, type, text, status, sentAt, createdBy, giftId,
 * tokens. Changing the entity means changing the INSERT column list, bind, and each read mapping
 * together.
 */
@SuppressWarnings("unchecked")
public final class MessagesDao_Impl extends MessagesDao {
  /**
   * Database behind every statement, query and transaction in this class; each shared statement
   * and the insertion adapter are also built against it.
   */
  private final RoomDatabase db;

  /**
   * Binds and runs the INSERT OR REPLACE used by both insert methods. A row that clashes with an
   * existing row on a unique or primary-key column replaces that row instead of failing the
   * insert.
   */
  private final EntityInsertionAdapter<MessageModel> insertionAdapter;

  /**
   * A single converter instance serves both directions: dateToString when binding sentAt or a
   * timestamp, and dateFromString when reading sentAt back.
   */
  private final MessagesTypeConverter messagesTypeConverter = new MessagesTypeConverter();

  /**
   * Each SharedSQLiteStatement field holds one SQL statement that is compiled when first acquired
   * and then reused. A caller acquires it, binds every placeholder, executes it and releases it,
   * so later calls can reuse the compiled form.
   */
  private final SharedSQLiteStatement updateMessageStatusStatement;

  /**
   * Sets status and sentAt together on one row, so the recorded send time is the one passed in
   * rather than the one stored at insert.
   */
  private final SharedSQLiteStatement changeMessageFromOutgoingToSentStatement;

  /**
   * Outgoing means the user's own rows, where createdBy equals userId. Only rows still at the
   * given old status and sent no later than the timestamp move to the new status.
   */
  private final SharedSQLiteStatement updateOutgoingMessagesStatusStatement;

  /**
   * Same filter as the outgoing update, except createdBy must differ from the user, so only
   * messages written by someone else change.
   */
  private final SharedSQLiteStatement updateIncomingMessagesStatusStatement;

  /**
   * Moves the user's own rows from any status other than the target, up to the timestamp. The
   * target status is bound into both the SET and the != test.
   */
  private final SharedSQLiteStatement updateOutgoingMessagesStatusFromDeliveredToSeenStatement;

  /**
   * Incoming counterpart of the field above: createdBy differs from the user, and every status
   * except the target qualifies.
   */
  private final SharedSQLiteStatement updateIncomingMessagesStatusDeliveredToSeenStatement;

  /**
   * Removes every row of one chat for one user; rows with the same chatId under another userId
   * stay.
   */
  private final SharedSQLiteStatement deleteMessagesForChatStatement;

  private final SharedSQLiteStatement deleteMessagesForUserStatement;

  /**
   * Deletes only the rows of one chat that sit at exactly the status passed in; all other statuses
   * stay.
   */
  private final SharedSQLiteStatement deleteUndeliveredMessagesForChatStatement;

  private final SharedSQLiteStatement deleteOldMessagesStatement;

  private final SharedSQLiteStatement deleteOldMessagesForChatStatement;

  /**
   * Deletes by key alone, with no user or chat check.
   */
  private final SharedSQLiteStatement deleteMessageStatement;

  /**
   * Matches on chatId and id only, so matching rows under every userId are deleted together.
   */
  private final SharedSQLiteStatement deleteMessageByChatAndIdStatement;

  /**
   * Empties the whole table, across all users.
   */
  private final SharedSQLiteStatement deleteAllMessagesStatement;

  /**
   * Builds the adapter and each shared statement up front. Only their SQL text is defined here,
   * and compiling waits until a statement is first acquired.
   */
  public MessagesDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<MessageModel>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders, bound by index in bind below. A new column must be added to this
        // list and to bind at the same position.
        return "INSERT OR REPLACE INTO `MessageModel` (`key`,`userId`,`chatId`,`id`,`type`,`text`,`status`,`sentAt`,`createdBy`,`giftId`,`tokens`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageModel value) {
        // Each String field is bound as SQL NULL when absent, because bindString does not take a
        // null value.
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
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        // type and status are bound as numbers with no null check, unlike the Integer tokens field
        // further down.
        stmt.bindLong(5, (long) value.getType());
        if (value.getText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getText());
        }
        stmt.bindLong(7, (long) value.getStatus());
        // The date is stored in its converted string form. When the converter yields null, the
        // column gets NULL.
        final String _tmp = messagesTypeConverter.dateToString(value.getSentAt());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedBy());
        }
        if (value.getGiftId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGiftId());
        }
        // tokens is a nullable Integer, so an absent count stays NULL in the row rather than
        // turning into 0.
        if (value.getTokens() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, (long) value.getTokens());
        }
      }
    };
    this.updateMessageStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Identifies a single row by key and filters on neither user nor chat.
        final String _query = "UPDATE messageModel SET status = ? WHERE `key` == ?";
        return _query;
      }
    };
    this.changeMessageFromOutgoingToSentStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE messageModel SET status = ?, sentAt = ? WHERE `key` == ?";
        return _query;
      }
    };
    this.updateOutgoingMessagesStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The caller's user id fills both the userId and createdBy placeholders, which is what
        // restricts the update to the user's own messages in that chat.
        final String _query = "UPDATE messageModel SET status = ? WHERE userId == ? AND chatId == ? AND createdBy == ? AND status == ? AND sentAt <= ?";
        return _query;
      }
    };
    this.updateIncomingMessagesStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQL, createdBy != ? is not true when createdBy is NULL, so a row with no creator is
        // never treated as incoming.
        final String _query = "UPDATE messageModel SET status = ? WHERE userId == ? AND chatId == ? AND createdBy != ? AND status == ? AND sentAt <= ?";
        return _query;
      }
    };
    this.updateOutgoingMessagesStatusFromDeliveredToSeenStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: with target status 3, rows of this user and chat at statuses 1, 2 and 3, all
        // sent before the timestamp, give two updates. The row already at 3 fails the != test and
        // is not counted.
        final String _query = "UPDATE messageModel SET status = ? WHERE userId == ? AND chatId == ? AND createdBy == ? AND status != ? AND sentAt <= ?";
        return _query;
      }
    };
    this.updateIncomingMessagesStatusDeliveredToSeenStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the outgoing delivered-to-seen update, except createdBy must differ from
        // the user.
        final String _query = "UPDATE messageModel SET status = ? WHERE userId == ? AND chatId == ? AND createdBy != ? AND status != ? AND sentAt <= ?";
        return _query;
      }
    };
    this.deleteMessagesForChatStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both placeholders must match. A null user or chat id compares as NULL, so it deletes
        // nothing.
        final String _query = "DELETE FROM MessageModel WHERE userId == ? AND chatId == ?";
        return _query;
      }
    };
    this.deleteMessagesForUserStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MessageModel WHERE userId == ?";
        return _query;
      }
    };
    this.deleteUndeliveredMessagesForChatStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The third placeholder is the exact status to remove; rows at any other status survive.
        final String _query = "DELETE FROM MessageModel WHERE userId == ? AND chatId == ? AND status == ?";
        return _query;
      }
    };
    this.deleteOldMessagesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps only the rows whose key is among the newest leaveMessagesCount rows of the given
        // user by sentAt; the outer DELETE is narrowed to that user too, so other users' rows
        // stay. With a count of 0 the subquery is empty, NOT IN over an empty set is true, and
        // every row of the user is deleted. A negative count means no limit in SQLite, so all of
        // that user's rows are kept.
        final String _query = "DELETE FROM MessageModel WHERE userId == ?1 AND `key` NOT IN (SELECT `key` from MessageModel WHERE userId == ?1 ORDER BY sentAt DESC LIMIT ?2)";
        return _query;
      }
    };
    this.deleteOldMessagesForChatStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Narrowed to one user and chat in both the outer DELETE and the subquery. The outer
        // DELETE removes every row of that chat not among its newest leaveMessagesCount rows. A
        // count of 0 deletes every row of that chat, and a negative count keeps the whole chat.
        // The numbered markers let the user and chat bindings serve both places.
        final String _query = "DELETE FROM MessageModel WHERE userId == ?1 AND chatId == ?2 AND `key` NOT IN (SELECT `key` from MessageModel WHERE userId == ?1 AND chatId == ?2 ORDER BY sentAt DESC LIMIT ?3)";
        return _query;
      }
    };
    this.deleteMessageStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MessageModel WHERE `key` == ?";
        return _query;
      }
    };
    this.deleteMessageByChatAndIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No userId condition, so the same chatId and id pair is removed for every user that holds
        // it.
        final String _query = "DELETE FROM MessageModel WHERE chatId == ? AND id == ?";
        return _query;
      }
    };
    this.deleteAllMessagesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM messageModel";
        return _query;
      }
    };
  }

  @Override
  public void insertMessage$app_release(final MessageModel messageModel) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Runs the REPLACE insert; a clash on a unique column overwrites the stored row.
      insertionAdapter.insert(messageModel);
      // Marking success before endTransaction is what commits. If insert throws, this line is
      // skipped and endTransaction rolls back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertMessages$app_release(final List<MessageModel> messageModelList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapter.insert(messageModelList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void syncMessagesForChat(final List<String> messageKeys,
      final List<Pair<String, Integer>> messageStatuses, final List<MessageModel> messages) {
    db.beginTransaction();
    try {
      // Runs the base class implementation while the outer transaction is open. Any exception
      // skips the success mark below, so endTransaction rolls back everything done so far.
      super.syncMessagesForChat(messageKeys, messageStatuses, messages);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateMessageStatus$app_release(final String key, final int status) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateMessageStatusStatement.acquire();
    _stmt.bindLong(1, status);
    if (key == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, key);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Releasing after endTransaction, inside finally, returns the statement for reuse even when
      // the update throws.
      updateMessageStatusStatement.release(_stmt);
    }
  }

  @Override
  public int changeMessageFromOutgoingToSent$app_release(final String key, final Date sentAt, final int status) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = changeMessageFromOutgoingToSentStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    // The new send time is converted the same way as at insert, so later sentAt comparisons
    // against it use the same string form.
    final String _tmp = messagesTypeConverter.dateToString(sentAt);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      changeMessageFromOutgoingToSentStatement.release(_stmt);
    }
  }

  @Override
  public int updateOutgoingMessagesStatus$app_release(final String myUserId, final String chatId,
      final int oldStatus, final int newStatus, final Date timestamp) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateOutgoingMessagesStatusStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newStatus);
    _argIndex = 2;
    // If myUserId is null, userId == NULL is never true in SQL, so the update touches no rows and
    // returns 0.
    if (myUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, myUserId);
    }
    _argIndex = 3;
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    // The user id is bound a second time for createdBy, which is what limits the update to
    // outgoing messages.
    _argIndex = 4;
    if (myUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, myUserId);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, oldStatus);
    _argIndex = 6;
    // If the converter returns null, sentAt <= NULL is never true, so no row qualifies.
    final String _tmp = messagesTypeConverter.dateToString(timestamp);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    // The update and its count are returned only after the commit succeeds; a failure rolls back
    // and the exception propagates after the statement is released.
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      updateOutgoingMessagesStatusStatement.release(_stmt);
    }
  }

  @Override
  public int updateIncomingMessagesStatus$app_release(final String myUserId, final String chatId,
      final int oldStatus, final int newStatus, final Date timestamp) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateIncomingMessagesStatusStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newStatus);
    _argIndex = 2;
    if (myUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, myUserId);
    }
    _argIndex = 3;
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    _argIndex = 4;
    // Placeholder 4 feeds createdBy != ?, so messages written by this user are excluded.
    if (myUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, myUserId);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, oldStatus);
    _argIndex = 6;
    final String _tmp = messagesTypeConverter.dateToString(timestamp);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      updateIncomingMessagesStatusStatement.release(_stmt);
    }
  }

  @Override
  public int updateOutgoingMessagesStatusFromDeliveredToSeen$app_release(final String myUserId,
      final String chatId, final Date timestamp, final int status) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateOutgoingMessagesStatusFromDeliveredToSeenStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (myUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, myUserId);
    }
    _argIndex = 3;
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    _argIndex = 4;
    if (myUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, myUserId);
    }
    _argIndex = 5;
    // The same status is bound again for status != ?, so rows already at the target are left alone
    // and do not inflate the count.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 6;
    final String _tmp = messagesTypeConverter.dateToString(timestamp);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      updateOutgoingMessagesStatusFromDeliveredToSeenStatement.release(_stmt);
    }
  }

  @Override
  public int updateIncomingMessagesStatusDeliveredToSeen$app_release(final String myUserId,
      final String chatId, final Date timestamp, final int status) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateIncomingMessagesStatusDeliveredToSeenStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (myUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, myUserId);
    }
    _argIndex = 3;
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    _argIndex = 4;
    if (myUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, myUserId);
    }
    _argIndex = 5;
    // Second use of status, in the != test; a call that changes nothing returns 0.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 6;
    final String _tmp = messagesTypeConverter.dateToString(timestamp);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      updateIncomingMessagesStatusDeliveredToSeenStatement.release(_stmt);
    }
  }

  @Override
  public int deleteMessagesForChat$app_release(final String myUserId, final String chatId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteMessagesForChatStatement.acquire();
    int _argIndex = 1;
    if (myUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, myUserId);
    }
    _argIndex = 2;
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      deleteMessagesForChatStatement.release(_stmt);
    }
  }

  @Override
  public int deleteMessagesForUser$app_release(final String myUserId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteMessagesForUserStatement.acquire();
    int _argIndex = 1;
    if (myUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, myUserId);
    }
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      deleteMessagesForUserStatement.release(_stmt);
    }
  }

  @Override
  public int deleteUndeliveredMessagesForChat$app_release(final String myUserId, final String chatId,
      final int status) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteUndeliveredMessagesForChatStatement.acquire();
    int _argIndex = 1;
    if (myUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, myUserId);
    }
    _argIndex = 2;
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, status);
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      deleteUndeliveredMessagesForChatStatement.release(_stmt);
    }
  }

  @Override
  public int deleteOldMessages$app_release(final String myUserId, final int leaveMessagesCount) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteOldMessagesStatement.acquire();
    int _argIndex = 1;
    if (myUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, myUserId);
    }
    _argIndex = 2;
    // Fills the LIMIT, which the statement's SQL refers to as ?2, while ?1 is reused for both
    // userId tests.
    _stmt.bindLong(_argIndex, leaveMessagesCount);
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      deleteOldMessagesStatement.release(_stmt);
    }
  }

  @Override
  public int deleteOldMessagesForChat$app_release(final String myUserId, final String chatId,
      final int leaveMessagesCount) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteOldMessagesForChatStatement.acquire();
    int _argIndex = 1;
    if (myUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, myUserId);
    }
    _argIndex = 2;
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    _argIndex = 3;
    // The count goes into ?3, the LIMIT of the subquery, and the user and chat bindings serve both
    // the outer DELETE and the subquery.
    _stmt.bindLong(_argIndex, leaveMessagesCount);
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      deleteOldMessagesForChatStatement.release(_stmt);
    }
  }

  @Override
  public void deleteMessage(final String key) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteMessageStatement.acquire();
    if (key == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, key);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteMessageStatement.release(_stmt);
    }
  }

  @Override
  public void deleteMessage(final String chatId, final String messageId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteMessageByChatAndIdStatement.acquire();
    int _argIndex = 1;
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    _argIndex = 2;
    if (messageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageId);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteMessageByChatAndIdStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllMessages() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllMessagesStatement.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteAllMessagesStatement.release(_stmt);
    }
  }

  @Override
  public Flowable<List<MessageModel>> getMessagesForChat(final String myUserId,
      final String chatId) {
    final String _sql = "SELECT * FROM MessageModel WHERE userId == ? AND chatId == ?";
    // Takes a pooled query with room for two bound arguments; it stays bound for the whole life of
    // the Flowable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (myUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, myUserId);
    }
    _argIndex = 2;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    return RxRoom.createFlowable(db, false, new String[]{"MessageModel"}, new Callable<List<MessageModel>>() {
      @Override
      public List<MessageModel> call() throws Exception {
        // Runs on the thread the Flowable is observed on, not at the moment this method returns.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the code does not depend on
          // the table's physical column order. A missing column throws.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sentAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
          final int _cursorIndexOfTokens = CursorUtil.getColumnIndexOrThrow(_cursor, "tokens");
          // Presized to the row count, and returned even when empty, so a chat with no messages
          // emits an empty list.
          final List<MessageModel> _result = new ArrayList<MessageModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageModel _item;
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpChatId;
            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final Date _tmpSentAt;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSentAt);
            // sentAt comes back as the stored string and is turned into a Date by the converter; a
            // NULL column yields whatever the converter returns for null.
            _tmpSentAt = messagesTypeConverter.dateFromString(_tmp);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            final String _tmpGiftId;
            _tmpGiftId = _cursor.getString(_cursorIndexOfGiftId);
            final Integer _tmpTokens;
            // Checks for NULL before reading, so an absent tokens value becomes a null Integer
            // instead of 0.
            if (_cursor.isNull(_cursorIndexOfTokens)) {
              _tmpTokens = null;
            } else {
              _tmpTokens = _cursor.getInt(_cursorIndexOfTokens);
            }
            _item = new MessageModel(_tmpKey,_tmpUserId,_tmpChatId,_tmpId,_tmpType,_tmpText,_tmpStatus,_tmpSentAt,_tmpCreatedBy,_tmpGiftId,_tmpTokens);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or conversion throws.
          _cursor.close();
        }
      }

      // The pooled query must stay bound as long as the Flowable may run it again, so it goes back
      // to the pool only when this Callable is garbage-collected rather than after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<MessageModel>> getMessagesForChatSingle(final String myUserId,
      final String chatId) {
    final String _sql = "SELECT * FROM MessageModel WHERE userId == ? AND chatId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (myUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, myUserId);
    }
    _argIndex = 2;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    return RxRoom.createSingle(new Callable<List<MessageModel>>() {
      @Override
      public List<MessageModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sentAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
          final int _cursorIndexOfTokens = CursorUtil.getColumnIndexOrThrow(_cursor, "tokens");
          final List<MessageModel> _result = new ArrayList<MessageModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageModel _item;
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpChatId;
            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final Date _tmpSentAt;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSentAt);
            _tmpSentAt = messagesTypeConverter.dateFromString(_tmp);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            final String _tmpGiftId;
            _tmpGiftId = _cursor.getString(_cursorIndexOfGiftId);
            final Integer _tmpTokens;
            if (_cursor.isNull(_cursorIndexOfTokens)) {
              _tmpTokens = null;
            } else {
              _tmpTokens = _cursor.getInt(_cursorIndexOfTokens);
            }
            _item = new MessageModel(_tmpKey,_tmpUserId,_tmpChatId,_tmpId,_tmpType,_tmpText,_tmpStatus,_tmpSentAt,_tmpCreatedBy,_tmpGiftId,_tmpTokens);
            _result.add(_item);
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

  @Override
  public Single<Integer> getNumberOfMessagesForChat(final String myUserId, final String chatId) {
    final String _sql = "SELECT COUNT() FROM MessageModel WHERE userId == ? AND chatId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (myUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, myUserId);
    }
    _argIndex = 2;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // Reads column 0, the only column the COUNT query returns.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          // A null here turns into an EmptyResultSetException, which the Single delivers as an
          // error.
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
        _statement.release();
      }
    });
  }

  @Override
  public MessageModel getMessage(final String key) {
    final String _sql = "SELECT * FROM MessageModel WHERE `key` == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key);
    }
    // Room may reject the call here when it is made from inside one of its suspending
    // transactions, before the query runs.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sentAt");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
      final int _cursorIndexOfTokens = CursorUtil.getColumnIndexOrThrow(_cursor, "tokens");
      final MessageModel _result;
      if (_cursor.moveToFirst()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final Date _tmpSentAt;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSentAt);
        _tmpSentAt = messagesTypeConverter.dateFromString(_tmp);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        final String _tmpGiftId;
        _tmpGiftId = _cursor.getString(_cursorIndexOfGiftId);
        final Integer _tmpTokens;
        if (_cursor.isNull(_cursorIndexOfTokens)) {
          _tmpTokens = null;
        } else {
          _tmpTokens = _cursor.getInt(_cursorIndexOfTokens);
        }
        _result = new MessageModel(_tmpKey,_tmpUserId,_tmpChatId,_tmpId,_tmpType,_tmpText,_tmpStatus,_tmpSentAt,_tmpCreatedBy,_tmpGiftId,_tmpTokens);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query was only needed for this one call, so it returns to the pool at once, unlike the
      // reactive reads that release in finalize.
      _statement.release();
    }
  }

  @Override
  public Maybe<List<MessageModel>> getUndeliveredMessages(final String myUserId, final int status) {
    final String _sql = "SELECT * FROM MessageModel WHERE userId == ? AND status == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (myUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, myUserId);
    }
    _argIndex = 2;
    // Status is compared with ==, so only rows at exactly this value are returned.
    _statement.bindLong(_argIndex, status);
    return Maybe.fromCallable(new Callable<List<MessageModel>>() {
      @Override
      public List<MessageModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sentAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
          final int _cursorIndexOfTokens = CursorUtil.getColumnIndexOrThrow(_cursor, "tokens");
          final List<MessageModel> _result = new ArrayList<MessageModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageModel _item;
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpChatId;
            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final Date _tmpSentAt;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSentAt);
            _tmpSentAt = messagesTypeConverter.dateFromString(_tmp);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            final String _tmpGiftId;
            _tmpGiftId = _cursor.getString(_cursorIndexOfGiftId);
            final Integer _tmpTokens;
            if (_cursor.isNull(_cursorIndexOfTokens)) {
              _tmpTokens = null;
            } else {
              _tmpTokens = _cursor.getInt(_cursorIndexOfTokens);
            }
            _item = new MessageModel(_tmpKey,_tmpUserId,_tmpChatId,_tmpId,_tmpType,_tmpText,_tmpStatus,_tmpSentAt,_tmpCreatedBy,_tmpGiftId,_tmpTokens);
            _result.add(_item);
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

  @Override
  public Single<Date> getLatestDeliveredMessageTimestamp$app_release(final String myUserId,
      final int myNewStatus) {
    final String _sql = "SELECT `sentAt` from MessageModel WHERE userId == ? AND status != ? ORDER BY sentAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (myUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, myUserId);
    }
    _argIndex = 2;
    // Placeholder 2 feeds status != ?, so rows already at myNewStatus are skipped.
    _statement.bindLong(_argIndex, myNewStatus);
    return RxRoom.createSingle(new Callable<Date>() {
      @Override
      public Date call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Date _tmpResult;
          if (_cursor.moveToFirst()) {
            final String _tmp;
            // Only one column is selected, so the value is read at index 0.
            _tmp = _cursor.getString(0);
            _tmpResult = messagesTypeConverter.dateFromString(_tmp);
          } else {
            _tmpResult = null;
          }
          // An absent row and an unparsable or NULL sentAt both end here as an error instead of a
          // null emission.
          if (_tmpResult == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _tmpResult;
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

  @Override
  public Single<MessageModel> getLastSentMessageForChat(final String myUserId, final String chatId,
      final int status) {
    final String _sql = "SELECT * from MessageModel WHERE userId == ? AND chatId == ? AND status != ? ORDER BY sentAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (myUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, myUserId);
    }
    _argIndex = 2;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    _argIndex = 3;
    // Status is used in status != ?, which excludes rows at that value rather than selecting them.
    _statement.bindLong(_argIndex, status);
    return RxRoom.createSingle(new Callable<MessageModel>() {
      @Override
      public MessageModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sentAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
          final int _cursorIndexOfTokens = CursorUtil.getColumnIndexOrThrow(_cursor, "tokens");
          final MessageModel _result;
          if (_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpChatId;
            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final Date _tmpSentAt;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSentAt);
            _tmpSentAt = messagesTypeConverter.dateFromString(_tmp);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            final String _tmpGiftId;
            _tmpGiftId = _cursor.getString(_cursorIndexOfGiftId);
            final Integer _tmpTokens;
            if (_cursor.isNull(_cursorIndexOfTokens)) {
              _tmpTokens = null;
            } else {
              _tmpTokens = _cursor.getInt(_cursorIndexOfTokens);
            }
            _result = new MessageModel(_tmpKey,_tmpUserId,_tmpChatId,_tmpId,_tmpType,_tmpText,_tmpStatus,_tmpSentAt,_tmpCreatedBy,_tmpGiftId,_tmpTokens);
          } else {
            _result = null;
          }
          // With LIMIT 1, only the newest qualifying row is mapped, and a missing row becomes an
          // error instead of a null value.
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
        _statement.release();
      }
    });
  }

  @Override
  public Single<MessageModel> getLastMessageForChat(final String userId, final String chatId) {
    final String _sql = "SELECT * from MessageModel WHERE userId == ? AND chatId == ? ORDER BY sentAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    return RxRoom.createSingle(new Callable<MessageModel>() {
      @Override
      public MessageModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sentAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
          final int _cursorIndexOfTokens = CursorUtil.getColumnIndexOrThrow(_cursor, "tokens");
          final MessageModel _result;
          if (_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpChatId;
            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final Date _tmpSentAt;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSentAt);
            _tmpSentAt = messagesTypeConverter.dateFromString(_tmp);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            final String _tmpGiftId;
            _tmpGiftId = _cursor.getString(_cursorIndexOfGiftId);
            final Integer _tmpTokens;
            if (_cursor.isNull(_cursorIndexOfTokens)) {
              _tmpTokens = null;
            } else {
              _tmpTokens = _cursor.getInt(_cursorIndexOfTokens);
            }
            _result = new MessageModel(_tmpKey,_tmpUserId,_tmpChatId,_tmpId,_tmpType,_tmpText,_tmpStatus,_tmpSentAt,_tmpCreatedBy,_tmpGiftId,_tmpTokens);
          } else {
            _result = null;
          }
          if (_result == null) {
            // Same error path as the other single-row reads: a chat with no rows fails the Single
            // instead of emitting null.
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

  @Override
  public Flowable<List<LastMessageForChatModel>> getSentIncomingChatMessages(final String userId,
      final int myNewStatus) {
    // MAX(sentAt) compares the stored converter strings, and GROUP BY chatId yields at most one
    // row per chat.
    final String _sql = "SELECT \n"
            + "    chatId AS chatId,\n"
            + "    MAX(sentAt) AS sentAt\n"
            + "from\n"
            + "    MessageModel\n"
            + "WHERE\n"
            + "    userId == ?\n"
            + "        AND status == ?\n"
            + "        AND createdBy != ?\n"
            + "GROUP BY\n"
            + "    chatId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // Placeholder 2 selects rows at exactly this status.
    _statement.bindLong(_argIndex, myNewStatus);
    _argIndex = 3;
    // The same user id fills createdBy != ?, which drops the user's own messages. A null id
    // matches nothing, so the list is empty.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return RxRoom.createFlowable(db, false, new String[]{"MessageModel"}, new Callable<List<LastMessageForChatModel>>() {
      @Override
      public List<LastMessageForChatModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sentAt");
          final List<LastMessageForChatModel> _result = new ArrayList<LastMessageForChatModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LastMessageForChatModel _item;
            final String _tmpChatId;
            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            final Date _tmpSentAt;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSentAt);
            _tmpSentAt = messagesTypeConverter.dateFromString(_tmp);
            // Each group becomes one item pairing the chat id with its latest qualifying send time
            // converted back to a Date.
            _item = new LastMessageForChatModel(_tmpChatId,_tmpSentAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only on garbage collection, for the same reason as the other Flowable: the
        // bound query is reused on every re-run.
        _statement.release();
      }
    });
  }
}

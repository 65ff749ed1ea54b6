/*
 * Stores and reads ContactModel objects in the contactModel table of a Room database, implementing
 * the abstract ContactsDao. Account and status go to and from text through two converters, and the
 * settings object is spread over three nullable integer columns (muted, banned,
 * restrictionDisabled). Writes use one shared insertion adapter or three shared delete statements,
 * and each runs in its own transaction that commits only once the statement has run. syncContacts
 * runs the inherited logic inside one transaction. Reads bind their arguments once, when the
 * method is called, and return RxJava types: Flowable reads re-run their query whenever the
 * contactModel table changes, and Single reads run once per subscription. Every read maps columns
 * back by name, so those names must stay matched to the eight positions that the insertion adapter
 * binds.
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

import com.cysabex.domain.model.AccountModel;
import com.cysabex.domain.model.ContactModel;
import com.cysabex.domain.model.ContactSettingsModel;
import com.cysabex.domain.model.ContactStatusModel;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete DAO built around one RoomDatabase, with every field final and set in the constructor.
 * Read methods take a fresh pooled query object on each call, while the insert and delete paths
 * borrow shared compiled statements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactsDao_Impl extends ContactsDao {
  // Database that every transaction, statement and cursor here goes through. Writes through it
  // also invalidate the contactModel table, which is what wakes the Flowable reads.
  private final RoomDatabase __db;

  // Shared writer for ContactModel rows, used by both insertContact and insertContacts. It holds
  // one compiled INSERT OR REPLACE statement.
  private final EntityInsertionAdapter<ContactModel> __insertionAdapterOfContactModel;

  // Converts AccountModel to text for the account column on write, and back on read. The insertion
  // adapter and every read callable share this one instance.
  private final AccountTypeConverter __accountTypeConverter = new AccountTypeConverter();

  // Plays the same role as the account converter, but for ContactStatusModel and the status
  // column.
  private final ContactsTypeConverter __contactsTypeConverter = new ContactsTypeConverter();

  // Shared compiled DELETE for one user's rows. A caller must acquire it before binding and
  // release it afterwards so the next call can take it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContactsForUser$app_release;

  // Shared compiled DELETE for one row, matched by key.
  private final SharedSQLiteStatement __preparedStmtOfDeleteContact;

  // Shared compiled DELETE with no condition, which empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContacts;

  // Builds the insertion adapter and the three delete statements against the given database. Their
  // SQL is supplied through createQuery and compiled when each is first used, not here.
  public ContactsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactModel = new EntityInsertionAdapter<ContactModel>(__db) {
      @Override
      public String createQuery() {
        // The order of the column list fixes positions 1 to 8, and bind below must follow it. When
        // a row conflicts on a unique or primary-key constraint, the old row is deleted and this
        // one is written in its place. An insert can therefore overwrite an existing contact, and
        // any field that is null in the new model becomes NULL in the stored row.
        return "INSERT OR REPLACE INTO `ContactModel` (`key`,`userId`,`account`,`chatId`,`status`,`muted`,`banned`,`restrictionDisabled`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactModel value) {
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
        // The account is stored as the converter's text. If the converter returns null, column 3
        // is written as NULL.
        final String _tmp = __accountTypeConverter.accountModelToJson(value.getAccount());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getChatId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChatId());
        }
        // Status is stored as text from the contacts converter, and a null result is stored as
        // NULL in column 5.
        final String _tmp_1 = __contactsTypeConverter.statusModelToJson(value.getStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // Settings have no table of their own. Their three Boolean fields are flattened into
        // columns 6 to 8 of the same row.
        final ContactSettingsModel _tmpSettings = value.getSettings();
        if (_tmpSettings != null) {
          final Integer _tmp_2;
          if (_tmpSettings.getMuted() == null) {
            _tmp_2 = null;
          } else {
            // A Boolean becomes a SQLite integer: true is 1, false is 0, and a null Boolean stays
            // NULL rather than being treated as false.
            _tmp_2 = _tmpSettings.getMuted() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindLong(6, _tmp_2);
          }
          final Integer _tmp_3;
          if (_tmpSettings.getBanned() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpSettings.getBanned() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmp_3);
          }
          final Integer _tmp_4;
          if (_tmpSettings.getRestrictionDisabled() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpSettings.getRestrictionDisabled() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmp_4);
          }
        } else {
          // A null settings object writes NULL to all three settings columns. On read, that
          // all-NULL pattern turns back into null settings.
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
      }
    };
    // Deletes by user. deleteAllContactsForUser$app_release binds the user and runs it.
    this.__preparedStmtOfDeleteAllContactsForUser$app_release = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contactModel WHERE userId == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteContact = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // key is quoted with backticks because KEY is an SQLite keyword, so SQLite reads it here
        // as a column name.
        final String _query = "DELETE FROM contactModel WHERE `key` == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllContacts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes the rows of every user, not just one.
        final String _query = "DELETE FROM contactModel";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction: either every row is inserted or replaced, or none
  // are if one insert throws. An empty list opens and commits a transaction that changes nothing.
  @Override
  public void insertContacts(List<ContactModel> contacts) {
    // Room check that throws if this blocking call is made from inside a coroutine's suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactModel.insert(contacts);
      // Marking the transaction successful before endTransaction is what makes the writes commit.
      // If insert throws, this line is skipped and endTransaction rolls back everything written so
      // far.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-row form of insertContacts, with the same replace-on-conflict rule and the same commit
  // or rollback handling.
  @Override
  public void insertContact(ContactModel contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactModel.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the inherited syncContacts inside one transaction, so whatever writes it makes commit
  // together. If it throws, none of them are kept.
  @Override
  public void syncContacts(List<String> allContactIds, List<ContactModel> allContacts) {
    __db.beginTransaction();
    try {
      super.syncContacts(allContactIds, allContacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows deleted for the user. A null userId is bound as NULL, and userId ==
  // NULL is never true in SQL, so in that case nothing is deleted and 0 is returned.
  @Override
  public int deleteAllContactsForUser$app_release(String userId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement must be acquired before binding. The finally block releases it back
    // even when execution throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContactsForUser$app_release.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows affected. For example, a user with three
      // stored contacts gives 3.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllContactsForUser$app_release.release(_stmt);
    }
  }

  // Deletes the row or rows whose key equals contactId and returns how many were removed. The
  // result is 0 when nothing matches or when contactId is null, because the bound NULL never
  // compares equal.
  @Override
  public int deleteContact(String contactId) {
    __db.assertNotSuspendingTransaction();
    // Follows the same order as the other deletes: acquire, bind, begin the transaction, execute,
    // mark success, end the transaction, release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContact.acquire();
    int _argIndex = 1;
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteContact.release(_stmt);
    }
  }

  // Clears every contact in one transaction. There is nothing to bind, and the deleted row count
  // is discarded.
  @Override
  public void deleteAllContacts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContacts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllContacts.release(_stmt);
    }
  }

  // Emits the user's full contact list once on subscription and again whenever the contactModel
  // table is invalidated by a write through this database. Invalidation is per table, so a write
  // for a different user also triggers a fresh query and a fresh list.
  @Override
  public Flowable<List<ContactModel>> getUserContacts(String userId) {
    final String _sql = "SELECT * FROM contactModel WHERE userId == ?";
    // Takes a query object from Room's pool with room for one argument. It is bound once here, and
    // every re-run of the callable below reuses that binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // false means the query is not wrapped in a transaction. The table-name array lists what the
    // stream watches for changes.
    return RxRoom.createFlowable(__db, false, new String[]{"contactModel"}, new Callable<List<ContactModel>>() {
      @Override
      public List<ContactModel> call() throws Exception {
        // Each run opens a fresh cursor on the same bound query and always closes it in the
        // finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row. If a column is
          // missing, the lookup throws here before any row is read.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "muted");
          final int _cursorIndexOfBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "banned");
          final int _cursorIndexOfRestrictionDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictionDisabled");
          // The list is sized from the row count. A user with no rows produces an empty list, not
          // an error.
          final List<ContactModel> _result = new ArrayList<ContactModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactModel _item;
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final AccountModel _tmpAccount;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAccount);
            _tmpAccount = __accountTypeConverter.accountModelFromJson(_tmp);
            final String _tmpChatId;
            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            final ContactStatusModel _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __contactsTypeConverter.statusModelFromJson(_tmp_1);
            final ContactSettingsModel _tmpSettings;
            // Settings come back as null only when all three columns are NULL. A single non-NULL
            // column is enough to build a settings object, and its other two fields stay null. For
            // example, muted=1, banned=NULL, restrictionDisabled=NULL gives settings of (true,
            // null, null).
            if (_cursor.isNull(_cursorIndexOfMuted) && _cursor.isNull(_cursorIndexOfBanned) && _cursor.isNull(_cursorIndexOfRestrictionDisabled)) {
              _tmpSettings = null;
            } else {
              final Boolean _tmpMuted;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfMuted)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfMuted);
              }
              if (_tmp_2 == null) {
                _tmpMuted = null;
              } else {
                // Any non-zero integer reads as true, so a stored 2 also becomes true. Only 0
                // reads as false.
                _tmpMuted = _tmp_2 != 0;
              }
              final Boolean _tmpBanned;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfBanned)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfBanned);
              }
              if (_tmp_3 == null) {
                _tmpBanned = null;
              } else {
                _tmpBanned = _tmp_3 != 0;
              }
              final Boolean _tmpRestrictionDisabled;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfRestrictionDisabled)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfRestrictionDisabled);
              }
              if (_tmp_4 == null) {
                _tmpRestrictionDisabled = null;
              } else {
                _tmpRestrictionDisabled = _tmp_4 != 0;
              }
              _tmpSettings = new ContactSettingsModel(_tmpMuted,_tmpBanned,_tmpRestrictionDisabled);
            }
            // Assembles the model from the converted values in constructor order: key, userId,
            // account, chatId, status, settings.
            _item = new ContactModel(_tmpKey,_tmpUserId,_tmpAccount,_tmpChatId,_tmpStatus,_tmpSettings);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected, because every
      // re-run of the Flowable needs the same bound query until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Uses the same query and row mapping as getUserContacts, but runs once per subscription and
  // does not watch the table. When the user has no rows it emits an empty list.
  @Override
  public Single<List<ContactModel>> getUserContactsSingle(String userId) {
    final String _sql = "SELECT * FROM contactModel WHERE userId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // createSingle runs the callable for each subscriber. An exception thrown inside it, for
    // example from a missing column, reaches the subscriber as an error.
    return RxRoom.createSingle(new Callable<List<ContactModel>>() {
      @Override
      public List<ContactModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "muted");
          final int _cursorIndexOfBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "banned");
          final int _cursorIndexOfRestrictionDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictionDisabled");
          final List<ContactModel> _result = new ArrayList<ContactModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactModel _item;
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final AccountModel _tmpAccount;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAccount);
            _tmpAccount = __accountTypeConverter.accountModelFromJson(_tmp);
            final String _tmpChatId;
            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            final ContactStatusModel _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __contactsTypeConverter.statusModelFromJson(_tmp_1);
            final ContactSettingsModel _tmpSettings;
            // Follows the same rule as the live list: all three settings columns NULL means null
            // settings, and otherwise each field is converted on its own.
            if (_cursor.isNull(_cursorIndexOfMuted) && _cursor.isNull(_cursorIndexOfBanned) && _cursor.isNull(_cursorIndexOfRestrictionDisabled)) {
              _tmpSettings = null;
            } else {
              final Boolean _tmpMuted;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfMuted)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfMuted);
              }
              if (_tmp_2 == null) {
                _tmpMuted = null;
              } else {
                _tmpMuted = _tmp_2 != 0;
              }
              final Boolean _tmpBanned;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfBanned)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfBanned);
              }
              if (_tmp_3 == null) {
                _tmpBanned = null;
              } else {
                _tmpBanned = _tmp_3 != 0;
              }
              final Boolean _tmpRestrictionDisabled;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfRestrictionDisabled)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfRestrictionDisabled);
              }
              if (_tmp_4 == null) {
                _tmpRestrictionDisabled = null;
              } else {
                _tmpRestrictionDisabled = _tmp_4 != 0;
              }
              _tmpSettings = new ContactSettingsModel(_tmpMuted,_tmpBanned,_tmpRestrictionDisabled);
            }
            _item = new ContactModel(_tmpKey,_tmpUserId,_tmpAccount,_tmpChatId,_tmpStatus,_tmpSettings);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query stays out of the pool until this callable is collected, so repeated
      // subscriptions can keep using it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one contact by key, once. When no row matches, the Single fails with
  // EmptyResultSetException instead of emitting anything, and a null contactId always ends that
  // way.
  @Override
  public Single<ContactModel> getContact(String contactId) {
    final String _sql = "SELECT * FROM contactModel WHERE `key` == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    return RxRoom.createSingle(new Callable<ContactModel>() {
      @Override
      public ContactModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "muted");
          final int _cursorIndexOfBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "banned");
          final int _cursorIndexOfRestrictionDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictionDisabled");
          final ContactModel _result;
          // Only the first row is read. If several rows shared a key, the rest would be ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final AccountModel _tmpAccount;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAccount);
            _tmpAccount = __accountTypeConverter.accountModelFromJson(_tmp);
            final String _tmpChatId;
            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            final ContactStatusModel _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __contactsTypeConverter.statusModelFromJson(_tmp_1);
            final ContactSettingsModel _tmpSettings;
            if (_cursor.isNull(_cursorIndexOfMuted) && _cursor.isNull(_cursorIndexOfBanned) && _cursor.isNull(_cursorIndexOfRestrictionDisabled)) {
              _tmpSettings = null;
            } else {
              final Boolean _tmpMuted;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfMuted)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfMuted);
              }
              if (_tmp_2 == null) {
                _tmpMuted = null;
              } else {
                _tmpMuted = _tmp_2 != 0;
              }
              final Boolean _tmpBanned;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfBanned)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfBanned);
              }
              if (_tmp_3 == null) {
                _tmpBanned = null;
              } else {
                _tmpBanned = _tmp_3 != 0;
              }
              final Boolean _tmpRestrictionDisabled;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfRestrictionDisabled)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfRestrictionDisabled);
              }
              if (_tmp_4 == null) {
                _tmpRestrictionDisabled = null;
              } else {
                _tmpRestrictionDisabled = _tmp_4 != 0;
              }
              _tmpSettings = new ContactSettingsModel(_tmpMuted,_tmpBanned,_tmpRestrictionDisabled);
            }
            _result = new ContactModel(_tmpKey,_tmpUserId,_tmpAccount,_tmpChatId,_tmpStatus,_tmpSettings);
          } else {
            _result = null;
          }
          // An empty cursor leaves _result null, which is turned into EmptyResultSetException; the
          // exception message carries the query's SQL text.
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

  // Finds one user's contact for a given chat, once. Both arguments must match; a null for either
  // is bound as NULL, matches nothing, and so ends in EmptyResultSetException.
  @Override
  public Single<ContactModel> getContactByChatId(String currentUserId, String chatId) {
    final String _sql = "SELECT * FROM contactModel WHERE userId == ? AND chatId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    // Binds the second placeholder, chatId, in the order the SQL lists the two conditions.
    _argIndex = 2;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    return RxRoom.createSingle(new Callable<ContactModel>() {
      @Override
      public ContactModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "muted");
          final int _cursorIndexOfBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "banned");
          final int _cursorIndexOfRestrictionDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictionDisabled");
          final ContactModel _result;
          // If one user has several rows with this chatId, only the first row the cursor returns
          // is used. There is no ORDER BY, so which row that is is not fixed.
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final AccountModel _tmpAccount;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAccount);
            _tmpAccount = __accountTypeConverter.accountModelFromJson(_tmp);
            final String _tmpChatId;
            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            final ContactStatusModel _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __contactsTypeConverter.statusModelFromJson(_tmp_1);
            final ContactSettingsModel _tmpSettings;
            if (_cursor.isNull(_cursorIndexOfMuted) && _cursor.isNull(_cursorIndexOfBanned) && _cursor.isNull(_cursorIndexOfRestrictionDisabled)) {
              _tmpSettings = null;
            } else {
              final Boolean _tmpMuted;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfMuted)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfMuted);
              }
              if (_tmp_2 == null) {
                _tmpMuted = null;
              } else {
                _tmpMuted = _tmp_2 != 0;
              }
              final Boolean _tmpBanned;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfBanned)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfBanned);
              }
              if (_tmp_3 == null) {
                _tmpBanned = null;
              } else {
                _tmpBanned = _tmp_3 != 0;
              }
              final Boolean _tmpRestrictionDisabled;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfRestrictionDisabled)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfRestrictionDisabled);
              }
              if (_tmp_4 == null) {
                _tmpRestrictionDisabled = null;
              } else {
                _tmpRestrictionDisabled = _tmp_4 != 0;
              }
              _tmpSettings = new ContactSettingsModel(_tmpMuted,_tmpBanned,_tmpRestrictionDisabled);
            }
            _result = new ContactModel(_tmpKey,_tmpUserId,_tmpAccount,_tmpChatId,_tmpStatus,_tmpSettings);
          } else {
            _result = null;
          }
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

  // Watches one contact by key and re-queries whenever the contactModel table changes, including
  // changes to other contacts.
  @Override
  public Flowable<ContactModel> getContactFlowable(String contactId) {
    final String _sql = "SELECT * FROM contactModel WHERE `key` == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"contactModel"}, new Callable<ContactModel>() {
      @Override
      public ContactModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "muted");
          final int _cursorIndexOfBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "banned");
          final int _cursorIndexOfRestrictionDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictionDisabled");
          final ContactModel _result;
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final AccountModel _tmpAccount;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAccount);
            _tmpAccount = __accountTypeConverter.accountModelFromJson(_tmp);
            final String _tmpChatId;
            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            final ContactStatusModel _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __contactsTypeConverter.statusModelFromJson(_tmp_1);
            final ContactSettingsModel _tmpSettings;
            if (_cursor.isNull(_cursorIndexOfMuted) && _cursor.isNull(_cursorIndexOfBanned) && _cursor.isNull(_cursorIndexOfRestrictionDisabled)) {
              _tmpSettings = null;
            } else {
              final Boolean _tmpMuted;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfMuted)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfMuted);
              }
              if (_tmp_2 == null) {
                _tmpMuted = null;
              } else {
                _tmpMuted = _tmp_2 != 0;
              }
              final Boolean _tmpBanned;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfBanned)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfBanned);
              }
              if (_tmp_3 == null) {
                _tmpBanned = null;
              } else {
                _tmpBanned = _tmp_3 != 0;
              }
              final Boolean _tmpRestrictionDisabled;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfRestrictionDisabled)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfRestrictionDisabled);
              }
              if (_tmp_4 == null) {
                _tmpRestrictionDisabled = null;
              } else {
                _tmpRestrictionDisabled = _tmp_4 != 0;
              }
              _tmpSettings = new ContactSettingsModel(_tmpMuted,_tmpBanned,_tmpRestrictionDisabled);
            }
            // Builds the contact with the same column-to-field rules as the other reads.
            _result = new ContactModel(_tmpKey,_tmpUserId,_tmpAccount,_tmpChatId,_tmpStatus,_tmpSettings);
          } else {
            _result = null;
          }
          // Unlike getContact, a missing row is not turned into an exception here. The callable
          // simply returns null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is collected, for the same reason as
        // the other live reads.
        _statement.release();
      }
    });
  }

  // Returns, once, the user's contacts whose banned column equals the given flag. When none match,
  // it emits an empty list.
  @Override
  public Single<List<ContactModel>> getBannedContacts(String userId, boolean banned) {
    final String _sql = "SELECT * FROM contactModel WHERE userId == ? AND contactModel.banned = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // The flag is bound as 1 or 0, matching how bind stores Booleans. Rows whose banned column is
    // NULL match neither true nor false, because NULL = 0 and NULL = 1 are not true in SQL. A
    // contact saved with null settings is therefore left out of both results.
    final int _tmp = banned ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createSingle(new Callable<List<ContactModel>>() {
      @Override
      public List<ContactModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "muted");
          final int _cursorIndexOfBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "banned");
          final int _cursorIndexOfRestrictionDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictionDisabled");
          final List<ContactModel> _result = new ArrayList<ContactModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactModel _item;
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final AccountModel _tmpAccount;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAccount);
            _tmpAccount = __accountTypeConverter.accountModelFromJson(_tmp_1);
            final String _tmpChatId;
            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            final ContactStatusModel _tmpStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __contactsTypeConverter.statusModelFromJson(_tmp_2);
            final ContactSettingsModel _tmpSettings;
            // Here the temporaries shift by one name because _tmp already holds the bound flag.
            // The mapping itself is the same as in the other list reads.
            if (_cursor.isNull(_cursorIndexOfMuted) && _cursor.isNull(_cursorIndexOfBanned) && _cursor.isNull(_cursorIndexOfRestrictionDisabled)) {
              _tmpSettings = null;
            } else {
              final Boolean _tmpMuted;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfMuted)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfMuted);
              }
              if (_tmp_3 == null) {
                _tmpMuted = null;
              } else {
                _tmpMuted = _tmp_3 != 0;
              }
              final Boolean _tmpBanned;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfBanned)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfBanned);
              }
              if (_tmp_4 == null) {
                _tmpBanned = null;
              } else {
                _tmpBanned = _tmp_4 != 0;
              }
              final Boolean _tmpRestrictionDisabled;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfRestrictionDisabled)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfRestrictionDisabled);
              }
              if (_tmp_5 == null) {
                _tmpRestrictionDisabled = null;
              } else {
                _tmpRestrictionDisabled = _tmp_5 != 0;
              }
              _tmpSettings = new ContactSettingsModel(_tmpMuted,_tmpBanned,_tmpRestrictionDisabled);
            }
            _item = new ContactModel(_tmpKey,_tmpUserId,_tmpAccount,_tmpChatId,_tmpStatus,_tmpSettings);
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

  // Live form of getBannedContacts, with the same SQL and bindings. It re-runs whenever
  // contactModel changes, so a contact whose banned value flips moves into or out of the next list
  // it emits.
  @Override
  public Flowable<List<ContactModel>> getUpdatableBannedContacts(String userId, boolean banned) {
    final String _sql = "SELECT * FROM contactModel WHERE userId == ? AND contactModel.banned = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    final int _tmp = banned ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The watched table list is only contactModel, so writes to other tables do not re-run this
    // query.
    return RxRoom.createFlowable(__db, false, new String[]{"contactModel"}, new Callable<List<ContactModel>>() {
      @Override
      public List<ContactModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "muted");
          final int _cursorIndexOfBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "banned");
          final int _cursorIndexOfRestrictionDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictionDisabled");
          final List<ContactModel> _result = new ArrayList<ContactModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactModel _item;
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final AccountModel _tmpAccount;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAccount);
            _tmpAccount = __accountTypeConverter.accountModelFromJson(_tmp_1);
            final String _tmpChatId;
            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            final ContactStatusModel _tmpStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __contactsTypeConverter.statusModelFromJson(_tmp_2);
            final ContactSettingsModel _tmpSettings;
            if (_cursor.isNull(_cursorIndexOfMuted) && _cursor.isNull(_cursorIndexOfBanned) && _cursor.isNull(_cursorIndexOfRestrictionDisabled)) {
              _tmpSettings = null;
            } else {
              final Boolean _tmpMuted;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfMuted)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfMuted);
              }
              if (_tmp_3 == null) {
                _tmpMuted = null;
              } else {
                _tmpMuted = _tmp_3 != 0;
              }
              final Boolean _tmpBanned;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfBanned)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfBanned);
              }
              if (_tmp_4 == null) {
                _tmpBanned = null;
              } else {
                _tmpBanned = _tmp_4 != 0;
              }
              final Boolean _tmpRestrictionDisabled;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfRestrictionDisabled)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfRestrictionDisabled);
              }
              if (_tmp_5 == null) {
                _tmpRestrictionDisabled = null;
              } else {
                _tmpRestrictionDisabled = _tmp_5 != 0;
              }
              _tmpSettings = new ContactSettingsModel(_tmpMuted,_tmpBanned,_tmpRestrictionDisabled);
            }
            _item = new ContactModel(_tmpKey,_tmpUserId,_tmpAccount,_tmpChatId,_tmpStatus,_tmpSettings);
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

  // Reads only the chatId column of the row with the given key, once.
  @Override
  public Single<String> getChatIdByContactId(String contactId) {
    final String _sql = "SELECT chatId FROM contactModel WHERE `key` == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    return RxRoom.createSingle(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // Index 0 is chatId, the only column the SELECT asks for.
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          // Fails with EmptyResultSetException both when no row has this key and when the row
          // exists but its chatId is NULL, since either case leaves _result null.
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
        // Returns the pooled query once the callable itself is garbage-collected.
        _statement.release();
      }
    });
  }
}

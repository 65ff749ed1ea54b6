/*
 * Builds and opens the SQLite file behind BongaDatabase and hands out one DAO of each kind over
 * it. createOpenHelper wraps a RoomOpenHelper delegate in the helper that the configured factory
 * builds. That delegate creates the five tables for a new file, checks the stored tables against
 * the expected columns after a migration, and records the open database before the invalidation
 * tracker starts. The tracker watches the same five tables, so writes through any DAO wake the
 * Flowables reading them. clearAllTables empties every table in one transaction, and the DAO
 * getters build each DAO lazily, once per database instance.
 */
package com.cysabex.data.repository.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of BongaDatabase, in the shape Room 2.2 generates. Each table carries the
 * name and the columns that its DAO implementation reads and writes: ContactModel, GiftModel and
 * MessageModel for the contacts, gifts and messages DAOs, Chats and ChatsLastVisibleMessage for
 * the chats and last-visible-message DAOs. A column is NOT NULL where its entity field is
 * non-null.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BongaDatabase_Impl extends BongaDatabase {
  // MD5 of the CREATE TABLE statements below; it must change whenever they change.
  private static final String IDENTITY_HASH = "a16838841d8d866ee883e4a0a3b1043e";

  // Each DAO field is written once, under the lock in its getter. Because the field is volatile,
  // the unlocked first read sees either null or a fully built DAO.
  private volatile ContactsDao _contactsDao;

  private volatile ChatsDao _chatsDao;

  private volatile MessagesDao _messagesDao;

  private volatile GiftsDao _giftsDao;

  private volatile ChatLastVisibleMessageDao _chatLastVisibleMessageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) gives the schema version. IDENTITY_HASH is passed below as both the current and
    // the legacy hash. RoomOpenHelper compares it with the hash stored in the file, and a mismatch
    // makes the open fail rather than read a file with different tables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These run only for a new file. The NOT NULL flags and single-column primary keys here
        // must agree with the column entries in onValidateSchema, or validation after a migration
        // fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContactModel` (`key` TEXT NOT NULL, `userId` TEXT NOT NULL, `account` TEXT NOT NULL, `chatId` TEXT NOT NULL, `status` TEXT NOT NULL, `muted` INTEGER, `banned` INTEGER, `restrictionDisabled` INTEGER, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Chats` (`key` TEXT NOT NULL, `myUserId` TEXT NOT NULL, `owner` TEXT, `chatId` TEXT NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `pictureUrl` TEXT, `participants` TEXT, `lastMessage` TEXT, `lastSentMessage` TEXT, `unreadMessageCount` INTEGER NOT NULL, `hasUnreadMessages` INTEGER, `settings` TEXT NOT NULL, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MessageModel` (`key` TEXT NOT NULL, `userId` TEXT, `chatId` TEXT, `id` TEXT NOT NULL, `type` INTEGER NOT NULL, `text` TEXT, `status` INTEGER NOT NULL, `sentAt` TEXT, `createdBy` TEXT NOT NULL, `giftId` TEXT, `tokens` INTEGER, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GiftModel` (`giftId` TEXT NOT NULL, `price` INTEGER NOT NULL, `pictureUrl` TEXT NOT NULL, PRIMARY KEY(`giftId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatsLastVisibleMessage` (`key` TEXT NOT NULL, `userId` TEXT NOT NULL, `chatId` TEXT NOT NULL, `messageId` TEXT, PRIMARY KEY(`key`))");
        // The master table keeps IDENTITY_HASH in the file, where later opens read it back for the
        // identity check.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // RoomOpenHelper uses this when no migration path exists and destructive migration is
        // allowed, and it recreates the tables afterwards. Every table is dropped before any
        // callback hears of it.
        _db.execSQL("DROP TABLE IF EXISTS `ContactModel`");
        _db.execSQL("DROP TABLE IF EXISTS `Chats`");
        _db.execSQL("DROP TABLE IF EXISTS `MessageModel`");
        _db.execSQL("DROP TABLE IF EXISTS `GiftModel`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatsLastVisibleMessage`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs once per new file, after createAllTables, so registered callbacks already see the
        // empty tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised on this connection, and both happen
        // before the callbacks run. A callback that queries through the database therefore finds
        // it open and tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * Compares every table found in the file with the table created above. The first one that
       * differs makes the result invalid, naming the expected and the found table.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each entry gives the name, the SQLite type, NOT NULL, and the primary-key position: 1
        // for the key column, 0 for the others. No foreign keys or indices are expected.
        final TableInfo[] _expectedTables = new TableInfo[] {
            table("ContactModel",
                column("key", "TEXT", true, 1),
                column("userId", "TEXT", true, 0),
                column("account", "TEXT", true, 0),
                column("chatId", "TEXT", true, 0),
                column("status", "TEXT", true, 0),
                column("muted", "INTEGER", false, 0),
                column("banned", "INTEGER", false, 0),
                column("restrictionDisabled", "INTEGER", false, 0)),
            table("Chats",
                column("key", "TEXT", true, 1),
                column("myUserId", "TEXT", true, 0),
                column("owner", "TEXT", false, 0),
                column("chatId", "TEXT", true, 0),
                column("name", "TEXT", true, 0),
                column("type", "INTEGER", true, 0),
                column("pictureUrl", "TEXT", false, 0),
                column("participants", "TEXT", false, 0),
                column("lastMessage", "TEXT", false, 0),
                column("lastSentMessage", "TEXT", false, 0),
                column("unreadMessageCount", "INTEGER", true, 0),
                column("hasUnreadMessages", "INTEGER", false, 0),
                column("settings", "TEXT", true, 0)),
            table("MessageModel",
                column("key", "TEXT", true, 1),
                column("userId", "TEXT", false, 0),
                column("chatId", "TEXT", false, 0),
                column("id", "TEXT", true, 0),
                column("type", "INTEGER", true, 0),
                column("text", "TEXT", false, 0),
                column("status", "INTEGER", true, 0),
                column("sentAt", "TEXT", false, 0),
                column("createdBy", "TEXT", true, 0),
                column("giftId", "TEXT", false, 0),
                column("tokens", "INTEGER", false, 0)),
            table("GiftModel",
                column("giftId", "TEXT", true, 1),
                column("price", "INTEGER", true, 0),
                column("pictureUrl", "TEXT", true, 0)),
            table("ChatsLastVisibleMessage",
                column("key", "TEXT", true, 1),
                column("userId", "TEXT", true, 0),
                column("chatId", "TEXT", true, 0),
                column("messageId", "TEXT", false, 0))
        };
        for (final TableInfo _info : _expectedTables) {
          // TableInfo.read loads the columns the file really has, and equality compares name,
          // columns, foreign keys and indices. For example, a GiftModel whose price allows NULL
          // fails with a message that starts with "GiftModel." and is followed by both
          // descriptions. A table missing from the file reads back with no columns and fails the
          // same way.
          final TableInfo _existing = TableInfo.read(_db, _info.name);
          if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, _info.name + ".\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
          }
        }
        // The migrated file is accepted only when all five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the Room configuration, and the delegate above becomes the open
    // callback of the helper that the configured factory builds.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  private static TableInfo table(String name, TableInfo.Column... columns) {
    // Columns are kept in a map keyed by name, so their order in the argument list does not affect
    // the comparison.
    final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(columns.length);
    for (final TableInfo.Column _column : columns) {
      _columns.put(_column.name, _column);
    }
    return new TableInfo(name, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
  }

  private static TableInfo.Column column(String name, String type, boolean notNull, int primaryKeyPosition) {
    return new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY);
  }

  /**
   * Every table above, so that the DAOs' Flowables re-run when one of them changes. The tracker
   * matches names case-insensitively, so "contactModel" and "ContactModel" are the same table.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and only the five named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ContactModel","Chats","MessageModel","GiftModel","ChatsLastVisibleMessage");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws when this is called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes commit together. An exception rolls all of them back, while the finally
      // block still ends the transaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ContactModel`");
      _db.execSQL("DELETE FROM `Chats`");
      _db.execSQL("DELETE FROM `MessageModel`");
      _db.execSQL("DELETE FROM `GiftModel`");
      _db.execSQL("DELETE FROM `ChatsLastVisibleMessage`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint writes the write-ahead log back into the main file, and VACUUM then
      // rebuilds the file without the freed pages. VACUUM cannot run inside a transaction, so it
      // is skipped when the caller still holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ContactsDao contactsDao() {
    // This is double-checked lazy creation. The common path reads the volatile field without
    // locking, and the second check inside the lock stops two threads from each building a DAO.
    // The other four getters follow the same pattern.
    if (_contactsDao != null) {
      return _contactsDao;
    } else {
      synchronized(this) {
        if(_contactsDao == null) {
          _contactsDao = new ContactsDao_Impl(this);
        }
        return _contactsDao;
      }
    }
  }

  @Override
  public ChatsDao chatsDao() {
    if (_chatsDao != null) {
      return _chatsDao;
    } else {
      synchronized(this) {
        if(_chatsDao == null) {
          _chatsDao = new ChatsDao_Impl(this);
        }
        return _chatsDao;
      }
    }
  }

  @Override
  public MessagesDao messagesDao() {
    if (_messagesDao != null) {
      return _messagesDao;
    } else {
      synchronized(this) {
        if(_messagesDao == null) {
          _messagesDao = new MessagesDao_Impl(this);
        }
        return _messagesDao;
      }
    }
  }

  @Override
  public GiftsDao giftsDao() {
    if (_giftsDao != null) {
      return _giftsDao;
    } else {
      synchronized(this) {
        if(_giftsDao == null) {
          _giftsDao = new GiftsDao_Impl(this);
        }
        return _giftsDao;
      }
    }
  }

  @Override
  public ChatLastVisibleMessageDao chatsLastVisibleMessageDao() {
    if (_chatLastVisibleMessageDao != null) {
      return _chatLastVisibleMessageDao;
    } else {
      synchronized(this) {
        if(_chatLastVisibleMessageDao == null) {
          _chatLastVisibleMessageDao = new ChatLastVisibleMessageDao_Impl(this);
        }
        return _chatLastVisibleMessageDao;
      }
    }
  }
}

/*
 * Holds the common body of the DAOs' update and delete methods. Each DAO binds its arguments to a
 * statement acquired from a SharedSQLiteStatement and passes it here to be run and handed back.
 */
package com.cysabex.data.repository.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The write step shared by the hand-written DAO implementations.
 */
final class DaoStatements {
  private DaoStatements() {
  }

  /**
   * Runs the acquired statement in its own transaction and returns the number of rows changed.
   * The statement goes back to its SharedSQLiteStatement even when the update throws.
   */
  static int executeUpdateDelete(final RoomDatabase db, final SharedSQLiteStatement statement,
      final SupportSQLiteStatement stmt) {
    db.beginTransaction();
    try {
      final int _result = stmt.executeUpdateDelete();
      // Without this mark endTransaction rolls back; an exception from executeUpdateDelete skips
      // it, so nothing is committed.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      statement.release(stmt);
    }
  }
}

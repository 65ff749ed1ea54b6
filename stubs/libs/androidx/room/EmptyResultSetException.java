/*
 * Stand-in for the unserved library androidx.room:room-rxjava2 2.2 (served only at 2.0.0 and
 * 2.8.x, which don't fit room-runtime 2.2.5): what a generated DAO's Single throws when its query
 * found no row.
 */
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}

/** Stand-in for room-rxjava3's EmptyResultSetException (artifact not served): thrown by Room-generated DAO code. */
package androidx.room.rxjava3;

/** Thrown when a query for a single result (Single) finds no row. */
public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}

// Stand-in for Firebase Realtime Database DatabaseError (firebase-database, not served here).
package com.google.firebase.database;

/**
 * Only fromException can build one here, always with UNKNOWN_ERROR and empty details.
 */
public class DatabaseError {
    public static final int PERMISSION_DENIED = -3;
    public static final int UNKNOWN_ERROR = -999;

    private final int code;
    private final String message;
    private final String details;
    /** The message (shrunk name). */
    public final String b;

    private DatabaseError(int code, String message, String details) {
        this.code = code;
        this.message = message;
        this.b = message;
        this.details = details == null ? "" : details;
    }

    public static DatabaseError fromException(Throwable e) {
        return new DatabaseError(UNKNOWN_ERROR, "Exception in database: " + e.getMessage(), null);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}

// Stand-in for the dropped-events record of Google's event transport (datatransport's LogEventDropped as shrunk to r6.c_2; transport-runtime, not served): a_2 = why events were dropped.
package r6;

public final class c_2 {

    private c_2() {
    }

    /** Why events were dropped. */
    public enum a_2 {
        REASON_UNKNOWN,
        MESSAGE_TOO_OLD,
        CACHE_FULL,
        PAYLOAD_TOO_BIG,
        MAX_RETRIES_REACHED,
        INVALID_PAYLOD,
        SERVER_ERROR
    }
}

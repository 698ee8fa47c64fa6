// Stand-in for the event store of Google's event transport (datatransport's SQLiteEventStore as shrunk to v6.p_2; transport-runtime, not served): counts dropped events per log source and reason, in memory.
package v6;

import java.util.HashMap;
import java.util.Map;

public final class p_2 {

    /** The encoding events are stored in. */
    public static final l6.b_2 B = new l6.b_2("proto");

    private final Map<String, Long> dropped = new HashMap<>();

    /** Records count events of logSource as dropped for reason. */
    public synchronized void g(int count, r6.c_2.a_2 reason, String logSource) {
        String key = logSource + "/" + reason.name();
        Long before = dropped.get(key);
        dropped.put(key, (before == null ? 0L : before) + count);
    }


    /** A step run over a database cursor. */
    public interface a_2 {
        Object apply(Object input);
    }
}

// Stand-in for Firebase Realtime Database's PersistenceManager (firebase-database internal; not served here): the server data kept for queries, here in memory.
package md;

import java.util.HashMap;
import java.util.Map;

import rd.CacheNode;
import rd.QuerySpec;

public class PersistenceManager {

    private final Map<QuerySpec, CacheNode> serverCaches = new HashMap<>();

    /** The kept server data of a query, null when none was kept. */
    public synchronized CacheNode serverCache(QuerySpec query) {
        return serverCaches.get(query);
    }

    public synchronized void updateServerCache(QuerySpec query, CacheNode cache) {
        serverCaches.put(query, cache);
    }
}

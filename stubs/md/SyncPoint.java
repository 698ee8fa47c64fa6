// Stand-in for Firebase Realtime Database's SyncPoint (firebase-database internal, package shrunk to md; not served here): the views of the queries at one path.
package md;

import java.util.LinkedHashMap;
import java.util.Map;

import rd.CacheNode;
import rd.QuerySpec;
import rd.View;
import ud.IndexedNode;
import ud.Node;

public class SyncPoint {

    private final Map<QuerySpec, View> views = new LinkedHashMap<>();
    private final PersistenceManager persistenceManager;

    public SyncPoint(PersistenceManager persistenceManager) {
        this.persistenceManager = persistenceManager;
    }

    /** The complete server data at path below this point, from the first view that has it. */
    public Node getCompleteServerCache(Path path) {
        for (View view : views.values()) {
            Node node = view.getCompleteServerCache(path);
            if (node != null) return node;
        }
        return null;
    }

    /** Whether a view here loads all data (a query with no limit). */
    public boolean hasCompleteView() {
        for (QuerySpec query : views.keySet()) {
            if (query.loadsAllData()) return true;
        }
        return false;
    }

    /**
     * The query's view; a new one is made from the server cache (or the server data kept for the
     * query) with the pending writes laid over it, and kept here.
     */
    public View getView(QuerySpec query, WriteTreeRef writes, CacheNode serverCache) {
        View view = views.get(query);
        if (view != null) return view;
        if (!serverCache.isFullyInitialized()) {
            CacheNode kept = persistenceManager.serverCache(query);
            if (kept != null && kept.isFullyInitialized()) serverCache = kept;
        }
        Node eventCache = writes.calcCompleteEventCache(serverCache.isFullyInitialized() ? serverCache.getNode() : null);
        boolean eventCacheComplete = eventCache != null;
        if (!eventCacheComplete) eventCache = writes.calcCompleteEventChildren(serverCache.getNode());
        view = new View(query, new CacheNode(IndexedNode.from(eventCache, query.getIndex()), eventCacheComplete, false), serverCache);
        views.put(query, view);
        return view;
    }
}

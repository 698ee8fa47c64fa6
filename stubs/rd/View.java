// Stand-in for Firebase Realtime Database's View (firebase-database internal, package shrunk to rd; not served here): what one query sees, and the server data under it.
package rd;

import java.util.Map;

import md.Path;
import ud.ChildKey;
import ud.EmptyNode;
import ud.Node;

public final class View {

    private final QuerySpec query;
    private final CacheNode eventCache;
    private final CacheNode serverCache;

    public View(QuerySpec query, CacheNode eventCache, CacheNode serverCache) {
        this.query = query;
        this.eventCache = eventCache;
        this.serverCache = serverCache;
    }

    public QuerySpec getQuery() {
        return query;
    }

    public CacheNode getEventCache() {
        return eventCache;
    }

    public CacheNode getServerCache() {
        return serverCache;
    }

    /** The complete server data at path below the query, null when this view doesn't have it. */
    public Node getCompleteServerCache(Path path) {
        if (!serverCache.isFullyInitialized()) return null;
        Node cache = serverCache.getNode();
        if (query.loadsAllData() || (!path.isEmpty() && !cache.getImmediateChild(path.getFront()).isEmpty())) {
            return cache.getChild(path);
        }
        return null;
    }

    /** The node the query sees: the event cache, cut to the query's limit in index order. */
    public Node getCompleteNode() {
        Node node = eventCache.getNode();
        if (query.loadsAllData() || node.isLeafNode()) return node;
        Node limited = EmptyNode.Empty();
        int count = 0;
        for (Map.Entry<ChildKey, Node> child : eventCache.getIndexedNode().children()) {
            if (count++ == query.getLimit()) break;
            limited = limited.updateImmediateChild(child.getKey(), child.getValue());
        }
        return limited;
    }
}

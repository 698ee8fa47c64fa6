// Stand-in for Firebase Realtime Database's CacheNode (firebase-database internal, package shrunk to rd; not served here): cached data, whether it is complete, and whether a query filtered it.
package rd;

import md.Path;
import ud.IndexedNode;
import ud.Node;

public final class CacheNode {

    private final IndexedNode indexedNode;
    private final boolean fullyInitialized;
    private final boolean filtered;

    public CacheNode(IndexedNode indexedNode, boolean fullyInitialized, boolean filtered) {
        this.indexedNode = indexedNode;
        this.fullyInitialized = fullyInitialized;
        this.filtered = filtered;
    }

    public IndexedNode getIndexedNode() {
        return indexedNode;
    }

    public Node getNode() {
        return indexedNode.getNode();
    }

    public boolean isFullyInitialized() {
        return fullyInitialized;
    }

    public boolean isFiltered() {
        return filtered;
    }

    /** Whether the data below path is complete here. */
    public boolean isCompleteForPath(Path path) {
        if (path.isEmpty()) return fullyInitialized && !filtered;
        return fullyInitialized && (!filtered || indexedNode.getNode().getChildren().containsKey(path.getFront()));
    }
}

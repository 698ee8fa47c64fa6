// Stand-in for Firebase Realtime Database's IndexedNode (firebase-database internal, package shrunk to ud; not served here): a node with its children in the order of an index.
package ud;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class IndexedNode {

    private final Node node;
    private final Index index;

    private IndexedNode(Node node, Index index) {
        this.node = node;
        this.index = index;
    }

    public static IndexedNode from(Node node, Index index) {
        return new IndexedNode(node, index);
    }

    public Node getNode() {
        return node;
    }

    public Index getIndex() {
        return index;
    }

    /** The children sorted by the index. */
    public List<Map.Entry<ChildKey, Node>> children() {
        List<Map.Entry<ChildKey, Node>> sorted = new ArrayList<>(node.getChildren().entrySet());
        sorted.sort((a, b) -> index.compare(a.getKey(), a.getValue(), b.getKey(), b.getValue()));
        return sorted;
    }
}

// Stand-in for Firebase Realtime Database's WriteTreeRef (firebase-database internal, package shrunk to md; not served here): the pending writes seen from one path.
package md;

import ud.EmptyNode;
import ud.Node;

public class WriteTreeRef {

    private final Path treePath;
    private final WriteTree writeTree;

    public WriteTreeRef(Path treePath, WriteTree writeTree) {
        this.treePath = treePath;
        this.writeTree = writeTree;
    }

    /** The complete node at the path with the writes laid over the server data; null when it can't be known. */
    public Node calcCompleteEventCache(Node completeServerCache) {
        return writeTree.layerWrites(treePath, completeServerCache);
    }

    /** The children known at the path: the server's children (maybe partial) with the writes laid over them. */
    public Node calcCompleteEventChildren(Node serverChildren) {
        return writeTree.layerWrites(treePath, serverChildren != null ? serverChildren : EmptyNode.Empty());
    }
}

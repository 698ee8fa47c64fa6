// Stand-in for Firebase Realtime Database's WriteTree (firebase-database internal, package shrunk to md; not served here): the user's writes not yet acknowledged by the server, in write order.
package md;

import java.util.ArrayList;
import java.util.List;

import ud.Node;

public class WriteTree {

    private final List<Path> writePaths = new ArrayList<>();
    private final List<Node> writeNodes = new ArrayList<>();

    public synchronized void addOverwrite(Path path, Node node) {
        writePaths.add(path);
        writeNodes.add(node);
    }

    /** The writes as seen from a path. */
    public WriteTreeRef childWrites(Path path) {
        return new WriteTreeRef(path, this);
    }

    /**
     * Lays the writes that touch treePath over base: a write at or above the path replaces what is
     * there, one below it replaces that child. Null when base is null and no write covers the path.
     */
    synchronized Node layerWrites(Path treePath, Node base) {
        Node result = base;
        for (int i = 0; i < writePaths.size(); i++) {
            Path writePath = writePaths.get(i);
            if (writePath.contains(treePath)) {
                result = writeNodes.get(i).getChild(Path.getRelative(writePath, treePath));
            } else if (treePath.contains(writePath) && result != null) {
                result = result.updateChild(Path.getRelative(treePath, writePath), writeNodes.get(i));
            }
        }
        return result;
    }
}

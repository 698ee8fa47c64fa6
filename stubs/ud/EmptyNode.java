// Stand-in for Firebase Realtime Database's EmptyNode (firebase-database internal, package shrunk to ud; not served here): the node with no value and no children.
package ud;

import java.util.Collections;

public final class EmptyNode extends Node {

    private static final EmptyNode EMPTY = new EmptyNode();

    private EmptyNode() {
        super(null, Collections.emptySortedMap());
    }

    public static EmptyNode Empty() {
        return EMPTY;
    }
}

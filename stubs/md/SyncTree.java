// Stand-in for Firebase Realtime Database's SyncTree (firebase-database internal, package shrunk to md; not served here): the sync points by path and the pending writes.
package md;

import pd.ImmutableTree;

public class SyncTree {

    public ImmutableTree<SyncPoint> syncPointTree = ImmutableTree.emptyInstance();
    public final PersistenceManager persistenceManager;
    public final WriteTree pendingWriteTree = new WriteTree();

    public SyncTree(PersistenceManager persistenceManager) {
        this.persistenceManager = persistenceManager;
    }
}

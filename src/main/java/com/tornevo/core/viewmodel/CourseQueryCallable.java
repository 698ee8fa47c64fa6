/*
 * Runs one of two lookups chosen by the selector. Zero returns CourseViewModel.getCourseRecords
 * for the given view model and string. Any other value builds the complete node for a QuerySpec
 * from a SyncTree. It walks the sync-point tree along the query path, creates and stores a
 * SyncPoint when none exists at that path, and returns the node of the view built from server data
 * and pending child writes.
 */
package com.tornevo.core.viewmodel;

import java.util.Objects;
import java.util.concurrent.Callable;

import md.Path;
import md.SyncPoint;
import md.SyncTree;

import pd.ImmutableTree;

import rd.CacheNode;
import rd.QuerySpec;

import ud.ChildKey;
import ud.EmptyNode;
import ud.IndexedNode;
import ud.Node;

public final class CourseQueryCallable implements Callable {
    public final int selector;
    public final Object firstArg;
    public final Object secondArg;

    public CourseQueryCallable(Object first, Object second, int selector) {
        this.selector = selector;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public final Object call() {
        if (this.selector != 0) {
            SyncTree syncTree = (SyncTree) this.firstArg;
            QuerySpec query = (QuerySpec) this.secondArg;
            Objects.requireNonNull(syncTree);
            Path path = query.getPath();
            Node serverCacheNode = null;
            ImmutableTree<SyncPoint> tree = syncTree.syncPointTree;
            Path currentPath = path;
            boolean foundAncestorDefaultView = false;
            // Walk down from the root and take the first server cache found on an ancestor
            while (!tree.isEmpty()) {
                SyncPoint currentSyncPoint = tree.getValue();
                if (currentSyncPoint != null) {
                    if (serverCacheNode == null) {
                        serverCacheNode = currentSyncPoint.getCompleteServerCache(currentPath);
                    }
                    foundAncestorDefaultView = foundAncestorDefaultView || currentSyncPoint.hasCompleteView();
                }
                // Each pass descends one path segment, and popFront shortens currentPath, so each
                // ancestor's sync point is asked for the cache at the remaining relative path.
                tree = tree.getChild(currentPath.isEmpty() ? ChildKey.fromString("") : currentPath.getFront());
                currentPath = currentPath.popFront();
            }
            SyncPoint syncPoint = syncTree.syncPointTree.get(path);
            // set returns a new immutable tree, so the result must be assigned back to
            // syncTree.syncPointTree or the new SyncPoint would be lost.
            if (syncPoint == null) {
                syncPoint = new SyncPoint(syncTree.persistenceManager);
                syncTree.syncPointTree = syncTree.syncPointTree.set(path, syncPoint);
            } else if (serverCacheNode == null) {
                serverCacheNode = syncPoint.getCompleteServerCache(Path.getEmptyPath());
            }
            Node node = serverCacheNode != null ? serverCacheNode : EmptyNode.Empty();
            // The second CacheNode flag is true only when a real server node was found, so the
            // EmptyNode fallback is marked as not fully initialized.
            CacheNode serverCache = new CacheNode(IndexedNode.from(node, query.getIndex()), serverCacheNode != null, false);
            return syncPoint.getView(query, syncTree.pendingWriteTree.childWrites(path), serverCache).getCompleteNode();
        } else {
            return CourseViewModel.getCourseRecords((CourseViewModel) this.firstArg, (String) this.secondArg);
        }
    }
}

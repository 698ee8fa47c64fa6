// Stand-in for Firebase Realtime Database's QuerySpec (firebase-database internal, package shrunk to rd; not served here): a query's path, order and limit.
package rd;

import java.util.Objects;

import md.Path;
import ud.Index;

public final class QuerySpec {

    private final Path path;
    private final Index index;
    private final int limit;

    /** limit 0 means no limit. */
    public QuerySpec(Path path, Index index, int limit) {
        this.path = path;
        this.index = index;
        this.limit = limit;
    }

    public static QuerySpec defaultQueryAtPath(Path path) {
        return new QuerySpec(path, Index.KEY, 0);
    }

    public Path getPath() {
        return path;
    }

    public Index getIndex() {
        return index;
    }

    public int getLimit() {
        return limit;
    }

    public boolean loadsAllData() {
        return limit == 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof QuerySpec)) return false;
        QuerySpec other = (QuerySpec) o;
        return path.equals(other.path) && index.equals(other.index) && limit == other.limit;
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, index, limit);
    }
}

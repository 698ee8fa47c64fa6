// Stand-in for Firebase Realtime Database DatabaseReference (firebase-database, not served here): writes go to the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Writes go straight into the process's in-memory tree, and each returns a task that has already
 * succeeded. Firebase completes the task only once the server accepts the write. Listeners learn
 * of the change through posts to the main looper.
 */
public class DatabaseReference extends Query {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static final int[] lastRandChars = new int[12];

    /** The repo that runs this reference's writes (shrunk name). */
    public final com.google.firebase.database.core.Repo a = new com.google.firebase.database.core.Repo();
    /** This reference's path (shrunk name). */
    public final md.j_2 b;

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path);
        b = new md.j_2(String.join("/", path));
    }

    static List<String> split(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) keys.add(key);
        }
        return keys;
    }

    /**
     * Any characters are accepted and empty segments are dropped, whereas Firebase throws
     * DatabaseException for a path containing . # $ [ or ].
     */
    public DatabaseReference child(String pathString) {
        List<String> p = new ArrayList<>(path);
        p.addAll(split(pathString));
        return new DatabaseReference(db, p);
    }

    public DatabaseReference getParent() {
        return path.isEmpty() ? null : new DatabaseReference(db, new ArrayList<>(path.subList(0, path.size() - 1)));
    }

    public DatabaseReference getRoot() {
        return new DatabaseReference(db, new ArrayList<>());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public FirebaseDatabase getDatabase() {
        return db;
    }

    /** A new child under a time-ordered unique key (the Firebase push id). */
    public DatabaseReference push() {
        return child(nextPushId(System.currentTimeMillis()));
    }

    public FirebaseTask<Void> setValue(Object value) {
        db.write(path, value);
        return done();
    }

    public FirebaseTask<Void> updateChildren(Map<String, Object> update) {
        db.update(path, update);
        return done();
    }

    public FirebaseTask<Void> removeValue() {
        db.write(path, null);
        return done();
    }

    private static FirebaseTask<Void> done() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return new FirebaseTask<>(source.getTask());
    }

    // Shrunk names the app's code calls (q = child, s = push, t = setValue).

    public DatabaseReference q(String pathString) {
        return child(pathString);
    }

    public DatabaseReference s() {
        return push();
    }

    public FirebaseTask<Void> t(Object value) {
        return setValue(value);
    }

    private static synchronized String nextPushId(long now) {
        boolean duplicateTime = now == lastPushTime;
        lastPushTime = now;
        char[] timeChars = new char[8];
        for (int i = 7; i >= 0; i--) {
            timeChars[i] = PUSH_CHARS.charAt((int) (now % 64));
            now = now / 64;
        }
        StringBuilder id = new StringBuilder(new String(timeChars));
        if (!duplicateTime) {
            for (int i = 0; i < 12; i++) lastRandChars[i] = RANDOM.nextInt(64);
        } else {
            int i = 11;
            for (; i >= 0 && lastRandChars[i] == 63; i--) lastRandChars[i] = 0;
            if (i >= 0) lastRandChars[i]++;
        }
        for (int i = 0; i < 12; i++) id.append(PUSH_CHARS.charAt(lastRandChars[i]));
        return id.toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseReference && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}

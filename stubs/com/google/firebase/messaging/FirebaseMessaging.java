// Stand-in for Firebase Cloud Messaging (firebase-messaging, not served here): the token and the topics of this process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Topics live only in a local set, and each task completes at once, whereas Firebase sends
 * subscriptions to its messaging server.
 */
public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final Set<String> topics = new LinkedHashSet<>();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setResult(FirebaseInstanceId.getInstance().getToken());
        return source.getTask();
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return done();
    }

    public synchronized Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return done();
    }

    private static Task<Void> done() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    /** getInstance under its shrunk name. */
    public static FirebaseMessaging a() {
        return getInstance();
    }

    /** subscribeToTopic under its shrunk name. */
    public Task<Void> b(String topic) {
        return subscribeToTopic(topic);
    }
}

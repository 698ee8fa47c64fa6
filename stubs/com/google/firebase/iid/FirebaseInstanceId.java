// Stand-in for Firebase Instance ID (firebase-iid, not served here): an id and a messaging token made once in this process.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    /** The app this instance id belongs to (shrunk name). */
    public final com.google.firebase.FirebaseApp b;

    private final String id;
    private final String token;

    private FirebaseInstanceId() {
        b = com.google.firebase.FirebaseApp.getInstance();
        SecureRandom random = new SecureRandom();
        id = randomChars(random, 11);
        token = id + ":" + randomChars(random, 140);
    }

    private static String randomChars(SecureRandom random, int n) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public Task<InstanceIdResult> getInstanceId() {
        TaskCompletionSource<InstanceIdResult> source = new TaskCompletionSource<>();
        source.setResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
        return source.getTask();
    }

    /** The stored token entry of this app (firebase-iid's internal getter, named as the app calls it). */
    public he.k_2 h() {
        return new he.k_2(token);
    }

    /** Whether the stored entry needs fetching again: only when there is none. */
    public boolean g(he.k_2 entry) {
        return entry == null;
    }

    /** Starts a token refresh; the stand-in's token is made once per process, so there is nothing to fetch. */
    public void p() {
    }

    /** getInstanceId for the given sender id, under its shrunk name (one token per process here, whatever the sender). */
    public com.google.firebase.database.FirebaseTask<InstanceIdResult> c(String senderId) {
        return new com.google.firebase.database.FirebaseTask<>(getInstanceId());
    }
}

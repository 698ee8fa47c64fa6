// Stand-in for Firebase Realtime Database's Repo (firebase-database internal; not served here): runs the database operations the app schedules.
package com.google.firebase.database.core;

public class Repo {

    /** scheduleNow: here the in-memory tree takes the operation at once. */
    public void r(Runnable runnable) {
        runnable.run();
    }
}

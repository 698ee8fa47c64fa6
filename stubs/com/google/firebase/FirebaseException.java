// Stand-in for com.google.firebase.FirebaseException (firebase-common, not served here): the base of Firebase's errors.
package com.google.firebase;

public class FirebaseException extends Exception {

    public FirebaseException(String message) {
        super(message);
    }
}

// Stand-in for the gms Task as the shrunk Firebase database hands it back (firebase-database, not served here): e/j/t are the shrunk names of addOnCompleteListener/addOnSuccessListener/isSuccessful.
package com.google.firebase.database;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Forwards every call to the task it wraps. The database classes here hand it only tasks that have
 * already succeeded, so listeners added to it never wait for a server.
 */
public class FirebaseTask<T> extends Task<T> {

    private final Task<T> task;

    public FirebaseTask(Task<T> task) {
        this.task = task;
    }

    /** addOnCompleteListener under its shrunk name. */
    public Task<T> e(OnCompleteListener<T> listener) {
        return addOnCompleteListener(listener);
    }

    /** addOnSuccessListener under its shrunk name. */
    public Task<T> j(OnSuccessListener<? super T> listener) {
        return addOnSuccessListener(listener);
    }

    /** isSuccessful under its shrunk name. */
    public boolean t() {
        return isSuccessful();
    }

    @Override
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        task.addOnCompleteListener(listener);
        return this;
    }

    @Override
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        task.addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public Task<T> addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    @Override
    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        task.addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public <R> Task<R> continueWith(Continuation<T, R> continuation) {
        return task.continueWith(continuation);
    }

    @Override
    public <R> Task<R> continueWithTask(Continuation<T, Task<R>> continuation) {
        return task.continueWithTask(continuation);
    }

    @Override
    public Exception getException() {
        return task.getException();
    }

    @Override
    public T getResult() {
        return task.getResult();
    }

    @Override
    public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        return task.getResult(exceptionType);
    }

    @Override
    public boolean isCanceled() {
        return task.isCanceled();
    }

    @Override
    public boolean isComplete() {
        return task.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }
}

/*
 * Handles a failed Play services Task in one of two ways chosen by the selector. Zero passes the
 * exception to DynamicLinksViewModel.showGenerateError, with arg as a Context. Nonzero treats arg
 * as a token request listener and reports the outcome on that listener's executor.
 */
package com.tornevo.core.viewmodel;

import android.content.Context;

import com.google.firebase.FirebaseApiNotAvailableException;
import com.google.firebase.internal.api.FirebaseNoSignedInUserException;

import com.google.android.gms.tasks.OnFailureListener;

import md.ExecutorTokenCompletionListener;
import md.TokenProvider;

public final class FailureCallback implements OnFailureListener {
    public final int selector;
    public final Object arg;

    public FailureCallback(Object arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override
    public final void onFailure(Exception e) {
        if(selector!=0){
            TokenProvider.GetTokenCompletionListener request = (TokenProvider.GetTokenCompletionListener)this.arg;
            // A missing Firebase API or no signed-in user counts as unauthenticated use, so the
            // listener gets success with a null token instead of an error.
            boolean isUnauthenticatedUsage = (e instanceof FirebaseApiNotAvailableException)
                    || (e instanceof FirebaseNoSignedInUserException);
            if (isUnauthenticatedUsage) {
                ((ExecutorTokenCompletionListener) request).onSuccess(null);
            } else {
                String string = e.getMessage();
                ExecutorTokenCompletionListener tokenListener = ((ExecutorTokenCompletionListener) request);
                // Other failures pass on only the exception message, wrapped in an ErrorRunnable
                // and run on the listener's own executor rather than the thread that reported the
                // failure.
                tokenListener.executor.execute(new app.handlers.ErrorRunnable(tokenListener.callback, string, 7));
            }
        } else
            DynamicLinksViewModel.showGenerateError((Context)this.arg, e);

    }
}

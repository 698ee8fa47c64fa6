/*
 * Routes an Amplify StorageException to the upload-error handler of one of three view models, with
 * the target cast to that model's listener type.
 */
package com.tornevo.core.viewmodel;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageException;

import d3.CommonListener;
import d3.InstantDoubtsListener;
import d3.QuizMainListener;
import d3.TestQuestionListener;

public final class StorageErrorHandler implements Consumer {
    public final int selector;
    public final CommonListener target;

    public StorageErrorHandler(CommonListener target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object p0) {
        // Selector 1 goes to QuizMainViewModel and 0 to InstantDoubtsViewModel. Every other value,
        // such as 2 or -1, goes to TestViewModel, so target must then be a TestQuestionListener.
        switch(selector){
            case 1:
                QuizMainViewModel.handleUploadError(((QuizMainListener) this.target), ((StorageException) p0));
                break;
            case 0:
                InstantDoubtsViewModel.handleUploadError(((InstantDoubtsListener) this.target), ((StorageException) p0));
                break;
            default:
                TestViewModel.handleUploadError(((TestQuestionListener) this.target), ((StorageException) p0));
                break;

        }
    }
}

/*
 * Routes an Amplify storage upload failure to a view-model handler chosen by the selector. Nonzero
 * sends it to ImageHelperViewModel with target as an UploadListener, and zero sends it to
 * CustomDoubtsViewModel with a CustomDoubtsListener. A target of the wrong listener type makes
 * accept throw ClassCastException.
 */
package com.tornevo.core.viewmodel;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageException;

import d3.CommonListener;
import d3.CustomDoubtsListener;
import d3.UploadListener;

public final class StorageErrorConsumer implements Consumer {
    public final int selector;
    public final CommonListener target;

    public StorageErrorConsumer(CommonListener target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object p0) {
        if ((this.selector) != 0) {
            ImageHelperViewModel.handleUploadError(((UploadListener) this.target), ((StorageException) p0));
        } else {
            CustomDoubtsViewModel.handleUploadError(((CustomDoubtsListener) this.target), ((StorageException) p0));
        }
    }
}

/*
 * Passes a finished Amplify input-stream upload result to a view model. A nonzero selector sends
 * it to ImageHelperViewModel with an UploadListener target, and zero sends it to
 * CustomDoubtsViewModel with a CustomDoubtsListener. Any other CommonListener type makes accept
 * throw ClassCastException.
 */
package com.tornevo.core.viewmodel;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.result.StorageUploadInputStreamResult;

import d3.CommonListener;
import d3.CustomDoubtsListener;
import d3.UploadListener;

public final class StorageResultConsumer implements Consumer {
    public final int selector;
    public final CommonListener target;

    public StorageResultConsumer(CommonListener target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object p0) {
        if ((this.selector) != 0) {
            ImageHelperViewModel.handleUploadResult(((UploadListener) this.target), ((StorageUploadInputStreamResult) p0));
        } else {
            CustomDoubtsViewModel.handleUploadResult(((CustomDoubtsListener) this.target), ((StorageUploadInputStreamResult) p0));
        }
    }
}

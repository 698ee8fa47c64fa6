/*
 * Background task whose selector picks the work. Zero loads course data via
 * CourseViewModel.getCourseData. Any other value writes a remote-config container to the storage
 * client's app-private file.
 */
package com.tornevo.core.viewmodel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class FileSaveCallable implements Callable {
    public final int selector;
    public final Object firstArg;
    public final Object secondArg;

    @Override
    public final Object call() throws IOException {
        switch (this.selector){
            case 0:{
                CourseViewModel courseViewModel = (CourseViewModel)this.firstArg;
                String str = (String)this.secondArg;
                return CourseViewModel.getCourseData(courseViewModel, str);
            }
            default:{
                se.ConfigCacheClient cacheClient = (se.ConfigCacheClient)this.firstArg;
                se.ConfigContainer configContainer = (se.ConfigContainer)this.secondArg;
                se.ConfigStorageClient storageClient = cacheClient.storageClient;
                // Locking the storage client keeps concurrent saves to the same file from
                // interleaving; openFileOutput with mode 0 truncates and replaces the file.
                synchronized (storageClient) {
                    FileOutputStream fileOutputStream = storageClient.context.openFileOutput(storageClient.fileName, 0);
                    try {
                        // The container's string form is stored as UTF-8 bytes. The finally block
                        // closes the stream even if write throws, and the IOException reaches the
                        // caller of call.
                        fileOutputStream.write(configContainer.toString().getBytes("UTF-8"));
                    } finally {
                        fileOutputStream.close();
                    }
                }
                return null;
            }
        }
    }

    public FileSaveCallable(Object first, Object second, int selector) {
        this.selector = selector;
        this.firstArg = first;
        this.secondArg = second;
    }
}

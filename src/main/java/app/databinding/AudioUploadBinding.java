/*
 * Holds an audio upload row's file-name text and progress bar, both set once by the public
 * constructor.
 */
package app.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

public final class AudioUploadBinding {

    public final TextView fileName;
    public final ProgressBar uploadProgress;

    public AudioUploadBinding(TextView fileName, ProgressBar uploadProgress) {
        this.fileName = fileName;
        this.uploadProgress = uploadProgress;
    }
}

// Stand-in for Firebase Remote Config's ConfigStorageClient (firebase-config internal, shrunk as se.*; not served here): the private file a config container is kept in.
package se;

import android.content.Context;

public class ConfigStorageClient {

    public final Context context;
    public final String fileName;

    public ConfigStorageClient(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}

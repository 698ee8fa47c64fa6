// Stand-in for the update step of Firebase Realtime Database's DatabaseReference.updateChildren (firebase-database internal, shrunk as hd.e_2; not served here): writes the merged paths and completes the task.
package hd;

import com.google.firebase.database.DatabaseReference;

import java.util.LinkedHashMap;
import java.util.Map;

import md.b_2;
import md.j_2;
import pd.d_2;
import ud.n_2;

public class e_2 implements Runnable {

    private final DatabaseReference ref;
    private final b_2 merge;
    private final d_2 onComplete;
    private final Map<?, ?> updates;

    public e_2(DatabaseReference ref, b_2 merge, d_2 onComplete, Map<?, ?> updates) {
        this.ref = ref;
        this.merge = merge;
        this.onComplete = onComplete;
        this.updates = updates;
    }

    @Override
    public void run() {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<j_2, n_2> entry : merge.writes().entrySet()) {
            values.put(String.join("/", entry.getKey().keys()), entry.getValue().getValue());
        }
        ref.updateChildren(values).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                onComplete.b.setResult(null);
            } else {
                onComplete.b.setException(task.getException());
            }
        });
    }
}

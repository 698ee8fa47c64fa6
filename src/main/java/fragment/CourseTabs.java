package fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The tabs of the user's courses. CourseViewModel calls refresh() when the purchased courses it
 * received change the tabs; the course list screens watch refreshes and reload.
 */
public final class CourseTabs {

    public static final Companion Companion = new Companion();

    private CourseTabs() {
    }

    public static final class Companion {

        private final MutableLiveData<Integer> refreshes = new MutableLiveData<>(0);

        private Companion() {
        }

        /** Asks every screen showing the tabs to reload them. Safe from any thread. */
        public void refresh() {
            synchronized (refreshes) {
                Integer count = refreshes.getValue();
                refreshes.postValue(count == null ? 1 : count + 1);
            }
        }

        /** Counts the refreshes asked for; observe it to reload. */
        public LiveData<Integer> getRefreshes() {
            return refreshes;
        }
    }
}

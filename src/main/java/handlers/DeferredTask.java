package handlers;

import com.tornevo.core.activity.TestSeriesActivity;

import fragments.CtetChampionFragment;

/**
 * Task posted to a Handler; owner is the screen and kind picks the task.
 */
public final class DeferredTask implements Runnable {
    public final Object owner;
    public final int kind;

    public DeferredTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10: {
                // A screen opened for CTET shows the CTET champion page in place of the series
                // list; onBackPressed finds it by the "CTET CHAMPION" tag.
                TestSeriesActivity activity = (TestSeriesActivity) owner;
                activity.fragmentTransaction = activity.fragmentManager.beginTransaction();
                activity.fragmentTransaction.replace(com.tornevo.new_atulya_academy.R.id.layout, new CtetChampionFragment(), "CTET CHAMPION");
                activity.fragmentTransaction.commitAllowingStateLoss();
                break;
            }
        }
    }
}

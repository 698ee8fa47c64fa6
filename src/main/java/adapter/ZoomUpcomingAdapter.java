package adapter;

import android.content.Context;

import com.tornevo.core.model.ZoomRecordModel;

import java.util.List;

/**
 * Rows of the upcoming (status 2) zoom classes: the title and an upcoming mark.
 */
public class ZoomUpcomingAdapter extends ZoomRecordAdapter {

    public ZoomUpcomingAdapter(Context context, List<ZoomRecordModel> records) {
        super(context, records);
    }

    @Override
    protected String statusOf(ZoomRecordModel record) {
        return "Upcoming";
    }
}

package ui;

import com.tornevo.core.model.RecordedUpcomingDataModel;

/**
 * The screen of upcoming recordings that RecordedUpcomingViewModel drives: its loader, its
 * no-data state and the list of upcoming recordings.
 */
public interface RecordedUpcomingView {

    void showLoading(boolean show);

    void setNoDataVisible(boolean visible);

    void setRecordedUpcomingData(RecordedUpcomingDataModel data);
}

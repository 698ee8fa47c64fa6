package helper;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.NewDownloadModel;

/**
 * Small shared helpers that the code reaches under the name DownloadHelper: putting fragments into
 * a screen's container, copying a record's details into a new download entry, the attributes of
 * a calendar item style, and an argument check.
 */
public final class DownloadHelper {

    /**
     * The MaterialCalendar style attributes (EbookBinding reads them by index: 1 invalid day,
     * 2 selected day, 3 day, 4 today, 6 range fill colour).
     */
    public static final int[] ATTRS = com.google.android.material.R.styleable.MaterialCalendar;

    private DownloadHelper() {
    }

    // ---- fragments ----

    /** Adds fragment over containerId under tag; back takes it away again. */
    public static void addFragment(Context context, int containerId, Fragment fragment, String tag) {
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** Shows fragment in containerId under tag (added, with a back-stack entry of the same tag). */
    public static void showFragment(Context context, int containerId, Fragment fragment, String tag) {
        addFragment(context, containerId, fragment, tag);
    }

    /** Puts fragment in containerId in place of what is there, without a back-stack entry. */
    public static void replaceFragment(Context context, int containerId, Fragment fragment, String tag) {
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .commit();
    }

    // ---- download entries ----

    /** Copies what the download list needs of the record besides the constructor's fields. */
    public static void copyRecordDetails(NewDownloadModel download, AllRecordModel record) {
        download.setRecordingType(record.getRecordingType());
        download.setQuizTitleId(record.getQuizTitleId());
    }

    public static void applyRecordDetails(NewDownloadModel download, AllRecordModel record) {
        copyRecordDetails(download, record);
    }

    public static void fillFromRecord(NewDownloadModel download, AllRecordModel record) {
        copyRecordDetails(download, record);
    }

    public static void save(NewDownloadModel download, AllRecordModel record) {
        copyRecordDetails(download, record);
    }

    // ---- checks ----

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}

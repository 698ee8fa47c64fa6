/*
 * Lists course folders by name through TextRowAdapter, which is given the folder list. Each row's
 * click is a ViewClickDispatcher built with this adapter, that row's folder and case 27. The
 * folders and the listener stay public on the adapter.
 */
package adapter;

import android.view.View;

import com.tornevo.core.model.CourseModel;

import java.util.List;

import app.ui.click.ViewClickDispatcher;

/**
 * Course folders, one line each with the folder's name. A tap opens that folder.
 */
public final class FolderAdapter extends TextRowAdapter<CourseModel> {
    public final List<CourseModel> folders;
    public final FolderListener listener;

    public FolderAdapter(List<CourseModel> folders, FolderListener listener) {
        super(folders);
        this.folders = folders;
        this.listener = listener;
    }

    public interface FolderListener {
        void openFolder(CourseModel folder);
    }

    @Override
    protected String text(CourseModel item) {
        return item.getCourseName();
    }

    @Override
    protected View.OnClickListener clickListener(CourseModel item) {
        return new ViewClickDispatcher(this, item, 27);
    }
}

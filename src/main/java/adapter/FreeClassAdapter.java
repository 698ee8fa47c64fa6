/*
 * Lists free classes by title through TextRowAdapter, which is given the class list. Each row's
 * click is a ViewClickDispatcher built with this adapter, that row's class and case 18. The
 * activity, the list and the listener stay public on the adapter.
 */
package adapter;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.model.FreeClassModel;

import app.ui.click.ViewClickDispatcher;
import listener.FreeClassListener;

import java.util.List;

/** Free classes by title; a tap plays the class (ViewClickDispatcher case 18). */
public class FreeClassAdapter extends TextRowAdapter<FreeClassModel> {

    public final Activity activity;
    public final List<FreeClassModel> classes;
    public final FreeClassListener listener;

    public FreeClassAdapter(Activity activity, List<FreeClassModel> classes, FreeClassListener listener) {
        super(classes);
        this.activity = activity;
        this.classes = classes;
        this.listener = listener;
    }

    @Override
    protected String text(FreeClassModel item) {
        return item.getTitle();
    }

    @Override
    protected View.OnClickListener clickListener(FreeClassModel item) {
        return new ViewClickDispatcher(this, item, 18);
    }
}

package adapter;

import android.view.View;

import com.tornevo.core.model.DoubtListDataModel;

import app.ui.click.ViewClickDispatcher;

import java.util.List;

/** A student's doubts; a tap opens the doubt by its id (ViewClickDispatcher case 11). */
public class DoubtAdapter extends TextRowAdapter<DoubtListDataModel> {

    /** The screen opens a doubt's thread. */
    public interface Listener {
        void openDoubt(String doubtId);
    }

    public final List<DoubtListDataModel> doubts;
    public final Listener listener;

    public DoubtAdapter(List<DoubtListDataModel> doubts, Listener listener) {
        super(doubts);
        this.doubts = doubts;
        this.listener = listener;
    }

    @Override
    protected String text(DoubtListDataModel item) {
        return item.getDoubt();
    }

    @Override
    protected View.OnClickListener clickListener(DoubtListDataModel item) {
        return new ViewClickDispatcher(this, item, 11);
    }
}

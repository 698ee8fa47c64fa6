package adapter;

import com.tornevo.core.model.DoubtListDataModel;

/**
 * Doubts by their text; a tap hands the doubt to the listener (b_2 case 10).
 */
public class DoubtListAdapter extends TextRowAdapter<DoubtListDataModel> {

    public final Listener listener;

    public DoubtListAdapter(Listener listener) {
        super(10);
        this.listener = listener;
    }

    @Override
    protected String text(DoubtListDataModel item) {
        return item.getDoubt();
    }

    /** Told which doubt was tapped. */
    public interface Listener {
        void openDoubt(DoubtListDataModel doubt);
    }
}

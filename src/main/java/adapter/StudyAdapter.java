package adapter;

import com.tornevo.core.model.StudyModel;

/**
 * Study materials by title; a tap on a paid one opens it in StudyMaterialActivity (b_2 case 4).
 */
public class StudyAdapter extends TextRowAdapter<StudyModel> {

    public final android.app.Activity activity;

    public StudyAdapter(android.app.Activity activity) {
        super(4);
        this.activity = activity;
    }

    @Override
    protected String text(StudyModel item) {
        return item.getTitle();
    }
}

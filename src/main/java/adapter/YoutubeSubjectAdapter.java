package adapter;

import com.tornevo.core.model.YoutubeClassStudyModel;

/**
 * The subjects of an exam's free classes; a tap opens the subject's classes (b_2 case 17).
 */
public class YoutubeSubjectAdapter extends TextRowAdapter<YoutubeClassStudyModel> {

    public final android.content.Context context;
    /** The exam the subjects belong to. */
    public final String examId;

    public YoutubeSubjectAdapter(android.content.Context context, String examId) {
        super(17);
        this.context = context;
        this.examId = examId;
    }

    @Override
    protected String text(YoutubeClassStudyModel item) {
        return item.getTitle();
    }
}

package d3;

/**
 * Callbacks of the screens.
 */
public interface CustomDoubtsListener {

    /** The user asked to delete one of their own doubt comments. */
    void onDeleteDoubtComment(com.tornevo.core.model.DoubtCommentDataModel comment);
}

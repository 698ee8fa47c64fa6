package app.ui.click;

/** A live quiz option image: answers like its row (OptionClickListener). */
public final class OptionImageClickListener extends OptionClickListener {

    public OptionImageClickListener(Object screen, int option, int action) {
        super(screen, option, action);
    }
}

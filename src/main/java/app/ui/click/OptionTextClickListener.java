package app.ui.click;

/** A live quiz option text: answers like its row (OptionClickListener). */
public final class OptionTextClickListener extends OptionClickListener {

    public OptionTextClickListener(Object screen, int option, int action) {
        super(screen, option, action);
    }
}

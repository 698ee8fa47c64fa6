package app.adapter;

import ek.a_2;
import fk.i_2;

// Creates the diff callback for the lazy in HomeThemeAdapter
public final class HomeThemeDiffFactory extends i_2 implements a_2 {

    /**
     * One shared factory. Every invoke still builds a fresh TileDiffCallback.
     */
    public static final HomeThemeDiffFactory INSTANCE = new HomeThemeDiffFactory();

    public HomeThemeDiffFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TileDiffCallback();
    }
}

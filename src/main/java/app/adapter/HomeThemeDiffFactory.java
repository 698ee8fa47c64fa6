package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the diff callback for the lazy in HomeThemeAdapter
public final class HomeThemeDiffFactory extends Lambda implements Function0 {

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

package listener;

/**
 * Callbacks of the screens (implemented by SliderTestSeriesActivity).
 */
public interface SubjectsLoadedListener {
}

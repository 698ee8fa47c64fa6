package app.listener;

/**
 * Callbacks of the screens (implemented by MultiCallback).
 */
public interface QuestionsLoadedListener {
}

package app.handlers;

/**
 * A screen part that builds its views on request.
 */
public interface UiController {
    void setupUI();
}

package d3;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface StackListListener extends CommonListener {
    void onStackListLoaded(Object data);

    void onStackedCategories(Object data);

    void setArguments(Object data);
}

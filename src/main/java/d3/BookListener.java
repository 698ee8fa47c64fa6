package d3;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface BookListener extends CommonListener {
    void setCategorizedBooks(Object data);

    void setSubCategoryBooks(Object data);
}

package listener;

import d3.CommonListener;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface DynamicCategoryListener extends CommonListener {
    void setPDFNotesDynamic(Object data);

    void setStudyMaterialUniqueCategory(Object data);
}

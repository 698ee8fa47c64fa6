package listener;

import d3.CommonListener;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface DynamicListListener extends CommonListener {
    void setLoading(boolean enabled);

    void setPDFNotesDynamicList(Object data);

    void setStudyMaterialList(Object data);
}

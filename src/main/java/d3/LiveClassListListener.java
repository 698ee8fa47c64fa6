package d3;

import com.tornevo.core.model.NavigationLiveClassDataModel;
import java.util.List;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface LiveClassListListener extends CommonListener {
    void onClassesLoaded();

    void onEndOfList();

    void onError();

    void onTabsReady();

    void showLiveClasses(List<NavigationLiveClassDataModel> classData);

    void showLoading(boolean enabled);
}

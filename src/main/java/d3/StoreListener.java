package d3;

import android.app.Activity;
import com.tornevo.core.model.ProductDataItem;
import java.util.List;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface StoreListener extends CommonListener {
    void finishFlow();

    void onPincodeVerified(boolean enabled, String text);

    void setLoading(boolean enabled);

    void setStoreItems(List<ProductDataItem> list);

    void startOtherPayment(int storeProductId, String amount, int value);

    void startRazorPayPayment(int storeProductId, int id, String status, String amount, Activity activity);
}

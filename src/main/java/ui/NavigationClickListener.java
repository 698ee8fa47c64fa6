package ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.StoreSearchActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.new_atulya_academy.R;

/**
 * Home-shell click listener: 0 = toolbar search, 1..3 = the fixed social icons (Instagram, e-mail,
 * telephone; the link is the icon's tag), 4 = the payment sheet's coupon button.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int which;

    public NavigationClickListener(MainActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        switch (which) {
            case 0:
                activity.startActivity(new Intent(activity, StoreSearchActivity.class));
                return;
            case 1:
            case 2:
            case 3:
                activity.openSocialLink(v);
                return;
            case 4:
            {
                // The coupon typed on the sheet is checked for the sheet's item; the answer comes
                // back as onDiscountApplied.
                String couponCode = activity.priceBinding.couponCode.getText().toString();
                if (couponCode.trim().isEmpty()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.paymentViewModel.discount(activity,
                        new DiscountRequestModel(couponCode, "", String.valueOf(activity.itemType), String.valueOf(activity.itemId)));
                return;
            }
            default:
                return;
        }
    }
}

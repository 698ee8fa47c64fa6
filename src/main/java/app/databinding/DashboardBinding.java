/*
 * Holds direct references to a dashboard screen's views: a slider, a header, a nested scroll
 * container, five RecyclerViews, four text views and the navigation field of type i_2. The
 * constructor only copies each argument into the field of the same name; nothing here looks views
 * up or binds data.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

public final class DashboardBinding {

    public final RecyclerView listFour;
    public final TextView subtitle;
    public final RecyclerView listTwo;
    public final TextView footer;
    public final RecyclerView listOne;
    public final TextView heading;
    public final RecyclerView listThree;
    public final SliderView slider;
    public final RelativeLayout header;
    public final RecyclerView topList;
    public final TextView emptyText;
    public final NestedScrollView scrollContainer;
    public final androidx.navigation.i_2 navigation;

    /**
     * Parameters come in a different order from the field declarations, so callers must follow
     * this signature and not the field list.
     */
    public DashboardBinding(final LinearLayout rootView, final androidx.navigation.i_2 navigation, final RecyclerView topList, final TextView heading, final RecyclerView listOne, final RecyclerView listTwo, final TextView subtitle, final RelativeLayout header, final NestedScrollView scrollContainer, final SliderView slider, final TextView footer, final RecyclerView listThree, final RecyclerView listFour, final TextView emptyText) {
        this.navigation = navigation;
        this.topList = topList;
        this.heading = heading;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.subtitle = subtitle;
        this.header = header;
        this.scrollContainer = scrollContainer;
        this.slider = slider;
        this.footer = footer;
        this.listThree = listThree;
        this.listFour = listFour;
        this.emptyText = emptyText;
    }
}

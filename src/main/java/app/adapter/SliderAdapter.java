/*
 * Feeds images to an auto image slider hosted by MainActivity, one page per SliderModel. Each page
 * loads its image through AppUtils.loadImage and chooses a scale type by device class. Taps go to
 * com.amplifyframework.devmenu.b_2 with the adapter, the slider and code 28.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.SliderModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

import utils.AppUtils;
import com.smarteist.autoimageslider.SliderViewAdapter;

public final class SliderAdapter extends SliderViewAdapter {

    public final boolean centerInside;
    public final MainActivity activity;
    public final List<SliderModel> sliders;

    public SliderAdapter(Activity activity, List<SliderModel> sliderModels,
                         boolean centerInside) {

        // The activity passed in must be a MainActivity, or construction throws
        // ClassCastException.
        this.activity = (MainActivity) activity;
        sliders = sliderModels;
        this.centerInside = centerInside;
        this.context = activity;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = android.support.v4.media.a_2.b(parent, R.layout.image_slider_layout_item, parent, false);
        return new SliderViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        final SliderViewHolder holder = (SliderViewHolder) viewHolder;
        SliderModel sliderModel = sliders.get(position);

        AppUtils.loadImage(holder.container.getContext(), holder.sliderImage, sliderModel.getImage());

        // Tablets get CENTER_INSIDE, which keeps the whole image and may leave borders. Phones get
        // FIT_XY, which fills the page and may stretch the image.
        if (AppUtils.isTablet(activity)) {
            holder.sliderImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            holder.sliderImage.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        holder.container.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, sliderModel, 28));
    }

    @Override
    public final int getItemCount() {
        // The count is read from the live list, so changes to it need the adapter notified.
        return sliders.size();
    }

    public final class SliderViewHolder extends ViewHolder {

        public View container;
        public ImageView sliderImage;

        /**
         * The page root is kept so it can receive clicks, and the image view is kept for loading.
         */
        public SliderViewHolder(View container) {
            super(container);
            sliderImage = container.findViewById(R.id.iv_auto_image_slider);
            ImageView gifContainer = container.findViewById(R.id.iv_gif_container);
            this.container = container;
        }

    }

    // The context the slider's screens start from (the hosting activity).
    public final android.content.Context context;
    // Set by hosts that show study-pass sliders; the course screen is told so.
    public boolean studyPass;
}

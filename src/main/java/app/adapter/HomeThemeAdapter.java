/*
 * Renders home-screen tiles in one of several visual themes, chosen by a theme id that is fixed at
 * construction. Tiles are read from an AsyncListDiffer whose diff callback comes from a lazy
 * forced in the constructor. The differ is tied to this adapter, so list updates arrive as item
 * change notifications. onCreateViewHolder picks a layout and a holder class from the theme id
 * alone and ignores viewType, so every row of one adapter uses the same holder type.
 * onBindViewHolder branches on that holder class, sets the title and an optional text color, and
 * attaches click listeners that hold the tile. It then applies image and card styles through
 * TileStyleHelper, using a style key for each theme.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DialogBinding;
import app.databinding.FolderCoursesContentsBinding;
import app.databinding.ItemBindingProvider;
import app.databinding.ThemeCardBinding;
import app.databinding.ThemeTileBinding;
import app.ui.click.BindingClickDispatcher;
import app.ui.click.ClickDispatcher;
import app.ui.click.ImageClickHandler;
import autoPlay.EditTextHelper;
import com.tornevo.core.model.Tile;
import com.tornevo.new_atulya_academy.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import theme.TileStyleHelper;
import kotlin.Lazy;
import utils.AppUtils;

/**
 * Typed on the base ViewHolder because holders of several unrelated classes are returned. Binding
 * tells them apart with instanceof checks rather than view types.
 */
public final class HomeThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Picks the layout in onCreateViewHolder and, for the first layout, the style key. For
     * example, 7 inflates theme_one_layout and styles it with "t7".
     */
    public final int themeId;
    /**
     * Lazy that yields a TileDiffCallback from HomeThemeDiffFactory. It is forced by getValue
     * inside the constructor, so it never stays unevaluated.
     */
    public final Lazy diffCallbackLazy;
    /**
     * Holds the tile list that both getItemCount and onBindViewHolder read from getCurrentList.
     * That list is empty until one is submitted to the differ.
     */
    public final AsyncListDiffer<Tile> differ;
    /**
     * Supplied by the host and checked non-null in the constructor.
     */
    public final ThemeClickListener listener;
    
    public HomeThemeAdapter(final int themeId, final ThemeClickListener listener) {
        super();
        // A null listener throws a NullPointerException here, at construction time, rather than
        // later.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.themeId = themeId;
        this.listener = listener;
        this.diffCallbackLazy = kotlin.LazyKt.lazy((Function0)HomeThemeDiffFactory.INSTANCE);
        // Must come after the lazy is assigned, since getValue is read here. The cast holds
        // because HomeThemeDiffFactory returns a TileDiffCallback. The differ is passed this
        // adapter so the results of its diffs are dispatched to it.
        this.differ = new AsyncListDiffer<Tile>(this, (TileDiffCallback)this.diffCallbackLazy.getValue());
    }
    
    public int getItemCount() {
        // Zero until the differ holds a list. It matches the list that onBindViewHolder indexes,
        // so every position bound is in range.
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Reads from the same current list as getItemCount, so the position RecyclerView passes
        // stays within it.
        final Tile element = this.differ.getCurrentList().get(position);
        // Exactly one branch runs for each holder, because onCreateViewHolder fixes the holder
        // class from themeId. Each holder class it can build (One, Two, Three, Four, Five, Six and
        // Nine) has a branch below.
        if (viewHolder instanceof ThemeOneViewHolder) {
            final ThemeOneViewHolder themeOneViewHolder = (ThemeOneViewHolder)viewHolder;
            // Throws a NullPointerException if the current list contains a null tile.
            Intrinsics.checkNotNullExpressionValue(element, "item");
            final int variable = this.themeId;
            final FolderCoursesContentsBinding folderCoursesContentsBinding = themeOneViewHolder.binding;
            ((TextView)folderCoursesContentsBinding.title).setText(element.getTitle());
            final String textColor = element.getTextColor();
            // Color.parseColor runs only when the value is not null or empty. It throws
            // IllegalArgumentException on a string it cannot parse: "#FF0000" parses, while
            // "FF0000" without the hash does not.
            if (!AppUtils.isNullOrEmpty(textColor)) {
                ((TextView)folderCoursesContentsBinding.title).setTextColor(Color.parseColor(element.getTextColor()));
            }
            // Fallback style key for this layout when the theme id is not 7, 8 or 11, as with
            // theme 1.
            final String type = "t1";
            String style;
            // The root and the card each get their own listener holding this adapter and the tile.
            // Setting a listener replaces the one from an earlier bind of this recycled holder, so
            // taps refer to the tile bound now.
            folderCoursesContentsBinding.getRoot().setOnClickListener((View.OnClickListener)new TileClickListener(this, element, 0));
            ((CardView)folderCoursesContentsBinding.lytParent).setOnClickListener((View.OnClickListener)new TileClickCallback(this, element, 1));
            ((ImageView)folderCoursesContentsBinding.image).setOnClickListener((View.OnClickListener)new BindingClickDispatcher(folderCoursesContentsBinding, 12));
            final ImageView image = (ImageView)folderCoursesContentsBinding.image;
            Intrinsics.checkNotNullExpressionValue(image, "image");
            final Context context = folderCoursesContentsBinding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "root.context");
            // Themes 7, 8 and 11 reuse the first layout with their own style
            String style2;
            // Worked case: themeId 8 gives "t8"; themeId 1 falls to default and gives "t1".
            switch (variable) {
                default: {
                    style2 = type;
                    break;
                }
                case 11: {
                    style2 = "t11";
                    break;
                }
                case 8: {
                    style2 = "t8";
                    break;
                }
                case 7: {
                    style2 = "t7";
                    break;
                }
            }
            TileStyleHelper.applyImageStyle(image, context, element, style2);
            final CardView cardView = (CardView)folderCoursesContentsBinding.lytParent;
            Intrinsics.checkNotNullExpressionValue(cardView, "lytParent");
            final Context context2 = folderCoursesContentsBinding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "root.context");
            // Repeats the same mapping for the card style, so the image and the card always get
            // one key. The two switches must be changed together or they will drift apart.
            switch (variable) {
                default: {
                    style = type;
                    break;
                }
                case 11: {
                    style = "t11";
                    break;
                }
                case 8: {
                    style = "t8";
                    break;
                }
                case 7: {
                    style = "t7";
                    break;
                }
            }
            // Styling runs after the listeners are set, and TileStyleHelper receives the root
            // view's context.
            TileStyleHelper.applyCardStyle(cardView, context2, element, style);
        }
        else if (viewHolder instanceof ThemeTwoViewHolder) {
            final ThemeTwoViewHolder themeTwoViewHolder = (ThemeTwoViewHolder)viewHolder;
            Intrinsics.checkNotNullExpressionValue(element, "item");
            // Theme two's binding wraps a RelativeLayout home_layout, and this branch uses no
            // per-theme switch.
            final ItemBindingProvider binding = themeTwoViewHolder.binding;
            ((TextView)binding.title).setText(element.getTitle());
            if (!AppUtils.isNullOrEmpty(element.getTextColor())) {
                ((TextView)binding.title).setTextColor(Color.parseColor(element.getTextColor()));
            }
            binding.getRoot().setOnClickListener((View.OnClickListener)new TileClickCallback(this, element, 2));
            ((CardView)binding.lytParent).setOnClickListener((View.OnClickListener)new TileClickAction(this, element, 3));
            ((ImageView)binding.image).setOnClickListener((View.OnClickListener)new ClickDispatcher(binding, 12));
            final ImageView image2 = (ImageView)binding.image;
            Intrinsics.checkNotNullExpressionValue(image2, "image");
            final Context context3 = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "root.context");
            // Theme two always passes "t2", both here and for the card below.
            TileStyleHelper.applyImageStyle(image2, context3, element, "t2");
            final CardView cardView2 = (CardView)binding.lytParent;
            Intrinsics.checkNotNullExpressionValue(cardView2, "lytParent");
            final Context context4 = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "root.context");
            TileStyleHelper.applyCardStyle(cardView2, context4, element, "t2");
        }
        else if (viewHolder instanceof ThemeThreeViewHolder) {
            final ThemeThreeViewHolder themeThreeViewHolder = (ThemeThreeViewHolder)viewHolder;
            Intrinsics.checkNotNullExpressionValue(element, "item");
            // Theme three holders also come from the default branch of onCreateViewHolder, which
            // inflates element_home_grid. For example, themeId 0 or 10 binds here and is styled
            // with "t3", the same as theme 3.
            final ThemeTileBinding binding2 = themeThreeViewHolder.binding;
            ((TextView)binding2.title).setText(element.getTitle());
            if (!AppUtils.isNullOrEmpty(element.getTextColor())) {
                ((TextView)binding2.title).setTextColor(Color.parseColor(element.getTextColor()));
            }
            binding2.getRoot().setOnClickListener((View.OnClickListener)new TileClickCallback(this, element, 0));
            ((CardView)binding2.lytParent).setOnClickListener((View.OnClickListener)new TileClickAction(this, element, 1));
            ((ImageView)binding2.image).setOnClickListener((View.OnClickListener)new ClickDispatcher(binding2, 11));
            final ImageView image3 = (ImageView)binding2.image;
            Intrinsics.checkNotNullExpressionValue(image3, "image");
            final Context context5 = binding2.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context5, "root.context");
            TileStyleHelper.applyImageStyle(image3, context5, element, "t3");
            final CardView cardView3 = (CardView)binding2.lytParent;
            Intrinsics.checkNotNullExpressionValue(cardView3, "lytParent");
            final Context context6 = binding2.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context6, "root.context");
            TileStyleHelper.applyCardStyle(cardView3, context6, element, "t3");
        }
        else if (viewHolder instanceof ThemeFourViewHolder) {
            final ThemeFourViewHolder themeFourViewHolder = (ThemeFourViewHolder)viewHolder;
            Intrinsics.checkNotNullExpressionValue(element, "item");
            // The root of this layout is a LinearLayout, so getRootLayout supplies both the click
            // target and the context, and lytParent is a separate CardView child.
            final ThemeTileBinding binding3 = themeFourViewHolder.binding;
            ((TextView)binding3.title).setText(element.getTitle());
            if (!AppUtils.isNullOrEmpty(element.getTextColor())) {
                ((TextView)binding3.title).setTextColor(Color.parseColor(element.getTextColor()));
            }
            binding3.getRootLayout().setOnClickListener((View.OnClickListener)new TileClickAction(this, element, 0));
            ((CardView)binding3.lytParent).setOnClickListener((View.OnClickListener)new TileClickHandler(this, element, 0));
            ((ImageView)binding3.image).setOnClickListener((View.OnClickListener)new UploadErrorHandler(binding3, 3));
            final ImageView image4 = (ImageView)binding3.image;
            Intrinsics.checkNotNullExpressionValue(image4, "image");
            final Context context7 = binding3.getRootLayout().getContext();
            Intrinsics.checkNotNullExpressionValue(context7, "root.context");
            TileStyleHelper.applyImageStyle(image4, context7, element, "t4");
            final CardView cardView4 = (CardView)binding3.lytParent;
            Intrinsics.checkNotNullExpressionValue(cardView4, "lytParent");
            final Context context8 = binding3.getRootLayout().getContext();
            Intrinsics.checkNotNullExpressionValue(context8, "root.context");
            TileStyleHelper.applyCardStyle(cardView4, context8, element, "t4");
        }
        else if (viewHolder instanceof ThemeFiveViewHolder) {
            final ThemeFiveViewHolder themeFiveViewHolder = (ThemeFiveViewHolder)viewHolder;
            Intrinsics.checkNotNullExpressionValue(element, "item");
            // Themes five and six share DialogBinding. Their home_layout is only checked to exist
            // and is not kept, so the binding exposes just the root, the image, the card and the
            // title.
            final DialogBinding binding4 = themeFiveViewHolder.binding;
            binding4.title.setText(element.getTitle());
            if (!AppUtils.isNullOrEmpty(element.getTextColor())) {
                binding4.title.setTextColor(Color.parseColor(element.getTextColor()));
            }
            binding4.getRoot().setOnClickListener((View.OnClickListener)new TileClickAction(this, element, 2));
            binding4.lytParent.setOnClickListener((View.OnClickListener)new TileClickHandler(this, element, 2));
            binding4.image.setOnClickListener((View.OnClickListener)new UploadErrorHandler(binding4, 4));
            final ImageView image5 = binding4.image;
            Intrinsics.checkNotNullExpressionValue(image5, "image");
            final Context context9 = binding4.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context9, "root.context");
            TileStyleHelper.applyImageStyle(image5, context9, element, "t5");
            final CardView lytParent = binding4.lytParent;
            Intrinsics.checkNotNullExpressionValue(lytParent, "lytParent");
            final Context context10 = binding4.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context10, "root.context");
            TileStyleHelper.applyCardStyle(lytParent, context10, element, "t5");
        }
        else if (viewHolder instanceof ThemeSixViewHolder) {
            final ThemeSixViewHolder themeSixViewHolder = (ThemeSixViewHolder)viewHolder;
            Intrinsics.checkNotNullExpressionValue(element, "item");
            final DialogBinding binding5 = themeSixViewHolder.binding;
            // Unlike the earlier branches, title, lytParent and image are typed fields here and
            // need no cast.
            binding5.title.setText(element.getTitle());
            if (!AppUtils.isNullOrEmpty(element.getTextColor())) {
                binding5.title.setTextColor(Color.parseColor(element.getTextColor()));
            }
            binding5.getRoot().setOnClickListener((View.OnClickListener)new TileClickHandler(this, element, 1));
            binding5.lytParent.setOnClickListener((View.OnClickListener)new TileClickListener(this, element, 1));
            binding5.image.setOnClickListener((View.OnClickListener)new ImageClickHandler(binding5, 8));
            final ImageView image6 = binding5.image;
            Intrinsics.checkNotNullExpressionValue(image6, "image");
            final Context context11 = binding5.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context11, "root.context");
            TileStyleHelper.applyImageStyle(image6, context11, element, "t6");
            final CardView lytParent2 = binding5.lytParent;
            Intrinsics.checkNotNullExpressionValue(lytParent2, "lytParent");
            final Context context12 = binding5.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context12, "root.context");
            TileStyleHelper.applyCardStyle(lytParent2, context12, element, "t6");
        }
        else if (viewHolder instanceof ThemeNineViewHolder) {
            final ThemeNineViewHolder themeNineViewHolder = (ThemeNineViewHolder)viewHolder;
            Intrinsics.checkNotNullExpressionValue(element, "item");
            // Theme nine's binding has no home_layout; the branch styles with "t9".
            final ThemeCardBinding binding6 = themeNineViewHolder.binding;
            binding6.title.setText(element.getTitle());
            if (!AppUtils.isNullOrEmpty(element.getTextColor())) {
                binding6.title.setTextColor(Color.parseColor(element.getTextColor()));
            }
            binding6.getRoot().setOnClickListener((View.OnClickListener)new TileClickListener(this, element, 2));
            binding6.lytParent.setOnClickListener((View.OnClickListener)new TileClickCallback(this, element, 3));
            binding6.image.setOnClickListener((View.OnClickListener)new BindingClickDispatcher(binding6, 13));
            final ImageView image7 = binding6.image;
            Intrinsics.checkNotNullExpressionValue(image7, "image");
            final Context context13 = binding6.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context13, "root.context");
            TileStyleHelper.applyImageStyle(image7, context13, element, "t9");
            final CardView lytParent3 = binding6.lytParent;
            Intrinsics.checkNotNullExpressionValue(lytParent3, "lytParent");
            final Context context14 = binding6.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context14, "root.context");
            TileStyleHelper.applyCardStyle(lytParent3, context14, element, "t9");
        }
    }

    /**
     * Ignores viewType: the switch is on the adapter-wide themeId, so every call returns the same
     * holder class for the life of the adapter.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        // Themes 1, 7, 8 and 11 share theme_one_layout. Themes 2 to 6 and 9 each have their own
        // layout. Any other id, such as 0 or 10, inflates element_home_grid into a
        // ThemeThreeViewHolder.
        switch (themeId) {
            case 11: {
                View inflate = EditTextHelper.inflate(parent, R.layout.theme_one_layout, parent, false, "from(parent.context)\n   …ne_layout, parent, false)");
                holder = (RecyclerView.ViewHolder) new ThemeOneViewHolder(inflate);
                break;
            }
            case 9: {
                View inflate6 = EditTextHelper.inflate(parent, R.layout.theme_nine_layout, parent, false, "from(parent.context)\n   …ne_layout, parent, false)");
                holder = (RecyclerView.ViewHolder) new ThemeNineViewHolder(inflate6);
                break;
            }
            case 8: {
                View inflate5 = EditTextHelper.inflate(parent, R.layout.theme_one_layout, parent, false, "from(parent.context)\n   …ne_layout, parent, false)");
                holder = (RecyclerView.ViewHolder) new ThemeOneViewHolder(inflate5);
                break;
            }
            case 7: {
                View inflate4 = EditTextHelper.inflate(parent, R.layout.theme_one_layout, parent, false, "from(parent.context)\n   …ne_layout, parent, false)");
                holder = (RecyclerView.ViewHolder) new ThemeOneViewHolder(inflate4);
                break;
            }
            case 6: {
                View inflate3 = EditTextHelper.inflate(parent, R.layout.theme_six_layout, parent, false, "from(parent.context)\n   …ix_layout, parent, false)");
                holder = (RecyclerView.ViewHolder) new ThemeSixViewHolder(inflate3);
                break;
            }
            case 5: {
                View inflate2 = EditTextHelper.inflate(parent, R.layout.theme_five_layout, parent, false, "from(parent.context)\n   …ve_layout, parent, false)");
                holder = (RecyclerView.ViewHolder) new ThemeFiveViewHolder(inflate2);
                break;
            }
            case 4: {
                View inflate12 = EditTextHelper.inflate(parent, R.layout.theme_four_layout, parent, false, "from(parent.context)\n   …ur_layout, parent, false)");
                holder = (RecyclerView.ViewHolder) new ThemeFourViewHolder(inflate12);
                break;
            }
            case 3: {
                View inflate10 = EditTextHelper.inflate(parent, R.layout.theme_three_layout, parent, false, "from(parent.context)\n   …ee_layout, parent, false)");
                holder = (RecyclerView.ViewHolder) new ThemeThreeViewHolder(inflate10);
                break;
            }
            case 2: {
                View inflate9 = EditTextHelper.inflate(parent, R.layout.theme_two_layout, parent, false, "from(parent.context)\n   …wo_layout, parent, false)");
                holder = (RecyclerView.ViewHolder) new ThemeTwoViewHolder(inflate9);
                break;
            }
            // Placing default before case 1 does not change matching, since every case ends in
            // break; themeId 1 still reaches its own case.
            default: {
                View inflate8 = EditTextHelper.inflate(parent, R.layout.element_home_grid, parent, false, "from(parent.context)\n   …home_grid, parent, false)");
                holder = (RecyclerView.ViewHolder) new ThemeThreeViewHolder(inflate8);
                break;
            }
            case 1: {
                View inflate11 = EditTextHelper.inflate(parent, R.layout.theme_one_layout, parent, false, "from(parent.context)\n   …ne_layout, parent, false)");
                holder = (RecyclerView.ViewHolder) new ThemeOneViewHolder(inflate11);
                break;
            }
        }
        return holder;
    }

    /**
     * Implemented by the host to receive a url and an app slug.
     */
    public interface ThemeClickListener {
        void onThemeClicked(String url, String appSlug);
    }

    /**
     * Used both for theme 3 and for the default layout. Each of those layouts needs a CardView
     * root, a LinearLayout home_layout, an image and a title, or construction throws.
     */
    public final class ThemeThreeViewHolder
            extends RecyclerView.ViewHolder {
        public final ThemeTileBinding binding;

        public ThemeThreeViewHolder(View itemView) {
            super(itemView);
            // Looks up every child view; the id of the first missing one is reported
            int missingId = R.id.home_layout;
            LinearLayout layout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.home_layout);
            if (layout != null) {
                missingId = com.tornevo.new_atulya_academy.R.id.image;
                ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, com.tornevo.new_atulya_academy.R.id.image);
                if (image != null) {
                    // The card root is passed twice to the binding constructor, once as the root
                    // and again in the fourth position.
                    CardView root = (CardView) itemView;
                    missingId = com.tornevo.new_atulya_academy.R.id.title;
                    TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, com.tornevo.new_atulya_academy.R.id.title);
                    if (title != null) {
                        this.binding = new ThemeTileBinding(root, layout, image, root, title);
                        return;
                    }
                }
            }
            // Reached only when a lookup returned null. missingId then names that view, and
            // getResourceName gives its full resource name for the message.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Same lookups as theme three, but home_layout must be a RelativeLayout; any other view type
     * there makes the cast throw ClassCastException.
     */
    public final class ThemeTwoViewHolder
            extends RecyclerView.ViewHolder {
        public final ItemBindingProvider binding;

        public ThemeTwoViewHolder(View itemView) {
            super(itemView);
            int missingId = R.id.home_layout;
            RelativeLayout layout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.home_layout);
            if (layout != null) {
                missingId = com.tornevo.new_atulya_academy.R.id.image;
                ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, com.tornevo.new_atulya_academy.R.id.image);
                if (image != null) {
                    CardView root = (CardView) itemView;
                    missingId = com.tornevo.new_atulya_academy.R.id.title;
                    TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, com.tornevo.new_atulya_academy.R.id.title);
                    if (title != null) {
                        this.binding = new ItemBindingProvider(root, layout, image, root, title);
                        return;
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Shared by themes 1, 7, 8 and 11 through theme_one_layout. Those themes differ only in the
     * style key chosen during binding.
     */
    public final class ThemeOneViewHolder
            extends RecyclerView.ViewHolder {
        public final FolderCoursesContentsBinding binding;

        public ThemeOneViewHolder(View itemView) {
            super(itemView);
            int missingId = R.id.home_layout;
            LinearLayout layout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.home_layout);
            if (layout != null) {
                missingId = com.tornevo.new_atulya_academy.R.id.image;
                ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, com.tornevo.new_atulya_academy.R.id.image);
                if (image != null) {
                    CardView root = (CardView) itemView;
                    missingId = com.tornevo.new_atulya_academy.R.id.title;
                    TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, com.tornevo.new_atulya_academy.R.id.title);
                    if (title != null) {
                        this.binding = new FolderCoursesContentsBinding(root, layout, image, root, title);
                        return;
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Unlike the other holders, the root here is a LinearLayout and the card is a child with id
     * lyt_parent, so four child views are required.
     */
    public final class ThemeFourViewHolder
            extends RecyclerView.ViewHolder {
        public final ThemeTileBinding binding;

        public ThemeFourViewHolder(View itemView) {
            super(itemView);
            int missingId = R.id.home_layout;
            LinearLayout layout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.home_layout);
            if (layout != null) {
                missingId = com.tornevo.new_atulya_academy.R.id.image;
                ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, com.tornevo.new_atulya_academy.R.id.image);
                if (image != null) {
                    missingId = R.id.lyt_parent;
                    CardView lytParent = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.lyt_parent);
                    if (lytParent != null) {
                        missingId = com.tornevo.new_atulya_academy.R.id.title;
                        TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, com.tornevo.new_atulya_academy.R.id.title);
                        if (title != null) {
                            // Casting itemView to LinearLayout throws ClassCastException if the
                            // root of theme_four_layout is another view type.
                            this.binding = new ThemeTileBinding((LinearLayout) itemView, layout, image, lytParent, title, 7);
                            return;
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * home_layout is tested for presence only. The DialogBinding gets the root card twice, along
     * with the image and the title.
     */
    public final class ThemeFiveViewHolder
            extends RecyclerView.ViewHolder {
        public final DialogBinding binding;

        public ThemeFiveViewHolder(View itemView) {
            super(itemView);
            int missingId = R.id.home_layout;
            if ((RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.home_layout) != null) {
                missingId = com.tornevo.new_atulya_academy.R.id.image;
                ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, com.tornevo.new_atulya_academy.R.id.image);
                if (image != null) {
                    CardView root = (CardView) itemView;
                    missingId = com.tornevo.new_atulya_academy.R.id.title;
                    TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, com.tornevo.new_atulya_academy.R.id.title);
                    if (title != null) {
                        this.binding = new DialogBinding(root, image, root, title, 1);
                        return;
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Same lookups as theme five; only the trailing integer passed to DialogBinding differs.
     */
    public final class ThemeSixViewHolder
            extends RecyclerView.ViewHolder {
        public final DialogBinding binding;

        public ThemeSixViewHolder(View itemView) {
            super(itemView);
            int missingId = R.id.home_layout;
            if ((RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.home_layout) != null) {
                missingId = com.tornevo.new_atulya_academy.R.id.image;
                ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, com.tornevo.new_atulya_academy.R.id.image);
                if (image != null) {
                    CardView root = (CardView) itemView;
                    missingId = com.tornevo.new_atulya_academy.R.id.title;
                    TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, com.tornevo.new_atulya_academy.R.id.title);
                    if (title != null) {
                        this.binding = new DialogBinding(root, image, root, title, 2);
                        return;
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Needs only an image and a title under a CardView root; there is no home_layout lookup.
     */
    public final class ThemeNineViewHolder
            extends RecyclerView.ViewHolder {
        public final ThemeCardBinding binding;

        public ThemeNineViewHolder(View itemView) {
            super(itemView);
            int missingId = com.tornevo.new_atulya_academy.R.id.image;
            ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, com.tornevo.new_atulya_academy.R.id.image);
            if (image != null) {
                CardView root = (CardView) itemView;
                missingId = com.tornevo.new_atulya_academy.R.id.title;
                TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, com.tornevo.new_atulya_academy.R.id.title);
                if (title != null) {
                    this.binding = new ThemeCardBinding(root, image, root, title, 1);
                    return;
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}

/*
 * Serves three view shapes with one class. bind, and inflate through it, finds the twelve purchase
 * and up-sell views of folder_courses_contents. One public constructor takes a card with its
 * image, parent and title, and the other takes a list screen with a toolbar, a no-data panel, a
 * list and a title. Each way of building fills its own fields and sets every other field to null,
 * so callers should read only the fields of the shape they built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.tornevo.new_atulya_academy.R;
import binding.NoDataBinding;

/**
 * Up-sell sheet (inflate), home theme tile (card root) and folder contents screen (list root).
 */
public final class FolderCoursesContentsBinding {

    private final ViewGroup rootView;

    /**
     * Same object as rootView, exposed as a public field.
     */
    public final ViewGroup root;

    public final Button buyButton;
    public final Button continueButton;
    public final Button payButton;
    public final Button purchaseButton;
    public final RecyclerView recycler;
    /**
     * Shared by two shapes: bind fills it from the recycler_view lookup and the list constructor
     * from its argument, while the card shape leaves it null.
     */
    public final RecyclerView recyclerView;
    public final TextView totalPrice;
    public final TextView totalPriceText;
    public final TextView totalPriceView;
    public final Button upSellButton;
    public final RecyclerView upSellList;
    public final RecyclerView upSellRecycler;
    public final ImageView image;
    public final CardView lytParent;
    /**
     * Set by the card and list constructors; a binding made by bind has it null.
     */
    public final TextView title;
    public final ToolbarBinding toolbar;
    public final NoDataBinding noData;

    /**
     * Private and used only by bind, so in that shape all twelve views are non-null.
     */
    private FolderCoursesContentsBinding(ViewGroup rootView, Button buyButton, Button continueButton, Button payButton, Button purchaseButton, RecyclerView recycler, RecyclerView recyclerView, TextView totalPrice, TextView totalPriceText, TextView totalPriceView, Button upSellButton, RecyclerView upSellList, RecyclerView upSellRecycler) {
        this.rootView = rootView;
        this.root = rootView;
        this.buyButton = buyButton;
        this.continueButton = continueButton;
        this.payButton = payButton;
        this.purchaseButton = purchaseButton;
        this.recycler = recycler;
        this.recyclerView = recyclerView;
        this.totalPrice = totalPrice;
        this.totalPriceText = totalPriceText;
        this.totalPriceView = totalPriceView;
        this.upSellButton = upSellButton;
        this.upSellList = upSellList;
        this.upSellRecycler = upSellRecycler;
        // Every field is final, so Java requires each constructor to assign all of them; the
        // fields this shape lacks are set to null explicitly.
        this.image = null;
        this.lytParent = null;
        this.title = null;
        this.toolbar = null;
        this.noData = null;
    }

    /**
     * Card shape: the root card and the three tile views are kept, every purchase and up-sell
     * field is null, and no argument is checked.
     */
    public FolderCoursesContentsBinding(CardView rootView, LinearLayout linearLayout1, ImageView image, CardView lytParent, TextView title) {
        this.rootView = rootView;
        this.root = rootView;
        this.image = image;
        this.lytParent = lytParent;
        this.title = title;
        this.buyButton = null;
        this.continueButton = null;
        this.payButton = null;
        this.purchaseButton = null;
        this.recycler = null;
        this.recyclerView = null;
        this.totalPrice = null;
        this.totalPriceText = null;
        this.totalPriceView = null;
        this.upSellButton = null;
        this.upSellList = null;
        this.upSellRecycler = null;
        this.toolbar = null;
        this.noData = null;
    }

    /**
     * List shape: root, noData, recyclerView, title and toolbar are kept, while recycler and the
     * up-sell fields stay null, so code on this shape must use recyclerView and not recycler.
     */
    public FolderCoursesContentsBinding(LinearLayout rootView, NoDataBinding noData, RecyclerView recyclerView, TextView title, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.root = rootView;
        this.noData = noData;
        this.recyclerView = recyclerView;
        this.title = title;
        this.toolbar = toolbar;
        this.buyButton = null;
        this.continueButton = null;
        this.payButton = null;
        this.purchaseButton = null;
        this.recycler = null;
        this.totalPrice = null;
        this.totalPriceText = null;
        this.totalPriceView = null;
        this.upSellButton = null;
        this.upSellList = null;
        this.upSellRecycler = null;
        this.image = null;
        this.lytParent = null;
    }

    /**
     * Typed ViewGroup because the root may be a CardView, a LinearLayout or whatever layout bind
     * was given.
     */
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static FolderCoursesContentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes are not applied and the
        // returned root is attached nowhere.
        return bind(inflater.inflate(R.layout.folder_courses_contents, null, false));
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static FolderCoursesContentsBinding bind(@NonNull View rootView) {
        int id;
        // Twelve lookups run in a fixed order; the first null breaks out to the throw, and the
        // binding is returned only when all succeed.
        missingId: {
            id = R.id.buy_button;
            Button buyButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }
            id = R.id.continue_button;
            Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }
            id = R.id.pay_button;
            Button payButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }
            id = R.id.purchase_button;
            Button purchaseButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (purchaseButton == null) {
                break missingId;
            }
            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.total_price;
            TextView totalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }
            id = R.id.total_price_text;
            TextView totalPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalPriceText == null) {
                break missingId;
            }
            id = R.id.total_price_view;
            TextView totalPriceView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalPriceView == null) {
                break missingId;
            }
            id = R.id.up_sell_button;
            Button upSellButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (upSellButton == null) {
                break missingId;
            }
            id = R.id.up_sell_list;
            RecyclerView upSellList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (upSellList == null) {
                break missingId;
            }
            id = R.id.up_sell_recycler;
            RecyclerView upSellRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (upSellRecycler == null) {
                break missingId;
            }
            // The cast accepts any layout type for the root, not only a LinearLayout.
            return new FolderCoursesContentsBinding((ViewGroup) rootView, buyButton, continueButton, payButton, purchaseButton, recycler, recyclerView, totalPrice, totalPriceText, totalPriceView, upSellButton, upSellList, upSellRecycler);
        }
        // Example: a root lacking only total_price_text passes the first seven lookups and leaves
        // id at R.id.total_price_text. The exception names it, and the last four views are never
        // searched.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

/*
 * Binds a public course list, empty at first, into inflated rows that show a thumbnail, name,
 * price and an action button. Each bind uses the type field to tell a folder from a course, hides
 * the price for folders and labels the button. It then sets one click handler on both the row and
 * the button, and that handler calls one of the three listener methods. priceText is the only
 * place the price is formatted, so a subclass can restyle it by overriding that one method.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tornevo.core.model.CourseModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;

import utils.AppUtils;

/**
 * One level of the folder course tree as a list: a folder opens the next level, a bought course
 * (isPaid "1") opens its tabs, any other course its detail page.
 */
public class FolderLevelCourseAdapter extends RecyclerView.Adapter<FolderLevelCourseAdapter.ViewHolder> {

    public interface CourseListener {
        void onFolderClick(CourseModel folder);

        void onCourseClick(CourseModel model);

        void onCourseTabClick(CourseModel model);
    }

    public final Context context;
    public final CourseListener listener;
    /**
     * The host fills or replaces this list, and the adapter never notifies itself, so the host
     * must call a notify method after changing it.
     */
    public ArrayList<CourseModel> courses = new ArrayList<>();

    public FolderLevelCourseAdapter(Context context, CourseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_level_course_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CourseModel model = courses.get(position);
        holder.name.setText(model.getCourseName());
        if (!AppUtils.isNullOrEmpty(model.getCourseThumbnail())) {
            AppUtils.loadImage(context, holder.thumbnail, model.getCourseThumbnail());
        } else {
            // Clearing matters on recycled rows: without it, a course with no thumbnail would keep
            // the image of the row's previous course.
            Glide.with(context).clear(holder.thumbnail);
        }
        // The match ignores case, so "Folder" also counts, while a null type is simply not a
        // folder.
        boolean folder = "folder".equalsIgnoreCase(model.getType());
        holder.price.setVisibility(folder ? View.GONE : View.VISIBLE);
        holder.price.setText(folder ? "" : priceText(model));
        // Example: type "folder" gives "Open", a course with isPaid "1" gives "View Course", and
        // isPaid "0" or null gives "View Details".
        holder.action.setText(folder ? "Open" : "1".equals(model.getIsPaid()) ? "View Course" : "View Details");
        // The row and the button share one handler, so a tap on either one calls the same listener
        // method.
        View.OnClickListener click = v -> {
            if (folder) {
                listener.onFolderClick(model);
            } else if ("1".equals(model.getIsPaid())) {
                listener.onCourseTabClick(model);
            } else {
                listener.onCourseClick(model);
            }
        };
        holder.itemView.setOnClickListener(click);
        holder.action.setOnClickListener(click);
    }

    /** The price shown under a course. */
    protected CharSequence priceText(CourseModel model) {
        // Example: a price of "499" is shown as "₹ 499".
        return "₹ " + model.getPrice();
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView name;
        final TextView price;
        final Button action;

        ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.folder_level_thumbnail);
            name = view.findViewById(R.id.folder_level_name);
            price = view.findViewById(R.id.folder_level_price);
            action = view.findViewById(R.id.folder_level_action);
        }
    }
}

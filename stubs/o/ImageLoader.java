// Stand-in for chatkit's commons.ImageLoader (com.github.stfalcon:chatkit, not served here), under the name the course chat uses: loads a message's picture into its image view.
package o;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String url);
}

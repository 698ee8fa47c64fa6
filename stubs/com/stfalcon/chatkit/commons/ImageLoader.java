// Stand-in for com.stfalcon.chatkit.commons.ImageLoader (com.github.stfalcon:chatkit, not served on Maven Central).
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

/** Loads a message's image (or an avatar) into the view the list hands over. */
public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Object payload);
}

/*
 * Builds one ExoPlayer for the screen and binds it to the player view. When the serialized bundle
 * carries a link, the player loads it as a single media item and starts it. onDestroy releases the
 * player.
 */
package com.tornevo.core.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.new_atulya_academy.R;

import app.ui.click.BaseActivity;
import databinding.ActivityCustomExoPlayerBinding;

/**
 * Plays one video link with ExoPlayer (extra "model", a CustomExoPlayerBundle). The full-screen
 * button's state is kept in isFullScreen; the player is released when the screen closes.
 */
public class CustomExoPlayerActivity extends BaseActivity {

    public ActivityCustomExoPlayerBinding binding;
    public ImageView fullScreenBtn;
    public boolean isFullScreen;
    public ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_exo_player);
        // The binding attaches to the content root that setContentView has just inflated, so these
        // two calls must stay in this order.
        binding = ActivityCustomExoPlayerBinding.bind(findViewById(android.R.id.content));
        fullScreenBtn = findViewById(R.id.full_screen_btn);
        CustomExoPlayerBundle model = (CustomExoPlayerBundle) getIntent().getSerializableExtra("model");
        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        // Without a bundle or a link, the player stays bound but empty and nothing plays.
        if (model != null && model.getUrl() != null) {
            player.setMediaItem(MediaItem.fromUri(Uri.parse(model.getUrl())));
            // Play-when-ready is set before prepare, so playback starts as soon as enough is
            // buffered.
            player.setPlayWhenReady(true);
            player.prepare();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released once here and must not be used after this point.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}

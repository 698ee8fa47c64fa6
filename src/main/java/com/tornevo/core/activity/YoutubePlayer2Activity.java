/*
 * Builds the single-video player screen by hand. The inflated CardView layout is wrapped, with its
 * title and player views, in a YoutubePlayerBinding. The title text and the videoId field are then
 * filled from the intent extras, and the full-screen icon gets its click handler.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.tornevo.new_atulya_academy.R;

import app.databinding.YoutubePlayerBinding;
import app.ui.click.BaseActivity;
import app.ui.click.ClickDispatcher2;

/**
 * Plays one YouTube video (extras "videoId" and "title"; "is_notification" and "chat_status" are
 * passed along by the record list). The full-screen button toggles the player (ClickDispatcher2 2).
 */
public class YoutubePlayer2Activity extends BaseActivity {

    public YoutubePlayerBinding binding;
    public String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the layout's root must be a CardView or this cast fails;
        // setContentView below is what attaches it.
        CardView root = (CardView) getLayoutInflater().inflate(R.layout.activity_youtube_player2, null, false);
        binding = new YoutubePlayerBinding(root, (TextView) root.findViewById(R.id.yt2_title),
                (YouTubePlayerView) root.findViewById(R.id.yt2_player_view));
        setContentView(root);
        // Null when the extra is missing; nothing here checks it.
        videoId = getIntent().getStringExtra("videoId");
        binding.title.setText(getIntent().getStringExtra("title"));
        ImageView fullscreen = root.findViewById(R.id.yt2_fullscreen);
        fullscreen.setOnClickListener(new ClickDispatcher2(this, 2));
    }
}

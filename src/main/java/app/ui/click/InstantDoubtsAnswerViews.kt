package app.ui.click

import android.widget.ImageView
import com.tornevo.core.activity.InstantDoubtsAnswerActivity
import com.tornevo.new_atulya_academy.R

/** The fullscreen icon inside the answer player's controls (the one the activity wires in onCreate). */
val InstantDoubtsAnswerActivity.fullScreenButton: ImageView
    get() = binding.videoView.findViewById<ImageView>(R.id.exo_fullscreen_icon)!!

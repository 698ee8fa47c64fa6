/*
 * Plays a doubt's video in a web view, taking the address from a passed VideoDoubtUserDataModel or
 * else from a plain "url" extra, and closes when neither arrives. onCreate sets the window flags,
 * inflates the binding, reads the extras, then wires the fullscreen and rate buttons. The rate
 * button is shown only when a doubt model arrived. onConfigurationChanged swaps the fullscreen
 * icon and resizes the player between full screen in landscape and a fixed height under the
 * toolbar in portrait. The SubmitListener callback ends in a short confirmation toast.
 */
package com.tornevo.core.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import databinding.ActivityVideoDoubtPlayerBinding
import app.ui.click.ActivityClickListener
import app.ui.click.BaseActivity
import app.ui.click.ButtonClickListener

import com.tornevo.core.model.VideoDoubtUserDataModel
import com.tornevo.core.viewmodel.CourseLiveDoubtsViewModel
import com.tornevo.new_atulya_academy.R
import com.bumptech.glide.Glide

import listener.SubmitListener

import config.BuildFlags

class VideoDoubtPlayerActivity : BaseActivity(), SubmitListener {

    private lateinit var binding: ActivityVideoDoubtPlayerBinding
    private lateinit var viewModel : CourseLiveDoubtsViewModel
    private var videoUrl : String? = null
    private var userDoubt : VideoDoubtUserDataModel? = null
    var isSubmitting = false

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The orientation is read from the activity's resources rather than from newConfig, and an
        // orientation that is neither landscape nor portrait leaves the layout as it was.
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Glide.with(this).load(R.drawable.ayp_ic_fullscreen_exit_24dp).into(binding.fullscreen)
            binding.fullscreen.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.toolbarBinding.toolbar.visibility = View.GONE
            // Landscape hides the toolbar and lets the player fill its parent, so the video takes
            // the whole screen.
            val params =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            binding.playerLayout.layoutParams = params
            binding.playerLayout.requestLayout()
        } else if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Glide.with(this).load(R.drawable.youtube_fullscreen_icon).into(binding.fullscreen)
            binding.fullscreen.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.toolbarBinding.toolbar.visibility = View.VISIBLE
            // Portrait brings the toolbar back and fixes the player height to the dp250 dimension.
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.dp250)
            )
            binding.playerLayout.layoutParams = params
            binding.playerLayout.requestLayout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE is set when either build flag is on, since this one window flag covers both
        // screenshots and recordings.
        if (BuildFlags.DISABLE_SCREENSHOT || BuildFlags.DISABLE_SCREEN_RECORDING) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        binding = ActivityVideoDoubtPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarBinding.rootToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.title = ""
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_icons8_go_back)
            supportActionBar!!.show()
        }

        // A missing extras bundle or a userDoubt of another type throws here and is ignored.
        // videoUrl is assigned first, so it survives a failed cast. If extras exist but lack
        // "url", videoUrl becomes an empty string, not null.
        try {
            videoUrl = intent.extras!!.getString("url", "")
            userDoubt = intent.extras!!.get("userDoubt") as VideoDoubtUserDataModel
        }catch (_ : Exception){}

        viewModel = ViewModelProvider(this).get(CourseLiveDoubtsViewModel::class.java)

        binding.fullscreen.setOnClickListener(ActivityClickListener(this, 29))

        // Rating is offered only when a doubt model was passed.
        if (userDoubt != null)
            binding.rate.visibility = View.VISIBLE
        else
            binding.rate.visibility = View.GONE

        binding.rate.setOnClickListener(ButtonClickListener(this, 3))

        // A doubt model wins over the plain url, and finish() runs only when both are null.
        if (userDoubt != null) {
            binding.webviewPlayerView.loadUrl(userDoubt?.videoUrl)
        } else if (videoUrl != null) {
            binding.webviewPlayerView.loadUrl(videoUrl)
        }
        else{
            finish()
        }

    }

    /**
     * The toolbar's up arrow acts as back, and the call still returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> super.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called through SubmitListener, and it only shows a toast.
     */
    override fun onSubmitted() {
        Toast.makeText(this,"Submitted Successfully!",Toast.LENGTH_SHORT).show()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}

/*
 * Plays the answer video for one instant doubt and reports how long the user stayed on the screen.
 * onCreate reads the InstantDoubtsAnswerModel passed in the intent, builds an ExoPlayer with its
 * own buffering setup, plays the video through a progressive media source, and fills in the title,
 * chapter and subject text. The player field is shared by onCreate, which creates and starts it,
 * and onDestroy, which reads its position, reports watch and engagement seconds through the view
 * model, and then releases it. onConfigurationChanged handles rotation by resizing the video
 * container and hiding or showing the action bar.
 */
package com.tornevo.core.activity

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import app.course.ui.MediaLoadPolicy
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import app.ui.click.ActivityClickListener
import app.ui.click.BaseActivity
import com.tornevo.core.model.InstantDoubtsAnswerModel
import com.tornevo.core.model.InstantDoubtsData
import com.tornevo.core.viewmodel.InstantDoubtsViewModel
import com.tornevo.new_atulya_academy.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import config.BuildFlags
import databinding.ActivityInstantDoubtsAnswerBinding
import java.util.Objects
import java.util.concurrent.TimeUnit
import d3.InstantDoubtsListener
import timber.log.Timber
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory as o_2
import utils.AppUtils

class InstantDoubtsAnswerActivity : BaseActivity(), InstantDoubtsListener {

    private lateinit var viewModel: InstantDoubtsViewModel
    lateinit var binding: ActivityInstantDoubtsAnswerBinding
    private var player: ExoPlayer? = null
    private lateinit var answerModel: InstantDoubtsAnswerModel
    var isPlaybackStarted = false
    /**
     * Wall-clock time in milliseconds when onCreate ran; onDestroy subtracts it to get the
     * engagement time.
     */
    private var startTime: Long = 0L
    private lateinit var videoTime: String
    private lateinit var engageTime: String
    private lateinit var fullscreenButton: ImageView


    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTime = System.currentTimeMillis()
        // FLAG_SECURE keeps the window out of screenshots and screen recordings, and either build
        // flag turns it on.
        if(BuildFlags.DISABLE_SCREENSHOT || BuildFlags.DISABLE_SCREEN_RECORDING){
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Keeps the display awake during playback so the screen does not dim partway through a
        // video.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityInstantDoubtsAnswerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.rootToolbar)

        if (supportActionBar != null) {
            supportActionBar!!.title = ""
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_icons8_go_back)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        } else {
            Timber.d("TOOLBAR NULL")
        }

        viewModel = ViewModelProvider(this)[InstantDoubtsViewModel::class.java]

        // The launching intent must carry a serializable "answer" extra of this type, because the
        // non-null assertion and the cast leave no fallback.
        answerModel = intent.extras!!.get("answer") as InstantDoubtsAnswerModel
        // The full address is the prefix and the file name joined with no separator, so any slash
        // must already be part of one of them.
        val videoUrl = answerModel.videoUrlPrefix + answerModel.answerVideo
        Timber.d("initializePlayer : %s", videoUrl)
        if (player != null) {
            player!!.release()
        }
        val mediaSourceFactory = DefaultBandwidthMeter.Builder(this).build()
        val builder: com.google.android.exoplayer2.trackselection.DefaultTrackSelector =com.google.android.exoplayer2.trackselection.DefaultTrackSelector(this)

        val loadControlBuilder = com.google.android.exoplayer2.DefaultLoadControl.Builder()
        // The allocator uses 65536-byte segments and is trimmed on reset. The buffer settings are
        // in order min, max, for playback and after rebuffer, so the player tries to keep about 50
        // s buffered, starts after 2.5 s and resumes after 5 s. A target of -1 lets the player
        // derive the byte limit from the selected tracks, and time limits do not win over that
        // size limit.
        loadControlBuilder.setAllocator(com.google.android.exoplayer2.upstream.DefaultAllocator(true, 65536))
            .setBufferDurationsMs(50000, 50000, 2500, 5000)
            .setTargetBufferBytes(-1)
            .setPrioritizeTimeOverSizeThresholds(false)

        val loadControl1 = loadControlBuilder.build()

        val playerBuilder: ExoPlayer.Builder = ExoPlayer.Builder(this)
        playerBuilder.setBandwidthMeter(mediaSourceFactory)
        playerBuilder.setLoadControl(loadControl1)
        player = playerBuilder.build()
        binding.videoView.setPlayer(player)

        val uri = videoUrl.toUri();
        val userAgent = o_2(this, "new_atulya_academy")
        val extractorsFactory = com.google.android.exoplayer2.extractor.DefaultExtractorsFactory()
        val mediaSourceFactory1 = MediaLoadPolicy(extractorsFactory, 10)

        val drmSessionManagerProvider = com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider()
        val loadErrorHandlingPolicy = com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy()

        val mediaItem: MediaItem =
            MediaItem.fromUri(uri)

        val tag = Objects.requireNonNull(mediaItem.localConfiguration)!!.tag
        // Loads are checked for continuation every 1048576 bytes, which is 1 MiB. Load errors use
        // the default retry policy.
        val createMediaSource2 =
            ProgressiveMediaSource.Factory(userAgent, mediaSourceFactory1).setDrmSessionManagerProvider(drmSessionManagerProvider).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaItem)
        // Setting play-when-ready before prepare makes playback start on its own as soon as enough
        // of the video is buffered.
        player!!.setPlayWhenReady(true)

        player!!.setMediaSource(createMediaSource2, false)
        player!!.prepare()

        // Resize mode 0 is the fit mode, which letterboxes the video inside the view without
        // cropping it.
        binding.videoView.resizeMode = 0
        val subjectList = AppUtils.getSpinnerItems()
        binding.spinner.setItems(subjectList)

        // Choosing an item only shows a toast with the subject name at that position and does not
        // filter anything.
        binding.spinner.setOnItemSelectedListener { view, position, id, item ->
            Toast.makeText(
                this@InstantDoubtsAnswerActivity,
                subjectList[position],
                Toast.LENGTH_SHORT
            ).show()
        }

        // The fullscreen icon sits inside the player view's controller layout, so the player view
        // is searched for it rather than the activity.
        fullscreenButton = binding.videoView.findViewById(R.id.exo_fullscreen_icon)!!;
       fullscreenButton.setOnClickListener(ActivityClickListener(this,10));

        binding.title.setText(answerModel.ocrText)
        binding.chapter.setText(answerModel.chapter)
        binding.subject.setText(answerModel.subject)


    }

    override fun onDestroy() {
        super.onDestroy()
        // Both values are truncated to whole seconds. For example, a screen open for 95,400 ms
        // with playback at 61,900 ms sends "95" and "61".
        engageTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startTime).toString()
        // The position has to be read before the player is released below, because release
        // invalidates it.
        videoTime = TimeUnit.MILLISECONDS.toSeconds(player!!.currentPosition).toString()
        viewModel.updateVideoView(this, answerModel.viewId, engageTime, videoTime)
        if (player != null) {
            player!!.release()
            player = null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's back arrow closes the screen, and the item is still passed to super
            // afterwards.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * InstantDoubtsListener requires these callbacks, and this screen takes no action on any of
     * them.
     */
    override fun onVideoViewUpdated(success: Boolean, viewId: String?, message: String?) {
    }

    override fun onDoubtsLoaded(data: InstantDoubtsData) {
    }

    override fun onAnswerFetched(answerModel: InstantDoubtsAnswerModel?) {
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * The current orientation is read from resources rather than from newConfig.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // In landscape the action bar is hidden, the orientation is locked to sensor landscape,
        // and the video container is stretched to the full height.
        if (resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
            try {
                supportActionBar!!.hide()
            } catch (e: Exception) {
                // the action bar may be missing; landscape layout continues without it
            }
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            binding.linearLayout.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT
            binding.linearLayout.requestLayout()
        } else if (resources.configuration.orientation == ORIENTATION_PORTRAIT) {
            Timber.d("setPortrait")
            // In portrait the container goes back to its fixed height from the potrairtsize2
            // dimension, the action bar is shown again, and the orientation is locked to portrait.
            binding.linearLayout
                .getLayoutParams().height =
                resources.getDimensionPixelSize(R.dimen.potrairtsize2)
            binding.linearLayout.requestLayout()
            supportActionBar!!.show()
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}

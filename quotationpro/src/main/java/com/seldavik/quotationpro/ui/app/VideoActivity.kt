/*
 * Plays one YouTube video chosen by a VideoType extra, starting at an optional offset in seconds.
 * onCreate reads the extras, then looks up the matching video id in AppSettingsMemoryCache. If
 * that id is missing or empty, it asks VideoViewModel to fetch app settings, and a SUCCESS result
 * with data calls initializePlayer, which reads the cache again. Otherwise it builds the player at
 * once. initializePlayer stores the id in videoId before starting the player view, because the
 * listener loads videoId at videoStartTime only once the player reports ready.
 */
package com.seldavik.quotationpro.ui.app

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityVideoBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.utils.AppSettingsMemoryCache
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoActivity : Hilt_VideoActivity<ActivityVideoBinding>() {

    /**
     * Set in getIntentData before anything else reads it, so getIntentData must run first in
     * onCreate.
     */
    private lateinit var videoType: VideoType
    private val videoViewModel: VideoViewModel by viewModels()
    /**
     * Stays empty until initializePlayer fills it, which happens before the player is initialized
     * and onReady reads it.
     */
    private var videoId = ""
    /**
     * Offset in seconds handed to loadVideo; 0 plays from the beginning.
     */
    private var videoStartTime: Float = 0.0f

    companion object {
        private const val EXTRA_TYPE = "com.seldavik.quotationpro.EXTRA_TYPE"
        private const val EXTRA_START_TIME = "com.seldavik.quotationpro.EXTRA_START_TIME"

        /**
         * The enum goes in as a Serializable extra and the time as a Float, matching the reads in
         * getIntentData; getStartIntent(ctx, VideoType.HEADER_FOOTER_SETTINGS, 12.5f) starts
         * playback 12.5 seconds in.
         */
        fun getStartIntent(context: Context?, videoType: VideoType, videoStartTime: Float = 0.0f): Intent {
            return Intent(context, VideoActivity::class.java).apply {
                putExtra(EXTRA_TYPE, videoType)
                putExtra(EXTRA_START_TIME, videoStartTime)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getIntentData()
        setupActionBar()
        bindViewEvents()
        subscribeObserver()

        // A fetch happens only when the id for the chosen type is absent or empty; the player is
        // then set up from the observer instead of here.
        if ((videoType == VideoType.INTRO_VIDEO && getYoutubeIntroVideoId() == null) ||
            (videoType == VideoType.HEADER_FOOTER_SETTINGS && getYoutubeHeaderFooterVideoId() == null)
        ) {
            videoViewModel.fetchAppSettings()
        } else {
            initializePlayer()
        }
    }

    @Suppress("DEPRECATION")
    private fun getIntentData() {
        // A missing or wrongly typed extra falls back to INTRO_VIDEO; API 33 and later use the
        // typed overload, while older releases cast the untyped result.
        videoType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_TYPE, VideoType::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_TYPE) as? VideoType
        } ?: VideoType.INTRO_VIDEO

        videoStartTime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // javaObjectType is the boxed java.lang.Float the extra holds; an absent value gives
            // 0.0f.
            intent.getSerializableExtra(EXTRA_START_TIME, Float::class.javaObjectType)
        } else {
            intent.getSerializableExtra(EXTRA_START_TIME) as? Float
        } ?: 0.0f
    }

    private fun setupActionBar() {
        supportActionBar?.title = "Quotation Maker"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun bindViewEvents() {
    }

    private fun subscribeObserver() {
        // Only SUCCESS with non-null data leads to player setup; every other status is ignored, so
        // a failed fetch leaves the screen without a player.
        videoViewModel.appSettingsResult.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { initializePlayer() }
                }
                else -> {
                }
            }
        }
    }

    private fun initializePlayer() {
        // Both branches differ only in the cache key that supplies the id; when the lookup yields
        // null, nothing is initialized.
        when (videoType) {
            VideoType.INTRO_VIDEO -> {
                getYoutubeIntroVideoId()?.let { youtubeIntroVideoId ->
                    videoId = youtubeIntroVideoId

                    // Registering the view as a lifecycle observer lets the player follow this
                    // activity's lifecycle.
                    lifecycle.addObserver(binding.youtubePlayer)

                    val options: IFramePlayerOptions = IFramePlayerOptions.Builder()
                        .controls(1) // Disable controls => 0, Show controls => 1
                        .build()


                    binding.youtubePlayer.initialize(youTubePlayerListener, options)
                }
            }

            VideoType.HEADER_FOOTER_SETTINGS -> {
                getYoutubeHeaderFooterVideoId()?.let { youtubeHeaderFooterVideoId ->
                    videoId = youtubeHeaderFooterVideoId

                    lifecycle.addObserver(binding.youtubePlayer)

                    val options: IFramePlayerOptions = IFramePlayerOptions.Builder()
                        .controls(1) // Disable controls => 0, Show controls => 1
                        .build()

                    binding.youtubePlayer.initialize(youTubePlayerListener, options)
                }
            }
        }
    }

    /**
     * An empty cached string counts as absent, so callers see null for both a missing key and an
     * empty value.
     */
    private fun getYoutubeIntroVideoId(): String? {
        return if (AppSettingsMemoryCache.contains("android_youtube_intro_video_id") &&
            !AppSettingsMemoryCache.getFromMemory("android_youtube_intro_video_id").isNullOrEmpty()
        ) {
            AppSettingsMemoryCache.getFromMemory("android_youtube_intro_video_id")
        } else {
            null
        }
    }

    private fun getYoutubeHeaderFooterVideoId(): String? {
        return if (AppSettingsMemoryCache.contains("youtube_header_footer_template_video_id") &&
            !AppSettingsMemoryCache.getFromMemory("youtube_header_footer_template_video_id").isNullOrEmpty()
        ) {
            AppSettingsMemoryCache.getFromMemory("youtube_header_footer_template_video_id")
        } else {
            null
        }
    }

    /**
     * Created with the activity, before onCreate runs; only onReady acts, and the other callbacks
     * do nothing.
     */
    private val youTubePlayerListener =
        object : YouTubePlayerListener {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Reads videoId and videoStartTime at the moment the player becomes ready, not
                // when the listener was built.
                youTubePlayer.loadVideo(videoId, videoStartTime)
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {

            }

            override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerConstants.PlaybackQuality) {

            }

            override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlayerConstants.PlaybackRate) {

            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {

            }

            override fun onApiChange(youTubePlayer: YouTubePlayer) {

            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {

            }

            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {

            }

            override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {

            }

            override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {

            }
        }

    /**
     * The Up arrow enabled in setupActionBar closes this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Supplies the binding that holds youtubePlayer.
     */
    override fun createBinding(): ActivityVideoBinding {
        return ActivityVideoBinding.inflate(layoutInflater)
    }
}

/*
 * Plays a fixed YouTube video in a YouTubeBaseActivity. onCreate initializes the player view with
 * the API key and this activity as listener. On success the player is stored, listeners are
 * attached, and the video is cued unless the state was restored; the state listener then starts
 * playback once the video has loaded. On a user-recoverable failure a recovery dialog is shown
 * with recoveryRequestCode, and onActivityResult retries initialization when that code comes back.
 */
package com.syvivik.app.modules.main.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.syvivik.app.modules.main.R

import ezy.arch.router.Router

import kotlinx.android.synthetic.main.activity_youtube_player.*

open class YouTubePlayerActivity : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener {

    // Set only in onInitializationSuccess; until then, the play call in onLoaded does nothing.
    private var player: YouTubePlayer? = null
    /** YouTube Android API key **/
    private val apiKey: String = "YOUR_YOUTUBE_API_KEY"

    /** Request code used for the YouTube API's recovery dialog. **/
    private val recoveryRequestCode = 1

    /** The YouTube view **/
    protected fun getPlayerView(): YouTubePlayer.Provider? {
        return youtube_view
    }

    /** Initializes the player again after returning from the recovery dialog. **/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == recoveryRequestCode)
            // Initialization is retried for any result code from the recovery dialog, not only for
            // success.
            getPlayerView()!!.initialize(apiKey, this)
    }

    /** Sets up the toolbar and initializes the YouTube player view. **/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube_player)

        // Toolbar navigation opens the login route and then performs the normal back action.
        toolbar_player?.setNavigationOnClickListener {
            Router.build("login").navigate(this)
            onBackPressed()
        }


        youtube_view.initialize(apiKey, this)
    }

    /** Shows the recovery dialog for recoverable errors, otherwise an error toast. **/
    override fun onInitializationFailure(provider: YouTubePlayer.Provider?, errorReason: YouTubeInitializationResult?) {
        if (errorReason == null) return
        if (errorReason.isUserRecoverableError) {
            errorReason.getErrorDialog(this, recoveryRequestCode).show()
        } else {
            // The error reason's text is formatted into the player_error string resource.
            val errorMessage = String.format(getString(R.string.player_error), errorReason.toString())
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    /** Starts playback as soon as a video has been loaded. **/
    private var stateChangeListener:YouTubePlayer.PlayerStateChangeListener = object : YouTubePlayer.PlayerStateChangeListener {
        override fun onAdStarted() {
        }

        override fun onLoaded(videoId: String) {
            player?.play()
        }

        override fun onVideoStarted() {
        }

        override fun onLoading() {
        }

        override fun onVideoEnded() {
        }

        override fun onError(errorReason: YouTubePlayer.ErrorReason) {
        }
    }

    // Every playback callback here is empty, so attaching this handler does not change playback.
    private var playbackListener:YouTubePlayer.PlaybackEventListener = PlaybackEventHandler()

    class PlaybackEventHandler : YouTubePlayer.PlaybackEventListener {
        override fun onSeekTo(newPositionMillis: Int) {
        }

        override fun onBuffering(isBuffering: Boolean) {
        }

        override fun onPlaying() {
        }

        override fun onStopped() {
        }

        override fun onPaused() {
        }
    }


    override fun onInitializationSuccess(provider: YouTubePlayer.Provider?, youTubePlayer: YouTubePlayer?, wasRestored: Boolean) {
        youTubePlayer?.run {
            player = youTubePlayer
            setPlayerStateChangeListener(stateChangeListener)
            setPlaybackEventListener(playbackListener)
            // Cueing loads the video without playing it, and playback starts from onLoaded. A
            // restored player keeps its current video.
            if (!wasRestored) {
                cueVideo("tUQErTHX4uI")
            }
        }
    }
}

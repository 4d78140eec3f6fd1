// Plain stand-in for the YouTube Android Player API's YouTubePlayerView (not served): initialises at once, plays nothing, calls the listeners as a player would and logs (tag "YouTubePlayer").
package com.google.android.youtube.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout

class YouTubePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), YouTubePlayer.Provider {

    private val main = Handler(Looper.getMainLooper())

    override fun initialize(developerKey: String, listener: YouTubePlayer.OnInitializedListener) {
        // Ignores the key and always succeeds; the real view may fail, e.g. when the YouTube app
        // is missing.
        main.post { listener.onInitializationSuccess(this, Player(), false) }
    }

    private inner class Player : YouTubePlayer {
        private var video: String? = null
        private var playing = false
        private var state: YouTubePlayer.PlayerStateChangeListener? = null
        private var playback: YouTubePlayer.PlaybackEventListener? = null

        override fun cueVideo(videoId: String) {
            Log.i(TAG, "cue $videoId")
            video = videoId
            state?.onLoading()
            main.post { state?.onLoaded(videoId) }
        }

        override fun play() {
            val id = video ?: return
            Log.i(TAG, "play $id")
            // Stays true, as no pause, stop or end is ever reported.
            playing = true
            playback?.onPlaying()
            state?.onVideoStarted()
        }

        override fun isPlaying() = playing

        override fun setPlayerStateChangeListener(listener: YouTubePlayer.PlayerStateChangeListener) {
            state = listener
        }

        override fun setPlaybackEventListener(listener: YouTubePlayer.PlaybackEventListener) {
            playback = listener
        }
    }

    private companion object {
        const val TAG = "YouTubePlayer"
    }
}

// Plain stand-in for the YouTube Android Player API's YouTubePlayer (not served): the player interface and its listeners.
package com.google.android.youtube.player

interface YouTubePlayer {
    fun cueVideo(videoId: String)
    fun play()
    fun isPlaying(): Boolean
    fun setPlayerStateChangeListener(listener: PlayerStateChangeListener)
    fun setPlaybackEventListener(listener: PlaybackEventListener)

    interface Provider {
        fun initialize(developerKey: String, listener: OnInitializedListener)
    }

    interface OnInitializedListener {
        fun onInitializationSuccess(provider: Provider?, youTubePlayer: YouTubePlayer?, wasRestored: Boolean)
        fun onInitializationFailure(provider: Provider?, errorReason: YouTubeInitializationResult?)
    }

    interface PlayerStateChangeListener {
        fun onLoading()
        fun onLoaded(videoId: String)
        fun onAdStarted()
        fun onVideoStarted()
        fun onVideoEnded()
        fun onError(errorReason: ErrorReason)
    }

    interface PlaybackEventListener {
        fun onPlaying()
        fun onPaused()
        fun onStopped()
        fun onBuffering(isBuffering: Boolean)
        fun onSeekTo(newPositionMillis: Int)
    }

    /**
     * Two of the real API's error reasons.
     */
    enum class ErrorReason { NETWORK_ERROR, UNKNOWN }
}

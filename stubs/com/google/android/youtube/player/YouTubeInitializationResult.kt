// Plain stand-in for the YouTube Android Player API's YouTubeInitializationResult (not served): why a player did not start.
package com.google.android.youtube.player

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog

enum class YouTubeInitializationResult {
    /**
     * Three of the real API's many results.
     */
    SUCCESS, SERVICE_MISSING, DEVELOPER_KEY_INVALID;

    val isUserRecoverableError: Boolean get() = this == SERVICE_MISSING

    /** The real API offers to install the YouTube app; this only says so. */
    fun getErrorDialog(activity: Activity, requestCode: Int): Dialog =
        AlertDialog.Builder(activity).setMessage("The YouTube app is needed to play this video").create()
}

// Plain stand-in for the YouTube Android Player API's YouTubeBaseActivity (not served): the Activity that hosts YouTubePlayerViews.
package com.google.android.youtube.player

import android.app.Activity

open class YouTubeBaseActivity : Activity()

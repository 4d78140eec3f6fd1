/*
 * Lookups for the player layout; toolbar_player is the platform android.widget.Toolbar, not the
 * androidx one.
 */
package kotlinx.android.synthetic.main.activity_youtube_player

import android.app.Activity
import android.widget.Toolbar
import com.google.android.youtube.player.YouTubePlayerView
import com.syvivik.app.modules.main.R

val Activity.toolbar_player: Toolbar get() = findViewById(R.id.toolbar_player)
val Activity.youtube_view: YouTubePlayerView get() = findViewById(R.id.youtube_view)

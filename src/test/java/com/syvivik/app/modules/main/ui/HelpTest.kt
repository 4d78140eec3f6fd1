/*
 * Tests that the help icon opens the video player and the close icon opens login, and that both
 * finish the help screen. It also checks that the player cues and then plays its video, as logged
 * under "YouTubePlayer", and that the toolbar's navigation button leads to login.
 */
package com.syvivik.app.modules.main.ui

import android.widget.ImageButton
import android.widget.Toolbar
import com.syvivik.app.modules.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HelpTest : AccountTestBase() {

    @Test
    fun helpOpensVideoOrLoginAndVideoPlays() {
        var help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        click(help, R.id.iv_help)
        started(YouTubePlayerActivity::class.java)
        assertTrue(help.isFinishing)
        help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        click(help, R.id.iv_close)
        started(Login::class.java)
        assertTrue(help.isFinishing)

        val player = Robolectric.buildActivity(YouTubePlayerActivity::class.java).setup().get()
        idle()
        assertEquals(listOf("cue tUQErTHX4uI", "play tUQErTHX4uI"), ShadowLog.getLogsForTag("YouTubePlayer").map { it.msg })
        val toolbar = player.findViewById<Toolbar>(R.id.toolbar_player)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        started(Login::class.java)
        assertTrue(player.isFinishing)
    }
}

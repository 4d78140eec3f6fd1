/*
 * Help screen with two buttons: help routes to the player screen and close routes to login. Both
 * finish this screen, so back does not return to it.
 */
package com.syvivik.app.modules.main.ui

import com.syvivik.app.modules.main.R
import ezy.arch.router.Router
import kotlinx.android.synthetic.main.activity_help.*
import me.dradalin.framework.ui.ArchActivity

class HelpActivity : ArchActivity(R.layout.activity_help) {

    override fun initView() {
        //按钮help键
        iv_help.setOnClickListener {
            Router.build("youtube/player").navigate(this)
            finish()
        }
        //按钮关闭键
        iv_close.setOnClickListener {
            Router.build("login").navigate(this)
            finish()
        }
    }

}

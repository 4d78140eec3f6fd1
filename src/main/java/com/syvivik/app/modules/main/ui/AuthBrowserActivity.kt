/*
 * Builds a list of app package names from the sourcePkg value and requests an account when an item
 * is tapped. For two fixed source packages the list holds only that package. For the third
 * recognized source it maps each semicolon-separated platform name in the stored subscription to a
 * package name. With a non-empty qrcode the request carries the code, and a zero response code
 * logs a scan event and closes the screen. Otherwise the returned account is posted on LiveBus as
 * AuthBrowserEvent, the task moves to the background and the screen finishes.
 */
package com.syvivik.app.modules.main.ui

import androidx.appcompat.widget.Toolbar
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.adapter.AuthAdapter
import com.syvivik.app.modules.main.api.AppService
import com.syvivik.app.modules.main.data.AuthBrowserEvent
import com.syvivik.app.modules.main.data.GetChannelAccount
import com.syvivik.app.modules.main.utils.AppUtils
import ezy.handy.extension.toast
import kotlinx.android.synthetic.main.activity_auth_browser.*
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asResultActivity
import me.dradalin.framework.extenstion.view.setNavigationAsBackButton
import me.dradalin.framework.network.ApiProvider
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.util.EventTracker
import me.dradalin.framework.util.FacebookEventLogger
import util.extra.delegate.ExtraDelegate

class AuthBrowserActivity : ArchActivity(R.layout.activity_auth_browser) {
    private var sourcePkg: String by ExtraDelegate()
    private var qrcode: String by ExtraDelegate()
    private var adapter: AuthAdapter? = null

    override fun initView() {
        //返回键
        findViewById<Toolbar>(R.id.toolbar).setNavigationAsBackButton(this)

        setupChannelList()
    }

    private fun setupChannelList() {
        // Keeps a second call from rebuilding the list and replacing the adapter.
        if (adapter != null) return

        val channelList = mutableListOf<String>()
        // 根据包名获取频道列表
        when (sourcePkg) {
            "com.hulu.plus" -> {
                // Hulu只有一个频道
                channelList.add(sourcePkg)
            }
            "com.espn.score_center" -> {
                // ESPN Score Center只有一个频道
                channelList.add(sourcePkg)
            }
            "com.android.chrome" -> {
                // 从订阅状态获取频道列表
                UserData.userDetail.value!!.subscription?.platforms?.run {
                    split(";").forEach { platform ->
                        when (platform) {
                            "netflix" -> channelList.add("com.netflix.mediaclient")
                            "disney plus" -> channelList.add("com.disney.disneyplus")
                            "prime video" -> channelList.add("com.amazon.avod.thirdpartyclient")
                            "hbo" -> channelList.add("com.hbo.hbonow")
                            "hulu" -> channelList.add("com.hulu.plus")
                            else -> channelList.add("")
                        }
                    }
                }
            }
        }

        adapter = AuthAdapter(channelList)
        rv_channel.adapter = adapter

        adapter?.setOnItemClickListener(object : AuthAdapter.OnItemClickListener {
            override fun onItemClick(item: String?, position: Int) {
                // Null items are ignored and start no request.
                item?.let { channelPkg ->
                    // 获取频道账号信息
                    fetchChannelAccount(channelPkg)
                }
            }
        })
    }

    private fun fetchChannelAccount(channelPkg: String) {
        //统一 get_account
        var account: GetChannelAccount? = null

        // A non-empty qrcode selects the two-argument request; otherwise only the package is sent.
        if (qrcode.length > 0) {
            account = GetChannelAccount(channelPkg, qrcode)
        }else {
            account = GetChannelAccount(channelPkg)
        }

        ApiProvider.create(null, AppService::class.java).getAccount(account)
            .asResultActivity(this, spinning = true) {

                // Any non-empty server message is shown, whatever the response code.
                if (it.message.length > 0) {
                    toast(it.message)
                }

                //兼容扫码
                if (qrcode.length >0) {

                    //埋点logger
                    if (it.code == 0) {
                        EventTracker.getInstance(applicationContext).logEvent(
                            "scan",
                            "channel", AppUtils.getChannelNameFromPackage(channelPkg)
                        )
                        finish()
                    }
                } else {
                    // Without scan mode, nothing happens unless data is present; then two events
                    // are logged before the account is posted.
                    it.data?.let { accountInfo ->

                        EventTracker.getInstance(applicationContext).logEvent("get_account", "channel", AppUtils.getChannelNameFromPackage(channelPkg))
                        FacebookEventLogger.getInstance(applicationContext).logEvent("fb_mobile_level_achieved")

                        // 发送账号信息到浏览器
                        LiveBus.liveDataFor(AuthBrowserEvent::class.java)
                            .postValue(AuthBrowserEvent(accountInfo))

                        // 将应用切换到后台
                        moveTaskToBack(true)
                        finish()
                    }
                }
            }
    }
}

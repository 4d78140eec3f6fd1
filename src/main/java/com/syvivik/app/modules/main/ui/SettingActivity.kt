/*
 * Shows a settings screen with the signed-in user's avatar, nickname and email, a menu list loaded
 * from the server, and fixed rows for about, permissions, help and logout. initView sets up the
 * status bar and toolbar, subscribes to logout events and user-detail updates, attaches the menu
 * adapter and then requests the menu. loadProfileMenus fills the adapter that the row binder below
 * renders. The screen finishes itself whenever a LogoutEvent is posted.
 */
package com.syvivik.app.modules.main.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.core.os.bundleOf

import androidx.lifecycle.Observer

import app.log.extension.logi

import com.syvivik.app.modules.main.BR
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.api.AppService
import com.syvivik.app.modules.main.data.ProfileMenu
import com.syvivik.app.modules.main.databinding.ItemProfileMenuBinding

import ezy.arch.router.Router
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.ItemHolderBinder
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.systemui.SystemUI

import kotlinx.android.synthetic.main.activity_setting.*

import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.data.UserDetail
import me.dradalin.framework.event.LogoutEvent
import me.dradalin.framework.extenstion.ErrorHandler
import me.dradalin.framework.extenstion.asResultActivity
import me.dradalin.framework.extenstion.avatar
import me.dradalin.framework.extenstion.load
import me.dradalin.framework.extenstion.view.setNavigationAsBackButton
import me.dradalin.framework.network.ApiProvider
import me.dradalin.framework.ui.ArchActivity

/** 设置
 *
 */
class SettingActivity : ArchActivity(R.layout.activity_setting) {

    /**
     * Single row type bound through data binding; the item list starts empty and only
     * loadProfileMenus fills it.
     */
    private val menuAdapter: SingleTypeAdapter<ProfileMenu, BindingHolder> = SingleTypeAdapter(
        ItemType.of(
            BindingHolder::class.java,
            R.layout.item_profile_menu,
            //数据
            ProfileMenu::class.java,
            0L,
            object : ItemHolderBinder<ProfileMenu, BindingHolder> {
                override fun bind(holder: BindingHolder, data: ProfileMenu) {
                    // The cast assumes item_profile_menu generates ItemProfileMenuBinding.
                    val binding = holder.binding as ItemProfileMenuBinding
                    binding.item = data
                    // 加载图标
                    binding.ivIcon.load(data.icon)
                    // The title must be non-null here, since the !! throws on a menu entry without
                    // one; any title containing "bout" goes to the about page instead of a web
                    // page.
                    binding.container.setOnClickListener { v ->

                        // 标题包含 "bout" 时进入关于页面，否则打开网页
                        if (data.title!!.contains("bout")) {
                            Router.build("about").navigate(v.context)
                        } else {
                            ("SettingActivity url:" + data.url).logi()
                            data.url?.apply {
                                val route = Router.build("web")
                                route.with(bundleOf(
                                    "url" to this@apply + "?from=android"
                                ))
                                route.navigate(v.context)
                            }
                        }

                    }
                    // The item variable is set twice, once through the typed binding and once
                    // through BR.item.
                    holder.binding?.executePendingBindings()
                    holder.binding?.setVariable(BR.item, data)
                }
            }
        )
    )

    override fun initView() {
        val bar = SystemUI.statusBar(this).translucent()
        // A transparent colour lets the layout show through the status bar.
        bar.color(Color.TRANSPARENT)
        bar.dark(false)
        toolbar.setNavigationAsBackButton(this)
        // Observed with this activity as lifecycle owner, so the subscription ends when the screen
        // is destroyed.
        LiveBus
            .liveDataFor<LogoutEvent>(LogoutEvent::class.java)
            .observe(this, Observer<LogoutEvent> {
                finish()
            })

        // 订阅
        UserData.userDetail.observe(this, Observer<UserDetail?> {
            // A null detail or user leaves the header unchanged; a null nickname keeps the old
            // text, while a null email shows as "Email:null".
            it?.user?.apply {
                iv_user.avatar("$photo_url")
                if (nickname != null) {
                    tv_nickname.text = "$nickname"
                }
                tv_uid.text = "Email:$email"
            }
        })
        // The adapter is attached before loading so rows appear as soon as data arrives.
        list.adapter = menuAdapter

        fl_logout.click(1000) { v ->
            Router.build("logout").navigate(v.context)
        }

        loadProfileMenus()

        //关于我们
        ll_about.click { v ->
            Router.build("about").navigate(v.context)
        }

        //权限管理
        ll_permission.click { v ->
            Router.build("autofill").navigate(v.context)
        }

        //帮助与反馈
        ll_help.click {
            // Opens the help URL from string resources in whichever app handles browsable VIEW
            // intents.
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                data = Uri.parse(getString(R.string.str_setting_help_url))
            })
        }

    }

    private fun loadProfileMenus() {

        // The handler overrides showResponseError with an empty body, so response errors raise no
        // message on this screen.
        ApiProvider.create(null, AppService::class.java)
            .profileMenus()
            .asResultActivity(this, true, null, object : ErrorHandler() {
                //显示错误
                override fun showResponseError(e: ResponseError?) {
                }
            }) {
                // A null data field keeps the current rows; any list, even an empty one, replaces
                // all items and redraws the whole list.
                it.data?.apply {
                    menuAdapter.items.clear()
                    menuAdapter.items.addAll(this)
                    menuAdapter.notifyDataSetChanged()
                }
            }
    }
}

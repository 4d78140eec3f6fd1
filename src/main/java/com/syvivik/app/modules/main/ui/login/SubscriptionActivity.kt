/*
 * Shows the subscription channels fetched from the server and lets the user toggle them by tapping
 * their logos. The selected channel prices are totalled for display. Continuing either opens the
 * login route or posts an add-platform request, whose subscribe type depends on the user's
 * subscription status and the hasCard extra. All selection state lives in the isSelected flag of
 * each adapter item, which the price totals, the SKU list and the analytics string read. initView
 * must run first, because it reads the intent extras that loadChannels relies on, and a successful
 * subscribe opens main with CLEAR_TOP and finishes.
 */
package com.syvivik.app.modules.main.ui.login

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.log.extension.logi
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.syvivik.app.modules.main.BR
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.api.AppService
import com.syvivik.app.modules.main.data.AddPlatform
import com.syvivik.app.modules.main.data.ChannelInfo
import com.syvivik.app.modules.main.databinding.ItemRegisterChannelBinding
import com.syvivik.app.modules.main.dialog.ActivityTipsDialog
import com.syvivik.app.modules.main.ui.billing.BillingListener
import com.syvivik.app.modules.main.ui.billing.BillingManager
import ezy.arch.router.Router
import ezy.handy.extension.toast
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.event.LogoutEvent
import me.dradalin.framework.extenstion.ErrorHandler
import me.dradalin.framework.extenstion.asResultActivity
import me.dradalin.framework.network.ApiProvider
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.ui.dialog.LoadingDialog
import me.dradalin.framework.util.EventTracker
import me.dradalin.framework.util.FacebookEventLogger

class SubscriptionActivity : ArchActivity(R.layout.activity_subscription) {

    /**
     * Binds each ChannelInfo to the item layout and picks the logo by platform_name. A name
     * outside the six listed cases leaves the logo image unchanged.
     */
    private val adapter = SingleTypeAdapter<ChannelInfo, BindingHolder>(
        ItemType.of(
            BindingHolder::class.java,
            R.layout.item_register_channel,
            ChannelInfo::class.java,
            0L
        ) { holder, data ->
            val binding = holder.binding as ItemRegisterChannelBinding
            binding.item = data
            when (data.platform_name) {
                "hbo" -> binding.ivLogo.setImageResource(R.mipmap.ic_channel_hbo)
                "espn" -> binding.ivLogo.setImageResource(R.mipmap.ic_channel_espn)
                "hulu" -> binding.ivLogo.setImageResource(R.mipmap.ic_channel_hulu)
                "prime video" -> binding.ivLogo.setImageResource(R.mipmap.ic_channel_prime)
                "disney plus" -> binding.ivLogo.setImageResource(R.mipmap.ic_channel_disnep)
                "netflix" -> binding.ivLogo.setImageResource(R.mipmap.ic_channel_netflix)
            }
            // Flips the flag on the shared item object, rebinds it and recomputes the totals, so
            // every later reader of isSelected sees the tap.
            binding.ivLogo.setOnClickListener {
                data.isSelected = !data.isSelected
                binding.item = data
                updatePriceViews()
            }
            holder.binding?.executePendingBindings()
            holder.binding?.setVariable(BR.item, data)
        }
    )

    /**
     * Shown in initView before loading and dismissed in the channel-list success callback.
     */
    private var loadingDialog: LoadingDialog? = null
    private var billingManager: BillingManager? = null
    /**
     * Raw "platforms" extra holding semicolon-separated names. Null or empty means nothing is
     * preselected.
     */
    private var platforms: String? = ""
    /**
     * Read from the intent extra and used only to choose between the trial subscribe types.
     */
    private var hasCard = false

    /**
     * Cleared and refilled by each buildSkuArray call; onQuerySuccess queries "subs" details for
     * it only when it is non-empty.
     */
    val skuIds = mutableListOf<String>()

    init {
        //Google 支付回调
        object : BillingListener {
            /**
             * Indexes the first element with !!, so a null or empty list throws here before the
             * query runs.
             */
            override fun onQuerySuccess(skuDetailsList: List<SkuDetails>?) {
                ("查询成功：" + skuDetailsList!![0].toString()).logi()
                if (skuIds.size > 0) {
                    billingManager?.querySkuDetails(skuIds, "subs")
                }
            }

            /**
             * Reacts the same way as a successful add-platform call: open main with CLEAR_TOP and
             * close this screen.
             */
            override fun onPurchaseSuccess(purchases: List<Purchase>?) {
                ("购买成功：" + purchases!![0].toString()).logi()
                val builder = Router.build("main")
                builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                builder.navigate(this@SubscriptionActivity)
                finish()
            }

            override fun onQueryFailed(code: Int, message: String?) {
                "查询失败[code：$code,message：$message]".logi()
                super.onQueryFailed(code, message)
            }

            override fun onPurchaseFailed(code: Int, message: String?) {
                "购买失败[code：$code,message：$message]".logi()
            }

            override fun onCancel() {
                "取消购买".logi()
            }
        }
    }

    /**
     * 获取渠道列表
     */
    private fun loadChannels() {
        // Failures go to ChannelListErrorHandler, whose response-error display does nothing.
        ApiProvider.create(null, AppService::class.java)
            .getChannelList()
            .asResultActivity(this, onFailure = ChannelListErrorHandler()) {
                loadingDialog?.dismiss()
                // Null or empty data leaves the list as it was, but the price views are still
                // refreshed below.
                if (!it.data.isNullOrEmpty()) {
                    // Without preselection, only status-0 channels are listed; for statuses [0, 1,
                    // 0] two rows appear.
                    if (platforms.isNullOrEmpty()) {
                        //默认显示所有状态为0的平台
                        adapter.items.clear()
                        it.data?.forEach { channel ->
                            if (channel.status == 0) {
                                adapter.items.add(channel)
                            }
                        }
                        adapter.notifyDataSetChanged()
                    } else {
                        //选中 platforms 中列出的平台
                        val platformArray = platforms?.split(";")
                        it.data?.forEach { channel ->
                            val index = platformArray?.indexOf(channel.platform_name)
                            if (index == null || index != -1) {
                                channel.isSelected = true
                            }
                            // The list is rebuilt from status-0 channels only, so a preselected
                            // channel with another status is marked but not shown.
                            adapter.items.clear()
                            //默认显示所有状态为0的平台
                            it.data?.forEach { channel ->
                                if (channel.status == 0) {
                                    adapter.items.add(channel)
                                }
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
                //更新价格部分视图
                updatePriceViews()
            }
    }

    /**
     * 获取选中的平台
     */
    private fun joinSelectedPlatforms(): String {
        // Yields the selected names joined by commas, e.g. "hbo,netflix", or "" if anything
        // throws. Only the analytics event uses it.
        try {
            val list = mutableListOf<String>()
            adapter.items.forEach {
                if (it.isSelected) it.platform_name?.let { name -> list.add(name) }
            }

            return list.joinToString(",")

        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * 获取选中的平台，并记录对应的商品 id
     */
    private fun buildSkuArray(): Array<String> {
        // Returns the selected names for the request and refills skuIds as a side effect. With hbo
        // and prime video selected, it returns ["hbo", "prime video"] and skuIds becomes
        // ["hbo0001", "amazon0001"]. A name with no case, such as espn, is returned but adds no
        // SKU id. On an exception, the names gathered so far are returned.
        val list = mutableListOf<String>()
        try {
            skuIds.clear()
            adapter.items.forEach {
                if (it.isSelected) {
                    it.platform_name?.let { name ->
                        list.add(name)
                        when (name) {
                            "hbo" -> skuIds.add("hbo0001")
                            "hulu" -> skuIds.add("hulu0001")
                            "prime video" -> skuIds.add("amazon0001")
                            "disney plus" -> skuIds.add("disney0001")
                            "netflix" -> skuIds.add("netflix0001")
                        }
                    }
                }
            }

            return list.toTypedArray()

        } catch (e: Exception) {
            return list.toTypedArray()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe call, so nothing happens when no manager was set.
        billingManager?.release()
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume, so returning from the login route hides the tip. It uses
        // INVISIBLE here but GONE in initView, so the layout space differs.
        val tvLoginTips = findViewById<TextView>(R.id.tv_login_tips)
        tvLoginTips.visibility = if (UserData.isLoggedIn) View.INVISIBLE else View.VISIBLE
    }


    /**
     * 更新价格部分视图
     */
    private fun updatePriceViews() {
        //总金额
        var totalOldPrice = 0
        // Prices are divided by 100f for display: 999 and 1299 selected give 2298, shown as
        // "22.98$".
        var totalDisPrice = 0
        adapter.items.forEach {
            if (it.isSelected) {
                totalOldPrice += it.origin_price
                totalDisPrice += it.discount_price
            }
        }

        // Hidden whenever either total is 0, which includes the case where nothing is selected.
        findViewById<LinearLayout>(R.id.ll_price_info).visibility =
            if (totalOldPrice == 0 || totalDisPrice == 0) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_price_count).text =
            "${totalDisPrice / 100f}$"

        // When logged out, the old-price text and tv_now keep whatever they last showed.
        if (UserData.isLoggedIn) {
            //已订阅且状态不是 trial_1 时显示原价，否则显示试用期说明
            if (UserData.userDetail.value?.subscription != null && UserData.userDetail.value?.subscription?.status != "trial_1") {
                findViewById<TextView>(R.id.tv_old_price_count).text =
                    "${totalOldPrice / 100f}$"

                //购买总额的删除线
                findViewById<TextView>(R.id.tv_old_price_count).paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG
                findViewById<TextView>(R.id.tv_now).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_old_price_count).text =
                    "After the 7 days free trial"
                findViewById<TextView>(R.id.tv_now).visibility = View.GONE
            }
        }
    }

    override fun initView() {
        val statusBar = SystemUI.statusBar(this).translucent()
        statusBar.color(Color.TRANSPARENT)
        statusBar.dark(false)

        // Must be read before loadChannels below, which decides preselection from platforms.
        platforms = intent.getStringExtra("platforms")
        hasCard = intent.getBooleanExtra("hasCard", false)

        findViewById<RecyclerView>(R.id.list).adapter = adapter
        findViewById<TextView>(R.id.tv_login_tips).visibility =
            if (UserData.isLoggedIn) View.GONE else View.VISIBLE
        // Requires at least one selection. Logged-in users submit the selected SKUs; others are
        // sent to login with their selection kept in the adapter.
        findViewById<TextView>(R.id.btn_continue).click(interval = 2000) {
            if (adapter.items.any { it.isSelected }.not()) {
                toast("Please select at least one platform")
            } else {
                if (UserData.isLoggedIn) {
                    requestAddPlatform(buildSkuArray())
                } else {
                    Router.build("login").navigate(it.context)
                }
            }
        }

        loadingDialog = LoadingDialog(this).apply { show() }
        loadChannels()

        // A logout anywhere closes this screen while it is observed.
        LiveBus.liveDataFor(LogoutEvent::class.java).observe(this, Observer {
            finish()
        })

        if (UserData.isLoggedIn) {
            // Uses the same subscription test as updatePriceViews, so the button label matches the
            // price wording.
            if (UserData.userDetail.value?.subscription != null && UserData.userDetail.value?.subscription?.status != "trial_1") {
                findViewById<TextView>(R.id.btn_continue).text = "Continue"
            } else {
                findViewById<TextView>(R.id.btn_continue).text = "Continue to free"
            }
        }
    }

    /**
     * Add platform to your accout
     */
    private fun requestAddPlatform(
        skus: Array<String>, type: String? = null
    ) {

        // An explicit type wins, such as "active" on a retry. With no subscription, the type is
        // trial_2 with a card and trial_1 without. A trial_1 subscription with a card gives
        // trial_3. Anything else, including trial_1 without a card, gives update.
        val subscribeType = type ?: //获取当前订阅方式
        if (UserData.userDetail.value?.subscription == null) {
            if (hasCard) {
                "trial_2"
            } else {
                "trial_1"
            }
        } else if (UserData.userDetail.value?.subscription?.status == "trial_1"
            && hasCard
        ) {
            //已试用过一次且已绑卡
            "trial_3"
        } else {
            "update"
        }

        ApiProvider.create(null, AppService::class.java)
            .addPlatform(
                AddPlatform(
                    skus,
                    operations = subscribeType
                )
            )
            .asResultActivity(
                this,
                spinning = true,
                onFailure = AddPlatformErrorHandler()
            ) {
                // The server message is shown whatever the code. A non-zero code opens the tip
                // dialog only when active_tip is present; otherwise nothing further happens.
                if (it.message.isNotEmpty()) toast(it.message)
                if (it.code != 0) {
                    //弹框 subscription 部分 active_tip
                    it.data?.active_tip?.let {
                        ActivityTipsDialog(
                            this,
                            "Subscription Tips",
                            it, false, true
                        )
                            .setAcionRes {
                                // Retries with the same skus array and type "active", which
                                // bypasses the subscribe-type choice above.
                                requestAddPlatform(skus, "active")
                            }.show()
                    }
                } else {
                    // Success logs the comma-joined selection and a Subscribe event before leaving
                    // for main.
                    EventTracker.getInstance(applicationContext)
                        .logEvent("subscription", "channel", joinSelectedPlatforms());

                    FacebookEventLogger.getInstance(applicationContext).logEvent("Subscribe");

                    val builder = Router.build("main")
                    builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    builder.navigate(this@SubscriptionActivity)
                    finish()
                }
            }
    }

    /**
     * Overrides the response-error display with an empty body, so channel-list response errors are
     * not shown to the user.
     */
    class ChannelListErrorHandler : ErrorHandler() {
        override fun showResponseError(e: ResponseError?) {
            //忽略错误
        }

    }

    /**
     * Likewise suppresses response-error display for the add-platform request.
     */
    class AddPlatformErrorHandler : ErrorHandler() {
        override fun showResponseError(e: ResponseError?) {
            //忽略错误
        }
    }
}

/*
 * Shows channels fetched from the server, lets the user pick one, and starts a subscription
 * purchase for it. initView opens a loading dialog and requests the channel list, which fills
 * channelAdapter. Each row's click listener toggles its selection and, through deselectOthers,
 * keeps at most one row selected. The continue button maps the selected row to a product ID in
 * selectedPlatforms and creates a BillingManager that reports to billingListener, which queries
 * subscription details and, on purchase, routes to the main screen.
 */
package com.syvivik.app.modules.main.ui.login

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.log.extension.logi
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.syvivik.app.modules.main.BR
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.api.AppService
import com.syvivik.app.modules.main.data.ChannelInfo
import com.syvivik.app.modules.main.databinding.ItemRegisterChannelBinding
import com.syvivik.app.modules.main.ui.billing.BillingListener
import com.syvivik.app.modules.main.ui.billing.BillingManager
import ezy.arch.router.Router
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.ItemHolderBinder
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.extenstion.ErrorHandler
import me.dradalin.framework.extenstion.asResultActivity
import me.dradalin.framework.network.ApiProvider
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.ui.dialog.LoadingDialog

class FreeTrialActivity : ArchActivity(R.layout.activity_free_trial) {
    /**
     * Shown in initView and dismissed only in the success block of loadChannels.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Replaced on each continue press; onDestroy releases whichever instance is current.
     */
    private var billingManager: BillingManager? = null
    /**
     * Failure handler for the channel request; because showResponseError is empty, response errors
     * show no message through it.
     */
    class ChannelListCallback : ErrorHandler() {
        override fun showResponseError(e: ResponseError?) {
        }
    }

    /**
     * Sets the row's item, picks a logo by exact platform_name match, and attaches a click
     * listener for that row's data; names outside the six cases leave ivLogo unchanged.
     */
    private class ChannelItemBinder(private val activity: FreeTrialActivity) : ItemHolderBinder<ChannelInfo, BindingHolder> {
        override fun bind(holder: BindingHolder, data: ChannelInfo) {
            with(data as ChannelInfo) {
                (holder.binding as ItemRegisterChannelBinding).apply {
                    item = this@with
                    when (platform_name) {
                        "hbo" -> {
                            ivLogo.setImageResource(R.mipmap.ic_channel_hbo)
                        }
                        "espn" -> {
                            ivLogo.setImageResource(R.mipmap.ic_channel_espn)
                        }
                        "hulu" -> {
                            ivLogo.setImageResource(R.mipmap.ic_channel_hulu)
                        }
                        "prime video" -> {
                            ivLogo.setImageResource(R.mipmap.ic_channel_prime)
                        }
                        "disney plus" -> {
                            ivLogo.setImageResource(R.mipmap.ic_channel_disnep)
                        }
                        "netflix" -> {
                            ivLogo.setImageResource(R.mipmap.ic_channel_netflix)
                        }
                    }
                    // A new listener is made on every bind and holds the data now shown, so a
                    // recycled row toggles its current item.
                    ivLogo.setOnClickListener(ChannelClickListener(this@apply, this@with, this@ChannelItemBinder))
                }
                holder.binding?.executePendingBindings()
                holder.binding?.setVariable(BR.item, data)
            }
        }

        private class ChannelClickListener(
            private val binding: ItemRegisterChannelBinding,
            private val data: ChannelInfo,
            private val binder: ChannelItemBinder
        ) : View.OnClickListener {
            /**
             * Flips selection and rebinds so the row redraws; only a change to selected clears the
             * others, so tapping a selected row just deselects it and leaves none selected.
             */
            override fun onClick(v: View) {
                data.isSelected = !data.isSelected
                binding.item = data
                if (data.isSelected) {
                    binder.activity.deselectOthers(data.platform_name ?: "")
                }
            }
        }
    }
    /**
     * Its items list is the selection state that startBilling and deselectOthers read and write.
     */
    private val channelAdapter: SingleTypeAdapter<ChannelInfo, BindingHolder> =
        SingleTypeAdapter(ItemType.of(
            BindingHolder::class.java,
            R.layout.item_register_channel,
            ChannelInfo::class.java,
            0L,
            ChannelItemBinder(this@FreeTrialActivity)
        ))

    /**
     * Cleared and refilled by startBilling, then read again by billingListener when a query
     * succeeds.
     */
    val selectedPlatforms = mutableListOf<String>()

    override fun initView() {
        SystemUI.statusBar(this).translucent().apply {
            color(Color.TRANSPARENT)
            dark(false)
        }

        findViewById<RecyclerView>(R.id.list).adapter = channelAdapter

        loadingDialog = LoadingDialog(this)
        loadingDialog?.show()

        loadChannels()

        findViewById<TextView>(R.id.btn_continue).click {
            startBilling()
        }
    }

    private fun loadChannels() {
        ApiProvider.create(null, AppService::class.java).getChannelList().asResultActivity(activity = this, onFailure = ChannelListCallback()) {
            loadingDialog?.dismiss()
            // A null or empty list keeps the rows already shown and skips the refresh.
            if (!it.data.isNullOrEmpty()) {
                channelAdapter.items.apply {
                    clear()
                    it.data?.forEach { info ->
                        if (info.status == 0) {
                            add(info)
                        }
                    }
                }
                channelAdapter.notifyDataSetChanged()

            }
        }
    }

    private fun startBilling() {
        selectedPlatforms.clear()
        // Only the first selected channel is taken
        for (info in channelAdapter.items) {
            if (info.isSelected) {
                // Display names map to product IDs, for example "prime video" becomes
                // "amazon0001"; an unmatched name adds nothing, so the list stays empty.
                when(info.platform_name) {
                    "hbo" -> selectedPlatforms.add("hbo0001")
                    "espn" -> selectedPlatforms.add("espn0001")
                    "hulu" -> selectedPlatforms.add("hulu0001")
                    "prime video" -> selectedPlatforms.add("amazon0001")
                    "disney plus" -> selectedPlatforms.add("disney0001")
                    "netflix" -> selectedPlatforms.add("netflix0001")
                    else -> { }
                }
                break
            }
        }
        // The manager is handed selectedPlatforms and reports back through billingListener.
        billingManager = BillingManager(this, selectedPlatforms, billingListener)
        billingManager?.startConnection(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        billingManager?.release()
    }

    /**
     * Clears isSelected on every row whose name differs, then redraws all rows; for example,
     * tapping "hulu" while "espn" is selected clears "espn". Rows that share the tapped name stay
     * selected.
     */
    private fun deselectOthers(platformName: String) {
        channelAdapter.items.forEach {
            if (platformName != it.platform_name) {
                it.isSelected = false
            }
        }
        channelAdapter.notifyDataSetChanged()
    }

    private val billingListener = object: BillingListener {
        override fun onQuerySuccess(skuList: List<SkuDetails>?) {
            "查询成功：${skuList!![0]}".logi()
            // Requests subscription ("subs") SKU details only when a product ID was mapped, so an
            // empty selection goes no further.
            if (selectedPlatforms.size > 0) {
                billingManager?.querySkuDetails(selectedPlatforms, "subs")
            }
        }

        override fun onQueryFailed(responseCode: Int, message: String?) {
            super.onQueryFailed(responseCode, message)
            "查询失败[code：$responseCode,message：$message]".logi()
        }

        override fun onPurchaseSuccess(purchases: List<Purchase>?) {
            "购买成功：${purchases!![0]}".logi()
            // Opens the "main" route with FLAG_ACTIVITY_CLEAR_TOP, then finishes this screen so
            // back navigation does not return to it.
            Router.build("main").apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                navigate(this@FreeTrialActivity)
            }
            finish()
        }

        // Failure and cancellation are only logged; the screen stays open and continue can be
        // pressed again.
        override fun onPurchaseFailed(responseCode: Int, message: String?) {
            "购买失败[code：$responseCode,message：$message]".logi()
        }

        override fun onCancel() {
            "取消购买".logi()
        }

    }
}

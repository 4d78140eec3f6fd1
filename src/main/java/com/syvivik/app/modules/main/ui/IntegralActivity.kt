/*
 * Shows the user's points balance, referral code and earning rules, and lets them share an invite
 * link through Facebook, Twitter, a copy-link dialog or a QR code saved to the gallery. initView
 * wires everything up: it builds the adapter and the Facebook share dialog, then starts two
 * network requests. The invite-info response fills shareInfo, shareLinkUrl and qrcodeBitmap, which
 * the click handlers read later, so the share actions do nothing until that response has arrived.
 * Facebook results come back through onActivityResult to callbackManager. Storage-permission
 * results go through onRequestPermissionsResult to EasyPermissions, which calls
 * checkWritePermissions again once access is granted.
 */
package com.syvivik.app.modules.main.ui

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.adapter.IntegralAdapter
import com.syvivik.app.modules.main.api.AppService
import com.syvivik.app.modules.main.data.IntegralRuleInfo
import com.syvivik.app.modules.main.data.ShareInfo
import com.syvivik.app.modules.main.data.SocialBean
import com.syvivik.app.modules.main.dialog.ActivityCopyLinkDialog
import com.syvivik.app.modules.main.dialog.ActivityQrcodeDialog
import com.syvivik.app.modules.main.utils.generateQRCode
import com.twitter.sdk.android.tweetcomposer.TweetComposer
import ezy.handy.extension.toast
import ezy.arch.router.Router
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import kotlinx.android.synthetic.main.activity_integral.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.goods
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.asResultActivity
import me.dradalin.framework.extenstion.view.setNavigationAsBackButton
import me.dradalin.framework.network.ApiProvider
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.util.EventTracker
import me.dradalin.framework.util.GuideDialogManager
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import java.net.MalformedURLException
import java.net.URL

/**
 * 积分
 */
class IntegralActivity : ArchActivity(R.layout.activity_integral) {

    /**
     * 规则列表
     */
    private var ruleList: MutableList<IntegralRuleInfo> = mutableListOf()
    /**
     * The adapter is given ruleList itself, so clearing and refilling that list and then notifying
     * the adapter updates the rows in place.
     */
    private var adapter: IntegralAdapter? = null

    /**
     * 分享
     */
    private var callbackManager: CallbackManager? = null
    /**
     * These four fields stay null until getInviteInfo succeeds, and the handlers that read them
     * skip their work while they are null.
     */
    private var shareDialog:ShareDialog?=null
    private var shareInfo: ShareInfo? =null
    private var qrcodeBitmap:Bitmap?=null
    private var shareLinkUrl:String?=null

    /**
     * Request code 1 here matches the one passed to requestPermissions below, so EasyPermissions
     * runs this method again once the user grants the permission.
     */
    @AfterPermissionGranted(1)
    private fun checkWritePermissions() {
        val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (EasyPermissions.hasPermissions(this, *perms)) {
            saveQrcodeToGallery()
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permission_camera),
                1,
                *perms
            )
        }
    }

    /**
     * Does nothing if shareInfo is null or the Facebook dialog cannot show link content. The share
     * result is delivered to the callback registered in setupShareDialog.
     */
    private fun shareLinkOnFacebook(){
        shareInfo?.let {
            if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                val linkContent = ShareLinkContent.Builder()
                    .setQuote(it.share_title)
                    .setContentUrl(Uri.parse(it.share_url)).build()
                shareDialog?.show(linkContent)
                // Logged when the dialog opens, not when the share completes.
                EventTracker.getInstance(applicationContext).logEvent("share", "from", "facebook")
            }
        }

    }

    private fun shareOnTwitter(){
        // new URL throws for a malformed twitter_share_url. Because the throw happens inside the
        // builder chain, the composer is never shown and the event is not logged.
        try {
            shareInfo?.let {
                TweetComposer.Builder(this)
                    .text(it.twitter_share_title)
                    .url(URL(it.twitter_share_url))
                    .show()
                EventTracker.getInstance(applicationContext).logEvent("share", "from", "twitter")
            }

        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding, the FacebookCallback registered on shareDialog would never
        // receive the share outcome.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to EasyPermissions so it can invoke the @AfterPermissionGranted
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the cached score on each resume, so a value changed while another screen was
        // open is shown on return. A null score leaves the text unchanged.
        UserData.score.value?.let {
            tv_balance.text = it.toString()
        }
    }

    private fun setupRecyclerView() {
        if (adapter == null) {
            adapter = IntegralAdapter(R.layout.item_integral_rule_info, ruleList)
        }
        rv_rule.adapter = adapter
    }

    private fun setupShareDialog() {
        // Must run before any Facebook share so that registerCallback has a manager to attach to.
        callbackManager = CallbackManager.Factory.create()
        shareDialog=ShareDialog(this)
        shareDialog?.registerCallback(callbackManager, object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result?) {
                // A successful share is reported to the server as "facebook", and the toast
                // appears only after that request succeeds. Cancel and error are ignored.
                ApiProvider.create(null, AppService::class.java).setSocialShare(SocialBean("facebook")).asResult {
                    toast("facebook share Success")
                }
            }

            override fun onCancel() {}

            override fun onError(error: FacebookException?) {}

        })
    }

    private fun saveQrcodeToGallery(){
        // Compressing and writing the image run on a new thread. The toasts are launched on
        // MainScope so that they run on the main thread. If insert returns null, nothing is
        // written and no toast is shown.
        qrcodeBitmap?.let { bitmap ->
            Thread {
                val resolver = applicationContext.contentResolver

                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
                    ?.also {

                        applicationContext.contentResolver.openOutputStream(it).use { output ->
                            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)){
                                MainScope().launch {
                                    toast("存储成功")
                                }
                            }else{
                                MainScope().launch {
                                    toast("存储失败")
                                }
                            }
                        }

                        // Asks the media scanner to index the newly inserted image URI.
                        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,it))
                    }

            }.start()
        }

    }



    override fun initView() {
        SystemUI.statusBar(this).translucent().apply {
            color(Color.TRANSPARENT)
            dark(false)
        }
        toolbar.setNavigationAsBackButton(this)
        setupRecyclerView()
        setupShareDialog()
        // If the cached user detail or any link in the chain is null, the referral code text keeps
        // its layout default.
        UserData.userDetail.value?.user?.referal_code?.let {
            tv_referral_code.text = it
        }


        // Replaces the rule list with the response's rules. A null data or rule field leaves the
        // current list untouched.
        ApiProvider.create(null, AppService::class.java).getIntegralRuleInfo().asResultActivity(this, spinning = true) { result ->
            result.data?.rule?.let {
                ruleList.clear()
                ruleList.addAll(it)
                adapter?.notifyDataSetChanged()

            }
        }
        // The total score is posted to UserData so that onResume and other observers see it, and
        // it is also set on the view directly.
        ApiProvider.create(null, AppService::class.java).getInviteInfo().asResult { result ->
            result.data?.let { info ->
                UserData.score.postValue(info.total_score)
                tv_balance.text=info.total_score.toString()
                tv_referred.text=info.invite_user_num.toString()

                shareInfo=info.share
                shareInfo?.let { share ->
                    fl_facebook.goods(share.facebook_bg_url?:"")
                    fl_twitter.goods(share.twitter_bg_url?:"")
                    shareLinkUrl=share.share_link_url
                    // The 320×320 QR bitmap is built here once and reused by the QR dialog and by
                    // the gallery save.
                    qrcodeBitmap=generateQRCode(share.share_link_url, 320, 320)

                    // The layout is hidden only for an empty string. For example, a null
                    // facebook_bg_url gives null?.isEmpty() == true, which is false, so the layout
                    // stays VISIBLE.
                    layout_share.visibility = if (share.facebook_bg_url?.isEmpty() == true) View.GONE else View.VISIBLE

                }

            }
        }

        fl_facebook.click(1000L) {
            shareLinkOnFacebook()
        }
        fl_twitter.click(1000L) {
            shareOnTwitter()
        }
        layout_code.click(1000L) {
            // Copies whatever the label currently shows. An empty label is skipped by
            // copyToClipboard.
            copyToClipboard(tv_referral_code.text.toString())
        }
        layout_points_exchange.click(1000L){
            Router.build("points_exchange").navigate(it.context)
        }



        sLayout_link.click(1000L){
            shareLinkUrl?.let { shareLink->
                GuideDialogManager.getInstance().apply {
                    // The dialog is queued on the shared GuideDialogManager and then displayed by
                    // showGuide. The link is copied only when the dialog reports true.
                    enqueue(ActivityCopyLinkDialog(this@IntegralActivity,"",shareLink, true)
                        .setAcionRes { res ->
                            if (res!!) {
                                copyToClipboard(shareLink)
                            }
                        })
                    showGuide()
                }

            }
        }
        sLayout_qrcode.click(1000L){
            qrcodeBitmap?.let { bitmap ->
                GuideDialogManager.getInstance().apply {
                    enqueue(ActivityQrcodeDialog(this@IntegralActivity,bitmap, true)
                        .setAcionRes { res ->
                            if (res!!) {
                                // Confirming the QR dialog goes through the permission check,
                                // which saves the image right away if access is already held and
                                // otherwise asks for it first.
                                checkWritePermissions()
                            }
                        })
                    showGuide()
                }
            }
        }
    }


    private fun copyToClipboard(text: String) {
        // Empty text is ignored, so an unfilled referral code never replaces the clipboard
        // contents.
        if (text.isNotEmpty()) {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", text)
            clip?.let { clipboard.setPrimaryClip(it) }
        }
    }

}

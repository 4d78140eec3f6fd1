/*
 * Lets the user turn points into a reward by typing an amount and checking it against the balance
 * shown on screen. Amounts that are empty or too large switch the screen into an error state, and
 * typing again clears it. A successful request queues a result dialog, and the app's stored score
 * is updated only when that dialog's action fires, after which the screen closes.
 */
package com.syvivik.app.modules.main.ui

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.api.AppService
import com.syvivik.app.modules.main.data.ExchangeBean
import com.syvivik.app.modules.main.dialog.ActivityResultDialog
import com.syvivik.app.modules.main.utils.AppUtils
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import kotlinx.android.synthetic.main.activity_redeem_now.*
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asResultActivity
import me.dradalin.framework.extenstion.view.setNavigationAsBackButton
import me.dradalin.framework.network.ApiProvider
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.util.EventTracker
import me.dradalin.framework.util.GuideDialogManager

class RedeemNowActivity : ArchActivity(R.layout.activity_redeem_now) {
    /**
     * Substrings of tv_content that highlightKeywords emphasises.
     */
    private val keywords = listOf("USD $1", "10 points")

    override fun initView() {
        SystemUI.statusBar(this).translucent().apply {
            color(Color.TRANSPARENT)
            dark(false)
        }
        toolbar.setNavigationAsBackButton(this)

        // If no score has been set yet, tv_points keeps its layout text, and redeem later compares
        // against that text.
        val score = UserData.score.value
        score?.let {
            tv_points.text = score.toString()
        }

        tv_content.text = AppUtils.highlightKeywords(this,keywords,tv_content.text.toString())
        tv_redeem.click(1000){
            redeem()
        }
        edit_points.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only clears the error; the error is set only inside redeem.
            override fun afterTextChanged(s: Editable) {
                if(s.isNotEmpty()){
                    setErrorState(false)
                }
            }
        })
    }

    /**
     * INVISIBLE, rather than GONE, keeps the tip's space, so the layout does not shift when the
     * error toggles.
     */
    private fun setErrorState(isError: Boolean) {
        if(isError){
            layout_points.setBackgroundResource(R.drawable.bg_edittext_tips)
            tv_tips.visibility = View.VISIBLE
            tv_redeem.setBackgroundResource(R.drawable.bg_button_normal)
        }else{
            layout_points.setBackgroundResource(R.drawable.bg_edittext_normal)
            tv_tips.visibility = View.INVISIBLE
            tv_redeem.setBackgroundResource(R.drawable.bg_login_button)
        }
    }

    private fun redeem() {
        val inputStr = edit_points.text.toString().trim()
        if (inputStr.isNotEmpty()){
            val balance = tv_points.text.toString().trim()
            // The balance is read back from the displayed text. An amount equal to it is allowed:
            // with 50 shown, 50 goes ahead and 60 shows the error.
            if (balance.toInt()>=inputStr.toInt()){
                ApiProvider.create(null, AppService::class.java)
                        .setIntegralExchange(ExchangeBean(inputStr.toInt()))
                        .asResultActivity(this, true) {
                            val dialogManager = GuideDialogManager.getInstance()
                            // The new total score, the "convert" event and finish all wait for the
                            // dialog's action, not for the response itself.
                            dialogManager.enqueue(ActivityResultDialog(this@RedeemNowActivity,"","You have successfully redeemed $inputStr points").setAcionRes { _ ->
                                it.data?.let {value->
                                    UserData.score.postValue(value.total_score)
                                }
                                EventTracker.getInstance(applicationContext).logEvent("convert")
                                finish()
                            })
                            dialogManager.showGuide()
                        }
            }else{
                setErrorState(true)
            }
        }else{
            setErrorState(true)
        }
    }

}

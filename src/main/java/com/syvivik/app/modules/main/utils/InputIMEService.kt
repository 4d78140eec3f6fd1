/*
 * A keyboard that shows the user's subscribed platforms instead of keys, and types a fetched
 * account or password for the chosen one into the focused field. Creating the view fetches the
 * user detail first. Its semicolon-separated platforms string then filters the channel list
 * fetched next into a horizontal list. Tapping a subscribed, unselected channel makes it the only
 * selected one and fetches its credentials, which are kept in account and password until the next
 * fetch. Extra buttons send DEL or ENTER key-downs or open the system keyboard picker.
 */
package com.syvivik.app.modules.main.utils

import android.inputmethodservice.InputMethodService
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.adapter.InputMethodAdapter
import com.syvivik.app.modules.main.api.AppService
import com.syvivik.app.modules.main.data.GetChannelAccount
import com.syvivik.app.modules.main.data.ImeChannelInfo
import ezy.ui.background.ShadowedLayout
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.ApiProvider
import me.dradalin.framework.util.EventTracker

class InputIMEService: InputMethodService(){
    /**
     * Made visible when a request starts and hidden in its callback.
     */
    private var loadingLayout: LinearLayout? = null
    private var layoutIme: ConstraintLayout? = null
    private var accountBox: ShadowedLayout? = null
    private var passwordBox: ShadowedLayout? = null
    private var accountButton: TextView? = null
    private var passwordButton: TextView? = null
    private var tipsText: TextView? = null
    private var deleteButton: ImageView? = null
    private var doneButton: ImageView? = null
    private var keyboardButton: ImageView? = null
    private var channelList: RecyclerView? = null
    private var loadingImage: ImageView? = null

    /**
     * Created in setupChannelList; loadChannels replaces its items and selectChannel and
     * loadAccount change their isSelected flags.
     */
    private var adapter: InputMethodAdapter? = null
    /**
     * The last tapped channel, set even when the tap is ignored; loadAccount unselects it when the
     * server returns a message.
     */
    private var selectedChannel: ImeChannelInfo? = null

    /**
     * An empty value means there is nothing to type, so taps on the matching box are ignored.
     */
    private var account: String = ""
    private var password: String = ""

    override fun onCreateInputView(): View {
        val root = LayoutInflater.from(this).inflate(R.layout.activity_ime, null)
        loadingLayout = root.findViewById(R.id.layout_loading)
        layoutIme = root.findViewById(R.id.layout_ime)
        accountBox = root.findViewById(R.id.tv_account)
        passwordBox = root.findViewById(R.id.tv_password)
        accountButton = root.findViewById(R.id.btn_account)
        passwordButton = root.findViewById(R.id.btn_password)
        tipsText = root.findViewById(R.id.tv_tips)
        deleteButton = root.findViewById(R.id.tv_delete)
        doneButton = root.findViewById(R.id.tv_done)
        keyboardButton = root.findViewById(R.id.tv_keyboard)
        channelList = root.findViewById(R.id.rcv_channel)
        loadingImage = root.findViewById(R.id.img_loading)

        // Starts the chain user detail then channel list; the result reaches the list through
        // adapter, created by setupChannelList below.
        loadUserSubscription()
        // Plays the bundled loading GIF in the loading image.
        Glide.with(loadingImage!!).asGif().load("file:///android_asset/bg_refresh.gif").into(loadingImage!!)
        setupChannelList()
        bindClickListeners()

        return root

    }

    private fun bindClickListeners() {
        // replace the text around the cursor with the stored account
        accountBox?.setOnClickListener {
            if(account.isNotEmpty()){
                // Removes up to 100 characters on each side of the cursor; with the cursor at the
                // end of a 150-character field, 50 characters remain. commitText with 1 puts the
                // cursor after the inserted text.
                currentInputConnection.deleteSurroundingText(100, 100)
                currentInputConnection.commitText(account, 1)
            }
        }

        // Same replacement as the account box, using the password.
        passwordBox?.setOnClickListener {
            if(password.isNotEmpty()){
                currentInputConnection.deleteSurroundingText(100, 100)
                currentInputConnection.commitText(password, 1)
            }
        }

        deleteButton?.setOnClickListener {
            // A single DEL key-down, the standard backspace key code, sent to the connected
            // editor.
            currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        }

        doneButton?.setOnClickListener {
            // Sends an ENTER key-down to the connected editor in the same way.
            currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        }

        keyboardButton?.setOnClickListener {
            // Lets the user switch to another keyboard through the system picker.
            val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showInputMethodPicker()
        }
    }

    private fun setupChannelList() {

        // Starts empty; loadChannels fills the list once the network results arrive.
        adapter = InputMethodAdapter(R.layout.item_input_method, mutableListOf())
        channelList?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        channelList?.adapter = adapter
        // The callback's adapter is cast back to InputMethodAdapter for selectChannel.
        adapter?.setOnItemClickListener{ adapter, _, position ->
            selectChannel(adapter as InputMethodAdapter, position)
        }
    }

    /**
     * Acts only on a subscribed, unselected channel. For example, tapping position 2 while 0 is
     * selected clears 0, selects 2 and loads its account. Tapping 2 again only hides the tip.
     */
    private fun selectChannel(adapter: InputMethodAdapter, position: Int) {
        tipsText?.visibility = View.INVISIBLE
        selectedChannel = adapter.getItem(position)
        if(selectedChannel?.isSubscription == true && !selectedChannel?.isSelected!!){
            for (i in 0 until adapter.data.size) {
                if (i != position) {
                    adapter.data[i].isSelected = false
                }
            }
            selectedChannel?.apply {
                // The flag is known to be false here, so toggling it sets it to true.
                isSelected = !isSelected
            }
            adapter.notifyDataSetChanged()
            // A missing platform name falls back to an empty string for the package lookup.
            loadAccount(selectedChannel?.platform_name?:"")
        }
    }

    /**
     * Keeps only channels whose platform_name exactly equals one of the semicolon-separated names.
     * For example, "A;B" with channels A and C gives one subscribed entry, A. An empty or missing
     * result leaves the current items in place.
     */
    private fun loadChannels(platforms: String){
        ApiProvider.create(null, AppService::class.java).getChannelList().asResult { result ->
            if (result.data?.isNotEmpty() == true){
                // Splitting an empty string gives one empty name, so only a channel with an empty
                // platform_name could match.
                val subscribedNames = platforms.split(";")
                adapter?.data?.clear()
                result.data?.forEach { item ->
                    var idx = -1
                    // Linear search for a matching name; only whether idx stays -1 is used.
                    for (nameIdx in subscribedNames.indices){
                        if (subscribedNames[nameIdx] == item.platform_name){
                            idx = nameIdx
                            break
                        }
                    }
                    if(idx == -1){
                        // platform not subscribed: not listed
                    }else{
                        val channelInfo = ImeChannelInfo(item.platform_name)
                        channelInfo.isSubscription = true
                        adapter?.data?.add(channelInfo)
                    }
                }
                adapter?.notifyDataSetChanged()
            }
            // Hidden for any result, ending the loading shown by loadUserSubscription.
            loadingLayout?.visibility = View.GONE
        }
    }

    /**
     * Publishes the user detail to UserData.userDetail, then loads channels. No subscription means
     * an empty filter, and a subscription with null platforms means no channel load at all.
     */
    private fun loadUserSubscription(){
        loadingLayout?.visibility = View.VISIBLE
        ApiProvider.create(null, AppService::class.java).userDetail().asResult { result ->
            UserData.userDetail.postValue(result.data)
            if (result.data?.subscription == null){
                loadChannels("")
            }else{
                result.data?.subscription?.platforms?.let {  loadChannels(it) }
            }
        }
    }

    /**
     * Fetches credentials for the package mapped from name. A non-empty message is shown as a tip,
     * and it greys both buttons and unselects the channel. Any returned data then fills account
     * and password, turns the buttons white and hides the tip.
     */
    private fun loadAccount(name: String){
        loadingLayout?.visibility = View.VISIBLE
        ApiProvider.create(null, AppService::class.java).getAccount(
            GetChannelAccount(AppUtils.getPackageFromName(name))
        ).asResult { result ->
            if(result.message.isNotEmpty()){
                tipsText?.text = result.message
                tipsText?.visibility = View.VISIBLE
                accountButton?.setTextColor(getColor(R.color.textSecondary))
                passwordButton?.setTextColor(getColor(R.color.textSecondary))
                selectedChannel?.isSelected = false
                adapter?.notifyDataSetChanged()
            }
            // Cleared before reading the data, so the previous channel's credentials are never
            // typed for this one.
            account = ""
            password = ""
            result.data?.let {
                account = it.account
                password = it.password
                accountButton?.setTextColor(getColor(R.color.textWhite))
                passwordButton?.setTextColor(getColor(R.color.textWhite))
                tipsText?.visibility = View.INVISIBLE
                EventTracker.getInstance(applicationContext).logEvent("permission_keyboard")
            }
            loadingLayout?.visibility = View.GONE
        }
    }
}

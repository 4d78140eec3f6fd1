/*
 * Binds ImeChannelInfo rows to a list. Each row gets a channel logo picked from platform_name, a
 * selected marker shown from isSelected, and an add marker that shows only when isSubscription is
 * false.
 */
package com.syvivik.app.modules.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.data.ImeChannelInfo

class InputMethodAdapter(layoutResId: Int, data: MutableList<ImeChannelInfo>) :
    BaseQuickAdapter<ImeChannelInfo, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ImeChannelInfo) {
        val platform_name = item.platform_name
        if (platform_name!=null){
            // Matching is exact and case-sensitive. A null or unlisted name, such as "HBO" or
            // "Disney Plus", sets no image, so iv_channel keeps whatever drawable it already had.
            when(platform_name){
                "hbo"->helper.setImageResource(R.id.iv_channel,R.mipmap.ic_channel_hbo)
                "espn"->helper.setImageResource(R.id.iv_channel,R.mipmap.ic_channel_espn)
                "hulu"->helper.setImageResource(R.id.iv_channel,R.mipmap.ic_channel_hulu)
                "disney plus"->helper.setImageResource(R.id.iv_channel,R.mipmap.ic_channel_disnep)
                "netflix"->helper.setImageResource(R.id.iv_channel,R.mipmap.ic_channel_netflix)
            }
        }
        helper.setVisible(R.id.iv_selected,item.isSelected)
        helper.setVisible(R.id.iv_add,!item.isSubscription)
    }
}

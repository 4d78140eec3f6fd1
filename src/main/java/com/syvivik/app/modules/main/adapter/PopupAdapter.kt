package com.syvivik.app.modules.main.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.data.YearDate

class PopupAdapter(layoutResId: Int, data: MutableList<YearDate>) :
    BaseQuickAdapter<YearDate, BaseViewHolder>(layoutResId, data) {
    override fun a(helper: BaseViewHolder, item: YearDate) {
        helper.a(R.id.tv_popup_content,item.year)
        // isSelected is compared with true, so null counts as unselected and gets the grey #767676
        // text with resource 0.
        if (item.isSelected==true){
            helper.c(R.id.tv_popup_content,Color.parseColor("#FFFFFF"))
            helper.a(R.id.layout_popup, R.drawable.popup_check)
        }else{
            helper.c(R.id.tv_popup_content,Color.parseColor("#767676"))
            helper.a(R.id.layout_popup,0)
        }
    }
}

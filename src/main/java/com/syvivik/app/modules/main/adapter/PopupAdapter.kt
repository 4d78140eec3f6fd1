/*
 * Renders the year choices of a popup list. Each YearDate row shows its year. The selected row
 * gets white text on the popup_check background, and every other row gets grey text and no
 * background.
 */
package com.syvivik.app.modules.main.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.data.YearDate

class PopupAdapter(layoutResId: Int, data: MutableList<YearDate>) :
    BaseQuickAdapter<YearDate, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: YearDate) {
        helper.setText(R.id.tv_popup_content,item.year)
        // Comparing to true treats a null isSelected as unselected.
        if (item.isSelected==true){
            helper.setTextColor(R.id.tv_popup_content,Color.parseColor("#FFFFFF"))
            helper.setBackgroundResource(R.id.layout_popup, R.drawable.popup_check)
        }else{
            helper.setTextColor(R.id.tv_popup_content,Color.parseColor("#767676"))
            // Resource id 0 removes the background, which undoes popup_check when a reused row was
            // selected before.
            helper.setBackgroundResource(R.id.layout_popup,0)
        }
    }
}

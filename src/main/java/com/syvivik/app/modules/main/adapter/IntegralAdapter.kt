package com.syvivik.app.modules.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.data.IntegralRuleInfo
import com.syvivik.app.modules.main.utils.AppUtils

class IntegralAdapter(
    layoutResId: Int,
    data: MutableList<IntegralRuleInfo>
) : BaseQuickAdapter<IntegralRuleInfo, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: IntegralRuleInfo) {
        // The result of AppUtils.highlightKeywords over themedisplay and describe goes to
        // tv_content, with context as first argument.
        helper.setText(R.id.tv_content,
            AppUtils.highlightKeywords(context,item.themedisplay, item.describe))
    }
}

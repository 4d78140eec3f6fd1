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
    override fun a(helper: BaseViewHolder, item: IntegralRuleInfo) {
        // The result of AppUtils.highlightKeywords over themedisplay and describe goes to
        // tv_content, with c() as first argument.
        helper.a(R.id.tv_content,
            AppUtils.highlightKeywords(c(),item.themedisplay, item.describe))
    }
}

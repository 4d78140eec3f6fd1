/*
 * Fills each points history row with the content, time and points text of a PointsHistory entry.
 * Implementing LoadMoreModule turns on the quick adapter library's load-more support, so callers
 * can append further pages to the same adapter.
 */
package com.syvivik.app.modules.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.data.PointsHistory

class PointsHistoryAdapter(
    layoutResId: Int,
    data: MutableList<PointsHistory>
) : BaseQuickAdapter<PointsHistory, BaseViewHolder>(layoutResId, data), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: PointsHistory) {
        helper.setText(R.id.tv_content, item.content)
        helper.setText(R.id.tv_time, item.time)
        helper.setText(R.id.tv_points, item.points)
    }
}

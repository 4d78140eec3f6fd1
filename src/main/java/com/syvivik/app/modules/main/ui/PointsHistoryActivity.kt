/*
 * Shows the user's points history for one year as a paged list, with a popup for switching years.
 * The records list is shared with the adapter: every network result is appended to it in place and
 * the adapter is told to redraw. Pull-to-refresh and a confirmed year change both go through
 * reload, which clears the list and requests page 1. When the first page comes back full, a
 * load-more listener is installed that keeps asking for later pages until a short or empty page
 * arrives.
 */
package com.syvivik.app.modules.main.ui

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.adapter.PointsHistoryAdapter
import com.syvivik.app.modules.main.adapter.PopupAdapter
import com.syvivik.app.modules.main.api.AppService
import com.syvivik.app.modules.main.data.PointsHistory
import com.syvivik.app.modules.main.data.YearDate
import com.syvivik.app.modules.main.utils.DateUtils
import com.syvivik.app.modules.main.view.PopupWindowDialog
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import kotlinx.android.synthetic.main.activity_points_history.*
import me.dradalin.framework.extenstion.asResultActivity
import me.dradalin.framework.extenstion.view.setNavigationAsBackButton
import me.dradalin.framework.network.ApiProvider
import me.dradalin.framework.ui.ArchActivity

class PointsHistoryActivity : ArchActivity(R.layout.activity_points_history) {
    /**
     * Backing list handed to the adapter at creation, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private val records = mutableListOf<PointsHistory>()
    private var adapter: PointsHistoryAdapter? = null
    private var popupWindowDialog: PopupWindowDialog? = null
    private var popupAdapter: PopupAdapter? = null
    private var popupView: FrameLayout? = null

    /**
     * Number of the next page to request: it goes up after each non-empty response and is set back
     * to 1 by reload or by an empty later page.
     */
    private var page = 1
    private val pageSize = 10
    /**
     * Year picked in the popup but not yet confirmed; requests read tv_year instead, which only
     * takes this value when OK is pressed.
     */
    private var year = DateUtils.getCurrentYear()

    /**
     * While the popup is showing, touch events are not passed on to this activity's own views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        popupWindowDialog?.let {
            if(it.isShowing()) {
                return false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initView() {
        SystemUI.statusBar(this).translucent().apply {
            color(Color.TRANSPARENT)
            dark(false)
        }
        toolbar.setNavigationAsBackButton(this)
        initPopup()
        // Must run before initList, because the first loadPage call reads the year from tv_year.
        tv_year.text = year
        initList()
        srl_points_history.setOnRefreshListener {
            reload()
        }
        layout_points_exchange.click(1000) {
            popupWindowDialog?.show(popupView,points_root_view)
        }
    }

    /**
     * Load-more is switched off before page 1 is requested, so no stale later page can be
     * requested while the list is empty.
     */
    private fun reload() {
        page=1
        records.clear()
        adapter?.notifyDataSetChanged()
        adapter?.loadMoreModule?.isEnableLoadMore = false
        loadPage(page)
    }

    private fun initList(){
        // The adapter and the first page request are created only once; later calls just reattach
        // the existing adapter.
        if(adapter == null) {
            adapter = PointsHistoryAdapter(R.layout.item_points_history, records)
            loadPage(page)
        }
        rv_points_history.adapter = adapter
        rv_points_history.itemAnimator = null
    }

    private fun initPopup() {
        // The year options are fixed, and the first entry starts out selected.
        val dates = mutableListOf(
            YearDate("2021",true),
            YearDate("2020",false)
        )
        popupAdapter = PopupAdapter(R.layout.item_popup_view,dates)
        popupView = View.inflate(this, R.layout.layout_popup_view, null) as FrameLayout
        val rc_popup_view = popupView?.findViewById<RecyclerView>(R.id.rc_popup_view)
        val tv_cancel = popupView?.findViewById<TextView>(R.id.tv_cancel)
        val tv_ok = popupView?.findViewById<TextView>(R.id.tv_ok)
        rc_popup_view?.adapter = popupAdapter
        popupWindowDialog = PopupWindowDialog(R.style.order_popup_animStyle,false,PopupWindowDialog.ShowStyle.DOWM,this,null)
        popupAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val yearDate = adapter.getItem(position) as YearDate
                // Marks only the tapped item as selected and clears the others, so exactly one
                // year stays highlighted.
                for (j in 0 until adapter.data.size){
                    if(j==position){
                        year = yearDate.year.toString()
                        yearDate.isSelected=true
                    }else{
                        val data = adapter.data[j] as YearDate
                        data.isSelected=false
                    }
                }
                adapter.notifyDataSetChanged()
            }

        })
        tv_cancel?.setOnClickListener {
            popupWindowDialog?.dismiss()
        }
        tv_ok?.setOnClickListener {
            // Reloads only when the chosen year differs from the one shown; choosing the same year
            // just closes the popup.
            if(tv_year.text.toString()!=year){
                tv_year.text = year
                reload()
            }
            popupWindowDialog?.dismiss()
        }
    }

    private fun loadPage(pageIndex: Int) {

        ApiProvider.create(null, AppService::class.java)
            .getIntegralRecord(tv_year.text.toString(),pageIndex, pageSize)
            .asResultActivity(this, false) {
                // Any response stops the refresh spinner, even one with no data or list.
                if (srl_points_history.isRefreshing) {
                    srl_points_history.isRefreshing = false
                }
                it.data?.let { pageData->
                    pageData.list?.let {
                        if (it.size>0){
                            // Page 1 installs the listener below, and later pages only report
                            // their status. With a page size of 10, a full page of 10 keeps
                            // load-more going, while a page of 4 calls loadMoreEnd.
                            if (page>1){
                                records.addAll(it)
                                adapter?.notifyDataSetChanged()
                                if (it.size >= pageSize){
                                    adapter?.loadMoreModule?.loadMoreComplete()
                                }else{
                                    adapter?.loadMoreModule?.let {
                                        it.loadMoreEnd()
                                    }
                                }
                            }else{
                                records.addAll(it)
                                adapter?.notifyDataSetChanged()
                                if (it.size >= pageSize) {
                                    adapter?.loadMoreModule?.setOnLoadMoreListener(object : OnLoadMoreListener {
                                        override fun onLoadMore() {
                                            // By the time this runs, page has already been
                                            // incremented at the end of the first response. So
                                            // after page 1 returns 10 items, the first scroll to
                                            // the end requests page 2.
                                            loadPage(page)
                                        }
                                    })
                                }else{
                                    adapter?.loadMoreModule?.let {
                                        it.loadMoreEnd()
                                    }
                                }
                            }
                            ++page
                        }else{
                            // an empty page after the first one resets paging and ends load-more
                            if (page!=1){
                                page=1
                                adapter?.loadMoreModule?.let {loadMore ->
                                    loadMore.loadMoreStatus?.let {
                                        adapter?.loadMoreModule?.let {
                                            it.loadMoreEnd()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }

}

/*
 * Robolectric tests for the module's BaseQuickAdapter subclasses. row gives the adapter a list and
 * creates and binds one view holder by hand, with no layout pass, so each test reads exactly the
 * views its item produced. The tests check the points-history texts, the coloured span of a rule,
 * a channel's icon and badges, and the styling of the selected popup row.
 */
package com.syvivik.app.modules.main.adapter

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.data.ImeChannelInfo
import com.syvivik.app.modules.main.data.IntegralRuleInfo
import com.syvivik.app.modules.main.data.PointsHistory
import com.syvivik.app.modules.main.data.YearDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.text.Spanned

@RunWith(RobolectricTestRunner::class)
class AdapterTest {

    /**
     * One started activity serves as the context for every row.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun <T> row(adapter: BaseQuickAdapter<T, BaseViewHolder>, position: Int): View {
        // The list only acts as the parent for onCreateViewHolder; nothing is measured or laid
        // out.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        // Asks for the view type at that position, so an adapter with several item types inflates
        // the right layout.
        val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun rowsShowTheirItems() {
        val history = row(PointsHistoryAdapter(R.layout.item_points_history, mutableListOf(PointsHistory("Invite", "+10", "2026-01-02"))), 0)
        assertEquals("Invite", history.text(R.id.tv_content))
        assertEquals("2026-01-02", history.text(R.id.tv_time))
        assertEquals("+10", history.text(R.id.tv_points))

        val rule = row(IntegralAdapter(R.layout.item_integral_rule_info, mutableListOf(IntegralRuleInfo("Get 10 points", listOf("10 points")))), 0)
        val content = rule.findViewById<TextView>(R.id.tv_content).text as Spanned
        assertEquals("Get 10 points", content.toString())
        // Characters 4 to 13 are "10 points" inside "Get 10 points", the text the rule lists for
        // highlighting, and exactly one colour span covers them.
        assertEquals(1, content.getSpans(4, 13, android.text.style.ForegroundColorSpan::class.java).size)

        val channel = ImeChannelInfo("netflix").apply { isSelected = true; isSubscription = true }
        val ime = row(InputMethodAdapter(R.layout.item_input_method, mutableListOf(channel)), 0)
        // The channel's name selects its matching mipmap icon.
        assertEquals(R.mipmap.ic_channel_netflix, shadowOf(ime.findViewById<android.widget.ImageView>(R.id.iv_channel).drawable).createdFromResId)
        // A selected, subscribed channel shows the tick and hides the add button while keeping its
        // space.
        assertEquals(View.VISIBLE, ime.findViewById<View>(R.id.iv_selected).visibility)
        assertEquals(View.INVISIBLE, ime.findViewById<View>(R.id.iv_add).visibility)
    }

    @Test
    fun popupAdapterMarksTheSelectedYear() {
        val adapter = PopupAdapter(R.layout.item_popup_view, mutableListOf(YearDate("2025", false), YearDate("2026", true)))
        // Row 1 is the selected entry: white text on the popup_check background.
        val selected = row(adapter, 1)
        assertEquals("2026", selected.text(R.id.tv_popup_content))
        assertEquals(Color.WHITE, selected.findViewById<TextView>(R.id.tv_popup_content).currentTextColor)
        assertEquals(R.drawable.popup_check, shadowOf(selected.findViewById<FrameLayout>(R.id.layout_popup).background).createdFromResId)
        // An unselected row gets grey #767676 text and no background.
        val other = row(adapter, 0)
        assertEquals(Color.parseColor("#767676"), other.findViewById<TextView>(R.id.tv_popup_content).currentTextColor)
        assertNull(other.findViewById<FrameLayout>(R.id.layout_popup).background)
    }
}

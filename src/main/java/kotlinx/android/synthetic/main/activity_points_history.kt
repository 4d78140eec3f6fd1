/*
 * Typed shortcuts to the points history layout's views, looked up with findViewById on every
 * access. srl_points_history must hold a SwipeRefreshLayout and rv_points_history a RecyclerView,
 * or the cast fails.
 */
package kotlinx.android.synthetic.main.activity_points_history

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syvivik.app.modules.main.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.tv_year: TextView get() = findViewById(R.id.tv_year)
val Activity.srl_points_history: SwipeRefreshLayout get() = findViewById(R.id.srl_points_history)
val Activity.layout_points_exchange: View get() = findViewById(R.id.layout_points_exchange)
val Activity.points_root_view: View get() = findViewById(R.id.points_root_view)
val Activity.rv_points_history: RecyclerView get() = findViewById(R.id.rv_points_history)

/*
 * Typed shortcuts to the settings layout's views, looked up with findViewById on every access.
 * Unlike the other layout packages, toolbar here is a CenteredTitleBar, and the RecyclerView is
 * exposed under the name list.
 */
package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvivik.app.modules.main.R
import ezy.ui.widget.CenteredTitleBar

val Activity.toolbar: CenteredTitleBar get() = findViewById(R.id.toolbar)
val Activity.iv_user: ImageView get() = findViewById(R.id.iv_user)
val Activity.tv_nickname: TextView get() = findViewById(R.id.tv_nickname)
val Activity.tv_uid: TextView get() = findViewById(R.id.tv_uid)
val Activity.list: RecyclerView get() = findViewById(R.id.list)
val Activity.fl_logout: View get() = findViewById(R.id.fl_logout)
val Activity.ll_about: View get() = findViewById(R.id.ll_about)
val Activity.ll_permission: View get() = findViewById(R.id.ll_permission)
val Activity.ll_help: View get() = findViewById(R.id.ll_help)

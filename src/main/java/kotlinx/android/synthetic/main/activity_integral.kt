/*
 * Typed shortcuts to the integral layout's views, looked up with findViewById on every access.
 * Here fl_facebook is an ImageView, while the login package declares it as a View. Which one
 * applies depends on which package is imported, since both packages declare the same name.
 */
package kotlinx.android.synthetic.main.activity_integral

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.syvivik.app.modules.main.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.tv_balance: TextView get() = findViewById(R.id.tv_balance)
val Activity.tv_referred: TextView get() = findViewById(R.id.tv_referred)
val Activity.tv_referral_code: TextView get() = findViewById(R.id.tv_referral_code)
val Activity.rv_rule: RecyclerView get() = findViewById(R.id.rv_rule)
val Activity.fl_facebook: ImageView get() = findViewById(R.id.fl_facebook)
val Activity.fl_twitter: ImageView get() = findViewById(R.id.fl_twitter)
val Activity.layout_share: View get() = findViewById(R.id.layout_share)
val Activity.layout_code: View get() = findViewById(R.id.layout_code)
val Activity.layout_points_exchange: View get() = findViewById(R.id.layout_points_exchange)
val Activity.sLayout_link: View get() = findViewById(R.id.sLayout_link)
val Activity.sLayout_qrcode: View get() = findViewById(R.id.sLayout_qrcode)

/*
 * Typed shortcuts to the redeem layout's views, looked up with findViewById on every access.
 * tv_redeem and tv_tips are typed only as View, despite their names.
 */
package kotlinx.android.synthetic.main.activity_redeem_now

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.syvivik.app.modules.main.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.tv_points: TextView get() = findViewById(R.id.tv_points)
val Activity.tv_content: TextView get() = findViewById(R.id.tv_content)
val Activity.tv_redeem: View get() = findViewById(R.id.tv_redeem)
val Activity.edit_points: EditText get() = findViewById(R.id.edit_points)
val Activity.layout_points: View get() = findViewById(R.id.layout_points)
val Activity.tv_tips: View get() = findViewById(R.id.tv_tips)

/*
 * Typed shortcuts to the agreement layout's views, looked up with findViewById on every access.
 * et_email is typed as a TextView here, so it must be used as one.
 */
package kotlinx.android.synthetic.main.activity_agreement

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.syvivik.app.modules.main.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.tv_agree_info: TextView get() = findViewById(R.id.tv_agree_info)
val Activity.sl_choice: View get() = findViewById(R.id.sl_choice)
val Activity.sl_choiced: View get() = findViewById(R.id.sl_choiced)
val Activity.fl_agree: View get() = findViewById(R.id.fl_agree)
val Activity.et_code: EditText get() = findViewById(R.id.et_code)
val Activity.et_email: TextView get() = findViewById(R.id.et_email)
val Activity.tv_code_hint: TextView get() = findViewById(R.id.tv_code_hint)

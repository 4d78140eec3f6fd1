/*
 * Typed shortcuts to the registration layout's views, looked up with findViewById on every access,
 * so they work only after setContentView. Each result is cast to its declared type, and an id
 * holding another type fails with ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_register

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.syvivik.app.modules.main.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.tv_privacy: TextView get() = findViewById(R.id.tv_privacy)
val Activity.et_email: EditText get() = findViewById(R.id.et_email)
val Activity.et_password: EditText get() = findViewById(R.id.et_password)
val Activity.tv_show: TextView get() = findViewById(R.id.tv_show)
val Activity.fl_complete: View get() = findViewById(R.id.fl_complete)
val Activity.tv_email_hint: TextView get() = findViewById(R.id.tv_email_hint)
val Activity.tv_password_hint: TextView get() = findViewById(R.id.tv_password_hint)
val Activity.tv_referral_code: TextView get() = findViewById(R.id.tv_referral_code)
val Activity.et_referral_code: EditText get() = findViewById(R.id.et_referral_code)

/*
 * Typed shortcuts to the email login layout's views, looked up with findViewById on every access.
 * Names such as toolbar and fl_complete also exist in other layout packages, so the import decides
 * which layout's ids are used.
 */
package kotlinx.android.synthetic.main.activity_login_firebase

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.syvivik.app.modules.main.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.tv_show: TextView get() = findViewById(R.id.tv_show)
val Activity.et_password: EditText get() = findViewById(R.id.et_password)
val Activity.fl_complete: View get() = findViewById(R.id.fl_complete)
val Activity.tv_register: View get() = findViewById(R.id.tv_register)
val Activity.tv_forgot: View get() = findViewById(R.id.tv_forgot)
val Activity.et_user_name: EditText get() = findViewById(R.id.et_user_name)
val Activity.tv_user_name_hint: TextView get() = findViewById(R.id.tv_user_name_hint)
val Activity.tv_password_hint: TextView get() = findViewById(R.id.tv_password_hint)

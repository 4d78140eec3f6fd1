/*
 * Typed shortcuts to the login layout's views, looked up with findViewById on every access.
 * lb_facebook is cast to the library's LoginButton, so that id must hold one.
 */
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.facebook.login.widget.LoginButton
import com.syvivik.app.modules.main.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.fl_google: View get() = findViewById(R.id.fl_google)
val Activity.fl_facebook: View get() = findViewById(R.id.fl_facebook)
val Activity.lb_facebook: LoginButton get() = findViewById(R.id.lb_facebook)
val Activity.fl_apple: View get() = findViewById(R.id.fl_apple)
val Activity.fl_email: View get() = findViewById(R.id.fl_email)
val Activity.tv_sign_up_title: TextView get() = findViewById(R.id.tv_sign_up_title)

/*
 * Lookups of iv_help and iv_close as plain Views, repeated on every access.
 */
package kotlinx.android.synthetic.main.activity_help

import android.app.Activity
import android.view.View
import com.syvivik.app.modules.main.R

val Activity.iv_help: View get() = findViewById(R.id.iv_help)
val Activity.iv_close: View get() = findViewById(R.id.iv_close)

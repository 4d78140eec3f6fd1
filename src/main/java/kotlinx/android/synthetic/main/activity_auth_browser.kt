/*
 * Typed lookup of the rv_channel RecyclerView, done with findViewById on each access.
 */
package kotlinx.android.synthetic.main.activity_auth_browser

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.syvivik.app.modules.main.R

val Activity.rv_channel: RecyclerView get() = findViewById(R.id.rv_channel)

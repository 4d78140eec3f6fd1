/*
 * Typed shortcuts to the web layout's root, toolbar, BridgeWebView and ProgressBar, looked up with
 * findViewById on each access.
 */
package kotlinx.android.synthetic.main.activity_web

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.syvivik.app.modules.main.R

val Activity.root: View get() = findViewById(R.id.root)
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.web: BridgeWebView get() = findViewById(R.id.web)
val Activity.progress: ProgressBar get() = findViewById(R.id.progress)

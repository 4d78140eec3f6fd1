/*
 * Capture screen that uses its own layout and adjusts the scanner after the parent starts it, so
 * it decodes a single result and beeps. onCreate adds a toolbar back button once the parent has
 * set up the view.
 */
package com.syvivik.app.modules.main.ui

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.syvivik.app.modules.main.R
import me.dradalin.framework.extenstion.view.setNavigationAsBackButton
import me.dradalin.framework.ui.camera.CaptureActivity

class EasyCaptureActivity : CaptureActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_easy_capture
    }

    override fun startScanner() {
        super.startScanner()
        this.scanner.apply {
            setDecodeOnce(true)//只识别一次
            setBeepEnabled(true)//启用哔哔声
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //按钮返回键
        findViewById<Toolbar>(R.id.toolbar).setNavigationAsBackButton(this)
    }

}

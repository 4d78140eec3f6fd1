/*
 * Tests the QR scanning screen under Robolectric: the camera permission request and its refusal,
 * the torch button, and decoding of frames shown in the PreviewView. A blank frame must be
 * ignored. A generated QR image must end the screen with RESULT_OK, its decoded text in the result
 * intent, and exactly one tone.
 */
package com.syvivik.app.modules.main.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.camera.view.PreviewView
import androidx.test.core.app.ApplicationProvider
import com.syvivik.app.waitFor
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.utils.generateQRCode
import me.dradalin.framework.ui.camera.CodeScanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToneGenerator

@RunWith(RobolectricTestRunner::class)
class EasyCaptureActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun withoutTheCameraPermissionItAsksAndClosesWhenRefused() {
        // With the permission denied, the screen has to ask for it on start.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val scan = Robolectric.buildActivity(EasyCaptureActivity::class.java).setup().get()
        val asked = shadowOf(scan).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        assertFalse(scan.isFinishing)
        // Passing back the denied result finishes the screen.
        scan.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(scan.isFinishing)
    }

    @Test
    fun theTorchTogglesAndAQrFrameYieldsItsTextToTheCaller() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val scan = Robolectric.buildActivity(EasyCaptureActivity::class.java).setup().get()
        val torch = scan.findViewById<View>(R.id.ivFlashlight)
        torch.performClick()
        // The scanner's torch state and the button's selected state change together on each click.
        assertTrue(scan.scanner.isTorchEnabled && torch.isSelected)
        torch.performClick()
        assertFalse(scan.scanner.isTorchEnabled || torch.isSelected)

        val camera = scan.findViewById<PreviewView>(R.id.previewView)
        // A 200 by 200 all-white bitmap holds no code, so it must neither finish the screen nor
        // play a tone.
        camera.showFrame(Bitmap.createBitmap(IntArray(200 * 200) { Color.WHITE }, 200, 200, Bitmap.Config.ARGB_8888))
        camera.showFrame(generateQRCode("syvivik://tv-login?code=7F3A", 300, 300)!!)
        waitFor { scan.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        assertEquals("syvivik://tv-login?code=7F3A", CodeScanner.getResult(shadowOf(scan).resultIntent))
        // One tone in total shows that the blank frame played none.
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size)
    }
}

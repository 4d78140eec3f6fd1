/*
 * Runs a camera code-scanning screen. onCreate sets the layout when shouldSetContentView allows
 * it, then initViews finds the preview and the optional viewfinder and flashlight views. It then
 * creates a CameraScanner that reports back to this activity and starts the camera once the CAMERA
 * permission is held. Without the permission, it requests it with code 134; a grant reruns the
 * check and a denial finishes the activity. The layout and view IDs come from overridable getters,
 * and onDestroy releases the scanner.
 */
package me.dradalin.framework.ui.camera;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.view.PreviewView;

import app.log.extension.AppLog;

import com.google.zxing.Result;

import me.dradalin.framework.R;

/**
 * 扫描界面
 */
public class CaptureActivity extends AppCompatActivity implements CodeScanner.ScanCallback {

    protected PreviewView previewView;
    protected ViewfinderView viewfinderView;
    protected View flashlightButton;

    /**
     * Stays null until startScanner runs inside initViews, which is why later methods check it
     * before use.
     */
    private CodeScanner scanner;

    public CodeScanner getScanner() {
        return scanner;
    }

    /**
     * 资源ID
     */
    @LayoutRes
    public int getLayoutId() {
        return R.layout.zxl_capture;
    }

    /**
     * 是否需要调用 setContentView(layoutId)
     */
    public boolean shouldSetContentView(@LayoutRes int layoutId) {
        // A subclass can return false to set its own content view, as long as the view IDs still
        // resolve before initViews looks them up.
        return true;
    }

    public int getFlashlightId() {
        return R.id.ivFlashlight;
    }


    public int getPreviewViewId() {
        return R.id.previewView;
    }

    public int getViewfinderId() {
        return R.id.viewfinderView;
    }

    /**
     * 创建扫描器并设置回调
     */
    public void startScanner() {
        scanner = new CameraScanner(this, previewView);
        scanner.setScanCallback(this);
    }

    public void initViews() {
        previewView = findViewById(getPreviewViewId());
        int viewfinderId = getViewfinderId();
        // Returning 0 from either getter skips that view, leaving the field null, and every later
        // use checks for that.
        if (viewfinderId != 0) {
            viewfinderView = findViewById(viewfinderId);
        }
        int flashlightId = getFlashlightId();
        if (flashlightId != 0) {
            flashlightButton = findViewById(flashlightId);
            if (flashlightButton != null) {
                flashlightButton.setOnClickListener(v -> onFlashlightClick());
            }
        }

        // The scanner must exist before the permission check, because checkCameraPermission does
        // nothing while scanner is null.
        startScanner();
        checkCameraPermission();
    }

    protected void onFlashlightClick() {
        toggleTorch();
    }

    private void releaseScanner() {
        if (scanner != null) {
            scanner.release();
        }
    }

    public void checkCameraPermission() {
        if (scanner != null) {
            if (!PermissionHelper.checkPermission(this, Manifest.permission.CAMERA)) {
                AppLog.logi("checkPermissionResult != PERMISSION_GRANTED");
                // The request code 134 is matched again in onRequestPermissionsResult to route the
                // answer to onPermissionResult.
                PermissionHelper.requestPermission(this, Manifest.permission.CAMERA, 134);
            } else {
                scanner.startCamera();
            }
        }
    }

    /**
     * 切换照明灯
     */
    protected void toggleTorch() {
        if (null != scanner) {
            // Reads the torch state back from the scanner and flips it. For example, off becomes
            // on and the button is marked selected, so the button mirrors the torch.
            boolean isEnable = scanner.isTorchEnabled();
            scanner.enableTorch(!isEnable);
            if (flashlightButton != null) {
                flashlightButton.setSelected(!isEnable);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        @LayoutRes
        int layoutId = getLayoutId();
        if (shouldSetContentView(layoutId)) {
            setContentView(layoutId);
        }
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Skips the release when the scanner was never created.
        releaseScanner();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 134) {
            onPermissionResult(permissions, grantResults);
        }
    }

    public void onPermissionResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PermissionHelper.requestPermissionsResult(Manifest.permission.CAMERA, permissions, grantResults)) {
            // After a grant, the check passes on this second call and starts the camera.
            checkCameraPermission();
        } else {
            finish();
        }
    }

    @Override
    public boolean onScanResult(Result result) {
        // Returns false for every result, which leaves handling of decoded codes to subclasses.
        return false;
    }
}

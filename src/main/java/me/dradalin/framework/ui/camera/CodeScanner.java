/*
 * Base for camera code scanners that joins scan and torch control. It keeps the decode-once and
 * beep options, false and true by default, for subclasses to read. The callback and both options
 * are set through abstract setters that return the scanner for chaining. A result travels back in
 * an Intent extra named by EXTRA_SCAN_RESULT.
 */
package me.dradalin.framework.ui.camera;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.zxing.Result;

/**
 * 编码扫描器
 */
public abstract class CodeScanner implements ScanControl, TorchControl {

    private boolean decodeOnce = false;
    private boolean beepEnabled = true;

    /**
     * 扫描结果键名
     */
    public static String EXTRA_SCAN_RESULT = "SCAN_RESULT";

    /**
     * 获取扫描结果
     *
     * @see #EXTRA_SCAN_RESULT
     */
    @Nullable
    public static String getResult(Intent data) {
        // A null Intent yields null here rather than a NullPointerException.
        return data != null ? data.getStringExtra(CodeScanner.EXTRA_SCAN_RESULT) : null;
    }

    public interface ScanCallback {

        /**
         * 扫描结果回调
         */
        boolean onScanResult(Result result);

        /**
         * 扫描取消
         */
        default void onScanCancel() {
        }
    }

    protected boolean isDecodeOnce() {
        return decodeOnce;
    }

    protected boolean isBeepEnabled() {
        return beepEnabled;
    }

    public abstract CodeScanner setScanCallback(ScanCallback scanCallback);

    /**
     * 只扫描一次
     *
     * <p>默认为false
     */
    public abstract CodeScanner setDecodeOnce(boolean decodeOnce);

    /**
     * 是否启用扫描成功之后的哔哔声
     * <p>
     * 默认为true
     */
    public abstract CodeScanner setBeepEnabled(boolean beepEnabled);
}

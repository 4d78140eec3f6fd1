/*
 * Exposes scan settings through getters only, with no fields or setters. They cover the framing
 * area, the front camera and zoom, the decode width, ZXing decode hints keyed by DecodeHintType,
 * and boolean options for inversion, formats, effort, focus and rotation.
 */
package me.dradalin.framework.ui.camera;

import android.graphics.Rect;

import com.google.zxing.DecodeHintType;

import java.util.Map;

/**
 * 扫码配置
 */
public class ScanConfig {

    public Rect getFramingRect() {
        throw null;
    }

    public int getFacingFrontCameraId() {
        throw null;
    }

    public float getZoom() {
        throw null;
    }

    public int getDecodeWidth() {
        throw null;
    }

    public Map<DecodeHintType, Object> getDecodeHints() {
        throw null;
    }

    public boolean isInverted() {
        throw null;
    }

    public boolean isMultiFormat() {
        throw null;
    }

    public boolean isTryHarder() {
        throw null;
    }

    public boolean isAutoFocus() {
        throw null;
    }

    public boolean isInvertedScan() {
        throw null;
    }

    public boolean isAutoRotate() {
        throw null;
    }
}

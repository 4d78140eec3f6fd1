/*
 * Two-call camera contract: startCamera begins the work and release ends it.
 */
package me.dradalin.framework.ui.camera;

/**
 * 相机控制: starts the camera (and its frame analysis) and releases it.
 */
public interface ScanControl {
    void startCamera();

    void release();
}

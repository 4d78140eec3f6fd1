/*
 * Torch contract: isTorchEnabled reports the state that enableTorch switches on or off.
 */
package me.dradalin.framework.ui.camera;

/**
 * 闪光灯控制
 */
public interface TorchControl {
    boolean isTorchEnabled();

    void enableTorch(boolean torch);
}

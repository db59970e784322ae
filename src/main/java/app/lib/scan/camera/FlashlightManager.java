/*
 * Sets the flash mode on CameraManager.instance's open camera by reading its parameters, changing
 * the flash mode and writing them back. With no manager or no open camera, it returns without
 * doing anything.
 */
package app.lib.scan.camera;

import android.hardware.Camera;

/** Turns the torch of the open scan camera on or off. */
public final class FlashlightManager {
    public static void setFlashlight(boolean on) {
        CameraManager manager = CameraManager.instance;
        if (manager == null || manager.camera == null) {
            return;
        }
        Camera.Parameters parameters = manager.camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        manager.camera.setParameters(parameters);
    }
}

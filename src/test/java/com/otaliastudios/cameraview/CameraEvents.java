package com.otaliastudios.cameraview;

import java.io.File;

/**
 * Test side: the reports CameraView's engine gives it while a camera device records (the host has
 * no camera), sent through the view's own callbacks to its listeners on the main thread.
 */
public final class CameraEvents {
    /**
     * Holds static helpers only and is never instantiated.
     */
    private CameraEvents() {
    }

    /**
     * started true sends the recording start, and false sends its end.
     */
    public static void recording(CameraView view, boolean started) {
        if (started) {
            view.mCameraCallbacks.dispatchOnVideoRecordingStart();
        } else {
            view.mCameraCallbacks.dispatchOnVideoRecordingEnd();
        }
    }

    public static void videoTaken(CameraView view, File file) {
        // The stub carries only the file, and its other fields keep their defaults.
        VideoResult.Stub stub = new VideoResult.Stub();
        stub.file = file;
        view.mCameraCallbacks.dispatchOnVideoTaken(stub);
    }
}

/*
 * Runs the device camera for the photograph screen: the preview on a TextureView, camera switch,
 * touch focus and taking a photo, which is saved as a JPEG file in the cache folder.
 */
package galdenia.com.sjdfaooli.view.camera;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * start opens the camera on the TextureView's surface, either at once or when the surface appears.
 * takePhoto, focus and switchCamera work on the open camera, while stop and release close it;
 * release sets camera to null, which the other methods check.
 */
@SuppressWarnings("deprecation")
public class CameraController {

    public interface CameraListener {
        void onCameraError();

        void onPhotoTaken(String path);
    }

    private final Context context;
    private final TextureView textureView;
    /**
     * Set by start; open and takePhoto report their results to it.
     */
    private CameraListener listener;
    private Camera camera;
    /**
     * Index into the device's cameras, from 0 to getNumberOfCameras() − 1; it starts at the first
     * camera.
     */
    private int cameraId = 0;

    public CameraController(Context context, TextureView textureView) {
        this.context = context;
        this.textureView = textureView;
    }

    public void start(CameraListener listener) {
        this.listener = listener;
        // If the surface already exists, no surface callback will come, so the camera is opened
        // here.
        if (textureView.isAvailable()) {
            open(textureView.getSurfaceTexture());
            return;
        }
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                open(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // When the surface goes away, the preview is stopped and the camera is freed.
                stop();
                release();
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    private void open(SurfaceTexture surface) {
        try {
            camera = Camera.open(cameraId);
            // Rotates the preview by 90 degrees for a portrait screen.
            camera.setDisplayOrientation(90);
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            listener.onCameraError();
        }
    }

    public void takePhoto() {
        if (camera == null) {
            listener.onCameraError();
            return;
        }
        // The third callback receives the JPEG bytes.
        camera.takePicture(null, null, (data, taken) -> {
            // The millisecond timestamp in the name keeps each photo from overwriting the one
            // before.
            File file = new File(context.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
                // The listener gets the absolute path after the bytes are written.
                listener.onPhotoTaken(file.getAbsolutePath());
            } catch (IOException | RuntimeException e) {
                listener.onCameraError();
            }
        });
    }

    public void switchCamera() {
        // With fewer than two cameras the current camera is left running.
        if (Camera.getNumberOfCameras() < 2) {
            return;
        }
        stop();
        release();
        // Cycles through the cameras; with two cameras the id goes 0 → 1 → 0.
        cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
        // The new camera opens now only if the surface is ready; otherwise camera stays null.
        if (textureView.isAvailable()) {
            open(textureView.getSurfaceTexture());
        }
    }

    /** Focuses on the touched point of a preview of the given size; done runs when it is over. */
    public void focus(int width, int height, float x, float y, Function0<Unit> done) {
        // With no camera or a zero-sized preview, done is called at once, so the caller never
        // waits.
        if (camera == null || width == 0 || height == 0) {
            done.invoke();
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0) {
                // Camera areas run from -1000 to 1000 on both axes
                int centreX = (int) (x / width * 2000 - 1000);
                // For example, a touch at x = 540 on a 1080-pixel-wide preview gives 540 / 1080 ×
                // 2000 − 1000 = 0, the centre; y = 0 gives −1000, the top edge.
                int centreY = (int) (y / height * 2000 - 1000);
                // A 200 × 200 box around the touch, clamped to the edges; a centre of −1000 gives
                // a box from −1000 to −900.
                Rect area = new Rect(Math.max(-1000, centreX - 100), Math.max(-1000, centreY - 100),
                        Math.min(1000, centreX + 100), Math.min(1000, centreY + 100));
                // A single focus area with the highest weight, 1000.
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
                camera.setParameters(parameters);
            }
            // done runs after autofocus whether or not focusing succeeded.
            camera.autoFocus((success, focused) -> done.invoke());
        } catch (RuntimeException e) {
            // If reading or setting the parameters or starting autofocus fails, done is still
            // called.
            done.invoke();
        }
    }

    public void stop() {
        if (camera != null) {
            // Stops only the preview and keeps the camera open; release frees it.
            camera.stopPreview();
        }
    }

    public void release() {
        if (camera != null) {
            camera.release();
            // Setting camera to null makes takePhoto, focus, stop and release treat the camera as
            // closed.
            camera = null;
        }
    }
}

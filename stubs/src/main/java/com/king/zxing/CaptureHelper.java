// Stand-in for the com.king.zxing 1.x API (only 2.x/3.x are served): the camera scan helper: camera preview on a SurfaceView, frames decoded with the served zxing core.
package com.king.zxing;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the back camera on the SurfaceView while resumed and decodes preview frames (the whole
 * frame with fullScreenScan, otherwise its centre) off the main thread, trying the rotated frame
 * and the inverted image when asked. A decoded text goes to the callback on the main thread; the
 * scan goes on afterwards only with continuousScan. The torch view switches the flash.
 */
public class CaptureHelper implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private final Activity activity;
    private final SurfaceView surfaceView;
    private final View torchView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private ExecutorService decoder;
    private OnCaptureCallback callback;
    private Camera camera;
    private boolean surfaceReady;
    private boolean resumed;
    private boolean decoding;
    private boolean vibrate;
    private boolean fullScreenScan;
    private boolean verticalCode;
    private boolean luminanceInvert;
    private boolean continuousScan;
    private boolean torchOn;

    /**
     * The viewfinder argument is ignored, so this stub draws no scan frame over the preview; the
     * library's helper uses that view for its overlay.
     */
    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View torchView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.torchView = torchView;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    public void setOnCaptureCallback(OnCaptureCallback callback) {
        this.callback = callback;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
        return this;
    }

    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        this.verticalCode = supportVerticalCode;
        return this;
    }

    public CaptureHelper supportLuminanceInvert(boolean supportLuminanceInvert) {
        this.luminanceInvert = supportLuminanceInvert;
        return this;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public void onCreate() {
        surfaceView.getHolder().addCallback(this);
        if (torchView != null) {
            torchView.setOnClickListener(v -> setTorch(!torchOn));
        }
    }

    public void onResume() {
        resumed = true;
        decoding = false;
        if (decoder == null) {
            decoder = Executors.newSingleThreadExecutor();
        }
        if (surfaceReady) {
            openCamera();
        }
    }

    public void onPause() {
        resumed = false;
        closeCamera();
    }

    public void onDestroy() {
        closeCamera();
        if (decoder != null) {
            decoder.shutdownNow();
            decoder = null;
        }
    }

    /** Touches are not used for zooming; the event is left to the activity. */
    public boolean onTouchEvent(MotionEvent event) {
        // This stub never zooms on a pinch; the library's helper can zoom from touch when zoom is
        // enabled.
        return false;
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            requestFrame();
        } catch (Exception e) {
            closeCamera();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            try {
                camera.setPreviewCallback(null);
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // The camera is released below either way.
            }
            camera.release();
            camera = null;
        }
        torchOn = false;
    }

    private void requestFrame() {
        if (camera != null && resumed) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    private void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            params.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(params);
            torchOn = on;
            if (torchView != null) {
                torchView.setSelected(on);
            }
        } catch (RuntimeException ignored) {
            // No flash on this camera.
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        if (data == null || decoding || decoder == null || cam == null) {
            requestFrame();
            return;
        }
        final Camera.Size size = cam.getParameters().getPreviewSize();
        decoding = true;
        decoder.execute(() -> {
            final String text = decode(data, size.width, size.height);
            main.post(() -> {
                decoding = false;
                if (text == null) {
                    requestFrame();
                    return;
                }
                if (vibrate) {
                    vibrateOnce();
                }
                boolean handled = callback != null && callback.onResultCallback(text);
                // When the callback does not handle a result, this stub keeps scanning. The
                // library's helper instead returns the text to the activity as its result and
                // finishes it.
                if (continuousScan || !handled) {
                    requestFrame();
                }
            });
        });
    }

    private String decode(byte[] data, int width, int height) {
        String text = decodeSource(crop(data, width, height));
        if (text == null && verticalCode) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[y * width + x];
                }
            }
            text = decodeSource(crop(rotated, height, width));
        }
        return text;
    }

    private LuminanceSource crop(byte[] data, int width, int height) {
        if (fullScreenScan) {
            return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        }
        int side = Math.min(width, height) * 5 / 8;
        return new PlanarYUVLuminanceSource(data, width, height, (width - side) / 2, (height - side) / 2, side, side, false);
    }

    private String decodeSource(LuminanceSource source) {
        Result result = tryDecode(source);
        if (result == null && luminanceInvert) {
            result = tryDecode(source.invert());
        }
        return result != null ? result.getText() : null;
    }

    private Result tryDecode(LuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void vibrateOnce() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (resumed) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        closeCamera();
    }
}

/*
 * A camera preview view that scans barcodes. openCamera or toggle adds a SurfaceView. Its surface
 * callbacks open the camera, configure it, start preview, start the autofocus timer and request
 * one preview frame. Each frame is decoded on a pool thread by every registered decoder over its
 * capture area, rescaled from view to preview-buffer coordinates, and the next one-shot frame is
 * then requested. Results reach the DecodeCallback through CaptureHandler, and a true return stops
 * scanning. The volatile isStopped flag is shared by the main thread, camera callbacks and decode
 * threads, and destroying the surface releases everything.
 */
package com.ixvoro.android.bscan.core.scan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import com.ixvoro.android.scanner.core.decode.BarcodeResult;
import com.ixvoro.android.scanner.core.decode.Decoder;
import com.ixvoro.android.util.log.FileLogger;

/**
 * The view itself receives preview frames, autofocus completions and sensor events from the
 * registrations below.
 */
public class ScanPreview extends FrameLayout implements Camera.PreviewCallback, Camera.AutoFocusCallback, SensorEventListener {
    /**
     * Carries one frame's result list from a decode thread to CaptureHandler as Message.obj.
     */
    private class ResultBundle {
        List<BarcodeResult> results;
    }

    private static final String tag = "ScanPreview";

    /**
     * Holds the view weakly, so queued messages do not keep a detached view reachable; it runs on
     * the Looper of the thread that constructs it.
     */
    private static class CaptureHandler extends Handler {
        private final WeakReference<ScanPreview> previewRef;

        CaptureHandler(ScanPreview f) {
            previewRef = new WeakReference<>(f);
        }

        @Override
        public void handleMessage(Message msg) {
            // What 1 is the only message the decode task sends, carrying a ResultBundle and a
            // "when" timestamp.
            if (msg.what == 1) {
                FileLogger.logWarning(tag, "CaptureHandler：handleMessage：MSG_DECODE_RESULT");
                ScanPreview manager = previewRef.get();
                boolean decodeResult = false;
                if (manager != null) {
                    ResultBundle b = (ResultBundle) msg.obj;
                    if (b != null && b.results != null) {
                        if (manager.mPreviewCallback != null) {
                            Date s = new Date();
                            decodeResult = manager.mPreviewCallback.ondecode(b.results);
                            FileLogger.logWarning(tag, "ondecode use time" + (System.currentTimeMillis() - s.getTime()));
                        }
                    }
                    FileLogger.logWarning(tag, "receive msg use time:" + (System.currentTimeMillis() - msg.getData().getLong("when")));
                    // A true return sets isStopped, so a frame already requested is dropped in
                    // onPreviewFrame and previewFrame stops re-arming.
                    if (decodeResult) {
                        manager.stopShotPreview();
                    }

                } else {
                    FileLogger.logError("CaptureHandler", "can't get weak ScanPreview");
                }
            }
        }


    }

    /**
     * Volatile because the main thread writes it while decode threads and camera callbacks read
     * it.
     */
    private volatile boolean isStopped;
    /**
     * When null, onPreviewFrame re-arms the next frame at once, so decodes may overlap; when set,
     * the next frame is requested only after the current decode ends.
     */
    private DecodeCallback mPreviewCallback;

    /**
     * Single-thread scheduler calling autoFocus every autofocusInterval ms; nulled by close() and
     * rebuilt by addIntervalFocus.
     */
    private ScheduledExecutorService focusScheduledService;
    private SurfaceView surfaceView;

    private Camera camera;
    /**
     * The most recent preview buffer, replaced on every frame even while stopped.
     */
    private byte[] data;
    /**
     * Cached lazily from camera parameters; surfaceChanged clears it after a new size is set.
     */
    private Camera.Size previewSize;

    /**
     * Copy-on-write so decode threads iterate a snapshot while the caller adds or removes
     * decoders.
     */
    private CopyOnWriteArrayList<Decoder> decoderList = new CopyOnWriteArrayList<>();
    private boolean enableFocusArea = false;

    /**
     * Set before camera.autoFocus and cleared in onAutoFocus or on failure, so timer ticks during
     * a pending focus are dropped.
     */
    private boolean focusing;
    /**
     * Milliseconds; read only when the focus scheduler is created.
     */
    private int autofocusInterval = 1500;

    private Date focusD1 = new Date();

    public ScanPreview(Context context) {
        this(context, null, 0);
    }

    public ScanPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Caches display metrics and the sensor manager only; no camera work happens until the surface
     * is added.
     */
    public ScanPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        displayMetrics = context.getResources().getDisplayMetrics();

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Called from the timer thread, surfaceChanged and the failure retry in onAutoFocus; an
     * exception such as a null camera resets focusing so later ticks can try again.
     */
    private void autoFocus() {
        if (focusing)
            return;
        try {
            FileLogger.logWarning(tag, "autoFocus trigger internal:" + (System.currentTimeMillis() - focusD1.getTime()));
            focusD1 = new Date();
            focusing = true;
            camera.autoFocus(this);
        } catch (Exception e) {
            focusing = false;
            FileLogger.logError(tag, "autoFocus", e);
        }
    }

    /**
     * Fixed rate with zero initial delay: with 1500 ms, ticks fall at 0, 1500, 3000 ms and so on.
     */
    private void addIntervalFocus() {
        if (focusScheduledService == null || focusScheduledService.isShutdown() || focusScheduledService.isTerminated()) {
            focusScheduledService = Executors.newScheduledThreadPool(1);
            focusScheduledService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    autoFocus();
                }
            }, 0, autofocusInterval, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * The context must be an Activity. Index 0 places the preview beneath any other children, and
     * the camera opens only when the surface is created.
     */
    private void addSurfaceView() {
        ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        surfaceView = new SurfaceView(getContext());
        surfaceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(surfaceView, 0);
        SurfaceHolder holder = surfaceView.getHolder();
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.addCallback(getSurfaceCallback());
    }

    /**
     * When true, each result image Mat is converted to an RGB_565 bitmap on the decode thread.
     */
    private boolean needPic;

    /**
     * Maps the first decoder's capture area from view pixels into the -1000..1000 focus space with
     * axes swapped. Example: view 1080x1920, area left 140, top 660, width 800, height 600 gives
     * relative_top -300 and relative_left -400, so Rect(-312, -740, 312, 740) after integer
     * division.
     */
    private Rect calcFocusArea() {
        int capArea_top = decoderList.get(0).getCaptureArea().top;
        int capArea_left = decoderList.get(0).getCaptureArea().left;

        int capArea_width = decoderList.get(0).getCaptureArea().width;
        int capArea_height = decoderList.get(0).getCaptureArea().height;

        // left top right bottom in camera coordinates (-1000..1000), view rotated by 90 degrees

        // relative position
        int relative_top = capArea_top - surfaceView.getMeasuredHeight() / 2;
        // Horizontal offset from the view centre to the area's right edge, because view x runs
        // opposite to the sensor's vertical axis.
        int relative_left = surfaceView.getMeasuredWidth() / 2 - (capArea_left + capArea_width);

        int left = relative_top * 2000 / surfaceView.getMeasuredHeight();
        int top = relative_left * 2000 / surfaceView.getMeasuredWidth();
        int right = (relative_top + capArea_height) * 2000 / surfaceView.getMeasuredHeight();
        int bottom = (relative_left + capArea_width) * 2000 / surfaceView.getMeasuredWidth();

        // Each edge is clamped only on the side it can overshoot.
        if (left < -1000)
            left = -1000;
        if (top < -1000)
            top = -1000;
        if (right > 1000)
            right = 1000;
        if (bottom > 1000)
            bottom = 1000;

        Rect rectFocus = new Rect(left, top, right, bottom);
        FileLogger.logWarning(tag, "focus rect, " + rectFocus);
        return rectFocus;
    }

    /**
     * isStopped is set first so in-flight decodes neither re-arm nor post, and nulling the handler
     * makes decode tasks skip sending; initHandler recreates it later.
     */
    private void close() {
        try {

            isStopped = true;

            if (mainHandler != null) {
                mainHandler.removeMessages(1);
                mainHandler.removeCallbacksAndMessages(null);
                mainHandler = null;
            }

            if (focusScheduledService != null) {
                focusScheduledService.shutdownNow();
                focusScheduledService = null;
            }
            if (camera != null) {
                // Preview and callback are stopped before release so no frame reaches this view
                // through a released camera.
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }

            focusing = false;

        } catch (Exception e) {
            FileLogger.logError(tag, "cameraView.close", e);
        }
    }

    /**
     * Keeps sizes whose area lies between half and three times 640x480 (153600..921600, both
     * inclusive), returns an exact match of this view's area, else the closest area, else
     * bestSize. Example: view 1080x1920 (2073600) with 1280x720 and 640x480 picks 1280x720, whose
     * difference is 1152000 against 1766400.
     */
    private Camera.Size findBestSize(List<Camera.Size> arr, Camera.Size bestSize) {
        if (arr != null && !arr.isEmpty()) {
            Camera.Size s = null;

            int tmpArea = getWidth() * getHeight(),
                    min = Integer.MAX_VALUE,
                    preViewArea = 640 * 480;
            for (Camera.Size size : arr) {
                int w = size.width,
                        h = size.height,
                        area = w * h;

                if (area >= preViewArea * 0.5 && area <= preViewArea * 3) {
                    if (area == tmpArea) {
                        return size;
                    } else {
                        area = Math.abs(tmpArea - area);

                        if (area < min) {
                            s = size;
                            min = area;
                        }
                    }
                }

            }

            return s == null ? bestSize : s;
        }

        return bestSize;
    }

    /**
     * Sharpness score: wraps the YUV 4:2:0 buffer as height*3/2 rows of width bytes (luma then
     * chroma), applies a Laplacian and returns its mean.
     */
    private double getLaplacian(byte[] data) {
        Date s = new Date();
        if (previewSize == null)
            previewSize = camera.getParameters().getPreviewSize();
        Mat gray = new Mat((previewSize.height * 3) / 2, previewSize.width, CvType.CV_8UC1);
        gray.put(0, 0, data);

        Mat dst = new Mat();
        Imgproc.Laplacian(gray, dst, CvType.CV_16U);
        double sharp = Core.mean(dst).val[0];

        FileLogger.logWarning(tag, "getLaplacian:" + (new Date().getTime() - s.getTime()));
        FileLogger.logWarning(tag, "sharp:" + sharp);
        return sharp;
    }

    /**
     * Created opens the camera and binds the display, changed configures and starts scanning,
     * destroyed releases everything.
     */
    private SurfaceHolder.Callback getSurfaceCallback() {
        return new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                FileLogger.logWarning(tag, "surfaceCreated");
                try {
                    // On failure the camera stays null and later calls throw inside their own try
                    // blocks.
                    camera = Camera.open();
                    camera.setPreviewDisplay(surfaceHolder);
                } catch (Exception e) {
                    FileLogger.logError(tag, "surfaceCreated", e);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                FileLogger.logWarning(tag, "surfaceChanged");
                try {
                    setCameraConfig();
                    camera.startPreview();
                    // Cleared after setCameraConfig may have changed the size, so decodeCell
                    // re-reads it.
                    previewSize = null;
                    autoFocus();
                    addIntervalFocus();
                    startShotPreview();
                    // Recreates the handler that close() nulls, so results after a surface
                    // re-creation reach the callback again.
                    initHandler();
                } catch (Exception e) {
                    FileLogger.logError(tag, "surfaceChanged", e);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                FileLogger.logWarning(tag, "surfaceDestroyed");
                close();
            }
        };
    }

    /**
     * The field initializer already builds one, so this matters only after close().
     */
    private void initHandler() {
        if (mainHandler == null) {
            mainHandler = new CaptureHandler(this);
        }
    }

    /**
     * The camera delivers exactly one next frame to onPreviewFrame per call, so scanning continues
     * only while something keeps re-arming it.
     */
    private void previewFrame() {
        try {
            if (!isStopped && camera != null) {
                camera.setOneShotPreviewCallback(this);
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "previewFrame", e);
        }
    }

    /**
     * Example: 48 dp at density 2.0 gives 96 px, truncated by the cast.
     */
    public static int dip2px(Context context, int i) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) i, context.getResources().getDisplayMetrics());
    }

    /**
     * Rounds to nearest: 100 px at density 3.0 gives 33.33 + 0.5, cast to 33.
     */
    public static int px2dip(Context context, int i) {
        return (int) ((((float) i) / context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Removing the SurfaceView destroys its surface, which triggers surfaceDestroyed and close().
     */
    private void removeSurfaceView() {
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        removeView(surfaceView);
        surfaceView = null;
    }

    /**
     * setParameters runs once near the end, so an exception before it leaves every parameter
     * unchanged; errors are only logged.
     */
    private void setCameraConfig() {
        try {
            Camera.Parameters p = camera.getParameters();
            FileLogger.logWarning(tag, "imageFormat:" + p.getPreviewFormat());
            List<String> sceneModes = p.getSupportedSceneModes();
            if (sceneModes != null) {
                for (String mode : sceneModes)
                    FileLogger.logWarning(tag, "supported scene mode:" + mode);
            }
            FileLogger.logWarning(tag, "sceneMode:" + p.getSceneMode());

            List<Camera.Size> arr = p.getSupportedPreviewSizes();
            for (Camera.Size size : arr) {
                FileLogger.logWarning(tag, "supported preview size:width" + "_" + size.width + ":height" + "_" + size.height);
            }
            Camera.Size bestSize = findBestSize(p.getSupportedPreviewSizes(), p.getPreviewSize());
            p.setPreviewSize(bestSize.width, bestSize.height);
            FileLogger.logWarning(tag, "previewSize:width" + "_" + bestSize.width + ":height" + "_" + bestSize.height);
            // auto focused>continuous-picture>continuous-video
            List<String> focusMd = p.getSupportedFocusModes();
            for (String fmd : focusMd) {
                FileLogger.logWarning(tag, "supported focus mode: " + fmd);
            }
            // AUTO is preferred because the timer issues explicit autoFocus calls; if none of the
            // three modes is supported, the mode is left as is.
            if (focusMd.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            } else if (focusMd.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusMd.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            FileLogger.logWarning(tag, "focus mode:" + p.getFocusMode());
            FileLogger.logWarning(tag, "parameters.getMaxNumFocusAreas() : " + p.getMaxNumFocusAreas());
            // Only with exactly one decoder, since calcFocusArea reads decoderList.get(0); 1000 is
            // the maximum area weight.
            if (enableFocusArea && p.getMaxNumFocusAreas() > 0 && decoderList.size() == 1) {
                List<Camera.Area> areas = new ArrayList<>();
                Rect rect = calcFocusArea();
                areas.add(new Camera.Area(rect, 1000));
                p.setFocusAreas(areas);
            }
            FileLogger.logWarning(tag, "default fps:" + p.getPreviewFrameRate());
            camera.setParameters(p);
            // Rotates only the displayed image; preview buffers stay unrotated, which is why
            // capture areas swap axes.
            camera.setDisplayOrientation(90);
        } catch (Exception e) {
            FileLogger.logError(tag, "setCameraConfig", e);
        }
    }

    /**
     * Duplicates by equals are ignored; setDecoder instead replaces the whole list.
     */
    public void addDecoder(Decoder d) {
        if (!decoderList.contains(d))
            decoderList.add(d);
    }

    public void closeCamera() {
        if (surfaceView != null && surfaceView.getParent() != null)
            removeSurfaceView();
    }

    private DisplayMetrics displayMetrics;
    private SensorManager sensorManager;
    private float[] accelerate = new float[3];

    /**
     * Scales view x by preview height over view width and view y by preview width over view
     * height. Example: preview 1280x720, view 1080x1920, area 140,660,800,600 becomes
     * 93,440,533,400. An exception stops the loop and returns the results gathered so far.
     */
    public List<BarcodeResult> decodeCell(Camera camera, byte[] data) {
        ArrayList<BarcodeResult> results = new ArrayList<>();
        try {
            Date start = new Date();
            if (previewSize == null)
                previewSize = camera.getParameters().getPreviewSize();
            for (Decoder d : decoderList) {
                FileLogger.logWarning(tag, "previewSize:width" + "_" + previewSize.width + ":height" + "_" + previewSize.height);

                FileLogger.logWarning(tag, "surfaceView:width" + "_" + surfaceView.getMeasuredWidth() + ":height" + "_" + surfaceView.getMeasuredHeight());
                FileLogger.logWarning(tag, "displayMetrics:width" + "_" + displayMetrics.widthPixels + ":height" + "_" + displayMetrics.heightPixels);
                FileLogger.logWarning(tag, "captureArea_1 " + d.getCaptureArea().left + ":" + d.getCaptureArea().top + ":" + d.getCaptureArea().width + ":" + d.getCaptureArea().height);

                int left = (d.getCaptureArea().left * previewSize.height) / surfaceView.getMeasuredWidth();
                int top = (d.getCaptureArea().top * previewSize.width) / surfaceView.getMeasuredHeight();
                int width = (d.getCaptureArea().width * previewSize.height) / surfaceView.getMeasuredWidth();
                int height = (d.getCaptureArea().height * previewSize.width) / surfaceView.getMeasuredHeight();

                FileLogger.logWarning(tag, "captureArea_2 " + left + ":" + top + ":" + width + ":" + height);
                BarcodeResult result = d.decode(data, previewSize.width, previewSize.height, left, top, width, height);
                results.add(result);
                FileLogger.logWarning(tag, "decode result " + (result.isBarcode ? "barcode:" : result.isPhone ? "phone:" : "unKnown") + result.text);

            }
            FileLogger.logWarning(tag, "decodeCell total use time:" + (new Date().getTime() - start.getTime()));
        } catch (Exception e) {
            FileLogger.logError(tag, "decodeCell error", e);
        }
        return results;
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * Null unless exactly one decoder is registered.
     */
    public Decoder getDecoder() {
        if (decoderList.size() == 1)
            return decoderList.get(0);
        return null;
    }

    /**
     * Null until the first frame arrives.
     */
    public byte[] getLastFrame() {
        return data;
    }

    public boolean isStopped() {
        return isStopped;
    }

    private Date lastFrameD1 = new Date();

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
    }

    /**
     * The accelerometer listener is registered only while the view is attached to a window.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (sensorManager != null)
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (sensorManager != null)
            sensorManager.unregisterListener(this);
        super.onDetachedFromWindow();
    }

    /**
     * Each submitted frame gets its own task; with a callback set, frames are requested only after
     * decoding, so tasks run one after another.
     */
    private ExecutorService frameExecutorService = Executors.newCachedThreadPool();

    /**
     * Created at construction, bound to the constructing thread's Looper.
     */
    private CaptureHandler mainHandler = new CaptureHandler(this);

    /**
     * A failed focus is retried at once instead of waiting for the next timer tick.
     */
    @Override
    public void onAutoFocus(boolean b, Camera camera) {
        FileLogger.logWarning(tag, "onAutoFocus success:" + b + "  use time:" + (new Date().getTime() - focusD1.getTime()));
        focusing = false;
        if (!b) {
            autoFocus();
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera cam) {
        this.data = data;

        Date s1 = new Date();
        FileLogger.logWarning(tag, "onPreviewFrame, from last frame use:" + (s1.getTime() - lastFrameD1.getTime()));
        lastFrameD1 = s1;
        if (isStopped)
            return;

        // Without a callback, the next frame is requested before decoding this one.
        if (mPreviewCallback == null)
            previewFrame();
        frameExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                try {

                    List<BarcodeResult> resultList = decodeCell(cam, data);
                    // A stop during decoding discards these results and does not request another
                    // frame.
                    if (isStopped)
                        return;
                    // Re-armed before posting, so the camera captures the next frame while these
                    // results are delivered.
                    previewFrame();

                    ResultBundle b = new ResultBundle();
                    b.results = resultList;

                    for (BarcodeResult r : resultList) {
                        if (needPic && r.image != null) {
                            Bitmap bitmap = Bitmap.createBitmap(r.image.width(), r.image.height(), Bitmap.Config.RGB_565);
                            Utils.matToBitmap(r.image, bitmap);

                            r.bitmap = bitmap;
                        }
                    }

                    // Read once into a local because close() may null the field on the main thread
                    // meanwhile.
                    CaptureHandler handler = mainHandler;
                    if (handler != null) {
                        Message msg = handler.obtainMessage();
                        msg.obj = b;

                        msg.what = 1;
                        // The handler subtracts this to log delivery latency.
                        msg.getData().putLong("when", System.currentTimeMillis());
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    FileLogger.logError(tag, "frameExecutorService:onPreviewFrame", e);
                    // Re-armed on failure so one bad frame does not end the scan loop.
                    previewFrame();
                }
            }
        });


    }

    /**
     * Does nothing while a SurfaceView already exists, even if detached.
     */
    public void openCamera() {
        if (surfaceView == null)
            addSurfaceView();
    }

    public void removeDecoder(Decoder d) {
        decoderList.remove(d);
    }

    /**
     * Applies the next time the focus scheduler is created.
     */
    public void setAutofocusInterval(int autofocusInterval) {
        this.autofocusInterval = autofocusInterval;
    }

    public void setCallback(DecodeCallback callback) {
        mPreviewCallback = callback;
    }

    public void setDecoder(Decoder d) {
        decoderList.clear();
        decoderList.add(d);
    }

    public void setEnableFocusArea(boolean enableFocusArea) {
        this.enableFocusArea = enableFocusArea;
    }

    public void setNeedPicture(final boolean needPicture) {

        this.needPic = needPicture;
    }

    /**
     * Clears the stop flag and requests one frame, restarting the one-shot loop.
     */
    public void startShotPreview() {
        isStopped = false;
        previewFrame();
    }

    /**
     * Only sets the flag; the camera preview and the focus timer keep running.
     */
    public void stopShotPreview() {
        isStopped = true;
    }

    /**
     * Checks the parent too, so a surface removed by other means is added again.
     */
    public void toggle() {
        if (surfaceView == null || surfaceView.getParent() == null) {
            addSurfaceView();

        } else {
            removeSurfaceView();
        }
    }


}

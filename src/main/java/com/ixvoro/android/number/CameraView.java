/*
 * Scans camera preview frames for a horizontal strip and hands the best result to a
 * CaptureCallback. toggle adds or removes a SurfaceView, whose surface callbacks open, configure
 * and start the camera and close it again. A main-looper Handler runs two loops: autofocus every
 * autofocusInterval ms, and frame requests that each arm one preview callback. onPreviewFrame
 * crops a frame with cameraResult, passes it through NcnnDecode.c and keeps results in
 * mLastResultList. It then gives the highest by d() to a Runnable via b.b. isStopped, focusing and
 * mCallbackDealing coordinate these paths.
 */
package com.ixvoro.android.number;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("deprecation")
public class CameraView extends FrameLayout implements Camera.AutoFocusCallback, Camera.PreviewCallback, SurfaceHolder.Callback {
    private SurfaceView surfaceView;
    /**
     * 摄像头
     */
    private Camera camera;

    /**
     * 自动对焦间隔
     */
    private int autofocusInterval = 1500;

    private static final int MSG_AUTO_FOCUS = 0;
    private static final int MSG_CAMERA_PREVIEW = 1;
    private static final int BlurFrameSize = 15;
    /**
     * 是否停止中
     */
    private boolean isStopped;

    /**
     * 是否自动对焦中
     */
    private boolean focusing;

    private Camera.Size mPreviewSize;

    /**
     * The capture rectangle is in screen pixels, and cameraResult scales it into preview-frame
     * coordinates.
     */
    private int mCaptureLeftOffSet;// 截取区域左上角的X坐标
    private int mCaptureTopOffSet;// 截取区域左上角的Y坐标
    private int mCaptureWidth;// 截取区域的宽度
    private int mCaptureHeight;// 截取区域的高度

    private DisplayMetrics mMetrics;
    private CaptureCallback mCaptureCallback;

    private Handler mCameraHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUTO_FOCUS:
                    autoFocus();
                    // The message re-posts itself, so a focus attempt comes every 1500 ms until
                    // close removes it. autoFocus skips the attempt while an earlier one is still
                    // pending.
                    sendEmptyMessageDelayed(MSG_AUTO_FOCUS, autofocusInterval);
                    break;
                case MSG_CAMERA_PREVIEW:
                    // Once stopped, the frame loop ends by not re-posting, and startShotPreview
                    // restarts it.
                    if (isStopped) {
                        return;
                    }
                    previewFrame();
                    // The message re-posts at once, so while scanning the handler keeps re-arming
                    // the one-shot preview callback on each pass.
                    sendEmptyMessage(MSG_CAMERA_PREVIEW);
                    break;
            }
        }
    };

    /**
     * Recent results admitted by onPreviewFrame. The list is cleared on every start and stop, so a
     * new scan never picks a frame from the previous one.
     */
    private ArrayList<c> mLastResultList = new ArrayList<>();
    /**
     * True from handing a Runnable to b.b until that Runnable finishes; while it is true,
     * onPreviewFrame picks no new result.
     */
    private boolean mCallbackDealing = false;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs,
                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mMetrics = getResources().getDisplayMetrics();
        mCaptureWidth = mMetrics.widthPixels;
        // The default strip spans the screen width and a quarter of that in height: a
        // 1080-pixel-wide screen gives 1080 by 270.
        mCaptureHeight = mCaptureWidth / 4;
    }

    public void setCameraHeight(int height) {
        mCaptureHeight = height;
    }

    public void toggle() {
        // A null view, or one without a parent, means nothing is showing, so toggle adds one.
        // Otherwise removing the view destroys its surface, and surfaceDestroyed then closes the
        // camera.
        if (surfaceView == null || surfaceView.getParent() == null) {
            addSurfaceView();
        } else {
            removeSurfaceView();
        }
    }

    private void removeSurfaceView() {
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        removeView(surfaceView);
        surfaceView = null;
    }

    /**
     * 添加画面
     */
    private void addSurfaceView() {
        ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        surfaceView = new SurfaceView(getContext());
        surfaceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Index 0 puts the preview beneath any other children of this layout.
        addView(surfaceView, 0);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);
    }

    public Camera getCamera() {
        return camera;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
        } catch (Exception ex) {
            // close stops both loops and releases any camera that was opened before the failure.
            close();
        }
    }

    /**
     * 设置相机参数， 预览/拍照尺寸 对焦 缩放
     */
    private void setCameraConfig() {
        try {
            Camera.Parameters para = camera.getParameters();

            // Sizes are chosen here, during surfaceChanged, because findBestSize compares against
            // the view's laid-out width and height.
            mPreviewSize = findBestSize(para.getSupportedPreviewSizes(), para.getPreviewSize());
            para.setPreviewSize(mPreviewSize.width, mPreviewSize.height);

            Camera.Size pictureSize = findBestSize(para.getSupportedPictureSizes(), para.getPictureSize());
            para.setPictureSize(pictureSize.width, pictureSize.height);

            para.setPictureFormat(ImageFormat.JPEG);

            // 设置定焦模式
            List<String> focusModes = para.getSupportedFocusModes();
            if (focusModes != null) {

                // Focus mode preference is auto, then continuous picture, then continuous video.
                // If none is supported, the camera's current mode is kept.
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    para.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    para.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    para.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                }
            }

            if (para.isZoomSupported()) {
                // Zoom is set to a third of the maximum, e.g. 20 when the maximum is 60.
                para.setZoom(para.getMaxZoom() / 3);
            }
            camera.setParameters(para);
            // This rotates only the on-screen preview; callback frame bytes stay unrotated, which
            // is why cameraResult maps and rotates the crop itself.
            camera.setDisplayOrientation(90);
        } catch (Exception ex) {
            b.a(ex, new Object[0]);
        }
    }

    /**
     * 查找最优的尺寸
     *
     * @param lists 支持的尺寸
     * @param s     未找到合适尺寸时返回的默认尺寸
     */
    private Camera.Size findBestSize(List<Camera.Size> lists, Camera.Size s) {
        // Only sizes with an area from 480x320 to 1280x720 inclusive count. An exact area match
        // with this view wins at once; otherwise the nearest area wins. E.g. a 1080x1920 view
        // (2,073,600) skips 1920x1080 as too large and picks 1280x720 (diff 1,152,000) over
        // 640x480. With no list, or no size in range, the default s is returned.
        if (lists != null && !lists.isEmpty()) {

            Iterator<Camera.Size> iterator = lists.iterator();
            int w = getWidth();
            int h = getHeight();
            int current = w * h;
            int diff = Integer.MAX_VALUE;
            int mask = 0;
            while (iterator.hasNext()) {
                Camera.Size ss = iterator.next();
                mask = ss.width * ss.height;
                if (mask < 480 * 320 || mask > 1280 * 720) {
                    continue;
                }

                if (mask == current) {
                    s = ss;
                    break;
                }
                int abs = Math.abs(current - mask);
                if (abs < diff) {
                    diff = abs;
                    s = ss;
                }
            }
        }
        return s;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            setCameraConfig();
            // Parameters are applied before startPreview, and autoFocus comes after it, because
            // the camera accepts focus requests only while previewing.
            camera.startPreview();
            autoFocus();
            startShotPreview();
            addAutoFocus();
        } catch (Exception ex) {
            b.a(ex, new Object[0]);
        }
    }

    private void addAutoFocus() {
        //启动自动对焦的循环
        mCameraHandler.sendEmptyMessage(MSG_AUTO_FOCUS);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        close();
    }

    private void close() {
        try {
            // Stopping the scan first makes any queued frame or pending Runnable see isStopped and
            // return.
            stopShotPreview();
            if (mCameraHandler != null) {
                mCameraHandler.removeMessages(MSG_AUTO_FOCUS);
                mCameraHandler.removeMessages(MSG_CAMERA_PREVIEW);
                mCameraHandler.removeCallbacksAndMessages(null);
            }
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
            // Reset so that the next session's autoFocus is not blocked by a request the released
            // camera never answered.
            focusing = false;
        } catch (Exception ex) {
            b.a(ex, new Object[0]);
        }

    }

    /**
     * 开启自动对焦
     */
    private void autoFocus() {


        // focusing blocks a second request while one is pending. onAutoFocus clears it, and so
        // does the catch when the call throws.
        if (focusing == false) {
            try {
                focusing = true;
                camera.autoFocus(this);
            } catch (Exception ex) {
                focusing = false;
            }
        }
    }


    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        this.focusing = false;
    }

    /**
     * 开始扫描预览
     */
    public void startShotPreview() {
        isStopped = false;
        if (mLastResultList != null) {
            mLastResultList.clear();
        }
        if (mCameraHandler != null) {
            mCameraHandler.sendEmptyMessage(MSG_CAMERA_PREVIEW);
        }
    }

    /**
     * 停止扫描预览
     */
    public void stopShotPreview() {
        isStopped = true;
        if (mCameraHandler != null) {
            mCameraHandler.removeMessages(MSG_CAMERA_PREVIEW);
        }
        if (mLastResultList != null) {
            mLastResultList.clear();
        }
    }

    private void previewFrame() {
        try {
            if (!isStopped && camera != null) {
                // The callback is one-shot, so each frame message yields at most one
                // onPreviewFrame call.
                camera.setOneShotPreviewCallback(this);
            }
        } catch (Exception ex) {
            b.a(ex, new Object[0]);
        }
    }

    public interface CaptureCallback {
        /**
         * Return true to stop scanning after this result; false keeps frames coming.
         */
        boolean onCapture(c result);
    }

    public void setCaptureCallback(CaptureCallback callback) {
        mCaptureCallback = callback;
    }

    public void setCaptureTopOffset(int offset) {
        mCaptureTopOffSet = offset;
    }

    @Override
    public void onPreviewFrame(final byte[] source, Camera camera) {

        //停止状态
        if (isStopped) {
            return;
        }

        // 将预览帧的原始数据旋转90度并裁剪
        final c result = cameraResult(source);
        // cameraResult returns null on any error, e.g. a crop reaching outside the frame, and
        // another frame is then requested at once.
        if (result == null) { //失败了
            //重新请求预览帧
            if (mCameraHandler != null) {
                mCameraHandler.sendEmptyMessage(MSG_CAMERA_PREVIEW);
            }
        } else {
            Date start1 = new Date();
            result.a(NcnnDecode.c(getContext().getApplicationContext(), result.a(), result.c(), result.b()));
            b.a("onPreviewFrame detectBlur use time:", (new Date().getTime() - start1.getTime()), result.d());
            // Trimming before the add keeps at most 16 entries. Results whose d() is not above
            // 0.001 are dropped and can never be picked.
            if (mLastResultList.size() > BlurFrameSize) {
                mLastResultList.remove(0);
            }
            if (Double.compare(result.d(), 0.001) > 0) {
                mLastResultList.add(result);
            }

            if (!mCallbackDealing && !mLastResultList.isEmpty()) {
                final Date startTime = new Date();
                mCallbackDealing = true;
                double maxScore = 0;
                int index = 0;
                // The scan runs from newest to oldest with a strict comparison, so ties go to the
                // newest: scores 0.3, 0.5, 0.5 pick index 2. Every entry was admitted above 0.001,
                // so starting maxScore at 0 is enough.
                for (int i = mLastResultList.size() - 1; i >= 0; i--) {
                    c last = mLastResultList.get(i);
                    if (last == null) {
                        continue;
                    }
                    if (last.d() > maxScore) {
                        index = i;
                        maxScore = last.d();
                    }
                }
                // The pick is removed so that later frames cannot choose it again.
                final c best = mLastResultList.remove(index);
                b.b(new Runnable() {

                    @Override
                    public void run() {
                        // A stop may arrive after the hand-off, so the flag is still reset here
                        // and a later scan can pick again.
                        if (isStopped) {
                            mCallbackDealing = false;
                            return;
                        }
                        best.a(NcnnDecode.a(getContext().getApplicationContext(), best.a(), best.c(), best.b()));
                        // Records the milliseconds from choosing the result to the end of
                        // NcnnDecode.a.
                        best.a((new Date()).getTime() - startTime.getTime());
                        b.a("onPreviewFrame detectByte use time:", best.e());

                        // A true return from the callback stops scanning; mCallbackDealing is
                        // reset either way.
                        if (mCaptureCallback != null && mCaptureCallback.onCapture(best)) {
                            stopShotPreview();
                        }
                        mCallbackDealing = false;

                    }
                });
            }
        }

    }

    private c cameraResult(byte[] rotatedData) {
        c data = null;
        try {
            Camera.Size pSize = mPreviewSize;
            // 将点映射到原始预览帧（顺时针旋转90度）上的坐标计算
            int left = mCaptureLeftOffSet * pSize.height / mMetrics.widthPixels;
            int top = mCaptureTopOffSet * pSize.width / mMetrics.heightPixels;
            int right = mCaptureWidth * pSize.height / mMetrics.widthPixels;
            int bottom = mCaptureHeight * pSize.width / mMetrics.heightPixels;

            int width = right;
            int height = bottom;
            // 旋转及裁剪预览帧
            byte[] capData = new byte[width * height];
            for (int r = 0; r < width; r++) {
                for (int c = 0; c < height; c++) {
                    // Output row c, column r comes from frame row pSize.height - left - r - 1,
                    // column top + c. Frame rows read bottom-up become output columns, which
                    // rotates the crop by 90 degrees.
                    capData[c * width + r] =
                            rotatedData[(pSize.height - left - r - 1) * pSize.width + (top + c)];
                }
            }
            data = new c(capData, width, height);

        } catch (Throwable tr) {
            b.a(tr, new Object[0]);
        }
        return data;
    }
}

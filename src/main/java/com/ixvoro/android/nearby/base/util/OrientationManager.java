/*
 * Turns accelerometer readings into two screen-orientation codes and passes them to weakly held
 * listeners. The sensor listener is registered when addListener runs and unregistered once the
 * list is empty. The list can empty through removeListener or through dispatch pruning references
 * that were garbage collected. Every qualifying sensor event calls each listener again, not only
 * when the orientation changes. Listeners must be held strongly elsewhere, or they silently drop
 * out.
 */
package com.ixvoro.android.nearby.base.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.ixvoro.android.nearby.base.AppContext;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 加速度传感器监听工具
 */
public class OrientationManager {
    /**
     * Copy-on-write, so cleared entries can be removed while iterating; each iterator works on a
     * snapshot.
     */
    private CopyOnWriteArrayList<WeakReference<OnScreenChangeListener>> listeners;
    private SensorManager sensorManager;
    private Sensor sensor;
    private OrientationSensorListener sensorListener;
    private AtomicBoolean registered;

    private OrientationManager() {

        listeners = new CopyOnWriteArrayList<>();
        sensorManager = (SensorManager) AppContext.getContext().getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorListener = new OrientationSensorListener();
        registered = new AtomicBoolean(false);
    }

    /**
     * The flag stops a second addListener from registering the same sensor listener with
     * SensorManager again.
     */
    private void register() {
        if (!registered.get()) {
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
            registered.set(true);
        }
    }

    private void unregister() {
        sensorManager.unregisterListener(sensorListener);
        registered.set(false);
    }

    private static volatile OrientationManager instance;

    public static OrientationManager getInstance() {
        if (instance == null) {
            synchronized (OrientationManager.class) {
                if (instance == null) {
                    instance = new OrientationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Removes every entry equal to listener, so one added twice goes in one call. It also drops
     * entries whose referents are gone.
     */
    public synchronized void removeListener(OnScreenChangeListener listener) {

        for (WeakReference<OnScreenChangeListener> l : listeners) {
            OnScreenChangeListener ref = l.get();
            if (ref == null || ref.equals(listener)) {
                listeners.remove(l);
            }
        }
        if (listeners.size() == 0) {
            unregister();
        }
    }

    public synchronized void addListener(OnScreenChangeListener listener) {
        // Adding the same listener twice creates two entries, and it is then called twice per
        // event.
        listeners.add(new WeakReference<>(listener));
        register();
    }


    public interface OnScreenChangeListener {
        /**
         * 屏幕翻转事件的监听器
         * @param orientation  0|方向角在225°~315°之间 1|方向角在315°~45°之间
         */
        void onScreenChange(int orientation);
    }

    public class OrientationSensorListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float lastX = -event.values[0];
            float lastY = -event.values[1];
            float lastZ = -event.values[2];
            int lpr = -1;

            int i = 0;
            float ofBase = 4.0f;
            // Skips events where the device lies close to flat: the squared horizontal pull times
            // four must reach the squared vertical pull. Otherwise lpr stays -1 and nothing is
            // dispatched.
            if (((lastX * lastX + lastY * lastY) * ofBase) >= (lastZ * lastZ)) {
                // 57.29578 converts radians to degrees, and the angle is then taken from 90 and
                // folded into 0 to 359. Raw values (9.8, 0, 0) give atan2(0, -9.8) = 180 degrees,
                // so 90 - 180 = -90, which becomes 270 and dispatches 0.
                i = Math.round((float) Math.atan2(-lastY, lastX) * 57.29578F);
                i = 90 - i;
                while (i >= 360) {
                    i -= 360;
                }
                while (i < 0) {
                    i += 360;
                }
                lpr = i;
            }
            if (lpr > 225 && lpr < 315) {
                dispatchScreenChange(0);
            }
            // The exact angles 0, 45, 225 and 315, and everything from 45 to 225, dispatch
            // nothing.
            if ((lpr > 315 && lpr < 360) || (lpr > 0 && lpr < 45)) {
                dispatchScreenChange(1);
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    private void dispatchScreenChange(int orientation) {
        for (WeakReference<OnScreenChangeListener> l : listeners) {
            OnScreenChangeListener ref = l.get();
            if(ref == null){
                listeners.remove(l);
                continue;
            }
            ref.onScreenChange(orientation);
        }
        // Takes the same lock as addListener, so this empty check and unregister cannot interleave
        // with a listener being added and registered.
        synchronized (this) {
            if (listeners.size() == 0) {
                unregister();
            }
        }
    }
}

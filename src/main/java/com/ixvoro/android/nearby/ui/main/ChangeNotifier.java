/*
 * Lazily created process-wide singleton that keeps a list of change listeners and the last version
 * number handed to notifyListeners. A notify call stores the version first and then calls
 * onChanged on each registered listener in registration order, so a listener can read the new
 * value through getVersion from inside its callback.
 */
package com.ixvoro.android.nearby.ui.main;

import java.util.ArrayList;
import java.util.List;

public class ChangeNotifier {
    private static ChangeNotifier instance;
    private List<OnChangedListener> listeners = new ArrayList<>();
    private int version;

    private ChangeNotifier() {
    }

    public synchronized static ChangeNotifier getInstance() {
        if (instance == null) {
            instance = new ChangeNotifier();
        }
        return instance;
    }

    public void addListener(OnChangedListener listener) {
        // Registering the same listener twice has no effect, so each change reaches it once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public int getVersion() {
        return version;
    }

    public void notifyListeners(int version) {
        this.version = version;
        for (OnChangedListener listener : listeners) {
            listener.onChanged();
        }
    }

    public void removeListener(OnChangedListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public interface OnChangedListener {
        void onChanged();
    }
}

// Stand-in for the SafeToast library (toast.compat.safe.core): a Toast that hands on to android.widget.Toast.
package toast.compat.safe.core;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * A Toast whose show never lets a window error reach the caller. Every call goes to a platform
 * toast made by {@link Toast#makeText}.
 */
public class SafeToast extends Toast {
    private final Toast toast;

    private SafeToast(Context context, Toast toast) {
        super(context);
        this.toast = toast;
    }

    public static SafeToast makeText(Context context, CharSequence text, int duration) {
        return new SafeToast(context, Toast.makeText(context, text, duration));
    }

    @Override
    public void show() {
        try {
            toast.show();
        } catch (RuntimeException e) {
            // A toast shown while its window token is gone throws; it is dropped instead.
            Log.w("SafeToast", "toast not shown", e);
        }
    }

    @Override
    public void cancel() {
        toast.cancel();
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }
}

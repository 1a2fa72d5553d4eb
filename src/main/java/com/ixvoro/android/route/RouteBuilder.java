package com.ixvoro.android.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.ixvoro.android.route.model.RouteMeta;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A path with the extras, flags and transition to open it with; one of the navigate methods
 * starts the activity that the route tables name for the path. A path that no table lists
 * opens nothing.
 */
public class RouteBuilder implements RouteRequest {

    private final String path;
    private final Bundle extras = new Bundle();
    private int flags;
    private int enterAnim;
    private int exitAnim;

    RouteBuilder(String path) {
        this.path = path;
    }

    /**
     * Puts an extra by its runtime type: String, Integer, Boolean, Long, Double, Bundle and
     * Parcelable as such, any other value (lists, model objects) as Serializable.
     */
    public RouteBuilder with(String key, Object value) {
        if (value == null || value instanceof String) {
            extras.putString(key, (String) value);
        } else if (value instanceof Integer) {
            extras.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            extras.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            extras.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            extras.putDouble(key, (Double) value);
        } else if (value instanceof Bundle) {
            extras.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            extras.putParcelable(key, (Parcelable) value);
        } else {
            extras.putSerializable(key, (Serializable) value);
        }
        return this;
    }

    /** Adds every extra of the bundle. */
    public RouteBuilder with(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }

    /** Puts the value's text, so that a number given here reads back with getStringExtra. */
    @Override
    public RouteBuilder withString(String key, Object value) {
        return with(key, value == null ? null : value.toString());
    }

    // Other names that callers use for with(key, value) and with(bundle).
    public RouteBuilder withInt(String key, int value) { return with(key, value); }
    public RouteBuilder withBoolean(String key, boolean value) { return with(key, value); }
    public RouteBuilder withLong(String key, long value) { return with(key, value); }
    public RouteBuilder withDouble(String key, double value) { return with(key, value); }
    public RouteBuilder withSerializable(String key, Serializable value) { return with(key, value); }
    public RouteBuilder withParcelable(String key, Parcelable value) { return with(key, value); }
    public RouteBuilder withStringArrayList(String key, ArrayList<String> value) { return with(key, value); }
    public RouteBuilder withList(String key, ArrayList<?> value) { return with(key, value); }
    public RouteBuilder withArrayList(String key, ArrayList<?> value) { return with(key, value); }
    public RouteBuilder withObject(String key, Object value) { return with(key, value); }
    @Override public RouteBuilder withExtra(String key, Object value) { return with(key, value); }
    public RouteBuilder putString(String key, String value) { return with(key, value); }
    public RouteBuilder putInt(String key, int value) { return with(key, value); }
    public RouteBuilder putBoolean(String key, boolean value) { return with(key, value); }
    public RouteBuilder putStringArrayList(String key, ArrayList<String> value) { return with(key, value); }
    public RouteBuilder putList(String key, ArrayList<?> value) { return with(key, value); }
    public RouteBuilder putObject(String key, Object value) { return with(key, value); }
    @Override public RouteBuilder putExtra(String key, Object value) { return with(key, value); }
    public RouteBuilder put(String key, Object value) { return with(key, value); }
    public RouteBuilder withBundle(Bundle bundle) { return with(bundle); }
    public RouteBuilder withExtras(Bundle bundle) { return with(bundle); }
    public RouteBuilder putExtras(Bundle bundle) { return with(bundle); }

    /** The animations for the activity that opens and the one it covers. */
    public RouteBuilder setTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    public RouteBuilder withTransition(int enterAnim, int exitAnim) {
        return setTransition(enterAnim, exitAnim);
    }

    /** Opens the route from the newest live activity, or from the application when none is alive. */
    @Override
    public void navigate() {
        Activity top = RouteManager.getInstance().top();
        navigate(top != null ? top : Router.application);
    }

    public void navigate(Context context) {
        Intent intent = intent(context);
        if (intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        transition(context);
    }

    /** Opens the route for a result that comes back to the activity's onActivityResult. */
    public void navigate(Activity activity, int requestCode) {
        Intent intent = intent(activity);
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
        transition(activity);
    }

    // Other names that callers use for navigate() and navigate(activity, requestCode).
    public void navigation() { navigate(); }
    @Override public void start() { navigate(); }
    public void go() { navigate(); }
    public void go(Context context) { navigate(context); }
    public void open() { navigate(); }
    public void launch() { navigate(); }
    public void navigation(Activity activity, int requestCode) { navigate(activity, requestCode); }
    public void navigateForResult(Activity activity, int requestCode) { navigate(activity, requestCode); }
    public void navigationForResult(Activity activity, int requestCode) { navigate(activity, requestCode); }
    public void startForResult(Activity activity, int requestCode) { navigate(activity, requestCode); }

    /** Opens the route and finishes the activity it was opened from. */
    public void navigateAndFinish() {
        Activity top = RouteManager.getInstance().top();
        navigate();
        if (top != null) {
            top.finish();
        }
    }

    /**
     * Goes back to the live activity of the route, finishing the ones above it; that activity
     * stays and gets the extras in onNewIntent.
     */
    public void navigateBack() {
        flags |= Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        navigate();
    }

    // The names under which ConfirmPayPwdActivity and FeedBackSuccessActivity go back to a live screen.
    public void navigateClear() { navigateBack(); }
    public void navigateToRoot() { navigateBack(); }

    /** Opens the route anew, finishing its live activity and every one above it. */
    public void navigateClearTop() {
        flags |= Intent.FLAG_ACTIVITY_CLEAR_TOP;
        navigate();
    }

    private Intent intent(Context context) {
        RouteMeta meta = Router.find(path);
        if (meta == null) {
            Log.w("Router", "No route " + path);
            return null;
        }
        return new Intent(context, meta.getDestination()).putExtras(extras).addFlags(flags);
    }

    private void transition(Context context) {
        if ((enterAnim != 0 || exitAnim != 0) && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
    }
}

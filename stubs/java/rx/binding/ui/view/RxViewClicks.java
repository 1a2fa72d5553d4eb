// Stand-in for an unpublished RxBinding variant (rx.binding.ui.view): hands on to RxBinding 2's RxView.clicks.
package rx.binding.ui.view;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

public final class RxViewClicks {
    private RxViewClicks() {
    }

    /**
     * Emits an item on each click of the view, as RxView.clicks does.
     */
    public static Observable<Object> clicks(View view) {
        return RxView.clicks(view);
    }
}

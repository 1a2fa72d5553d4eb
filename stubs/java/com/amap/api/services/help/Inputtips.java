// Stand-in for the AMap search SDK (com.amap.api.services.help): place suggestions handed on to android.location.Geocoder, no AMap server.
package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.interfaces.IInputtipsSearch;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The tips are the platform Geocoder's addresses for the keyword in the city, looked up on the
 * calling thread and reported on the main thread (code 1000, or 1804 when the geocoder fails).
 * A tip's district is province + city + district, its address the first address line.
 */
public class Inputtips implements IInputtipsSearch {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Geocoder geocoder;
    private final InputtipsQuery query;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.geocoder = new Geocoder(context);
        this.query = query;
    }

    @Override
    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        int code = GeocodeSearch.SUCCESS;
        try {
            for (Address a : GeocodeSearch.search(geocoder, query.getKeyword(), query.getCity())) {
                String district = join(a.getAdminArea(), GeocodeSearch.city(a), a.getSubLocality());
                tips.add(new Tip(a.getFeatureName(), district, a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "",
                        new LatLonPoint(a.getLatitude(), a.getLongitude())));
            }
        } catch (IOException e) {
            code = GeocodeSearch.NETWORK_ERROR;
        }
        int rCode = code;
        handler.post(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, rCode);
            }
        });
    }

    private static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (part != null && text.indexOf(part) < 0) {
                text.append(part);
            }
        }
        return text.toString();
    }
}

/*
 * Lists address suggestions for typed text and turns a tapped suggestion into the activity's
 * result. searchTips replaces the list and starts an asynchronous input-tip query, and
 * onGetInputtips refills the list; hiding the fragment empties it. Tapping a row that has
 * coordinates starts a reverse geocode of that point. onRegeocodeSearched then combines the row's
 * name with the returned region fields into a MapLocationModel, sets it as an OK result and
 * finishes the activity. location comes from the arguments and is used only for each row's
 * distance.
 */
package com.ixvoro.android.nearby.ui.register.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.interfaces.IInputtipsSearch;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.FragmentMapGeoBinding;
import com.ixvoro.android.nearby.databinding.ItemMapGeoBinding;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.ui.register.MapLocationModel;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class MapGeoFragment extends BaseFragment<FragmentMapGeoBinding> implements Inputtips.InputtipsListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Row last tapped, read back in onRegeocodeSearched for the address name; -1 before any tap.
     */
    private int selectedIndex = -1;
    /**
     * Reference point for row distances; while null, every row's distance text stays empty.
     */
    private LatLng location;
    private IInputtipsSearch inputtipsSearch;
    private GeocodeSearch geocodeSearch;

    private BindingAdapter<ItemMapGeoBinding, Tip> adapter = new BindingAdapter<ItemMapGeoBinding, Tip>(R.layout.item_map_geo) {
        @Override
        @SuppressLint("SetTextI18n")
        public void bindItem(ItemMapGeoBinding binding, int position) {
            binding.tvName.setText(getItem(position).getName());
            binding.tvAddress.setText(getItem(position).getDistrict() + getItem(position).getAddress());
            LatLonPoint point = getItem(position).getPoint();
            if (point != null && location != null) {
                // Straight-line distance in metres, divided by 1000 for kilometres. For example,
                // 1234.5 m becomes 1.2345, formats to 1.23 and is shown with the kilometre suffix.
                float distance = AMapUtils.calculateLineDistance(location, new LatLng(point.getLatitude(), point.getLongitude()));
                distance = distance / 1000;
                binding.tvDistance.setText(formatDistance(distance) + "千米");
            } else {
                binding.tvDistance.setText("");
            }
        }

        @Override
        public void onItemClick(ItemMapGeoBinding binding, int position) {
            selectedIndex = position;
            LatLonPoint point = getItem(position).getPoint();
            // A suggestion without a point cannot be reverse-geocoded, so the tap only records the
            // index.
            if (point == null) return;
            // The reply for this point arrives in onRegeocodeSearched, which finishes the
            // activity.
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, 2000, GeocodeSearch.AMAP));
        }
    };

    /**
     * Returns 0 when the text is not a number, so a formatting surprise shows 0 instead of failing
     * the row bind.
     */
    private double parseDouble(String s) {
        double v = 0;
        try {
            v = Double.valueOf(s);
        } catch (NumberFormatException e) {
        }
        return v;
    }

    private double formatDistance(double value) {
        // Locale.US keeps the decimal separator a dot, so parseDouble can read the text back. #.00
        // with HALF_UP rounds to two places: 0.004 formats as .00 and parses to 0.0. The round
        // trip through double drops trailing zeros, so 1.50 is shown as 1.5.
        DecimalFormat formater = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        formater.setRoundingMode(RoundingMode.HALF_UP);
        return parseDouble(formater.format(value));
    }


    public void searchTips(String query) {
        // While hidden, queries are ignored. The old tips are replaced before each request so they
        // are not shown while it runs.
        if (this.isHidden()) return;
        adapter.replaceItems(false, null);
        if (getContext() != null) {
            InputtipsQuery inputquery = new InputtipsQuery(query, "");
            inputtipsSearch = new Inputtips(getContext(), inputquery);
            inputtipsSearch.setInputtipsListener(this);
            inputtipsSearch.requestInputtipsAsyn();
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int count) {
        adapter.replaceItems(false, list);
        // A white background means results arrived; gray_1 covers both a null and an empty list.
        if (list != null && list.size() != 0) {
            binding.layoutContainer.setBackgroundResource(R.color.white);
        } else {
            binding.layoutContainer.setBackgroundResource(R.color.gray_1);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            adapter.replaceItems(false, null);
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int count) {
        // Failed or empty lookups are dropped silently, and the list stays for another tap.
        if (count != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) return;
        Intent intent = new Intent();
        MapLocationModel model = new MapLocationModel();
        model.latitude = result.getRegeocodeQuery().getPoint().getLatitude();
        model.longitude = result.getRegeocodeQuery().getPoint().getLongitude();
        // Coordinates come from the query point, which is the tapped suggestion's point; the name
        // comes from the stored row.
        model.address = adapter.getItem(selectedIndex) != null ? adapter.getItem(selectedIndex).getName() : "";
        model.province = result.getRegeocodeAddress().getProvince();
        model.city = result.getRegeocodeAddress().getCity();
        model.district = result.getRegeocodeAddress().getDistrict();
        // The township is stored as the street.
        model.street = result.getRegeocodeAddress().getTownship();
        // The picked address goes back to the caller under the data key, and the activity closes.
        intent.putExtra("data", model);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int i) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map_geo;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The reference location is read only here, when the view is created.
            location = bundle.getParcelable("data");
        }
        geocodeSearch = new GeocodeSearch(getContext());
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

}

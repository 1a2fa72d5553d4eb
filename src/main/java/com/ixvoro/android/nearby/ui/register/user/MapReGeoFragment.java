/*
 * Shows a map with a centre marker and a list of nearby places, and returns a tapped place as the
 * activity's result. Each time the camera stops, the map centre is reverse-geocoded and the
 * returned points of interest refill the list. Tapping a row sets pendingSelection and
 * reverse-geocodes that place's point. The matching reply builds a MapLocationModel, sets it as an
 * OK result and finishes the activity. Location updates place both markers once and send the
 * device position to MapActivity.
 */
package com.ixvoro.android.nearby.ui.register.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.FragmentMapBinding;
import com.ixvoro.android.nearby.databinding.ItemMapBinding;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.ui.register.MapLocationModel;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

public class MapReGeoFragment extends BaseFragment<FragmentMapBinding> implements GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Row last tapped; -1 until the first tap.
     */
    private int selectedIndex = -1;
    private AMap map;
    private GeocodeSearch geocodeSearch;
    /**
     * Set by a row tap and not cleared in this class. From then on, onRegeocodeSearched treats
     * replies as answers to the tap and no longer refills the list.
     */
    private boolean pendingSelection;
    /**
     * Moved to the camera target on every camera change, so it stays at the screen centre.
     */
    private Marker centerMarker;
    /**
     * Placed at the first located point and not moved afterwards.
     */
    private Marker locationMarker;

    private BindingAdapter<ItemMapBinding, PoiItem> adapter = new BindingAdapter<ItemMapBinding, PoiItem>(R.layout.item_map) {
        @Override
        public void bindItem(ItemMapBinding binding, int position) {
            // Only the first row, the geocoder's first point of interest, gets the ivCurrent mark.
            if (position == 0) {
                binding.ivCurrent.setVisibility(View.VISIBLE);
            } else {
                binding.ivCurrent.setVisibility(View.INVISIBLE);
            }
            binding.tvTitle.setText(getItem(position).getTitle());
            binding.tvSnippet.setText(getItem(position).getSnippet());
        }

        @Override
        public void onItemClick(ItemMapBinding entryListBinding, int position) {
            selectedIndex = position;
            LatLonPoint point = getItem(position).getLatLonPoint();
            // Uses the same 2000 radius query as camera moves. pendingSelection tells
            // onRegeocodeSearched to finish with this place instead of refilling the list.
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, 2000, GeocodeSearch.AMAP));
            pendingSelection = true;
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Forwarded in onDestroyView because the MapView belongs to the fragment's view, which can
        // be destroyed before the fragment itself.
        binding.mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int i) {
        if (i != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
            return;
        }
        // While a tap is pending, replies for other points are dropped. For example, a centre
        // query still in flight returns a point that differs from the tapped place's. It therefore
        // neither refills the list nor finishes with the wrong coordinates.
        if (pendingSelection && !isSelectedPoint(result.getRegeocodeQuery().getPoint())) {
            return;
        }
        if (pendingSelection) {
            Intent intent = new Intent();
            MapLocationModel model = new MapLocationModel();
            model.latitude = result.getRegeocodeQuery().getPoint().getLatitude();
            model.longitude = result.getRegeocodeQuery().getPoint().getLongitude();
            // The name comes from the tapped row; the region fields come from the geocoder.
            model.address = adapter.getItem(selectedIndex) != null ? adapter.getItem(selectedIndex).getTitle() : "";
            model.province = result.getRegeocodeAddress().getProvince();
            model.city = result.getRegeocodeAddress().getCity();
            model.district = result.getRegeocodeAddress().getDistrict();
            model.street = result.getRegeocodeAddress().getTownship();
            intent.putExtra("data", model);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            // With no tap pending, the reply is for the map centre, and its points of interest
            // become the list.
            adapter.replaceItems(false, result.getRegeocodeAddress().getPois());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    private boolean isSelectedPoint(LatLonPoint point) {
        PoiItem item = adapter.getItem(selectedIndex);
        LatLonPoint selected = item != null ? item.getLatLonPoint() : null;
        // A tap's query is built from this item's own point, so an exact double comparison matches
        // its reply.
        return selected != null && point != null
                && selected.getLatitude() == point.getLatitude()
                && selected.getLongitude() == point.getLongitude();
    }

    private void addLocationMarker(LatLng location) {
        // The null check makes this one-shot: later location updates leave the marker where it is.
        if (locationMarker == null) {
            locationMarker = map.addMarker(new MarkerOptions()
                    .draggable(false)
                    .position(location)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_location)));
        }
    }

    private void addCenterMarker(LatLng location) {
        if (centerMarker == null) {
            centerMarker = map.addMarker(new MarkerOptions()
                    .draggable(false)
                    .position(location));
        }
    }

    public void resetState() {
        // Does nothing until onViewCreated has obtained the map.
        if (map == null) {
            return;
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // The built-in location dot is hidden; the location marker added below stands in for it.
        myLocationStyle.showMyLocation(false);
        map.setMyLocationStyle(myLocationStyle);
        map.getUiSettings().setMyLocationButtonEnabled(true);
        map.setMyLocationEnabled(true);
        // Each update hands the device position to MapActivity for the search fragment's
        // distances. It then centres on a previously chosen point instead, when the launching
        // intent carries one.
        map.setOnMyLocationChangeListener((location) -> {
            LatLng centerPoint = new LatLng(location.getLatitude(), location.getLongitude());
            if (getActivity() == null) {
                return;
            }
            ((MapActivity) getActivity()).onLocationChanged(centerPoint);
            MapLocationModel selectedLocation = (MapLocationModel) getActivity().getIntent().getSerializableExtra("data");
            // A zero latitude or longitude counts as no saved point; for example, a model with
            // latitude 0 leaves the camera on the device position.
            if (selectedLocation != null && selectedLocation.latitude != 0 && selectedLocation.longitude != 0) {
                centerPoint = new LatLng(selectedLocation.latitude, selectedLocation.longitude);
            }
            addLocationMarker(centerPoint);
            addCenterMarker(centerPoint);
            map.moveCamera(CameraUpdateFactory.newLatLng(centerPoint));
        });
        map.getUiSettings().setScaleControlsEnabled(true);
        map.getUiSettings().setCompassEnabled(true);
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if (centerMarker != null) {
                    centerMarker.setPosition(cameraPosition.target);
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (centerMarker != null) {
                    centerMarker.setPosition(cameraPosition.target);
                }
                // Each stop queries places around the new centre; the reply refills the list
                // unless a tap is pending.
                LatLonPoint point = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                RegeocodeQuery query = new RegeocodeQuery(point, 2000, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
            }
        });
        // Zoom level 16 is applied at once, before any location fix arrives.
        map.moveCamera(CameraUpdateFactory.zoomTo(16));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mapView.onCreate runs before getMap and before resetState configures the map.
        binding.mapView.onCreate(savedInstanceState);
        map = binding.mapView.getMap();
        resetState();
        // geocodeSearch is used both by the camera listener registered in resetState and by row
        // taps.
        geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }
}

/*
 * Shows a unit's related points on a Baidu map and draws a driving route from the unit to a point
 * the user picks. onCreateView wires the map, the marker and click listeners, the route overlay
 * and a RoutePlanSearch, then getMapInfo loads the points for the "id" argument. setPoints centres
 * the map on the point of type "1", which also becomes the route start, and keeps the other points
 * in two lists that hold the same items in the same order. Tapping the road view opens a popup
 * over those names; choosing one calls drawRoad, and onGetDrivingRouteResult draws the first route
 * returned.
 */
package com.norbenix.firemen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.norbenix.firemen.R;
import com.norbenix.firemen.activity.PanoActivity;
import com.norbenix.firemen.module.MapInfo;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.DrivingRouteOverlay;
import com.norbenix.firemen.util.OverlayManager;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.firemen.widget.indexbar.CommonType;
import com.norbenix.util.general.MessageUtil;
import com.norbenix.util.net.BaseCallModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Response;

public class MapFragment extends Fragment implements BaiduMap.OnMarkerClickListener, View.OnClickListener {
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private LayoutInflater mInflater;
    OverlayManager routeOverlay;
    private DrivingRouteOverlay mOverlay;
    private RoutePlanSearch mSearch;//路径查找

    /**
     * Set to the type "1" point; onMarkerClick shows its name for markers titled with the
     * starting-point string.
     */
    private MapInfo mCenterInfo;
    private MapInfo mEndInfo;
    /**
     * Route start built from the centre point; drawRoad uses it, so a route needs setPoints to
     * have found a type "1" point.
     */
    private PlanNode mStartNode;
    private TextView mRoadView;

    public static MapFragment newInstance(String id){
        Bundle args = new Bundle();
        args.putString("id", id);

        MapFragment fragment = new MapFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * mPointList and mTypeList are filled together in setPoints, so a popup index selects the
     * matching MapInfo.
     */
    private List<MapInfo> mPointList=new ArrayList<>();
    private List<CommonType> mTypeList = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInflater = LayoutInflater.from(getContext());
    }

    private void initRoadSearch(){
        // One route search is created per view; the previous one is destroyed here and the last in onDestroy.
        if (mSearch != null) {
            mSearch.destroy();
        }
        mSearch = RoutePlanSearch.newInstance();
        OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                // A null result or any error code other than NO_ERROR shows "no results" and
                // returns, so only error-free results reach the drawing code.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    MessageUtil.showLongToast(getContext(), R.string.toast_no_results_found);
                    return;
                }
                if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    return;
                }
                // Only the first route line is drawn; the overlay's start and end markers are
                // suppressed by MyDrivingRouteOverlay.
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    //获取路径规划数据,(以返回的第一条线为例)
                    DrivingRouteLine routeLine = result.getRouteLines().get(0);
                    //为DrivingRouteOverlay设置到数据
                    mOverlay.setData(routeLine);
                    //将DrivingRouteOverlay添加到地图中显示
                    mOverlay.addToMap();
                    //放大地图,调整地图
                    mOverlay.zoomToSpan();
                }

            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        };
        mSearch.setOnGetRoutePlanResultListener(listener);


    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        mMapView = view.findViewById(R.id.map_view);
        mRoadView = view.findViewById(R.id.select_road_view);
        mRoadView.setOnClickListener(this);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMarkerClickListener(this);

        // Created before initRoadSearch because the search listener draws through this overlay.
        mOverlay = new MyDrivingRouteOverlay(mBaiduMap);

        initRoadSearch();

        getMapInfo();
        return view;
    }

    private void getMapInfo(){
        // Requires the "id" argument from newInstance; getArguments() is used without a null
        // check.
        String id = getArguments().getString("id");
        Log.e("联网单位id获取到联网单位下所有坐标点","id = "+id);
        HttpUtil.getNormalService().mapInfo(id,Constants.getUser().getToken()).enqueue(new CustomCallBack<BaseCallModel<MapInfo>>() {

            @Override
            public void onSuccess(Response<BaseCallModel<MapInfo>> response) {
                BaseCallModel<MapInfo> body = response.body();
                // The body is used without a null check; on success both point lists are cleared
                // before new points are added.
                if(body.isSuccess()){
                    mPointList.clear();
                    mTypeList.clear();
                    List<MapInfo> infos = body.getList();
                    if(infos != null && infos.size() > 0){
                        // drop points without coordinates
                        Iterator<MapInfo> iterator = infos.iterator();
                        while (iterator.hasNext()) {
                            if(TextUtils.isEmpty(iterator.next().getCoordinate())){
                                iterator.remove();
                            }
                        }
                        // setPoints is called only when some point survives the coordinate filter,
                        // so an empty reply leaves the map blank.
                        setPoints(infos);
                    }
                }
            }

        });

    }

    /**
     * Each point gets a marker; type "1" points also re-centre the map and reset the start, so the
     * last such point wins.
     */
    private void setPoints(List<MapInfo> infos){
        LatLng llCenter = null;
        boolean isCenter;
        for (MapInfo info : infos) {
            isCenter = false;
            // Type "1" points become the centre and are kept out of the route lists, so they
            // cannot be picked as destinations.
            if("1".equals(info.getItype())){
                String coordinate = info.getCoordinate();
                if(TextUtils.isEmpty(coordinate)){
                    continue;
                }
                isCenter = true;
                mCenterInfo = info;
                llCenter = getLatLng(coordinate);
                mStartNode = PlanNode.withLocation(llCenter);

                // Zoom level 16 centred on the unit.
                MapStatus mapStatus = new MapStatus.Builder().target(llCenter).zoom(16).build();
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
                mBaiduMap.setMapStatus(mapStatusUpdate);
            }else{
                mPointList.add(info);
                mTypeList.add(new CommonType(info.getName(),info.getId()));
            }
            addTextLabel(info,isCenter);
        }
    }

    /**
     * Expects "Xlng,latX" with one bracket character at each end, longitude first, e.g.
     * "[120.5,30.2]" gives longitude 120.5 and latitude 30.2.
     */
    private LatLng getLatLng(String center){
        String[] values = center.split(",");
        // Strips the leading bracket from the longitude and the trailing one from the latitude;
        // LatLng takes latitude first.
        String lng = values[0].substring(1);
        String lat = values[1].substring(0, values[1].length() - 1);
        return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
    }
    private void addTextLabel(MapInfo info,boolean isCenter){
        String coordinate = info.getCoordinate();
        if(TextUtils.isEmpty(coordinate)){
            return;
        }
        LatLng latLng = getLatLng(coordinate);
        String itype = info.getItype();
        // A missing type is drawn with the networked-unit icon, the same one used for "1" and for
        // unknown types.
        if(TextUtils.isEmpty(itype)){
            itype = "1";
        }
        int typeRes;
        switch (itype){
            case "1":
                typeRes = R.mipmap.lianwang;
                break;
            case "2":
                typeRes = R.mipmap.xiaofang;
                break;
            case "3":
                typeRes = R.mipmap.yiyuan;
                break;
            case "4":
                typeRes = R.mipmap.shuiyuan;
                break;
            default:
                typeRes = R.mipmap.lianwang;
        }
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(typeRes);
        // The title is the point's name, which onMarkerClick reads back to fill the info window.
        MarkerOptions option = new MarkerOptions().icon(bitmap).title(info.getName()).position(latLng);
        mBaiduMap.addOverlay(option);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Releases the route search created in initRoadSearch, along with the map view.
        mSearch.destroy();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        final LatLng ll = marker.getPosition();
        String text = marker.getTitle();
        // Markers without a title consume the tap but open no info window.
        if(TextUtils.isEmpty(text)){
            return true;
        }
        // Titles equal to the localized start or end labels are replaced by the centre or
        // destination name.
        if(getString(R.string.starting_point).equals(text)){
            text = mCenterInfo.getName();
        }else if(getString(R.string.end_point).equals(text)){
            text = mEndInfo.getName();
        }
        TextView button = (TextView) mInflater.inflate(R.layout.map_text, null);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
            }
        });
        // The window sits 80 pixels above the marker position; its click listener does nothing.
        InfoWindow infoWindow = new InfoWindow(button, ll,-80);
        mBaiduMap.showInfoWindow(infoWindow);

        // Returning true consumes the click, so the map does not apply its own marker handling.
        return true;
    }

    private void toPano(String name,LatLng latng) {
        Intent intent = new Intent(getContext(), PanoActivity.class);
        intent.putExtra("value", latng);
        intent.putExtra("name",name);
        startActivity(intent);
    }


    /**
     * Out-of-range positions are ignored; a valid one is remembered, routed to and shown as the
     * road view's text.
     */
    private PopupUtil.TypeControl mTypeControl = new PopupUtil.TypeControl() {
        @Override
        public void onPopItemClick(int selectedPosition) {
            if(selectedPosition<mPointList.size()) {
                pos = selectedPosition;
                drawRoad(mPointList.get(selectedPosition));
                mRoadView.setText(mPointList.get(selectedPosition).getName());
            }
        }
    };
    /**
     * Last chosen destination index, passed back to showWrapPopListWindow each time the popup
     * opens.
     */
    private int pos=0;

    private void drawRoad(MapInfo info){
        mEndInfo = info;
        // Parses the destination with getLatLng and starts an asynchronous driving search; the
        // result arrives in onGetDrivingRouteResult.
        PlanNode enNode = PlanNode.withLocation(getLatLng(info.getCoordinate()));
        mSearch.drivingSearch((new DrivingRoutePlanOption()).from(mStartNode).to(enNode));
    }

    @Override
    public void onClick(View v) {

        Log.e("dfadfdddd",mTypeList.toString());
        // The popup opens only when at least one non-centre point was loaded; otherwise a "no
        // route" toast appears.
        if(mTypeList!=null&&mTypeList.size()>0){
            PopupUtil.getInstance().showWrapPopListWindow(getContext(), mRoadView, mTypeControl,mTypeList,pos);

        }else {
            MessageUtil.showToast(getActivity(), R.string.toast_no_route);
        }

    }
    /**
     * Returns null for both start and terminal markers, so the route is drawn without them.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {
        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }
        @Override
        public BitmapDescriptor getStartMarker() {
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return null;
        }
    }
}

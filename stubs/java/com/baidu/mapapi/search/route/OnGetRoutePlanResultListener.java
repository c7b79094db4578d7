/* Stand-in for the Baidu route search SDK (com.baidu.mapapi.search), which no registry serves: answers locally, no network. */
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {
    void onGetWalkingRouteResult(WalkingRouteResult result);

    void onGetTransitRouteResult(TransitRouteResult result);

    void onGetMassTransitRouteResult(MassTransitRouteResult result);

    void onGetDrivingRouteResult(DrivingRouteResult result);

    void onGetIndoorRouteResult(IndoorRouteResult result);

    void onGetBikingRouteResult(BikingRouteResult result);
}

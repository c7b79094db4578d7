/* Stand-in for the Baidu route search SDK (com.baidu.mapapi.search), which no registry serves: answers locally, no network. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/** Answers synchronously with one straight line, or RESULT_NOT_FOUND if a location is missing. */
public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (listener == null) {
            return false;
        }
        DrivingRouteResult result = new DrivingRouteResult();
        PlanNode from = option.from;
        PlanNode to = option.to;
        if (from == null || to == null || from.location == null || to.location == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.routeLines.add(new DrivingRouteLine(from.location, to.location));
        }
        listener.onGetDrivingRouteResult(result);
        return true;
    }

    public void destroy() {
        listener = null;
    }
}

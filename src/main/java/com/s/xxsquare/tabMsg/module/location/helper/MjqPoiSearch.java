/*
 * Looks up points of interest near a coordinate off the calling thread and hands the result back
 * through a listener. searchNear replaces the stored location and queues one background task. The
 * task runs the AMap search through AMapPoi, stores the result on that same NimLocation, and then
 * notifyPoiSearched posts the callback through the Handler. The task manager is created on first
 * use and shared by all later searches.
 */
package com.s.xxsquare.tabMsg.module.location.helper;

import android.content.Context;
import android.os.Handler;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearch;
import com.netease.nim.uikit.common.framework.infra.DefaultTaskManager;
import com.netease.nim.uikit.common.framework.infra.DefaultTaskWorker;
import com.netease.nim.uikit.common.framework.infra.ManagedTask;
import com.netease.nim.uikit.common.framework.infra.TaskExecutor;
import com.netease.nim.uikit.common.framework.infra.TaskManager;
import com.s.xxsquare.tabMsg.module.location.model.NimLocation;

public class MjqPoiSearch {

    private static final String TAG = "MjqPoiSearch";

    public static interface PoiProvider {

        boolean queryPoi(NimLocation location);
    }

    public static interface MjqPoiSearchListener {

        void onPoiSearched(NimLocation location);
    }

    public class AMapPoi implements PoiProvider {

        private AMapPoi() {}

        @Override
        public boolean queryPoi(NimLocation location) {

            // The query has an empty keyword and an empty city, and uses categoryKeywords as the
            // type filter, with 25 results per page.
            PoiSearch.Query query = new PoiSearch.Query("",categoryKeywords,"");
            query.setPageSize(25);
            try {
               // The exception (from building the search too) is only printed; the listener is
               // still notified with the same location, which then may carry no result.
               PoiSearch search=new PoiSearch(context,query);

               LatLonPoint pointCenter = new LatLonPoint(location.getLatitude(), location.getLongitude());//中心点
               // The search is limited to a 1000-metre circle around the point, and searchPOI
               // blocks this worker thread until results arrive.
               search.setBound(new PoiSearch.SearchBound(pointCenter,1000));
               location.setPoiResult(search.searchPOI());
            } catch (AMapException e) {
                e.printStackTrace();
            }
            // scheduleSearch ignores this return value, so callers learn of results only through
            // the listener.
            return false;
        }
    }

    private TaskManager taskManager;
    private AMapPoi poiProvider;
    /**
     * Category names are joined by " | " into a single type-filter string for the query.
     */
    private String categoryKeywords="汽车服务 | 汽车销售 | 汽车维修 | 摩托车服务 | 餐饮服务 | 购物服务 | 生活服务 | 体育休闲服务 | 医疗保健服务 | 住宿服务 | 风景名胜 | 商务住宅 | 政府机构及社会团体 | 科教文化服务 | 交通设施服务 | 金融保险服务 | 公司企业 | 道路附属设施 | 地名地址信息 | 公共设施 | 事件活动 | 室内设施 | 通行设施";
    private Context context;
    private NimLocation location;

    private MjqPoiSearchListener listener;
    private Handler handler;

    public MjqPoiSearch(Context context, MjqPoiSearchListener listener) {
        this.context = context;
        this.listener = listener;
        this.poiProvider = new AMapPoi();
        // The Handler binds to the Looper of the constructing thread, so the constructor must run
        // on a thread that has one, and callbacks run there.
        this.handler = new Handler();
    }

    private void scheduleSearch() {
        // The worker is built lazily on the first search and reused for every later one.
        if (taskManager == null) {
            TaskExecutor.Config config = new TaskExecutor.Config(0, 3, 30 * 1000, true);
            taskManager = new DefaultTaskManager(new DefaultTaskWorker(TAG, config));
        }
        final NimLocation searchLocation = location;
        taskManager.schedule(new ManagedTask() {
            @Override
            public Object[] execute(Object[] args) {
                // Uses the location taken when the task was scheduled, so each task searches and
                // reports its own location.
                poiProvider.queryPoi(searchLocation);
                notifyPoiSearched(searchLocation);
                return null;
            }
        });
    }
    public void searchNear(double latitude, double longitude) {
        if (taskManager != null) {
            // Earlier queued searches are cancelled before the new location replaces the field.
            taskManager.cancelAll();
        }
        this.location = new NimLocation(latitude, longitude);
        scheduleSearch();
    }



    private void notifyPoiSearched(final NimLocation location) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null listener just drops the result.
                if (listener != null) {
                    listener.onPoiSearched(location);
                }
            }
        });
    }
}

/*
 * Carries one PointsBean to subscribers of the default EventBus; post() publishes this object
 * itself, so a setPoints call before posting changes the payload.
 */
package app.event.toggle;

import com.s.xxsquare.base.http.bean.respone.PointsBean;

import org.greenrobot.eventbus.EventBus;

public class PointsEvent {
    private PointsBean points;

    public PointsEvent(PointsBean points) {
        this.points = points;
    }

    public PointsBean getPoints() {
        return points;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }

    public void setPoints(PointsBean points) {
        this.points = points;
    }

}

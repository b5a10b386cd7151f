/*
 * Carries one PoiItem from the AMap search services over the default EventBus; post() sends this
 * instance, and setPoiItem can swap the item beforehand.
 */
package app.map.event;

import com.amap.api.services.core.PoiItem;

import org.greenrobot.eventbus.EventBus;

public class PoiItemEvent {
    private PoiItem poiItem;

    public PoiItemEvent(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

}

package app.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Located 事件
 */
public class LocationEvent {

    private double latitude;

    private double longitude;

    private String address;

    private boolean selected;

    /**
     * Leaves the coordinates at 0.0, address null and selected false until setters run.
     */
    public LocationEvent() {
        // do nothing
    }

    /**
     * Argument order is selected, latitude, longitude, address; swapping the two doubles still
     * compiles.
     */
    public LocationEvent(boolean selected, double latitude, double longitude, String address) {
        this.selected = selected;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public boolean isSelected() {
        return selected;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

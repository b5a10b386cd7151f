package app.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Located 事件
 */
public class LocationEvent {

    private double latitude;

    private double longitude;

    private String address;

    private boolean success;

    /**
     * Leaves the coordinates at 0.0, address null and success false until setters run.
     */
    public LocationEvent() {
        // do nothing
    }

    /**
     * Argument order is success, latitude, longitude, address; swapping the two doubles still
     * compiles.
     */
    public LocationEvent(boolean success, double latitude, double longitude, String address) {
        this.success = success;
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

    public boolean isSuccess() {
        return success;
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

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

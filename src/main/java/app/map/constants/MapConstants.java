/*
 * Holds string keys for map values such as latitude, longitude, address and zoom level, a default
 * zoom of 15, and the two halves of a static map URL.
 */
package app.map.constants;

public interface MapConstants {
    String LATITUDE_KEY = "latitude";
    String LONGITUDE_KEY = "longitude";
    String ADDRESS_KEY = "address";
    String CALLBACK_KEY = "callback";
    String ZOOM_LEVEL_KEY = "zoom_level";
    String IMG_URL_KEY = "img_url";
    int DEFAULT_ZOOM = 15;
    /**
     * This prefix fixes its own zoom of 13 in the query, independent of DEFAULT_ZOOM.
     */
    String STATIC_MAP_URL_PREFIX = "http://maps.google.cn/maps/api/staticmap?size=200x100&zoom=13&markers=color:red|label:YourPosition|";
    String STATIC_MAP_URL_SUFFIX = "&maptype=roadmap&sensor=false&format=jpg";
}

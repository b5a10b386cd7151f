/*
 * Sends a location message in a chat. The chat's location button opens the map picker, and a
 * simulated GPS location drives a place search. The second listed place is picked and confirmed.
 * The test then checks the stored message, its coordinates and the uploaded map snapshot. Three
 * places are registered with PoiSearch, and two rows are expected near 30.0, 120.0. find and shows
 * search the view tree, and laidOut forces a layout so RecyclerView rows exist without a real
 * screen.
 */
package com.s.xxsquare.location;

import static com.s.xxsquare.AppTestSupport.awaitFragment;
import static com.s.xxsquare.AppTestSupport.idle;
import static com.s.xxsquare.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.services.poisearch.PoiSearch;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.MainFragment;
import com.s.xxsquare.tabMsg.module.location.activity.LocationAmapActivity;
import com.s.xxsquare.tabMsg.nim.session.SessionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class SendLocationTest {

    /**
     * Depth-first search that returns the first view, in child order, that is an instance of type
     * and whose text equals text exactly, or null if none does. type must be a TextView kind,
     * because the cast runs as soon as isInstance holds.
     */
    private static View find(View root, Class<?> type, String text) {
        if (type.isInstance(root) && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), type, text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Like find, but any TextView whose text contains the string counts, and only whether one
     * exists is returned.
     */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Lays out a list so its rows exist, as the screen would. */
    private static RecyclerView laidOut(RecyclerView list) {
        // EXACTLY specs fix the list at 320 by 2000 pixels; without measure and layout, a
        // RecyclerView under Robolectric has no child rows to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list;
    }

    @Test
    public void aPlacePickedOnTheMapIsSentInTheChatWithItsSnapshot() throws Exception {
        Store.User me = AppTestSupport.newUser("13830000001", "secret1", 0, "Loc Me");
        Store.User her = AppTestSupport.newUser("13830000002", "secret1", 1, "Loc Her");
        PoiSearch.addPlace("西湖", "浙江省杭州市西湖区龙井路1号", 30.001, 120.001);
        PoiSearch.addPlace("断桥", "浙江省杭州市西湖区北山街", 30.002, 120.002);
        PoiSearch.addPlace("灵隐寺", "浙江省杭州市西湖区法云弄1号", 30.2, 120.1);
        // AMap's servers can't be reached from here: the map draws without tiles
        MapsInitializer.setNetworkEnable(false);
        AppsActivity activity = AppTestSupport.launchSignedIn(me);
        awaitFragment(activity, MainFragment.class);
        // Fine location is granted and GPS enabled before the map screen starts, so it can listen
        // for updates.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // The session id is "si" followed by her numeric id, and the same id is used below to read
        // back the sent messages.
        SessionHelper.startP2PSession(activity, "si" + her.id);
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Taps the Button whose text is exactly 位置.
        tap(find(chat.getWindow().getDecorView(), Button.class, "位置"));
        LocationAmapActivity map = Robolectric.buildActivity(LocationAmapActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.0);
        here.setLongitude(120.0);
        // The location is delivered only after the map screen is set up, so its listener is
        // already registered.
        shadowOf(lm).simulateLocation(here);
        idle(1000);
        RecyclerView pois = laidOut(map.binding.recyclerView);
        // Three places were registered but two rows are expected. The third lies about 0.2 degrees
        // away; the other two are within 0.002 degrees.
        assertEquals(2, pois.getChildCount());
        assertEquals(View.VISIBLE, map.binding.tvSure.getVisibility());

        // Row 1 is expected to be 断桥, as the content check below confirms.
        tap(pois.getChildAt(1));
        idle(300);
        tap(map.binding.tvSure);
        // the display draws the next frame, in which the map takes its screenshot
        View mapView = map.binding.mapView;
        // Drawing the map view once onto a bitmap of its own size produces that frame, since
        // Robolectric has no real display.
        mapView.draw(new Canvas(Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(), Bitmap.Config.ARGB_8888)));
        idle(2000);
        // Advances the main looper a further 200 ms of virtual time after the idle, so the finish
        // is processed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(map.isFinishing());

        List<IMMessage> sent = NIMClient.getService(MsgService.class).queryMessageList("si" + her.id);
        // The last message in the session is the one just sent. Its content is the 位置 tag, the
        // place name and the address, separated by spaces.
        assertEquals("[位置] 断桥 浙江省杭州市西湖区北山街", sent.get(sent.size() - 1).getContent());
        LocationAttachment place = (LocationAttachment) sent.get(sent.size() - 1).getAttachment();
        // the map keeps its centre to about a metre
        assertEquals(30.002, place.getLatitude(), 1e-5);
        assertEquals(120.002, place.getLongitude(), 1e-5);
        // The snapshot URL must point at the test server's /files/ path, so the image was uploaded
        // there.
        assertTrue(place.getUrl().startsWith(AppTestSupport.server().newBaseUrl() + "/files/"));
        try (InputStream in = new URL(place.getUrl()).openStream()) {
            Bitmap snapshot = BitmapFactory.decodeStream(in);
            assertNotNull(snapshot);
            // Height must equal width × 105 / 243 in integer arithmetic, within 1 pixel; for
            // example, a width of 486 gives 210.
            assertEquals(mapView.getWidth() * 105 / 243, snapshot.getHeight(), 1);
        }
        assertTrue(shows(chat.getWindow().getDecorView(), "[位置] 断桥"));
    }
}

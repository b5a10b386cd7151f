/*
 * Tests the nearby list. Users are placed north of the signed-in user at a shared longitude, and
 * each is marked online with a current lastActive or offline with 0. The first test checks
 * distance order, the distance text, that the app reports the device position to the server, the
 * sex, online, distance and offline filters, and opening a profile from a row. The second picks a
 * province through the region dialog and switches on the real-person filter. The third checks that
 * when no one matches, the nearest users still appear under a note.
 */
package com.s.xxsquare.nearby;

import static com.s.xxsquare.AppTestSupport.awaitFragment;
import static com.s.xxsquare.AppTestSupport.deviceAt;
import static com.s.xxsquare.AppTestSupport.idle;
import static com.s.xxsquare.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.R;
import com.s.xxsquare.tabDynamic.module.near.NearFilterDialog;
import com.s.xxsquare.tabDynamic.module.near.NearFragment;
import com.s.xxsquare.tabDynamic.module.otherUser.UserInfoActivity;
import com.s.xxsquare.widgets.dialog.locationDialog.ProvincesAndCitiesDialog;
import com.s.xxsquare.widgets.dialog.locationDialog.parse.CityParseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class NearbyTest {

    private static Store.User user(String mobile, int sex, String name, double lat, double lng, boolean online) {
        Store.User u = AppTestSupport.newUser(mobile, "secret1", sex, name);
        u.latitude = lat;
        u.longitude = lng;
        // Online users get the current time as lastActive, and offline users get 0.
        u.lastActive = online ? System.currentTimeMillis() : 0;
        return u;
    }

    private static List<String> names(RecyclerView list) {
        // Lays the list out at 1080×4000 so its rows are bound; rows without a tvName view are
        // skipped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvName);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    private static NearFilterDialog openFilter(AppsActivity activity) throws InterruptedException {
        tap(activity.findViewById(R.id.nearFlierLl));
        return awaitFragment(activity, NearFilterDialog.class);
    }

    @Test
    public void nearbyUsersAreFilteredSortedByDistanceAndOpenTheirProfile() throws Exception {
        Store.User me = user("13810000001", 0, "Near Me", 41.0, 87.0, true);
        // My server-side coordinates are cleared, so the latitude assert below shows the app sent
        // the device position.
        me.latitude = me.longitude = null;
        user("13810000002", 1, "Near Far", 41.3, 87.0, true);
        user("13810000003", 1, "Near Close", 41.01, 87.0, true);
        user("13810000004", 1, "Near Offline", 41.02, 87.0, false);
        user("13810000005", 0, "Near Man", 41.03, 87.0, true);
        deviceAt(41.0, 87.0);
        AppsActivity activity = AppTestSupport.launchSignedIn(me);
        NearFragment near = awaitFragment(activity, NearFragment.class);
        idle(1500);
        // The order follows the latitude offset: 0.01, 0.02, 0.03, then 0.3 degrees. The offline
        // user and the man still appear because no filter is set yet. Only the first four rows are
        // compared.
        assertEquals(Arrays.asList("Near Close", "Near Offline", "Near Man", "Near Far"), names(near.rv_nearby).subList(0, 4));
        // 0.01 degree of latitude is about 1.11 km, which is shown with one decimal as 1.1km.
        assertEquals("1.1km", ((TextView) near.rv_nearby.getChildAt(0).findViewById(R.id.tv_distance)).getText().toString());
        assertEquals(41.0, me.latitude, 1e-9);

        View dialog = openFilter(activity).getView();
        tap(dialog.findViewById(R.id.sexWomenLl));
        // The chosen option's text turns white, and the unchosen "any" option does not.
        assertEquals(Color.WHITE, ((TextView) dialog.findViewById(R.id.tvSexWomen)).getCurrentTextColor());
        assertNotEquals(Color.WHITE, ((TextView) dialog.findViewById(R.id.tvSexAny)).getCurrentTextColor());
        tap(dialog.findViewById(R.id.statusOnLineLl));
        tap(dialog.findViewById(R.id.distance_50Ll));
        tap(dialog.findViewById(R.id.btnOk));
        idle(1500);
        // Women, online, 50 km: Near Close (about 1.1 km) and Near Far (about 33 km) remain, while
        // the offline woman and the man drop out.
        assertEquals(Arrays.asList("Near Close", "Near Far"), names(near.rv_nearby));

        tap(near.rv_nearby.getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        // This relies on ids being handed out one apart in creation order: me, then Near Far, then
        // Near Close at me.id + 2.
        assertEquals(me.id + 2, next.getLongExtra("userId", 0));

        dialog = openFilter(activity).getView();
        // Only Near Offline is offline, so she alone remains.
        tap(dialog.findViewById(R.id.statusOffLineLl));
        tap(dialog.findViewById(R.id.btnOk));
        idle(1500);
        assertEquals(Arrays.asList("Near Offline"), names(near.rv_nearby));
    }

    @Test
    public void regionAndRealPersonFiltersKeepOnlyVerifiedPeopleOfThatCity() throws Exception {
        Store.User me = user("13810000011", 0, "Region Me", 42.0, 88.0, true);
        Store.User verified = user("13810000012", 1, "Region Verified", 42.5, 88.0, true);
        Store.User plain = user("13810000013", 1, "Region Plain", 42.1, 88.0, true);
        Store.User elsewhere = user("13810000014", 1, "Region Elsewhere", 42.05, 88.0, true);
        // Verified has both the real-person state and the 330000/330100 codes. Plain has only the
        // codes, and elsewhere has only the state.
        verified.oneselfState = elsewhere.oneselfState = 1;
        verified.provinceCode = plain.provinceCode = 330000;
        verified.cityCode = plain.cityCode = 330100;
        deviceAt(42.0, 88.0);
        AppsActivity activity = AppTestSupport.launchSignedIn(me);
        NearFragment near = awaitFragment(activity, NearFragment.class);
        idle(1000);

        View dialog = openFilter(activity).getView();
        tap(dialog.findViewById(R.id.locationLl));
        ProvincesAndCitiesDialog region = awaitFragment(activity, ProvincesAndCitiesDialog.class);
        // A separate CityParseHelper is loaded only to find the index of 浙江 among the province
        // names.
        CityParseHelper cities = new CityParseHelper();
        cities.initData(activity, true);
        ListView provinces = region.getView().findViewById(R.id.provinces);
        int zhejiang = cities.getProvinceNames().indexOf("浙江");
        // setSelection scrolls the ListView so the row exists. The child index is the position
        // minus the first visible position, because a ListView holds only visible rows as
        // children.
        provinces.setSelection(zhejiang);
        idle(100);
        tap(provinces.getChildAt(zhejiang - provinces.getFirstVisiblePosition()));
        tap(region.getView().findViewById(R.id.tv_sure));
        idle(300);
        // Picking the province alone leaves 杭州 as the city, as the label shows.
        assertEquals("浙江 杭州", ((TextView) dialog.findViewById(R.id.tvLocation)).getText().toString());
        ((Switch) dialog.findViewById(R.id.realSw)).setChecked(true);
        tap(dialog.findViewById(R.id.btnOk));
        idle(1500);
        // The region and real-person filters together keep only the user who has both.
        assertEquals(Arrays.asList("Region Verified"), names(near.rv_nearby));
    }

    @Test
    public void aFilterNobodyMatchesShowsTheNearestPeopleUnderANote() throws Exception {
        Store.User me = user("13810000021", 1, "Lonely Me", 43.0, 89.0, true);
        user("13810000022", 0, "Lonely Near", 43.3, 89.0, false);
        deviceAt(43.0, 89.0);
        AppsActivity activity = AppTestSupport.launchSignedIn(me);
        NearFragment near = awaitFragment(activity, NearFragment.class);
        idle(1000);

        View dialog = openFilter(activity).getView();
        tap(dialog.findViewById(R.id.statusOnLineLl));
        tap(dialog.findViewById(R.id.distance_10Ll));
        tap(dialog.findViewById(R.id.sexManLl));
        tap(dialog.findViewById(R.id.btnOk));
        idle(2000);
        // names skips rows that have no tvName, so its index 0 is the first named row, which is
        // still that man.
        assertEquals(View.VISIBLE, near.rv_nearby.getChildAt(0).findViewById(R.id.tv_near_no_data).getVisibility());
        assertEquals("Lonely Near", names(near.rv_nearby).get(0));
    }
}

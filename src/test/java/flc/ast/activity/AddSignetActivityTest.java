/*
 * An end-to-end Robolectric test of the signet tool. A shadow geocoder gives a fixed place, the
 * location shadow feeds GPS fixes, and a solid-green picture is opened through the signet entry.
 * The test waits for place and weather, selects template 1 and saves. It then checks that
 * HomeActivity started and that the saved file keeps some green pixels and none of the selection
 * colour.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import flc.ast.HomeActivity;

import jyfh.xhqb.nkre.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AddSignetActivityTest.PlaceGeocoder.class)
public class AddSignetActivityTest {
    /**
     * The opaque fill colour of the test photo, counted in the saved picture later.
     */
    private static final int GREEN = 0xFF00A000;

    /** The host's geocoder: every point lies in Tianhe, Guangzhou. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("广东");
            address.setLocality("广州");
            address.setSubLocality("天河");
            return Collections.singletonList(address);
        }
    }

    @Test
    public void signetWithPlaceAndWeatherIsSavedOnThePhoto() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // GPS fixes can be delivered only once fine location is granted and both location and the
        // GPS provider are on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager device = shadowOf(locations);
        device.setLocationEnabled(true);
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // The result of pickOne is used as the signet screen.
        AddSignetActivity signet = (AddSignetActivity) AppDriver.pickOne(AppDriver.picture("photo.png", GREEN, 300, 400), R.id.ivToolAddSignet);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.1);
        fix.setLongitude(113.3);
        // Fixes come every second until one finds the city's weather.
        AppDriver.await(() -> {
            device.simulateLocation(fix);
            // The size slider becoming enabled is the sign that place and weather have both
            // arrived.
            return signet.findViewById(R.id.sbSizeAdjust).isEnabled();
        });
        TextView place = signet.findViewById(R.id.signetLayout1).findViewById(R.id.tvSignet1Location);
        // The text is the province, city and district joined with no separator.
        assertEquals("广东广州天河", place.getText().toString());
        TextView weather = signet.findViewById(R.id.signetLayout1).findViewById(R.id.tvSignet1Weather);
        assertEquals("小雨 22°", weather.getText().toString());

        // Templates are selectable only once the selected marker is showing.
        AppDriver.await(() -> signet.findViewById(R.id.tvSignet1Sel).isShown());
        signet.findViewById(R.id.signetLayout1).performClick();
        AppDriver.await(() -> signet.findViewById(R.id.ivAddSignetImg2).isShown());
        signet.findViewById(R.id.tvAddSignetSave).performClick();
        // Saving ends by starting HomeActivity. The test waits for it and then checks its class.
        AppDriver.await(() -> shadowOf(signet).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(signet).getNextStartedActivity().getComponent().getClassName());
        // Reads the picture at index 1 of MediaStoreProvider.pictures as the saved result.
        Bitmap saved = BitmapFactory.decodeFile(MediaStoreProvider.pictures.get(1));
        int green = 0, marker = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                if (saved.getPixel(x, y) == GREEN) green++;
                if (saved.getPixel(x, y) == signet.getColor(R.color.tab_sel)) marker++;
            }
        }
        // The photo, with the signet over part of it; the tapped template was the selected one,
        // and its "selected" marker stays off the photo.
        assertTrue(green > 0 && green < saved.getWidth() * saved.getHeight());
        assertEquals(0, marker);
    }
}

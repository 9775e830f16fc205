/*
 * Checks under Robolectric that the application object is the app's own class and that push
 * registration has produced a device id. It then checks that the database opens: a City row is
 * saved, with retries while the store is not open yet, and read back by name.
 */
package com.miribex.uparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.miribex.model.table.City;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UPartyApplicationTest {

    /** Start-up registers push and, on its own thread, opens the database that the model classes use. */
    @Test
    public void startRegistersPushAndOpensTheDatabase() throws InterruptedException {
        assertTrue(RuntimeEnvironment.getApplication() instanceof UPartyApplication);
        assertNotNull(PushServiceFactory.getCloudPushService().getDeviceId());

        City city = new City();
        city.cityId = 131;
        city.cityName = "北京";
        // Retries the save every 50 ms while it throws IllegalStateException, since the database
        // opens on another thread. After 101 failed tries, about 5 s, the last exception is
        // rethrown and fails the test.
        for (int i = 0; ; i++) {
            try {
                city.save();
                break;
            } catch (IllegalStateException notOpenYet) {
                if (i == 100) throw notOpenYet;
                Thread.sleep(50);
            }
        }
        assertEquals(131, City.findByName("北京").cityId);
    }
}

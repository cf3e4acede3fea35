/*
 * Checks under Robolectric that resources resolve inside a host activity: the module's layout
 * inflates with its view, the layout id keeps a fixed value, and a string and a colour resolve by
 * bare numeric ids.
 */
package com.huawei.it.xinsheng.app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.huawei.it.xinsheng.stub.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void moduleLibraryAndHostResourcesResolveFromAnActivity() {
        Activity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        View layout = View.inflate(activity, R.layout.online_accessories_activity, null);
        assertNotNull(layout.findViewById(R.id.online_accessories));
        assertEquals(0x20040010, R.layout.online_accessories_activity);
        // These lookups use no R constant, so this fails if the ids behind those numbers change.
        assertEquals("More", activity.getString(2047148893));
        assertEquals(Color.WHITE, activity.getColor(1057488918));
    }
}

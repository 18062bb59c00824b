/*
 * Checks under Robolectric that the running application is YoungApplication, that its start-up
 * gave the network library's configuration that same application as its context, and that the main
 * layout inflates with its fragment container.
 */
package com.calbedor.plugin.young;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import com.calbedor.net.AHNetConfigs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YoungApplicationTest {

    @Test
    public void startsTheApplicationAndInflatesItsOwnLayout() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof YoungApplication);
        // onCreate registered the network library with the host's context, the running application
        assertSame(RuntimeEnvironment.getApplication(), AHNetConfigs.getInstance().getContext());

        // Inflating with no parent is enough to check that the layout and its container id
        // resolve.
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_main, null);
        assertNotNull(root.findViewById(R.id.young_fragment_container));
    }
}

/*
 * Robolectric test that runs MainActivity through setup and checks that the first line logged
 * under its tag is a report with complete privacy resources.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startLogsCompleteReport() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowLog.getLogsForTag("MainActivity").get(0).msg.contains("Overall Status: COMPLETE"));
    }
}

/*
 * Robolectric tests for the checker's boolean result, its report text and its log lines, which are
 * counted by message prefix under the checker's tag. Contexts built by withResources swap in a
 * chosen Resources object: the system one lacks the app's ids, and null makes getResources throw.
 * Each per-resource test expects 27 lines, so every resource is still checked after a miss or an
 * error.
 */
package org.cocos2dx.javascript.PrivacyPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ResourceIntegrityCheckerTest {

    private static final String TAG = "ResourceIntegrityChecker";

    /**
     * Counts log lines under the checker's tag whose message begins with prefix, so one test can
     * tally found, missing and error lines separately.
     */
    private static long logged(String prefix) {
        return ShadowLog.getLogsForTag(TAG).stream().filter(l -> l.msg.startsWith(prefix)).count();
    }

    private static Context withResources(Resources resources) {
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Resources getResources() {
                // A null argument turns every getResources call into an exception, which
                // throwingResourcesFail uses to drive the checker's error path.
                if (resources == null) {
                    throw new IllegalStateException("no resources");
                }
                return resources;
            }
        };
    }

    @Test
    public void appResourcesAreAllFound() {
        assertTrue(ResourceIntegrityChecker.checkPrivacyResources(RuntimeEnvironment.getApplication()));
        assertEquals(27, logged("Resource found: "));
        assertEquals(1, logged("All privacy resources are intact"));
    }

    @Test
    public void reportOnAppIsComplete() {
        // For the app, the report holds only the heading and the status line, with no fallback
        // note when every resource is present.
        assertEquals("=== Privacy Resources Integrity Report ===\nOverall Status: COMPLETE\n",
                ResourceIntegrityChecker.getIntegrityReport(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void nullContextFailsWithNote() {
        assertFalse(ResourceIntegrityChecker.checkPrivacyResources(null));
        String report = ResourceIntegrityChecker.getIntegrityReport(null);
        assertTrue(report.contains("Overall Status: INCOMPLETE\n"));
        assertTrue(report.contains("Note: Missing resources will be replaced with fallback values\n"));
    }

    @Test
    public void resourcesWithoutAppIdsFailButCheckEveryId() {
        assertFalse(ResourceIntegrityChecker.checkPrivacyResources(withResources(Resources.getSystem())));
        assertEquals(27, logged("Resource not found: "));
        assertEquals(1, logged("Some privacy resources are missing"));
    }

    @Test
    public void throwingResourcesFail() {
        assertFalse(ResourceIntegrityChecker.checkPrivacyResources(withResources(null)));
        assertEquals(27, logged("Error checking resource: "));
    }
}

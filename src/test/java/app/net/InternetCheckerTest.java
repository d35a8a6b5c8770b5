/*
 * Checks that InternetChecker follows the host and port named in system properties. The test
 * points both at a local server socket and runs one check while the socket listens. It then closes
 * the socket and runs a second check on the same port. Each check waits until its callback has
 * added a result or about five seconds have passed. The property values saved at construction are
 * put back after the test.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The connection check reaches the host its setting names: online while that host answers,
 * offline once it does not.
 */
@RunWith(RobolectricTestRunner.class)
public class InternetCheckerTest {

    /**
     * Captured when the test instance is created, before the test changes them. Null means the
     * property was unset, and restore then clears it.
     */
    private final String host = System.getProperty(InternetChecker.HOST_PROPERTY);
    private final String port = System.getProperty(InternetChecker.PORT_PROPERTY);

    @After
    public void restoreSettings() {
        restore(InternetChecker.HOST_PROPERTY, host);
        restore(InternetChecker.PORT_PROPERTY, port);
    }

    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    @Test
    public void reportsWhetherTheConfiguredHostAnswers() throws Exception {
        System.setProperty(InternetChecker.HOST_PROPERTY, "127.0.0.1");
        List<Boolean> results = new ArrayList<>();
        // Port 0 lets the system pick a free port. Closing the socket at the end of the try block
        // is what leaves no listener for the second check.
        try (ServerSocket server = new ServerSocket(0)) {
            System.setProperty(InternetChecker.PORT_PROPERTY, String.valueOf(server.getLocalPort()));
            check(results);
        }
        check(results);
        assertEquals("[true, false]", results.toString());
    }

    private static void check(List<Boolean> results) throws InterruptedException {
        int before = results.size();
        new InternetChecker(connected -> {
            results.add(connected);
            return Unit.INSTANCE;
        });
        // Polls up to 100 times at 50 ms, about five seconds, and idles the main looper on each
        // pass so callbacks posted to it can run. A check that never answers adds nothing, so the
        // final string would lack that entry.
        for (int i = 0; i < 100 && results.size() == before; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

/*
 * Checks that the courses screen lists what the remote config's "courses" value holds and opens
 * the course that is tapped. The remote config reads a properties file named by a system property,
 * and the network check is pointed at a local ServerSocket so it passes without outside access.
 * remember saves the three system properties before each test; restore puts them back and closes
 * the socket. waitForList polls the main looper until the activity sets the adapter, since the
 * check and the fetch answer asynchronously. bind builds row holders directly so rows can be read.
 */
package com.solnelin.pianocompanionengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.solnelin.pianocompanion.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.Properties;

import app.net.InternetChecker;

/**
 * Main menu → Courses: the list the remote config's "courses" value holds, each opening its URL.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursesActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Open only while a test is online and null otherwise, which restore checks before closing.
     */
    private ServerSocket network;
    private String file;
    private String host;
    private String port;

    @Before
    public void remember() {
        file = System.getProperty(FirebaseRemoteConfig.FILE_PROPERTY);
        host = System.getProperty(InternetChecker.HOST_PROPERTY);
        port = System.getProperty(InternetChecker.PORT_PROPERTY);
    }

    @After
    public void restore() throws IOException {
        ScreensTestSupport.restoreProperty(FirebaseRemoteConfig.FILE_PROPERTY, file);
        ScreensTestSupport.restoreProperty(InternetChecker.HOST_PROPERTY, host);
        ScreensTestSupport.restoreProperty(InternetChecker.PORT_PROPERTY, port);
        if (network != null) {
            network.close();
        }
    }

    @Test
    public void listsCoursesFromRemoteConfigAndOpensTheTappedOne() throws Exception {
        // Two courses in JSON. The second is tapped later, so its url is what the view intent must
        // carry.
        onlineWithCourses("[{\"id\":\"c1\",\"name\":\"Chords 101\",\"url\":\"https://courses.example/c1\"},"
                + "{\"id\":\"c2\",\"name\":\"Scales in depth\",\"url\":\"https://courses.example/c2\"}]");

        CoursesActivity courses = start();
        RecyclerView list = waitForList(courses);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Chords 101", ((TextView) bind(list, 0).itemView.findViewById(R.id.name)).getText().toString());
        RecyclerView.ViewHolder second = bind(list, 1);
        assertEquals("Scales in depth", ((TextView) second.itemView.findViewById(R.id.name)).getText().toString());

        // A click on the bound holder's view must start ACTION_VIEW carrying that course's URL.
        second.itemView.performClick();
        Intent open = shadowOf(courses).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://courses.example/c2", open.getDataString());
    }

    @Test
    public void emptyCoursesValueGivesEmptyListAndScreenStays() throws Exception {
        // An empty value must give an empty adapter, not a finished activity.
        onlineWithCourses("");
        CoursesActivity courses = start();
        RecyclerView list = waitForList(courses);
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(courses.isFinishing());
    }

    /** The remote config file serves the given "courses" value, and the network check passes. */
    private void onlineWithCourses(String courses) throws IOException {
        Properties values = new Properties();
        values.setProperty("courses", courses);
        // The file is created in the rule's temporary folder and removed after the test. A second
        // call in the same test would throw, because the name already exists.
        File config = folder.newFile("remote.properties");
        try (FileOutputStream out = new FileOutputStream(config)) {
            values.store(out, null);
        }
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, config.getPath());
        online();
    }

    /** The network check reaches a port on this machine. */
    private void online() throws IOException {
        // Port 0 lets the system pick a free port. Keeping the socket open lets connections to
        // that port succeed during the check.
        network = new ServerSocket(0);
        System.setProperty(InternetChecker.HOST_PROPERTY, "127.0.0.1");
        System.setProperty(InternetChecker.PORT_PROPERTY, String.valueOf(network.getLocalPort()));
    }

    private static CoursesActivity start() {
        ScreensTestSupport.startServices();
        return Robolectric.buildActivity(CoursesActivity.class).setup().get();
    }

    /** The list gets its adapter once the network check and the config fetch answer. */
    private static RecyclerView waitForList(CoursesActivity courses) throws InterruptedException {
        RecyclerView list = courses.findViewById(R.id.items_list);
        // Up to 100 rounds of 50 ms, about five seconds, before giving up. Each round idles the
        // looper so results posted by the background work run.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(list.getAdapter());
        return list;
    }

    private static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created and bound by hand, outside layout, so any row can be read whatever
        // fits on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }
}

/*
 * Exercises the heartbeat service against a pseudo-terminal pair for the serial line and
 * MockWebServer proxies for plain and TLS traffic. One dispatcher serves both proxies and records
 * every request. It answers the link-data URL according to linkDown and linkReply, which tests
 * change while the service runs, and gives every other request errCode 0. onEvent records each
 * EventBus event, and settings go through Hawk. Each test starts only the services it needs.
 * tearDown destroys them, closes the port, clears the system properties and stops both servers.
 */
package com.rennotec.lgd.wastegas.app.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lgd.wastegas.TestSupport;
import com.rennotec.lgd.wastegas.app.AppLifecyclesImpl;
import com.rennotec.lgd.wastegas.app.utils.EventBusCarrier;
import com.rennotec.lgd.wastegas.mvp.model.entity.HeartBeat;
import com.rennotec.lgd.wastegas.mvp.model.entity.LinkDataInfo;
import com.rennotec.lgd.wastegas.mvp.model.entity.PowerDetail;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/** The service's jobs: polling the controller, uploading the heartbeat, the IoT link and its pushes. */
@RunWith(RobolectricTestRunner.class)
public class HeartbeatAndIOTUpdateServiceTest {
    private static final String SERVER = "http://server.example/kitchen/device/";
    private static final String LINK_URL = "https://server.example/kitchen/device/getDeviceIotDetail";
    /**
     * This link reply has errCode 0 and carries the productKey and deviceName that the pushed
     * topics below use.
     */
    private static final String LINK = "{\"errCode\":\"0\",\"data\":{\"productKey\":\"pk1\",\"deviceName\":\"dn1\","
            + "\"deviceSecret\":\"ds\",\"accessSecret\":\"as\"}}";

    /**
     * Requests arrive on server threads and events may come from the service's threads.
     * Copy-on-write lists let the test read them while they grow.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final List<EventBusCarrier> events = new CopyOnWriteArrayList<>();
    /**
     * The dispatcher reads this on its own thread, so the test's changes are seen at once.
     * linkDown drops the connection, and a null reply gives 404.
     */
    private volatile String linkReply;
    private volatile boolean linkDown;
    private MockWebServer server;
    private MockWebServer tlsServer;
    private TestSupport.Pty pty;
    private ServiceController<SerialPortService> serial;
    private ServiceController<HeartbeatAndIOTUpdateService> heart;
    private File linkDir;

    @Subscribe
    public void onEvent(EventBusCarrier event) {
        // A copy of type and object is kept, so a later change to the posted carrier cannot alter
        // what was recorded.
        EventBusCarrier copy = new EventBusCarrier();
        copy.setEventType(event.getEventType());
        copy.setObject(event.getObject());
        events.add(copy);
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.resetEventBus();
        EventBus.getDefault().register(this);
        // Heartbeat and link requests both carry this board id.
        Hawk.put("boardId", "B-7");
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // The link request is matched by its full URL, which target() rebuilds for
                // requests inside the TLS tunnel.
                if (target(request).equals(LINK_URL)) {
                    if (linkDown) {
                        // The connection drops after the request is recorded, so the fetch fails
                        // with a network error but still shows up in requests.
                        return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
                    }
                    return linkReply == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(linkReply);
                }
                return new MockResponse().setBody("{\"errCode\":\"0\"}");
            }
        };
        // Both proxies share one dispatcher, so requests holds plain and tunnelled traffic
        // together.
        server = TestSupport.proxy(dispatcher);
        tlsServer = TestSupport.tlsProxy(dispatcher);
    }

    @After
    public void tearDown() throws Exception {
        if (heart != null) {
            heart.destroy();
        }
        if (serial != null) {
            // The serial port is closed through the shared utility before its service is destroyed
            // and the pty goes away.
            AppLifecyclesImpl.serialPortUtils.closeSerialPort();
            serial.destroy();
        }
        if (pty != null) {
            pty.close();
        }
        // These properties point the serial device and the link directory elsewhere. Clearing them
        // keeps one test's paths out of the next.
        for (String p : new String[] {"serialport./dev/ttyS3", "linkkit.dir"}) {
            System.clearProperty(p);
        }
        TestSupport.stopProxy(server);
        tlsServer.shutdown();
    }

    /**
     * The request's URL: MockWebServer 3.14 records "/" as the path of a proxied absolute URL, and a
     * request in a TLS tunnel names its host only in the Host header.
     */
    private static String target(RecordedRequest r) {
        // A proxied request line has its absolute URL at index 1. A tunnelled line has a path,
        // which becomes https plus the Host header plus that path. A CONNECT line has host:port,
        // which is returned unchanged.
        String target = r.getRequestLine().split(" ")[1];
        return target.startsWith("/") ? "https://" + r.getHeader("Host") + target : target;
    }

    /**
     * Only POSTs whose full target equals url count, so heartbeats sent to different servers are
     * told apart.
     */
    private List<RecordedRequest> posts(String url) {
        return requests.stream().filter(r -> r.getMethod().equals("POST") && target(r).equals(url))
                .collect(Collectors.toList());
    }

    @Test
    public void pollsTheControllerAndPostsItsReply() throws Exception {
        pty = new TestSupport.Pty();
        // Points the service's ttyS3 at the pty's port side. The test reads and writes the
        // controller side.
        System.setProperty("serialport./dev/ttyS3", pty.port.getPath());
        serial = Robolectric.buildService(SerialPortService.class).create().startCommand(0, 1);
        heart = Robolectric.buildService(HeartbeatAndIOTUpdateService.class).create();

        byte[] request = new byte[8];
        // Waits up to five seconds for eight bytes, then reads them at once and compares them with
        // the exact poll expected.
        try (FileInputStream in = new FileInputStream(pty.controller)) {
            long end = System.currentTimeMillis() + 5000;
            while (in.available() < 8 && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            assertEquals(8, in.read(request));
        }
        assertArrayEquals(new byte[] {1, 3, 0, 0, 0, 0x78, 0x45, (byte) 0xE8}, request);

        try (FileOutputStream out = new FileOutputStream(pty.controller)) {
            // The reply carries 12.5 at 45 and 15500 at 81. These come back below as currentPower
            // 12.5 and ia 15.5.
            out.write(TestSupport.frame(new float[] {45, 12.5f, 81, 15500f}, new int[] {93, 1}));
        }
        // Type "3" marks a heartbeat event, and the first one is the decoded reply.
        TestSupport.waitFor("event 3", 5000, () -> events.stream().anyMatch(e -> "3".equals(e.getEventType())));
        HeartBeat hb = (HeartBeat) events.stream().filter(e -> "3".equals(e.getEventType())).findFirst().get().getObject();
        assertEquals(12.5f, hb.powerDetail.currentPower, 1e-4);
        assertEquals(15.5f, hb.powerDetail.ia, 1e-4);
        assertEquals(1, hb.motors.get(0).status);
    }

    @Test
    public void uploadsTheLastHeartBeatAndCopiesItToAChangedServer() throws Exception {
        // A baseurl other than the default makes the service send a copy of the heartbeat there
        // too.
        Hawk.put("baseurl", "http://other.example/kitchen/");
        heart = Robolectric.buildService(HeartbeatAndIOTUpdateService.class).create();
        postHeartBeat(12.5f);
        TestSupport.waitFor("upload and copy", 8000,
                () -> posts(SERVER + "heartBeat").size() == 1 && posts("http://other.example/kitchen/device/heartBeat").size() == 1);
        // clone() reads a copy of the recorded body, so the body stays readable for the later
        // calls to posts().
        JsonObject body = JsonParser.parseString(posts(SERVER + "heartBeat").get(0).getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("B-7", body.get("boardId").getAsString());
        assertEquals(12.5, body.getAsJsonObject("powerDetail").get("currentPower").getAsDouble(), 1e-4);
        String copy = posts("http://other.example/kitchen/device/heartBeat").get(0).getBody().clone().readUtf8();
        assertTrue(copy, copy.contains("\"boardId\":\"B-7\""));

        // Back on the default server there is no copy.
        heart.destroy();
        // The destroyed service must be off EventBus, or it would also react to the second
        // heartbeat and add a post.
        assertFalse(EventBus.getDefault().isRegistered(heart.get()));
        Hawk.delete("baseurl");
        heart = Robolectric.buildService(HeartbeatAndIOTUpdateService.class).create();
        postHeartBeat(7f);
        TestSupport.waitFor("second upload", 8000, () -> posts(SERVER + "heartBeat").size() == 2);
        // The extra second gives a stray copy time to arrive, which would raise the count to
        // three.
        Thread.sleep(1000);
        assertEquals("a copy went to the default server", 2, posts(SERVER + "heartBeat").size());
    }

    /**
     * Builds a minimal type "3" event with only the current power set, which is all the uploads
     * above need.
     */
    private void postHeartBeat(float currentPower) {
        HeartBeat hb = new HeartBeat();
        hb.powerDetail = new PowerDetail();
        hb.powerDetail.currentPower = currentPower;
        EventBusCarrier carrier = new EventBusCarrier();
        carrier.setEventType("3");
        carrier.setObject(hb);
        EventBus.getDefault().post(carrier);
    }

    private void startLink() throws Exception {
        // A fresh temporary directory per test keeps pushed files and published.txt from mixing
        // between tests.
        linkDir = Files.createTempDirectory("linkkit").toFile();
        System.setProperty("linkkit.dir", linkDir.getPath());
        linkReply = LINK;
        heart = Robolectric.buildService(HeartbeatAndIOTUpdateService.class).create();
        // Hawk's "iot" turning to "1" is the signal that the link is up.
        TestSupport.waitFor("IoT connected", 5000, () -> "1".equals(Hawk.get("iot")));
    }

    /** The first fetch meets a network error; the service asks again. */
    @Test
    public void fetchesTheLinkDataAndSubscribes() throws Exception {
        // Every link fetch is dropped until linkDown is cleared, so the first fetch fails.
        linkDown = true;
        heart = Robolectric.buildService(HeartbeatAndIOTUpdateService.class).create();
        TestSupport.waitFor("a failed fetch", 5000, () -> !posts(LINK_URL).isEmpty());
        linkDown = false;
        linkReply = LINK;
        // Connecting after the switch shows that the service fetched again after the failure.
        TestSupport.waitFor("IoT connected", 8000, () -> "1".equals(Hawk.get("iot")));
        TestSupport.waitFor("subscribed", 5000, () -> ShadowToast.showedToast("[成功] 订阅成功"));
        assertTrue(ShadowToast.showedToast("[成功] ITO初始化成功"));
        // The first recorded fetch is the failed one, and its form body already names the board.
        assertEquals("boardId=B-7", posts(LINK_URL).get(0).getBody().readUtf8());
        assertEquals("pk1", ((LinkDataInfo) Hawk.get("linkmqtt")).productKey);
    }

    private void push(String name, String text) throws Exception {
        File in = new File(linkDir, "in");
        in.mkdirs();
        // Writing to .tmp and then renaming means the watched folder only ever sees a complete
        // file under its final name.
        File tmp = new File(in, ".tmp");
        Files.write(tmp.toPath(), text.getBytes(StandardCharsets.UTF_8));
        assertTrue(tmp.renameTo(new File(in, name)));
    }

    /** A board the server has no link data for is refused; the service carries on without a link. */
    @Test
    public void refusedLinkDataLeavesTheServiceRunning() throws Exception {
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions thrown on background threads land in this list, so the test can assert that
        // none occurred.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            linkReply = "{\"errCode\":\"1\",\"errMessage\":\"no link data\",\"data\":null}";
            heart = Robolectric.buildService(HeartbeatAndIOTUpdateService.class).create();
            TestSupport.waitFor("the fetch", 5000, () -> !posts(LINK_URL).isEmpty());
            // The pause gives a crash that follows the reply time to happen before the check.
            Thread.sleep(1000);
            assertTrue(uncaught.toString(), uncaught.isEmpty());
            // "0" in iot shows that the link never came up.
            assertEquals("0", Hawk.get("iot"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void handlesPushedCommandsRrpcAndUpdates() throws Exception {
        startLink();
        // Each pushed file holds the topic on its first line and the payload after it.
        push("1", "/pk1/dn1/user/cmd\nC600 open");
        TestSupport.waitFor("C600 event", 5000, () -> events.stream().anyMatch(
                e -> "C600".equals(e.getEventType()) && "C600 open".equals(e.getObject())));

        push("2", "/sys/pk1/dn1/rrpc/request/42\n{}");
        File published = new File(linkDir, "published.txt");
        // The RRPC answer is written to published.txt as the response topic for id 42, then a tab,
        // then a payload that carries the same id.
        TestSupport.waitFor("RRPC response", 5000, () -> published.exists() && readLines(published).stream().anyMatch(
                l -> l.startsWith("/sys/pk1/dn1/rrpc/response/42\t") && l.contains("\"id\":\"42\"")));

        push("3", "/pk1/dn1/user/cmd\nC1000 t0k");
        TestSupport.waitFor("C1000 event", 5000, () -> events.stream().anyMatch(e -> "C1000".equals(e.getEventType())));
        // C1000 begins with C100, so this shows that the command is matched whole and not by
        // prefix.
        assertTrue(events.stream().noneMatch(e -> "C100".equals(e.getEventType())));

        push("4", "/pk1/dn1/user/cmd\nC100 https://updates.example/app.apk");
        // The download shows up as a CONNECT to the update host on port 443 through the proxy. The
        // test does not wait for the download to finish.
        TestSupport.waitFor("download of the update", 8000, () -> requests.stream().anyMatch(
                r -> "CONNECT".equals(r.getMethod()) && "updates.example:443".equals(target(r))));
    }

    /**
     * A missing or unreadable file gives an empty list, so the wait keeps polling instead of
     * throwing.
     */
    private static List<String> readLines(File file) {
        try {
            return Files.readAllLines(file.toPath());
        } catch (java.io.IOException e) {
            return List.of();
        }
    }
}

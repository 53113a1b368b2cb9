package com.rennotec.lgd.wastegas;

import static org.junit.Assert.fail;

import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Shadows;

/**
 * Helpers of the tests: waiting on the main looper, the back end as an HTTP(S) proxy, the serial line
 * as a pty, and the controller's reply frame.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Runs the main looper until the condition holds, failing after the timeout.
     */
    public static void waitFor(String what, long timeoutMillis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /**
     * A MockWebServer that the program's requests reach as their HTTP proxy, as the kitchen server
     * stand-in does in the start.
     */
    public static MockWebServer proxy(Dispatcher dispatcher) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(dispatcher);
        server.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        return server;
    }

    /** The key for server.example, made by keytool once for all the tests. */
    private static File keystore;

    /**
     * A MockWebServer that the program's HTTPS requests reach as their proxy: each CONNECT opens a
     * tunnel into TLS with a certificate for server.example, which the program is made to trust.
     */
    public static MockWebServer tlsProxy(Dispatcher dispatcher) throws Exception {
        if (keystore == null) {
            File file = new File(Files.createTempDirectory("tls").toFile(), "server.p12");
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "server", "-keyalg", "RSA", "-dname", "CN=server.example", "-ext", "SAN=dns:server.example",
                    "-validity", "2", "-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", "kitchen")
                    .inheritIO().start();
            if (keytool.waitFor() != 0) {
                fail("keytool failed");
            }
            keystore = file;
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keystore)) {
            keys.load(in, "kitchen".toCharArray());
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, "kitchen".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(managers.getKeyManagers(), null, null);
        MockWebServer server = new MockWebServer();
        server.useHttps(tls.getSocketFactory(), true);
        server.setProtocols(List.of(Protocol.HTTP_1_1));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse response = dispatcher.dispatch(request);
                return "CONNECT".equals(request.getMethod())
                        ? new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END) : response;
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        server.start();
        System.setProperty("https.proxyHost", server.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        System.setProperty("javax.net.ssl.trustStore", keystore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "kitchen");
        return server;
    }

    public static void stopProxy(MockWebServer server) throws IOException {
        for (String p : new String[] {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort",
                "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword"}) {
            System.clearProperty(p);
        }
        server.shutdown();
    }

    /**
     * EventBus keeps its subscribers in a static instance that outlives each test's application.
     */
    public static void resetEventBus() throws ReflectiveOperationException {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * The controller's reply to the program's read of 120 registers: 01 03 F0, the 240 data bytes,
     * then the CRC. Each array alternates a frame offset and its value: big-endian floats of four
     * bytes, and status bytes.
     */
    public static byte[] frame(float[] floats, int[] statuses) {
        byte[] frame = new byte[245];
        frame[0] = 1;
        frame[1] = 3;
        frame[2] = (byte) 240;
        for (int i = 0; i < floats.length; i += 2) {
            int bits = Float.floatToIntBits(floats[i + 1]);
            for (int b = 0; b < 4; b++) {
                frame[(int) floats[i] + b] = (byte) (bits >>> (24 - 8 * b));
            }
        }
        for (int i = 0; i < statuses.length; i += 2) {
            frame[statuses[i]] = (byte) statuses[i + 1];
        }
        int crc = 0xFFFF;
        for (int i = 0; i < 243; i++) {
            crc ^= frame[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        frame[243] = (byte) crc;
        frame[244] = (byte) (crc >> 8);
        return frame;
    }

    /**
     * A pty pair made by socat: the program opens {@link #port}, the test plays the controller on
     * {@link #controller}.
     */
    public static final class Pty implements AutoCloseable {
        public final File port;
        public final File controller;
        private final Process socat;

        public Pty() throws IOException, InterruptedException {
            File dir = Files.createTempDirectory("pty").toFile();
            port = new File(dir, "ttyS3");
            controller = new File(dir, "controller");
            socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + port, "pty,raw,echo=0,link=" + controller)
                    .inheritIO().start();
            for (int i = 0; i < 100 && !(port.exists() && controller.exists()); i++) {
                Thread.sleep(50);
            }
        }

        @Override
        public void close() {
            socat.destroy();
        }
    }
}

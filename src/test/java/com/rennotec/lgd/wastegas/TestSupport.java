package com.rennotec.lgd.wastegas;

import static org.junit.Assert.fail;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockWebServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Shadows;

/**
 * Helpers of the tests: waiting on the main looper, the back end as an HTTP proxy, the serial line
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

    public static void stopProxy(MockWebServer server) throws IOException {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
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

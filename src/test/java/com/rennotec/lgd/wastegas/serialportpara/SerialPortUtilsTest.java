/*
 * Tests how SerialPortUtils turns bytes into frames. Each test writes to the controller end of a
 * pseudo-terminal, and SerialPortUtils reads them from the port end. The listener copies each
 * delivered buffer into a queue. Pauses of 600 ms between writes make the read thread see separate
 * reads, so the tests can check that chunks are joined into one 245-byte frame, a frame's tail and
 * the next frame's head are split apart, and leftover bytes are dropped.
 */
package com.rennotec.lgd.wastegas.serialportpara;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rennotec.lgd.wastegas.TestSupport;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The read thread's frame rule on a pty: 245 bytes make a frame, chunks are joined and split. */
@RunWith(RobolectricTestRunner.class)
public class SerialPortUtilsTest {
    private TestSupport.Pty pty;
    private SerialPortUtils port;
    private FileOutputStream controller;
    private final LinkedBlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetEventBus();
        pty = new TestSupport.Pty();
        // The SerialPort used here opens the path as given and ignores the 9600 speed.
        port = new SerialPortUtils(pty.port.getPath(), 9600);
        assertTrue(port.openSerialPort() != null);
        // Arrays.copyOf keeps just the first len bytes, and the copy stays as it was even if the
        // buffer is later reused.
        port.setReceiveListener((buffer, len) -> frames.add(Arrays.copyOf(buffer, len)));
        controller = new FileOutputStream(pty.controller);
    }

    @After
    public void tearDown() throws Exception {
        port.closeSerialPort();
        controller.close();
        pty.close();
    }

    @Test
    public void aFrameIsDeliveredOnceWhetherItArrivesWholeOrInTwoChunks() throws Exception {
        byte[] whole = TestSupport.frame(new float[] {45, 12.5f}, new int[] {93, 1});
        controller.write(whole);
        assertArrayEquals(whole, frames.poll(3, TimeUnit.SECONDS));

        byte[] split = TestSupport.frame(new float[] {45, 99.25f}, new int[] {94, 1});
        // The first 100 bytes go in one read, and the remaining 145 bytes follow after the pause,
        // making 245.
        controller.write(split, 0, 100);
        Thread.sleep(600);
        controller.write(split, 100, 145);
        assertArrayEquals(split, frames.poll(3, TimeUnit.SECONDS));
        // Nothing more arrives within 600 ms, so the joined frame was delivered exactly once.
        assertNull("delivered twice", frames.poll(600, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aReadHoldingOneFramesTailAndTheNextOnesHeadDeliversBoth() throws Exception {
        byte[] first = TestSupport.frame(new float[] {45, 1f}, new int[0]);
        byte[] second = TestSupport.frame(new float[] {45, 2f}, new int[0]);
        controller.write(first, 0, 100);
        Thread.sleep(600);
        // The buffer holds 195 bytes: the first frame's last 145 bytes, then the second frame's
        // first 50 bytes copied in at offset 145.
        byte[] tailAndHead = Arrays.copyOf(Arrays.copyOfRange(first, 100, 245), 195);
        System.arraycopy(second, 0, tailAndHead, 145, 50);
        controller.write(tailAndHead);
        assertArrayEquals(first, frames.poll(3, TimeUnit.SECONDS));
        Thread.sleep(600);
        // 195 more bytes from offset 50 complete the second frame, since 50 + 195 = 245.
        controller.write(second, 50, 195);
        assertArrayEquals(second, frames.poll(3, TimeUnit.SECONDS));
        assertNull(frames.poll(600, TimeUnit.MILLISECONDS));
    }

    @Test
    public void bytesAfterAFrameThatStartNoFrameAreDropped() throws Exception {
        byte[] frame = TestSupport.frame(new float[] {45, 1f}, new int[0]);
        // copyOf pads the 245-byte frame with 5 zero bytes; those bytes start no frame and must
        // not shift the next one.
        controller.write(Arrays.copyOf(frame, 250));
        assertArrayEquals(frame, frames.poll(3, TimeUnit.SECONDS));
        Thread.sleep(600);
        byte[] next = TestSupport.frame(new float[] {45, 2f}, new int[0]);
        controller.write(next);
        assertArrayEquals(next, frames.poll(3, TimeUnit.SECONDS));
        assertNull(frames.poll(600, TimeUnit.MILLISECONDS));
    }
}

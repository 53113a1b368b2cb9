/*
 * Feeds byte frames straight into the serial listener the service installs and checks the EventBus
 * events that result. setUp starts the service without a real port, so only the listener is
 * exercised. receive() hands it a frame and idles the main looper, and onEvent records each
 * event's type and object in two parallel lists. A monitoring reply must yield one heartbeat and a
 * write echo the login event. Malformed frames must yield nothing.
 */
package com.rennotec.lgd.wastegas.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.rennotec.lgd.wastegas.TestSupport;
import com.rennotec.lgd.wastegas.app.AppLifecyclesImpl;
import com.rennotec.lgd.wastegas.app.utils.EventBusCarrier;
import com.rennotec.lgd.wastegas.mvp.model.entity.DeviceStatus;
import com.rennotec.lgd.wastegas.mvp.model.entity.HeartBeat;
import com.rennotec.lgd.wastegas.mvp.model.entity.Heatings;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The service's decoding of what the serial line delivers into EventBus events. */
@RunWith(RobolectricTestRunner.class)
public class SerialPortServiceTest {
    /**
     * The lists stay in step: types.get(i) and objects.get(i) come from the same event.
     */
    private final List<String> types = new ArrayList<>();
    private final List<Object> objects = new ArrayList<>();
    private ServiceController<SerialPortService> service;

    @Subscribe
    public void onEvent(EventBusCarrier event) {
        types.add(event.getEventType());
        objects.add(event.getObject());
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.resetEventBus();
        EventBus.getDefault().register(this);
        // No port here: the open fails, the listener is set all the same.
        service = Robolectric.buildService(SerialPortService.class).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        service.destroy();
    }

    private void receive(byte[] data) {
        // The listener gets the whole frame in one call. Idling the main looper delivers any event
        // posted there before the asserts run.
        AppLifecyclesImpl.serialPortUtils.receiveListener.dataReceive(data, data.length);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Integer> statuses(List<DeviceStatus> list) {
        return list.stream().map(s -> s.status).collect(Collectors.toList());
    }

    @Test
    public void aMonitoringReplyBecomesAHeartBeat() {
        receive(TestSupport.frame(
                new float[] {5, 1.5f, 21, 420f, 45, 12.5f, 49, 36.75f, 53, 15234f, 57, 3805f, 69, 2205f, 81, 15500f},
                new int[] {93, 1, 94, 0, 95, 1, 96, 2, 97, 1, 98, 0, 99, 255, 123, 1, 124, 0, 125, 1, 126, 1,
                        133, 1, 142, 3, 203, 1, 204, 0, 205, 1,
                        143, 0x01, 144, 0x2C, 164, 25, 184, 55, 223, 0x01}));   // two-byte registers, high byte first

        // One frame gives exactly one event, of type "3".
        assertEquals(List.of("3"), types);
        HeartBeat hb = (HeartBeat) objects.get(0);
        assertEquals(12.5f, hb.powerDetail.currentPower, 1e-4);
        assertEquals(36.75f, hb.powerDetail.dayPowerConsumption, 1e-4);
        assertEquals(15234f, hb.powerDetail.totalCountPowerConsumption, 1e-4);
        // The asserts show the scaling: 3805 at 57 reads as 380.5, 2205 at 69 as 220.5, and 15500
        // at 81 as 15.5.
        assertEquals(380.5f, hb.powerDetail.uab, 1e-4);
        assertEquals(220.5f, hb.powerDetail.ua, 1e-4);
        assertEquals(15.5f, hb.powerDetail.ia, 1e-4);
        assertEquals(420.0, hb.weightDetail.dischargeTotalDayWeight, 1e-4);
        assertEquals(1.5, hb.weightDetail.monocularFeeding, 1e-4);
        assertEquals(List.of(1, 0, 1, 2, 1, 0, 255), statuses(hb.motors));
        // Registers 93 to 99 give the seven motor states in order, and each motor's type is its
        // position counted from 1.
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7), hb.motors.stream().map(s -> s.type).collect(Collectors.toList()));
        assertEquals(List.of(1, 0, 1, 1), statuses(hb.hydraulicWaters));
        assertEquals(List.of(1, 0, 1), statuses(hb.sterilizations));
        // Registers 133 and 142 give the first and last of ten heating states. The ones in between
        // are left unset and read 0.
        assertEquals(List.of(1, 0, 0, 0, 0, 0, 0, 0, 0, 3),
                hb.heatings.stream().map(h -> h.status).collect(Collectors.toList()));
        // 143 and 144 hold 0x01 and 0x2C. Read high byte first, that is 256 + 44 = 300.
        assertEquals(300, hb.heatings.get(0).heatingTemperature, 0);
        assertEquals(55, hb.heatings.get(0).wasteHumidity, 0);
        assertEquals(25, hb.heatings.get(0).wasteTemperature, 0);
        assertEquals(256, hb.otherField.pm, 0);
    }

    @Test
    public void aWriteEchoReportsTheLogin() {
        receive(new byte[] {1, 6, 0, 0x23, 0, 1, (byte) 0xB9, (byte) 0xC0});
        // A write echo on its own yields the event of type "1".
        assertEquals(List.of("1"), types);
    }

    @Test
    public void framesThatAreNoCompleteReplyPostNothing() {
        receive(new byte[] {1, 6, 0, 0x23, 0, 1});                     // six bytes or fewer
        byte[] otherFunction = TestSupport.frame(new float[0], new int[0]);
        otherFunction[1] = 4;
        receive(otherFunction);                                         // neither 3 nor 6
        // Copied into 200 bytes, the frame ends before it is complete, so it must post nothing.
        receive(java.util.Arrays.copyOf(TestSupport.frame(new float[] {45, 1f}, new int[0]), 200)); // cut short
        // Printing types shows which event slipped through, if any did.
        assertTrue(types.toString(), types.isEmpty());
    }
}

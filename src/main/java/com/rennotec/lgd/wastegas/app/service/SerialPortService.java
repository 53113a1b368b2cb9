/*
 * Opens the serial port through the app-wide SerialPortUtils instance, runs as a foreground
 * service, and turns received frames into EventBus events. onCreate builds the Handler and, on
 * newer API levels, the foreground notification. Each onStartCommand then opens the port and
 * registers a receive listener. The listener stores each buffer in receivedData and posts a
 * Runnable to the Handler, which checks byte 1: 6 posts a LOGIN event, and 3 decodes fixed offsets
 * into a HeartBeat posted as a DATA event. The remaining static helpers convert bytes, hex text,
 * floats and doubles, and check a CRC-16.
 */
package com.rennotec.lgd.wastegas.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.CellInfo;
import android.util.Log;

import android_serialport_api.SerialPort;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LifecycleObserver;

import com.jess.arms.mvp.IModel;
import com.rennotec.lgd.wastegas.app.AppLifecyclesImpl;
import com.rennotec.lgd.wastegas.app.utils.EventBusCarrier;
import com.rennotec.lgd.wastegas.constant.EventType;
import com.rennotec.lgd.wastegas.mvp.model.entity.DeviceStatus;
import com.rennotec.lgd.wastegas.mvp.model.entity.HeartBeat;
import com.rennotec.lgd.wastegas.mvp.model.entity.Heatings;
import com.rennotec.lgd.wastegas.mvp.model.entity.OtherField;
import com.rennotec.lgd.wastegas.mvp.model.entity.PowerDetail;
import com.rennotec.lgd.wastegas.mvp.model.entity.WeightDetail;
import com.rennotec.lgd.wastegas.serialportpara.SerialPortUtils;

import java.io.BufferedReader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * @description 串口服务
 */
public class SerialPortService extends Service implements IModel, LifecycleObserver {
    private static final String TAG = "ChuanKouService";

    /**
     * Holds the result of the last openSerialPort call, which is null when opening failed.
     */
    public SerialPort serialPort;

    private BufferedReader br;

    public final String OPEN = "com.message.open";

    /**
     * Latest buffer from the receive listener; it is the hand-off between the listener and the
     * Runnable, which reads it on the handler's thread.
     */
    private byte[] receivedData;
    private int show = 0;
    private String readline = "";
    /**
     * Created in onCreate on the service's main thread, so every posted Runnable parses there.
     */
    private Handler handler;

    List<CellInfo> cellInfoList;


    /**
     * One carrier instance is mutated and posted for every event, so subscribers receive the same
     * object each time; a LOGIN post keeps whatever object the last DATA post set.
     */
    EventBusCarrier eventBusCarrier = new EventBusCarrier();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler();
        // Only API levels above 26 create channel "40" and call startForeground with notification
        // id 2; on lower levels the service runs without a foreground notification.
        if (Build.VERSION.SDK_INT > 26) {
            NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channelMin = new NotificationChannel("40", "App service", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channelMin);
            //启动服务
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "40");
            Notification notification = builder.build();
            startForeground(2, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command, so repeated starts reopen the port and register the
        // listener again.
        openSerialPortUtils();
        setListener();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 打开串口
     */
    private void openSerialPortUtils() {
        // A null return is only logged; onStartCommand still calls setListener afterward.
        serialPort = AppLifecyclesImpl.serialPortUtils.openSerialPort();
        if (serialPort == null) {
            Log.e(TAG, "串口打开失败");
        } else {
            Log.e(TAG, "串口已打开");
        }
    }

    /**
     * 两字节长度，低字节在前
     */
    private static int getLength(byte[] b) {
        // Little-endian: b = {0x34, 0x12} gives 0x12 << 8 | 0x34 = 0x1234 = 4660. Needs at least
        // two bytes.
        return (b[1] & 0xFF) << 8 | (b[0] & 0xFF);
    }

    /**
     * 接收回调
     */
    public void setListener() {
        AppLifecyclesImpl.serialPortUtils.setReceiveListener(new SerialPortUtils.ReceiveListener() {

            @Override
            public void dataReceive(byte[] buf, int size) {
                // Only the buffer reference is stored; size is not used, so parsing relies on
                // buf.length.
                receivedData = buf;
                // Parsing runs on the handler's thread rather than on the thread that delivered
                // the data.
                handler.post(runnable);
            }

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Read once into a local so the checks and every offset below use the same
                    // buffer.
                    byte[] d = receivedData;
                    // Frames of six bytes or fewer are dropped before byte 1 is read.
                    if (d == null || d.length <= 6) {
                        return;
                    }
                    for (byte b : d) {
                        Log.e("串口数据", String.valueOf(d));
                    }

                    // Byte 1 selects the frame kind: 6 is login, 3 is monitoring; any other value
                    // is ignored.
                    if (6 == d[1]) {//登录
                        Log.e(TAG, "登录成功");
                        //注册成功
                        eventBusCarrier.setEventType(EventType.LOGIN);
                        EventBus.getDefault().post(eventBusCarrier);
                        return;
                    }

                    if (3 == d[1]) {//监控
                        // Every read below uses bytesCut, which throws if the frame is shorter
                        // than offset plus length; the highest read ends at byte 244, so frames
                        // under 245 bytes reach the catch and no DATA event is posted.
                        try {
                            HeartBeat heartBeat = new HeartBeat();
                            int status;
                            float value;
                            //01附加字段
                            value = new BigInteger(bytes2HexString(bytesCut(d, 223, 2)), 16).intValue();
                            heartBeat.otherField = new OtherField(value);
                            //02热能仪1
                            value = new BigInteger(bytes2HexString(bytesCut(d, 143, 2)), 16).intValue();
                            float inTemp = new BigInteger(bytes2HexString(bytesCut(d, 163, 2)), 16).intValue();//入
                            float outTemp = new BigInteger(bytes2HexString(bytesCut(d, 183, 2)), 16).intValue();//出
                            // Arguments go in the order index, one-byte field, value, outlet,
                            // inlet, so outTemp comes before inTemp.
                            heartBeat.heatings.add(new Heatings(1, new BigInteger(bytes2HexString(bytesCut(d, 133, 1)), 16).intValue(), value, outTemp, inTemp));
                            //03热能仪2
                            value = new BigInteger(bytes2HexString(bytesCut(d, 145, 2)), 16).intValue();
                            inTemp = new BigInteger(bytes2HexString(bytesCut(d, 165, 2)), 16).intValue();//入
                            outTemp = new BigInteger(bytes2HexString(bytesCut(d, 185, 2)), 16).intValue();//出
                            heartBeat.heatings.add(new Heatings(2, new BigInteger(bytes2HexString(bytesCut(d, 134, 1)), 16).intValue(), value, outTemp, inTemp));
                            //04热能仪3
                            value = new BigInteger(bytes2HexString(bytesCut(d, 147, 2)), 16).intValue();
                            inTemp = new BigInteger(bytes2HexString(bytesCut(d, 167, 2)), 16).intValue();//入
                            outTemp = new BigInteger(bytes2HexString(bytesCut(d, 187, 2)), 16).intValue();//出
                            heartBeat.heatings.add(new Heatings(3, new BigInteger(bytes2HexString(bytesCut(d, 135, 1)), 16).intValue(), value, outTemp, inTemp));
                            //05热能仪4
                            value = new BigInteger(bytes2HexString(bytesCut(d, 149, 2)), 16).intValue();
                            inTemp = new BigInteger(bytes2HexString(bytesCut(d, 169, 2)), 16).intValue();//入
                            outTemp = new BigInteger(bytes2HexString(bytesCut(d, 189, 2)), 16).intValue();//出
                            heartBeat.heatings.add(new Heatings(4, new BigInteger(bytes2HexString(bytesCut(d, 136, 1)), 16).intValue(), value, outTemp, inTemp));
                            //06热能仪5
                            value = new BigInteger(bytes2HexString(bytesCut(d, 151, 2)), 16).intValue();
                            inTemp = new BigInteger(bytes2HexString(bytesCut(d, 171, 2)), 16).intValue();//入
                            outTemp = new BigInteger(bytes2HexString(bytesCut(d, 191, 2)), 16).intValue();//出
                            heartBeat.heatings.add(new Heatings(5, new BigInteger(bytes2HexString(bytesCut(d, 137, 1)), 16).intValue(), value, outTemp, inTemp));
                            //07热能仪6
                            value = new BigInteger(bytes2HexString(bytesCut(d, 153, 2)), 16).intValue();
                            inTemp = new BigInteger(bytes2HexString(bytesCut(d, 173, 2)), 16).intValue();//入
                            outTemp = new BigInteger(bytes2HexString(bytesCut(d, 193, 2)), 16).intValue();//出
                            heartBeat.heatings.add(new Heatings(6, new BigInteger(bytes2HexString(bytesCut(d, 138, 1)), 16).intValue(), value, outTemp, inTemp));
                            //08热能仪7
                            value = new BigInteger(bytes2HexString(bytesCut(d, 155, 2)), 16).intValue();
                            inTemp = new BigInteger(bytes2HexString(bytesCut(d, 175, 2)), 16).intValue();//入
                            outTemp = new BigInteger(bytes2HexString(bytesCut(d, 195, 2)), 16).intValue();//出
                            heartBeat.heatings.add(new Heatings(7, new BigInteger(bytes2HexString(bytesCut(d, 139, 1)), 16).intValue(), value, outTemp, inTemp));
                            //09热能仪8
                            value = new BigInteger(bytes2HexString(bytesCut(d, 157, 2)), 16).intValue();
                            inTemp = new BigInteger(bytes2HexString(bytesCut(d, 177, 2)), 16).intValue();//入
                            outTemp = new BigInteger(bytes2HexString(bytesCut(d, 197, 2)), 16).intValue();//出
                            heartBeat.heatings.add(new Heatings(8, new BigInteger(bytes2HexString(bytesCut(d, 140, 1)), 16).intValue(), value, outTemp, inTemp));
                            //10热能仪9
                            value = new BigInteger(bytes2HexString(bytesCut(d, 159, 2)), 16).intValue();
                            inTemp = new BigInteger(bytes2HexString(bytesCut(d, 179, 2)), 16).intValue();//入
                            outTemp = new BigInteger(bytes2HexString(bytesCut(d, 199, 2)), 16).intValue();//出
                            heartBeat.heatings.add(new Heatings(9, new BigInteger(bytes2HexString(bytesCut(d, 141, 1)), 16).intValue(), value, outTemp, inTemp));
                            //11热能仪10
                            value = new BigInteger(bytes2HexString(bytesCut(d, 161, 2)), 16).intValue();
                            inTemp = new BigInteger(bytes2HexString(bytesCut(d, 181, 2)), 16).intValue();//入
                            outTemp = new BigInteger(bytes2HexString(bytesCut(d, 201, 2)), 16).intValue();//出
                            heartBeat.heatings.add(new Heatings(10, new BigInteger(bytes2HexString(bytesCut(d, 142, 1)), 16).intValue(), value, outTemp, inTemp));
                            //12液压站电磁阀
                            status = new BigInteger(bytes2HexString(bytesCut(d, 113, 1)), 16).intValue();
                            heartBeat.hydraulicSolenoids.add(new DeviceStatus(status, 1));
                            status = new BigInteger(bytes2HexString(bytesCut(d, 114, 1)), 16).intValue();
                            heartBeat.hydraulicSolenoids.add(new DeviceStatus(status, 2));
                            status = new BigInteger(bytes2HexString(bytesCut(d, 115, 1)), 16).intValue();
                            heartBeat.hydraulicSolenoids.add(new DeviceStatus(status, 3));
                            status = new BigInteger(bytes2HexString(bytesCut(d, 116, 1)), 16).intValue();
                            heartBeat.hydraulicSolenoids.add(new DeviceStatus(status, 4));
                            //13液压站水泵
                            status = new BigInteger(bytes2HexString(bytesCut(d, 123, 1)), 16).intValue();
                            heartBeat.hydraulicWaters.add(new DeviceStatus(status, 1));
                            status = new BigInteger(bytes2HexString(bytesCut(d, 124, 1)), 16).intValue();
                            heartBeat.hydraulicWaters.add(new DeviceStatus(status, 2));
                            status = new BigInteger(bytes2HexString(bytesCut(d, 125, 1)), 16).intValue();
                            heartBeat.hydraulicWaters.add(new DeviceStatus(status, 3));
                            status = new BigInteger(bytes2HexString(bytesCut(d, 126, 1)), 16).intValue();
                            heartBeat.hydraulicWaters.add(new DeviceStatus(status, 4));
                            //14电机
                            status = new BigInteger(bytes2HexString(bytesCut(d, 93, 1)), 16).intValue();
                            heartBeat.motors.add(new DeviceStatus(status, 1));
                            status = new BigInteger(bytes2HexString(bytesCut(d, 94, 1)), 16).intValue();
                            heartBeat.motors.add(new DeviceStatus(status, 2));
                            status = new BigInteger(bytes2HexString(bytesCut(d, 95, 1)), 16).intValue();
                            heartBeat.motors.add(new DeviceStatus(status, 3));
                            status = new BigInteger(bytes2HexString(bytesCut(d, 96, 1)), 16).intValue();
                            heartBeat.motors.add(new DeviceStatus(status, 4));
                            status = new BigInteger(bytes2HexString(bytesCut(d, 97, 1)), 16).intValue();
                            heartBeat.motors.add(new DeviceStatus(status, 5));
                            status = new BigInteger(bytes2HexString(bytesCut(d, 98, 1)), 16).intValue();
                            heartBeat.motors.add(new DeviceStatus(status, 6));
                            status = new BigInteger(bytes2HexString(bytesCut(d, 99, 1)), 16).intValue();
                            heartBeat.motors.add(new DeviceStatus(status, 7));
                            //15其他设备
                            status = new BigInteger(bytes2HexString(bytesCut(d, 213, 1)), 16).intValue();
                            heartBeat.otherComponents.add(new DeviceStatus(status, 1));
                            status = new BigInteger(bytes2HexString(bytesCut(d, 214, 1)), 16).intValue();
                            heartBeat.otherComponents.add(new DeviceStatus(status, 2));
                            //16消毒站
                            status = new BigInteger(bytes2HexString(bytesCut(d, 203, 1)), 16).intValue();
                            heartBeat.sterilizations.add(new DeviceStatus(status, 1));
                            status = new BigInteger(bytes2HexString(bytesCut(d, 204, 1)), 16).intValue();
                            heartBeat.sterilizations.add(new DeviceStatus(status, 2));
                            status = new BigInteger(bytes2HexString(bytesCut(d, 205, 1)), 16).intValue();
                            heartBeat.sterilizations.add(new DeviceStatus(status, 3));
                            //17电力参数
                            PowerDetail powerDetail = new PowerDetail();
                            // Twelve consecutive four-byte big-endian IEEE 754 floats start at
                            // byte 45 and end at byte 92.
                            float currentPower = byte2int_Float(bytesCut(d, 45, 4));//当前功率
                            float dayPowerConsumption = byte2int_Float(bytesCut(d, 49, 4));//当日用电量
                            float totalCountPowerConsumption = byte2int_Float(bytesCut(d, 53, 4));//总用电量
                            float uab = byte2int_Float(bytesCut(d, 57, 4));//ab线电压
                            float ubc = byte2int_Float(bytesCut(d, 61, 4));//bc线电压
                            float uac = byte2int_Float(bytesCut(d, 65, 4));//ac线电压
                            float ua = byte2int_Float(bytesCut(d, 69, 4));//a相电压
                            float ub = byte2int_Float(bytesCut(d, 73, 4));//b相电压
                            float uc = byte2int_Float(bytesCut(d, 77, 4));//c相电压
                            float ia = byte2int_Float(bytesCut(d, 81, 4));//a相电流
                            float ib = byte2int_Float(bytesCut(d, 85, 4));//b相电流
                            float ic = byte2int_Float(bytesCut(d, 89, 4));//c相电流
                            powerDetail.currentPower = currentPower;
                            powerDetail.dayPowerConsumption = dayPowerConsumption;
                            powerDetail.totalCountPowerConsumption = totalCountPowerConsumption;
                            // Currents are divided by 1000 and voltages by 10, so a raw phase
                            // voltage of 2200.0 is stored as 220.0; the three energy values are
                            // stored unscaled.
                            powerDetail.ia = ia / 1000f;
                            powerDetail.ib = ib / 1000f;
                            powerDetail.ic = ic / 1000f;
                            powerDetail.ua = ua / 10f;
                            powerDetail.ub = ub / 10f;
                            powerDetail.uc = uc / 10f;
                            powerDetail.uab = uab / 10f;
                            powerDetail.ubc = ubc / 10f;
                            powerDetail.uac = uac / 10f;
                            heartBeat.powerDetail = powerDetail;

                            //18称重参数
                            WeightDetail weightDetail = new WeightDetail();
                            // Weight floats occupy bytes 5 to 28 in the same four-byte big-endian
                            // form; the values at bytes 5 and 9 precede the daily and monthly
                            // totals.
                            float disposeTotalDayWeight = byte2int_Float(bytesCut(d, 13, 4));//当日客户废油总重量
                            float disposeTotalMonthWeight = byte2int_Float(bytesCut(d, 17, 4));//当月客户废油总重量
                            float dischargeTotalDayWeight = byte2int_Float(bytesCut(d, 21, 4));//当日排放废油总重量
                            float dischargeTotalMonthWeight = byte2int_Float(bytesCut(d, 25, 4));//当月排放废油总重量
                            float singleFeeding = byte2int_Float(bytesCut(d, 9, 4));//单斤饲料产废油
                            float monocularFeeding = byte2int_Float(bytesCut(d, 5, 4));//单头饲料产废油
                            weightDetail.disposeTotalDayWeight = disposeTotalDayWeight;
                            weightDetail.disposeTotalMonthWeight = disposeTotalMonthWeight;
                            weightDetail.dischargeTotalDayWeight = dischargeTotalDayWeight;
                            weightDetail.dischargeTotalMonthWeight = dischargeTotalMonthWeight;
                            weightDetail.singleFeeding = singleFeeding;
                            weightDetail.monocularFeeding = monocularFeeding;
                            heartBeat.weightDetail = weightDetail;


                            // Bytes 243 and 244 are read high byte first into CRC16 and stored as
                            // read.
                            status = new BigInteger(bytes2HexString(bytesCut(d, 243, 2)), 16).intValue();
                            heartBeat.CRC16 = status;

                            // The carrier is filled only after every field parsed, so a failed
                            // parse never posts a partial HeartBeat.
                            eventBusCarrier.setEventType(EventType.DATA);
                            eventBusCarrier.setObject(heartBeat);

                            EventBus.getDefault().post(eventBusCarrier);
                        } catch (Exception e) {
                            // Any parse error, including a short frame, is printed and that frame
                            // is dropped.
                            e.printStackTrace();
                        }

                    }

                }
            };
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * byte转int
     *
     * @param num
     * @return
     */
    public static int byte2int(byte num) {
        // Gives the same result as num & 0xFF, through binary text: (byte) 0xF0 gives "11110000"
        // and then 240; left-padding to eight digits does not change the parsed value.
        String binStr = Integer.toBinaryString(num & 0xFF);
        String hexStr = StringUtils.leftPad(binStr, 8, '0');
        return Integer.parseInt(hexStr, 2);
    }

    /**
     * byte转unsignedbyte
     *
     * @param b
     * @return
     */
    public int getUnsignedByte(byte b) {
        // Widens without sign: (byte) -1 becomes 255.
        int ub = b & 0xFF;

        return ub;
    }

    /**
     * 16进制字符串转化成ascii
     *
     * @param hexStr
     * @return
     */
    public static String hexStr2Str(String hexStr) {
        // Digits are looked up in this uppercase table, so input must use 0-9 and A-F; each pair
        // gives one byte, e.g. "3F" gives 3*16 + 15 = 63, and an odd last digit is ignored because
        // of the length / 2 bound.
        String str = "0123456789ABCDEF";
        char[] hexs = hexStr.toCharArray();
        byte[] bytes = new byte[hexStr.length() / 2];
        int n;
        for (int i = 0; i < bytes.length; i++) {
            n = str.indexOf(hexs[2 * i]) * 16;
            n += str.indexOf(hexs[2 * i + 1]);
            bytes[i] = (byte) (n & 0xff);
        }
        // The bytes are decoded with the platform default charset.
        return new String(bytes);
    }

    /**
     * byte数组转hex
     *
     * @param bytes
     * @return
     */
    public static String bytes2HexString(byte[] bytes) {
        // Each byte becomes two uppercase digits, with a leading zero when needed: {0x0A, (byte)
        // 0xFF} gives "0AFF", and an empty array gives "".
        StringBuilder ret = new StringBuilder();
        for (byte aByte : bytes) {
            String hex = Integer.toHexString(aByte & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret.append(hex);
        }
        return ret.toString().toUpperCase();
    }

    /**
     * 将byte[] 转成int
     *
     * @param b
     * @param index 查找的初始坐标
     * @return
     */
    public static int bytesToInt(byte[] b, int index) {
        // Little-endian: index holds the lowest byte, so {1, 0, 0, 0} gives 1. Needs index + 3
        // within the array.
        return b[index] & 0xFF | (b[index + 1] & 0xFF) << 8 | (b[index + 2] & 0xFF) << 16 | (b[index + 3] & 0xFF) << 24;
    }

    /**
     * 将byte[] 转成int
     *
     * @param b
     * @param index 查找的初始坐标
     * @return
     */
    public static int bytesToInt2(byte[] b, int index) {
        // Big-endian counterpart: {1, 0, 0, 0} gives 16777216.
        return (b[index] & 0xFF) << 24 | (b[index + 1] & 0xFF) << 16 | (b[index + 2] & 0xFF) << 8 | b[index + 3] & 0xFF;
    }


    /**
     * 16进制表示的字符串转换为字符串
     *
     * @param hexString 16进制表示的字符串
     * @return 每两位16进制对应一个字符的字符串
     */
    public static String hexToString(String hexString) {
        StringBuilder sb = new StringBuilder();
        // The loop stops before length - 1, so an odd trailing digit is skipped; "7A" becomes the
        // char with code 122.
        for (int i = 0; i < hexString.length() - 1; i += 2) {
            String output = hexString.substring(i, (i + 2));
            int decimal = Integer.parseInt(output, 16);
            sb.append((char) decimal);
        }
        return sb.toString();
    }

    /**
     * @param hex 验证内容，注意最后两位CRC校验码不在此参与运算
     * @return
     */
    public static boolean crcDeviceData(int[] hex) {
        //16位寄存器，所有数位均为1
        int reg = 0xFFFF;
        // CRC-16 with start value 0xFFFF and reflected polynomial 0xA001 over all but the last two
        // entries; each entry must be 0 to 255, as toIntArray produces.
        for (int i = 0; i < hex.length - 2; i++) {
            //8位数据与crc寄存器初始内容做异或运算
            reg = reg ^ hex[i];
            //右移8次
            for (int j = 0; j < 8; j++) {
                //如果最低位为1，右移后再与0xA001异或
                if ((reg & 0x0001) == 1) {
                    reg = reg >> 1;
                    reg = reg ^ 0xa001;
                } else {
                    //否则直接右移
                    reg = reg >> 1;
                }
            }
        }

        //计算所得CRC应与接收到的CRC的低字节在前，高字节在后
        int crc16 = (hex[hex.length - 1] << 8) | hex[hex.length - 2];
        // Needs at least two entries; the received value is rebuilt low byte first, so trailing
        // entries 0x34, 0x12 match a computed register of 0x1234.
        if (crc16 == reg) {
            return true;
        }
        return false;
    }


    /**
     * byte数组转整型数组
     *
     * @param args
     * @return
     */
    public static int[] toIntArray(byte[] args) {
        int[] buff = new int[args.length];
        for (int i = 0; i < args.length; i++) {
            // Masking keeps values 0 to 255, so (byte) -1 becomes 255 instead of -1.
            buff[i] = args[i] & 0xFF;
        }
        return buff;
    }

    /**
     * .截取byte[]中的指定一部分<br>
     *
     * @param b      源byte[]数据
     * @param start  起始位置（开始截取的位置）
     * @param length 截取长度
     * @return
     */
    public static byte[] bytesCut(byte[] b, int start, int length) {
        //根据源byte[] 数据创建新的byte[]数据
        byte[] bytes = new byte[length];
        //将源数据copy到新的数组,start--数组的开头;length---截取的长度;
        System.arraycopy(b, start, bytes, 0, length);
        // The result is a new array, apart from b; the copy above throws IndexOutOfBoundsException
        // when start + length passes b.length.
        return bytes;
    }


    /**
     * Decodes four big-endian bytes as an IEEE 754 single; needs at least four bytes and ignores
     * any after the fourth.
     */
    public static float byte2int_Float(byte[] bRefArr) {
        Float iOutcome = 0.0f;
        int bit;
        int i = 0;
        // Returns 0.0 only when every byte is zero; otherwise this loop just skips ahead and the
        // decode below still uses bytes 0 to 3.
        while (i < bRefArr.length && byte2int(bRefArr[i]) == 0) {
            if (i == bRefArr.length - 1) {
                return iOutcome;
            }
            i++;
        }
        bit = ((bRefArr[3] & 0xff) | ((bRefArr[2] & 0xff) << 8) | ((bRefArr[1] & 0xff) << 16) | ((bRefArr[0] & 0xff) << 24));

        int sign = (bit & 0x80000000) != 0 ? -1 : 1;

        // Worked example: 0x42 0x48 0x00 0x00 gives exponent 0x84 - 127 = 5 and mantissa with the
        // implicit bit 0xC80000 = 13107200; times 2^(5 - 23) that is 50.0.
        int exponent = ((bit & 0x7f800000) >> 23) - 127;
        double result = sign * ((bit & 0x7fffff) | 0x800000) * Math.pow(2, exponent - 23);
        iOutcome = (float) result;

        return iOutcome;
    }


    /**
     * 把byte[]转换成double[]
     */
    public static final double[] byte2Double(byte[] temp, boolean model) {
        // Eight bytes make one double; bytes left over past a multiple of eight are ignored.
        int size = temp.length / 8;//数组里数组个数
        double[] value = new double[size];
        // false means byte 0 is most significant; true reads each group of eight in reverse.
        if (model == false) {//大端
            for (int i = 0; i < size; i++) {
                int position = i * 8;
                // The low word is masked with 0xffffffffL so its top bit does not spill into the
                // high word when the two are added.
                value[i] = Double.longBitsToDouble((((long) ((temp[position] & 0xff) << 24) + ((temp[position + 1] & 0xff) << 16) + ((temp[position + 2] & 0xff) << 8) + ((temp[position + 3] & 0xff) << 0)) << 32)
                        + ((((temp[position + 4] & 0xff) << 24) + ((temp[position + 5] & 0xff) << 16) + ((temp[position + 6] & 0xff) << 8) + ((temp[position + 7] & 0xff) << 0)) & 0xffffffffL));
            }
        } else {//小端
            for (int i = 0; i < size; i++) {
                int position = i * 8;

                value[i] = Double.longBitsToDouble((((long) ((temp[position + 7] & 0xff) << 24) + ((temp[position + 6] & 0xff) << 16) + ((temp[position + 5] & 0xff) << 8) + ((temp[position + 4] & 0xff) << 0)) << 32)
                        + ((((temp[position + 3] & 0xff) << 24) + ((temp[position + 2] & 0xff) << 16) + ((temp[position + 1] & 0xff) << 8) + ((temp[position] & 0xff) << 0)) & 0xffffffffL));
            }
        }
        return value;
    }


    /**
     * int转二进制状态list，不足16位前补0
     *
     * @param bit
     * @return
     */
    public static ArrayList<Integer> intToBinaryStateList(int bit) {
        ArrayList<Integer> list = new ArrayList();
        // Bits are listed most significant first, padded with zeros to 16 entries: 5 gives
        // thirteen 0s then 1, 0, 1. Values wider than 16 bits add entries, and negatives give 32.
        String binary = Integer.toBinaryString(bit);
        for (int x = 0; x < 16 - binary.length(); x++) {
            list.add(0);
        }
        for (int i = 0; i < binary.length(); i++) {
            //拆分字符串
            list.add(Integer.valueOf(binary.substring(i, i + 1)));
        }
        return list;
    }

    /**
     * 将两个字节合成一个int，src0为低字节，src1为高字节
     *
     * @param src0 byte
     * @param src1 byte
     * @return int
     */
    public static int byteToInt(byte src0, byte src1) {
        // Little-endian pair: src0 0x34 and src1 0x12 give 0x1234 = 4660.
        return (src0 & 0xFF) | (src1 & 0xFF) << 8;
    }

}

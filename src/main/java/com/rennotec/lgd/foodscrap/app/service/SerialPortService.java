/*
 * Opens the app-wide serial port, listens for incoming frames, decodes each into a DataShow and
 * publishes it on EventBus. onCreate must run before onStartCommand, since the listener registered
 * there posts every received buffer through the handler made in onCreate. The buffer reaches the
 * decoding Runnable through the receivedData field. A frame whose second byte is 0x06 posts event
 * type "1". One whose second byte is 0x03 is sliced by fixed offsets with bytesCut, converted by
 * the static helpers below, and posted as type "3".
 */
package com.rennotec.lgd.foodscrap.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.CellInfo;
import android.util.Log;

import android_serialport_api.SerialPort;

import androidx.lifecycle.LifecycleObserver;

import com.jess.arms.mvp.IModel;
import com.rennotec.lgd.wastegas.app.AppLifecyclesImpl;
import com.rennotec.lgd.wastegas.app.utils.EventBusCarrier;
import com.rennotec.lgd.foodscrap.mvp.model.entity.DataShow;
import com.rennotec.lgd.wastegas.serialportpara.SerialPortUtils;

import java.io.BufferedReader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Unbound, started service: onBind returns null, so work begins only from onStartCommand.
 */
public class SerialPortService extends Service implements IModel, LifecycleObserver {

    private static final String TAG ="ChuanKouService";

    private BufferedReader br;
    List<CellInfo> cellInfoList;

    /**
     * Latest buffer from the receive listener, read later by the Runnable on the handler's thread.
     */
    private byte[] receivedData;
    /**
     * Created in onCreate with no Looper argument, so it uses the main thread's Looper and frame
     * decoding runs on the main thread.
     */
    private Handler handler;
    public SerialPort serialPort;

    public final String OPEN="com.message.open";

    private int show=0;


    private String readline="";
    /**
     * One carrier object is reused for every post; only its event type and payload are overwritten
     * each time.
     */
    EventBusCarrier eventBusCarrier=new EventBusCarrier();

    @Override
    public void onCreate() {
        super.onCreate();
        handler=new Handler();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The port is opened before the listener is attached; if opening fails, only an error is
        // logged and the listener is still set.
        openSerialPortUtils();
        setListener();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 开启串口连接
     */
    private void openSerialPortUtils(){
        // A null result means the port could not be opened.
        serialPort = AppLifecyclesImpl.serialPortUtils.openSerialPort();
        if (serialPort == null){
            Log.e(TAG,"串口打开失败");
            return;
        }
        Log.e(TAG,"串口已打开");
    }

    /**
     * Reads a 16-bit unsigned length with the low byte first, for example {0x10, 0x02} gives
     * 0x0210 = 528.
     */
    private static int getLength(byte[] lenBytes) {
        return (lenBytes[1] & 0xFF) << 8 | (lenBytes[0] & 0xFF);
    }

    /**
     * 设置返回数据监听
     */
    public void setListener() {
        AppLifecyclesImpl.serialPortUtils.setReceiveListener(new SerialPortUtils.ReceiveListener(){


            // Built once per listener and re-posted for every frame, so each run decodes whatever
            // receivedData holds at that moment.
            Runnable runnable=new Runnable(){
                @Override
                public void run() {
                    byte[]data=receivedData;

                    // Frames of 6 bytes or fewer are ignored without posting anything.
                    if (data!=null&&data.length>6){
                        if (0x06==data[1]){
                            eventBusCarrier.setEventType("1");
                            EventBus.getDefault().post(eventBusCarrier);
                        }else if (0x03==data[1]){
                            try {
                                DataShow dataShow=new DataShow();
                                // Four-byte fields are read as big-endian IEEE floats and scaled,
                                // for example /10 for voltages and /1000 for currents. A 0x03
                                // frame shorter than 97 bytes makes bytesCut throw, and the catch
                                // below only prints the trace, so nothing is posted.
                                dataShow.totalPositivePower = byte2int_Float(bytesCut(data, 3, 4));
                                dataShow.currentPower = byte2int_Float(bytesCut(data, 7, 4))/10;
                                dataShow.uab = byte2int_Float(bytesCut(data, 11, 4))/10;
                                dataShow.ubc = byte2int_Float(bytesCut(data, 15, 4))/10;
                                dataShow.uca = byte2int_Float(bytesCut(data, 19, 4))/10;
                                dataShow.ua = byte2int_Float(bytesCut(data, 23, 4))/10;
                                dataShow.ub = byte2int_Float(bytesCut(data, 27, 4))/10;
                                dataShow.uc = byte2int_Float(bytesCut(data, 31, 4))/10;
                                dataShow.ia = byte2int_Float(bytesCut(data, 35, 4))/1000;
                                dataShow.ib = byte2int_Float(bytesCut(data, 39, 4))/1000;
                                dataShow.ic = byte2int_Float(bytesCut(data, 43, 4))/1000;
                                dataShow.positivePower = byte2int_Float(bytesCut(data, 47, 4));
                                dataShow.totalDealAmount = byte2int_Float(bytesCut(data, 51, 4));
                                // This field is parsed as an unsigned integer rather than a float,
                                // for example 00 00 04 D2 gives 1234, which /100 becomes 12.34.
                                dataShow.singleBarrelWeight = new BigInteger(bytes2HexString(bytesCut(data, 55, 4)), 16).floatValue()/100;
                                dataShow.lastDeliveryAmount = byte2int_Float(bytesCut(data, 59, 4));
                                dataShow.fermentInnerTemp1 = new BigInteger(bytes2HexString(bytesCut(data, 63, 2)), 16).floatValue() /10;
                                dataShow.fermentInnerTemp2 = new BigInteger(bytes2HexString(bytesCut(data, 65, 2)), 16).floatValue() /10;
                                dataShow.fermentInnerTemp3 = new BigInteger(bytes2HexString(bytesCut(data, 67, 2)), 16).floatValue() /10;
                                dataShow.fermentInnerTemp4 = new BigInteger(bytes2HexString(bytesCut(data, 69, 2)), 16).floatValue() /10;
                                dataShow.warmSetTemp = byte2int_Float(bytesCut(data, 75, 4));
                                dataShow.state1 = new BigInteger(bytes2HexString(bytesCut(data, 91, 2)), 16).intValue();
                                dataShow.state2 = new BigInteger(bytes2HexString(bytesCut(data, 93, 2)), 16).intValue();

                                // Each list is MSB-first and padded to 16 entries, so index 0 is
                                // bit 15 of the two-byte word and index 15 is bit 0.
                                ArrayList<Integer> stateList=intToBinaryStateList(dataShow.state1);
                                ArrayList<Integer> stateList2=intToBinaryStateList(dataShow.state2);

                                dataShow.hydraulicPressureState = stateList.get(0); //液压
                                dataShow.mixingMotorPositiveState = stateList.get(2);//搅拌电机正转
                                dataShow.mixingMotorNegativeState = stateList.get(1);//搅拌电机反转
                                dataShow.dewateringMotorPositiveState = stateList.get(4);//脱水电机正转
                                dataShow.dewateringMotorNegativeState = stateList.get(3);//脱水电机反转
                                dataShow.grindingMotorPositiveState = stateList.get(6);//研磨电机正转
                                dataShow.grindingMotorNegativeState = stateList.get(5);//研磨电机反转
                                dataShow.warmControlState = stateList.get(7); //保温接触器
                                dataShow.platformLightState = stateList.get(8);//平台灯
                                dataShow.platformPhotoOxidationState = stateList.get(9);//平台光氧
                                dataShow.dewateringCleanValveState = stateList.get(13);//脱水清洗阀

                                dataShow.feedingState = stateList2.get(0);//进料
                                dataShow.flushFan1State = stateList2.get(2);//冲洗风扇1
                                dataShow.sprayDustEliminationState = stateList2.get(3);//喷淋除尘
                                dataShow.topCoverCloseState = stateList2.get(4);//顶盖合上
                                dataShow.topCoverOpenState = stateList2.get(5);//顶盖抬起
                                dataShow.windlassDownState = stateList2.get(6);//吊环下降
                                dataShow.windlassRiseState = stateList2.get(7);//吊环抬起
                                dataShow.deviceWorkState = stateList2.get(8);  //设备工作

                                dataShow.error1 = new BigInteger(bytes2HexString(bytesCut(data, 95, 2)), 16).intValue();
                                ArrayList<Integer> error=intToBinaryStateList(dataShow.error1);
                                dataShow.powerCut = error.get(9);//断电

                                // The whole raw frame is kept as uppercase hex for display or
                                // logging.
                                dataShow.logText = bytes2HexString(data);
                                eventBusCarrier.setEventType("3");
                                eventBusCarrier .setObject(dataShow);
                                EventBus.getDefault().post(eventBusCarrier);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }
                }
            };

            @Override
            public void dataReceive(byte[] data,int size) {
                // Only a reference to the listener's array is stored, not a copy; the size
                // argument is not used.
                receivedData=data;
               handler.post(runnable);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 8位二进制转十进制整数
     */
    public static int byte2int(byte binary) {
        // Pads the unsigned binary form to 8 digits and parses it back, which yields the same
        // value as 0xFF & binary, in the range 0 to 255.
        String formatBinary = StringUtils.leftPad(Integer.toBinaryString(0xFF & binary), 8, '0');
        int decimal = Integer.parseInt(formatBinary, 2);
        return decimal;
    }

    /**
     * 十六进制转字符串
     *
     * @param  hexStr Byte字符串(Byte之间无分隔符 如:[616C6B])
     * @return String 对应的字符串
     */
    public static String hexStr2Str( String hexStr )
    {
        // Only uppercase hex digits are matched; any other character gives indexOf -1 and a wrong
        // byte. A trailing odd character is dropped, and the bytes are decoded with the platform
        // default charset.
        String str = "0123456789ABCDEF";
        char[] hexs = hexStr.toCharArray();
        byte[] bytes = new byte[hexStr.length() / 2];
        int n;
        for (int i = 0; i < bytes.length; i++) {
            n = str.indexOf(hexs[2 * i]) * 16;
            n += str.indexOf(hexs[2 * i + 1]);
            bytes[i] = (byte) (n & 0xff);
        }
        return new String(bytes);
    }
    /**
     * 字节数组转换为十六进制字符串
     */
    public static String bytes2HexString(byte[] b) {
        StringBuilder res = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF makes negative bytes print as two digits, for example -1 becomes
            // "ff", and single digits get a leading zero.
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            res.append(hex);
        }
        return res.toString().toUpperCase();
    }
    /**
     * 将byte转换为int
     * 小端(Little-Endian)，低地址存低位
     */
    public static int bytesToInt(byte[] bytes, int start) {
        // Little-endian: the byte at start is the lowest, so {0x01,0x00,0x00,0x00} gives 1. Needs
        // four bytes from start.
        int targets = (bytes[start] & 0xff) | ((bytes[start + 1] << 8) & 0xff00) | ((bytes[start + 2] << 16) & 0xff0000) | ((bytes[start + 3] << 24) & 0xff000000);

        return targets;
    }

    /**
     * 将byte转换为int
     * 大端(Big-Endian)，低地址存高位
     */
    public static int bytesToInt2(byte[] bytes, int start) {
        // Big-endian: the byte at start is the highest, so {0x00,0x00,0x00,0x01} gives 1.
        int targets = (bytes[start + 3] & 0xff) | ((bytes[start + 2] << 8) & 0xff00) | ((bytes[start + 1] << 16) & 0xff0000) | ((bytes[start + 0] << 24) & 0xff000000);

        return targets;
    }
    /**
     * 十六进制转字符串
     */
    public static String hexToString(String hex) {
        StringBuilder sb = new StringBuilder();

        // 49204c6f7665204a617661 split into two characters 49, 20, 4c...
        for (int i = 0; i < hex.length() - 1; i += 2) {
            // grab the hex in pairs
            String output = hex.substring(i, (i + 2));
            // convert hex to decimal
            int decimal = Integer.parseInt(output, 16);
            // convert the decimal to character
            sb.append((char) decimal);
        }

        return sb.toString();
    }
    /**
     * Computes the standard CRC-16 with initial 0xFFFF and reflected polynomial 0xA001 over all
     * entries except the last two. It then compares the result with those two entries read low
     * byte first. Entries must already be unsigned, as toIntArray produces.
     */
    public static boolean crcDeviceData(int[] bytedata) {

        int crc = 0xFFFF;
        int polynomial = 0xA001;
        int i, j;
        for (i = 0; i < bytedata.length - 2; i++) {
            crc ^= bytedata[i];
            for (j = 0; j < 8; j++) {
                if ((crc & 0x01) == 1) {
                    crc = (crc >> 1) ^ polynomial;
                } else {
                    crc = crc >> 1;
                }
            }
        }
        int cc = (bytedata[bytedata.length - 1] << 8) | bytedata[bytedata.length - 2];
        if (cc == crc) {
            return true;
        } else {
            return false;
        }
    }
    // 将byte[]转换为int[]
    public static int[] toIntArray(byte[] bytes) {
        int[] result = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // Masks each byte to 0 to 255 so the CRC check sees unsigned values.
            result[i] = bytes[i] & 0xFF;
        }
        return result;
    }
    /**
     * 用于分割数据bytes[]，从byte[]的start位置开始分离出一个 新的byte[],新bytep[]的长度为length.
     * @params bytes 原始的byte数组
     * @params startIndex byte分离的开始位置
     * @params length byte分离结果的长度
     * */
    public static byte[] bytesCut(byte[] bytes, int startIndex, int length) {
        byte[] bytes2 = new byte[length];
        // Throws if startIndex plus length passes the end of bytes or either value is negative.
        System.arraycopy(bytes, startIndex, bytes2, 0, length);
        return bytes2;
    }

    /**
     * 字节（byte）转换为float
     * @param b 字节（至少4个字节）
     */
    public static float byte2int_Float(byte[] b) {

        // Returns 0.0 only when every byte is zero; an empty array passes the loop and then fails
        // at b[3].
        for (int i = 0; i < b.length; i++) {
            if (byte2int(b[i]) != 0) {
                break;
            }
            if (i == b.length - 1) {
                return 0.0F;
            }
        }
        // Bytes are assembled big-endian and decoded by hand as an IEEE float. For example 41 20
        // 00 00 gives exponent 130 and mantissa 0x200000, and (0x800000 + 0x200000) × 2^(130−150)
        // = 10.0.
        int v0 = (b[3] & 0xff);
        int v1 = (b[2] & 0xff) << 8;
        int v2 = (b[1] & 0xff) << 16;
        int v3 = (b[0] & 0xff) << 24;
        int v4 = v0 | v1 | v2 | v3;
        float value;
        int sign = v4 & 0x80000000;//取第1位符号位
        int exp = (v4 & 0x7f800000) >> 23; //取阶码
        if (sign != 0) {
            value = (float) (-1 * ((1 << 23) + (v4 & 0x7fffff)) * Math.pow(2, exp - 127 - 23));
        } else {
            value = (float) (((1 << 23) + (v4 & 0x7fffff)) * Math.pow(2, exp - 127 - 23));
        }
        return value;
    }

    /**
     * 转换为Double
     */
    public static final double[] byte2Double(byte[] b, boolean big) {
        // Each 8-byte group gives one double, and bytes beyond the last full group are ignored.
        // With big false the bytes are read in array order as high-first; with big true each group
        // is read in reverse order.
        int len = b.length / 8;
        double[] ret = new double[len];
        if (!big) {
            for (int i = 0; i < len; i++) {
                long l = ((b[i * 8] & 0xff) << 24) + ((b[i * 8 + 1] & 0xff) << 16) + ((b[i * 8 + 2] & 0xff) << 8) + ((b[i * 8 + 3] & 0xff) << 0);
                long l2 = ((b[i * 8 + 4] & 0xff) << 24) + ((b[i * 8 + 5] & 0xff) << 16) + ((b[i * 8 + 6] & 0xff) << 8) + ((b[i * 8 + 7] & 0xff) << 0);
                ret[i] = Double.longBitsToDouble((l << 32) + (l2 & 0xffffffffL));
            }
        } else {
            for (int i = 0; i < len; i++) {
                int jj = i * 8;
                long l = ((b[7 + jj] & 0xff) << 24) + ((b[6 + jj] & 0xff) << 16) + ((b[5 + jj] & 0xff) << 8) + ((b[4 + jj] & 0xff) << 0);
                long l2 = ((b[3 + jj] & 0xff) << 24) + ((b[2 + jj] & 0xff) << 16) + ((b[1 + jj] & 0xff) << 8) + ((b[0 + jj] & 0xff) << 0);
                ret[i] = Double.longBitsToDouble((l << 32) + (l2 & 0xffffffffL));
            }
        }
        return ret;
    }

    /**
     * 整数转成二进制，返回数组。
     */
    public  static ArrayList<Integer> intToBinaryStateList(int binaryInt) {
        ArrayList<Integer> binaryList = new ArrayList<>();
        // For example 5 gives "101", which becomes 13 zeros followed by 1,0,1. Values wider than
        // 16 bits get no padding and produce a longer list.
        String str = Integer.toBinaryString(binaryInt);
        for (int i = 0; i < 16 - str.length(); i++) {
            binaryList.add(0);
        }
        for (int j = 0; j < str.length(); j++) {
            binaryList.add(Integer.valueOf(str.substring(j, j + 1)));
        }
        return binaryList;
    }

    public static int byteToInt(byte b1, byte b2) {
        // Combines two bytes with b1 as the low byte and b2 as the high byte.
        return  (b1 & 0xFF) |( (b2 & 0xFF)<<8);
    }
    public int getUnsignedByte (byte data){
        return data&0xFF;
    }

}

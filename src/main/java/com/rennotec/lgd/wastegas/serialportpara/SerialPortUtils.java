/*
 * Owns one serial port. Opening it starts a background reader that polls the port every 200 ms and
 * reassembles the incoming bytes into 245-byte frames for the single ReceiveListener. Text sends
 * append ";" and a newline. The binary senders build frames from int fields, followed by a CRC
 * from bulidCrc (low byte first) and a fixed trailing 64. threadStatus is the stop flag shared by
 * closeSerialPort and the reader thread. inputStream and outputStream stay null until
 * openSerialPort succeeds, so every send must follow a successful open. Static helpers convert
 * between int and byte arrays and join arrays.
 */
package com.rennotec.lgd.wastegas.serialportpara;

import android.content.Context;
import android.util.Log;

import android_serialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import timber.log.Timber;

public class SerialPortUtils {


    private final String TAG = "SerialPortUtils";

    /**
     * Set to true only after the SerialPort constructor succeeds, and to false only after both
     * streams close without error.
     */
    public boolean serialPortStatus = false; //是否打开串口标志
    /**
     * The reader loops while this is false. It is volatile so that the reader thread sees the
     * write made in closeSerialPort.
     */
    public volatile boolean threadStatus; //线程状态，为了安全终止线程
    private String path;
    private int baudrate;
    private int lenght = 0;

    public SerialPort serialPort = null; //串口
    public InputStream inputStream = null; //输入流
    public OutputStream outputStream = null; //输出流

    private int index = 1;
    /**
     * Holds the bytes of the frame being assembled across reads, and is reset to null after each
     * delivered frame. Only the reader thread touches it.
     */
    byte[] bufferData = null;
    byte[] bufferDatas;
    byte[] buffers;
    private int num = 0;
    private String newreciveData = "";

    /**
     * Only stores the settings; no device is touched until openSerialPort.
     */
    public SerialPortUtils(String path, int baudrate) {
        this.path = path;
        this.baudrate = baudrate;
    }

    /**
     * 打开串口
     *
     * @return serialPort串口对象
     */
    public SerialPort openSerialPort() {
        try {
            // If this constructor throws, serialPort keeps its earlier value, which is null on a
            // first attempt, and no reader thread is started.
            serialPort = new SerialPort(new File(path), baudrate, 0);
            this.serialPortStatus = true;
            // Reset before the reader starts, so that a port closed earlier, which set the flag to
            // true, can be reopened and the new thread's loop will run.
            threadStatus = false; //线程状态

            //获取打开的串口中的输入输出流，以便于串口数据的收发
            inputStream = serialPort.getInputStream();
            outputStream = serialPort.getOutputStream();

            // Each successful open starts another reader, so close the port before opening it
            // again. Otherwise two threads poll the same streams and share bufferData.
            new ReadThread().start(); //开始线程监控是否有数据要接收

        } catch (IOException e) {
            Log.e(TAG, "openSerialPort: 打开串口异常：" + e.toString());
            return serialPort;
        }
        Log.d(TAG, "openSerialPort: 打开串口");
        return serialPort;
    }

    /**
     * 关闭串口
     */
    public void closeSerialPort() {
        try {
            // The flags change only after both streams close. If inputStream.close throws,
            // threadStatus stays false and the reader keeps polling.
            inputStream.close();
            outputStream.close();
            serialPortStatus = false;
            threadStatus = true; //线程状态
            serialPort.close();
        } catch (IOException e) {
            Log.e(TAG, "closeSerialPort: 关闭串口异常：" + e.toString());
            return;
        }
        Log.d(TAG, "closeSerialPort: 关闭串口成功");
    }

    /**
     * Holds the last text frame sent by either String sender, including the ";" added there.
     */
    public String data_;



    /**
     * 发送串口指令
     *
     * @param data 要发送的数据
     */
    public void sendSerialPort(String data) {
        // For example, "AB" goes out as the bytes "AB;" followed by '\n', which is 4 bytes in all.
        if (!data.endsWith(";")) {
            data = data + ";";
        }

        try {
            // getBytes uses the platform default charset, so non-ASCII text is encoded by that
            // charset.
            byte[] sendData = data.getBytes();
            data_ = new String(sendData);
            // After the ";" is added the array holds at least one byte, so even an empty string
            // writes ";\n".
            if (sendData.length > 0) {
                outputStream.write(sendData); //向串口中写入数据
                outputStream.write('\n');
                outputStream.flush();
                Log.d(TAG, "sendSerialPort: 串口数据发送成功");
            }
        } catch (IOException e) {
            Log.e(TAG, "sendSerialPort: 串口数据发送失败：" + e.toString());
        }
    }

    /**
     * Same framing as sendSerialPort(String). The context is not used and write failures are
     * only logged.
     */
    public void sendSerialPortToast(Context mContext, String data) {
        if (!data.endsWith(";")) {
            data = data + ";";
        }
        Log.d(TAG, "sendSerialPort: 发送数据" + data);

        try {
            byte[] sendData = data.getBytes();
            data_ = new String(sendData);
            if (sendData.length > 0) {
                outputStream.write(sendData); //向串口中写入数据
                outputStream.write('\n');
                outputStream.flush();
            }
        } catch (IOException e) {
            Log.e(TAG, "sendSerialPort: 串口数据发送失败：" + e.toString());
        }
    }

    /**
     * 发送串口指令
     *
     * @param data 要发送的数据
     */
    public void sendSerialPort(byte[] data) {
        Log.d(TAG, "sendSerialPort: 发送数据" + data);

        try {
            if (data.length > 0) {
                outputStream.write(data); //向串口中写入数据
                // A newline is appended here as in the text form. sendIntData is the way to write
                // raw bytes without it.
                outputStream.write('\n');
                outputStream.flush();
                Log.d(TAG, "sendSerialPort: 串口数据发送成功");
            }
        } catch (IOException e) {
            Log.e(TAG, "sendSerialPort: 串口数据发送失败：" + e.toString());
        }
    }


   private class ReadThread extends Thread {

        @Override
        public void run() {
            super.run();
            //判断进程是否在运行，更安全的结束进程
            while (!threadStatus) {
                try {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // When nothing is waiting, avaiLen is 0 and the buffer is empty. Reading into
                    // a zero-length array returns 0 without blocking, so the loop simply sleeps
                    // again.
                    int avaiLen = inputStream.available();
                    newBuffer = null;

                    byte[] buffer = new byte[avaiLen];
                    int size = inputStream.read(buffer);
                    if (size > 0) {
                        Timber.e("11111111111");

                        // With no listener set, the bytes already read are dropped rather than
                        // buffered.
                        if (receiveListener != null) {
                            Timber.e("2222222222");
                            Timber.e("3333333333");
                            // Both branches start a frame when bufferData is null, because
                            // byteMerger(null, buffer) returns buffer itself. The test on the
                            // leading byte only picks which branch handles it.
                            if (buffer[0] == 1 && bufferData == null) {
                                bufferData = buffer;
                            } else {
                                Timber.e("4444444444444444");
                                bufferData = byteMerger(bufferData, buffer);
                            }
                            Timber.e(bufferData.length+"-----size");
                            // Frames are exactly 245 bytes, the reply to the 120-register read
                            // (3 header bytes, 240 data bytes, 2 CRC bytes). From anything longer
                            // the first 245 bytes are delivered, and the rest starts the next
                            // frame when it begins with the address byte 1.
                            if (bufferData.length == 245) {
                                Timber.e("55555555555555");
                                // Called on the reader thread, so a listener that updates the UI
                                // must hand the work to the main thread.
                                receiveListener.dataReceive(bufferData, bufferData.length);
                                bufferData = null;
                            }else if (bufferData.length>245){
                                receiveListener.dataReceive(Arrays.copyOf(bufferData, 245), 245);
                                // Worked case: 300 buffered bytes with byte 245 equal to 1 deliver
                                // 245 bytes and keep 55. If that byte is anything else, the 55
                                // bytes are dropped. Only one frame is delivered per pass, so a
                                // leftover of 245 bytes or more waits until a later read returns
                                // data.
                                bufferData = bufferData[245] == 1 ? Arrays.copyOfRange(bufferData, 245, bufferData.length) : null;
                            }
                            Timber.e("6666666666");
                        }
                    }
                } catch (IOException e) {
                    Log.e(TAG, "run: 数据读取异常：" + e.toString());
                }
            }
        }

    }

    static byte[] newBuffer;

    String reciveData = "";
    // 串口接受数据监听
    public ReceiveListener receiveListener = null;
    //串口接受数据接口
    public interface ReceiveListener {
        /**
         * The array is handed over without a copy. After the exact-245 case the field is cleared,
         * so the listener may keep the array.
         */
        void dataReceive(byte[] buffer, int len);
    }

    public void setReceiveListener(ReceiveListener receiveListener) {
        // Setting the listener before openSerialPort guarantees the reader sees it, since
        // Thread.start makes earlier writes visible to the new thread.
        this.receiveListener = receiveListener;
    }




    /**
     * Sends 13 bytes: data, data2, data3 low byte, data3 high byte, data4 to data9, the CRC low
     * byte, the CRC high byte, and 64. Each int field is cut to its low 8 bits by toByteArray.
     */
    public void sendSystemData(int data, int data2,int data3,int data4,int data5,int data6,int data7,int data8,int data9) {
        int datah = data3 & 255;
        // data3 is split low byte first. For example, 0x1234 is sent as 0x34 then 0x12.
        int datah2 = data3 >> 8;

        try {
            int[] ints = {data, data2, datah, datah2,data4,data5,data6,data7,data8,data9};
            int[] level_low = new int[3];
            // The CRC covers only the field bytes, not the trailing 64.
            int crc = bulidCrc(ints);
            int crc1 = crc & 255;
            // bulidCrc keeps its value within 16 bits, so this shift leaves only the high byte.
            int crc2 = crc >> 8;
            level_low[0] = crc1;
            level_low[1] = crc2;
            level_low[2] = 64; //末尾固定附加64
            byte[] datas = toByteArray(ints);
            byte[] CRCBUFFER = toByteArray(level_low);
            byte[] bytes = concatAll(datas, CRCBUFFER);
            if (bytes.length > 0) {
                outputStream.write(bytes); //向串口中写入数据
                outputStream.flush();
            }
        } catch (Exception e) {
            Log.e(TAG, "sendSerialPort: 串口数据发送失败：" + e.toString());
        }
    }


    /**
     * Sends 8 bytes: data, data1, data2 as a low and high byte, data3, two CRC bytes, and 64.
     */
    public void sendData(int data, int data1, int data2,int data3) {
        int datah = data2 & 255;
        int datah2 = data2 >> 8;

        try {
            int[] ints = {data, data1, datah, datah2,data3};
            int[] level_low = new int[3];
            int crc = bulidCrc(ints);
            int crc1 = crc & 255;
            int crc2 = crc >> 8;
            level_low[0] = crc1;
            level_low[1] = crc2;
            level_low[2] = 64; //末尾固定附加64
            byte[] datas = toByteArray(ints);
            byte[] CRCBUFFER = toByteArray(level_low);
            byte[] bytes = concatAll(datas, CRCBUFFER);
            if (bytes.length > 0) {
                outputStream.write(bytes); //向串口中写入数据
                outputStream.flush();
            }
        } catch (Exception e) {
            Log.e(TAG, "sendSerialPort: 串口数据发送失败：" + e.toString());
        }
    }



    /**
     * Sends 9 bytes: data, data1, data2 as a low and high byte, data3, data4, two CRC bytes, and
     * 64.
     */
    public void sendDataHuoDao(int data, int data1, int data2,int data3,int data4) {
        int datah = data2 & 255;
        int datah2 = data2 >> 8;

        try {
            int[] ints = {data, data1, datah, datah2,data3,data4};
            int[] level_low = new int[3];
            int crc = bulidCrc(ints);
            int crc1 = crc & 255;
            int crc2 = crc >> 8;
            level_low[0] = crc1;
            level_low[1] = crc2;
            level_low[2] = 64; //末尾固定附加64
            byte[] datas = toByteArray(ints);
            byte[] CRCBUFFER = toByteArray(level_low);
            byte[] bytes = concatAll(datas, CRCBUFFER);
            if (bytes.length > 0) {
                outputStream.write(bytes); //向串口中写入数据
                outputStream.flush();
            }
        } catch (Exception e) {
            Log.e(TAG, "sendSerialPort: 串口数据发送失败：" + e.toString());
        }
    }


    /**
     * Same 9-byte layout as sendDataHuoDao, except that the last field is always 1.
     */
    public void sendDataDiaoHuo(int data, int data1, int data2,int data3) {
        int datah = data2 & 255;
        int datah2 = data2 >> 8;

        try {
            int[] ints = {data, data1, datah, datah2,data3,1};
            int[] level_low = new int[3];
            int crc = bulidCrc(ints);
            int crc1 = crc & 255;
            int crc2 = crc >> 8;
            level_low[0] = crc1;
            level_low[1] = crc2;
            level_low[2] = 64; //末尾固定附加64
            byte[] datas = toByteArray(ints);
            byte[] CRCBUFFER = toByteArray(level_low);
            byte[] bytes = concatAll(datas, CRCBUFFER);
            if (bytes.length > 0) {
                outputStream.write(bytes); //向串口中写入数据
                outputStream.flush();
            }
        } catch (Exception e) {
            Log.e(TAG, "sendSerialPort: 串口数据发送失败：" + e.toString());
        }
    }


    /**
     * Both 16-bit arguments go out low byte first. For example, data2=0x0102 and data3=0x0304 give
     * the fields data, data1, 0x02, 0x01, 0x04, 0x03.
     */
    public void sendDataWoshou(int data, int data1, int data2,int data3) {
        int datah = data2 & 255;
        int datah2 = data2 >> 8;
        int datah3 = data3 & 255;
        int datah4 = data3 >> 8;
        try {
            int[] ints = {data, data1, datah, datah2,datah3,datah4};
            int[] level_low = new int[3];
            int crc = bulidCrc(ints);
            int crc1 = crc & 255;
            int crc2 = crc >> 8;
            level_low[0] = crc1;
            level_low[1] = crc2;
            level_low[2] = 64; //末尾固定附加64
            byte[] datas = toByteArray(ints);
            byte[] CRCBUFFER = toByteArray(level_low);
            byte[] bytes = concatAll(datas, CRCBUFFER);
            if (bytes.length > 0) {
                outputStream.write(bytes); //向串口中写入数据
                outputStream.flush();
            }
        } catch (Exception e) {
            Log.e(TAG, "sendSerialPort: 串口数据发送失败：" + e.toString());
        }
    }


    /**
     * Writes the bytes exactly as given, with no CRC, trailing 64 or newline.
     */
    public void sendIntData(byte[] bytes) {
        try {
            if (bytes.length > 0) {
                outputStream.write(bytes); //向串口中写入数据
                outputStream.flush();
            }
        } catch (Exception e) {
            Log.e(TAG, "sendSerialPort: 串口数据发送失败：" + e.toString());
        }
    }


    /**
     * Builds the same 9-byte layout as sendDataHuoDao.
     */
    public void sendSetData(int data, int data1, int data2,int data3,int data4) {
        int datah = data2 & 255;
        int datah2 = data2 >> 8;

        try {
            int[] ints = {data, data1, datah, datah2,data3,data4};
            int[] level_low = new int[3];
            int crc = bulidCrc(ints);
            int crc1 = crc & 255;
            int crc2 = crc >> 8;
            level_low[0] = crc1;
            level_low[1] = crc2;
            level_low[2] = 64; //末尾固定附加64
            byte[] datas = toByteArray(ints);
            byte[] CRCBUFFER = toByteArray(level_low);
            byte[] bytes = concatAll(datas, CRCBUFFER);
            if (bytes.length > 0) {
                outputStream.write(bytes); //向串口中写入数据
                outputStream.flush();
            }
        } catch (Exception e) {
            Log.e(TAG, "sendSerialPort: 串口数据发送失败：" + e.toString());
        }
    }

    /**
     * Computes CRC-16 with initial value 0xFFFF and the reflected polynomial 0xA001, as used by
     * Modbus. Each element should be a byte value from 0 to 255. An empty array returns 0xFFFF.
     */
    public static int bulidCrc(int[] datas) {
        int crc = 0xffff;
        int len = datas.length;
        for (int n = 0; n < len; n++) {
            crc = crc ^ datas[n];
            for (int i = 0; i < 8; i++) {
                int lowBit;
                lowBit = crc & 1;
                crc = crc >> 1;
                if (lowBit == 1) {
                    // The shift moves right, so each element is processed least significant bit
                    // first.
                    crc = crc ^ 0xa001;
                }
            }
        }
        return crc;
    }

    public static byte[] concatAll(byte[] first, byte[]... rest) {
        int totalLength = first.length;
        for (byte[] array : rest) {
            totalLength += array.length;
        }
        // copyOf zero-pads the result to the full length, and the loop below overwrites the
        // padding. For example, [1,2] and [3] give [1,2,3].
        byte[] result = Arrays.copyOf(first, totalLength);
        int offset = first.length;
        for (byte[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }


    /**
     * 将int数组转换成byte数组。
     */

    public static byte[] toByteArray(int[] arr) {

        byte[] bytes = new byte[arr.length];

        for (int i = 0; i < bytes.length; i++) {

            // The cast keeps only the low 8 bits. For example, 300 becomes 44, and 200 becomes the
            // signed byte -56.
            bytes[i] = (byte) (arr[i]);

        }

        return bytes;

    }

    //获取长度
    public static int getLength(byte[] data) {
        // Reads a little-endian 16-bit value from the first two bytes, so it needs at least two.
        // For example, {0x34, 0x12} gives 4660.
        byte low = data[0];
        byte high = data[1];
        int length;
        length = (high & 0xFF) << 8 | (low & 0xFF);
        return length;
    }

    /**
     * 将byte数组转成int数组
     */
    public static int[] toIntArray(byte[] arr) {
        int[] toReturnArr = new int[arr.length];
        for (int i = 0; i < arr.length; i++) {
            // Masking turns signed bytes into 0..255. For example, -1 becomes 255.
            toReturnArr[i] = arr[i] & 0xff;
        }
        return toReturnArr;
    }

    /**
     * 将int数组拼接成字符串
     */

    private String ArrayTransformString(int[] array) {
        StringBuffer stringBuffer = new StringBuffer();

        for (int i = 0; i < array.length; i++) {
            // Values are joined with no separator, so {1, 23} and {12, 3} both give "123".
            stringBuffer.append(array[i]);
        }
        return stringBuffer.toString();
    }

    /**
     * 合并两个byte数组 byteMerger
     */
    public static byte[] byteMerger(byte[] byte_1, byte[] byte_2) {
        // When only one argument is non-null, that same array is returned rather than a copy. When
        // both are null, an empty array is returned.
        if (byte_1 != null && byte_2 != null){
            byte[] byte_3 = new byte[byte_1.length + byte_2.length];
            System.arraycopy(byte_1, 0, byte_3, 0, byte_1.length);
            System.arraycopy(byte_2, 0, byte_3, byte_1.length, byte_2.length);
            return byte_3;
        }else if (byte_1 != null){
            return byte_1;
        }else if (byte_2 != null){
            return byte_2;
        }
        return new byte[0];

    }


    public int getUnsignedByte(byte data) {      //将data字节型数据转换为0~255 (0xFF 即BYTE)。 
        // Masking maps the signed range onto 0..255. For example, -128 becomes 128 and -1 becomes
        // 255.
        return data & 0xFF;
    }

}

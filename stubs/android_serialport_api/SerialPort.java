package android_serialport_api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the serial port driver. The driver sets the line speed through JNI; here the path
 * is opened as it is, for reading and writing, so a pty made by socat can stand for the port. The
 * system property "serialport." + path (for example -Dserialport./dev/ttyS3=/tmp/run/ttyS3) maps a
 * device path to one on this machine.
 */
public class SerialPort {
    private final FileInputStream mFileInputStream;
    private final FileOutputStream mFileOutputStream;

    public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
        File port = new File(System.getProperty("serialport." + device.getPath(), device.getPath()));
        if (!port.canRead() || !port.canWrite()) {
            throw new IOException("Cannot open " + port + " for reading and writing");
        }
        mFileInputStream = new FileInputStream(port);
        mFileOutputStream = new FileOutputStream(port);
    }

    public InputStream getInputStream() {
        return mFileInputStream;
    }

    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }

    public void close() throws IOException {
        mFileInputStream.close();
        mFileOutputStream.close();
    }
}

/*
 * Controller: stand-in for the waste-processing machine's controller on the serial line (a Modbus
 * RTU slave). It reads requests from a serial device path, e.g. one end of a socat pty pair, and
 * answers:
 *   function 03, read N holding registers from address A
 *       -> ADDR 03 <2N> <2N bytes: register data from byte 2A of the file> <CRC lo> <CRC hi>
 *   function 06, write single register -> the echo of the request (nothing is stored)
 * Requests are 8-byte frames with a CRC-16/MODBUS (init 0xFFFF, reflected poly 0xA001, low byte
 * first). Bytes that do not start a frame with a good CRC are dropped one at a time (resync);
 * frames with a bad CRC are never answered. The register data is a file of hex (whitespace
 * ignored, '#' starts a comment up to the end of the line), re-read on every request so values
 * can be edited while it runs; shorter than 2N bytes -> the rest is zero, longer -> truncated.
 * Data byte k of the file is byte k+3 of the reply frame.
 *
 * Run (JDK 17 only, no dependencies):
 *   socat -d -d pty,raw,echo=0,link=/tmp/ctl/ttyS3 pty,raw,echo=0,link=/tmp/ctl/controller &
 *   java stubs/device/Controller.java /tmp/ctl/controller stubs/device/registers.hex
 * and point the program at /tmp/ctl/ttyS3. It prints one line per request answered.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

public class Controller {
    static byte[] lastGood = new byte[0];

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java Controller.java PORT_PATH REGISTERS_HEX_FILE");
            System.exit(2);
        }
        Path regFile = Path.of(args[1]);
        System.out.println("Controller on " + args[0] + ", registers from " + regFile
                + " (" + registers(regFile).length + " bytes now)");
        try (InputStream in = new FileInputStream(args[0]); OutputStream out = new FileOutputStream(args[0])) {
            byte[] buf = new byte[1024];
            byte[] acc = new byte[0];
            while (true) {
                int n = in.read(buf);
                if (n < 0) break;
                acc = concat(acc, Arrays.copyOf(buf, n));
                int p = 0;
                while (acc.length - p >= 8) {
                    byte[] req = Arrays.copyOfRange(acc, p, p + 8);
                    int fn = req[1] & 0xFF;
                    if ((fn != 3 && fn != 6) || crc(req, 6) != ((req[6] & 0xFF) | (req[7] & 0xFF) << 8)) {
                        p++;                        // not a frame start: drop one byte and resync
                        continue;
                    }
                    p += 8;
                    int a = (req[2] & 0xFF) << 8 | (req[3] & 0xFF), v = (req[4] & 0xFF) << 8 | (req[5] & 0xFF);
                    byte[] reply;
                    if (fn == 6) {
                        reply = req;
                        System.out.printf("%s 06 write register %d = %d (0x%04X) -> echo%n", hex(req), a, v, v);
                    } else if (v < 1 || v > 125) {
                        reply = withCrc(new byte[]{req[0], (byte) 0x83, 0x03, 0, 0});
                        System.out.printf("%s 03 read %d registers: out of range -> exception 83 03%n", hex(req), v);
                    } else {
                        byte[] data = registers(regFile);
                        byte[] frame = new byte[3 + 2 * v];
                        frame[0] = req[0];
                        frame[1] = 3;
                        frame[2] = (byte) (2 * v);
                        for (int k = 0; k < 2 * v; k++) {
                            int src = 2 * a + k;
                            frame[3 + k] = src < data.length ? data[src] : 0;
                        }
                        reply = withCrc(frame);
                        System.out.printf("%s 03 read %d registers from %d -> %d bytes, CRC %02X %02X%n", hex(req), v, a,
                                reply.length, reply[reply.length - 2] & 0xFF, reply[reply.length - 1] & 0xFF);
                    }
                    out.write(reply);
                    out.flush();
                }
                acc = Arrays.copyOfRange(acc, p, acc.length);
            }
        }
        System.out.println("port closed");
    }

    /** The register bytes in the file; on a read or parse error, the last good contents. */
    static byte[] registers(Path file) {
        try {
            StringBuilder digits = new StringBuilder();
            for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                int hash = line.indexOf('#');
                digits.append((hash < 0 ? line : line.substring(0, hash)).replaceAll("\\s+", ""));
            }
            if (digits.length() % 2 != 0 || !digits.toString().matches("[0-9A-Fa-f]*")) {
                throw new IOException("expected an even number of hex digits 0-9 A-F");
            }
            byte[] b = new byte[digits.length() / 2];
            for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
            return lastGood = b;
        } catch (IOException | RuntimeException e) {
            System.out.println("cannot use " + file + " (" + e.getMessage() + "), keeping the last good data");
            return lastGood;
        }
    }

    /** CRC-16/MODBUS of the first len bytes. */
    static int crc(byte[] b, int len) {
        int reg = 0xFFFF;
        for (int i = 0; i < len; i++) {
            reg ^= b[i] & 0xFF;
            for (int j = 0; j < 8; j++) reg = (reg & 1) != 0 ? (reg >>> 1) ^ 0xA001 : reg >>> 1;
        }
        return reg;
    }

    /** The frame followed by its CRC, low byte first. */
    static byte[] withCrc(byte[] frame) {
        byte[] r = Arrays.copyOf(frame, frame.length + 2);
        int c = crc(frame, frame.length);
        r[frame.length] = (byte) c;
        r[frame.length + 1] = (byte) (c >>> 8);
        return r;
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02X ", x & 0xFF));
        return s.toString().trim();
    }
}

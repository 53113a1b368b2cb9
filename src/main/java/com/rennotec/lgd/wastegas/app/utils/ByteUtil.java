package com.rennotec.lgd.wastegas.app.utils;

/**
 * Hex string and byte array conversions for the serial port frames.
 */
public class ByteUtil {

    private static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    private ByteUtil() {
    }

    /**
     * "01030000007845E8" -> {0x01, 0x03, 0x00, 0x00, 0x00, 0x78, 0x45, 0xE8}.
     * Upper and lower case are accepted and whitespace is ignored; an odd length gets a leading 0.
     */
    public static byte[] hexStr2bytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        String s = hex.replaceAll("\\s", "");
        if (s.length() % 2 != 0) {
            s = "0" + s;
        }
        byte[] result = new byte[s.length() / 2];
        for (int i = 0; i < result.length; i++) {
            int high = Character.digit(s.charAt(i * 2), 16);
            int low = Character.digit(s.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Not a hex string: " + hex);
            }
            result[i] = (byte) ((high << 4) | low);
        }
        return result;
    }

    /**
     * Upper-case hex of src[offset, offset + length), two characters per byte, no separators.
     */
    public static String bytes2HexStr(byte[] src, int offset, int length) {
        if (src == null || length <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(length * 2);
        for (int i = offset; i < offset + length; i++) {
            int b = src[i] & 0xFF;
            sb.append(HEX_CHARS[b >>> 4]).append(HEX_CHARS[b & 0x0F]);
        }
        return sb.toString();
    }
}

/*
 * Encodes bytes as Base64 text with a variant alphabet and standard '=' padding. A static block
 * builds the 64-character encoding table and a 128-entry reverse table once, when the class loads.
 * encodeChars packs each group of three input bytes into four characters.
 */
package com.meizu.flyme.notepaper.download;

public class Base64 {
    private static char[] encodeTable;
    private static byte[] decodeTable;

    static {
        encodeTable = new char[64];
        int index = 0;

        for (char c = 'A'; c <= 'Z'; c++) {
            encodeTable[index++] = c;
        }

        for (char c = 'a'; c <= 'z'; c++) {
            encodeTable[index++] = c;
        }

        for (char c = '0'; c <= '9'; c++) {
            encodeTable[index++] = c;
        }

        // '*' and '_' take the places of the standard '+' and '/'
        encodeTable[index++] = '*';
        encodeTable[index++] = '_';
        // Reverse table indexed by character code: each alphabet character maps to its 6-bit
        // value, and every other ASCII code maps to -1.
        decodeTable = new byte[128];

        for (int i = 0; i < decodeTable.length; i++) {
            decodeTable[i] = -1;
        }

        for (int i = 0; i < 64; i++) {
            decodeTable[encodeTable[i]] = (byte) i;
        }
    }

    public static String encode(byte[] data) {
        return new String(encodeChars(data, data.length));
    }

    public static char[] encodeChars(byte[] data, int length) {
        // outputLength counts the characters that carry data, and slots past it become '='. One
        // byte gives outputLength 2 and array length 4, so two letters and '=='. Two bytes give 3
        // and 4, so one '='. Three bytes give 4 and 4, so no padding.
        int outputLength = (length * 4 + 2) / 3;
        char[] out = new char[(length + 2) / 3 * 4];
        int inPos = 0;
        int outPos = 0;

        while (inPos < length) {
            int b0 = data[inPos++] & 0xff;
            // Missing trailing bytes read as 0, so the last short group can still be split into
            // four 6-bit indices.
            int b1 = inPos < length ? data[inPos++] & 0xff : 0;
            int b2 = inPos < length ? data[inPos++] & 0xff : 0;

            int c0 = b0 >>> 2;
            int c1 = (b0 & 3) << 4 | b1 >>> 4;
            int c2 = (b1 & 0xf) << 2 | b2 >>> 6;
            int c3 = b2 & 0x3f;

            out[outPos++] = encodeTable[c0];
            out[outPos++] = encodeTable[c1];
            out[outPos] = outPos < outputLength ? encodeTable[c2] : '=';
            outPos++;
            out[outPos] = outPos < outputLength ? encodeTable[c3] : '=';
            outPos++;
        }

        return out;
    }
}

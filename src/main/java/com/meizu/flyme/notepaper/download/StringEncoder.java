/*
 * Turns a string into Base64 text in two steps. First it rotates the string's characters by a
 * split point derived from its length. Then it adds a repeating ten-entry offset table to each of
 * the resulting bytes before encoding.
 */
package com.meizu.flyme.notepaper.download;

public class StringEncoder {

    private static int blockSize = 32;

    /**
     * The split is blockSize - 1 (31) whenever the input has more than 31 characters. For length
     * 31 the split is 0, so there is no rotation. For shorter input it is 31 % length. For
     * example, a length-10 input gives split 1, and "abcdefghij" becomes "bcdefghija" before the
     * byte step.
     */
    public static String encodeString(String input){
        int[] kes = new int[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
        int i = input.length();
        // The input is rotated so that it starts at the split position.
        int split = blockSize - 1;
        if (split >= i) {
            if (split > i) {
                split = split % i;
            } else {
                split = 0;
            }
        }
        String str = input.substring(0, split);
        byte[] rotated = (input.substring(split) + str).getBytes();
        int k = rotated.length;
        byte[] shifted = new byte[k];
        // Each byte j gets the offset at kes[j % 10]. The sum is cast back to byte, so it wraps
        // within the 8-bit range.
        for (int j=0; j<k; j++) {
            int n = kes[(j % 10)];
            int m = rotated[j] + n;
            shifted[j] = (byte) m;
        }
        String ret =  Base64.encode(shifted);
        return ret;
    }


}

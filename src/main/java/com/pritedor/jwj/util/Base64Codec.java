/*
 * Implements standard Base64 with '=' padding, driven by two lookup tables built once in the
 * static block. decodeTable maps an ASCII code to its 6-bit value or -1, and encodeTable maps a
 * 6-bit value to its character. encode turns each 3-byte group into 4 characters and then pads a
 * 1- or 2-byte remainder. decode removes spaces, CR, LF and tabs, requires whole quadruples, and
 * returns null on any bad character or misplaced padding.
 */
package com.pritedor.jwj.util;

public final class Base64Codec {
    /**
     * Indexed by character code below 128; -1 marks characters outside the alphabet, which
     * isBase64Char rejects.
     */
    private static byte[] decodeTable = new byte[128];
    private static char[] encodeTable = new char[64];
    private static char pad = '=';

    static {
        int i;
        for(i = 0; i < 128; ++i) {
            decodeTable[i] = -1;
        }

        // 'A'..'Z' map to 0..25; for example 'C' (67) maps to 2.
        for(i = 90; i >= 65; --i) {
            decodeTable[i] = (byte)(i - 65);
        }

        i = 122;

        int offset;
        for(offset = 0; i >= 97; --i) {
            // 'a'..'z' map to 26..51. offset is set to 0 by this loop and never changed in it, so
            // the encode loop below starts counting from 0.
            decodeTable[i] = (byte)(26 + (i - 97));
        }

        for(i = 57; i >= 48; --i) {
            // '0'..'9' map to 52..61, '+' maps to 62 and '/' maps to 63.
            decodeTable[i] = (byte)(52 + (i - 48));
        }

        decodeTable[43] = 62;
        decodeTable[47] = 63;

        for(i = 0; i <= 25; ++i) {
            encodeTable[i] = (char)(65 + i);
        }

        for(i = 26; i <= 51; ++i) {
            // Slots 26..51 get 'a' onward, as offset runs from 0 to 25.
            encodeTable[i] = (char)(97 + offset);
            ++offset;
        }

        // Reset so the digit slots count from '0'.
        offset = 0;

        for(i = 52; i <= 61; ++i) {
            encodeTable[i] = (char)(48 + offset);
            ++offset;
        }

        encodeTable[62] = 43;
        encodeTable[63] = 47;
    }

    /**
     * Compacts the array in place by moving non-whitespace characters to the front and returns how
     * many there are. Characters past that count are leftovers that callers must ignore. A null
     * array returns 0.
     */
    private static int stripWhitespace(char[] data) {
        if (data == null) {
            return 0;
        } else {
            int newLength = 0;
            int length = data.length;

            for(int i = 0; i < length; ++i) {
                char ch = data[i];
                if (!isWhitespace(ch)) {
                    data[newLength++] = ch;
                }
            }

            return newLength;
        }
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        } else {
            // Because input is whole bytes, remainderBits is 0, 8 or 16. Example: 4 bytes give 32
            // bits, which is 1 full group with 8 bits left over, so 8 characters are allocated.
            int bitCount = data.length * 8;
            if (bitCount == 0) {
                return "";
            } else {
                int remainderBits = bitCount % 24;
                int groupCount = bitCount / 24;
                char[] encoded = new char[remainderBits != 0 ? (groupCount + 1) * 4 : groupCount * 4];
                int inIndex = 0;
                int outIndex = 0;

                for(int group = 0; group < groupCount; ++group) {
                    byte first = data[inIndex++];
                    byte second = data[inIndex++];
                    byte third = data[inIndex++];
                    byte secondLow = (byte)(second & 15);
                    byte firstLow = (byte)(first & 3);
                    // shift right without carrying the sign bits along
                    byte firstHigh = (byte)((first & -128) == 0 ? first >> 2 : (first >> 2 ^ 192));
                    // XOR with 240 clears the four bits filled in by sign extension. Example:
                    // (byte)0xF0 is -16, and -16>>4 is -1, so after the XOR and byte cast the
                    // result is 15.
                    byte secondHigh = (byte)((second & -128) == 0 ? second >> 4 : (second >> 4 ^ 240));
                    byte thirdHigh = (byte)((third & -128) == 0 ? third >> 6 : (third >> 6 ^ 252));
                    // Example: "Man" (77, 97, 110) gives 19, 22, 5 and 46, which encode as "TWFu".
                    encoded[outIndex++] = encodeTable[firstHigh];
                    encoded[outIndex++] = encodeTable[secondHigh | firstLow << 4];
                    encoded[outIndex++] = encodeTable[secondLow << 2 | thirdHigh];
                    encoded[outIndex++] = encodeTable[third & 63];
                }

                // One leftover byte gives two characters and "==". Example: 'M' gives 19 and
                // 1<<4=16, which encode as "TQ==".
                if (remainderBits == 8) {
                    byte first = data[inIndex];
                    byte firstLow = (byte)(first & 3);
                    byte firstHigh = (byte)((first & -128) == 0 ? first >> 2 : (first >> 2 ^ 192));
                    encoded[outIndex++] = encodeTable[firstHigh];
                    encoded[outIndex++] = encodeTable[firstLow << 4];
                    encoded[outIndex] = pad;
                    encoded[outIndex + 1] = pad;
                } else if (remainderBits == 16) {
                    byte first = data[inIndex];
                    byte second = data[inIndex + 1];
                    byte secondLow = (byte)(second & 15);
                    byte firstLow = (byte)(first & 3);
                    byte firstHigh = (byte)((first & -128) == 0 ? first >> 2 : (first >> 2 ^ 192));
                    byte secondHigh = (byte)((second & -128) == 0 ? second >> 4 : (second >> 4 ^ 240));
                    encoded[outIndex++] = encodeTable[firstHigh];
                    encoded[outIndex++] = encodeTable[secondHigh | firstLow << 4];
                    encoded[outIndex] = encodeTable[secondLow << 2];
                    encoded[outIndex + 1] = pad;
                }

                return new String(encoded);
            }
        }
    }

    private static boolean isWhitespace(char ch) {
        return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
    }

    /**
     * A null input returns null, and a length not divisible by 4 after whitespace removal also
     * returns null. An input that is empty after whitespace removal returns an empty array.
     */
    public static byte[] decode(String encoded) {
        if (encoded == null) {
            return null;
        } else {
            char[] chars = encoded.toCharArray();
            int length = stripWhitespace(chars);
            if (length % 4 != 0) {
                return null;
            } else {
                int quadCount = length / 4;
                if (quadCount == 0) {
                    return new byte[0];
                } else {
                    // Sized for full quadruples; when the last one is padded, the result is copied
                    // into a shorter array.
                    byte[] decoded = new byte[quadCount * 3];
                    int quad = 0;
                    int outIndex = 0;

                    int charIndex;
                    // all quadruples but the last one, which may carry padding
                    for(charIndex = 0; quad < quadCount - 1; ++quad) {
                        char c1 = chars[charIndex++];
                        if (!isBase64Char(c1)) {
                            return null;
                        }

                        char c2 = chars[charIndex++];
                        if (!isBase64Char(c2)) {
                            return null;
                        }

                        char c3 = chars[charIndex++];
                        if (!isBase64Char(c3)) {
                            return null;
                        }

                        char c4 = chars[charIndex++];
                        if (!isBase64Char(c4)) {
                            return null;
                        }

                        // Indexing is within range because isBase64Char has already checked c <
                        // 128. '=' fails that check, so padding before the last quadruple returns
                        // null.
                        byte b1 = decodeTable[c1];
                        byte b2 = decodeTable[c2];
                        byte b3 = decodeTable[c3];
                        byte b4 = decodeTable[c4];
                        // Rebuilds 3 bytes from 24 bits. Example: 19, 22, 5, 46 give 19<<2|22>>4 =
                        // 77 ('M'), then 97 and 110.
                        decoded[outIndex++] = (byte)(b1 << 2 | b2 >> 4);
                        decoded[outIndex++] = (byte)((b2 & 15) << 4 | b3 >> 2 & 15);
                        decoded[outIndex++] = (byte)(b3 << 6 | b4);
                    }

                    char c1 = chars[charIndex++];
                    if (!isBase64Char(c1)) {
                        return null;
                    } else {
                        char c2 = chars[charIndex++];
                        if (!isBase64Char(c2)) {
                            return null;
                        } else {
                            byte b1 = decodeTable[c1];
                            byte b2 = decodeTable[c2];
                            // These two characters are read without checks and decide the case:
                            // both are data, both are padding, or data followed by padding.
                            char c3 = chars[charIndex];
                            char c4 = chars[charIndex + 1];
                            if (isBase64Char(c3) && isBase64Char(c4)) {
                                byte b3 = decodeTable[c3];
                                byte b4 = decodeTable[c4];
                                decoded[outIndex++] = (byte)(b1 << 2 | b2 >> 4);
                                decoded[outIndex] = (byte)((b2 & 15) << 4 | b3 >> 2 & 15);
                                decoded[outIndex + 1] = (byte)(b4 | b3 << 6);
                                return decoded;
                            } else if (isPad(c3) && isPad(c4)) {
                                // With "==", only the top 2 bits of b2 belong to the output, and
                                // nonzero low bits are rejected. Example: "TQ==" has b2 = 16, and
                                // 16&15 = 0, so it decodes to 77.
                                if ((b2 & 15) != 0) {
                                    return null;
                                } else {
                                    byte[] result = new byte[quad * 3 + 1];
                                    System.arraycopy(decoded, 0, result, 0, quad * 3);
                                    result[outIndex] = (byte)(b1 << 2 | b2 >> 4);
                                    return result;
                                }
                            } else if (!isPad(c3) && isPad(c4)) {
                                byte b3 = decodeTable[c3];
                                // With a single '=', the low 2 bits of b3 are unused and must be
                                // zero.
                                if ((b3 & 3) != 0) {
                                    return null;
                                } else {
                                    byte[] result = new byte[quad * 3 + 2];
                                    System.arraycopy(decoded, 0, result, 0, quad * 3);
                                    result[outIndex] = (byte)(b1 << 2 | b2 >> 4);
                                    result[outIndex + 1] = (byte)(b3 >> 2 & 15 | (b2 & 15) << 4);
                                    return result;
                                }
                            } else {
                                // Any other mix, such as '=' followed by a data character, returns
                                // null.
                                return null;
                            }
                        }
                    }
                }
            }
        }
    }

    private static boolean isPad(char ch) {
        return ch == pad;
    }

    /**
     * Checks the range before indexing, so characters of 128 or above never index past the table.
     */
    private static boolean isBase64Char(char ch) {
        return ch < 128 && decodeTable[ch] != -1;
    }
}

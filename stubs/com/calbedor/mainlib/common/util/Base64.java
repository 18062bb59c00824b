// Stand-in for the host's Base64 helper: android.util.Base64 without line breaks.
package com.calbedor.mainlib.common.util;

public class Base64 {
    public static byte[] encode(byte[] data) {
        return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
    }
}

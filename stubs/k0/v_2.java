// Stand-in for a media library's utilities, handed on to util.Util.
package k0;

import util.Util;

public class v_2 {
    public static long j(long value, long min, long max) {
        return Util.clamp(value, min, max);
    }

    public static int f(long[] array, long value, boolean columnIsMonotonic) {
        return Util.searchArray(array, value, columnIsMonotonic);
    }

    public static long I(long timeMs) {
        return Util.toUs(timeMs);
    }
}

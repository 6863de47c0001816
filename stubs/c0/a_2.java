// Stand-in for a media library's cue encoder: the cues and the duration in a Parcel's bytes.
package c0;

import android.os.Parcel;
import java.util.List;

public class a_2 {
    public static byte[] r(List cues, long durationUs) {
        Parcel parcel = Parcel.obtain();
        parcel.writeList(cues);
        parcel.writeLong(durationUs);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }
}

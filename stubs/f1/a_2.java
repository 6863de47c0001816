// Stand-in for a media library's cues with timing.
package f1;

import java.util.List;

public class a_2 {
    public final List a;
    public final long b;
    public final long c;

    public a_2(List a, long b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

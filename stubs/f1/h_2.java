// Stand-in for a media library's subtitle extractor: the samples it has, its seek limit, its output.
package f1;

import java.util.ArrayList;
import java.util.List;

public abstract class h_2 {
    public final List<g_2> c = new ArrayList<>();
    /** -9223372036854775807 = no limit. */
    public long j = -9223372036854775807L;

    public abstract void a(g_2 sample);
}

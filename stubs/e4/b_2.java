// Stand-in for a media library's default renderers and data sources (renderers are not rebuilt, so it makes none).
package e4;

import android.content.Context;
import android.os.Handler;

public class b_2 implements o0.l0_2 {
    public final Context a;

    public b_2(Context a) {
        this.a = a;
    }

    @Override
    public o0.h0_2[] z(Handler handler, o0.A_2 videoListener, o0.A_2 audioListener, o0.A_2 textOutput, o0.A_2 metadataOutput) {
        // Makes no renderers, unlike the library's default factory.
        return new o0.h0_2[0];
    }

    public m0.l_2 t() {
        return new m0.l_2();
    }
}

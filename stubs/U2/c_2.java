// Stand-in for a plug-in's player owner: the Context it plays in.
package U2;

import android.content.Context;

public class c_2 {
    public final Context o;

    public c_2(Context o) {
        this.o = o;
    }
}

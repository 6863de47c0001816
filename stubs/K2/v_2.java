// Stand-in for a JSON library's instance maker, handed on to Gson's.
package K2;

import com.google.gson.internal.UnsafeAllocator;

public abstract class v_2 {
    public static final v_2 a = new v_2() {};

    /** A new instance of c made without calling a constructor. */
    public <T> T a(Class<T> c) throws Exception {
        return UnsafeAllocator.INSTANCE.newInstance(c);
    }
}

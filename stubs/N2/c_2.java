// Stand-in for a JSON library's reflection helper, handed on to Gson's.
package N2;

import com.google.gson.internal.reflect.ReflectionHelper;
import java.lang.reflect.Constructor;

public class c_2 {
    public static String b(Constructor<?> constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }
}

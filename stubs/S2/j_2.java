// Stand-in for the host's reply to a method call: the reply goes to the host's UI, so it is logged.
package S2;

import android.util.Log;

public class j_2 implements m3.p_2 {
    @Override
    public void a(Object result) {
        Log.i("reply", "success " + result);
    }

    @Override
    public void b() {
        Log.i("reply", "notImplemented");
    }

    @Override
    public void c(String code, String message, Object details) {
        Log.i("reply", "error " + code + " " + message + " " + details);
    }
}

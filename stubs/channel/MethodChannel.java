// Stand-in for the host's method channel: the other end is the host's UI, so a call to it is logged under the channel's name.
package channel;

import android.util.Log;

public class MethodChannel {
    public final String name;
    /** The handler the host delivers the UI's calls to. */
    public m3.o handler;

    public MethodChannel(String name) {
        this.name = name;
    }

    public void setMethodCallHandler(m3.o handler) {
        this.handler = handler;
    }

    public void invokeMethod(String method, Object arguments, m3.p_2 callback) {
        // Never calls callback, unlike a real channel, which passes the reply on.
        Log.i(name, method + " " + arguments);
    }
}

// Stand-in for the host's activity (the app's UI engine, not rebuilt): onCreate tells the subclass the engine is ready.
package activity;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onEngineReady();
    }

    /** Called from onCreate once the host's engine is ready; the host itself does nothing here. */
    public void onEngineReady() {}
}

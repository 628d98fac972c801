/*
 * Shows a MathLockDialog bound to the activity as soon as it is created, without setting a layout
 * of its own.
 */
package dm.mathlock;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity: it shows the math lock dialog.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MathLockDialog(this).show();
    }
}

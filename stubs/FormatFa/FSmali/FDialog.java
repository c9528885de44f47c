/*
 * Stand-in for FormatFa.FSmali.FDialog, outside code that MainActivity shows before
 * super.onCreate and that no registry serves. It shows nothing, so MainActivity starts normally.
 */
package FormatFa.FSmali;

import android.app.Activity;

public class FDialog {

    public static void show(Activity activity) {
    }
}

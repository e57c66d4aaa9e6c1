/*
 * Stand-in for the maker's base library (stark.common.basic), which is not served: asks the system
 * for a file to pick.
 */
package stark.common.basic.utils;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class IntentUtil {

    /** Lets the user pick an audio file; its uri comes back as the result's data. */
    public static void pickAudio(Fragment fragment, int reqCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        fragment.startActivityForResult(intent, reqCode);
    }
}

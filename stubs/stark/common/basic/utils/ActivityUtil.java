/*
 * Stand-in for the maker's base library (stark.common.basic), which is not served: opens a screen
 * from an activity, a fragment or any context, for a result when a request code is given.
 */
package stark.common.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ActivityUtil {

    public static void startActivityForRet(Object o, Class<?> cls, @Nullable Bundle bundle, @Nullable Integer reqCode) {
        Context context = o instanceof Fragment ? ((Fragment) o).requireContext() : (Context) o;
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (reqCode == null) {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if (o instanceof Fragment) {
            ((Fragment) o).startActivityForResult(intent, reqCode);
        } else {
            ((Activity) o).startActivityForResult(intent, reqCode);
        }
    }
}

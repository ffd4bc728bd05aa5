/* Stand-in for PictureSelector 2.x (not served by any registry): only the members this app calls, written from its callers. */
/* Shows a short toast. */
package com.luck.picture.lib.tools;

import android.content.Context;
import android.widget.Toast;

public final class ToastManage {

    private ToastManage() {
    }

    public static void s(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

/* Stand-in for PictureSelector 2.x (not served by any registry): only the members this app calls, written from its callers. */
/* The photo view of the app's large-image pop-ups: a plain ImageView here, without pinch zoom. */
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

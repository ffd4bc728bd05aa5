/*
 * The grid layout manager of the photo grids on the forms (attachments picked and uploaded),
 * with the columns and orientation the form asks for.
 */
package elsatra.com.agricultural_report.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class PhotoLayoutManager extends GridLayoutManager {

    public PhotoLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}

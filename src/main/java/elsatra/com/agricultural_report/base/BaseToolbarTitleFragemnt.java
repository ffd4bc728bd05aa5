/*
 * Fragment version of the toolbar base: it looks the toolbar views up in the host activity, sets
 * the title and sends the left button to the activity's back handling.
 */
package elsatra.com.agricultural_report.base;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import elsatra.com.agricultural_report.R;

public class BaseToolbarTitleFragemnt extends Fragment {

    /**
     * Each fragment holds the host activity's toolbar views, found by setTitleContent.
     */
    public ImageButton left_toolbar;
    public TextView title_toolbar;
    public TextView right_toolbar;
    public Toolbar toolbar;
    public ImageView nav_right_imge_button;
    public void setTitleContent(String title){
        left_toolbar = getActivity().findViewById(R.id.nav_left_text);
        title_toolbar = getActivity().findViewById(R.id.center_title);
        right_toolbar = getActivity().findViewById(R.id.nav_right_text_button);
        toolbar = getActivity().findViewById(R.id.toolbar);
        nav_right_imge_button = getActivity().findViewById(R.id.nav_right_imge_button);
        title_toolbar.setText(title);
        left_toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses onBackPressed instead of finish, so the activity's own back handling runs
                // first, such as popping the fragment back stack.
                getActivity().onBackPressed();
            }
        });

    }
}

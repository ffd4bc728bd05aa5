/*
 * Activity base that finds the shared toolbar views by id, sets the centre title and makes the
 * left button finish the activity.
 */
package elsatra.com.agricultural_report.base;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import elsatra.com.agricultural_report.R;

public class BaseToolbarTitle extends AppCompatActivity {
    /**
     * Each activity holds its own toolbar views, found by setTitleContent.
     */
    public ImageButton left_toolbar;
    public TextView title_toolbar;
    public TextView right_toolbar;
    public Toolbar toolbar;
    public ImageView nav_right_imge_button;
    public void setTitleContent(String title){
        // Needs the content view already set and containing these ids; if title_toolbar or
        // left_toolbar is not found, it is null when used below.
        left_toolbar = findViewById(R.id.nav_left_text);
        title_toolbar = findViewById(R.id.center_title);
        right_toolbar = findViewById(R.id.nav_right_text_button);
        toolbar = findViewById(R.id.toolbar);
        nav_right_imge_button = findViewById(R.id.nav_right_imge_button);
        title_toolbar.setText(title);
        left_toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseToolbarTitle.this.finish();
            }
        });
    }
}

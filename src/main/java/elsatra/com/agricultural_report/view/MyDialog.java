/*
 * Shows a centred confirmation dialog with an optional title, a message, a right "yes" button and
 * an optional left "no" button. Constructors only store the texts and flags, and onCreate inflates
 * the layout, applies them and wires both buttons to onClick. A click runs the onLeft or onRight
 * hook, which is empty here and meant for callers to override, and then dismisses. The context
 * must be an Activity, because onCreate casts it to one.
 */
package elsatra.com.agricultural_report.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import elsatra.com.agricultural_report.R;

public class MyDialog extends Dialog implements View.OnClickListener {

    /**
     * The cancel field is the left "no" button and the sure field is the right "yes" button.
     */
    private TextView cancel, sure;

    /**
     * Despite its name, this view shows the message text, not the title.
     */
    private TextView title;
    private String message;
    private Context context;

    private LayoutInflater factory;

    private String titleString;

    private TextView dialog_title;
    private View spliter;
    /**
     * Button labels. A null or empty value keeps the label from the layout.
     */
    String left;
    String right;
    /**
     * When true, the left button and its divider are hidden, so only the right button remains.
     */
    private boolean onebtn;

    public MyDialog(Context context, String titleString, String message) {
        this(context, R.style.mydialogstyle, titleString, message);
    }

    public MyDialog(Context context, String message) {
        // Uses a fixed default title. Pass an empty title to another constructor to hide the title
        // view.
        this(context, R.style.mydialogstyle, "提示", message);
    }

    public MyDialog(Context context, int theme, String titleString, String message) {
        super(context, theme);
        this.context = context;
        this.titleString = titleString;
        this.message = message;
        factory = LayoutInflater.from(context);
    }

    public MyDialog(Context context, String titleString, String message, String left, String right,
            boolean onebtn) {
        this(context, R.style.mydialogstyle, titleString, message);
        this.context = context;
        this.titleString = titleString;
        this.message = message;
        this.left = left;
        this.right = right;
        this.onebtn = onebtn;
        factory = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(factory.inflate(R.layout.my_dialog, null));
        dialog_title = findViewById(R.id.dialog_title);
        title = findViewById(R.id.dialog_message);
        sure = findViewById(R.id.yes);
        cancel = findViewById(R.id.no);
        spliter = findViewById(R.id.line);
        // Visibility is set in both branches, so each creation applies the current onebtn value.
        if (onebtn) {
            cancel.setVisibility(View.GONE);
            spliter.setVisibility(View.GONE);
        } else {
            cancel.setVisibility(View.VISIBLE);
            spliter.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(left)) {
            cancel.setText(left);
        }
        if (!TextUtils.isEmpty(right)) {
            sure.setText(right);
        }
        // The right button is always recoloured, whatever its label.
        sure.setTextColor(context.getResources().getColor(R.color.pale_green));
        title.setText(message);
        // A null or empty title hides the title view, so the message stands alone.
        if (TextUtils.isEmpty(titleString)) {
            dialog_title.setVisibility(View.GONE);
        } else {
            dialog_title.setText(titleString);
            dialog_title.setVisibility(View.VISIBLE);
        }
        sure.setOnClickListener(this);
        cancel.setOnClickListener(this);
        ((Activity) context).getWindowManager().getDefaultDisplay();

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Touching outside does not close the dialog, but the back key is not blocked here.
        setCanceledOnTouchOutside(false);
        dialogWindow.setWindowAnimations(R.style.mydialogstyle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no:
                onLeft();
                dismiss();
                break;
            // The hook runs before dismiss, so it still sees the dialog showing.
            case R.id.yes:
                onRight();
                dismiss();
                break;
        }
    }

    /**
     * Looks the button up at call time, so call this after the dialog is created. It does not hide
     * the divider, unlike onebtn.
     */
    public MyDialog showLeft(boolean show) {
        findViewById(R.id.no).setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Override to react to the left button. Called from onClick just before dismiss.
     */
    public void onLeft() {
    }

    public void onRight() {
    }
}

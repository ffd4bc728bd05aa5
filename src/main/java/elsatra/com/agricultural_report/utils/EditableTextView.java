/*
 * Shows a proof template in which only the given ranges (the blanks) can be typed in: an edit
 * outside every range is refused, and a range grows or shrinks with what is typed into it while
 * the ranges after it move along. Each change hands the whole text to the InputText listener.
 */
package elsatra.com.agricultural_report.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;

import elsatra.com.agricultural_report.bean.RangBean;

import java.util.ArrayList;

public class EditableTextView extends AppCompatEditText {

    public interface InputText {
        void input(String message);
    }

    private ArrayList<RangBean> ranges = new ArrayList<>();
    private InputText inputText;
    // true while setData puts a new template in, which is neither filtered nor reported
    private boolean setting;
    // whether the last change fell in a range (a refused edit puts the old text back unreported)
    private boolean typed;

    public EditableTextView(Context context) {
        super(context);
        init();
    }

    public EditableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (setting || rangeOf(dstart, dend) != null) {
                    return null;
                }
                // keeps what was there: the edit is refused
                return dest.subSequence(dstart, dend);
            }
        }});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (setting) {
                    return;
                }
                RangBean changed = rangeOf(start, start + before);
                typed = changed != null;
                int delta = count - before;
                for (RangBean r : ranges) {
                    if (r == changed) {
                        r.setEnd(r.getEnd() + delta);
                    } else if (r.getStart() >= start + before) {
                        r.setStart(r.getStart() + delta);
                        r.setEnd(r.getEnd() + delta);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!setting && typed && inputText != null) {
                    inputText.input(s.toString());
                }
            }
        });
    }

    /**
     * Shows text, of which only the ranges can be typed in, and selects the first range, so that
     * typing replaces its placeholder.
     */
    public void setData(String text, ArrayList<RangBean> ranges) {
        setting = true;
        this.ranges = ranges;
        setText(text);
        setting = false;
        if (!ranges.isEmpty()) {
            setSelection(Math.min(ranges.get(0).getStart(), length()), Math.min(ranges.get(0).getEnd(), length()));
        }
    }

    public void setInputText(InputText inputText) {
        this.inputText = inputText;
    }

    /** The range that holds [start, end] (its edges count as inside), or null. */
    private RangBean rangeOf(int start, int end) {
        for (RangBean r : ranges) {
            if (start >= r.getStart() && end <= r.getEnd()) {
                return r;
            }
        }
        return null;
    }
}

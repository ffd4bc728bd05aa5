/*
 * A column of strings that scrolls under the finger and settles with one entry in its middle
 * (the year and month columns of the financial disclosure's picker). While it scrolls it reports
 * each new centred index through onScrollChanged; once it has settled, onScrollFinished reports
 * the index it stopped on. A fling runs on for about a third of a second at its speed.
 */
package elsatra.com.agricultural_report.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import elsatra.com.agricultural_report.R;

import java.util.ArrayList;
import java.util.List;

public class EasyPickerView extends View {
    private static final int VISIBLE_ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private final Scroller scroller;
    private List<String> dataList = new ArrayList<>();
    // Scroll position in pixels: entry i is centred when offsetY is i * rowHeight.
    private float offsetY;
    private int curIndex;
    private float lastY;
    private VelocityTracker velocityTracker;
    private OnScrollChangedListener onScrollChangedListener;

    public EasyPickerView(Context context) {
        this(context, null);
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = 40 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * density);
        paint.setStrokeWidth(density);
        scroller = new Scroller(context);
    }

    /** Shows the entries with the first one centred. */
    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
        scroller.forceFinished(true);
        removeCallbacks(settle);
        offsetY = 0;
        curIndex = 0;
        invalidate();
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (rowHeight * 2), widthMeasureSpec),
                resolveSize((int) (rowHeight * VISIBLE_ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centreY = getHeight() / 2f;
        paint.setColor(ContextCompat.getColor(getContext(), R.color.divider));
        canvas.drawLine(0, centreY - rowHeight / 2, getWidth(), centreY - rowHeight / 2, paint);
        canvas.drawLine(0, centreY + rowHeight / 2, getWidth(), centreY + rowHeight / 2, paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < dataList.size(); i++) {
            float y = centreY + i * rowHeight - offsetY;
            if (y < -rowHeight || y > getHeight() + rowHeight) {
                continue;
            }
            paint.setColor(ContextCompat.getColor(getContext(), i == curIndex ? R.color.text_dark : R.color.text_gray));
            canvas.drawText(String.valueOf(dataList.get(i)), getWidth() / 2f, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                removeCallbacks(settle);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveTo(offsetY + lastY - event.getY());
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                int target = Math.max(0, Math.min(dataList.size() - 1, Math.round((offsetY - velocity / 3) / rowHeight)));
                scroller.startScroll(0, Math.round(offsetY), 0, Math.round(target * rowHeight - offsetY), 300);
                postOnAnimation(settle);
                break;
        }
        return true;
    }

    /** Runs the settling scroll frame by frame and reports where it stopped. */
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                moveTo(scroller.getCurrY());
                postOnAnimation(this);
                return;
            }
            moveTo(scroller.getFinalY());
            if (onScrollChangedListener != null) {
                onScrollChangedListener.onScrollFinished(curIndex);
            }
        }
    };

    private void moveTo(float y) {
        offsetY = Math.max(0, Math.min((dataList.size() - 1) * rowHeight, y));
        int index = Math.round(offsetY / rowHeight);
        if (index != curIndex) {
            curIndex = index;
            if (onScrollChangedListener != null) {
                onScrollChangedListener.onScrollChanged(curIndex);
            }
        }
        invalidate();
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int curIndex);

        void onScrollFinished(int curIndex);
    }
}

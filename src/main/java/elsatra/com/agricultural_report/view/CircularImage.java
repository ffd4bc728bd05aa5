/*
 * Supplies a view whose mask is an anti-aliased, opaque oval inscribed in the view's current
 * bounds. It does this by overriding the mask factory inherited from MaskedImage.
 */
package elsatra.com.agricultural_report.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircularImage extends MaskedImage {

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Bitmap createMask() {
        // The mask is sized to the view at call time, so the view must already be laid out,
        // because Bitmap.createBitmap throws on a zero width or height.
        Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xff000000);
        // Pixels outside the oval stay fully transparent. A square 100x100 view gives a circle,
        // while a 200x100 view gives an ellipse.
        canvas.drawOval(new RectF(0, 0, getWidth(), getHeight()), paint);
        return mask;
    }
}

package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.landenex.kiosko.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Draws one line per keyline, vertical at x = 0 or horizontal at y = 0, depending on C0() of the
 * carousel layout manager.
 */
public final class CarouselDebugDecoration extends ItemDecorationBase {

    public final Paint paint = new Paint();
    public final List keylines = Collections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration() {
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        Paint paint = this.paint;
        // The stroke width is reloaded from the dimension resource on every draw, so the 5 px set
        // in the constructor only holds until the first onDraw.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        Iterator it = keylines.iterator();
        while (it.hasNext()) {
            Keyline keyline = (Keyline) it.next();
            keyline.getClass();
            ThreadLocal tempArray = ColorBlending.tempArray;
            // Blend magenta towards blue with a ratio of 0
            float inverseRatio = 1.0f - 0.0f;
            // With ratio 0 each channel is the magenta channel: alpha 255, red 255, green 0, blue
            // 255. The color stays -65281.
            float alpha = Color.alpha(-16776961) * 0.0f + Color.alpha(-65281) * inverseRatio;
            float red = Color.red(-16776961) * 0.0f + Color.red(-65281) * inverseRatio;
            float green = Color.green(-16776961) * 0.0f + Color.green(-65281) * inverseRatio;
            float blue = Color.blue(-16776961) * 0.0f + Color.blue(-65281) * inverseRatio;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // In this branch the line spans y from the top padding (0 when type is 0) to the
            // height, less the bottom padding when type is not 0.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).C0()) {
                CarouselOrientation orientation = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int i = 0;
                switch (orientation.type) {
                    case 0:
                        i = 0;
                        break;
                    default:
                        i = orientation.helper.getPaddingTop();
                        break;
                }
                float f = 0.0f;
                float f2 = i;
                CarouselOrientation orientation2 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int m = 0;
                switch (orientation2.type) {
                    case 0:
                        m = orientation2.helper.height;
                        break;
                    default:
                        LayoutManagerBase helper = orientation2.helper;
                        m = helper.height - helper.getPaddingBottom();
                        break;
                }
                canvas.drawLine(f, f2, f, m, paint);
            } else {
                // In this branch the line spans x from the left padding (0 when type is not 0) to
                // the width, less the right padding when type is 0.
                CarouselOrientation orientation = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int i = 0;
                switch (orientation.type) {
                    case 0:
                        i = orientation.helper.getPaddingLeft();
                        break;
                    default:
                        i = 0;
                        break;
                }
                float f = 0.0f;
                float f2 = i;
                CarouselOrientation orientation2 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int m = 0;
                switch (orientation2.type) {
                    case 0:
                        LayoutManagerBase helper = orientation2.helper;
                        m = helper.width - helper.getPaddingRight();
                        break;
                    default:
                        m = orientation2.helper.width;
                        break;
                }
                canvas.drawLine(f2, f, m, f, paint);
            }
        }
    }
}

// Stand-in for BadgeView's QBadgeView (q.rorbin.badgeview): a red badge drawn over the top-right corner of a target view.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * bindTarget puts the target and the badge into a FrameLayout that takes the target's place. A
 * number above 0 shows (99+ above 99), 0 hides the badge, a negative number or an empty text shows a
 * dot, a null text hides it.
 */
public class QBadgeView extends View implements Badge {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;

    public QBadgeView(Context context) {
        super(context);
    }

    @Override
    public Badge bindTarget(View target) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(container, index, params);
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        return setBadgeText(number == 0 ? null : number < 0 ? "" : number > 99 ? "99+" : String.valueOf(number));
    }

    @Override
    public Badge setBadgeText(String text) {
        this.text = text;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(Color.rgb(230, 60, 50));
        if (text.isEmpty()) {
            canvas.drawCircle(getWidth() - 5 * density, 5 * density, 5 * density, paint);
            return;
        }
        paint.setTextSize(11 * density);
        float radius = 8 * density;
        float width = Math.max(2 * radius, paint.measureText(text) + radius);
        canvas.drawRoundRect(getWidth() - width, 0, getWidth(), 2 * radius, radius, radius, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, getWidth() - width / 2, radius - (paint.ascent() + paint.descent()) / 2, paint);
    }
}

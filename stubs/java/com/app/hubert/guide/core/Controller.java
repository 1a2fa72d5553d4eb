// Stand-in for NewbieGuide's Controller (com.app.hubert.guide.core): shows a guide's pages over the activity and counts its showings.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.ArrayList;
import java.util.List;

/**
 * A guide is shown while its count in SharedPreferences("NewbieGuide"), under its label, is below
 * the show counts; showing it adds one. Each page is a dimmed layer over the activity's content
 * with its highlights left clear, its layout on top and each highlight's tip beside it. A tap
 * on a highlight with a click listener calls it; any other tap goes to the next page, and after
 * the last page the guide is removed.
 */
public class Controller {
    private final Activity activity;
    private final Builder builder;
    private GuideLayout current;
    private int pageIndex;

    Controller(Builder builder) {
        this.activity = builder.activity;
        this.builder = builder;
    }

    public void show() {
        SharedPreferences prefs = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        int count = prefs.getInt(builder.label, 0);
        // With no pages the guide is simply not shown in this stub, whereas NewbieGuide throws an
        // IllegalStateException asking for at least one page.
        if (count >= builder.showCounts || builder.pages.isEmpty() || current != null) {
            return;
        }
        prefs.edit().putInt(builder.label, count + 1).apply();
        showPage(0);
        if (builder.listener != null) {
            builder.listener.onShowed(this);
        }
    }

    public void remove() {
        if (current == null) {
            return;
        }
        detach();
        if (builder.listener != null) {
            builder.listener.onRemoved(this);
        }
    }

    private void showPage(int index) {
        pageIndex = index;
        current = new GuideLayout(activity, builder.pages.get(index));
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(current, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void nextPage() {
        detach();
        if (pageIndex + 1 < builder.pages.size()) {
            showPage(pageIndex + 1);
        } else if (builder.listener != null) {
            builder.listener.onRemoved(this);
        }
    }

    private void detach() {
        if (current != null && current.getParent() != null) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
    }

    private class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint mask = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<View> tips = new ArrayList<>();

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            mask.setColor(0xb2000000);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setClickable(true);
            LayoutInflater inflater = LayoutInflater.from(context);
            if (page.layoutRes != 0) {
                View layout = inflater.inflate(page.layoutRes, this, false);
                addView(layout);
                for (int id : page.clickToDismissIds) {
                    View button = layout.findViewById(id);
                    if (button != null) {
                        button.setOnClickListener(v -> nextPage());
                    }
                }
            }
            for (HighLight highLight : page.highLights) {
                View tip = highLight.options.relativeGuide != null
                        ? inflater.inflate(highLight.options.relativeGuide.layout, this, false) : null;
                tips.add(tip);
                if (tip != null) {
                    addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                }
            }
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            for (int i = 0; i < tips.size(); i++) {
                View tip = tips.get(i);
                if (tip == null) {
                    continue;
                }
                RectF area = page.highLights.get(i).rectIn(this);
                int w = tip.getMeasuredWidth();
                int h = tip.getMeasuredHeight();
                int gravity = page.highLights.get(i).options.relativeGuide.gravity;
                int x = gravity == Gravity.LEFT ? (int) area.left - w : gravity == Gravity.RIGHT ? (int) area.right : (int) area.left;
                int y = gravity == Gravity.TOP ? (int) area.top - h : gravity == Gravity.BOTTOM ? (int) area.bottom : (int) area.top;
                tip.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawRect(0, 0, getWidth(), getHeight(), mask);
            for (HighLight highLight : page.highLights) {
                RectF area = highLight.rectIn(this);
                switch (highLight.shape) {
                    case CIRCLE:
                        canvas.drawCircle(area.centerX(), area.centerY(), Math.max(area.width(), area.height()) / 2, clear);
                        break;
                    case OVAL:
                        canvas.drawOval(area, clear);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(area, 16, 16, clear);
                        break;
                    default:
                        canvas.drawRect(area, clear);
                        break;
                }
            }
            canvas.restoreToCount(layer);
            super.dispatchDraw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                for (HighLight highLight : page.highLights) {
                    if (highLight.options.onClickListener != null
                            && highLight.rectIn(this).contains(event.getX(), event.getY())) {
                        highLight.options.onClickListener.onClick(this);
                        return true;
                    }
                }
                nextPage();
            }
            return true;
        }
    }
}

/* Stand-in for MagicIndicator's LinePagerIndicator (not served here): a rounded line along the bottom, under the selected
   title; MODE_EXACTLY gives it the set width, the other modes the title's width. The interpolators are kept but the
   line jumps to the new title instead of sliding. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight, lineWidth, roundRadius;
    private Interpolator startInterpolator, endInterpolator;
    private List<Integer> colors = new ArrayList<>();
    private List<View> titles = new ArrayList<>();
    private int selected;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onTitlesProvided(List<View> titles) {
        this.titles = titles;
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selected >= titles.size()) return;
        View title = titles.get(selected);
        // MODE_WRAP_CONTENT takes the full title width here, while MagicIndicator sizes that mode
        // to the title's content bounds.
        float width = mode == MODE_EXACTLY ? lineWidth : title.getWidth();
        float center = title.getLeft() + title.getWidth() / 2f;
        line.set(center - width / 2, getHeight() - lineHeight, center + width / 2, getHeight());
        // Two or more colors give one gradient from the first to the last color here, while
        // MagicIndicator picks the color at the page index modulo the list size.
        if (colors.size() > 1) {
            paint.setShader(new LinearGradient(line.left, 0, line.right, 0, colors.get(0), colors.get(colors.size() - 1), Shader.TileMode.CLAMP));
        } else if (colors.size() == 1) {
            paint.setColor(colors.get(0));
        }
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}

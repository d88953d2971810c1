/*
 * Part of a small stand-in for MPAndroidChart, which no registry here serves: a view that draws
 * the bars of its data plainly, scaled to the left axis' range, with the value labels over them
 * and the x-axis labels under them.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final float[] extraOffsets = new float[4];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Space around the bars, in dp: left, top, right, bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void clear() {
        data = null;
        invalidate();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        int count = 0;
        float dataMax = 0f;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                count = Math.max(count, (int) entry.getX() + 1);
                dataMax = Math.max(dataMax, entry.getY());
            }
        }
        // With no minimum set, this stub starts the axis at 0. MPAndroidChart instead derives the
        // minimum from the data and adds default space.
        float min = axisLeft.getAxisMinimum(0f);
        // With no maximum set, the tallest bar here fills the full height. MPAndroidChart adds
        // default top space above the data maximum.
        float max = axisLeft.getAxisMaximum(dataMax);
        if (count == 0 || max <= min) {
            return;
        }
        float left = dp(extraOffsets[0]);
        float top = dp(extraOffsets[1]);
        float right = getWidth() - dp(extraOffsets[2]);
        float bottom = getHeight() - dp(extraOffsets[3]) - sp(xAxis.getTextSize()) - dp(xAxis.getYOffset());
        float slot = (right - left) / count;
        float scale = (bottom - top) / (max - min);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.GRAY);
        paint.setTextSize(sp(xAxis.getTextSize()));
        for (int i = 0; i < count; i++) {
            float centre = left + slot * (i + 0.5f);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(centre, top, centre, bottom, paint);
            }
            canvas.drawText(xAxis.getFormattedLabel(i), centre, getHeight() - dp(extraOffsets[3]), paint);
        }
        canvas.drawLine(left, bottom, right, bottom, paint);

        float half = slot * data.getBarWidth() / 2;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                float centre = left + slot * (entry.getX() + 0.5f);
                float barTop = bottom - (Math.min(entry.getY(), max) - min) * scale;
                paint.setColor(set.getColor());
                canvas.drawRect(centre - half, barTop, centre + half, bottom, paint);
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(sp(set.getValueTextSize()));
                canvas.drawText(set.getFormattedValue(entry.getY()), centre, barTop - dp(2), paint);
            }
        }
    }
}

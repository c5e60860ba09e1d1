// Stand-in for MPAndroidChart's BarChart, which no package registry here serves: it draws each bar
// of its data in the data set's colour, scaled to the largest value, with the value above the bar,
// its label below and the series label on top.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(28);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
    }

    /** Draws at once: the bars need no animation to be read. */
    public void animateXY(int durationX, int durationY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This stub draws only bars, values and labels, with no axes, grid or legend, and it draws
        // nothing when there is no data, where MPAndroidChart shows its no-data text.
        if (data == null || data.getXVals().isEmpty()) {
            return;
        }
        float max = 1;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                max = Math.max(max, e.getVal());
            }
        }
        float slot = getWidth() / (float) data.getXVals().size();
        float top = 60, bottom = getHeight() - 40;
        for (BarDataSet set : data.getDataSets()) {
            canvas.drawText(set.getLabel() == null ? "" : set.getLabel(), getWidth() / 2f, 30, textPaint);
            barPaint.setColor(set.getColor());
            for (BarEntry e : set.getEntries()) {
                float left = e.getXIndex() * slot + slot / 4;
                float barTop = bottom - (bottom - top) * e.getVal() / max;
                canvas.drawRect(left, barTop, left + slot / 2, bottom, barPaint);
                canvas.drawText(String.valueOf((int) e.getVal()), left + slot / 4, barTop - 6, textPaint);
                canvas.drawText(data.getXVals().get(e.getXIndex()), left + slot / 4, bottom + 30, textPaint);
            }
        }
    }
}

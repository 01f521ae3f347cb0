package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * Draws the points, labels, icons and highlight lines of the chart's scatter data; only visible
 * data sets are drawn.
 */
public class ScatterRenderer extends DataRenderer {

    protected ScatterChart chart;

    public ScatterRenderer(ScatterChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {

        com.github.mikephil.charting.data.ScatterData scatterData = chart.getScatterData();

        for (ScatterDataSet set : scatterData.getDataSets()) {

            if (set.isVisible()) {
                drawDataSet(c, set);
            }
        }
    }

    /**
     * Scratch pair reused for every point, so drawing allocates nothing per entry.
     */
    float[] pointBuffer = new float[2];

    protected void drawDataSet(Canvas c, ScatterDataSet dataSet) {

        if (dataSet.getEntryCount() < 1)
            return;

        ViewPortHandler mViewPortHandler = this.viewPortHandler;

        Transformer trans = chart.getTransformer(dataSet.getAxisDependency());

        final float phaseY = this.animator.getPhaseY();

        ShapeRenderer shapeRenderer = dataSet.getShapeRenderer();

        // Without a shape renderer, nothing can be drawn for this set.
        if (shapeRenderer == null) {
            return;
        }
        // Example: 10 entries at phaseX 0.35 give ceil(3.5) = 4 points, and at 1.0 all 10. The min
        // keeps rounding from exceeding the entry count.
        int count = (int) Math.min(Math.ceil((float) (dataSet.getEntryCount()) * this.animator.getPhaseX()), (float) dataSet.getEntryCount());

        for (int i = 0; i < count; i++) {
            Entry entry = dataSet.getEntryForIndex(i);

            pointBuffer[0] = entry.getX();
            // Y is scaled by phaseY, so during animation points move from y 0 toward their value.
            pointBuffer[1] = entry.getY() * phaseY;
            trans.pointValuesToPixel(pointBuffer);

            // Entries are taken as sorted by x: the first point past the right edge ends the loop.
            // Points left of the viewport or outside it vertically are only skipped.
            if (!mViewPortHandler.isInBoundsRight(pointBuffer[0])) {
                break;
            }

            if (!mViewPortHandler.isInBoundsLeft(pointBuffer[0]) || !mViewPortHandler.isInBoundsY(pointBuffer[1])) {
                continue;
            }

            renderPaint.setColor(dataSet.getColor(i));
            shapeRenderer.renderShape(c, dataSet, this.viewPortHandler, pointBuffer[0], pointBuffer[1], renderPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        if (isDrawingValuesAllowed(chart)) {
            List<ScatterDataSet> dataSets = chart.getScatterData().getDataSets();
            for (int i = 0; i < chart.getScatterData().getDataSetCount(); i++) {
                ScatterDataSet dataSet = dataSets.get(i);
                if (!shouldDrawValues(dataSet) || dataSet.getEntryCount() < 1)
                    continue;

                // apply the text-styling defined by the DataSet
                applyValueTextStyle(dataSet);
                ValueFormatter formatter = dataSet.getValueFormatter();

                Transformer trans = chart.getTransformer(dataSet.getAxisDependency());
                float phaseX = animator.getPhaseX();
                float phaseY = animator.getPhaseY();

                this.xBounds.set(chart, dataSet);

                // positions holds x,y pairs starting at entry xBounds.min, so pair j belongs to
                // entry j/2 + xBounds.min. Example: xBounds.min 5 and j 4 give entry 7.
                float[] positions = trans.generateTransformedValuesScatter(dataSet, phaseX, phaseY, this.xBounds.min, this.xBounds.max);
                float shapeSize = Utils.convertDpToPixel(dataSet.getScatterShapeSize());

                OffsetPoint iconsOffset = OffsetPoint.getInstance(dataSet.getIconsOffset());
                iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
                iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

                for (int j = 0; j < positions.length; j += 2) {

                    if (!this.viewPortHandler.isInBoundsRight(positions[j])) {
                        break;
                    }

                    if (!this.viewPortHandler.isInBoundsLeft(positions[j]) || !this.viewPortHandler.isInBoundsY(positions[j + 1])) {
                        continue;
                    }

                    Entry entry = dataSet.getEntryForIndex(j / 2 + this.xBounds.min);

                    if (dataSet.isDrawValuesEnabled()) {
                        String text = formatter.getPointLabel(entry);
                        // The label is drawn one shape size above the point.
                        drawValue(c, text, positions[j], positions[j + 1] - shapeSize, dataSet.getValueTextColor(j / 2 + this.xBounds.min));
                    }

                    if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                        Drawable icon = entry.getIcon();

                        Utils.drawImage(c, icon, (int) (positions[j] + iconsOffset.x), (int) (positions[j + 1] + iconsOffset.y), icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                    }
                }

                // Returned to the pool after each set, so it must not be used after this line.
                OffsetPoint.recycleInstance(iconsOffset);
            }
        }
    }

    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        valuePaint.setColor(color);
        c.drawText(valueText, x, y, valuePaint);
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {

        com.github.mikephil.charting.data.ScatterData scatterData = chart.getScatterData();

        for (Highlight high : indices) {

            ScatterDataSet set = scatterData.getDataSetByIndex(high.getDataSetIndex());

            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }

            Entry e = set.getEntryForXValue(high.getX(), high.getY());

            // Highlights whose entry lies outside the current x range are skipped.
            if (!isInBoundsX(e, set)) {
                continue;
            }

            PointD pix = chart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY() * animator.getPhaseY());

            // Keeps the pixel position on the highlight for later use.
            high.setDraw((float) pix.x, (float) pix.y);
            drawHighlightLines(c, (float) pix.x, (float) pix.y, set);
        }
    }
}

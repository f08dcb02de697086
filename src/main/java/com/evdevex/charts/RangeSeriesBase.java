/*
 * Draws the markers, connector lines and labels of a series with a high and a low value per point.
 * drawDataMarkers walks the points and maps x, high and low to pixels through the overridable
 * scale methods, then draws a marker at both ends. When the connector has a length, it draws a
 * line from each end to a point moved by offsetX, offsetHigh and offsetLow. drawLabels then places
 * the texts from getHighLabel and getLowLabel through drawHighLabel and drawLowLabel, which treat
 * whichever value is larger as the high one.
 */
package com.evdevex.charts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.evdevex.charts.enums.DataMarkerLabelPosition;
import com.evdevex.charts.enums.LabelContent;

import java.text.DecimalFormat;

/**
 * Represents a base class for RangeSeries.
 */
public abstract class RangeSeriesBase extends CartesianSeries {

    // #region Fields

    
    int defaultColor = -1;
 
    // #endregion

    // #region Properties
    
    /**
     * Gets first values of the series.
     * @return
     */
    double[] getFirstValues() { return dataManager != null ? dataManager.highValues : null; }

    
    /**
     * Gets second values of the series.
     * @return
     */
    double[] getSecondValues() { return dataManager != null ? dataManager.lowValues : null; }

    
    // #endregion

    // #region Drawing Implementation

    @Override
    void drawDataMarkers(Canvas canvas)
    {
        int count = pointCount;
        double[] x = getXValues();
        double[] high = getFirstValues();
        double[] low = getSecondValues();

        boolean markers = dataMarker.visible;
        boolean labels = dataMarker.showLabel;
        // borderWidth holds the connector's elbowAngle in degrees; converted to radians below, it
        // sets each connector's direction. width, the lineLength, turns connectors off when zero.
        float borderWidth = dataMarker.getConnectorStyle().elbowAngle;
        float width = dataMarker.getConnectorStyle().lineLength;
        Paint paint = dataMarker.fillPaint;
        Paint border = dataMarker.strokePaint;

        float angle = (float)Math.toRadians(borderWidth);

        //Paint to draw Range Series
        Paint seriesPaint = dataMarker.connectorStyle.getPaint();
        

        // -1 marks the color as not yet read, and the stroke color read on the first draw is kept
        // as the fallback while the connector paint is recolored per point below. Opaque white is
        // also -1 as an ARGB int, so a white stroke is read again on each draw.
        if (defaultColor == -1)
            defaultColor = dataMarker.connectorStyle.getStrokeColor();

        float px, py, py1;
        double dx, dy, dy1;
        for (int i = 0; i < count; i++)
        {
            dx = x[i];
            dy = high[i];
            dy1 = low[i];

            // A NaN in either value skips the point entirely: no markers, connector or labels.
            if (Double.isNaN(dy) || Double.isNaN(dy1))
                continue;

            px = scaleX(i, dx);
            py = scaleHigh(i, dy);
            py1 = scaleLow(i, dy1);

            // Draws markers.
            if (markers)
            {
                drawDataMarkerShape(i, canvas, paint, border, px, py);
                drawDataMarkerShape(i, canvas, paint, border, px, py1);
            }

            String text = getHighLabel(i);
            String text1 = getLowLabel(i);
            // Only the label of the larger value is measured, and that one size is used to place
            // both labels.
            Size ts = dataMarker.labelStyle.measure(dy > dy1 ? text : text1);
            
            if (width > 0)
            {
                Path path1 = new Path();
                Path path2 = new Path();
                
                path1.moveTo(px, py);
                path2.moveTo(px, py1);

                // Example, elbowAngle 30 and lineLength 10: px moves by 10 times cos 30°, about
                // 8.66, and each y end moves by 10 times sin 30°, which is 5.
                px = offsetX(i, px, dx, angle, width);

                // The larger value always gets offsetHigh, whichever array it came from, so the
                // two connectors bend in opposite y directions.
                if (dy > dy1)
                {
                    py = offsetHigh(i, py, dy, angle, width);
                    py1 = offsetLow(i, py1, dy1, angle, width);
                }
                else
                {
                    py = offsetLow(i, py, dy, angle, width);
                    py1 = offsetHigh(i, py1, dy1, angle, width);
                }
                
                // In Auto position with neither axis zoomed, the connector ends are clamped to 0
                // through the width and height of the series clip rectangle, so labels drawn there
                // start inside it.
                if (dataMarker.labelStyle.getLabelPosition() == DataMarkerLabelPosition.Auto)
            	{
            		if (getPrimaryAxis().getZoomFactor() == 1.0f && getSecondaryAxis().getZoomFactor() == 1.0f)
            		{
            			if (px < 0)
            				px = 0;
            			else if (px > chart.seriesClipRect.width())
            				px = chart.seriesClipRect.width();

            			if (py < 0)
            				py = 0;
            			else if (py > chart.seriesClipRect.height())
            				py = chart.seriesClipRect.height();
            			if (py1 < 0)
            				py1 = 0;
            			else if (py1 > chart.seriesClipRect.height())
            				py1 = chart.seriesClipRect.height();
            		}
            	}

                path1.lineTo(px, py);
                path2.lineTo(px, py1);

                // A selected point uses the series color when one is set (color not
                // Integer.MAX_VALUE). Otherwise the point's palette color is used when
                // useSeriesPalette is on and the connector color was not changed; failing both,
                // the cached defaultColor applies.
                if (dataMarker.useSeriesPalette && !dataMarker.connectorStyle.colorChanged)
                {
                    if (i == getSelectedIndex() && selected && color != Integer.MAX_VALUE)
                        seriesPaint.setColor(getColor());
                    else
                        seriesPaint.setColor(resolveColor(i));
                }
                else if (i == getSelectedIndex() && selected && color != Integer.MAX_VALUE)
                    seriesPaint.setColor(getColor());
                else
                    seriesPaint.setColor(defaultColor);

                if (dataMarker.connectorStyle.hasStroke())
                {
                    canvas.drawPath(path1, dataMarker.connectorStyle.getPaint());
                    canvas.drawPath(path2, dataMarker.connectorStyle.getPaint());
                }
            }

            // When a connector was drawn, px, py and py1 are now its far ends, so the labels start
            // there; otherwise they start on the markers.
            if (labels)
            {
                // Draws labels.
                drawLabels(canvas, i, px, py, py1, dy, dy1, text, text1, ts);
            }
        }
    }
    
    private void drawLabels(Canvas canvas, int i, float px, float py, float py1, double dy, double dy1, String text, String text1, Size ts)
    {
    	 // Applies the resolved color to the data marker.
        if (i == getSelectedIndex() && selected && color != Integer.MAX_VALUE)
            applyMarkerColor(getColor());
        else
            applyMarkerColor(resolveColor(i));
		
		//Initializes position to draw label
        float dx = dataMarker.labelStyle.getOffsetX();
		float dy2 = dataMarker.labelStyle.getOffsetY();
		px += dx;
		py += dy2;
		py1 += dy2;

		// When high is not above low, the texts and positions swap, so drawHighLabel always gets
		// the larger value's label.
		if (dy > dy1)
	    {
	        drawHighLabel(canvas, text, i, px, py, ts);
	        drawLowLabel(canvas, text1, i, px, py1, ts);
	    }
	    else
	    {
	        drawHighLabel(canvas, text1, i, px, py1, ts);
	        drawLowLabel(canvas, text, i, px, py, ts);
	    }
    }

    private void drawHighLabel(Canvas canvas, String text, int i, float px, float py, Size ts){
    	float borderWidth = 0.0f;
    	// The labelStyle stroke width adds spacing only when there is no connector.
    	if (dataMarker.getConnectorStyle().lineLength == 0.0f)
			borderWidth = dataMarker.labelStyle.getStrokeWidth2();
		// Inner adds half the label height to py; Outer subtracts it.
		if (dataMarker.labelStyle.labelPosition == DataMarkerLabelPosition.Inner)
	    	py = (ts.height / 2) + py + borderWidth;
		else if (dataMarker.labelStyle.labelPosition == DataMarkerLabelPosition.Outer)
			py = py - (ts.height / 2) - borderWidth;
		else if (dataMarker.labelStyle.labelPosition == DataMarkerLabelPosition.Auto)
		{
			// When zoomed, Auto behaves as Outer. Otherwise x is clamped so half the label width
			// stays inside the clip width.
			if (getPrimaryAxis().getZoomFactor() < 1.0f || getSecondaryAxis().getZoomFactor() < 1.0f)
				py = py - (ts.height / 2) - borderWidth;
			else
			{
				if (px - (ts.width / 2) <= 0)
					px = ts.width / 2;
				else if (px >= (chart.seriesClipRect.width() - (ts.width / 2)))
					px = chart.seriesClipRect.width() - (ts.width / 2);
	
				// Example, label height 20, no spacing, py 15: 15 - 20 is at most 0, so py becomes
				// 10 when the connector stroke is positive, else 25. Near the bottom edge the
				// label is pinned to height minus 10.
				if ((py - ts.height - borderWidth <= 0))
	    			py = dataMarker.getConnectorStyle().getStrokeWidth() > 0 ? ((ts.height / 2) + borderWidth) : (borderWidth + ((ts.height / 2) + py));
				else if ((py + (ts.height / 2) + borderWidth) >= chart.seriesClipRect.height())
				    py = chart.seriesClipRect.height() - (ts.height / 2) - borderWidth;
				else
				    py = py - (ts.height / 2) - borderWidth;
			}
		}
	
		drawDataMarkerLabel(i, canvas, text, px, py);
    }

    private void drawLowLabel(Canvas canvas, String text, int i, float px, float py, Size ts){
    	float borderWidth = 0.0f;
    	if (dataMarker.getConnectorStyle().lineLength == 0.0f)
			borderWidth = dataMarker.labelStyle.getStrokeWidth2();

		if (dataMarker.labelStyle.labelPosition == DataMarkerLabelPosition.Inner)
	    	py = py - (ts.height / 2) - borderWidth;
		else if (dataMarker.labelStyle.labelPosition == DataMarkerLabelPosition.Outer)
			py = (ts.height / 2) + py + borderWidth;
		else if (dataMarker.labelStyle.labelPosition == DataMarkerLabelPosition.Auto)
		{
			// Zoomed, the low label is offset as for Outer.
			if (getPrimaryAxis().getZoomFactor() < 1.0f || getSecondaryAxis().getZoomFactor() < 1.0f)
				py = (ts.height / 2) + py + borderWidth;
			else
			{
				if (px <= ts.width / 2)
			        px = ts.width / 2;
				else if (px >= (chart.seriesClipRect.width() - (ts.width / 2)))
					px = chart.seriesClipRect.width() - (ts.width / 2);
	
				// Pinned to the top edge when it would cross it. Near the bottom it goes to height
				// - h/2 - spacing with a stroked connector, or flips to the other side of py
				// without one; otherwise it moves half its height past py.
				if ((py - (ts.height / 2) - borderWidth) <= 0)
				    py = (ts.height / 2) + borderWidth;
				else if (((py + ts.height + borderWidth) >= chart.seriesClipRect.height()))
				    py = dataMarker.getConnectorStyle().getStrokeWidth() > 0 ?  chart.seriesClipRect.height() - (ts.height / 2) - borderWidth : (py - (ts.height / 2) - borderWidth);
				else
				    py = (ts.height / 2) + py + borderWidth;
			}
		}
	
		drawDataMarkerLabel(i, canvas, text, px, py);
    }

    /**
     * Gets the high label for the DataPoint at the given index.
     * @param index
     * @return
     */
    private final String getHighLabel(int index)
    {
        if (dataManager == null)
            return null;
        String text = "";

        // YValue gives the value's decimal string, and Percentage its share of getHighTotal times
        // 100. Any other content leaves the text empty.
        if (dataMarker.labelContent == LabelContent.YValue)
            text += dataManager.highValues[index];
        else if (dataMarker.labelContent == LabelContent.Percentage)
            text += dataManager.highValues[index] / dataManager.getHighTotal().doubleValue() * 100;

        // The labelStyle text is a DecimalFormat pattern applied to the number parsed back from
        // the text; an empty text makes parseDouble throw NumberFormatException.
        if (dataMarker.labelStyle.text != null)
            text = new DecimalFormat(dataMarker.labelStyle.text).format(Double.parseDouble(text));

        // The listener gets the text in a DataMarkerLabel and may replace it; whatever args.text
        // holds afterwards is returned.
        if (labelCreatedListener != null)
        {
            DataMarkerLabel args = new DataMarkerLabel(index, text);
            labelCreatedListener.onLabelCreated(args);

            text = args.text;
        }

        return text;
    }

    /**
     * Gets the low label for the DataPoint at the given index.
     * @param index
     * @return
     */
    private final String getLowLabel(int index)
    {
        if (dataManager == null)
            return null;
        String text = "";

        // Same steps as getHighLabel, using lowValues and getLowTotal.
        if (dataMarker.labelContent == LabelContent.YValue)
            text += dataManager.lowValues[index];
        else if (dataMarker.labelContent == LabelContent.Percentage)
            text += dataManager.lowValues[index] / dataManager.getLowTotal().doubleValue() * 100;

        if (dataMarker.labelStyle.text != null)
            text = new DecimalFormat(dataMarker.labelStyle.text).format(Double.parseDouble(text));

        if (labelCreatedListener != null)
        {
            DataMarkerLabel args = new DataMarkerLabel(index, text);
            labelCreatedListener.onLabelCreated(args);

            text = args.text;
        }

        return text;
    }

    // #endregion

    // #region Virtual Implementation

    /**
     * Maps the scale value in x-direction with the specified pixel based on the series location.
     * @param index
     * @param dx
     * @return
     */
    protected float scaleX(int index, double dx)
    {
        // index is unused in these mappings, and the high and low values both map through the
        // secondary axis.
        return getActualPrimaryAxis().getPixelPosition(dx);
    }

    /**
     * Maps the high scale value in y-direction with the specified pixel based on the series location.
     * @param index
     * @param dy
     * @return
     */
    protected float scaleHigh(int index, double dy)
    {
        return getActualSecondaryAxis().getPixelPosition(dy);
    }

    /**
     * Maps the low scale value in y-direction with the specified pixel based on the series location.
     * @param index
     * @param dy1
     * @return
     */
    protected float scaleLow(int index, double dy1)
    {
        return getActualSecondaryAxis().getPixelPosition(dy1);
    }

    /**
     * Offsets the point in x-direction.
     * @param i
     * @param px
     * @param dx
     * @param angle
     * @param width
     * @return
     */
    float offsetX(int i, float px, double dx, float angle, float width)
    {
        // Moves x by width times the cosine of the angle in radians.
        return (float)(px + (width * Math.cos(angle)));
    }

    /**
     * Offsets the high point in y-direction.
     * @param i
     * @param py
     * @param dy
     * @param angle
     * @param width
     * @return
     */
    float offsetHigh(int i, float py, double dy, float angle, float width)
    {
        // Inner adds width times sin(angle) to py, and every other position subtracts it.
        // offsetLow does the reverse, so the high and low connectors bend opposite ways.
        return dataMarker.getLabelStyle().getLabelPosition() == DataMarkerLabelPosition.Inner ? (float)(py + (width * Math.sin(angle))) :
            (float)(py - (width * Math.sin(angle)));
    }

    /**
     * Offsets the low point in y-direction.
     * @param i
     * @param py1
     * @param dy1
     * @param angle
     * @param width
     * @return
     */
    float offsetLow(int i, float py1, double dy1, float angle, float width)
    {
        return dataMarker.getLabelStyle().getLabelPosition() == DataMarkerLabelPosition.Inner ? (float)(py1 - (width * Math.sin(angle))) :
            (float)(py1 + (width * Math.sin(angle)));
    }

    // #endregion
}

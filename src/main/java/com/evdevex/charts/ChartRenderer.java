package com.evdevex.charts;

import android.graphics.RectF;
import android.view.View;

/**
 * A view that draws one layer of a series, clipped to the bounds it is given.
 */
interface ChartRenderer {

	View getView();

	void setClipBounds(RectF clipBounds);
}

/*
 * Lays out a chart as a relative layout whose children are the plot area, an optional title and
 * legends. During measurement it sums the room that a non-empty title and each visible outside,
 * non-floating legend take on each side of the root. It then sizes the plot area to what is left
 * and moves it past the left and top bands. The area child found in the loop is stored in
 * areaLayout and measured last, so its size depends on every child handled before it. Positions
 * are applied with setX and setY during measurement, while onLayout only defers to RelativeLayout.
 */
package com.evdevex.charts;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.evdevex.charts.enums.ChartDock;
import com.evdevex.charts.enums.LegendPosition;
import com.evdevex.charts.utils.ChartLayoutUtils;

/**
 * The Class ChartRootLayout.
 */
public class ChartRootLayout extends RelativeLayout {
	
	/** The area layout. */
	ChartAreaLayout areaLayout;

	/**
	 * Instantiates a new chart root layout.
	 *
	 * @param context the context
	 */
	public ChartRootLayout(Context context) {
		super(context);
	}

	/**
	 * Instantiates a new chart root layout.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 * @param defStyle the def style
	 */
	public ChartRootLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	

	/* (non-Javadoc)
	 * @see android.widget.RelativeLayout#onMeasure(int, int)
	 */
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // RelativeLayout measures the children first, so the title heights read in the loop come
        // from this pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        int childCount = getChildCount();

        Size rootSize = new Size(MeasureSpec.getSize(widthMeasureSpec),  MeasureSpec.getSize(heightMeasureSpec));
        
        // Bands of space, in pixels, taken from each side of the root. The area gets what
        // computeAreaSize leaves after them.
        int borderL = 0, borderR = 0, borderT = 0, borderB = 0;
        
        for(int i = 0; i < childCount; i++)
        {
        	View child = getChildAt(i);
        	
        	boolean isArea = child instanceof ChartAreaLayout;
        	
        	boolean isTitle = child instanceof ChartTitle;
        	
        	boolean isLegend = child instanceof ChartLegendLayout;
        	
       
        	if(isArea)
        	{
        		areaLayout = (ChartAreaLayout) getChildAt(i);
        	}
        	else if(isTitle)
        	{
        	    // Only a title with text reserves a top band. An empty or null title adds nothing.
        	    if(!TextUtils.isEmpty(((ChartTitle)child).getText()))
        	        borderT += child.getMeasuredHeight();         		
        	}
        	else if(isLegend)
        	{
        		ChartLegendLayout legendLayout = (ChartLegendLayout)child;
        		
        		if(legendLayout.items != null || legendLayout.legend == null || legendLayout.legend.titleView.getText() != null)
        		{
        		
	        		// Legends are measured again with the root's own specs, so their measured size
	        		// is what they would take given the whole root.
	        		child.measure(widthMeasureSpec, heightMeasureSpec);
	        		
	        		if(legendLayout.position == LegendPosition.Outside)        		
	        		{
	        			if(legendLayout.gravity != ChartDock.Floating){
		        			// A top-docked legend is pushed down by the top band counted so far. A
		        			// title earlier in child order therefore sits above it: a 40px title
		        			// puts the legend at top + 40.
		        			if(legendLayout.gravity == ChartDock.Top)
		        			{
		        				legendLayout.setX(legendLayout.getLeft());
		        				legendLayout.setY(legendLayout.getTop() + borderT);
		        			}
		        			else
		        			{
		        				legendLayout.setX(legendLayout.getLeft());
		        				legendLayout.setY(legendLayout.getTop());
		        			}
	        			}	
	        		}
	        		
		        	// Hidden and inside legends reserve no room. An outside legend's width goes to
		        	// the left or right band, and its height to the top or bottom band, according
		        	// to its gravity.
		        	if(legendLayout.position == LegendPosition.Outside &&  legendLayout.getVisibility() == View.VISIBLE)
		        	{
			        	switch(legendLayout.getLegendLayoutGravity())
			        	{
			        		case Left:
			        			borderL += legendLayout.getMeasuredWidth();			        			
			        			break;
			        		case Top:
			        			borderT  += legendLayout.getMeasuredHeight();
			        			break;
			        		case Bottom:
			        			borderB += legendLayout.getMeasuredHeight();
			        			break;
			        		case Right:			            	
			        			borderR  += legendLayout.getMeasuredWidth();
			        			break;
							case Floating:
								break;
							default:
								break;
			        	}	        		
		        	}
        		}
        	}      	
        }

        
        // With a 40px title and a 60px top legend, borderT is 100, so the area is placed at Y 100,
        // with the height computeAreaSize returns for those bands.
        Size desiredAreaSize = ChartLayoutUtils.computeAreaSize(rootSize, 
        									borderL, 
        									borderR, 
        									borderT, 
        									borderB);
        
        // EXACTLY specs force the area to the computed size whatever its own layout params say.
        areaLayout.measure(MeasureSpec.makeMeasureSpec((int)desiredAreaSize.getWidth(), MeasureSpec.EXACTLY),
        		MeasureSpec.makeMeasureSpec((int)desiredAreaSize.getHeight(), MeasureSpec.EXACTLY));   
        
        areaLayout.setX(borderL);
        areaLayout.setY(borderT);
    }
	
	@Override
    protected void onLayout( boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);                        
    }

	/**
	 * Instantiates a new chart root layout.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 */
	public ChartRootLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

package com.evdevex.charts;

public final class R {
	
	public static final class layout{
		public static final int chart_layout = 0x7f04006b;
		public static final int chart_legend = 0x7f04006c;
		public static final int chart_legend_item = 0x7f04006d;
	}
	
	public static final class id{
		public static final int rootLayout = 0x7f1001e4;
		public static final int chartTitle = 0x7f1001e5;
		public static final int chartAreaLayout = 0x7f1001e6;
		public static final int gridLineLayout = 0x7f1001e7;
		public static final int stripLinesLayout = 0x7f1001e8;
		public static final int seriesLayout = 0x7f1001e9;
		public static final int dataMarkerLayout = 0x7f1001ea;
		public static final int axisLayout = 0x7f1001eb;
		public static final int legendViewGroup = 0x7f1001ec;
		public static final int legendHeader = 0x7f1001ed;
		public static final int legendScrollView = 0x7f1001ee;
		public static final int legendItemsLayout = 0x7f1001ef;
		public static final int iconView = 0x7f1001f0;
		public static final int label = 0x7f1001f1;
	}
}

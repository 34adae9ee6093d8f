package com.mivorio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out as a grid of equal cells: as many columns as fit its width, as many rows
 * as the children need. Its measured height covers every row, so a ScrollView around it scrolls.
 */
public class ScrollableDashboardLayout extends ViewGroup {
	private int mColumns = 1;
	private int mCellWidth;
	private int mCellHeight;

	public ScrollableDashboardLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		mCellWidth = 0;
		mCellHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Children are first measured without bounds, so the widest and tallest child set the
			// cell size.
			child.measure(unspecified, unspecified);
			mCellWidth = Math.max(mCellWidth, child.getMeasuredWidth());
			mCellHeight = Math.max(mCellHeight, child.getMeasuredHeight());
		}
		int width = resolveSize(mCellWidth, widthMeasureSpec);
		// Both max(1, …) calls keep zero children or a too narrow width from dividing by zero. For
		// example, width 480 and cell 150 give 3 columns.
		mColumns = Math.max(1, width / Math.max(1, mCellWidth));
		// Spare width is shared among the columns: 480 / 3 gives cells 160 wide.
		mCellWidth = width / mColumns;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(mCellWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(mCellHeight, MeasureSpec.EXACTLY));
		}
		// This rounds up, so 7 children in 3 columns take 3 rows.
		int rows = (getChildCount() + mColumns - 1) / mColumns;
		setMeasuredDimension(width, resolveSize(rows * mCellHeight, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			int left = (i % mColumns) * mCellWidth;
			int top = (i / mColumns) * mCellHeight;
			getChildAt(i).layout(left, top, left + mCellWidth, top + mCellHeight);
		}
	}
}

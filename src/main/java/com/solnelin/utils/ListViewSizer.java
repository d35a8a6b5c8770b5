package com.solnelin.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewSizer {
	/**
	 * Sizes the list to show every row without scrolling. Only row 0 is measured, so rows of
	 * different heights give a wrong total.
	 */
	public static void setListViewHeightToContent(ListView myListView) {
		// Get the list adapter for the list view
		ListAdapter mAdapter = myListView.getAdapter();

		if (mAdapter == null || mAdapter.getCount() == 0) {
			// When adapter is null or empty
			return;
		}

		int listViewHeight = 0;
		int adaptorCount = mAdapter.getCount();

		// Get the width of the list view
		int listViewWidth = myListView.getWidth();

		// Create a new width measurement specification to the list view item
		// Width
		int widthSpecification = View.MeasureSpec.makeMeasureSpec(listViewWidth,
				View.MeasureSpec.AT_MOST);

		// Create an empty view object for our adaptor view
		View listViewItem = mAdapter.getView(0, null, myListView);

		// Measure the list view item with above created measure specification
		listViewItem.measure(widthSpecification,
				View.MeasureSpec.UNSPECIFIED);

		// Assuming all items are the same size physically - Get the item height
		// of list view item
		int listViewItemHeight = listViewItem.getMeasuredHeight();

		// Compute the total height required by the list view element
		listViewHeight = listViewItemHeight * adaptorCount;

		// Get the list view params to change the height of our list view
		ViewGroup.LayoutParams listViewParams = myListView.getLayoutParams();

		// Set the height of list view
		listViewParams.height = listViewHeight
				+ (myListView.getDividerHeight() * (mAdapter.getCount() - 1));

		// Apply the new height
		myListView.setLayoutParams(listViewParams);

		myListView.requestLayout();
	}

}

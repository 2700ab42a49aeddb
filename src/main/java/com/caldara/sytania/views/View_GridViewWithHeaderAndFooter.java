/*
 * Builds positions in three runs: header cells first, then item cells rounded up to whole rows,
 * then footer cells. Each header or footer fills columns() consecutive cells. The wrapper adapter
 * maps every grid position back to either a FixedView or the wrapped adapter's index. Both the
 * click wrapper and the adapter read the headers and footers lists live, so their sizes shift
 * every position offset.
 */
package com.caldara.sytania.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView with header and footer rows: each header or footer takes a whole row (its first cell
 * spans the grid's width, the others are empty cells of its height). A click on an item reaches the
 * OnItemClickListener with the item's position in the wrapped adapter (the position in the grid
 * less the header cells); getItemAtPosition still takes positions in the grid.
 */
public class View_GridViewWithHeaderAndFooter extends GridView {

	/**
	 * Each entry covers one row, which is columns() cells, in the order it was added.
	 */
	private final List<FixedView> headers = new ArrayList<FixedView>();
	private final List<FixedView> footers = new ArrayList<FixedView>();
	private OnItemClickListener onItemClickListener;

	public View_GridViewWithHeaderAndFooter(Context context) {
		super(context);
	}

	public View_GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addHeaderView(View v) {
		// Headers carry no data and are always selectable, so their first cell is enabled and
		// getItem returns null for it.
		headers.add(new FixedView(v, null, true));
	}

	public void addFooterView(View v, Object data, boolean isSelectable) {
		footers.add(new FixedView(v, data, isSelectable));
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(new HeaderFooterAdapter(adapter));
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener l) {
		onItemClickListener = l;
		super.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Example: 3 columns, 1 header, 1 footer, 7 items gives a count of 15. Position 3
				// maps to 0. Position 2, a header filler, gives -1 and is dropped. Position 12 is
				// a footer and fails 12 < 15 - 3.
				int resPos = position - headers.size() * columns();
				if (onItemClickListener != null && resPos >= 0 && position < parent.getCount() - footers.size() * columns()) {
					onItemClickListener.onItemClick(parent, view, resPos, id);
				}
			}
		});
	}

	private int columns() {
		// A column count below 1 is treated as one column, which keeps the divisions and modulos
		// in the adapter from failing.
		return Math.max(1, getNumColumns());
	}

	private class FixedView {
		final View view;
		final Object data;
		final boolean isSelectable;
		final FrameLayout container;

		FixedView(View view, Object data, boolean isSelectable) {
			this.view = view;
			this.data = data;
			this.isSelectable = isSelectable;
			// The container, not the view itself, is what getView hands to the grid, so that the
			// first cell takes the full width.
			container = new FullWidthLayout(getContext());
			container.addView(view);
		}
	}

	/** The first cell of a header or footer row: as wide as the grid. */
	private class FullWidthLayout extends FrameLayout {
		FullWidthLayout(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Uses the grid's measured width less its horizontal padding, so the cell spans the
			// content area whatever column width the grid offers.
			int width = View_GridViewWithHeaderAndFooter.this.getMeasuredWidth() - View_GridViewWithHeaderAndFooter.this.getPaddingLeft() - View_GridViewWithHeaderAndFooter.this.getPaddingRight();
			super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}

	/** The other cells of a header or footer row: empty, of the row's height. */
	private static class FillerView extends View {
		final View row;

		FillerView(Context context, View row) {
			super(context);
			this.row = row;
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Takes the cell width from the grid and the height from the row's container as last
			// measured, so the whole row matches the header's height. A padding cell passes null
			// and is 0 high.
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), row == null ? 0 : row.getMeasuredHeight());
		}
	}

	private class HeaderFooterAdapter extends BaseAdapter {
		private final ListAdapter adapter;

		HeaderFooterAdapter(ListAdapter adapter) {
			this.adapter = adapter;
			// Relays the wrapped adapter's change events so the grid recounts header, item and
			// footer cells.
			adapter.registerDataSetObserver(new android.database.DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					notifyDataSetInvalidated();
				}
			});
		}

		private int itemCells() {
			int n = adapter.getCount(), cols = columns();
			// Rounds the item count up to whole rows: 7 items in 3 columns gives (7 + 2) / 3 * 3 =
			// 9.
			return (n + cols - 1) / cols * cols;
		}

		/** The header or footer whose row holds this position, or null for an item cell. */
		private FixedView fixed(int position) {
			// Example with 3 columns, 1 header and 7 items: position 2 returns headers.get(0);
			// position 12 gives foot = 12 - 3 - 9 = 0, which is footer 0; position 10 gives -2, so
			// null.
			int cols = columns(), head = headers.size() * cols;
			if (position < head) {
				return headers.get(position / cols);
			}
			int foot = position - head - itemCells();
			return foot >= 0 ? footers.get(foot / cols) : null;
		}

		@Override
		public int getCount() {
			return (headers.size() + footers.size()) * columns() + itemCells();
		}

		@Override
		public Object getItem(int position) {
			FixedView f = fixed(position);
			if (f != null) {
				// Only a fixed row's first cell yields its data; its filler cells yield null.
				return position % columns() == 0 ? f.data : null;
			}
			int pos = position - headers.size() * columns();
			// Item positions at or past the wrapped count are padding cells that fill the last
			// item row.
			return pos < adapter.getCount() ? adapter.getItem(pos) : null;
		}

		@Override
		public long getItemId(int position) {
			int pos = position - headers.size() * columns();
			return fixed(position) == null && pos < adapter.getCount() ? adapter.getItemId(pos) : -1;
		}

		@Override
		public boolean areAllItemsEnabled() {
			// False because filler and padding cells are disabled.
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			FixedView f = fixed(position);
			if (f != null) {
				return position % columns() == 0 && f.isSelectable;
			}
			int pos = position - headers.size() * columns();
			return pos < adapter.getCount() && adapter.isEnabled(pos);
		}

		@Override
		public int getViewTypeCount() {
			// Fixed, filler and padding cells report ITEM_VIEW_TYPE_IGNORE below, so the grid
			// never recycles them into the wrapped adapter's getView.
			return adapter.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			int pos = position - headers.size() * columns();
			return fixed(position) == null && pos < adapter.getCount() ? adapter.getItemViewType(pos) : ITEM_VIEW_TYPE_IGNORE;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FixedView f = fixed(position);
			if (f != null) {
				// The same container instance comes back for its row every time, while each filler
				// is created fresh.
				return position % columns() == 0 ? f.container : new FillerView(getContext(), f.container);
			}
			int pos = position - headers.size() * columns();
			if (pos < adapter.getCount()) {
				return adapter.getView(pos, convertView, parent);
			}
			// Padding cell: an empty, zero-height view.
			return new FillerView(getContext(), null);
		}
	}
}

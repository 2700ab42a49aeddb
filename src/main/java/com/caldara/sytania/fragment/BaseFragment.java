package com.caldara.sytania.fragment;

import android.support.v4.app.Fragment;

/**
 * Base of the older generation's tab and page fragments: onVisible and onHide follow both the
 * pager's visible hint and the tab host's show/hide.
 */
public class BaseFragment extends Fragment {

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			onVisible();
		} else {
			onHide();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			onVisible();
		} else {
			onHide();
		}
	}

	protected void onVisible() {
	}

	protected void onHide() {
	}
}

/*
 * Hosts a tab strip over a ViewPager with one Fragment_SY_Content page per user channel, taken
 * from ChannelManage. The adapter and views are kept in static fields so that setRefresh_SY can
 * re-read the channel list without an instance. onResume calls it when App.fragmentSyFlag is set
 * and then clears the flag. onDestroyView nulls those statics, so a refresh requested while no
 * view exists does nothing.
 */
package com.caldara.sytania.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.activity.Activity_ChannelManage;
import com.caldara.sytania.model.ChannelItem;
import com.caldara.sytania.utils.ChannelManage;
import com.caldara.sytania.views.CategoryTabStrip;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class Fragment_SY extends BaseFragment{
	@ViewInject(R.id.iv_channel_manage)
	private ImageView iv_channel_manage;
	
	@OnClick({R.id.iv_channel_manage })
	public void btnOnClick(View v) {
		switch (v.getId()) {
		case R.id.iv_channel_manage:
			// Opens the channel management screen, which can change the user channel list shown
			// here.
			mContext.startActivity(new Intent(mContext,Activity_ChannelManage.class));
			break;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_sy, null); 
		ViewUtils.inject(this, view);
		mContext = getActivity();
		catalogs = ChannelManage.getManage().getUserChannel();
		// With no channel list the pager gets no adapter and the tab strip is not bound.
		if (catalogs!=null) {
			adapter_ViewPager = new Adapter_MainViewPager(getChildFragmentManager());
			view_pager.setAdapter(adapter_ViewPager);
			// Keeps two pages on each side of the current one alive.
			view_pager.setOffscreenPageLimit(2);  
			category_strip.setViewPager(view_pager); 
		}
		return view;
	}
	
	public Context mContext = null;
	public static List<ChannelItem> catalogs = null;
	public static Adapter_MainViewPager adapter_ViewPager;
	@ViewInject(R.id.category_strip)
	private static CategoryTabStrip category_strip;
	
	@ViewInject(R.id.view_pager)
	private static ViewPager view_pager;
	
	public static void setRefresh_SY(){
		// Every static reference must be set, so this is a no-op before onCreateView and after
		// onDestroyView.
		if (catalogs != null && adapter_ViewPager != null && category_strip != null && view_pager != null) {
			List<ChannelItem> userChannel = ChannelManage.getManage().getUserChannel();
			if (userChannel == null) {
				return;
			}
			catalogs = userChannel;
			adapter_ViewPager.notifyDataSetChanged();
			category_strip.setViewPager(view_pager); 
			// -1 means no tab selection is pending; a pending position is applied once and then
			// reset.
			if (App.sySelectPostion != -1) {
				view_pager.setCurrentItem(App.sySelectPostion);
				App.sySelectPostion = -1;
			}
		}
	}
	
	public class Adapter_MainViewPager extends FragmentStatePagerAdapter {
		private FragmentManager fm;
		
		public Adapter_MainViewPager(FragmentManager fm) {
			super(fm);
			this.fm = fm;
		}

		@Override
		public int getCount() {
			// Reads the static catalogs, so the page count follows whatever setRefresh_SY last
			// stored.
			return catalogs.size();
		}

		@Override
		public Fragment getItem(int position) {
			ChannelItem channelItem = catalogs.get(position);
			Fragment_SY_Content newInstance = Fragment_SY_Content.newInstance(position,channelItem);
			return	newInstance;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return catalogs.get(position).getName();
		}

		@Override
		public int getItemPosition(Object object) {
			// Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so
			// reordered or changed channels show up.
			return POSITION_NONE;
		}
		 @Override
        public Object instantiateItem(ViewGroup container, int position) {
         Fragment_SY_Content ff = (Fragment_SY_Content) super.instantiateItem(container, position);
       return ff;
    }
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (App.fragmentSyFlag) {
			setRefresh_SY();
			App.fragmentSyFlag = false;
		}
		MobclickAgent.onResume(getActivity());
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the statics here is what keeps setRefresh_SY from touching a destroyed view.
		adapter_ViewPager = null;
		category_strip = null;
		view_pager = null;
	}
}

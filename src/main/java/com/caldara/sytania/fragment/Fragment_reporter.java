/*
 * Hosts two reporter tabs, each a child fragment in a ViewPager, and a recruiting bar that opens a
 * popup. Tab clicks and page swipes both set the red and black tab colours and type, and type
 * decides which recruiting title and text the popup shows. onResume hides the bar for a logged-in
 * user who is a reporter and shows it for any other logged-in user. pager and foot_ll are static,
 * so getViewPagerCurrentItem can read the current page without an instance.
 */
package com.caldara.sytania.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.model.User;
import com.caldara.sytania.views.View_ImageViewTextView;
import com.caldara.sytania.views.View_jizhe_zhaomu_popup;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class Fragment_reporter extends BaseFragment {

	@ViewInject(R.id.fragment_reporter_vp) static ViewPager pager; // 页卡内容
	@ViewInject(R.id.vit_tyjz) View_ImageViewTextView vit_tyjz; // 特约记者tab
	@ViewInject(R.id.vit_zljz) View_ImageViewTextView vit_zljz; // 专栏记者tab
	private ArrayList<Fragment> fragmentList;

	private Fragment_TeyueJizhe mfragment1;// 特约记者
	private Fragment_ZhuanlanJizhe mfragment2;// 专栏记者

	/**
	 * 0 selects the special-reporter recruiting text and 1 the column-reporter text. The tab
	 * clicks and page swipes set it.
	 */
	private int type = 0; // 产看弹出框的内容类
	/**
	 * Kept in a field so the dismiss listener can reach it; each bar click replaces it with a new
	 * popup.
	 */
	private View_jizhe_zhaomu_popup zhaomu_popup;
	
	/** 界面底部的招募按钮，通过控制其visible来控制招募按钮是否显示 */
	@ViewInject(R.id.foot_ll) public static LinearLayout foot_ll;
	
	// 类型
	private static final String[] TITLEName = { "特约记者", "专栏记者" };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contextView = inflater.inflate(R.layout.fragment_reporter,
				container, false);
		ViewUtils.inject(this, contextView);
		vit_tyjz.setImageDrawable(getActivity().getResources().getDrawable(
				R.drawable.ad_21));
		vit_tyjz.setText(getActivity().getResources()
				.getString(R.string.teyuejizhe));
		vit_zljz.setImageDrawable(getActivity().getResources().getDrawable(
				R.drawable.ad_19));
		vit_zljz.setText(getActivity().getResources().getString(R.string.zhuanlanjizhe));

		// Colours start on tab 0 to match the pager's initial page.
		setTextViewColor(0);
		mfragment1 = new Fragment_TeyueJizhe();
		mfragment2 = new Fragment_ZhuanlanJizhe();
		// 展示的页面
		fragmentList = new ArrayList<Fragment>();
		fragmentList.add(mfragment1);
		fragmentList.add(mfragment2);
		// getChildFragmentManager makes this fragment the owner of the two tab fragments.
		FragmentPagerAdapter adapter = new TabPageIndicatorAdapter(
				getChildFragmentManager());
		pager.setAdapter(adapter);

		// The listener keeps colours and type in step when the user swipes instead of tapping a
		// tab.
		pager.setOnPageChangeListener(new MyOnPageChangeListener());
		return contextView;
	}

	@OnClick({ R.id.activity_jizhe_foot_ll, R.id.rl_zhuanlanjizhe, R.id.rl_teyuejizhe })
	public void BtnOnClick(View view) {
		switch (view.getId()) {
		case R.id.activity_jizhe_foot_ll:
			// 显示弹出窗
			zhaomu_popup = new View_jizhe_zhaomu_popup(getActivity());
			// The anchor is looked up from the activity's view tree, and the popup is placed at
			// the bottom centre of the window.
			zhaomu_popup.showAtLocation((View) getActivity().findViewById(R.id.activity_jizhe_foot_ll),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);// 设置弹出窗心显示的地点
			zhaomu_popup
					.setOnDismissListener(new PopupWindow.OnDismissListener() {
						@Override
						public void onDismiss() {
							zhaomu_popup.popupDismiss();
						}
					});
			// Title and text are set after the popup is shown; a type other than 0 or 1 leaves the
			// layout's own text.
			TextView tv1 = (TextView) zhaomu_popup.getContentView()
					.findViewById(R.id.textView1);
			TextView tv2 = (TextView) zhaomu_popup.getContentView()
					.findViewById(R.id.textView2);
			// 开启招募
			if (type == 0) {
				tv1.setText(R.string.teyuejizhe_zhaomu);
				tv2.setText(R.string.teyuejizhe_zhaomu_content);
			} else if (type == 1) {
				tv1.setText(R.string.zhuanlanjizhe_zhaomu);
				tv2.setText(R.string.zhuanlanjizhe_zhaomu_content);
			}
			break;
		case R.id.rl_teyuejizhe:
			// setCurrentItem also fires onPageSelected when the page actually changes, which sets
			// the same colour and type again.
			pager.setCurrentItem(0);
			setTextViewColor(0);
			type = 0;
			break;
		case R.id.rl_zhuanlanjizhe:
			pager.setCurrentItem(1);
			setTextViewColor(1);
			type = 1;
			break;
		default:
			break;
		}
	}

	/**
	 * 页卡切换监听
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			// Swiping changes the tab colours and the popup content type.
			setTextViewColor(position);
			type = position;

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

	}

	class TabPageIndicatorAdapter extends FragmentPagerAdapter {

		public TabPageIndicatorAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return fragmentList.get(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The modulo keeps any position inside the two titles.
			return TITLEName[position % TITLEName.length];
		}

		@Override
		public int getCount() {
			// The count comes from TITLEName while getItem reads fragmentList, so both must keep
			// the same length, two here.
			return TITLEName.length;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onResume() {
		if (foot_ll != null) {
			// 已登录的用户如果是记者就不显示招募横条，否则显示招募横条
			App.initUser();
			// If no user is logged in after initUser, the bar keeps whatever visibility it already
			// had.
			User user = App.loginUser;
			if (user != null) {
				if(user.IsReporter()){
					foot_ll.setVisibility(View.GONE);
				}else{
					foot_ll.setVisibility(View.VISIBLE);
				}
			}
		}
		super.onResume();
	}

	/**
	 * 获取viewpager的当前item
	 * 
	 * @return 当前界面的item
	 */
	public static int getViewPagerCurrentItem() {
		return pager.getCurrentItem();
	}

	/**
	 * 根据选中页卡ID切换页卡的样式
	 */
	private void setTextViewColor(int id) {
		// 1 highlights the column tab in red; every other value highlights the special tab.
		if (id == 1) {
			vit_tyjz.setTextColor(getActivity().getResources().getColor(R.color.black));
			vit_zljz.setTextColor(getActivity().getResources().getColor(R.color.red));
		} else {
			vit_tyjz.setTextColor(getActivity().getResources().getColor(R.color.red));
			vit_zljz.setTextColor(getActivity().getResources().getColor(R.color.black));
		}
	}
}

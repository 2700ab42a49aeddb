/*
 * Hosts two tabs in R.id.rl_faxian, putting a new Fragment_reporter or Fragment_activity there
 * with a replace transaction on each switch. The type field records which tab is shown (0 or 1),
 * clicks act only when they change the tab, and changeTextColor keeps the title colors and
 * underlines in step with type. onResume shows or hides the footer bar ll depending on the
 * logged-in user.
 */
package com.caldara.sytania.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

public class Fragment_FX extends BaseFragment {
	public final static String[] TITLEName = new String[] { "记者", "活动"};
	public FragmentTransaction transaction;
	public Fragment_reporter mfragment1;
	public Fragment_activity mfragment2;

	public int type  = 0;//0为标题第一个，1为第二个

	@ViewInject(R.id.activity_jizhe_foot_ll)
	public LinearLayout ll;
	@ViewInject(R.id.tv_jizhe)
	TextView tv_jizhe;
	@ViewInject(R.id.tv_huodong)
	TextView tv_huodong;
	@ViewInject(R.id.v_jizhe)
	View v_jizhe;
	@ViewInject(R.id.v_huodong)
	View v_huodong;
			
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contextView = inflater.inflate(R.layout.fragment_fx, container, false);
		ViewUtils.inject(this, contextView);
		// Uses the activity's fragment manager, so the container is looked up in the activity's
		// layout. Each call to onCreateView puts a new reporter fragment there and resets type to
		// 0.
		transaction = getActivity().getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.rl_faxian, new Fragment_reporter());//默认显示第一个栏目
		transaction.commit();
		type = 0;
		changeTextColor(type);
		
		return contextView;
	}
	
	/**
	 * Clicks on the footer bar also arrive here but fall through to the default case.
	 */
	@OnClick({ R.id.tv_jizhe, R.id.tv_huodong ,R.id.activity_jizhe_foot_ll})
	public void BtnOnClick(View v) {
		switch (v.getId()) {
		case R.id.tv_huodong:
			// Switches only from the reporter tab, so tapping the current tab does not create a
			// new fragment.
			if(type == 0 ){//原来不是活动才会处理，不然浪费资源
				transaction = getActivity().getSupportFragmentManager().beginTransaction();
				transaction.replace(R.id.rl_faxian,new Fragment_activity());
				transaction.commit();
				type = 1;
				changeTextColor(type);
			}
			break;
		case R.id.tv_jizhe:
			if(type == 1 ){//原来不是记者才会处理，不然浪费资源
				transaction = getActivity().getSupportFragmentManager().beginTransaction();
				transaction.replace(R.id.rl_faxian, new Fragment_reporter());
				transaction.commit();
				type = 0;
				changeTextColor(type);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 切换标题颜色和下划线，1为活动，其它为记者
	 */
	public void changeTextColor(int type) {
		// Any value other than 1 gets the reporter styling.
		if (type == 1) {
			tv_huodong.setTextColor(getActivity().getResources().getColor(R.color.red));
			v_huodong.setVisibility(View.VISIBLE);
			tv_jizhe.setTextColor(getActivity().getResources().getColor(R.color.gery));
			v_jizhe.setVisibility(View.GONE);
		} else {
			tv_jizhe.setTextColor(getActivity().getResources().getColor(R.color.red));
			v_jizhe.setVisibility(View.VISIBLE);
			tv_huodong.setTextColor(getActivity().getResources().getColor(R.color.gery));
			v_huodong.setVisibility(View.GONE);
		}
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// ll is null until the views are injected. After App.initUser, a null loginUser shows the
		// bar and a reporter hides it. A logged-in non-reporter leaves the visibility unchanged.
		if(ll!=null){
			App.initUser();
			if(App.loginUser==null){
				ll.setVisibility(View.VISIBLE);
			}else{
				if(App.loginUser.IsReporter())
					ll.setVisibility(View.GONE);
			}
		}
		MobclickAgent.onResume(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}
}

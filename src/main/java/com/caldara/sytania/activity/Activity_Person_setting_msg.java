/*
 * Shows a list of push messages under a title bar whose left button leaves the screen. onCreate
 * sets up the window and layout, binds the annotated field through ViewUtils, styles the title bar
 * in init(), then passes the rows from getData() to a ListView through a SimpleAdapter. The rows
 * are fixed in code: each is a map whose "img", "name" and "info" values the adapter puts into the
 * row's photo, name and content views.
 */
package com.caldara.sytania.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.caldara.sytania.R;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @UI 我的设置：推送消息
 */
public class Activity_Person_setting_msg extends AnimationActivityRed {
	/**
	 * Filled by ViewUtils.inject in onCreate and null before it, so init() has to run after
	 * injection.
	 */
	@ViewInject(R.id.msg_title_bar)
	View_TitleBar_Img msg_title_bar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because a window feature can only be requested before
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_person_setting_message);
		ViewUtils.inject(this);

		init();
		ListView msg_lv=(ListView) findViewById(R.id.person_lv_msg);//消息listview
		// The key array and the id array pair up by position: "img" goes to the photo view, "name"
		// to the writer name and "info" to the content.
		SimpleAdapter person_msg_lv = new SimpleAdapter(this, getData(),R.layout.lv_item_person_setting_msg_style,
				new String[]{"img","name","info"}, new int[]{R.id.person_msg_photo,R.id.person_msg_writer_name,R.id.person_msg_content});
		msg_lv.setAdapter(person_msg_lv);
	}

	private List<Map<String, Object>> getData() {
		// Builds five rows with the same picture, sender and text; each row is its own map, so the
		// list shows five entries.
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("img", R.drawable.person);
		map.put("name", "五维小编");
		map.put("info", "信息，指音讯、消息、通讯系统传输和处理的对象，泛指人类社会传播的一切内容。人通过获得、识别自然界和社会的不同信息来区别不同事物，得以认识和改造世界。在一切通讯和控制系统中，信息是一种普遍联系的形式。创建一切宇宙万物的最基本万能单位是信息。");
		list.add(map);
		Map<String, Object> map1 = new HashMap<String, Object>();
		map1.put("img", R.drawable.person);
		map1.put("name", "五维小编");
		map1.put("info", "信息，指音讯、消息、通讯系统传输和处理的对象，泛指人类社会传播的一切内容。人通过获得、识别自然界和社会的不同信息来区别不同事物，得以认识和改造世界。在一切通讯和控制系统中，信息是一种普遍联系的形式。创建一切宇宙万物的最基本万能单位是信息。");
		list.add(map1);
		Map<String, Object> map2 = new HashMap<String, Object>();
		map2.put("img", R.drawable.person);
		map2.put("name", "五维小编");
		map2.put("info", "信息，指音讯、消息、通讯系统传输和处理的对象，泛指人类社会传播的一切内容。人通过获得、识别自然界和社会的不同信息来区别不同事物，得以认识和改造世界。在一切通讯和控制系统中，信息是一种普遍联系的形式。创建一切宇宙万物的最基本万能单位是信息。");
		list.add(map2);
		Map<String, Object> map3 = new HashMap<String, Object>();
		map3.put("img", R.drawable.person);
		map3.put("name", "五维小编");
		map3.put("info", "信息，指音讯、消息、通讯系统传输和处理的对象，泛指人类社会传播的一切内容。人通过获得、识别自然界和社会的不同信息来区别不同事物，得以认识和改造世界。在一切通讯和控制系统中，信息是一种普遍联系的形式。创建一切宇宙万物的最基本万能单位是信息。");
		list.add(map3);
		Map<String, Object> map4 = new HashMap<String, Object>();
		map4.put("img", R.drawable.person);
		map4.put("name", "五维小编");
		map4.put("info", "信息，指音讯、消息、通讯系统传输和处理的对象，泛指人类社会传播的一切内容。人通过获得、识别自然界和社会的不同信息来区别不同事物，得以认识和改造世界。在一切通讯和控制系统中，信息是一种普遍联系的形式。创建一切宇宙万物的最基本万能单位是信息。");
		list.add(map4);
		return list;
	}

	private void init() {
		msg_title_bar.setRl_Background(R.drawable.person_setting_titlebg);
		// Only the left button acts; the two right-side callbacks are empty.
		msg_title_bar.setTitleBarClickListener(new TitleBarClickListener() {
			
			@Override
			public void tv_right_collect() {
				
				
			}
			
			@Override
			public void tv_right() {
				
				
			}
			
			@Override
			public void tv_left() {
				onBackPressed();
				
			}
		});
		
		
	}

}

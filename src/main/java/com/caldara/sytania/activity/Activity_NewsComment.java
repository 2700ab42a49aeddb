/*
 * Shows an article's comments as one list that holds a VIP section followed by a common section,
 * and lets a logged-in user post a new comment. Each section has its own URL whose pageSize is a
 * multiple of 15 built from a page counter; a load always fetches the VIP URL first, and only its
 * success triggers the common fetch, which replaces the rows after the VIP section. Marker rows
 * with layout types 1, 2 and 3 are appended to the fetched comments, and a tap on a marker row
 * asks for a larger page of one section. Posting, returning from the details screen and the marker
 * taps all reload through the same chain.
 */
package com.caldara.sytania.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.adapter.Adapter_NewsComment;
import com.caldara.sytania.model.Object_Result;
import com.caldara.sytania.model.PL_Item;
import com.caldara.sytania.model.PL_Result;
import com.caldara.sytania.utils.Dialog;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.LogPrint;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.UrlAddress;
import com.google.gson.Gson;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 新闻评论页面
 * 
 */
public class Activity_NewsComment extends BaseActivityRed {

	private Context mContext;

	@ViewInject(R.id.activity_news_comment_title_bar)
	private View_TitleBar_Img title_bar;

	@ViewInject(R.id.edt_Comment)
	private EditText edt_Comment;
	@ViewInject(R.id.tv_send)
	private TextView tv_send;
	@ViewInject(R.id.lv_vip)
	private ListView lv_vip;
	/**
	 * Counts of full 15-row pages received per section; the URL builders turn them into pageSize
	 * values.
	 */
	private int count_vip = 0;
	private int count_common = 0;
	private List<PL_Item> items_all = new ArrayList<PL_Item>();
	private Adapter_NewsComment adapter;

	private String url_vip = null;
	private String url_common = null;
	private int articleId;

	/**
	 * Cleared on every send tap and set again two seconds later, so repeated taps within that
	 * window do nothing.
	 */
	private boolean clickFlag = true;// 点击可用

	/**
	 * Once set, every later fetch of that section ends with a type 2 row; nothing here resets
	 * them.
	 */
	boolean noCommonFlag = false;
	boolean noVipFlag = false;

	/**
	 * Size of items_all after the common rows were added; MoreListener compares a tapped position
	 * against it to tell which section's marker was hit.
	 */
	private int itemsSize;
	/**
	 * Comment count plus one marker row from the previous fetch of each section; a later fetch
	 * that brings no new rows makes these equal to its size plus one.
	 */
	private int old_CommonSize;
	private int old_VipSize;
	/**
	 * Number of leading rows in items_all that belong to the VIP section, its marker and type 1
	 * row included; the common fetch clears everything from this index on.
	 */
	private int vipSectionSize;

	/**
	 * Last resting scroll offset of the list, restored after the common rows are reloaded.
	 */
	private int scrolledX = 0;
	private int scrolledY = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_comment);
		ViewUtils.inject(this);
		mContext = this;
		try {
			App.db.deleteAll(PL_Item.class);// 每次进评论时情况数据库原先数据
		} catch (DbException e1) {
			e1.printStackTrace();
		}
		title_bar.setTitleBarClickListener(new TitleBarClickListener() {

			@Override
			public void tv_right() {

			}

			@Override
			public void tv_left() {
				onBackPressed();
			}

			@Override
			public void tv_right_collect() {
			}
		});

		// Without the extra, -1 is put into both comment URLs.
		articleId = getIntent().getIntExtra(App.ARTICLEID, -1);

		initListView();
		// Both URLs must exist before the first fetch, because the response handler compares the
		// fetched URL with url_common first.
		setVipUrl(true);
		setCommonUrl(true);
		getComment(url_vip, true, true);
		openKeyboard();
	}

	private void openKeyboard() {
		/*
		 * 判断评论页是否需要弹出键盘
		 */
		Intent intent = getIntent();
		String keyboard = intent.getStringExtra("KEYBOARD");
		/*
		 * 获取 InputMethodManager 对象
		 */
		InputMethodManager imm = (InputMethodManager) edt_Comment.getContext()
				.getSystemService(INPUT_METHOD_SERVICE);

		if ("open".equals(keyboard)) {
			edt_Comment.requestFocus();// 获取焦点
			imm.toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);// 显示软键盘
		}
	}

	@OnClick(R.id.tv_send)
	public void sendClick(View v) {
		// Sends only for a logged-in user outside the two-second lock and with a non-blank trimmed
		// message; a logged-out tap shows the login dialog instead.
		if (App.loginUser != null && clickFlag) {
			String message = edt_Comment.getText().toString().trim();
			if (message != null && !"".equals(message) && message.length() > 0) {
				HttpClientRequest.PlPostRequest(UrlAddress.FBPL, articleId,
						message, new HttpClientRequest.PlRequestListener() {

							@Override
							public void onSuccess(JSONObject response, Gson gson) {
								Object_Result result = gson.fromJson(
										response.toString(),
										Object_Result.class);
								if (result.isError() == false) {

									edt_Comment.setText("");
									InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(
											edt_Comment.getWindowToken(), 0);
									// Reloads with the poster's own section asking for one more
									// page and the other section at its current size; the VIP URL
									// is fetched either way because the common fetch is chained
									// behind it.
									boolean vip = App.loginUser.isVip();
									if (vip) {
										setVipUrl(true);
										setCommonUrl(false);
										getComment(url_vip, true, false);
									} else {
										setVipUrl(false);
										setCommonUrl(true);
										getComment(url_vip, false, true);
									}
								} else {
									ToastUtils.showShort(mContext, "发送失败!");
								}

							}

						});
			} else {
				ToastUtils.showShort(mContext, "请输入信息!!");
			}

		} else {
			if (clickFlag) {
				Unlogin();
			}
		}
		// The lock is applied after every tap, even one rejected for an empty message.
		clickFlag = false;
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				clickFlag = true;
			}
		}, 2000);
	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	public void Unlogin() {
		Dialog.SimpleDialog(mContext, "请先登录", "确定", "返回", new Dialog.LeftTipsOnclickListener() {

			@Override
			public void leftTipsOnclick() {
				Intent intent = new Intent(mContext, Activity_Login.class);
				mContext.startActivity(intent);
			}
		});

	}

	private void initListView() {

		lv_vip.addHeaderView(View
				.inflate(mContext, R.layout.lv_item_pl_vip, null));
		adapter = new Adapter_NewsComment(mContext, items_all);

		lv_vip.setAdapter(adapter);
		adapter.setMoreListener(new Adapter_NewsComment.MoreListener() {

			@Override
			public void More(int position) {
				// The last row is the common section's marker, so it grows the common section; any
				// other marker grows the VIP section, and both sections are reloaded.
				if (itemsSize == position + 1) {
					setVipUrl(false);
					setCommonUrl(true);
					getComment(url_vip, false, true);
				} else {
					setVipUrl(true);
					setCommonUrl(false);
					getComment(url_vip, true, false);
				}
			}
		});

		lv_vip.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE) {

					scrolledX = lv_vip.getScrollX();
					scrolledY = lv_vip.getScrollY();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});
		/*
		 * Item的点击事件
		 */
		lv_vip.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Uses the row id rather than the position, so the header row, which the
				// header-wrapping adapter reports with id -1, fails the check below.
				int position = (int) arg3;
				/*
				 * 判断不是headView
				 */
				if (items_all != null && position >= 0) {
					/*
					 * 获取布局类型
					 */
					int itemLayoutType = adapter.getItemViewType(position);
					// Only type 0 rows are comments; marker rows do nothing on tap.
					if (itemLayoutType == 0) {
						PL_Item pl_Item = items_all.get(position);
						Intent intent = new Intent();
						intent.setClass(mContext,
								Activity_NewsComment_details.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("pl_item", pl_Item);
						intent.putExtras(bundle);
						mContext.startActivity(intent);
					}

				}

			}

		});
	}

	/**
	 * 获取评论列表
	 * 
	 * @param url
	 * @param vipFlag
	 * @param commonFlag
	 */
	private void getComment(final String url, final boolean vipFlag,
			final boolean commonFlag) {
		LogPrint.norroto("评论+url:" + url);

		HttpClientRequest.GetRequest(url, new HttpClientRequest.Request3Listener() {

			@Override
			public void onSuccess(String response, Gson gson) {
				PL_Result pl_Result = gson.fromJson(response, PL_Result.class);
				LogPrint.norroto("评论内容:" + response);

				// An error flag or an empty result only shows a toast, and after a VIP response it
				// also stops the common fetch from being started.
				if (!pl_Result.isError() && pl_Result.getResult() != null) {
					List<PL_Item> items = pl_Result.getResult().getItems();
					// Keeps the VIP section and drops the previously shown common rows before the
					// new page is added.
					if (url_common.equals(url)) {
						items_all.subList(vipSectionSize, items_all.size()).clear();
						if (items.size() > 0) {
							for (int i = 0; i < items.size(); i++) {
								items.get(i).setLayoutType(0);
							}
							// Example: with count_common 0, a full page of 15 while growing raises
							// it to 1, so the next growing URL asks for 30.
							if (items.size() == (count_common + 1) * 15
									&& commonFlag) {
								count_common++;
							}
							// Example: a growing fetch that returns 15 rows again after an earlier
							// 15 gives old_CommonSize 16, which equals 15 + 1, so the end marker
							// is added and the section stays marked as ended.
							if (commonFlag && old_CommonSize == items.size() + 1) {
								/*
								 * 已是最终item
								 */
								PL_Item pl_Item = new PL_Item();
								pl_Item.setLayoutType(2);
								items.add(pl_Item);
								noCommonFlag = true;
							} else if (noCommonFlag) {
								PL_Item pl_Item = new PL_Item();
								pl_Item.setLayoutType(2);
								items.add(pl_Item);
							} else {
								PL_Item pl_Item = new PL_Item();
								pl_Item.setLayoutType(3);
								items.add(pl_Item);
							}

							// Stored after the marker is added, so it is the comment count plus
							// one.
							old_CommonSize = items.size();

							// Common rows are appended after the VIP section. Earlier common rows
							// are removed first, at the start of this branch.
							items_all.addAll(items);
							itemsSize = items_all.size();

						} else {
							/*
							 * 已是最终item
							 */
							PL_Item pl_Item = new PL_Item();
							pl_Item.setLayoutType(2);
							items.add(pl_Item);

							items_all.addAll(items);
							itemsSize = items_all.size();

						}
						// Restores the saved offset before the adapter redraws the new rows.
						lv_vip.scrollTo(scrolledX, scrolledY);
						adapter.notifyDataSetChanged();
					} else if (url_vip.equals(url)) {
						// The whole list is rebuilt here because the chained common fetch adds its
						// rows again afterwards.
						items_all.clear();
						if (items.size() > 0) {
							for (int i = 0; i < items.size(); i++) {
								items.get(i).setLayoutType(0);
							}
							if (items.size() == (count_vip + 1) * 15
									&& vipFlag) {
								count_vip++;
							}
							if (vipFlag && old_VipSize == items.size() + 1) {
								PL_Item pl_Item = new PL_Item();
								pl_Item.setLayoutType(2);
								items.add(pl_Item);
								noVipFlag = true;
							} else if (noVipFlag) {
								PL_Item pl_Item = new PL_Item();
								pl_Item.setLayoutType(2);
								items.add(pl_Item);
							} else {
								PL_Item pl_Item = new PL_Item();
								pl_Item.setLayoutType(3);
								items.add(pl_Item);
							}

							old_VipSize = items.size();
							
							// A type 1 row always closes the VIP section, also when the fetch
							// brings no VIP comments.
							PL_Item pl_Item = new PL_Item();
							pl_Item.setLayoutType(1);
							items.add(pl_Item);
							
							items_all.addAll(items);
						} else {
							/*
							 * 已是最终item
							 */
							PL_Item pl_Item = new PL_Item();
							pl_Item.setLayoutType(2);
							items.add(pl_Item);
							PL_Item pl_Item1 = new PL_Item();
							pl_Item1.setLayoutType(1);
							items.add(pl_Item1);
							items_all.addAll(items);
						}
						// Records the section length for the common fetch and starts it with the
						// same flags; in the empty case the section is just the type 2 and type 1
						// rows, so it is 2.
						vipSectionSize = items_all.size();
						getComment(url_common, vipFlag, commonFlag);
					}
				} else {
					ToastUtils.showLong(mContext, "获取评论失败");
				}
			}

			@Override
			public void onFail() {
				ToastUtils.netError(mContext);
			}
		});

	}

	private void setVipUrl(boolean flag) {
		// true asks for one more page, such as 30 when count_vip is 1; false repeats the size
		// already shown, 15 for that count, and never goes below 15.
		if (flag) {
			url_vip = UrlAddress.PL_VIP + "?articleId=" + articleId
					+ "&pageSize=" + (count_vip + 1) * 15;
		} else {
			if (count_vip == 0) {
				url_vip = UrlAddress.PL_VIP + "?articleId=" + articleId
						+ "&pageSize=" + (count_vip + 1) * 15;
			} else {
				url_vip = UrlAddress.PL_VIP + "?articleId=" + articleId
						+ "&pageSize=" + count_vip * 15;
			}
		}
	}

	/**
	 * Same rule as setVipUrl, applied to count_common and the common comments URL.
	 */
	private void setCommonUrl(boolean flag) {

		if (flag) {
			url_common = UrlAddress.PL + "?articleId=" + articleId
					+ "&pageSize=" + (count_common + 1) * 15;
		} else {
			if (count_common == 0) {
				url_common = UrlAddress.PL + "?articleId=" + articleId
						+ "&pageSize=" + (count_common + 1) * 15;
			} else {
				url_common = UrlAddress.PL + "?articleId=" + articleId
						+ "&pageSize=" + count_common * 15;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		/**
		 * 获取Details续传的信息
		 */
		if (App.DETAILS) {
			if (adapter != null) {
				setVipUrl(false);
				setCommonUrl(false);
				getComment(url_vip, false, false);
				App.DETAILS = false;
			}
		}

		// 友盟统计
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}

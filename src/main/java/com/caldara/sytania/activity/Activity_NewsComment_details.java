/*
 * Shows one news comment and its replies. The comment arrives as a serialized intent extra, and
 * the article it belongs to is read from SpUtil. onCreate builds a ListView whose header shows the
 * comment and the article, and onResume calls getCommentReply to load the first page of replies.
 * Scrolling to the bottom pages in more through footRefreshGetComentReply; the two methods share
 * pagecount, maxPage and pageSize. Tapping a reply or the input box sets chooseCommentParentId,
 * which sendClick passes to saveCommentReply as the reply target. Likes are remembered locally as
 * a SpUtil boolean keyed by the comment id.
 */
package com.caldara.sytania.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLayoutChangeListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.adapter.Adapter_NewsComment_details;
import com.caldara.sytania.model.Object_Result;
import com.caldara.sytania.model.PL;
import com.caldara.sytania.model.PL_Item;
import com.caldara.sytania.model.PL_Result;
import com.caldara.sytania.utils.ActivityIntentUtil;
import com.caldara.sytania.utils.Dialog;
import com.caldara.sytania.utils.Dialog.LeftTipsOnclickListener;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.HttpClientRequest.RequestListener;
import com.caldara.sytania.utils.LogPrint;
import com.caldara.sytania.utils.ScreenUtil;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.TimeUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.UrlAddress;
import com.caldara.sytania.utils.Util;
import com.caldara.sytania.views.View_share_popup;
import com.google.gson.Gson;
import com.norroto.titlebar.TitleBarClickListener;
import com.norroto.titlebar.View_TitleBar_Img;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯评论详情
 */
public class Activity_NewsComment_details extends BaseActivityRed {

	@ViewInject(R.id.lv)
	private ListView lv;

	@ViewInject(R.id.title_bar)
	private View_TitleBar_Img title_bar;

	/**
	 * Public and filled by ViewUtils.inject; its hint switches between "回复 name ：" and the default
	 * string depending on the reply target and keyboard state.
	 */
	@ViewInject(R.id.edt_Comment)
	public EditText edt_Comment;

	@ViewInject(R.id.tv_send)
	private TextView tv_send;

	private Adapter_NewsComment_details adapter;
	private List<PL_Item> mData;
	private Context mContext;
	/**
	 * Debounce flag for the send button: sendClick clears it on every tap and a Handler restores
	 * it 2000 ms later, so taps inside that window do nothing.
	 */
	private boolean clickFlag = true;
	/**
	 * This initial instance is replaced in onCreate by the intent extra, which may be null, so
	 * later code checks pl_Item for null rather than relying on this default.
	 */
	private PL_Item pl_Item = new PL_Item();
	/**
	 * commentId identifies the top comment on this screen; it is the key for the local "praised"
	 * flag, the reply-list query and the commentTopparentId of new replies. It stays 0 when no
	 * extra is passed.
	 */
	private int commentId, likeCount;
	private int chooseCommentParentId = 0; // 回复的父评论ID----回复评论二级---默认为0；

	private int articleId, articleType, articleCollectionId, articleCommentCount, commenterId;
	private String articleTitle, articlePic, articleSummary;
	private Boolean isHeadAritcle;

	private boolean isPraise = false;

	/**
	 * Paging state: pagecount is the page number sent by the next load-more request and only
	 * advances after a page that returned items; maxPage and pageSize come from the server's
	 * latest response.
	 */
	private int pagecount = 1;
	private int maxPage = 0;
	private int pageSize = 0;

	private int screenHeight = 0;// 屏幕高度
	/**
	 * Set in onCreate to one third of the screen height; a layout change of the ListView bottom
	 * larger than this is treated as the soft keyboard opening or closing.
	 */
	private int keyHeight = 0; // 判断软键盘弹起/收起的高度阈值
	private View_share_popup share_popup;

	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_comment_details);
		// Injection must run before any @ViewInject field is touched, because title_bar and
		// edt_Comment are used just below.
		ViewUtils.inject(this);
		mContext = this;
		screenHeight = ScreenUtil.getScreenHeight(mContext);// 获取屏幕高度
		// Example: on a 1920-pixel-high screen keyHeight is 640, so only a change in list height
		// of more than 640 pixels counts as a keyboard toggle.
		keyHeight = screenHeight / 3;// 弹起高度为屏幕高度的1/3

		// getSerializableExtra returns null when the extra is absent, so likeCount, commentId and
		// commenterId then keep their default of 0.
		pl_Item = (PL_Item) getIntent().getSerializableExtra("pl_item");
		if (pl_Item != null) {
			LogPrint.norroto("pl_Item:" + pl_Item.toString());
			likeCount = pl_Item.getLikeCount();
			commentId = pl_Item.getCommentId();
			commenterId = pl_Item.getCommenterId();
		}

		// The article fields come from SpUtil rather than the intent, so whatever was stored last
		// under these keys is shown in the header and used for sharing, linking and posting
		// replies.
		articleTitle = SpUtil.getString(App.ARTICLETITLE); // 获取资讯标题
		articlePic = SpUtil.getString(App.ARTICLEPIC); // 获取资讯图片
		articleSummary = SpUtil.getString(App.ARTICLESUMMARY); // 获取资讯摘要
		articleId = SpUtil.getInt(App.ARTICLEID); // 获取资讯id
		articleType = SpUtil.getInt(App.ARTICLETYPE);
		articleCollectionId = SpUtil.getInt(App.COLLECTIONID);
		articleCommentCount = SpUtil.getInt(App.COMMENTCOUNT);
		// A negative stored count is clamped to 0 before it is passed on to the article screen.
		if (articleCommentCount < 0) {
			articleCommentCount = 0;
		}
		isHeadAritcle = SpUtil.getBoolean(App.ARTICLEISHEADARTICLE, false);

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

		edt_Comment.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the input box directly means replying to the top comment, so any reply
				// target chosen earlier from the list is dropped.
				chooseCommentParentId = 0;
			}
		});

		// Must run after the article fields and pl_Item are loaded, because initHeadView reads
		// them while building the header.
		initListView();
	}

	/**
	 * 初始化ListView控件
	 */
	@SuppressLint("InflateParams")
	public void initListView() {

		// The header is inflated and filled before addHeaderView and setAdapter, and it assigns
		// the tv_thumb_up, tv_comment_num and tv_zxpl fields that later callbacks use.
		View headview = View.inflate(mContext, R.layout.activity_news_comment_details_head, null);
		initHeadView(headview);
		lv.addHeaderView(headview);
		View foot_view = View.inflate(mContext, R.layout.lv_foot, null);
		// The footer is added as non-selectable, so tapping it does not fire the item click
		// listener.
		lv.addFooterView(foot_view, null, false);

		// Util keeps the footer tip state; the setFootLoadTips* calls elsewhere update this
		// footer's text.
		Util.setFootLoadTipsInit(foot_view, 0);

		mData = new ArrayList<>();
		adapter = new Adapter_NewsComment_details(mContext, mData);
		lv.setAdapter(adapter);
		lv.setOnScrollListener(new lvFootLoadMore());
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// With header and footer views, ListView wraps the adapter so that header and
				// footer rows report id -1; the >= 0 check skips those, and the adapter's row id
				// is then used as the index into mData.
				int itemPosition = (int) id;

				if (mData != null && itemPosition >= 0) {

					// Opening the keyboard also records the tapped reply's commentId as the parent
					// of the next reply.
					openKeyboard(mData.get(itemPosition).getCommentId());
					String hfpl_name = mData.get(itemPosition).getCommenterName();
					if (hfpl_name != null) {
						hfpl_name = hfpl_name.trim();
						edt_Comment.setHint("回复 " + hfpl_name + " ：");
					}
				}
			}
		});

		lv.addOnLayoutChangeListener(new OnLayoutChangeListener() {

			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
					int oldBottom) {
				// Keyboard-open branch: the list bottom shrank by more than keyHeight; nothing is
				// done here. The zero checks skip the first layout pass, when oldBottom is still
				// 0.
				if ((oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight)) {// 软键盘弹出

				} else {
					// 软键盘收起时恢复默认提示
					if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
						// Example: the list bottom grows from 1000 to 1700 on a 1920-pixel screen
						// (700 > 640), so the keyboard is taken as closed and the "回复 …" hint goes
						// back to the default text.
						edt_Comment.setHint(getResources().getString(R.string.wylslj));
					}
				}
			}
		});

	}

	/**
	 * 初始化ListView头部资讯标题
	 * 
	 * @param headview
	 */
	public void initHeadView(View headview) {

		ImageView iv_head_portrait = (ImageView) headview.findViewById(R.id.iv_head_portrait);
		ImageView iv_article_icon = (ImageView) headview.findViewById(R.id.iv_article_icon);
		// The article image URL is UrlAddress.HTTP plus the stored relative path; a failed or
		// missing load falls back to the background drawable.
		Picasso.with(mContext).load(UrlAddress.HTTP + articlePic).resize(200, 200).centerInside().placeholder(R.drawable.background)
				.error(R.drawable.background).into(iv_article_icon);

		TextView tv_name = (TextView) headview.findViewById(R.id.tv_name);

		TextView tv_time = (TextView) headview.findViewById(R.id.tv_time);

		TextView tv_comment_title = (TextView) headview.findViewById(R.id.tv_comment_title);

		TextView tv_article_title = (TextView) headview.findViewById(R.id.tv_article_title);
		CharSequence title = articleTitle;
		// A missing stored title falls back to App.APPNAMEINTRODUCTION so the header is never
		// blank.
		title = title == null ? App.APPNAMEINTRODUCTION : title;
		tv_article_title.setText(title + "");

		tv_thumb_up_anim = (TextView) headview.findViewById(R.id.tv_thumb_up_anim);

		TextView tv_share = (TextView) headview.findViewById(R.id.tv_share);
		tv_share.setOnClickListener(textviewOCL);

		tv_thumb_up = (TextView) headview.findViewById(R.id.tv_thumb_up);
		tv_thumb_up.setOnClickListener(textviewOCL);

		tv_comment_num = (TextView) headview.findViewById(R.id.tv_comment_num);
		tv_comment_num.setOnClickListener(textviewOCL);

		LinearLayout ll_article = (LinearLayout) headview.findViewById(R.id.ll_article);
		ll_article.setOnClickListener(textviewOCL);

		tv_zxpl = (TextView) headview.findViewById(R.id.tv_zxpl);

		// Without a comment extra, the comment area keeps its layout defaults and only the article
		// part is filled.
		if (pl_Item != null) {

			Picasso.with(mContext).load(UrlAddress.HTTP + pl_Item.getCommenterPicture()).resize(200, 200).centerInside()
					.placeholder(R.drawable.pl_default).error(R.drawable.pl_default).into(iv_head_portrait);

			CharSequence name = pl_Item.getCommenterName();
			if (name != null) {
				// The cast is valid because getCommenterName supplies a String; a null name is
				// shown as "匿名".
				name = ((String) name).trim();
			} else {
				name = "匿名";
			}
			tv_name.setText(name + "");

			CharSequence timeCompare = pl_Item.getCommentTime();
			if (timeCompare != null) {
				timeCompare = TimeUtil.timeCompare((String) timeCompare);
				tv_time.setText(timeCompare + "");
			}

			CharSequence content = pl_Item.getContent();
			if (content != null) {
				tv_comment_title.setText(content + "");
			}

			if (likeCount < 0) {
				likeCount = 0;
			}

			tv_thumb_up.setText("  " + likeCount);

			// The local flag is stored under the comment id as text, the same key that
			// setAnimation and PraiseComment write.
			isPraise = SpUtil.getBoolean(String.valueOf(commentId), false);
			if (isPraise) {

				// If the comment is marked praised locally but the server count is still 0, at
				// least 1 is shown so the red icon never sits next to a zero.
				if (likeCount <= 0) {
					likeCount = 1;
					tv_thumb_up.setText("  " + likeCount);
				}

				Drawable drawable = getResources().getDrawable(R.drawable.digup_tabbar_pressed);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				tv_thumb_up.setCompoundDrawables(drawable, null, null, null);
				tv_thumb_up.setTextColor(getResources().getColor(R.color.red));
			}

			int ParentCommentCount = pl_Item.getCommentReplyCount();
			if (ParentCommentCount < 0) {
				ParentCommentCount = 0;
			}
			// The header's reply count starts from the extra and is overwritten with the server
			// total once getCommentReply or footRefreshGetComentReply succeeds.
			tv_comment_num.setText("  " + ParentCommentCount);

		}
	}

	/**
	 * 跳转到资讯详情界面
	 */
	public void intoArticleActivity() {
		// Forwards the article fields read from SpUtil in onCreate; the comment count is passed as
		// a string.
		ActivityIntentUtil.gotoNewsActivity(mContext, articleType, articleId, articleCollectionId, articleTitle, articleSummary,
				articlePic, articleCommentCount + "",isHeadAritcle);
	}

	/**
	 * One listener shared by the header's share, like, reply-count and article views, dispatched
	 * by view id.
	 */
	public OnClickListener textviewOCL = new OnClickListener() {

		@Override
		public void onClick(View view) {

			switch (view.getId()) {
			// 资讯标题
			case R.id.ll_article:
				intoArticleActivity();
				break;
			// 分享
			case R.id.tv_share:

				String url = "";
				// An articleId of -1 selects a fixed share URL from resources; any other id builds
				// the article page URL with an articleId query parameter.
				if (articleId == -1) {
					url = mContext.getResources().getString(R.string.share_wwzx_url);
				} else {
					url = UrlAddress.WZXQ + "?articleId=" + articleId;
				}

				// With an article picture, the popup gets its remote URL and resource id 0;
				// without one, it gets the app logo resource and a null URL.
				if (articlePic != null && !"".equals(articlePic)) {
					String TemPic = UrlAddress.HTTP + articlePic;
					share_popup = new View_share_popup(mContext, true, articleTitle, articleSummary, 0, TemPic, url);
				} else {
					share_popup = new View_share_popup(mContext, true, articleTitle, articleSummary, R.drawable.logo, null, url);
				}
				// The popup is anchored to the title bar view but placed at the bottom centre of
				// the window.
				share_popup.showAtLocation((View) Activity_NewsComment_details.this.findViewById(R.id.title_bar),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				share_popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

					@Override
					public void onDismiss() {
						share_popup.popupDismiss();

					}
				});
				break;

			// 点赞
			case R.id.tv_thumb_up:

				// The flag is read again from SpUtil on every tap, so a like stored by
				// PraiseComment's response is also caught.
				isPraise = SpUtil.getBoolean(String.valueOf(commentId), false);
				if (isPraise) {
					ToastUtils.showShort(mContext, "您已赞过");
				} else {
					setAnimation(tv_thumb_up_anim, tv_thumb_up, commentId, likeCount);
				}
				break;
			// 评论数
			case R.id.tv_comment_num:
				// Passing 0 makes the next reply a direct reply to the top comment.
				openKeyboard(0);

				break;

			default:
				break;
			}

		}

	};

	// 动画
	Animation tv_1;
	Animation tv_2;
	TextView tv_thumb_up_anim;
	TextView tv_comment_num;
	TextView tv_zxpl;
	TextView tv_thumb_up;

	/**
	 * 点赞动画效果
	 * 
	 * @param textview
	 *            动画控件
	 * @param textview1
	 *            背景控件
	 * @param commentId
	 *            评论id
	 * @param likeCount
	 *            点赞总数
	 */
	public void setAnimation(final TextView textview, final TextView textview1, final int commentId, final int likeCount) {

		// Two animations are chained: the first plays with "+1" on the overlay view, and its end
		// listener loads and starts the second. The like is only committed when the second ends.
		tv_1 = AnimationUtils.loadAnimation(mContext, R.anim.textview_thumb_up1);
		tv_1.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				tv_2 = AnimationUtils.loadAnimation(mContext, R.anim.textview_thumb_up2);
				tv_2.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {

						textview.setText("");

						// The count shown is the likeCount passed in plus one. Example: passed 4,
						// the view shows "  5".
						int like = likeCount;
						like++;
						textview1.setTextColor(getResources().getColor(R.color.red));
						textview1.setText("  " + like);
						Drawable drawable = getResources().getDrawable(R.drawable.digup_tabbar_pressed);
						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						textview1.setCompoundDrawables(drawable, null, null, null);

						// The local flag is set before the request is sent, so a second tap shows
						// "您已赞过" even if the request later fails.
						isPraise = true;
						SpUtil.setBoolean(String.valueOf(commentId), isPraise);

						PraiseComment(commentId, new PraiseCommentRequestListener() {

							@Override
							public void onSuccess() {
							}
						});

					}

				});
				textview.startAnimation(tv_2);
			}

		});
		// Text is set before the animation starts so the first animation shows "+1"; the second
		// animation's end clears it.
		textview.setText("+1");
		textview.startAnimation(tv_1);

	}

	/**
	 * 弹出软件盘后回复的父评论ID值
	 * 
	 * @param CommentId
	 */
	public void openKeyboard(int CommentId) {
		// Stores the reply target (0 for the top comment) before showing the keyboard, so
		// sendClick sends whatever was chosen last.
		chooseCommentParentId = CommentId;
		edt_Comment.requestFocus();
		((InputMethodManager) edt_Comment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	// 发送评论
	@OnClick(R.id.tv_send)
	public void sendClick(View v) {

		// Both the send and login branches need clickFlag, so a second tap within 2000 ms neither
		// sends nor opens the login dialog again.
		if (App.loginUser != null && clickFlag) {
			String info = edt_Comment.getText().toString().trim();
			if (info == null || "".equals(info) || info.length() <= 0) {
				ToastUtils.showShort(mContext, "请输入信息!!");
			} else {
				saveCommentReply(chooseCommentParentId, info);
			}
		} else if (clickFlag) {
			Unlogin();
		}

		clickFlag = false;

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				clickFlag = true;

			}
		}, 2000);
	}

	/**
	 * 提示选择登录窗口
	 */
	public void Unlogin() {
		// Only the left button ("确定") has a listener here; it opens Activity_Login.
		Dialog.SimpleDialog(mContext, "请先登录", "确定", "返回", new LeftTipsOnclickListener() {
			@Override
			public void leftTipsOnclick() {
				Intent intent = new Intent(mContext, Activity_Login.class);
				mContext.startActivity(intent);
			}
		});
	}

	/**
	 * 评论点赞的回调接口
	 *
	 */
	public interface PraiseCommentRequestListener {
		/** 请求完成 */
		void onSuccess();
	}

	/**
	 * 上拉加载更多事件监听
	 *
	 */
	class lvFootLoadMore implements AbsListView.OnScrollListener {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// The footer tip is refreshed on every scroll-state change; loading is only considered
			// once scrolling stops.
			Util.setFootLoadTipsOnScroll();
			if (scrollState == SCROLL_STATE_IDLE) {
				// getCount includes the header and footer, so this is true when the footer row is
				// the last one visible.
				if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {

							if (mData != null) {
								// More is loaded only when the list holds at least a full page and
								// pages remain. Example: pageSize 10, maxPage 3, 10 items and
								// pagecount 1 → load; after two more successful pages pagecount
								// reaches 3 and the footer shows success instead.
								if (mData.size() > 0 && mData.size() >= pageSize && pagecount < maxPage) {
									footRefreshGetComentReply(commentId);
								} else {
									Util.setFootLoadTipsSuccess();
								}
							}
						}
					}, 100);
				} else {
					Util.setFootLoadTipsSuccess();
				}
			}

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}

	}

	/**
	 * 获取评论回复列表数据
	 * 
	 * @param commentId
	 *            评论id
	 */
	public void getCommentReply(int commentId) {
		RequestParams rp = new RequestParams();
		rp.put("commentId", commentId);
		LogPrint.norroto("getCommentReply  commentId:" + commentId);
		// The footer shows the no-data tip while the request runs; success with items replaces it
		// through the adapter refresh.
		Util.setFootLoadTipsNOInfo();
		HttpClientRequest.PostRequest(UrlAddress.PLDYHFFY, rp, new RequestListener() {

			@Override
			public void onSuccess(String response, Gson gson, String cookieID) {
				LogPrint.norroto("getCommentReply:" + response);

				// This first-page load sends no pageNum, replaces mData instead of appending, and
				// resets pagecount to 1 so paging starts over.
				PL_Result pl_result = gson.fromJson(response, PL_Result.class);
				if (!pl_result.isError() && pl_result.getResult() != null) {
					PL pl = pl_result.getResult();
					List<PL_Item> newItems = pl_result.getResult().getItems();
					pageSize = pl.getPageSize();
					maxPage = pl.getMaxPage();
					pagecount = 1;
					// A total of zero or less hides the "latest comments" label and empties the
					// list.
					if (pl.getTotal() <= 0) {
						tv_zxpl.setVisibility(View.GONE);
						mData.clear();
						adapter.notifyDataSetChanged();
						Util.setFootLoadTipsNOInfo();
					} else {
						tv_zxpl.setVisibility(View.VISIBLE);
						if (tv_comment_num != null) {
							tv_comment_num.setText("  " + pl.getTotal());
						}

						if (newItems != null && newItems.size() > 0) {
							for (int i = 0; i < newItems.size(); i++) {
								PL_Item plitem = newItems.get(i);
								// Both praise-animation flags are cleared on each fetched item
								// before they go to the adapter; footRefreshGetComentReply does
								// the same.
								plitem.setCanShowPraiseAnim(false);
								plitem.setHasShowPraiseAnim(false);
							}
							mData.clear();
							mData.addAll(newItems);
							adapter.notifyDataSetChanged();
						}
					}

				} else {
					Util.setFootLoadTipsNOInfo();
				}

			}

			@Override
			public void onFail() {
				ToastUtils.netError(mContext);
			}

		});

	}

	/**
	 * 上拉加载更多评论回复列表数据
	 * 
	 * @param commentId
	 *            评论id
	 */
	public void footRefreshGetComentReply(int commentId) {
		RequestParams rp = new RequestParams();
		rp.put("commentId", commentId);
		// Sends the current pagecount; it advances only after a response that returned items, so a
		// failed or empty response repeats the same page on the next scroll.
		rp.put("pageNum", pagecount);
		LogPrint.norroto("footRefreshGetComentReply  commentId:" + commentId + "  pageNum:" + pagecount);
		HttpClientRequest.PostRequest(UrlAddress.PLDYHFFY, rp, new RequestListener() {

			@Override
			public void onSuccess(String response, Gson gson, String cookieID) {
				LogPrint.norroto("getCommentReply:" + response);

				PL_Result pl_result = gson.fromJson(response, PL_Result.class);
				if (!pl_result.isError() && pl_result.getResult() != null) {
					PL pl = pl_result.getResult();
					List<PL_Item> newItems = pl_result.getResult().getItems();
					// pageSize is not updated here; only the first-page load sets it.
					maxPage = pl.getMaxPage();
					if (pl.getTotal() <= 0) {
						mData.clear();
						adapter.notifyDataSetChanged();
						Util.setFootLoadTipsNOInfo();
						// The early return skips the footer-tip and adapter-refresh steps below,
						// which the clear above has already done.
						return;
					} else {

						if (tv_comment_num != null) {
							tv_comment_num.setText("  " + pl.getTotal());
						}
						if (newItems != null && newItems.size() > 0) {
							for (int i = 0; i < newItems.size(); i++) {
								PL_Item plitem = newItems.get(i);
								plitem.setCanShowPraiseAnim(false);
								plitem.setHasShowPraiseAnim(false);
							}
							mData.addAll(newItems);
							++pagecount;
						}
					}
				}

				// Footer tip from this response: an empty or missing item list shows "no more"; a
				// non-empty list shows success. An error response with a result still reaches this
				// check.
				if (pl_result.getResult() != null) {
					if (pl_result.getResult().getItems() != null) {
						if (pl_result.getResult().getItems().size() == 0) {
							Util.setFootLoadTipsNOMoreInfo();
						} else {
							Util.setFootLoadTipsSuccess();
						}
					} else {
						Util.setFootLoadTipsNOMoreInfo();
					}
				}

				adapter.notifyDataSetChanged();

			}

			@Override
			public void onFail() {
				ToastUtils.netError(mContext);
			}

		});
	}

	/**
	 * 点赞评论
	 * 
	 * @param commentId
	 * @param praiseCommentRequestListener
	 */
	public static void PraiseComment(final int commentId, final PraiseCommentRequestListener praiseCommentRequestListener) {
		RequestParams rp = new RequestParams();
		rp.put("commentId", commentId);
		LogPrint.norroto("PraiseComment  commentId:" + commentId);
		HttpClientRequest.PostRequest(UrlAddress.DZPL, rp, new RequestListener() {

			@Override
			public void onSuccess(String response, Gson gson, String cookieID) {
				LogPrint.norroto("PraiseComment:" + response);

				Object_Result restlt = gson.fromJson(response, Object_Result.class);

				if (!restlt.isError()) {
					// The result is unboxed from a Boolean; only a true result writes the local
					// praised flag, and false leaves it as it was.
					boolean result = (Boolean) restlt.getResult();
					if (result) {
						SpUtil.setBoolean(commentId + "", result);
					}

					if (praiseCommentRequestListener != null) {
						praiseCommentRequestListener.onSuccess();
					}
				}
			}

			@Override
			public void onFail() {
				LogPrint.norroto("PraiseComment onFail");
			}

		});

	}

	/**
	 * 添加评论回复
	 * 
	 * @param commentParentId
	 *            父类评论ID
	 * @param content
	 *            评论内容
	 */
	public void saveCommentReply(final int commentParentId, String content) {
		RequestParams rp = new RequestParams();
		rp.put("articleId", articleId);
		rp.put("commentParentId", commentParentId);
		// commentParentId is the chosen reply target (0 for the top comment), and
		// commentTopparentId is always this screen's top commentId.
		rp.put("commentTopparentId", commentId);
		rp.put("content", content);
		LogPrint.norroto("saveCommentReply articleId:" + articleId + "  commentParentId:" + commentParentId + "  commentTopparentId:"
				+ commentId + "   content:" + content);
		HttpClientRequest.PostRequest(UrlAddress.TJXWPLHF, rp, new RequestListener() {

			@Override
			public void onSuccess(String response, Gson gson, String cookieID) {
				LogPrint.norroto("saveCommentReply:" + response);

				Object_Result result = gson.fromJson(response, Object_Result.class);
				if (!result.isError()) {
					edt_Comment.setText("");
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(edt_Comment.getWindowToken(), 0);
					// After a successful post, the first page is fetched again so the new reply
					// appears and the paging state resets.
					getCommentReply(commentId);
				} else {
					ToastUtils.showShort(mContext, "发送失败!");
				}

			}

			@Override
			public void onFail() {
				ToastUtils.netError(mContext);
			}

		});
	}

	@Override
	protected void onResume() {

		super.onResume();
		// Runs on every resume, including the first after onCreate, so the reply list loads each
		// time the screen returns to the front; the 100 ms delay defers the request.
		if (commentId >= 0) {
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					getCommentReply(commentId);
				}
			}, 100);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The global flag is set after the default back handling, and finish is called explicitly
		// as well.
		App.DETAILS = true;
		finish();
	}

}

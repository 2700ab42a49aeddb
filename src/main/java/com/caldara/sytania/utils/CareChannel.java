/*
 * Builds the request URL for news from a list of followed channels, and loads matching news rows
 * from the local xUtils database, so one channel list drives both the network fetch and the
 * offline read. GetCareUrl turns each channel's orderId into a repeated categoryList query
 * parameter. GetCareNews turns the same orderIds into OR'ed categoryId conditions on XWFL_News
 * rows, pages them by limit and page number, and sorts them by lastUpdateTime. GetCareNews keeps
 * its result in a static list shared by every caller and returns that list, so when no query runs
 * the caller gets an earlier call's list. App.db must be set up before GetCareNews is called.
 */
package com.caldara.sytania.utils;

import com.caldara.sytania.App;
import com.caldara.sytania.model.ChannelItem_Care;
import com.caldara.sytania.model.XWFL_News;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless apart from one static result list; both methods are static, so callers never create an
 * instance.
 */
public class CareChannel {

	/**
	 * Holds the result of the most recent successful GetCareNews query and is what that method
	 * returns. It starts as an empty list, so a first call with 0 or more than 30 channels returns
	 * that empty list. Any later call that runs no query, or whose query throws, returns whatever
	 * the previous query loaded. All callers share this field, so a list a caller keeps can be the
	 * same object another caller receives.
	 */
	private static List<XWFL_News> newItems = new ArrayList<XWFL_News>();

	//关注频道新闻url拼接
	public static String GetCareUrl(List<ChannelItem_Care> channnelLst,
			int pageNum) {
		// Collects the URL in one buffer so the base, one categoryList pair per channel, and the
		// paging suffix join in order. For orderIds 3 and 7 with pageNum 2, the result is
		// UrlAddress.XWFL followed by "?categoryList=3&categoryList=7&pageNum=2&pageSize=15". A
		// null list throws at the size() call below.
		StringBuffer sb = new StringBuffer();
		// The base address always gets a "?", even when the channel list is empty. An empty list
		// therefore yields the base, then "?&pageNum=…", because the loop below appends nothing.
		sb.append(UrlAddress.XWFL + "?");
		// Reused for every pass of the loop and holds the channel being appended.
		ChannelItem_Care channelItem_Care;
		// Walks the list in index order, so the categoryList values appear in the URL in the same
		// order as the list. Duplicate channels are not merged and produce repeated identical
		// pairs.
		for (int i = 0; i < channnelLst.size(); i++) {
			// The channel's orderId, not its position in the list, is the value sent to the server
			// as the category.
			channelItem_Care = channnelLst.get(i);
			// Only the first pair goes straight after the "?". Every later pair needs a leading
			// "&" to separate it from the one before.
			if (i == 0) {
				// First parameter, written without a separator because "?" was already added with
				// the base address.
				sb.append("categoryList=" + channelItem_Care.getOrderId());
			} else {
				// Each further channel adds another categoryList key with the same name. For three
				// channels with orderIds 1, 4 and 9, the loop emits
				// "categoryList=1&categoryList=4&categoryList=9".
				sb.append("&categoryList=" + channelItem_Care.getOrderId());
			}
		}
		// Page size is fixed at 15 here, whatever limit a caller later passes to GetCareNews for
		// the local query. pageNum is inserted as given, with no bounds check. This suffix starts
		// with "&" even when no categoryList pair came before it.
		sb.append("&pageNum=" + pageNum + "&pageSize=15");

		// Returns a new string on each call; no state is kept between URL builds.
		return sb.toString();
	}

	//加载本地关注频道新闻
	public static List<XWFL_News> GetCareNews(List<ChannelItem_Care> channnelLst,int limit,int pagenum) {

		// Only DbException is caught. A null list or a null App.db throws out of this method
		// instead of being absorbed here.
		try {
			// The query is chosen by exact list size, from 1 to 30 channels, and each branch
			// builds the same shape: one where clause for index 0, then one or-clause for each
			// further index. For a size of 0 or above 30 no branch matches, newItems is left as it
			// was, and the earlier result is returned. Because each branch reads only indices
			// below the size it checks, get() never goes out of range.
			if(channnelLst.size() ==1){
				// One channel: rows whose categoryId equals that channel's orderId. limit caps the
				// row count. offset is limit*pagenum, so pagenum counts from 0. With limit 15 and
				// pagenum 0 the first 15 rows come back; with pagenum 2 the offset is 30 and rows
				// 31 to 45 come back. The true flag on orderBy asks for descending lastUpdateTime,
				// newest first.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}else if (channnelLst.size() ==2) {
				// Two channels: where starts the condition and or adds the second, giving
				// categoryId = first OR categoryId = second. Swapping the two channels in the list
				// changes only the order of terms in the query text, not which rows match.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			} else if (channnelLst.size() ==3) {
				// Three channels, indices 0 to 2, joined by OR. Paging and sorting apply to the
				// combined set, so one page can mix news from all three categories by update time
				// rather than taking a share from each.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			} else if (channnelLst.size() ==4) {
				// Four channels, indices 0 to 3. If two list entries share an orderId, the
				// condition is repeated, which does not change the set of matching rows.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			} 
			else if (channnelLst.size() ==5) {
				// Five channels, indices 0 to 4. offset is computed as an int product. For
				// example, limit 20 and pagenum 4 skip 80 rows before the page starts.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==6) {
				// Six channels, indices 0 to 5, each added as another OR term on categoryId with
				// the same paging and ordering as the smaller cases.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==7) {
				// Seven channels, indices 0 to 6. The where clause always takes index 0, so the
				// list must hold at least as many entries as this branch reads, which the size
				// check guarantees.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.or("categoryId", "==", channnelLst.get(6).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==8) {
				// Eight channels, indices 0 to 7. A page past the last matching row gives back
				// whatever findAll yields for an empty result, which then replaces newItems.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.or("categoryId", "==", channnelLst.get(6).getOrderId())
						.or("categoryId", "==", channnelLst.get(7).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==9) {
				// Nine channels, indices 0 to 8, chained into one OR condition and paged as in the
				// single-channel case.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.or("categoryId", "==", channnelLst.get(6).getOrderId())
						.or("categoryId", "==", channnelLst.get(7).getOrderId())
						.or("categoryId", "==", channnelLst.get(8).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==10) {
				// Ten channels, indices 0 to 9. The builder is rebuilt from Selector.from on every
				// call, so no condition carries over from an earlier query.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.or("categoryId", "==", channnelLst.get(6).getOrderId())
						.or("categoryId", "==", channnelLst.get(7).getOrderId())
						.or("categoryId", "==", channnelLst.get(8).getOrderId())
						.or("categoryId", "==", channnelLst.get(9).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==11) {
				// Eleven channels, indices 0 to 10, all matched against categoryId with OR, then
				// limited, offset and sorted by lastUpdateTime.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.or("categoryId", "==", channnelLst.get(6).getOrderId())
						.or("categoryId", "==", channnelLst.get(7).getOrderId())
						.or("categoryId", "==", channnelLst.get(8).getOrderId())
						.or("categoryId", "==", channnelLst.get(9).getOrderId())
						.or("categoryId", "==", channnelLst.get(10).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==12) {
				// Twelve channels, indices 0 to 11. With limit 10 and pagenum 1, rows 11 to 20 of
				// the combined, sorted set are returned.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.or("categoryId", "==", channnelLst.get(6).getOrderId())
						.or("categoryId", "==", channnelLst.get(7).getOrderId())
						.or("categoryId", "==", channnelLst.get(8).getOrderId())
						.or("categoryId", "==", channnelLst.get(9).getOrderId())
						.or("categoryId", "==", channnelLst.get(10).getOrderId())
						.or("categoryId", "==", channnelLst.get(11).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==13) {
				// Thirteen channels, indices 0 to 12, same where-then-or pattern with the same
				// paging values.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.or("categoryId", "==", channnelLst.get(6).getOrderId())
						.or("categoryId", "==", channnelLst.get(7).getOrderId())
						.or("categoryId", "==", channnelLst.get(8).getOrderId())
						.or("categoryId", "==", channnelLst.get(9).getOrderId())
						.or("categoryId", "==", channnelLst.get(10).getOrderId())
						.or("categoryId", "==", channnelLst.get(11).getOrderId())
						.or("categoryId", "==", channnelLst.get(12).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==14) {
				// Fourteen channels, indices 0 to 13, each channel's orderId compared for equality
				// with the stored categoryId.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.or("categoryId", "==", channnelLst.get(6).getOrderId())
						.or("categoryId", "==", channnelLst.get(7).getOrderId())
						.or("categoryId", "==", channnelLst.get(8).getOrderId())
						.or("categoryId", "==", channnelLst.get(9).getOrderId())
						.or("categoryId", "==", channnelLst.get(10).getOrderId())
						.or("categoryId", "==", channnelLst.get(11).getOrderId())
						.or("categoryId", "==", channnelLst.get(12).getOrderId())
						.or("categoryId", "==", channnelLst.get(13).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==15) {
				// Fifteen channels, indices 0 to 14. This is the last size at which limit is
				// called after every or-clause.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.or("categoryId", "==", channnelLst.get(6).getOrderId())
						.or("categoryId", "==", channnelLst.get(7).getOrderId())
						.or("categoryId", "==", channnelLst.get(8).getOrderId())
						.or("categoryId", "==", channnelLst.get(9).getOrderId())
						.or("categoryId", "==", channnelLst.get(10).getOrderId())
						.or("categoryId", "==", channnelLst.get(11).getOrderId())
						.or("categoryId", "==", channnelLst.get(12).getOrderId())
						.or("categoryId", "==", channnelLst.get(13).getOrderId())
						.or("categoryId", "==", channnelLst.get(14).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==16) {
				// Sixteen channels, indices 0 to 15. Here limit is called after the fifteenth
				// or-clause, and the or-clause for index 15 follows it, before offset and orderBy.
				// All sixteen orderIds still end up in the condition chain.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.or("categoryId", "==", channnelLst.get(6).getOrderId())
						.or("categoryId", "==", channnelLst.get(7).getOrderId())
						.or("categoryId", "==", channnelLst.get(8).getOrderId())
						.or("categoryId", "==", channnelLst.get(9).getOrderId())
						.or("categoryId", "==", channnelLst.get(10).getOrderId())
						.or("categoryId", "==", channnelLst.get(11).getOrderId())
						.or("categoryId", "==", channnelLst.get(12).getOrderId())
						.or("categoryId", "==", channnelLst.get(13).getOrderId())
						.or("categoryId", "==", channnelLst.get(14).getOrderId())
						.limit(limit).or("categoryId", "==", channnelLst.get(15).getOrderId())
						.offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==17) {
				// Seventeen channels, indices 0 to 16. As in the sixteen case, limit sits between
				// the or-clause for index 14 and the one for index 15, and the remaining
				// conditions come after it.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.or("categoryId", "==", channnelLst.get(6).getOrderId())
						.or("categoryId", "==", channnelLst.get(7).getOrderId())
						.or("categoryId", "==", channnelLst.get(8).getOrderId())
						.or("categoryId", "==", channnelLst.get(9).getOrderId())
						.or("categoryId", "==", channnelLst.get(10).getOrderId())
						.or("categoryId", "==", channnelLst.get(11).getOrderId())
						.or("categoryId", "==", channnelLst.get(12).getOrderId())
						.or("categoryId", "==", channnelLst.get(13).getOrderId())
						.or("categoryId", "==", channnelLst.get(14).getOrderId())
						.limit(limit)
						.or("categoryId", "==", channnelLst.get(15).getOrderId())
						.or("categoryId", "==", channnelLst.get(16).getOrderId())
						.offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==18) {
				// Eighteen channels, indices 0 to 17, with limit called after index 14 and the
				// or-clauses for indices 15 to 17 added afterwards.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.or("categoryId", "==", channnelLst.get(6).getOrderId())
						.or("categoryId", "==", channnelLst.get(7).getOrderId())
						.or("categoryId", "==", channnelLst.get(8).getOrderId())
						.or("categoryId", "==", channnelLst.get(9).getOrderId())
						.or("categoryId", "==", channnelLst.get(10).getOrderId())
						.or("categoryId", "==", channnelLst.get(11).getOrderId())
						.or("categoryId", "==", channnelLst.get(12).getOrderId())
						.or("categoryId", "==", channnelLst.get(13).getOrderId())
						.or("categoryId", "==", channnelLst.get(14).getOrderId())
						.limit(limit)
						.or("categoryId", "==", channnelLst.get(15).getOrderId())
						.or("categoryId", "==", channnelLst.get(16).getOrderId())
						.or("categoryId", "==", channnelLst.get(17).getOrderId())
						.offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==19) {
				// Nineteen channels, indices 0 to 18, with limit called after index 14 and the
				// or-clauses for indices 15 to 18 following it.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.or("categoryId", "==", channnelLst.get(6).getOrderId())
						.or("categoryId", "==", channnelLst.get(7).getOrderId())
						.or("categoryId", "==", channnelLst.get(8).getOrderId())
						.or("categoryId", "==", channnelLst.get(9).getOrderId())
						.or("categoryId", "==", channnelLst.get(10).getOrderId())
						.or("categoryId", "==", channnelLst.get(11).getOrderId())
						.or("categoryId", "==", channnelLst.get(12).getOrderId())
						.or("categoryId", "==", channnelLst.get(13).getOrderId())
						.or("categoryId", "==", channnelLst.get(14).getOrderId())
						.limit(limit)
						.or("categoryId", "==", channnelLst.get(15).getOrderId())
						.or("categoryId", "==", channnelLst.get(16).getOrderId())
						.or("categoryId", "==", channnelLst.get(17).getOrderId())
						.or("categoryId", "==", channnelLst.get(18).getOrderId())
						.offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==20) {
				// Twenty channels, indices 0 to 19. From this size on, limit, offset and orderBy
				// again come after all the or-clauses.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.or("categoryId", "==", channnelLst.get(6).getOrderId())
						.or("categoryId", "==", channnelLst.get(7).getOrderId())
						.or("categoryId", "==", channnelLst.get(8).getOrderId())
						.or("categoryId", "==", channnelLst.get(9).getOrderId())
						.or("categoryId", "==", channnelLst.get(10).getOrderId())
						.or("categoryId", "==", channnelLst.get(11).getOrderId())
						.or("categoryId", "==", channnelLst.get(12).getOrderId())
						.or("categoryId", "==", channnelLst.get(13).getOrderId())
						.or("categoryId", "==", channnelLst.get(14).getOrderId())
						.or("categoryId", "==", channnelLst.get(15).getOrderId())
						.or("categoryId", "==", channnelLst.get(16).getOrderId())
						.or("categoryId", "==", channnelLst.get(17).getOrderId())
						.or("categoryId", "==", channnelLst.get(18).getOrderId())
						.or("categoryId", "==", channnelLst.get(19).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==21) {
				// Twenty-one channels, indices 0 to 20, joined by OR and paged by limit and
				// limit*pagenum.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.or("categoryId", "==", channnelLst.get(6).getOrderId())
						.or("categoryId", "==", channnelLst.get(7).getOrderId())
						.or("categoryId", "==", channnelLst.get(8).getOrderId())
						.or("categoryId", "==", channnelLst.get(9).getOrderId())
						.or("categoryId", "==", channnelLst.get(10).getOrderId())
						.or("categoryId", "==", channnelLst.get(11).getOrderId())
						.or("categoryId", "==", channnelLst.get(12).getOrderId())
						.or("categoryId", "==", channnelLst.get(13).getOrderId())
						.or("categoryId", "==", channnelLst.get(14).getOrderId())
						.or("categoryId", "==", channnelLst.get(15).getOrderId())
						.or("categoryId", "==", channnelLst.get(16).getOrderId())
						.or("categoryId", "==", channnelLst.get(17).getOrderId())
						.or("categoryId", "==", channnelLst.get(18).getOrderId())
						.or("categoryId", "==", channnelLst.get(19).getOrderId())
						.or("categoryId", "==", channnelLst.get(20).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==22) {
				// Twenty-two channels, indices 0 to 21. Each added condition makes the stored
				// categoryId match any one of the listed orderIds.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.or("categoryId", "==", channnelLst.get(6).getOrderId())
						.or("categoryId", "==", channnelLst.get(7).getOrderId())
						.or("categoryId", "==", channnelLst.get(8).getOrderId())
						.or("categoryId", "==", channnelLst.get(9).getOrderId())
						.or("categoryId", "==", channnelLst.get(10).getOrderId())
						.or("categoryId", "==", channnelLst.get(11).getOrderId())
						.or("categoryId", "==", channnelLst.get(12).getOrderId())
						.or("categoryId", "==", channnelLst.get(13).getOrderId())
						.or("categoryId", "==", channnelLst.get(14).getOrderId())
						.or("categoryId", "==", channnelLst.get(15).getOrderId())
						.or("categoryId", "==", channnelLst.get(16).getOrderId())
						.or("categoryId", "==", channnelLst.get(17).getOrderId())
						.or("categoryId", "==", channnelLst.get(18).getOrderId())
						.or("categoryId", "==", channnelLst.get(19).getOrderId())
						.or("categoryId", "==", channnelLst.get(20).getOrderId())
						.or("categoryId", "==", channnelLst.get(21).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==23) {
				// Twenty-three channels, indices 0 to 22. With limit 15 and pagenum 3 the offset
				// is 45, so rows 46 to 60 are returned.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.or("categoryId", "==", channnelLst.get(6).getOrderId())
						.or("categoryId", "==", channnelLst.get(7).getOrderId())
						.or("categoryId", "==", channnelLst.get(8).getOrderId())
						.or("categoryId", "==", channnelLst.get(9).getOrderId())
						.or("categoryId", "==", channnelLst.get(10).getOrderId())
						.or("categoryId", "==", channnelLst.get(11).getOrderId())
						.or("categoryId", "==", channnelLst.get(12).getOrderId())
						.or("categoryId", "==", channnelLst.get(13).getOrderId())
						.or("categoryId", "==", channnelLst.get(14).getOrderId())
						.or("categoryId", "==", channnelLst.get(15).getOrderId())
						.or("categoryId", "==", channnelLst.get(16).getOrderId())
						.or("categoryId", "==", channnelLst.get(17).getOrderId())
						.or("categoryId", "==", channnelLst.get(18).getOrderId())
						.or("categoryId", "==", channnelLst.get(19).getOrderId())
						.or("categoryId", "==", channnelLst.get(20).getOrderId())
						.or("categoryId", "==", channnelLst.get(21).getOrderId())
						.or("categoryId", "==", channnelLst.get(22).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==24) {
				// Twenty-four channels, indices 0 to 23, same OR chain followed by paging and
				// descending sort on lastUpdateTime.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.or("categoryId", "==", channnelLst.get(6).getOrderId())
						.or("categoryId", "==", channnelLst.get(7).getOrderId())
						.or("categoryId", "==", channnelLst.get(8).getOrderId())
						.or("categoryId", "==", channnelLst.get(9).getOrderId())
						.or("categoryId", "==", channnelLst.get(10).getOrderId())
						.or("categoryId", "==", channnelLst.get(11).getOrderId())
						.or("categoryId", "==", channnelLst.get(12).getOrderId())
						.or("categoryId", "==", channnelLst.get(13).getOrderId())
						.or("categoryId", "==", channnelLst.get(14).getOrderId())
						.or("categoryId", "==", channnelLst.get(15).getOrderId())
						.or("categoryId", "==", channnelLst.get(16).getOrderId())
						.or("categoryId", "==", channnelLst.get(17).getOrderId())
						.or("categoryId", "==", channnelLst.get(18).getOrderId())
						.or("categoryId", "==", channnelLst.get(19).getOrderId())
						.or("categoryId", "==", channnelLst.get(20).getOrderId())
						.or("categoryId", "==", channnelLst.get(21).getOrderId())
						.or("categoryId", "==", channnelLst.get(22).getOrderId())
						.or("categoryId", "==", channnelLst.get(23).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==25) {
				// Twenty-five channels, indices 0 to 24, each read once by position.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.or("categoryId", "==", channnelLst.get(6).getOrderId())
						.or("categoryId", "==", channnelLst.get(7).getOrderId())
						.or("categoryId", "==", channnelLst.get(8).getOrderId())
						.or("categoryId", "==", channnelLst.get(9).getOrderId())
						.or("categoryId", "==", channnelLst.get(10).getOrderId())
						.or("categoryId", "==", channnelLst.get(11).getOrderId())
						.or("categoryId", "==", channnelLst.get(12).getOrderId())
						.or("categoryId", "==", channnelLst.get(13).getOrderId())
						.or("categoryId", "==", channnelLst.get(14).getOrderId())
						.or("categoryId", "==", channnelLst.get(15).getOrderId())
						.or("categoryId", "==", channnelLst.get(16).getOrderId())
						.or("categoryId", "==", channnelLst.get(17).getOrderId())
						.or("categoryId", "==", channnelLst.get(18).getOrderId())
						.or("categoryId", "==", channnelLst.get(19).getOrderId())
						.or("categoryId", "==", channnelLst.get(20).getOrderId())
						.or("categoryId", "==", channnelLst.get(21).getOrderId())
						.or("categoryId", "==", channnelLst.get(22).getOrderId())
						.or("categoryId", "==", channnelLst.get(23).getOrderId())
						.or("categoryId", "==", channnelLst.get(24).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==26) {
				// Twenty-six channels, indices 0 to 25, combined into one condition before the
				// limit and offset are applied.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.or("categoryId", "==", channnelLst.get(6).getOrderId())
						.or("categoryId", "==", channnelLst.get(7).getOrderId())
						.or("categoryId", "==", channnelLst.get(8).getOrderId())
						.or("categoryId", "==", channnelLst.get(9).getOrderId())
						.or("categoryId", "==", channnelLst.get(10).getOrderId())
						.or("categoryId", "==", channnelLst.get(11).getOrderId())
						.or("categoryId", "==", channnelLst.get(12).getOrderId())
						.or("categoryId", "==", channnelLst.get(13).getOrderId())
						.or("categoryId", "==", channnelLst.get(14).getOrderId())
						.or("categoryId", "==", channnelLst.get(15).getOrderId())
						.or("categoryId", "==", channnelLst.get(16).getOrderId())
						.or("categoryId", "==", channnelLst.get(17).getOrderId())
						.or("categoryId", "==", channnelLst.get(18).getOrderId())
						.or("categoryId", "==", channnelLst.get(19).getOrderId())
						.or("categoryId", "==", channnelLst.get(20).getOrderId())
						.or("categoryId", "==", channnelLst.get(21).getOrderId())
						.or("categoryId", "==", channnelLst.get(22).getOrderId())
						.or("categoryId", "==", channnelLst.get(23).getOrderId())
						.or("categoryId", "==", channnelLst.get(24).getOrderId())
						.or("categoryId", "==", channnelLst.get(25).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==27) {
				// Twenty-seven channels, indices 0 to 26. The list is only read, never changed, so
				// the caller's list stays as passed.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.or("categoryId", "==", channnelLst.get(6).getOrderId())
						.or("categoryId", "==", channnelLst.get(7).getOrderId())
						.or("categoryId", "==", channnelLst.get(8).getOrderId())
						.or("categoryId", "==", channnelLst.get(9).getOrderId())
						.or("categoryId", "==", channnelLst.get(10).getOrderId())
						.or("categoryId", "==", channnelLst.get(11).getOrderId())
						.or("categoryId", "==", channnelLst.get(12).getOrderId())
						.or("categoryId", "==", channnelLst.get(13).getOrderId())
						.or("categoryId", "==", channnelLst.get(14).getOrderId())
						.or("categoryId", "==", channnelLst.get(15).getOrderId())
						.or("categoryId", "==", channnelLst.get(16).getOrderId())
						.or("categoryId", "==", channnelLst.get(17).getOrderId())
						.or("categoryId", "==", channnelLst.get(18).getOrderId())
						.or("categoryId", "==", channnelLst.get(19).getOrderId())
						.or("categoryId", "==", channnelLst.get(20).getOrderId())
						.or("categoryId", "==", channnelLst.get(21).getOrderId())
						.or("categoryId", "==", channnelLst.get(22).getOrderId())
						.or("categoryId", "==", channnelLst.get(23).getOrderId())
						.or("categoryId", "==", channnelLst.get(24).getOrderId())
						.or("categoryId", "==", channnelLst.get(25).getOrderId())
						.or("categoryId", "==", channnelLst.get(26).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==28) {
				// Twenty-eight channels, indices 0 to 27, with the same paging rule that pagenum 0
				// is the first page.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.or("categoryId", "==", channnelLst.get(6).getOrderId())
						.or("categoryId", "==", channnelLst.get(7).getOrderId())
						.or("categoryId", "==", channnelLst.get(8).getOrderId())
						.or("categoryId", "==", channnelLst.get(9).getOrderId())
						.or("categoryId", "==", channnelLst.get(10).getOrderId())
						.or("categoryId", "==", channnelLst.get(11).getOrderId())
						.or("categoryId", "==", channnelLst.get(12).getOrderId())
						.or("categoryId", "==", channnelLst.get(13).getOrderId())
						.or("categoryId", "==", channnelLst.get(14).getOrderId())
						.or("categoryId", "==", channnelLst.get(15).getOrderId())
						.or("categoryId", "==", channnelLst.get(16).getOrderId())
						.or("categoryId", "==", channnelLst.get(17).getOrderId())
						.or("categoryId", "==", channnelLst.get(18).getOrderId())
						.or("categoryId", "==", channnelLst.get(19).getOrderId())
						.or("categoryId", "==", channnelLst.get(20).getOrderId())
						.or("categoryId", "==", channnelLst.get(21).getOrderId())
						.or("categoryId", "==", channnelLst.get(22).getOrderId())
						.or("categoryId", "==", channnelLst.get(23).getOrderId())
						.or("categoryId", "==", channnelLst.get(24).getOrderId())
						.or("categoryId", "==", channnelLst.get(25).getOrderId())
						.or("categoryId", "==", channnelLst.get(26).getOrderId())
						.or("categoryId", "==", channnelLst.get(27).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==29) {
				// Twenty-nine channels, indices 0 to 28, OR'ed on categoryId and sorted newest
				// first.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.or("categoryId", "==", channnelLst.get(6).getOrderId())
						.or("categoryId", "==", channnelLst.get(7).getOrderId())
						.or("categoryId", "==", channnelLst.get(8).getOrderId())
						.or("categoryId", "==", channnelLst.get(9).getOrderId())
						.or("categoryId", "==", channnelLst.get(10).getOrderId())
						.or("categoryId", "==", channnelLst.get(11).getOrderId())
						.or("categoryId", "==", channnelLst.get(12).getOrderId())
						.or("categoryId", "==", channnelLst.get(13).getOrderId())
						.or("categoryId", "==", channnelLst.get(14).getOrderId())
						.or("categoryId", "==", channnelLst.get(15).getOrderId())
						.or("categoryId", "==", channnelLst.get(16).getOrderId())
						.or("categoryId", "==", channnelLst.get(17).getOrderId())
						.or("categoryId", "==", channnelLst.get(18).getOrderId())
						.or("categoryId", "==", channnelLst.get(19).getOrderId())
						.or("categoryId", "==", channnelLst.get(20).getOrderId())
						.or("categoryId", "==", channnelLst.get(21).getOrderId())
						.or("categoryId", "==", channnelLst.get(22).getOrderId())
						.or("categoryId", "==", channnelLst.get(23).getOrderId())
						.or("categoryId", "==", channnelLst.get(24).getOrderId())
						.or("categoryId", "==", channnelLst.get(25).getOrderId())
						.or("categoryId", "==", channnelLst.get(26).getOrderId())
						.or("categoryId", "==", channnelLst.get(27).getOrderId())
						.or("categoryId", "==", channnelLst.get(28).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
			else if (channnelLst.size() ==30) {
				// Thirty channels, indices 0 to 29. This is the largest size with a branch; a list
				// of 31 or more skips every branch and returns the previous newItems unchanged.
				newItems = App.db.findAll(Selector.from(XWFL_News.class).where("categoryId", "==", channnelLst.get(0).getOrderId())
						.or("categoryId", "==", channnelLst.get(1).getOrderId())
						.or("categoryId", "==", channnelLst.get(2).getOrderId())
						.or("categoryId", "==", channnelLst.get(3).getOrderId())
						.or("categoryId", "==", channnelLst.get(4).getOrderId())
						.or("categoryId", "==", channnelLst.get(5).getOrderId())
						.or("categoryId", "==", channnelLst.get(6).getOrderId())
						.or("categoryId", "==", channnelLst.get(7).getOrderId())
						.or("categoryId", "==", channnelLst.get(8).getOrderId())
						.or("categoryId", "==", channnelLst.get(9).getOrderId())
						.or("categoryId", "==", channnelLst.get(10).getOrderId())
						.or("categoryId", "==", channnelLst.get(11).getOrderId())
						.or("categoryId", "==", channnelLst.get(12).getOrderId())
						.or("categoryId", "==", channnelLst.get(13).getOrderId())
						.or("categoryId", "==", channnelLst.get(14).getOrderId())
						.or("categoryId", "==", channnelLst.get(15).getOrderId())
						.or("categoryId", "==", channnelLst.get(16).getOrderId())
						.or("categoryId", "==", channnelLst.get(17).getOrderId())
						.or("categoryId", "==", channnelLst.get(18).getOrderId())
						.or("categoryId", "==", channnelLst.get(19).getOrderId())
						.or("categoryId", "==", channnelLst.get(20).getOrderId())
						.or("categoryId", "==", channnelLst.get(21).getOrderId())
						.or("categoryId", "==", channnelLst.get(22).getOrderId())
						.or("categoryId", "==", channnelLst.get(23).getOrderId())
						.or("categoryId", "==", channnelLst.get(24).getOrderId())
						.or("categoryId", "==", channnelLst.get(25).getOrderId())
						.or("categoryId", "==", channnelLst.get(26).getOrderId())
						.or("categoryId", "==", channnelLst.get(27).getOrderId())
						.or("categoryId", "==", channnelLst.get(28).getOrderId())
						.or("categoryId", "==", channnelLst.get(29).getOrderId())
						.limit(limit).offset(limit*pagenum).orderBy("lastUpdateTime", true));
			}
		} catch (DbException e) {
			// A failed query is only printed to the log. newItems keeps its earlier value, so the
			// caller gets the last successful result, or the initial empty list, with no sign of
			// the error.
			e.printStackTrace();
		}

		// Returns the shared static list itself. A caller that changes the returned list also
		// changes what a later no-query call returns.
		return newItems;
	}
}

/*
 * Registers the content routes on the shared route map. They read and change the Store's JSON
 * tables and answer with the ok envelope, with Fail, or with a Raw body for the article page and
 * the version file. Lists are built by filtering rows with where or find, ordering them newest
 * first with byTime (a string comparison of the time fields), and passing them to Store.page with
 * a page size set per route. Each row shown to the client goes through a view method (article,
 * media, disclose, comment, reporter, manager) that adds derived counts and the viewer's like,
 * collection and follow flags; most of these work on a deep copy, so the stored row is left
 * unchanged. Comments, likes and collections name their target by a module ("article", "subscibe"
 * or "disclose") plus an id, which item resolves to the matching table.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static standin.server.ServerStandIn.Fail;
import static standin.server.ServerStandIn.Handler;
import static standin.server.ServerStandIn.Req;
import static standin.server.ServerStandIn.ok;
import static standin.server.Store.b;
import static standin.server.Store.i;
import static standin.server.Store.s;

/**
 * Content endpoints of the server stand-in: regions and categories, news lists, banners, details,
 * videos, search, likes, comments and replies, collections, reporters, readers' tips ("disclose"),
 * follows, media accounts ("subscibe") and their news, ads, welcome pages and version info.
 * Comment modules: "article" (news and videos), "subscibe" (media news), "disclose" (tips).
 */
class ContentApi {

    private final Store st;

    private ContentApi(Store st) {
        this.st = st;
    }

    static void register(Map<String, Handler> routes, Store st) {
        new ContentApi(st).routes(routes);
    }

    private void routes(Map<String, Handler> routes) {
        // ---- regions, categories, videos categories
        routes.put("/region/findAll.do", r -> ok(array(st.t("regions"))));
        routes.put("/category/listPage.do", r -> ok(array(sorted(st.t("categories"), "sortBy"))));
        routes.put("/videocategory/listPage.do", r -> ok(array(sorted(st.t("videoCategories"), "sortBy"))));

        // ---- news
        Handler list = r -> ok(Store.page(articles(r, false), r, 15));
        routes.put("/article/findArticleSearchAll.do", list);
        routes.put("/article/listScroll.do", list);
        routes.put("/article/findRunArticleAll.do", r -> {
            // Asked for without a channel: the default banners (the recommended channel's).
            boolean byDefault = r.all("categoryList").isEmpty() && r.all("regionList").isEmpty();
            List<JsonObject> l = articles(r, true);
            for (JsonObject a : l) a.addProperty("isDefault", byDefault);
            return ok(array(l));
        });
        routes.put("/article/findArticleActivity.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : byTime(st.t("articles"), "createTime")) if (b(a, "isActivity")) l.add(article(a, r.uid(), false));
            return ok(Store.page(l, r, 15));
        });
        routes.put("/article/queryArticleVideo.do", r -> {
            int cat = r.i("videoCategoryId", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : byTime(st.t("articles"), "createTime")) {
                if (!s(a, "videoId").isEmpty() && (cat == 0 || i(a, "videoCategoryId") == cat)) l.add(article(a, r.uid(), false));
            }
            return ok(Store.page(l, r, 15));
        });
        routes.put("/article/detailsDate.do", r -> {
            JsonObject a = st.need("articles", "articleId", r.i("articleId", 0));
            a.addProperty("lookCount", i(a, "lookCount") + 1);
            JsonObject res = new JsonObject();
            res.add("article", article(a, r.uid(), true));
            return ok(res);
        });
        // The article page; the older generation's pages call their WebViewFunc bridge from it: the
        // reporter, the pictures in #neirong, each comment (open, like) and "comment".
        routes.put("/article/details.do", r -> {
            JsonObject a = st.need("articles", "articleId", r.i("articleId", 0));
            String content = s(a, "content");
            for (int k = 0; a.has("contentImgList") && k < a.getAsJsonArray("contentImgList").size(); k++) {
                String src = s(a.getAsJsonArray("contentImgList").get(k).getAsJsonObject(), "src");
                content = content.replace("<!--IMG#" + k + "-->", "<img src=\"" + (src.startsWith("/") ? st.base : "") + src + "\">");
            }
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>" + s(a, "title") + "</title></head><body><h3>"
                    + s(a, "title") + "</h3><p>" + s(a, "createTime") + "</p>");
            JsonObject rep = st.find("reporters", "reporterId", i(a, "reporterId"));
            if (rep != null) html.append("<p onclick=\"window.WebViewFunc.jsCallWebView(" + i(rep, "reporterId") + ")\">" + s(rep, "name") + "</p>");
            html.append("<div id=\"neirong\">" + content + "</div>");
            for (JsonObject c : comments(i(a, "articleId"), "article", 0)) {
                JsonObject v = comment(c, r.uid());
                html.append("<p><span onclick=\"window.WebViewFunc.jsFindCallWebView(" + i(c, "commentId") + ")\">" + escape(s(v, "commenterName"))
                        + "：" + escape(s(v, "content")) + "</span> <span onclick=\"window.WebViewFunc.jsPraiseCallWebView(" + i(c, "commentId")
                        + ")\">赞 " + i(v, "likeCount") + "</span></p>");
            }
            html.append("<p onclick=\"window.WebViewFunc.jsCallWebView()\">评论</p></body></html>");
            return new ServerStandIn.Raw("text/html;charset=UTF-8", html.toString().getBytes(StandardCharsets.UTF_8));
        });
        routes.put("/article/updateLikeCountByPrimaryKeys.do", r -> {
            for (int id : ids(r.p("articleIdList"))) like("article", st.find("articles", "articleId", id), r.uid());
            return ok(new JsonObject());
        });
        routes.put("/article/searchFindArticleSearchAll.do", r -> {
            String q = r.p("sValue", "").trim();
            List<Integer> cats = ints(r.all("categoryList"));
            // The older search sends its channel's category, 0 from the recommended one (all
            // categories); it finds articles only.
            boolean older = cats.remove(Integer.valueOf(0)) || !cats.isEmpty();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : byTime(st.t("articles"), "createTime")) {
                if (!b(a, "pending") && matches(q, a, "title", "summary", "content") && (cats.isEmpty() || cats.contains(i(a, "categoryId")))) l.add(article(a, r.uid(), false));
            }
            if (!older) {
                for (JsonObject n : byTime(st.t("subscibeNews"), "creationTime")) if (matches(q, n, "articleTitle", "articleSummary")) l.add(mediaAsNews(n, r.uid()));
                for (JsonObject d : byTime(st.t("disclose"), "creationTime")) if (matches(q, d, "title", "content")) l.add(discloseAsNews(d, r.uid()));
            }
            return ok(Store.page(l, r, 15));
        });
        routes.put("/article/saveAppArticle.do", r -> {
            int uid = r.needUser();
            JsonObject rep = st.reporterOf(uid);
            if (rep == null) throw new Fail("you are not a reporter", "NOT_REPORTER");
            JsonObject a = new JsonObject();
            a.addProperty("articleId", st.newId());
            for (String k : new String[]{"title", "summary", "newsSource", "articleTypeName", "batchName", "categoryName", "regionId", "regionParentId"}) {
                a.addProperty(k, r.p(k, ""));
            }
            a.addProperty("categoryId", r.i("categoryId", 0));
            a.addProperty("videoCategoryId", r.i("videoCategoryId", 0));
            a.addProperty("reporterId", i(rep, "reporterId"));
            a.add("cover", covers(r.p("cover", "")));
            byte[] file = r.files.get("file");
            a.addProperty("content", file != null ? new String(file, StandardCharsets.UTF_8) : r.p("content", ""));
            a.addProperty("createTime", Store.now());
            // It waits for an editor (none here) before the news lists and search show it; its
            // reporter's list and its own page show it at once.
            a.addProperty("pending", true);
            st.t("articles").add(a);
            return ok(article(a, uid, false));
        });

        // ---- comments
        routes.put("/comment/AllCommentListScroll.do", r -> ok(Store.page(topComments(r, 0), r, 15)));
        routes.put("/comment/vipCommentListScroll.do", r -> ok(Store.page(topComments(r, 1), r, 15)));
        routes.put("/comment/commonCommentListScroll.do", r -> ok(Store.page(topComments(r, 2), r, 15)));
        routes.put("/comment/queryCommentReply.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : byTime(st.where("comments", "commentTopparentId", r.i("commentId", -1)), "commentTime")) l.add(comment(c, r.uid()));
            return ok(Store.page(l, r, 15));
        });
        routes.put("/comment/queryCommentById.do", r -> ok(comment(st.need("comments", "commentId", r.i("commentId", 0)), r.uid())));
        routes.put("/comment/save.do", r -> {
            int uid = r.needUser();
            if (r.p("content", "").trim().isEmpty()) throw new Fail("content is empty", null);
            JsonObject c = newComment(uid, r.i("articleId", 0), r.p("commenterModuleName", "article"), r.p("content"));
            return ok(comment(c, uid));
        });
        routes.put("/comment/commentReply.do", r -> {
            int uid = r.needUser();
            // the older generation sends commentParentId 0 for a reply to the top comment itself
            JsonObject parent = st.need("comments", "commentId", r.i("commentParentId", 0) != 0 ? r.i("commentParentId", 0) : r.i("commentTopparentId", 0));
            int top = i(parent, "commentTopparentId") != 0 ? i(parent, "commentTopparentId") : i(parent, "commentId");
            JsonObject c = newComment(uid, i(parent, "articleId"), s(parent, "module"), r.p("content", ""));
            c.addProperty("commentParentId", i(parent, "commentId"));
            c.addProperty("commentTopparentId", top);
            return ok(comment(c, uid));
        });
        routes.put("/comment/praiseCommentList.do", r -> {
            for (int id : ids(r.p("commentIdList"))) like("comment", st.find("comments", "commentId", id), r.uid());
            return ok(new JsonObject());
        });
        routes.put("/comment/praiseComment.do", r -> {
            like("comment", st.need("comments", "commentId", r.i("commentId", 0)), r.uid());
            return ok(new JsonPrimitive(true));
        });
        routes.put("/comment/deleteComment.do", r -> {
            int uid = r.needUser();
            JsonObject c = st.need("comments", "commentId", r.i("commentId", 0));
            if (i(c, "commenterId") != uid) throw new Fail("you can only delete your own comment", "NOT_OWNER");
            List<JsonObject> gone = new ArrayList<>(Collections.singletonList(c));
            for (int k = 0; k < gone.size(); k++) gone.addAll(st.where("comments", "commentParentId", i(gone.get(k), "commentId")));
            st.t("comments").removeAll(gone);
            return ok(new JsonObject());
        });

        // ---- collections
        routes.put("/article/isCollection.do", r -> {
            JsonObject res = new JsonObject();
            res.addProperty("isCollection", collection(r.needUser(), r.i("articleId", 0)) != null);
            return ok(res);
        });
        routes.put("/collection/save.do", r -> {
            int uid = r.needUser(), id = r.i("articleId", 0);
            String type = r.p("collectionType", "article");
            if (item(type, id) == null) throw new Fail("the article is not exist", "NOT_EXIST");
            if (collection(uid, id) != null) throw new Fail("this news had collection by this user", "HAD_COLLECTION");
            JsonObject c = new JsonObject();
            c.addProperty("collectionId", st.newId());
            c.addProperty("userId", uid);
            c.addProperty("articleId", id);
            c.addProperty("collectionType", type);
            c.addProperty("creationTime", Store.now());
            st.t("collections").add(c);
            return ok(new JsonPrimitive(true));
        });
        routes.put("/collection/deleteUserCollection.do", r -> {
            JsonObject c = collection(r.needUser(), r.i("articleId", 0));
            if (c == null) throw new Fail("the collection is not exist", "NOT_EXIST");
            st.t("collections").remove(c);
            return ok(new JsonPrimitive(true));
        });
        routes.put("/collection/deleteUserCollectionNew.do", r -> {
            int uid = r.needUser();
            JsonObject c = st.need("collections", "collectionId", r.i("collectionId", 0));
            if (i(c, "userId") != uid) throw new Fail("the collection is not exist", "NOT_EXIST");
            st.t("collections").remove(c);
            return ok(new JsonPrimitive(true));
        });
        Handler collections = r -> {
            int uid = r.needUser();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : byTime(st.where("collections", "userId", uid), "creationTime")) {
                String type = s(c, "collectionType");
                JsonObject o = item(type, i(c, "articleId"));
                if (o == null) continue;
                l.add("disclose".equals(type) ? discloseAsNews(o, uid) : "subscibe".equals(type) ? mediaAsNews(o, uid) : article(o, uid, false));
            }
            return ok(Store.page(l, r, 15));
        };
        routes.put("/collection/listScrollNew.do", collections);
        routes.put("/collection/listScroll.do", collections);

        // ---- reporters
        routes.put("/reporter/querySpecialReporter.do", r -> ok(Store.page(reporters("0", r.uid()), r, 15)));
        routes.put("/reporter/queryColumnReporter.do", r -> ok(Store.page(reporters("1", r.uid()), r, 15)));
        routes.put("/reporter/selectByPrimaryKey.do", r -> {
            JsonObject rep = st.find("reporters", "reporterId", r.i("reporterId", 0));
            return ok(rep == null ? null : reporter(rep, r.uid()));
        });
        routes.put("/reporter/articleListScroll.do", r -> {
            int rid = r.i("reporterId", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : byTime(st.where("articles", "reporterId", rid), "createTime")) l.add(article(a, r.uid(), false));
            return ok(Store.page(l, r, 15));
        });
        routes.put("/reporter/signUp.do", r -> {
            int uid = r.needUser();
            if (st.reporterOf(uid) != null) throw new Fail("you are a reporter already", "REPORTER_IS_EXIST");
            JsonObject u = st.need("users", "userId", uid);
            JsonObject rep = new JsonObject();
            rep.addProperty("reporterId", st.newId());
            rep.addProperty("userId", uid);
            rep.addProperty("reporterType", "COLUMN".equals(r.p("reporterTypeName")) ? "1" : "0");
            for (String k : new String[]{"name", "mobile", "companyName", "title", "idCard", "sex", "description", "columnName"}) rep.addProperty(k, r.p(k, ""));
            rep.addProperty("idPhoto", r.p("idPhotoList[0].url", ""));
            rep.addProperty("userPicture", s(u, "userPicture"));
            // no reviewer here: an application is approved at once
            rep.addProperty("status", 1);
            rep.addProperty("statusDescription", "审核通过");
            st.t("reporters").add(rep);
            return ok(reporter(rep, uid));
        });

        // ---- readers' tips
        routes.put("/disclose/queryAllDisclose.do", r -> ok(Store.page(disclosures(0, r.uid()), r, 10)));
        routes.put("/disclose/queryAllDiscloseByUserId.do", r -> ok(Store.page(disclosures(r.needUser(), r.uid()), r, 10)));
        routes.put("/disclose/attentionDiscloseList.do", r -> ok(Store.page(disclosures(r.i("attentionUserId", -1), r.uid()), r, 10)));
        routes.put("/disclose/queryDiscloseById.do", r -> {
            JsonObject d = st.need("disclose", "discloseId", r.i("discloseId", 0));
            d.addProperty("lookCount", i(d, "lookCount") + 1);
            JsonObject res = new JsonObject();
            res.add("disclose", disclose(d, r.uid()));
            List<JsonObject> top = new ArrayList<>();
            for (JsonObject c : comments(i(d, "discloseId"), "disclose", 0)) top.add(comment(c, r.uid()));
            res.add("topComment", Store.page(top, r, 10));
            return ok(res);
        });
        routes.put("/disclose/save.do", r -> {
            int uid = r.needUser();
            if (r.p("title", "").trim().isEmpty() || r.p("content", "").trim().isEmpty()) throw new Fail("title or content is empty", null);
            JsonObject d = new JsonObject();
            d.addProperty("discloseId", st.newId());
            d.addProperty("userId", uid);
            for (String k : new String[]{"title", "content", "address", "phone", "contentImg"}) d.addProperty(k, r.p(k, ""));
            d.addProperty("creationTime", Store.now());
            st.t("disclose").add(d);
            return ok(disclose(d, uid));
        });
        routes.put("/disclose/deleteDiscloseById.do", r -> {
            int uid = r.needUser();
            JsonObject d = st.need("disclose", "discloseId", r.i("discloseId", 0));
            if (i(d, "userId") != uid) throw new Fail("you can only delete your own disclose", "NOT_OWNER");
            st.t("disclose").remove(d);
            return ok(new JsonObject());
        });
        routes.put("/disclose/isLikeDisclose.do", r -> {
            for (int id : ids(r.p("discloseIdList"))) like("disclose", st.find("disclose", "discloseId", id), r.uid());
            return ok(new JsonObject());
        });
        routes.put("/accusation/save.do", r -> {
            JsonObject a = new JsonObject();
            a.addProperty("accusationId", st.newId());
            a.addProperty("discloseId", r.i("discloseId", 0));
            a.addProperty("reason", r.p("reason", ""));
            a.addProperty("userId", r.uid());
            a.addProperty("creationTime", Store.now());
            st.need("disclose", "discloseId", r.i("discloseId", 0));
            st.t("accusations").add(a);
            return ok(a);
        });

        // ---- follows
        routes.put("/user/addAttention.do", r -> ok(follow(r.needUser(), r.i("attentionUserId", 0))));
        routes.put("/user/addAttentionByReporter.do", r -> ok(follow(r.needUser(),
                i(st.need("reporters", "reporterId", r.i("reporterId", 0)), "userId"))));
        routes.put("/user/deleteAttention.do", r -> {
            int uid = r.needUser();
            JsonObject a = st.need("attentions", "attentionId", r.i("attentionId", 0));
            if (i(a, "userId") != uid) throw new Fail("the attention is not exist", "NOT_EXIST");
            st.t("attentions").remove(a);
            return ok(new JsonObject());
        });
        routes.put("/user/deleteByUserIdAttention.do", r -> ok(unfollow(r.needUser(), r.i("attentionUserId", 0))));
        routes.put("/user/deleteByReporterAttention.do", r -> ok(unfollow(r.needUser(),
                i(st.need("reporters", "reporterId", r.i("reporterId", 0)), "userId"))));
        routes.put("/user/AttentionList.do", r -> {
            int uid = r.needUser();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : byTime(st.where("attentions", "userId", uid), "creationTime")) {
                JsonObject o = st.profile(st.need("users", "userId", i(a, "attentionUserId")), uid);
                o.addProperty("attentionId", i(a, "attentionId"));
                o.addProperty("userId", uid);
                o.addProperty("attentionUserId", i(a, "attentionUserId"));
                o.addProperty("creationTime", s(a, "creationTime"));
                l.add(o);
            }
            return ok(Store.page(l, r, 15));
        });
        routes.put("/user/FansList.do", r -> {
            int uid = r.needUser();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : byTime(st.where("attentions", "attentionUserId", uid), "creationTime")) {
                JsonObject o = st.profile(st.need("users", "userId", i(a, "userId")), uid);
                o.addProperty("attentionId", i(a, "attentionId"));
                o.addProperty("attentionUserId", uid);
                o.addProperty("creationTime", s(a, "creationTime"));
                l.add(o);
            }
            return ok(Store.page(l, r, 15));
        });

        // ---- media accounts and their news
        routes.put("/subscibemanager/findAllSubscibeManager.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : st.t("subscibe")) l.add(manager(m, r.uid()));
            return ok(Store.page(l, r, 15));
        });
        routes.put("/subscibemanager/findSubscibeUser.do", r -> {
            int uid = r.needUser();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : st.t("subscibe")) if (subscribed(uid, i(m, "subscibeId"))) l.add(manager(m, uid));
            return ok(Store.page(l, r, 15));
        });
        routes.put("/subscibemanager/SubscibeByUser.do", r -> {
            int uid = r.needUser();
            for (int id : ids(r.p("subscibeId"))) {
                st.need("subscibe", "subscibeId", id);
                if (subscribed(uid, id)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("userId", uid);
                o.addProperty("subscibeId", id);
                st.t("subscriptions").add(o);
            }
            return ok(new JsonObject());
        });
        routes.put("/subscibemanager/deleteSubscibeByUser.do", r -> {
            int uid = r.needUser();
            for (int id : ids(r.p("subscibeId"))) {
                for (Iterator<JsonObject> it = st.t("subscriptions").iterator(); it.hasNext(); ) {
                    JsonObject o = it.next();
                    if (i(o, "userId") == uid && i(o, "subscibeId") == id) it.remove();
                }
            }
            return ok(new JsonObject());
        });
        routes.put("/subscibenews/queryAllSubscibeNews.do", r -> {
            int uid = r.needUser();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : byTime(st.t("subscibeNews"), "creationTime")) if (subscribed(uid, i(n, "articleManagerId"))) l.add(media(n, uid, false));
            return ok(Store.page(l, r, 15));
        });
        routes.put("/subscibenews/queryAllSubscibeByManagerId.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : byTime(st.where("subscibeNews", "articleManagerId", r.i("subscibeId", 0)), "creationTime")) l.add(media(n, r.uid(), false));
            return ok(Store.page(l, r, 15));
        });
        routes.put("/subscibenews/detailNews.do", r -> {
            JsonObject n = st.need("subscibeNews", "articleId", r.i("articleId", 0));
            n.addProperty("lookCount", i(n, "lookCount") + 1);
            JsonObject res = new JsonObject();
            res.add("article", media(n, r.uid(), true));
            List<JsonObject> top = new ArrayList<>();
            for (JsonObject c : comments(i(n, "articleId"), "subscibe", 0)) top.add(comment(c, r.uid()));
            res.add("topComment", Store.page(top, r, 8));
            return ok(res);
        });

        // ---- ads, welcome pages, version
        routes.put("/advertise/queryAllAdvertise.do", r -> ok(Store.page(st.t("ads"), r, 100)));
        routes.put("/appguide/queryAppguideByApptype.do", r -> ok(array(st.t("welcome"))));
        // the version file; a POST with version, description and appUrl (or the package as a file) publishes a new one
        routes.put("/download/upgrade.json", r -> {
            if ("POST".equals(r.method) && r.p("version") != null) {
                JsonObject v = new JsonObject();
                v.addProperty("version", r.p("version"));
                v.addProperty("description", r.p("description", ""));
                v.addProperty("appUrl", r.files.isEmpty() ? r.p("appUrl", "") : st.base + st.saveUpload(r.files.values().iterator().next(), "sytania.apk"));
                st.t("version").clear();
                st.t("version").add(v);
            }
            return new ServerStandIn.Raw("application/json;charset=UTF-8", array(st.t("version")).toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    // ------------------------------------------------------------------ queries

    /** News filtered by categoryList / regionList (repeatable), newest first; banner=true: only isRun ones. */
    private List<JsonObject> articles(Req r, boolean banner) {
        List<Integer> cats = ints(r.all("categoryList")), regs = ints(r.all("regionList"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : byTime(st.t("articles"), "createTime")) {
            if (banner && !b(a, "isRun") || b(a, "pending")) continue;
            if (!cats.isEmpty() && !cats.contains(i(a, "categoryId"))) continue;
            if (!regs.isEmpty() && !regs.contains(i(a, "regionId")) && !regs.contains(i(a, "regionParentId"))) continue;
            l.add(article(a, r.uid(), false));
        }
        return l;
    }

    /** Top-level comments of articleId in commenterModuleName; vip: 0 all, 1 VIP commenters, 2 the others. */
    private List<JsonObject> topComments(Req r, int vip) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : comments(r.i("articleId", 0), r.p("commenterModuleName", "article"), vip)) l.add(comment(c, r.uid()));
        return l;
    }

    private List<JsonObject> comments(int articleId, String module, int vip) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : byTime(st.where("comments", "articleId", articleId), "commentTime")) {
            if (!module.equals(s(c, "module")) || i(c, "commentParentId") != 0) continue;
            boolean isVip = b(st.find("users", "userId", i(c, "commenterId")), "isVip");
            if (vip == 0 || (vip == 1) == isVip) l.add(c);
        }
        return l;
    }

    private JsonObject newComment(int uid, int articleId, String module, String content) {
        if (item(module, articleId) == null) throw new Fail("the article is not exist", "NOT_EXIST");
        JsonObject c = new JsonObject();
        c.addProperty("commentId", st.newId());
        c.addProperty("articleId", articleId);
        c.addProperty("module", module);
        c.addProperty("content", content);
        c.addProperty("commenterId", uid);
        c.addProperty("commentTime", Store.now());
        st.t("comments").add(c);
        return c;
    }

    private int commentCount(int id, String module) {
        int n = 0;
        for (JsonObject c : st.where("comments", "articleId", id)) if (module.equals(s(c, "module"))) n++;
        return n;
    }

    /** Something that can be collected or commented: an article, media news or a tip. */
    private JsonObject item(String module, int id) {
        return "disclose".equals(module) ? st.find("disclose", "discloseId", id)
                : "subscibe".equals(module) ? st.find("subscibeNews", "articleId", id) : st.find("articles", "articleId", id);
    }

    private JsonObject collection(int uid, int id) {
        if (uid == 0) return null;
        for (JsonObject c : st.where("collections", "userId", uid)) if (i(c, "articleId") == id) return c;
        return null;
    }

    private boolean liked(String kind, int id, int uid) {
        if (uid == 0) return false;
        for (JsonObject l : st.where("likes", "userId", uid)) if (i(l, "id") == id && kind.equals(s(l, "kind"))) return true;
        return false;
    }

    /** One like; a logged-in user counts once. */
    private void like(String kind, JsonObject o, int uid) {
        if (o == null || liked(kind, i(o, kind + "Id"), uid)) return;
        o.addProperty("likeCount", i(o, "likeCount") + 1);
        if (uid == 0) return;
        JsonObject l = new JsonObject();
        l.addProperty("kind", kind);
        l.addProperty("id", i(o, kind + "Id"));
        l.addProperty("userId", uid);
        st.t("likes").add(l);
    }

    private boolean subscribed(int uid, int subscibeId) {
        for (JsonObject o : st.where("subscriptions", "userId", uid)) if (i(o, "subscibeId") == subscibeId) return true;
        return false;
    }

    private List<JsonObject> reporters(String type, int viewer) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject rep : st.t("reporters")) if (type.equals(s(rep, "reporterType")) && i(rep, "status") == 1) l.add(reporter(rep, viewer));
        return l;
    }

    /** Tips of one user (all when userId is 0), newest first. */
    private List<JsonObject> disclosures(int userId, int viewer) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : byTime(st.t("disclose"), "creationTime")) if (userId == 0 || i(d, "userId") == userId) l.add(disclose(d, viewer));
        return l;
    }

    private JsonObject follow(int uid, int other) {
        st.need("users", "userId", other);
        if (uid == other) throw new Fail("you can not attention yourself", "ATTENTION_SELF");
        JsonObject a = st.attention(uid, other);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("attentionId", st.newId());
            a.addProperty("userId", uid);
            a.addProperty("attentionUserId", other);
            a.addProperty("creationTime", Store.now());
            st.t("attentions").add(a);
        }
        return a;
    }

    private JsonObject unfollow(int uid, int other) {
        JsonObject a = st.attention(uid, other);
        if (a == null) throw new Fail("the attention is not exist", "NOT_EXIST");
        st.t("attentions").remove(a);
        return a;
    }

    // ------------------------------------------------------------------ views

    /** A news/video article: NewsListInfo.News, HeadNews, VedioList items, InfoDetails article and the old models. */
    private JsonObject article(JsonObject a, int viewer, boolean full) {
        JsonObject o = a.deepCopy();
        int id = i(a, "articleId");
        o.addProperty("categoryName", s(st.find("categories", "categoryId", i(a, "categoryId")), "categoryName"));
        JsonObject rep = st.find("reporters", "reporterId", i(a, "reporterId"));
        o.addProperty("reporterName", rep != null ? s(rep, "name") : s(a, "newsSource"));
        o.addProperty("articleModelName", "article");
        o.addProperty("articleType", !s(a, "videoId").isEmpty() ? 2 : b(a, "isActivity") ? 3 : 1);
        o.addProperty("commentCount", commentCount(id, "article"));
        o.addProperty("likeCount", i(a, "likeCount"));
        o.addProperty("lookCount", i(a, "lookCount"));
        o.addProperty("lastUpdateTime", s(a, "createTime"));
        o.addProperty("isRun", b(a, "isRun"));
        o.addProperty("isLooked", false);
        o.addProperty("isPraise", liked("article", id, viewer));
        o.addProperty("isLike", liked("article", id, viewer));
        JsonObject col = collection(viewer, id);
        o.addProperty("collectionId", col == null ? 0 : i(col, "collectionId"));
        o.addProperty("isCollection", col != null);
        if (!full) {
            o.remove("content");
            o.remove("contentImgList");
        } else if (!o.has("contentImgList")) {
            o.add("contentImgList", new JsonArray());
        }
        return o;
    }

    /** A media account (MediaChooseListModel.ItemsBean). */
    private JsonObject manager(JsonObject m, int viewer) {
        JsonObject o = m.deepCopy();
        o.addProperty("isEnabled", true);
        o.addProperty("isSubscibe", viewer != 0 && subscribed(viewer, i(m, "subscibeId")));
        return o;
    }

    /** Media news: MediaNewsListModel items and, full, MediaDetailsModel's article. */
    private JsonObject media(JsonObject n, int viewer, boolean full) {
        JsonObject o = n.deepCopy();
        JsonObject m = st.find("subscibe", "subscibeId", i(n, "articleManagerId"));
        o.addProperty("managerName", s(m, "subscibeName"));
        o.addProperty("subscibeSummary", s(m, "summary"));
        o.add("managerImg", m != null && m.has("headimg") ? m.get("headimg") : new JsonArray());
        o.addProperty("isCollection", collection(viewer, i(n, "articleId")) != null);
        o.addProperty("commentCount", commentCount(i(n, "articleId"), "subscibe"));
        if (!full) {
            o.remove("content");
            o.remove("contentImgList");
        } else {
            JsonArray imgs = new JsonArray();
            if (n.has("contentImgList")) {
                for (JsonElement e : n.getAsJsonArray("contentImgList")) {
                    JsonObject img = e.getAsJsonObject().deepCopy();
                    for (String k : new String[]{"alt", "pixel", "ref", "src"}) if (!img.has(k)) img.addProperty(k, "");
                    imgs.add(img);
                }
            }
            o.add("contentImgList", imgs);
        }
        return o;
    }

    /** Media news as a NewsListInfo.News row (articleModelName "subscibe"). */
    private JsonObject mediaAsNews(JsonObject n, int viewer) {
        JsonObject m = media(n, viewer, false);
        JsonObject o = new JsonObject();
        o.addProperty("articleId", i(n, "articleId"));
        o.addProperty("articleModelName", "subscibe");
        o.addProperty("title", s(n, "articleTitle"));
        o.addProperty("summary", s(n, "articleSummary"));
        o.addProperty("batchName", s(m, "managerName"));
        o.addProperty("createTime", s(n, "creationTime"));
        o.addProperty("lastUpdateTime", s(n, "creationTime"));
        o.add("cover", covers(s(n, "cover")));
        o.addProperty("lookCount", i(n, "lookCount"));
        o.addProperty("commentCount", i(m, "commentCount"));
        JsonObject col = collection(viewer, i(n, "articleId"));
        o.addProperty("collectionId", col == null ? 0 : i(col, "collectionId"));
        return o;
    }

    /** A tip: NewsMaterial_Item, MyNewsMaterial_Item and NewsMaterial_Details' disclose. */
    private JsonObject disclose(JsonObject d, int viewer) {
        JsonObject o = d.deepCopy();
        int id = i(d, "discloseId");
        JsonObject u = st.find("users", "userId", i(d, "userId"));
        JsonObject p = u == null ? new JsonObject() : st.profile(u, viewer);
        o.addProperty("userName", s(u, "userAlias"));
        o.addProperty("headImg", s(u, "userPicture"));
        o.addProperty("companyName", s(u, "companyName"));
        o.addProperty("userDescription", s(u, "description"));
        o.addProperty("reporterId", i(p, "reporterId"));
        o.addProperty("attentionCount", i(p, "attentionCount"));
        o.addProperty("fansCount", i(p, "fansCount"));
        o.addProperty("isAttention", b(p, "isAttention"));
        o.addProperty("likeCount", i(d, "likeCount"));
        o.addProperty("lookCount", i(d, "lookCount"));
        o.addProperty("commentCount", commentCount(id, "disclose"));
        o.addProperty("isLike", liked("disclose", id, viewer));
        o.addProperty("isCollection", collection(viewer, id) != null);
        boolean reported = false;
        for (JsonObject a : st.where("accusations", "discloseId", id)) reported |= viewer != 0 && i(a, "userId") == viewer;
        o.addProperty("isReport", reported);
        o.addProperty("isEnabled", true);
        o.addProperty("contentImgList", s(d, "contentImg"));
        o.addProperty("imgList", s(d, "contentImg"));
        return o;
    }

    /** A tip as a NewsListInfo.News row (articleModelName "disclose"). */
    private JsonObject discloseAsNews(JsonObject d, int viewer) {
        JsonObject t = disclose(d, viewer);
        JsonObject o = new JsonObject();
        o.addProperty("articleId", i(d, "discloseId"));
        o.addProperty("articleModelName", "disclose");
        o.addProperty("title", s(d, "title"));
        o.addProperty("content", s(d, "content"));
        o.addProperty("album", s(d, "contentImg"));
        o.addProperty("reporterName", s(t, "userName"));
        o.addProperty("deleteCover", s(t, "headImg"));
        o.addProperty("summary", s(d, "address"));
        o.addProperty("createTime", s(d, "creationTime"));
        o.addProperty("lastUpdateTime", s(d, "creationTime"));
        o.addProperty("likeCount", i(t, "likeCount"));
        o.addProperty("lookCount", i(t, "lookCount"));
        o.addProperty("commentCount", i(t, "commentCount"));
        o.addProperty("isLike", b(t, "isLike"));
        JsonObject col = collection(viewer, i(d, "discloseId"));
        o.addProperty("collectionId", col == null ? 0 : i(col, "collectionId"));
        return o;
    }

    /** A comment: CommentModel items, the old PL_Item and the pushed CommetData. */
    private JsonObject comment(JsonObject c, int viewer) {
        JsonObject o = new JsonObject();
        int id = i(c, "commentId");
        JsonObject u = st.find("users", "userId", i(c, "commenterId"));
        o.addProperty("commentId", id);
        o.addProperty("articleId", i(c, "articleId"));
        o.addProperty("content", s(c, "content"));
        o.addProperty("commenterId", i(c, "commenterId"));
        o.addProperty("commenterName", s(u, "userAlias"));
        o.addProperty("commenterPicture", s(u, "userPicture"));
        o.addProperty("commenterIsVip", b(u, "isVip"));
        o.addProperty("commenterType", 0);
        o.addProperty("commenterModuleName", s(c, "module"));
        o.addProperty("commentTime", s(c, "commentTime"));
        o.addProperty("commentReplyCount", st.where("comments", "commentTopparentId", id).size());
        int parent = i(c, "commentParentId");
        if (parent != 0) {
            o.addProperty("commentParentId", "" + parent);
            o.addProperty("commentTopparentId", "" + i(c, "commentTopparentId"));
            if (parent != i(c, "commentTopparentId")) {
                o.addProperty("replyCommenterName", s(st.find("users", "userId", i(st.find("comments", "commentId", parent), "commenterId")), "userAlias"));
            }
        }
        o.addProperty("level", parent == 0 ? 0 : 1);
        o.addProperty("likeCount", i(c, "likeCount"));
        o.addProperty("isEnabled", true);
        o.addProperty("isPraise", liked("comment", id, viewer));
        JsonObject item = item(s(c, "module"), i(c, "articleId"));
        o.addProperty("title", item == null ? "" : s(item, item.has("title") ? "title" : "articleTitle"));
        return o;
    }

    /** A reporter: JiZhe_Item and the old JIZHE_News. */
    private JsonObject reporter(JsonObject rep, int viewer) {
        JsonObject o = rep.deepCopy();
        JsonObject u = st.find("users", "userId", i(rep, "userId"));
        if (u != null) o.addProperty("userPicture", s(u, "userPicture"));
        if (!o.has("name") || s(o, "name").isEmpty()) o.addProperty("name", s(u, "userAlias"));
        o.addProperty("postingNumber", st.where("articles", "reporterId", i(rep, "reporterId")).size());
        o.addProperty("isAttention", viewer != 0 && st.attention(viewer, i(rep, "userId")) != null);
        o.remove("idCard");
        o.remove("mobile");
        return o;
    }

    // ------------------------------------------------------------------ helpers

    private static JsonArray array(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        for (JsonElement e : l) a.add(e);
        return a;
    }

    /** By the number in key, smallest first. */
    private static List<JsonObject> sorted(List<JsonObject> l, final String key) {
        List<JsonObject> c = new ArrayList<>(l);
        Collections.sort(c, new Comparator<JsonObject>() {
            public int compare(JsonObject x, JsonObject y) {
                return Integer.compare(i(x, key), i(y, key));
            }
        });
        return c;
    }

    /** Newest first by a "yyyy-MM-dd HH:mm:ss" field. */
    private static List<JsonObject> byTime(List<JsonObject> l, final String key) {
        List<JsonObject> c = new ArrayList<>(l);
        Collections.sort(c, new Comparator<JsonObject>() {
            public int compare(JsonObject x, JsonObject y) {
                return s(y, key).compareTo(s(x, key));
            }
        });
        return c;
    }

    private static List<Integer> ints(List<String> l) {
        List<Integer> n = new ArrayList<>();
        for (String v : l) n.addAll(ids(v));
        return n;
    }

    private static boolean matches(String q, JsonObject o, String... keys) {
        if (q.isEmpty()) return true;
        for (String k : keys) if (s(o, k).contains(q)) return true;
        return false;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static List<Integer> ids(String list) {
        List<Integer> l = new ArrayList<>();
        if (list != null) {
            for (String id : list.split(",")) {
                try {
                    l.add((int) Double.parseDouble(id.trim()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return l;
    }

    /** "a,b" -> [{"url":"a"},{"url":"b"}] */
    private static JsonArray covers(String list) {
        JsonArray a = new JsonArray();
        for (String url : list.split(",")) {
            if (url.trim().isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("url", url.trim());
            a.add(o);
        }
        return a;
    }
}

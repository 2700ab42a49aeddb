/*
 * Drives an article's comments through the real screens. A reader logs in, opens an article from
 * the home list and posts a comment. The tests then follow that comment into the full comment list
 * and the comment details page to reply to it, like it and delete it. comments reads texts out of
 * an adapter, row scrolls a RecyclerView until a bound row shows a text, and openAndPost combines
 * login, opening and posting. Each posted text ends in a nanoTime suffix, so a run does not match
 * comments that earlier runs left on the server.
 */
package com.caldara.sytania.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldara.sytania.R;
import com.caldara.sytania.TestEnv;
import com.caldara.sytania.home_page.information.Activity_Info_Details;
import com.caldara.sytania.home_page.information.InfoDetailsTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Comments on an article: post, the full list, reply, like, delete.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    /** The comment texts of a comment list's adapter. */
    static List<String> comments(Adatper_Comment_List adapter) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's data through getItem, so the result includes rows that have not been
        // bound on screen.
        for (int i = 0; i < adapter.getItemCount(); i++) out.add(adapter.getItem(i).getContent());
        return out;
    }

    /** The row of a comment list that shows the text, scrolled onto the screen. */
    static View row(RecyclerView list, String text) throws Exception {
        // RecyclerView binds only rows near the screen, so each position is scrolled to and given
        // 40 ms to lay out before its holder is looked up. A null holder means the row is not
        // bound and is skipped.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            TestEnv.settle(40);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(p);
            View c = h == null ? null : h.itemView.findViewById(R.id.tv_content);
            // endsWith is used rather than equals because a reply's shown text has a prefix:
            // "回复读者小陈：谢谢" still matches "谢谢".
            if (c != null && InfoDetailsTest.texts(c).get(0).endsWith(text)) return h.itemView;
        }
        // Reached only after every position was tried and no bound row ended with the text.
        throw new AssertionError("no comment " + text);
    }

    /** Logs reader 10 in, opens the article from the home list and posts a comment there. */
    static Activity_Info_Details openAndPost(String text) throws Exception {
        TestEnv.login("13800000010");
        Activity_Info_Details d = InfoDetailsTest.open();
        d.findViewById(R.id.et_comment).performClick();
        d.et_comment_write.setText(text);
        d.tv_send.performClick();
        // Waits on the adapter's data, so the post has come back and been added before any caller
        // looks for its row.
        TestEnv.waitFor(() -> comments(d.adatper_comment_list).contains(text));
        return d;
    }

    @Test
    public void postedCommentShowsInTheListAndTheFullList() throws Exception {
        String text = "花灯真好看" + System.nanoTime();
        Activity_Info_Details d = openAndPost(text);
        // The article page offers no deleting.
        assertEquals(View.GONE, row(d.xrv_content, text).findViewById(R.id.tv_sc).getVisibility());
        d.tv_read_more.performClick();
        Activity_Comment_List all = TestEnv.next(Activity_Comment_List.class);
        TestEnv.waitFor(() -> comments(all.adatper_comment_list).contains(text));
    }

    @Test
    public void replyToAComment() throws Exception {
        String text = "几点结束？" + System.nanoTime();
        Activity_Info_Details d = openAndPost(text);
        // Clicking the comment body opens Activity_Comment_Details for that comment; its
        // tv_content must show exactly the posted text.
        row(d.xrv_content, text).findViewById(R.id.rl_content).performClick();
        Activity_Comment_Details c = TestEnv.next(Activity_Comment_Details.class);
        assertEquals(text, InfoDetailsTest.texts(c.findViewById(R.id.tv_content)).get(0));
        c.findViewById(R.id.et_comment).performClick();
        c.et_comment_write.setText("十点结束");
        c.tv_send.performClick();
        TestEnv.waitFor(() -> comments(c.adatper_comment_list).contains("十点结束"));
        // A reply to that reply carries the name of the one replied to.
        row(c.xrv_content, "十点结束").findViewById(R.id.tv_hf).performClick();
        c.et_comment_write.setText("谢谢");
        c.tv_send.performClick();
        // The stored content of the reply marks the replied-to name as "(@\*读者小陈*\)" before the
        // text. The row renders that same reply as "回复读者小陈：" followed by the text, which the next
        // line checks.
        TestEnv.waitFor(() -> comments(c.adatper_comment_list).contains("(@\\*读者小陈*\\)谢谢"));
        assertEquals("回复读者小陈：谢谢", InfoDetailsTest.texts(row(c.xrv_content, "谢谢").findViewById(R.id.tv_content)).get(0));
    }

    @Test
    public void likeACommentIsSentOnLeaving() throws Exception {
        String text = "支持" + System.nanoTime();
        Activity_Info_Details d = openAndPost(text);
        View row = row(d.xrv_content, text);
        row.findViewById(R.id.iv_like).performClick();
        // The count reads "1" right after the click, before the page is left.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_dianzan_num)).getText().toString());
        d.onBackPressed();
        TestEnv.settle(300);
        // Reopening loads the comments again. A count of 1 there means the like had reached the
        // server by the time the page was left.
        Activity_Info_Details again = InfoDetailsTest.open();
        TestEnv.waitFor(() -> comments(again.adatper_comment_list).contains(text));
        // indexOf finds the fresh comment's position in the reloaded adapter so that its like
        // count can be read.
        assertEquals(1, again.adatper_comment_list.getItem(comments(again.adatper_comment_list).indexOf(text)).getLikeCount());
    }

    @Test
    public void deleteOnesOwnComment() throws Exception {
        String text = "发错了" + System.nanoTime();
        Activity_Info_Details d = openAndPost(text);
        d.tv_read_more.performClick();
        Activity_Comment_List all = TestEnv.next(Activity_Comment_List.class);
        TestEnv.waitFor(() -> comments(all.adatper_comment_list).contains(text));
        assertEquals(View.VISIBLE, row(all.xrv_content, text).findViewById(R.id.tv_sc).getVisibility());
        row(all.xrv_content, text).findViewById(R.id.tv_sc).performClick();
        // The comment leaving the adapter shows the local list dropped it after the click on
        // tv_sc.
        TestEnv.waitFor(() -> !comments(all.adatper_comment_list).contains(text));
        // onRefresh reloads from the server and the 500 ms settle gives the reload time. The final
        // check therefore proves the server removed the comment, not just the screen.
        all.onRefresh();
        TestEnv.settle(500);
        assertFalse(comments(all.adatper_comment_list).contains(text));
    }
}

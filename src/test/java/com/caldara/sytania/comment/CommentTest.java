package com.caldara.sytania.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.support.v7.widget.RecyclerView;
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
        for (int i = 0; i < adapter.getItemCount(); i++) out.add(adapter.getItem(i).getContent());
        return out;
    }

    /** The row of a comment list that shows the text, scrolled onto the screen. */
    static View row(RecyclerView list, String text) throws Exception {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            TestEnv.settle(40);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(p);
            View c = h == null ? null : h.itemView.findViewById(R.id.tv_content);
            if (c != null && InfoDetailsTest.texts(c).get(0).endsWith(text)) return h.itemView;
        }
        throw new AssertionError("no comment " + text);
    }

    @Test
    public void postedCommentShowsInTheListAndTheFullList() throws Exception {
        TestEnv.login("13800000010");
        Activity_Info_Details d = InfoDetailsTest.openFromHome(InfoDetailsTest.TITLE);
        TestEnv.waitFor(() -> d.tv_read_more != null && d.findViewById(R.id.ll_praise_right).isShown());
        d.findViewById(R.id.et_comment).performClick();
        String text = "花灯真好看" + System.nanoTime();
        d.et_comment_write.setText(text);
        d.tv_send.performClick();
        TestEnv.waitFor(() -> comments(d.adatper_comment_list).contains(text));
        d.tv_read_more.performClick();
        Activity_Comment_List all = (Activity_Comment_List) InfoDetailsTest.next(Activity_Comment_List.class);
        TestEnv.waitFor(() -> comments(all.adatper_comment_list).contains(text));
    }
}

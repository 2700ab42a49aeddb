// Stand-in for expandabletextview (jaydenxiao, not served): text cut to a few lines with a "全文"/"收起" toggle that expands and collapses it on tap.
package jaydenxiao.com.expandabletextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpandableTextView extends LinearLayout {
    private static final int COLLAPSED_LINES = 4;
    private final TextView content, toggle;
    private boolean collapsed = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        addView(content, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        toggle = new TextView(context);
        toggle.setTextColor(0xFF3F6DB5);
        toggle.setText("全文");
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapsed = !collapsed;
                toggle.setText(collapsed ? "全文" : "收起");
                requestLayout();
            }
        });
        addView(toggle, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public void setText(CharSequence text) {
        content.setText(text);
        requestLayout();
    }

    // Measures the full text first; only text longer than COLLAPSED_LINES gets the toggle.
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        toggle.setVisibility(GONE);
        content.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthSpec, heightSpec);
        if (content.getLineCount() <= COLLAPSED_LINES) return;
        if (collapsed) content.setMaxLines(COLLAPSED_LINES);
        toggle.setVisibility(VISIBLE);
        super.onMeasure(widthSpec, heightSpec);
    }
}

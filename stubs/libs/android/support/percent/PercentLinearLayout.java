// Stand-in for PercentLinearLayout, which the served com.android.support:percent lacks (it came from a
// third-party percent extension that is not served): a plain LinearLayout; the app's layouts give no
// percentage sizes.
package android.support.percent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context) {
        super(context);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

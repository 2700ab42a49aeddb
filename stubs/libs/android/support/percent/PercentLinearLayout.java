// Stand-in for the support percent library (com.android.support:percent, not served): PercentLinearLayout as a
// plain LinearLayout; the app's layouts give no percentage sizes.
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

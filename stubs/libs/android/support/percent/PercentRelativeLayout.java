// Stand-in for the support percent library (com.android.support:percent, not served): PercentRelativeLayout as a
// plain RelativeLayout; the app's layouts give no percentage sizes.
package android.support.percent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for AndroidX's ConstraintLayout, which no registry here serves: a plain platform
// RelativeLayout, the platform layout that places children relative to each other.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for com.ornach.richtext (RichView), which no registry serves: a plain LinearLayout.
package com.ornach.richtext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Ignores the library's own styling attributes.
 */
public class RichView extends LinearLayout {
    public RichView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

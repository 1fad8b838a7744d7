// Stand-in for com.ornach.richtext (RichText), which no registry serves: a plain TextView.
package com.ornach.richtext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Ignores the library's own styling attributes.
 */
public class RichText extends TextView {
    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

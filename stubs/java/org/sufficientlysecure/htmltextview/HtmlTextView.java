// Stand-in for htmltextview (outside code that no registry serves): shows HTML through Android's
// own Html parser.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {
    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        // Plain Html.fromHtml, without the library's extra tag handling.
        setText(Html.fromHtml(html));
    }
}

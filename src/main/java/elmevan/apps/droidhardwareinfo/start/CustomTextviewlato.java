/*
 * A TextView inflated from XML that, outside the layout editor preview, draws text in a font
 * loaded from the app assets, and sets itself selected so marquee ellipsizing can scroll.
 */
package elmevan.apps.droidhardwareinfo.start;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextviewlato extends TextView
{

    // This is the constructor if calling from the XML
    public CustomTextviewlato(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        if (!isInEditMode())
            setTypeface(Typeface.createFromAsset(context.getAssets(), "poppins_regular.ttf"));
        this.setSelected(true);
    }
}

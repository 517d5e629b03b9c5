/*
 * Shows a chart entry's y value, passed through a ValueFormatter and followed by a fixed unit
 * string, in a marker view inflated from the caller's layout. The text is set before the base
 * refreshContent runs, so the base class measures and places the marker around the new text.
 */
package basic.common.widget.view;

import android.content.Context;
import android.widget.TextView;

import com.brateria.holdonaiglasses.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Chart marker showing the tapped entry's value with a unit, e.g. "12.5kg", in tvContent of the
 * given layout.
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;
    private final String unit;
    private final ValueFormatter formatter = new ValueFormatter();

    public MyMarkerView(Context context, int layoutResource, String unit) {
        super(context, layoutResource);
        this.unit = unit;
        // The layout passed in must contain a TextView with id tvContent. It can only be found
        // after super has inflated that layout.
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(formatter.getFormattedValue(e.getY()) + unit);
        super.refreshContent(e, highlight);
    }
}

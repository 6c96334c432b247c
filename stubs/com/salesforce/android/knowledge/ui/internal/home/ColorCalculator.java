// Stand-in for the customer-service SDK's knowledge UI (not served): the tint of each home category, the
// brand colour made lighter by a step (in percent) for each place in the list, over a number of shades.
package com.salesforce.android.knowledge.ui.internal.home;

import android.graphics.Color;
import androidx.core.graphics.ColorUtils;
import com.salesforce.android.knowledge.core.model.ArticleSummary;
import com.salesforce.android.knowledge.ui.article.Ranker;

class ColorCalculator implements Ranker {
    private final int color;
    private final int shades;
    private final int step;

    ColorCalculator(int color, int shades, int step) {
        this.color = color;
        this.shades = shades;
        this.step = step;
    }

    @Override
    public int rank(ArticleSummary category, int position) {
        return ColorUtils.blendARGB(color, Color.WHITE, (position % shades) * step / 100f);
    }
}

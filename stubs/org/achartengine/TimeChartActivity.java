// Stand-in chart screen for AChartEngine's time chart, which no registry here serves: it draws no
// chart, but shows the chart title and, for each series in its colour, the series title and its
// points (the date in the given pattern, then the value) as text.
package org.achartengine;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class TimeChartActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    XYMultipleSeriesDataset dataset =
        (XYMultipleSeriesDataset) getIntent().getSerializableExtra(ChartFactory.DATASET);
    XYMultipleSeriesRenderer renderer =
        (XYMultipleSeriesRenderer) getIntent().getSerializableExtra(ChartFactory.RENDERER);
    SimpleDateFormat format =
        new SimpleDateFormat(getIntent().getStringExtra(ChartFactory.FORMAT));
    DecimalFormat number = new DecimalFormat("0.##");

    SpannableStringBuilder text = new SpannableStringBuilder(renderer.getChartTitle());
    text.append("\n").append(renderer.getYTitle()).append(" / ").append(renderer.getXTitle());
    for (int s = 0; s < dataset.getSeriesCount(); s++) {
      TimeSeries series = dataset.getSeriesAt(s);
      int start = text.length();
      text.append("\n\n").append(series.getTitle());
      for (int i = 0; i < series.getItemCount(); i++) {
        text.append("\n").append(format.format(series.getX(i)))
            .append("  ").append(number.format(series.getY(i)));
      }
      text.setSpan(new ForegroundColorSpan(renderer.getSeriesRendererAt(s).getColor()), start,
          text.length(), 0);
    }
    TextView view = new TextView(this);
    view.setText(text);
    view.setTextColor(Color.WHITE);
    view.setPadding(16, 16, 16, 16);
    ScrollView scroll = new ScrollView(this);
    scroll.setBackgroundColor(Color.BLACK);
    scroll.addView(view);
    setContentView(scroll);
  }
}

// Stand-in for AChartEngine's ChartFactory, which no registry here serves: the time chart's
// Intent opens the stand-in chart screen, TimeChartActivity, with the dataset, the renderer and
// the date pattern.
package org.achartengine;

import android.content.Context;
import android.content.Intent;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {
  static final String DATASET = "dataset";
  static final String RENDERER = "renderer";
  static final String FORMAT = "format";

  private ChartFactory() {}

  public static Intent getTimeChartIntent(Context context, XYMultipleSeriesDataset dataset,
      XYMultipleSeriesRenderer renderer, String format) {
    // Opens this text screen, where AChartEngine's intent opens its own activity that draws the
    // chart.
    Intent intent = new Intent(context, TimeChartActivity.class);
    intent.putExtra(DATASET, dataset);
    intent.putExtra(RENDERER, renderer);
    intent.putExtra(FORMAT, format);
    return intent;
  }
}

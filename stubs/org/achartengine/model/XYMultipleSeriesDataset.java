// Stand-in for AChartEngine's XYMultipleSeriesDataset, which no registry here serves: the series
// of one chart.
package org.achartengine.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesDataset implements Serializable {
  private final List<TimeSeries> series = new ArrayList<TimeSeries>();

  /**
   * Takes only TimeSeries; AChartEngine's takes any XYSeries.
   */
  public void addSeries(TimeSeries s) {
    series.add(s);
  }

  public int getSeriesCount() {
    return series.size();
  }

  public TimeSeries getSeriesAt(int index) {
    return series.get(index);
  }
}

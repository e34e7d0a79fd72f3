// Stand-in for AChartEngine's XYSeriesRenderer, which no registry here serves: the colour and
// point style of one series.
package org.achartengine.renderer;

import java.io.Serializable;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer implements Serializable {
  private int color;
  private PointStyle pointStyle;

  public void setColor(int color) {
    this.color = color;
  }

  public int getColor() {
    return color;
  }

  public void setPointStyle(PointStyle pointStyle) {
    this.pointStyle = pointStyle;
  }
}

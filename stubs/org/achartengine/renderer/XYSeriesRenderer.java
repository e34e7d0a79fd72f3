// Stand-in for AChartEngine's XYSeriesRenderer, which no registry here serves: the colour and
// point style of one series; the stand-in chart screen uses the colour and draws no points.
package org.achartengine.renderer;

import java.io.Serializable;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer implements Serializable {
  private int color;

  public void setColor(int color) {
    this.color = color;
  }

  public int getColor() {
    return color;
  }

  /**
   * Drops the style; AChartEngine's keeps it for getPointStyle.
   */
  public void setPointStyle(PointStyle pointStyle) {}
}

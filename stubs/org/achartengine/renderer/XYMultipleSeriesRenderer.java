// Stand-in for AChartEngine's XYMultipleSeriesRenderer, which no registry here serves: it keeps
// the titles and the series renderers, which the stand-in chart screen shows. It draws no chart,
// so the axis, label, grid and zoom settings have nothing to act on and are not kept.
package org.achartengine.renderer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesRenderer implements Serializable {
  private final List<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();
  private String chartTitle = "";
  private String xTitle = "";
  private String yTitle = "";

  /**
   * Holds only XYSeriesRenderer; AChartEngine's holds any SimpleSeriesRenderer.
   */
  public void addSeriesRenderer(XYSeriesRenderer renderer) {
    renderers.add(renderer);
  }

  public XYSeriesRenderer getSeriesRendererAt(int index) {
    return renderers.get(index);
  }

  public void setChartTitle(String title) {
    chartTitle = title;
  }

  public String getChartTitle() {
    return chartTitle;
  }

  public void setXTitle(String title) {
    xTitle = title;
  }

  public String getXTitle() {
    return xTitle;
  }

  public void setYTitle(String title) {
    yTitle = title;
  }

  public String getYTitle() {
    return yTitle;
  }

  public void setXAxisMin(double min) {}

  public void setXAxisMax(double max) {}

  public void setYAxisMin(double min) {}

  public void setYAxisMax(double max) {}

  public void setAxesColor(int color) {}

  public void setLabelsColor(int color) {}

  public void setXLabelsColor(int color) {}

  public void setYLabelsColor(int axis, int color) {}

  public void setYLabels(int count) {}

  public void setPointSize(float size) {}

  public void setShowGrid(boolean show) {}

  public void setZoomButtonsVisible(boolean visible) {}

  public void setDisplayChartValues(boolean display) {}

  public void setChartValuesTextSize(float size) {}
}

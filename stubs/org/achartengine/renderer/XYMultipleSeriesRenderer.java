// Stand-in for AChartEngine's XYMultipleSeriesRenderer, which no registry here serves: it keeps
// the chart's settings; the stand-in chart screen shows the titles and the series colours.
package org.achartengine.renderer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesRenderer implements Serializable {
  private final List<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();
  private String chartTitle = "";
  private String xTitle = "";
  private String yTitle = "";
  private double xMin, xMax, yMin, yMax;
  private int axesColor, labelsColor, xLabelsColor, yLabelsColor, yLabels;
  private float pointSize, chartValuesTextSize;
  private boolean showGrid, zoomButtonsVisible, displayChartValues;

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

  public void setXAxisMin(double min) {
    xMin = min;
  }

  public void setXAxisMax(double max) {
    xMax = max;
  }

  public void setYAxisMin(double min) {
    yMin = min;
  }

  public void setYAxisMax(double max) {
    yMax = max;
  }

  public void setAxesColor(int color) {
    axesColor = color;
  }

  public void setLabelsColor(int color) {
    labelsColor = color;
  }

  public void setXLabelsColor(int color) {
    xLabelsColor = color;
  }

  public void setYLabelsColor(int axis, int color) {
    yLabelsColor = color;
  }

  public void setYLabels(int count) {
    yLabels = count;
  }

  public void setPointSize(float size) {
    pointSize = size;
  }

  public void setShowGrid(boolean show) {
    showGrid = show;
  }

  public void setZoomButtonsVisible(boolean visible) {
    zoomButtonsVisible = visible;
  }

  public void setDisplayChartValues(boolean display) {
    displayChartValues = display;
  }

  public void setChartValuesTextSize(float size) {
    chartValuesTextSize = size;
  }
}

/*
 * Turns parallel arrays of dates and values into an AChartEngine dataset and renderer, and returns
 * the Intent that shows them as a time chart. Subclasses read their rows and then call
 * buildTimeChart. That method finds the Y ceiling, puts in a placeholder when there are no dates,
 * and runs buildRenderer, setChartSettings and setTimeChartStyle in that order before
 * buildDateDataset. Series, colours and point styles are paired by index, so the title, colour,
 * style and value arrays must all have the same length.
 */
package com.fentelin.blogspot.corazonfree;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Base of the charts: builds their datasets and renderers.
 */
public abstract class AbstractDemoChart implements IDemoChart {

  /**
   * One time series a title, with the dates and values at the same index.
   */
  protected XYMultipleSeriesDataset buildDateDataset(String[] titles, List<Date[]> xValues,
      List<double[]> yValues) {
    XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
    for (int i = 0; i < titles.length; i++) {
      TimeSeries series = new TimeSeries(titles[i]);
      Date[] xV = xValues.get(i);
      double[] yV = yValues.get(i);
      // Each value array must be at least as long as its date array; a shorter one throws
      // ArrayIndexOutOfBoundsException, and extra values are ignored.
      for (int k = 0; k < xV.length; k++) {
        series.add(xV[k], yV[k]);
      }
      dataset.addSeries(series);
    }
    return dataset;
  }

  /**
   * One series renderer a colour, with the point style at the same index.
   */
  protected XYMultipleSeriesRenderer buildRenderer(int[] colors, PointStyle[] styles) {
    XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
    // Renderers are added in the same index order as the series in buildDateDataset, which is how
    // a colour is matched to a series; styles needs at least colors.length entries.
    for (int i = 0; i < colors.length; i++) {
      XYSeriesRenderer r = new XYSeriesRenderer();
      r.setColor(colors[i]);
      r.setPointStyle(styles[i]);
      renderer.addSeriesRenderer(r);
    }
    return renderer;
  }

  protected void setChartSettings(XYMultipleSeriesRenderer renderer, String title, String xTitle,
      String yTitle, double xMin, double xMax, double yMin, double yMax, int axesColor,
      int labelsColor) {
    renderer.setChartTitle(title);
    renderer.setXTitle(xTitle);
    renderer.setYTitle(yTitle);
    renderer.setXAxisMin(xMin);
    renderer.setXAxisMax(xMax);
    renderer.setYAxisMin(yMin);
    renderer.setYAxisMax(yMax);
    renderer.setAxesColor(axesColor);
    renderer.setLabelsColor(labelsColor);
  }

  /**
   * The points, grid, zoom buttons, values and colours of every time chart.
   */
  protected void setTimeChartStyle(XYMultipleSeriesRenderer renderer) {
    renderer.setYLabels(10);
    renderer.setPointSize(8);
    renderer.setShowGrid(true);
    renderer.setZoomButtonsVisible(true);
    renderer.setDisplayChartValues(true);
    renderer.setChartValuesTextSize(16);
    renderer.setLabelsColor(Color.GREEN);
    renderer.setXLabelsColor(Color.CYAN);
    renderer.setYLabelsColor(0, Color.CYAN);
    renderer.setAxesColor(Color.BLUE);
  }

  /**
   * The time chart in Grafica1_Peso's shape, one series a title over the same dates: with no
   * dates one placeholder point of value 1 stands in every series, and the Y axis tops out at 1.2
   * times the largest value read.
   */
  protected Intent buildTimeChart(Context context, String titulo, String ejeY, String[] titles, Date[] fechas,
      List<double[]> values, int[] colors, PointStyle[] styles, String format) {
    // Starts at 0 and reads only the stored values, so the ceiling never goes below 0 and is 0
    // when there are no rows. Example: weights 70, 71 and 72 give 72 and a Y maximum of 0.2 × 72 +
    // 72 = 86.4.
    double valorMayor = 0;
    for (double[] serie : values) {
      for (double v : serie) {
        valorMayor = Math.max(valorMayor, v);
      }
    }
    // With no rows every value array is empty; one date and a value of 1 per series keep fechas[0]
    // below from throwing. This writes into the caller's list, so that list must support set.
    if (fechas.length == 0) {
      fechas = new Date[] {new Date(112, 1, 1)};
      for (int s = 0; s < values.size(); s++) {
        values.set(s, new double[] {1});
      }
    }
    List<Date[]> dates = new ArrayList<Date[]>();
    // Every series shares the same date array, so each value array must have exactly fechas.length
    // entries.
    for (int s = 0; s < titles.length; s++) {
      dates.add(fechas);
    }
    XYMultipleSeriesRenderer renderer = buildRenderer(colors, styles);
    // The X range runs from the first date to the last, so callers must pass the dates in
    // ascending order.
    setChartSettings(renderer, titulo, context.getString(R.string.tituloX), ejeY,
        fechas[0].getTime(), fechas[fechas.length - 1].getTime(), 0, 0.2 * valorMayor + valorMayor,
        Color.GRAY, Color.LTGRAY);
    // Runs after setChartSettings, so its blue axes and green labels replace the gray colours
    // passed just above.
    setTimeChartStyle(renderer);
    return ChartFactory.getTimeChartIntent(context, buildDateDataset(titles, dates, values), renderer,
        format);
  }
}

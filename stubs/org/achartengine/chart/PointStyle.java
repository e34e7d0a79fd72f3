// Stand-in for AChartEngine's PointStyle, which no registry here serves: the point styles the
// charts name.
package org.achartengine.chart;

public enum PointStyle {
  /**
   * Three values only; AChartEngine's also has X, SQUARE and POINT.
   */
  CIRCLE, DIAMOND, TRIANGLE
}

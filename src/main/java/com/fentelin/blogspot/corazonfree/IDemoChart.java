package com.fentelin.blogspot.corazonfree;

import android.content.Context;
import android.content.Intent;

/**
 * A chart that DatosC_C can open.
 */
public interface IDemoChart {
  /**
   * Builds the chart from the stored data.
   *
   * @param context the context
   * @return the Intent that shows the chart
   */
  Intent execute(Context context);
}

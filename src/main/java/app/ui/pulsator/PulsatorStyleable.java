/*
 * Holds an array of attribute ids and constants giving each attribute's position in it, so code
 * that reads the styled values can fetch each one by index.
 */
package app.ui.pulsator;

public final class PulsatorStyleable {
  /**
   * Each index constant below names a slot in this array, so the entry order must stay in step
   * with them.
   */
  public static final int[] Pulsator4Droid = new int[] {
      R.attr.pulse_color,
      R.attr.pulse_count,
      R.attr.pulse_duration,
      R.attr.pulse_interpolator,
      R.attr.pulse_maxScale,
      R.attr.pulse_repeat,
      R.attr.pulse_startFromScratch
  };

  /**
   * Positions run from 0 to 6, matching the array's order.
   */
  public static final int Pulsator4Droid_pulse_color = 0;

  public static final int Pulsator4Droid_pulse_count = 1;

  public static final int Pulsator4Droid_pulse_duration = 2;

  public static final int Pulsator4Droid_pulse_interpolator = 3;

  public static final int Pulsator4Droid_pulse_maxScale = 4;

  public static final int Pulsator4Droid_pulse_repeat = 5;

  public static final int Pulsator4Droid_pulse_startFromScratch = 6;
}

/* Stand-in for the MPAndroidChart library (not served by any registry): only the members the app calls. */
package com.github.mikephil.charting.formatter;

/** Formats slice values as percents (the renderer that would use it is not rebuilt). */
public class PercentFormatter {
}

/* Stand-in for the MPAndroidChart library (not served by any registry): only the members the app calls. */
package d.c.a.a.e;

/** Formats slice values as percents (the renderer that would use it is not rebuilt). */
public class PercentFormatter {
}

/*
 * Stateless static helpers for charts, text and binder calls: styling a chart line set, mapping a
 * value linearly, assembling strings, adding info rows, writing a formatted number into a
 * TextView, logging a remote error, and reading a binder interface from a Parcel.
 */
package app.sensor.util;

import android.os.Parcel;
import android.os.RemoteException;
import android.widget.TextView;

import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.dynamic.IObjectWrapper;

import app.model.InfoItem;
import app.util.StorageUtils;

import java.text.DecimalFormat;
import java.util.List;

import elmevan.apps.droidhardwareinfo.Activity.SensorDetail;

import org.xmlpull.v1.XmlPullParser;

public class ChartHelper {
    
    /**
     * The color id is resolved through the activity's Resources; visible only decides whether
     * point circles are drawn, not whether the line is shown.
     */
    public static void styleDataSet(SensorDetail sensorDetail, int colorId, LineDataSet lineDataSet, boolean visible, float lineWidth) {
        int color = sensorDetail.getResources().getColor(colorId);
        lineDataSet.setColor(color);
        lineDataSet.setDrawCircles(visible);
        lineDataSet.setLineWidth(lineWidth);
    }
    
    /**
     * Scales the offset from inMin by inMax, then adds outMin; for example value 5, inMin 2, inMax
     * 3, outMin 1 gives (5 − 2) × 3 + 1 = 10.
     */
    public static float mapRange(float value, float inMin, float inMax, float outMin) {
        return (value - inMin) * inMax + outMin;
    }
    
    /**
     * String.valueOf turns null into "null", so a null text yields 4 + offset rather than
     * throwing; "abc" with offset 2 gives 5.
     */
    public static int offsetByLength(String text, int offset) {
        return String.valueOf(text).length() + offset;
    }
    
    public static String concat3(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }
    
    /**
     * Appends into the caller's builder, so the result also holds anything the builder already
     * contained.
     */
    public static String appendPair(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }
    
    /**
     * Prefixes the parser's current position description, placing the message after the location.
     */
    public static String appendPosition(XmlPullParser parser, StringBuilder sb, String str) {
        sb.append(parser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }
    
    /**
     * Returns the builder rather than a String, so callers can keep appending.
     */
    public static StringBuilder newBuilder4(int capacity, String s1, String s2, String s3, String s4) {
        return new StringBuilder(capacity)
                .append(s1)
                .append(s2)
                .append(s3)
                .append(s4);
    }
    
    public static StringBuilder startBuilder(String s) {
        return new StringBuilder()
                .append(s);
    }
    
    public static StringBuilder newBuilder3(String s1, String s2, String s3) {
        return new StringBuilder()
                .append(s1)
                .append(s2)
                .append(s3);
    }
    
    public static void addInfo(String label, String value, String unit, List<InfoItem> items) {
        items.add(new InfoItem(label, value, unit));
    }
    
    /**
     * The builder is not cleared, so the shown text includes whatever it held before the formatted
     * value.
     */
    public static void setFormattedText(DecimalFormat decimalFormat, double value, StringBuilder sb, TextView textView) {
        sb.append(decimalFormat.format(value));
        textView.setText(sb.toString());
    }
    
    /**
     * Logs first, then returns a new RemoteException without message or cause; the caller must
     * throw it.
     */
    public static RemoteException logRemoteError(String message, Throwable throwable) {
        StorageUtils.logError(message, throwable);
        return new RemoteException();
    }
    
    /**
     * The parcel is recycled after the read, so the caller must not touch it afterwards.
     */
    public static IObjectWrapper readServiceInterface(Parcel parcel) {
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }
    
    public static String formatIntPair(int capacity, String text, int number) {
        return new StringBuilder(capacity)
                .append(text)
                .append(number)
                .toString();
    }
    
    /**
     * Alternates text and numbers; "x=", 3, ",y=", 4 gives "x=3,y=4".
     */
    public static String formatQuad(int capacity, String s1, int n1, String s2, int n2) {
        return new StringBuilder(capacity)
                .append(s1)
                .append(n1)
                .append(s2)
                .append(n2)
                .toString();
    }
    
    public static String concatWithCapacity(int capacity, String s1, String s2) {
        return new StringBuilder(capacity)
                .append(s1)
                .append(s2)
                .toString();
    }
    
    public static String concatWithCapacity3(int capacity, String s1, String s2, String s3) {
        return new StringBuilder(capacity)
                .append(s1)
                .append(s2)
                .append(s3)
                .toString();
    }
    
    public static String concat2(String s1, String s2) {
        return s1 + s2;
    }
}

/*
 * Holds one sensor's properties as public fields, filled by the full constructor. resId is a
 * drawable resource shown as the row icon and forwarded as an int, while every other field is
 * forwarded as text when the row is clicked.
 */
package app.model;

public class SensorInfo {
    public double maxRange;
    public String name;
    public double power;
    public double resolution;
    public int intType;
    public String vendor;
    public int versionCode;
    public String sensorType;
    public int resId;
    public SensorInfo(){

    }
    public SensorInfo(double maxRange, String name, double power, double resolution, int intType, String vendor, int versionCode, String sensorType, int resId){
        this.maxRange = maxRange;
        this.name = name;
        this.power = power;
        this.resolution = resolution;
        this.intType = intType;
        this.vendor = vendor;
        this.versionCode = versionCode;
        this.sensorType = sensorType;
        this.resId = resId;
    }
}

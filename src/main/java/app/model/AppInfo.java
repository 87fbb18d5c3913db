/*
 * Plain holder for one app row: display name, version text and an optional Base64 icon. The int
 * flag argument is not stored.
 */
package app.model;

public class AppInfo {
    public String name;
    public String version;
    public String iconBase64;
    public AppInfo(){

    }
    public AppInfo(String name, String version, String iconBase64,int flag){
        this.name = name;
        this.version = version;
        this.iconBase64 = iconBase64;
    }
}

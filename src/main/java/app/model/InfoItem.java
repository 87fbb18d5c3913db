/*
 * Key/value pair for one info row. The type argument is not stored.
 */
package app.model;

public class InfoItem {
    public String key;
    public String value;
    public InfoItem(){

    }
    public InfoItem(String key, String value, String type){
        this.key = key;
        this.value = value;
    }
}

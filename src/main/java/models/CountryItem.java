/*
 * A plain holder for one country name, which starts as null.
 */
package models;

public class CountryItem {
    public String country;
}

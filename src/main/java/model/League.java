/*
 * A plain holder for a league's key and display name.
 */
package model;

public class League {
    public String key;
    public String name;
}

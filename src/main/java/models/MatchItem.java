/*
 * One fixture's text fields, each starting empty rather than null.
 */
package models;

public class MatchItem {
    public String date = "";
    public String scoreTime = "";
    public String localTeam = "";
    public String visitorTeam = "";
    public String leagueName = "";
    public String time = "";
}

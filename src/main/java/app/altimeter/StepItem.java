/*
 * Holds one help row's title and image resource id for AltimeterHelpAdapter.
 */
package app.altimeter;

public class StepItem {
    public int imageRes;
    public String title;
}

/*
 * Two global on/off switches, featureA and featureB, both false until assigned.
 */
package app.flags;

public class Flags {

    public static boolean featureA;

    public static boolean featureB;

}

/*
 * Holds the API base URLs; getHost ignores its host type and returns whatever BASE_HOST holds at
 * the time of the call.
 */
package com.obnorel.meals.api;

public class ApiConstants {
    public static final String HEADER = "http://api.uat.example/";//test

    public static String BASE_CHINA = "https://api.example/";//国内生产
    public static String BASE_DE = "https://ger.example/";//德国生产

    /**
     * Not final, so another base URL can be assigned at runtime, and getHost reads it again on
     * each call.
     */
    public static String BASE_HOST = BASE_CHINA;

    /**
     * hostType never changes the result: every branch returns BASE_HOST.
     */
    public static String getHost(int hostType){
        String host;
        switch (hostType){
            case HostType.AUT_JSS:
                host = BASE_HOST;
                break;
            case HostType.JSS:
                host = BASE_HOST;
                break;
            default:
                host = BASE_HOST;
                break;
        }
        return host;
    }
}

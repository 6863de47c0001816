// Stand-in for a location library's error codes; code 3 is the one the app reports.
package A1;

public class b_2 {
    public static String e(int code) {
        return code == 3 ? "LOCATION_SETTINGS_UNAVAILABLE" : "UNKNOWN_ERROR";
    }

    public static String d(int code) {
        return code == 3 ? "The location settings could not be read." : "An unknown error occurred.";
    }
}

/*
 * Holds the server base URL; the czc.appServerUrl system property overrides the default.
 */
package api;

public class ApiConfig {
    public static String baseUrl = System.getProperty("czc.appServerUrl", "https://www.app-server.example/controller/app/");

}

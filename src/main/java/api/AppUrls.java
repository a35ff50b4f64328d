/*
 * Holds the server base URL, which the czc.appServerUrl system property can override, and hostUrl,
 * which is that URL with "controller/app/" removed.
 */
package api;

public class AppUrls {
    public static String baseUrl = System.getProperty("czc.appServerUrl", "https://www.app-server.example/controller/app/");

    public static String controllerPath = "controller/app/";  //控制器

    public static String hostUrl = baseUrl.replace(controllerPath,"");


}

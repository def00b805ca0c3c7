package app.util;

public class UrlBuilder {

    /** Joins a scheme such as "https://", a host and a path starting with "/". */
    public static String build(String scheme, String host, String path) {
        return scheme + host + path;
    }
}

package helpers;

/**
 * Tidies a pasted link: surrounding blanks and a missing scheme.
 */
public class UrlCleaner {

    public static String clean(String url) {
        url = url.trim();
        if (url.startsWith("www.") || url.startsWith("instagram.com")) {
            url = "https://" + url;
        }
        return url;
    }
}

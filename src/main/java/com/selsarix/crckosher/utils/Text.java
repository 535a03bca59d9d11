package com.selsarix.crckosher.utils;

import java.net.URI;
import java.net.URL;

public class Text {

    /**
     * Percent-escapes the characters a URL may not hold, such as spaces, and leaves the rest as
     * it is. A string that is no URL comes back unchanged.
     */
    public static String convertToURLEscapingIllegalCharacters(String string) {
        try {
            URL url = new URL(string);
            // The multi-argument URI constructor quotes illegal characters in each part, so a path
            // "/a b" becomes "/a%20b".
            return new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(),
                    url.getPath(), url.getQuery(), url.getRef()).toASCIIString();
        } catch (Exception e) {
            return string;
        }
    }
}

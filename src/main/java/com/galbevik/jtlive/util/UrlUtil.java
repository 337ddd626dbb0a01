package com.galbevik.jtlive.util;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlUtil {

    public static String getDomain(String urlString) {

        String protocol = "";
        String host = "";

        try {
            URL url = new URL(urlString);
            host = url.getAuthority();
            // The authority keeps a port (host:port). This takes its first occurrence in the raw
            // string, which comes after the scheme.
            int hostStart = urlString.indexOf(host);
            protocol = urlString.substring(0, hostStart);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return protocol + host;
    }
}

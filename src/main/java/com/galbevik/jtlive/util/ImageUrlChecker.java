/*
 * Decides whether a URL names an image by checking the file extension of its path against a fixed
 * set of lowercase extensions.
 */
package com.galbevik.jtlive.util;

import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ImageUrlChecker {

    public static boolean isImageUrl(String url) {
        try {
            URL parsedUrl = new URL(url);
            String path = parsedUrl.getPath().toLowerCase();

            int dotIndex = path.lastIndexOf('.');
            // The dot must follow the last slash and must not be the final character. For
            // "/a.b/photo" the dot is at 2 and the slash at 4, so this is false. "/x/pic.PNG" is
            // lowered to "png", which matches.
            if (dotIndex > path.lastIndexOf('/') && dotIndex + 1 < path.length()) {
                String ext = path.substring(dotIndex + 1);
                return IMAGE_EXTENSIONS.contains(ext);
            }
        } catch (Exception ignored) {
        }
        // A malformed or null URL is caught above and also ends here as false.
        return false;
    }

    private static final Set<String> IMAGE_EXTENSIONS = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "gif", "webp", "bmp"
    ));
}

package com.zallarex.law.util;

/**
 * Makes an asset page fit for WebView.loadData, which reads its data as a URL: '%' and '#' are
 * escaped so that they neither garble the page nor cut it off. Everything else stays as written.
 */
public class ContentFormatter {

    public static String format(String content) {
        return content.replace("%", "%25").replace("#", "%23");
    }
}

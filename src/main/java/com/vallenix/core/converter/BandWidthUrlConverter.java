/*
 * Turns a variant playlist entry into the absolute URL the downloader fetches.
 */
package com.vallenix.core.converter;

import com.arialyy.aria.core.processor.IBandWidthUrlConverter;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * A variant playlist entry is resolved against the master playlist URL, as VodTsUrlConverter
 * does for segments. If either fails to parse, the entry is returned unchanged.
 */
public class BandWidthUrlConverter implements IBandWidthUrlConverter {
    @Override
    public String convert(String m3u8Url, String bandWidthUrl) {
        // An entry that already starts with one of these schemes skips parsing. A null entry
        // throws NullPointerException here.
        if (bandWidthUrl.startsWith("http://") || bandWidthUrl.startsWith("https://")) {
            return bandWidthUrl;
        }
        try {
            // A relative entry replaces the last segment of the master URL's path. An entry
            // starting with a slash replaces the whole path.
            return new URL(new URL(m3u8Url), bandWidthUrl).toString();
        } catch (MalformedURLException e) {
            return bandWidthUrl;
        }
    }
}

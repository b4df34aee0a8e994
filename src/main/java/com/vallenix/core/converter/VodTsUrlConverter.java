package com.vallenix.core.converter;

import com.arialyy.aria.core.processor.IVodTsUrlConverter;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class VodTsUrlConverter implements IVodTsUrlConverter {
    @Override
    public List<String> convert(String m3u8Url, List<String> tsUrls) {
        List<String> urls = new ArrayList<>();
        try {
            URL playlistUrl = new URL(m3u8Url);
            for (String url : tsUrls) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    urls.add(url);
                } else {
                    URL segmentUrl = new URL(playlistUrl, url);
                    urls.add(segmentUrl.toString());
                }
            }
            return urls;
        } catch (MalformedURLException e) {
            // Any malformed URL discards the partly built list and returns the input unchanged.
            return tsUrls;
        }
    }
}

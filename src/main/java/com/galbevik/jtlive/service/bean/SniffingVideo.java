/*
 * Holds one sniffed request. Its url, content type, headers map and both flags are fixed at
 * construction, while the title, episode list and fetched response can be set later. As a
 * Parcelable, writeToParcel and the Parcel constructor must keep the same field order, and the
 * jsoup response is left out of the parcel. equals and hashCode look only at the url, title,
 * content type and video flag.
 */
package com.galbevik.jtlive.service.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.galbevik.jtlive.player.model.EpisodeBean;

import org.jsoup.Connection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One request seen by the sniffing filter: a video (url, content type and the page's request
 * headers, to play it with), a page resource fetched for the WebView (its response), or nothing
 * known (the fetch failed).
 */
public class SniffingVideo implements Parcelable {

    private final String url;
    private final String contentType;
    private final Map<String, String> headers;
    private String title;
    private final boolean video;
    private final boolean nullResult;
    private List<EpisodeBean> episodeBeanList = new ArrayList<>();
    /** Not parcelled: only the WebView's request thread reads it. */
    private transient Connection.Response response;

    public SniffingVideo(String url, String contentType, Map<String, String> headers, String title, boolean video, boolean nullResult) {
        this.url = url;
        // A null content type is stored as "", so getContentType does not return null.
        this.contentType = contentType == null ? "" : contentType;
        // The caller's map is copied, so headers added to it later, such as more added to the
        // sniffing filter's map, do not reach this object; a null map gives an empty one.
        this.headers = headers == null ? new HashMap<>() : new HashMap<>(headers);
        this.title = title;
        this.video = video;
        this.nullResult = nullResult;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a change to one side needs
     * the same change to the other.
     */
    protected SniffingVideo(Parcel in) {
        url = in.readString();
        contentType = in.readString();
        // Headers come as a count followed by that many key/value pairs, e.g. 2, "Referer", r,
        // "Cookie", c.
        headers = new HashMap<>();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            headers.put(in.readString(), in.readString());
        }
        title = in.readString();
        video = in.readByte() != 0;
        nullResult = in.readByte() != 0;
        // The episodes are read into the list made by the field initializer, which has already run
        // at this point.
        in.readTypedList(episodeBeanList, EpisodeBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(contentType);
        dest.writeInt(headers.size());
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeString(title);
        dest.writeByte((byte) (video ? 1 : 0));
        dest.writeByte((byte) (nullResult ? 1 : 0));
        // The response is not written, so a copy rebuilt from a Parcel has hasResponse false.
        dest.writeTypedList(episodeBeanList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SniffingVideo> CREATOR = new Creator<SniffingVideo>() {
        @Override
        public SniffingVideo createFromParcel(Parcel in) {
            return new SniffingVideo(in);
        }

        @Override
        public SniffingVideo[] newArray(int size) {
            return new SniffingVideo[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public String getContentType() {
        return contentType;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isVideo() {
        return video;
    }

    public boolean isNull() {
        return nullResult;
    }

    public List<EpisodeBean> getEpisodeBeanList() {
        return episodeBeanList;
    }

    public void setEpisodeBeanList(List<EpisodeBean> episodeBeanList) {
        // A null list becomes an empty one, so getEpisodeBeanList stays non-null.
        this.episodeBeanList = episodeBeanList == null ? new ArrayList<>() : episodeBeanList;
    }

    public boolean hasResponse() {
        return response != null;
    }

    public Connection.Response getResponse() {
        return response;
    }

    public void setResponse(Connection.Response response) {
        this.response = response;
    }

    /**
     * Headers, nullResult, episodes and response do not count, so two objects with the same URL
     * and title but different headers are equal. The title does count, and it can change through
     * setTitle.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SniffingVideo)) {
            return false;
        }
        SniffingVideo that = (SniffingVideo) o;
        return video == that.video && Objects.equals(url, that.url) && Objects.equals(title, that.title)
                && Objects.equals(contentType, that.contentType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, title, contentType, video);
    }
}

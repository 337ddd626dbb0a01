/** Stand-in for EasyHttp's FileContentResolver (library not served): written from the app's calls. */
package com.hjq.http.model;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;

/** A File that stands for a content Uri (scoped storage); deleting it deletes the Uri's row. */
public class FileContentResolver extends File {

    private final ContentResolver resolver;
    private final Uri contentUri;
    private final String fileName;

    public FileContentResolver(Context context, Uri uri, String fileName) {
        super(uri.toString());
        this.resolver = context.getContentResolver();
        this.contentUri = uri;
        this.fileName = fileName;
    }

    public Uri getContentUri() {
        return contentUri;
    }

    @Override
    public String getName() {
        return fileName;
    }

    @Override
    public boolean delete() {
        if ("file".equals(contentUri.getScheme())) {
            return new File(contentUri.getPath()).delete();
        }
        return resolver.delete(contentUri, null, null) > 0;
    }
}

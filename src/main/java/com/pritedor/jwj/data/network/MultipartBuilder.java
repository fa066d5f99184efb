/*
 * Turns a list of files into multipart parts, each under the form field name file, and pairs
 * files.get(i) with mediaTypes.get(i) by index.
 */
package com.pritedor.jwj.data.network;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartBuilder {

    public static List<MultipartBody.Part> createFileParts(List<File> files, List<String> mediaTypes) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            // Null, missing or non-regular files are skipped, but the index still advances, so
            // media types stay aligned. mediaTypes needs at least as many entries as files, and an
            // empty list gives an empty result.
            if (files.get(i) != null && files.get(i).exists() && files.get(i).isFile()) {
                RequestBody requestFile = RequestBody.create(MediaType.parse(mediaTypes.get(i)), files.get(i));
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", files.get(i).getName(), requestFile);
                parts.add(body);
            }
        }
        return parts;
    }

}

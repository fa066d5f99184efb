/*
 * Holds one request's form fields, path parameter and uploads, and gives handlers typed readers
 * over them; each reader throws an ApiError that becomes the {code, msg} envelope, and user throws
 * the 403 one when the token maps to no logged-in user.
 */
package shopstub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One parsed POST: its form fields (body and query together), path parameter and uploaded files. */
final class Req {

    /** A refusal that becomes the envelope {code, msg}; 403 means the login has expired. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One endpoint. It returns the envelope's data (null for none) or throws ApiError. */
    interface Route {
        Object handle(Req q);
    }

    static final class Upload {
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final Map<String, List<String>> form = new HashMap<>();
    final List<Upload> uploads = new ArrayList<>();
    Store store; // set once the request holds the store's lock
    String pathParam;

    static ApiError fail(String msg) {
        return new ApiError(1, msg);
    }

    void add(String key, String value) {
        List<String> values = form.get(key);
        if (values == null) form.put(key, values = new ArrayList<>());
        values.add(value);
    }

    /** The first value of a field, or null when absent (Retrofit leaves null arguments out). */
    String str(String key) {
        List<String> values = form.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    List<String> list(String key) {
        List<String> values = form.get(key);
        return values == null ? Collections.<String>emptyList() : values;
    }

    /** A field that must be present and not blank; otherwise the user sees msg. */
    String need(String key, String msg) {
        String v = str(key);
        if (v == null || v.trim().isEmpty()) throw fail(msg);
        return v.trim();
    }

    int integer(String key, int fallback) {
        String v = str(key);
        if (v == null || v.trim().isEmpty()) return fallback;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw fail("参数格式不正确:" + key);
        }
    }

    /** A positive whole count such as a quantity, or an error with msg. */
    int count(String key, String msg) {
        String v = str(key);
        try {
            int n = Integer.parseInt(v == null ? "" : v.trim());
            if (n < 1) throw fail(msg);
            return n;
        } catch (NumberFormatException e) {
            throw fail(msg);
        }
    }

    /** page starts at 1; the home screen sends 0 for its first screen, which means the same. */
    int page() {
        return Math.max(1, integer("page", 1));
    }

    /** The logged-in user for the token field, or 403. */
    Store.User user() {
        String token = str("token");
        Store.User u = token == null ? null : store.tokens.get(token);
        if (u == null) throw new ApiError(403, "登陆已失效,请重新登陆");
        return u;
    }
}

/*
 * Serves as the network entry in ImageLoader's handler list; the caller reads the returned source
 * and closes it.
 */
package app.imageloader;

import java.io.IOException;
import java.net.URL;

import okio.Okio;

/** Fetches http and https images with java.net and hands the body on as an okio Source. */
public class NetworkRequestHandler extends RequestHandler {

    @Override
    public boolean canHandleRequest(Request data) {
        String scheme = data.uri.getScheme();
        return "http".equals(scheme) || "https".equals(scheme);
    }

    @Override
    public Result load(Request data, int networkPolicy) throws IOException {
        // networkPolicy is not consulted here; a failure to open the stream comes out as an
        // IOException.
        return new Result(Okio.source(new URL(data.uri.toString()).openStream()), ImageLoader.LoadedFrom.NETWORK);
    }
}

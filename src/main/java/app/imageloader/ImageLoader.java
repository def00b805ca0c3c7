/*
 * Loads an image for a view on AsyncTask's shared thread pool. decode asks the handlers in order,
 * uses the first that accepts the request, reads its whole body into memory and decodes it,
 * possibly twice so a sample size can be worked out from the bounds first. load wraps decode so
 * that an IOException becomes a null bitmap, and the view is changed only when a bitmap arrives.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;

/**
 * Loads an image off the main thread: the first RequestHandler that can handle the request
 * fetches it, the bitmap is decoded sampled down to the request's size, and it is set on the
 * target view on the main thread. A failed load leaves the view as it was.
 */
public class ImageLoader {

    public enum LoadedFrom {
        NETWORK
    }

    /**
     * Single-element immutable list, so only the network handler is ever asked; supporting other
     * schemes means replacing the list, not adding to it.
     */
    public final List<RequestHandler> handlers = Collections.<RequestHandler>singletonList(new NetworkRequestHandler());

    public void load(final Request request, final ImageView target) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            public Bitmap doInBackground(Void... nothing) {
                try {
                    return decode(request);
                } catch (IOException e) {
                    return null;
                }
            }

            @Override
            public void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    target.setImageBitmap(bitmap);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public Bitmap decode(Request request) throws IOException {
        for (RequestHandler handler : handlers) {
            if (handler.canHandleRequest(request)) {
                byte[] bytes;
                // The body is read fully into bytes because the same data may be decoded twice;
                // try-with-resources closes the source even when reading fails partway.
                try (BufferedSource source = Okio.buffer(handler.load(request, 0).source)) {
                    bytes = source.readByteArray();
                }
                BitmapFactory.Options options = RequestHandler.createBitmapOptions(request);
                // When the options ask for bounds only, the first decode fills in the image's
                // width and height without making a bitmap, and calculateInSampleSize works from
                // those and the target size before the real decode.
                if (RequestHandler.isJustDecodeBounds(options)) {
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                    RequestHandler.calculateInSampleSize(request.targetWidth, request.targetHeight, options, request);
                }
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            }
        }
        // Reached only when no handler accepts the URI, for example a file or content scheme, and
        // load turns it into no image.
        throw new IOException("No handler for " + request.uri);
    }
}

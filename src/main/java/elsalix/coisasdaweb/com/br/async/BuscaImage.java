/*
 * Downloads one image off the main thread and shows it. doInBackground opens the first URL and
 * decodes the stream into a Bitmap. onPostExecute then runs on the UI thread, hides the progress
 * bar and sets the image.
 */
package elsalix.coisasdaweb.com.br.async;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

// Classe assincrona para baixar a imagem do filme
public class BuscaImage extends AsyncTask<String, Void, Bitmap> {
    private ProgressBar progressBar;
    private ImageView imageView;

    public BuscaImage(ProgressBar progressBar, ImageView imageView) {
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        // Only urls[0] is read, so executing with no argument throws. try-with-resources closes
        // the stream even when decoding fails.
        try (InputStream in = new URL(urls[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // On IOException, null reaches onPostExecute: the bar is still hidden and the ImageView is
        // cleared.
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        progressBar.setVisibility(View.GONE);
        imageView.setImageBitmap(bitmap);
    }
}

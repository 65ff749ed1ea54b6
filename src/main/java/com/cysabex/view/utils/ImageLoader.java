/*
 * Loads images from a URL string with Glide and delivers them to an ImageView, to the bottom
 * compound drawable of a TextView, or to the large icon of a notification builder. Each load
 * starts in getRequestBuilder, which binds the request to the given Context. It then takes options
 * from getRequestOptions, which caches every stage on disk, shows one placeholder both while
 * loading and on error, and can add a circle crop. The notification path turns the delivered
 * drawable into a Bitmap with drawableToBitmap and then runs a Runnable.
 */
package com.cysabex.view.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.cysabex.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.concurrent.atomic.AtomicBoolean;

public class ImageLoader {

    public void loadImage(Context context, ImageView imageView, String url, Integer placeHolder, boolean circle) {
        getLoadImageRequest(context, url, placeHolder, circle).into(imageView);
    }

    public void loadGiftIntoTextView(Context context, TextView textView, String url, Integer placeHolder, boolean circle) {
        // getDimension returns pixels as a float, and the cast truncates them. The two sizes
        // become the target size that Glide decodes and transforms the image to.
        int width = (int) context.getResources().getDimension(R.dimen.messageGiftWidth);
        int height = (int) context.getResources().getDimension(R.dimen.messageGiftHeight);

        getLoadImageRequest(context, url, placeHolder, circle).into(new SimpleTarget<Drawable>(width, height) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Only the bottom slot is set. With intrinsic bounds the drawable keeps the size
                // it was loaded at.
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, resource);
            }
        });
    }

    /**
     * onSuccess runs once the large icon is set. The icon comes from the loaded image or from the
     * error drawable, so the caller is called back in both cases.
     */
    public void loadImageIntoNotificationBuilder(Context context, NotificationCompat.Builder builder, String imageUrl, Integer placeHolder, boolean circle, Runnable onSuccess) {
        // Only the first of the two callbacks updates the builder and runs onSuccess. Any later
        // callback sees true and returns.
        AtomicBoolean hasCompleted = new AtomicBoolean(false);

        getLoadImageRequest(context, imageUrl, placeHolder, circle).into(new SimpleTarget<Drawable>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (hasCompleted.get()) {
                    return;
                }

                // Here errorDrawable is the placeholder passed to error() in getRequestOptions.
                builder.setLargeIcon(drawableToBitmap(errorDrawable));

                hasCompleted.set(true);
                onSuccess.run();
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (hasCompleted.get()) {
                    return;
                }

                builder.setLargeIcon(drawableToBitmap(resource));

                hasCompleted.set(true);
                onSuccess.run();
            }
        });
    }

    private RequestBuilder getLoadImageRequest(Context context, String url, Integer placeHolder, boolean cropCircle) {
        return getRequestBuilder(context, url)
                .apply(getRequestOptions(placeHolder, cropCircle));
    }

    public void loadImageWithCenterCropTransformation(Context context, ImageView imageView, String url, Integer placeHolder) {
        // cropCircle is false, so the only transformation is centerCrop, which fills the view and
        // trims the overflow.
        RequestOptions options = getRequestOptions(placeHolder, false)
                .centerCrop();

        getRequestBuilder(context, url)
                .apply(options)
                .into(imageView);
    }

    public void loadImageWithFitCenterTransformation(Context context, ImageView imageView, String url, Integer placeHolder) {
        // fitCenter scales the whole image to fit inside the view, keeps its aspect ratio and
        // crops nothing.
        RequestOptions options = getRequestOptions(placeHolder, false)
                .fitCenter();

        getRequestBuilder(context, url)
                .apply(options)
                .into(imageView);
    }

    private RequestBuilder getRequestBuilder(Context context, String url) {
        return Glide.with(context).load(url);
    }

    private RequestOptions getRequestOptions(Integer placeHolder, boolean cropCircle) {
        // ALL keeps both the original download and the transformed result on disk. The same
        // resource id serves as the loading placeholder and the error image.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeHolder)
                .error(placeHolder);

        if (cropCircle) {
            options = options.transform(new CircleCrop());
        }

        return options;
    }

    /**
     * A BitmapDrawable that holds a bitmap returns that same bitmap. Any other drawable is drawn
     * onto a new ARGB_8888 bitmap of its intrinsic size, or of 1x1 when either size is not
     * positive. For example, a color drawable that reports -1 by -1 becomes a single pixel of that
     * color.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // If the bounds did not match the canvas, the drawable would draw into its previous
        // bounds, which may be empty.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

}

/*
 * A small image-loading front end over Glide, shared through one static instance. load() starts a
 * fresh Request holding the source, the chained calls collect Glide RequestOptions, and into()
 * hands source and options to Glide for the given ImageView. Options live only in their own
 * Request, so settings never leak from one load to the next.
 */
package cn.valbefen.androidlib.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide）：load(url | 资源 id | File)，可链式设置 placeholder、error、圆角，最后 into。
 */
public class CommonImageLoader {
    private static final CommonImageLoader INSTANCE = new CommonImageLoader();

    public static CommonImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Every call builds a new Request, so two loads running at once never share placeholder, error
     * or corner settings.
     */
    public Request load(Object source) {
        return new Request(source);
    }

    public static class Request {
        private final Object mSource;
        /**
         * Each setter keeps whatever RequestOptions instance Glide returns, so the chain works
         * whether Glide changes the options in place or hands back a new copy.
         */
        private RequestOptions mOptions = new RequestOptions();

        Request(Object source) {
            mSource = source;
        }

        public Request placeholder(int resId) {
            mOptions = mOptions.placeholder(resId);
            return this;
        }

        public Request error(int resId) {
            mOptions = mOptions.error(resId);
            return this;
        }

        /**
         * @param radius 圆角，单位 px
         */
        public Request bitmapRadius(float radius) {
            // The radius is cut to whole pixels before Glide sees it, e.g. 7.9f becomes 7.
            mOptions = mOptions.transform(new RoundedCorners((int) radius));
            return this;
        }

        public void into(ImageView imageView) {
            // Glide.with(imageView) ties the request to the lifecycle of the view's host, so a
            // load still running when the screen goes away is dropped.
            Glide.with(imageView).load(mSource).apply(mOptions).into(imageView);
        }
    }
}

/*
 * Binds one News item into the event card layout: title and date text, a description with
 * clickable web links, and an image that Coil loads asynchronously.
 */
package app.ui.newsdetail;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.util.LinkifyCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.EventCardBinding;
import app.section.BannerView;

import com.cyroren.pz.R;
import com.cyroren.pz.valueobject.News;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Scale;

import java.util.regex.Pattern;

public final class NewsDetailAdapter extends BannerView {

    @Override
    public RecyclerView.ViewHolder createViewHolder(int i, View view) {
        return new NewsDetailViewHolder(view);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_news_detail;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        NewsDetailViewHolder newsDetailViewHolder = (NewsDetailViewHolder) holder;
        News newsData = (News) item;
        // A null item leaves the holder's views unchanged, so they keep whatever was bound before.
        if (newsData != null) {
            EventCardBinding bindingAs = newsDetailViewHolder.getViewBinding();
            TextView textView = bindingAs.nameText;
            TextView textView2 = bindingAs.descriptionText;
            textView.setText(newsData.getTitle());
            textView2.setText(newsData.getDescription());
            LinkifyCompat.addLinks(textView2, Pattern.compile("https?://[^\\s/]+/\\S*"), null, null, null);
            // Without this movement method the link spans are drawn, but tapping them does
            // nothing.
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
            bindingAs.dateText.setText(newsData.getDatePublishText());
            ImageView imageView = bindingAs.imageView;
            String imageUrl = newsData.getImageUrl();
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
            imageRequestBuilder.data(imageUrl);
            imageRequestBuilder.target(imageView);
            imageRequestBuilder.scale(Scale.FILL);
            imageLoader.enqueue(imageRequestBuilder.build());
        }
    }
}

/*
 * Binds an Article into the item_article_detail row of a RecyclerView. createViewHolder wraps each
 * inflated view in a NewsDetailViewHolder, and bindViewHolder fills that holder's
 * EventCardBinding. The title, description and publish date go into text views, and web addresses
 * in the description become tappable links. The image URL is loaded into the image view through
 * Coil's shared image loader.
 */
package app.articledetail;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.util.LinkifyCompat;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Scale;

import com.cyroren.pz.R;
import com.cyroren.pz.valueobject.Article;

import app.binding2.EventCardBinding;

import java.util.regex.Pattern;

import app.section.BannerView;

public final class ArticleAdapter extends BannerView {
    @Override
    public final RecyclerView.ViewHolder createViewHolder(int n, View view) {
        return new NewsDetailViewHolder(view);
    }

    @Override
    public final int getLayoutId(int n) {
        return R.layout.item_article_detail;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        NewsDetailViewHolder newsDetailViewHolder = (NewsDetailViewHolder)viewHolder;
        Article article = (Article)item;
        // A null item skips the whole bind, so nothing in the holder is changed.
        if (article != null) {
            EventCardBinding eventCardBinding = newsDetailViewHolder.getViewBinding();
            TextView textView = eventCardBinding.nameText;
            TextView textView2 = eventCardBinding.descriptionText;
            textView.setText(article.getTitle());
            textView2.setText(article.getDescription());
            Pattern pattern = Pattern.compile("https?://[^\\s/]+/\\S*");
            LinkifyCompat.addLinks(textView2, pattern, null, null, null);
            // Without LinkMovementMethod the link spans added above would render, but taps on them
            // would not open anything.
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
            eventCardBinding.dateText.setText(article.getDatePublishText());
            ImageView imageView = eventCardBinding.imageView;
            String imageUrl = article.getImageUrl();
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            builder.data(imageUrl);
            builder.target(imageView);
            // Scale.FILL makes Coil size the image to fill the target's bounds rather than fit
            // inside them. The request runs asynchronously and sets the drawable on the view when
            // it loads.
            builder.scale(Scale.FILL);
            imageLoader.enqueue(builder.build());
        }
    }
}

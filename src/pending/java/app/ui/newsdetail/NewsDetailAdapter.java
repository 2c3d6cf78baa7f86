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

import java.util.regex.Pattern;

public final class NewsDetailAdapter extends BannerView {

    @Override
    public RecyclerView.ViewHolder createViewHolder(int i, View view) {
        return new NewsDetailViewHolder(view);
    }

    @Override
    public int getLayoutRes(int i) {
        return R.layout.item_news_detail;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        NewsDetailViewHolder newsDetailViewHolder = (NewsDetailViewHolder) holder;
        News newsData = (News) item;
        // A null item binds nothing, so a recycled row keeps the title, text, date and image of
        // its earlier item.
        if (newsData != null) {
            EventCardBinding bindingAs = (EventCardBinding) newsDetailViewHolder.viewBinding.getValue(newsDetailViewHolder, NewsDetailViewHolder.$$delegatedProperties[0]);
            TextView textView = bindingAs.nameText;
            TextView textView2 = bindingAs.descriptionText;
            textView.setText(newsData.getTitle());
            textView2.setText(newsData.getDescription());
            // Only http or https text with a host followed by a slash is linked. A bare host with
            // no slash after it stays plain text.
            LinkifyCompat.addLinks(textView2, Pattern.compile("https?://[^\\s/]+/\\S*"), null, null, null);
            // Without LinkMovementMethod the link spans are drawn, but taps on them do nothing.
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
            bindingAs.dateText.setText(newsData.getDatePublishText());
            ImageView imageView = bindingAs.imageView;
            String imageUrl = newsData.getImageUrl();
            p0.k_2 imageLoader = p0.a_2.a(imageView.getContext());
            // The request is built from the image view's own context, and it targets that same
            // view.
            a1.i_2 imageRequestBuilder = new a1.i_2(imageView.getContext());
            imageRequestBuilder.c = imageUrl;
            imageRequestBuilder.h(imageView);
            imageRequestBuilder.u = b1.g_2.FILL;
            imageLoader.b(imageRequestBuilder.a());
        }
    }
}

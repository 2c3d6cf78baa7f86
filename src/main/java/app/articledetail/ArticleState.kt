package app.articledetail

import androidx.paging.Pager
import com.cyroren.pz.valueobject.Article
import com.cyroren.pz.valueobject.Item

/** A loaded article (articles/detail) and the pager of its items. */
class ArticleState(article: Any, val pager: Pager<Int, Item>) {
    val articleDetail: Article = article as Article
}

/*
 * Parses URL query strings into maps and builds a UTM query string from stored campaign values.
 */
package app.campaign

import android.content.Context
import app.tracking.CampaignTracker
import java.net.URLDecoder
import java.util.HashMap

object QueryUtils {
    @JvmStatic
    fun parseQuery(query: String): HashMap<String, String> {
        val paramMap = HashMap<String, String>()
        // Pairs without '=' or with an empty decoded key are dropped. Keys and values are
        // URL-decoded and trimmed, and a repeated key keeps its last value. So "a=1&b&=2&a=3"
        // gives {a=3}.
        if (query.length != 0) {
            for (param in query.split("&")) {
                val index = param.indexOf("=")

                if (index >= 0) {
                    val key = URLDecoder.decode(param.substring(0, index), "UTF-8").trim().toString()
                    if (key.isNotEmpty()) {
                        paramMap[key] = URLDecoder.decode(param.substring(index + 1), "UTF-8").trim()
                    }
                }
            }
        }
        return paramMap
    }

    @JvmStatic
    fun buildUtmQuery(context: Context): String {
        var utmQuery = ""
        val source = CampaignTracker.from(context).source ?: ""
        val medium = CampaignTracker.from(context).medium ?: ""
        val campaign = CampaignTracker.from(context).campaign ?: ""
        val term = CampaignTracker.from(context).term ?: ""
        val content = CampaignTracker.from(context).content ?: ""

        // Parameters go in a fixed order: source, medium, campaign, term, content. Null or empty
        // values are left out, and the rest are inserted as they are.
        if (source.isNotEmpty()) {
            utmQuery = "utm_source=$source"
        }
        if (medium.isNotEmpty()) {
            utmQuery += "&utm_medium=$medium"
        }
        if (campaign.isNotEmpty()) {
            utmQuery += "&utm_campaign=$campaign"
        }
        if (term.isNotEmpty()) {
            utmQuery += "&utm_term=$term"
        }
        if (content.isNotEmpty()) {
            utmQuery += "&utm_content=$content"
        }
        return utmQuery
    }

    @JvmField
    var initialized = false
}

/*
 * Turns an ad click into a LinkFactory.openAdLink call whose label names the placement where the
 * ad was shown. The integer type is fixed for each handler instance and picks one of twenty-one
 * labels by exact match, and any unmatched value falls back to a generic label. Unlike
 * NavAdClickHandler, this handler passes null for both trailing arguments in every branch.
 */
package brimevio

import android.content.Context
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.tools.LinkFactory

/**
 * Because type is a constructor value, one instance reports the same label for every click, so
 * each placement needs its own handler.
 */
class AdLinkClickHandler(private val context: Context, private val type:Int):(AdData.Data) -> Unit {
    override fun invoke(data: AdData.Data) {
        // The labels group by page: types 0 to 4 share one page prefix, 5 to 11 another, and 12
        // and 13, 14 and 15, 16 and 17, and 18 to 20 each cover one more section.
        when(type) {
            0 -> LinkFactory.openAdLink(
                context,
                data,
                "黄油页-福利黄油-大图",
                null,
                null,
            )
            1 -> LinkFactory.openAdLink(
                context,
                data,
                "黄油页-福利黄油-小图四",
                null,
                null,
            )
            2 -> LinkFactory.openAdLink(
                context,
                data,
                "黄油页-福利黄油-近期飙升",
                null,
                null,
            )
            3 -> LinkFactory.openAdLink(
                context,
                data,
                "黄油页-爽完清单-小图三",
                null,
                null,
            )
            4 -> LinkFactory.openAdLink(
                context,
                data,
                "黄油页-爽完清单-大图",
                null,
                null,
            )
            // Types 5 to 7 share their page and section prefix with NavAdClickHandler's type 0
            // label and differ only in the last segment.
            5 -> LinkFactory.openAdLink(
                context,
                data,
                "免费页-免费软件-直列",
                null,
                null,
            )
            6 -> LinkFactory.openAdLink(
                context,
                data,
                "免费页-免费软件-小图四",
                null,
                null,
            )
            7 -> LinkFactory.openAdLink(
                context,
                data,
                "免费页-免费软件-下载",
                null,
                null,
            )
            // Types 8, 9 and 10 share one label stem and differ only in the trailing index, so the
            // three slots stay distinguishable.
            8 -> LinkFactory.openAdLink(
                context,
                data,
                "免费页-热搜推荐-小图三-1",
                null,
                null,
            )
            9 -> LinkFactory.openAdLink(
                context,
                data,
                "免费页-热搜推荐-小图三-2",
                null,
                null,
            )
            10 -> LinkFactory.openAdLink(
                context,
                data,
                "免费页-热搜推荐-小图三-3",
                null,
                null,
            )
            11 -> LinkFactory.openAdLink(
                context,
                data,
                "免费页-热搜推荐-横图",
                null,
                null,
            )
            12 -> LinkFactory.openAdLink(
                context,
                data,
                "百督私藏-小图四",
                null,
                null,
            )
            13 -> LinkFactory.openAdLink(
                context,
                data,
                "百督私藏-小图三",
                null,
                null,
            )
            14 -> LinkFactory.openAdLink(
                context,
                data,
                "大家都在载-小图三",
                null,
                null,
            )
            15 -> LinkFactory.openAdLink(
                context,
                data,
                "大家都在载-小图四",
                null,
                null,
            )
            // Types 16 and 17 reuse the section name from NavAdClickHandler's non-zero label, each
            // with a different suffix.
            16 -> LinkFactory.openAdLink(
                context,
                data,
                "探索限制级-直列",
                null,
                null,
            )
            17 -> LinkFactory.openAdLink(
                context,
                data,
                "探索限制级-下载",
                null,
                null,
            )
            18 -> LinkFactory.openAdLink(
                context,
                data,
                "热门游戏-大图",
                null,
                null,
            )
            19 -> LinkFactory.openAdLink(
                context,
                data,
                "热门游戏-小图三",
                null,
                null
            )
            // 20 is the highest mapped value, so type 21 or -1, for example, matches no branch and
            // reports the "Banner" label.
            20 -> LinkFactory.openAdLink(
                context,
                data,
                "热门游戏-下载",
                null,
                null,
            )
            else -> LinkFactory.openAdLink(
                context,
                data,
                "Banner",
                null,
                null,
            )
        }
    }
}

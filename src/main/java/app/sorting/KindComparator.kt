/*
 * Orders values for sorting, with the ordering chosen by the kind fixed at construction; kind is
 * the only state, so one instance applies one ordering. Every branch casts both operands to one
 * type, so a null, mixed or mismatched operand fails the cast instead of being ordered. Kinds
 * outside 0 to 12, negatives included, order HlsMediaPlaylist.ClientDefinedAttribute values by
 * name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sorting

import androidx.compose.foundation.lazy.LazyListMeasuredItem
import androidx.compose.ui.node.LayoutNode
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.datasource.cache.CacheSpan
import androidx.media3.exoplayer.dash.manifest.BaseUrl
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.text.webvtt.WebvttCueInfo

import com.google.common.collect.Ordering
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence

import java.io.File

class KindComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?,o2: Any?): Int {
        when(kind){
            0->{
                // The operands are swapped, so a larger bitrate sorts first. The subtraction assumes
                // the difference fits in an Int.
                return (o2 as Format).bitrate - (o1 as Format).bitrate
            }
            1->{
                val a = o1 as Int
                val b = o2 as Int
                // C.LENGTH_UNSET sorts before every set length, and two unset lengths tie; set
                // lengths compare by a - b, so 100 against unset gives 1 and 30 against 100 gives
                // -70.
                return if (a == C.LENGTH_UNSET) if (b == C.LENGTH_UNSET) 0 else -1 else if (b == C.LENGTH_UNSET) 1 else a - b
            }
            2 ->{
                val lhs = o1 as LayoutNode
                val rhs = o2 as LayoutNode
                val lhsZIndex = lhs.layoutDelegate.measurePassDelegate.zIndex
                val rhsZIndex = rhs.layoutDelegate.measurePassDelegate.zIndex
                // Sorts by zIndex and falls back to placeOrder only on a tie.
                return if (lhsZIndex == rhsZIndex) lhs.placeOrder.compareTo(rhs.placeOrder) else lhsZIndex.compareTo(rhsZIndex)
            }
            3->{
                val a = o1 as Pair<*, *>
                val b = o2 as Pair<*, *>
                // Orders pairs ascending by second minus first: (2, 5) has span 3 and (0, 10) has
                // span 10, giving 3 - 10 = -7, so (2, 5) sorts first.
                return (a.second as Number).toInt() - (a.first as Number).toInt() -
                        ((b.second as Number).toInt() - (b.first as Number).toInt())
            }
            4->{
                // Cues sort ascending by start time in microseconds.
                return (o1 as WebvttCueInfo).startTimeUs.compareTo((o2 as WebvttCueInfo).startTimeUs)
            }
            5->{
                val f1=o1 as File
                val f2 = o2 as File
                // The receiver is f2, so the most recently modified file sorts first; comparing as
                // Long keeps the timestamp difference from being narrowed.
                return java.lang.Long.valueOf(f2.lastModified()).compareTo( f1.lastModified())
            }
            6->{
                val t1=o1 as CrashlyticsReport.CustomAttribute
                val t2=o2 as CrashlyticsReport.CustomAttribute
                // Attributes sort by key in ascending String order.
                return t1.key.compareTo(t2.key)
            }
            7-> {
                val t1=o1 as File
                val t2=o2 as File
                // The operands are swapped, so file names sort in descending order.
                return (t2.name).compareTo(t1.name)
            }
            8->{
                val t1=o1 as File
                val t2=o2 as File
                // Only the first 15 characters are compared: CrashlyticsReportPersistence's private
                // EVENT_NAME_LENGTH, "event" plus a 10-digit counter. A shorter name throws
                // StringIndexOutOfBoundsException.
                return t1.name.substring(0, 15).compareTo(
                        t2.name.substring(0, 15)
                )
            }
            9->{
                val t1=o1 as String
                val t2=o2 as String
                // Compares the integer before the first colon, so "3:a" against "10:b" gives -7; a
                // string without a colon is parsed whole, and a non-numeric prefix throws
                // NumberFormatException.
                return t1.split(":")[0].toInt() - t2.split(":")[0].toInt()//比较大小
            }
            10->{
                return (o1 as LazyListMeasuredItem).index.compareTo((o2 as LazyListMeasuredItem).index)
            }
            11->{
                val t1=o1 as CacheSpan
                val t2=o2 as CacheSpan
                // Sorts ascending by lastTouchTimestamp and uses CacheSpan's own compareTo for ties.
                // Using < keeps the Long difference from being narrowed to Int.
                return if (t1.lastTouchTimestamp - t2.lastTouchTimestamp == 0L) {
                    t1.compareTo(t2)
                } else {
                    if (t1.lastTouchTimestamp < t2.lastTouchTimestamp) -1 else 1
                }
            }
            12->{
                val t1=o1 as BaseUrl
                val t2=o2 as BaseUrl
                // Sorts by priority first and uses serviceLocation only when priority is equal.
                val byPriority: Int = t1.priority.compareTo(t2.priority)
                return if (byPriority == 0) ((t1.serviceLocation).compareTo(t2.serviceLocation)) else byPriority
            }
            else->{
                // Attribute names compare lexicographically with String.compareTo.
                return (o1 as HlsMediaPlaylist.ClientDefinedAttribute).name.compareTo((o2 as HlsMediaPlaylist.ClientDefinedAttribute).name)
            }
        }
    }
}

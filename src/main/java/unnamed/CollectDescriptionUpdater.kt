/*
 * Shows the dialog's description view with HTML text made from the like count fetched for
 * maxChapter's dramaId and from recommendItem's chapters.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import com.zenvovia.happy.look.utils.recommend.PopularRecommend
import com.teltavik.eromance.ugs.R

private suspend fun CollectDialog.updateCollectDescription(
    maxChapter: PopularRecommend,
    recommendItem: PopularRecommend,
) {
    val likeNumber = getLikeCount(maxChapter.dramaId)
    val descriptionTag = (activity as AppCompatActivity).resources.getString(R.string.collect_description_new)
    // The values are put into the resource string first and the result is then parsed, so markup
    // in the string shows as styled text.
    val spanned = HtmlCompat.fromHtml(String.format(descriptionTag, likeNumber, recommendItem.chapters), HtmlCompat.FROM_HTML_MODE_LEGACY)
    requireBinding().tvDescription.text = spanned
    requireBinding().tvDescription.visibility = View.VISIBLE
}

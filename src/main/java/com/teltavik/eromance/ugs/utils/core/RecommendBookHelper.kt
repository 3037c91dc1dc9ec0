/*
 * Shows a recommended-book dialog when an observed lifecycle owner is created, cycling through
 * cached recommendations, or fetches and caches them when none are stored. onCreate picks an
 * activity, reads the cached JSON list from SpManager, selects an entry using a persisted counter
 * and hands it to showDialog. When the cache is empty it requests the list in a coroutine, stores
 * it as JSON and preloads the covers, so a dialog can only appear on a later onCreate. The two
 * SpManager keys are the only state shared between runs.
 */
package com.teltavik.eromance.ugs.utils.core

import android.app.Activity
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.teltavik.eromance.ugs.R
import com.teltavik.eromance.ugs.config.AppConfig
import com.teltavik.eromance.ugs.ui.act.reader.EReaderActivity
import com.teltavik.eromance.ugs.ui.base.BaseAppCompatActivity
import com.teltavik.eromance.ugs.ui.dialog.SimpleDialog
import com.teltavik.eromance.ugs.utils.analytics.EventTracker
import com.teltavik.eromance.ugs.utils.core.data.bean.RecommendBookEntity
import com.teltavik.eromance.ugs.utils.core.net.RetrofitManager
import com.teltavik.eromance.ugs.utils.core.net.api.BookServiceKt
import com.teltavik.eromance.ugs.utils.core.net.api.proxyRetrofit
import com.teltavik.eromance.ugs.utils.sp.SpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Does its work only in onCreate, so it has an effect only once registered as an observer on a
 * lifecycle.
 */
class RecommendBookHelper : DefaultLifecycleObserver {
    /**
     * The activity must be a BaseAppCompatActivity, because build casts it and any other Activity
     * throws ClassCastException.
     */
    fun showDialog(activity: Activity, item: RecommendBookEntity) {
        SimpleDialog.Builder.create().run {
            setLayoutId(R.layout.item_dialog_another_recommend)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            addClickId(R.id.tvCancel)
            addClickId(R.id.cvBookImage)
            addClickId(R.id.ivBookImage)
            // Every registered click dismisses the dialog first; cancel logs a "later" event, and
            // either cover view opens the reader with source "home_recommend" and logs a view
            // event.
            setOnViewClick { view, dialogInterface ->
                dialogInterface.dismiss()
                when (view.id) {
                    R.id.tvCancel -> {
                        EventTracker.getInstance().logEvent(
                            "Popup_EnterApp_Recbook_Later",
                            mapOf("book_id" to item.id, "book_name" to item.name)
                        )
                    }

                    R.id.cvBookImage, R.id.ivBookImage -> {
                        EReaderActivity.gotoActivity(
                            activity,
                            item.id,
                            item.name,
                            item.author,
                            item.cover,
                            "home_recommend"
                        )
                        EventTracker.getInstance().logEvent(
                            "Popup_EnterApp_Recbook_View",
                            mapOf("book_id" to item.id, "book_name" to item.name)
                        )
                    }
                }
            }
            // Builds the cover URL by prefixing IMAGE_BASE_URL to the stored cover path, then logs
            // a show event when the view is bound.
            setOnBindView { dialog, dialogInterface ->
                Glide.with(activity).load(AppConfig.IMAGE_BASE_URL + item.cover)
                    .into(dialog.findViewById<ImageView>(R.id.ivBookImage))
                EventTracker.getInstance().logEvent(
                    "Popup_EnterApp_Recbook_Show",
                    mapOf("book_id" to item.id, "book_name" to item.name)
                )
            }
            build(activity as BaseAppCompatActivity).show()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Falls back to the top activity when the owner is not itself an Activity.
        val activity: Activity = if (owner is Activity) {
            owner
        } else {
            ActivityUtils.getTopActivity()
        }

        val booksJson = SpManager.getString("SP_RECOMMEND_BOOK", "")
        if (booksJson.isNotEmpty()) {
            val list: List<RecommendBookEntity> =
                GsonUtils.fromJson(booksJson, GsonUtils.getListType(RecommendBookEntity::class.java))
            // The counter survives relaunches; with 5 cached books, counts 0, 1, 2, 3 give indices
            // 0, 1, 2, 0, so only the first three are shown, and a single book always gives index
            // 0.
            val currentIndex = SpManager.getInt("SP_CURRENT_RECOMMEND_BOOK_INDEX", 0)
            // cycle through at most the first three recommendations
            val item = list[currentIndex % minOf(3, list.size)]
            showDialog(activity, item)
            // Incremented after showing, so the next onCreate picks the following entry.
            SpManager.putInt("SP_CURRENT_RECOMMEND_BOOK_INDEX", currentIndex + 1)
        } else {
            // If the activity is not a BaseAppCompatActivity nothing is fetched and the cache
            // stays empty.
            if (activity is BaseAppCompatActivity) {
                activity.lifecycleScope.launch {
                    // The request runs on Dispatchers.Default and the result resumes in
                    // lifecycleScope, which is cancelled when the activity is destroyed.
                    val data = withContext(Dispatchers.Default) {
                        RetrofitManager.getInstance().create(BookServiceKt::class.java).proxyRetrofit()
                            .getRecommendBook()
                    }
                    data?.let {
                        // Only code 0 with a non-empty list is cached; any other outcome leaves
                        // the cache empty, so the next onCreate requests again.
                        if (it.code == 0) {
                            it.data?.let { list ->
                                if (list.isNotEmpty()) {
                                    SpManager.putString("SP_RECOMMEND_BOOK", GsonUtils.toJson(list))

                                    // Preloads each cover into Glide's cache so a later dialog can
                                    // show it quickly; no dialog is shown in this pass.
                                    list.forEach { item ->
                                        Glide.with(activity).load(AppConfig.IMAGE_BASE_URL + item.cover).preload()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

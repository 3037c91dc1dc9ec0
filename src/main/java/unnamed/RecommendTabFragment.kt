/*
 * Shows recommendations in a three-column grid. It starts with the loading view and runs a refresh
 * load as soon as the binding is ready. Pull-to-refresh, load-more, the adapter's load-more retry
 * and the state retry button all go through loadData, which launches loadRecommendPage on the main
 * dispatcher in the fragment's lifecycleScope.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecommendTabFragment : BaseBindingFragment<RecommendTabBinding>() {

    /**
     * Captured in onAttach and passed to the GridLayoutManager in onBind.
     */
    private var context: Context? = null
    private val adapter by lazy { RecommendAdapter(this) }
    private val items = mutableListOf<Any>()
    override fun onBind(mBinding: RecommendTabBinding) {
        with(mBinding.layoutState){
            this.loadingView.show()
            this.emptyView.gone()
        }
        binding?.rvRecommend?.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        binding?.rvRecommend?.adapter = adapter
        binding?.refreshLayout?.setOnLoadMoreListener(RecommendRefreshListener(this))
        binding?.refreshLayout?.setOnRefreshListener(RecommendRefreshListener(this))
        // Content stops taking touches while a refresh or load-more is running.
        binding?.refreshLayout?.setDisableContentWhenRefresh(true)
        binding?.refreshLayout?.setDisableContentWhenLoading(true)
        binding?.refreshLayout?.setEnableOverScrollBounce(true)
        binding?.refreshLayout?.setEnableScrollContentWhenLoaded(true)
        binding?.refreshLayout?.setEnableAutoLoadMore(true)
        loadData(true){

        }

        // A retry continues paging instead of refreshing, so refresh is false.
        adapter.onLoadMoreRetry = { loadData(false) {} }

        binding?.layoutState?.retryButton?.clickNoRepeat {  loadData(true){
            
        }  }
    }

    fun loadData(refresh: Boolean, loadFinish: () -> Unit) {
        // Launched in lifecycleScope, so loading is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            loadRecommendPage(
                refresh,
                this@RecommendTabFragment,
                loadFinish
            )
        }
    }

    override fun onUnbind(mBinding: RecommendTabBinding) {
    }

    // Fragment 生命周期方法：当Fragment被附加到宿主Activity时调用
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onResume() {
        super.onResume()
        Analytics.getInstance().logEvent("recommend_tab_show")
    }
}

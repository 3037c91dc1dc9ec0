/*
 * Splits a home list into DAILY and other entries, then on the main dispatcher runs a daily-only
 * task or a full home update.
 */
package unnamed

import com.zenvovia.happy.look.model.DramaHomeListBean

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun filterDailyList(list: ArrayList<DramaHomeListBean>, viewModel: ActivityHost) {
    val listNew = arrayListOf<DramaHomeListBean>().apply {
        addAll(list.filter {
            it.dramaType != "DAILY"
        })
    }
    val topList = list.filter {
        it.dramaType=="DAILY"
    }
    // With no DAILY entry, dailyCount stays unchanged and the full update runs.
    if (topList.isNotEmpty()){
        // An unchanged daily list size skips the home list update
        if (topList[0].list.size==viewModel.dailyCount){
            Analytics.instance().log("main_bottom_show")
            withContext(Dispatchers.Main, DailyUpdateTask(viewModel))
            return
        }else{
            // A repeat call with this size then takes the short path.
            viewModel.dailyCount=topList[0].list.size
        }
    }
    withContext(Dispatchers.Main, HomeUpdateTask(listNew,viewModel,topList))
}

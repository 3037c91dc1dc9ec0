/*
 * Fetches one page of 20 daily items, merges them into the repository's single DAILY entry in
 * dailyList, and posts the whole list to liveData.
 */
package unnamed

import com.zenvovia.happy.look.model.DramaHomeListBean

class DailyListFetchAction(val viewModel: DailyRepository, val page: Int) {
    suspend fun run(){
        val data = viewModel.service.getDailyList(page,20)
        if(data.data !=null&&data.code==0)
        {
            val tempData = data.data?.takeIf { it.isNotEmpty() }
            if(tempData!=null)
            {
                val originalDailyList = viewModel.dailyList.filter { it.dramaType=="DAILY" }
                if (originalDailyList.isEmpty())
                    viewModel.dailyList.add(DramaHomeListBean(tempData.toMutableList(),"","DAILY","DAILY"))
                else
                {
                    val preDailyList = originalDailyList[0].list.toMutableList()
                    preDailyList.addAll(tempData)
                    val otherList = viewModel.dailyList.filter { it.dramaType!="DAILY" }
                    // Rebuilding the list puts the DAILY entry last and drops any further DAILY
                    // entries: one DAILY entry of 20 plus 20 new items leaves a single entry of 40
                    // after the other entries.
                    viewModel.dailyList.clear()
                    viewModel.dailyList.addAll(otherList)
                    viewModel.dailyList.add(DramaHomeListBean(preDailyList,"","DAILY","DAILY"))
                }
            }
            viewModel.liveData.postValue(viewModel.dailyList)
        }
        // A nonzero code posts the unchanged list, while null data with code 0 posts nothing.
        if(data.code!=0)
            viewModel.liveData.postValue(viewModel.dailyList)
    }
}

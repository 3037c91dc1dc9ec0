/*
 * Loads the task list while holding the owner's mutex, reusing the current list when it is
 * non-empty and otherwise fetching it with an organic flag. It posts EMPTY or CONTENT, resolves
 * each task's type, filters and sorts the tasks, then posts the sorted sub-tasks of the star_mobi
 * task and the list before notifying the holder.
 */
package unnamed

import com.zenvovia.happy.look.net.NetService
import kotlinx.coroutines.CoroutineScope

class TaskListFetchJob(val owner: TaskListHolder) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The lock stays held across the network call, and the finally block releases it on every
        // path, including exceptions.
        owner.mutex.lock(scope)
        try {
            val value: List<TaskBean>? = if (owner.taskList.value?.isNotEmpty() == true) {
                owner.taskList.value
            } else {
                val netService = owner.netService.value as NetService
                val type = 1
                val source = AttributionInfo.getMediaSource()
                // "Organic", "Google Organic Search" and an empty source all count as organic and
                // send 1; any other source sends 0.
                val isOrganic = source == "Organic" || source == "Google Organic Search" || source == ""
                netService.getTaskList(type, if (isOrganic) 1 else 0).data as List<TaskBean>?
            }
            if (value.isNullOrEmpty()) {
                owner.pageState.postValue(PageState.EMPTY)
            } else {
                owner.pageState.postValue(PageState.CONTENT)
                // Types must be resolved before the star_mobi search below, which matches on
                // taskType.
                value.forEach { it.taskType = TaskTypeResolver.resolve(it) }

                val filteredList = value.filter {
                    // Global tasks stay only while below their limit, so doTimes 3 with limit 3
                    // drops the task; non-global tasks always stay.
                    it.limitType != "global" || it.doTimes < it.limit
                }

                val sortedList = filteredList.sortedWith(TaskComparator())

                val starMobi = sortedList.find { it.taskType == TaskType.star_mobi }
                val subTasks = starMobi?.cbTasks
                val sortedSubTasks = if (starMobi != null && subTasks != null) {
                    subTasks.sortedWith(SubTaskComparator())
                } else {
                    null
                }

                // This posts null when no star_mobi task exists or it has no sub-tasks.
                owner.subTaskList.postValue(sortedSubTasks)
                owner.taskList.postValue(sortedList)

                // postValue applies on the main thread later, so taskList.value may not yet hold
                // sortedList when this runs.
                TaskListHolder.onTasksUpdated(owner)
            }
        } finally {
            owner.mutex.unlock(scope)
        }
    }
}

/*
 * Suspending call that runs fetchDramaDetail on the detail activity.
 */
package unnamed

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB

private suspend fun DramaDetailActivityForB.loadDramaDetail() {
    fetchDramaDetail()
}

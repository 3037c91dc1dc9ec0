/*
 * A coroutine body that fetches search beans and may emit the first item's title to the view
 * model's messageData flow. It does so only when the response has data, code 0 and a non-empty
 * list. It is written as a state machine: label 0 starts the request, label 1 resumes with the
 * response, and label 2 resumes after a suspended emit and returns Unit. create copies only the
 * view model, so each invocation starts from fresh state.
 */
package unnamed

import com.zenvovia.happy.look.net.HttpResponse
import com.zenvovia.happy.look.net.NetService
import com.shorts.wave.drama.ui.search.bean.SearchBean
import kotlinx.coroutines.CoroutineScope

// 拉取搜索数据，成功且列表非空时把第一条的标题发到 ViewModel 的共享流。
class SearchTitleEmitter(
    @JvmField val viewModel: LaunchViewModel,
    completion: Continuation2<*>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation2<*>, Any?> {

    /**
     * Records which suspension point a resume continues from.
     */
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> {
        return SearchTitleEmitter(viewModel, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation2<*>): Any? {
        return (create(p1, p2) as SearchTitleEmitter).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        var result = value
        val suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED
        // When resuming in state 1, value already holds the response passed in by the resumer, and
        // it falls through to the parsing below.
        when (label) {
            0 -> {
                val service: NetService = ServiceLocator.instance.netService()
                // The label is set before the call, so if the call suspends, the later resume
                // enters branch 1.
                label = 1
                result = service.loadSearchBeans(this)
                if (result === suspended) return suspended
            }
            1 -> { }
            2 -> return Unit
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }

        val httpResponse = result as HttpResponse
        var data = httpResponse.getData()
        if (data != null) {
            // A non-zero code discards the data even when it is present. For example, code 1 with
            // a full list emits nothing.
            if (httpResponse.getCode() != 0) {
                data = null
            }
            if (data != null) {
                val list = data as List<*>
                if (list.isNotEmpty()) {
                    val hint = (list[0] as SearchBean).getTitle()
                    label = 2
                    // Label 2 makes a resume after a suspended emit return Unit without parsing
                    // again.
                    if (viewModel.messageData.emit(hint, this) === suspended) return suspended
                }
            }
        }
        return Unit
    }
}

/*
 * Builds a presenter from the owner's context: kind 0 gives ActivityPresenter and any other kind
 * gives FragmentPresenter; a context that is not a FragmentActivity throws ClassCastException.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

class ViewModelFactory(
    private val owner: ActivityHost,
    private val kind: Int
) : Factory0 {
    override fun invoke(): Any {
        return when(kind)
        {
            0->
            ActivityPresenter(
                owner.context as FragmentActivity
            )
            else->
            FragmentPresenter(
                owner.context as FragmentActivity
            )
        }
    }
}

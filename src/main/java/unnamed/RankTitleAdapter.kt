/*
 * Shows rank titles in a RecyclerView, with the row at selectedIndex marked selected and bold and
 * all other rows plain. Each row's click listener is built from the adapter, the row's position
 * and its title.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class RankTitleAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val titles = ArrayList<String>()

    /**
     * Changing this does not refresh any rows; the caller must notify the adapter so that rows
     * rebind.
     */
    var selectedIndex = 0

    var listener: RankTitleListener? = null

    override fun getItemCount(): Int = titles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRankTitleLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as BindingViewHolder
        val title = titles[position]
        val binding = holder.binding as ItemRankTitleLayoutBinding

        binding.titleView.apply {
            text = title
            // Both branches set the state explicitly, because recycled holders keep whatever
            // selection and typeface they had before.
            if (position == selectedIndex) {
                binding.titleView.isSelected = true
                binding.titleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            } else {
                binding.titleView.isSelected = false
                binding.titleView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            }
        }

        // position and title are captured at bind time, so they go stale if items move without a
        // rebind.
        binding.root.setOnClickListener(IndexedClickListener(this, position, title, 8))
    }
}

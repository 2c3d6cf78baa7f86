package app.section

import androidx.recyclerview.widget.ConcatAdapter

object SectionUtils {
    /**
     * Sections are appended in argument order, which is their order on screen.
     */
    fun addSections(adapter: ConcatAdapter, vararg sections: BaseSection) {
        for (section in sections) {
            adapter.addAdapter(section)
        }
    }
}

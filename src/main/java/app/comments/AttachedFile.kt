/*
 * Wraps an optional file as a list item matched by file name, whose contents never compare equal,
 * so a diff always treats them as changed.
 */
package app.comments

import app.section.DiffableItem
import java.io.File

class AttachedFile(val file: File?) : DiffableItem<AttachedFile> {
    override fun areContentsTheSame(other: AttachedFile): Boolean {
        return false
    }

    override fun areItemsTheSame(other: AttachedFile): Boolean {
        return this.file?.name == other.file?.name
    }

    override fun getChangePayload(oldItem: AttachedFile, newItem: AttachedFile): Any? {
        return null
    }
}

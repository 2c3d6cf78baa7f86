/*
 * A titled group of reminders for diffed lists. Sections match by title, but areContentsTheSame
 * always returns false, so matched sections never compare equal in content, and no change payload
 * is given.
 */
package com.cyroren.pz.valueobject

import app.section.DiffableItem

class ScheduleSection(val title: String, val list: List<Reminder>) : DiffableItem<ScheduleSection> {
    override fun getChangePayload(oldItem: ScheduleSection, newItem: ScheduleSection): Any? {
        return null
    }

    override fun areItemsTheSame(other: ScheduleSection): Boolean {
        return this.title == other.title
    }

    override fun areContentsTheSame(other: ScheduleSection): Boolean {
        return false
    }
}

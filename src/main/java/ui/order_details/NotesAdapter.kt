package ui.order_details

/** The order's notes row. */
class NotesAdapter : OrderTextRow()

/*
 * Feedback message with its type id, uuid and attached files.
 */
package com.cyroren.pz.valueobject

import java.io.File

class Feedback(
	val uuid: String,
	val typeId: Long,
	val message: String,
	val files: List<File>
)

package com.cyroren.pz.valueobject

/**
 * Represents a request for response to a question from user
 */
class QuestionRequest(
    val uuid: String,
    val title: String,
    val question: String,
    val name: String,
    val phone: String,
    val email: String
)

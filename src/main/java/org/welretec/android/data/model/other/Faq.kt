/*
 * Holds one question with its answer, both required strings.
 */
package org.welretec.android.data.model.other

data class Faq(
    val question: String,
    val answer: String
)

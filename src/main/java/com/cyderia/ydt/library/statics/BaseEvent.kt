/*
 * Sealed base for tracking events; each subclass supplies a category and an action.
 */
package com.cyderia.ydt.library.statics

sealed class BaseEvent(val category: String, val action: String) {
}

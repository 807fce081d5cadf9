/*
 * Shows a placeholder label only while the watched text field is empty, and hides it as soon as
 * any text is typed.
 */
package com.fennoren.app

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

internal class AuthFieldWatcher(private val placeholder: TextView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null text counts as empty, so the placeholder shows for it too.
        placeholder.visibility = if (s.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
    override fun afterTextChanged(s: Editable?) = Unit
}

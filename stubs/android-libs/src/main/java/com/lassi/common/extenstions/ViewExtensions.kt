// Stand-in for the Lassi media picker (com.github.Mindinventory:Lassi), which is not served here: a small
// working image picker that returns the chosen image as Lassi does, a list of MiMedia under "selected_media".
package com.lassi.common.extenstions

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}
